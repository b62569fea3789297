package com.rendadex.mrzscannerlib;

/**
 * What the scanner looks for: MRZ lines, an ID card or passport page image, or a Swiss driving
 * licence (read as MRZ at scan stage 2). Travels as a Serializable intent extra.
 */
public enum ScannerType {
    SCANNER_TYPE_MRZ,
    SCANNER_TYPE_DOC_IMAGE_ID,
    SCANNER_TYPE_DOC_IMAGE_PASSPORT,
    SCANNER_TYPE_SWISS_DRIVING_LICENCE
}
