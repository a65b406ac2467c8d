/*
 * Static helpers that open, close or flip the soft keyboard for an activity through the system
 * InputMethodManager.
 */
package com.jalnefen.sizeright.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class KeyBoard {

    public static void show(Activity activity) {
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's state rather than forcing it open, so calling this
        // while the keyboard is shown may hide it.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public static void hide(Activity activity) {
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The decor view's window token lets this close the keyboard whichever view holds focus.
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    public static void toggle(Activity activity) {
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive() reports whether a view is active in the input method, not whether the
        // keyboard is on screen.
        if (imm.isActive()){
            KeyBoard.hide(activity);
        } else {
            KeyBoard.show(activity);
        }
    }
}
