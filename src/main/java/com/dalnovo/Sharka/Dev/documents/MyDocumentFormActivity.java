/*
 * Shows a form for one user document: the fields are built at run time from a server config for
 * the chosen document type, the user can attach a photo or file, and the result is posted to the
 * server. The launch extras choose one of three modes: a new document (no position), editing an
 * existing one, or a read-only preview of one. Choosing a type, in onCreate or through the type
 * picker, calls callDocumentTypeConfig, which rebuilds llFrom and the attachment list. Uploads
 * report back through successWithData, and validateForm copies the field values into
 * documentRequest before callRecordDocumentsService sends it. documentRequest, attachmentList,
 * position and the two mode flags are the state these steps share.
 */
package com.dalnovo.Sharka.Dev.documents;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;
import com.dalnovo.Sharka.Dev.documents.model.AttachmentTypeListModel;
import com.dalnovo.Sharka.Dev.documents.model.GetDocumentModel;
import com.dalnovo.Sharka.Dev.documents.model.GetDocumentsResponse;
import com.dalnovo.Sharka.Dev.documents.model.GetMyDocumentsAttachmentTypesModel;
import com.dalnovo.Sharka.Dev.documents.model.GetMyDocumentsConfigResponseModel;
import com.dalnovo.Sharka.Dev.documents.model.MyDocumentsConfigModel;
import com.dalnovo.Sharka.Dev.documents.model.RecordDocumentRequest;
import com.dalnovo.Sharka.Dev.new_suggestions.Attachment;
import com.dalnovo.Sharka.Dev.plan.CustomActionBarActivity;
import com.dalnovo.Sharka.Dev.request_for_info.AttachmentAdapter;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.models.UserModel;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.FileUtils;
import com.dalnovo.utils.ImageServices;
import com.dalnovo.utils.ToastUtils;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.appointments.AppointmentUploadResponse;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.appointments.UploadImageiOSRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Relies on the base class for the action bar fields ibActionbarBack and tvActionbarTitle, for
 * setActionbarTitle, and for the successWithData callback that uploads report to.
 */
public class MyDocumentFormActivity extends CustomActionBarActivity {
    /**
     * The annotated view fields stay null until initViews calls ButterKnife.inject, which is why
     * onCreate looks up tvDocumentType by id before that call.
     */
    @InjectView(R.id.tvDocumentType)
    TextView tvDocumentType;
    @InjectView(R.id.llDynamicForm)
    LinearLayout llFrom;
    @InjectView(R.id.btn_add_attachments)
    ImageButton addAttachment;
    @InjectView(R.id.btnSaveDocument)
    Button btnSave;
    @InjectView(R.id.imgPreview)
    ImageView imgPreview;
    @InjectView(R.id.rlImagePreview)
    RelativeLayout rlImagePreview;
    @InjectView(R.id.rv_attachments)
    RecyclerView rvAttachment;

    /**
     * The logged-in profile. Its identity number goes into the config URL and the saved request,
     * and its username goes into the created or modified fields.
     */
    UserModel user = null;
    /**
     * Collects every value sent on save. The type id comes from the launch extras or the type
     * picker, field values come from validateForm or the edit prefill, and the joined attachment
     * file names come from successWithData.
     */
    RecordDocumentRequest documentRequest = null;
    /**
     * The user's existing documents. The edit and preview paths, and the checks for an already
     * owned type, index into it.
     */
    GetDocumentsResponse getDocumentsResponse = null;
    /**
     * The adapter is given this same list instance, so changes made here show once
     * notifyDataSetChanged is called.
     */
    ArrayList<Attachment> attachmentList = new ArrayList<>();
    AttachmentAdapter attachmentAdapter;
    /**
     * The file most recently picked from the gallery or camera, kept before it is uploaded.
     */
    Attachment attachmentBean;
    /**
     * Index into getDocumentsResponse.getUserDocuments() of the document being edited or
     * previewed; -1 means a new document.
     */
    int position = -1;
    /**
     * Read-only mode. It is set in onCreate, or when the picked type already exists for the user,
     * and is read while the controls are built.
     */
    private boolean isPreview = false;
    /**
     * The last config parsed by callDocumentTypeConfig; validateForm walks its items to find the
     * generated controls.
     */
    GetMyDocumentsConfigResponseModel configModel = null;
    /**
     * Edit mode: controls are prefilled from the stored document, and the save sends the modified
     * fields instead of the created ones.
     */
    private boolean isFormEdit = false;
    /**
     * Request code for the gallery or file chooser result; the type picker uses the literal 666
     * instead.
     */
    private static final int REQUEST_FILE_CODE = 1;
    /**
     * Request code for the camera result.
     */
    private static final int CAMERA_REQUEST_CODE = 2;
    /**
     * Output URI handed to the camera below API level 30; onActivityResult reads it back to get
     * the photo's path.
     */
    Uri imageUri = null;
    /**
     * Path of the file to upload. It is set by createImageFile before the camera opens on API 30
     * and up, and in onActivityResult otherwise.
     */
    String selectedImagePath = null;
    /**
     * Last date chosen in the issue date picker; all three at zero means no date has been chosen
     * yet.
     */
    int mYear, mMonth, mDay;
    /**
     * The same remembered state for the expiry date picker.
     */
    int mYear1, mMonth1, mDay1;
    /**
     * The same remembered state for the date of birth picker.
     */
    int mYear2, mMonth2, mDay2;

    /**
     * Has to run after setContentView, since it looks up the toolbar in the inflated layout. It
     * sets the title font from the app assets and the title text to the my_document string, then
     * wires the back button.
     */
    protected void setupCustomActionBar() {
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        ibActionbarBack = (ImageButton) toolbar.findViewById(R.id.actionbar_ib_back);
        tvActionbarTitle = (TextView) toolbar.findViewById(R.id.appointment_actionbar_tv_title);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/DroidKufi-Bold.ttf");
        tvActionbarTitle.setTypeface(typeface);
        setActionbarTitle(getResources().getString(R.string.my_document));
        initActionbarListeners();
    }

    /**
     * Writes straight into tvActionbarTitle, so it only works after setupCustomActionBar has set
     * that field.
     */
    public void setActionBarTitle(String str) {
        tvActionbarTitle.setText(str);
    }


    @Override
    protected void initActionbarListeners() {
        ibActionbarBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The toolbar back button behaves exactly like the system back key.
                onBackPressed();
            }
        });
    }

    private void initViews() {
        // Fills the annotated view fields from the current content view, so it has to follow
        // setContentView.
        ButterKnife.inject(this);
    }

    @Override
    public void initObj() {
        super.initObj();
    }

    /**
     * Reads the launch extras to choose the new, edit or preview mode and starts the config
     * request for a known type. It then wires the action bar, the injected views and the click
     * handlers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_document);

        // The profile is later dereferenced without checks, so it has to be available when the
        // screen opens.
        user = UserManager.getInstance().getUserProfileJSON();
        // A fresh request is made for each screen; it is filled in as the user works and only sent
        // on save.
        documentRequest = new RecordDocumentRequest();

        if (getIntent() != null) {
            if (getIntent().getStringExtra("get_doc_object") != null) {
                // When this extra is absent the field stays null, so edit and preview launches
                // have to include it.
                getDocumentsResponse = new Gson().fromJson(getIntent().getStringExtra("get_doc_object"), GetDocumentsResponse.class);
            }
            // The position arrives as a string, and a missing value or the literal text "null"
            // both mean a new document. For example, "2" opens the third entry of the user's
            // documents; non-numeric text would throw NumberFormatException.
            if (getIntent().getStringExtra("my_document_position") != null && !getIntent().getStringExtra("my_document_position").equalsIgnoreCase("null")) {
                position = Integer.parseInt(getIntent().getStringExtra("my_document_position"));
            } else {
                position = -1;
            }

            // Edit mode needs both "get_doc_object" and a valid position, because the type id and
            // type name are read from that entry right away.
            if (getIntent().getBooleanExtra("my_document_edit", false)) {
                isFormEdit = true;
                documentRequest.setTypeId(getDocumentsResponse.getUserDocuments().get(position).getTypeId());
                // Language code "0" selects the English type name, and any other code selects the
                // Arabic one. The view is found by id here because the injected field is not set
                // until initViews runs further down.
                if(SharkaController.getLangInteger().equalsIgnoreCase("0")) {
                    ((TextView) findViewById(R.id.tvDocumentType)).setText(getDocumentsResponse.getUserDocuments().get(position).getTypeNameEn());
                }
                else {
                    ((TextView) findViewById(R.id.tvDocumentType)).setText(getDocumentsResponse.getUserDocuments().get(position).getTypeNameAr());
                }

                // Starts loading the form for this type. The reply builds controls into llFrom and
                // uses attachmentAdapter, so it relies on initViews and the adapter setup below
                // having run by the time the callback fires.
                callDocumentTypeConfig(getDocumentsResponse.getUserDocuments().get(position).getTypeId());
            } else if (position != -1) {
                // A position without the edit flag means the existing document is only shown, not
                // edited.
                isPreview = true;
                documentRequest.setTypeId(getDocumentsResponse.getUserDocuments().get(position).getTypeId());
                if(SharkaController.getLangInteger().equalsIgnoreCase("0")) {
                    ((TextView) findViewById(R.id.tvDocumentType)).setText(getDocumentsResponse.getUserDocuments().get(position).getTypeNameEn());
                }
                else {
                    ((TextView) findViewById(R.id.tvDocumentType)).setText(getDocumentsResponse.getUserDocuments().get(position).getTypeNameAr());
                }

                callDocumentTypeConfig(getDocumentsResponse.getUserDocuments().get(position).getTypeId());
            }
        }
        // The action bar, view injection and base initialisation run after the mode is chosen, but
        // before any injected field below is touched.
        setupCustomActionBar();
        initViews();
        initObj();
        // Attachments are shown in a single horizontally scrolling row.
        rvAttachment.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Kept hidden until a type's config loads, so no file can be attached before a type is
        // chosen.
        addAttachment.setVisibility(View.GONE);

        tvDocumentType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the type label opens the type picker. Its result comes back to
                // onActivityResult under request code 666, with the choice as JSON in
                // "attachment_type".
                Intent iAttachmentTypeSelectionActivity = new Intent(MyDocumentFormActivity.this,
                        AttachmentTypeSelectionActivity.class);
                // The picker gets an empty type id and module id "49", the same module id that is
                // sent with the config and save requests.
                iAttachmentTypeSelectionActivity.putExtra("type_id", "");
                iAttachmentTypeSelectionActivity.putExtra("module_id", "49");
                startActivityForResult(iAttachmentTypeSelectionActivity, 666);
            }
        });

        addAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAttachmentDialog();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // validateForm returns true when something is wrong, so the request is sent only
                // when it returns false.
                if (!validateForm())
                    callRecordDocumentsService(isFormEdit);
            }
        });

        // The adapter is created after the config request was started, and that request's callback
        // uses it, so it has to exist before the reply arrives.
        attachmentAdapter = new AttachmentAdapter(this, attachmentList);
        rvAttachment.setAdapter(attachmentAdapter);

        // Only full data-set changes reach onChanged. When the list ends up empty in edit mode,
        // the add button comes back so a replacement file can be attached.
        attachmentAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if (attachmentAdapter.getItemCount() == 0 && isFormEdit) {
                    addAttachment.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Built from the base URL and the config endpoint, with the user's identity number appended as
     * is as the emiratesId query value.
     */
    private String configURL() {
        return NetworkRequestEnum.BASE_REQUEST.getRelativeUrl()
                + NetworkRequestEnum.GET_USER_DOCUMENTS_ATTACHMENT_CONFIG.getRelativeUrl() + "?emiratesId=" + user.getIdentityNumber();
    }

    /**
     * Fetches the field config for one document type and rebuilds the form from it. On a usable
     * reply it clears llFrom and the attachments, re-adds the user's stored files of this type,
     * creates one control per config item, and then sets the add, save and preview views for the
     * current mode. A null result, which Ion gives on failure, only hides the loader and leaves
     * the form as it was.
     */
    private void callDocumentTypeConfig(String formType) {
        // The request body carries the UI language, the type id and module "49".
        GetMyDocumentsAttachmentTypesModel getMyDocumentsAttachmentTypesModel = new GetMyDocumentsAttachmentTypesModel();
        getMyDocumentsAttachmentTypesModel.setCurrentLanguage(SharkaController.getLangInteger() + "");
        getMyDocumentsAttachmentTypesModel.setAttachmentTypeId(formType);
        getMyDocumentsAttachmentTypesModel.setModuleId("49");
        CommonActions.showProgressLoader(this);
        // The timeout is 150000 ms, that is 150 seconds. The body is the model serialised to JSON,
        // and the reply is read as a JSON object.
        Ion.with(this).load(configURL())
                .setTimeout(150000)
                .setJsonObjectBody(GsonUtil.getJsonObjectFromObject(getMyDocumentsAttachmentTypesModel)).asJsonObject()
                .setCallback(new FutureCallback<JsonObject>() {
                    @Override
                    public void onCompleted(Exception e, JsonObject result) {
                        if (result != null) {
                            CommonActions.hideProgressLoader();
                            // The form and attachments are cleared before the status is checked,
                            // so a reply with a non-zero status or an empty config leaves an empty
                            // form. Clearing first also stops repeat calls, such as picking
                            // another type, from stacking controls.
                            if (llFrom != null)
                                llFrom.removeAllViews();
                            attachmentList.clear();
                            attachmentAdapter.notifyDataSetChanged();

                            if (result.toString() != null) {
                                configModel = new Gson().fromJson(result.toString(), GetMyDocumentsConfigResponseModel.class);
                                if (configModel != null && configModel.getStatus() == 0
                                        && configModel.getMyDocumentsConfig() != null
                                        && configModel.getMyDocumentsConfig().size() > 0) {
                                    // Every stored document of this type that has a non-empty file
                                    // path becomes an attachment. Its display URL and full URL are
                                    // both the base URL followed by that path.
                                    if (getDocumentsResponse != null
                                            && getDocumentsResponse.getUserDocuments() != null) {
                                        for (int i = 0; i < getDocumentsResponse.getUserDocuments().size(); i++) {
                                            if (formType.equalsIgnoreCase(getDocumentsResponse.getUserDocuments().get(i).getTypeId())
                                                    && getDocumentsResponse.getUserDocuments().get(i).getFilePath() != null
                                                    && !getDocumentsResponse.getUserDocuments().get(i).getFilePath().equalsIgnoreCase("")) {
                                                String attachmentImage = NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + getDocumentsResponse.getUserDocuments().get(i).getFilePath();
                                                Attachment attachment = new Attachment(getDocumentsResponse.getUserDocuments().get(i).getFilePath(),
                                                        attachmentImage, attachmentImage);
                                                attachmentList.add(attachment);
                                                attachmentAdapter.notifyDataSetChanged();
                                            }
                                        }
                                    }
                                    // Control type "1" gives a text field and "5" gives a date
                                    // field that opens a picker on tap. Items of any other type
                                    // get no control, and validateForm therefore finds nothing to
                                    // check for them.
                                    for (int i = 0; i < configModel.getMyDocumentsConfig().size(); i++) {
                                        if (configModel.getMyDocumentsConfig().get(i).getControlTypeId().equals("1")) {
                                            createDymanicEditText(configModel.getMyDocumentsConfig().get(i));
                                        } else if (configModel.getMyDocumentsConfig().get(i).getControlTypeId().equals("5")) {
                                            createDymanicTextView(configModel.getMyDocumentsConfig().get(i));
                                        }
                                    }
                                    // New mode shows the add button. Edit mode hides it while an
                                    // attachment exists, until the list is emptied, and relabels
                                    // the save button as update.
                                    addAttachment.setVisibility(View.VISIBLE);
                                    if (isFormEdit) {
                                        if (attachmentList != null && attachmentList.size() > 0 && attachmentList.get(0) != null) {
                                            addAttachment.setVisibility(View.GONE);
                                        } else {
                                            addAttachment.setVisibility(View.VISIBLE);
                                        }
                                        btnSave.setText(getString(R.string.update));
                                    }
                                    // Preview locks the form: the type label no longer opens the
                                    // picker, and the save button, add button and attachment list
                                    // are hidden. A tappable preview image appears when a stored
                                    // file exists.
                                    if (isPreview) {
                                        tvDocumentType.setBackgroundResource(R.drawable.edittext_round_disable_bg);
                                        tvDocumentType.setOnClickListener(null);
                                        btnSave.setVisibility(View.GONE);
                                        addAttachment.setVisibility(View.GONE);
                                        rvAttachment.setVisibility(View.GONE);
                                        if (attachmentList != null && attachmentList.size() > 0 && attachmentList.get(0) != null) {
                                            imgPreview.setVisibility(View.VISIBLE);
                                            rlImagePreview.setVisibility(View.VISIBLE);
                                            imgPreview.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Downloads the file of the document at position and
                                                    // opens it. The extension passed is fixed at ".pdf",
                                                    // which decides the MIME type the viewer is asked
                                                    // for.
                                                    viewAttachment(NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() +
                                                            getDocumentsResponse.getUserDocuments().get(position).getFilePath(), ".pdf");
                                                }
                                            });
                                        }
                                    }
                                }
                            }
                        } else {
                            CommonActions.hideProgressLoader();
                        }
                    }
                });

    }

    /**
     * Handles the reply to an upload started by uploadImageData; every request type is first
     * passed to the base class.
     */
    @Override
    public void successWithData(Object successObject, NetworkRequestEnum requestEnum) {
        super.successWithData(successObject, requestEnum);
        if (requestEnum == NetworkRequestEnum.APPOINTMENT_UPLOAD_IMAGE) {
            // Converts the raw reply into the upload response through Gson; if the conversion
            // gives null, nothing is added.
            AppointmentUploadResponse appointmentUploadResponse = GsonUtil.getObjectFromJsonObject(successObject, AppointmentUploadResponse.class);
            Log4a.e("Image Uploaded", "" + appointmentUploadResponse);
            if (appointmentUploadResponse != null) {
                // The uploaded file is added the same way as a stored one, using its server file
                // name and a URL built from the base URL.
                String attachmentImage = NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + appointmentUploadResponse.getFileName();
                Attachment attachment = new Attachment(appointmentUploadResponse.getFileName(),
                        attachmentImage, attachmentImage);
                attachmentList.add(attachment);
                attachmentAdapter.notifyDataSetChanged();
                if (attachmentList != null && attachmentList.size() > 0) {
                    // The file path is rebuilt from the whole list on each upload rather than
                    // appended to, so the request lists every attachment in list order.
                    documentRequest.setFilePath("");
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int a = 0; a < attachmentList.size(); a++) {
                        stringBuilder.append(attachmentList.get(a).getFileName());
                        stringBuilder.append(",");
                    }
                    // Drops the trailing comma: the names "a.jpg" and "b.pdf" build "a.jpg,b.pdf,"
                    // and end up as "a.jpg,b.pdf". The list cannot be empty here because an item
                    // was just added.
                    String filePath = stringBuilder.deleteCharAt(stringBuilder.length() - 1).toString();
                    documentRequest.setFilePath(filePath);
                }
            }
        }
    }

    /**
     * Results other than RESULT_OK are ignored entirely, including those for request codes this
     * class passes on to the base class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == 666) {
                // The picker returns the chosen type as JSON in "attachment_type". Its id goes
                // into the request, and its name is shown in the user's language.
                AttachmentTypeListModel attachmentTypeListModel = new Gson().fromJson(data.getStringExtra("attachment_type"),
                        AttachmentTypeListModel.class);
                if (attachmentTypeListModel != null) {
                    documentRequest.setTypeId(attachmentTypeListModel.getAttachmentTypeId());
                    if(SharkaController.getLangInteger().equalsIgnoreCase("0")) {
                        ((TextView) findViewById(R.id.tvDocumentType)).setText(attachmentTypeListModel.getName_En());
                    }
                    else {
                        ((TextView) findViewById(R.id.tvDocumentType)).setText(attachmentTypeListModel.getName_Ar());
                    }

                    // If the user already has a document of this type, the form switches to a
                    // preview of the first such document, and position points at it for the
                    // preview image.
                    if (getDocumentsResponse != null && getDocumentsResponse.getUserDocuments() != null) {
                        for (int i = 0; i < getDocumentsResponse.getUserDocuments().size(); i++) {
                            if (getDocumentsResponse.getUserDocuments().get(i).getTypeId().equalsIgnoreCase(attachmentTypeListModel.getAttachmentTypeId())) {
                                isPreview = true;
                                position = i;
                                break;
                            }
                        }
                    }
                    // Reloads the form for the chosen type, replacing any controls and attachments
                    // already shown.
                    callDocumentTypeConfig(attachmentTypeListModel.getAttachmentTypeId());
                }
            } else if (requestCode == REQUEST_FILE_CODE) {
                Log.d("onresult ", "onresult succes");
                // Only URIs whose text contains one of these three prefixes are resolved to a file
                // path. Any other URI gets a toast, and nothing is attached.
                String cureFilePath = data.getData().toString();
                if (cureFilePath.contains("file:///") || cureFilePath.contains("content://com.android") || cureFilePath.contains("content://media")) {
                    selectedImagePath = FileUtils.getPath(this, data.getData());
                } else {
                    ToastUtils.showToast(this, R.string.only_file_chooser_supported);
                    return;
                }
                // A URI that FileUtils cannot resolve to a path ends the flow without a message.
                if (selectedImagePath == null) {
                    return;
                }
                // Takes the text after the last slash; for example, "/storage/docs/scan.png" gives
                // "scan.png".
                String fileName = selectedImagePath.substring(selectedImagePath.lastIndexOf('/') + 1, selectedImagePath.length());
                // A file whose extension CommonActions does not accept as an image gets a
                // non-cancelable alert and is not uploaded. The alert's button only sets this
                // screen's result to cancelled.
                if (!CommonActions.isImageFileExtension(this, FileUtils.getExtension(selectedImagePath))) {
                    CommonActions.showAlertDialogWithNoCancelable(this, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent i = new Intent();
                            setResult(RESULT_CANCELED, i);
                        }
                    }, R.string.alert_error_title, R.string.fileTypeNotSupported);
                    return;
                }
                // The attachment keeps the local file name and full path, and uploadImageData
                // sends the file found at that path.
                attachmentBean = new Attachment(fileName, selectedImagePath);

                // Shows the loader and starts the upload; the reply arrives in successWithData.
                CommonActions.showProgressLoader(this);
                uploadImageData(attachmentBean);
            } else if (requestCode == CAMERA_REQUEST_CODE) {

                try {
                    // Below API level 30 the photo path comes from the imageUri handed to the
                    // camera. From API 30 on, selectedImagePath was already set by createImageFile
                    // before the camera opened.
                    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.R) {
                        selectedImagePath = imageUri.getPath().toString();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Without a path, nothing is uploaded.
                if (selectedImagePath == null) {
                    return;
                }
                String fileName = selectedImagePath.substring(selectedImagePath.lastIndexOf('/') + 1, selectedImagePath.length());
                attachmentBean = new Attachment(fileName, selectedImagePath);
                CommonActions.showProgressLoader(this);
                uploadImageData(attachmentBean);
            } else {
                // Request codes other than 666, the gallery code and the camera code go to the
                // base class.
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * The endpoint that records a user's document, built from the base URL.
     */
    private String getDocumentUploadURLToCMS() {
        return NetworkRequestEnum.BASE_REQUEST.getRelativeUrl()
                + NetworkRequestEnum.RECORD_USER_DOCUMENTS.getRelativeUrl();
    }

    /**
     * Sends the file at the attachment's path through the app's network layer with this activity
     * as listener, so the result reaches successWithData tagged APPOINTMENT_UPLOAD_IMAGE. If
     * starting the request throws, the error is logged and the loader is hidden. The callers here
     * ignore the returned request.
     */
    private BaseNetworkRequest uploadImageData(Attachment attachment) {
        UploadImageiOSRequest uploadImageiOSRequest = new UploadImageiOSRequest(attachment.getFilePath());
        try {
            NetworkManager.getInstance().executeRequest(uploadImageiOSRequest, this, NetworkRequestEnum.APPOINTMENT_UPLOAD_IMAGE);
        } catch (Exception e) {
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
            CommonActions.hideProgressLoader();
        }
        return uploadImageiOSRequest;
    }

    /**
     * The parameter hides the field of the same name. A new document gets the creator and today's
     * date, an edit gets the modifier and today's date, and the other pair is set to empty
     * strings.
     */
    private void callRecordDocumentsService(boolean isFormEdit) {
        if (!isFormEdit) {
            documentRequest.setCreatedBy(user.getUsername());
            // Dates use "dd-MM-yyyy" in an English locale, so the digits stay Western whatever the
            // device language is.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            String str = simpleDateFormat.format(Calendar.getInstance().getTime());
            documentRequest.setCreatedDate(str);
            documentRequest.setModifiedBy("");
            documentRequest.setModifiedDate("");
        } else {
            documentRequest.setCreatedBy("");
            documentRequest.setCreatedDate("");
            documentRequest.setModifiedBy(user.getUsername());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            String str = simpleDateFormat.format(Calendar.getInstance().getTime());
            documentRequest.setModifiedDate(str);
        }
        CommonActions.showProgressLoader(this);
        // Uses a 30 second timeout, and the whole documentRequest is sent as the JSON body.
        Ion.with(this).load(getDocumentUploadURLToCMS())
                .setTimeout(30000)
                .setJsonObjectBody(GsonUtil.getJsonObjectFromObject(documentRequest)).asJsonObject()
                .setCallback(new FutureCallback<JsonObject>() {
                    @Override
                    public void onCompleted(Exception e, JsonObject result) {
                        // Any non-null reply counts as success: the body is only logged, and the
                        // screen closes with RESULT_OK. A null reply on failure hides the loader
                        // and keeps the screen open for another try.
                        if (result != null) {
                            CommonActions.hideProgressLoader();
                            Log.e("response", "" + result.toString());
                            // The qualified name is needed because the method parameter shadows
                            // this field.
                            MyDocumentFormActivity.this.isFormEdit = false;
                            Intent i = new Intent();
                            setResult(RESULT_OK, i);
                            finish();
                        } else {
                            CommonActions.hideProgressLoader();
                        }
                    }
                });

    }

    /**
     * Checks every generated control, copies valid values into documentRequest, and returns true
     * when any error was found. Each config item is matched to its container by the tag set in
     * createDymanicEditText or createDymanicTextView. With no config loaded, or an empty one,
     * nothing is checked and false is returned, so the save goes ahead.
     */
    private boolean validateForm() {
        boolean isError = false;

        if (configModel != null) {
            ArrayList<MyDocumentsConfigModel> myDocumentsConfig = configModel.getMyDocumentsConfig();
            if (myDocumentsConfig != null && myDocumentsConfig.size() > 0) {
                for (int i = 0; i < myDocumentsConfig.size(); i++) {
                    // The child count is read again for each config item inside the outer loop.
                    int count = llFrom.getChildCount();
                    for (int a = 0; a < count; a++) {
                        final View view = llFrom.getChildAt(a);
                        // findViewWithTag also checks the view itself, so this returns the
                        // container whose tag equals the config item. Containers built for other
                        // items return null and are skipped.
                        LinearLayout linearLayout = view.findViewWithTag(myDocumentsConfig.get(i));
                        if (linearLayout != null) {
                            MyDocumentsConfigModel model = (MyDocumentsConfigModel) linearLayout.getTag();
                            // Every text field is copied here; only one marked mandatory ("1")
                            // must be filled.
                            if (model.getControlTypeId().equalsIgnoreCase("1")) {
                                // The field is the container's only child, added at index 0 when
                                // the container was built.
                                EditText editText = (EditText) linearLayout.getChildAt(0);
                                if (editText != null && editText.getText().toString().length() == 0 && model.getIsMandatory().equalsIgnoreCase("1")) {
                                    editText.setError(getString(R.string.mandatory));
                                    isError = true;
                                    // The break only leaves the scan of containers for this item.
                                    // The outer loop still checks the remaining items, so every
                                    // empty required field is marked in one pass.
                                    break;
                                } else {
                                    editText.setError(null);
                                    // Field names are compared ignoring case, and a name not in
                                    // this chain is validated but not stored.
                                    if (model.getFieldName().equalsIgnoreCase("ClientName")) {
                                        documentRequest.setClientName(editText.getText().toString());
                                    } else if (model.getFieldName().equalsIgnoreCase("FileNo")) {
                                        documentRequest.setFileNo(editText.getText().toString());
                                    } else if (model.getFieldName().equalsIgnoreCase("Edbarano")) {
                                        documentRequest.setEdbrano(editText.getText().toString());
                                    } else if (model.getFieldName().equalsIgnoreCase("IssuedBy")) {
                                        documentRequest.setIssuedBy(editText.getText().toString());
                                    } else if (model.getFieldName().equalsIgnoreCase("Prono")) {
                                        documentRequest.setProNo(editText.getText().toString());
                                    } else if (model.getFieldName().equalsIgnoreCase("Pob")) {
                                        documentRequest.setPob(editText.getText().toString());
                                    } else if (model.getFieldName().equalsIgnoreCase("unino")) {
                                        documentRequest.setUnino(editText.getText().toString());
                                    } else if (model.getFieldName().equalsIgnoreCase("CardId")) {
                                        documentRequest.setCardId(editText.getText().toString());
                                    } else if (model.getFieldName().equalsIgnoreCase("City")) {
                                        documentRequest.setCity(editText.getText().toString());
                                    } else if (model.getFieldName().equalsIgnoreCase("ChildSno")) {
                                        documentRequest.setChildSno(editText.getText().toString());
                                    } else if (model.getFieldName().equalsIgnoreCase("Emirate")) {
                                        documentRequest.setEmirate(editText.getText().toString());
                                    } else if (model.getFieldName().equalsIgnoreCase("FamilyNo")) {
                                        documentRequest.setFamilyNo(editText.getText().toString());
                                    } else if (model.getFieldName().equalsIgnoreCase("WivesNo")) {
                                        documentRequest.setWivesNo(editText.getText().toString());
                                    } else if (model.getFieldName().equalsIgnoreCase("EmirateId")) {
                                        documentRequest.setEmirateId(editText.getText().toString());
                                    }
                                    // The identity number and module "49" are set again for each
                                    // valid text field; repeating the same values has no further
                                    // effect.
                                    documentRequest.setIdNumber(user.getIdentityNumber());
                                    documentRequest.setModuleId("49");
                                }
                            } else if (model.getControlTypeId().equalsIgnoreCase("5")) {
                                // Date fields are required whether or not the config marks them as
                                // mandatory.
                                TextView textView = (TextView) linearLayout.getChildAt(0);
                                if (textView.getText().toString().length() == 0) {
                                    textView.setError(getString(R.string.mandatory));
                                    isError = true;
                                    break;
                                } else {
                                    textView.setError(null);
                                    if (model.getFieldName().equalsIgnoreCase("IssueDate")) {
                                        documentRequest.setIssueDate(textView.getText().toString());
                                    } else if (model.getFieldName().equalsIgnoreCase("ExpiryDate")) {
                                        documentRequest.setExpiryDate(textView.getText().toString());
                                    } else if (model.getFieldName().equalsIgnoreCase("DOB")) {
                                        documentRequest.setDob(textView.getText().toString());
                                    } else if (model.getFieldName().equalsIgnoreCase("emiratesId")) {
                                        documentRequest.setEmirateId(textView.getText().toString());
                                    }
                                }
                            }
                        }
                    }
                }
                // At least one attachment is required, and the toast is shown even when field
                // errors were also found.
                if (attachmentList != null && attachmentList.size() == 0) {
                    ToastUtils.showToast(this, getString(R.string.validation_attachment));
                    isError = true;
                }
            }
        }
        return isError;
    }

    /**
     * Adds one text field for a config item to llFrom, wrapped in a vertical container that
     * carries the item as its tag. In edit mode the field is prefilled from the user's stored
     * document of the same type and the value is copied into documentRequest, so an untouched
     * field is still sent. In preview mode it is prefilled and locked.
     */
    private void createDymanicEditText(MyDocumentsConfigModel item) {
        LinearLayout mainLayout = new LinearLayout(this);
        LinearLayout.LayoutParams mainLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        // The container id is the config id times 1001; for example, id "3" gives 3003. A
        // non-numeric id throws NumberFormatException here.
        mainLayout.setId(Integer.parseInt(item.getId()) * 1001);
        mainLayout.setTag(item);
        // The same spacing serves as the container's top margin and, further down, as the field's
        // padding.
        int spaceSize = getResources().getDimensionPixelOffset(R.dimen.five);
        mainLayoutParam.setMargins(0, spaceSize, 0, 0);

        Typeface typeFace = Typeface.createFromAsset(MyDocumentFormActivity.this.getAssets(), "fonts/DroidKufi-Regular.ttf");
        EditText editText = new EditText(this);
        int layoutHeight = getResources().getDimensionPixelOffset(R.dimen.fifty);
        LinearLayout.LayoutParams dynamicLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, layoutHeight);
        editText.setBackgroundResource(R.drawable.edittext_round_corner);
        editText.setTextColor(Color.parseColor("#000000"));
        // The value is 5sp converted to pixels and then passed to setTextSize, which reads it as
        // sp. At a scaled density of 3 this gives 15, so the text ends up at 15sp.
        editText.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5.0f, getResources().getDisplayMetrics()));
        // The hint is the item's English abbreviation for language "0", and the Arabic one
        // otherwise.
        if (SharkaController.getLangInteger().equalsIgnoreCase("0"))
            editText.setHint(item.getAbbreviationEn());
        else
            editText.setHint(item.getAbbreviationAr());

        editText.setPadding(spaceSize, spaceSize, spaceSize, spaceSize);
        editText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        editText.setTypeface(typeFace);
        // An EmiratesId field is locked and prefilled with the user's identity number; in edit or
        // preview mode the stored value set further down replaces it.
        if (item.getFieldName().equalsIgnoreCase("EmiratesId")) {
            editText.setClickable(false);
            editText.setFocusable(false);
            String identityNo = "" + user.getIdentityNumber();
            editText.setText(identityNo);
        }

        // Runs before the container is added, so the text and request value are in place when
        // validateForm later reads the field.
        if (isFormEdit) {
            if (getDocumentsResponse.getUserDocuments() != null) {
                int mLength = getDocumentsResponse.getUserDocuments().size();
                ArrayList<GetDocumentModel> getDocumentModel = getDocumentsResponse.getUserDocuments();
                for (int i = 0; i < mLength; i++) {
                    // Every stored document of the item's type is applied in list order, so when
                    // several match, the last one's value is what remains.
                    if (item.getAttachmentTypeId().equalsIgnoreCase(getDocumentModel.get(i).getTypeId())) {
                        if (item.getFieldName().equalsIgnoreCase("ClientName")) {
                            editText.setText(getDocumentModel.get(i).getClientName() != null ? getDocumentModel.get(i).getClientName() : "");
                            documentRequest.setClientName(editText.getText().toString());
                        } else if (item.getFieldName().equalsIgnoreCase("FileNo")) {
                            editText.setText(getDocumentModel.get(i).getFileNo() != null ? getDocumentModel.get(i).getFileNo() : "");
                            documentRequest.setFileNo(editText.getText().toString());
                        } else if (item.getFieldName().equalsIgnoreCase("Edbarano")) {
                            editText.setText(getDocumentModel.get(i).getEdbarano() != null ? getDocumentModel.get(i).getEdbarano() : "");
                            documentRequest.setEdbrano(editText.getText().toString());
                        } else if (item.getFieldName().equalsIgnoreCase("IssuedBy")) {
                            editText.setText(getDocumentModel.get(i).getIssuedBy() != null ? getDocumentModel.get(i).getIssuedBy() : "");
                            documentRequest.setIssuedBy(editText.getText().toString());
                        } else if (item.getFieldName().equalsIgnoreCase("Prono")) {
                            editText.setText(getDocumentModel.get(i).getProNo() != null ? getDocumentModel.get(i).getProNo() : "");
                            documentRequest.setProNo(editText.getText().toString());
                        } else if (item.getFieldName().equalsIgnoreCase("Pob")) {
                            editText.setText(getDocumentModel.get(i).getPob() != null ? getDocumentModel.get(i).getPob() : "");
                            documentRequest.setPob(editText.getText().toString());
                        } else if (item.getFieldName().equalsIgnoreCase("unino")) {
                            editText.setText(getDocumentModel.get(i).getUnino() != null ? getDocumentModel.get(i).getUnino() : "");
                            documentRequest.setUnino(editText.getText().toString());
                        } else if (item.getFieldName().equalsIgnoreCase("emiratesId")) {
                            // "emiratesId" also matches "EmiratesId", since the comparison ignores
                            // case.
                            editText.setText(getDocumentModel.get(i).getEmirateId() != null ? getDocumentModel.get(i).getEmirateId() : "");
                            documentRequest.setEmirateId(editText.getText().toString());
                        } else if (item.getFieldName().equalsIgnoreCase("CardId")) {
                            editText.setText(getDocumentModel.get(i).getCardId() != null ? getDocumentModel.get(i).getCardId() : "");
                            documentRequest.setCardId(editText.getText().toString());
                        } else if (item.getFieldName().equalsIgnoreCase("City")) {
                            editText.setText(getDocumentModel.get(i).getCity() != null ? getDocumentModel.get(i).getCity() : "");
                            documentRequest.setCity(editText.getText().toString());
                        } else if (item.getFieldName().equalsIgnoreCase("ChildSno")) {
                            editText.setText(getDocumentModel.get(i).getChildSno() != null ? getDocumentModel.get(i).getChildSno() : "");
                            documentRequest.setChildSno(editText.getText().toString());
                        } else if (item.getFieldName().equalsIgnoreCase("Emirate")) {
                            editText.setText(getDocumentModel.get(i).getEmirate() != null ? getDocumentModel.get(i).getEmirate() : "");
                            documentRequest.setEmirate(editText.getText().toString());
                        } else if (item.getFieldName().equalsIgnoreCase("FamilyNo")) {
                            editText.setText(getDocumentModel.get(i).getFamilyNo() != null ? getDocumentModel.get(i).getFamilyNo() : "");
                            documentRequest.setFamilyNo(editText.getText().toString());
                        } else if (item.getFieldName().equalsIgnoreCase("WivesNo")) {
                            editText.setText(getDocumentModel.get(i).getWivesNo() != null ? getDocumentModel.get(i).getWivesNo() : "");
                            documentRequest.setWivesNo(editText.getText().toString());
                        } else if (item.getFieldName().equalsIgnoreCase("EmirateId")) {
                            editText.setText(getDocumentModel.get(i).getEmirateId() != null ? getDocumentModel.get(i).getEmirateId() : "");
                            documentRequest.setEmirateId(editText.getText().toString());
                        }
                    }
                }
            }
        }

        // Preview fills in the same values but does not touch documentRequest.
        if (isPreview) {
            if (getDocumentsResponse.getUserDocuments() != null) {
                int mLength = getDocumentsResponse.getUserDocuments().size();
                ArrayList<GetDocumentModel> getDocumentModel = getDocumentsResponse.getUserDocuments();
                for (int i = 0; i < mLength; i++) {
                    if (item.getAttachmentTypeId().equalsIgnoreCase(getDocumentModel.get(i).getTypeId())) {
                        if (item.getFieldName().equalsIgnoreCase("ClientName")) {
                            editText.setText(getDocumentModel.get(i).getClientName() != null ? getDocumentModel.get(i).getClientName() : "");
                        } else if (item.getFieldName().equalsIgnoreCase("FileNo")) {
                            editText.setText(getDocumentModel.get(i).getFileNo() != null ? getDocumentModel.get(i).getFileNo() : "");
                        } else if (item.getFieldName().equalsIgnoreCase("Edbarano")) {
                            editText.setText(getDocumentModel.get(i).getEdbarano() != null ? getDocumentModel.get(i).getEdbarano() : "");
                        } else if (item.getFieldName().equalsIgnoreCase("IssuedBy")) {
                            editText.setText(getDocumentModel.get(i).getIssuedBy() != null ? getDocumentModel.get(i).getIssuedBy() : "");
                        } else if (item.getFieldName().equalsIgnoreCase("Prono")) {
                            editText.setText(getDocumentModel.get(i).getProNo() != null ? getDocumentModel.get(i).getProNo() : "");
                        } else if (item.getFieldName().equalsIgnoreCase("Pob")) {
                            editText.setText(getDocumentModel.get(i).getPob() != null ? getDocumentModel.get(i).getPob() : "");
                        } else if (item.getFieldName().equalsIgnoreCase("unino")) {
                            editText.setText(getDocumentModel.get(i).getUnino() != null ? getDocumentModel.get(i).getUnino() : "");
                        } else if (item.getFieldName().equalsIgnoreCase("emiratesId")) {
                            editText.setText(getDocumentModel.get(i).getEmirateId() != null ? getDocumentModel.get(i).getEmirateId() : "");
                        } else if (item.getFieldName().equalsIgnoreCase("CardId")) {
                            editText.setText(getDocumentModel.get(i).getCardId() != null ? getDocumentModel.get(i).getCardId() : "");
                        } else if (item.getFieldName().equalsIgnoreCase("City")) {
                            editText.setText(getDocumentModel.get(i).getCity() != null ? getDocumentModel.get(i).getCity() : "");
                        } else if (item.getFieldName().equalsIgnoreCase("ChildSno")) {
                            editText.setText(getDocumentModel.get(i).getChildSno() != null ? getDocumentModel.get(i).getChildSno() : "");
                        } else if (item.getFieldName().equalsIgnoreCase("Emirate")) {
                            editText.setText(getDocumentModel.get(i).getEmirate() != null ? getDocumentModel.get(i).getEmirate() : "");
                        } else if (item.getFieldName().equalsIgnoreCase("FamilyNo")) {
                            editText.setText(getDocumentModel.get(i).getFamilyNo() != null ? getDocumentModel.get(i).getFamilyNo() : "");
                        } else if (item.getFieldName().equalsIgnoreCase("WivesNo")) {
                            editText.setText(getDocumentModel.get(i).getWivesNo() != null ? getDocumentModel.get(i).getWivesNo() : "");
                        } else if (item.getFieldName().equalsIgnoreCase("EmirateId")) {
                            editText.setText(getDocumentModel.get(i).getEmirateId() != null ? getDocumentModel.get(i).getEmirateId() : "");
                        }

                        // Locking makes the field non-focusable so it cannot be edited, and gives
                        // it the disabled background.
                        editText.setBackgroundResource(R.drawable.edittext_round_disable_bg);
                        editText.setClickable(false);
                        editText.setFocusable(false);
                    }
                }
            }
        }

        // The container is added to the form last, after its contents are set.
        mainLayout.addView(editText, dynamicLayoutParam);
        llFrom.addView(mainLayout, mainLayoutParam);
    }

    /**
     * Adds one date field for a config item: a TextView inside a tagged container. It is prefilled
     * in edit or preview mode from the stored document, and outside preview it opens a date picker
     * on tap.
     */
    private void createDymanicTextView(MyDocumentsConfigModel item) {
        LinearLayout mainLayout = new LinearLayout(this);
        LinearLayout.LayoutParams mainLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        // The container id is the config id times 101; for example, id "3" gives 303, whereas text
        // fields multiply by 1001.
        mainLayout.setId(Integer.parseInt(item.getId()) * 101);
        mainLayout.setTag(item);
        int spaceSize = getResources().getDimensionPixelOffset(R.dimen.five);
        mainLayoutParam.setMargins(0, spaceSize, 0, 0);

        Typeface typeFace = Typeface.createFromAsset(MyDocumentFormActivity.this.getAssets(), "fonts/DroidKufi-Regular.ttf");
        final TextView tv = new TextView(this);
        int layoutHeight = getResources().getDimensionPixelOffset(R.dimen.fifty);
        LinearLayout.LayoutParams dynamicLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, layoutHeight);
        tv.setBackgroundResource(R.drawable.edittext_round_corner);
        tv.setTextColor(Color.parseColor("#000000"));
        tv.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5.0f, getResources().getDisplayMetrics()));
        if (SharkaController.getLangInteger().equalsIgnoreCase("0"))
            tv.setHint(item.getAbbreviationEn());
        else
            tv.setHint(item.getAbbreviationAr());
        tv.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        tv.setTypeface(typeFace);
        tv.setPadding(spaceSize, spaceSize, spaceSize, spaceSize);

        // Edit mode converts the stored DOB, IssueDate and ExpiryDate values and copies them into
        // documentRequest; other field names are left empty.
        if (isFormEdit) {
            if (getDocumentsResponse.getUserDocuments() != null) {
                int mLength = getDocumentsResponse.getUserDocuments().size();
                ArrayList<GetDocumentModel> getDocumentModel = getDocumentsResponse.getUserDocuments();
                for (int i = 0; i < mLength; i++) {
                    if (item.getAttachmentTypeId().equalsIgnoreCase(getDocumentModel.get(i).getTypeId())) {
                        if (item.getFieldName().equalsIgnoreCase("DOB")) {
                            if (getDocumentModel.get(i).getDob() != null) {
                                try {
                                    // Server dates in "yyyy-MM-dd'T'HH:mm:ss" form are shown as
                                    // "dd-MM-yyyy", and the time is dropped.
                                    SimpleDateFormat f2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",Locale.ENGLISH);
                                    Date d = f2.parse(getDocumentModel.get(i).getDob());
                                    SimpleDateFormat f24 = new SimpleDateFormat("dd-MM-yyyy",Locale.ENGLISH);
                                    String inActiveTime = f24.format(d);
                                    tv.setText(inActiveTime);
                                    documentRequest.setDob(tv.getText().toString());
                                } catch (ParseException e) {
                                    // On a parse failure the text stays empty, and documentRequest
                                    // keeps whatever value it already had for that date.
                                    e.printStackTrace();
                                }
                            } else {
                                // A missing stored date clears both the text and the matching
                                // request field.
                                tv.setText("");
                                documentRequest.setDob(tv.getText().toString());
                            }
                        } else if (item.getFieldName().equalsIgnoreCase("IssueDate")) {
                            if (getDocumentModel.get(i).getIssueDate() != null) {
                                try {
                                    SimpleDateFormat f2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",Locale.ENGLISH);
                                    Date d = f2.parse(getDocumentModel.get(i).getIssueDate());
                                    SimpleDateFormat f24 = new SimpleDateFormat("dd-MM-yyyy",Locale.ENGLISH);
                                    String inActiveTime = f24.format(d);
                                    tv.setText(inActiveTime);
                                    documentRequest.setIssueDate(tv.getText().toString());
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                tv.setText("");
                                documentRequest.setIssueDate(tv.getText().toString());
                            }
                        } else if (item.getFieldName().equalsIgnoreCase("ExpiryDate")) {
                            if (getDocumentModel.get(i).getExpiryDate() != null) {
                                try {
                                    SimpleDateFormat f2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",Locale.ENGLISH);
                                    Date d = f2.parse(getDocumentModel.get(i).getExpiryDate());
                                    SimpleDateFormat f24 = new SimpleDateFormat("dd-MM-yyyy",Locale.ENGLISH);
                                    String inActiveTime = f24.format(d);
                                    tv.setText(inActiveTime);
                                    documentRequest.setExpiryDate(tv.getText().toString());
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                tv.setText("");
                                documentRequest.setExpiryDate(tv.getText().toString());
                            }
                        }
                    }
                }
            }
        }

        // Preview shows the same converted dates with the disabled background and leaves
        // documentRequest unchanged.
        if (isPreview) {
            if (getDocumentsResponse.getUserDocuments() != null) {
                int mLength = getDocumentsResponse.getUserDocuments().size();
                ArrayList<GetDocumentModel> getDocumentModel = getDocumentsResponse.getUserDocuments();
                for (int i = 0; i < mLength; i++) {
                    if (item.getAttachmentTypeId().equalsIgnoreCase(getDocumentModel.get(i).getTypeId())) {
                        if (item.getFieldName().equalsIgnoreCase("DOB")) {
                            if (getDocumentModel.get(i).getDob() != null) {
                                try {
                                    SimpleDateFormat f2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",Locale.ENGLISH);
                                    Date d = f2.parse(getDocumentModel.get(i).getDob());
                                    SimpleDateFormat f24 = new SimpleDateFormat("dd-MM-yyyy",Locale.ENGLISH);
                                    String inActiveTime = f24.format(d);
                                    tv.setText(inActiveTime);
                                    tv.setBackgroundResource(R.drawable.edittext_round_disable_bg);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                tv.setText("");
                                tv.setBackgroundResource(R.drawable.edittext_round_disable_bg);
                            }
                        } else if (item.getFieldName().equalsIgnoreCase("IssueDate")) {
                            if (getDocumentModel.get(i).getIssueDate() != null) {
                                try {
                                    SimpleDateFormat f2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",Locale.ENGLISH);
                                    Date d = f2.parse(getDocumentModel.get(i).getIssueDate());
                                    SimpleDateFormat f24 = new SimpleDateFormat("dd-MM-yyyy",Locale.ENGLISH);
                                    String inActiveTime = f24.format(d);
                                    tv.setText(inActiveTime);
                                    tv.setBackgroundResource(R.drawable.edittext_round_disable_bg);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                tv.setText("");
                                tv.setBackgroundResource(R.drawable.edittext_round_disable_bg);
                            }
                        } else if (item.getFieldName().equalsIgnoreCase("ExpiryDate")) {
                            if (getDocumentModel.get(i).getExpiryDate() != null) {
                                try {
                                    SimpleDateFormat f2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",Locale.ENGLISH);
                                    Date d = f2.parse(getDocumentModel.get(i).getExpiryDate());
                                    SimpleDateFormat f24 = new SimpleDateFormat("dd-MM-yyyy",Locale.ENGLISH);
                                    String inActiveTime = f24.format(d);
                                    tv.setText(inActiveTime);
                                    tv.setBackgroundResource(R.drawable.edittext_round_disable_bg);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                tv.setText("");
                                tv.setBackgroundResource(R.drawable.edittext_round_disable_bg);
                            }
                        }
                    }
                }
            }
        }

        mainLayout.addView(tv, dynamicLayoutParam);
        // Pickers are attached only outside preview, so dates shown in preview cannot be changed.
        if (!isPreview) {
            if (item.getControlTypeId().equalsIgnoreCase("5")) {
                if (item.getFieldName().equalsIgnoreCase("DOB")) {
                    // The listener sits on the container. A plain TextView is not clickable by
                    // default, so taps on it reach its parent.
                    mainLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            selectDOB(tv);
                        }
                    });
                } else if (item.getFieldName().equalsIgnoreCase("IssueDate")) {
                    mainLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            selectIssueDate(tv);
                        }
                    });
                } else if (item.getFieldName().equalsIgnoreCase("ExpiryDate")) {
                    mainLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            selectExpiryDate(tv);
                        }
                    });
                }
            }
        }
        llFrom.addView(mainLayout, mainLayoutParam);
    }

    /**
     * Opens a small dialog with camera and gallery buttons; each button closes the dialog and
     * starts the matching picker.
     */
    public void showAttachmentDialog() {
        getLayoutInflater().inflate(R.layout.dialog_chooser, null);

        final Dialog addImageDialog = new Dialog(this);
        addImageDialog.setTitle(this.getResources().getString(R.string.add_suggestions_btn_add_media));
        addImageDialog.setContentView(this.getLayoutInflater().inflate(R.layout.dialog_chooser, null));


        addImageDialog.show();

        // The buttons are looked up in the dialog's content view, which exists once setContentView
        // has run.
        ImageButton ib_camera = (ImageButton) addImageDialog.findViewById(R.id.add_suggestion_dialog_ib_camera);
        ImageButton ib_gallery = (ImageButton) addImageDialog.findViewById(R.id.add_suggestion_dialog_ib_gallery);

        ib_camera.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                addImageDialog.dismiss();
                startCameraOrGallery("camera");
            }
        });

        ib_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addImageDialog.dismiss();
                startCameraOrGallery("gallery");
            }
        });

    }

    /**
     * Creates an empty .jpg in the app's external Pictures folder, named from a prefix, the
     * current timestamp and a random suffix that createTempFile adds. On an IOException it returns
     * null, and the camera is not opened.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        String imageFileName = "SDTPS_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = null;
        try {
            image = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
            // This side effect is where the API 30 and later camera branch of onActivityResult
            // gets the photo path from.
            selectedImagePath = image.getAbsolutePath();
        } catch (IOException e) {

        }
        return image;
    }

    /**
     * Accepts "camera" or "gallery", compared ignoring case; any other value does nothing.
     */
    private void startCameraOrGallery(String type) {
        ArrayList<String> listFilePaths = new ArrayList<>();
        if (type.equalsIgnoreCase("camera")) {
            // From API 30 on, the camera writes to a FileProvider URI for a file made by
            // createImageFile, using the package name plus ".fileprovider" as the authority.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                } catch (IOException ex) {
                }
                // Continue only if the File was successfully created
                if (photoFile != null) {
                    Uri photoURI = FileProvider.getUriForFile(this,
                            getPackageName() + ".fileprovider",
                            photoFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    startActivityForResult(takePictureIntent, CAMERA_REQUEST_CODE);
                }
            } else {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Before API 30 the output URI comes from ImageServices and is kept in imageUri,
                // from which onActivityResult reads the path.
                imageUri = ImageServices.getOutputImageFileUri(this);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(cameraIntent, CAMERA_REQUEST_CODE);
            }
        } else if (type.equalsIgnoreCase("gallery")) {
            // Below API 23 any file type is offered through a chooser. From API 23 on, the picker
            // is limited to openable PDFs and images through EXTRA_MIME_TYPES.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                Intent intent = new Intent();
                intent.setType("*/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), REQUEST_FILE_CODE);
            } else {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                String[] mimeTypes = {"application/pdf", "image/*"};
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                startActivityForResult(intent, REQUEST_FILE_CODE);
            }
        }
    }

    /**
     * Opens a date picker for the issue date, starting from the last date picked in it, or from
     * today the first time. The chosen date is written into tv as day-month-year without zero
     * padding and is kept in mYear, mMonth and mDay.
     */
    private void selectIssueDate(final TextView tv) {
        // Get Current Date
        final Calendar c = Calendar.getInstance();
        // All three at zero means nothing has been picked yet; the start date is not taken from
        // text already in the field.
        if (mDay == 0 && mMonth == 0 && mYear == 0) {
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
        }


        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        // monthOfYear is zero-based, so day 5 with month index 2 gives "5-3-"
                        // followed by the year. Dates prefilled in edit mode use the two-digit
                        // "dd-MM-yyyy" form instead.
                        String date = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
                        mYear = year;
                        mMonth = monthOfYear;
                        mDay = dayOfMonth;
                        tv.setText(date);
                    }
                }, mYear, mMonth, mDay);
        // Issue dates cannot be later than now.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        Calendar min_date_c = Calendar.getInstance();
        min_date_c.set(Calendar.DAY_OF_MONTH, 1);
        // Calendar months are zero-based, so month 1 is February. The earliest selectable day is
        // therefore the first of February in 1900, at the current time of day.
        min_date_c.set(Calendar.MONTH, 1);
        min_date_c.set(Calendar.YEAR, 1900);

        datePickerDialog.getDatePicker().setMinDate(min_date_c.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * The same flow for the expiry date, with its own remembered date in mYear1, mMonth1 and
     * mDay1.
     */
    private void selectExpiryDate(final TextView tv) {
        // Get Current Date
        final Calendar c = Calendar.getInstance();
        if (mDay1 == 0 && mMonth1 == 0 && mYear1 == 0) {
            mYear1 = c.get(Calendar.YEAR);
            mMonth1 = c.get(Calendar.MONTH);
            mDay1 = c.get(Calendar.DAY_OF_MONTH);
        }


        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        String date = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
                        mYear1 = year;
                        mMonth1 = monthOfYear;
                        mDay1 = dayOfMonth;
                        tv.setText(date);
                    }
                }, mYear1, mMonth1, mDay1);
        // Expiry dates must be now or later, and there is no upper limit.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * The same flow for the date of birth, remembered in mYear2, mMonth2 and mDay2.
     */
    private void selectDOB(final TextView tv) {
        // Get Current Date
        final Calendar c = Calendar.getInstance();
        if (mDay2 == 0 && mMonth2 == 0 && mYear2 == 0) {
            mYear2 = c.get(Calendar.YEAR);
            mMonth2 = c.get(Calendar.MONTH);
            mDay2 = c.get(Calendar.DAY_OF_MONTH);
        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        String date = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
                        mYear2 = year;
                        mMonth2 = monthOfYear;
                        mDay2 = dayOfMonth;
                        tv.setText(date);
                    }
                }, mYear2, mMonth2, mDay2);
        // Birth dates cannot be later than now, and there is no lower limit.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * Downloads urlPath into the app's internal files/attachments folder under a random UUID name
     * plus the given extension, then opens it in a viewer. mkdirs also creates the files folder.
     */
    private void viewAttachment(final String urlPath, final String fileExtention) {
        Log4a.e("url=>", urlPath);
        File dir = new File(getFilesDir(), "attachments");
        if (!dir.exists()) dir.mkdirs();
        // Each call makes a new random name, so each tap downloads a new copy rather than reusing
        // an earlier one.
        final File filePath = new File(dir, UUID.randomUUID() + fileExtention);
        final Context context = this;
        Log4a.e("filePath", "" + filePath.getAbsolutePath());
        if (!filePath.exists()) {
            try {
                // If createNewFile returns false, or anything throws while starting, the error
                // toast is shown and nothing is downloaded.
                if (filePath.createNewFile()) {
                    CommonActions.showProgressLoader(this);
                    // Ion streams the URL into the created file, and the callback hides the loader
                    // whether the download worked or not.
                    Ion.with(this)
                            .load(urlPath)
                            .write(filePath)
                            .setCallback(new FutureCallback<File>() {
                                @Override
                                public void onCompleted(Exception e, File file) {
                                    CommonActions.hideProgressLoader();
                                    if (file != null) {
                                        Log.d("File Size: ", "" + file.length());
                                    }
                                    // On failure the partly written file is deleted, so no broken
                                    // copy is left behind.
                                    if (e != null) {
                                        Toast.makeText(context, "" + getResources().getString(R.string.error), Toast.LENGTH_LONG).show();
                                        filePath.delete();
                                    } else {
                                        Toast.makeText(context, "File download complete", Toast.LENGTH_LONG).show();

                                        try {
                                            // The file is shared through a FileProvider URI whose
                                            // authority is the bare package name.
                                            Uri pdfPath = FileProvider.getUriForFile(context, context.getPackageName(), filePath);

                                            // The MIME type comes from the URI's extension; for
                                            // example, ".pdf" maps to "application/pdf".
                                            String extension = MimeTypeMap.getFileExtensionFromUrl(pdfPath.toString());
                                            String mimeType = MimeTypeMap.getSingleton()
                                                    .getMimeTypeFromExtension(extension);

                                            Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
                                            // Grants the viewer app read access to the content URI
                                            // for this intent.
                                            pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            pdfIntent.setDataAndType(pdfPath, mimeType);
                                            context.startActivity(pdfIntent);
                                        } catch (Exception ex) {
                                            // If the URI cannot be built or no app can show the
                                            // type, the error toast is shown instead.
                                            ex.printStackTrace();
                                            Toast.makeText(context, "" + getResources().getString(R.string.error), Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }
                            });

                } else {
                    Toast.makeText(context, "" + getResources().getString(R.string.error), Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                Toast.makeText(context, "" + getResources().getString(R.string.error), Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
        } else {
            // Opens a file that is already present without downloading it, using the same provider
            // authority and MIME lookup.
            Intent intent = new Intent();
            intent.setAction(android.content.Intent.ACTION_VIEW);

            String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(filePath).toString());
            String mimeType = MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(extension);

            Uri video = FileProvider.getUriForFile(context, getPackageName(), filePath);
            intent.setDataAndType(video, mimeType);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        }
    }
}
