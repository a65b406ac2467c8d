/*
 * Shared base for the app's Robolectric tests. Before each test it starts a local HTTP service
 * over a fresh temporary videos folder and mailbox file, points Constants.BASE_URL at it, and
 * resets the static profile fields and the SharedPref singleton, so no test sees another's state;
 * after each test the service is stopped. The helpers drive MainActivity on the main looper:
 * launch builds and resumes it, page and click idle the looper before the shown fragment is read,
 * and waitFor polls for results that arrive from other threads.
 */
package com.jalnefen.sizeright;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.jalnefen.sizeright.ui.activity.MainActivity;
import com.jalnefen.sizeright.utils.Constants;
import com.jalnefen.sizeright.utils.SharedPref;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import standin.StandInService;

/** Starts the stand-in service for each test and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    protected HttpServer server;
    protected File videos;
    protected File mailbox;
    /**
     * Static so the static launch can record it; tests use it afterwards to drive the lifecycle of
     * the last launched activity.
     */
    protected static ActivityController<MainActivity> controller;

    @Before
    public void startService() throws Exception {
        videos = folder.newFolder("videos");
        mailbox = new File(folder.getRoot(), "mailbox.txt");
        // Port 0 lets the system pick a free port, which the next line reads back into the base
        // URL.
        server = StandInService.start(0, videos, mailbox);
        Constants.BASE_URL = "http://localhost:" + server.getAddress().getPort() + "/";
        Constants.name = null;
        Constants.email = null;
        Constants.isMale = true;
        Constants.ageGroup = 0;
        // The singleton would keep the preferences of an earlier test's application.
        ReflectionHelpers.setStaticField(SharedPref.class, "sharePref", null);
    }

    @After
    public void stopService() {
        server.stop(0);
    }

    /** What the stand-in has mailed so far. */
    protected String mail() {
        try {
            return new String(Files.readAllBytes(mailbox.toPath()));
        } catch (IOException e) {
            // The mailbox file exists only once something was mailed, so a missing file reads as
            // nothing mailed.
            return "";
        }
    }

    protected static SharedPref prefs() {
        return SharedPref.getInstance(RuntimeEnvironment.getApplication());
    }

    protected static void saveResult() {
        // These values appear in the tests as size US 9.5, width D, left foot 265 mm long and 98
        // mm wide, right foot 262 and 97, age group 2, name Ann, male.
        prefs().setResultDetails("9.5", "98", "97", "D", "262", "265", 2, "Ann", true, "0", "0");
    }

    protected static MainActivity launch() {
        // setup runs the activity through create, start and resume; the idle then lets posted work
        // such as fragment transactions finish.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        idle();
        return activity;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Fragment page(MainActivity activity) {
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    protected static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected static int background(View view) {
        // Gives the drawable resource the view's current background was created from, which is how
        // tests check for an error background.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /** Runs the main looper until the condition holds, as answers come from other threads. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        boolean met = condition.getAsBoolean();
        // At most 200 rounds of 25 ms, about five seconds, before the assertion fails.
        for (int i = 0; i < 200 && !met; i++) {
            idle();
            Thread.sleep(25);
            met = condition.getAsBoolean();
        }
        assertTrue(met);
    }

    protected static void assertErrorDialog(MainActivity activity) throws InterruptedException {
        // A ProgressDialog is itself an AlertDialog, so it is passed over until a plain alert
        // appears.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.alert_connection_failure),
                shadowOf(dialog).getMessage().toString());
    }
}
