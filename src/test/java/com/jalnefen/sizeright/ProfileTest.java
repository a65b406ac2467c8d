/*
 * Covers the profile page, reached with playVideo(3). It checks the age group spinner's
 * placeholder and two choices, and the next button dimmed to alpha 80 until both a name and an age
 * group are given. It also checks that the entries survive a trip to the background, and that next
 * stores name, age group and gender in Constants before opening the camera page. The second test
 * shows the error backgrounds and that nothing is stored while a field is missing.
 */
package com.jalnefen.sizeright;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import android.widget.EditText;
import android.widget.Spinner;

import com.jalnefen.sizeright.ui.activity.MainActivity;
import com.jalnefen.sizeright.ui.fragment.Camera2Fragment;
import com.jalnefen.sizeright.ui.fragment.ScreenThreeFragment;
import com.jalnefen.sizeright.utils.Constants;
import com.jalnefen.sizeright.utils.KeyBoard;

import androidx.fragment.app.Fragment;

import org.junit.Test;

/** The profile page, page 3. */
public class ProfileTest extends AppTest {

    @Test
    public void nextDimsUntilNameAndAgeGroupAreGivenThenKeepsThemAndOpensPageFour() {
        MainActivity activity = launch();
        activity.playVideo(3);
        assertTrue(page(activity) instanceof ScreenThreeFragment);
        Spinner ageGroup = activity.findViewById(R.id.spinnerAgeGroup);
        EditText name = activity.findViewById(R.id.editTextName);
        assertEquals(3, ageGroup.getCount());
        assertEquals("Age Group", ageGroup.getItemAtPosition(0).toString());
        assertEquals("Below 12", ageGroup.getItemAtPosition(1).toString());
        assertEquals("12 or Above", ageGroup.getItemAtPosition(2).toString());
        // 80 of 255 is the dimmed look; the button turns fully opaque only when both fields are
        // filled.
        assertEquals(80, activity.findViewById(R.id.buttonNext).getBackground().getAlpha());

        name.setText("Ann");
        // Hiding a closed keyboard leaves it closed.
        KeyBoard.hide(activity);
        assertFalse(shadowOf((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
        assertEquals(80, activity.findViewById(R.id.buttonNext).getBackground().getAlpha());
        ageGroup.setSelection(2);
        // Idles the looper so the spinner's posted selection callback runs and updates the button.
        page(activity);
        assertEquals(255, activity.findViewById(R.id.buttonNext).getBackground().getAlpha());

        // Coming back from the background keeps the page and what was entered.
        Fragment profile = page(activity);
        // A full round through stop keeps the same fragment instance rather than rebuilding the
        // page.
        controller.pause().stop().start().resume();
        assertSame(profile, page(activity));

        // Constants.isMale starts true from the setup, so choosing female shows the choice is
        // kept.
        activity.findViewById(R.id.radioFemale).performClick();
        click(activity, R.id.buttonNext);
        assertTrue(page(activity) instanceof Camera2Fragment);
        // Next has no meaning on the camera page.
        activity.playNext();
        assertTrue(page(activity) instanceof Camera2Fragment);
        assertEquals("Ann", Constants.name);
        // Selection position 2 is stored as age group 2, the id whose label is 12 or Above.
        assertEquals(2, Constants.ageGroup);
        assertFalse(Constants.isMale);
    }

    @Test
    public void emptyNameOrPlaceholderGetsTheErrorBackgroundAndThePageStays() {
        MainActivity activity = launch();
        activity.playVideo(3);
        page(activity);
        click(activity, R.id.buttonNext);
        assertTrue(page(activity) instanceof ScreenThreeFragment);
        assertEquals(R.drawable.edit_text_error_bg, background(activity.findViewById(R.id.editTextName)));
        assertEquals(R.drawable.spinner_error_bg, background(activity.findViewById(R.id.spinnerAgeGroup)));

        // A name alone is not enough, and nothing is kept.
        ((EditText) activity.findViewById(R.id.editTextName)).setText("  Ann ");
        click(activity, R.id.buttonNext);
        assertTrue(page(activity) instanceof ScreenThreeFragment);
        // The name is not kept, even trimmed, because the age group is still at its placeholder.
        assertEquals(null, Constants.name);
    }
}
