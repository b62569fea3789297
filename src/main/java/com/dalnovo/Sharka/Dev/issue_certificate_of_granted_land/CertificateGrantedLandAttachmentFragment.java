/*
 * Collects document attachments for a granted land certificate request and then moves the user on
 * to payment. Each of four picker buttons records an attachment type code and opens a
 * camera-or-gallery dialog. The picked file is uploaded, and the upload reply appends a
 * server-named attachment to the list that matches the code, then refreshes that list's adapter.
 * The Next button validates the lists and then chains two network calls through successWithData:
 * the payment-enabled check, whose status "0" triggers the fee calculation, whose reply builds the
 * payment fragment's arguments. Fields hold the state shared across these callbacks: the pending
 * type code, the picked file path, the enabled string and the fee reply.
 */
package com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.InjectView;

import com.google.gson.Gson;
import com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land.model.RecordCertificateGrantedLand;
import com.dalnovo.Sharka.Dev.land_demarcation_customer.model.LandDemarcationGetFeeModel;
import com.dalnovo.Sharka.Dev.land_demarcation_customer.model.LandDemarcationGetFeeResponseModel;
import com.dalnovo.Sharka.Dev.location_interlock.model.CalculateServiceFeeRequest;
import com.dalnovo.Sharka.Dev.new_suggestions.Attachment;
import com.dalnovo.Sharka.Dev.plan.CustomActionBarActivity;
import com.dalnovo.Sharka.Dev.request_for_info.AttachmentAdapter;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.FileUtils;
import com.dalnovo.utils.ImageServices;
import com.dalnovo.utils.ToastUtils;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.appointments.AppointmentUploadResponse;
import com.selbetor.networklayer.models.pre_approved_designs.new_designs.payment_enabled.EnablePaymentPreApprovedRequestModel;
import com.selbetor.networklayer.models.pre_approved_designs.new_designs.payment_enabled.EnablePaymentPreApprovedResponseModel;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.appointments.UploadImageiOSRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Fragment hosted by a CertificateGrantedLandActivity, since onCreate casts its activity to that
 * type. It is also the click listener for its buttons and the callback target for every network
 * request it sends.
 */
public class CertificateGrantedLandAttachmentFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG = CertificateGrantedLandAttachmentFragment.class.getSimpleName();
    /**
     * Argument key for the record JSON. The same key carries the completed record on to the
     * payment fragment.
     */
    public static final String REQUEST_BUNDLE_TAG = "li_requestObject";
    /**
     * Argument key whose value "1", in any case, marks the request as free. The flag is passed on
     * to the payment fragment as "1" or "0".
     */
    public static final String REQUEST_BUNDLE_IS_FREE = "li_requestObject_is_free";
    /**
     * Key under which the fee reply JSON is handed to the payment fragment.
     */
    public static final String RESPONSE_BUNDLE_GET_FEE_TAG = "li_responseGetFeeObject";
    @InjectView(R.id.ib_next_attachment_cgl)
    Button btnNext;
    Context context;

    Attachment attachmentBean;
    AttachmentAdapter attachmentAdapter;
    @InjectView(R.id.btn_cgl_passport_copy)
    ImageButton btn_cgl_passport_copy;

    @InjectView(R.id.btn_cgl_letter_granted_plot_id)
    ImageButton btn_cgl_letter_granted_plot_id;

    @InjectView(R.id.rv_cgl_letter_granted_plot_id)
    RecyclerView rv_cgl_letter_granted_plot_id;

    @InjectView(R.id.rv_cgl_passport_copy)
    RecyclerView rv_cgl_passport_copy;

    @InjectView(R.id.rv_cgl_emirates_id)
    RecyclerView rv_cgl_emirates_id;

    @InjectView(R.id.btn_cgl_emirates_id)
    ImageButton btn_cgl_emirates_id;

    @InjectView(R.id.rv_cgl_al_khaed_copy)
    RecyclerView rv_cgl_al_khaed_copy;

    @InjectView(R.id.btn_cgl_al_khaed_copy)
    ImageButton btn_cgl_al_khaed_copy;


    /**
     * Names the list that the next upload reply goes into: "0" passport, "1" Al Khaed, "2"
     * Emirates ID, "3" letter of granted plot. onClick sets it, and it is reset to "" after a
     * reply is handled, so a reply that arrives with no pending type is added to no list.
     */
    private String currentAttachmentType = "";

    AttachmentAdapter passportAdapter;
    AttachmentAdapter alKhaedAdapter;
    AttachmentAdapter emiratesIdAdapter;
    AttachmentAdapter letterGrantedPlotAdapter;
    /**
     * Each list is the backing data of the adapter with the matching name. successWithData appends
     * to it, and getAttachments reads it when the record is built.
     */
    ArrayList<Attachment> passportList = new ArrayList<>();
    ArrayList<Attachment> emiratesIdList = new ArrayList<>();
    ArrayList<Attachment> alKhaedList = new ArrayList<>();
    ArrayList<Attachment> letterGrantedPlotList = new ArrayList<>();
    /**
     * Fee reply from GRANTED_LAND_CALCULATE_FEE. It stays null until that reply arrives, and
     * prepareRecordModelWithAttachments reads it.
     */
    LandDemarcationGetFeeResponseModel locatingInterlockGetFeeResponseModel;

    private boolean isFree = false;

    /**
     * Record parsed from the REQUEST_BUNDLE_TAG argument. The same object is later filled with the
     * fee and the attachment names before it is sent on.
     */
    RecordCertificateGrantedLand recordCertificateGrantedLand;
    String recordDataStr = "";
    /**
     * Value of getEnabled from the payment-enabled reply, forwarded to the payment fragment under
     * "payment_enabled".
     */
    String paymentEnableString = "";


    /**
     * Plain factory. Arguments must be set separately for onCreate to find a record.
     */
    public static CertificateGrantedLandAttachmentFragment getInstace() {
        return new CertificateGrantedLandAttachmentFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getString gives null when the key is missing, so recordDataStr becomes null and no
            // parse is attempted.
            recordDataStr = getArguments().getString(REQUEST_BUNDLE_TAG) != null ? getArguments().getString(REQUEST_BUNDLE_TAG) : null;
            // isFree changes only when the key is present: "1" in any case sets it, and any other
            // value clears it.
            if (getArguments().getString(REQUEST_BUNDLE_IS_FREE) != null) {
                if (getArguments().getString(REQUEST_BUNDLE_IS_FREE).equalsIgnoreCase("1")) {
                    isFree = true;
                } else {
                    isFree = false;
                }
            }
        }
        if (recordDataStr != null) {
            try {
                Gson gson = new Gson();
                recordCertificateGrantedLand = gson.fromJson(recordDataStr, RecordCertificateGrantedLand.class);
            } catch (Exception ex) {
                Log4a.d(TAG, "unable to parse string to object");
                ToastUtils.showToast(getBaseActivity(), getString(R.string.error_appointnment_cancel));
                ((CertificateGrantedLandActivity) getActivity()).getSupportFragmentManager().popBackStack();

            }
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.fragment_certificate_granted_land_attachment, container, false);
        ca = new CommonActions(getActivity());
        context = getActivity();
        setupFragment();
        // All four attachment lists scroll horizontally. Their layout managers are set here, after
        // setupFragment, on the injected RecyclerViews.
        rv_cgl_al_khaed_copy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rv_cgl_emirates_id.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rv_cgl_passport_copy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rv_cgl_letter_granted_plot_id.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        return mainView;
    }

    @Override
    public void initViews() {
        super.initViews();
        CommonActions.hideKeyboard(getBaseActivity());
        // The null checks let this run whether or not initListenerOrAdapter has already created
        // the adapters.
        if (passportAdapter != null) passportAdapter.notifyDataSetChanged();
        if (alKhaedAdapter != null) alKhaedAdapter.notifyDataSetChanged();
        if (emiratesIdAdapter != null) emiratesIdAdapter.notifyDataSetChanged();
    }

    @Override
    public void initObjects() {
        super.initObjects();
        btnNext.setOnClickListener(this);
    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
        // for passport
        passportAdapter = new AttachmentAdapter(mContext, passportList);
        rv_cgl_passport_copy.setAdapter(passportAdapter);

        // for emirates Id
        emiratesIdAdapter = new AttachmentAdapter(mContext, emiratesIdList);
        rv_cgl_emirates_id.setAdapter(emiratesIdAdapter);

        // for Certificate Granted Land AL KHAED
        alKhaedAdapter = new AttachmentAdapter(mContext, alKhaedList);
        rv_cgl_al_khaed_copy.setAdapter(alKhaedAdapter);

        // for Certificate Granted Land Letter granted plot
        letterGrantedPlotAdapter = new AttachmentAdapter(mContext, letterGrantedPlotList);
        rv_cgl_letter_granted_plot_id.setAdapter(letterGrantedPlotAdapter);


        // All four picker buttons and Next share onClick, which dispatches on the view id.
        btn_cgl_passport_copy.setOnClickListener(this);
        btn_cgl_emirates_id.setOnClickListener(this);
        btn_cgl_al_khaed_copy.setOnClickListener(this);
        btn_cgl_letter_granted_plot_id.setOnClickListener(this);
        btnNext.setOnClickListener(this);

    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
    }

    /**
     * Fills the parsed record with the fee and the four comma-joined name lists, and returns the
     * same instance. The fee is truncated, not rounded: an amount of "150.75" parses to 150.75,
     * casts to 150 and is stored as "150". A missing or non-numeric amount shows a server error
     * toast, but the attachment names are still set.
     */
    private RecordCertificateGrantedLand prepareRecordModelWithAttachments() {
        try {
            recordCertificateGrantedLand.setFeeAmount("" + ((int) (Double.parseDouble(locatingInterlockGetFeeResponseModel.getAmount()))));
        } catch (Exception ex) {
            ToastUtils.showToast(getContext(), getResources().getString(R.string.server_error));
        }
        recordCertificateGrantedLand.setPassportCopyAttachments(getAttachments(passportList));
        recordCertificateGrantedLand.setEmiratesIdCopyAttachments(getAttachments(emiratesIdList));
        recordCertificateGrantedLand.setAlKaedCopyAttachments(getAttachments(alKhaedList));
        recordCertificateGrantedLand.setLetterGrantedPlotAttachments(getAttachments(letterGrantedPlotList));
        return recordCertificateGrantedLand;
    }

    @Override
    public void onClick(View view) {
        // Picker buttons only store the type code before opening the dialog. The code must stay
        // unchanged until the upload reply, because successWithData reads it to pick the list.
        switch (view.getId()) {

            case R.id.btn_cgl_passport_copy:
                currentAttachmentType = "0";
                showAttachmentDialog();
                break;

            case R.id.btn_cgl_emirates_id:
                currentAttachmentType = "2";
                showAttachmentDialog();
                break;

            case R.id.btn_cgl_al_khaed_copy:
                currentAttachmentType = "1";
                showAttachmentDialog();
                break;
            case R.id.btn_cgl_letter_granted_plot_id:
                currentAttachmentType = "3";
                showAttachmentDialog();
                break;
            case R.id.ib_next_attachment_cgl:
                // Next starts the chain only when validation passes: payment-enabled check, then
                // fee calculation, then the payment screen.
                if (checkValidation()) {
                    checkPaymentEnabled();
                }

                break;
        }


    }


    /**
     * Shows a dialog with camera and gallery buttons. Each button dismisses the dialog and passes
     * "camera" or "gallery" to startCameraOrGallery. The buttons are looked up on the dialog's own
     * content after show.
     */
    public void showAttachmentDialog() {

        LayoutInflater inflater = getBaseActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_chooser, null);

        final Dialog addImageDialog = new Dialog(getBaseActivity());
        addImageDialog.setTitle(getResources().getString(R.string.add_suggestions_btn_add_media));
        addImageDialog.setContentView(getBaseActivity().getLayoutInflater().inflate(R.layout.dialog_chooser, null));
        addImageDialog.show();

        ImageButton ibCamera = (ImageButton) addImageDialog.findViewById(R.id.add_suggestion_dialog_ib_camera);
        ImageButton ibGallery = (ImageButton) addImageDialog.findViewById(R.id.add_suggestion_dialog_ib_gallery);

        ibCamera.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                addImageDialog.dismiss();
                startCameraOrGallery("camera");
            }
        });

        ibGallery.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                addImageDialog.dismiss();
                startCameraOrGallery("gallery");
            }
        });

    }

    /**
     * Output URI for camera captures below Android R, read back in onActivityResult for request 2.
     */
    Uri imageUri;
    /**
     * Local path of the picked or captured file. createImageFile sets it for camera captures on
     * Android R and above; onActivityResult sets it in the other cases.
     */
    private String selectedImagePath;

    /**
     * Creates an empty JPEG in the app's external pictures folder and records its path in
     * selectedImagePath. The name starts with "SDTPS_" and the current time in yyyyMMdd_HHmmss
     * form, formatted with an English locale so the digits are ASCII, followed by a random part
     * from createTempFile. An IOException is caught and null is returned instead, so callers must
     * null-check the result.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = "SDTPS_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date()) + "_";
        File storageDir = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image;
        try {
            image = File.createTempFile(timeStamp, ".jpg", storageDir);
            selectedImagePath = image.getAbsolutePath();
            return image;
        } catch (IOException e1) {
            return null;
        }

    }

    /**
     * Launches a capture with request code 2 for "camera", or a picker with request code 1 for
     * "gallery"; onActivityResult relies on these codes. Any other value launches nothing.
     */
    private void startCameraOrGallery(String from) {
        List<Intent> intentList = new ArrayList<Intent>();
        if (from.equalsIgnoreCase("camera")) {
            // On Android R and above, the photo goes to a file from createImageFile, shared
            // through a FileProvider whose authority is the package name plus ".fileprovider". If
            // the file cannot be created, no camera is started.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Create the File where the photo should go
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                } catch (IOException ex) {
                    // Error occurred while creating the File

                }
                // Continue only if the File was successfully created
                if (photoFile != null) {
                    Uri photoURI = FileProvider.getUriForFile(getContext(),
                            getContext().getPackageName() + ".fileprovider", photoFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    startActivityForResult(takePictureIntent, 2);
                }

            } else {
                // Below R, the output URI comes from ImageServices and is kept in imageUri so that
                // the result handler can read its path.
                Intent addIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                imageUri = ImageServices.getOutputImageFileUri(getBaseActivity());
                addIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(addIntent, 2);
            }
        } else if (from.equalsIgnoreCase("gallery")) {
            // Below Android M, any file type may be picked through a chooser. From M on, the
            // picker is limited to openable PDF and image documents.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                Intent intent = new Intent();
                intent.setType("*/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
            } else {
                Intent getContentIntent = null;
                getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
                getContentIntent.addCategory(Intent.CATEGORY_OPENABLE);
                getContentIntent.setType("*/*");
                getContentIntent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/pdf", "image/*"});
                startActivityForResult(getContentIntent, 1);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancel is only logged.
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                case 1:
                    Log.d("onresult ", "onresult succes");
                    // Do something with picked pdf or image according to it's uri
                    String uriTest = data.getData().toString();
                    // Only URIs that contain one of these three prefixes are resolved to a file
                    // path; any other URI shows a toast, and nothing is uploaded. If
                    // FileUtils.getPath yields null, the pick is dropped without a message.
                    if (uriTest.contains("file:///") || uriTest.contains("content://com.android") || uriTest.contains("content://media"))
                    {
                        selectedImagePath = FileUtils.getPath(getBaseActivity(), data.getData());

                        if (selectedImagePath != null)
                        {
                            // The file name is the text after the last slash, so
                            // "/storage/docs/deed.pdf" gives "deed.pdf".
                            String filename = selectedImagePath.substring(selectedImagePath.lastIndexOf("/") + 1, selectedImagePath.length());
                            /*
                             * make sure the file type is supported
                             */
                            if (!CommonActions.isImageFileExtension(getBaseActivity(), FileUtils.getExtension(selectedImagePath))) {

                                // An unsupported extension shows a non-cancelable alert whose
                                // button sets the host activity's result to cancelled, and no
                                // upload is made.
                                CommonActions.showAlertDialogWithNoCancelable(getBaseActivity(), new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent resultIntent = new Intent();
                                        getBaseActivity().setResult(CustomActionBarActivity.RESULT_CANCELED, resultIntent);
                                    }
                                }, R.string.alert_error_title, R.string.fileTypeNotSupported);
                            } else {
                                attachmentBean = new Attachment(filename, selectedImagePath);
                                // uploadImageData hides this loader itself only when sending
                                // throws.
                                CommonActions.showProgressLoader(mContext);
                                uploadImageData(attachmentBean);
                            }


                        }
                    } else
                        ToastUtils.showToast(getBaseActivity(), R.string.only_file_chooser_supported);


                    break;
                case 2:
                    try {
                        // Below R, the path comes from imageUri; from R on, selectedImagePath
                        // already holds the path from createImageFile. A failure while reading
                        // imageUri is only printed, and the earlier path is kept.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                            selectedImagePath = imageUri.getPath().toString();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    if (selectedImagePath != null) {
                        String filename = selectedImagePath.substring(selectedImagePath.lastIndexOf("/") + 1, selectedImagePath.length());
                        // The size is only logged, using integer division: 2,621,440 bytes gives
                        // 2560 KB and 2 MB.
                        long length = new File(selectedImagePath).length() / 1024;// in KB
                        long sizeMB = length / 1024;// in MB
                        Log.e("image size in KB", String.valueOf(length));
                        Log.e("image size in MB", String.valueOf(sizeMB));
                        attachmentBean = new Attachment(filename, selectedImagePath);
                        CommonActions.showProgressLoader(mContext);
                        uploadImageData(attachmentBean);

                    }
                    break;

                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }

        } else if (resultCode == getActivity().RESULT_CANCELED) {

            Log.d("Result Code", "Result Cancelled");

        }

    }

    /**
     * Joins the file names of the list with commas and no trailing comma. Names "a.jpg" and
     * "b.pdf" give "a.jpg,b.pdf", a single name gives itself, and an empty list gives an empty
     * string. The entries come from upload replies, so these are the server's file names.
     */
    private String getAttachments(ArrayList<Attachment> passportList) {
        String passportAttachment = "";
        for (int ctr = 0; ctr < passportList.size(); ctr++) {
            if (ctr != passportList.size() - 1) {
                passportAttachment = passportAttachment + passportList.get(ctr).getFileName() + ",";
            } else {
                passportAttachment = passportAttachment + passportList.get(ctr).getFileName();
            }

        }
        return passportAttachment;
    }

    /**
     * Sends the local file at the attachment's path to the upload endpoint; the reply arrives in
     * successWithData as APPOINTMENT_UPLOAD_IMAGE. If executeRequest throws, the loader is hidden
     * and the cause, or else the exception itself, is logged.
     */
    private BaseNetworkRequest uploadImageData(Attachment attachmentBean) {
        UploadImageiOSRequest request = new UploadImageiOSRequest(attachmentBean.getFilePath());
        try {
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.APPOINTMENT_UPLOAD_IMAGE);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return request;
    }

    /**
     * Builds the fee request for this service, taking the module id from an integer resource, and
     * sends it with a loader shown. The reply is handled as GRANTED_LAND_CALCULATE_FEE.
     */
    private BaseNetworkRequest calculateFeeCertificateGrantedLand() {
        LandDemarcationGetFeeModel landDemarcationGetFeeModel = new LandDemarcationGetFeeModel();
        landDemarcationGetFeeModel.setAppTypeID("1");//fixed
        landDemarcationGetFeeModel.setLandUsageId("0");//always zero
        landDemarcationGetFeeModel.setModuleID("" + getResources().getInteger(R.integer.config_certificate_granted_land));//fixed
        landDemarcationGetFeeModel.setTrxTypeID("106");//fixed
        landDemarcationGetFeeModel.setRequestType("0");

        CalculateServiceFeeRequest request = new CalculateServiceFeeRequest(landDemarcationGetFeeModel);
        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.GRANTED_LAND_CALCULATE_FEE);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return request;
    }

    @Override
    public void successWithData(Object response, NetworkRequestEnum request) {
        try {
            if (mainView != null) {
                super.successWithData(response, request);
                switch (request) {

                    case APPOINTMENT_UPLOAD_IMAGE: {
                        AppointmentUploadResponse appointmentUploadResponse = GsonUtil.getObjectFromJsonObject(response, AppointmentUploadResponse.class);
                        Log4a.e("Image Uploaded", String.valueOf(appointmentUploadResponse));
                        if (appointmentUploadResponse != null) {
                            // The stored attachment uses the server file name and a URL formed by
                            // appending that name to the base relative URL, rather than the local
                            // path held in attachmentBean.
                            String imgUrl = NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + appointmentUploadResponse.getFileName();
                            Attachment attachment = new Attachment(appointmentUploadResponse.getFileName(), imgUrl, imgUrl);
                            if (currentAttachmentType.equals("0")) {
                                passportList.add(attachment);
                                passportAdapter.notifyDataSetChanged();
                            } else if (currentAttachmentType.equals("2")) {
                                emiratesIdList.add(attachment);
                                emiratesIdAdapter.notifyDataSetChanged();
                            } else if (currentAttachmentType.equals("1")) {
                                alKhaedList.add(attachment);
                                alKhaedAdapter.notifyDataSetChanged();
                            } else if (currentAttachmentType.equals("3")) {
                                letterGrantedPlotList.add(attachment);
                                letterGrantedPlotAdapter.notifyDataSetChanged();
                            }
                            currentAttachmentType = "";
                        }
                        break;
                    }

                    case GRANTED_LAND_CALCULATE_FEE: {
                        locatingInterlockGetFeeResponseModel = GsonUtil.getObjectFromJsonObject(response, LandDemarcationGetFeeResponseModel.class);
                        // The payment screen opens only when the reply has an amount. The record
                        // is completed by prepareRecordModelWithAttachments at this point, so it
                        // carries this fee.
                        if (locatingInterlockGetFeeResponseModel != null && locatingInterlockGetFeeResponseModel.getAmount() != null) {
                            CertificateGrantedLandMakePaymentFragment certificateGrantedLandMakePaymentFragment = new CertificateGrantedLandMakePaymentFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString(REQUEST_BUNDLE_TAG, new Gson().toJson(prepareRecordModelWithAttachments()));
                            bundle.putString(RESPONSE_BUNDLE_GET_FEE_TAG, new Gson().toJson(locatingInterlockGetFeeResponseModel));
                            // isFree goes out as "1" or "0", which matches how onCreate reads it.
                            bundle.putString(REQUEST_BUNDLE_IS_FREE, (isFree ? "1" : "0"));
                            bundle.putString("payment_enabled", paymentEnableString);
                            certificateGrantedLandMakePaymentFragment.setArguments(bundle);
                            getBaseActivity().switchScreen(certificateGrantedLandMakePaymentFragment, R.id.container_main_certificate_granted_land);

                        }
                        break;
                    }

                    case ENABLE_PAYMENT_GRANTED_LAND:
                        EnablePaymentPreApprovedResponseModel response_ = GsonUtil.getObjectFromJsonObject(response, EnablePaymentPreApprovedResponseModel.class);
                        // Only status "0" continues the chain. The enabled value is saved before
                        // calculateFeeCertificateGrantedLand runs, so it is in place when the fee
                        // reply builds the bundle. Any other status ends the chain here without a
                        // message.
                        if (response_ != null && response_.getStatus() != null) {
                            if (response_.getStatus().equals("0")) {
                                paymentEnableString = response_.getEnabled();
                                calculateFeeCertificateGrantedLand();
                            }
                        }
                        break;

                }
            }
        } catch (Exception e) {
            Log4a.printException(e);
        }
    }

    /**
     * Checks the passport, Al Khaed and Emirates ID lists in that order, treating a null list as
     * empty. The first empty list shows its validation toast, and false is returned.
     */
    private boolean checkValidation() {
        if ((passportList == null || passportList.size() < 1)) {
            GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.validation_passport_copy));
            return false;
        } else if (alKhaedList == null || alKhaedList.size() < 1) {
            GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.validation_al_kaed_copy));
            return false;
        } else if (emiratesIdList == null || emiratesIdList.size() < 1) {
            GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.validation_emirates_id));
            return false;
        }
        return true;
    }

    /**
     * Starts the Next chain by sending a payment-enabled request built from a new model, with no
     * fields set here, after showing the loader. If sending fails, the loader is hidden and the
     * cause is logged.
     */
    private BaseNetworkRequest checkPaymentEnabled() {
        EnablePaymentPreApprovedRequestModel model = new EnablePaymentPreApprovedRequestModel();
        Log4a.d("checkPaymentEnabled ", model.toString());

        EnablePaymentCertificateGrantedLand request = new EnablePaymentCertificateGrantedLand(model);
        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.ENABLE_PAYMENT_GRANTED_LAND);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return request;
    }
}
