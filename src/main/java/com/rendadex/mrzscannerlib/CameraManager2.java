/*
 * Drives one legacy android.hardware.Camera for scanning previews. open() acquires the camera,
 * configures it through CameraConfigManager and binds it to a surface. startPreview2 and
 * stopPreview2 toggle the preview, and requestPreviewFrame routes preview frames to a Handler
 * through the shared PreviewFrameDispatcher. The openCamera, previewing and configured fields
 * carry state between calls, so open() must come before the preview calls, which otherwise do
 * nothing. close() releases the camera but leaves configured set, so a later open() skips
 * initFromCameraParameters.
 */
package com.rendadex.mrzscannerlib;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.rendadex.mrzscannerlib.open.OpenCamera;
import com.rendadex.mrzscannerlib.open.OpenCameraInterface;

import java.io.IOException;
import java.util.List;

final class CameraManager2 {

    private static final String TAG = "e";

    private final CameraConfigManager configManager;
    private final PreviewFrameDispatcher previewCallback;
    private OpenCamera openCamera;
    private boolean previewing;
    /**
     * Set by the first open() and never cleared in this class, so the initial parameter read
     * happens once per manager.
     */
    private boolean configured;

    CameraManager2(Context context) {
        configManager = new CameraConfigManager(context);
        previewCallback = new PreviewFrameDispatcher(configManager);
    }

    /**
     * Drops the reference after release so the next open() acquires a new camera; with nothing
     * open this does nothing.
     */
    void close() {
        if (openCamera != null) {
            openCamera.getCamera().release();
            openCamera = null;
        }
    }

    /**
     * Converts a Surface.ROTATION_* constant to degrees; any other multiple of 90 is normalized,
     * e.g. -90 gives (-90 + 360) % 360 = 270, and values not divisible by 90 throw
     * IllegalArgumentException.
     */
    void setDisplayRotation(int rotation) {
        if (openCamera == null)
            return;
        Camera theCamera = openCamera.getCamera();
        if (theCamera != null) {
            int degrees = 0;
            switch (rotation) {
                case Surface.ROTATION_0:
                    degrees = 0;
                    break;
                case Surface.ROTATION_90:
                    degrees = 90;
                    break;
                case Surface.ROTATION_180:
                    degrees = 180;
                    break;
                case Surface.ROTATION_270:
                    degrees = 270;
                    break;
                default:
                    if (rotation % 90 == 0) {
                        degrees = (rotation + 360) % 360;
                    } else {
                        throw new IllegalArgumentException("Bad rotation: " + rotation);
                    }
            }
            // Subtracts the display rotation from the camera's orientation, adding 360 to keep it
            // non-negative, e.g. orientation 90 with display 270 gives (90 + 360 - 270) % 360 =
            // 180.
            int displayOrientation = (openCamera.getOrientation() + 360 - degrees) % 360;
            theCamera.setDisplayOrientation(displayOrientation);
        }
    }

    /**
     * Only arms the callback while previewing, otherwise the request is dropped.
     * setPreviewCallback keeps delivering every frame until stopPreview2 clears it.
     */
    void requestPreviewFrame(Handler handler, int message) {
        OpenCamera theOpenCamera = openCamera;
        if (theOpenCamera != null && previewing) {
            previewCallback.setHandler(handler, message);
            theOpenCamera.getCamera().setPreviewCallback(previewCallback);
        }
    }

    /**
     * Acquires a camera through OpenCameraInterface.open(-1) only when none is held, and throws
     * IOException if that returns null. A parameter set rejected by the driver is rolled back to
     * the saved flattened parameters, and a safe-mode pass (second argument true) is tried. A
     * second rejection is only logged.
     */
    void open(SurfaceHolder holder) throws IOException {
        OpenCamera theOpenCamera = openCamera;
        if (theOpenCamera == null) {
            theOpenCamera = OpenCameraInterface.open(-1);
            if (theOpenCamera == null) {
                throw new IOException("Camera.open() failed to return object from driver");
            }
            openCamera = theOpenCamera;
        }
        if (!configured) {
            configured = true;
            configManager.initFromCameraParameters(theOpenCamera);
        }
        Camera cameraObject = theOpenCamera.getCamera();
        Camera.Parameters parameters = cameraObject.getParameters();
        // Snapshot taken before any change so a rejected configuration can be restored.
        String parametersFlattened = parameters == null ? null : parameters.flatten();
        try {
            configManager.setDesiredCameraParameters(theOpenCamera, false);
        } catch (RuntimeException re) {
            Log.w(TAG, "Camera rejected parameters. Setting only minimal safe-mode parameters");
            Log.i(TAG, "Resetting to saved camera params: " + parametersFlattened);
            // Reset:
            if (parametersFlattened != null) {
                parameters = cameraObject.getParameters();
                parameters.unflatten(parametersFlattened);
                try {
                    cameraObject.setParameters(parameters);
                    configManager.setDesiredCameraParameters(theOpenCamera, true);
                } catch (RuntimeException re2) {
                    Log.w(TAG, "Camera rejected even safe-mode parameters! No configuration");
                }
            }
        }
        // The surface is bound after configuration whether or not configuration succeeded.
        cameraObject.setPreviewDisplay(holder);
    }

    /**
     * Changes the torch only when the requested state differs from what CameraConfigManager
     * reports; does nothing with no open camera.
     */
    void setTorch(boolean newSetting) {
        OpenCamera theOpenCamera = openCamera;
        if (theOpenCamera != null && newSetting != configManager.getTorchState(theOpenCamera.getCamera())) {
            configManager.setTorch(openCamera.getCamera(), newSetting);
        }
    }

    /**
     * Needs an open camera, FOCUS_MODE_AUTO support and one picture size above 4,500,000 pixels.
     * For example, 2592x1944 = 5,038,848 qualifies, but 2048x1536 = 3,145,728 does not.
     */
    boolean hasSuitableCamera() {
        if (openCamera != null && Camera.getNumberOfCameras() > 0) {
            boolean idFound = false;
            boolean pictureFound = false;
            Camera.Parameters parameters = openCamera.getCamera().getParameters();

            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO))
                idFound = true;

            List<Camera.Size> sizes = parameters.getSupportedPictureSizes();
            for (Camera.Size size : sizes) {
                if (size.width * size.height > 4500000) {
                    pictureFound = true;
                    break;
                }
            }

            return idFound && pictureFound;
        }

        return false;
    }

    /**
     * The previewing flag makes repeat calls harmless. After the preview starts, focus switches to
     * continuous-picture when the camera lists that mode.
     */
    void startPreview2() {
        OpenCamera theOpenCamera = openCamera;
        if (theOpenCamera != null && !previewing) {
            theOpenCamera.getCamera().startPreview();
            previewing = true;

            Camera.Parameters parameters = openCamera.getCamera().getParameters();
            if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                openCamera.getCamera().setParameters(parameters);
            }
        }
    }

    /**
     * Clears both the buffered and plain callbacks before stopping. It then detaches the
     * dispatcher's handler, so a late frame is only logged instead of being posted.
     */
    void stopPreview2() {
        OpenCamera theOpenCamera = openCamera;
        if (theOpenCamera != null && previewing) {
            theOpenCamera.getCamera().setPreviewCallbackWithBuffer(null);
            openCamera.getCamera().setPreviewCallback(null);
            openCamera.getCamera().stopPreview();
            previewCallback.setHandler(null, 0);
            previewing = false;
        }
    }
}
