/*
 * Builds and shows modal alert dialogs for no-internet, connection-failure and caller-supplied
 * messages, each with a bold, centred, black 20sp title and a single OK button. Each method
 * returns at once on a null context. The error and custom variants first close the shared
 * ProgressDialogCommon loader, so no spinner is left running beneath the alert. They also ignore
 * any exception from show(), such as one raised when the activity's window is already gone.
 */
package com.jalnefen.sizeright.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

import com.jalnefen.sizeright.R;

public class MessageDialog  {

    public static void showInternetError(Context context)
    {
        if(context == null)
            return;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        TextView myMsg = new TextView(context);
        myMsg.setText(context.getString(R.string.alert_no_internet_title));
        // setPadding takes raw pixels, not dp, so the 50-pixel top gap looks different across
        // screen densities.
        myMsg.setPadding(0, 50, 0, 10);
        myMsg.setGravity(Gravity.CENTER);
        myMsg.setTextSize(20);
        myMsg.setTypeface(myMsg.getTypeface(), Typeface.BOLD);
        myMsg.setTextColor(Color.BLACK);
        builder.setCustomTitle(myMsg);

        // The dialog is not cancelable, so back presses and outside taps do nothing; the empty OK
        // listener still closes it because AlertDialog dismisses on a button press.
        builder.setMessage(context.getString(R.string.alert_no_internet_message))
                .setCancelable(false)
                .setPositiveButton("OK", (dialog, id) -> {
                });
        AlertDialog alertDialog = builder.create();
        // Unlike the other two methods, this one leaves any loader showing and lets an exception
        // from show() reach the caller.
        alertDialog.show();
    }

    public static void showError(Context context)
    {
        if(context==null)
            return;

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        TextView myMsg = new TextView(context);
        myMsg.setText(context.getString(R.string.error));
        myMsg.setPadding(0, 50, 0, 10);
        myMsg.setGravity(Gravity.CENTER);
        myMsg.setTextSize(20);
        myMsg.setTypeface(myMsg.getTypeface(), Typeface.BOLD);
        myMsg.setTextColor(Color.BLACK);
        builder.setCustomTitle(myMsg);

        builder.setMessage(context.getString(R.string.alert_connection_failure))
                .setCancelable(false)
                .setPositiveButton("OK", (dialog, id) -> {
                });
        AlertDialog alertDialog = builder.create();
        ProgressDialogCommon.hideLoader();
        try {
            alertDialog.show();
        }catch (Exception e){}

    }

    public static void showCustomMessage(Context context,String title, String msg)
    {
        if(context==null)
            return;

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        TextView myMsg = new TextView(context);
        myMsg.setText(title);
        myMsg.setPadding(0, 50, 0, 10);
        myMsg.setGravity(Gravity.CENTER);
        myMsg.setTextSize(20);
        myMsg.setTypeface(myMsg.getTypeface(), Typeface.BOLD);
        myMsg.setTextColor(Color.BLACK);
        builder.setCustomTitle(myMsg);

        builder.setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("OK", (dialog, id) -> {
                });
        AlertDialog alertDialog = builder.create();
        ProgressDialogCommon.hideLoader();
        try {
            alertDialog.show();
        }catch (Exception e){}

    }
}
