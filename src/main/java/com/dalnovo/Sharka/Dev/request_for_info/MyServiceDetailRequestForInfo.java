/*
 * Shows one request-for-info record: it fetches the record's details by ID and fills text views
 * with them. It marks the record's location on a satellite map, downloads and opens receipt or
 * voucher PDFs, and starts a payment web view whose result opens a finish screen. The detail
 * request goes through NetworkManager with this fragment as listener, and successWithData or
 * responseWithError updates the views. The response is kept in model, which the click listeners
 * and onActivityResult read later. Map and details arrive in either order; lat, lon and mMap are
 * shared so that whichever comes second places the marker.
 */
package com.dalnovo.Sharka.Dev.request_for_info;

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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.InjectView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.dalnovo.Sharka.Dev.web_services.SoapUtil;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.listeners.OnMapCreatedListener;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.CommonObjects;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.request_info.GetRequestInfoDetailRequestModel;
import com.selbetor.networklayer.models.request_info.GetRequestInfoDetailResponseModel;
import com.selbetor.networklayer.requests.request_for_info.GetGISSettingsEnableRequest;
import com.selbetor.networklayer.requests.request_for_info.GetRequestInfoDetailRequest;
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
 * Implements OnMapReadyCallback so that the map fragment's getMapAsync hands the GoogleMap
 * straight back to onMapReady.
 */
public class MyServiceDetailRequestForInfo extends BaseFragment implements OnMapReadyCallback {
    /**
     * Request code that pairs the payment launch in the pay listener with the check in
     * onActivityResult; results under any other code are ignored there.
     */
    private static final int REQUEST_CODE_PAYMENT = 190;
    /**
     * Suffix for the temp file that viewAttachments downloads into.
     */
    private final String PDF_FILE_EXTENSION = ".pdf";
    @InjectView(R.id.tv_no_detail_found_request_for_info)
    TextView tvNoInfoFound;
    @InjectView(R.id.ll_MainView)
    LinearLayout llMainView;
    /**
     * Record to load; replaced from the fragment arguments in initObjects and sent unchanged in
     * the detail request.
     */
    String recordId = "";
    @InjectView(R.id.tv_request_for_info_my_services_status)
    TextView tvStatus;
    @InjectView(R.id.ib_request_info_pay)
    Button ibPay;
    @InjectView(R.id.tv_request_for_info_my_services_date)
    TextView tvDate;
    @InjectView(R.id.tv_request_for_info_transaction_no)
    TextView tvTransactionNumber;
    @InjectView(R.id.tv_request_for_info_type)
    TextView tvType;
    @InjectView(R.id.tv_request_for_info_my_services_payment_status)
    TextView tvPaymentStatus;
    @InjectView(R.id.tv_request_for_info_my_services_ownership_no)
    TextView tvOwnershipNumber;
    @InjectView(R.id.tv_request_for_info_my_services_city)
    TextView tvCity;
    @InjectView(R.id.tv_request_for_info_my_services_suburb)
    TextView tvSuburb;
    @InjectView(R.id.tv_request_for_info_my_services_area)
    TextView tvArea;
    @InjectView(R.id.tv_request_for_info_my_services_fee)
    TextView tvFee;
    @InjectView(R.id.tv_request_for_info_my_services_land_no)
    TextView tvLandNumber;
    @InjectView(R.id.tv_request_for_info_my_services_details)
    TextView tvDetails;
    @InjectView(R.id.tv_request_for_info_my_services_comments)
    TextView tvComments;
    @InjectView(R.id.tv_request_for_info_my_services_applicant_name)
    TextView tvApplicantName;
    @InjectView(R.id.tv_tv_request_for_info_my_services_reason)
    TextView tvRequestReason;
    private String app_language;
    Context context;
    @InjectView(R.id.ll_record_detail_location)
    LinearLayout llLocation;
    @InjectView(R.id.btn_print_voucher)
    Button btnPrintVoucher;
    @InjectView(R.id.btn_print_receipt)
    Button btnPrintReceipt;
    @InjectView(R.id.view_voucher_buttons)
    View viewVoucherButtons;
    @InjectView(R.id.view_location)
    View viewLocation;
    @InjectView(R.id.ib_request_info_resubmmission)
    Button buttonResubmission;
    /**
     * Detail response of the last successful load; null until successWithData parses one, and read
     * by the print and pay listeners and by onActivityResult.
     */
    GetRequestInfoDetailResponseModel model;
    /**
     * Record coordinates as strings, set only when the response carries both; onMapReady checks
     * them for null and addBranch parses them.
     */
    String lat, lon;
    boolean isGISMapEnabled;
    /**
     * Null until onMapReady runs; addBranchWork uses that to decide whether the marker can be
     * placed yet.
     */
    private GoogleMap mMap;
    /**
     * Created once by setupMap and kept, so a second call does not add another map fragment.
     */
    private RequestForInfoMap mMapFragment;
    private Marker marker;
    private boolean reSubmission = false;
    LatLngBounds.Builder builder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with a null parent, so layout parameters on the layout's root are not applied
        // against container.
        mainView = inflater.inflate(R.layout.fragment_my_service_detail_request_for_info, null);
        // The hosting activity, used later for the loader, the toasts and the Ion downloads.
        context = getActivity();
        ca = new CommonActions(getActivity());
        setupFragment();
        // The map is set up after the base setup; its marker waits on lat and lon, which may
        // arrive before or after the map.
        setupMap();
        return mainView;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Both the details and the no-info message start hidden, so the screen shows neither until
        // a response or an error arrives.
        llMainView.setVisibility(View.GONE);
        tvNoInfoFound.setVisibility(View.GONE);
    }

    @Override
    public void initObjects() {
        super.initObjects();
        // recordId is sent to the server as given. "StatusName" is optional: the record ID box
        // passes none.
        recordId = getArguments().getString("recordId");
        app_language = LocaleSinglton.getInstance(SharkaController.getInstance()
                .getApplicationContext()).getLanguage();
        String from_screen = getArguments().getString("StatusName");
        // A null StatusName matches neither string, so the print buttons keep their layout
        // visibility. Whatever is set here lasts only until successWithData, which sets both
        // buttons from ShowReceipt and ShowFinalProduct.
        if ("new request".equalsIgnoreCase(from_screen)
                || "under review for the application".equalsIgnoreCase(from_screen)) {
            btnPrintVoucher.setVisibility(View.GONE);
            btnPrintReceipt.setVisibility(View.GONE);
        }
    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
        if (GlobalUtils.isConnected(context, false)) {
            // Shows the loader only when none is counted as open, so repeated loads do not stack
            // loaders. The success, error and failed-send paths of the detail request each call
            // hideProgressLoader.
            if (CommonActions.getProgressLoaderCount() == 0) {
                CommonActions.showProgressLoader(context);
            }
            getRequestInfoDetailFromService();
        } else {
            // Offline, no request is sent and no view is changed, so the screen stays blank behind
            // this dialog.
            GlobalUtils.showErrorDialog(
                    getActivity(),
                    getActivity().getString(R.string.internetconnectionerror),
                    getActivity().getString(R.string.no_network_access));
        }
    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();

        btnPrintReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the report URL as SoapUtil's base part, then the receipt path from the
                // loaded response, then SoapUtil's export part; viewAttachments downloads and
                // opens it.
                viewAttachments(SoapUtil.PDF_REPORT_BASE_URL + model.getPrintReceiptPDFUrl() + SoapUtil.PDF_REPORT_EXPORT);
            }
        });

        btnPrintVoucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same URL shape as the receipt, with the voucher path taken from getPdfURL.
                viewAttachments(SoapUtil.PDF_REPORT_BASE_URL + model.getPdfURL() + SoapUtil.PDF_REPORT_EXPORT);
            }
        });

        ibPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A request type that is empty, or is neither "1" nor "2", makes the tap do
                // nothing.
                if (!CommonObjects.testEmpty(model.getRequestType())) {

                    // Both branches send the same extras except RequestType. RefNo, PramRegionCode
                    // and LandUsageID go empty, the land number comes from getGovNumber, and the
                    // amount comes from the calculated fee. The "" prefixes turn a null value into
                    // the text "null".
                    if (model.getRequestType().equals("1"))
                    {
                        Intent interWeb = new Intent(getActivity(), WebViewActivityRequestForInfo.class);
                        interWeb.putExtra("call_from_my_services", true);
                        // The module ID is an integer resource, sent as its decimal string.
                        interWeb.putExtra("ModuleID", getResources().getInteger(R.integer.config_request_info) + "");
                        interWeb.putExtra("RequestType", "1");
                        interWeb.putExtra("RefNo", "");
                        interWeb.putExtra("Language", "" + SharkaController.getLang());
                        interWeb.putExtra("Name", "" + UserManager.getInstance().getUsername());
                        interWeb.putExtra("PramRegionCode", "");
                        interWeb.putExtra("PramLandNo", "" + model.getGovNumber());
                        interWeb.putExtra("LandUsageID", "");
                        interWeb.putExtra("Amount", "" + model.getCalculatedFeeAmount());
                        // Started for a result under REQUEST_CODE_PAYMENT, so that
                        // onActivityResult can pick it up and open the finish screen.
                        startActivityForResult(interWeb, REQUEST_CODE_PAYMENT);
                    } else if (model.getRequestType().equals("2"))
                    {
                        Intent interWeb = new Intent(getActivity(), WebViewActivityRequestForInfo.class);
                        interWeb.putExtra("call_from_my_services", true);
                        interWeb.putExtra("ModuleID", getResources().getInteger(R.integer.config_request_info) + "");
                        interWeb.putExtra("RequestType", "2");
                        interWeb.putExtra("RefNo", "");
                        interWeb.putExtra("Language", "" + SharkaController.getLang());
                        interWeb.putExtra("Name", "" + UserManager.getInstance().getUsername());
                        interWeb.putExtra("PramRegionCode", "");
                        interWeb.putExtra("PramLandNo", "" + model.getGovNumber());
                        interWeb.putExtra("LandUsageID", "");
                        interWeb.putExtra("Amount", "" + model.getCalculatedFeeAmount());
                        startActivityForResult(interWeb, REQUEST_CODE_PAYMENT);
                    }
                }
            }
        });
    }

    public void getRequestInfoDetailFromService() {
        // This local request model shadows the field model, which holds the response; the field is
        // not touched here.
        GetRequestInfoDetailRequestModel model = new GetRequestInfoDetailRequestModel();
        model.setRecordID(recordId);
        model.setCurrentLanguage(SharkaController.getLang());
        try {
            GetRequestInfoDetailRequest request = new GetRequestInfoDetailRequest(model);
            // Passing this registers the fragment for the callback; the enum value is what
            // successWithData and responseWithError switch on.
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.GET_REQUEST_INFO_DETAILS);
        } catch (Exception e) {
            // If building or sending the request throws, only the loader is hidden; the details
            // and the no-info message both stay hidden.
            CommonActions.hideProgressLoader();
        }
    }

    private void viewAttachments(String url) {

        //First we will download the PDF file from the server,
        //then we will open that file using an ACTION_VIEW intent
        final String fName = "SDTPS_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date()) + "_";

        //create temp file
        File storageDir = mContext.getExternalFilesDir(
                Environment.DIRECTORY_PICTURES);
        File photoFile = null;
        try {
            // If the file cannot be created, photoFile stays null and the tap ends with no
            // download and no message.
            photoFile = File.createTempFile(fName, PDF_FILE_EXTENSION, storageDir);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        // photoFile is reassigned above, so this final copy is what the anonymous callback can
        // capture.
        final File finalPhotoFile = photoFile;
        //once we have the file, we will open it in the next intent
        if (photoFile != null) {
            ca.showProgress();
            // Ion downloads in the background and calls back once, with either an exception or the
            // written file; the progress shown before the call is hidden on both outcomes.
            Ion.with(context)
                    .load(url)
                    .write(photoFile)
                    .setCallback(new FutureCallback<File>() {
                        @Override
                        public void onCompleted(Exception e, File file) {
                            ca.hideProgress();
                            if (e != null) {
                                Toast.makeText(context, "" + getString(R.string.error), Toast.LENGTH_LONG).show();
                            } else {
                                // The file is shared through a FileProvider content URI, and the
                                // viewer is granted read permission on it. The authority must
                                // match a FileProvider declared for the app that covers this
                                // folder.
                                Uri photoURI = FileProvider.getUriForFile(mContext,
                                        "com.dalnovo.Sharka.fileprovider",
                                        finalPhotoFile );

                                try {
                                    Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
                                    pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    pdfIntent.setDataAndType(photoURI, "application/pdf");
                                    try {
                                        // ActivityNotFoundException means no installed app handles
                                        // application/pdf; it gets the same error toast as a
                                        // failed download.
                                        startActivity(pdfIntent);
                                    } catch (ActivityNotFoundException e2) {
                                        Toast.makeText(context, "" + getString(R.string.error), Toast.LENGTH_LONG).show();
                                    }//catch
                                }//try
                                catch (Exception e1) {
                                    Toast.makeText(context, "" + getString(R.string.error), Toast.LENGTH_LONG).show();
                                }//catch
                            }
                        }
                    });
        }//if photoFile!=null
    }

    /**
     * Downloads into the app's internal files/attachments folder. mkdirs also creates the files
     * folder if it does not exist yet.
     */
    private void viewAttachment(String url) {
        Log4a.e("url=>", url);
        Context context = getActivity();
        File folder;
        folder = new File(context.getFilesDir(), "attachments");

        if (!folder.exists()) {
            folder.mkdirs();
        }

        // Each call names the file with a fresh random UUID, so the exists check below takes the
        // open-existing branch only if that name is already taken.
        final File file = new File(folder, UUID.randomUUID() + ".pdf");
        Log4a.e("filePath", "" + file.getAbsolutePath());
        if (!file.exists()) {
            try {
                // createNewFile returns false when the name already exists, which leads to the
                // error toast instead of a download.
                if (file.createNewFile()) // if file already exists will do nothing
                {
                    ca.showProgress();
                    Ion.with(context)
                            .load(url)
                            .write(file)
                            .setCallback(new FutureCallback<File>() {
                                @Override
                                public void onCompleted(Exception e, File file1) {
                                    // file1 is only logged; the opener below uses the outer file
                                    // that Ion wrote into.
                                    if (file1 != null) {
                                        //when download complete
                                        Log.d("File Size: ", "" + file1.length());
                                    }
                                    ca.hideProgress();
                                    if (e != null) {
                                        Toast.makeText(context, "" + getString(R.string.error), Toast.LENGTH_LONG).show();
                                        // A failed download deletes the file it was writing into,
                                        // so no broken PDF stays in the folder.
                                        file.delete();
                                    } else {
                                        Toast.makeText(context, "File download complete", Toast.LENGTH_LONG).show();
                                        try {
                                            Intent intent = new Intent(Intent.ACTION_VIEW);
                                            // The MIME type comes from the extension in the file
                                            // URI via MimeTypeMap, and the content URI uses the
                                            // package name as its FileProvider authority.
                                            String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
                                            String mimetype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            intent.setDataAndType(FileProvider.getUriForFile(context, "" + context.getPackageName(), file), mimetype);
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
        } else { // if file exists open it in a viewer for its type
            Intent intent = new Intent(Intent.ACTION_VIEW);
            String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
            String mimetype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            intent.setDataAndType(FileProvider.getUriForFile(context, "" + context.getPackageName(), file), mimetype);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        }

    }

    /**
     * Offline, nothing happens and no loader is shown. Its response reaches the default branch of
     * successWithData, which only hides the loader.
     */
    public void getGISSettingsFromService() {

        if (GlobalUtils.isConnected(getActivity(), false)) {
            try {
                CommonActions.showProgressLoader(context);
                GetGISSettingsEnableRequest network = new GetGISSettingsEnableRequest();
                NetworkManager.getInstance().executeRequest(network, MyServiceDetailRequestForInfo.this, NetworkRequestEnum.GET_GIS_SETTINGS_ENABLE);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void successWithData(Object response, NetworkRequestEnum requestInvoked) {
        super.successWithData(response, requestInvoked);
        try {
            // Any exception from parsing or filling views, including one from addBranchWork, ends
            // in the catch, which hides the loader and leaves the views as they were at that
            // point.
            switch (requestInvoked) {
                case GET_REQUEST_INFO_DETAILS:
                    model = GsonUtil.getObjectFromJsonObject(response, GetRequestInfoDetailResponseModel.class);
                    Log4a.e("GET_REQUEST_INFO_DETAILS", "" + model.toString());
                    // Status "0" shows the details, and any other status shows the no-info
                    // message. Each text field below shows its value when CommonObjects.testEmpty
                    // does not report it empty, and "-" otherwise.
                    if (model.getStatus().equals("0")) {
                        llMainView.setVisibility(View.VISIBLE);
                        tvNoInfoFound.setVisibility(View.GONE);
                        if (!CommonObjects.testEmpty(model.getRequestDate())) {
                            tvDate.setText(DateUtil.getMonthDayYear(model.getRequestDate()));
                        } else {
                            tvDate.setText("-");
                        }
                        if (!CommonObjects.testEmpty(model.getStatusName())) {
                            tvStatus.setText(model.getStatusName());
                        } else {
                            tvStatus.setText("-");
                        }
                        if (!CommonObjects.testEmpty(model.getTransactionNumber())) {
                            tvTransactionNumber.setText(model.getTransactionNumber());
                        } else {
                            tvTransactionNumber.setText("-");
                        }
                        if (!CommonObjects.testEmpty(model.getRequestTypeName())) {
                            tvType.setText(model.getRequestTypeName());
                        } else {
                            tvType.setText("-");
                        }
                        if (!CommonObjects.testEmpty(model.getPaymentStatus())) {
                            tvPaymentStatus.setText(model.getPaymentStatus());
                        } else {
                            tvPaymentStatus.setText("-");
                        }
                        if (!CommonObjects.testEmpty(model.getOwnershipNo())) {
                            tvOwnershipNumber.setText(model.getOwnershipNo());
                        } else {
                            tvOwnershipNumber.setText("-");
                        }
                        if (!CommonObjects.testEmpty(model.getCityName())) {
                            tvCity.setText(model.getCityName());
                        } else {
                            tvCity.setText("-");
                        }
                        if (!CommonObjects.testEmpty(model.getSuburbName())) {
                            tvSuburb.setText(model.getSuburbName());
                        } else {
                            tvSuburb.setText("-");
                        }
                        if (!CommonObjects.testEmpty(model.getAreaName())) {
                            tvArea.setText(model.getAreaName());
                        } else {
                            tvArea.setText("-");
                        }
                        if (!CommonObjects.testEmpty(model.getCalculatedFeeAmount())) {
                            // The fee is shown as the raw string from the response, with no
                            // formatting.
                            tvFee.setText(model.getCalculatedFeeAmount());
                        } else {
                            tvFee.setText("-");
                        }
                        if (!CommonObjects.testEmpty(model.getGovNumber())) {
                            tvLandNumber.setText(model.getGovNumber());
                        } else {
                            tvLandNumber.setText("-");
                        }
                        if (!CommonObjects.testEmpty(model.getApplicantName())) {
                            tvApplicantName.setText(model.getApplicantName());
                        } else {
                            tvApplicantName.setText("-");
                        }
                        if (!CommonObjects.testEmpty(model.getRequestDescription())) {
                            tvDetails.setText(model.getRequestDescription());
                        } else {
                            tvDetails.setText("-");
                        }
                        if (!CommonObjects.testEmpty(model.getComments())) {
                            tvComments.setText(model.getComments());
                        } else {
                            tvComments.setText("-");
                        }
                        if (!CommonObjects.testEmpty(model.getRequestReason())) {
                            tvRequestReason.setText(model.getRequestReason());
                        } else {
                            tvRequestReason.setText("-");
                        }
                        ///Locations
                        if (model.getLatitude() == null || model.getLongitude() == null) {
                            llLocation.setVisibility(View.GONE);
                            viewLocation.setVisibility(View.GONE);
                        } else {
                            lat = model.getLatitude();
                            lon = model.getLongitude();
                            addBranchWork();
                        }

                        // Only "1", in any letter case, shows a button; null or any other value
                        // hides it. Example: ShowReceipt "1" and ShowFinalProduct "0" leave only
                        // the receipt button visible.
                        if (model.getShowReceipt() != null && model.getShowReceipt().equalsIgnoreCase("1")) {
                            btnPrintReceipt.setVisibility(View.VISIBLE);
                        } else {
                            btnPrintReceipt.setVisibility(View.GONE);
                        }

                        // After these two checks, the pay button is hidden on every successful
                        // load.
                        if (model.getShowFinalProduct() != null && model.getShowFinalProduct().equalsIgnoreCase("1")) {
                            btnPrintVoucher.setVisibility(View.VISIBLE);
                        } else {
                            btnPrintVoucher.setVisibility(View.GONE);
                        }
                        //PAY BUTTON
                        showPayButton(false);
                    } else {
                        llMainView.setVisibility(View.GONE);
                        tvNoInfoFound.setVisibility(View.VISIBLE);
                    }
                    // Reached on both status branches, so the loader closes whether or not details
                    // were found.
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

    /**
     * Places the marker only if onMapReady has already run. Without a map the coordinates are kept
     * in lat and lon, and onMapReady places it.
     */
    private void addBranchWork() {
        if (mMap != null) {
            addBranch();
        }
    }

    @Override
    public void responseWithError(Exception ex, NetworkRequestEnum requestInvoked) {
        super.responseWithError(ex, requestInvoked);
        try {
            switch (requestInvoked) {
                case GET_REQUEST_INFO_DETAILS:
                    // A failed detail request reuses the no-info view and replaces its text with
                    // the server error string.
                    llMainView.setVisibility(View.GONE);
                    tvNoInfoFound.setVisibility(View.VISIBLE);
                    tvNoInfoFound.setText(getString(R.string.server_error));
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

    /////////////GOOGLE MAP CODE
    public void setupMap() {
        // Getting Google Play availability status
        int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity());

        // Set up the map unless Google Play Services are missing
        if (status != ConnectionResult.SERVICE_MISSING && mMapFragment == null) {
            // Reached unless the status is SERVICE_MISSING, so other non-success statuses still
            // add the map fragment. The null check on mMapFragment keeps repeated calls from
            // adding a second one.
            FragmentManager fm = getChildFragmentManager();
            // The listener chain runs onMapCreated, then initilizeMap, then getMapAsync, which
            // ends in onMapReady on this fragment.
            mMapFragment = RequestForInfoMap.newInstance(new OnMapCreatedListener() {
                @Override
                public void onMapCreated() {
                    initilizeMap();
                }
            });
            // Retained so the map fragment survives configuration changes of its host; replace
            // puts it into map_container, swapping out any fragment already there.
            mMapFragment.setRetainInstance(true);
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.map_container, mMapFragment);
            transaction.commit();
        }
    }

    private void initilizeMap() {
        mMapFragment.getMapAsync(this);
    }

    private void addBranch() {
        // Empty strings skip the marker; other non-numeric text makes Double.valueOf throw
        // NumberFormatException. Example: "24.5" and "54.3" move the camera there at zoom level
        // 15, with the marker drawn from bin_map.
        if (!lat.isEmpty() && !lon.isEmpty()) {
            LatLng latLng = new LatLng(Double.valueOf(lat), Double.valueOf(lon));
            MarkerOptions options = new MarkerOptions().position(latLng);
            // Anchors the info window at a quarter of the marker's width, along its top edge.
            options.infoWindowAnchor(0.25f, 0);
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
            options.icon(BitmapDescriptorFactory.fromResource(R.drawable.bin_map));
            marker = mMap.addMarker(options);
        }
    }

    private void updateVoucherButtonUI() {
        // INVISIBLE counts as shown here, because the container hides only when both buttons are
        // GONE. Example: receipt GONE and voucher VISIBLE keep the container VISIBLE.
        if (btnPrintReceipt.getVisibility() == View.GONE && btnPrintVoucher.getVisibility() == View.GONE) {
            viewVoucherButtons.setVisibility(View.GONE);
        } else {
            viewVoucherButtons.setVisibility(View.VISIBLE);
        }
    }

    // show/hide Button
    private void showPayButton(boolean isVisible) {
        // As called from successWithData with false, this leaves the pay button hidden after each
        // load.
        if (isVisible)
            ibPay.setVisibility(View.VISIBLE);
        else
            ibPay.setVisibility(View.GONE);
    }

    // Handles the result of the payment web view and opens the finish screen
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Rule: model must be loaded, since it is dereferenced before any check; a result without
        // data is skipped. Types "1" and "2" build the same bundle. Missing strings become "null"
        // through the "" prefix.
        super.onActivityResult(requestCode, resultCode, data);
        // The payment result is handled only for request types "1" and "2" and only for
        // REQUEST_CODE_PAYMENT; any other combination ends after the super call.
        if (model.getRequestType().equals("1")) {
            if (requestCode == REQUEST_CODE_PAYMENT && data != null) {
                Bundle bundle = new Bundle();
                // A "result" parcelable adds errorCode, and adds the parcelable itself as
                // resultModel; without it the bundle carries only result and transactionNo.
                // Example: data with transactionNo "T1" and no result gives result=resultCode and
                // transactionNo="T1", plus the call_from and call_from_my_services entries added
                // below.
                if (data.getParcelableExtra("result") != null) {
                    bundle.putInt("result", resultCode);
                    bundle.putString("transactionNo", "" + data.getStringExtra("transactionNo"));
                    bundle.putString("errorCode", "" + data.getStringExtra("errorCode"));
                    bundle.putParcelable("resultModel", data.getParcelableExtra("result"));
                } else {
                    bundle.putInt("result", resultCode);
                    bundle.putString("transactionNo", "" + data.getStringExtra("transactionNo"));
                }

                // Popping with a null name and POP_BACK_STACK_INCLUSIVE removes every back-stack
                // entry, so this detail screen cannot be returned to through the stack.
                getBaseActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                RequestForInfoFinishFragment fragment = new RequestForInfoFinishFragment();
                bundle.putString("call_from", "btn_pay");
                bundle.putBoolean("call_from_my_services", true);
                fragment.setArguments(bundle);
                getBaseActivity().switchScreenWithoutStack(fragment, R.id.container_main_request_for_info);
            }
        } else if (model.getRequestType().equals("2")) {
            if (requestCode == REQUEST_CODE_PAYMENT && data != null) {
                Bundle bundle = new Bundle();
                if (data.getParcelableExtra("result") != null) {
                    bundle.putInt("result", resultCode);
                    bundle.putString("transactionNo", "" + data.getStringExtra("transactionNo"));
                    bundle.putString("errorCode", "" + data.getStringExtra("errorCode"));
                    bundle.putParcelable("resultModel", data.getParcelableExtra("result"));
                } else {
                    bundle.putInt("result", resultCode);
                    bundle.putString("transactionNo", "" + data.getStringExtra("transactionNo"));
                }

                getBaseActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                RequestForInfoFinishFragment fragment = new RequestForInfoFinishFragment();
                bundle.putString("call_from", "btn_pay");
                bundle.putBoolean("call_from_my_services", true);
                fragment.setArguments(bundle);
                getBaseActivity().switchScreenWithoutStack(fragment, R.id.container_main_request_for_info);
            }
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // All gestures are switched off, then zoom controls and scrolling are switched off again
        // explicitly, so the satellite map is view-only.
        mMap = googleMap;
        mMap.getUiSettings().setAllGesturesEnabled(false);
        if (mMap != null) {
            mMap.getUiSettings().setZoomControlsEnabled(false);
            mMap.getUiSettings().setScrollGesturesEnabled(false);
            mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            Log.d("MAP", " Map not NULL");
            // If the details arrived first, lat and lon are set and the marker goes down here. If
            // the map came first they are still null, and successWithData places the marker
            // through addBranchWork.
            if (lat != null && lon != null) {
                addBranch();
            }
        }
    }
}
