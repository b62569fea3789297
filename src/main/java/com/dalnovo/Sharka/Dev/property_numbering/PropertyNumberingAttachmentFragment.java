/*
 * The attachment step of the property-numbering flow. It collects two kinds of files, site plans
 * and building permits, and uploads each one as soon as it is picked. It then passes the request
 * model and fee on to the payment step under the same argument keys it received them with. Picking
 * runs as a chain: an add button sets currentAttachmentType, a chooser dialog starts the camera or
 * a document picker, onActivityResult resolves a local path and starts the upload, and
 * successWithData files the returned server name into the list that type selects. Next is allowed
 * only when both lists hold at least one entry.
 */
package com.dalnovo.Sharka.Dev.property_numbering;

import android.app.Activity;
import android.app.Dialog;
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

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.InjectView;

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
import com.selbetor.networklayer.models.pre_approved_designs.new_designs.record_payment.Attachments;
import com.selbetor.networklayer.models.property_numbering.AddInfoRequestModel;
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

public class PropertyNumberingAttachmentFragment extends BaseFragment implements View.OnClickListener {


    @InjectView(R.id.rv_pn_site_plan)
    RecyclerView rv_pn_site_plan;
    @InjectView(R.id.ib_pn_site_plan)
    ImageButton ib_pn_site_plan;
    @InjectView(R.id.rv_pn_building_permit)
    RecyclerView rv_pn_building_permit;
    @InjectView(R.id.ib_pn_building_permit)
    ImageButton ib_pn_building_permit;
    @InjectView(R.id.ib_next)
    Button ib_next;

    /**
     * Request model received from the previous step. prepareModel writes the attachment list into
     * this same object before it is handed on.
     */
    AddInfoRequestModel model;

    /**
     * Local path of the file being uploaded. createImageFile sets it before a camera capture on R
     * and later, and onActivityResult sets it in the other cases. It is read again when the
     * capture returns.
     */
    private String selectedImagePath;
    /**
     * "0" selects the site-plan list and "1" the building-permit list. It is emptied once an
     * upload response has been filed, so a later response is filed into neither list.
     */
    private String currentAttachmentType = "";
    /**
     * Camera output location used before R. It is read back in onActivityResult for request code
     * 2.
     */
    Uri imageUri;
    Attachment attachmentBean;
    AttachmentAdapter physicalPlanningStatementAdapter;       // id #404
    AttachmentAdapter sitePlanAdapter;                        // id #86
    /**
     * Both lists hold only uploaded entries. The adapters wrap these same list instances, so
     * adding an entry here and notifying the adapter is enough to refresh the rows.
     */
    ArrayList<Attachment> sitePlanList = new ArrayList<>();
    ArrayList<Attachment> physicalPlanningStatementList = new ArrayList<>();
    /**
     * Fee text passed to the payment step unchanged.
     */
    private String calculatedFee = "0";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so any layout params on the layout's root are not applied.
        mainView = inflater.inflate(R.layout.fragment_property_numbering_attachment, null);
        ca = new CommonActions(getActivity());
        setupFragment();
        return mainView;
    }

    @Override
    public void initViews() {
        super.initViews();
        CommonActions.hideKeyboard(getBaseActivity());
        rv_pn_site_plan.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rv_pn_building_permit.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        // In Arabic both horizontal lists run in reverse, so the first attachment sits on the
        // right.
        if (SharkaController.getLang().equals("ar")) {
            ((LinearLayoutManager) rv_pn_site_plan.getLayoutManager()).setReverseLayout(true);
            ((LinearLayoutManager) rv_pn_building_permit.getLayoutManager()).setReverseLayout(true);
        }

        // The adapters are null until initListenerOrAdapter has run. When they already exist, the
        // rows are redrawn from the kept lists.
        if (sitePlanAdapter != null)
            sitePlanAdapter.notifyDataSetChanged();
        if (physicalPlanningStatementAdapter != null)
            physicalPlanningStatementAdapter.notifyDataSetChanged();

    }

    @Override
    public void initObjects() {
        super.initObjects();
        try {
            // Any failure here, such as having no arguments at all or a value of another type,
            // falls back to an empty model and a fee of "0". A missing fee key alone does not
            // throw and leaves calculatedFee null.
            model = (AddInfoRequestModel) getArguments().getSerializable("add_info_request_model");
            calculatedFee = getArguments().getString("fee_amount");
        } catch (Exception e) {
            model = new AddInfoRequestModel();
            calculatedFee = "0";

        }
    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();

    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();

        // The adapters may be rebuilt, but always over the same list instances, so attachments
        // gathered earlier are kept.
        sitePlanAdapter = new AttachmentAdapter(mContext, sitePlanList);
        rv_pn_site_plan.setAdapter(sitePlanAdapter);

        physicalPlanningStatementAdapter = new AttachmentAdapter(mContext, physicalPlanningStatementList);
        rv_pn_building_permit.setAdapter(physicalPlanningStatementAdapter);

        ib_pn_site_plan.setOnClickListener(this);
        ib_pn_building_permit.setOnClickListener(this);
        ib_next.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_next:
                if (checkValidation()) {
                    gotoNextFragment();
                }
                break;
            case R.id.ib_pn_building_permit:
                // The type is recorded before the dialog opens. The picker result and the upload
                // response arrive later and read it to choose which list gets the file.
                currentAttachmentType = "1";
                showAttachmentDialog();
                break;
            case R.id.ib_pn_site_plan:
                currentAttachmentType = "0";
                showAttachmentDialog();
                break;
        }
    }

    private void gotoNextFragment() {

        Bundle bundle = new Bundle();
        // prepareModel puts the attachments into the model before it is serialized into the
        // bundle. The next step reads the same two keys that initObjects reads here.
        bundle.putSerializable("add_info_request_model", prepareModel());
        bundle.putString("fee_amount", calculatedFee);

        PropertyNumberingMakePaymentFragment fragment = new PropertyNumberingMakePaymentFragment();
        fragment.setArguments(bundle);
        getBaseActivity().switchScreen(fragment, R.id.container_main_property_numbering);
    }


    private AddInfoRequestModel prepareModel() {
        model.setAttachments(getAttachments());
        return model;
    }

    /**
     * Site-plan entries come first with type 86, then building-permit entries with type 404.
     * Content keeps the full stored name and fileName keeps its last path segment, e.g.
     * "a/b/plan.pdf" becomes "plan.pdf". The type is taken from the text after the last dot, in
     * lower case: "x.png" gives "image/png", "x.JPG" gives "image/jpg", "x.jpeg" gives "image/jpeg",
     * and anything else is labelled "application/pdf".
     */
    private ArrayList<Attachments> getAttachments() {
        ArrayList<Attachments> attachmentsArrayList = new ArrayList<Attachments>();

        for (int i = 0; i < sitePlanList.size(); i++) {
            Attachment siteAttachment = sitePlanList.get(i);
            Attachments sitePlanAttachment = new Attachments();
            sitePlanAttachment.setActive("1");
            sitePlanAttachment.setAttachmentTypeId("86");
            // Content keeps the full name as stored in the list entry. Only fileName is cut down
            // to the last path segment.
            sitePlanAttachment.setContent(siteAttachment.getFileName());
            String[] fileNameArray = siteAttachment.getFileName().split("/");
            sitePlanAttachment.setFileName(fileNameArray[fileNameArray.length - 1]);
            // With no dot, lastIndexOf gives -1 and the substring starts at 0. For example, "scan"
            // gives the extension "scan", which is then labelled "application/pdf".
            String ext = siteAttachment.getFileName().substring(siteAttachment.getFileName().lastIndexOf('.') + 1).toLowerCase(Locale.ENGLISH);
            if (ext.equals("png") || ext.equals("jpg") || ext.equals("jpeg"))
                sitePlanAttachment.setMimeType("image/" + ext);
            else
                sitePlanAttachment.setMimeType("application/pdf");
            sitePlanAttachment.setSerial("");
            sitePlanAttachment.setTrxNo("");
            sitePlanAttachment.setExpiryDate("");
            attachmentsArrayList.add(sitePlanAttachment);
        }

        // Applies the same mapping as the site-plan loop. The two loops differ only in the list
        // they read and the type id 404.
        for (int i = 0; i < physicalPlanningStatementList.size(); i++) {
            Attachment statementAttachment = physicalPlanningStatementList.get(i);
            Attachments physicalPlanAttachment = new Attachments();
            physicalPlanAttachment.setActive("1");
            physicalPlanAttachment.setAttachmentTypeId("404");
            physicalPlanAttachment.setContent(statementAttachment.getFileName());

            String[] fileNameArray = statementAttachment.getFileName().split("/");
            physicalPlanAttachment.setFileName(fileNameArray[fileNameArray.length - 1]);
            String ext = statementAttachment.getFileName().substring(statementAttachment.getFileName().lastIndexOf('.') + 1).toLowerCase(Locale.ENGLISH);

            if (ext.equals("png") || ext.equals("jpg") || ext.equals("jpeg"))
                physicalPlanAttachment.setMimeType("image/" + ext);
            else
                physicalPlanAttachment.setMimeType("application/pdf");
            physicalPlanAttachment.setSerial("");
            physicalPlanAttachment.setTrxNo("");
            physicalPlanAttachment.setExpiryDate("");
            attachmentsArrayList.add(physicalPlanAttachment);
        }
        return attachmentsArrayList;
    }

    private boolean checkValidation() {
        // Only one message shows at a time. When both lists are empty, the site-plan message is
        // the one shown.
        if (sitePlanList == null || sitePlanList.size() < 1) {
            GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.pad_please_attach_site_plan));
            return false;
        } else if (physicalPlanningStatementList == null || physicalPlanningStatementList.size() < 1) {
            GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.building_permit_validation));
            return false;
        }

        return true;
    }

    @Override
    public void responseWithError(Exception error, NetworkRequestEnum requestEnum) {
        try {

            // A response that arrives after the view is gone is dropped before any UI work is
            // done.
            if (mainView == null) {
                return;

            }

            CommonActions.hideProgressLoader();
            super.responseWithError(error, requestEnum);
            // All three listed requests show the same generic server-error toast. Any other
            // request gets only the base class handling.
            switch (requestEnum) {

                case APPOINTMENT_UPLOAD_IMAGE:
                    ToastUtils.showToast(getActivity(), R.string.server_error);
                    break;
                case ENABLE_PAYMENT_PRE_APPROVED:
                    ToastUtils.showToast(getActivity(), R.string.server_error);
                    break;
                case GET_CALCULATE_FEE_PRE_APPROVED_NEW:
                    ToastUtils.showToast(getActivity(), R.string.server_error);
                    break;
            }
        } catch (Exception e) {
            Log4a.printException(e);
        }

    }

    @Override
    public void successWithData(Object response, NetworkRequestEnum requestEnum) {
        try {

            if (mainView == null) {
                return;
            }

            super.successWithData(response, requestEnum);
            switch (requestEnum) {

                case APPOINTMENT_UPLOAD_IMAGE: {
                    AppointmentUploadResponse uploadResponse = GsonUtil.getObjectFromJsonObject(response, AppointmentUploadResponse.class);
                    if (uploadResponse != null) {
                        Log4a.e("Image Uploaded", uploadResponse.toString());
                        // The display URL is the base request's relative URL with the returned
                        // file name appended. The same URL is passed as both URL arguments of
                        // Attachment.
                        String url = NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + uploadResponse.getFileName();
                        Attachment attachment = new Attachment(uploadResponse.getFileName(), url, url);
                        // The file is filed by the type saved when the add button was pressed.
                        // With an empty or unknown type, the uploaded file is added to neither
                        // list.
                        if (currentAttachmentType.equals("0")) {
                            sitePlanList.add(attachment);
                            sitePlanAdapter.notifyDataSetChanged();
                        } else if (currentAttachmentType.equals("1")) {
                            physicalPlanningStatementList.add(attachment);
                            physicalPlanningStatementAdapter.notifyDataSetChanged();
                        }
                        currentAttachmentType = "";
                    }
                    break;
                }


            }


        } catch (Exception e) {
            Log4a.printException(e);
        }
    }

    public void showAttachmentDialog() {

        final Dialog addImageDialog = new Dialog(getBaseActivity());
        addImageDialog.setTitle(getResources().getString(R.string.add_suggestions_btn_add_media));
        // setContentView runs before the two buttons are looked up, so findViewById on the dialog
        // can find them.
        addImageDialog.setContentView(getBaseActivity().getLayoutInflater().inflate(R.layout.dialog_chooser, null));
        addImageDialog.show();
        final ImageButton add_suggestion_dialog_ib_camera = (ImageButton) addImageDialog.findViewById(R.id.add_suggestion_dialog_ib_camera);
        final ImageButton add_suggestion_dialog_ib_gallery = (ImageButton) addImageDialog.findViewById(R.id.add_suggestion_dialog_ib_gallery);

        // Each choice closes the dialog before it launches its picker.
        add_suggestion_dialog_ib_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addImageDialog.dismiss();
                startCameraOrGallery("camera");
            }
        });

        add_suggestion_dialog_ib_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addImageDialog.dismiss();
                startCameraOrGallery("gallery");
            }
        });
    }

    private void startCameraOrGallery(String whichType) {

        // Camera results come back with request code 2 and file picks with code 1, and
        // onActivityResult branches on these codes.
        if (whichType.equalsIgnoreCase("camera")) {

            // On R and later the photo is written to an app-specific file, exposed through a
            // FileProvider URI whose authority is the package name plus ".fileprovider". If the
            // file cannot be created, the camera is not started and nothing is shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                //define the file-name to save photo taken by Camera activity
                //create parameters for Intent with filename
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                //create new file to save the image
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                } catch (IOException ex) {
                    // Error occurred while creating the File
                }
                //if the File was successfully created
                if (photoFile != null) {
                    Uri photoURI = FileProvider.getUriForFile(getContext(),
                            getContext().getPackageName() + ".fileprovider", photoFile);

                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    startActivityForResult(intent, 2);
                }
            } else {
                // Before R the output URI comes from ImageServices. It is kept in imageUri so its
                // path can be read when the capture returns.
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                imageUri = ImageServices.getOutputImageFileUri(getBaseActivity());
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);// set the image file name
                startActivityForResult(intent, 2);
            }
        } else if (whichType.equalsIgnoreCase("gallery")) {
            //below api 23
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                //////// To open Gallery ///////////
                Intent intent = new Intent();
                // Before M any file type can be chosen here, with no narrowing to PDFs or images.
                intent.setType("*/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
            } else {
                //////// To open PDF or images ///////////
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");

                String[] mimeTypes = {"application/pdf", "image/*"};
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                startActivityForResult(intent, 1);
            }

        }
    }

    /**
     * Creates an empty .jpg in the app's external pictures directory. Its name is "SDTPS_", then
     * the time as year-month-day_hour-minute-second, then a random part added by createTempFile.
     * If the external directory is unavailable and null is returned, createTempFile falls back to
     * the system temp directory. I/O failures are caught and give null, and the path is remembered
     * only when a file was made.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        String imageFileName = "SDTPS_" + timeStamp + "_";
        File storageDir = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = null;
        try {
            image = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
            // Remember the path for uploading after the capture
            selectedImagePath = image.getAbsolutePath();
        } catch (IOException e) {
            // Error occurred while creating the File
            return null;
        }
        return image;
    }

    @Override
    public void onActivityResult(final int requestCode,
                                 int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only OK results are handled. A cancelled pick leaves selectedImagePath and
        // currentAttachmentType as they were.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == 1) {
                Log.d("onresult ", "onresult succes");
                // Only file URIs and content URIs from com.android or media providers are
                // accepted. The match is plain text found anywhere in the URI string, and a URI
                // from any other provider gets a toast.
                String filePath = data.getData().toString();
                if (filePath.contains("file:///") || filePath.contains("content://com.android") || filePath.contains("content://media")) {
                    // FileUtils.getPath turns the URI into a local path. A null result ends
                    // handling silently, with no upload and no message.
                    selectedImagePath = FileUtils.getPath(getBaseActivity(), data.getData());
                    if (selectedImagePath != null) {
                        // Takes the last path segment. For example, "/sdcard/Download/plan.pdf"
                        // gives "plan.pdf".
                        String fileUrlToSend = selectedImagePath.substring(selectedImagePath.lastIndexOf('/') + 1, selectedImagePath.length());
                        // A file whose extension isImageFileExtension rejects gets a
                        // non-cancelable error dialog. Its button sets RESULT_CANCELED on the host
                        // activity without finishing it.
                        if (!CommonActions.isImageFileExtension(getBaseActivity(), FileUtils.getExtension(selectedImagePath))) {
                            CommonActions.showAlertDialogWithNoCancelable(getBaseActivity(), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    Intent returnIntent = new Intent();
                                    getBaseActivity().setResult(Activity.RESULT_CANCELED, returnIntent);
                                }
                            }, R.string.alert_error_title, R.string.fileTypeNotSupported);
                        } else {
                            attachmentBean = new Attachment(fileUrlToSend, selectedImagePath);
                            // The loader shown here is hidden by responseWithError when the upload
                            // fails, or by uploadImageData when executing the request throws.
                            CommonActions.showProgressLoader(mContext);
                            uploadImageData(attachmentBean);
                        }
                    }

                } else {
                    ToastUtils.showToast(getBaseActivity(), R.string.only_file_chooser_supported);
                }

            } else if (requestCode == 2) {
                try {
                    // Before R the path comes from imageUri. On R and later it was set by
                    // createImageFile before the camera started.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        selectedImagePath = imageUri.getPath().toString();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                if (selectedImagePath != null) {
                    String fileUrlToSend = selectedImagePath.substring(selectedImagePath.lastIndexOf('/') + 1, selectedImagePath.length());
                    attachmentBean = new Attachment(fileUrlToSend, selectedImagePath);
                    File file = new File(selectedImagePath);
                    // Integer division: a 1,500,000-byte photo gives 1464 KB and then 1 MB. The
                    // sizes are only logged and never checked.
                    long fileSizeInKB = file.length() / 1024;
                    long fileSizeInMB = fileSizeInKB / 1024;
                    Log.e("image size in KB", String.valueOf(fileSizeInKB));
                    Log.e("image size in MB", String.valueOf(fileSizeInMB));
                    attachmentBean = new Attachment(fileUrlToSend, selectedImagePath);
                    CommonActions.showProgressLoader(mContext);
                    uploadImageData(attachmentBean);
                }
            } else {
                // Request codes other than 1 and 2 are handed to the superclass again.
                super.onActivityResult(requestCode, resultCode, data);
            }

        } else if (resultCode == Activity.RESULT_CANCELED) {
            Log.d("Result Code", "Result Cancelled");
        }
    }

    /**
     * Sends the file at the attachment's local path with an upload request. The outcome comes back
     * through successWithData or responseWithError under APPOINTMENT_UPLOAD_IMAGE. If executing
     * the request throws at once, the error is only logged and the loader is hidden.
     */
    private BaseNetworkRequest uploadImageData(Attachment att) {
        UploadImageiOSRequest request = new UploadImageiOSRequest(att.getFilePath());
        try {
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.APPOINTMENT_UPLOAD_IMAGE);
        } catch (Exception e) {
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
            CommonActions.hideProgressLoader();
        }
        return request;
    }
}
