/*
 * Each download runs on the IntentService worker thread and streams the response to the file in 8
 * KB chunks while reporting progress. The final 100 is sent only after both streams close without
 * error; any exception on the way, from connecting to writing, reports -1 instead. The finally
 * block closes whatever was opened and disconnects on every path.
 */
package com.dalnovo.Sharka.services;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ResultReceiver;

import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.NetworkUtil;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the extra "url" into the public Downloads folder as "filename" plus the url's
 * extension. Progress goes to the extra "receiver" under result code 89, key "progress": 0 to 100,
 * or -1 when the download fails.
 */
public class DownloadService extends IntentService {

    public static final int UPDATE_PROGRESS = 89;

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = intent.getStringExtra("url");
        String fileName = intent.getStringExtra("filename");
        ResultReceiver receiver = intent.getParcelableExtra("receiver");
        String lastSegment = Uri.parse(url).getLastPathSegment();
        // The extension keeps its dot and comes from the last path segment: for
        // .../docs/report.pdf it is ".pdf"; a segment with no dot gives an empty extension.
        String extension = lastSegment != null && lastSegment.lastIndexOf('.') >= 0 ? lastSegment.substring(lastSegment.lastIndexOf('.')) : "";
        HttpURLConnection connection = null;
        InputStream input = null;
        OutputStream output = null;
        try {
            connection = (HttpURLConnection) new URL(NetworkUtil.getServerURL(url)).openConnection();
            // getContentLength returns -1 when the server sends no length; then no intermediate
            // progress is sent, only 100 or -1 at the end.
            int length = connection.getContentLength();
            File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            folder.mkdirs();
            input = connection.getInputStream();
            output = new FileOutputStream(new File(folder, fileName + extension));
            byte[] data = new byte[8192];
            long total = 0;
            int count;
            while ((count = input.read(data)) != -1) {
                total += count;
                output.write(data, 0, count);
                if (length > 0) {
                    // Progress is capped at 99 until the stream ends, so only the final send
                    // reports 100. Example: 4096 of 10000 bytes gives 4096 * 100 / 10000 = 40;
                    // total is a long, so total * 100 does not overflow on large files.
                    sendProgress(receiver, (int) Math.min(99, total * 100 / length));
                }
            }
            // Closing inside the try makes a failed flush or close count as a failed download
            // before 100 is sent; the second close in finally has no further effect.
            output.close();
            input.close();
            sendProgress(receiver, 100);
        } catch (Exception e) {
            Log4a.printException(e);
            sendProgress(receiver, -1);
        } finally {
            closeQuietly(output);
            closeQuietly(input);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Used only in finally, where a close failure is logged instead of replacing the progress
     * already reported.
     */
    private void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                Log4a.printException(e);
            }
        }
    }

    /**
     * Each update is a new Bundle holding the single int "progress"; with no receiver nothing is
     * reported, but the download still runs.
     */
    private void sendProgress(ResultReceiver receiver, int progress) {
        if (receiver != null) {
            Bundle resultData = new Bundle();
            resultData.putInt("progress", progress);
            receiver.send(UPDATE_PROGRESS, resultData);
        }
    }
}
