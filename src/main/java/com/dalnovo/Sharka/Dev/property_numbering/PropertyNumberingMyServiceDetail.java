/*
 * Fragment that shows one property-numbering service request, fetched by the "record_id" argument,
 * and offers PDF voucher and receipt reports and a payment screen. initNetworkCalls sends the
 * detail request through NetworkManager with this fragment as listener. The answer arrives in
 * successWithData or responseWithError, which store the parsed response in model, fill the text
 * views and switch between the scroll view and the no-detail message. The click handlers read
 * model, so they depend on a successful load first. A return from the payment screen with request
 * code 190 clears the back stack and moves on to PropertyNumberingFinishRequestFragment.
 */
package com.dalnovo.Sharka.Dev.property_numbering;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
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
import androidx.fragment.app.FragmentManager;

import butterknife.InjectView;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.dalnovo.Sharka.Dev.web_services.SoapUtil;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.CommonObjects;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.property_numbering.PropertyNumberingMyServicesDetailRequestModel;
import com.selbetor.networklayer.models.property_numbering.PropertyNumberingMyServicesDetailResponseModel;
import com.selbetor.networklayer.requests.property_numbering.GetPropertyNumberMyServiceDetailRequest;
import com.selbetor.utils.date.DateUtil;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class PropertyNumberingMyServiceDetail extends BaseFragment {


    @InjectView(R.id.tv_property_numbering_date)
    TextView tvPropertyNumberingDate;
    @InjectView(R.id.tv_property_numbering_status)
    TextView tvPropertyNumberingStatus;
    @InjectView(R.id.tv_property_numbering_ownership_no)
    TextView tvPropertyNumberingOwnerShipNo;
    @InjectView(R.id.tv_property_numbering_government_plot_no)
    TextView tvPropertyNumberingGovernmentPlotNo;
    @InjectView(R.id.tv_property_numbering_amount)
    TextView tvPropertyNumberingAmount;
    @InjectView(R.id.tv_property_numbering_property_no)
    TextView tvPropertyNumberingPropertyNo;
    @InjectView(R.id.tv_property_numbering_city)
    TextView tvPropertyNumberingCity;

    @InjectView(R.id.tv_property_numbering_suburb)
    TextView tvPropertyNumberingSuburb;
    @InjectView(R.id.tv_property_numbering_area)
    TextView tvPropertyNumberingArea;
    @InjectView(R.id.tv_property_numbering_payment_status)
    TextView tvPropertyPaymentStatus;
    @InjectView(R.id.tv_property_numbering_acceptance_certificate_type)
    TextView tvPropertyNumberingAcceptanceCertificateType;

    @InjectView(R.id.tv_property_numbering_land_usage)
    TextView tvPropertyNumberingLandUsage;
    @InjectView(R.id.tv_property_numbering_details)
    TextView tvPropertyNumberingDetails;

    @InjectView(R.id.tv_property_numbering_comments)
    TextView tvPropertyNumberingComments;
    @InjectView(R.id.btn_print_voucher)
    Button btnPrintVoucher;

    @InjectView(R.id.btn_print_receipt)
    Button btnPrintReceipt;

    @InjectView(R.id.tv_no_detail_found)
    TextView tvNoDetailFound;
    @InjectView(R.id.sv_main)
    ScrollView svMain;

    @InjectView(R.id.view_voucher_buttons)
    View viewVoucherButtons;

    @InjectView(R.id.ib_property_numbering_pay)
    Button ibPay;

    @InjectView(R.id.resubmitBtn)
    Button resubmitBtn;


    /**
     * Filled from the arguments in initObjects. When it is empty, the request goes out with no
     * record id set.
     */
    String recordId = "";
    /**
     * Last parsed detail response. The report buttons build URLs from it and the pay button builds
     * its extras from it.
     */
    PropertyNumberingMyServicesDetailResponseModel model;
    private Context context;
    /**
     * Language code read once in initObjects. Only "ar" selects the Arabic land-usage name.
     */
    private String app_language;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // It is inflated with a null parent, so the root's XML layout params are not resolved
        // against container.
        mainView = inflater.inflate(R.layout.fragment_my_services_detail_property_numbering, null);

        // Shows and hides the progress indicator around PDF downloads, separate from the static
        // progress loader used for the detail request.
        ca = new CommonActions(getActivity());

        context = getActivity();
        setupFragment();
        return mainView;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Both the content and the empty message start hidden, so nothing shows until a response
        // decides which one to reveal.
        svMain.setVisibility(View.GONE);
        tvNoDetailFound.setVisibility(View.GONE);
    }

    @Override
    public void initObjects() {
        super.initObjects();

        app_language = LocaleSinglton.getInstance(SharkaController.getInstance().getApplicationContext()).getLanguage();
        // Callers must supply an arguments bundle holding a "record_id" string. A missing key
        // leaves recordId null, which testEmpty below screens out of the request.
        recordId = getArguments().getString("record_id");


    }

    /**
     * Builds the request model from recordId and the current language and hands it to
     * NetworkManager, tagged GET_PROPERTY_NUMBERING_DETAILS so the callbacks can tell this
     * response apart. If building or sending throws, the loader shown in initNetworkCalls is
     * hidden here so it does not stay on screen.
     */
    private void getDetailForPropertyNumbering() {


        PropertyNumberingMyServicesDetailRequestModel requestModel = new PropertyNumberingMyServicesDetailRequestModel();
        if (!CommonObjects.testEmpty(recordId)) {
            requestModel.setRecordID(recordId);
        }
        // The language comes from the controller's getLang, not from the app_language field read
        // in initObjects.
        requestModel.setCurrentLanguage(SharkaController.getLang());


            GetPropertyNumberMyServiceDetailRequest request = null;
            try {
                request = new GetPropertyNumberMyServiceDetailRequest(requestModel);
                NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.GET_PROPERTY_NUMBERING_DETAILS);
            } catch (Exception e) {
                CommonActions.hideProgressLoader();
            }


    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();

        if (GlobalUtils.isConnected(context, false)) {
            // The loader is shown only when its count is zero, so calling this again while one is
            // up does not stack a second loader.
            if (CommonActions.getProgressLoaderCount() == 0) CommonActions.showProgressLoader((context));
            getDetailForPropertyNumbering();
        } else {
            // When offline, no request is sent and both panels stay hidden as initViews left them;
            // only this dialog appears.
            GlobalUtils.showErrorDialog(
                    getActivity(), getActivity().getString(R.string.internetconnectionerror),
                    getActivity().getString(R.string.no_network_access)
            );
        }

    }

    @Override
    public void successWithData(Object data, NetworkRequestEnum networkRequestEnum) {
        super.successWithData(data, networkRequestEnum);

        try {
            switch (networkRequestEnum) {
                case GET_PROPERTY_NUMBERING_DETAILS:

                    // The raw response is converted into the model class. It is kept in the field
                    // so the click listeners can use it later.
                    model = GsonUtil.getObjectFromJsonObject(data, PropertyNumberingMyServicesDetailResponseModel.class);

                    Log4a.e("GET_PROPERTY_NUMBERING_DETAILS", "" + model.toString());
                    // Success needs both status and error code to equal the string "0". Any other
                    // pair, such as status "0" with error code "5", shows the no-detail message. A
                    // null status or error code throws here and lands in the catch below, which
                    // only hides the loader.
                    if (model.getStatus().equals("0") && model.getErrorCode().equals("0")) {
                        tvNoDetailFound.setVisibility(View.GONE);
                        svMain.setVisibility(View.VISIBLE);

                        // Every field below follows one pattern: show the value when testEmpty
                        // says it is present, otherwise show "-". Only the request date is
                        // reformatted, through DateUtil.getMonthDayYear. The rest are shown as
                        // received, with the "" + prefix turning each value into a String.
                        if (!CommonObjects.testEmpty(model.getRequestDate())) {
                            tvPropertyNumberingDate.setText(DateUtil.getMonthDayYear(model.getRequestDate()));
                        } else {
                            tvPropertyNumberingDate.setText("-");
                        }

                        if (!CommonObjects.testEmpty(model.getStatusName())) {
                            tvPropertyNumberingStatus.setText("" + model.getStatusName());
                        } else {
                            tvPropertyNumberingStatus.setText("-");
                        }

                        if (!CommonObjects.testEmpty(model.getOwnerShipNumber())) {
                            tvPropertyNumberingOwnerShipNo.setText("" + model.getOwnerShipNumber());
                        } else {
                            tvPropertyNumberingOwnerShipNo.setText("-");
                        }

                        if (!CommonObjects.testEmpty(model.getGovNumber())) {
                            tvPropertyNumberingGovernmentPlotNo.setText("" + model.getGovNumber());
                        } else {
                            tvPropertyNumberingGovernmentPlotNo.setText("-");
                        }

                        if (!CommonObjects.testEmpty(model.getCalculatedFeeAmount())) {
                            tvPropertyNumberingAmount.setText("" + model.getCalculatedFeeAmount());
                        } else {
                            tvPropertyNumberingAmount.setText("-");
                        }

                        if (!CommonObjects.testEmpty(model.getPropertyNumber())) {
                            tvPropertyNumberingPropertyNo.setText("" + model.getPropertyNumber());
                        } else {
                            tvPropertyNumberingPropertyNo.setText("-");
                        }

                        if (!CommonObjects.testEmpty(model.getCityName())) {
                            tvPropertyNumberingCity.setText("" + model.getCityName());
                        } else {
                            tvPropertyNumberingCity.setText("-");
                        }
                        if (!CommonObjects.testEmpty(model.getSubUrbName())) {
                            tvPropertyNumberingSuburb.setText("" + model.getSubUrbName());
                        } else {
                            tvPropertyNumberingSuburb.setText("-");
                        }

                        if (!CommonObjects.testEmpty(model.getAreaName())) {
                            tvPropertyNumberingArea.setText("" + model.getAreaName());
                        } else {
                            tvPropertyNumberingArea.setText("-");
                        }
                        if (!CommonObjects.testEmpty(model.getPaymentStatus())) {
                            tvPropertyPaymentStatus.setText("" + model.getPaymentStatus());
                        } else {
                            tvPropertyPaymentStatus.setText("-");
                        }

                        if (!CommonObjects.testEmpty(model.getAcceptanceCerfiticateTypeName())) {
                            tvPropertyNumberingAcceptanceCertificateType.setText("" + model.getAcceptanceCerfiticateTypeName());
                        } else {
                            tvPropertyNumberingAcceptanceCertificateType.setText("-");
                        }

                        // Every language code other than "ar" falls to the English name. An empty
                        // name in the chosen language shows "-" even if the other language has
                        // one.
                        if (app_language.equals("ar")) {
                            if (!CommonObjects.testEmpty(model.getLandUsageNameAR())) {
                                tvPropertyNumberingLandUsage.setText("" + model.getLandUsageNameAR());
                            } else {
                                tvPropertyNumberingLandUsage.setText("-");
                            }
                        } else {
                            if (!CommonObjects.testEmpty(model.getLandUsageNameEN())) {
                                tvPropertyNumberingLandUsage.setText("" + model.getLandUsageNameEN());
                            } else {
                                tvPropertyNumberingLandUsage.setText("-");
                            }
                        }

                        if (!CommonObjects.testEmpty(model.getInfoDescription())) {
                            tvPropertyNumberingDetails.setText("" + model.getInfoDescription());
                        } else {
                            tvPropertyNumberingDetails.setText("-");
                        }

                        if (!CommonObjects.testEmpty(model.getComments())) {
                            tvPropertyNumberingComments.setText("" + model.getComments());
                        } else {
                            tvPropertyNumberingComments.setText("-");
                        }

                        if (CommonObjects.testEmpty(model.getVoucherPDFUrl())) {
                            btnPrintVoucher.setVisibility(View.GONE);
                        }

                        if (CommonObjects.testEmpty(model.getReceiptPDFUrl())) {
                            btnPrintReceipt.setVisibility(View.GONE);
                        }

                        // The pay button is always hidden after a successful load on this screen.
                        showPayButton(false);

                        // These flags set the final visibility of both print buttons. Only the
                        // string "1", in any letter case, shows a button; null or any other value
                        // hides it.
                        if (model.getShowReceipt() != null && model.getShowReceipt().equalsIgnoreCase("1")) {
                            btnPrintReceipt.setVisibility(View.VISIBLE);
                        } else {
                            btnPrintReceipt.setVisibility(View.GONE);
                        }
                        if (model.getShowVoucher() != null && model.getShowVoucher().equalsIgnoreCase("1")) {
                            btnPrintVoucher.setVisibility(View.VISIBLE);
                        } else {
                            btnPrintVoucher.setVisibility(View.GONE);
                        }


                    } else {
                        // The message keeps whatever text the layout gives it. Only the error path
                        // below replaces it with the server-error string.
                        svMain.setVisibility(View.GONE);
                        tvNoDetailFound.setVisibility(View.VISIBLE);
                    }
                    // The loader is hidden on every exit: after either branch, in default, and in
                    // the catch.
                    CommonActions.hideProgressLoader();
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
    public void responseWithError(Exception error, NetworkRequestEnum networkRequestEnum) {
        super.responseWithError(error, networkRequestEnum);

        try {
            switch (networkRequestEnum) {
                case GET_PROPERTY_NUMBERING_DETAILS:
                    // A transport failure for this request shows the empty panel with the
                    // server-error text. If getString throws because the fragment is detached, the
                    // catch still hides the loader.
                    svMain.setVisibility(View.GONE);
                    tvNoDetailFound.setVisibility(View.VISIBLE);
                    tvNoDetailFound.setText(getString(R.string.server_error));
                    CommonActions.hideProgressLoader();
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

        // Both report buttons build the download URL the same way, SoapUtil's base URL, then the
        // path from model, then the export suffix, and pass it to viewAttachments.
        btnPrintReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewAttachments(SoapUtil.PDF_REPORT_BASE_URL + model.getReceiptPDFUrl() + SoapUtil.PDF_REPORT_EXPORT);

            }
        });

        btnPrintVoucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewAttachments(SoapUtil.PDF_REPORT_BASE_URL + model.getVoucherPDFUrl() + SoapUtil.PDF_REPORT_EXPORT);

            }
        });

        // Starts the payment WebviewActivity under request code 190, the code onActivityResult
        // waits for. The fee, government number, certificate type id and land-usage id come from
        // model; refnumber and areaCode go as empty strings.
        ibPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WebviewActivity.class);
                intent.putExtra("call_from_my_services", true);
                intent.putExtra("fees", model.getCalculatedFeeAmount());
                intent.putExtra("refnumber", "");
                intent.putExtra("areaCode", "");
                intent.putExtra("govNum", model.getGovNumber());
                intent.putExtra("requestType", model.getAcceptanceCertificateTypeID());
                intent.putExtra("landUsageId", model.getLandUsage());

                startActivityForResult(intent, 190);
            }
        });


    }

    /**
     * Downloads the PDF at url into a fresh temp file with Ion, then opens it through a
     * FileProvider content URI in any app that handles application/pdf. The name is "SDTPS_" plus
     * a timestamp and "_", and createTempFile appends a random part and ".pdf", giving a shape
     * like SDTPS_yyyyMMdd_HHmmss_<random>.pdf. Every failure ends in the same generic error toast.
     */
    private void viewAttachments(String url) {

        // Locale.ENGLISH keeps the timestamp digits ASCII whatever the device locale is, including
        // Arabic.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        String imageFileName = "SDTPS_" + timeStamp + "_";
        // This is the app-specific external directory, which needs no storage permission. The
        // "com.dalnovo.Sharka.fileprovider" provider paths must include it, or getUriForFile
        // throws.
        File storageDir = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File photoFile = null;
        try {
            // If the file cannot be created, the exception is only printed. photoFile then stays
            // null, and the check below skips the download without any message.
            photoFile = File.createTempFile(imageFileName, ".pdf", storageDir);
        } catch (IOException e) {
            e.printStackTrace();

        }

        if (photoFile != null) {
            ca.showProgress();
            // The callback needs an effectively final variable, and photoFile is reassigned above,
            // so a final copy is made here.
            File finalPhotoFile = photoFile;
            Ion.with(context)
                    .load(url)
                    .write(photoFile).setCallback(new FutureCallback<File>() {
                @Override
                public void onCompleted(Exception e, File file) {
                    // The progress indicator is closed before the result is checked, so it goes
                    // away on both success and failure.
                    ca.hideProgress();
                    if (e != null) {
                        Toast.makeText(context, "" + getString(R.string.error), Toast.LENGTH_LONG).show();
                    } else {
                        Uri uri = FileProvider.getUriForFile(mContext, "com.dalnovo.Sharka.fileprovider", finalPhotoFile);
                        try {
                            Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
                            // The read grant lets the viewer app open the content URI without
                            // needing storage access of its own.
                            pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            pdfIntent.setDataAndType(uri, "application/pdf");
                            try {
                                // With no app installed that handles PDFs, startActivity throws
                                // ActivityNotFoundException, which ends in the error toast.
                                startActivity(pdfIntent);
                            } catch (ActivityNotFoundException e2) {
                                Toast.makeText(context, "" + getString(R.string.error), Toast.LENGTH_LONG).show();

                            }
                        } catch (Exception exception) {
                            Toast.makeText(context, "" + getString(R.string.error), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });
        }

    }

    /**
     * Downloads a PDF into a shared SDTPSDownloads folder with a random UUID name and opens it.
     * The folder sits under public Documents from API 30 (VERSION_CODES.R) onward and at the
     * external-storage root on older versions. The local mContext hides the inherited field of the
     * same name inside this method.
     */
    private void viewAttachment(String url) {
        Log4a.e("url=>", url);
        Context mContext;
        mContext = getActivity();
        final File file;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/SDTPSDownloads");
        } else {
            file = new File(Environment.getExternalStorageDirectory() + "/SDTPSDownloads");
        }

        if (!file.exists()) {
            // mkdir creates only the last folder level and its result is not checked. If it fails,
            // createNewFile below throws and the catch shows the error toast.
            file.mkdir();
        }

        File filePath = new File(file, UUID.randomUUID() + ".pdf");
        Log4a.e("filePath", "" + filePath.getAbsolutePath());

        // A fresh UUID name normally does not exist yet, so the download branch is the usual path.
        // The else branch opens the existing file directly.
        if (!filePath.exists()) {

            try {
                // createNewFile returns false when the file already exists, which gives the error
                // toast in the else below.
                if (filePath.createNewFile()) {
                    ca.showProgress();

                    Ion.with(mContext)
                            .load(url)
                            .write(filePath).setCallback(new FutureCallback<File>() {
                        @Override
                        public void onCompleted(Exception e, File file) {
                            // Ion can report a null file on failure, so the size is logged only
                            // when one came back.
                            if (file != null) {
                                Log.d("File Size: ", String.valueOf(file.length()));
                            }
                            ca.hideProgress();
                            if (e != null) {
                                Toast.makeText(mContext, "" + getString(R.string.error), Toast.LENGTH_LONG).show();
                                // The partly written file is deleted so a failed download leaves
                                // nothing behind.
                                filePath.delete();
                            } else {
                                try {
                                    Toast.makeText(mContext, "File download complete", Toast.LENGTH_LONG).show();
                                    // This uses the "com.dalnovo.Sharka.provider" authority, whose
                                    // configured paths must cover the download folder.
                                    Uri uri = FileProvider.getUriForFile(getContext(), "com.dalnovo.Sharka.provider", filePath);
                                    Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
                                    pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    pdfIntent.setDataAndType(uri, "application/pdf");
                                    try {
                                        startActivity(pdfIntent);

                                    } catch (ActivityNotFoundException e2) {
                                        Toast.makeText(mContext, "" + getString(R.string.error), Toast.LENGTH_LONG).show();
                                    }
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                    Toast.makeText(mContext, "" + getString(R.string.error), Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    });
                } else {
                    Toast.makeText(mContext, "" + getString(R.string.error), Toast.LENGTH_LONG).show();
                }

            } catch (Exception e) {
                Toast.makeText(mContext, "" + getString(R.string.error), Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }


        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The MIME type is guessed from the URL's extension, so ".pdf" maps to
            // application/pdf. The package name serves as the FileProvider authority in this
            // branch.
            String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(filePath).toString());
            String mimetype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            intent.setDataAndType(
                    FileProvider.getUriForFile(mContext, "" + mContext.getPackageName(), filePath),
                    mimetype);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            mContext.startActivity(intent);

        }
    }

    /**
     * Hides the container of the two print buttons only when both are GONE, and shows it
     * otherwise. An INVISIBLE button counts as shown, since only GONE is tested.
     */
    private void updateVoucherButtonUI() {
        if (btnPrintReceipt.getVisibility() == View.GONE && btnPrintVoucher.getVisibility() == View.GONE) {
            viewVoucherButtons.setVisibility(View.GONE);

        } else {
            viewVoucherButtons.setVisibility(View.VISIBLE);
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden pay button takes up no layout space.
     */
    private void showPayButton(boolean show) {
        if (show) {
            ibPay.setVisibility(View.VISIBLE);
        } else {
            ibPay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The method acts only on the payment screen's code 190 and only when an Intent came back;
        // a null data Intent leaves this screen as it is. The result code itself is stored as
        // "result". When the "transactionNo" extra is missing, "" + turns null into the string
        // "null".
        if (requestCode == 190 && data != null) {
            Bundle bundle = new Bundle();
            if (data.getParcelableExtra("result") != null) {
                bundle.putInt("result", resultCode);
                bundle.putString("transactionNo", "" + data.getStringExtra("transactionNo"));
                // The result model is forwarded only when the payment screen returned one. Both
                // branches otherwise fill the bundle the same way.
                bundle.putParcelable("resultModel", data.getParcelableExtra("result"));
            }
            else
            {
                bundle.putInt("result", resultCode);
                bundle.putString("transactionNo", "" + data.getStringExtra("transactionNo"));
            }
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, so Back cannot return to
            // this detail screen after payment.
            getBaseActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            PropertyNumberingFinishRequestFragment fragment = new PropertyNumberingFinishRequestFragment();
            // These two markers travel with the payment result for the finish fragment to read.
            bundle.putString("call_from", "btn_pay");
            bundle.putBoolean("call_from_my_services", true);
            fragment.setArguments(bundle);
            getBaseActivity().switchScreenWithoutStack(fragment, R.id.container_main_property_numbering);
        }
    }


}
