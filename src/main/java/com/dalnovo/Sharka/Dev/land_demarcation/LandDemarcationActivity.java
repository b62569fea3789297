/*
 * Hosts the land-demarcation screens: it puts the category fragment into the main container, sets
 * up the toolbar, and gives fragments helpers for acting on a visit item. A visit action goes
 * through showManagementDialog. That either starts FillVisitDetailsActivity or
 * RescheduleVisitActivity with the item as JSON under "ld_object_item", or sends a no-response
 * request. The result of that request comes back through successWithData or responseWithError,
 * keyed by NetworkRequestEnum.LAND_DEMARCATION_NO_RESPONSE. A progress loader is shown before the
 * request runs and hidden again on each outcome path. showAttachment is static and needs only a
 * Context, so it can build its image-slider dialog from any screen.
 */
package com.dalnovo.Sharka.Dev.land_demarcation;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.google.gson.Gson;
import com.dalnovo.Sharka.Dev.land_demarcation.model.LDCommonResponseModel;
import com.dalnovo.Sharka.Dev.land_demarcation.model.NoResponseRequest;
import com.dalnovo.Sharka.Dev.plan.CustomActionBarActivity;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.dynamic_calender.CalenderFragmentDialog;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.ToastUtils;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.util.ArrayList;

public class LandDemarcationActivity extends CustomActionBarActivity implements ViewPagerEx.OnPageChangeListener, BaseSliderView.OnSliderClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_land_demarcation);
        setupCustomActionBar();
        initViews();
        initObj();
        // Only on first creation; on recreation the fragment manager restores the fragment already
        // in the container, so adding it again would put a second copy on top.
        if (savedInstanceState == null) {
            addFragment(new LandDemarcationCategoryFragment(), R.id.container_main_land_demarcation, LandDemarcationCategoryFragment.class.getName());
        }
    }


    /**
     * Initialise xml views
     */
    private void initViews() {
        // Must follow setContentView, because injection looks up the annotated views in the layout
        // just set.
        ButterKnife.inject(this);
    }

    @Override
    public void initObj() {
        super.initObj();

    }


    @Override
    public void onBackPressed() {
        // The back key first dismisses a CalenderFragmentDialog if that is what the category frame
        // currently holds, and then always falls through to the default back handling.
        if (getSupportFragmentManager().findFragmentById(R.id.land_demarcation_category_frame) instanceof CalenderFragmentDialog) {
            CalenderFragmentDialog fragment = (CalenderFragmentDialog) getSupportFragmentManager().findFragmentById(R.id.land_demarcation_category_frame);
            if (fragment!=null) {
                fragment.dismiss();
            }
        }
        super.onBackPressed();
    }

    /**
     * Setup Actionbar title and listener
     * initActionbarListeners
     */
    protected void setupCustomActionBar() {
        // ibActionbarBack and tvActionbarTitle are not declared here, so they are the inherited
        // fields that initActionbarListeners and setActionBarTitle later use.
        Toolbar toolbar = findViewById(R.id.toolbar);
        ibActionbarBack = toolbar.findViewById(R.id.actionbar_ib_back);
        tvActionbarTitle = toolbar.findViewById(R.id.appointment_actionbar_tv_title);
        Typeface custom_font =
                Typeface.createFromAsset(getAssets(), "fonts/DroidKufi-Bold.ttf");
        tvActionbarTitle.setTypeface(custom_font);


        setActionbarTitle(getResources().getString(R.string.heading_land_demarcation));
        // Runs after the lookups above, because the listener is attached to the ibActionbarBack
        // found in this method.
        initActionbarListeners();

    }

    /**
     * Set the Sub action_bar_title
     *
     * @param actionBarTitle the title text
     */

    public void setActionBarTitle(String actionBarTitle) {
        // tvActionbarTitle is only assigned in setupCustomActionBar, so a call made before
        // onCreate has reached it throws NullPointerException.
        tvActionbarTitle.setText(actionBarTitle);
    }

    @Override
    protected void initActionbarListeners() {
        ibActionbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the toolbar arrow through the same path as the hardware back key,
                // including the calendar-dialog dismissal.
                onBackPressed();
            }
        });
    }

    /**
     * The item travels as a Gson JSON string, so the receiving activity must read the key
     * "ld_object_item" and parse it back into the same item type.
     */
    public void gotoFillVisitDetails(LandDemarcationListBean.LandDemarcationListItem item) {
        Intent myIntent = new Intent(this, FillVisitDetailsActivity.class);
        myIntent.putExtra("ld_object_item", new Gson().toJson(item));
        startActivity(myIntent);

    }

    /**
     * Builds a one-off dialog for one visit item. It has no title and a transparent window
     * background, so only the layout's own shapes show, and it is cancelable by back or an outside
     * tap. Each button dismisses the dialog before acting, so the dialog is not left over the next
     * screen or over the loader.
     */
    public void showManagementDialog(final LandDemarcationListBean.LandDemarcationListItem item) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.land_demarcation_management_dialog);

        TextView btnNoResponse = dialog.findViewById(R.id.no_response);
        TextView btnFillVisitDetails = dialog.findViewById(R.id.fill_visit_details);
        TextView btnRescheduleVisit = dialog.findViewById(R.id.reschedule_visit);

        btnNoResponse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The request object returned here is not kept; the result is handled by the
                // callbacks below.
                callNoResponseService(item);
            }
        });

        btnFillVisitDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent myIntent = new Intent(LandDemarcationActivity.this, FillVisitDetailsActivity.class);
                myIntent.putExtra("ld_object_item", new Gson().toJson(item));
                startActivity(myIntent);
            }
        });

        btnRescheduleVisit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent myIntent = new Intent(LandDemarcationActivity.this, RescheduleVisitActivity.class);
                myIntent.putExtra("ld_object_item", new Gson().toJson(item));
                startActivity(myIntent);
            }
        });


        dialog.show();

    }

    /**
     * Builds a NoResponseModel with a fixed status "0", the description "No Response" and the
     * current language code. It wraps the model in a NoResponseRequest and hands it to
     * NetworkManager with this activity as the listener. If executeRequest throws, no callback
     * will arrive, so the catch block hides the loader itself and shows the error toast. The
     * request is returned whether or not it was sent.
     */
    private BaseNetworkRequest callNoResponseService(LandDemarcationListBean.LandDemarcationListItem item) {

        NoResponseModel noResponseModel = new NoResponseModel();
        // A null reference number is sent as an empty string, so the model never carries a null
        // reference.
        noResponseModel.setReferenceNo(item.getReferenceNo() != null ? item.getReferenceNo() : "");
        noResponseModel.setVisitStatus("0");
        noResponseModel.setVisitStatusDesc("No Response");
        noResponseModel.setCurrentLanguage(SharkaController.getLangInteger());
        Log4a.d("checkPaymentEnabled ", noResponseModel.toString());
        BaseNetworkRequest getRequest = new NoResponseRequest(noResponseModel);
        try {
            CommonActions.showProgressLoader(this);
            NetworkManager.getInstance().executeRequest(getRequest, this, NetworkRequestEnum.LAND_DEMARCATION_NO_RESPONSE);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
            ToastUtils.showToast(this, getResources().getString(R.string.error_appointnment_cancel));
        }

        return getRequest;
    }

    /**
     * Hides the loader for every request type, since any failed request ends the wait. The error
     * toast is shown only for the no-response request.
     */
    @Override
    public void responseWithError(Exception exception, NetworkRequestEnum type) {
        super.responseWithError(exception, type);
        CommonActions.hideProgressLoader();
        switch (type) {
            case LAND_DEMARCATION_NO_RESPONSE:
                ToastUtils.showToast(this, getResources().getString(R.string.error_appointnment_cancel));
                break;

            default:
                break;

        }
    }

    /**
     * The raw data is converted to LDCommonResponseModel, and its message is shown only when the
     * status is 0. For example, status 0 shows the server message, while status 1 or a null
     * conversion result shows nothing. The loader is hidden in every case.
     */
    @Override
    public void successWithData(Object data, NetworkRequestEnum type) {
        super.successWithData(data, type);
        CommonActions.hideProgressLoader();
        switch (type) {
            case LAND_DEMARCATION_NO_RESPONSE:
                final LDCommonResponseModel ldCommonResponseModel = GsonUtil.getObjectFromJsonObject(data, LDCommonResponseModel.class);
                if (ldCommonResponseModel != null && ldCommonResponseModel.getStatus() == 0) {
                    ToastUtils.showToast(this, ldCommonResponseModel.getMessage());
                }
                break;

            default:
                break;
        }
    }

    /**
     * Shows one slide per path in the list; an empty list gives a dialog with an empty slider, and
     * a null list throws in the for loop. The method is static and uses only the given context, so
     * it does not depend on this activity's state. The per-slide click listener does nothing.
     */
    public static void showAttachment(ArrayList<String> list, final Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.ld_attachment_viewer);

        SliderLayout slider = dialog.findViewById(R.id.slider);
        for (String attachment : list) {

            TextSliderView textSliderView = new TextSliderView(context);
            textSliderView
                    .description("")
                    .image(attachment)
                    .setScaleType(BaseSliderView.ScaleType.Fit)
                    .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                        @Override
                        public void onSliderClick(BaseSliderView slider) {


                        }
                    });

            // attach the image path as extra information
            textSliderView.bundle(new Bundle());
            textSliderView.getBundle()
                    .putString("extra", attachment);

            slider.addSlider(textSliderView);

        }


        // A duration of 0 followed by stopAutoCycle means slides never advance by themselves, so
        // the user moves between attachments by swiping.
        slider.setPresetTransformer(SliderLayout.Transformer.Default);
        slider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        slider.setCustomAnimation(new DescriptionAnimation());
        slider.setDuration(0);
        slider.stopAutoCycle();
        slider.addOnPageChangeListener(new ViewPagerEx.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int positio, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        dialog.show();

    }


    /**
     * These empty methods satisfy the two listener interfaces the activity declares; the slider in
     * showAttachment uses its own anonymous listeners instead.
     */
    @Override
    public void onSliderClick(BaseSliderView slider) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Holds the four values callNoResponseService sends, all as Strings, including the language
     * code. As a non-static inner class, each instance keeps a reference to the activity.
     */
    private class NoResponseModel {
        String ReferenceNo;
        String VisitStatus;
        String VisitStatusDesc;
        String CurrentLanguage;

        public String getReferenceNo() {
            return ReferenceNo;
        }

        public void setReferenceNo(String referenceNo) {
            ReferenceNo = referenceNo;
        }

        public String getVisitStatus() {
            return VisitStatus;
        }

        public void setVisitStatus(String visitStatus) {
            VisitStatus = visitStatus;
        }

        public String getVisitStatusDesc() {
            return VisitStatusDesc;
        }

        public void setVisitStatusDesc(String visitStatusDesc) {
            VisitStatusDesc = visitStatusDesc;
        }

        public String getCurrentLanguage() {
            return CurrentLanguage;
        }

        public void setCurrentLanguage(String currentLanguage) {
            CurrentLanguage = currentLanguage;
        }
    }
}
