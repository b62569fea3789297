package com.rendadex.mrzscannerlib;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Fragment that scans MRZ data with the device camera.
 * The hosting activity must implement MRZScannerListener to receive the results.
 */
public class MRZScanner extends Fragment implements Camera2Controller.CameraWarningListener, MRZScannerListener {
    /**
     * Read by getDateFormat() and shared by every scanner instance, since it is static.
     */
    private static String dateFormat = "dd.MM.yyyy";
    /**
     * Static, so the choice made in onCreateView applies to all instances. 1 means
     * CameraSurfaceController and 2 means Camera2Controller.
     */
    private static int cameraApiVersion = 2;
    private static boolean scanFromGalleryEnabled = false;

    private CameraSurfaceController camera1Scanner;
    private Camera2Controller camera2Scanner;
    private MRZOverlay overlay;
    private ImageView scannerImage;
    private ImageView customImage;
    private TextureView textureView = null;
    private SurfaceView surfaceView = null;
    private MRZScannerListener listener;
    /**
     * -1 means no custom overlay resource. Both this and customImageBitmap must be unset for the
     * crop-region overlay to be drawn.
     */
    private int customImageResId = -1;
    private boolean permissionDenied = false;
    private Bitmap customImageBitmap = null;
    private ScannerType scannerType = ScannerType.SCANNER_TYPE_MRZ;

    /**
     * Gets the date format used by the scanner.
     */
    public static String getDateFormat() {
        return dateFormat;
    }

    /**
     * Registers the use of the scanner with a license key.
     *
     * @param context used to read the package name of the app.
     * @param key     the license key.
     * @return the registration result from MRZCore
     */
    public static int registerWithLicenseKey(final Context context, final String key) {
        // The package name is read before the thread starts, so the background task and the native
        // registration get the same value.
        final String appName = context.getApplicationInfo().packageName;
        // Usage reporting runs on its own thread so this call does not wait for it. The value
        // returned comes only from MRZCore.registerWithLicenseKey.
        new Thread(new Runnable() {
            @Override
            public void run() {
                UsageReporter.reportUsage(context, appName, key);
            }
        }).start();
        return MRZCore.registerWithLicenseKey(context, key, appName, Build.MODEL, Build.MANUFACTURER);
    }

    /**
     * Scans an image loaded from gallery or otherwise as a Bitmap. The MRZScannerListener
     * should be implemented to return the result if there was one.
     *
     * @param bitmap image.
     * @param activity that needs permissions and listener.
     * @param listener to return the scan result to.
     */
    public static void scanBitmap(final Bitmap bitmap, final Activity activity, final MRZScannerListener listener) {
        // Request code 1222 makes PermissionsHelper ask for READ_EXTERNAL_STORAGE. After a grant
        // the method calls itself again, so the permission is checked once more before scanning.
        if (PermissionsHelper.hasPermissions(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            MRZCore core = new MRZCore(null, null, listener, activity, ScannerType.SCANNER_TYPE_MRZ);
            core.scanBitmap(bitmap);
        } else {
            PermissionsHelper.launchPermissionRequest(activity, 1222, new PermissionsHelper.PermissionCallback() {
                @Override
                public void onResult(boolean granted) {
                    if (granted) {
                        MRZScanner.scanBitmap(bitmap, activity, listener);
                    } else if (listener != null) {
                        listener.permissionsWereDenied();
                    }
                }
            });
        }
    }

    /**
     * Scans an image selected from gallery. The MRZScannerListener interface methods
     * should be implemented to return the result if there was one.
     *
     * @param activity that needs permissions and listener.
     * @param listener to return the scan result to.
     */
    public static void scanFromGallery(final Activity activity, final MRZScannerListener listener) {
        // Same permission flow as scanBitmap. The picker opens only once storage access is
        // granted.
        if (PermissionsHelper.hasPermissions(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            ImagePickerActivity.launch(activity, listener);
        } else {
            PermissionsHelper.launchPermissionRequest(activity, 1222, new PermissionsHelper.PermissionCallback() {
                @Override
                public void onResult(boolean granted) {
                    if (granted) {
                        MRZScanner.scanFromGallery(activity, listener);
                    } else if (listener != null) {
                        listener.permissionsWereDenied();
                    }
                }
            });
        }
    }

    /**
     * Gets the current version of the sdk
     */
    public static String sdkVersion() {
        return MRZCore.sdkVersionNative();
    }

    /**
     * Sets the format that will be used for parsing output dates of the scanner.
     * Default date format is "dd.MM.yyyy"
     *
     * @param format of dates that the scanner should output.
     */
    public static void setDateFormat(String format) {
        MRZScanner.dateFormat = format;
    }

    /**
     * Enables scanning of mrz images that are upside down.
     *
     * @param enableUpsideDownScanning true to enable upside-down scanning, false otherwise
     */
    public static void setEnableUpsideDownScanning(boolean enableUpsideDownScanning) {
        MRZCore.debugMode = enableUpsideDownScanning;
    }

    /**
     * If enabled the app will vibrate upon a successful scan.
     *
     * @param vibrate true to enable vibration, false otherwise
     */
    public static void setEnableVibrationOnSuccess(boolean vibrate) {
        MRZCore.vibrateOnScan = vibrate;
    }

    /**
     * Sets whether ID documents are scanned.
     *
     * @param enable true to scan ID documents, false otherwise
     */
    public static void setIDActive(boolean enable) {
        MRZCore.checkDigitsEnabled = enable;
    }

    /**
     * Sets the maximum number of threads that the scanner will use
     * NOTE: If the input is less than zero the threads will be set to zero
     * Also NOTE: The maximum number of threads will not exceed MRZCore.cpuCount
     *
     * @param maxThreads Maximum number of allowed threads to use
     */
    public static void setMaxThreads(int maxThreads) {
        // Clamped to the range 0..cpuCount. For example, with cpuCount 8, an input of -3 gives 0
        // and 12 gives 8.
        MRZCore.threadCount = Math.min(MRZCore.cpuCount, Math.max(maxThreads, 0));
    }

    /**
     * Sets whether passports are scanned.
     *
     * @param enable true to scan passports, false otherwise
     */
    public static void setPassportActive(boolean enable) {
        MRZCore.deskewEnabled = enable;
    }

    /**
     * Sets the country codes that are accepted as valid.
     *
     * @param whiteList of valid country codes
     */
    public static void setValidCountryCodes(String[] whiteList) {
        MRZCore.setValidCountryCodes(whiteList);
    }

    /**
     * Enables validation of country codes.
     *
     * @param enabled true to enable validation
     */
    public static void setValidateCountryCodesEnabled(Boolean enabled) {
        MRZCore.setValidateCountryCodesEnabled(enabled);
    }

    /**
     * Enables scanning of visa mrz images.
     *
     * @param enabled flag for scanning of visas
     */
    public static void setVisaActive(boolean enabled) {
        MRZCore.filterEnabled = enabled;
    }

    /**
     * Sets the flag for the incompatible camera warning.
     *
     * @param disable flag for the incompatible camera warning
     */
    public static void warnIncompatibleCamera(boolean disable) {
        MRZCore.fastMode = disable;
    }

    /**
     * Used to set if the user should be able to scan from the gallery
     *
     * @param enabled true to enable scanning from gallery
     */
    public void enableScanFromGallery(boolean enabled) {
        MRZScanner.scanFromGalleryEnabled = enabled;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Throws ClassCastException if the host does not implement MRZScannerListener. All
            // results are forwarded to this listener.
            this.listener = (MRZScannerListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + "MRZScannerListener must be implemented");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            this.listener = (MRZScannerListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + "MRZScannerListener must be implemented");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // The camera API has to be chosen before setupLayout and setupScanner run, because both
        // branch on cameraApiVersion. Version 2 is used only on Lollipop and above with full
        // Camera2 support.
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
                || !MRZCore.isCamera2FullySupported(getActivity())) {
            cameraApiVersion = 1;
        } else {
            cameraApiVersion = 2;
        }
        if (getActivity() != null) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        View view = inflater.inflate(R.layout.amrz_activity_scanner, container, false);
        overlay = (MRZOverlay) view.findViewById(R.id.mrz_overlay);
        setupLayout(view);
        setupScanner(view);
        // Cleared only on a fresh creation, so a fragment rebuilt from saved state keeps the last
        // document number.
        if (savedInstanceState == null) {
            MRZCore.lastDocumentNumber = "";
        }
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is released on every pause. onResume reopens it through the permission check.
        stopScanning();
    }

    @Override
    public void onResume() {
        super.onResume();
        checkCameraPermission();
    }

    /**
     * The user did not grant permission to use the camera or storage
     */
    @Override
    public void permissionsWereDenied() {
        listener.permissionsWereDenied();
    }

    /**
     * This method should be used to resume scanning after the success have been used in application
     */
    public void resumeScanning() {
        // Clears the last document number and resets scanStage to 0 so the next frame is processed
        // as a new scan.
        MRZCore.lastDocumentNumber = "";
        if (cameraApiVersion == 1) {
            camera1Scanner.restartPreview();
        } else if (cameraApiVersion == 2 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            camera2Scanner.resumePreview();
        }
        // The crop region is redrawn only when no custom overlay image is set. A custom image
        // replaces the crop-region drawing.
        if (customImageBitmap == null && customImageResId == -1 && overlay != null) {
            if (DisplayUtils.isDocumentType(this.scannerType)) {
                // Document scanner types use a fixed crop region instead of the values from
                // setScanningRectangle.
                this.overlay.setCropRegion(1, 30, 98, 40);
            } else {
                this.overlay.setCropRegion(MRZCore.minScale, MRZCore.minSharpness, MRZCore.minContrast, MRZCore.minBrightness, MRZCore.scaleX, MRZCore.scaleY);
            }
        }
        MRZCore.scanStage = 0;
    }

    /**
     * The user selected an image that has no mrz lines to recognise
     */
    @Override
    public void scanImageFailed() {
        listener.scanImageFailed();
    }

    /**
     * Enables or disables continuous scanning. When disabled, scanning pauses
     * after a successful result.
     *
     * @param allow true to keep scanning after a result
     */
    public void setContinuousScanningEnabled(boolean allow) {
        MRZCore.allowRescan = allow;
    }

    /**
     * Allows the user to set whatever custom image they would like to be displayed in the scanner
     * overlay. This method will dynamically update the custom scanner overlay if one already exists.
     *
     * @param imageResource resource id of the image the user wants to display
     */
    public void setCustomImageOverlay(int imageResource) {
        this.customImageResId = imageResource;
        if (customImage != null) {
            customImage.setImageResource(imageResource);
        }
    }

    /**
     * Sets a custom image overlay using a bitmap
     *
     * @param customImageBitmap custom image scanner overlay
     */
    public void setCustomImageOverlay(Bitmap customImageBitmap) {
        this.customImageBitmap = customImageBitmap;
        if (customImage != null) {
            customImage.setImageBitmap(customImageBitmap);
        }
    }

    /**
     * Allows the user to set the ignoreDuplicates flag, determining if duplicate documents can be scanned
     *
     * @param ignore flag for ignoring duplicates
     */
    public void setIgnoreDuplicates(boolean ignore) {
        MRZCore.skipDuplicates = ignore;
    }

    /**
     * Sets the type of the scanner
     *
     * @param type the scanner type to use
     */
    public void setScannerType(ScannerType type) {
        this.scannerType = type;
        // Only one of the two controllers is created, depending on cameraApiVersion. Before
        // setupScanner runs, only the field is stored and is then passed to the controller
        // constructor.
        if (camera1Scanner != null) {
            camera1Scanner.setScannerType(type);
        } else if (camera2Scanner != null) {
            camera2Scanner.setScannerType(type);
        }
    }

    /**
     * Sets the region of the screen where the user can hold the MRZ for the scanner to
     * recognise the MRZ lines
     */
    public void setScanningRectangle(int left, int top, int width, int height) {
        // The values are stored in MRZCore so that later layouts and resumeScanning reuse them.
        // They are combined with the layout scale factors.
        MRZCore.minScale = (float) left;
        MRZCore.minSharpness = (float) top;
        MRZCore.minContrast = (float) width;
        MRZCore.minBrightness = (float) height;
        if (customImageBitmap == null && customImageResId == -1 && overlay != null) {
            overlay.setCropRegion((float) left, (float) top, (float) width, (float) height, MRZCore.scaleX, MRZCore.scaleY);
        }
    }

    /**
     * Returns the image of the scanned document to the client
     *
     * @param bitmap of the scanned document
     */
    @Override
    public void successfulScanWithDocumentImage(Bitmap bitmap) {
        vibrateOnSuccess();
        listener.successfulScanWithDocumentImage(bitmap);
    }

    /**
     * A document was scanned and mrz data was read
     */
    @Override
    public void successfulScanWithResult(MRZResultModel result) {
        vibrateOnSuccess();
        listener.successfulScanWithResult(result);
        // With continuous scanning off, the preview stops after the listener has received the
        // result. Call resumeScanning to continue.
        if (!MRZCore.allowRescan) {
            pauseScanning();
        }
    }

    /**
     * Used to enable or disable the camera flash
     *
     * @param enabled true to enable flash, false to disable it
     */
    public void toggleFlash(Boolean enabled) {
        if (cameraApiVersion == 1) {
            camera1Scanner.setFlashEnabled(enabled);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            camera2Scanner.setFlashEnabled(enabled);
        }
    }

    /**
     * Shows a warning that the camera is incompatible
     */
    @Override
    public void warnIncompatibleCamera() {
        // Posted to the main looper so the Toast is shown on the UI thread. By the time it runs
        // the fragment may be detached, hence the null check.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    Toast.makeText(activity, R.string.warning_message, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Main setup of scanner
     *
     * @param view is the view used for rendering the scanner
     */
    private void setupScanner(final View view) {
        ImageButton flash = (ImageButton) view.findViewById(R.id.mrz_flash);
        if (cameraApiVersion == 1) {
            // The preview view is only created here. setupLayout adds it to the layout once the
            // final size is known.
            surfaceView = new SurfaceView(view.getContext());
            camera1Scanner = new CameraSurfaceController(getActivity(), surfaceView, flash, this.overlay, scannerImage, this, MRZScanner.this, this.scannerType);
        } else if (cameraApiVersion == 2) {
            textureView = new TextureView(view.getContext());
            // camera2Scanner stays null below API 21. Every use of it is guarded by the same
            // version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                camera2Scanner = new Camera2Controller(getActivity(), this, textureView, flash, MRZScanner.this, this.overlay, scannerImage, this.scannerType);
            }
        }
    }

    /**
     * This method sets up the layout. The screen will be scaled to match the aspect ratio
     * of the camera preview image. A custom image will be displayed if the respective integer is set.
     *
     * @param view is the view used for rendering the scanner
     */
    private void setupLayout(final View view) {
        final ScrollView scrollView = ViewCreator.setupScrollView(view);

        // setup layout
        final RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.mrz_scroll_content);
        ViewTreeObserver vto = layout.getViewTreeObserver();
        // Sizes depend on measured view dimensions, so this work waits for the first layout pass.
        // The listener removes itself so it runs only once.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                FloatSize viewSize = new FloatSize(view.getWidth(), view.getHeight());
                FloatSize newSize = DisplayUtils.adjustToScreenAspect(getActivity(), viewSize);

                // The ratio of the measured view size to the aspect-adjusted size. For example, a
                // 1080 px wide view adjusted to 1440 px gives scaleX = 0.75.
                MRZCore.scaleX = view.getWidth() / newSize.width;
                MRZCore.scaleY = view.getHeight() / newSize.height;
                if (customImageBitmap == null && customImageResId == -1) {
                    if (DisplayUtils.isDocumentType(scannerType)) {
                        overlay.setCropRegion(1, 30, 98, 40);
                    } else {
                        overlay.setCropRegion(MRZCore.minScale, MRZCore.minSharpness, MRZCore.minContrast, MRZCore.minBrightness, MRZCore.scaleX, MRZCore.scaleY);
                    }
                } else {
                    // A custom overlay image is used instead of the crop region and is kept so
                    // later setCustomImageOverlay calls can update it.
                    customImage = ViewCreator.addCustomOverlay(view, layout, customImageBitmap, customImageResId);
                }

                final ViewGroup.LayoutParams layoutParams = overlay.getLayoutParams();
                layoutParams.width = (int) newSize.width;
                layoutParams.height = (int) newSize.height;
                overlay.setLayoutParams(layoutParams);

                final ViewGroup.LayoutParams scrollLayoutParams = layout.getLayoutParams();
                scrollLayoutParams.width = (int) newSize.width;
                scrollLayoutParams.height = (int) newSize.height;
                layout.setLayoutParams(scrollLayoutParams);

                if (cameraApiVersion == 1) {
                    surfaceView.setLayoutParams(new RelativeLayout.LayoutParams((int) newSize.width, (int) newSize.height));
                    // Index 0 puts the preview below the overlay and any custom image in drawing
                    // order.
                    layout.addView(surfaceView, 0);
                } else {
                    textureView.setLayoutParams(new RelativeLayout.LayoutParams((int) newSize.width, (int) newSize.height));
                    layout.addView(textureView, 0);
                }
                if (scannerType == ScannerType.SCANNER_TYPE_DOC_IMAGE_ID) {
                    ViewCreator.addCaptureButton(view);
                }
                if (scannerType == ScannerType.SCANNER_TYPE_MRZ && MRZScanner.scanFromGalleryEnabled) {
                    ViewCreator.addGalleryButton(view, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pauseScanning();
                            scanFromGallery(getActivity(), listener);
                        }
                    });
                }
                // Waits for the resized content to be laid out before centering it. For example,
                // 1440 px of content in a 1080 px scroll view gives scrollX = 180.
                ViewTreeObserver vto2 = scrollView.getViewTreeObserver();
                vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int scrollX = (scrollView.getChildAt(0).getWidth() / 2) - (scrollView.getWidth() / 2);
                        int scrollY = scrollView.getChildAt(0).getHeight() / 2 - scrollView.getHeight() / 2;
                        scrollView.scrollTo(scrollX, scrollY);
                    }
                });
            }
        });
    }

    /**
     * Requests the camera permission if it is not yet granted, then starts scanning
     */
    private void checkCameraPermission() {
        // Once the camera permission is denied, later resumes of this fragment neither ask again
        // nor start the camera.
        if (!permissionDenied) {
            if (!PermissionsHelper.hasPermissions(getActivity(), Manifest.permission.CAMERA)) {
                PermissionsHelper.launchPermissionRequest(getActivity(), 1111, new PermissionsHelper.PermissionCallback() {
                    @Override
                    public void onResult(boolean granted) {
                        if (granted) {
                            startScanning();
                        } else {
                            permissionDenied = true;
                            listener.permissionsWereDenied();
                        }
                    }
                });
            } else {
                startScanning();
            }
        }
    }

    /**
     * Call to start scanning if the user has granted camera permissions
     */
    private void startScanning() {
        if (cameraApiVersion == 1) {
            camera1Scanner.resume();
        } else if (cameraApiVersion == 2 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // If the TextureView surface already exists the camera opens at once. Otherwise the
            // controller's texture listener is installed to handle it when the surface becomes
            // available.
            if (textureView.isAvailable()) {
                camera2Scanner.openCamera(textureView.getWidth(), textureView.getHeight());
            } else {
                textureView.setSurfaceTextureListener(camera2Scanner.surfaceTextureListener);
            }
        }
    }

    /**
     * Method used to pause scanning if rescan was not selected
     */
    private void pauseScanning() {
        // A no-op when continuous scanning is allowed, so a gallery click or a result does not
        // stop the preview in that mode.
        if (!MRZCore.allowRescan) {
            if (cameraApiVersion == 1) {
                camera1Scanner.stopCamera();
            } else if (cameraApiVersion == 2 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                camera2Scanner.stopPreview();
            }
        }
    }

    /**
     * Stops scanning with camera and closes it
     */
    private void stopScanning() {
        // Unlike pauseScanning this always releases the camera, regardless of allowRescan.
        if (cameraApiVersion == 1) {
            camera1Scanner.pause();
        } else if (cameraApiVersion == 2 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            camera2Scanner.closeCamera();
        }
    }

    /**
     * Helper method to vibrate when a scan was successful
     */
    private void vibrateOnSuccess() {
        Vibrator v = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        MRZCore.vibrate(v);
    }

}
