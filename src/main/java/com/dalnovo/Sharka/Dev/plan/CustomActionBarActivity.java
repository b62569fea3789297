package com.dalnovo.Sharka.Dev.plan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.koushikdutta.ion.Ion;
import com.dalnovo.Sharka.Dev.MainActivity;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.utils.CommonActions;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.protocols.IResponseProtocol;
import com.selbetor.utils.logger.Log4a;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * this activity is used to  make required customization for actionbar and all required imports of json call for other activities
 */
public class CustomActionBarActivity extends AppCompatActivity implements IResponseProtocol {

    private View actionbarView;
    protected ImageButton ibActionbarBack;
    private ImageButton ibActionbarHome;
    protected TextView tvActionbarTitle;
    protected ActionBar actionBar;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation, so the Calligraphy
        // font interceptor set up in onCreate can apply to inflated views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * called when activity created firstly
     *
     * @param savedInstanceState param
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Logs the concrete subclass name, which tells which screen is being created.
        Log4a.e("class", "" + getClass());
         /*
        to change font
         */
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/DroidKufi-Regular.ttf")     // root directory is under assets
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());

    }

    /**
     * this function is used to setup attributes for custom actionbar like
     * setting up fonts, finding and initializing actionbar controls
     *
     * @param toolbar : actionbar object
     */
    protected void setupCustomActionbar(Toolbar toolbar) {
        //init and find custom actionbar controls
        ibActionbarBack = (ImageButton) toolbar.findViewById(R.id.actionbar_ib_back);
        ibActionbarHome = (ImageButton) toolbar.findViewById(R.id.actionbar_ib_home);
        // INVISIBLE rather than GONE, so the hidden home button still takes up its space and the
        // title layout does not shift.
        ibActionbarHome.setVisibility(View.INVISIBLE);
        tvActionbarTitle = (TextView) toolbar.findViewById(R.id.actionbar_tv_title);

        //setup font
        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/DroidKufi-Regular.ttf");
        tvActionbarTitle.setTypeface(face);

        // Listeners are attached only after both buttons have been found above.
        initActionbarListeners();
    }

    /**
     * Any locale whose display language does not match the languageName string sets "en". The
     * value goes into a static field shared by the whole app.
     */
    public void initObj() {

        // setup language
        if (getResources().getConfiguration().locale.getDisplayLanguage().equalsIgnoreCase(getResources().getString(R.string.languageName))) {
            SharkaController.lang = "ar";
        } else {
            SharkaController.lang = "en";
        }
    }

    /**
     * this method is used to change title of actionbar
     *
     * @param title: title of screen
     * @return : always null
     */
    public ImageButton setActionbarTitle(String title) {
        tvActionbarTitle.setText(title);

        //setup font
        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/DroidKufi-Bold.ttf");
        tvActionbarTitle.setTypeface(face);
        return null;
    }

    protected void hideActionbar() {
        actionBar.hide();
    }

    protected void initActionbarListeners() {

        ibActionbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ibActionbarHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CustomActionBarActivity.this, MainActivity.class);
                // With CLEAR_TOP, if MainActivity is already in the task, the activities above it
                // are finished rather than a second copy being stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }

    public View getActionbarView() {
        return actionbarView;
    }

    public ImageButton getIbActionbarBack() {
        return ibActionbarBack;
    }

    public ImageButton getIbActionbarHome() {
        return ibActionbarHome;
    }

    /**
     * replace current fragment and add the transaction to backstack
     *
     * @param fragment : fragment to be switched
     * @param layout   : layout resourceID that carries the fragment
     */
    public void switchScreen(Fragment fragment, int layout) {
        // The transaction is on the back stack, so Back undoes the replace. commit() runs
        // asynchronously and throws if called after the activity state has been saved.
        getSupportFragmentManager().beginTransaction().replace(layout, fragment).addToBackStack(null).commit();
    }

    /**
     * replace current fragment without adding the transaction to backstack
     *
     * @param fragment : fragment to be switched
     * @param layout   : layout resourceID that carries the fragment
     */
    public void switchScreenWithoutStack(Fragment fragment, int layout) {
        getSupportFragmentManager().beginTransaction().replace(layout, fragment).commit();
    }

    /**
     * add new fragment without adding the transaction to backstack
     *
     * @param fragment : fragment to be added
     * @param layout   : layout resourceID that carries the fragment
     */
    public void addFragment(Fragment fragment, int layout) {
        // add() leaves any fragment already in the container, so the new one is drawn on top of
        // it.
        getSupportFragmentManager().beginTransaction().add(layout, fragment).commit();
    }

    /**
     * add new fragment and add the transaction to backstack
     *
     * @param fragment : fragment to be added
     * @param layout   : layout resourceID that carries the fragment
     */
    public void addFragmentWithStack(Fragment fragment, int layout) {
        getSupportFragmentManager().beginTransaction().add(layout, fragment).addToBackStack(null).commit();
    }

    /**
     * add new tagged fragment without adding the transaction to backstack
     *
     * @param fragment : fragment to be added
     * @param layout   : layout resourceID that carries the fragment
     * @param tag      : tag of the fragment
     */
    public void addFragment(Fragment fragment, int layout, String tag) {
        getSupportFragmentManager().beginTransaction().add(layout, fragment, tag).commit();
    }

    /**
     * Remove all fragments in this activity
     */
    public void popAllFragment() {
        FragmentManager fm = getSupportFragmentManager();
        for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
            fm.popBackStack();
        }
    }

    /**
     * return last fragment from backstack
     *
     * @return Fragment
     */
    public Fragment getLastFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // Returns null when the back stack is empty.
        if (fm.getBackStackEntryCount() > 0 && !fm.getFragments().isEmpty()) {
            return fm.getFragments().get(fm.getFragments().size() - 1);
        }
        return null;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Cancels the Ion requests grouped under the application context. Any exception is
            // ignored so that teardown always finishes.
            Ion.getDefault(this).cancelAll(getApplicationContext());
        } catch (Exception e) {
            //Do Nothing
        }
    }

    @Override
    public void responseWithError(Exception e, NetworkRequestEnum networkRequestEnum) {
        // The loader is hidden on error as well as on success, so a failed request never leaves it
        // showing.
        CommonActions.hideProgressLoader();
    }

    @Override
    public void successWithData(Object o, NetworkRequestEnum networkRequestEnum) {
        // networkRequestEnum must not be null here, since its relative URL is read for the log.
        Log4a.e("Webservice success", "Data fetched for Request URL = " + networkRequestEnum.getRelativeUrl());
        CommonActions.hideProgressLoader();

    }
}
