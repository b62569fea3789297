package com.rendadex.mrzscannerlib.open;

import android.hardware.Camera;

/**
 * A camera opened by OpenCameraInterface, with the sensor orientation it reported.
 */
public final class OpenCamera {
    private final Camera camera;
    private final int orientation;

    OpenCamera(Camera camera, int orientation) {
        this.camera = camera;
        this.orientation = orientation;
    }

    public Camera getCamera() {
        return camera;
    }

    public int getOrientation() {
        return orientation;
    }
}
