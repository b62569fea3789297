/*
 * Camera preview callback that forwards each frame's bytes to a Handler as a Message with the
 * configured id. The camera resolution's x goes in arg1 and y in arg2. CameraManager2 sets the
 * handler when a frame is requested and clears it on stop; while the handler or resolution is
 * missing, frames are only logged.
 */
package com.rendadex.mrzscannerlib;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class PreviewFrameDispatcher implements Camera.PreviewCallback {

    private static final String TAG = "l";

    private final CameraConfigManager configManager;
    private Handler handler;
    private int messageId;

    PreviewFrameDispatcher(CameraConfigManager configManager) {
        this.configManager = configManager;
    }

    void setHandler(Handler previewHandler, int previewMessage) {
        this.handler = previewHandler;
        this.messageId = previewMessage;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Point cameraResolution = configManager.getCameraResolution();
        // A local copy so the null check and the send use the same handler if setHandler runs on
        // another thread in between.
        Handler thehandler = handler;
        if (cameraResolution != null && thehandler != null) {
            Message message = thehandler.obtainMessage(messageId, cameraResolution.x, cameraResolution.y, data);
            message.sendToTarget();
        } else {
            Log.d(TAG, "Got preview callback, but no handler or resolution available");
        }
    }
}
