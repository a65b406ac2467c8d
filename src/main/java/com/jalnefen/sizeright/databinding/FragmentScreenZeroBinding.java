/*
 * Wraps a layout whose only bound view is its root: inflate builds the tree, and bind checks the
 * root for null and casts it, with no id lookups.
 */
package com.jalnefen.sizeright.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalnefen.sizeright.R;

/**
 * Binding for R.layout.fragment_screen_zero. It has no child fields, so bind only checks and casts
 * the root.
 */
public final class FragmentScreenZeroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentScreenZeroBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScreenZeroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScreenZeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_screen_zero, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScreenZeroBinding bind(@NonNull View rootView) {
    // Without ids to look up there is no missingId block; a null root is reported as a
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new FragmentScreenZeroBinding((ConstraintLayout) rootView);
  }
}
