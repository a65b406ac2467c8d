/*
 * Wraps the fragment_instruction_page layout, whose root is a FrameLayout and which exposes no
 * child views. Because of that, bind does no lookups and only checks and casts the root.
 */
package com.jalnefen.sizeright.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnefen.sizeright.R;

public final class FragmentInstructionPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentInstructionPageBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstructionPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstructionPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_instruction_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstructionPageBinding bind(@NonNull View rootView) {
    // The only failure reported by name is a null root; a non-null root that is not a FrameLayout
    // fails at the cast with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentInstructionPageBinding((FrameLayout) rootView);
  }
}
