package com.jalnefen.sizeright.ui.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.jalnefen.sizeright.R;
import com.jalnefen.sizeright.databinding.FragmentProgressVideoBinding;
import com.jalnefen.sizeright.ui.activity.MainActivity;
import com.jalnefen.sizeright.utils.Constants;

/**
 * Plays the packaged instruction video; when it completes the flow moves on through playNext.
 */
public class VideoFragment extends Fragment {

    private FragmentProgressVideoBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentProgressVideoBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        MainActivity mainActivity = (MainActivity) getActivity();

        binding.videoView2.setVideoURI(Uri.parse(Constants.RAW_PATH + R.raw.instruction_video));
        binding.videoView2.setOnCompletionListener(mp -> mainActivity.playNext());

        return root;
    }

    /**
     * Plays the video when the page shows, and again on return from the background, where it
     * stops.
     */
    @Override
    public void onResume() {
        super.onResume();
        binding.videoView2.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
