/*
 * Drives MRZ and document scanning over OpenCV frames by calling a native library, and delivers
 * results to a listener on the main thread. Camera frames enter through scanFrame, which by
 * scanner type either reads an MRZ through scanMrzFrame or looks for a document outline through
 * findDocument; still images enter through scanBitmap. Configuration and the shared scanStage live
 * in static fields, so every instance reads and writes the same state. A result sets scanStage to
 * 1, and further frames are then ignored until something resets it to 0. Detected corners are
 * passed to the MRZOverlay when one was given.
 */
package com.rendadex.mrzscannerlib;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.widget.ImageView;

import org.opencv.android.Utils;
import org.opencv.core.CvException;
import org.opencv.core.CvType;
import org.opencv.core.Mat;

class MRZCore {

    /**
     * instances are built by the constructor, which needs a Context for the vibrator service.
     */
    boolean running = false;
    private ScannerType scannerType = ScannerType.SCANNER_TYPE_MRZ;

    private MRZOverlay overlay;
    private Vibrator vibrator;
    private MRZScannerListener listener;

    /* preference options & defaults */
    static boolean checkDigitsEnabled = true;
    static boolean deskewEnabled = true;
    static boolean filterEnabled = true;
    static boolean debugMode = false;
    static boolean vibrateOnScan = true;
    static boolean allowRescan = false;
    static boolean skipDuplicates = true;
    static String lastDocumentNumber = "";
    static boolean settingEnabled = true;
    // Warn when the camera is unsuited to fast scanning; the torch state of this scanner.
    static boolean fastMode = false;
    boolean detecting = false;


    static float minScale = 1.0f;
    static float minSharpness = 30.0f;
    static float minContrast = 98.0f;
    static float minBrightness = 40.0f;
    static float scaleX = 1.0f;
    static float scaleY = 1.0f;

    // 1 means a result was already delivered and scanning is paused
    static int scanStage = 1;
    /**
     * Counts worker slots currently held; it is changed only under the class lock by reserveWorker
     * and releaseWorker.
     */
    static int idleStage = 0;

    /** Takes a scan worker slot when fewer than threadCount are running; false when none is free. */
    static synchronized boolean reserveWorker() {
        if (idleStage >= threadCount) {
            return false;
        }
        idleStage += 1;
        return true;
    }

    /**
     * Returns a slot taken by a reserveWorker call that returned true; call it once per such call.
     */
    static synchronized void releaseWorker() {
        idleStage -= 1;
    }

    static final int cpuCount = Runtime.getRuntime().availableProcessors();
    /**
     * At most two workers: eight cores give 2, a single core gives 1.
     */
    static int threadCount = Math.min(2, cpuCount);

    static {
        // Runs when the class is initialised, so the library is loaded before any of the native
        // methods below can be called.
        System.loadLibrary("mrz-native-lib");
    }

    MRZCore (MRZOverlay overlay, ImageView previewView, MRZScannerListener listener, Context context, ScannerType type) {
        this.overlay = overlay;
        this.listener = listener;
        this.scannerType = type;
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Set up before any scan, because every scan call passes
        // TessDataInstaller.getTessDataPath() to native code.
        TessDataInstaller.initialize(context);
    }

    static native String mrzString (long matAddr, int[] cornerArray, boolean isCameraImage, String tessDataFolder, boolean checkDigits, boolean doDeskew, boolean doFilter, float x, float y, float w, float h, int scanStage, boolean debugMode );

    static native int faceDetection(long matAddr, long returnMatAddrPortrait, long returnMatAddrScaledSized, long returnMatAddrClippedFullImage, String tmpPath, String country, int[] cornerArray);

    static native int[] findDocumentImageNative (long matAddr, boolean requiresPortrait);
 
    static native String sdkVersionNative ();

    static native long shouldCallBack(String mrzString);

    static native String getLid(String tempString);

    static native String encryptCommunication(String myStr);

    static native String decryptCommunication(String myStr);

    static native int registerWithLicenseKey(Context context, String licenseKey, String userKey, String className, String packageName);

    static native void setValidateCountryCodesEnabled(boolean validate);

    static native void setValidCountryCodes(String[] countryCodes);

    static native String getAndroidID(Context context);

    /**
     * The three empty Mats are output buffers that faceDetection fills through their native
     * addresses; they are converted to bitmaps and then released, since Mat memory is native and
     * is not freed by garbage collection alone.
     */
    private BitmapHolder detectFaces(Mat rgbaFrameMat, String country, int[] corners) {
        BitmapHolder bitmapHolder = new BitmapHolder();

        Mat tmpMatSource = new Mat();
        Mat tmpMatScaledSized = new Mat();
        Mat tmpMatMRZCROP = new Mat();
        faceDetection(rgbaFrameMat.getNativeObjAddr(), tmpMatSource.getNativeObjAddr(), tmpMatScaledSized.getNativeObjAddr(), tmpMatMRZCROP.getNativeObjAddr(), TessDataInstaller.getTessDataPath(), country, corners);

        bitmapHolder.sourceBitmap = ImageUtils.matToBitmap(tmpMatSource);
        bitmapHolder.scaledBitmap = ImageUtils.matToBitmap(tmpMatScaledSized);
        bitmapHolder.croppedBitmap = ImageUtils.matToBitmap(tmpMatMRZCROP);
        tmpMatSource.release();
        tmpMatScaledSized.release();
        tmpMatMRZCROP.release();

        return bitmapHolder;
    }

    static void vibrate(Vibrator vibrator) {
        if (vibrateOnScan) {
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // A 220 ms one-shot at default strength; API 26 and later need a VibrationEffect,
                // older releases take the plain duration.
                vibrator.vibrate(VibrationEffect.createOneShot(220, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(220);
            }
        }
    }

    static void notifyScanFailed(final MRZScannerListener listener) {
        // Posted to the main looper so listeners always get the callback on the UI thread, even
        // when called from a scan or worker thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.scanImageFailed();
                }
            }
        });
    }

    /**
     * Checks only the first camera id. FULL, LEVEL_3 or LIMITED counts as supported; any exception, no
     * camera manager or a release before Lollipop gives false.
     */
    static boolean isCamera2FullySupported(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CameraManager manager = (CameraManager)context.getSystemService(Context.CAMERA_SERVICE);
            if (manager != null) {
                try {
                    CameraCharacteristics characteristics = manager.getCameraCharacteristics(manager.getCameraIdList()[0]);
                    // The Integer result is unboxed here; a null, or an empty camera id list at
                    // the line above, throws and ends in the catch, giving false.
                    int supportedLevel =  characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
                    return supportedLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL
                            || supportedLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_3
                            || supportedLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    private boolean scanMrz(final Mat camFrameRGBa, final boolean requiresTransformation, final int scanstage) {


        // ignoreCrop false keeps the framing rectangle for live camera frames; scanBitmap passes
        // true instead.
        return scanMrzFrame(camFrameRGBa, requiresTransformation, scanstage, false);
    }

    /**
     * The parameter scanStage shadows the static field: the parameter is only handed to native
     * code, while MRZCore.scanStage decides below whether a result is delivered.
     */
    private boolean scanMrzFrame(final Mat camFrameRGBa, final boolean requiresTransformation, final int scanStage, boolean ignoreCrop) {
        // The four threshold statics fill the positions that MRZOverlay uses for left, top, width
        // and height of the region.
        PercentRect rect = DisplayUtils.computeFramingRect(minScale, minSharpness, minContrast, minBrightness, scaleX, scaleY, ignoreCrop);
        // Filled by mrzString with four x,y corner pairs; showQuad draws them only when all eight
        // are non-zero.
        int[] quad = new int[8];
        String mrzResultRaw = mrzString(camFrameRGBa.getNativeObjAddr(), quad, requiresTransformation, TessDataInstaller.getTessDataPath(), checkDigitsEnabled, deskewEnabled, filterEnabled, rect.left, rect.top, rect.width, rect.height, scanStage, debugMode);
        if (overlay != null) {
            overlay.showQuad(quad, camFrameRGBa.cols(), camFrameRGBa.rows());
        }
        // An empty string means no MRZ was read in this frame.
        if (!mrzResultRaw.isEmpty()) {
            try {
                // When the static stage is already 1 a result was delivered before, so this read
                // is dropped and false is returned.
                if (MRZCore.scanStage != 1) {
                    if (allowRescan == false) {
                        // With allowRescan off, the stage is set to 1 at once, so frames that
                        // finish later are dropped even before the listener runs.
                        MRZCore.scanStage = 1;
                    }

                    long currentTimeStamp = System.currentTimeMillis() / 1000;
                    final MRZResultModel result = new MRZResultModel(mrzResultRaw, currentTimeStamp);
                    // A repeat of the last delivered document number is skipped, and the stage
                    // goes back to 0 so scanning continues for another document.
                    if (skipDuplicates && lastDocumentNumber.equals(result.documentNumber)) {
                        MRZCore.scanStage = 0;
                        return false;
                    }

                    // Only document types starting with "P" get face detection; the three bitmaps
                    // are stored as portrait, signature and full image in that order.
                    if (result.documentTypeRaw.startsWith("P")) {
                        BitmapHolder bitmapHolder = detectFaces(camFrameRGBa, result.issuingCountry, quad);
                        result.portrait = bitmapHolder.sourceBitmap;
                        result.signature = bitmapHolder.scaledBitmap;
                        result.fullImage = bitmapHolder.croppedBitmap;
                    }

                    lastDocumentNumber = result.documentNumber;

                    // The vibration and the listener call run on the main thread; with a null
                    // listener neither happens.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                vibrate(vibrator);
                                listener.successfulScanWithResult(result);
                            }
                        }
                    });
                    return true;
                }
            } catch (CvException e) {
                Log.d("Exception", "Error message: " + e.getMessage());
                // Resetting to 0 after an OpenCV error keeps scanning active instead of leaving it
                // paused at 1.
                MRZCore.scanStage = 0;
            }
        }
        return false;
    }

    private void findDocument(final Mat camFrameRGBa) {
        int width = camFrameRGBa.cols();
        int height = camFrameRGBa.rows();

        // A document image was already delivered, so the native search is skipped.
        if (MRZCore.scanStage == 1) {
            return;
        }

        // Native code is told to require a portrait only for the passport document type.
        final int[] quad = findDocumentImageNative(camFrameRGBa.getNativeObjAddr(), scannerType == ScannerType.SCANNER_TYPE_DOC_IMAGE_PASSPORT);

        if (overlay != null) {
            overlay.showQuad(quad, width, height);
        }

        // A found outline has eight values; it is delivered at stage 2, or at any stage other than
        // 1 for the passport type.
        if (quad.length == 8
                && (MRZCore.scanStage == 2 || scannerType == ScannerType.SCANNER_TYPE_DOC_IMAGE_PASSPORT)
                && MRZCore.scanStage != 1
        ) {
            // Set before posting, so later frames return early at the stage check above while the
            // callback is pending.
            MRZCore.scanStage = 1;
            final Bitmap documentImage = ImageUtils.matToBitmap(camFrameRGBa);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        vibrate(vibrator);
                        listener.successfulScanWithDocumentImage(documentImage);
                    }
                }
            });
        }
    }

    void scanBitmap(Bitmap bitmap) {
        // bitmapToMat converts the ARGB bitmap into a four-channel Mat.
        Mat mat = new Mat(bitmap.getWidth(), bitmap.getHeight(), CvType.CV_8UC1);
        Utils.bitmapToMat(bitmap, mat);
        boolean testResult;
        // Resetting the shared stage to 0 lets scanMrzFrame deliver a result even if an earlier
        // scan left it at 1.
        scanStage = 0;
        boolean success = false;
        for (int i = 0; i < 10; i++) {
            // Ten attempts on the same image alternate the transformation flag: i = 0 passes
            // false, i = 1 passes true, and so on; the first success stops the loop.
            testResult = scanMrzFrame(mat, i % 2 != 0, 1, true);
            if (testResult) {
                success = true;
                break;
            }
        }
        mat.release();
        if (!success) {
            // Reported only when all ten attempts fail; a success was already posted by
            // scanMrzFrame.
            notifyScanFailed(listener);
        }
    }

    public void setScannerType(ScannerType scannerType) {
        this.scannerType = scannerType;
    }

    /**
     * MRZ passes stage 0 and Swiss driving licence stage 2 to native code; other document types go
     * to findDocument, and any remaining type does nothing.
     */
    void scanFrame(Mat camFrameRGBa) {
        if (scannerType == ScannerType.SCANNER_TYPE_MRZ) {
            scanMrz(camFrameRGBa, true, 0);
        }
        else if (scannerType == ScannerType.SCANNER_TYPE_SWISS_DRIVING_LICENCE){
            scanMrz(camFrameRGBa, true, 2);
        }
        else if (DisplayUtils.isDocumentType(scannerType)) {
            // Scan for a document
            findDocument(camFrameRGBa);
        }
    }
}
