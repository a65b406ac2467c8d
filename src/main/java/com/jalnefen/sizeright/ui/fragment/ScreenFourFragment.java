/*
 * Shows a single instruction screen whose "Got it" button asks MainActivity to play the next step.
 * The activity reference is taken in onCreateView, and the binding lives only from there until
 * onDestroyView, so clicks are handled only while the view exists.
 */
package com.jalnefen.sizeright.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.jalnefen.sizeright.databinding.FragmentScreenFourBinding;
import com.jalnefen.sizeright.ui.activity.MainActivity;

public class ScreenFourFragment extends Fragment implements View.OnClickListener {

    private FragmentScreenFourBinding binding;

    private MainActivity mainActivity;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentScreenFourBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        mainActivity = (MainActivity) getActivity();

        init();

        new Handler().postDelayed(() -> {

        }, 200L);

        return root;
    }

    private void init() {
        binding.buttonGotIt.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onClick(View view) {
        // Matching by view ID lets this one listener serve more buttons later; what counts as the
        // next step is decided by the activity.
        if (view.getId() == binding.buttonGotIt.getId()) {
            mainActivity.playNext();
        }
    }
}
