/*
 * Gives typed access to every view of the result page. inflate builds the tree and passes it to
 * bind, which checks ten ids one after another. At the first id with no view under the root, bind
 * stops and throws a NullPointerException carrying that id's resource name. When all ten are found
 * they go into public final fields, so a binding never holds a null view and never changes after
 * construction.
 */
package com.jalnefen.sizeright.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnefen.sizeright.R;

/**
 * Binding for R.layout.fragment_screen_result: the size, the width code, the email form and its
 * confirmation block.
 */
public final class FragmentScreenResultBinding implements ViewBinding {
  /**
   * Kept private and typed as the layout's root, so getRoot returns a ConstraintLayout without a
   * cast at the call site.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSend;

  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final LinearLayout emailBlock;

  @NonNull
  public final LinearLayout emailConfirmationBlock;

  @NonNull
  public final Button measurement;

  @NonNull
  public final TextView nothanks1;

  @NonNull
  public final TextView nothanks2;

  /**
   * The field keeps the capital letter of its id, as each field here carries its id's exact name.
   */
  @NonNull
  public final TextView SentToEmail;

  @NonNull
  public final TextView textViewShoeSize;

  @NonNull
  public final TextView textViewShoeWidth;

  private FragmentScreenResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSend, @NonNull EditText editTextEmail, @NonNull LinearLayout emailBlock,
      @NonNull LinearLayout emailConfirmationBlock, @NonNull Button measurement,
      @NonNull TextView nothanks1, @NonNull TextView nothanks2, @NonNull TextView SentToEmail,
      @NonNull TextView textViewShoeSize, @NonNull TextView textViewShoeWidth) {
    this.rootView = rootView;
    this.buttonSend = buttonSend;
    this.editTextEmail = editTextEmail;
    this.emailBlock = emailBlock;
    this.emailConfirmationBlock = emailConfirmationBlock;
    this.measurement = measurement;
    this.nothanks1 = nothanks1;
    this.nothanks2 = nothanks2;
    this.SentToEmail = SentToEmail;
    this.textViewShoeSize = textViewShoeSize;
    this.textViewShoeWidth = textViewShoeWidth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScreenResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root, for callers that add the view to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScreenResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; attaching is left to addView, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_screen_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScreenResultBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. Every miss breaks out of the labelled block before the
    // next assignment, so the id left here is the first missing one: if only nothanks2 is absent,
    // the six earlier checks pass and the message names nothanks2.
    int id;
    missingId: {
      id = R.id.buttonSend;
      Button buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.editTextEmail;
      EditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.emailBlock;
      LinearLayout emailBlock = ViewBindings.findChildViewById(rootView, id);
      if (emailBlock == null) {
        break missingId;
      }

      id = R.id.emailConfirmationBlock;
      LinearLayout emailConfirmationBlock = ViewBindings.findChildViewById(rootView, id);
      if (emailConfirmationBlock == null) {
        break missingId;
      }

      id = R.id.measurement;
      Button measurement = ViewBindings.findChildViewById(rootView, id);
      if (measurement == null) {
        break missingId;
      }

      id = R.id.nothanks1;
      TextView nothanks1 = ViewBindings.findChildViewById(rootView, id);
      if (nothanks1 == null) {
        break missingId;
      }

      id = R.id.nothanks2;
      TextView nothanks2 = ViewBindings.findChildViewById(rootView, id);
      if (nothanks2 == null) {
        break missingId;
      }

      id = R.id.SentToEmail;
      TextView SentToEmail = ViewBindings.findChildViewById(rootView, id);
      if (SentToEmail == null) {
        break missingId;
      }

      id = R.id.textViewShoeSize;
      TextView textViewShoeSize = ViewBindings.findChildViewById(rootView, id);
      if (textViewShoeSize == null) {
        break missingId;
      }

      id = R.id.textViewShoeWidth;
      TextView textViewShoeWidth = ViewBindings.findChildViewById(rootView, id);
      if (textViewShoeWidth == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new FragmentScreenResultBinding((ConstraintLayout) rootView, buttonSend, editTextEmail,
          emailBlock, emailConfirmationBlock, measurement, nothanks1, nothanks2, SentToEmail,
          textViewShoeSize, textViewShoeWidth);
    }
    // Turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
