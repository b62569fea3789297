/*
 * Runs a four-step renewal flow: request land info, confirm land info, payment and done. Each step
 * is a fragment in one container, and the current step's header is green while the others are
 * gray. onCreate takes the map type from the intent, or on resubmission from the first three
 * digits of the transaction number, and then sets the title. A new request starts with the request
 * fragment, while a resubmission first fetches map details through the SOAP service and onResponse
 * adds the confirm fragment. switchContent replaces the shown step and pushes it on the back
 * stack, and onBackPressed uses the back stack count to move the highlight back.
 */
package com.dalnovo.Sharka.Dev.renewal_of_granted_maps;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalnovo.Sharka.Dev.happiness_feedback.HappinessFeedbackFragment;
import com.dalnovo.Sharka.Dev.plan.CustomActionBarActivity;
import com.dalnovo.Sharka.Dev.web_services.STDPSService;
import com.dalnovo.Sharka.Dev.web_services.SoapParser;
import com.dalnovo.Sharka.Dev.web_services.SoapResponseListener;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.Tags;
import com.selbetor.networklayer.models.property_numbering.GetLandUsageModel;

import org.ksoap2.serialization.SoapObject;

public class RenewalOfGrantedMapsActivity extends CustomActionBarActivity implements SoapResponseListener {

    @InjectView(R.id.tv_request_land_info) TextView tvRequestLandInfo;
    @InjectView(R.id.tv_confirm_land_info) TextView tvConfirmLandInfo;
    @InjectView(R.id.tv_payment) TextView tvPayment;
    @InjectView(R.id.tv_done) TextView tvDone;

    /**
     * These static fields are class-wide: every instance shares them and they stay set after the
     * activity closes, unless code such as onCreate or finish clears them.
     */
    public static GetLandUsageModel oldLandUsage;
    public static String oldTrxTypeId;
    public static String oldAppTypeId;

    public static BasePaymentResponse basePayment;
    public static PaymentInfo paymentInfo;

    public static PaymentResponse paymentResponse;
    private CommonActions commonActions;
    private STDPSService sdtpsService;

    public static BaseLandInfoBean landInfoModel;

    /**
     * The type, 1 to 4, picks the title and, on resubmission, the transaction type id; types 2, 3
     * and 4 pair with prefixes 203, 202 and 201.
     */
    public static  int renewalOfMapType;

    private boolean isResubmissionEnabled = false;
    private String reSubmissionTransactionNo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renewal_of_granted_maps);

        commonActions = new CommonActions(this);
        sdtpsService = new STDPSService(this);
        sdtpsService.setResponseListener(this);

        // Falls back to type 1 when the caller passes no selection_value.
        renewalOfMapType = getIntent().getIntExtra("selection_value", 1);
        isResubmissionEnabled = getIntent().getBooleanExtra("reSubmission", false);

        if (isResubmissionEnabled){
            reSubmissionTransactionNo = getIntent().getStringExtra("transactionNo");

            if (reSubmissionTransactionNo != null) {

                // Needs a transaction number of at least three characters. Its prefix overrides
                // the intent's selection: for example, a number starting 202 gives type 3, and an
                // unknown prefix gives 1.
                String transactionType = reSubmissionTransactionNo.substring(0,3);
                if (transactionType.equals("203")){
                    renewalOfMapType = 2;
                }else if (transactionType.equals("202")){
                    renewalOfMapType = 3;
                }else if (transactionType.equals("201")){
                    renewalOfMapType = 4;
                }else {
                    renewalOfMapType = 1;
                }
            }
        }

        // Runs after the type is settled, since the title depends on it; initViews also reads
        // isResubmissionEnabled to hide the first header.
        setupActionbarViews();
        initViews();
        initObj();

        // Only on a first launch, because after recreation the fragment manager restores the shown
        // fragment itself and adding one here would put a second one in the container.
        if (savedInstanceState == null) {
            // A new request captures its own land's usage and types.
            oldLandUsage = null;
            oldTrxTypeId = null;
            oldAppTypeId = null;

            if (isResubmissionEnabled) {

                // Resubmission skips the request step, so no fragment is added yet; onResponse
                // adds the confirm fragment once the map details arrive.
                callMapDetails(reSubmissionTransactionNo);

            }else {
                // Added without the back stack, so it is the base step, and back at count 0 leaves
                // the activity.
                RequestLandInformationFragment requestLandInfoFragment = new RequestLandInformationFragment();
                getSupportFragmentManager().beginTransaction().add(R.id.containerMain, requestLandInfoFragment).commit();

                tvRequestLandInfo.setBackgroundResource(R.drawable.bg_green_arrow);
                tvConfirmLandInfo.setBackgroundResource(R.drawable.bg_gray_arrow);
                tvPayment.setBackgroundResource(R.drawable.bg_gray_arrow);
                tvDone.setBackgroundResource(R.drawable.bg_gray_arrow);
            }
        }
    }

    /**
     * Sends the request for the logged-in user and shows a progress indicator that onResponse
     * hides.
     */
    private void callMapDetails(String transactionNo) {

        sdtpsService.callGetMapDetails(UserManager.getInstance().getUsername(), transactionNo);
        commonActions.showProgress();
    }

    /**
     * Static, taking the host activity as an argument. The replaced step goes on the back stack,
     * which onBackPressed counts to restore the highlight; the argument order is previous header,
     * then new header.
     */
    public static void switchContent(Fragment fragment, FragmentActivity activity, TextView prevTextView, TextView newTextView) {

        activity.getSupportFragmentManager().beginTransaction().replace(R.id.containerMain, fragment)
                .addToBackStack(null).commit();

        prevTextView.setBackgroundResource(R.drawable.bg_gray_arrow);
        newTextView.setBackgroundResource(R.drawable.bg_green_arrow);

    }

    private void initViews() {
        // Fields must be injected before any header view is touched, here or in onCreate.
        ButterKnife.inject(this);

        if (isResubmissionEnabled){
            // The request step never runs on resubmission, so its header is hidden.
            tvRequestLandInfo.setVisibility(View.GONE);
        }

    }

    @Override
    public void initObj() {
        super.initObj();
    }

    private void setupActionbarViews() {
        setupCustomActionbar((Toolbar) findViewById(R.id.toolbar));

        // Any type other than 2, 3 or 4, including the default 1, gets the general renewal title.
        if (renewalOfMapType == 2){
            setActionbarTitle(getResources().getString(R.string.issuing_and_renewing_of_ownership_map));
        }else if (renewalOfMapType == 3){
            setActionbarTitle(getResources().getString(R.string.issuing_and_renewing_official_map));
        }else if (renewalOfMapType == 4){
            setActionbarTitle(getResources().getString(R.string.identifying_angles_and_diameter));

        }else {
            setActionbarTitle(getResources().getString(R.string.actionbar_title_renewal_of_granted_map));
        }
        getIbActionbarHome().setVisibility(View.INVISIBLE);
    }

    /**
     * Moves the step header highlight back one step before the default back handling,
     * unless a tracking or feedback fragment is shown.
     */
    @Override
    public void onBackPressed() {

        if (getSupportFragmentManager().findFragmentById(R.id.containerMain) instanceof TrackYourIdFragment
                || getSupportFragmentManager().findFragmentById(R.id.containerMain) instanceof HappinessFeedbackFragment) {
            // do nothing
        } else {

            // The count is read before the pop, so count n highlights the step that n - 1
            // entries show.
            if (isResubmissionEnabled){
                // In a resubmission the base is the confirm step, so one entry leads back to
                // confirm and two lead back to payment.
                if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                    setHeaderBackground(tvConfirmLandInfo, tvPayment);
                } else if (getSupportFragmentManager().getBackStackEntryCount() == 2) {
                    setHeaderBackground(tvPayment, tvDone);
                }

            }else {
                // With the request step as base, one, two and three entries lead back to request,
                // confirm and payment.
                if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                    setHeaderBackground(tvRequestLandInfo, tvConfirmLandInfo);
                } else if (getSupportFragmentManager().getBackStackEntryCount() == 2) {
                    setHeaderBackground(tvConfirmLandInfo, tvPayment);
                } else if (getSupportFragmentManager().getBackStackEntryCount() == 3) {
                    setHeaderBackground(tvPayment, tvDone);
                }
            }
        }
        super.onBackPressed();
    }

    /**
     * Takes the header to highlight first, the reverse of switchContent's argument order.
     */
    public void setHeaderBackground(TextView newTextView, TextView prevTextView) {
        newTextView.setBackgroundResource(R.drawable.bg_green_arrow);
        prevTextView.setBackgroundResource(R.drawable.bg_gray_arrow);
    }

    @Override
    public void finish() {
        // Set to 0, outside the 1 to 4 range, so the class-wide type does not carry over;
        // onDestroy does the same when the activity is destroyed without finish.
        renewalOfMapType =0;
        super.finish();
    }

    @Override
    protected void onDestroy() {
        renewalOfMapType =0;
        super.onDestroy();
    }


    @Override
    public void onResponse(int responseId, SoapObject soapObject) {
        // hide progress
        commonActions.hideProgress();
        // Progress is hidden whatever the outcome; a null body only shows a server error toast,
        // and the screen stays as it is.
        if (soapObject != null) {

            // 9: map details response
            if (responseId == Tags.RESPONSE_GET_MAP_DETAILS) {
                landInfoModel = SoapParser.parseLandInfoResponse(soapObject);
                // A null parse result leaves the screen with no step fragment added.
                if (landInfoModel != null) {
                    if (renewalOfMapType == 2) {
                        landInfoModel.setTrxTypeId("203");
                    }else if (renewalOfMapType == 3){
                        landInfoModel.setTrxTypeId("202");
                    }else if (renewalOfMapType == 4){
                        landInfoModel.setTrxTypeId("201");
                    }else{
                        // On resubmission this branch runs when the prefix is none of 201 to 203,
                        // and that prefix is stored as the type id as is.
                        String transactionType = reSubmissionTransactionNo.substring(0,3);
                        landInfoModel.setTrxTypeId(transactionType);
                    }

                    LandInformationFragment landInfoFragment = new LandInformationFragment();
                    Bundle args = new Bundle();
                    // The fragment gets the transaction number and resubmission flag through its
                    // arguments.
                    args.putString("transactionNo", reSubmissionTransactionNo);
                    args.putBoolean("reSubmission", true);
                    landInfoFragment.setArguments(args);

                    // Added without the back stack, which makes it the base step that
                    // onBackPressed counts from in a resubmission.
                    getSupportFragmentManager().beginTransaction().add(R.id.containerMain, landInfoFragment).commit();

                    // Only the three visible headers are set, since the request header is hidden
                    // in this mode.
                    tvConfirmLandInfo.setBackgroundResource(R.drawable.bg_green_arrow);
                    tvPayment.setBackgroundResource(R.drawable.bg_gray_arrow);
                    tvDone.setBackgroundResource(R.drawable.bg_gray_arrow);
                }
            }
        } else {
            Toast.makeText(this,getResources().getString(R.string.server_error),Toast.LENGTH_SHORT).show();
        }
    }
}
