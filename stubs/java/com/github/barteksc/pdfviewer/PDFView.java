// Stands in for AndroidPdfViewer (its renderer is native code built for Android): a plain View that draws nothing.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * load() reads the document, counts its pages (its "/Type /Page" objects, else the largest "/Count") and, on the
 * main thread, tells the load listener the count and the page listener that page 0 is shown. A source that
 * can't be read or is no PDF tells neither, but the error listener.
 */
public class PDFView extends View {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern COUNT = Pattern.compile("/Count\\s+(\\d+)");

    private Uri source;
    private int pageCount;

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(uri);
    }

    public class Configurator {
        private final Uri uri;
        /**
         * In this stub, swipe, orientation, annotation rendering and the scroll handle are stored
         * but never read, whereas the library uses them for paging and drawing.
         */
        private boolean enableSwipe = true;
        private boolean swipeHorizontal;
        private boolean annotationRendering;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnErrorListener onErrorListener;
        private OnPageChangeListener onPageChangeListener;
        private ScrollHandle scrollHandle;

        private Configurator(Uri uri) {
            this.uri = uri;
        }

        public Configurator enableSwipe(boolean enable) {
            enableSwipe = enable;
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            swipeHorizontal = horizontal;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enable) {
            annotationRendering = enable;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoadCompleteListener = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            onErrorListener = listener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChangeListener = listener;
            return this;
        }

        public Configurator scrollHandle(ScrollHandle handle) {
            scrollHandle = handle;
            return this;
        }

        /**
         * AndroidPdfViewer decodes the document in the background with its native renderer and
         * then draws the pages. This stub instead reads the whole stream on the calling thread,
         * finds the page count by scanning the text and draws nothing; only the listener calls are
         * posted to the main thread.
         */
        public void load() {
            source = uri;
            pageCount = 0;
            final int pages;
            try {
                pages = countPages(readAll(getContext().getContentResolver().openInputStream(uri)));
            } catch (IOException | RuntimeException e) {
                Log.e("PDFView", "load error", e);
                if (onErrorListener != null) {
                    new Handler(Looper.getMainLooper()).post(() -> onErrorListener.onError(e));
                }
                return;
            }
            pageCount = pages;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (onLoadCompleteListener != null) {
                    onLoadCompleteListener.loadComplete(pages);
                }
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageChanged(0, pages);
                }
            });
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        if (in == null) {
            throw new IOException("no stream");
        }
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    private static int countPages(byte[] bytes) throws IOException {
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) {
            throw new IOException("not a PDF");
        }
        int pages = 0;
        for (Matcher m = PAGE.matcher(text); m.find(); ) {
            pages++;
        }
        if (pages == 0) {
            for (Matcher m = COUNT.matcher(text); m.find(); ) {
                pages = Math.max(pages, Integer.parseInt(m.group(1)));
            }
        }
        if (pages == 0) {
            throw new IOException("no pages");
        }
        return pages;
    }
}
