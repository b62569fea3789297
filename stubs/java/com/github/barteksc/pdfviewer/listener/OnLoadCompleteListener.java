// Stands in for AndroidPdfViewer (its renderer is native code built for Android): told the page count once a document is read.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
