/*
 * Holds the views of the fragment_first_page layout: a ConstraintLayout root, nine children that
 * bind must find by id, three that may be null, and view, which is the root itself. Both inflate
 * methods pass the inflated root to bind, which fills every field in one pass and hands them to
 * the private constructor. A missing required child aborts with a NullPointerException naming its
 * id, while a missing optional child just leaves its field null.
 */
package com.jalnefen.sizeright.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnefen.sizeright.R;

public final class FragmentFirstPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nullable, unlike most fields: bind stores whatever the lookup returns, so callers must
   * null-check MayBeLaterAction, Swipe and t11 before use.
   */
  @Nullable
  public final TextView MayBeLaterAction;

  @Nullable
  public final LinearLayout Swipe;

  @NonNull
  public final EditText editTextEmailAtFirstPage;

  @NonNull
  public final TextView first;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final Button p1btn2;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView second;

  @Nullable
  public final TextView t11;

  /**
   * Same object as rootView, not a child: bind fills it from the cast root, so getRoot() and view
   * are always identical.
   */
  @NonNull
  public final ConstraintLayout view;

  private FragmentFirstPageBinding(@NonNull ConstraintLayout rootView,
      @Nullable TextView MayBeLaterAction, @Nullable LinearLayout Swipe,
      @NonNull EditText editTextEmailAtFirstPage, @NonNull TextView first,
      @NonNull ImageView headerImage, @NonNull ImageView image2, @NonNull ImageView image3,
      @NonNull LinearLayout layout1, @NonNull Button p1btn2, @NonNull ScrollView scrollView,
      @NonNull TextView second, @Nullable TextView t11, @NonNull ConstraintLayout view) {
    this.rootView = rootView;
    this.MayBeLaterAction = MayBeLaterAction;
    this.Swipe = Swipe;
    this.editTextEmailAtFirstPage = editTextEmailAtFirstPage;
    this.first = first;
    this.headerImage = headerImage;
    this.image2 = image2;
    this.image3 = image3;
    this.layout1 = layout1;
    this.p1btn2 = p1btn2;
    this.scrollView = scrollView;
    this.second = second;
    this.t11 = t11;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirstPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout's own root rather than the parent; the
    // parent only supplies layout params and, if asked, receives the manual addView.
    View root = inflater.inflate(R.layout.fragment_first_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirstPageBinding bind(@NonNull View rootView) {
    // Only the required lookups assign id; the three optional lookups pass their R.id constant
    // directly, so they can never be what the exception reports.
    int id;
    missingId: {
      // Optional view, may be null.
      TextView MayBeLaterAction = ViewBindings.findChildViewById(rootView, R.id.MayBeLaterAction);

      // Optional view, may be null.
      LinearLayout Swipe = ViewBindings.findChildViewById(rootView, R.id.Swipe);

      // From here each required lookup sets id first. If, say, headerImage is absent, the break
      // leaves id at R.id.headerImage and the message names it, even if image2 is also missing.
      id = R.id.editTextEmailAtFirstPage;
      EditText editTextEmailAtFirstPage = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmailAtFirstPage == null) {
        break missingId;
      }

      id = R.id.first;
      TextView first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.headerImage;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.p1btn2;
      Button p1btn2 = ViewBindings.findChildViewById(rootView, id);
      if (p1btn2 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.second;
      TextView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      // Optional view, may be null.
      TextView t11 = ViewBindings.findChildViewById(rootView, R.id.t11);

      // No lookup here: the root itself fills view, so this field cannot be missing.
      ConstraintLayout view = (ConstraintLayout) rootView;

      // Reached only after all nine required lookups succeeded; the cast throws ClassCastException
      // if rootView is not a ConstraintLayout.
      return new FragmentFirstPageBinding((ConstraintLayout) rootView, MayBeLaterAction, Swipe,
          editTextEmailAtFirstPage, first, headerImage, image2, image3, layout1, p1btn2, scrollView,
          second, t11, view);
    }
    // Only reached through a break, with id holding the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
