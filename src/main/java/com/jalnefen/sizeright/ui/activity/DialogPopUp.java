/*
 * A dialog fragment whose content is the fragment_screen_three layout, inflated with attachToRoot
 * false because the fragment machinery adds the returned view to the container itself.
 */
package com.jalnefen.sizeright.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.jalnefen.sizeright.R;

public class DialogPopUp extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_screen_three, container, false);
    }

}
