/*
 * Opens the result page from a saved result before each test and checks what it shows and does:
 * the size with its suffix and the width, a dialog with each foot's length and width in
 * centimetres, the size guide link, and the two no-thanks controls that clear the result. It also
 * checks mailing the result through the local service: a successful send, an answer that arrives
 * after the page is left, refused input that never reaches the service, and a refusing or
 * unreachable service that brings up the error dialog.
 */
package com.jalnefen.sizeright;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnefen.sizeright.ui.activity.MainActivity;
import com.jalnefen.sizeright.ui.fragment.FirstPageFragment;
import com.jalnefen.sizeright.ui.fragment.ResultFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The result page, page 5, and mailing the result. */
public class ResultTest extends AppTest {

    /**
     * Set by the before-method; each test starts on the result page of this activity.
     */
    private MainActivity activity;

    @Before
    public void openResult() {
        saveResult();
        activity = launch();
        assertTrue(page(activity) instanceof ResultFragment);
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsSizeWidthAndTheMeasurementsInCentimetres() {
        assertEquals("US 9.5 M", text(activity.getWindow().getDecorView(), R.id.textViewShoeSize));
        assertEquals("D", text(activity.getWindow().getDecorView(), R.id.textViewShoeWidth));

        click(activity, R.id.measurement);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Stored millimetres become centimetres with two decimals: 265 gives 26.50 and 98 gives
        // 9.80.
        assertEquals("Left foot   : 26.50 cm", text(dialog, R.id.textViewLeftLength));
        assertEquals("Right foot : 26.20 cm", text(dialog, R.id.textViewRightLength));
        assertEquals("Left foot   : 9.80 cm", text(dialog, R.id.textViewLeftWidth));
        assertEquals("Right foot : 9.70 cm", text(dialog, R.id.textViewRightWidth));
        assertEquals("US 9.5", text(dialog, R.id.textViewShowSizeVal));
        assertEquals("D", text(dialog, R.id.textViewShoeWidthVal));
        dialog.findViewById(R.id.textViewClose).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void sizeAndWidthOpenTheSizeGuide() {
        for (int id : new int[]{R.id.textViewShoeSize, R.id.textViewShoeWidth}) {
            // Both views open the same size guide page through a view intent.
            click(activity, id);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("https://www.shoemaker.example/size-guide/size-guide.html?lang=en_US", intent.getDataString());
        }
    }

    @Test
    public void eachNoThanksClearsTheResultAndGoesBackToPageZero() {
        click(activity, R.id.nothanks1);
        assertTrue(page(activity) instanceof FirstPageFragment);
        assertEquals("", prefs().getShoeSize());

        saveResult();
        // The first no-thanks cleared the result, so the result is saved again and the page opened
        // directly to reach the second control.
        activity.playVideo(5);
        page(activity);
        click(activity, R.id.nothanks2);
        assertTrue(page(activity) instanceof FirstPageFragment);
        assertEquals("", prefs().getShoeSize());
    }

    @Test
    public void validAddressIsMailedAndConfirmed() throws Exception {
        ((EditText) activity.findViewById(R.id.editTextEmail)).setText("ann@example.com");
        click(activity, R.id.buttonSend);
        waitFor(() -> activity.findViewById(R.id.emailConfirmationBlock).getVisibility() == View.VISIBLE);
        assertEquals("ann@example.com", text(activity.getWindow().getDecorView(), R.id.SentToEmail));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.nothanks1).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.nothanks2).getVisibility());
        // The loader shown while sending is closed again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        String mail = mail();
        // The mail carries the saved values: the left foot at 265 long and 98 wide, and age group
        // 2 as its label.
        assertTrue(mail, mail.contains("To: ann@example.com") && mail.contains("Shoe size: US 9.5 D")
                && mail.contains("Left foot: 265 mm long, 98 mm wide") && mail.contains("Ann, Male, age group 12 or Above"));
    }

    @Test
    public void mailAnsweredAfterThePageIsLeftOnlyClosesTheLoader() throws Exception {
        ((EditText) activity.findViewById(R.id.editTextEmail)).setText("ann@example.com");
        // Clicked without idling, so the request is still out when the page is left.
        activity.findViewById(R.id.buttonSend).performClick();
        click(activity, R.id.nothanks1);
        assertTrue(page(activity) instanceof FirstPageFragment);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The mail is still delivered even though its answer finds the page gone.
        assertTrue(mail().contains("To: ann@example.com"));
    }

    @Test
    public void emptyOrMalformedAddressIsRefusedAndNothingIsSent() throws Exception {
        for (String address : new String[]{"", "ann@example"}) {
            ((EditText) activity.findViewById(R.id.editTextEmail)).setText(address);
            click(activity, R.id.buttonSend);
            assertEquals(R.drawable.edit_text_error_bg, background(activity.findViewById(R.id.editTextEmail)));
        }
        // Gives any wrongly started request time to reach the service before the mailbox is
        // checked.
        Thread.sleep(200);
        idle();
        assertFalse(mailbox.exists());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emailBlock).getVisibility());
    }

    @Test
    public void refusedMailOrNoServiceShowsTheErrorDialog() throws Exception {
        // The service refuses a mail without a result.
        prefs().setResultDetails("", "", "", "", "", "", 2, "Ann", true, "0", "0");
        ((EditText) activity.findViewById(R.id.editTextEmail)).setText("ann@example.com");
        // The service refuses the empty result, which the app reports as a connection failure
        // while keeping the email block.
        click(activity, R.id.buttonSend);
        assertErrorDialog(activity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emailBlock).getVisibility());

        ShadowAlertDialog.reset();
        // With the service stopped, the request cannot connect at all, and the same dialog
        // appears.
        server.stop(0);
        click(activity, R.id.buttonSend);
        assertErrorDialog(activity);
        // Neither attempt delivered a mail, so the mailbox file was never created.
        assertFalse(mailbox.exists());
    }
}
