/*
 * Drives the real start: builds SplashScreen, waits for the MainActivity intent it starts and
 * checks that at least 500 ms have passed, then launches MainActivity from that intent and draws
 * its whole window into a PNG. Native graphics mode makes the drawing produce real pixels.
 */
package com.jalnefen.sizeright;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.jalnefen.sizeright.ui.activity.MainActivity;
import com.jalnefen.sizeright.ui.activity.SplashScreen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start: the splash screen opens MainActivity after 500 ms, and what MainActivity shows
 * is saved as target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest extends AppTest {

    @Test
    public void splashOpensMainActivityAfterHalfASecond() throws Exception {
        long start = System.currentTimeMillis();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertTrue(((ViewGroup) splash.findViewById(android.R.id.content)).getChildCount() > 0);

        // A one-element array lets the lambda store the intent it finds, since a lambda can only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertTrue(System.currentTimeMillis() - start >= 500);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        // The splash finishes itself after starting MainActivity.
        waitFor(splash::isFinishing);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        idle();
        View root = main.getWindow().getDecorView();
        // The decor view has its laid-out size after setup and idle; a zero width would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory of the test run.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("MainActivity's screen: " + png.getAbsolutePath());
    }
}
