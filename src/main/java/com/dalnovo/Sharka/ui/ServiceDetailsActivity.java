/*
 * Shows one service-catalog entry in a WebView in the app language and lets the user download its
 * file, share its HTML page and open a finished download. The download button starts
 * DownloadService with a DownloadReceiver. The receiver writes each progress report into the
 * shared volatile progress field. handleProgressNotification resets that field and starts a thread
 * that polls it to refresh a notification. At 100 the notification gets a broadcast for
 * OnDownloadNotifClickedRecevier, which opens the file from Downloads. sendEmail copies the page's
 * HTML asset into Downloads through copyFile and shares it with FileProvider.
 */
package com.dalnovo.Sharka.ui;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.models.ServiceCatalogContent;
import com.dalnovo.Sharka.services.DownloadService;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.Sharka.util.LanguageUtil;
import com.dalnovo.Sharka.util.LocaleSinglton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Locale;

public class ServiceDetailsActivity extends BaseActivity {

    /**
     * Extra keys shared by the completion notification's intent and
     * OnDownloadNotifClickedRecevier, so both sides must use these constants.
     */
    public static final String FILE_NAME_KEY = "file_name";
    public static final String FILE_EXTENSION_KEY = "file_extension";
    private WebView detailsView;
    private ServiceCatalogContent content;
    private String downloadUrl;
    private Button mDownloadBtn;
    private NotificationCompat.Builder mBuilder;
    private NotificationManager mNotifyManager;
    /**
     * Written on the main thread by DownloadReceiver and read by the polling thread, hence
     * volatile; the poller treats -1 as failure and 100 as done.
     */
    private volatile int progress = 0;
    private String fileName;
    /**
     * Asset subfolder for the current language; sendEmail later joins it with the section id to
     * find the HTML asset.
     */
    private String downloadPath;
    Context context;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Arabic locale is applied before setContentView so the layout inflates with it.
        if (SharkaController.lang.equalsIgnoreCase("ar")) {
            LanguageUtil.fixupLocale(this, new Locale("ar"));
        }

        setContentView(R.layout.service_details);
        context = this;
        content = (ServiceCatalogContent) getIntent().getSerializableExtra("content");
        detailsView = (WebView) findViewById(R.id.service_details_webview);

        WebSettings webSettings = detailsView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        detailsView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        detailsView.setBackgroundColor(Color.TRANSPARENT);
        shareBtn.setVisibility(View.VISIBLE);
        shareBtn.setImageResource(R.drawable.send);
        final String appLanguage = LocaleSinglton.getInstance(context).getLanguage();
        // Only "en" selects the English fields; any other language falls back to the Arabic name,
        // file, path and page.
        if (appLanguage.equalsIgnoreCase("en")) {
            fileName = content.getFilePathNameEn();
            downloadUrl = content.getFileEn();
            this.downloadPath = "serviceCatalog/en/";
            setTitle(content.getNameEn());
        } else {
            fileName = content.getFilePathNameAr();
            downloadUrl = content.getFileAr();
            this.downloadPath = "serviceCatalog/ar/";
            setTitle(content.getNameAr());
        }
        shareBtn.setOnClickListener(view -> sendEmail());
        if (appLanguage.equalsIgnoreCase("en")) {
            detailsView.loadUrl(content.getHtmlEn());
        } else {
            detailsView.loadUrl(content.getHtmlAr());
        }

        mDownloadBtn = (Button) findViewById(R.id.download_btn);
        // With no file URL the download button is hidden, so a click always has a URL to pass to
        // the service.
        if (downloadUrl != null && !"".equals(downloadUrl)) {
            mDownloadBtn.setOnClickListener(v -> {
                // When there is no connection the click does nothing: no service start and no
                // notification.
                if (GlobalUtils.isConnected(context, false)) {
                    Intent i = new Intent(ServiceDetailsActivity.this, DownloadService.class);
                    i.putExtra("url", downloadUrl);
                    i.putExtra("filename",fileName);
                    // The Handler is created on the main thread, so onReceiveResult runs there
                    // too.
                    i.putExtra("receiver", new DownloadReceiver(new Handler()));
                    startService(i);
                    String extension = "";
                    String lastSegment = Uri.parse(downloadUrl).getLastPathSegment();
                    // The extension keeps its dot, for example a last segment "guide.pdf" gives
                    // ".pdf"; a segment without a dot gives "".
                    if (lastSegment != null && lastSegment.lastIndexOf(".") >= 0)
                        extension = lastSegment.substring(lastSegment.lastIndexOf("."));

                    handleProgressNotification(extension);
                }
            });


        } else mDownloadBtn.setVisibility(View.GONE);


    }

    private void handleProgressNotification(final String extension) {
        // The id is the current time in milliseconds cut to an int, so downloads started at
        // different moments get separate notifications.
        final int id = (int) Calendar.getInstance().getTimeInMillis();
        // The reset must happen before the thread starts, or a 100 or -1 left by an earlier
        // download would end the new loop at once.
        progress = 0;

        PendingIntent contentIntent = PendingIntent.getBroadcast(this, 0,
                new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);


        mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(this);
        mBuilder.setOngoing(true);

        mBuilder.setContentTitle(fileName)
                .setContentText("0%")
                .setContentIntent(contentIntent);

        mBuilder.setSmallIcon(R.drawable.ic_launcher);


        mBuilder.setProgress(100, progress, false);
        mNotifyManager.notify(id, mBuilder.build());


        new Thread(new Runnable() {
            @Override
            public void run() {
                // The loop polls the shared progress field once a second. It stops only when the
                // value goes negative or reaches 100; DownloadReceiver writes it after the reset above.
                while (progress >= 0 && progress < 100) {
                    mBuilder.setContentText(progress + "% ")
                            .setProgress(100, progress, false);
                    mNotifyManager.notify(id, mBuilder.build());
                    try {
                        // Sleep for 1 second
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        Log.d("Download Service", "sleep failure");
                    }
                }
                // When the loop is finished, updates the notification
                if (progress == -1) {
                    // On failure the progress bar is removed and the notification becomes
                    // dismissable and auto-cancelling.
                    mBuilder.setContentText(getResources().getString(R.string.download_failed))
                            .setProgress(0, 0, false).setOngoing(false).setAutoCancel(true);
                    mNotifyManager.notify(id, mBuilder.build());
                } else if (progress == 100) {

                    mBuilder.setContentText(getResources().getString(R.string.download_complete))
                            .setProgress(0, 0, false).setOngoing(false).setAutoCancel(true);


                    // Each completion intent uses the notification id as its request code, so
                    // every such notification keeps the extras of its own download.
                    mBuilder.setContentIntent(PendingIntent.getBroadcast(context, id, new Intent(context,
                            OnDownloadNotifClickedRecevier.class).putExtra(FILE_NAME_KEY, fileName).putExtra(FILE_EXTENSION_KEY, extension),
                            PendingIntent.FLAG_UPDATE_CURRENT));

                    mNotifyManager.notify(id, mBuilder.build());
                }
            }
        }
        ).start();


    }

    /**
     * Only UPDATE_PROGRESS results change progress; any other result code is ignored.
     */
    private class DownloadReceiver extends ResultReceiver {
        public DownloadReceiver(Handler handler) {
            super(handler);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);
            if (resultCode == DownloadService.UPDATE_PROGRESS) {
                progress = resultData.getInt("progress");
            }
        }
    }

    /**
     * Unlike onCreate, here only "ar" selects Arabic and every other language uses the English
     * file and title.
     */
    public void sendEmail() {
        String file = "";
        String title = "";


        if (LocaleSinglton.getInstance(context).getLanguage().equalsIgnoreCase("ar")) {
            file = content.getFilePathNameAr();
            title = content.getNameAr();
        } else {
            file = content.getFilePathNameEn();
            title = content.getNameEn();

        }
        File attachment = new File("file:///android_asset/" + this.downloadPath + content.getSectionId() + File.separator + file);
        // For downloadPath "serviceCatalog/en/", section 7 and file "fees", asset
        // "serviceCatalog/en/7/fees.html" is copied to Downloads/serviceCatalog/en/7/fees.html; a
        // null result means the copy failed and nothing is shared.
        attachment = copyFile(this.downloadPath + content.getSectionId() + File.separator + file + ".html", this.downloadPath + content.getSectionId(), file + ".html");
        if (attachment == null)
            return;

        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

        emailIntent.putExtra(Intent.EXTRA_SUBJECT, title);

        // The content URI uses the package name as the FileProvider authority; the read grant on
        // the next line lets the chosen mail app open it.
        emailIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName(), attachment));
        emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        emailIntent.setType("text/html");
        startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));

    }

    /**
     * Rebuilds the path from the extras, for example name "guide" and extension ".pdf" give
     * Downloads/guide.pdf with MIME type looked up for "pdf".
     */
    public static class OnDownloadNotifClickedRecevier extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            File path = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS);
            File file = new File(path, intent.getStringExtra(FILE_NAME_KEY)+ intent.getStringExtra(FILE_EXTENSION_KEY));
            String filetype = intent.getStringExtra(FILE_EXTENSION_KEY).substring(intent.getStringExtra(FILE_EXTENSION_KEY).lastIndexOf(".") + 1);// get the file type

            MimeTypeMap mime = MimeTypeMap.getSingleton();
            String type = mime.getMimeTypeFromExtension(filetype.toLowerCase());// get the MimeType

            Intent intent2 = new Intent();
            intent2.setAction(android.content.Intent.ACTION_VIEW);
            intent2.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName(), file), type);
            // NEW_TASK is needed because a receiver context is not an activity; the grant lets the
            // viewer read the content URI.
            intent2.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The viewer starts only when some app can handle the intent, so an unknown type does
            // not throw.
            if (intent2.resolveActivity(context.getPackageManager())!= null)
                context.startActivity(intent2);


        }
    }

    /**
     * Returns the target File, or null if the copy failed; errors are printed.
     */
    public File copyFile(String filePath, String subFolderName, String fileNamewithExtension) {
        // The target is Downloads/<subFolderName>/<fileNamewithExtension>; mkdirs creates missing
        // folders and its result is not checked.
        File path = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS);
        File file = null;
        try {
            File dir = new File(path.getAbsolutePath() + File.separator + subFolderName);

            dir.mkdirs();

            file = new File(dir, fileNamewithExtension);

            // Both streams close before the method returns or falls into the catch, which then
            // deletes the partial file.
            try (InputStream is = this.getAssets().open(filePath);
                 FileOutputStream os = new FileOutputStream(file)) {
                // The buffer is sized from available(), and the loop keeps reading and writing
                // chunks until read returns -1.
                byte[] data = new byte[is.available()];
                int read;
                while ((read = is.read(data)) != -1) {
                    os.write(data, 0, read);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (file != null)
                file.delete();
            return null;
        }
        return file;
    }
}
