/*
 * Tests app start and settings. The splash screen reads remote config from a JSON file named by
 * the sharka.remoteconfig system property. Its version and flags decide whether a forced or
 * optional update dialog appears before home. A missing config file, back pressed during the
 * splash and play services needing an update are each checked for where the start leads. The
 * stored language is normalised. The settings dialog and the settings screen are checked to save
 * language and notification state, each at its own moment. The property is cleared after every
 * test, so each test sets the config it needs.
 */
package com.dalnovo.Sharka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.ToggleButton;

import com.dalnovo.Sharka.manager.SharkaNotificationManager;
import com.dalnovo.Sharka.ui.HomeActivityNew;
import com.dalnovo.Sharka.ui.fragments.HomeFragment;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The start (launcher, splash, remote-config version check, home) and the settings dialog. */
public class StartTest extends AppTest {

    @After
    public void forgetRemoteConfig() {
        // Clearing the property keeps one test's config file from reaching later tests.
        System.clearProperty("sharka.remoteconfig");
    }

    private static void remoteConfig(String json) throws Exception {
        // Each call writes a new temp file and repoints the property, so a later call in the same
        // test replaces the earlier config.
        File file = File.createTempFile("remote-config", ".json");
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("sharka.remoteconfig", file.getPath());
    }

    private static String pref(String key) {
        return GlobalUtils.getPrefenceKey(RuntimeEnvironment.getApplication(), "com.dalnovo.Sharka", key);
    }

    @Test
    public void launcherOpensHomeAfterTheChecks() {
        HomeActivityNew home = home();

        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container) instanceof HomeFragment);
        assertEquals("en", pref("app_language"));
        assertEquals("https://www.survey.example/survey", pref("survey_url"));
        // CacheControl's remaining hours set the cache expiry a day ahead.
        waitFor(() -> !com.dalnovo.Sharka.manager.CacheManager.getInstance().isCacheExpired());
    }

    @Test
    public void updateDialogs() throws Exception {
        // A remote version of 102 is newer than the app, so with isForceUpdate the splash stops at
        // a dialog and launch answers null. The forced dialog hides its positive button, and its
        // negative button opens the store link.
        remoteConfig("{\"isForceUpdate\": true, \"AndroidAppVersion\": 102, \"android_store\": \"market://details?id=com.dalnovo.Sharka\"}");
        assertNull(launch());
        AlertDialog forced = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(forced).getMessage().toString().startsWith("You are not running on the updated"));
        assertEquals(View.GONE, forced.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        forced.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals("market://details?id=com.dalnovo.Sharka", store.getDataString());

        // A remote version older than the app's asks for no update, forced or optional.
        ShadowAlertDialog.reset();
        // With version 100 neither flag stops the start, because the remote version is older than
        // the app.
        remoteConfig("{\"isForceUpdate\": true, \"AndroidAppVersion\": 100}");
        assertEquals(HomeActivityNew.class.getName(), launch().getComponent().getClassName());
        remoteConfig("{\"isSyncRequired\": true, \"AndroidAppVersion\": 100}");
        assertEquals(HomeActivityNew.class.getName(), launch().getComponent().getClassName());

        // An optional update shows both buttons, and declining it continues to home.
        remoteConfig("{\"isSyncRequired\": true, \"AndroidAppVersion\": 102}");
        assertNull(launch());
        AlertDialog optional = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(View.VISIBLE, optional.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        optional.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HomeActivityNew.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedRemoteConfigFetchGoesOnToHome() {
        // The path points to a file that does not exist, so the fetch fails and the start must
        // still reach home.
        System.setProperty("sharka.remoteconfig", new File("no-such-remote-config.json").getAbsolutePath());
        assertEquals(HomeActivityNew.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void backDuringTheSplashOpensNothing() {
        SplashActivity early = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Back is pressed before the splash delay. Idling four seconds runs the delayed step,
        // which must then start nothing.
        early.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        waitForAnswers();
        assertNull(shadowOf(early).getNextStartedActivity());
    }

    /** Play services in the state the device reports; the stand-in always reports them available. */
    @Implements(GooglePlayServicesUtil.class)
    public static class ShadowPlayServices {
        /**
         * Status is a static field set by the test before the splash checks it. Its default of 0
         * equals ConnectionResult.SUCCESS.
         */
        static int status;

        @Implementation
        protected static int isGooglePlayServicesAvailable(Context context) {
            return status;
        }
    }

    @Test
    @Config(shadows = ShadowPlayServices.class)
    public void playServicesUpdatedFromTheSplashLeadHomeOnReturn() {
        // With an update required the splash stops, so nothing is started even after the delay.
        ShadowPlayServices.status = ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED;
        ActivityController<SplashActivity> start = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        waitForAnswers();
        assertNull(shadowOf(start.get()).getNextStartedActivity());

        // The user updates play services from the prompt and comes back to the splash.
        ShadowPlayServices.status = ConnectionResult.SUCCESS;
        // Pausing and resuming makes the splash check play services again, and with SUCCESS it
        // goes on to home.
        start.pause().resume();
        waitFor(() -> shadowOf(start.get()).peekNextStartedActivity() != null);
        assertEquals(HomeActivityNew.class.getName(), shadowOf(start.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storedLanguageRule() {
        // The stored "AR" is lower-cased to "ar" and becomes the controller's language. An
        // unsupported "fr" falls back to "en".
        GlobalUtils.setPreferenceKey(RuntimeEnvironment.getApplication(), "com.dalnovo.Sharka", "app_language", "AR");
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals("ar", pref("app_language"));
        assertEquals("ar", SharkaController.getLang());

        GlobalUtils.setPreferenceKey(RuntimeEnvironment.getApplication(), "com.dalnovo.Sharka", "app_language", "fr");
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals("en", pref("app_language"));
    }

    @Test
    public void settingsDialogSwitchesToArabicAndStoresNotifications() {
        // The status is captured first, so the test can show that the closed dialog's change was
        // not saved and that the later OK does save.
        boolean stored = SharkaNotificationManager.getInstance().getNotificationControlStatus();
        HomeActivityNew home = home();
        // A switch flipped in a dialog closed without OK is not saved by the next dialog's OK.
        home.findViewById(R.id.actionbar_settings).performClick();
        ToggleButton closed = ShadowDialog.getLatestDialog().findViewById(R.id.settings_notification_toggle);
        closed.setChecked(!closed.isChecked());
        ShadowDialog.getLatestDialog().findViewById(R.id.setting_close).performClick();
        home.findViewById(R.id.actionbar_settings).performClick();
        // The second dialog starts from the stored state. Choosing Arabic and pressing OK saves
        // the language and restarts home.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioGroup) dialog.findViewById(R.id.language_radio)).check(R.id.arabic_radio);
        ((Button) dialog.findViewById(R.id.setting_ok)).performClick();

        assertEquals("ar", pref("app_language"));
        assertEquals(stored, SharkaNotificationManager.getInstance().getNotificationControlStatus());
        Intent restart = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeActivityNew.class.getName(), restart.getComponent().getClassName());
        // Building home from the restart intent shows the Arabic configuration, with layout
        // direction right to left.
        HomeActivityNew arabic = Robolectric.buildActivity(HomeActivityNew.class, restart).setup().get();
        assertEquals(View.LAYOUT_DIRECTION_RTL, arabic.getResources().getConfiguration().getLayoutDirection());

        arabic.findViewById(R.id.actionbar_settings).performClick();
        ToggleButton notifications = ShadowDialog.getLatestDialog().findViewById(R.id.settings_notification_toggle);
        // Flipping the toggle and pressing OK in this dialog does save, so the status becomes the
        // opposite of the captured value.
        notifications.setChecked(!notifications.isChecked());
        ShadowDialog.getLatestDialog().findViewById(R.id.setting_ok).performClick();
        assertEquals(!stored, SharkaNotificationManager.getInstance().getNotificationControlStatus());
    }

    @Test
    public void settingScreenSwitchesLanguageAndSharesTheNotificationSetting() {
        // On the settings screen the toggle saves at once, with no OK step, and the change shows
        // through the same notification manager as the dialog.
        boolean before = SharkaNotificationManager.getInstance().getNotificationControlStatus();
        com.dalnovo.Sharka.ui.SettingActivity screen = Robolectric.buildActivity(com.dalnovo.Sharka.ui.SettingActivity.class).setup().get();
        ((ToggleButton) screen.findViewById(R.id.settings_notification_toggle)).performClick();
        assertEquals(!before, SharkaNotificationManager.getInstance().getNotificationControlStatus());

        ((RadioGroup) screen.findViewById(R.id.language_radio)).check(R.id.arabic_radio);
        // Checking Arabic stores the language immediately and starts an activity whose
        // carousel_position extra is 1.
        assertEquals("ar", pref("app_language"));
        assertEquals(1, shadowOf(screen).getNextStartedActivity().getIntExtra("carousel_position", -1));
    }
}
