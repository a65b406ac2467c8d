/*
 * Binds the fragment_screen_four layout, whose ConstraintLayout root holds a single required
 * Button, buttonGotIt. With only one child, bind needs no labeled block. It looks the button up
 * and throws a NullPointerException with the resource name if the button is absent; otherwise it
 * builds the holder.
 */
package com.jalnefen.sizeright.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnefen.sizeright.R;

public final class FragmentScreenFourBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonGotIt;

  private FragmentScreenFourBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonGotIt) {
    this.rootView = rootView;
    this.buttonGotIt = buttonGotIt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScreenFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScreenFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_screen_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScreenFourBinding bind(@NonNull View rootView) {
    int id = R.id.buttonGotIt;
    Button buttonGotIt = ViewBindings.findChildViewById(rootView, id);
    if (buttonGotIt == null) {
      // getResourceName turns the numeric id into its readable resource name, so the message says
      // which view is missing.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only with a non-null button; the cast throws ClassCastException if rootView is not a
    // ConstraintLayout.
    return new FragmentScreenFourBinding((ConstraintLayout) rootView, buttonGotIt);
  }
}
