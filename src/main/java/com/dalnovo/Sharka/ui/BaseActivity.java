/*
 * Base screen for the app's activities. It wraps every context with ViewPump so Calligraphy fonts
 * apply, and inflates a shared frame with a title, back and share buttons. It overrides
 * setContentView so that subclass layouts go inside that frame's activity_content container. It
 * also offers a share popup (email and WhatsApp) and thin helpers over the support
 * FragmentManager. As the network response listener, it only logs and hides the shared progress
 * loader, leaving real handling to subclasses.
 */
package com.dalnovo.Sharka.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalnovo.Sharka.R;
import com.dalnovo.utils.CommonActions;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.protocols.IResponseProtocol;
import com.selbetor.utils.logger.Log4a;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class BaseActivity extends AppCompatActivity implements IResponseProtocol {

    private String title;
    public ImageButton backBtn;
    public ImageButton shareBtn;
    public ImageButton facebook_share;
    public ImageButton mail_share;
    public ImageButton whatsapp_share;

    public ImageButton getBackBtn() {
        return backBtn;
    }

    /**
     * Wraps the base context so that later layout inflation in this activity passes through the
     * ViewPump interceptors set up below.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature is dropped before any content is set. The base frame is set through
        // super.setContentView, skipping the override below, which needs activity_content to exist
        // already.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(R.layout.base);
        // Sets up ViewPump with a Calligraphy interceptor: the default font is DroidKufi-Regular,
        // and views can pick a font with the R.attr.fontPath attribute. This runs on every
        // activity creation.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/DroidKufi-Regular.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());

        // The back button calls finish(), not onBackPressed, so it closes the whole activity even
        // when fragments are on the back stack.
        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The share button is only looked up here; it has no listener until shareAction runs, and
        // viewShare makes it visible.
        shareBtn = findViewById(R.id.share_btn);
    }

    public void hideBack(){
        backBtn.setVisibility(View.GONE);
    }

    public void viewShare(){
        shareBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Takes a String, so calls with a String argument resolve here rather than to
     * Activity.setTitle(CharSequence). The bold font is loaded from assets again on each call.
     */
    public void setTitle(String title) {
        TextView txt = findViewById(R.id.title_txt);
        txt.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/DroidKufi-Bold.ttf"));
        txt.setVisibility(View.VISIBLE);
        txt.setText(title);
    }

    @Override
    public void setContentView(int layoutResID)
    {
        // The view is inflated with no parent, so its root layout params from XML are not applied.
        // It gets the FrameLayout defaults when added, and any earlier content is removed first.
        // This only works after BaseActivity.onCreate has set the base frame.
        LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View viewToAdd = inflater.inflate(layoutResID, null);

        FrameLayout layout = (FrameLayout)this.findViewById(R.id.activity_content);
        layout.removeAllViews();
        layout.addView(viewToAdd);
    }

    /**
     * Only attaches the click handler. Each tap builds a fresh popup whose email and WhatsApp
     * buttons send the given text.
     */
    public void shareAction(final String shareContent, Activity activity) {

        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The popup is built in a Runnable posted to the button, so it is shown after the
                // current click handling finishes.
                shareBtn.post(new Runnable() {
                    @Override
                    public void run() {

                        LayoutInflater layoutInflater
                                = (LayoutInflater) getBaseContext()
                                .getSystemService(LAYOUT_INFLATER_SERVICE);
                        @SuppressLint("InflateParams") View popupView = layoutInflater.inflate(R.layout.popup_layout,
                                null);

                        facebook_share = popupView.findViewById(R.id.facebbook_share_btn);
                        mail_share = popupView.findViewById(R.id.mail_share_btn);
                        whatsapp_share = popupView.findViewById(R.id.whatsapp_share_btn);

                        mail_share.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sendEmail(shareContent);
                            }
                        });

                        whatsapp_share.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                shareOnWhatsapp(shareContent);
                            }
                        });

                        final PopupWindow popupWindow = new PopupWindow(
                                popupView,
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);

                        // A background together with outside-touchable lets taps outside the popup
                        // dismiss it; being focusable lets it receive key events such as back.
                        popupWindow.setBackgroundDrawable(new BitmapDrawable());
                        popupWindow.setOutsideTouchable(true);
                        popupWindow.setFocusable(true);
                        popupWindow.showAsDropDown(shareBtn);

                    }
                });
            }
        });
    }

    /**
     * Checks that the package exists before sharing. If the lookup throws NameNotFoundException, a
     * toast is shown and no intent is started. The intent is tied to that package but is still
     * wrapped in a chooser.
     */
    public void shareOnWhatsapp(String shareContent){
        PackageManager pm = getPackageManager();
        try {

            Intent waIntent = new Intent(Intent.ACTION_SEND);
            waIntent.setType("text/plain");
            // throws NameNotFoundException if WhatsApp is not installed
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);

            waIntent.setPackage("com.whatsapp");

            waIntent.putExtra(Intent.EXTRA_TEXT, shareContent);
            startActivity(Intent.createChooser(waIntent, "Share with"));

        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(this, getString(R.string.whatsapp_not_installed), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only the body text is set; there is no recipient or subject. The message/rfc822 type limits
     * the chooser to apps that handle that type.
     */
    public void sendEmail(String shareContent) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // Put the body of the email
        emailIntent.putExtra(Intent.EXTRA_TEXT, shareContent);
        emailIntent.setType("message/rfc822");
        startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void responseWithError(Exception ex, NetworkRequestEnum requestUrl) {

        CommonActions.hideProgressLoader();
    }

    @Override
    public void successWithData(Object response, NetworkRequestEnum requestUrl) {
        // Logs the relative URL of the finished request; the response object itself is not used
        // here.
        Log4a.e("Webservice success", "Data fetched for Request URL = " + requestUrl.getRelativeUrl());
        CommonActions.hideProgressLoader();
    }

    @SuppressWarnings("deprecation")
    public static final int getColor(Context context, int id) {
        final int version = Build.VERSION.SDK_INT;
        return context.getResources().getColor(id);
    }
    /** Replace fragment with backstack */
    public void replaceFragment(Fragment oldFragment, Fragment newFragment, int container) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(container,newFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /** Replace fragment without backstack */
    public void replaceFragmentWithoutStack(Fragment newFragment, int container) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(container,newFragment);
        fragmentTransaction.commit();
    }

    /** Add Fragment */
    public void addFragment(Fragment newFragment, int container) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(container,newFragment);
        fragmentTransaction.commit();
    }

    /** remove back stack fragments and pop back stack */
    public void popAllFragment(){
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fm.getBackStackEntryCount() && i < fm.getFragments().size(); ++i) {
            ft.remove(fm.getFragments().get(i));
        }
        ft.commit();
        fm.popBackStack();
    }

    /** pop back stack */
    public void popFragment(Fragment fragment){
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.remove(fragment);
        fragmentTransaction.commit();
        fm.popBackStack();
    }

    public void popFragmentTillLast(){
        FragmentManager fm = getSupportFragmentManager();
        // popBackStack is asynchronous, so the count does not change while the loop runs. With 4
        // entries the loop queues 3 pops, leaving 1 entry.
        for (int i = 0; i < fm.getBackStackEntryCount() - 1; ++i) {
            fm.popBackStack();
        }
    }

    public Fragment getLastFragment(){
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = null;

        // Returns the fragment at the index equal to the back stack count, or null when there are
        // not that many fragments. For example, 2 entries and 3 fragments give index 2.
        if (fm.getBackStackEntryCount() < fm.getFragments().size()) {
            fragment = fm.getFragments().get(fm.getBackStackEntryCount());
        }
        return fragment;
    }
    /**
     * Counts back stack entries, not attached fragments.
     */
    public int getFragmentsCount(){
        FragmentManager fm = getSupportFragmentManager();
        return fm.getBackStackEntryCount();
    }

}
