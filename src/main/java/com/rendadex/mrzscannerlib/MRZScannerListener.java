package com.rendadex.mrzscannerlib;

import android.graphics.Bitmap;

/**
 * Activities that host the MRZScanner fragment should implement this interface
 * so that they receive the scanning result.
 */

public interface MRZScannerListener {

    /**
     * The user did not grant the requested permission.
     */
    void permissionsWereDenied();

    /**
     * The user selected an image that has no mrz lines to recognize.
     */
    void scanImageFailed();

    /**
     * The scan has captured an image of the document.
     *
     * @param image the document image.
     */
    void successfulScanWithDocumentImage(Bitmap image);

    /**
     * A document was found and mrz lines were extracted.
     *
     * @param result the mrz result in the form of an MRZResultModel.
     */
    void successfulScanWithResult(MRZResultModel result);
}
