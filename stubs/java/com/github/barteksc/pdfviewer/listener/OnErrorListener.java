// Stands in for AndroidPdfViewer (its renderer is native code built for Android): told when a document can't be read.
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
