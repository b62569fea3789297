/*
 * Shows one land demarcation visit, passed in as JSON, and lets the user act on it. onCreate binds
 * the views through ButterKnife, and initObj then decodes the item from the intent and fills the
 * text views, the formatted appointment date and time, and the click handlers. Requests leave
 * through three channels. Map coordinates go through a SOAP service whose reply arrives in
 * onResponse. The owner notification is an Ion JSON POST. The no-response report goes through
 * NetworkManager, whose result comes back in successWithData or responseWithError. Two panels
 * expand and collapse with a height animation, and each activity started here receives the same
 * item re-encoded as JSON under the key ld_object_item.
 */
package com.dalnovo.Sharka.Dev.land_demarcation;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;
import com.dalnovo.Sharka.Dev.land_demarcation.model.NoResponseRequest;
import com.dalnovo.Sharka.Dev.land_demarcation.model.NotifyOwnerRequestModel;
import com.dalnovo.Sharka.Dev.plan.CustomActionBarActivity;
import com.dalnovo.Sharka.Dev.web_services.STDPSService;
import com.dalnovo.Sharka.Dev.web_services.SoapParser;
import com.dalnovo.Sharka.Dev.web_services.SoapResponseListener;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.Tags;
import com.dalnovo.utils.ToastUtils;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import org.ksoap2.serialization.SoapObject;

public class LandDemarcationNotifyActivity extends CustomActionBarActivity implements View.OnClickListener , SoapResponseListener {
    @InjectView(R.id.ll_notification_details)
    LinearLayout ll_notification_details;
    @InjectView(R.id.notify_details_expand_btn)
    ImageButton notify_details_expand_btn;
    @InjectView(R.id.ll_contact_details)
    LinearLayout ll_contact_details;
    @InjectView(R.id.contact_details_expand_btn)
    ImageButton contact_details_expand_btn;
    @InjectView(R.id.notify)
    TextView notify;
    @InjectView(R.id.view_details)
    TextView view_details;
    @InjectView(R.id.s3)
    View sep3;
    @InjectView(R.id.status)
    TextView status;
    @InjectView(R.id.name)
    TextView name;
    @InjectView(R.id.date)
    TextView date_;
    @InjectView(R.id.day)
    TextView day;
    @InjectView(R.id.time)
    TextView time;
    @InjectView(R.id.month_year)
    TextView month_year;
    @InjectView(R.id.type)
    TextView type;

    @InjectView(R.id.notify_email)
    TextView notify_email;
    @InjectView(R.id.notify_name)
    TextView notify_name;
    @InjectView(R.id.notify_mobile_no)
    TextView notify_mobile_no;
    @InjectView(R.id.et_message)
    EditText edtMessage;
    @InjectView(R.id.cb_email)
    CheckBox cbEmail;
    @InjectView(R.id.cb_sms)
    CheckBox cbSMS;
    @InjectView(R.id.cb_push)
    CheckBox cbPush;
    @InjectView(R.id.notify_owner)
    Button notify_owner;
    @InjectView(R.id.visit_management)
    TextView visit_management;
    @InjectView(R.id.site_plan)
    TextView site_plan;
    @InjectView(R.id.call_customer)
    TextView call_customer;
    @InjectView(R.id.driveMe)
    TextView driveMe;

    /**
     * Set once in initObj from the intent's JSON and read by every click handler and request
     * builder below.
     */
    LandDemarcationListBean.LandDemarcationListItem item;
    /**
     * SOAP client created in onCreate with this activity as its response listener, so its replies
     * land in onResponse.
     */
    STDPSService sdtpsService;
    SoapParser parser;
    /**
     * Progress helper whose showProgress and hideProgress bracket the coordinates request. The
     * other two requests use the static CommonActions loader instead.
     */
    CommonActions ca;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.land_demarcation_notify);
        setupCustomActionBar();
        // Views must be bound before initObj, which writes text into them and attaches listeners.
        initViews();
        initObj();
        // The service and ca are created after initObj. That works only because initObj uses them
        // inside click handlers, which cannot run before onCreate returns.
        sdtpsService = new STDPSService(this);
        parser = new SoapParser();
        sdtpsService.setResponseListener(this);
        ca= new CommonActions(this);
        // The notify link and its separator are hidden after initObj has already given notify a
        // listener.
        notify.setVisibility(View.GONE);
        sep3.setVisibility(View.GONE);

    }
    @Override
    public void onResponse(int requestCode, SoapObject response) {
        // Hides the progress started by the driveMe handler before any check, so it is cleared for
        // every request code and for a null response. Only the coordinates reply is acted on.
        ca.hideProgress();

        // 26 is the coordinates-by-transaction request
        if (requestCode == Tags.RESPONSE_GET_COORD_BY_TRX_ID && response != null) {
            String coord = SoapParser.parseCoordByTrxNoResponse(response);
            // A parsed coordinate string opens the map. A null parse result shows the general
            // error banner instead.
            if (coord != null) {
                GlobalUtils.openGoogleMap(LandDemarcationNotifyActivity.this, coord);
            } else {
                ToastUtils.showToast(this, getResources().getString(R.string.banner_general));
            }
        }

    }
    private void initViews() {
        // Fills the @InjectView fields through the generated injector. It needs setContentView to
        // have run first.
        ButterKnife.inject(this);
    }

    @Override
    public void initObj() {
        super.initObj();
        // The item must be present under ld_object_item, because the lines below dereference it at
        // once.
        item = new Gson().fromJson(getIntent().getStringExtra("ld_object_item"),LandDemarcationListBean.LandDemarcationListItem.class);

        // Each optional field falls back to an empty string, so null never reaches setText. The
        // owner name fills both notify_name and name.
        notify_email.setText(item.getApplicantEmail()!=null?item.getApplicantEmail():"");
        notify_name.setText(item.getOwnerName()!=null?item.getOwnerName():"");
        notify_mobile_no.setText(item.getApplicantPhoneNumber()!=null?item.getApplicantPhoneNumber():"");
        name.setText(item.getOwnerName()!=null?item.getOwnerName():"");
        status.setText(item.getStatus()!=null?item.getStatus():"");
        type.setText(item.getType()!=null?item.getType():"");
        notify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the details screen without finishing this one, unlike the view_details
                // branch in onClick.
                Intent intent = new Intent(LandDemarcationNotifyActivity.this, LandDemarcationDetailsActivity.class);
                intent.putExtra("ld_object_item", new Gson().toJson(item));

                startActivity(intent);
            }
        });

        site_plan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no site plan URL, a tap does nothing.
                if(item.getSitePlanImageUrl()==null){
                    return;
                }
                // The URL field holds comma-separated relative paths. For example, "a.jpg,b.jpg"
                // gives two entries, and each one is prefixed with the base request URL below.
                ArrayList<String > images= new ArrayList<String>(Arrays.asList(item.getSitePlanImageUrl().split(",")));
                ArrayList<String > imagesPath=new ArrayList<>();

                for(int i=0;i<images.size();i++){
                    imagesPath.add(NetworkRequestEnum.BASE_REQUEST.getRelativeUrl()+images.get(i).toString());
                }

                LandDemarcationActivity.showAttachment(imagesPath,LandDemarcationNotifyActivity.this);
            }
        });
        driveMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The transaction number becomes a string through concatenation with an empty
                // string. The reply returns through onResponse, which hides the progress shown
                // next.
                sdtpsService.callCoordinatesByTrxId(""+item.getTransactionNo());
                ca.showProgress();
            }
        });

        view_details.setOnClickListener(this);
        call_customer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             // A null phone number shows a toast instead of dialing. This reads getPhoneNumber,
             // while the contact panel shows getApplicantPhoneNumber.
             if(item.getPhoneNumber()!=null) GlobalUtils.call(LandDemarcationNotifyActivity.this, item.getPhoneNumber());
             else {
                 ToastUtils.showToast(LandDemarcationNotifyActivity.this,getString(R.string.no_phone_no_found));

             }

            }
        });
        // The appointment date is expected as "dd-MM-yyyy". Day name, month-year and day-of-month
        // are then each formatted in English when the app language is "en", and in Arabic
        // otherwise.
        if(item.getAppointmentDate()!=null){
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            Date date = null;
            try {
                date = sdf.parse(item.getAppointmentDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // A parse failure leaves date null, so the day, month-year and day-of-month views keep
            // their layout text. The "dd" pattern always gives two digits, such as "07".
            if (date != null) {
            if(SharkaController.getLang().equals("en")) {
                SimpleDateFormat sdf2 = new SimpleDateFormat("EEEE",Locale.ENGLISH);
                day.setText(sdf2.format(date));
            }else{
                SimpleDateFormat sdf21 = new SimpleDateFormat("EEEE",new Locale("ar"));
                day.setText(sdf21.format(date));
            }

            if(SharkaController.getLang().equals("en")) {
                SimpleDateFormat sdf3 = new SimpleDateFormat("MMM-yyyy",Locale.ENGLISH);
                month_year.setText(sdf3.format(date));
            }else {
                SimpleDateFormat sdf31 = new SimpleDateFormat("MMM-yyyy",new Locale("ar"));
                month_year.setText(sdf31.format(date));
            }
            if(SharkaController.getLang().equals("en")) {
                SimpleDateFormat sdf4 = new SimpleDateFormat("dd",Locale.ENGLISH);
                date_.setText(sdf4.format(date));
            }else {SimpleDateFormat sdf41 = new SimpleDateFormat("dd",new Locale("ar"));
                date_.setText(sdf41.format(date));}
            }
        }
        if(item.getAppointmentTime()!=null){
            // Parsed with the device's default locale. The result goes to GlobalUtils.formatDate
            // for display, and a parse failure passes null to it.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            Date date = null;
            try {
                date = sdf.parse(item.getAppointmentTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            time.setText(GlobalUtils.formatDate(10,date));
        }

        // These four listeners route to onClick, which dispatches on the view id.
        notify_details_expand_btn.setOnClickListener(this);
        contact_details_expand_btn.setOnClickListener(this);
        notify_owner.setOnClickListener(this);
        visit_management.setOnClickListener(this);
    }

    protected void setupCustomActionBar() {
        // ibActionbarBack and tvActionbarTitle are assigned here but not declared in this class,
        // so they come from the superclass. The title is the visit_details string in a bold font
        // loaded from assets, and the listeners are attached last, once the back button has been
        // found.
        Toolbar toolbarHome = (Toolbar) this.findViewById(R.id.toolbar);

        ibActionbarBack = (ImageButton) toolbarHome.findViewById(R.id.actionbar_ib_back);
        tvActionbarTitle = (TextView) toolbarHome.findViewById(R.id.appointment_actionbar_tv_title);
        Typeface boldTypeFace = Typeface.createFromAsset(getAssets(), "fonts/DroidKufi-Bold.ttf");
        tvActionbarTitle.setTypeface(boldTypeFace);
        setActionbarTitle(getResources().getString(R.string.visit_details));

        initActionbarListeners();
    }

    /**
     * Sets the toolbar title directly. It works only after setupCustomActionBar has assigned
     * tvActionbarTitle.
     */
    public void setActionBarTitle(String title) {
        tvActionbarTitle.setText(title);
    }

    @Override
    protected void initActionbarListeners() {
        // The toolbar back button behaves exactly like the system back action.
        ibActionbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.notify_details_expand_btn:
                clickAndExpandView(ll_notification_details, notify_details_expand_btn);
                break;
            case R.id.contact_details_expand_btn:
                clickAndExpandView(ll_contact_details, contact_details_expand_btn);
                break;

            case R.id.view_details:
                    // This branch finishes the activity after starting details, so going back from
                    // the details screen does not return here.
                    Intent intent = new Intent(this, LandDemarcationDetailsActivity.class);
                    intent.putExtra("ld_object_item", new Gson().toJson(item));

                    startActivity(intent);
                    finish();
                break;

            case R.id.visit_management:
                showManagementDialog();
                break;
            case R.id.notify_owner:
                // The request is sent only when validation passes. Validation itself shows any
                // message.
                if(checkValidation()){
                    callNotifyService();
                }
                break;
        }
    }

    /**
     * Requires a non-empty message and at least one checked channel. An empty message shows a
     * toast and focuses the field. No checked channel returns false with no message. The channel
     * rule keeps the type string in callNotifyService non-empty.
     */
    private boolean checkValidation() {
        if(edtMessage.getText()==null|| edtMessage.getText().toString().length()<1){
            GlobalUtils.showToast(this, getString(R.string.form_validation_error));
            edtMessage.requestFocus();
            return false;

        }else if(!cbPush.isChecked() && ! cbSMS.isChecked() && !cbEmail.isChecked()){
            return false;
        }
        return true;
    }

    /**
     * Current visibility decides the direction: VISIBLE collapses, and anything else expands. The
     * icon is swapped before the animation starts, so it shows the state being entered.
     */
    private void clickAndExpandView(View viewToExpand, ImageButton imageButton) {
        if (viewToExpand.getVisibility() == View.VISIBLE) {
            imageButton.setImageResource(R.drawable.expand_icon);
            collapse(viewToExpand);
        } else {
            imageButton.setImageResource(R.drawable.collapse_icon);
            expand(viewToExpand);
        }
    }

    private void expand(View viewToExpand) {
        // The view is made visible first so it can be measured. UNSPECIFIED specs measure its full
        // natural height, free of any parent limit.
        viewToExpand.setVisibility(View.VISIBLE);
        viewToExpand.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The height animates from 0 to the measured value. It then stays fixed at that pixel
        // height, because the last update leaves it in the layout params.
        ValueAnimator mAnimator = slideAnimator(0, viewToExpand.getMeasuredHeight(), viewToExpand);
        mAnimator.start();
    }

    private void collapse(final View viewToCollapse) {
        // Starts from the current laid-out height. The view becomes GONE only when the animation
        // ends, so clickAndExpandView still sees it as VISIBLE until then.
        int finalHeight = viewToCollapse.getHeight();
        ValueAnimator mAnimator = slideAnimator(finalHeight, 0, viewToCollapse);
        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                viewToCollapse.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        mAnimator.start();
    }

    private ValueAnimator slideAnimator(int start, int end, final View customView) {
        // On each animation frame, the animated integer is written as the view's layout height in
        // pixels, and the params are reapplied so the view lays out again.
        ValueAnimator animator = ValueAnimator.ofInt(start, end);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = customView.getLayoutParams();
                layoutParams.height = value;
                customView.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    private void callNotifyService() {
        // The endpoint is the base request URL followed by the notify-owner path.
        String URL = NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + NetworkRequestEnum.LAND_DEMARCATION_NOTIFY_OWNER.getRelativeUrl();

    NotifyOwnerRequestModel notifyOwnerRequestModel = new NotifyOwnerRequestModel();
        notifyOwnerRequestModel.setCurrentLanguage(SharkaController.getLangInteger());
        notifyOwnerRequestModel.setMessage(edtMessage.getText().toString());
        notifyOwnerRequestModel.setReferenceNo(item.getReferenceNo());

        // Checked channels become comma-terminated codes in a fixed order: 1 for push, 2 for SMS,
        // 3 for email. With push and email checked, types is "1,3,", and the substring drops the
        // last comma to give "1,3". An empty string would make the end index -1 and throw, which
        // checkValidation prevents.
        String types = "";
        types += cbPush.isChecked() ? "1," : "";
        types += cbSMS.isChecked() ? "2," : "";
        types += cbEmail.isChecked() ? "3," : "";

        notifyOwnerRequestModel.setNotificationTypes(types.substring(0, types.length() - 1));
        CommonActions.showProgressLoader(this);
        // The timeout is 150000 ms, or 150 s. The model is sent as a JSON body, and the reply is
        // read as a JsonObject.
        Ion.with(this)
                .load(URL).setTimeout(150000)
                .setJsonObjectBody(GsonUtil.getJsonObjectFromObject(notifyOwnerRequestModel))
                .asJsonObject()
                .setCallback(new FutureCallback<JsonObject>()
                {
                    @Override
                    public void onCompleted(Exception e, JsonObject result) {
                        // Any null result is treated as failure, whatever e holds. Both branches
                        // hide the loader.
                        if(result!=null){
                            CommonActions.hideProgressLoader();
                            Log.e("response", result.toString());

                            NotifyOwnerResponseModel respose = new Gson().fromJson(result.toString(),NotifyOwnerResponseModel.class );
                            // Status 0 counts as success: the server message is toasted, and an
                            // open notification panel is collapsed with its icon reset. A non-zero
                            // status only hides the loader.
                            if(respose!=null&&respose.getStatus()==0){
                                ToastUtils.showToast(LandDemarcationNotifyActivity.this,respose.getMessage()+"");
                                if(ll_notification_details.getVisibility()==View.VISIBLE) {
                                    notify_details_expand_btn.setImageResource(R.drawable.expand_icon);
                                    collapse(ll_notification_details);
                                }
                            }

                        } else {
                            CommonActions.hideProgressLoader();
                            ToastUtils.showToast(LandDemarcationNotifyActivity.this, getResources().getString(R.string.banner_general));
                        }

                    }
                });
    }
    /**
     * Gson fills these fields by name, so their capitalised names must match the reply's JSON
     * keys.
     */
    private class  NotifyOwnerResponseModel{
        int Status;
        String Message;
        int ErrorCode;

        public int getStatus() {
            return Status;
        }

        public void setStatus(int status) {
            Status = status;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String message) {
            Message = message;
        }

        public int getErrorCode() {
            return ErrorCode;
        }

        public void setErrorCode(int errorCode) {
            ErrorCode = errorCode;
        }
    }
    public void showManagementDialog(){
        // Shows a titleless, cancelable dialog with a transparent window background around the
        // custom layout. Each of its three options dismisses the dialog before acting.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.land_demarcation_management_dialog);
        TextView no_response = (TextView) dialog.findViewById(R.id.no_response);
        TextView fill_visit_details = (TextView) dialog.findViewById(R.id.fill_visit_details);
        TextView reschedule_visit = (TextView) dialog.findViewById(R.id.reschedule_visit);
        no_response.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Reports the visit as unanswered for the item shown on this screen.
                callNoResponseService(item);

            }
        });
        fill_visit_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(LandDemarcationNotifyActivity.this, FillVisitDetailsActivity.class);
                intent.putExtra("ld_object_item", new Gson().toJson(item));

                startActivity(intent);
            }
        });
        reschedule_visit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(LandDemarcationNotifyActivity.this, RescheduleVisitActivity.class);
                intent.putExtra("ld_object_item", new Gson().toJson(item));

                startActivity(intent);
            }
        });
        dialog.show();

    }
    /**
     * Marks the visit as unanswered, using visit status "0", the text "No Response", the reference
     * number (or "" when absent) and the app language. The request runs under
     * LAND_DEMARCATION_NO_RESPONSE, and successWithData and responseWithError match the reply by
     * that enum. The loader is hidden here only if executeRequest throws; otherwise those
     * callbacks hide it.
     */
    private BaseNetworkRequest callNoResponseService(LandDemarcationListBean.LandDemarcationListItem item) {
        NoResponseModel cancelAppointmentModel = new NoResponseModel();

        cancelAppointmentModel.setReferenceNo(item.getReferenceNo()!=null?item.getReferenceNo():"");
        cancelAppointmentModel.setVisitStatus("0");
        cancelAppointmentModel.setVisitStatusDesc("No Response");

        cancelAppointmentModel.setCurrentLanguage(SharkaController.getLangInteger());
        Log4a.d("checkPaymentEnabled ", cancelAppointmentModel.toString());
        NoResponseRequest baseNetworkRequest = new NoResponseRequest(cancelAppointmentModel);

        try {
            CommonActions.showProgressLoader(this);
            NetworkManager.getInstance().executeRequest(baseNetworkRequest, LandDemarcationNotifyActivity.this, NetworkRequestEnum.LAND_DEMARCATION_NO_RESPONSE);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            // Logs the exception's cause when it has one, and the exception itself otherwise.
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }

        return baseNetworkRequest;
    }
    @Override
    public void responseWithError(Exception error, NetworkRequestEnum networkRequestEnum) {
        // Only the no-response request gets an error toast here. Any other request type just hides
        // the loader.
        super.responseWithError(error, networkRequestEnum);
        CommonActions.hideProgressLoader();

        switch (networkRequestEnum) {
            case LAND_DEMARCATION_NO_RESPONSE:
                ToastUtils.showToast(LandDemarcationNotifyActivity.this, getResources().getString(R.string.error_appointnment_cancel));
                break;
            default:
                break;

        }

    }
    @Override
    public void successWithData(Object data, NetworkRequestEnum networkRequestEnum) {
        super.successWithData(data, networkRequestEnum);
        CommonActions.hideProgressLoader();

        switch (networkRequestEnum) {
            case LAND_DEMARCATION_NO_RESPONSE:
                // The raw data is converted to NoResponseResult. Status 0 shows the server
                // message, and any other status shows nothing.
                NoResponseResult result = GsonUtil.getObjectFromJsonObject(data, NoResponseResult.class);
                if (result != null && result.getStatus() == 0) {
                   ToastUtils.showToast(LandDemarcationNotifyActivity.this, result.getMessage());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Request body for the no-response report. Gson serialises these fields under their exact
     * names, including CurrentLanguage, which is declared last.
     */
    private class NoResponseModel {
        String ReferenceNo;
        String VisitStatus;
        String VisitStatusDesc;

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

        String CurrentLanguage;
    }

    /**
     * Reply shape for the no-response report. Gson matches the same three capitalised keys as
     * NotifyOwnerResponseModel.
     */
    private class NoResponseResult {
        int Status;
        String Message;
        int ErrorCode;

        public int getStatus() {
            return Status;
        }

        public void setStatus(int status) {
            Status = status;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String message) {
            Message = message;
        }

        public int getErrorCode() {
            return ErrorCode;
        }

        public void setErrorCode(int errorCode) {
            ErrorCode = errorCode;
        }


    }

}
