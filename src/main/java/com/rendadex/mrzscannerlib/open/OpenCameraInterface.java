package com.rendadex.mrzscannerlib.open;

import android.hardware.Camera;

/**
 * Opens a camera through the Camera1 API.
 */
public final class OpenCameraInterface {

    private OpenCameraInterface() {
    }

    /**
     * Opens the camera with the given index, or with -1 the first back-facing one (else camera 0).
     * Returns null when the device has no such camera.
     */
    public static OpenCamera open(int cameraId) {
        int count = Camera.getNumberOfCameras();
        int index = cameraId;
        Camera.CameraInfo info = new Camera.CameraInfo();
        if (index < 0) {
            index = 0;
            for (int i = 0; i < count; i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    index = i;
                    break;
                }
            }
        }
        if (index >= count) {
            return null;
        }
        Camera.getCameraInfo(index, info);
        Camera camera = Camera.open(index);
        return camera == null ? null : new OpenCamera(camera, info.orientation);
    }
}
