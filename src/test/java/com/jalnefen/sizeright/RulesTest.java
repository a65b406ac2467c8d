/*
 * Checks the app's helper rules directly, without the local service: how the capture size is
 * chosen, the video's size threshold, decoding a missing photo, and the age group labels.
 */
package com.jalnefen.sizeright;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.util.Size;

import com.jalnefen.sizeright.utils.AgeGroup;
import com.jalnefen.sizeright.utils.Constants;
import com.jalnefen.sizeright.utils.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.RandomAccessFile;

/** The rules the scan, the download and the mail rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void captureSizeIsTheNearestHeightAmongTheFirstEntriesEarlierOnATie() {
        // The heights are 1080, 3000, 4680 and 3840, at distances of 2760, 840, 840 and 0 from
        // 3840.
        Size[] sizes = {new Size(1920, 1080), new Size(4000, 3000), new Size(5000, 4680), new Size(7680, 3840)};
        // 3000 and 4680 are both 840 from 3840; the fourth entry, an exact match, counts only in 4.
        assertEquals(sizes[1], Utility.closestVal(sizes, 3, 3840));
        assertEquals(sizes[3], Utility.closestVal(sizes, 4, 3840));
    }

    @Test
    public void videoOfExactlyFifteenMillionBytesDoesNotCount() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        try (RandomAccessFile file = new RandomAccessFile(new File(context.getFilesDir(), Constants.VIDEO_FOUR_MUTED_NEW), "rw")) {
            file.setLength(15_000_000);
        }
        // The threshold is strict: one byte more, as in the download tests, counts.
        assertFalse(Utility.checkVideoAvailable(context));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void missingPhotoDecodesToNothing() {
        Context context = RuntimeEnvironment.getApplication();
        // Decoding a path with no file gives null rather than throwing.
        assertNull(Utility.decodeSampledBitmapFromFile(context, new File(context.getFilesDir(), "feet.jpg").getPath()));
    }

    @Test
    public void ageGroupLabelsFollowTheStoredIds() {
        assertEquals("Below 12", AgeGroup.getNameByCode(1));
        assertEquals("12 or Above", AgeGroup.getNameByCode(2));
        // 0, the spinner's placeholder position and the value reset before each test, has no label
        // and gives an empty string.
        assertEquals("", AgeGroup.getNameByCode(0));
    }
}
