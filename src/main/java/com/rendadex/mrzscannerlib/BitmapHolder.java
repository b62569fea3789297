/*
 * Groups the source, scaled and cropped bitmaps of one frame.
 */
package com.rendadex.mrzscannerlib;

import android.graphics.Bitmap;

class BitmapHolder {
    Bitmap sourceBitmap;
    Bitmap scaledBitmap;
    Bitmap croppedBitmap;
}
