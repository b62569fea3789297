/*
 * Lets the user attach files into four horizontal lists and then go on to payment. Each add button
 * stores which list is pending in currentAttachmentType and opens a camera-or-gallery dialog. The
 * chosen file is uploaded, and the upload response appends an Attachment named by the server to
 * the pending list. Next requires at least one site plan file and one Emirates ID file, then
 * chains two network calls, enable-payment and fee calculation, each started from the previous
 * one's success response. The fee response builds a bundle with the record, the fee model and the
 * payment flag, and switches to the payment fragment.
 */
package com.dalnovo.Sharka.Dev.location_interlock;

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
import com.dalnovo.Sharka.Dev.land_demarcation_customer.model.LandDemarcationGetFeeModel;
import com.dalnovo.Sharka.Dev.land_demarcation_customer.model.LandDemarcationGetFeeResponseModel;
import com.dalnovo.Sharka.Dev.location_interlock.model.CalculateServiceFeeRequest;
import com.dalnovo.Sharka.Dev.location_interlock.model.EnablePaymentLocatingInterlock;
import com.dalnovo.Sharka.Dev.location_interlock.model.RecordLocatingInterlock;
import com.dalnovo.Sharka.Dev.new_suggestions.Attachment;
import com.dalnovo.Sharka.Dev.request_for_info.AttachmentAdapter;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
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
import com.selbetor.networklayer.models.pre_approved_designs.new_designs.record_payment.Attachments;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.appointments.UploadImageiOSRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * This one instance is the click listener for all five buttons and the network callback for its
 * three request types. It dispatches on view id and on NetworkRequestEnum.
 */
public class LocatingInterlockAttachmentFragment extends BaseFragment implements View.OnClickListener {

    /**
     * These fields are filled by LocatingInterlockAttachmentFragment$$ViewInjector.inject from the
     * inflated layout, looked up by the ids given here.
     */
    @InjectView(R.id.rv_ld_site_plan)
    RecyclerView rv_ld_site_plan;
    @InjectView(R.id.btn_ld_add_files_site_plan)
    ImageButton ib_ld_site_plan;
    @InjectView(R.id.rv_ld_emirates_id)
    RecyclerView rv_ld_emirates_id;
    @InjectView(R.id.btn_ld_add_files_emirates_id)
    ImageButton btn_ld_add_files_emirates_id;
    @InjectView(R.id.rv_public_sites)
    RecyclerView rv_public_sites;
    @InjectView(R.id.ib_next_attachment_ld)
    Button btnNext;
    /**
     * This button feeds publicSiteList through type code "3"; there is no separate list for it.
     */
    @InjectView(R.id.btn_ld_add_files_other)
    ImageButton btn_ld_add_files_other;
    @InjectView(R.id.rv_enter_exit_scheme)
    RecyclerView rv_enter_exit_scheme;
    @InjectView(R.id.btn_li_add_enter_exit_scheme)
    ImageButton btn_li_add_enter_exit_scheme;

    Context context;
    /**
     * Each adapter wraps one of the list fields below directly, so an upload appears on screen
     * when it is added to its list and the adapter is notified.
     */
    AttachmentAdapter sitePlanAdapter, schemeAdapter;
    AttachmentAdapter emiratesIdAdapter;
    AttachmentAdapter publicSiteAdapter;
    /**
     * Parsed from the REQUEST_BUNDLE_TAG argument in onCreate, then filled with the fee and
     * attachment names before it is passed to the payment fragment.
     */
    RecordLocatingInterlock recordLocatingInterlock;
    /**
     * Set from the fee-calculation response. Its amount becomes the calculated fee in
     * prepareRecordModelWithAttachments.
     */
    LandDemarcationGetFeeResponseModel locatingInterlockGetFeeResponseModel;
    Attachment attachmentBean;
    /**
     * Codes the list awaiting an upload: "0" site plan, "1" Emirates ID, "2" entry/exit scheme,
     * "3" public site. An empty string means none is pending.
     */
    private String currentAttachmentType = "";
    /**
     * The lists are created once with the fragment and never reassigned, so their contents outlive
     * a recreated view; initListenerOrAdapter builds new adapters over these same lists.
     */
    ArrayList<Attachment> sitePlanList = new ArrayList<>();
    ArrayList<Attachment> emiratesIdList = new ArrayList<>();
    ArrayList<Attachment> publicSiteList = new ArrayList<>();
    ArrayList<Attachment> schemeList = new ArrayList<>();
    /**
     * Camera output target below API 30 (VERSION_CODES.R); onActivityResult reads it back for
     * request code 2.
     */
    Uri imageUri;
    String recordDataStr = "";
    /**
     * Local path of the most recently chosen file. createImageFile sets it before the camera
     * starts on API 30 and above; it comes from imageUri after the camera on older versions, or
     * from FileUtils.getPath after a gallery pick.
     */
    private String selectedImagePath;
    /**
     * This key is read in onCreate and written again for the payment fragment, so the record JSON
     * travels between steps under the same name.
     */
    public static final String REQUEST_BUNDLE_TAG = "li_requestObject";
    public static final String RESPONSE_BUNDLE_GET_FEE_TAG = "li_responseGetFeeObject";
    /**
     * Enabled value from the enable-payment response, passed to the payment fragment under
     * "payment_enabled".
     */
    String paymentEnableString = "";


    /**
     * Creates the fragment with no arguments; the caller must call setArguments before onCreate
     * runs for the record JSON to be found.
     */
    public static LocatingInterlockAttachmentFragment getInstace() {
        return new LocatingInterlockAttachmentFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key makes recordDataStr null, which skips parsing. Without any arguments
            // it keeps its initial empty string and still reaches Gson.
            recordDataStr = getArguments().getString(REQUEST_BUNDLE_TAG) != null ? getArguments().getString(REQUEST_BUNDLE_TAG) : null;
        }
        // If parsing fails, an error toast is shown and the back stack is popped, leaving this
        // step. The cast assumes the host is LocationInterlockActivity.
        if (recordDataStr != null) {
            try {
                final Gson gson = new Gson();
                recordLocatingInterlock = gson.fromJson(recordDataStr, RecordLocatingInterlock.class);

            } catch (Exception e) {
                Log4a.d("Land Demarcation visit details", "unable to parse string to object");
                ToastUtils.showToast(getBaseActivity(), getString(R.string.error_appointnment_cancel));
                ((LocationInterlockActivity) getActivity()).getSupportFragmentManager().popBackStack();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mainView, ca and context are assigned before setupFragment runs. successWithData also
        // checks mainView and ignores responses while it is null.
        mainView = inflater.inflate(R.layout.fragment_locating_interlock_attachment, container, false);
        ca = new CommonActions(getActivity());
        context = getActivity();
        setupFragment();
        return mainView;
    }

    @Override
    public void initViews() {
        super.initViews();
        CommonActions.hideKeyboard(getBaseActivity());
        rv_ld_emirates_id.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rv_public_sites.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rv_ld_site_plan.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rv_enter_exit_scheme.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        // For Arabic, every list lays out its items reversed, so the first attachment sits at the
        // right edge.
        if (SharkaController.getLang().equals("ar")) {
            ((LinearLayoutManager) rv_ld_site_plan.getLayoutManager()).setReverseLayout(true);
            ((LinearLayoutManager) rv_enter_exit_scheme.getLayoutManager()).setReverseLayout(true);
            ((LinearLayoutManager) rv_public_sites.getLayoutManager()).setReverseLayout(true);
            ((LinearLayoutManager) rv_ld_emirates_id.getLayoutManager()).setReverseLayout(true);
        }
        // The adapters exist only once initListenerOrAdapter has run. When they exist, this
        // refresh redraws lists that already hold uploads.
        if (sitePlanAdapter != null) {
            sitePlanAdapter.notifyDataSetChanged();
        }
        if (schemeAdapter != null) {
            schemeAdapter.notifyDataSetChanged();
        }
        if (publicSiteAdapter != null) {
            publicSiteAdapter.notifyDataSetChanged();
        }
        if (emiratesIdAdapter != null) {
            emiratesIdAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initObjects() {
        super.initObjects();
        // initListenerOrAdapter sets the same listener on btnNext again, so whichever runs last
        // leaves this fragment as the listener.
        btnNext.setOnClickListener(this);
    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
        // The adapters share the fragment's list objects, so later add calls on a list become
        // visible through notifyDataSetChanged without handing the adapter new data.
        sitePlanAdapter =
                new AttachmentAdapter(mContext, sitePlanList);
        rv_ld_site_plan.setAdapter(sitePlanAdapter);

        emiratesIdAdapter =
                new AttachmentAdapter(mContext, emiratesIdList);
        rv_ld_emirates_id.setAdapter(emiratesIdAdapter);

        publicSiteAdapter =
                new AttachmentAdapter(mContext, publicSiteList);
        rv_public_sites.setAdapter(publicSiteAdapter);

        schemeAdapter =
                new AttachmentAdapter(mContext, schemeList);
        rv_enter_exit_scheme.setAdapter(schemeAdapter);

        ib_ld_site_plan.setOnClickListener(this);
        btn_ld_add_files_emirates_id.setOnClickListener(this);
        btn_ld_add_files_other.setOnClickListener(this);
        btn_li_add_enter_exit_scheme.setOnClickListener(this);
        btnNext.setOnClickListener(this);

    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
    }

    /**
     * Fills the record just before it is serialized for the payment fragment. The fee amount is
     * parsed as a double and truncated to an int, so "150.75" becomes "150". A parse failure only
     * shows a toast, and the four attachment fields are still set as comma-joined names.
     */
    private RecordLocatingInterlock prepareRecordModelWithAttachments() {
        try {

            recordLocatingInterlock.setCalculatedFeeAmount(((int) Double.parseDouble(locatingInterlockGetFeeResponseModel.getAmount())) + "");

        } catch (Exception e) {
            ToastUtils.showToast(getContext(), getResources().getString(R.string.server_error));
        }
        recordLocatingInterlock.setSitePlanAttachments(getAttachments(sitePlanList));
        recordLocatingInterlock.setPublicSiteAttachments(getAttachments(publicSiteList));
        recordLocatingInterlock.setEmiratesIdAttachments(getAttachments(emiratesIdList));
        recordLocatingInterlock.setEntraceExitAttachments(getAttachments(schemeList));
        return recordLocatingInterlock;
    }

    @Override
    public void onClick(View v) {
        // Each add button stores the code of its target list before opening the dialog. The code
        // is read only when the upload response arrives, not when the file is picked.
        switch (v.getId()) {
            case R.id.btn_ld_add_files_emirates_id:
                currentAttachmentType = "1";

                showAttachmentDialog();
                break;
            case R.id.btn_ld_add_files_other:
                currentAttachmentType = "3";

                showAttachmentDialog();
                break;
            case R.id.btn_ld_add_files_site_plan:
                currentAttachmentType = "0";
                showAttachmentDialog();
                break;
            case R.id.btn_li_add_enter_exit_scheme:
                currentAttachmentType = "2";
                showAttachmentDialog();
                break;
            case R.id.ib_next_attachment_ld:
                // Validation must pass before the enable-payment call. Its success response
                // continues the chain in successWithData.
                if (checkValidation()){
                    checkPaymentEnabled();
                }
                break;
        }

    }

    /**
     * The dialog shows its own inflation of dialog_chooser and looks up its buttons in that
     * content. Each button dismisses the dialog before launching the camera or picker.
     */
    public void showAttachmentDialog() {
        LayoutInflater inflater = getBaseActivity().getLayoutInflater();
        final View view = inflater.inflate(R.layout.dialog_chooser, null);

        final Dialog addImageDialog = new Dialog(getBaseActivity());
        addImageDialog.setTitle(getResources().getString(R.string.add_suggestions_btn_add_media));
        addImageDialog.setContentView(getBaseActivity().getLayoutInflater().inflate(R.layout.dialog_chooser, null));
        addImageDialog.show();

        ImageButton cameraButton = (ImageButton) addImageDialog.findViewById(R.id.add_suggestion_dialog_ib_camera);
        ImageButton galleryButton = (ImageButton) addImageDialog.findViewById(R.id.add_suggestion_dialog_ib_gallery);



        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addImageDialog.dismiss();
                startCameraOrGallery("camera");
            }
        });

        galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addImageDialog.dismiss();
                startCameraOrGallery("gallery");

            }
        });

    }
    /**
     * The English-locale pattern keeps the digits ASCII and gives a prefix of the form
     * SDTPS_yyyyMMdd_HHmmss_; createTempFile appends its own unique part and ".jpg". An
     * IOException is swallowed, so the method returns null.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        String imageFileName = "SDTPS_" + timeStamp + "_";
        File storageDir = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = null;
        try {
            image = File.createTempFile(imageFileName, ".jpg", storageDir);
            // This side effect is what onActivityResult uses as the photo path on API 30 and
            // above, because that branch never sets imageUri.
            selectedImagePath = image.getAbsolutePath();
        } catch (IOException e) {
            // Error occurred while creating the File
        }
        return image;
    }

    /**
     * Request code 2 means camera and 1 means gallery, and onActivityResult dispatches on them.
     * The option is compared case-insensitively; any other string does nothing.
     */
    private void startCameraOrGallery(String option) {
        ArrayList<String> permissions = new ArrayList<String>();
        if (option.equalsIgnoreCase("camera")) {
            // From API 30 the camera writes to an app-private file exposed as a FileProvider
            // content URI, whose authority is the package name plus ".fileprovider". If
            // createImageFile returned null, no camera is launched.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                } catch (IOException ex) {
                    // Error occurred while creating the File
                }
                if (photoFile != null) {
                    Uri fprovider = FileProvider.getUriForFile(getContext(),
                            getContext().getPackageName() + ".fileprovider",
                            photoFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fprovider);
                    startActivityForResult(takePictureIntent, 2);
                }
            } else {
                // Below API 30 the output URI comes from ImageServices and is kept in imageUri so
                // the path can be recovered afterwards.
                Intent in = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                imageUri = ImageServices.getOutputImageFileUri(getBaseActivity());
                in.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(in, 2);
            }

        } else if (option.equalsIgnoreCase("gallery")) {
            // Below API 23 any type is offered through a chooser. From 23 on, the picker offers
            // openable files limited by EXTRA_MIME_TYPES to PDFs and images.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                Intent intent = new Intent();
                intent.setType("*/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                this.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
            } else {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/pdf", "image/*"});
                startActivityForResult(intent, 1);
            }

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == getActivity().RESULT_OK) {
            if (requestCode == 1) {
                Log.d("onresult ", "onresult succes");
                // A gallery result is handled only for file URIs and for content URIs whose string
                // contains the platform or media provider prefixes. Any other URI gets a toast and
                // is not uploaded.
                String getImagePath = data.getData().toString();
                if (getImagePath.contains("file:///") || getImagePath.contains("content://com.android") || getImagePath.contains("content://media")) {
                    selectedImagePath = FileUtils.getPath(getBaseActivity(), data.getData());
                    if (selectedImagePath != null) {
                        // The display name is the text after the last '/'; for example,
                        // "/storage/docs/plan.pdf" gives "plan.pdf". If FileUtils.getPath returned
                        // null, nothing happens.
                        String imageName = selectedImagePath.substring(selectedImagePath.lastIndexOf('/') + 1, selectedImagePath.length());
                        // A file whose extension CommonActions.isImageFileExtension rejects gets a
                        // non-cancelable alert. Its button sets a cancelled result on the host
                        // activity, and nothing is uploaded.
                        if (!CommonActions.isImageFileExtension(getBaseActivity(), FileUtils.getExtension(selectedImagePath))) {
                            CommonActions.showAlertDialogWithNoCancelable(getBaseActivity(), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent();
                                    getBaseActivity().setResult(Activity.RESULT_CANCELED, intent);

                                }
                            }, R.string.alert_error_title, R.string.fileTypeNotSupported);
                        } else {
                            attachmentBean = new Attachment(imageName, selectedImagePath);
                            // The loader is shown before the upload starts; uploadImageData hides
                            // it only if sending throws.
                            CommonActions.showProgressLoader(mContext);
                            uploadImageData(attachmentBean);
                        }
                    }
                } else
                    ToastUtils.showToast(getBaseActivity(), R.string.only_file_chooser_supported);

            } else if (requestCode == 2) {
                try {
                    // Below API 30 the path comes from imageUri. On newer versions createImageFile
                    // set selectedImagePath before the camera opened. A failure here is logged,
                    // and the previous value is kept.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        selectedImagePath = imageUri.getPath().toString();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (selectedImagePath != null) {
                    String imageName = selectedImagePath.substring(selectedImagePath.lastIndexOf('/') + 1, selectedImagePath.length());
                    attachmentBean = new Attachment(imageName, selectedImagePath);
                    CommonActions.showProgressLoader(mContext);

                    uploadImageData(attachmentBean);
                }
            } else
                super.onActivityResult(requestCode, resultCode, data);
        } else if (resultCode == getActivity().RESULT_CANCELED) {
            Log.d("Result Code", "Result Cancelled");
        }


    }

    /**
     * Joins getFileName of each item with commas and no trailing separator; ["a.jpg", "b.pdf"]
     * gives "a.jpg,b.pdf", and an empty list gives "".
     */
    private String getAttachments(ArrayList<Attachment> attachments) {

        String attach = "";
        for (int i = 0; i < attachments.size(); i++) {
            if (i != attachments.size() - 1)
                attach += attachments.get(i).getFileName() + ",";
            else
                attach += attachments.get(i).getFileName();

        }
        return attach;
    }

    /**
     * Builds one Attachments entry per file across all four lists, in the order site plan,
     * Emirates ID, public site, scheme. Each list carries its own fixed type id, and every entry
     * is marked active "1" with empty serial, transaction number and expiry.
     */
    private ArrayList<Attachments> getAttachments() {

        ArrayList<Attachments> attachmentsList = new ArrayList<>();
        for (int i = 0; i < sitePlanList.size(); i++) {
            Attachment attachment = sitePlanList.get(i);
            Attachments attach = new Attachments();
            attach.setActive("1");
            attach.setAttachmentTypeId("86");
            attach.setContent(attachment.getFileName());
            // The content field keeps the whole stored name, while fileName keeps only the text
            // after the last '/'. For example, "files/plan.JPG" gives "plan.JPG" and the MIME type
            // image/jpg.
            String[] parts = attachment.getFileName().split("/");
            attach.setFileName(parts[parts.length - 1]);
            // The suffix is the text after the last '.', in lower case. Only "png", "jpg" and
            // "jpeg" give an image type; every other suffix is sent as application/pdf.
            String extension = attachment.getFileName().substring(attachment.getFileName().lastIndexOf('.') + 1).toLowerCase(Locale.ENGLISH);
            if (extension.equals("png") || extension.equals("jpg") || extension.equals("jpeg"))
                attach.setMimeType("image/" + extension);
            else
                attach.setMimeType("application/pdf");

            attach.setSerial("");
            attach.setTrxNo("");
            attach.setExpiryDate("");
            attachmentsList.add(attach);

        }
        // Same mapping as the loop above, tagged with the Emirates ID list's type id.
        for (int i = 0; i < emiratesIdList.size(); i++) {
            Attachment attachment = emiratesIdList.get(i);
            Attachments attach = new Attachments();
            attach.setActive("1");
            attach.setAttachmentTypeId("198");
            attach.setContent(attachment.getFileName());
            String[] parts = attachment.getFileName().split("/");
            attach.setFileName(parts[parts.length - 1]);
            String extension = attachment.getFileName().substring(attachment.getFileName().lastIndexOf('.') + 1).toLowerCase(Locale.ENGLISH);
            if (extension.equals("png") || extension.equals("jpg") || extension.equals("jpeg"))
                attach.setMimeType("image/" + extension);
            else
                attach.setMimeType("application/pdf");

            attach.setSerial("");
            attach.setTrxNo("");
            attach.setExpiryDate("");
            attachmentsList.add(attach);
        }
        // Same mapping, tagged with the public-site list's type id; this list is filled by the
        // "other" add button.
        for (int i = 0; i < publicSiteList.size(); i++) {
            Attachment attachment = publicSiteList.get(i);
            Attachments attach = new Attachments();
            attach.setActive("1");
            attach.setAttachmentTypeId("235");
            attach.setContent(attachment.getFileName());
            String[] parts = attachment.getFileName().split("/");
            attach.setFileName(parts[parts.length - 1]);
            String extension = attachment.getFileName().substring(attachment.getFileName().lastIndexOf('.') + 1).toLowerCase(Locale.ENGLISH);
            if (extension.equals("png") || extension.equals("jpg") || extension.equals("jpeg"))
                attach.setMimeType("image/" + extension);
            else
                attach.setMimeType("application/pdf");

            attach.setSerial("");
            attach.setTrxNo("");
            attach.setExpiryDate("");
            attachmentsList.add(attach);
        }
        // Same mapping, tagged with the entry/exit scheme list's type id.
        for (int i = 0; i < schemeList.size(); i++) {
            Attachment attachment = schemeList.get(i);
            Attachments attach = new Attachments();
            attach.setActive("1");
            attach.setAttachmentTypeId("9");
            attach.setContent(attachment.getFileName());
            String[] parts = attachment.getFileName().split("/");
            attach.setFileName(parts[parts.length - 1]);
            String extension = attachment.getFileName().substring(attachment.getFileName().lastIndexOf('.') + 1).toLowerCase(Locale.ENGLISH);
            if (extension.equals("png") || extension.equals("jpg") || extension.equals("jpeg"))
                attach.setMimeType("image/" + extension);
            else
                attach.setMimeType("application/pdf");

            attach.setSerial("");
            attach.setTrxNo("");
            attach.setExpiryDate("");
            attachmentsList.add(attach);
        }

        return attachmentsList;
    }

    private BaseNetworkRequest uploadImageData(Attachment attachment) {

        // Sends the local file at the attachment's path. The result arrives only in
        // successWithData, where currentAttachmentType decides which list receives it.
        UploadImageiOSRequest request = new UploadImageiOSRequest(attachment.getFilePath());

        try {
        NetworkManager.getInstance().executeRequest(request,this, NetworkRequestEnum.APPOINTMENT_UPLOAD_IMAGE);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return request;
    }

    private BaseNetworkRequest calculateFeeLocatingInterlock() {
        LandDemarcationGetFeeModel payAmntModel = new LandDemarcationGetFeeModel();
        // The application type "1", transaction type "401" and module id from the
        // config_locating_interlock resource are fixed. Only the land usage id comes from the
        // parsed record.
        payAmntModel.setAppTypeID("1");
        payAmntModel.setLandUsageId(recordLocatingInterlock.getLandUsageId());
        payAmntModel.setModuleID(getResources().getInteger(R.integer.config_locating_interlock) + "");
        payAmntModel.setTrxTypeID("401");

        CalculateServiceFeeRequest requestObject = new CalculateServiceFeeRequest(payAmntModel);

        try {
            // The loader is shown before sending. It is hidden here only when executeRequest
            // throws.
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(requestObject, this, NetworkRequestEnum.LOCATING_INTERLOCK_CALCULATE_FEE);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }

        return requestObject;
    }

    @Override
    public void successWithData(Object object, NetworkRequestEnum requestEnum) {
        try {
            // Responses that arrive while mainView is null are dropped. Any exception in handling
            // is caught below and only logged.
            if (mainView != null) {
                super.successWithData(object, requestEnum);
                switch (requestEnum) {

                    case APPOINTMENT_UPLOAD_IMAGE: {
                        String uploadedString = "";
                        AppointmentUploadResponse uploadResponse = GsonUtil.getObjectFromJsonObject(object, AppointmentUploadResponse.class);
                        Log4a.e("Image Uploaded", String.valueOf(uploadResponse));
                        if (uploadResponse != null) {
                            // The stored path is the base request's relative URL followed by the
                            // server's file name. It is passed as both path arguments of the new
                            // Attachment.
                            uploadedString = NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + uploadResponse.getFileName();
                            Attachment attachment = new Attachment(uploadResponse.getFileName(), uploadedString, uploadedString);
                            // The list is chosen from the code stored by onClick. An empty or
                            // unknown code adds the file to no list.
                            if (currentAttachmentType.equals("0")) {
                                sitePlanList.add(attachment);
                                sitePlanAdapter.notifyDataSetChanged();
                            } else if (currentAttachmentType.equals("1")) {
                                emiratesIdList.add(attachment);
                                emiratesIdAdapter.notifyDataSetChanged();
                            } else if (currentAttachmentType.equals("3")) {
                                publicSiteList.add(attachment);
                                publicSiteAdapter.notifyDataSetChanged();
                            } else if (currentAttachmentType.equals("2")) {
                                schemeList.add(attachment);
                                schemeAdapter.notifyDataSetChanged();
                            }
                            // Clearing the code means a further upload response that arrives
                            // before another button press is not added anywhere.
                            currentAttachmentType = "";
                        }
                        break;
                    }
                    case ENABLE_PAYMENT_LOCATING_INTERLOCK: {
                        EnablePaymentPreApprovedResponseModel uploadResponse = GsonUtil.getObjectFromJsonObject(object, EnablePaymentPreApprovedResponseModel.class);
                        // Only status "0" stores the enabled flag and starts fee calculation; any
                        // other status ends the chain here.
                        if (uploadResponse.getStatus().equals("0")){
                            paymentEnableString = uploadResponse.getEnabled();
                            calculateFeeLocatingInterlock();
                        }
                        break;
                    }
                    case LOCATING_INTERLOCK_CALCULATE_FEE: {
                        locatingInterlockGetFeeResponseModel =
                                GsonUtil.getObjectFromJsonObject(object, LandDemarcationGetFeeResponseModel.class);
                        // The app navigates only when the fee response has an amount, which
                        // prepareRecordModelWithAttachments then parses into the record.
                        if (locatingInterlockGetFeeResponseModel != null && locatingInterlockGetFeeResponseModel.getAmount() != null) {
                            LocatingInterlockMakePaymentFragment locatingInterlockMakePaymentFragment = new LocatingInterlockMakePaymentFragment();
                            Bundle bundle = new Bundle();
                            // The record is serialized after prepareRecordModelWithAttachments has
                            // filled in its fee and attachment names, so the payment fragment
                            // receives the finished record.
                            bundle.putString(REQUEST_BUNDLE_TAG, new Gson().toJson(prepareRecordModelWithAttachments()));
                            bundle.putString(RESPONSE_BUNDLE_GET_FEE_TAG, new Gson().toJson(locatingInterlockGetFeeResponseModel));
                            bundle.putString("payment_enabled", paymentEnableString);

                            locatingInterlockMakePaymentFragment.setArguments(bundle);
                            getBaseActivity().switchScreen(locatingInterlockMakePaymentFragment, R.id.container_main_location_interlock);
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            Log4a.printException(e);
        }
    }

    /**
     * The site plan list is checked first. If both lists are empty, only the site-plan toast
     * appears. The public-site and scheme lists are optional.
     */
    private boolean checkValidation() {

        if (sitePlanList != null && sitePlanList.size() >= 1) {
            if (emiratesIdList != null && emiratesIdList.size() >= 1){
                return true;
            }
            GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.registration_attach_personal_id_copy));
            return false;
        }

        GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.pad_please_attach_site_plan));
        return false;
    }

    private BaseNetworkRequest checkPaymentEnabled() {
        // The request model is sent as constructed, with no fields set here. Its response is
        // handled under ENABLE_PAYMENT_LOCATING_INTERLOCK in successWithData.
        EnablePaymentPreApprovedRequestModel payAmntModel = new EnablePaymentPreApprovedRequestModel();
        Log4a.d("checkPaymentEnabled ",payAmntModel.toString());
        EnablePaymentLocatingInterlock requestObject = new EnablePaymentLocatingInterlock(payAmntModel);

        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(requestObject, this, NetworkRequestEnum.ENABLE_PAYMENT_LOCATING_INTERLOCK);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }

        return requestObject;
    }
}
