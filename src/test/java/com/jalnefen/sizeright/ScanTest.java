/*
 * Drives the scan page under Robolectric from a fake back camera to the stored result.
 * addBackCamera adds the camera before each test, openScanPage plays video four and hands the
 * fragment its preview surface, and takePhoto ends the video and posts one frame through the
 * fragment's ImageReader. The static jpeg field is shared between the test and ShadowJpegImage:
 * takePhoto must set it before the frame is posted, because the app reads the bytes through
 * getPlanes. The measurements come back from the service behind server, so the tests wait for the
 * result page instead of idling once.
 */
package com.jalnefen.sizeright;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.Image;
import android.media.ImageReader;
import android.util.Size;
import android.view.Surface;
import android.widget.TextView;
import android.widget.VideoView;

import com.jalnefen.sizeright.ui.AutoFitTextureView;
import com.jalnefen.sizeright.ui.activity.MainActivity;
import com.jalnefen.sizeright.ui.fragment.Camera2Fragment;
import com.jalnefen.sizeright.ui.fragment.ResultFragment;
import com.jalnefen.sizeright.utils.Constants;
import com.jalnefen.sizeright.utils.Utility;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.util.ReflectionHelpers;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;

/**
 * The scan, page 4. The test plays the device: a back camera, the preview's surface, the video's
 * end and the JPEG frame the camera delivers.
 */
@Config(shadows = ScanTest.ShadowJpegImage.class)
public class ScanTest extends AppTest {

    /**
     * Static because Robolectric creates the shadow, so this is the only way the test can reach
     * it; each takePhoto overwrites it before the next frame.
     */
    static byte[] jpeg;

    /** Gives the camera's image one plane holding the JPEG. */
    @Implements(className = "android.media.ImageReader$SurfaceImage", isInAndroidSdk = false)
    public static class ShadowJpegImage extends ShadowImageReader.ShadowSurfaceImage {
        /**
         * Only the buffer carries data for a JPEG frame, so both strides give a fixed 0.
         */
        @Implementation
        protected Image.Plane[] getPlanes() {
            return new Image.Plane[]{new Image.Plane() {
                @Override
                public int getRowStride() {
                    return 0;
                }

                @Override
                public int getPixelStride() {
                    return 0;
                }

                @Override
                public ByteBuffer getBuffer() {
                    // A new wrapper on each call starts at position 0, so every read of the plane
                    // gets the whole photo; while jpeg is still null, wrap throws.
                    return ByteBuffer.wrap(jpeg);
                }
            }};
        }
    }

    /** A light floor with two dark feet in an 800 pixel high photo, the right one a bit smaller. */
    private static byte[] photo(int footWidth, int footHeight) throws Exception {
        // Worked through the service's rule, at 400 mm per 800 pixels, or 0.5 mm a pixel:
        // photo(180, 520) gives a left foot of 90 by 260 mm and a right foot of 85 by 250 mm.
        BufferedImage image = new BufferedImage(600, 800, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 600, 800);
        g.setColor(Color.BLACK);
        // The left foot spans columns 20 to 19 + footWidth and the right foot starts at 320, so
        // each stays in its own half of the 600-pixel width as long as footWidth is under 280.
        g.fillRect(20, 100, footWidth, footHeight);
        g.fillRect(320, 100, footWidth - 10, footHeight - 20);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    @Before
    public void addBackCamera() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(camera).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        // The two JPEG sizes give the app a choice; the assertion in takePhoto shows that it takes
        // the larger one, 4032 x 3024.
        shadowOf(camera).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(0x21 /* JPEG blob */, new Size(4032, 3024))
                .addOutputSize(0x21, new Size(1920, 1080))
                .addOutputSize(ImageFormat.PRIVATE, new Size(1920, 1080)).build());
        // Runs before each test, together with the camera permission granted above, so the
        // fragment finds an openable camera "0".
        shadowOf((CameraManager) context.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", camera);
    }

    private MainActivity openScanPage() {
        // These are static fields, so the values stay in place for the second launch within the
        // same test.
        Constants.name = "Ann";
        Constants.ageGroup = 2;
        MainActivity activity = launch();
        activity.playVideo(4);
        assertTrue(page(activity) instanceof Camera2Fragment);
        assertEquals(Utility.getFilePath(activity, Constants.VIDEO_FOUR_MUTED_NEW),
                shadowOf((VideoView) activity.findViewById(R.id.videoView2)).getVideoPath());
        AutoFitTextureView texture = activity.findViewById(R.id.texture);
        SurfaceTexture surface = new SurfaceTexture(0);
        texture.setSurfaceTexture(surface);
        // Calling the listener by hand stands in for the view getting its surface; this is where
        // the fragment starts its camera, and idle() then runs the posted camera callbacks.
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, 1080, 1920);
        idle();
        return activity;
    }

    /** The video ends, and the camera delivers the photo. */
    private static void takePhoto(MainActivity activity, byte[] photo) {
        jpeg = photo;
        // The listener gets null in place of a MediaPlayer, so this works only while the
        // fragment's completion code does not use its argument.
        shadowOf((VideoView) activity.findViewById(R.id.videoView2)).getOnCompletionListener().onCompletion(null);
        idle();
        // Read by reflection, so renaming the fragment's imageReader field breaks this line at run
        // time.
        ImageReader reader = ReflectionHelpers.getField(page(activity), "imageReader");
        assertEquals(3024, reader.getHeight());
        Surface surface = reader.getSurface();
        // Posting an empty canvas gives the reader one frame; the image the app takes from it gets
        // its bytes from ShadowJpegImage.
        surface.unlockCanvasAndPost(surface.lockCanvas(null));
        idle();
    }

    @Test
    public void photoIsMeasuredStoredAndShownOnTheResultPage() throws Exception {
        MainActivity activity = openScanPage();
        takePhoto(activity, photo(180, 520));
        // The measuring answer arrives from an OkHttp thread, so one idle() is not enough to reach
        // the result page.
        waitFor(() -> page(activity) instanceof ResultFragment);
        // 520 of 800 pixels at 400 mm: 260 mm, so US 3 x 10.24 - 22 = 8.5, and 90 / 260 gives "B";
        // the right foot is 250 mm by 85 mm.
        assertEquals("8.5", prefs().getShoeSize());
        assertEquals("US 8.5 M", ((TextView) activity.findViewById(R.id.textViewShoeSize)).getText().toString());
        assertEquals("B", ((TextView) activity.findViewById(R.id.textViewShoeWidth)).getText().toString());
        click(activity, R.id.measurement);
        assertEquals("Left foot   : 26.00 cm", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.textViewLeftLength)).getText().toString());
        assertEquals("Right foot : 8.50 cm", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.textViewRightWidth)).getText().toString());

        MainActivity again = openScanPage();
        // The camera closes in the background and opens again on return.
        controller.pause().stop().start().resume();
        idle();
        // With photo(230, 560) the left foot is 115 by 280 mm and the right is 110 by 270 mm. 280
        // / 25.4 = 11.02 inches, so 3 x 11.02 - 22 = 11.07, which rounds to 11. The wider left
        // foot gives 115 / 280 = 0.41, which is "EE".
        takePhoto(again, photo(230, 560));
        waitFor(() -> page(again) instanceof ResultFragment);
        assertEquals("11", prefs().getShoeSize());
        assertEquals("EE", prefs().getWidthCode());
    }

    @Test
    public void refusedOrUnreachableMeasuringShowsTheErrorAndStoresNothing() throws Exception {
        MainActivity activity = openScanPage();
        // A photo with no feet is refused.
        takePhoto(activity, photo(0, 0));
        // fillRect with a width and height of 0, or of -10 and -20, draws nothing, so both halves
        // stay white and the service finds no foot.
        assertErrorDialog(activity);
        assertEquals("", prefs().getShoeSize());
        assertTrue(page(activity) instanceof Camera2Fragment);

        // This forgets the dialog shown above, so the next assertErrorDialog has to see a new one.
        org.robolectric.shadows.ShadowAlertDialog.reset();
        // A delay of 0 stops the service at once, so the next measuring request fails to connect
        // instead of getting an answer.
        server.stop(0);
        takePhoto(activity, photo(180, 520));
        assertErrorDialog(activity);
        assertEquals("", prefs().getShoeSize());
    }
}
