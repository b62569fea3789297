/*
 * A fragment for the last step of an appointment request. It shows the date, times, department and
 * service it receives as arguments, fills the transaction number from a barcode scan, and lets the
 * user attach up to five images or PDFs from the camera or a file chooser. Each chosen file is
 * uploaded at once, and only successful upload responses add an entry to listofAttachment and the
 * gallery. Next validates the description, then fills currentModel with the form text, the stored
 * selections, the user's ID and name, and the uploaded file names, and sends it. The network
 * manager reports back through successWithData and responseWithError, keyed by NetworkRequestEnum.
 * State survives recreation through matching keys in onSaveInstanceState and onCreateView.
 */
package com.dalnovo.Sharka.Dev.appointments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageButton;

import butterknife.InjectView;

import com.dalnovo.Sharka.Dev.barcode_scanner.IntentIntegrator;
import com.dalnovo.Sharka.Dev.barcode_scanner.IntentResult;
import com.dalnovo.Sharka.Dev.new_suggestions.Attachment;
import com.dalnovo.Sharka.Dev.widget.DsTpsEditText;
import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.models.UserModel;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.CommonObjects;
import com.dalnovo.utils.FileUtils;
import com.dalnovo.utils.ImageServices;
import com.dalnovo.utils.ToastUtils;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.appointments.AppointmentAddRequestModel;
import com.selbetor.networklayer.models.appointments.AppointmentAddResponseModel;
import com.selbetor.networklayer.models.appointments.AppointmentTypeList;
import com.selbetor.networklayer.models.appointments.AppointmentUploadResponse;
import com.selbetor.networklayer.models.appointments.Departments;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.appointments.AddAppointmentRequest;
import com.selbetor.networklayer.requests.appointments.UploadImageiOSRequest;
import com.selbetor.utils.date.DateUtil;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class AppointmentAddRequestFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Adapter over listofAttachment, built in initNetworkCalls. initListenerOrAdapter hands it to
     * the gallery, so it has to exist by then. After each upload, notifyDataSetChanged refreshes
     * it.
     */
    GalleryAdapter gAdpt;

    @InjectView(R.id.tv_appointments_request_departments)
    DsTpsTextView tvDepartments;

    @InjectView(R.id.tv_appointments_request_service_type)
    DsTpsTextView tvServiceType;

    @InjectView(R.id.et_appointments_request_transactionno)
    DsTpsEditText etTransactionNo;

    @InjectView(R.id.tv_appointments_request_date)
    DsTpsTextView tvRequestDate;

    @InjectView(R.id.et_appointments_request_description)
    DsTpsEditText etDescription;


    @InjectView(R.id.ib_appointments_request_barcode)
    ImageButton btnBarcode;
    @InjectView(R.id.ib_appointments_request_add_attachment)
    ImageButton btnAddAttachment;
    @InjectView(R.id.ib_appointments_request_next)
    Button btnNext;


    @InjectView(R.id.tv_appointments_request_start_time)
    DsTpsTextView tvStartTime;

    @InjectView(R.id.tv_appointments_request_start_time_am_pm)
    DsTpsTextView tvStartTimeAMPM;

    @InjectView(R.id.tv_appointments_request_end_time)
    DsTpsTextView tvEndTime;

    @InjectView(R.id.tv_appointments_request_end_time_am_pm)
    DsTpsTextView tvEndTimeAMPM;

    @InjectView(R.id.gv_appointments_request_attachment)
    Gallery gvAttachment;

    @InjectView(R.id.tv_appointment_add_request_no_attachment)
    DsTpsTextView tvNoAttachment;

    /**
     * Incremented once for each upload started from onActivityResult.
     */
    AtomicInteger batchRequest = new AtomicInteger(0);

    /**
     * Holds only attachments whose upload the server confirmed. The add button caps its size at
     * five, and addAppointmentData joins its file names into the request.
     */
    ArrayList<Attachment> listofAttachment = new ArrayList<Attachment>();

    /**
     * The most recently picked local file, kept across recreation under "attached_files".
     */
    Attachment attachmentBean;

    /**
     * The request body, taken from arguments or saved state. addAppointmentData calls setters on
     * it without a null check, so Next needs it to be set.
     */
    AppointmentAddRequestModel currentModel;
    /**
     * These three strings overwrite the model's date and times on submit. The screen itself shows
     * the model's own values.
     */
    String selectedDate;
    String selectedStartTime;
    String selectedEndTime;
    Departments selectedDepartment;
    AppointmentTypeList selectedService;

    /**
     * Camera output target, set before the capture intent starts. It is saved as "file-uri" so the
     * code-2 result can still read it after the fragment is recreated.
     */
    Uri imageUri;

    private String selectedImagePath = "";

    public AppointmentAddRequestFragment() {

    }

    /**
     * Shifts the gallery off-screen on the leading side, left for "en" and right otherwise, by
     * half the screen width plus gallery_image_alignment in pixels. For example, with a width of
     * 1080 px, an alignment of 10 dp and density 2, margin is 540 + 20 = 560, so the left margin
     * becomes -560. context has to be an Activity because of the cast.
     */
    public static void alignGalleryImage(Context context, Gallery gallery, int centerPos) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);

        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) gallery
                .getLayoutParams();
        if (SharkaController.getLang().equalsIgnoreCase("en")) {
            int margin = dm.widthPixels
                    / 2
                    + dpToPx(
                    context,
                    context.getResources().getInteger(
                            R.integer.gallery_image_alignment));
            // Top and bottom are read from the current params and increased by gallery_spacing
            // only while the side margin is not yet applied.
            float spacing = mlp.leftMargin == -margin ? 0 : context
                    .getResources().getDimension(R.dimen.gallery_spacing);
            mlp.setMargins(-margin, (int) (mlp.topMargin + spacing),
                    mlp.rightMargin, (int) (mlp.bottomMargin + spacing));
        } else {
            // Only the non-"en" branch changes the selection. It selects index centerPos - 1, so a
            // call after the third upload selects index 2, the newest item.
            gallery.setSelection(centerPos - 1);
            int margin = dm.widthPixels
                    / 2
                    + dpToPx(
                    context,
                    context.getResources().getInteger(
                            R.integer.gallery_image_alignment));
            // The same first-call-only spacing check as the "en" branch, but tested against the
            // right margin.
            float spacing = mlp.rightMargin == -margin ? 0 : context
                    .getResources().getDimension(R.dimen.gallery_spacing);
            mlp.setMargins(mlp.leftMargin,
                    (int) (mlp.topMargin + spacing), -margin,
                    (int) (mlp.bottomMargin + spacing));
        }
    }

    /**
     * Scale comes from the display density. For example, density
     * 2 gives scale 2, so 10 dp becomes 20 px. Math.round handles fractional scales: 1.33 * 10
     * becomes 13.
     */
    public static int dpToPx(Context context, int dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return Math.round(dp * scale);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fields are read from the arguments first and then from saved state, so a saved value
        // replaces an argument value. A key that is absent or null leaves the field as it was.
        // Everything is set before setupFragment runs.
        mainView = inflater.inflate(R.layout.fragment_appointments_add_request_appointment, null);

        Bundle bundle = getArguments();
        if (bundle != null) {

            if (bundle.getParcelable("add_appointmnet") != null) {
                currentModel = bundle.getParcelable("add_appointmnet");
            }
            if (bundle.getParcelable("add_appointmnet_department") != null) {
                selectedDepartment = bundle.getParcelable("add_appointmnet_department");
            }
            if (bundle.getParcelable("add_appointmnet_service") != null) {
                selectedService = bundle.getParcelable("add_appointmnet_service");
            }
            if (bundle.getString("add_appointmnet_date") != null) {
                selectedDate = bundle.getString("add_appointmnet_date");
            }
            if (bundle.getString("add_appointmnet_start_time") != null) {
                selectedStartTime = bundle.getString("add_appointmnet_start_time");
            }
            if (bundle.getString("add_appointmnet_end_time") != null) {
                selectedEndTime = bundle.getString("add_appointmnet_end_time");
            }
        }

        if (savedInstanceState != null) {
            // onSaveInstanceState always writes this key, with an empty string meaning no camera
            // URI. That is why equals can be called on it directly.
            if (!savedInstanceState.getString("file-uri").equals("")) {
                imageUri = Uri.parse(savedInstanceState.getString("file-uri"));
            }

            if (savedInstanceState.getParcelable("attached_files") != null) {
                attachmentBean = savedInstanceState.getParcelable("attached_files");
            }

            if (savedInstanceState.getParcelable("add_appointmnet") != null) {
                currentModel = savedInstanceState.getParcelable("add_appointmnet");
            }
            if (savedInstanceState.getParcelable("add_appointmnet_department") != null) {
                selectedDepartment = savedInstanceState.getParcelable("add_appointmnet_department");
            }
            if (savedInstanceState.getParcelable("add_appointmnet_service") != null) {
                selectedService = savedInstanceState.getParcelable("add_appointmnet_service");
            }
            if (savedInstanceState.getString("add_appointmnet_date") != null) {
                selectedDate = savedInstanceState.getString("add_appointmnet_date");
            }
            if (savedInstanceState.getString("add_appointmnet_start_time") != null) {
                selectedStartTime = savedInstanceState.getString("add_appointmnet_start_time");
            }
            if (savedInstanceState.getString("add_appointmnet_end_time") != null) {
                selectedEndTime = savedInstanceState.getString("add_appointmnet_end_time");
            }

        }
        setupFragment();

        return mainView;
    }

    @Override
    public void initViews() {
        super.initViews();
        hideShowExtraItemActionBar(false);
    }

    @Override
    public void initObjects() {
        super.initObjects();
    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
        // The adapter is bound to the same list instance that successWithData appends to, so
        // adding to listofAttachment and then notifying is enough to update the gallery.
        gAdpt = new GalleryAdapter(getBaseActivity(), 0, listofAttachment, this);
    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
        btnAddAttachment.setOnClickListener(this);
        btnBarcode.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        // selectedDepartment and selectedService are dereferenced here without a check, so
        // whenever a model is passed, both of them have to be passed too. The time and date fields
        // show values formatted from the model rather than the selected strings.
        if (currentModel != null) {
            tvStartTime.setText(DateUtil.getHourMinRequest(currentModel.getStartTime()));
            tvEndTime.setText(DateUtil.getHourMinRequest(currentModel.getEndTime()));
            tvStartTimeAMPM.setText(DateUtil.getAMPMRequest(currentModel.getStartTime()));
            tvEndTimeAMPM.setText(DateUtil.getAMPMRequest(currentModel.getEndTime()));
            tvRequestDate.setText(DateUtil.getDateFullMonthName(currentModel.getDate()));
            tvDepartments.setText(selectedDepartment.getName());
            tvServiceType.setText(selectedService.getName());
        }
        gvAttachment.setAdapter(gAdpt);
        // Aligns for a centre position of 5. In the non-"en" layout this selects index 4.
        alignGalleryImage(getBaseActivity(), gvAttachment, 5);
    }

    private void generateDataSource() {
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (imageUri == null) {
            outState.putString("file-uri", "");
        } else {
            outState.putString("file-uri", imageUri.toString());
        }
        if (attachmentBean != null) {
            outState.putParcelable("attached_files", attachmentBean);
        }
        if (currentModel != null) {
            outState.putParcelable("add_appointmnet", currentModel);
        }
        if (selectedDepartment != null) {
            outState.putParcelable("add_appointmnet_department", selectedDepartment);
        }
        if (selectedService != null) {
            outState.putParcelable("add_appointmnet_service", selectedService);
        }
        if (selectedDate != null) {
            outState.putString("add_appointmnet_date", selectedDate);
        }
        if (selectedStartTime != null) {
            outState.putString("add_appointmnet_start_time", selectedStartTime);
        }
        if (selectedEndTime != null) {
            outState.putString("add_appointmnet_end_time", selectedEndTime);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        getBaseActivity();
        if (resultCode == (Activity.RESULT_OK)) {
            // 49374: barcode scanner result, 1: file chooser, 2: camera
            if (requestCode == IntentIntegrator.REQUEST_CODE) {
                // A null result or null contents means no barcode was read, and the transaction
                // number is left unchanged.
                IntentResult result3 = IntentIntegrator.parseActivityResult(
                        requestCode, resultCode, data);
                if (result3 != null) {
                    String contents = result3.getContents();
                    if (contents != null) {
                        Log.d("Success", result3.toString());
                        etTransactionNo.setText(result3.getContents());
                    }
                }
            } else if (requestCode == 1) {
                Log.d("onresult ", "onresult succes");
                String src = data.getData().toString();
                if (src.contains("file:///")
                        || src.contains("content://com.android")
                        || src.contains("content://media")) {
                    selectedImagePath = FileUtils.getPath(getBaseActivity(),
                            data.getData());

                    if (selectedImagePath != null) {
                        String fileName;

                        // The file name is the text after the last '/', for example
                        // "/sdcard/DCIM/a.jpg" gives "a.jpg". A path with no slash gives
                        // lastIndexOf -1, so the whole path is used.
                        fileName = selectedImagePath.substring(selectedImagePath
                                        .lastIndexOf('/') + 1,
                                selectedImagePath.length());

                        // The chooser offers images and PDFs: names that pass
                        // isImageFileExtension (which accepts PDFs too) are uploaded. Everything
                        // else gets an alert.
                        if (CommonActions.isImageFileExtension(getBaseActivity(),
                                FileUtils.getExtension(selectedImagePath))
                                || FileUtils.getExtension(selectedImagePath).equalsIgnoreCase(".pdf")) {
                            // The loader is shown before the upload starts. uploadImageData hides
                            // it again if the request cannot be executed.
                            attachmentBean = new Attachment(fileName,
                                    selectedImagePath);

                            CommonActions.showProgressLoader(mContext);
                            uploadImageData(attachmentBean);
                            batchRequest.incrementAndGet();

                        } else {

                            // Shows an alert that cannot be cancelled. Confirming it sets the
                            // activity result to RESULT_CANCELED, and no upload happens.
                            CommonActions
                                    .showAlertDialogWithNoCancelable(
                                            getBaseActivity(),
                                            new DialogInterface.OnClickListener() {

                                                @Override
                                                public void onClick(
                                                        DialogInterface dialog,
                                                        int which) {

                                                    Intent returnIntent = new Intent();
                                                    getBaseActivity().setResult(
                                                            getBaseActivity().RESULT_CANCELED,
                                                            returnIntent);
                                                }
                                            }, R.string.alert_error_title,
                                            R.string.fileTypeNotSupported);
                        }

                    }
                } else {
                    ToastUtils.showToast(getBaseActivity(), R.string.only_file_chooser_supported);
                }
            } else if (requestCode == 2) {
                try {
                    // If imageUri is null, the exception is caught and printed, and
                    // selectedImagePath keeps its previous value.
                    selectedImagePath = imageUri.getPath().toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (selectedImagePath != null) {
                    String fileName;

                    fileName = selectedImagePath.substring(selectedImagePath
                                    .lastIndexOf('/') + 1,
                            selectedImagePath.length());

                    // Camera captures skip the extension check because the file was created by
                    // getOutputImageFileUri.
                    attachmentBean = new Attachment(fileName,
                            selectedImagePath);

                    CommonActions.showProgressLoader(mContext);
                    uploadImageData(attachmentBean);
                    batchRequest.incrementAndGet();
                }

            } else {
                // Request codes not handled here are passed to the base fragment.
                super.onActivityResult(requestCode, resultCode, data);
            }
        } else if (resultCode == getBaseActivity().RESULT_CANCELED) {
            // Handle cancel
            Intent returnIntent = new Intent();
            getBaseActivity().setResult(getBaseActivity().RESULT_CANCELED,
                    returnIntent);
        }
    }

    /**
     * Uploads the file at the attachment's path. The reply arrives as APPOINTMENT_UPLOAD_IMAGE in
     * successWithData or responseWithError, because this fragment is passed as the listener. If
     * executeRequest throws, the loader is hidden and the cause is logged. Callers ignore the
     * returned request.
     */
    private BaseNetworkRequest uploadImageData(Attachment attach) {
        UploadImageiOSRequest request = new UploadImageiOSRequest(attach.getFilePath());
        try {
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.APPOINTMENT_UPLOAD_IMAGE);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return request;
    }

    /**
     * Called from onClick only after validateForm passes. The reply arrives as
     * APPOINTMENT_ADD_APPOINTMENT, and both the success and error handlers move on to
     * AppointmentAddEndFragment.
     */
    private BaseNetworkRequest addAppointmentData() {
        currentModel.setDescription(etDescription.getText().toString());
        currentModel.setTransactionNumber(etTransactionNo.getText().toString());
        currentModel.setUserId(UserManager.getInstance().getUserIDPreference());
        currentModel.setDate(selectedDate);
        currentModel.setStartTime(selectedStartTime);
        currentModel.setEndTime(selectedEndTime);

        // Uses the server file names from upload responses. For example, "a.jpg" and "b.pdf" give
        // "a.jpg,b.pdf". With no attachments, setAttachments is not called and the model keeps
        // whatever value it already had.
        ArrayList<String> arrAttachments = new ArrayList<>();

        for (Attachment attachment : listofAttachment) {
            arrAttachments.add(attachment.getFileName());
        }

        if (arrAttachments.size() > 0) {
            String attachments = TextUtils.join(",", arrAttachments);
            currentModel.setAttachments(attachments);
        }


        // The last name comes from the father name. Each part falls back to an empty string when
        // the profile value is null or empty.
        UserModel user = UserManager.getInstance().getUserProfileJSON();
        String firstName = "";
        String lastName = "";

        if (user.getFirstName() != null && !CommonObjects.testEmpty(user.getFirstName())) {
            firstName += user.getFirstName();
        }
        if (user.getFatherName() != null && !CommonObjects.testEmpty(user.getFatherName())) {
            lastName += user.getFatherName();
        }

        currentModel.setFirstName(firstName);
        currentModel.setLastName(lastName);

        AddAppointmentRequest request = new AddAppointmentRequest(currentModel);
        try {

            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.APPOINTMENT_ADD_APPOINTMENT);
        } catch (Exception e) {
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return request;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_appointments_request_barcode:
                new IntentIntegrator(this).initiateScan();
                break;
            case R.id.ib_appointments_request_add_attachment:
                // The cap counts only completed uploads, because listofAttachment grows only in
                // successWithData.
                if (listofAttachment.size() >= 5) {
                    ToastUtils.showToast(getBaseActivity(), getResources().getString(R.string.error_appointment_max_images_selection));
                } else {
                    showAttachmentDialog();
                }
                break;
            case R.id.ib_appointments_request_next:
                // The loader is shown only after validation passes, so a rejected form shows just
                // the toast.
                if (validateForm()) {

                    CommonActions.showProgressLoader(mContext);
                    addAppointmentData();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Only the description is required, and the transaction number may be empty. For example, an
     * empty description has length 0, which shows the toast and returns false.
     */
    private boolean validateForm() {
        boolean flagValid = true;
        if (etDescription.getText() == null || etDescription.getText().toString().length() < 1) {
            flagValid = false;
            ToastUtils.showToast(getBaseActivity(), getResources().getString(R.string.error_appointment_description_required));
        }
        return flagValid;
    }

    /**
     * Shows a chooser dialog with camera and gallery buttons. Each button dismisses the dialog
     * before starting its intent, so returning from the picker does not bring the dialog back.
     */
    public void showAttachmentDialog() {
        LayoutInflater inflater = getBaseActivity().getLayoutInflater();
        inflater.inflate(R.layout.dialog_chooser, null);

        final Dialog addImageDialog = new Dialog(getBaseActivity());
        addImageDialog.setTitle(getResources().getString(R.string.add_suggestions_btn_add_media));
        addImageDialog.setContentView(getBaseActivity().getLayoutInflater().inflate(R.layout.dialog_chooser, null));
        addImageDialog.show();

        ImageButton cameraButton = (ImageButton) addImageDialog.findViewById(
                R.id.add_suggestion_dialog_ib_camera);
        ImageButton galleryButton = (ImageButton) addImageDialog.findViewById(
                R.id.add_suggestion_dialog_ib_gallery);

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
     * Camera captures use request code 2. The output URI is stored in imageUri before launch so
     * the result handler can read the file. Gallery picks use request code 1.
     */
    private void startCameraOrGallery(String type) {
        Intent intent;
        List<Intent> intentList = new ArrayList<>();
        if (type.equalsIgnoreCase("camera")) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            imageUri = ImageServices.getOutputImageFileUri(getBaseActivity());
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

            startActivityForResult(intent, 2);
        } else if (type.equalsIgnoreCase("gallery")) {
            // Below Android M the chooser accepts any type, so onActivityResult has to reject
            // non-image, non-PDF files by extension. From M on, EXTRA_MIME_TYPES limits the picker
            // to PDFs and images.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                intent = new Intent();
                intent.setType("*/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(
                        Intent.createChooser(intent, "Select Picture"), 1);
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{
                        "application/pdf", "image/*"});
                startActivityForResult(intent, 1);
            }
        }
    }

    /**
     * Acts only while mainView exists, so replies that arrive without a view are ignored. Any
     * exception thrown while handling is logged and swallowed.
     */
    @Override
    public void responseWithError(Exception exError,
                                  NetworkRequestEnum requestEnum) {
        try {

            if (mainView != null) {
                super.responseWithError(exError, requestEnum);

                switch (requestEnum) {

                    // A failed submission still switches to the end screen, passing an empty
                    // AppointmentAddResponseModel.
                    case APPOINTMENT_ADD_APPOINTMENT: {
                        AppointmentAddEndFragment successfulFragment = new AppointmentAddEndFragment();
                        Bundle args = new Bundle();
                        args.putParcelable("result_appointmnet", new AppointmentAddResponseModel());
                        successfulFragment.setArguments(args);

                        getBaseActivity().switchScreen(successfulFragment, R.id.container_main_appointments);
                    }
                    break;
                    // A failed upload adds nothing. It only refreshes which of the gallery and the
                    // no-attachment label is visible, based on the current list size.
                    case APPOINTMENT_UPLOAD_IMAGE:

                        if (listofAttachment.size() > 0) {
                            tvNoAttachment.setVisibility(View.GONE);
                            gvAttachment.setVisibility(View.VISIBLE);
                        } else {
                            gvAttachment.setVisibility(View.GONE);
                            tvNoAttachment.setVisibility(View.VISIBLE);
                        }

                        break;
                    default:
                        break;
                }
            }
        } catch (Exception ex) {

            Log4a.printException(ex);
        }
    }

    @Override
    public void successWithData(Object data, NetworkRequestEnum requestEnum) {
        try {

            if (mainView != null) {
                super.successWithData(data, requestEnum);
                switch (requestEnum) {

                    case APPOINTMENT_ADD_APPOINTMENT:
                        // If parsing yields null, an empty response model is passed instead, so
                        // the end screen always receives a non-null value.
                        AppointmentAddResponseModel model = GsonUtil.getObjectFromJsonObject(data, AppointmentAddResponseModel.class);
                        AppointmentAddEndFragment headerFragment = new AppointmentAddEndFragment();
                        Bundle args = new Bundle();
                        args.putParcelable("result_appointmnet", (model == null) ? new AppointmentAddResponseModel() : model);
                        headerFragment.setArguments(args);
                        getBaseActivity().switchScreen(headerFragment, R.id.container_main_appointments);
                        break;
                    case APPOINTMENT_UPLOAD_IMAGE:
                        // A null parse result skips the update, and nothing is added to the list.
                        AppointmentUploadResponse uploadResponse = GsonUtil.getObjectFromJsonObject(data, AppointmentUploadResponse.class);

                        Log4a.e("Image Uploaded", String.valueOf(uploadResponse));

                        if (uploadResponse != null) {

                            String imagePath = "";
                            // The display path is the base request's relative URL followed by the
                            // returned file name. For example, "/files/" and "x.jpg" give
                            // "/files/x.jpg". The same value is passed as both of the Attachment's
                            // paths.
                            imagePath = NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + uploadResponse.getFileName();

                            Attachment attachment = new Attachment(uploadResponse.getFileName(), imagePath, imagePath);
                            listofAttachment.add(attachment);
                            if (listofAttachment.size() > 0) {
                                tvNoAttachment.setVisibility(View.GONE);
                                gvAttachment.setVisibility(View.VISIBLE);
                            } else {
                                gvAttachment.setVisibility(View.GONE);
                                tvNoAttachment.setVisibility(View.VISIBLE);
                            }
                            gAdpt.notifyDataSetChanged();

                            // The gallery resets to the first item and is then realigned using the
                            // new list size as the centre position.
                            gvAttachment.setSelection(0);
                            alignGalleryImage(getBaseActivity(), gvAttachment, listofAttachment.size());

                        }
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            Log4a.printException(e);
        }
    }


}
