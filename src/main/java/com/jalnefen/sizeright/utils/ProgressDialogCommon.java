/*
 * Keeps at most one blocking progress dialog in a static field. Each show call closes the previous
 * dialog before creating a new one, and hideLoader closes the dialog and clears the field.
 */
package com.jalnefen.sizeright.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;

import com.jalnefen.sizeright.R;

public class ProgressDialogCommon {
    private static ProgressDialog dialog;

    public static void showLoader(Context context) {

        hideLoader();

        // Themed spinner with no text; the transparent window background leaves only the indicator
        // visible.
        dialog = new ProgressDialog(context, R.style.ProgressBarTheme);
        dialog.setIndeterminate(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();
    }

    public static void showLoader(Context context, String description){

           hideLoader();

           // Default-themed spinner that shows the given text.
           dialog = new ProgressDialog(context);
           dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
           dialog.setMessage(description);
           dialog.setIndeterminate(true);
           dialog.setCanceledOnTouchOutside(false);
           dialog.setCancelable(false);
           dialog.show();
    }

    public static void hideLoader() {
        if (dialog != null) {
            try {
                // Errors from closing, such as a window that is already detached, are logged, and
                // the field is still cleared.
                dialog.cancel();
                dialog.dismiss();
            } catch (Exception e) {
                Log.d("exception",e.getMessage());
            }
            // Dropped so the closed dialog does not keep its activity.
            dialog = null;

        }
    }
}
