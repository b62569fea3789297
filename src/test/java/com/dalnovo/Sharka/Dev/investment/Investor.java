package com.dalnovo.Sharka.Dev.investment;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnovo.Sharka.AppTest;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.models.UserModel;
import com.dalnovo.Sharka.ui.HomeActivityNew;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.selbetor.networklayer.manager.NetworkManager;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The logged-in investor of the part's tests, the e-services grid, and the pages a browser shows. */
public final class Investor extends AppTest {
    public static final String ID_NUMBER = "784197912345676";

    private Investor() {
    }

    /** Logs in the way the login screen stores the user. */
    public static void logIn(String isSurveyor) {
        UserModel user = new Gson().fromJson("{\"username\":\"investor1\",\"userID\":\"501\",\"firstName\":\"Salem\","
                + "\"fatherName\":\"Ali\",\"identityNumber\":\"" + ID_NUMBER + "\",\"email\":\"salem@example.com\","
                + "\"mobileNumber\":\"0501234567\",\"companyType\":\"2\",\"isSurveyor\":\"" + isSurveyor + "\"}", UserModel.class);
        UserManager.getInstance().cacheUserProfileJSON(user);
        UserManager.getInstance().setUserIDPreference("501");
        GlobalUtils.setPreferenceKey(RuntimeEnvironment.getApplication(), "com.dalnovo.Sharka", "login_flag", "true");
        // granted on an earlier start
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Starts the app, opens the e-services tab and taps the tile at index (tiles run from pos 2 on,
     * or the one tile of a surveyor); answers the activity it starts.
     */
    public static Intent openService(int index) {
        HomeActivityNew home = home();
        home.findViewById(R.id.menu_eservices).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = home.findViewById(R.id.rv_eservice_list);
        layOut(grid);
        grid.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.rlGridItem).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertNotNull(started);
        return started;
    }

    /** Lays a list out tall enough to hold every row, as scrolling to each would. */
    public static void layOut(ViewGroup list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    /** The page at url, as the WebView would load it. */
    public static String page(String url) throws IOException {
        try (InputStream in = new URL(url.replace(" ", "%20")).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The page's first link, as the user follows it. */
    public static String link(String html) {
        Matcher m = Pattern.compile("href=\"([^\"]+)\"").matcher(html);
        assertNotNull(html, m.find() ? m : null);
        return m.group(1).replace("&amp;", "&");
    }

    /** In the list screen that host started, taps the row whose text holds label; back in host. */
    @SuppressWarnings("unchecked")
    public static void choose(Activity host, String label) throws ClassNotFoundException {
        Intent started = shadowOf(host).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity((Class<Activity>) Class.forName(started.getComponent().getClassName()),
                started).setup().get();
        ListView list = picker.findViewById(R.id.lv_plot_number);
        waitFor(() -> row(list, label) >= 0);
        int row = row(list, label);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        shadowOf(host).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int row(ListView list, String label) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (new Gson().toJson(list.getAdapter().getItem(i)).contains(label)) {
                return i;
            }
        }
        return -1;
    }

    /** Taps an attach button, picks the gallery in the chooser and returns a file of name. */
    public static void attach(Activity host, int button, String name) throws IOException {
        host.findViewById(button).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        chooser.findViewById(R.id.add_suggestion_dialog_ib_gallery).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.endsWith(".pdf") ? "%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.UTF_8)
                    : android.util.Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAgAAAAGCAIAAABxZ0isAAAAEUlEQVR4nGM4UaGBFTEMpAQA5jNDgbfBAhwAAAAASUVORK5CYII=", android.util.Base64.DEFAULT));
        }
        shadowOf(host).receiveResult(started, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the spinner row whose text holds label, once the spinner lists it. */
    public static void pick(Activity a, int spinnerId, String label) {
        Spinner spinner = a.findViewById(spinnerId);
        waitFor(() -> index(spinner, label) >= 0);
        settle();
        spinner.setSelection(index(spinner, label));
        settle();
    }

    /** Waits until no request of the app's network layer is running or waiting to be delivered. */
    public static void settle() {
        java.util.concurrent.ThreadPoolExecutor requests = ReflectionHelpers.getField(NetworkManager.getInstance(), "executor");
        waitFor(() -> requests.getActiveCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    private static int index(Spinner spinner, String label) {
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
            if (new Gson().toJson(spinner.getAdapter().getItem(i)).contains(label)) {
                return i;
            }
        }
        return -1;
    }
}
