package com.dalnovo.Sharka.Dev;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnovo.Sharka.AppTest;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.models.UserModel;
import com.dalnovo.Sharka.ui.HomeActivityNew;
import com.dalnovo.Sharka.util.Defines;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.selbetor.utils.network.GsonUtil;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Steps the land, fee, payment and my-services tests share: home and its menus, login, the payment page. */
public abstract class LandTest extends AppTest {

    /** The next activity started of the given class (null: by action), skipping the others; null if none. */
    public static Intent started(Class<?> type) {
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (type == null ? i.getComponent() == null : i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                return i;
            }
        }
        return null;
    }

    /** The next activity started for a result of the given class, skipping the others; null if none. */
    public static Intent startedForResult(Activity caller, Class<?> type) {
        for (ShadowActivity.IntentForResult i; (i = shadowOf(caller).getNextStartedActivityForResult()) != null; ) {
            if (i.intent.getComponent() != null && i.intent.getComponent().getClassName().equals(type.getName())) {
                return i.intent;
            }
        }
        return null;
    }

    /** Taps the e-services tab, then the tile with the given label; the intent it starts. */
    public static Intent eService(HomeActivityNew home, int label) {
        while (shadowOf(home).getNextStartedActivity() != null) {
            continue;
        }
        home.findViewById(R.id.menu_eservices).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = home.findViewById(R.id.rv_eservice_list);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 20000);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = grid.getChildAt(i);
            if (home.getString(label).contentEquals(((TextView) tile.findViewById(R.id.tv_grid_item)).getText())) {
                tile.findViewById(R.id.rlGridItem).performClick();
                return shadowOf(home).getNextStartedActivity();
            }
        }
        throw new AssertionError("No e-services tile " + home.getString(label));
    }

    /** Lets the background answers of the last step arrive and their screens settle (about half a second). */
    public static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lays a list out as the screen would and taps its row at the position. */
    public static void clickRow(ListView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the side menu row at the given position; the intent it starts. */
    public static Intent sideMenu(HomeActivityNew home, int position) {
        while (shadowOf(home).getNextStartedActivity() != null) {
            continue;
        }
        ListView menu = home.findViewById(R.id.drawer_list_view);
        clickRow(menu, position);
        return shadowOf(home).getNextStartedActivity();
    }

    /** Stores a logged-in user the way the login screen does. */
    public static void login(String username, String userId) {
        UserModel user = GsonUtil.getObjectFromString("{\"username\":\"" + username + "\",\"userID\":\"" + userId
                + "\",\"firstName\":\"Ahmed\",\"mobileNumber\":\"0501234567\"}", UserModel.class);
        UserManager.getInstance().cacheUserProfileJSON(user);
        UserManager.getInstance().setUserIDPreference(userId);
        GlobalUtils.setPreferenceKey(RuntimeEnvironment.getApplication(), Defines.ALSHARQA_PREF, Defines.LOGIN_FLAG, "true");
    }

    /** Starts the activity an intent names, as the system would. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        assertNotNull("nothing was started", intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Does what the browser does on the payment page the activity's WebView loaded: fetches it
     * and follows its redirect back to the app, which the WebView hands to its client.
     */
    public static void payAtGateway(Activity payment) throws Exception {
        WebView web = payment.findViewById(R.id.wvPage);
        String page = shadowOf(web).getLastLoadedUrl().replace(" ", "%20");
        HttpURLConnection c = (HttpURLConnection) new URL(page).openConnection();
        String html;
        try (InputStream in = c.getInputStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher back = Pattern.compile("url=([^\"]+)\"").matcher(html);
        if (!back.find()) {
            throw new AssertionError("No way back from " + html);
        }
        String url = back.group(1).replace("&amp;", "&");
        if (!shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url)) {
            web.loadUrl(url);
        }
    }

    /**
     * Pays on the gateway page (an activity of the given class) that the caller opened for a
     * result, and hands the page's result back to the caller; answers the page's intent.
     */
    public static Intent payOnGatewayPage(Activity caller, Class<? extends Activity> pageType) throws Exception {
        Intent[] page = new Intent[1];
        waitFor(() -> (page[0] = startedForResult(caller, pageType)) != null);
        Activity web = start(pageType, page[0]);
        payAtGateway(web);
        waitFor(web::isFinishing);
        returnResult(caller, page[0], web);
        return page[0];
    }

    /** Hands an activity's result to the one that started it for that result; forgets what was started before. */
    public static void returnResult(Activity caller, Intent started, Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(caller).getNextStartedActivity() != null) {
            continue;
        }
    }
}
