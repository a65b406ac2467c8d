/*
 * Collects the user's name, age group and gender before measuring, and moves the flow on only when
 * a name and an age group are filled in. Values are restored from and saved to static fields in
 * Constants, so they survive leaving and recreating this screen. Text and spinner listeners keep
 * the Next button's opacity and the error backgrounds in step with the inputs, while
 * hasValidInputs gates the actual move. On success the back stack is popped and the activity plays
 * video 4.
 */
package com.jalnefen.sizeright.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jalnefen.sizeright.R;
import com.jalnefen.sizeright.adapter.SpinnerItem;
import com.jalnefen.sizeright.databinding.FragmentScreenThreeBinding;
import com.jalnefen.sizeright.ui.activity.MainActivity;
import com.jalnefen.sizeright.utils.AgeGroup;
import com.jalnefen.sizeright.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class ScreenThreeFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    public static final String TAG = "2";

    private FragmentScreenThreeBinding binding;
    private MainActivity mainActivity;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentScreenThreeBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        mainActivity = (MainActivity) getActivity();

        init();

        return root;
    }

    private void init() {

        binding.buttonNext.setOnClickListener(this);
        binding.view.setOnClickListener(this);

        // The adapter has to be set before setSelection, or the stored position has no item to
        // select.
        setAgeGroup();

        // Constants.ageGroup holds a spinner position, with 0 being the "Age Group" placeholder;
        // false turns off the selection animation, and the listener is attached only afterwards.
        binding.spinnerAgeGroup.setSelection(Constants.ageGroup, false);
        binding.spinnerAgeGroup.setOnItemSelectedListener(this);

        binding.editTextName.setText(Constants.name);

        // The saved flag picks the radio to check, and saveValues reads radioMale back, so female
        // is stored as male unchecked.
        if (Constants.isMale) {
            binding.radioMale.setChecked(true);
        } else {
            binding.radioFemale.setChecked(true);
        }

        updateNextButtonUI();

        binding.editTextName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The state is recomputed on every change, so the button brightens as soon as both
                // inputs are valid.
                updateNextButtonUI();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty name marks the field red; non-empty text keeps whatever background is
                // there until the Done action resets it.
                if (binding.editTextName.getText().toString().trim().isEmpty()) {
                    binding.editTextName.setBackgroundResource(R.drawable.edit_text_error_bg);
                    updateNextButtonUI();
                }
            }
        });

        binding.editTextName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done validates the name, hides the keyboard and consumes the action; any other
                // IME action is left to default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (binding.editTextName.getText().toString().trim().isEmpty()) {
                        binding.editTextName.setBackgroundResource(R.drawable.edit_text_error_bg);
                        updateNextButtonUI();
                    } else {
                        binding.editTextName.setBackgroundResource(R.drawable.rounded_edittext);
                    }

                    closeKeyBoard();
                    return true;
                }
                return false;
            }
        });
    }

    public void closeKeyBoard() {
        // getView is null once the view is gone, so the keyboard is hidden only while the fragment
        // still has a window token.
        if (this.getView() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.getView().getWindowToken(), 0);
            binding.editTextName.clearFocus();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == binding.buttonNext.getId()) {

            if (hasValidInputs()) {
                FragmentManager fm = getActivity().getSupportFragmentManager();
                // Popping only when the back stack has entries avoids an empty pop; this screen is
                // then left, and video 4 starts with isLeftSwipe set.
                if (fm.getBackStackEntryCount() > 0) {
                    fm.popBackStack();
                }

                mainActivity.isLeftSwipe = "true";
                mainActivity.playVideo(4);
            }
        } else if (view.getId() == binding.view.getId()) {
            // Tapping the backdrop while typing runs the Done path through the editor listener;
            // otherwise it leaves the screen like a back step.
            if (binding.editTextName.isFocused()) {
                binding.editTextName.onEditorAction(EditorInfo.IME_ACTION_DONE);
                binding.editTextName.clearFocus();
            } else {
                FragmentManager fm = getActivity().getSupportFragmentManager();
                if (fm.getBackStackEntryCount() > 0) {
                    fm.popBackStack();
                }
            }

        }
    }

    /**
     * Checks both inputs without stopping at the first failure, so every bad field is marked red
     * in one pass, and saves only when both pass.
     */
    public boolean hasValidInputs() {

        boolean isValidInputs = true;

        if (binding.editTextName.getText().toString().trim().isEmpty()) {
            binding.editTextName.setBackgroundResource(R.drawable.edit_text_error_bg);
            isValidInputs = false;
        }

        if (binding.spinnerAgeGroup.getSelectedItemPosition() == 0) {
            binding.spinnerAgeGroup.setBackgroundResource(R.drawable.spinner_error_bg);
            isValidInputs = false;
        } else {
            binding.spinnerAgeGroup.setBackgroundResource(R.drawable.spinner_bg);
        }

        if (isValidInputs)
            saveValues();

        return isValidInputs;
    }

    private void setAgeGroup() {
        // Index 0 is the placeholder, so each AgeGroup value's spinner position is its ordinal
        // plus one.
        List<SpinnerItem> ageGroupList = new ArrayList<>();
        ageGroupList.add(new SpinnerItem(0, "Age Group"));

        for (AgeGroup s : AgeGroup.values()) {
            ageGroupList.add(new SpinnerItem(s.getId(), s.getValue()));
        }

        ArrayAdapter<SpinnerItem> ageGroupAdapter = new ArrayAdapter<>(getActivity(),
                R.layout.spinner_item, ageGroupList);

        ageGroupAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        binding.spinnerAgeGroup.setAdapter(ageGroupAdapter);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        // Reacts only to real choices, so selecting the placeholder again leaves the background
        // and the button as they were.
        if (binding.spinnerAgeGroup.getSelectedItemPosition() != 0) {
            binding.spinnerAgeGroup.setBackgroundResource(R.drawable.spinner_bg);
            updateNextButtonUI();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    private void saveValues() {
        // The position is stored rather than the AgeGroup id, matching how init restores it with
        // setSelection.
        Constants.ageGroup = binding.spinnerAgeGroup.getSelectedItemPosition();
        Constants.isMale = binding.radioMale.isChecked();
        Constants.name = binding.editTextName.getText().toString().trim();
    }

    public void updateNextButtonUI() {
        boolean check = true;

        if (binding.editTextName.getText().toString().trim().isEmpty())
            check = false;

        if (binding.spinnerAgeGroup.getSelectedItemPosition() == 0) {
            check = false;
        }

        if (check) {
            // Alpha 255 is fully opaque and 80 is about 31 percent; the button stays clickable
            // either way, and hasValidInputs does the real check.
            binding.buttonNext.getBackground().setAlpha(255);
        } else {
            binding.buttonNext.getBackground().setAlpha(80);
        }
    }
}
