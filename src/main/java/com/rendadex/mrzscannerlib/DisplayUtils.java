/*
 * Stateless geometry helpers shared between screen, camera and overlay code. They convert density,
 * read display size and rotation through the Context's WindowManager, pick a preview size near
 * 1280 on the long side with a matching aspect ratio, map a framing rectangle into percentages,
 * and convert camera size lists to FloatSize lists.
 */
package com.rendadex.mrzscannerlib;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.Size;
import android.view.Display;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

class DisplayUtils {

    /**
     * densityDpi / 160 is the pixels-per-dp factor, e.g. 10 dp at 480 dpi gives round(10 * 3) = 30
     * px.
     */
    static int dpToPx(float dp, Context context){
        return Math.round(dp * (context.getResources().getDisplayMetrics().densityDpi / 160f));
    }

    static Point getDisplaySize(Context context) {
        Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        Point size = new Point();
        display.getSize(size);

        return size;
    }

    /**
     * Two passes. The first looks only at sizes whose long/short ratio is within 0.2 of the
     * desired one; if none qualify, the second looks at all sizes. In each pass the long side
     * closest to 1280 wins, a tie goes to the closer ratio, and a full tie keeps the earlier size.
     * The list must be non-empty.
     */
    static Point chooseBestSize(List<FloatSize> supportedSizes, float desiredAspectRatio) {
        FloatSize bestSize = null;
        int diff = Integer.MAX_VALUE;

        for (FloatSize size : supportedSizes) {
            // The ratio ignores orientation, so 1280x720 and 720x1280 both give about 1.78. With
            // desired 1.78, 1920x1080 scores 640 and 1280x720 scores 0, so 1280x720 wins.
            float aspectRatio = Math.max(size.width, size.height) / Math.min(size.width, size.height);
            float aspectRatioDiff = aspectRatio - desiredAspectRatio;
            if (Math.abs(aspectRatioDiff) <= 0.2f) {
                int currentDiff = Math.abs((int) Math.max(size.width, size.height) - 1280);
                if (currentDiff < diff) {
                    diff = currentDiff;
                    bestSize = size;
                } else if (currentDiff == diff) {
                    if (bestSize != null) {
                        float bestSizeAspectRatio = Math.max(bestSize.width, bestSize.height) / Math.min(bestSize.width, bestSize.height);
                        if (Math.abs(aspectRatioDiff) < Math.abs(bestSizeAspectRatio - desiredAspectRatio)) {
                            bestSize = size;
                        }
                    }
                }
            }
        }

        // diff is still Integer.MAX_VALUE here, because a null bestSize means the first pass never
        // updated it.
        if (bestSize == null) {
            for (FloatSize size : supportedSizes) {
                int currentDiff = Math.abs((int) Math.max(size.width, size.height) - 1280);
                if (currentDiff < diff) {
                    diff = currentDiff;
                    bestSize = size;
                } else if (currentDiff == diff) {
                    if (bestSize != null) {
                        float thisSizeAspectRatio = Math.max(size.width, size.height) / Math.min(size.width, size.height);
                        float bestSizeAspectRatio = Math.max(bestSize.width, bestSize.height) / Math.min(bestSize.width, bestSize.height);
                        if (Math.abs(thisSizeAspectRatio - desiredAspectRatio) < Math.abs(bestSizeAspectRatio - desiredAspectRatio)) {
                            bestSize = size;
                        }
                    }
                }
            }
        }

        return new Point((int)bestSize.width, (int)bestSize.height);
    }
    
    /**
     * Maps a rectangle given in percent of a centred sub-area, scaled by scaleWidth/scaleHeight,
     * into percent of the full area. For example, percentLeft 10 with scaleWidth 0.8 gives (0.2 /
     * 2 + 0.1 * 0.8) * 100 = 18, and percentWidth 80 becomes 64. PercentRect clamps the results;
     * fullScreen ignores every input.
     */
    static PercentRect computeFramingRect(float percentLeft, float percentTop, float percentWidth, float percentHeight, 
                                          float scaleWidth, float scaleHeight, boolean fullScreen) {
        if (fullScreen) {
            return new PercentRect(0, 0, 100, 100);
        } else {
            float left = ((1.0f - scaleWidth) / 2 + percentLeft / 100.0f * scaleWidth) * 100.0f;
            float top = ((1.0f - scaleHeight) / 2 + percentTop / 100.0f * scaleHeight) * 100.0f;
            float width = percentWidth * scaleWidth;
            float height = percentHeight * scaleHeight;

            return new PercentRect(left, top, width, height);
        }
    }

    /**
     * Grows one side so the size matches the screen's height/width ratio and neither side shrinks.
     * For example, a 1080x2160 screen gives a ratio of 2, and for 1000x1500, 1000 * 2 = 2000 >
     * 1500, so the height becomes 2000.
     */
    static FloatSize adjustToScreenAspect(Context context, FloatSize size) {
        Point displaySize = DisplayUtils.getDisplaySize(context);
        float screenAspectRatio = (float)displaySize.y / (float)displaySize.x;

        float width = size.width;
        float height = size.height;
        if (width * screenAspectRatio < height)
            width = height / screenAspectRatio;
        else
            height = width * screenAspectRatio;

        return new FloatSize(width, height);
    }

    /**
     * Keeps the list order, so indexes match the camera's list.
     */
    static List<FloatSize> cameraSizesToList(List<Camera.Size> sizes) {
        List<FloatSize> list = new ArrayList<>(sizes.size());

        for (Camera.Size size : sizes) {
            list.add(new FloatSize(size.width, size.height));
        }

        return list;
    }

    static List<FloatSize> sizesToList(Size[] sizes) {
        List<FloatSize> list = new ArrayList<>(sizes.length);

        for (Size size : sizes) {
            list.add(new FloatSize(size.getWidth(), size.getHeight()));
        }

        return list;
    }

    /**
     * True only for the two document-image scanner types.
     */
    static boolean isDocumentType(ScannerType scannerType) {
        return scannerType == ScannerType.SCANNER_TYPE_DOC_IMAGE_ID || scannerType == ScannerType.SCANNER_TYPE_DOC_IMAGE_PASSPORT;
    }

    static int getDisplayRotation(Context context) {
        return ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
    }
}
