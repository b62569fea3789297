/*
 * Runs the scanner on the legacy camera API with a SurfaceView preview. A CameraManager2 helper
 * holds the camera; frames arrive as Handler messages carrying the raw bytes and dimensions, and
 * processFrame converts each to a BGRA Mat on a worker thread for MRZCore. The surface callbacks
 * keep surfaceReady, so resume either starts the preview at once or waits for surfaceChanged.
 * scanStage 1 marks scanning as stopped, and startPreview and restartPreview set it back to 0 when
 * they request frames.
 */
package com.rendadex.mrzscannerlib;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import java.io.IOException;

import org.opencv.android.OpenCVLoader;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

//A controller behind camera preview drawn on SurfaceView
class CameraSurfaceController implements android.view.SurfaceHolder.Callback {

    private int cameraOrientation;
    private MRZCore core;
    private SurfaceHolder surfaceHolder;
    private boolean surfaceReady;
    private Context context;

    private CameraManager2 cameraHelper;
    private Handler handler;
    private ImageButton flashButton;
    private Camera2Controller.CameraWarningListener warningListener;

    CameraSurfaceController(Context context, SurfaceView cameraView, ImageButton flashButton, MRZOverlay faceOverlay, ImageView debugView, MRZScannerListener listener, Camera2Controller.CameraWarningListener warningListener, ScannerType type) {
        OpenCVLoader.initDebug();

        this.warningListener = warningListener;
        this.context = context;
        this.core = new MRZCore(faceOverlay, debugView, listener, context, type);

        this.surfaceHolder = cameraView.getHolder();
        this.surfaceReady = false;


        cameraHelper = new CameraManager2(context);

        // Only messages whose what is 16161, the value passed to requestPreviewFrame, are handled:
        // obj holds the frame bytes, arg1 the width and arg2 the height.
        handler = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 16161) {
                    byte[] data = (byte[]) msg.obj;
                    final int width = msg.arg1;
                    final int height = msg.arg2;
                    processFrame(data, width, height);
                }
                return false;
            }
        });
        this.flashButton = flashButton;
        flashButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFlashEnabled(!core.detecting);
            }
        });
    }

    private void processFrame(final byte[] data, final int width, final int height) {
        // Frames that arrive while scanning is stopped or with no free worker are dropped, not
        // queued.
        if (MRZCore.scanStage != 1 && MRZCore.reserveWorker()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Mat frameMat = null;
                    Mat frameMatRGBA = null;
                    try {
                        // A 4:2:0 frame has height rows of luma plus height / 2 rows of chroma, so
                        // a 1280x720 frame becomes a 1080-row, 1280-column single-channel Mat.
                        frameMat = new Mat(height + height / 2, width, CvType.CV_8UC1);
                        frameMat.put(0, 0, data);
                        frameMatRGBA = new Mat();
                        Imgproc.cvtColor(frameMat, frameMatRGBA, Imgproc.COLOR_YUV2BGRA_NV12, 3);
                        frameMatRGBA = ImageUtils.rotateMat(frameMatRGBA, DisplayUtils.getDisplayRotation(context), cameraOrientation);
                        core.scanFrame(frameMatRGBA);
                    } finally {
                        // Both Mats and the worker slot are released even if conversion or
                        // scanning throws, so a failed frame does not keep its worker.
                        if (frameMat != null) frameMat.release();
                        if (frameMatRGBA != null) frameMatRGBA.release();
                        MRZCore.releaseWorker();
                    }
                }
            }).start();
        }
    }

    /**
     * Opens the camera on the holder, reads the back camera's orientation for frame rotation, and
     * starts the preview. Frames are requested only when scanStage is 1, and scanStage then
     * becomes 0, so a repeat call while scanning issues no second request. The last step reapplies
     * the stored torch state.
     */
    void startPreview() {
        try {
            cameraHelper.open(surfaceHolder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, info);
        this.cameraOrientation = info.orientation;
        int displayRotation = DisplayUtils.getDisplayRotation(context);
        cameraHelper.setDisplayRotation(displayRotation);
        cameraHelper.startPreview2();
        if (MRZCore.scanStage == 1) {
            MRZCore.scanStage = 0;
            cameraHelper.requestPreviewFrame(this.handler, 16161);
        }
        if (!cameraHelper.hasSuitableCamera() && MRZCore.fastMode) {
            warningListener.warnIncompatibleCamera();
        }
        setFlashEnabled(core.detecting);
    }

    void setScannerType(ScannerType type) {
        if (core != null) {
            core.setScannerType(type);
        }
    }

    void setFlashEnabled(Boolean enabled) {
        core.detecting = enabled;
        cameraHelper.setTorch(enabled);
        if (enabled) {
            flashButton.setImageResource(R.drawable.amrz_ic_flash_on);
        } else {
            flashButton.setImageResource(R.drawable.amrz_ic_ico_flash_off);
        }
    }

    void stopCamera() {
        MRZCore.scanStage = 1;
        cameraHelper.stopPreview2();
    }

    /**
     * If the surface is ready the preview starts now; otherwise this registers for surface
     * callbacks and surfaceChanged starts it. The torch is forced off when core.detecting is
     * false.
     */
    void resume() {
        if (surfaceReady) {
            startPreview();
        } else {
            surfaceHolder.addCallback(this);
        }
        if (!core.detecting) {
            cameraHelper.setTorch(false);
        }
    }

    // Restarts the preview and frame requests so that scanning continues.
    void restartPreview() {
        cameraHelper.startPreview2();
        cameraHelper.requestPreviewFrame(this.handler, 16161);
        // Unlike startPreview, frames are requested whatever the previous scanStage was.
        MRZCore.scanStage = 0;
        setFlashEnabled(core.detecting);
    }

    /**
     * Marks scanning stopped before stopping the preview and releasing the camera, so processFrame
     * drops any frames that still arrive.
     */
    void pause() {
        MRZCore.scanStage = 1;
        cameraHelper.stopPreview2();
        cameraHelper.close();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Activity activity = (Activity) context;

        // surfaceChanged runs after creation and on each size change, and each call starts the
        // preview unless the activity is finishing.
        if (!activity.isFinishing()) {
            startPreview();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!surfaceReady) {
            surfaceReady = true;
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
    }
}
