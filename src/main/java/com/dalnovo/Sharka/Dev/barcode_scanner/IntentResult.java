package com.dalnovo.Sharka.Dev.barcode_scanner;

/**
 * The value read by a barcode scan, or null when nothing was read.
 */
public final class IntentResult {

    private final String contents;

    IntentResult(String contents) {
        this.contents = contents;
    }

    public String getContents() {
        return contents;
    }

    @Override
    public String toString() {
        return "Contents: " + contents;
    }
}
