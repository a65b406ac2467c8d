/*
 * Walks a new user through the first pages using their own controls and checks the page dot each
 * page selects. It then checks the optional email on page zero: a malformed address keeps the page
 * and is not stored, and a valid one is stored and mailed as soon as the result page opens.
 */
package com.jalnefen.sizeright;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.VideoView;

import com.jalnefen.sizeright.ui.activity.MainActivity;
import com.jalnefen.sizeright.ui.fragment.FirstPageFragment;
import com.jalnefen.sizeright.ui.fragment.ScreenFourFragment;
import com.jalnefen.sizeright.ui.fragment.ScreenThreeFragment;
import com.jalnefen.sizeright.ui.fragment.VideoFragment;
import com.jalnefen.sizeright.utils.Constants;

import org.junit.Test;

/** Pages 0 to 2, from the first page to the profile page. */
public class OnboardingTest extends AppTest {

    @Test
    public void newUserGoesFromPageZeroToTheProfilePageThroughEachControl() {
        MainActivity activity = launch();
        assertTrue(page(activity) instanceof FirstPageFragment);
        click(activity, R.id.p1btn2);
        assertTrue(page(activity) instanceof ScreenFourFragment);
        assertEquals(1, activity.binding.layoutDots.getSelectedTabPosition());
        click(activity, R.id.buttonGotIt);
        assertTrue(page(activity) instanceof VideoFragment);
        assertEquals(2, activity.binding.layoutDots.getSelectedTabPosition());

        VideoView video = activity.findViewById(R.id.videoView2);
        assertEquals(Constants.RAW_PATH + R.raw.instruction_video, shadowOf(video).getVideoURIString());
        // Fires the completion listener by hand; the fragment's listener ignores its player
        // argument, so null is enough.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertTrue(page(activity) instanceof ScreenThreeFragment);
        assertEquals(3, activity.binding.layoutDots.getSelectedTabPosition());
        // The email field was left empty, so nothing was stored.
        assertNull(Constants.email);
    }

    @Test
    public void addressGivenOnPageZeroIsMailedWhenTheResultPageOpens() throws Exception {
        MainActivity activity = launch();
        EditText email = activity.findViewById(R.id.editTextEmailAtFirstPage);
        // ResultFragment.emailRegEx rejects this address, so the page stays.
        email.setText("ann@example");
        click(activity, R.id.p1btn2);
        assertTrue(page(activity) instanceof FirstPageFragment);
        assertEquals(R.drawable.edit_text_error_bg, background(email));
        assertNull(Constants.email);

        email.setText("ann@example.com");
        click(activity, R.id.p1btn2);
        assertTrue(page(activity) instanceof ScreenFourFragment);

        saveResult();
        // playVideo(5) jumps straight to the result page with the result just saved.
        activity.playVideo(5);
        page(activity);
        // The confirmation shows without pressing send, because the address from page zero is used
        // at once.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emailConfirmationBlock).getVisibility());
        waitFor(() -> mail().contains("To: ann@example.com"));
    }
}
