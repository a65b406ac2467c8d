/*
 * Drives the scan page through a fixed chain of callbacks. The camera opens from onResume when the
 * preview surface already exists, or else from onSurfaceTextureAvailable, and its StateCallback
 * starts a preview session that also declares the JPEG reader's surface. When the instruction
 * video ends, takePicture fires one still into that reader. onImageAvailable writes the still to a
 * file and starts the upload, and the ApiCallBack methods store the answer. All camera callbacks
 * share one main-thread handler, the camera fields are shared between these steps, and onPause
 * closes them.
 */
package com.jalnefen.sizeright.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.jalnefen.sizeright.databinding.FragmentProgressVideoBinding;
import com.jalnefen.sizeright.interfaces.ApiCallBack;
import com.jalnefen.sizeright.networking.api.SizeApi;
import com.jalnefen.sizeright.networking.model.SizeApiResponse;
import com.jalnefen.sizeright.ui.activity.MainActivity;
import com.jalnefen.sizeright.utils.Constants;
import com.jalnefen.sizeright.utils.MessageDialog;
import com.jalnefen.sizeright.utils.ProgressDialogCommon;
import com.jalnefen.sizeright.utils.SharedPref;
import com.jalnefen.sizeright.utils.Utility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Page 4, the scan: plays the downloaded instruction video over the back camera's preview, takes
 * one JPEG still when the video completes, and sends it with the profile to the measuring service.
 * The answer is stored and the result page opens.
 */
public class Camera2Fragment extends Fragment implements TextureView.SurfaceTextureListener,
        ImageReader.OnImageAvailableListener, ApiCallBack {

    /**
     * Set in onCreateView and cleared in onDestroyView; stateCallback's onOpened tests it to see
     * whether the page's views still exist.
     */
    private FragmentProgressVideoBinding binding;
    /**
     * Cast once from getActivity, so the fragment must be hosted by MainActivity.
     */
    private MainActivity mainActivity;

    // Camera callbacks are few and short, so they run on the main thread.
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set while the camera opens and runs; closeCamera releases and nulls this, the session, the
     * reader and the preview surface.
     */
    private CameraDevice cameraDevice;
    private CameraCaptureSession captureSession;
    private ImageReader imageReader;
    /**
     * Chosen in openCamera and read in startPreview for the preview buffer size.
     */
    private Size previewSize;
    private Surface previewSurface;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentProgressVideoBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        mainActivity = (MainActivity) getActivity();

        binding.videoView2.setVideoPath(Utility.getFilePath(mainActivity, Constants.VIDEO_FOUR_MUTED_NEW));
        // The end of the video is the shutter: the still is asked for only when playback
        // completes.
        binding.videoView2.setOnCompletionListener(mp -> takePicture());
        // onSurfaceTextureAvailable then fires once the texture is ready, which is the first point
        // at which the camera can be opened.
        binding.texture.setSurfaceTextureListener(this);

        return root;
    }

    /**
     * Plays the video when the page shows and on each return, from the background or the
     * permission dialog, when the camera also opens again once the preview's surface is there.
     */
    @Override
    public void onResume() {
        super.onResume();
        binding.videoView2.start();
        if (binding.texture.isAvailable())
            openCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the camera on every pause, including the permission dialog, so onResume must
        // open it again.
        closeCamera();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the view tree is not held after the views are gone; onOpened relies on this
        // null.
        binding = null;
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
        // The surface's size is not used; openCamera picks sizes from the camera's own lists.
        openCamera();
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
    }

    /**
     * Opens the back camera with a JPEG reader at the size closest to Constants.reqHeight.
     */
    private void openCamera() {
        if (ContextCompat.checkSelfPermission(mainActivity, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // The permission dialog pauses this page, whose onResume opens the camera again.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
            return;
        }
        CameraManager manager = (CameraManager) mainActivity.getSystemService(Context.CAMERA_SERVICE);
        try {
            // The first back-facing camera is used; if there is none, the loop ends without
            // opening anything and without an error.
            for (String cameraId : manager.getCameraIdList()) {
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);
                if (characteristics.get(CameraCharacteristics.LENS_FACING) != CameraCharacteristics.LENS_FACING_BACK) {
                    continue;
                }
                StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                Size[] sizes = map.getOutputSizes(ImageFormat.JPEG);
                // The JPEG and preview sizes are chosen separately, each from the sizes the camera
                // offers for that output.
                Size captureSize = Utility.closestVal(sizes, sizes.length, Constants.reqHeight);
                sizes = map.getOutputSizes(SurfaceTexture.class);
                previewSize = Utility.closestVal(sizes, sizes.length, Constants.reqHeight);

                // A maximum of one image is enough because each image is closed in
                // onImageAvailable before another can be needed.
                imageReader = ImageReader.newInstance(captureSize.getWidth(), captureSize.getHeight(), ImageFormat.JPEG, 1);
                imageReader.setOnImageAvailableListener(this, handler);
                // The sensor is landscape and the page portrait.
                binding.texture.setAspectRatio(previewSize.getHeight(), previewSize.getWidth());
                // Opening is asynchronous: the camera arrives in stateCallback, and openCamera
                // returns before it is usable.
                manager.openCamera(cameraId, stateCallback, handler);
                return;
            }
        } catch (CameraAccessException e) {
            MessageDialog.showError(mainActivity);
        }
    }

    private final CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(@NonNull CameraDevice camera) {
            // Stored before the check so that closeCamera can close it when the page is gone.
            cameraDevice = camera;
            // The page may have gone while the camera opened.
            if (binding == null) {
                closeCamera();
            } else {
                startPreview();
            }
        }

        @Override
        public void onDisconnected(@NonNull CameraDevice camera) {
            // Closed and forgotten on disconnect or error; no preview is started and no message is
            // shown.
            camera.close();
            cameraDevice = null;
        }

        @Override
        public void onError(@NonNull CameraDevice camera, int error) {
            camera.close();
            cameraDevice = null;
        }
    };

    private void startPreview() {
        try {
            SurfaceTexture texture = binding.texture.getSurfaceTexture();
            // Makes the texture's buffers match the preview size chosen in openCamera, so the
            // frames fit the aspect ratio set on the view.
            texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
            previewSurface = new Surface(texture);
            CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            // The repeating request targets only the preview, so the reader gets no frames until
            // takePicture asks for one.
            builder.addTarget(previewSurface);

            // Every surface a request may target must be declared when the session is created,
            // which is why the reader's surface is listed although only takePicture uses it.
            cameraDevice.createCaptureSession(Arrays.asList(previewSurface, imageReader.getSurface()),
                    new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured(@NonNull CameraCaptureSession session) {
                            captureSession = session;
                            try {
                                // Runs until the session closes, keeping the preview live; no
                                // capture callback is needed.
                                session.setRepeatingRequest(builder.build(), null, handler);
                            } catch (CameraAccessException e) {
                                MessageDialog.showError(mainActivity);
                            }
                        }

                        @Override
                        public void onConfigureFailed(@NonNull CameraCaptureSession session) {
                            MessageDialog.showError(mainActivity);
                        }
                    }, handler);
        } catch (CameraAccessException e) {
            MessageDialog.showError(mainActivity);
        }
    }

    /**
     * Asks for one still; it arrives in onImageAvailable.
     */
    private void takePicture() {
        // The video can end before the session is configured, or after onPause has closed it;
        // either way no still can be taken.
        if (captureSession == null) {
            MessageDialog.showError(mainActivity);
            return;
        }
        try {
            // A one-off capture on the running session; the preview keeps running alongside it.
            CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            builder.addTarget(imageReader.getSurface());
            captureSession.capture(builder.build(), null, handler);
        } catch (CameraAccessException e) {
            MessageDialog.showError(mainActivity);
        }
    }

    /**
     * Saves the still in the app's files folder and sends it to be measured.
     */
    @Override
    public void onImageAvailable(ImageReader reader) {
        // The same file is used each time, so a new scan overwrites the last photo.
        File photo = new File(mainActivity.getFilesDir(), "feet.jpg");
        // try-with-resources closes the image, freeing the reader's single slot, and closes the
        // stream, whether or not the write succeeds.
        try (Image image = reader.acquireLatestImage(); FileOutputStream out = new FileOutputStream(photo)) {
            // A JPEG image has one plane whose buffer holds the whole compressed file, so its
            // bytes are written as they are.
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            out.write(bytes);
        } catch (IOException e) {
            MessageDialog.showError(mainActivity);
            return;
        }

        ProgressDialogCommon.showLoader(mainActivity);
        // The profile comes from Constants, not from SharedPref; the reply comes back to onSuccess
        // or onFailure here.
        new SizeApi(this).measureApi(photo, Constants.name, Constants.isMale, Constants.ageGroup);
    }

    /**
     * Closes the session before the device, and both before the reader and preview surfaces they
     * write to are released; each null check lets this run at any stage, including before the
     * camera ever opened.
     */
    private void closeCamera() {
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
        if (previewSurface != null) {
            previewSurface.release();
            previewSurface = null;
        }
    }

    @Override
    public void onSuccess(SizeApiResponse result, int code) {
        // Only HTTP 200 counts; any other code is shown as an error and nothing is stored.
        if (code != HttpURLConnection.HTTP_OK) {
            MessageDialog.showError(mainActivity);
            return;
        }
        ProgressDialogCommon.hideLoader();
        // Saves the service's figures together with the profile and the Constants xAxis and yAxis
        // values as text; mailApi later reads the size, width and length figures from here.
        SharedPref.getInstance(mainActivity).setResultDetails(result.getShoeSize(), result.getLfWidth(),
                result.getRfWidth(), result.getWidthCode(), result.getRfLength(), result.getLfLength(),
                Constants.ageGroup, Constants.name, Constants.isMale,
                String.valueOf(Constants.xAxis), String.valueOf(Constants.yAxis));
        // 5 is the page number handed to the activity.
        mainActivity.playVideo(5);
    }

    @Override
    public void onFailure(String errorMessage) {
        // Reached when the request itself fails; the error message is not shown to the user.
        MessageDialog.showError(mainActivity);
    }
}
