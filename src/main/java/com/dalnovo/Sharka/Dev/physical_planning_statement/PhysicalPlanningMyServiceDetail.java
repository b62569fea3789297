/*
 * Loads one physical planning request from the network and fills a scrollable detail screen with
 * it, then offers a receipt PDF download and a payment hand-off. The BaseFragment hooks split the
 * work: initViews hides both the detail and not-found views, initObjects reads the arguments,
 * initNetworkCalls shows the shared progress loader and sends the request, and
 * initListenerOrAdapter wires the buttons. NetworkManager answers through successWithData or
 * responseWithError, keyed by the request enum. Success parses the reply into the model field that
 * both click handlers later read. Payment runs in WebviewActivity under request code 190, and its
 * result replaces this screen with PhysicalPlanningDoneFragment.
 */
package com.dalnovo.Sharka.Dev.physical_planning_statement;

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
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.InjectView;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.dalnovo.Sharka.Dev.web_services.SoapUtil;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.CommonObjects;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.physical_planning_statement.PhysicalPlanningMyServicesDetailRequestModel;
import com.selbetor.networklayer.models.physical_planning_statement.PhysicalPlanningMyServicesDetailResponseModel;
import com.selbetor.networklayer.requests.physical_planning_statement.PhysicalPlanningMyServiceDetailRequest;
import com.selbetor.utils.date.DateUtil;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Shows the details of one physical planning request, identified by the "record_id" argument, with
 * a receipt download and a payment hand-off. The caller may also pass "StatusName".
 */
public class PhysicalPlanningMyServiceDetail extends BaseFragment {
    /**
     * Holds the last parsed detail reply and stays null until successWithData parses one. The
     * receipt and pay click handlers read the receipt path, request type, plot number, land usage
     * and fee from it.
     */
    PhysicalPlanningMyServicesDetailResponseModel model;
    /**
     * Each annotated field below is filled by the matching id lookup in the generated injector, so
     * an id changed here must also exist in the layout.
     */
    @InjectView(R.id.tv_physical_planning_date)
    TextView tvPhysicalPlanningDate;
    @InjectView(R.id.tv_physical_planning_status)
    TextView tvPhysicalPlanningStatus;
    @InjectView(R.id.tv_physical_planning_request_type)
    TextView tvPhysicalPlanningRequestType;
    @InjectView(R.id.tv_physical_planning_city)
    TextView tvPhysicalPlanningCity;
    @InjectView(R.id.tv_physical_planning_suburb)
    TextView tvPhysicalPlanningSuburb;
    @InjectView(R.id.tv_physical_planning_area)
    TextView tvPhysicalPlanningArea;
    @InjectView(R.id.tv_physical_planning_property_no)
    TextView tvPhysicalPlanningPropertyNo;
    @InjectView(R.id.tv_physical_planning_government_plot_no)
    TextView tvPhysicalPlanningGovernmentPlotNo;
    @InjectView(R.id.tv_physical_planning_amount)
    TextView tvPhysicalPlanningAmount;
    @InjectView(R.id.tv_physical_planning_payment_status)
    TextView tvPhysicalPlanningPaymentStatus;
    @InjectView(R.id.tv_physical_planning_plot_area)
    TextView tvPhysicalPlanningPlotArea;
    @InjectView(R.id.tv_physical_planning_land_usage)
    TextView tvPhysicalPlanningLandUsage;
    @InjectView(R.id.tv_physical_planning_comments)
    TextView tvPhysicalPlanningComments;
    @InjectView(R.id.btn_print_receipt)
    Button btnPrintReceipt;
    @InjectView(R.id.tv_no_detail_found)
    TextView tvNoDetailFound;
    @InjectView(R.id.sv_main)
    ScrollView svMain;
    @InjectView(R.id.view_voucher_buttons)
    View viewVoucherButtons;
    @InjectView(R.id.view_pay_button)
    View viewPayButtons;
    @InjectView(R.id.ib_physical_planning_pay)
    Button ibPay;
    /**
     * Set from the "record_id" argument in initObjects. When it is empty,
     * getDetailPhysicalPlanning sends a fixed id instead.
     */
    String recordId = "";
    private Context context;
    /**
     * Language code read once in initObjects. Only the value "ar" selects the Arabic land usage
     * name; any other code selects the English one.
     */
    private String app_language;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means layout parameters declared on the layout's root
        // element are not applied.
        mainView = inflater.inflate(R.layout.fragment_my_services_detail_physical_planning, null);
        ca = new CommonActions(getActivity());
        context = getActivity();

        setupFragment();
        return mainView;
    }

    @Override
    public void initViews() {
        super.initViews();

        // Both start hidden so the screen shows neither an empty form nor a not-found message
        // until a reply decides which one to show.
        svMain.setVisibility(View.GONE);
        tvNoDetailFound.setVisibility(View.GONE);
    }

    @Override
    public void initObjects() {
        super.initObjects();

        app_language = LocaleSinglton.getInstance(SharkaController.getInstance().getApplicationContext()).getLanguage();

        // getArguments() returns null when the fragment was created without a bundle, and this
        // call would then throw.
        recordId = getArguments().getString("record_id");


        String statusName = getArguments().getString("StatusName");
        // Case-insensitive match on the status name passed by the caller. For these two states the
        // receipt button is hidden before any data loads. Callers that pass no StatusName, such as
        // the record id box, leave it shown.
        if ("new request".equalsIgnoreCase(statusName) || "under review for the application".equalsIgnoreCase(statusName)) {
            btnPrintReceipt.setVisibility(View.GONE);
        }
    }


    /**
     * Builds the request body and hands it to NetworkManager with this fragment as the callback.
     * The enum passed along is the key the switch statements in successWithData and
     * responseWithError match on.
     */
    private void getDetailPhysicalPlanning() {
        PhysicalPlanningMyServicesDetailRequestModel data = new PhysicalPlanningMyServicesDetailRequestModel();

        // Falls back to a fixed record id when none was passed in
        if (CommonObjects.testEmpty(recordId)) {
            data.setRecordID("35");
        } else {
            data.setRecordID(recordId);
        }

        try {
            PhysicalPlanningMyServiceDetailRequest apiCall = new PhysicalPlanningMyServiceDetailRequest(data);
            NetworkManager.getInstance().executeRequest(apiCall, PhysicalPlanningMyServiceDetail.this, NetworkRequestEnum.GET_MY_SERVICE_DETAIL_PHYSICAL_PLANNING);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
        }
    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();

        if (GlobalUtils.isConnected(context, false)) {
            // A loader already counted as open is reused rather than stacked. Each path through
            // the response handlers hides it once.
            if (CommonActions.getProgressLoaderCount() == 0) {
                CommonActions.showProgressLoader(context);
            }
            getDetailPhysicalPlanning();

        } else {
            // Without a connection no request is made. Both content views stay GONE from
            // initViews, so only the dialog explains the empty screen.
            GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));
        }
    }

    @Override
    public void successWithData(Object response, NetworkRequestEnum requestEnum) {
        super.successWithData(response, requestEnum);
        try {
            switch (requestEnum) {
                case GET_MY_SERVICE_DETAIL_PHYSICAL_PLANNING: {
                    // If parsing yields null, the getStatus call below throws. The outer catch
                    // then hides the loader and both content views keep their current visibility.
                    model =
                            GsonUtil.getObjectFromJsonObject(response, PhysicalPlanningMyServicesDetailResponseModel.class);

                    // The reply counts as found only when both status and errorCode are the string
                    // "0". A null status also throws here and ends in the outer catch.
                    if (model.getStatus().equals("0") && model.getErrorCode().equals("0")) {
                        tvNoDetailFound.setVisibility(View.GONE);
                        svMain.setVisibility(View.VISIBLE);

                        // Every field below follows the same rule: a value that testEmpty reports
                        // as empty is shown as "-".
                        if (!CommonObjects.testEmpty(model.getRequestDate())) {
                            tvPhysicalPlanningDate.setText(DateUtil.getMonthDayYear(model.getRequestDate()));
                        } else {
                            tvPhysicalPlanningDate.setText("-");
                        }
                        if (!CommonObjects.testEmpty(model.getStatusName())) {
                            tvPhysicalPlanningStatus.setText(model.getStatusName());
                        } else {
                            tvPhysicalPlanningStatus.setText("-");
                        }
                        if (!CommonObjects.testEmpty(model.getRequestType())) {

                            // Only request type "3" gets the conditions request label. Any other
                            // non-empty value, for example "1", is shown as a plot inquiry.
                            if (model.getRequestType().equals("3")) {
                                tvPhysicalPlanningRequestType.setText(getString(R.string.physical_planning_conditions_request));
                            } else {
                                tvPhysicalPlanningRequestType.setText(getString(R.string.physical_planning_plot_inquiry));
                            }

                        } else {
                            tvPhysicalPlanningRequestType.setText("-");
                        }

                        if (!CommonObjects.testEmpty(model.getCityName())) {
                            tvPhysicalPlanningCity.setText(model.getCityName());
                        } else {
                            tvPhysicalPlanningCity.setText("-");
                        }

                        if (!CommonObjects.testEmpty(model.getSubUrbName())) {
                            tvPhysicalPlanningSuburb.setText(model.getSubUrbName());
                        } else {
                            tvPhysicalPlanningSuburb.setText("-");
                        }
                        if (!CommonObjects.testEmpty(model.getAreaName())) {
                            tvPhysicalPlanningArea.setText(model.getAreaName());
                        } else {
                            tvPhysicalPlanningArea.setText("-");
                        }
                        if (!CommonObjects.testEmpty(model.getPropertyNumber())) {
                            tvPhysicalPlanningPropertyNo.setText(model.getPropertyNumber());
                        } else {
                            tvPhysicalPlanningPropertyNo.setText("-");
                        }
                        if (!CommonObjects.testEmpty(model.getGovNumber())) {
                            tvPhysicalPlanningGovernmentPlotNo.setText(model.getGovNumber());
                        } else {
                            tvPhysicalPlanningGovernmentPlotNo.setText("-");
                        }
                        if (!CommonObjects.testEmpty(model.getCalculatedFeeAmount())) {
                            tvPhysicalPlanningAmount.setText(model.getCalculatedFeeAmount());
                        } else {
                            tvPhysicalPlanningAmount.setText("-");
                        }
                        if (!CommonObjects.testEmpty(model.getPaymentStatus())) {
                            tvPhysicalPlanningPaymentStatus.setText(model.getPaymentStatus());
                        } else {
                            tvPhysicalPlanningPaymentStatus.setText("-");
                        }
                        if (!CommonObjects.testEmpty(model.getPlotArea())) {
                            tvPhysicalPlanningPlotArea.setText(model.getPlotArea());
                        } else {
                            tvPhysicalPlanningPlotArea.setText("-");
                        }
                        // Picks the land usage name in the app language. With "ar" an empty Arabic
                        // name shows "-" even when an English name exists.
                        if (app_language.equals("ar")) {
                            if (!CommonObjects.testEmpty(model.getLandUsageNameAR())) {
                                tvPhysicalPlanningLandUsage.setText(model.getLandUsageNameAR() + "");
                            } else {
                                tvPhysicalPlanningLandUsage.setText("-");
                            }
                        } else {
                            if (!CommonObjects.testEmpty(model.getLandUsageNameEN())) {
                                tvPhysicalPlanningLandUsage.setText(model.getLandUsageNameEN() + "");
                            } else {
                                tvPhysicalPlanningLandUsage.setText("-");
                            }
                        }
                        if (!CommonObjects.testEmpty(model.getComments())) {
                            tvPhysicalPlanningComments.setText(model.getComments());
                        } else {
                            tvPhysicalPlanningComments.setText("-");
                        }

                        // The button is only ever hidden here, never shown again. A button already
                        // hidden in initObjects because of StatusName stays hidden even when a
                        // receipt URL is present.
                        if (CommonObjects.testEmpty(model.getReceiptPDFUrl())) {
                            btnPrintReceipt.setVisibility(View.GONE);
                        }

                        // Must run after both receipt visibility decisions, since it copies the
                        // button's final state onto its container.
                        updateVoucherButtonUI();
                        // The pay controls are hidden after every successful load.
                        showPayButton(false);

                    } else {
                        // A non-zero status or error code shows the not-found view with the text
                        // its layout gives it; only the error path below replaces that text.
                        svMain.setVisibility(View.GONE);
                        tvNoDetailFound.setVisibility(View.VISIBLE);
                    }
                    // Hidden once per handled reply, on both the found and not-found paths.
                    CommonActions.hideProgressLoader();
                }
                break;
                default:
                    CommonActions.hideProgressLoader();
                    break;
            }
        } catch (Exception e) {
            // An exception partway through filling the fields leaves the earlier fields set while
            // still hiding the loader, so the user is never stuck behind it.
            CommonActions.hideProgressLoader();
        }

    }

    @Override
    public void responseWithError(Exception error, NetworkRequestEnum requestEnum) {
        super.responseWithError(error, requestEnum);
        try {
            switch (requestEnum) {
                // A transport or server failure shows the not-found view with the server error
                // text instead of its default text.
                case GET_MY_SERVICE_DETAIL_PHYSICAL_PLANNING: {
                    svMain.setVisibility(View.GONE);
                    tvNoDetailFound.setVisibility(View.VISIBLE);
                    tvNoDetailFound.setText(getString(R.string.server_error));
                    CommonActions.hideProgressLoader();
                }
                break;
                default:
                    CommonActions.hideProgressLoader();
                    break;
            }
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
        }

    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();

        btnPrintReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The download URL is the report base, then the receipt path from the reply, then
                // the export suffix. This relies on model having been set by a successful reply.
                viewAttachments(SoapUtil.PDF_REPORT_BASE_URL + model.getReceiptPDFUrl() + SoapUtil.PDF_REPORT_EXPORT);
            }
        });

        ibPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every value is passed as a string extra. "" + turns a null getter result into
                // the text "null", and AppTypeID and TrxTypeID are sent as that literal text. The
                // request code 190 is the one onActivityResult checks.
                Intent intent = new Intent(getBaseActivity(), WebviewActivity.class);
                intent.putExtra("call_from_my_services", true);
                intent.putExtra("ModuleID", "" + getResources().getInteger(R.integer.config_physical_planning));
                intent.putExtra("RequestType", "" + model.getRequestType());
                intent.putExtra("RefNo", "");
                intent.putExtra("Language", "" + SharkaController.getLang());
                intent.putExtra("Name", "" + UserManager.getInstance().getUsername());
                intent.putExtra("PramRegionCode", "");
                intent.putExtra("PramLandNo", "" + model.getGovNumber());
                intent.putExtra("AppTypeID", "null");
                intent.putExtra("LandUsageID", "" + model.getLandUsage());
                intent.putExtra("TrxTypeID", "null");
                intent.putExtra("Amount", "" + model.getCalculatedFeeAmount());
                startActivityForResult(intent, 190);
            }
        });
    }

    /**
     * Only GONE hides the container. A receipt button that is INVISIBLE still leaves the voucher
     * area shown and taking space.
     */
    private void updateVoucherButtonUI() {
        if (btnPrintReceipt.getVisibility() == View.GONE) {
            viewVoucherButtons.setVisibility(View.GONE);
        } else {
            viewVoucherButtons.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the pay container and the pay button together so the button is never shown inside a
     * hidden container or the reverse.
     */
    private void showPayButton(boolean isShow) {
        if (isShow) {
            viewPayButtons.setVisibility(View.VISIBLE);
            ibPay.setVisibility(View.VISIBLE);
        } else {
            viewPayButtons.setVisibility(View.GONE);
            ibPay.setVisibility(View.GONE);
        }

    }


    private void viewAttachments(String path) {
        // Locale.ENGLISH keeps the yyyyMMdd_HHmmss stamp in ASCII digits when the device locale,
        // such as Arabic, would use other numerals.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        String fileName = "SDTPS_" + timeStamp + "_";
        // The app-specific external directory needs no storage permission, and files written there
        // are removed with the app.
        File storageDir = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File photoFile = null;
        try {
            // createTempFile adds its own random characters between the prefix and the .pdf
            // suffix, so two downloads in the same second still get separate files.
            photoFile = File.createTempFile(
                    fileName,  /* prefix */
                    ".pdf",    /* suffix */
                    storageDir      /* directory */
            );
        } catch (IOException e) {
            // On failure photoFile stays null, so the download below is skipped and the user sees
            // no message.
            e.printStackTrace();
        }

        if (photoFile != null) {
            final File finalPhotoFile = photoFile;
            ca.showProgress();
            // Ion writes the response body into the file in the background and calls onCompleted
            // once, with e set on failure.
            Ion.with(context)
                    .load(path)
                    .write(finalPhotoFile)
                    .setCallback(new FutureCallback<File>() {
                        @Override
                        public void onCompleted(Exception e, File file) {
                            ca.hideProgress();

                            if (e != null) {
                                Toast.makeText(context, "" + getString(R.string.error), Toast.LENGTH_LONG).show();
                            } else {
                                // The authority has to match the FileProvider declared for the
                                // app. The content URI plus the read grant is what lets an outside
                                // PDF viewer open this app-private file.
                                Uri contentUri = FileProvider.getUriForFile(mContext, "com.dalnovo.Sharka.fileprovider", finalPhotoFile);
                                try {
                                    Uri outputFileUri = contentUri;
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    intent.setDataAndType(outputFileUri, "application/pdf");
                                    try {
                                        startActivity(intent);
                                    } catch (ActivityNotFoundException e1) {
                                        Toast.makeText(context, "" + getString(R.string.error), Toast.LENGTH_LONG).show();
                                    }

                                } catch (Exception ex) {
                                    Toast.makeText(context, "" + getString(R.string.error), Toast.LENGTH_LONG).show();
                                }

                            }
                        }
                    });


        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the payment screen's request code is handled, and only when it returned data. A
        // cancelled screen that sends no intent leaves this fragment as it is.
        if (requestCode == 190 && intent != null) {
            int result = resultCode;
            Bundle bundle = new Bundle();
            // The parcelable "result" is forwarded only when present. Both branches pass the raw
            // resultCode and a transaction number that becomes the text "null" when the extra is
            // missing.
            if (intent.getParcelableExtra("result") != null) {
                bundle.putInt("result", result);
                bundle.putString("transactionNo", "" + intent.getStringExtra("transactionNo"));
                bundle.putParcelable("resultModel", intent.getParcelableExtra("result"));
            } else {
                bundle.putInt("result", result);
                bundle.putString("transactionNo", "" + intent.getStringExtra("transactionNo"));
            }

            // Tells the done screen that payment started from this detail view.
            bundle.putBoolean("call_from_my_services", true);

            PhysicalPlanningDoneFragment doneFragment = new PhysicalPlanningDoneFragment();
            doneFragment.setArguments(bundle);
            // Switches to the done screen without a back stack entry, so going back does not
            // return to this detail screen.
            getBaseActivity().switchScreenWithoutStack(doneFragment, R.id.container_main_physical_planning);
        }
    }

    /**
     * Downloads the URL into an attachments folder under the app's internal files directory and
     * opens it with a viewer. The folder is created on first use, and the file type is derived
     * from the saved file's extension.
     */
    private void viewAttachment(String filePath) {
        Log4a.e("url=>", filePath);
        final Context context = getActivity();
        // Downloads go to attachments under the app's files directory. mkdirs also creates the
        // files directory if it does not exist yet.
        File file = new File(context.getFilesDir(), "attachments");
        if (!file.exists()) {
            file.mkdirs();
        }
        // A random UUID name makes the exists check below false in practice, so the download
        // branch runs and each call keeps its own file.
        final File file1 = new File(file, UUID.randomUUID() + ".pdf");
        Log4a.e("filePath", file1.getAbsolutePath() + "");
        if (!file1.exists()) {
            try {
                // createNewFile returns false when the file could not be created as new. That case
                // shows the error toast and starts no download.
                if (file1.createNewFile()) {
                    ca.showProgress();
                    Ion.with(context)
                            .load(filePath)
                            .write(file1)
                            .setCallback(new FutureCallback<File>() {
                                @Override
                                public void onCompleted(Exception e, File file) {
                                    if (file != null) {
                                        Log.d("File Size: ", file.length() + "");
                                    }
                                    ca.hideProgress();
                                    if (e != null) {
                                        Toast.makeText(context, "" + getString(R.string.error), Toast.LENGTH_LONG).show();
                                        // Removes the partly written file so a failed download
                                        // leaves nothing behind.
                                        file1.delete();
                                    } else {
                                        Toast.makeText(context, "File download complete", Toast.LENGTH_LONG).show();
                                        try {
                                            MimeTypeMap map = MimeTypeMap.getSingleton();
                                            Uri uri = Uri.fromFile(file1);
                                            // The extension comes from the local file URI, so a
                                            // name like abc.pdf yields "pdf", which MimeTypeMap
                                            // maps to application/pdf.
                                            String ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                                            String type = map.getMimeTypeFromExtension(ext);

                                            Intent intent = new Intent(Intent.ACTION_VIEW);
                                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            // This FileProvider authority is built from the
                                            // package name.
                                            intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + "", file1), type);
                                            context.startActivity(intent);
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                            Toast.makeText(context, "" + getString(R.string.error), Toast.LENGTH_LONG).show();
                                        }

                                    }

                                }
                            });
                } else {
                    Toast.makeText(context, "" + getString(R.string.error), Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                Toast.makeText(context, "" + getString(R.string.error), Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }

        } else {
            // Opens a file that already exists at this path directly, without downloading it
            // again.
            MimeTypeMap map = MimeTypeMap.getSingleton();
            Uri uri = Uri.fromFile(file1);
            String ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            String type = map.getMimeTypeFromExtension(ext);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + "", file1), type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        }
    }
}
