/*
 * Runs a contact form screen that collects sender details, lets the user attach files, and posts
 * everything as one request. A picked or captured file goes from startCameraOrGallery through
 * onActivityResult to uploadImageData. On a successful upload, uploadImageData appends the
 * server's file name to attachmentList. submitForm later joins those names with getAttachments.
 * The shared progressDialog and chairmanTask tie the submission to the screen's lifecycle:
 * cancelling the dialog or stopping the fragment cancels a running request. Submission happens
 * only after validationForm passes and a network connection is found.
 */
package com.dalnovo.Sharka.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnovo.Sharka.Dev.new_suggestions.Attachment;
import com.dalnovo.Sharka.Dev.request_for_info.AttachmentAdapter;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.adapters.CustomSpinnerAdapter;
import com.dalnovo.Sharka.listeners.OnPostExecutorListener;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.models.ChairmanCacheModel;
import com.dalnovo.Sharka.models.ResponseModel;
import com.dalnovo.Sharka.services.BaseTask;
import com.dalnovo.Sharka.ui.ChairmanHotlineActivity;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.Sharka.util.ValidationUtils;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.CommonObjects;
import com.dalnovo.utils.FileUtils;
import com.dalnovo.utils.ImageServices;
import com.dalnovo.utils.ToastUtils;
import com.dorsario.connections.RequestExecutor;
import com.dorsario.connections.TransparentProgressDialog;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.appointments.AppointmentUploadResponse;
import com.selbetor.networklayer.protocols.IResponseProtocol;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.appointments.UploadImageiOSRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChairmanHotlineFragment extends Fragment {

    private ChairmanCacheModel chairmanForm;
    private Spinner subjectCategory, department;
    private CustomSpinnerAdapter subjectCategoryAdapter, departmentAdapter;
    private EditText name, mobile, email, subject, details, transactionNo;
    EditText emiratesId;
    private Button resetBtn, submitBtn;
    AttachmentAdapter attachmentAdapter;
    /**
     * Handle of the running form submission, kept so the dialog's cancel listener and onStop can
     * cancel it; null until submitForm first runs.
     */
    private BaseTask chairmanTask;
    private TransparentProgressDialog progressDialog;
    private Context context;
    private SwitchCompat responseBtn;
    private List<String> subjectCategoryList;
    private List<String> departmentList;
    private RecyclerView rvAttachment;
    private LinearLayout rlMain;
    private ImageButton btnAttachment;
    /**
     * Local path of the file most recently chosen or captured, set in onActivityResult and read
     * straight away to build the upload.
     */
    private String selectedImagePath;
    private Attachment attachmentBean;
    /**
     * Output location handed to the camera intent; onActivityResult reads its path back for
     * request code 2, so it must survive between launching the camera and the result arriving.
     */
    private Uri imageUri;
    /**
     * Holds only attachments the server accepted, each added in uploadImageData's success
     * callback; the adapter shows this same list, so every change must be followed by
     * notifyDataSetChanged.
     */
    ArrayList<Attachment> attachmentList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs before inflation and any getString call on this screen.
        SharkaController.updateLocalization();
        final View rootView = inflater.inflate(R.layout.fragment_chairman, container, false);
        ((ChairmanHotlineActivity) getActivity()).setActivityTitle(
                getString(R.string.dept_direct_line));


        context = getActivity();
        // The cancel listener cancels any running submission and closes the whole activity, not
        // only the dialog.
        progressDialog = TransparentProgressDialog.show(context, null, null, true, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (chairmanTask != null)
                    chairmanTask.cancel(true);
                getActivity().finish();
            }
        });

        name = rootView.findViewById(R.id.chairman_name_txt);
        mobile = rootView.findViewById(R.id.chairman_mobile_txt);
        email = rootView.findViewById(R.id.chairman_email_txt);
        subject = rootView.findViewById(R.id.chairman_subject_txt);
        details = rootView.findViewById(R.id.chairman_details_txt);
        transactionNo = rootView.findViewById(R.id.chairman_transaction_number);
        emiratesId = rootView.findViewById(R.id.et_emirates_id);
        btnAttachment = rootView.findViewById(R.id.ib_chairman_attachment);
        rvAttachment = rootView.findViewById(R.id.rv_chairman_attachment);

        // Attachments are laid out in a single horizontal row.
        rvAttachment.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));


        subjectCategory = rootView.findViewById(R.id.chairman_subject_category);
        subjectCategoryList = Arrays.asList(getResources().getStringArray(R.array.chairman_category));
        subjectCategoryAdapter = new CustomSpinnerAdapter(context, subjectCategoryList);
        subjectCategory.setAdapter(subjectCategoryAdapter);

        department = rootView.findViewById(R.id.chairman_department);
        departmentList = Arrays.asList(getResources().getStringArray(R.array.chairman_department));
        departmentAdapter = new CustomSpinnerAdapter(context, departmentList);
        department.setAdapter(departmentAdapter);

        rlMain = rootView.findViewById(R.id.rl_main);
        // Hides the keyboard on any touch of the main layout; returning false leaves the touch
        // unconsumed, so child views still get it.
        rlMain.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                GlobalUtils.hideSoftKeyboard(getActivity(), rootView);
                return false;
            }
        });
        responseBtn = rootView.findViewById(R.id.response_btn);

        resetBtn = rootView.findViewById(R.id.reset_btn);
        submitBtn = rootView.findViewById(R.id.submit_btn);
        // The adapter is built over the same attachmentList instance that uploads append to and
        // reset clears.
        attachmentAdapter = new AttachmentAdapter(context, attachmentList);
        rvAttachment.setAdapter(attachmentAdapter);

        resetBtn.setOnClickListener(view -> resetForm());

        // Runs the checks in order: field validation first, then connectivity, and only then the
        // network submission.
        submitBtn.setOnClickListener(v -> {
            if (validationForm()) {
                if (GlobalUtils.isConnected(context, false))
                    submitForm();
                else
                    GlobalUtils.showErrorDialog(getActivity(),
                            getActivity().getString(R.string.internetconnectionerror),
                            getActivity().getString(R.string.no_network_access));
            } else {
                // A specific field error may already be set and focused by validationForm; this
                // toast is the general message.
                GlobalUtils.showToast(context, getString(R.string.chairman_form_validation_error));
            }
        });
        btnAttachment.setOnClickListener(view -> showAttachmentDialog());
        return rootView;
    }


    /**
     * Returns every input to its empty state, including the uploaded attachment list and both
     * spinners back to their first entry.
     */
    private void resetForm() {
        name.setText("");
        mobile.setText("");
        email.setText("");
        subject.setText("");
        details.setText("");
        transactionNo.setText("");
        emiratesId.setText("");
        attachmentList.clear();
        attachmentAdapter.notifyDataSetChanged();
        responseBtn.setChecked(false);
        subjectCategory.setSelection(0);
        department.setSelection(0);
    }

    /**
     * Checks fields top to bottom and stops at the first failure, so at most one field gets an
     * error and focus per tap. Returns true only when every check passes.
     */
    private boolean validationForm() {

        // A name failure returns without setting an error on the field, so only the toast in the
        // click handler reports it.
        if (ValidationUtils.isRequired(name.getText()))
            return false;

        // Mobile is optional: an empty value passes and clears any old error, while a non-empty
        // value must match the pattern below.
        if (mobile.getText() != null && mobile.getText().toString().length() > 0) {
            String phone = mobile.getText().toString();
            // Accepts an optional +971, 00971 or 0 prefix, then one listed two-digit or one-digit
            // code, then exactly seven digits. For example, +971501234567 matches (+971, 50,
            // 1234567), and so does 041234567 (0, 4, 1234567).
            String telephoneRegex = "^(?:\\+971|00971|0)?(?:50|51|52|53|54|55|56|57|58|59|2|3|4|6|7|9)\\d{7}$";
            Pattern pattern = Pattern.compile(telephoneRegex);
            Matcher matcher = pattern.matcher(phone);
            if (!matcher.find()) {
                mobile.setError(getString(R.string.reg_mobile_validation));
                mobile.requestFocus();
                return false;
            }
        } else {
            mobile.setError(null);
        }

        // Unlike mobile, email is always checked, so an empty email fails here.
        if (!CommonObjects.isEmailValid(email.getText().toString())) {
            email.setError(getString(R.string.reg_mail_validation));
            email.requestFocus();
            return false;
        } else
            email.setError(null);

        if (TextUtils.isEmpty(subject.getText().toString())) {
            subject.setError(getString(R.string.validation_field_required));
            subject.requestFocus();
            return false;
        } else {
            subject.setError(null);
        }
        // As with name, a details failure sets no field error.
        if (ValidationUtils.isRequired(details.getText().toString()))
            return false;
        // Emiratesid must be non-empty and exactly 15 characters long. Any separators typed count
        // toward the 15.
        if (CommonObjects.testEmpty(emiratesId.getText().toString())) {
            emiratesId.setError(getString(R.string.validation_field_required));
            emiratesId.requestFocus();
            return false;
        } else if (emiratesId.getText().toString().length() != 15) {
            emiratesId.setError(getString(R.string.reg_valid_id_number));
            emiratesId.requestFocus();
            return false;
        } else
            emiratesId.setError(null);


        return true;
    }


    /**
     * Builds the request parameters from the form and posts them under the "ChairmanHotline" name.
     * The result arrives in the listener, which closes the dialog either way.
     */
    private void submitForm() {
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("name", name.getText().toString() + "");
        params.put("details", details.getText().toString() + "");
        // The selected spinner label is sent as shown in the adapter; appending "" turns a null
        // item into the text "null".
        params.put("subject_category", subjectCategory.getAdapter()
                .getItem(subjectCategory.getSelectedItemPosition()) + "");
        params.put("department", department.getAdapter()
                .getItem(department.getSelectedItemPosition()) + "");
        // Transaction number and attachment list are sent only when present, so an empty value
        // omits the key entirely.
        if (!TextUtils.isEmpty(transactionNo.getText().toString()))
            params.put("transactionNo", transactionNo.getText().toString() + "");
        if (attachmentList.size() > 0)
            params.put("attachmentUrl", getAttachments(attachmentList));

        // userId is added only when a user profile is loaded, so a form sent without a logged-in
        // user has no userId key.
        if (UserManager.getInstance().getUserProfileJSON() != null) {
            params.put("userId", UserManager.getInstance().getUserProfileJSON().getUsername());
        }
        params.put("mobile", mobile.getText().toString() + "");
        params.put("email", email.getText().toString() + "");
        params.put("emiratesId", emiratesId.getText().toString() + "");
        // The switch picks the reply channel: checked sends "mobile", unchecked sends "email".
        params.put("response", responseBtn.isChecked() ? "mobile" : "email");
        if (!ValidationUtils.isRequired(subject.getText()))
            params.put("subject", subject.getText() + "");

        chairmanTask = RequestExecutor.performRequest("ChairmanHotline", params, ResponseModel.class,
                new OnPostExecutorListener() {
                    @Override
                    public void onSuccess(Object response, boolean cacheAvailable) {
                        if (progressDialog != null)
                            progressDialog.dismiss();
                        GlobalUtils.showToast(context, getString(R.string.message_successful));
                        getActivity().finish();

                    }

                    @Override
                    public void onError(Object error, boolean cacheAvailable) {
                        if (progressDialog != null)
                            progressDialog.dismiss();
                        GlobalUtils.showToast(context, getString(R.string.toast_form_submission_failed));
                    }
                });
    }

    @Override
    public void onStop() {
        super.onStop();
        if (chairmanTask != null)
            chairmanTask.cancel(true);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Shows a chooser dialog with camera and gallery buttons; each button closes the dialog before
     * launching its source.
     */
    public void showAttachmentDialog() {
        LayoutInflater inflater = getActivity().getLayoutInflater();

        View dialoglayout = inflater.inflate(R.layout.dialog_chooser, null);

        final Dialog addImageDialog = new Dialog(getActivity());

        addImageDialog.setTitle(getResources().getString(R.string.add_suggestions_btn_add_media));

        addImageDialog.setContentView(getActivity().getLayoutInflater().inflate(R.layout.dialog_chooser, null));

        addImageDialog.show();

        ImageButton gallery = addImageDialog.findViewById(R.id.add_suggestion_dialog_ib_gallery);

        ImageButton camera = addImageDialog.findViewById(R.id.add_suggestion_dialog_ib_camera);

        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addImageDialog.dismiss();
                startCameraOrGallery("camera");

            }
        });

        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addImageDialog.dismiss();
                startCameraOrGallery("gallery");
            }
        });

    }

    /**
     * Request code 2 marks a camera capture and 1 marks a file pick; onActivityResult branches on
     * these same numbers.
     */
    private void startCameraOrGallery(String type) {

        List<Intent> intentList = new ArrayList<Intent>();
        if (type.equalsIgnoreCase("camera")) {
            Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // The camera writes the photo to this URI, and the path is read back from it when the
            // result arrives.
            imageUri = ImageServices.getOutputImageFileUri(getActivity());
            takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

            startActivityForResult(takePhotoIntent, 2);

        } else if (type.equalsIgnoreCase("gallery")) {

            // Below Android M any file type goes through a chooser. From M on, the picker asks for
            // openable content limited to PDF and image MIME types.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                Intent intent = new Intent();
                intent.setType("*/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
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
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are processed; a cancel just logs and leaves attachmentList
        // unchanged.
        if (resultCode == getActivity().RESULT_OK) {

            if (requestCode == 1) {
                Log.d("onresult ", "onresult succes");
                String s = data.getData().toString();

                // Only URIs whose text contains one of these three forms are resolved to a file
                // path; any other source gets a toast and nothing is uploaded.
                if (s.contains("file:///") || s.contains("content://com.android") || s.contains("content://media")) {
                    selectedImagePath = FileUtils.getPath(getActivity(), data.getData());
                } else {
                    ToastUtils.showToast(getActivity(), R.string.only_file_chooser_supported);
                    return;
                }

                if (selectedImagePath != null && !TextUtils.isEmpty(selectedImagePath)) {
                    // Takes the text after the last '/', e.g. /storage/pics/photo.jpg gives
                    // photo.jpg; a path with no '/' gives lastIndexOf -1, so the whole path is
                    // used.
                    String fileNameWithExtension = selectedImagePath.substring(selectedImagePath.
                            lastIndexOf('/') + 1, selectedImagePath.length());
                    String extension = FileUtils.getExtension(selectedImagePath);
                    // A picked file whose extension fails the image check is rejected with an
                    // alert, and its button marks the activity result as cancelled.
                    if (!CommonActions.isImageFileExtension(getActivity(), extension)) {
                        CommonActions.showAlertDialogWithNoCancelable(getActivity(), (dialog, which) -> {
                            Intent intent = new Intent();
                            getActivity().setResult(getActivity().RESULT_CANCELED, intent);
                        }, R.string.alert_error_title, R.string.pdf_and_jpg);
                        return;
                    }

                    attachmentBean = new Attachment(fileNameWithExtension, selectedImagePath);
                    // The loader shown here is hidden by uploadImageData in every outcome:
                    // success, error callback or thrown exception.
                    CommonActions.showProgressLoader(context);
                    uploadImageData(attachmentBean);
                }

            } else if (requestCode == 2) {
                try {
                    // For a camera result the file path comes from the URI stored at launch, not
                    // from the returned intent.
                    selectedImagePath = imageUri.getPath().toString();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (selectedImagePath != null) {

                    String fileNameWithExtension = selectedImagePath.substring(selectedImagePath.
                            lastIndexOf('/') + 1, selectedImagePath.length());
                    attachmentBean = new Attachment(fileNameWithExtension, selectedImagePath);
                    CommonActions.showProgressLoader(context);
                    uploadImageData(attachmentBean);
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }

        } else if (resultCode == getActivity().RESULT_CANCELED) {
            Log.d("Result Code", "Result Cancelled");
        }
    }

    /**
     * Uploads one file and, on success, adds the server's copy to attachmentList. The passed
     * attachment supplies only its file path. The request object is returned right after being
     * queued, before any callback has run.
     */
    private BaseNetworkRequest uploadImageData(Attachment attachment) {

        UploadImageiOSRequest request = new UploadImageiOSRequest(attachment.getFilePath());
        try {
            NetworkManager.getInstance().executeRequest(request, new IResponseProtocol() {

                @Override
                public void responseWithError(Exception exception, NetworkRequestEnum requestEnum) {
                    CommonActions.hideProgressLoader();
                    ToastUtils.showToast(context, getString(R.string.server_error));
                }

                @Override
                public void successWithData(Object o, NetworkRequestEnum requestEnum) {
                    CommonActions.hideProgressLoader();
                    // The raw response is mapped to AppointmentUploadResponse; a null result hides
                    // the loader but adds nothing to the list.
                    AppointmentUploadResponse bean = GsonUtil.getObjectFromJsonObject(o, AppointmentUploadResponse.class);
                    Log4a.e("Image Uploaded", String.valueOf(bean));
                    if (bean != null) {
                        // The stored path is the base request's relative URL with the server-side
                        // file name appended, and it fills both path arguments of the new
                        // Attachment.
                        String filePath = NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + bean.getFileName();
                        Attachment uploaded = new Attachment(bean.getFileName(), filePath, filePath);
                        attachmentList.add(uploaded);
                        attachmentAdapter.notifyDataSetChanged();
                    }

                }
            }, NetworkRequestEnum.APPOINTMENT_UPLOAD_IMAGE);
        } catch (Exception e) {
            // A failure thrown while queuing the request hides the loader and only logs the cause,
            // with no message to the user.
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause()));
        }

        return request;
    }

    /**
     * Joins file names with commas and no trailing comma, e.g. a.jpg, b.pdf, c.jpg gives
     * "a.jpg,b.pdf,c.jpg"; an empty list gives "", though submitForm calls this only when the list
     * has items.
     */
    private String getAttachments(ArrayList<Attachment> list) {
        String fileNames = "";

        for (int i = 0; i < list.size(); i++) {

            if (i != list.size() - 1)
                fileNames += list.get(i).getFileName() + ",";
            else
                fileNames += list.get(i).getFileName();
        }
        return fileNames;
    }
}
