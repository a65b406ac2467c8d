/*
 * Checks the instruction video's download at launch against the local service. A large enough file
 * in the service's videos folder is fetched into the app's files, a file already there is left as
 * it is, and a failed download clears videoDownloading without leaving a file or an alert. Test
 * files are made at a given length without writing any content.
 */
package com.jalnefen.sizeright;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jalnefen.sizeright.ui.activity.MainActivity;
import com.jalnefen.sizeright.utils.Constants;
import com.jalnefen.sizeright.utils.Utility;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.RandomAccessFile;

/** The instruction video's download at launch. */
public class DownloadTest extends AppTest {

    /** The app counts the video only when it is over 15,000,000 bytes. */
    private static File video(File dir, long length) throws Exception {
        File video = new File(dir, Constants.VIDEO_FOUR_MUTED_NEW);
        try (RandomAccessFile file = new RandomAccessFile(video, "rw")) {
            // setLength gives the file that size without writing its bytes, enough to pass or miss
            // the length threshold.
            file.setLength(length);
        }
        return video;
    }

    @Test
    public void missingVideoIsDownloadedAtLaunch() throws Exception {
        video(videos, 15_000_001);
        MainActivity activity = launch();
        waitFor(() -> !activity.videoDownloading);
        assertTrue(Utility.checkVideoAvailable(activity));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void downloadEndingAfterTheWaitingActivityIsGoneOpensNothing() throws Exception {
        video(videos, 15_000_001);
        MainActivity activity = launch();
        // With the loader marked as shown, the end of the download would have a waiting page to
        // open, but the activity is destroyed first; the test passes if that ending crashes
        // nothing and the file is still saved.
        activity.loaderVisible = true;
        controller.pause().stop().destroy();
        waitFor(() -> !activity.videoDownloading);
        assertTrue(Utility.checkVideoAvailable(activity));
    }

    @Test
    public void presentVideoIsNotFetchedAgain() throws Exception {
        File present = video(RuntimeEnvironment.getApplication().getFilesDir(), 15_000_001);
        // The served copy is one byte longer, so an unchanged length afterwards shows nothing was
        // fetched.
        video(videos, 15_000_002);
        assertFalse(launch().videoDownloading);
        Thread.sleep(500);
        idle();
        assertEquals(15_000_001, present.length());
    }

    @Test
    public void failedDownloadResetsTheStateWithoutAnErrorDialog() throws Exception {
        // The videos folder is empty here, so the download cannot succeed.
        MainActivity activity = launch();
        waitFor(() -> !activity.videoDownloading);
        assertFalse(new File(activity.getFilesDir(), Constants.VIDEO_FOUR_MUTED_NEW).exists());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
