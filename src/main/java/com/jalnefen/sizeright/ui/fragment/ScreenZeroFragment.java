/*
 * Opening screen: it shows the activity's page dots and, one second after its view is created,
 * asks MainActivity to play video 0. The delayed task checks the binding, which onDestroyView
 * clears, so nothing plays if the view is gone first.
 */
package com.jalnefen.sizeright.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.jalnefen.sizeright.R;
import com.jalnefen.sizeright.databinding.FragmentScreenZeroBinding;
import com.jalnefen.sizeright.ui.activity.MainActivity;

public class ScreenZeroFragment extends Fragment {

    private FragmentScreenZeroBinding binding;
    private MainActivity mainActivity;

    private Animation anim, textAnim;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentScreenZeroBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        init();

        // The activity reference is assigned after init; the animation listener reads it only when
        // it fires.
        mainActivity = (MainActivity) getActivity();
        mainActivity.binding.layoutDots.setVisibility(View.VISIBLE);

        new Handler().postDelayed(() -> {

            // Skip if the view was destroyed before the delay elapsed
            if (binding == null)
                return;

            mainActivity.playVideo(0);

        }, 1000);

        return root;
    }

    private void setTextView() {

        new Handler().postDelayed(() -> {

        }, 1000);
    }

    private void init() {

        anim = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
        textAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);

        // If the fade-in animation is started, its start callback schedules video 0 for 1.5
        // seconds later, separately from the one-second task in onCreateView.
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

                new Handler().postDelayed(() -> {
                    mainActivity.playVideo(0);
                }, 1500);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The delayed task tests this null binding, so it has to be cleared here for that check to
        // work.
        binding = null;
    }
}
