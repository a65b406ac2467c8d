/*
 * Covers what MainActivity shows at launch and through its navigation drawer: the toolbar, version
 * label and four page dots for a new user, the result page and stored profile when a result is
 * saved, the privacy policy page, the rescan item that clears the result and restarts from the
 * splash screen, and back closing the drawer. It also opens ScreenZeroFragment and DialogPopUp
 * directly.
 */
package com.jalnefen.sizeright;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.jalnefen.sizeright.ui.activity.DialogPopUp;
import com.jalnefen.sizeright.ui.activity.MainActivity;
import com.jalnefen.sizeright.ui.activity.SplashScreen;
import com.jalnefen.sizeright.ui.fragment.FirstPageFragment;
import com.jalnefen.sizeright.ui.fragment.PrivacyPolicyFragment;
import com.jalnefen.sizeright.ui.fragment.ResultFragment;
import com.jalnefen.sizeright.ui.fragment.ScreenZeroFragment;
import com.jalnefen.sizeright.utils.Constants;

import org.junit.Test;

import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** MainActivity's home and its drawer. */
public class HomeTest extends AppTest {

    @Test
    public void newUserSeesToolbarVersionDotsAndPageZero() {
        MainActivity activity = launch();
        assertNotNull(activity.getSupportActionBar());
        assertEquals("Version: 1.0.8", ((TextView) activity.findViewById(R.id.textViewVersionName)).getText().toString());
        // Four dots, one for each of pages 0 to 3; the selected tab follows the page shown.
        assertEquals(4, activity.binding.layoutDots.getTabCount());
        assertEquals(0, activity.binding.layoutDots.getSelectedTabPosition());
        assertTrue(page(activity) instanceof FirstPageFragment);
    }

    @Test
    public void savedResultOpensResultPageWithTheStoredProfile() {
        // Age group 1 and isMale false; the W suffix on the size comes from the female profile,
        // where the male result in the result tests shows M.
        prefs().setResultDetails("7", "90", "91", "B", "240", "241", 1, "Bo", false, "0", "0");
        MainActivity activity = launch();
        assertTrue(page(activity) instanceof ResultFragment);
        assertEquals("Bo", Constants.name);
        assertFalse(Constants.isMale);
        assertEquals(1, Constants.ageGroup);
        assertEquals("US 7 W", ((TextView) activity.findViewById(R.id.textViewShoeSize)).getText().toString());
    }

    @Test
    public void privacyPolicyHidesDotsAndLoadsThePolicy() {
        // A local controller hides the inherited static one, so the pause and resume below act on
        // this activity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ((NavigationView) activity.findViewById(R.id.navView)).getMenu().performIdentifierAction(R.id.nav_privacy_policy, 0);
        assertTrue(page(activity) instanceof PrivacyPolicyFragment);
        assertEquals(View.GONE, activity.binding.layoutDots.getVisibility());
        assertEquals("https://www.shoemaker.example/privacy-policy.html",
                shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
        // onResume keeps the policy page.
        controller.pause().resume();
        assertTrue(page(activity) instanceof PrivacyPolicyFragment);
    }

    @Test
    public void rescanClearsTheResultAndRelaunchesAtPageZero() {
        saveResult();
        MainActivity activity = launch();
        ((NavigationView) activity.findViewById(R.id.navView)).getMenu().performIdentifierAction(R.id.nav_rescan, 0);
        // An empty shoe size is how a cleared result reads.
        assertEquals("", prefs().getShoeSize());
        Intent relaunch = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashScreen.class.getName(), relaunch.getComponent().getClassName());

        // A result saved again after the rescan would open the result page, yet the first launch
        // still starts at page zero.
        saveResult();
        assertTrue(page(launch()) instanceof FirstPageFragment);
        // Only the launch right after the rescan starts over.
        assertTrue(page(launch()) instanceof ResultFragment);
    }

    @Test
    public void backClosesAnOpenDrawerFirst() {
        MainActivity activity = launch();
        DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);
        // Opened without animation, so the drawer is open at once.
        drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        // No frame is drawn here, so the closing slide is stepped by hand.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // computeScroll applies the drawer's scroller position once the looper time has passed.
        drawer.computeScroll();
        idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // The drawer uses up the back press, so the activity does not finish.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void unwiredScreenZeroAndPopUpOpen() throws Exception {
        MainActivity activity = launch();
        // Hiding the dots first shows that ScreenZeroFragment itself makes them visible again.
        activity.binding.layoutDots.setVisibility(View.GONE);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, new ScreenZeroFragment()).commitNow();
        assertEquals(View.VISIBLE, activity.binding.layoutDots.getVisibility());

        DialogPopUp popUp = new DialogPopUp();
        popUp.show(activity.getSupportFragmentManager(), null);
        idle();
        // The pop-up's own layout is inflated once the looper idles.
        assertNotNull(popUp.getView().findViewById(R.id.buttonNext));
    }
}
