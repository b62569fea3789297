/*
 * Shows the details of one land demarcation request in four collapsible sections: visit, request,
 * payment and land. initObjects reads the serialized list item and a reapply flag from the
 * fragment arguments and wires each expand button to its section. initNetworkCalls posts the
 * item's transaction number and the app language through the inner request class, with this
 * fragment as the listener. successWithData fills the text views, shows the voucher, receipt and
 * reapply buttons as the response allows, and toggles the visit section. The voucher and receipt
 * buttons download a PDF into a temporary file and hand it to a viewer through a FileProvider URI.
 */
package com.dalnovo.Sharka.Dev.my_request;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.InjectView;

import com.google.gson.JsonObject;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;
import com.dalnovo.Sharka.Dev.land_demarcation_customer.LandDemarcationCustomerActivity;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.dalnovo.utils.CommonActions;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.myservices.MyServicesList;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class MyServicesLandDemarcationFragment extends BaseFragment {

    /**
     * Filled from the "full_data" argument in initObjects; getDetailForLandDemarcation reads its
     * transaction number, so it must be set before the network call runs.
     */
    MyServicesList mModel;
    private Context context;

    @InjectView(R.id.visit_details_expand_btn)
    ImageButton visit_details_expand_btn;
    @InjectView(R.id.request_details_expand_btn)
    ImageButton request_details_expand_btn;
    @InjectView(R.id.payment_expand_btn)
    ImageButton payment_expand_btn;
    @InjectView(R.id.land_details_expand_btn)
    ImageButton land_details_expand_btn;

    @InjectView(R.id.ll_visit_details)
    LinearLayout ll_visit_details;
    @InjectView(R.id.ll_request_details)
    LinearLayout ll_request_details;
    @InjectView(R.id.ll_payment_details)
    LinearLayout ll_payment_details;
    @InjectView(R.id.ll_land_details)
    LinearLayout ll_land_details;

    @InjectView(R.id.visit_details_date)
    TextView visit_details_date;
    @InjectView(R.id.visit_details_status)
    TextView visit_details_status;
    @InjectView(R.id.visit_details_notes)
    TextView visit_details_notes;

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

    @InjectView(R.id.payment_details_status)
    TextView payment_details_status;
    @InjectView(R.id.payment_details_amount)
    TextView payment_details_amount;
    @InjectView(R.id.payment_details_date)
    TextView payment_details_date;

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
    @InjectView(R.id.btn_print_voucher)
    Button btnPrintVoucher;
    @InjectView(R.id.btn_print_receipt)
    Button btnPrintReceipt;
    @InjectView(R.id.btn_reapply)
    Button btnReApply;

    private String app_language;
    /**
     * Copied from the "reSubmission" argument. It decides whether the reapply button shows and is
     * passed on to the next activity.
     */
    private boolean isReApply = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.my_services_land_demarcation, null);
        ca = new CommonActions(getActivity());
        context = getActivity();
        setupFragment();
        return mainView;
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void initObjects() {
        super.initObjects();
        app_language = LocaleSinglton.getInstance(SharkaController.getInstance().getApplicationContext()).getLanguage();
        // getArguments() must be non-null here, and the "full_data" entry must hold a
        // MyServicesList, or the cast fails.
        mModel = (MyServicesList) getArguments().getSerializable("full_data");
        // Bundle.getBoolean returns false when the key is absent, so the reapply button stays
        // hidden by default.
        isReApply = getArguments().getBoolean("reSubmission");

        // Each listener toggles only its own section and its own icon; the four sections open and
        // close independently.
        visit_details_expand_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickAndExpandView(ll_visit_details, visit_details_expand_btn);
            }
        });
        payment_expand_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickAndExpandView(ll_payment_details, payment_expand_btn);
            }
        });
        land_details_expand_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickAndExpandView(ll_land_details, land_details_expand_btn);
            }
        });
        request_details_expand_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickAndExpandView(ll_request_details, request_details_expand_btn);
            }
        });
    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
        if (GlobalUtils.isConnected(context, false)) {
            // The counter check keeps a second loader from stacking on one already shown; both
            // response callbacks hide it again.
            if (CommonActions.getProgressLoaderCount() == 0)
                CommonActions.showProgressLoader(context);
            // The reply comes back later through successWithData or responseWithError, tagged
            // LAND_DEMARCATION_SERVICE_DETAILS.
            getDetailForLandDemarcation(mModel);
        } else {
            // Without a connection no request is sent and no loader is shown, so the sections keep
            // their layout defaults.
            GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));
        }
    }

    @Override
    public void responseWithError(Exception ex, NetworkRequestEnum request) {
        super.responseWithError(ex, request);
        // The loader is hidden for any failed request, before any per-request handling.
        CommonActions.hideProgressLoader();
        switch (request) {
        }
    }

    @Override
    public void successWithData(Object data, NetworkRequestEnum request) {
        super.successWithData(data, request);
        CommonActions.hideProgressLoader();

        switch (request) {
            case LAND_DEMARCATION_SERVICE_DETAILS:

                // The raw response is mapped into the detail model. A null result or a missing
                // reference number skips the whole block, leaving every view as it was.
                LDServiceDetailResponseModel responseModel = GsonUtil.getObjectFromJsonObject(data, LDServiceDetailResponseModel.class);
                if (responseModel != null && responseModel.getReferenceNo() != null) {
                    try {
                        // This is a toggle, so the visit section opens only if it is hidden at
                        // this point; if it is already visible, it collapses.
                        clickAndExpandView(ll_visit_details, visit_details_expand_btn);
                        // Each optional field falls back to an empty string, so a missing value
                        // clears the view instead of leaving text from the layout.
                        visit_details_date.setText(responseModel.getDate() != null ? responseModel.getDate() : "");
                        visit_details_status.setText(responseModel.getStatus() != null ? responseModel.getStatus() : "");
                        visit_details_notes.setText(responseModel.getNotes() != null ? responseModel.getNotes() : "");

                        payment_details_amount.setText(responseModel.getPaymentAmount() != null ? responseModel.getPaymentAmount() : "");
                        payment_details_date.setText(responseModel.getPaymentDate() != null ? responseModel.getPaymentDate() : "");
                        payment_details_status.setText(responseModel.getPaymentStatus() != null ? responseModel.getPaymentStatus() : "");

                        request_detail_name.setText(responseModel.getName());
                        request_detail_no.setText(responseModel.getReferenceNo() != null ? responseModel.getReferenceNo() : "");
                        request_detail_status.setText("");
                        request_detail_type.setText(responseModel.getType() != null ? responseModel.getType() : "");
                        // Parses the submission date as an ISO-style local timestamp without zone,
                        // and newFormat reprints it as day, short English month name and year.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
                        java.util.Date date = null;
                        // A null or unparseable submission date leaves date as null; the parse
                        // error is only printed.
                        try {
                            if (responseModel.getSubmissionDate() != null)
                                date = dateFormat.parse(responseModel.getSubmissionDate());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        SimpleDateFormat newFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);

                        try {
                            // Formatting a null date throws, and the catch turns that into an
                            // empty field. A parsed date is formatted twice, with the same result.
                            request_detail_submission_date.setText(newFormat.format(date) != null ? newFormat.format(date) : "");
                        } catch (Exception e) {
                            request_detail_submission_date.setText("");
                        }


                        land_details_address.setText("");
                        land_details_area.setText(responseModel.getArea() != null ? responseModel.getArea() : "");
                        land_details_land_usage.setText(responseModel.getLandUsage() != null ? responseModel.getLandUsage() : "");
                        land_details_plot_number.setText(responseModel.getPlotNo() != null ? responseModel.getPlotNo() : "");
                        land_details_property_number.setText(responseModel.getPropertyNo() != null ? responseModel.getPropertyNo() : "");

                        // Each print button shows only when its URL is non-null; an empty string
                        // still counts as present.
                        if (responseModel.getFinalProductUrl() != null) {
                            btnPrintVoucher.setVisibility(View.VISIBLE);
                        } else {
                            btnPrintVoucher.setVisibility(View.GONE);
                        }
                        if (responseModel.getPaymentReceiptUrl() != null) {
                            btnPrintReceipt.setVisibility(View.VISIBLE);
                        } else {
                            btnPrintReceipt.setVisibility(View.GONE);
                        }

                        // The listeners capture this responseModel, so each later response
                        // replaces them with ones bound to its own URLs.
                        btnPrintVoucher.setOnClickListener(v -> {
                            viewAttachments(responseModel.getFinalProductUrl());
                        });
                        btnPrintReceipt.setOnClickListener(v -> {
                            viewAttachments(responseModel.getPaymentReceiptUrl());
                        });
                        if (isReApply) {
                            btnReApply.setVisibility(View.VISIBLE);
                        } else {
                            btnReApply.setVisibility(View.GONE);
                        }
                        // Opens the customer form with the flag and the reference number, then
                        // finishes the host activity so Back does not return to it.
                        btnReApply.setOnClickListener(v -> {
                            Intent intent = new Intent(getActivity(), LandDemarcationCustomerActivity.class);
                            intent.putExtra("isReApply", isReApply);
                            intent.putExtra("transactionNo", responseModel.getReferenceNo());
                            getActivity().startActivity(intent);
                            getActivity().finish();
                        });
                    } catch (Exception ex) {
                        // Any runtime error while filling the views stops the filling at that
                        // point, and a toast shows the generic error.
                        ex.printStackTrace();
                        Toast.makeText(context, getString(R.string.error) + "", Toast.LENGTH_LONG).show();
                    }
                }


                break;
        }
    }

    //------------------------------------------------------------------------
    // Network Calls
    //------------------------------------------------------------------------
    public class GetLandDemarcationMyServiceDetailRequest extends BaseNetworkRequest {

        /**
         * dataModel is kept by the base request and turned into JSON in postData.
         */
        public GetLandDemarcationMyServiceDetailRequest(Object dataModel) {
            super(dataModel);
        }

        @Override
        public String getURL() throws Exception {
            // The endpoint is the base relative URL followed by the details relative URL, joined
            // with no separator added.
            return NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + NetworkRequestEnum.LAND_DEMARCATION_SERVICE_DETAILS.getRelativeUrl();
        }

        @Override
        public Boolean havePostData() {
            // Marks the request as carrying a body, which postData supplies.
            return true;
        }

        @Override
        public JsonObject postData() throws Exception {

            return GsonUtil.getJsonObjectFromObject(getDataModel());
        }
    }

    /**
     * mModel and its getSdtps() result must be non-null, or this throws before the try block and
     * the loader stays visible.
     */
    private void getDetailForLandDemarcation(MyServicesList mModel) {
        LandDemarcationSerivceDetails details = new LandDemarcationSerivceDetails();
        details.setTrxNo(mModel.getSdtps().getTrxNo());
        // The language comes from SharkaController here, not from the app_language field set in
        // initObjects.
        details.setCurrentLanguage(SharkaController.getLangInteger());
        try {
            GetLandDemarcationMyServiceDetailRequest detailRequest = new GetLandDemarcationMyServiceDetailRequest(details);
            NetworkManager.getInstance().executeRequest(detailRequest, this, NetworkRequestEnum.LAND_DEMARCATION_SERVICE_DETAILS);
        } catch (Exception e) {
            // A failure while building or sending the request hides the loader but shows no
            // message.
            CommonActions.hideProgressLoader();
        }
    }


    /**
     * Holds the two values that form the request body: the transaction number and the language.
     */
    public class LandDemarcationSerivceDetails implements Serializable {
        String trxNo;
        private String currentLanguage;

        public String getTrxNo() {
            return trxNo;
        }

        public void setTrxNo(String trxNo) {
            this.trxNo = trxNo;
        }

        public String getCurrentLanguage() {
            return currentLanguage;
        }

        public void setCurrentLanguage(String currentLanguage) {
            this.currentLanguage = currentLanguage;
        }
    }

    /**
     * Uses the section's current visibility as its state. The icon is set to show the next action:
     * collapse_icon while the section is open, expand_icon while it is closed.
     */
    private void clickAndExpandView(View view, ImageButton imageButton) {
        if (view.getVisibility() == View.VISIBLE) {
            imageButton.setImageResource(R.drawable.expand_icon);
            collapse(view);
        } else {
            imageButton.setImageResource(R.drawable.collapse_icon);
            expand(view);
        }
    }

    /**
     * The view must be VISIBLE before it is measured. The UNSPECIFIED specs give its natural
     * height, and the animation grows it from 0 to that height.
     */
    private void expand(View v) {
        v.setVisibility(View.VISIBLE);
        final int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(widthSpec, heightSpec);
        // When the animation finishes, the height stays at that fixed pixel value.
        ValueAnimator mAnimator = slideAnimator(0, v.getMeasuredHeight(), v);
        mAnimator.start();
    }

    private void collapse(final View v) {
        // Starts from the current laid-out height. A view that has not been laid out yet reports
        // 0, so the animation goes from 0 to 0 and only the hide at its end takes effect.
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
     * Builds an int animator from start to end. On each frame it writes the current value into the
     * view's layout height in pixels. The caller must start the animator.
     */
    private ValueAnimator slideAnimator(int start, int end, final View view) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                //Update Height
                int value = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }


    private void viewAttachments(String url) {
        // Builds a file name prefix from a fixed label and the current time, to second precision.
        // createTempFile then adds unique characters and the ".pdf" suffix, so two taps in the
        // same second still get different files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        String imageFileName = "SDTPS_" + timeStamp + "_";
        // getExternalFilesDir can return null. In that case createTempFile uses the system temp
        // directory, and the FileProvider lookup below may then fail.
        File storageDir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File photoFile = null;
        try {

            photoFile = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".pdf",         /* suffix */
                    storageDir      /* directory */
            );
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If the file could not be created, nothing happens: no loader and no message.
        if (photoFile != null) {
            ca.showProgress();
            // A final copy, so the anonymous callback can read the file.
            File finalPhotoFile = photoFile;
            // Ion downloads the URL into photoFile in the background and reports back through
            // onCompleted.
            Ion.with(getContext())
                    .load(url)
                    .write(photoFile)
                    .setCallback(new FutureCallback<File>() {
                        @Override
                        public void onCompleted(Exception e, File result) {
                            // The progress indicator is hidden before either result is handled, so
                            // it never stays up after the download ends.
                            ca.hideProgress();
                            if (e != null) {
                                Toast.makeText(getContext(), getString(R.string.error) + "", Toast.LENGTH_LONG).show();
                            } else {
                                // The authority string must match a provider declared by the app,
                                // and the file must sit in a path that provider exposes; otherwise
                                // this throws outside the try below.
                                Uri photoURI = FileProvider.getUriForFile(getContext(),
                                        "com.dalnovo.Sharka.fileprovider",
                                        finalPhotoFile);

                                try {
                                    Intent target = new Intent(Intent.ACTION_VIEW);
                                    // Read permission is granted so the receiving viewer can open
                                    // the content URI.
                                    target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    target.setDataAndType(photoURI, "application/pdf");
                                    try {
                                        startActivity(target);


                                    } catch (ActivityNotFoundException ex) {
                                        Toast.makeText(getContext(), getString(R.string.error) + "", Toast.LENGTH_LONG).show();
                                    }
                                } catch (Exception ex) {
                                    Toast.makeText(getContext(), getString(R.string.error) + "", Toast.LENGTH_LONG).show();
                                }

                            }
                        }
                    });
        }

    }

    private void viewAttachment(String url) {
        Log4a.e("url=>", url);
        Context context = getContext();
        File direct =
                new File(context.getFilesDir(), "attachments");

        if (!direct.exists()) {
            direct.mkdirs();
        }
        String fileName = UUID.randomUUID() + ".pdf";
        File destinationFile = new File(direct, fileName);
        Log4a.e("filePath", "" + destinationFile.getAbsolutePath());
        if (!destinationFile.exists()) {
            try {
                if (destinationFile.createNewFile()) {

                    CommonActions.showProgressLoader(context);
                    Ion.with(context)
                            .load(url)
                            .write(destinationFile)
                            .setCallback(new FutureCallback<File>() {

                                @Override
                                public void onCompleted(Exception e, File result) {
                                    CommonActions.hideProgressLoader();
                                    if (result != null) {
                                        Log.d("File Size: ", result.length() + "");
                                    }
                                    if (e != null) {
                                        Toast.makeText(context, getResources().getString(R.string.error) + "", Toast.LENGTH_LONG).show();
                                        destinationFile.delete();
                                    } else {
                                        Toast.makeText(context, "File download complete", Toast.LENGTH_LONG).show();
                                        try {
                                            String ext = android.webkit.MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(destinationFile).toString());
                                            String type = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
                                            Intent target = new Intent(Intent.ACTION_VIEW);
                                            target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            target.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + "", destinationFile), type);
                                            context.startActivity(target);
                                        } catch (Exception x) {
                                            x.printStackTrace();
                                            Toast.makeText(context, getResources().getString(R.string.error) + "", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }
                            });
                } else
                    Toast.makeText(context, getResources().getString(R.string.error) + "", Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Toast.makeText(context, getResources().getString(R.string.error) + "", Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
        } else {
            Intent target = new Intent(Intent.ACTION_VIEW);
            String ext = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(destinationFile).toString());
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
            target.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + "", destinationFile), type);
            target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(target);
        }
    }

}
