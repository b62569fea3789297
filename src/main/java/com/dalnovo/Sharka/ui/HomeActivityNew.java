/*
 * Hosts the home screen: a toolbar with a settings button and a navigation drawer, a six-tab menu
 * that swaps fragments in home_fragment_container, and a settings dialog that changes the language
 * and notification preference and then restarts the activity. selectTab, markTab and
 * onSaveInstanceState share selectedTab, so the highlighted tab is saved and restored across
 * recreation. On first creation only, a push payload in the launch intent is forwarded to
 * AppointmentsActivity. On API 23 and above, onCreate starts a permission check, and permission
 * results are passed to that helper.
 */
package com.dalnovo.Sharka.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dalnovo.Sharka.Dev.appointments.AppointmentsActivity;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.manager.SharkaNotificationManager;
import com.dalnovo.Sharka.ui.fragments.AboutUsFragment;
import com.dalnovo.Sharka.ui.fragments.ContactUsFragment;
import com.dalnovo.Sharka.ui.fragments.EServicesFragmentNew;
import com.dalnovo.Sharka.ui.fragments.HomeFragment;
import com.dalnovo.Sharka.ui.fragments.NewsFragment;
import com.dalnovo.Sharka.ui.fragments.ServiceCatalogFragment;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.dalnovo.utils.Marshmallow_Permissions;
import com.selbetor.networklayer.models.appointments.PushNotificationPayLoadModel;

public class HomeActivityNew extends AppCompatActivity {
    /**
     * Created in onCreate only when the API level is above LOLLIPOP_MR1;
     * onRequestPermissionsResult passes its results to this object.
     */
    Marshmallow_Permissions mp;

    /**
     * Holds the settings dialog, rebuilt on each showSettingsDialog call; onStop and onDestroy
     * dismiss whatever instance is stored here.
     */
    private Dialog dialog;

    /**
     * String represent the current application language
     */
    private String appLanguage = "ar";

    /**
     * Mirrors the notification toggle while the settings dialog is open and is saved when OK is
     * pressed.
     */
    private boolean notificationSetting = false;

    /**
     * Drawable Navigation
     */
    private DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mDrawerToggle;
    private Toolbar toolBar;
    ImageButton btnFinger;
    /**
     * <p>
     * Boolean helper to ckeck activity status.
     * </p>
     */
    protected boolean threadExit;
    /**
     * Static, and reassigned in every onCreate, so it always refers to the manager of the most
     * recently created instance.
     */
    public static FragmentManager fragmentManager;
    private Activity activity;

    /**
     * The home menu ("wheel") tabs, in the order of the positions selectTab shows.
     */
    private int[] menuTabs;
    /**
     * Shown or hidden by hideShowMenu; selectTab always shows it again.
     */
    private View homeMenu;
    private View homeButton;
    /**
     * Starts at -1 so the first selectTab(0) is never swallowed by the same-tab early return.
     */
    private int selectedTab = -1;

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.home_new);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        activity = this;

        // The stored app_language preference is used only when LocaleSinglton reports a language;
        // a null, empty or missing value falls back to "ar". For example, a singleton language
        // plus a stored "en" gives "en", and a stored "" gives "ar".
        if (LocaleSinglton.getInstance(this).getLanguage() != null) {

            final String lang = GlobalUtils.getPrefenceKey(this, "com.dalnovo.Sharka", "app_language");
            if (lang != null && !lang.equalsIgnoreCase("")) {
                appLanguage = lang;
            } else {
                appLanguage = "ar";
            }

        } else {
            appLanguage = "ar";
        }

        fragmentManager = getSupportFragmentManager();
        // switchLanguage sets open_settings to "true" just before the restart; here that flag is
        // only read and reset to "false".
        String isForeground = GlobalUtils.getPrefenceKey(this,"com.dalnovo.Sharka", "open_settings");
        boolean isForegroundState = false;
        if (isForeground != null) {
            isForegroundState = Boolean.parseBoolean(isForeground);
        }
        if (isForegroundState) {
            GlobalUtils.setPreferenceKey(this, "com.dalnovo.Sharka", "open_settings", "false");
        }

        // Both init calls must run before selectTab or markTab, because those use
        // toolBar-independent fields menuTabs and homeButton set in initHomeMenu.
        initNavigationDrawer();
        initHomeMenu();
        // On a fresh start the home fragment is added; on recreation the FragmentManager restores
        // the shown fragment itself, so only the menu highlight is re-marked from the saved
        // position, defaulting to 0.
        if (icicle == null) {
            selectTab(0);
        } else {
            markTab(icicle.getInt("selected_tab", 0));
        }

        if (icicle == null) {
            // The payload is copied into a new intent and the launch intent's extras are replaced
            // with an empty Bundle, so later reads of getIntent no longer see it;
            // AppointmentsActivity starts only when a payload was actually present.
            Intent t = new Intent(activity, AppointmentsActivity.class);
            Intent receivingIntent =  getIntent();
            if (receivingIntent != null && receivingIntent.getExtras() != null) {
                PushNotificationPayLoadModel pushNotificationPayLoadModel = receivingIntent.getExtras().getParcelable("appointment_push_key");
                Bundle extras = new Bundle();
                extras.putParcelable("appointment_push_key", pushNotificationPayLoadModel);
                t.putExtras(extras);
                receivingIntent.replaceExtras(new Bundle());
                if (pushNotificationPayLoadModel != null) {
                    activity.startActivity(t);
                }
            }
        }
        /////////// Marshmallow Permissions /////

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            mp = new Marshmallow_Permissions(this);
            mp.CheckPermission();
        }

    }


    /**
     * Wires the toolbar's settings view to showSettingsDialog and sets up a drawer toggle whose
     * own indicator is disabled, so the custom icon_menu navigation icon opens and closes the left
     * drawer by hand.
     */
    private void initNavigationDrawer() {

        btnFinger = (ImageButton) findViewById(R.id.fingerBtn);
        toolBar = (Toolbar) findViewById(R.id.toolbar);
        View rootView = toolBar.findViewById(R.id.actionbar_settings);

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSettingsDialog();

            }
        });
        toolBar.setNavigationIcon(R.drawable.icon_menu);


        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);

        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolBar, R.string.app_name, R.string.app_name) {
            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                supportInvalidateOptionsMenu();
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);

                // The notification counter is refreshed on every open: a count above zero is shown
                // as text, for example 3 becomes "3", and zero or less hides the view with
                // INVISIBLE, so it keeps its space.
                TextView tvCountNotifications = (TextView) drawerView.findViewById(R.id.counter_txt);
                int notificationCount = SharkaNotificationManager.getInstance().getNotificationCount();

                if (notificationCount > 0) {
                    if (tvCountNotifications != null) {
                        tvCountNotifications.setText("" + notificationCount);
                        tvCountNotifications.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (tvCountNotifications != null) {
                        tvCountNotifications.setVisibility(View.INVISIBLE);
                    }
                }
                supportInvalidateOptionsMenu();
            }
        };

        // With the indicator disabled, taps on the navigation icon go to the listener set next
        // instead of the toggle's built-in handling.
        mDrawerToggle.setDrawerIndicatorEnabled(false);


        mDrawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    mDrawerLayout.closeDrawer(Gravity.LEFT);
                } else {
                    mDrawerLayout.openDrawer(Gravity.LEFT);
                }
            }
        });

        // Registers the toggle as the drawer listener; without this, the onDrawerOpened and
        // onDrawerClosed overrides above would not run.
        mDrawerLayout.setDrawerListener(mDrawerToggle);

    }


    /**
     * The index of each view in menuTabs is the position passed to selectTab, so this array order
     * must match the cases in selectTab's switch.
     */
    private void initHomeMenu() {
        menuTabs = new int[]{R.id.menu_home, R.id.menu_eservices, R.id.menu_service_catalog,
                R.id.menu_news, R.id.menu_about_us, R.id.menu_contact_us};
        homeMenu = findViewById(R.id.home_menu);
        homeButton = findViewById(R.id.home_button);
        homeButton.setOnClickListener(v -> selectTab(0));
        for (int i = 0; i < menuTabs.length; i++) {
            // A per-iteration final copy is needed for the lambda to capture the index.
            final int position = i;
            findViewById(menuTabs[i]).setOnClickListener(v -> selectTab(position));
        }
    }

    /**
     * Shows the fragment of the given menu position in home_fragment_container: 0 home, 1
     * e-services, 2 service catalog, 3 news, 4 about us, 5 contact us.
     */
    private void selectTab(int position) {
        // Tapping the already selected tab does nothing, so the same fragment is not rebuilt.
        if (position == selectedTab) {
            return;
        }
        Fragment fragment;
        // Position 0 and any value other than 1 to 5 fall through to HomeFragment.
        switch (position) {
            case 1:
                fragment = new EServicesFragmentNew();
                break;
            case 2:
                fragment = new ServiceCatalogFragment();
                break;
            case 3:
                fragment = new NewsFragment();
                break;
            case 4:
                fragment = new AboutUsFragment();
                break;
            case 5:
                fragment = new ContactUsFragment();
                break;
            default:
                fragment = new HomeFragment();
                break;
        }
        markTab(position);
        // Shows the menu again, since a fragment may have hidden it through hideShowMenu(true).
        hideShowMenu(false);
        // commitAllowingStateLoss lets the replace go through even after instance state was saved,
        // at the cost that the change can be lost if the activity is later restored.
        fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.fade_in_fragment, R.anim.fade_out_fragment)
                .replace(R.id.home_fragment_container, fragment)
                .commitAllowingStateLoss();
    }

    /**
     * Records the position, marks only the matching menu view as selected, and hides the home
     * button on tab 0; it touches no fragments, which is why onCreate can use it alone on restore.
     */
    private void markTab(int position) {
        selectedTab = position;
        for (int i = 0; i < menuTabs.length; i++) {
            findViewById(menuTabs[i]).setSelected(i == position);
        }
        homeButton.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Turns the menu to the e-services tab.
     */
    public void setWheelSelection() {
        selectTab(1);
    }

    /**
     * Turns the menu to the service catalog tab.
     */
    public void setWheelSelectionServiceCatalog() {
        selectTab(2);
    }

    /**
     * Shows the button that leads back to the home dashboard.
     */
    public void showHomeButton() {
        // The next markTab call decides the button's visibility again, hiding it for position 0.
        homeButton.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the menu (while a list scrolls down) or shows it again.
     */
    public void hideShowMenu(boolean hide) {
        homeMenu.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate under the same "selected_tab" key.
        outState.putInt("selected_tab", selectedTab);
    }

    /**
     * Builds a fresh untitled dialog with a transparent background. The toggle starts from the
     * notification manager's stored status and the radio group from appLanguage. OK applies the
     * language and then saves notifications and restarts; Close only dismisses without saving
     * anything.
     */
    private void showSettingsDialog() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.settings_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));


        final ToggleButton notificationsToggle = (ToggleButton) dialog.findViewById(R.id.settings_notification_toggle);
        // setChecked fires the listener only when the state actually changes, so the field is set
        // from the toggle below.
        notificationsToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                notificationSetting = isChecked;
            }
        });

        notificationsToggle.setChecked(SharkaNotificationManager.getInstance().getNotificationControlStatus());
        notificationSetting = notificationsToggle.isChecked();

        final RadioGroup languageRadio = (RadioGroup) dialog.findViewById(R.id.language_radio);

        // Any language other than "ar" preselects English.
        if (appLanguage.equals("ar")) {
            languageRadio.check(R.id.arabic_radio);
        } else {
            languageRadio.check(R.id.english_radio);
        }
        languageRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
            }

        });
        ((Button) dialog.findViewById(R.id.setting_ok)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // get selected radio button id from radioGroup
                int selectedId = languageRadio.getCheckedRadioButtonId();
                // switchLanguage writes the new language before saveNotificationsSetting restarts
                // the activity, so the restarted instance reads the new value in onCreate.
                switchLanguage(selectedId);
                saveNotificationsSetting(notificationSetting);
            }

        });

        ((Button) dialog.findViewById(R.id.setting_close)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    /**
     * Any id other than arabic_radio, including -1 when nothing is checked, selects English. The
     * choice is applied to the app locale, the app_language preference and LocaleSinglton, so all
     * three agree.
     */
    private void switchLanguage(int selectedId) {

        if (selectedId == R.id.arabic_radio) {
            GlobalUtils.changeAppLanguage(this,"ar");
            GlobalUtils.setPreferenceKey(this, "com.dalnovo.Sharka", "app_language", "ar");
            LocaleSinglton.getInstance(this).setLanguage("ar");
        } else {
            GlobalUtils.changeAppLanguage(this,"en");
            GlobalUtils.setPreferenceKey(this, "com.dalnovo.Sharka", "app_language", "en");
            LocaleSinglton.getInstance(this).setLanguage("en");
        }

        GlobalUtils.setPreferenceKey(this, "com.dalnovo.Sharka", "open_settings", "true");
    }

    private void saveNotificationsSetting(final boolean notificationsSettingValue) {

        // Persists the setting and then restarts this activity with fade animations, which also
        // applies the language just chosen.
        SharkaNotificationManager.getInstance().saveNotificationControl(notificationSetting);
        GlobalUtils.restartActivity(this, R.anim.fade_in_animation, R.anim.fade_out_animation);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // toggle nav drawer on selecting action bar app icon/title
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        // Handle action bar actions click
        return super.onOptionsItemSelected(item);

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        mDrawerToggle.syncState();

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Lets the toggle adjust to the configuration change, which is delivered here when the
        // activity handles it itself.
        mDrawerToggle.onConfigurationChanged(newConfig);

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // threadExit is set true on pause, stop and destroy.
        threadExit = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        threadExit = true;
        // Dismissing here keeps the dialog's window from outliving the activity's window.
        if(dialog != null){
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        threadExit = true;
        if(dialog != null){
            dialog.dismiss();
        }
    }


    @Override
    public void onBackPressed() {

        // Back never steps between tabs; it always asks before leaving. Yes finishes the activity,
        // and No has a null listener, so it only closes the alert.
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(R.string.warning)
                .setMessage(R.string.exitWarning)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setNegativeButton(R.string.no, null)
                .show();
    }


/////////// Marshmallow Permissions /////

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results go to the helper created in onCreate for API levels above LOLLIPOP_MR1.
        mp.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


}
