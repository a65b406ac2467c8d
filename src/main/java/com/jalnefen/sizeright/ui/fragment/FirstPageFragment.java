package com.jalnefen.sizeright.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.jalnefen.sizeright.R;
import com.jalnefen.sizeright.databinding.FragmentFirstPageBinding;
import com.jalnefen.sizeright.ui.activity.MainActivity;
import com.jalnefen.sizeright.utils.Constants;

/**
 * Page 0: the welcome page. An email given here is kept in Constants.email, so the result page
 * mails the result to it at once.
 */
public class FirstPageFragment extends Fragment implements View.OnClickListener {

    private FragmentFirstPageBinding binding;

    private MainActivity mainActivity;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentFirstPageBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        mainActivity = (MainActivity) getActivity();

        binding.p1btn2.setOnClickListener(this);

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == binding.p1btn2.getId()) {
            // The email is optional: an empty field moves on, a malformed one keeps the page.
            String email = binding.editTextEmailAtFirstPage.getText().toString().trim();
            if (!email.isEmpty()) {
                if (!email.matches(ResultFragment.emailRegEx)) {
                    binding.editTextEmailAtFirstPage.setBackgroundResource(R.drawable.edit_text_error_bg);
                    return;
                }
                Constants.email = email;
            }
            mainActivity.playNext();
        }
    }
}
