/*
 * Gives typed access to the profile page's button, name field, gender radios and age spinner. bind
 * finds the five child views by id in order, throwing a NullPointerException named after the first
 * id with no view, then builds a binding that never changes. The root is stored twice, as the
 * private root and as the public view field.
 */
package com.jalnefen.sizeright.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnefen.sizeright.R;

/**
 * Binding for R.layout.fragment_screen_three, the profile page. view is the root itself, which
 * takes taps outside the name field.
 */
public final class FragmentScreenThreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final EditText editTextName;

  @NonNull
  public final RadioButton radioFemale;

  @NonNull
  public final RadioButton radioMale;

  @NonNull
  public final Spinner spinnerAgeGroup;

  @NonNull
  public final ConstraintLayout view;

  private FragmentScreenThreeBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonNext,
      @NonNull EditText editTextName, @NonNull RadioButton radioFemale,
      @NonNull RadioButton radioMale, @NonNull Spinner spinnerAgeGroup,
      @NonNull ConstraintLayout view) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.editTextName = editTextName;
    this.radioFemale = radioFemale;
    this.radioMale = radioMale;
    this.spinnerAgeGroup = spinnerAgeGroup;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScreenThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScreenThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; addView attaches instead, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_screen_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScreenThreeBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still names the missing view; radioFemale is
    // checked before radioMale, so with both gone only radioFemale is reported.
    int id;
    missingId: {
      id = R.id.buttonNext;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.editTextName;
      EditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.radioFemale;
      RadioButton radioFemale = ViewBindings.findChildViewById(rootView, id);
      if (radioFemale == null) {
        break missingId;
      }

      id = R.id.radioMale;
      RadioButton radioMale = ViewBindings.findChildViewById(rootView, id);
      if (radioMale == null) {
        break missingId;
      }

      id = R.id.spinnerAgeGroup;
      Spinner spinnerAgeGroup = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAgeGroup == null) {
        break missingId;
      }

      // No lookup is needed because view is the root itself; this cast and the one below act on
      // the same object, so both fail with ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout view = (ConstraintLayout) rootView;

      return new FragmentScreenThreeBinding((ConstraintLayout) rootView, buttonNext, editTextName,
          radioFemale, radioMale, spinnerAgeGroup, view);
    }
    // Resolves the id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
