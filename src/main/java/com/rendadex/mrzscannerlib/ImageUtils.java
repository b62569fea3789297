/*
 * Image conversions for the scanner pipeline: decoding raster or vector drawables to bitmaps,
 * rotating bitmaps, turning an OpenCV Mat into a Bitmap, repacking a YUV_420_888 camera Image into
 * an RGBA Mat, and rotating a Mat by a combined orientation hint and display angle. rotateMat
 * writes into the Mat it receives and returns that same object.
 */
package com.rendadex.mrzscannerlib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.media.Image;
import android.os.Build;
import android.util.SparseIntArray;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

class ImageUtils {

    /**
     * Turns an orientation hint 0..3 into a base angle for rotateMat; SparseIntArray.get returns 0
     * for any other hint.
     */
    private static final SparseIntArray orientationMap = new SparseIntArray();

    static
    {
        orientationMap.append(0, 90);
        orientationMap.append(1, 0);
        orientationMap.append(2, 270);
        orientationMap.append(3, 180);
    }

    /**
     * Bitmap resources are decoded directly and vector drawables (API 21+) are rendered at their
     * intrinsic size. Any other drawable throws IllegalArgumentException.
     */
    static Bitmap loadBitmap(Context context, int drawableId)
    {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        if (drawable instanceof BitmapDrawable) {
            return BitmapFactory.decodeResource(context.getResources(), drawableId);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && drawable instanceof VectorDrawable) {
            return vectorToBitmap((VectorDrawable) drawable);
        } else {
            throw new IllegalArgumentException("unsupported drawable type");
        }
    }

    static Bitmap rotateBitmap(Bitmap bm, float degrees)
    {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // With a rotation matrix, createBitmap sizes the result to the rotated bounds; filter true
        // smooths the resampling.
        return Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
    }

    private static Bitmap vectorToBitmap(VectorDrawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * Returns null for an empty Mat, since Bitmap.createBitmap rejects zero dimensions.
     */
    static Bitmap matToBitmap(Mat mat) {
        if (mat.empty())
            return null;
        Bitmap bitmap = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(mat, bitmap);

        return bitmap;
    }

    /**
     * Packs the Y, U and V planes tightly into the I420 layout (full-size Y, then quarter-size U,
     * then V) and converts it to RGBA. Row padding and chroma interleaving are removed along the
     * way. Null input yields an empty Mat.
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    static Mat imageToMat(Image image) {
        if (image == null)
            return new Mat(0,0,0);

        int imageWidth = image.getWidth();
        int imageHeight = image.getHeight();

        Image.Plane[] planes = image.getPlanes();

        // YUV_420_888 reports 12 bits per pixel. So 640x480 needs 640 * 480 * 12 / 8 = 460,800
        // bytes: 307,200 for Y and 76,800 each for U and V.
        byte[] data = new byte[image.getWidth() * image.getHeight() * ImageFormat.getBitsPerPixel(ImageFormat.YUV_420_888) / 8];
        byte[] rowData = new byte[planes[0].getRowStride()];

        // planes are written one after another into data (Y, then U, then V)
        int channelOffset = 0;
        for (int i = 0; i < planes.length; i++) {
            ByteBuffer buffer = planes[i].getBuffer();
            int rowStride = planes[i].getRowStride();
            int pixelStride = planes[i].getPixelStride();

            // Chroma planes are halved in both directions, so 640x480 gives 320x240 for U and for
            // V.
            int shift = (i == 0) ? 0 : 1;
            int w = imageWidth >> shift;
            int h = imageHeight >> shift;

            for (int row = 0; row < h; row++) {
                int length;
                // A pixel stride of 1 (12 / 8 truncates to 1) means packed samples. The code
                // copies w bytes, then skips the row padding, except after the last row, where the
                // buffer may end without padding.
                if (pixelStride == ImageFormat.getBitsPerPixel(ImageFormat.YUV_420_888) / 8) {
                    length = ImageFormat.getBitsPerPixel(ImageFormat.YUV_420_888) / 8 * w;
                    buffer.get(data, channelOffset, length);
                    if (h - row != 1) {
                        ((Buffer) buffer).position(buffer.position() + rowStride - length);
                    }
                    channelOffset += length;
                } else {
                    // Interleaved chroma: read a row and keep every pixelStride-th byte. The last
                    // row is read short, e.g. 640 - 2 + 1 = 639 bytes, which still holds the
                    // sample at index 638 = 319 * 2.
                    if (h - row == 1) {
                        buffer.get(rowData, 0, imageWidth - pixelStride + 1);
                    } else {
                        buffer.get(rowData, 0, rowStride);
                    }

                    for (int col = 0; col < w; col++) {
                        data[channelOffset] = rowData[col * pixelStride];
                        channelOffset++;
                    }
                }
            }
        }

        // One byte per element and height * 1.5 rows is the shape COLOR_YUV2RGBA_I420 expects,
        // e.g. 480 image rows become 720 Mat rows.
        Mat yuv = new Mat(imageHeight + imageHeight / 2, imageWidth, CvType.CV_8UC1);
        yuv.put(0, 0, data);
        Mat rgb = new Mat();
        Imgproc.cvtColor(yuv, rgb, Imgproc.COLOR_YUV2RGBA_I420);
        yuv.release();

        return rgb;
    }

    /**
     * Angle = (orientationMap[hint] + displayRotation + 270) % 360. For example, hint 3 (180) with
     * 0 gives 90, which is a transpose plus horizontal flip (clockwise). Hint 0 (90) with 0 gives
     * 0 and leaves the Mat as is. Angles other than 90, 180 and 270 change nothing. The negative
     * cases are reachable only with a displayRotation below -270.
     */
    static Mat rotateMat(Mat mat, int orientationHint, int displayRotation) {
        int degrees = (orientationMap.get(orientationHint) + displayRotation + 270) % 360;

        if (degrees == 180 || degrees == -180) {
            Core.flip(mat, mat, -1);
        } else if (degrees == 90 || degrees == -270) {
            Mat transposed = mat.t();
            Core.flip(transposed, mat, 1);
            transposed.release();
        } else if (degrees == 270 || degrees == -90) {
            Mat transposed = mat.t();
            Core.flip(transposed, mat, 0);
            transposed.release();
        }

        return mat;
    }
}
