/*
 * Hosts the home screen: a six-item carousel whose selected index picks which fragment fills the
 * home container, plus a navigation drawer, a settings dialog and a back-press exit prompt.
 * onCreate applies the stored language, builds the carousel and drawer, forwards an appointment
 * push payload, requests permissions, and starts or stops the location service depending on
 * whether the stored user is a surveyor. While the activity is resumed, a main-thread Handler
 * polls the carousel about every millisecond. When the carousel settles on a new index,
 * setCurrentPositionLayout swaps the highlighted image and replaces the fragment. lastPosition and
 * prevBtn are shared by the polling task, the layout method and the settings dialog, which
 * restarts the activity with lastPosition after saving the language and notification choices.
 */
package com.dalnovo.Sharka.ui;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalnovo.Sharka.Dev.appointments.AppointmentsActivity;
import com.dalnovo.Sharka.Dev.land_demarcation.MyLocationService;
import com.dalnovo.Sharka.Dev.land_demarcation.model.SurveyLocationItem;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.carousel.Carousel;
import com.dalnovo.Sharka.carousel.CarouselImageView;
import com.dalnovo.Sharka.manager.SharkaNotificationManager;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.models.UserModel;
import com.dalnovo.Sharka.ui.fragments.AboutUsFragment;
import com.dalnovo.Sharka.ui.fragments.ContactUsFragment;
import com.dalnovo.Sharka.ui.fragments.EServicesFragment;
import com.dalnovo.Sharka.ui.fragments.NewsFragment;
import com.dalnovo.Sharka.ui.fragments.OthersFragment;
import com.dalnovo.Sharka.ui.fragments.ServiceCatalogFragment;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.dalnovo.utils.Marshmallow_Permissions;
import com.selbetor.networklayer.models.appointments.PushNotificationPayLoadModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class HomeActivity extends AppCompatActivity {

    private Toolbar toolBar;
    private DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mDrawerToggle;
    private Carousel carousel;
    /**
     * Carousel item views taken from the carousel adapter; they are indexed through (position + 4)
     * % 6, not by position directly.
     */
    private CarouselImageView[] mImages;
    /**
     * Drawables for positions 0–5 (contact, about, services, catalog, news, others), shown when an
     * item is not highlighted.
     */
    private int[] images;
    /**
     * Highlighted variants, in the same order as images.
     */
    private int[] imagesSC;
    private Dialog dialog;
    /**
     * Public and static so other classes can reach it; each onCreate reassigns it, so it refers to
     * the most recently created instance.
     */
    public static FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private int carousel_position;
    /**
     * Carousel index currently shown; firstUIUpdate replaces the initial 1 with the launch
     * intent's carousel_position.
     */
    private int lastPosition = 1;
    /**
     * Index whose image is currently highlighted. setCurrentPositionLayout restores its normal
     * image before highlighting lastPosition, so the initial 5 makes the first layout reset the
     * Others item (view 3).
     */
    private int prevBtn = 5;
    private String appLanguage = "ar";
    private Activity activity;
    /**
     * Toggle state while the settings dialog is open; it is persisted only when OK is pressed.
     */
    private boolean notificationSetting = false;
    Marshmallow_Permissions mp;
    public static ArrayList<SurveyLocationItem> dataArr = new ArrayList<SurveyLocationItem>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        activity = HomeActivity.this;
        Resources resources = activity.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        // "en" switches to English, and null or empty falls back to Arabic; any other value leaves
        // the current locale untouched. The preference written here is read back for appLanguage
        // just below.
        if (SharkaController.getLang() != null && !SharkaController.getLang().equals("")) {
            if (SharkaController.getLang().equals("en")) {
                config.locale = new Locale("en");
                SharkaController.lang = "en";
                LocaleSinglton.getInstance(this).setLanguage("en");
                GlobalUtils.setPreferenceKey(this, "com.dalnovo.Sharka",
                        "app_language", "en");
            }

        } else {
            SharkaController.lang = "ar";
            LocaleSinglton.getInstance(this).setLanguage("ar");
            GlobalUtils.setPreferenceKey(this, "com.dalnovo.Sharka",
                    "app_language", "ar");
            config.locale = new Locale("ar");
        }
        resources.updateConfiguration(config, dm);
        // appLanguage picks the carousel artwork and the radio preselection, defaulting to "ar"
        // when the preference is missing or empty.
        if (LocaleSinglton.getInstance(this).getLanguage() != null) {
            String applanguage = GlobalUtils.getPrefenceKey(this,
                    "com.dalnovo.Sharka", "app_language");
            if (applanguage != null && !applanguage.equalsIgnoreCase(""))
                appLanguage = applanguage;
            else
                appLanguage = "ar";
        } else {
            appLanguage = "ar";
        }

        fragmentManager = getSupportFragmentManager();
        boolean open_settings = false;
        // switchLanguage writes this flag as "true" before the restart; it is reset to "false"
        // here, so only the first onCreate after a settings change sees it set.
        String os = GlobalUtils.getPrefenceKey(this, "com.dalnovo.Sharka",
                "open_settings");
        if (os != null)
            open_settings = Boolean.parseBoolean(os);
        if (open_settings) {
            GlobalUtils.setPreferenceKey(HomeActivity.this,
                    "com.dalnovo.Sharka", "open_settings", "false");
        }

        // Must run in onCreate because it creates mHandler, which onResume uses to post the
        // polling task.
        initCarousel();
        initNavigationDrawer();
        // Forward an appointment push payload to the appointments screen
        if (savedInstanceState == null) {
            Intent appointmentPageIntent = new Intent(activity, AppointmentsActivity.class);
            Intent originalIntent = getIntent();
            if (originalIntent != null && originalIntent.getExtras() != null) {

                PushNotificationPayLoadModel notificationPayLoadModel = originalIntent.getExtras().getParcelable("appointment_push_key");

                Bundle bundle = new Bundle();
                bundle.putParcelable("appointment_push_key", notificationPayLoadModel);
                appointmentPageIntent.putExtras(bundle);
                // Only a payload clears the launch intent's extras and opens the appointments screen,
                // so a restart keeps its carousel_position.
                if (notificationPayLoadModel != null) {
                    originalIntent.replaceExtras(new Bundle());
                    activity.startActivity(appointmentPageIntent);
                }
            }
        }
        // Runtime permissions exist from API 23 (above LOLLIPOP_MR1); mp receives the results in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            mp = new Marshmallow_Permissions(this);
            mp.CheckPermission();

        }
        UserModel model = UserManager.getInstance().getUserProfileJSON();
        // The surveyor flag is a string, and any value containing "1" counts. From API 26 a
        // service started this way must use startForegroundService and then call startForeground
        // itself.
        if (model!=null && model.getIsSurveyor()!=null && model.getIsSurveyor().contains("1")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(new Intent(this, MyLocationService.class));
            } else{
                startService(new Intent(this, MyLocationService.class));
            }

        }
        else {
            // Non-surveyors get the location service stopped, but only when it is found running.
            if (isMyServiceRunning(MyLocationService.class)){
                stopService(new Intent(this, MyLocationService.class));
            }
        }

    }

    /**
     * True only for Friday or Saturday, as reported by Calendar.DAY_OF_WEEK.
     */
    private boolean isWeekend(Calendar calendar) {
        return calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || calendar.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY;
    }


    /**
     * Linear scan of the running services that compares fully qualified class names; on API 26 and
     * later getRunningServices reports only the caller's own services.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }


    private void initNavigationDrawer() {
        toolBar = (Toolbar) findViewById(R.id.toolbar);

        // The settings icon inside the toolbar opens the settings dialog.
        View actionBarView = toolBar.findViewById(R.id.actionbar_settings);

        actionBarView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                HomeActivity.this.showSettingsDialog();
            }
        });

        // The toggle's own indicator is disabled below, so this icon and the explicit navigation
        // click listener are what open and close the drawer.
        toolBar.setNavigationIcon(R.drawable.ic_profile_drawer);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow,
                GravityCompat.START);

        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout,
                toolBar, R.string.app_name, R.string.app_name) {

            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);

                HomeActivity.this.supportInvalidateOptionsMenu();
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);

                // The unread-count badge is refreshed on every open and hidden when the count is
                // zero or less; INVISIBLE keeps its space. The null check covers drawer layouts
                // without counter_txt.
                TextView txt = (TextView) drawerView.findViewById(R.id.counter_txt);
                final int notificationsCount = SharkaNotificationManager.getInstance().getNotificationCount();
                if (notificationsCount > 0) {
                    if (txt != null) {
                        txt.setText(notificationsCount + "");
                        txt.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (txt != null)
                        txt.setVisibility(View.INVISIBLE);
                }

                HomeActivity.this.supportInvalidateOptionsMenu();
            }

        };
        mDrawerToggle.setDrawerIndicatorEnabled(false);

        mDrawerToggle
                .setToolbarNavigationClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        if (mDrawerLayout
                                .isDrawerOpen(GravityCompat.START)) {
                            mDrawerLayout.closeDrawer(GravityCompat.START);

                        } else {
                            mDrawerLayout.openDrawer(GravityCompat.START);

                        }
                    }
                });

        // This is how the toggle receives the drawer's open and close callbacks.
        mDrawerLayout.setDrawerListener(mDrawerToggle);
    }

    private void initCarousel() {

        // Only "en" (case-insensitive) gets English artwork; every other value uses the Arabic
        // drawables.
        if (appLanguage.equalsIgnoreCase("en")) {
            images = new int[]{R.drawable.contactus,
                    R.drawable.about, R.drawable.smart_services,
                    R.drawable.catalog, R.drawable.news, R.drawable.others};

            imagesSC = new int[]{R.drawable.contactus_sc,
                    R.drawable.about_sc, R.drawable.smart_services_sc,
                    R.drawable.catalog_sc, R.drawable.news_sc,
                    R.drawable.others_sc};

        } else {
            images = new int[]{R.drawable.contactus_ar,
                    R.drawable.about_ar, R.drawable.e_services_ar,
                    R.drawable.catalog_ar, R.drawable.news_ar,
                    R.drawable.others_ar};

            imagesSC = new int[]{R.drawable.contactus_sc_ar,
                    R.drawable.about_sc_ar, R.drawable.e_services_sc_ar,
                    R.drawable.catalog_sc_ar, R.drawable.news_sc_ar,
                    R.drawable.others_sc_ar};
        }
        // The Handler is created on the main thread, so its runnables run on the UI thread even
        // when posted from a worker thread. firstUIUpdate therefore runs only after onCreate
        // returns, once carousel and mImages below are assigned.
        mHandler = new Handler();
        new Thread() {
            @Override
            public void run() {
                mHandler.postDelayed(firstUIUpdate, 1);
            }
        }.start();
        carousel = (Carousel) findViewById(R.id.carousel);
        mImages = carousel.adapter.getImages();
    }


    /**
     * Reapplies the same locale rules as onCreate before creating the new fragment, so the
     * resources it loads follow the chosen language.
     */
    private void setCurrentPositionLayout() {
        Resources resources = activity.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        if (SharkaController.getLang() != null && !SharkaController.getLang().equals("")) {
            if (SharkaController.getLang().equals("en")) {
                config.locale = new Locale("en");
                SharkaController.lang = "en";
                LocaleSinglton.getInstance(this).setLanguage("en");
                GlobalUtils.setPreferenceKey(this, "com.dalnovo.Sharka",
                        "app_language", "en");
            }

        } else {
            SharkaController.lang = "ar";
            LocaleSinglton.getInstance(this).setLanguage("ar");
            GlobalUtils.setPreferenceKey(this, "com.dalnovo.Sharka",
                    "app_language", "ar");
            config.locale = new Locale("ar");

        }
        resources.updateConfiguration(config, dm);
        // The view index is (position + 4) % 6: position 1 maps to view 5, 2 to view 0 and 5 to
        // view 3. The previously highlighted item gets its normal image first; then prevBtn moves
        // to lastPosition and that item gets its imagesSC image. Both indices are expected to lie
        // in 0–5.
        mImages[(prevBtn + 4) % 6].setImageDrawable(
                getResources().getDrawable(images[prevBtn]));
        prevBtn = lastPosition;
        mImages[(lastPosition + 4) % 6]
                .setImageDrawable(getResources().getDrawable(
                        imagesSC[lastPosition]));

        // Keeps the carousel's selection aligned with lastPosition.
        carousel.setSelection(lastPosition);
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.fade_in_fragment,
                R.anim.fade_out_fragment,
                R.anim.fade_in_fragment, R.anim.fade_out_fragment);

        // Cases follow the order of the image arrays. A value outside 0–5 adds no operation, so
        // the current fragment stays.
        switch (lastPosition) {
            case 0:
                ContactUsFragment contactUsFragment = new ContactUsFragment();
                fragmentTransaction.replace(R.id.home_fragment_container,
                        contactUsFragment, null);

                break;
            case 1:
                AboutUsFragment aboutUsFragment = new AboutUsFragment();
                fragmentTransaction.replace(R.id.home_fragment_container,
                        aboutUsFragment, null);
                break;

            case 2:// e-services
                EServicesFragment eServicesFragment = new EServicesFragment();
                fragmentTransaction
                        .replace(R.id.home_fragment_container, eServicesFragment);
                break;
            case 3:
                ServiceCatalogFragment serviceCatalogFragment = new ServiceCatalogFragment();
                fragmentTransaction
                        .replace(R.id.home_fragment_container, serviceCatalogFragment, null);
                break;
            case 4:
                NewsFragment newsFragment = new NewsFragment();
                fragmentTransaction.replace(R.id.home_fragment_container, newsFragment, null);
                break;
            case 5:
                OthersFragment othersFragment = new OthersFragment();
                fragmentTransaction.replace(R.id.home_fragment_container, othersFragment, null);
                break;
        }
        // Allows state loss because this runs from Handler callbacks that can land after
        // onSaveInstanceState, where commit() would throw IllegalStateException.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void showSettingsDialog() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.settings_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ToggleButton notifySettings = (ToggleButton) dialog
                .findViewById(R.id.settings_notification_toggle);

        // Registered before setChecked below, so the toggle keeps notificationSetting current.
        notifySettings.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                notificationSetting = isChecked;
            }
        });

        // Read notification setting and set the toggler
        boolean notificationControlStatus = SharkaNotificationManager.getInstance().getNotificationControlStatus();
        // If the stored status differs from the unchecked default, setChecked fires the listener;
        // the next assignment covers the case where it does not fire.
        notifySettings.setChecked(notificationControlStatus);
        notificationSetting = notificationControlStatus;
        final RadioGroup group = (RadioGroup) dialog
                .findViewById(R.id.language_radio);

        // Only "ar" preselects Arabic; anything else preselects English.
        if (appLanguage.equals("ar")) {
            group.check(R.id.arabic_radio);
        } else {
            group.check(R.id.english_radio);
        }
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group,
                                         int checkedId) {


            }
        });
        Button ok = (Button) dialog.findViewById(R.id.setting_ok);

        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Language and notification changes apply together only on OK, while Close
                // discards them. saveNotificationsSetting ends by restarting the activity, so it
                // runs after switchLanguage has stored the language.
                int checkedId = group.getCheckedRadioButtonId();
                switchLanguage(checkedId);
                saveNotificationsSetting(notificationSetting);
            }
        });

        Button close = (Button) dialog.findViewById(R.id.setting_close);

        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Any id other than arabic_radio selects English, including -1 when nothing is checked. The
     * language is pushed to GlobalUtils, the preference and LocaleSinglton, so the restarted
     * activity reads it back.
     */
    private void switchLanguage(int CheckedId) {
        if (CheckedId == R.id.arabic_radio) {
            GlobalUtils.changeAppLanguage(HomeActivity.this, "ar");
            GlobalUtils.setPreferenceKey(HomeActivity.this,
                    "com.dalnovo.Sharka", "app_language", "ar");
            LocaleSinglton.getInstance(HomeActivity.this)
                    .setLanguage("ar");

        } else {
            GlobalUtils.changeAppLanguage(HomeActivity.this, "en");
            GlobalUtils.setPreferenceKey(HomeActivity.this,
                    "com.dalnovo.Sharka", "app_language", "en");

            LocaleSinglton.getInstance(HomeActivity.this)
                    .setLanguage("en");

        }
        // Sets the open_settings flag that onCreate reads and clears.
        GlobalUtils.setPreferenceKey(HomeActivity.this,
                "com.dalnovo.Sharka", "open_settings", "true");
    }

    /**
     * After saving, the activity is restarted with the fade animations, and lastPosition is handed
     * to the restart so the current carousel index can be carried over.
     */
    private void saveNotificationsSetting(boolean newSetting) {
        SharkaNotificationManager.getInstance().saveNotificationControl(newSetting);
        GlobalUtils.restartActivity(this, R.anim.fade_in_animation, R.anim.fade_out_animation, lastPosition);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer toggle gets the first chance to handle the item.
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the toggle after state restore so its indicator matches the drawer's open or
        // closed state.
        mDrawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onResume() {
        // Clearing threadExit before posting restarts the polling loop; onPause, onStop and
        // onDestroy set it again, which ends the loop at its next tick.
        super.onResume();
        threadExit = false;
        new Thread() {
            @Override
            public void run() {
                mHandler.postDelayed(mUpdateUITask, 1);
            }
        }.start();
    }

    private Handler mHandler;
    /**
     * Read and written only on the main thread, where every Handler task here runs.
     */
    protected boolean threadExit;

    @Override
    protected void onPause() {
        super.onPause();
        threadExit = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        threadExit = true;
        // Dismissing on stop avoids leaking the dialog's window when the activity goes away with
        // the dialog showing.
        if (dialog != null)
            dialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        threadExit = true;
        if (dialog != null)
            dialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation: Yes finishes the activity, and No only closes the alert.
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(R.string.warning)
                .setMessage(R.string.exitWarning)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).setNegativeButton(R.string.no, null).show();
    }

    /**
     * Reposts itself about every 1 ms while threadExit is false, and acts only once
     * carousel.finished is true and the index has changed. For example, with lastPosition 2, a
     * carousel stopping at 4 sets lastPosition to 4; setCurrentPositionLayout then restores view
     * 0, highlights view 2 and shows NewsFragment.
     */
    private final Runnable mUpdateUITask = new Runnable() {
        @Override
        public void run() {
            if (!threadExit) {
                if (carousel.finished) {
                    if (carousel.CurrentPosition != lastPosition) {
                        lastPosition = carousel.CurrentPosition;
                        setCurrentPositionLayout();
                    }
                }
                mHandler.postDelayed(this, 1);
            }
        }
    };

    private final Runnable firstUIUpdate = new Runnable() {
        @Override
        public void run() {

            // Defaults to 2, the services item, when the launch intent carries no
            // carousel_position.
            carousel_position = getIntent().getIntExtra(
                    "carousel_position", 2);
            lastPosition = carousel_position;
            // Position 1 is written to the carousel as 7, and other positions are written
            // unchanged; lastPosition keeps the intent value either way.
            if (lastPosition == 1) {
                carousel.CurrentPosition = 7;
            } else {
                carousel.CurrentPosition = lastPosition;
            }
            setCurrentPositionLayout();
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results go to the Marshmallow_Permissions helper created in onCreate.
        mp.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


}
