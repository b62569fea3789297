/*
 * Draws four corner marks around a crop rectangle given in percent of the view, and shows a
 * detected quadrilateral that fades out. The crop region is a static field, so all instances share
 * it and the latest constructor or setCropRegion call wins. showQuad can be called from a scanning
 * thread: it posts to the main looper, creates one child QuadView on first use and restarts a fade
 * on each call. QuadView scales corner coordinates from the source image size to its own size and
 * fills and outlines the shape.
 */
package com.rendadex.mrzscannerlib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

/* draws overlay above the MRZ mask and shows the detected MRZ perspective based on the
values received from xy of the detected perspective*/
class MRZOverlay extends RelativeLayout {
    /**
     * The default of 0, 0, 100, 100 covers the whole view; the constructor replaces it.
     */
    private static PercentRect cropRegion = new PercentRect(0, 0, 100, 100);
    /**
     * Stays false until the first onDraw; before that, setCropRegion changes the region without
     * calling invalidate.
     */
    private boolean drawn = false;
    private Context context;
    private QuadView quadView;

    private Bitmap cornerBitmap;
    private Bitmap cornerBitmapRot90;
    private Bitmap cornerBitmapRot180;
    private Bitmap cornerBitmapRot270;

    Animation fadeAnimation;

    public MRZOverlay(Context context, AttributeSet attrs) {
        // With the default 10, 20, 80, 60 percent, a 1000 by 2000 view gets its marks at left 100,
        // top 400, width 800 and height 1200.
        this(context, attrs, 10, 20, 80, 60);
    }

    public MRZOverlay(Context context, AttributeSet attrs, int left, int top, int width, int height) {
        super(context, attrs);
        // A layout skips onDraw unless told otherwise, and the corners are drawn there.
        setWillNotDraw(false);

        this.context = context;

        cropRegion = new PercentRect(left, top, width, height);

        cornerBitmap = ImageUtils.loadBitmap(context, R.drawable.amrz_ic_scan_border);
        Matrix matrix = new Matrix();
        matrix.postRotate(90);

        cornerBitmapRot90 = Bitmap.createBitmap(cornerBitmap, 0, 0, cornerBitmap.getWidth(), cornerBitmap.getHeight(), matrix, true);
        // postRotate composes with the earlier 90 degrees, so this bitmap is turned 270 degrees in
        // total.
        matrix.postRotate(180);
        cornerBitmapRot180 = Bitmap.createBitmap(cornerBitmap, 0, 0, cornerBitmap.getWidth(), cornerBitmap.getHeight(), matrix, true);
        // After the 270 degrees above, this one is turned 540 degrees, which is 180.
        matrix.postRotate(270);
        cornerBitmapRot270 = Bitmap.createBitmap(cornerBitmap, 0, 0, cornerBitmap.getWidth(), cornerBitmap.getHeight(), matrix, true);

        // Fades from fully visible to invisible over 1500 ms; fillAfter keeps it invisible until
        // the next startAnimation.
        fadeAnimation = new AlphaAnimation(1, 0);
        fadeAnimation.setInterpolator(new AccelerateInterpolator());
        fadeAnimation.setStartOffset(0);
        fadeAnimation.setDuration(1500);
        fadeAnimation.setFillAfter(true);
    }

    public void setCropRegion(float left, float top, float width, float height) {
        // Scale factors of 1 keep the region as given.
        setCropRegion(left, top, width, height, 1f, 1f);
    }

    @SuppressWarnings("SameParameterValue")
    public void setCropRegion(float left, float top, float width, float height, float scaleX, float scaleY) {
        cropRegion = DisplayUtils.computeFramingRect(left, top, width, height, scaleX, scaleY, false);

        // if first setup, don't draw
        if (drawn) {
            invalidate();
        }
    }

    public void showQuad(final int[] corners, final int imageWidth, final int imageHeight) {
        // Any zero coordinate, for example a corner lying at x = 0, or an array not eight long,
        // means nothing is shown.
        if (corners.length == 8 && corners[0] != 0 && corners[1] != 0 && corners[2] != 0 && corners[3] != 0 && corners[4] != 0 && corners[5] != 0 && corners[6] != 0 && corners[7] != 0) {
            // We need to ensure to run this on the ui thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // The QuadView is added once and reused for every later quad.
                    if (quadView == null) {
                        quadView = new QuadView(context);
                        addView(quadView);
                    }

                    quadView.updateCorners(corners, imageWidth, imageHeight);
                    // Clearing first restarts the fade from full opacity on every new quad.
                    quadView.clearAnimation();
                    quadView.startAnimation(fadeAnimation);
                }
            });
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A region whose four values sum to 1 or less, or a view not yet laid out with height 0,
        // is skipped.
        if ((cropRegion.left + cropRegion.top + cropRegion.width + cropRegion.height) > 1 && getHeight() > 0) {
            float left = (cropRegion.left / 100) * getWidth();
            float top = (cropRegion.top / 100) * getHeight();
            float width = (cropRegion.width / 100) * getWidth();
            float height = (cropRegion.height / 100) * getHeight();

            // From the net rotations: the unrotated mark goes bottom-left, the 90 one top-left,
            // the 270 one (cornerBitmapRot180) bottom-right and the 180 one (cornerBitmapRot270)
            // top-right.
            canvas.drawBitmap(cornerBitmap, left, top + height - cornerBitmap.getHeight(), null);
            canvas.drawBitmap(cornerBitmapRot90, left, top, null);
            canvas.drawBitmap(cornerBitmapRot180, left + width - cornerBitmap.getWidth(), top + height - cornerBitmap.getHeight(), null);
            canvas.drawBitmap(cornerBitmapRot270, left + width - cornerBitmap.getWidth(), top, null);
        }
        // Set even when nothing was drawn, so later setCropRegion calls do redraw.
        drawn = true;
    }

    /**
     * A child view that draws the quad in image coordinates scaled to its own size.
     */
    private static class QuadView extends View {
        Point[] corners;
        private float imageWidth;
        private float imageHeight;
        private Paint fillPaint;
        private Paint strokePaint;

        public QuadView(Context context) {
            super(context);

            fillPaint = new Paint();
            // ARGB colours: alpha 0x61, about 38 percent, for the fill, and 0xE5, about 90
            // percent, for the outline.
            fillPaint.setColor(0x614CD863);
            fillPaint.setStyle(Paint.Style.FILL);

            strokePaint = new Paint();
            strokePaint.setStrokeWidth(3);
            strokePaint.setColor(0xE54CD863);
        }

        /**
         * Updates the corners in the quad view
         *
         * @param corners     An array of size 8 that contains the x,y coordinates of the 4 corners
         * @param imageWidth  The width of the image the corners refer to
         * @param imageHeight The height of the image the corners refer to
         * @return Whether the update was successful
         */
        private boolean setCorners(int[] corners, int imageWidth, int imageHeight) {
            // Only the length is checked here; showQuad has already rejected zero coordinates.
            boolean success = corners.length == 8;
            if (success) {
                this.corners = new Point[4];
                this.corners[0] = new Point(corners[0], corners[1]);
                this.corners[1] = new Point(corners[2], corners[3]);
                this.corners[2] = new Point(corners[4], corners[5]);
                this.corners[3] = new Point(corners[6], corners[7]);
                this.imageWidth = imageWidth;
                this.imageHeight = imageHeight;
            }

            return success;
        }

        /**
         * Updates the corners and draws the view again
         *
         * @param corners     An array of size 8 that contains the x,y coordinates of the 4 corners
         * @param imageWidth  The width of the image the corners refer to
         * @param imageHeight The height of the image the corners refer to
         */
        public void updateCorners(int[] corners, int imageWidth, int imageHeight) {
            if (setCorners(corners, imageWidth, imageHeight)) {
                // Posting the redraw to the main looper lets this be called from any thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        invalidate();
                    }
                });
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // With an image of 1280 by 720 drawn in a view of 640 by 360, both factors are 0.5;
            // before any corners are set the sizes are 0, but a null corners array stops drawing.
            float scaleX = ((float) this.getWidth() / imageWidth);
            float scaleY = ((float) this.getHeight() / imageHeight);

            if (corners != null && corners.length == 4) {
                Path path = new Path();
                path.moveTo(corners[0].x * scaleX, corners[0].y * scaleY);
                for (int i = 1; i < corners.length; i++) {
                    path.lineTo(corners[i].x * scaleX, corners[i].y * scaleY);
                }
                // Returns to the first corner so the closed path has all four edges.
                path.lineTo(corners[0].x * scaleX, corners[0].y * scaleY);
                path.close();
                canvas.drawPath(path, fillPaint);
                // Switched to STROKE for the outline and back to FILL, so the corner dots of
                // radius 5 are filled.
                strokePaint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(path, strokePaint);
                strokePaint.setStyle(Paint.Style.FILL);
                for (Point corner : corners) {
                    canvas.drawCircle(corner.x * scaleX, corner.y * scaleY, 5, strokePaint);
                }
            }
        }
    }
}
