/*
 * Displays one land demarcation request that arrives as JSON in the "ld_object_item" intent extra,
 * filling the request, land and appointment views from it, and loads the request's visit
 * attachments from a JSON endpoint into a list. From this screen the user can call the owner, open
 * a map route, view the site plan, open the notify screen, or pick a visit action from a dialog.
 * onCreate fixes the order: layout, action bar, view binding, item parsing and adapter creation,
 * then the services and the attachment request that depend on them. Results return through three
 * paths: onResponse for SOAP calls, Ion callbacks for JSON posts, and successWithData or
 * responseWithError for the no-response request.
 */
package com.dalnovo.Sharka.Dev.land_demarcation;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;
import com.dalnovo.Sharka.Dev.land_demarcation.model.AttachmentResponse;
import com.dalnovo.Sharka.Dev.land_demarcation.model.BasicImageDownloader;
import com.dalnovo.Sharka.Dev.land_demarcation.model.GetSurveyor;
import com.dalnovo.Sharka.Dev.land_demarcation.model.LDAttachmentAdapter;
import com.dalnovo.Sharka.Dev.land_demarcation.model.NoResponseRequest;
import com.dalnovo.Sharka.Dev.land_demarcation.model.SoapAttachmentModel;
import com.dalnovo.Sharka.Dev.plan.CustomActionBarActivity;
import com.dalnovo.Sharka.Dev.web_services.STDPSService;
import com.dalnovo.Sharka.Dev.web_services.SoapParser;
import com.dalnovo.Sharka.Dev.web_services.SoapResponseListener;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.Tags;
import com.dalnovo.utils.ToastUtils;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.ksoap2.serialization.SoapObject;

public class LandDemarcationDetailsActivity extends CustomActionBarActivity implements View.OnClickListener, SoapResponseListener {

    @InjectView(R.id.ll_request_details)
    LinearLayout ll_request_details;
    @InjectView(R.id.ll_land_details)
    LinearLayout ll_land_details;
    @InjectView(R.id.request_details_expand_btn)
    ImageButton request_details_expand_btn;
    @InjectView(R.id.attachment_expand_btn)
    ImageButton attachment_expand_btn;
    @InjectView(R.id.land_details_expand_btn)
    ImageButton land_details_expand_btn;
    @InjectView(R.id.view_details)
    TextView viewDetails;
    @InjectView(R.id.notify)
    TextView notify;
    @InjectView(R.id.s1)
    View sep1;

    @InjectView(R.id.request_detail_no)
    TextView request_detail_no;
    @InjectView(R.id.request_detail_name)
    TextView request_detail_name;
    @InjectView(R.id.request_detail_type)
    TextView request_detail_type;
    @InjectView(R.id.request_detail_status)
    TextView request_detail_status;
    @InjectView(R.id.request_detail_submission_date)
    TextView request_detail_submission_date;

    @InjectView(R.id.land_details_area)
    TextView land_details_area;
    @InjectView(R.id.land_details_property_number)
    TextView land_details_property_number;
    @InjectView(R.id.land_details_plot_number)
    TextView land_details_plot_number;
    @InjectView(R.id.land_details_land_usage)
    TextView land_details_land_usage;
    @InjectView(R.id.land_details_address)
    TextView land_details_address;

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

    @InjectView(R.id.visit_management)
    TextView visit_management;
    @InjectView(R.id.rv_attachments)
    RecyclerView rv_attachments;

    @InjectView(R.id.pbImageLoading)
    ProgressBar pbLoading;
    @InjectView(R.id.tvPercent)
    TextView tvPercent;

    @InjectView(R.id.call_customer)
    TextView call_customer;
    @InjectView(R.id.driveMe)
    TextView driveMe;
    @InjectView(R.id.site_plan)
    TextView site_plan;

    /**
     * Parsed once in initObj and read by every click handler and by the attachment request. It is
     * forwarded as JSON to the notify, fill-details and reschedule screens.
     */
    LandDemarcationListBean.LandDemarcationListItem item;
    /**
     * Shows the progress for the SOAP calls started by driveMe and site_plan, which onResponse
     * hides. The Ion and network manager calls use the static CommonActions loader instead.
     */
    CommonActions ca;

    /**
     * Its listener is this activity, so both SOAP calls made from the click handlers come back to
     * onResponse.
     */
    STDPSService sdtpsService;
    SoapParser parser;
    private LDAttachmentAdapter attachmentAdapter;
/**
 * Shared with attachmentAdapter, which is created in initObj over this same list. The attachment
 * callback appends to it in place and then notifies the adapter.
 */
ArrayList<SoapAttachmentModel> attachmentList =new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.land_demarcation_details);
        setupCustomActionBar();
        // Must run before initObj, which calls setText and setOnClickListener on fields that are
        // only bound inside initViews.
        initViews();
        // Must run before callAttachmentService, which reads item and whose callback uses
        // attachmentAdapter; both are assigned in initObj.
        initObj();
        sdtpsService = new STDPSService(this);
        parser = new SoapParser();
        // Without this listener the coordinate and attachment SOAP results would not reach
        // onResponse.
        sdtpsService.setResponseListener(this);
        ca = new CommonActions(this);
        callAttachmentService();

        // The view-details link and its separator are hidden on this screen.
        viewDetails.setVisibility(View.GONE);
        sep1.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(int CallID, SoapObject rootObj) {
        // The progress is hidden for every call id, including ids handled by neither branch below.
        // When rootObj is null, no message is shown.
        ca.hideProgress();
        if (CallID == Tags.RESPONSE_GET_COORD_BY_TRX_ID && rootObj != null) {
            // A non-null coordinate string is passed unchanged to GlobalUtils.openGoogleMap. A
            // null one shows the general error banner instead.
            String cord = SoapParser.parseCoordByTrxNoResponse(rootObj);
            if (cord != null) {
                GlobalUtils.openGoogleMap(this, cord);
            } else {
                ToastUtils.showToast(this, getResources().getString(R.string.banner_general));

            }
        }
        if (CallID == Tags.RESPONSE_GET_ATTACHMENTS_BY_TRX_NO && rootObj != null) {
            // Collects the file URL of each attachment, in list order, and hands the URLs to
            // LandDemarcationActivity.showAttachment. A null or empty list shows the general
            // banner.
            ArrayList<SoapAttachmentModel> list = SoapParser.parseAttachments(rootObj);
            if (list != null && list.size()>0) {
                ArrayList<String> images= new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    images.add(list.get(i).getFileURL());
                }
                LandDemarcationActivity.showAttachment(images,this);
            } else {
                ToastUtils.showToast(this, getResources().getString(R.string.banner_general));
            }
        }
    }

    /**
     * Joins the base request path with the surveyor-details path, in that order;
     * getURLForAttachment builds its path the same way.
     */
    private String getURL() {
        return NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + NetworkRequestEnum.LAND_DEMARCATION_GET_BASE_SURVEYOR_DETAILS.getRelativeUrl();
    }
    private String getURLForAttachment() {
        return NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + NetworkRequestEnum.LAND_DEMARCATION_GET_BASE_SURVEYOR_ATTACHMENTS.getRelativeUrl();
    }
    /**
     * Posts a GetSurveyor body with empty date and workflow status, the current username (or an
     * empty string when it is null), and the current language code.
     */
    private void callService() {
        GetSurveyor surveyor = new GetSurveyor();
        surveyor.setDate("");
        String loginId = UserManager.getInstance().getUserProfileJSON().getUsername() != null ? UserManager.getInstance().getUserProfileJSON().getUsername() : "";
        surveyor.setLoginID(loginId);
        surveyor.setCurrentLanguage(SharkaController.getLangInteger());
        surveyor.setWorkFlowStatus("");
        CommonActions.showProgressLoader(this);
        // The timeout is in milliseconds, so 150000 allows 150 seconds before the request fails.
        Ion.with(this).load(getURL()).setTimeout(150000).setJsonObjectBody(GsonUtil.getJsonObjectFromObject(surveyor)).asJsonObject().setCallback(new FutureCallback<JsonObject>() {
            @Override
            public void onCompleted(Exception e, JsonObject result) {
                // The loader is hidden on both branches, so a failed request with a null result
                // does not leave the progress on screen.
                if (result != null) {
                    CommonActions.hideProgressLoader();
                    Log.e("response", result.toString());
                    LandDemarcationListBean searchModel = new Gson().fromJson(result.toString(), LandDemarcationListBean.class);
                } else {
                    CommonActions.hideProgressLoader();
                }
            }
        });
    }

    private void initViews() {
        // Binding comes first; name and rv_attachments are still null until this call assigns
        // them.
        ButterKnife.inject(this);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/DroidKufi-Bold.ttf");
        name.setTypeface(typeface);
        // Puts 40 pixels of vertical spacing between attachment rows, using the decoration from
        // the list fragment.
        rv_attachments.addItemDecoration(new LandDemarcationListFragment.VerticalSpaceItemDecoration(40));
        rv_attachments.setHasFixedSize(true);
        rv_attachments.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initObj() {
        super.initObj();
        // The extra must be present and valid: the lines below use item without a null check.
        item = new Gson().fromJson(getIntent().getStringExtra("ld_object_item"), LandDemarcationListBean.LandDemarcationListItem.class);

        // The three expand buttons and visit_management all route to this activity's onClick,
        // which switches on the view id.
        request_details_expand_btn.setOnClickListener(this);
        land_details_expand_btn.setOnClickListener(this);
        attachment_expand_btn.setOnClickListener(this);

        visit_management.setOnClickListener(this);
        request_detail_name.setText(item.getOwnerName());
        request_detail_no.setText(item.getTransactionNo());
        request_detail_status.setText(item.getStatus());
        request_detail_submission_date.setText(item.getDate());
        request_detail_type.setText(item.getType());

        land_details_area.setText(item.getArea());
        land_details_plot_number.setText(item.getPlotNo());
        land_details_property_number.setText(item.getPropertyNo());
        land_details_land_usage.setText(item.getLandUsage());
        land_details_address.setText(item.getAddressDetails());

        name.setText(item.getOwnerName());
        status.setText(item.getStatus());
        type.setText(item.getType());

        notify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LandDemarcationDetailsActivity.this, LandDemarcationNotifyActivity.class);
                intent.putExtra("ld_object_item", new Gson().toJson(item));
                startActivity(intent);
                // Finishing after starting the notify screen means back from there does not return
                // to this one.
                finish();
            }
        });
        call_customer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a null number shows the toast; any non-null value, including an empty
                // string, is passed to GlobalUtils.call.
                if (item.getPhoneNumber() != null) {
                    GlobalUtils.call(LandDemarcationDetailsActivity.this, item.getPhoneNumber());
                } else {
                    ToastUtils.showToast(LandDemarcationDetailsActivity.this, getString(R.string.no_phone_no_found));
                }
            }
        });
        driveMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The coordinate result arrives in onResponse under RESPONSE_GET_COORD_BY_TRX_ID,
                // where ca's progress is hidden again.
                sdtpsService.callCoordinatesByTrxId("" + item.getTransactionNo());
                ca.showProgress();
            }
        });
        site_plan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The attachment result comes back in onResponse under
                // RESPONSE_GET_ATTACHMENTS_BY_TRX_NO.
                sdtpsService.callAttachmentsByTrxNo(item.getTransactionNo());
                ca.showProgress();
            }
        });

        // The date is parsed as day-month-year with dashes. If parsing fails, d stays null and the
        // day, month and date views keep whatever text the layout gave them.
        if (item.getAppointmentDate() != null) {
            Date d = null;
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            try {
                d = sdf.parse(item.getAppointmentDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (d != null) {
            // Any language other than "en" formats with the Arabic locale. "EEEE" gives the full
            // weekday name, "MMM-yyyy" an abbreviated month with a four-digit year, and "dd" the
            // two-digit day of the month.
            if (SharkaController.getLang().equals("en")) {
                SimpleDateFormat sdf1 = new SimpleDateFormat("EEEE", Locale.ENGLISH);
                day.setText(sdf1.format(d));
            } else {
                SimpleDateFormat sdf2 = new SimpleDateFormat("EEEE", new Locale("ar"));
                day.setText(sdf2.format(d));
            }
            if (SharkaController.getLang().equals("en")) {
                SimpleDateFormat sdf1 = new SimpleDateFormat("MMM-yyyy", Locale.ENGLISH);
                month_year.setText(sdf1.format(d));
            } else {
                SimpleDateFormat sdf2 = new SimpleDateFormat("MMM-yyyy", new Locale("ar"));
                month_year.setText(sdf2.format(d));
            }
            if (SharkaController.getLang().equals("en")) {
                SimpleDateFormat sdf1 = new SimpleDateFormat("dd", Locale.ENGLISH);
                date_.setText(sdf1.format(d));
            } else {
                SimpleDateFormat sdf2 = new SimpleDateFormat("dd", new Locale("ar"));
                date_.setText(sdf2.format(d));
            }
            }
        }
        if (item.getAppointmentTime() != null) {
            Date d1 = null;
            // This pattern uses the device's default locale, unlike the date patterns above. On a
            // parse failure d1 stays null and is still passed to GlobalUtils.formatDate.
            SimpleDateFormat sdf_hh = new SimpleDateFormat("HH:mm");
            try {
                d1 = sdf_hh.parse(item.getAppointmentTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            time.setText(GlobalUtils.formatDate(10, d1));
        }
        // The adapter wraps attachmentList itself, so rows added later appear once
        // notifyDataSetChanged is called.
        attachmentAdapter=new LDAttachmentAdapter(this,attachmentList);
        rv_attachments.setAdapter(attachmentAdapter);
    }

    private void callAttachmentService() {
        // The body carries only the transaction number of the item parsed in initObj.
        TransModel transModel = new TransModel();
        transModel.setTransactionNo(item.getTransactionNo());
        CommonActions.showProgressLoader(this);
        Ion.with(this).load(getURLForAttachment()).setTimeout(150000).setJsonObjectBody(GsonUtil.getJsonObjectFromObject(transModel)).asJsonObject().setCallback(new FutureCallback<JsonObject>() {
            @Override
            public void onCompleted(Exception e, JsonObject result) {
                if (result != null) {
                    CommonActions.hideProgressLoader();
                    Log.e("response", result.toString());
                    AttachmentResponse attachmentResponse = new Gson().fromJson(result.toString(), AttachmentResponse.class);
                    // Results are appended to the existing list, not swapped in, so each completed
                    // call adds its attachments on top of those already shown.
                    if (attachmentResponse!=null){
                        attachmentList.addAll(attachmentResponse.getVisitAttachments());
                        attachmentAdapter.notifyDataSetChanged();
                    }
                } else {
                    CommonActions.hideProgressLoader();
                }
            }
        });
    }

    /**
     * Must run after setContentView, because it looks up the toolbar and its children and stores
     * them in the inherited action bar fields.
     */
    protected void setupCustomActionBar() {
        Toolbar actionbar_tb = (Toolbar) findViewById(R.id.toolbar);
        ibActionbarBack = (ImageButton) actionbar_tb.findViewById(R.id.actionbar_ib_back);
        tvActionbarTitle = (TextView) actionbar_tb.findViewById(R.id.appointment_actionbar_tv_title);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/DroidKufi-Bold.ttf");
        tvActionbarTitle.setTypeface(typeface);
        setActionbarTitle(getResources().getString(R.string.heading_land_demarcation));
        initActionbarListeners();
    }

    /**
     * Writes straight to tvActionbarTitle, so it can only be called after setupCustomActionBar has
     * assigned that view.
     */
    public void setActionBarTitle(String titleText) {
        tvActionbarTitle.setText(titleText);
    }

    @Override
    protected void initActionbarListeners() {
        // The toolbar back button acts the same as the system back key.
        ibActionbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * The three expand buttons each toggle their own section. visit_management opens the
     * management dialog, whose screens keep this one on the back stack.
     */
    @Override
    public void onClick(View view) {
        // Clicks from any other view id fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.attachment_expand_btn:
                clickAndExpandView(rv_attachments, attachment_expand_btn);
                break;

            case R.id.land_details_expand_btn:
                clickAndExpandView(ll_land_details, land_details_expand_btn);
                break;

            case R.id.request_details_expand_btn:
                clickAndExpandView(ll_request_details, request_details_expand_btn);
                break;

            case R.id.visit_management:
                showManagementDialog();
                break;


        }
    }

    /**
     * Visibility is the only state used here: a VISIBLE section collapses and shows the expand
     * icon, and anything else expands and shows the collapse icon. A section that is still
     * collapsing stays VISIBLE until its animation ends, so a quick second tap collapses it again.
     */
    private void clickAndExpandView(View v, ImageButton view) {
        if (v.getVisibility() == View.VISIBLE) {
            view.setImageResource(R.drawable.expand_icon);
            collapse(v);
        } else {
            view.setImageResource(R.drawable.collapse_icon);
            expand(v);
        }
    }

    /**
     * The view is made visible before measuring, and UNSPECIFIED lets it report its natural
     * height. For example, content measuring 300 pixels animates from a height of 0 to 300, and
     * the height then stays fixed at 300.
     */
    private void expand(View v) {
        v.setVisibility(View.VISIBLE);
        final int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(widthSpec, heightSpec);

        ValueAnimator mAnimator = slideAnimator(0, v.getMeasuredHeight(), v);
        mAnimator.start();
    }

    /**
     * Starts from the current laid-out height, not a measured one, and animates down to 0.
     */
    private void collapse(View v) {
        int finalHeight = v.getHeight();

        ValueAnimator mAnimator = slideAnimator(finalHeight, 0, v);

        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                //Height=0, but it set visibility to GONE
                v.setVisibility(View.GONE);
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

    /**
     * Returns an animator that is not yet started. Each frame writes the current int into the
     * view's layout height and reapplies the params, which triggers a new layout pass.
     */
    private ValueAnimator slideAnimator(int start, int end, final View v) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                //Update Height
                int value = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                layoutParams.height = value;
                v.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    public void showManagementDialog() {
        // The dialog has no title and a transparent window background, so only the layout's own
        // drawing shows. It can be dismissed with back or an outside touch.
        final Dialog dialog = new Dialog(LandDemarcationDetailsActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.land_demarcation_management_dialog);
        TextView noresponse = (TextView) dialog.findViewById(R.id.no_response);
        TextView fillvisitdetails = (TextView) dialog.findViewById(R.id.fill_visit_details);
        TextView reschedulevisit = (TextView) dialog.findViewById(R.id.reschedule_visit);
        noresponse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every option dismisses the dialog before acting, so its window is gone before a
                // new screen or request starts.
                dialog.dismiss();
                callNoResponseService(item);
            }
        });
        fillvisitdetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(LandDemarcationDetailsActivity.this, FillVisitDetailsActivity.class);
                intent.putExtra("ld_object_item", new Gson().toJson(item));
                startActivity(intent);
            }
        });
        reschedulevisit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(LandDemarcationDetailsActivity.this, RescheduleVisitActivity.class);
                intent.putExtra("ld_object_item", new Gson().toJson(item));
                startActivity(intent);
            }
        });

        dialog.show();
    }

    /**
     * A plain holder for the no-response request body, which callNoResponseService fills and wraps
     * in a NoResponseRequest.
     */
    private class NoResponseModel {
        String VisitStatus;
        String VisitStatusDesc;
        String ReferenceNo;
        String CurrentLanguage;

        public NoResponseModel() {
        }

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

    /**
     * Reports the visit as having no response: status "0", the description "No Response", the
     * item's reference number or an empty string, and the current language. The outcome arrives in
     * successWithData or responseWithError under LAND_DEMARCATION_NO_RESPONSE.
     */
    private BaseNetworkRequest callNoResponseService(LandDemarcationListBean.LandDemarcationListItem item) {
        NoResponseModel model = new NoResponseModel();
        model.setReferenceNo(item.getReferenceNo() != null ? item.getReferenceNo() : "");
        model.setVisitStatus("0");
        model.setVisitStatusDesc("No Response");
        model.setCurrentLanguage(SharkaController.getLangInteger());

        Log4a.d("checkPaymentEnabled ", model.toString());
        NoResponseRequest request = new NoResponseRequest(model);
        try {
            CommonActions.showProgressLoader(LandDemarcationDetailsActivity.this);
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.LAND_DEMARCATION_NO_RESPONSE);
        } catch (Exception ex) {
            CommonActions.hideProgressLoader();

            Log4a.e("Request Error ", String.valueOf(ex.getCause() != null ? ex.getCause() : ex));
        }
        return request;
    }

    /**
     * Starts one download for each URL, all at once. Every download reports to the same pbLoading
     * and tvPercent, so when several run, the percentage shown is whichever updated last.
     */
    public void downloadAttachment(ArrayList<String> imageNames) {
        for (int i = 0; i < imageNames.size(); i++) {
            // Only the last path segment is kept; a URL ending in plan.png gives plan.png.
            final String imageName = new File(imageNames.get(i)).getName();
            BasicImageDownloader downloader = new BasicImageDownloader(new BasicImageDownloader.OnImageLoaderListener() {
                @Override
                public void onError(BasicImageDownloader.ImageError error) {
                    Toast.makeText(LandDemarcationDetailsActivity.this, "Error code " + error.getErrorCode() + ": " + error.getMessage(), Toast.LENGTH_LONG).show();
                    error.printStackTrace();
                    tvPercent.setVisibility(View.GONE);
                    pbLoading.setVisibility(View.GONE);
                }

                @Override
                public void onProgressChange(int percent) {
                    pbLoading.setProgress(percent);
                    tvPercent.setText(percent + "%");
                }

                @Override
                public void onComplete(Bitmap result) {
                    /* save the image as JPEG */
                    final Bitmap.CompressFormat mFormat = Bitmap.CompressFormat.JPEG;
                    // The timestamp is read when each download completes, so every image gets its
                    // own SDTPS_ folder. The format name lowercases to "jpeg", so plan.png is
                    // saved as plan.png.jpeg.
                    final File myImageFile = new File(Environment
                            .getExternalStorageDirectory()
                            .getAbsolutePath() + File.separator +
                            "SDTPS_" + System.currentTimeMillis()+File.separator + imageName + "." + mFormat.name().toLowerCase());
                    BasicImageDownloader.writeToDisk(myImageFile, result, new BasicImageDownloader.OnBitmapSaveListener() {
                        @Override
                        public void onBitmapSaved() {
                            Toast.makeText(LandDemarcationDetailsActivity.this, "Image saved as: " + myImageFile.getAbsolutePath(), Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onBitmapSaveError(BasicImageDownloader.ImageError error) {
                            Toast.makeText(LandDemarcationDetailsActivity.this, "Error code " + error.getErrorCode() + ": " + error.getMessage(), Toast.LENGTH_LONG).show();
                            error.printStackTrace();
                        }
                    }, mFormat, false);

                    // The progress views are hidden as soon as writing is handed off, before the
                    // save listener reports success or failure.
                    tvPercent.setVisibility(View.GONE);
                    pbLoading.setVisibility(View.GONE);
                }
            });
            downloader.download(imageNames.get(i), true);
        }
    }

    @Override
    public void responseWithError(Exception ex, NetworkRequestEnum requestEnum) {
        super.responseWithError(ex, requestEnum);
        // The loader is hidden for every failed request, but only the no-response request shows an
        // error toast.
        CommonActions.hideProgressLoader();
        switch (requestEnum) {
            case LAND_DEMARCATION_NO_RESPONSE:
                ToastUtils.showToast(this, getResources().getString(R.string.error_appointnment_cancel));
                break;
        }
    }

    @Override
    public void successWithData(Object objData, NetworkRequestEnum requestEnum) {
        super.successWithData(objData, requestEnum);
        CommonActions.hideProgressLoader();
        switch (requestEnum) {
            case LAND_DEMARCATION_NO_RESPONSE:
                // The server message is shown only when the parsed Status equals 0. Any other
                // status, or a result that fails to parse, shows nothing.
                NoResponseResult bean = GsonUtil.getObjectFromJsonObject(objData, NoResponseResult.class);
                if (bean != null && bean.getStatus() == 0) {
                    ToastUtils.showToast(this, bean.getMessage());
                }
                break;
        }
    }

    /**
     * Holds the Status, Message and ErrorCode values that successWithData reads from the
     * no-response result.
     */
    private class NoResponseResult {

        int Status;
        String Message;
        int ErrorCode;

        public NoResponseResult() {
        }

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
    /**
     * A holder for the attachment request body, whose only field is TransactionNo.
     */
    private class TransModel {

        String TransactionNo;
        public TransModel() {
        }

        public String getTransactionNo() {
            return TransactionNo;
        }

        public void setTransactionNo(String transactionNo) {
            TransactionNo = transactionNo;
        }

    }
}
