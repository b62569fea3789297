/*
 * Drives the back camera through the Camera2 API and feeds its frames to an MRZCore scanner while
 * showing a preview on a TextureView. When the surface texture becomes available, openCamera calls
 * configureCamera to pick a camera, preview size and ImageReader, then opens the device; the state
 * callback builds a capture session that targets both the preview surface and the reader. Each
 * reader frame is converted to an OpenCV Mat and scanned on a new thread, gated by the static
 * MRZCore.scanStage and its worker reservations. cameraLock orders opening against closeCamera,
 * and previewStarted blocks a second open until closeCamera resets it.
 */
package com.rendadex.mrzscannerlib;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.RectF;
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
import android.os.Build;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.util.Arrays;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.opencv.android.OpenCVLoader;
import org.opencv.core.Mat;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
class Camera2Controller {

    private static final String logTag = "b";
    private CaptureRequest.Builder requestBuilder;
    private CameraDevice cameraDevice;
    private CameraCaptureSession captureSession;
    /**
     * Single permit taken in openCamera before the device is opened and returned by the state
     * callback, so closeCamera waits for a pending open before tearing anything down.
     */
    private Semaphore cameraLock = new Semaphore(1);
    private Size previewSize;
    private ImageButton flashButton;
    private CameraWarningListener warningListener;
    private int sensorOrientation;
    private MRZCore core;
    private TextureView textureView;
    private Context context;
    private boolean flashAvailable;
    private ImageReader imageReader;
    private String cameraId;
    /**
     * Set by openCamera and cleared by closeCamera; while true, further surface-available events
     * and calls to openCamera return without configuring or opening the camera again.
     */
    private boolean previewStarted = false;

    /**
     * Ties the TextureView lifecycle to the camera: availability opens the camera at the view
     * size, and a size change recomputes the preview transform.
     */
    final TextureView.SurfaceTextureListener surfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
            openCamera(width, height);
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
            // Returning true lets the TextureView release the SurfaceTexture itself; the camera is
            // not closed here.
            return true;
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            updateTransform(width, height);
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture texture) {
        }
    };

    /**
     * OpenCV is loaded before the core is built because every scanned frame is handled as a Mat;
     * the flash button is wired later, in configureCamera, and only when the chosen camera reports
     * a flash.
     */
    Camera2Controller(Context context, MRZScannerListener listener, TextureView textureView, ImageButton flashButton, CameraWarningListener warningListener, MRZOverlay mrzOverlay, ImageView debugView, ScannerType type) {
        OpenCVLoader.initDebug();

        this.context = context;
        this.core = new MRZCore(mrzOverlay, debugView, listener, context, type);

        this.textureView = textureView;
        this.flashButton = flashButton;
        this.warningListener = warningListener;
    }

    /**
     * Builds the matrix that maps the camera buffer onto the view for the current display
     * rotation. previewRect uses the preview height as its width and the width as its height. In
     * landscape the buffer is fitted to the view, scaled up by the larger of the two ratios so it
     * covers the view, and rotated by 90 * (rotation - 2): -90 degrees for ROTATION_90 (1) and 90
     * degrees for ROTATION_270 (3). ROTATION_180 gets a plain 180 degree turn, and ROTATION_0 the
     * identity matrix.
     */
    private void updateTransform(int viewWidth, int viewHeight) {
        // previewSize is set only in configureCamera, so earlier calls do nothing; openCamera
        // calls this again once the size is known.
        if (textureView == null || previewSize == null) {
            return;
        }
        Activity activity = (Activity) context;
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        Matrix matrix = new Matrix();
        RectF bufferRect = new RectF(0, 0, viewWidth, viewHeight);
        RectF previewRect = new RectF(0, 0, previewSize.getHeight(), previewSize.getWidth());
        float centerX = bufferRect.centerX();
        float centerY = bufferRect.centerY();
        if (Surface.ROTATION_90 == rotation || Surface.ROTATION_270 == rotation) {
            previewRect.offset(centerX - previewRect.centerX(), centerY - previewRect.centerY());
            matrix.setRectToRect(bufferRect, previewRect, Matrix.ScaleToFit.FILL);
            // Example: a 2000x1000 view with a 1920x1080 preview gives max(1000/1080, 2000/1920) =
            // max(0.926, 1.042) = 1.042.
            float scale = Math.max((float) viewHeight / previewSize.getHeight(), (float) viewWidth / previewSize.getWidth());
            matrix.postScale(scale, scale, centerX, centerY);
            matrix.postRotate(90 * (rotation - 2), centerX, centerY);
        } else if (Surface.ROTATION_180 == rotation) {
            matrix.postRotate(180, centerX, centerY);
        }
        textureView.setTransform(matrix);
    }

    /**
     * Visits every camera id and skips front-facing ones and those without a stream configuration
     * map. Each remaining camera overwrites imageReader, previewSize, sensorOrientation,
     * flashAvailable and cameraId, so the last such camera in the list is the one later opened.
     * The result is true when some visited camera has a YUV size above 4,500,000 pixels and some
     * visited camera lists more than one autofocus mode; the two flags may come from different
     * cameras. cameraId stays null when nothing qualifies, which openCamera checks. A
     * CameraAccessException is printed and the flags gathered so far decide the result.
     */
    private boolean configureCamera(int width, int height) {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        boolean afSupported = false;
        boolean hasSupportedResolution = false;
        try {
            for (String id : manager.getCameraIdList()) {
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
                Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);

                if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) {
                    continue;
                }

                StreamConfigurationMap map = characteristics
                        .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);

                if (map == null) {
                    continue;
                }
                Point portraitPoint = DisplayUtils.getDisplaySize(context);
                int smallerSize = Math.min(portraitPoint.x, portraitPoint.y);
                int biggerSize = Math.max(portraitPoint.x, portraitPoint.y);
                // Long side over short side, so a 1080x2340 display gives about 2.17 in either
                // orientation; chooseBestSize matches the YUV output sizes against this ratio.
                float screenAspectRatio = (float) biggerSize / smallerSize;
                Size[] sizes = map.getOutputSizes(ImageFormat.YUV_420_888);
                Point bestSize = DisplayUtils.chooseBestSize(DisplayUtils.sizesToList(sizes), screenAspectRatio);
                for (Size s : sizes) {
                    // Example: 2592x1944 is 5,038,848 pixels and sets the flag, while 1920x1080 at
                    // 2,073,600 does not.
                    if (s.getWidth() * s.getHeight() > 4500000) {
                        hasSupportedResolution = true;
                        break;
                    }
                }
                int[] availableAFModes = characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
                // A camera listing a single autofocus mode leaves afSupported false.
                if (availableAFModes != null && availableAFModes.length > 1) {
                    afSupported = true;
                }

                // Closes the reader made for a previous camera or a previous open before it is
                // replaced.
                if (imageReader != null) {
                    imageReader.close();
                }
                // Capacity is MRZCore.threadCount + 2 because each worker keeps its Image open
                // until it is converted to a Mat; the extra slots leave room for
                // acquireLatestImage to take new frames meanwhile.
                imageReader = ImageReader.newInstance(bestSize.x, bestSize.y, ImageFormat.YUV_420_888, MRZCore.threadCount + 2);
                imageReader.setOnImageAvailableListener(imageListener, null);

                sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);

                previewSize = new Size(bestSize.x, bestSize.y);
                Boolean available = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                flashAvailable = available == null ? false : available;
                cameraId = id;
                if (flashAvailable) {
                    flashButton.setVisibility(View.VISIBLE);
                    // The click flips core.detecting through setFlashEnabled; that field is the
                    // torch state read again by session setup and resumePreview.
                    flashButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setFlashEnabled(!core.detecting);
                        }
                    });
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        if (!afSupported || !hasSupportedResolution) {
            return false;
        }
        return true;
    }

    /**
     * onOpened returns the permit taken in openCamera. In onDisconnected and onError the permit is
     * returned only when the failing camera is not the stored cameraDevice, which covers a failure
     * before onOpened ran while the permit was still held.
     */
    private final CameraDevice.StateCallback cameraStateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(@NonNull CameraDevice camera) {
            cameraLock.release();
            cameraDevice = camera;
            // cameraDevice must be stored first, since createPreviewSession builds its request
            // from it.
            createPreviewSession();
        }

        @Override
        public void onDisconnected(@NonNull CameraDevice camera) {
            if (cameraDevice != camera) {
                cameraLock.release();
            }
            camera.close();
            cameraDevice = null;
        }

        @Override
        public void onError(@NonNull CameraDevice camera, int error) {
            if (cameraDevice != camera) {
                cameraLock.release();
            }
            camera.close();
            cameraDevice = null;
        }

    };

    /**
     * Returns early if the texture or the reader is missing. The texture buffer is sized to
     * previewSize, and one request builder targets both the preview surface and the reader, so
     * every repeating frame reaches both the screen and the scanner. The builder stays in
     * requestBuilder so setFlashEnabled and resumePreview can reissue the repeating request with a
     * different flash mode.
     */
    private void createPreviewSession() {
        try {
            SurfaceTexture texture = textureView.getSurfaceTexture();
            if (texture == null) {
                return;
            }
            if (imageReader == null) {
                return;
            }
            texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
            Surface surface = new Surface(texture);
            requestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            requestBuilder.addTarget(surface);
            requestBuilder.addTarget(imageReader.getSurface());
            cameraDevice.createCaptureSession(Arrays.asList(surface, imageReader.getSurface()), new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured(@NonNull CameraCaptureSession session) {
                            // The device may have been closed while the session was being
                            // configured; the request must not go to a closed camera.
                            if (cameraDevice == null) {
                                return;
                            }
                            captureSession = session;
                            try {
                                requestBuilder.set(
                                        CaptureRequest.CONTROL_AF_MODE,
                                        CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                                // Restores the torch, and the button icon with it, when it was on
                                // before the session was rebuilt.
                                if (flashAvailable && core.detecting) {
                                    requestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
                                    flashButton.setImageResource(R.drawable.amrz_ic_flash_on);
                                }
                                captureSession.setRepeatingRequest(requestBuilder.build(),
                                        null, null);
                                // Resetting scanStage to 0 lets imageListener dispatch frames
                                // again after closeCamera set it to 1.
                                MRZCore.scanStage = 0;
                            } catch (CameraAccessException e) {
                                e.printStackTrace();
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onConfigureFailed(@NonNull CameraCaptureSession session) {
                            Log.i(logTag, "onConfigureFailed");
                        }
                    }
                    , null
            );
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    private final ImageReader.OnImageAvailableListener imageListener =
            new ImageReader.OnImageAvailableListener() {
                @Override
                public void onImageAvailable(ImageReader reader) {
                    // acquireLatestImage drops older queued frames. A frame goes to a new thread
                    // only when scanStage is not 1 and MRZCore.reserveWorker grants a slot;
                    // otherwise it is closed at once so the reader does not fill up.
                    final Image image = reader.acquireLatestImage();
                    if (image != null && MRZCore.scanStage != 1 && MRZCore.reserveWorker()) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Mat frameMat = ImageUtils.imageToMat(image);
                                // Closing right after the copy frees the reader slot before the
                                // slower scan runs.
                                image.close();
                                // Uses the current display rotation and the sensor orientation
                                // stored by configureCamera, so the Mat matches the screen
                                // orientation.
                                frameMat = ImageUtils.rotateMat(frameMat, DisplayUtils.getDisplayRotation(context), sensorOrientation);
                                core.scanFrame(frameMat);
                                frameMat.release();
                                // Returns the slot taken by reserveWorker so a later frame can be
                                // dispatched.
                                MRZCore.releaseWorker();
                            }
                        }).start();
                    } else if (image != null) {
                        image.close();
                    }
                }
            };

    /**
     * Stops frame dispatch first through scanStage, then waits on cameraLock for any pending open
     * before closing session, device and reader in that order. Resetting previewStarted lets the
     * next surface-available event reopen the camera.
     */
    void closeCamera() {
        previewStarted = false;
        MRZCore.scanStage = 1;
        try {
            cameraLock.acquire();
            if (null != captureSession) {
                captureSession.close();
                captureSession = null;
            }
            if (null != cameraDevice) {
                cameraDevice.close();
                cameraDevice = null;
            }
            if (null != imageReader) {
                imageReader.close();
                imageReader = null;
            }
        } catch (InterruptedException e) {
            throw new RuntimeException("Interrupted while trying to lock camera closing.", e);
        } finally {
            cameraLock.release();
        }
    }

    /**
     * Returns at once if previewStarted is already set. When no camera qualified, cameraId is null
     * and nothing opens. The lock is waited for up to 2500 ms, and the open is skipped if it is
     * not granted. On CameraAccessException the permit is returned here, because no state callback
     * will run. The incompatibility warning is raised after the open attempt, and only in fast
     * mode.
     */
    @SuppressLint("MissingPermission")
    void openCamera(int width, int height) {
        if (previewStarted) return;
        previewStarted = true;
        boolean hasSuitableCamera = configureCamera(width, height);
        if (cameraId == null) {
            return;
        }
        updateTransform(width, height);
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            if (!cameraLock.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
                return;
            }
            manager.openCamera(cameraId, cameraStateCallback, null);
        } catch (CameraAccessException e) {
            cameraLock.release();
            e.printStackTrace();
        } catch (InterruptedException e) {
            throw new RuntimeException("Interrupted while trying to lock camera opening.", e);
        }

        if (!hasSuitableCamera && MRZCore.fastMode) {
            warningListener.warnIncompatibleCamera();
        }

    }

    void setScannerType(ScannerType type) {
        if (core != null) {
            core.setScannerType(type);
        }
    }

    /**
     * core.detecting is stored even with no flash or no session yet, so createPreviewSession can
     * apply it once a session exists. With a session, the flash mode is written into the shared
     * requestBuilder and the repeating request is reissued.
     */
    void setFlashEnabled(Boolean enabled) {
        core.detecting = enabled;
        if (!flashAvailable || captureSession == null) {
            return;
        }
        try {
            if (enabled) {
                requestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
                flashButton.setImageResource(R.drawable.amrz_ic_flash_on);
            } else {
                requestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
                flashButton.setImageResource(R.drawable.amrz_ic_ico_flash_off);
            }
            captureSession.setRepeatingRequest(requestBuilder.build(), null, null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Halts the repeating request but keeps session, device and reader open, so resumePreview can
     * restart with the same requestBuilder.
     */
    void stopPreview() {
        try {
            if (captureSession != null) {
                captureSession.stopRepeating();
            }
        } catch (CameraAccessException | IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reissues the repeating request from requestBuilder; the torch is set when core.detecting is
     * true, and otherwise the flash mode already stored in the builder stays as it is. scanStage
     * is not touched here.
     */
    void resumePreview() {
        if (captureSession != null) {
            try {
                if (core.detecting) {
                    requestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
                }
                captureSession.setRepeatingRequest(requestBuilder.build(),
                        null, null);
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called by both controllers when their camera check fails while MRZCore.fastMode is on.
     */
    interface CameraWarningListener {
        void warnIncompatibleCamera();
    }
}
