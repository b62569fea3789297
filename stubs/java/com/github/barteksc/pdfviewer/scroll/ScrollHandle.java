// Stands in for AndroidPdfViewer (its renderer is native code built for Android): the page scroll handle of a PDFView.
package com.github.barteksc.pdfviewer.scroll;

public interface ScrollHandle {
}
