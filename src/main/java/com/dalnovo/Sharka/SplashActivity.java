/*
 * Shows the splash screen, applies the stored app language, then after a fixed delay starts two
 * background tasks whose completion decides how the app leaves the splash. One task sets up
 * language and renews the cache, the other does no background work; each one's onPostExecute moves
 * on only if the other is already FINISHED. The registration path copies any appointment push
 * payload into the home intent and runs a Remote Config check that may force a store update, offer
 * one, or open the home screen; the caching path opens the home screen directly. Back cancels both
 * tasks and closes the splash.
 */
package com.dalnovo.Sharka;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.dalnovo.Sharka.manager.CacheManager;
import com.dalnovo.Sharka.services.BaseTask;
import com.dalnovo.Sharka.services.ClearCache;
import com.dalnovo.Sharka.ui.HomeActivityNew;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.dalnovo.utils.CommonActions;
import com.selbetor.networklayer.models.appointments.PushNotificationPayLoadModel;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class SplashActivity extends AppCompatActivity {

    /**
     * Milliseconds between onCreate and starting the two tasks.
     */
    private static final int SPLASH_DELAY = 4000;

    /**
     * Static, so it is shared by every SplashActivity instance and holds the task most recently
     * started by any of them; both onPostExecute gates and onBackPressed read it.
     */
    private static BaseTask registerTask;
    Context context;
    /**
     * Stays null until the tasks are started; onResume relies on that null to start them at most
     * once after the delay.
     */
    private CachingTask cachingTask;
    private String regid;
    /**
     * Set once SPLASH_DELAY has passed, so a later resume can start the tasks the delay could not.
     */
    private boolean delayElapsed;

    /**
     * Remote Config parameter names, used both as keys in the defaults map and when reading
     * fetched values; the update flag is read from the "isSyncRequired" parameter.
     */
    public static final String KEY_IS_UPDATE_AVAILABLE = "isSyncRequired";
    public static final String KEY_IS_FORCE_UPDATE = "isForceUpdate";
    public static final String KEY_FBRC_VERSIONCODE = "AndroidAppVersion";

    public static final String KEY_ANDROID_STORE_LINK="android_store";
    public static final String KEY_DESC_EN="force_update_msg_en";
    public static final String KEY_DESC_AR="force_update_msg_ar";
    public static final String KEY_UAEPASS_BUTTON_ENABLE="uaepass_enable_button";
    public static final String KEY_POLL_URL="isPoll";
    public static final String KEY_SURVEY_URL="isSurvey";
    public static final String KEY_INSTAGRAM_FEEDS_URL="instagram_api_all";

    /**
     * Set in checkFirebaseConfig and read again inside its fetch listener.
     */
    FirebaseRemoteConfig mFirebaseRemoteConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        context = this;

        // A case-insensitive "ar" selects Arabic, and any other value or no value selects English.
        // The chosen code is written back, so a stored "AR" becomes "ar" and "fr" becomes "en".
        // The controller, locale holder and preference are all set before updateLocalization runs.
        if (GlobalUtils.getPrefenceKey(this, "com.dalnovo.Sharka", "app_language") != null) {
            if (GlobalUtils.getPrefenceKey(this, "com.dalnovo.Sharka", "app_language").equalsIgnoreCase("ar")) {
                SharkaController.lang = "ar";
                LocaleSinglton.getInstance(this).setLanguage("ar");
                GlobalUtils.setPreferenceKey(this, "com.dalnovo.Sharka", "app_language", "ar");
                SharkaController.updateLocalization();
            } else {
                SharkaController.lang = "en";
                LocaleSinglton.getInstance(this).setLanguage("en");
                GlobalUtils.setPreferenceKey(this, "com.dalnovo.Sharka", "app_language", "en");
                SharkaController.updateLocalization();
            }
        } else {
            SharkaController.lang = "en";
            LocaleSinglton.getInstance(this).setLanguage("en");
            GlobalUtils.setPreferenceKey(this, "com.dalnovo.Sharka", "app_language", "en");
            SharkaController.updateLocalization();
        }
        // The Handler is created on the main thread, so the runnable and the task launches run
        // there after SPLASH_DELAY.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {

                // If Play Services is unavailable, or back has finished the splash, neither task
                // starts here. With Play Services unavailable, onResume starts them once it is.
                delayElapsed = true;
                if (!isFinishing() && GlobalUtils.checkPlayServices(context)) {
                    SplashActivity.this.cachingTask = (CachingTask) new CachingTask(SplashActivity.this).execute();
                    SplashActivity.this.registerTask = (BaseTask) new LoadRegistration().execute();
                }
            }
        }, SPLASH_DELAY);
    }

    /**
     * Decides where the splash goes once both tasks are done; intent is the prepared home-screen
     * intent. With no network, a non-cancelable dialog closes the splash. Otherwise defaults are
     * set, values are fetched, and the listener forces a store update, offers one, or starts
     * intent.
     */
    private void checkFirebaseConfig(final Intent intent) {
        if (!GlobalUtils.isConnected(this, false)) {
            CommonActions.showAlertDialogWithNoCancelable(this, (dialog, which) -> {
                dialog.cancel();
                SplashActivity.this.finish();
            }, R.string.no_network_access, R.string.internetconnectionerror);
            return;
        }

        // Defaults used when a parameter is missing remotely; the English or Arabic message is
        // chosen later by SharkaController.getLang().
        final String defaultConfigErrorMsg_en = "You are not running on the updated application version. Please install the latest update from Android store.";
        final String defaultConfigErrorMsg_ar = "\u0628\u0631\u062c\u0627\u0621 \u0639\u0645\u0644 \u062a\u062d\u062f\u064a\u062b \u0644\u0644\u062a\u0637\u0628\u064a\u0642 \u062d\u062a\u064a \u064a\u062a\u0633\u0646\u0649 \u0644\u0643 \u0627\u0644\u0625\u0633\u062a\u0645\u062a\u0627\u0639 \u0628\u0623\u062e\u0631 \u062a\u0644\u0643 \u0627\u0644\u062a\u062d\u062f\u064a\u062b\u0627\u062a";
        final boolean defaultIsUpdateAvailable = false;
        final boolean defaultisForceUpdate = false;
        final boolean defaultUAEPASSEnable = false;
        // Version code that runs without an update prompt
        final int defaultVersioncode = 101;

        final String poll_url="https://survey.example/poll";
        final String survey_url="https://www.survey.example/survey";
        final String instagram_api_all="";

        final String storelinkURL = "https://play.google.com/store/apps/details?id=com.dalnovo.Sharka";
        HashMap<String, Object> firebaseDefaultMap = new HashMap<>();
        firebaseDefaultMap.put(KEY_DESC_EN, defaultConfigErrorMsg_en);
        firebaseDefaultMap.put(KEY_DESC_AR, defaultConfigErrorMsg_ar);
        firebaseDefaultMap.put(KEY_IS_UPDATE_AVAILABLE, defaultIsUpdateAvailable);
        firebaseDefaultMap.put(KEY_IS_FORCE_UPDATE, defaultisForceUpdate);
        firebaseDefaultMap.put(KEY_FBRC_VERSIONCODE, defaultVersioncode);
        firebaseDefaultMap.put(KEY_ANDROID_STORE_LINK, storelinkURL);
        firebaseDefaultMap.put(KEY_UAEPASS_BUTTON_ENABLE, defaultUAEPASSEnable);
        firebaseDefaultMap.put(KEY_POLL_URL, poll_url);
        firebaseDefaultMap.put(KEY_SURVEY_URL, survey_url);
        firebaseDefaultMap.put(KEY_INSTAGRAM_FEEDS_URL, instagram_api_all);


        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .build();
        mFirebaseRemoteConfig.setConfigSettings(configSettings);

        // Defaults are set before fetch so every get call in the listener has a value for
        // parameters the server lacks.
        mFirebaseRemoteConfig.setDefaults(firebaseDefaultMap);
        // An expiration of 0 asks for fresh values instead of reusing cached ones.
        long cacheExpiration = 0;

        mFirebaseRemoteConfig.fetch(
                cacheExpiration)
                .addOnCompleteListener(this, task -> {
                    // If the fetch fails, the user goes on to the home screen as with no flags set.
                    if (task.isSuccessful()) {
                        // Fetched values only become visible to the get calls below after
                        // activation.
                        mFirebaseRemoteConfig.activateFetched();
                        boolean isSyncRequired = mFirebaseRemoteConfig.getBoolean(KEY_IS_UPDATE_AVAILABLE);
                        final boolean isForceUpdate = mFirebaseRemoteConfig.getBoolean(KEY_IS_FORCE_UPDATE);
                        // Read as a string and parsed below; the int default 101 reads back as
                        // "101".
                        String firebaseVersionCode = mFirebaseRemoteConfig.getString(KEY_FBRC_VERSIONCODE);
                        String storeLinkURL= mFirebaseRemoteConfig.getString(KEY_ANDROID_STORE_LINK);
                        String errorMessageEN = mFirebaseRemoteConfig.getString(KEY_DESC_EN);
                        String errorMessageAR = mFirebaseRemoteConfig.getString(KEY_DESC_AR);
                        boolean uaepass_enable_button = mFirebaseRemoteConfig.getBoolean(KEY_UAEPASS_BUTTON_ENABLE);
                        String pollUrl = mFirebaseRemoteConfig.getString(KEY_POLL_URL);
                        String surveyUrl = mFirebaseRemoteConfig.getString(KEY_SURVEY_URL);
                        String instagramApiAll = mFirebaseRemoteConfig.getString(KEY_INSTAGRAM_FEEDS_URL);

                        // Stores the flags and URLs in preferences for other screens before any
                        // navigation is decided, so they are saved whichever branch follows.
                        GlobalUtils.setBooleanPreferenceKey(this,"com.dalnovo.Sharka","enable_uaepass", uaepass_enable_button);
                        GlobalUtils.setPreferenceKey(this,"com.dalnovo.Sharka","poll_url", pollUrl);
                        GlobalUtils.setPreferenceKey(this,"com.dalnovo.Sharka","survey_url", surveyUrl);
                        GlobalUtils.setPreferenceKey(this,"com.dalnovo.Sharka","instagram_url", instagramApiAll);

                        int versioncode = defaultVersioncode;
                        if (firebaseVersionCode != null) {
                            // A value such as "105" parses to 105; a value that is not a whole
                            // number, such as an empty string, makes parseInt throw
                            // NumberFormatException.
                            versioncode = Integer.parseInt(firebaseVersionCode);
                        }

                        // Only a remote version newer than 101 counts as out of date. The dialog's
                        // only action opens the store, so a forced update never reaches the home
                        // screen.
                        if (isForceUpdate && versioncode > defaultVersioncode) {
                            // Example: remote "105" with the force flag on gives 105 > 101, so
                            // this dialog opens the store link and finishes the splash.
                            CommonActions.showAlertDialogWithNoCancelable(SplashActivity.this, (dialog, which) -> {

                                Intent intentToMarketPlay = new Intent(Intent.ACTION_VIEW, Uri.parse(storeLinkURL));
                                startActivity(intentToMarketPlay);

                                // finish runs 1200 ms after startActivity, so the splash stays
                                // behind the newly started screen for that long; every branch
                                // below uses the same delay.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        SplashActivity.this.finish();
                                    }
                                }, 1200);
                            }, getString(R.string.error), SharkaController.getLang().equals("en") ? errorMessageEN : errorMessageAR);

                        } else if (isSyncRequired) {
                            // Sync is required but the remote version is not newer, so the user goes
                            // straight on. A forced update with such a version also ends up here or
                            // in the last branch.
                            if (versioncode <= defaultVersioncode) {
                                // Example: remote "101" with isSyncRequired on passes 101 <= 101
                                // and opens the home screen with no prompt.
                                startActivity(intent);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        SplashActivity.this.finish();
                                    }
                                }, 1200);
                            } else {

                                // Example: remote "102" with force off and sync on reaches this
                                // dialog. Update opens the store and No continues to the home
                                // screen. The dialog cannot be dismissed any other way.
                                AlertDialog.Builder alert = new AlertDialog.Builder(context);
                                alert.setTitle(R.string.error)
                                        .setMessage(SharkaController.getLang().equals("en") ? errorMessageEN : errorMessageAR)
                                        .setCancelable(false)
                                        .setPositiveButton(context.getResources().getString(R.string.update), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                                Intent intentToMarketPlay = new Intent(Intent.ACTION_VIEW, Uri.parse(storeLinkURL));
                                                startActivity(intentToMarketPlay);

                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        SplashActivity.this.finish();
                                                    }
                                                }, 1200);
                                            }
                                        })
                                        .setNegativeButton(context.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                                startActivity(intent);
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        SplashActivity.this.finish();
                                                    }
                                                }, 1200);
                                            }
                                        });

                                alert.setView(null);
                                AlertDialog alertDialog = alert.create();
                                alertDialog.show();
                            }
                        } else {
                            // Reached when the sync flag is off and no forced update applies, so
                            // the home screen opens at once.
                            startActivity(intent);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    SplashActivity.this.finish();
                                }
                            }, 1200);
                        }

                    } else {
                        startActivity(intent);
                        new Handler().postDelayed(SplashActivity.this::finish, 1200);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked again on every resume, so returning from a Play Services prompt runs the check
        // once more. Once the delay has passed, the tasks it left unstarted start here, as the
        // delayed runnable would have started them.
        if (GlobalUtils.checkPlayServices(context) && delayElapsed && cachingTask == null && !isFinishing()) {
            cachingTask = (CachingTask) new CachingTask(this).execute();
            registerTask = (BaseTask) new LoadRegistration().execute();
        }
    }

    /**
     * Has no background work, since doInBackground returns null. The task only serves as the
     * second completion gate alongside CachingTask.
     */
    public class LoadRegistration extends BaseTask {

        @Override
        protected Object doInBackground(Object... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Object ob) {

            // Proceeds only when the caching task is already FINISHED. An AsyncTask reports
            // FINISHED only after its onPostExecute has returned, so whichever task completes
            // second is the one that navigates.
            if (SplashActivity.this.cachingTask != null) {
                if (SplashActivity.this.cachingTask.getStatus() == AsyncTask.Status.FINISHED) {

                    final Intent i = new Intent(SplashActivity.this.context, HomeActivityNew.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    Intent intent = ((SplashActivity) SplashActivity.this.context).getIntent();

                    // Copies only the "appointment_push_key" parcelable into a fresh bundle, then
                    // empties the launching intent's extras so the payload is handed on once.
                    if (intent != null && intent.getExtras() != null) {
                        PushNotificationPayLoadModel pushNotificationObject = intent.getExtras().getParcelable("appointment_push_key");
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("appointment_push_key", pushNotificationObject);
                        i.putExtras(bundle);

                        intent.replaceExtras(new Bundle());
                    }

                    // Unlike the CachingTask path, this one goes through the Remote Config check
                    // before the home screen opens.
                    checkFirebaseConfig(i);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {

        // A task cancelled before it completes gets onCancelled instead of onPostExecute, so
        // neither completion gate navigates after the splash closes.
        if (SplashActivity.this.cachingTask != null) {
            SplashActivity.this.cachingTask.cancel(true);
        }
        if (SplashActivity.this.registerTask != null) {
            SplashActivity.this.registerTask.cancel(true);
        }
        this.finish();
    }

    private class CachingTask extends AsyncTask<Void, Void, Void> {
        /**
         * Weak reference, so onPostExecute can tell that the activity is gone and return without
         * navigating.
         */
        private WeakReference<Activity> mActivity;

        public CachingTask(Activity activity) {
            this.mActivity = new WeakReference<Activity>(activity);
        }

        @Override
        protected Void doInBackground(Void... voids) {

            String TAG = "Caching Task-----------";
            Log.d(TAG, "Caching Task executing ...");
            // Language setup runs before the expiry check; the cache is renewed only when
            // CacheManager reports it expired.
            cacheLanguage();
            if (CacheManager.getInstance().isCacheExpired()) {
                getNewCacheExpiryDate();

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void results) {
            Activity activity = this.mActivity.get();

            String TAG = "Caching Task-----------";
            Log.d(TAG, "Caching Task done ...");

            if (activity == null) {
                return;
            }
            // Mirrors the LoadRegistration gate: it navigates only if the registration task is
            // already FINISHED. It then starts the home screen directly, without the Remote Config
            // check.
            if (SplashActivity.this.registerTask != null) {
                if (SplashActivity.this.registerTask.getStatus() == Status.FINISHED) {
                    final Intent i = new Intent(activity, HomeActivityNew.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    Intent intent = activity.getIntent();

                    if (intent != null && intent.getExtras() != null) {
                        PushNotificationPayLoadModel pushNotificationObject = intent.getExtras().getParcelable("appointment_push_key");
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("appointment_push_key", pushNotificationObject);
                        i.putExtras(bundle);

                        intent.replaceExtras(new Bundle());
                    }

                    // Starts the home screen and finishes through the weakly held activity rather
                    // than the outer instance.
                    activity.startActivity(i);
                    activity.finish();
                }
            }

        }

        /**
         * Asks CacheManager for a new expiry date, then clears cached data only if that made the
         * cache valid again; if it is still expired, nothing is cleared.
         */
        private void getNewCacheExpiryDate() {

            CacheManager.getInstance().getNewCacheExpiryDate();
            if (!CacheManager.getInstance().isCacheExpired()) {
                ClearCache.clearCache();
            }

        }

        /**
         * Runs on the background thread from doInBackground. Only two cases change anything. A
         * stored "ar" while the system locale contains "en" applies Arabic. An empty stored
         * language follows the system locale, so "en_US" gives English and "fr_FR" gives Arabic.
         * Any other combination, including a null language, leaves the language as it is.
         */
        private void cacheLanguage() {

            Activity activity = this.mActivity.get();
            if (activity == null) {
                return;
            }
            Configuration config = activity.getResources().getConfiguration();
            String language = LocaleSinglton.getInstance(activity).getLanguage();
            // Locale strings take forms such as "en_US", so they are matched with contains rather
            // than equality.
            String defaultLanguage = config.locale.toString();

            if (language != null && language.equals("ar") && defaultLanguage.contains("en")) {
                GlobalUtils.changeAppLanguage(activity, "ar");
            } else if ("".equals(language)) {
                if (defaultLanguage.contains("en")) {
                    LocaleSinglton.getInstance(activity).setLanguage("en");
                    GlobalUtils.changeAppLanguage(activity, "en");
                } else {
                    LocaleSinglton.getInstance(activity).setLanguage("ar");
                    GlobalUtils.changeAppLanguage(activity, "ar");
                }
            }
        }
    }
}
