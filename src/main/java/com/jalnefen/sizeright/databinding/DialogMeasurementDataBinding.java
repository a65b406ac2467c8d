/*
 * Holds the views of the dialog_measurement_data layout: a ConstraintLayout root plus twelve child
 * fields, namely one Button, one ImageView and ten TextViews. Both inflate methods pass the new
 * root to bind, and bind can also be called directly on an existing tree. bind looks up each child
 * by id and builds the holder through the private constructor. If any child is absent, no holder
 * is made and a NullPointerException naming that id is thrown, so every public field of a returned
 * holder is non-null.
 */
package com.jalnefen.sizeright.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnefen.sizeright.R;

public final class DialogMeasurementDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button measurement;

  @NonNull
  public final ImageView textViewClose;

  @NonNull
  public final TextView textViewLeftLength;

  @NonNull
  public final TextView textViewLeftWidth;

  @NonNull
  public final TextView textViewLength;

  @NonNull
  public final TextView textViewRightLength;

  @NonNull
  public final TextView textViewRightWidth;

  @NonNull
  public final TextView textViewShoeSize;

  @NonNull
  public final TextView textViewShoeWidth;

  @NonNull
  public final TextView textViewShoeWidthVal;

  @NonNull
  public final TextView textViewShowSizeVal;

  @NonNull
  public final TextView textViewWidth;

  /**
   * Private so that bind is the only way to build a holder, which means every argument has passed
   * its null check before it is stored.
   */
  private DialogMeasurementDataBinding(@NonNull ConstraintLayout rootView, @NonNull Button measurement,
      @NonNull ImageView textViewClose, @NonNull TextView textViewLeftLength,
      @NonNull TextView textViewLeftWidth, @NonNull TextView textViewLength,
      @NonNull TextView textViewRightLength, @NonNull TextView textViewRightWidth,
      @NonNull TextView textViewShoeSize, @NonNull TextView textViewShoeWidth,
      @NonNull TextView textViewShoeWidthVal, @NonNull TextView textViewShowSizeVal,
      @NonNull TextView textViewWidth) {
    this.rootView = rootView;
    this.measurement = measurement;
    this.textViewClose = textViewClose;
    this.textViewLeftLength = textViewLeftLength;
    this.textViewLeftWidth = textViewLeftWidth;
    this.textViewLength = textViewLength;
    this.textViewRightLength = textViewRightLength;
    this.textViewRightWidth = textViewRightWidth;
    this.textViewShoeSize = textViewShoeSize;
    this.textViewShoeWidth = textViewShoeWidth;
    this.textViewShoeWidthVal = textViewShoeWidthVal;
    this.textViewShowSizeVal = textViewShowSizeVal;
    this.textViewWidth = textViewWidth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; with a null parent LayoutInflater creates no
   * layout params for the root, so whoever adds it later must supply them.
   */
  @NonNull
  public static DialogMeasurementDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMeasurementDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, because LayoutInflater returns
    // the parent when it attaches and bind needs the layout's own root. The parent is still used
    // to build the root's layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_measurement_data, parent, false);
    if (attachToParent) {
      // parent is only dereferenced in this branch, so a null parent works as long as
      // attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in field order and stops at the first one that is missing, so only that
   * one id appears in the exception even if several views are absent.
   */
  @NonNull
  public static DialogMeasurementDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, at the break, it still names the view whose lookup
      // returned null; if these two lines were swapped, the exception would name the previous
      // view.
      id = R.id.measurement;
      Button measurement = ViewBindings.findChildViewById(rootView, id);
      if (measurement == null) {
        break missingId;
      }

      id = R.id.textViewClose;
      ImageView textViewClose = ViewBindings.findChildViewById(rootView, id);
      if (textViewClose == null) {
        break missingId;
      }

      id = R.id.textViewLeftLength;
      TextView textViewLeftLength = ViewBindings.findChildViewById(rootView, id);
      if (textViewLeftLength == null) {
        break missingId;
      }

      id = R.id.textViewLeftWidth;
      TextView textViewLeftWidth = ViewBindings.findChildViewById(rootView, id);
      if (textViewLeftWidth == null) {
        break missingId;
      }

      id = R.id.textViewLength;
      TextView textViewLength = ViewBindings.findChildViewById(rootView, id);
      if (textViewLength == null) {
        break missingId;
      }

      id = R.id.textViewRightLength;
      TextView textViewRightLength = ViewBindings.findChildViewById(rootView, id);
      if (textViewRightLength == null) {
        break missingId;
      }

      id = R.id.textViewRightWidth;
      TextView textViewRightWidth = ViewBindings.findChildViewById(rootView, id);
      if (textViewRightWidth == null) {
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

      id = R.id.textViewShoeWidthVal;
      TextView textViewShoeWidthVal = ViewBindings.findChildViewById(rootView, id);
      if (textViewShoeWidthVal == null) {
        break missingId;
      }

      id = R.id.textViewShowSizeVal;
      TextView textViewShowSizeVal = ViewBindings.findChildViewById(rootView, id);
      if (textViewShowSizeVal == null) {
        break missingId;
      }

      id = R.id.textViewWidth;
      TextView textViewWidth = ViewBindings.findChildViewById(rootView, id);
      if (textViewWidth == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new DialogMeasurementDataBinding((ConstraintLayout) rootView, measurement,
          textViewClose, textViewLeftLength, textViewLeftWidth, textViewLength, textViewRightLength,
          textViewRightWidth, textViewShoeSize, textViewShoeWidth, textViewShoeWidthVal,
          textViewShowSizeVal, textViewWidth);
    }
    // Only reached through a break; getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
