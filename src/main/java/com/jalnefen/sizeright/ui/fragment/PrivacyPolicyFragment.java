/*
 * Shows the privacy policy page in the fragment's WebView and hides the activity's page-indicator
 * dots while it is on screen. The binding is created in onCreateView and released in
 * onDestroyView, so it is valid only between those two calls.
 */
package com.jalnefen.sizeright.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.jalnefen.sizeright.databinding.FragmentPrivacyPolicyBinding;
import com.jalnefen.sizeright.ui.activity.MainActivity;

public class PrivacyPolicyFragment extends Fragment {

    private FragmentPrivacyPolicyBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentPrivacyPolicyBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        ((MainActivity) getActivity()).binding.layoutDots.setVisibility(View.GONE);

        binding.webView.loadUrl("https://www.shoemaker.example/privacy-policy.html");

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed view tree be collected while the fragment object
        // itself may stay alive.
        binding = null;
    }
}
