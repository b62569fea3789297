/*
 * Collects three groups of uploaded attachments (site plan, Emirates ID, other) together with a
 * map transaction number and an Emirates ID text on one screen. It validates them, writes them
 * into a serializable request model received in the arguments, and passes that model on to the
 * payment information screen. An add button records which group is active in currentAttachmentType
 * and opens a camera/gallery chooser. onActivityResult resolves the picked or captured file and
 * uploadImageData sends it. successWithData then appends the server's file name to the list for
 * the recorded group. selectedImagePath, imageUri and currentAttachmentType carry state between
 * these steps, so one pick must finish before the next begins.
 */
package com.dalnovo.Sharka.Dev.physical_planning_statement;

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
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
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
import com.selbetor.networklayer.models.physical_planning_statement.RecordPaymentPhysicalPlanningRequestModel;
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

public class PhysicalPlanningAttachmentsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set from getActivity in onCreateView; the rest of the class uses mContext instead.
     */
    Context context ;

    /**
     * These lists back the three adapters by reference. They gain items only in successWithData
     * and are joined into comma-separated strings when Next is pressed.
     */
    ArrayList<Attachment>sitePlanAttachmentList = new ArrayList<>();
    ArrayList<Attachment>emiratesIdAttachmentList = new ArrayList<>();
    ArrayList<Attachment>otherAttachmentList = new ArrayList<>();

    @InjectView(R.id.et_physical_planning_map_transaction_no)
    EditText etMapTransactionNo;
    @InjectView(R.id.btn_physical_planning_add_files_site_plan)
    ImageButton btnAddFilesSitePlan;
    @InjectView(R.id.rv_physical_planning_site_plan)
    RecyclerView rvSitePlanAttachment;
    @InjectView(R.id.btn_physical_planning_add_files_emirates_id)
    ImageButton btnAddFilesEmiratesId;
    @InjectView(R.id.rv_physical_planning_emirates_id)
    RecyclerView rvEmiratesIdAttachment;
    @InjectView(R.id.btn_physical_planning_add_files_other)
    ImageButton btnAddFilesOther;
    @InjectView(R.id.rv_physical_planning_other)
    RecyclerView rvOtherAttachment;

    @InjectView(R.id.ib_physical_planning_next)
    Button ib_next;

    @InjectView(R.id.et_physical_planning_emirates_id_text_field)
    EditText edtEmiratesId;

    /**
     * Read from the arguments in initObjects, filled in by onClick, and forwarded under the same
     * key.
     */
    RecordPaymentPhysicalPlanningRequestModel model;

    AttachmentAdapter sitePlanAdapter;
    AttachmentAdapter emiratesIdAdapter;
    AttachmentAdapter otherAdapter;

    /**
     * The path of the file about to be uploaded. The camera branch sets it before launching on
     * Android R and later, onActivityResult sets it after the picture on older versions, and the
     * gallery branch resolves it from the returned URI.
     */
    private String selectedImagePath;

    /**
     * Only the pre-R camera branch assigns this; onActivityResult reads its path for request code
     * 2.
     */
    Uri imageUri;
    Dialog addImageDialog;
    /**
     * Built from the picked file's name and path, and passed to uploadImageData.
     */
    Attachment attachmentBean;

    /**
     * "0" means site plan, "1" Emirates ID and "2" other. successWithData routes any value other
     * than "0" or "1", including the "" it resets to, into the other list.
     */
    private String currentAttachmentType = "";

    /**
     * Inflates into mainView, which the upload callbacks check before touching the views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mainView = inflater.inflate(R.layout.fragment_physical_planning_attachments, container, false);

        context = getActivity();
        ca = new CommonActions(getActivity());

        setupFragment();

        return mainView;
    }


    /**
     * The arguments must be present and hold the model under "physical_planning_model", the same
     * key onClick uses when forwarding it; otherwise this throws.
     */
    @Override
    public void initObjects() {
        super.initObjects();
        model = (RecordPaymentPhysicalPlanningRequestModel) getArguments().getSerializable("physical_planning_model");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * All three lists scroll horizontally.
     */
    @Override
    public void initViews() {
        super.initViews();
        rvSitePlanAttachment.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        rvEmiratesIdAttachment.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        rvOtherAttachment.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));


        // For Arabic the lists are reversed so that items run right to left.
        if (SharkaController.getLang().equals("ar")) {
            ((LinearLayoutManager) rvSitePlanAttachment.getLayoutManager()).setReverseLayout(true);
            ((LinearLayoutManager) rvEmiratesIdAttachment.getLayoutManager()).setReverseLayout(true);
            ((LinearLayoutManager) rvOtherAttachment.getLayoutManager()).setReverseLayout(true);
        }

        // Adapters exist only after initListenerOrAdapter has run. Refreshing them redraws
        // attachments that the fragment instance still holds in its lists.
        if(sitePlanAdapter != null){
            sitePlanAdapter.notifyDataSetChanged();
        }
        if(emiratesIdAdapter != null){
            emiratesIdAdapter.notifyDataSetChanged();
        }
        if(otherAdapter != null){
            otherAdapter.notifyDataSetChanged();
        }

    }

    /**
     * One listener serves all four buttons, and onClick dispatches by view id. Each adapter wraps
     * the same list instance that successWithData appends to, so a notify after an add is enough
     * to show the new item.
     */
    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();

        btnAddFilesSitePlan.setOnClickListener(this);
        btnAddFilesEmiratesId.setOnClickListener(this);
        btnAddFilesOther.setOnClickListener(this);

        ib_next.setOnClickListener(this);

        sitePlanAdapter = new AttachmentAdapter(mContext, sitePlanAttachmentList);
        rvSitePlanAttachment.setAdapter(sitePlanAdapter);

        emiratesIdAdapter = new AttachmentAdapter(mContext, emiratesIdAttachmentList);
        rvEmiratesIdAttachment.setAdapter(emiratesIdAdapter);

        otherAdapter = new AttachmentAdapter(mContext, otherAttachmentList);
        rvOtherAttachment.setAdapter(otherAdapter);
    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each add button only records its group before opening the chooser; the upload that
            // follows uses that value when it completes.
            case R.id.btn_physical_planning_add_files_site_plan:
                currentAttachmentType = "0";
                showAttachmentDialog();
                break;
            case R.id.btn_physical_planning_add_files_emirates_id:
                currentAttachmentType = "1";
                showAttachmentDialog();
                break;
            case R.id.btn_physical_planning_add_files_other:
                currentAttachmentType = "2";
                showAttachmentDialog();
                break;
            case R.id.ib_physical_planning_next:
                // Hides the keyboard so the validation toasts below are not covered.
                InputMethodManager imm = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mainView.getWindowToken(),0);

                // The Emirates ID text must be at least 15 characters. For example, 14 characters
                // shows reg_valid_id_number and stays on this screen.
                if(edtEmiratesId.getText() == null){
                    GlobalUtils.showToast(getBaseActivity(),""+getString(R.string.physical_planning_owner_emirates_id_attachment_mandatory));
                    return;
                }else{
                    if(edtEmiratesId.getText().length() < 15){
                        GlobalUtils.showToast(getBaseActivity(),""+getString(R.string.reg_valid_id_number));
                        return;
                    }
                }

                // Validation above guarantees at least 15 characters here, so the text itself is
                // stored.
                model.setEmirateID((edtEmiratesId.getText() != null && edtEmiratesId.getText().toString().length() > 0) ? edtEmiratesId.getText().toString() : "");

                // Attachment Validation for Site Plan
                // With site plan attachments the map transaction number is optional but must have 16 characters if given;
                // without them it is required
             if(sitePlanAttachmentList != null && sitePlanAttachmentList.size() > 0) {
                 // Example: with one site plan file, an empty number passes and a 12-character
                 // number is rejected.
                 if (etMapTransactionNo.getText() != null && etMapTransactionNo.getText().toString().length() > 0) {
                     if(etMapTransactionNo.getText().toString().length() != 16) {
                         GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.physical_planning_map_transaction_no_invalid));
                         return;
                     }
                 }
             } else {
                 // Without site plan files, a null, empty or non-16-character number all show the
                 // same message, so only exactly 16 characters pass.
                 if (etMapTransactionNo.getText() == null) {
                     GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.physical_planning_map_transaction_no_invalid));
                     return;
                 }else{
                    if(etMapTransactionNo.getText().toString().length() < 1){
                        GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.physical_planning_map_transaction_no_invalid));
                        return;
                    }else{
                        if(etMapTransactionNo.getText().toString().length() != 16){
                            GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.physical_planning_map_transaction_no_invalid));
                            return;
                        }
                    }
                 }
             }


                // Checked after the text fields, so the user fixes the ID text, then the map
                // number, then adds an ID attachment.
                if(emiratesIdAttachmentList == null || emiratesIdAttachmentList.size() < 1){
                    GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.physical_planning_owner_emirates_id_attachment_mandatory));
                    return;
                }else{
                    // An empty map number is stored as "" rather than null.
                    model.setMapTransactionNo((etMapTransactionNo.getText() != null && etMapTransactionNo.getText().toString().length() > 0) ? etMapTransactionNo.getText().toString() : "");

                    // Joins the file names with commas and no trailing comma. For example, two
                    // files "a.pdf" and "b.jpg" give "a.pdf,b.jpg", and an empty list gives "".
                    String commaSeparatedSitePlanAttachemntsNames = "";
                    for(int i = 0; i < sitePlanAttachmentList.size();i++){
                        if(i != sitePlanAttachmentList.size()-1) {
                            commaSeparatedSitePlanAttachemntsNames = commaSeparatedSitePlanAttachemntsNames + sitePlanAttachmentList.get(i).getFileName() + ",";
                        } else {
                            commaSeparatedSitePlanAttachemntsNames = commaSeparatedSitePlanAttachemntsNames + sitePlanAttachmentList.get(i).getFileName();
                        }
                    }
                    model.setSitePlanAttachments(commaSeparatedSitePlanAttachemntsNames);

                    String commaSeparatedEmiratesIDAttachemntsNames = "";
                    for(int i = 0; i < emiratesIdAttachmentList.size();i++){
                        if(i != emiratesIdAttachmentList.size()-1) {
                            commaSeparatedEmiratesIDAttachemntsNames = commaSeparatedEmiratesIDAttachemntsNames + emiratesIdAttachmentList.get(i).getFileName() + ",";
                        } else {
                            commaSeparatedEmiratesIDAttachemntsNames = commaSeparatedEmiratesIDAttachemntsNames + emiratesIdAttachmentList.get(i).getFileName();
                        }
                    }
                    model.setEmiratesIdAttachments(commaSeparatedEmiratesIDAttachemntsNames);

                    // Other attachments are optional, so this may store "".
                    String commaSeparatedOtherAttachemntsNames = "";
                    for(int i = 0; i < otherAttachmentList.size();i++){
                        if(i != otherAttachmentList.size()-1) {
                            commaSeparatedOtherAttachemntsNames = commaSeparatedOtherAttachemntsNames + otherAttachmentList.get(i).getFileName() + ",";
                        } else {
                            commaSeparatedOtherAttachemntsNames = commaSeparatedOtherAttachemntsNames + otherAttachmentList.get(i).getFileName();
                        }
                    }
                    model.setOtherAttachments(commaSeparatedOtherAttachemntsNames);

                    // The model travels under the same key that initObjects reads, so the next
                    // screen can read it the same way.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("physical_planning_model", model);
                    PhysicalPlanningPaymentInformationFragment paymentInformationFragment = new PhysicalPlanningPaymentInformationFragment();
                    paymentInformationFragment.setArguments(bundle);
                    getBaseActivity().switchScreen(paymentInformationFragment, R.id.container_main_physical_planning);
                }
                break;
            default:
                break;
        }

    }

    /**
     * The dialog must be shown before its buttons are looked up through it. Each button dismisses
     * the dialog and then starts the camera or gallery flow with a mode string that
     * startCameraOrGallery compares case-insensitively.
     */
    public void showAttachmentDialog() {
        LayoutInflater inflater = getBaseActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_chooser, null);

        Dialog addImageDialog = new Dialog(getBaseActivity());
        addImageDialog.setTitle(getResources().getString(R.string.add_suggestions_btn_add_media));

        View views = getBaseActivity().getLayoutInflater().inflate(R.layout.dialog_chooser, null);
        addImageDialog.setContentView(views);
        addImageDialog.show();

        final ImageButton camera = (ImageButton) addImageDialog.findViewById(R.id.add_suggestion_dialog_ib_camera);
        final ImageButton gallery = (ImageButton) addImageDialog.findViewById(R.id.add_suggestion_dialog_ib_gallery);
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addImageDialog.dismiss();
                startCameraOrGallery("camera");
            }
        });
        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addImageDialog.dismiss();
                startCameraOrGallery("gallery");
            }
        });
    }


    /**
     * Creates an empty JPEG in the app's external pictures directory and records its path for the
     * camera result. createTempFile adds random characters between the prefix and ".jpg", giving
     * names like "SDTPS_<yyyyMMdd_HHmmss>_<random>.jpg". Locale.ENGLISH keeps the timestamp digits
     * Western in an Arabic locale.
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

            // Remember the path for the camera result
            selectedImagePath = image.getAbsolutePath();
        } catch (IOException e) {
            // On failure this returns null and leaves selectedImagePath untouched, so the camera
            // is not launched.
            return image;
        }
        return image;
    }

    /**
     * The camera uses request code 2 and the gallery request code 1, and onActivityResult branches
     * on these codes.
     */
    private void startCameraOrGallery(final String mode) {
        ArrayList<String> actions = new ArrayList<>();
        if (mode.equalsIgnoreCase("camera")) {
            // On R and later the camera writes to a FileProvider URI for a file whose path is
            // already saved. The authority is the package name plus ".fileprovider" and must match
            // a provider the app declares.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                Intent photoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File file = null;
                try {
                    file = createImageFile();
                } catch (IOException ex) {
                    // Error occurred while creating the File
                }
                // Continue only if the File was successfully created
                if (file != null) {
                    Uri photoURI = FileProvider.getUriForFile(getContext(),
                            getContext().getPackageName() + ".fileprovider",
                            file);
                    photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    startActivityForResult(photoIntent, 2);
                }
            } else {
                // Before R the output URI comes from ImageServices and is kept in imageUri so the
                // result handler can derive the path.
                Intent photoIntent = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                imageUri = ImageServices
                        .getOutputImageFileUri(getBaseActivity());
                photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(photoIntent, 2);

            }
        } else if (mode.equalsIgnoreCase("gallery")) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                Intent photoPickerIntent = new Intent();
                photoPickerIntent.setType("*/*");
                photoPickerIntent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(photoPickerIntent, "Select Picture"), 1);
            } else {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                String[] mimeTypes = new String[] { "application/pdf", "image/*" };
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);

                startActivityForResult(intent, 1);
            }
        }

    }

    /**
     * Only RESULT_OK results are processed; a cancel is just logged.
     */
    @Override
    public void onActivityResult(final int requestCode, int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Activity activity = getActivity();
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                String path = "";
                Log.d("onresult ", "onresult succes");
                Uri uri = data.getData();
                path = uri.toString();
                // Only URIs containing these prefixes are resolved to a file path; any other URI
                // shows only_file_chooser_supported. If the path cannot be resolved, nothing
                // happens.
                if (path.contains("file:///") || path.contains("content://com.android") || path.contains("content://media")) {
                    selectedImagePath = FileUtils.getPath(getBaseActivity(),
                            data.getData());
                    if (selectedImagePath != null) {

                        // Takes the text after the last slash. For example,
                        // "/storage/emulated/0/Download/plan.pdf" gives "plan.pdf".
                        String selectedImageName = selectedImagePath
                                .substring(
                                        // this will select image name without
                                        // full
                                        // path
                                        selectedImagePath.lastIndexOf('/') + 1,
                                        selectedImagePath.length());


                        String fileExtension = FileUtils.getExtension(selectedImagePath);
                        // When the helper rejects the extension, an alert replaces the upload.
                        boolean isimage = CommonActions.isImageFileExtension(getBaseActivity(),fileExtension);

                        // Check for supported extensions
                        if(!isimage) {
                            CommonActions.showAlertDialogWithNoCancelable(getBaseActivity(),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The alert's button only sets a canceled result on
                                            // the host activity, and no upload is made.
                                            Intent intent = new Intent();
                                            getBaseActivity().setResult(Activity.RESULT_CANCELED, intent);
                                        }
                                    }, R.string.alert_error_title, R.string.fileTypeNotSupported);
                        } else {
                            attachmentBean = new Attachment(selectedImageName, selectedImagePath);

                            // The loader shown here is hidden in successWithData, or in
                            // uploadImageData if the request cannot be started.
                            CommonActions.showProgressLoader(mContext);
                            uploadImageData(attachmentBean);
                        }
                    }
                } else {
                    ToastUtils.showToast(getBaseActivity(), R.string.only_file_chooser_supported);
                }

            } else if (requestCode == 2) {
                // Before R the path comes from the camera's output URI; from R on, createImageFile
                // already set it.
                try {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        selectedImagePath = imageUri.getPath().toString();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (selectedImagePath != null) {

                    String selectedImageName = selectedImagePath
                            .substring(
                                    // this will select image name without
                                    // full
                                    // path
                                    selectedImagePath.lastIndexOf('/') + 1,
                                    selectedImagePath.length());


                    attachmentBean = new Attachment(selectedImageName, selectedImagePath);

                    CommonActions.showProgressLoader(mContext);
                    uploadImageData(attachmentBean);

                }
            } else {
                // Request codes other than 1 and 2 are passed to the superclass.
                super.onActivityResult(requestCode, resultCode, data);
            }

        } else if (resultCode == Activity.RESULT_CANCELED) {
            Log.d("Result Code", "Result Cancelled");
        }
    }

    /**
     * Sends the file at the attachment's path, with this fragment as the callback and tagged
     * APPOINTMENT_UPLOAD_IMAGE, so the result arrives in successWithData or responseWithError.
     * Only a synchronous failure is handled here. Callers ignore the returned request.
     */
    private BaseNetworkRequest uploadImageData(Attachment attachment) {
        UploadImageiOSRequest baseNetworkRequest = new UploadImageiOSRequest(attachment.getFilePath());
        try {
          NetworkManager.getInstance().executeRequest(baseNetworkRequest, this, NetworkRequestEnum.APPOINTMENT_UPLOAD_IMAGE);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause()));
        }
        return baseNetworkRequest;
    }

    /**
     * Views and lists are updated only while mainView exists, but the loader is hidden either way.
     */
    @Override
    public void successWithData(Object obj, NetworkRequestEnum networkRequestEnum) {
        try {
            if (mainView != null) {

                super.successWithData(obj, networkRequestEnum);
                switch (networkRequestEnum) {
                    case APPOINTMENT_UPLOAD_IMAGE:
                        AppointmentUploadResponse appointmentUploadResponse = GsonUtil.getObjectFromJsonObject(obj,AppointmentUploadResponse.class);
                        Log4a.e("Image Uploaded", String.valueOf(appointmentUploadResponse));
                        if(appointmentUploadResponse != null) {
                            // The attachment's URL is the base relative URL with the returned file
                            // name appended, and it is used for both URL arguments.
                            String attcahmentURL = NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + appointmentUploadResponse.getFileName();
                            Attachment attachment = new Attachment(appointmentUploadResponse.getFileName(), attcahmentURL, attcahmentURL);

                            // The group recorded when the add button was tapped decides which list
                            // receives the file. Resetting it afterwards means a later upload
                            // without a new tap lands in the other list.
                            if (currentAttachmentType.equals("0")) {
                                sitePlanAttachmentList.add(attachment);
                                sitePlanAdapter.notifyDataSetChanged();
                            } else if(currentAttachmentType.equals("1")) {
                                emiratesIdAttachmentList.add(attachment);
                                emiratesIdAdapter.notifyDataSetChanged();
                            } else {
                                otherAttachmentList.add(attachment);
                                otherAdapter.notifyDataSetChanged();
                            }

                            currentAttachmentType = "";
                        }
                        break;
                }
            }

            CommonActions.hideProgressLoader();

        } catch (Exception e) {
            Log4a.printException(e);
        }
    }

    /**
     * Upload failures show the exception message in an alert, but only while the view exists.
     */
    @Override
    public void responseWithError(Exception ex, NetworkRequestEnum networkRequestEnum) {
        try {
            if(mainView != null){
                super.responseWithError(ex,networkRequestEnum);

                switch (networkRequestEnum) {
                    case APPOINTMENT_UPLOAD_IMAGE:
                        CommonActions.alertDialogShow(mContext,"error",ex.getMessage());
                        break;
                }
            }
        }catch (Exception e){
            Log4a.printException(e);
        }
    }
}
