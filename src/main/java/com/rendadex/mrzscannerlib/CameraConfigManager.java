/*
 * initFromCameraParameters must run once before setDesiredCameraParameters: it stores the chosen
 * preview size in cameraResolution, and the second call applies that size along with auto focus.
 * The torch methods stand apart and read or write the flash mode of a raw Camera directly.
 */
package com.rendadex.mrzscannerlib;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;

import com.rendadex.mrzscannerlib.open.OpenCamera;

import java.util.List;

/**
 * Picks the preview size for the screen's aspect ratio and applies it, with focus and torch, to
 * the Camera1 parameters.
 */
final class CameraConfigManager {

    private final Context context;
    /**
     * Null until initFromCameraParameters runs, and also null when the camera lists no preview
     * sizes.
     */
    private Point cameraResolution;

    CameraConfigManager(Context context) {
        this.context = context;
    }

    /** Chooses the preview size once, from the sizes the camera supports. */
    void initFromCameraParameters(OpenCamera camera) {
        Camera.Parameters parameters = camera.getCamera().getParameters();
        Point display = DisplayUtils.getDisplaySize(context);
        // Long side over short side, so portrait and landscape give the same ratio; for example,
        // 1080x2340 gives about 2.17. Math.max(1, ...) avoids dividing by zero for a zero-size
        // display.
        float aspect = (float) Math.max(display.x, display.y) / Math.max(1, Math.min(display.x, display.y));
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        cameraResolution = sizes == null || sizes.isEmpty() ? null
                : DisplayUtils.chooseBestSize(DisplayUtils.cameraSizesToList(sizes), aspect);
    }

    /** Applies the preview size and, unless in safe mode, auto focus. */
    void setDesiredCameraParameters(OpenCamera camera, boolean safeMode) {
        Camera theCamera = camera.getCamera();
        Camera.Parameters parameters = theCamera.getParameters();
        // Null leaves the camera's current preview size in place.
        if (cameraResolution != null) {
            parameters.setPreviewSize(cameraResolution.x, cameraResolution.y);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (!safeMode && focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        // Changes made to the Parameters object take effect only once they are written back here.
        theCamera.setParameters(parameters);
    }

    Point getCameraResolution() {
        return cameraResolution;
    }

    boolean getTorchState(Camera camera) {
        // A null camera reads as off; FLASH_MODE_ON counts as lit, just as torch does.
        String mode = camera == null ? null : camera.getParameters().getFlashMode();
        return Camera.Parameters.FLASH_MODE_TORCH.equals(mode) || Camera.Parameters.FLASH_MODE_ON.equals(mode);
    }

    void setTorch(Camera camera, boolean on) {
        Camera.Parameters parameters = camera.getParameters();
        String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        List<String> modes = parameters.getSupportedFlashModes();
        // When the mode is not supported, for example on a device without flash, nothing is
        // written and the call has no effect.
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }
}
