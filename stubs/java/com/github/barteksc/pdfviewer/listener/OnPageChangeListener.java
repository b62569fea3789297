// Stands in for AndroidPdfViewer (its renderer is native code built for Android): told which page is shown.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
