/*
 * Lets the user attach images to a request-for-info model, then asks the server for a fee and
 * passes the model on to a payment screen. The add button opens a camera or gallery chooser. The
 * picked or captured file returns in onActivityResult and is uploaded, and each successful upload
 * appends an Attachment to imageList, which backs the horizontal list's adapter. The next button
 * sends a fee request built from the model. Its response joins the attachments' server URLs into
 * the model, stores the amount and switches to one of two payment fragments by request type. Both
 * network results return through successWithData and responseWithError, keyed by
 * NetworkRequestEnum, and a shared progress loader is shown before each call and hidden in those
 * callbacks.
 */
package com.dalnovo.Sharka.Dev.request_for_info;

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
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.InjectView;

import com.dalnovo.Sharka.Dev.new_suggestions.Attachment;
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
import com.selbetor.networklayer.models.request_info.CalculateFeeRequestForInfoResponseModel;
import com.selbetor.networklayer.models.request_info.CalculateServiceFeeRequestModel;
import com.selbetor.networklayer.models.request_info.RequestForInfoModel;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.appointments.UploadImageiOSRequest;
import com.selbetor.networklayer.requests.request_for_info.GetCalculateFeeRequestInfoRequest;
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
 * mainView, mContext and ca are inherited, as are the init hooks and the network callbacks that
 * this class overrides and calls through super.
 */
public class LocationRentingAddAttachmentFragment extends BaseFragment implements View.OnClickListener {

    @InjectView(R.id.btn_add_files_request_for_info)
    ImageButton btn_addFiles;
    @InjectView(R.id.ib_next_attachment_request_for_info)
    Button ib_next;

    @InjectView(R.id.rv_location_renting)
    RecyclerView rvAttachemnt;

    /**
     * Holds the latest attachment built from a local pick or capture; this is what gets uploaded,
     * not what ends up in imageList.
     */
    Attachment attachmentBean;
    AttachmentAdapter adapter;
    Context context;
    RequestForInfoModel requestForInfoModel;
    Dialog addImageDialog;

    /**
     * Holds only attachments the server confirmed, in upload order; their server URLs are joined
     * when the fee arrives.
     */
    ArrayList<Attachment> imageList = new ArrayList<Attachment>();

    /**
     * Local path of the file to upload. It is set by createImageFile before the camera starts on
     * Android R and above, otherwise from the picker or imageUri in onActivityResult.
     */
    private String selectedImagePath;
    /**
     * Camera output location used below Android R; its path is read back in onActivityResult for
     * request code 2.
     */
    Uri imageUri;

    /**
     * Bundle key under which the model is read here and passed on to the next fragment.
     */
    private String REQUEST_BUNDLE_TAG = "requestObject";
    /**
     * Copied from the model in onCreateView; "1" and "2" choose the fee fields, and any other
     * value sets none of them.
     */
    private String requestType = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.fragment_location_renting_add_attachment, container, false);
        context = getActivity();
        ca = new CommonActions(getActivity());
        setupFragment();
        // The caller must supply a RequestForInfoModel under REQUEST_BUNDLE_TAG; with no arguments
        // or a null model the next lines throw.
        requestForInfoModel = (RequestForInfoModel) getArguments().getSerializable(REQUEST_BUNDLE_TAG);
        requestType = requestForInfoModel.getRequestType();
        Log.e("Request Type", requestType + " ");
        return mainView;
    }

    @Override
    public void initObjects() {
        super.initObjects();
    }

    @Override
    public void initViews() {
        super.initViews();
        LinearLayoutManager liveLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        // In Arabic the horizontal list is reversed so that items start from the right.
        if (SharkaController.getLang().equals("ar"))
            liveLayoutManager.setReverseLayout(true);
        rvAttachemnt.setLayoutManager(liveLayoutManager);
        rvAttachemnt.setHasFixedSize(true);

        // adapter stays null until initListenerOrAdapter creates it; once it exists, its rows are
        // redrawn against the current imageList.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
        btn_addFiles.setOnClickListener(this);
        ib_next.setOnClickListener(this);
        // imageList is handed over once here; successWithData adds to this same list and then
        // calls notifyDataSetChanged.
        adapter = new AttachmentAdapter(mContext, imageList);
        rvAttachemnt.setAdapter(adapter);

    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
    }


    @Override
    public void onClick(View v) {

        // Both buttons share this fragment as their listener, so the view id decides the action.
        switch (v.getId()) {
            case R.id.btn_add_files_request_for_info:

                showAttachmentDialog();

                break;

            case R.id.ib_next_attachment_request_for_info:

                getFeeFromService();
                break;
        }

    }


    public void showAttachmentDialog() {
        LayoutInflater mLayoutInflater = getBaseActivity().getLayoutInflater();
        View cancelDialogView;
        cancelDialogView = mLayoutInflater.inflate(
                R.layout.dialog_chooser, null);
        // A new dialog is built on each tap, and each of its two listeners closes that instance
        // before launching the chooser.
        Dialog addImageDialog = new Dialog(getBaseActivity());
        addImageDialog.setTitle(getResources().getString(R.string.add_suggestions_btn_add_media));
        addImageDialog.setContentView(getBaseActivity().getLayoutInflater().inflate(
                R.layout.dialog_chooser, null));

        addImageDialog.show();

        ImageButton btnCamera = (ImageButton) addImageDialog.findViewById(R.id.add_suggestion_dialog_ib_camera);
        ImageButton btnGallery = (ImageButton) addImageDialog.findViewById(R.id.add_suggestion_dialog_ib_gallery);
        btnCamera.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                addImageDialog.dismiss();
                startCameraOrGallery("camera");

            }
        });
        btnGallery.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                addImageDialog.dismiss();
                startCameraOrGallery("gallery");

            }
        });
    }

    /**
     * Creates an empty .jpg in the app's external Pictures directory and records its absolute path
     * in selectedImagePath. createTempFile inserts a unique part between the timestamped prefix
     * and the suffix, so two captures in the same second still get distinct files. If creation
     * throws, the exception is caught here and null is returned, and the caller then starts no
     * camera.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String imageFileName = "SDTPS_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date()) + "_";
        File storageDir = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = null;
        try {
            image = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",  /* suffix */
                    storageDir      /* directory */
            );
            selectedImagePath = image.getAbsolutePath();
        } catch (IOException e) {

        }
        return image;
    }

    /**
     * type is matched ignoring case, and any value other than camera or gallery does nothing.
     * Request code 2 marks camera results and request code 1 marks picker results for
     * onActivityResult.
     */
    private void startCameraOrGallery(String type) {
        List<Intent> intentList = new ArrayList<Intent>();
        if (type.equalsIgnoreCase("camera")) {
            // From Android R on, the camera writes to a file of this app shared through
            // FileProvider; the authority must equal the provider declared as the package name
            // plus .fileprovider.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                Intent iCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File photoFile = null;

                try {
                    photoFile = createImageFile();
                } catch (IOException ex) {

                }

                // When no file could be created, the camera is not started and nothing is shown.
                if (photoFile != null) {
                    Uri photoURI = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", photoFile);
                    iCamera.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    startActivityForResult(iCamera, 2);
                }
            } else {


                Intent iCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Below R the output Uri comes from ImageServices and is kept in imageUri so that
                // its path can be read when the result returns.
                imageUri = ImageServices.getOutputImageFileUri(getBaseActivity());
                iCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(iCamera, 2);


            }
        } else if (type.equalsIgnoreCase("gallery")) {
            // Below Android M a chooser for any file type is shown; from M on, the picker is
            // limited to openable PDFs and images through EXTRA_MIME_TYPES.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                Intent iGallery = new Intent();
                iGallery.setType("*/*");
                iGallery.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(iGallery, "Select Picture"), 1);
            } else {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                String[] mimeTypes = {"application/pdf", "image/*"};
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                startActivityForResult(intent, 1);
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is processed; a cancel is only logged, and other result codes are
        // ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                Log.d("onresult ", "onresult succes");
                String path = data.getData().toString();
                // Only Uris whose string contains one of these three prefixes are resolved to a
                // file path; any other source gets a toast.
                if (path.contains("file:///") || path.contains("content://com.android") || path.contains("content://media")) {


                    selectedImagePath = FileUtils.getPath(getBaseActivity(), data.getData());


                    // When FileUtils.getPath yields null, the pick has no effect.
                    if (selectedImagePath != null) {
                        // The name is everything after the last slash:
                        // /storage/emulated/0/Download/a.png gives a.png. With no slash,
                        // lastIndexOf returns -1, so the substring starts at 0 and the whole path
                        // is used.
                        String imageName = selectedImagePath.substring(selectedImagePath.lastIndexOf('/') + 1, selectedImagePath.length());
                        String ext = FileUtils.getExtension(selectedImagePath);
                        // A rejected extension shows a non-cancelable alert whose button sets
                        // RESULT_CANCELED on the host activity, and nothing is uploaded.
                        if (!CommonActions.isImageFileExtension(getBaseActivity(), ext)) {
                            CommonActions.showAlertDialogWithNoCancelable(getBaseActivity(), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent returnIntent = new Intent();

                                    getBaseActivity().setResult(Activity.RESULT_CANCELED, returnIntent);


                                }
                            }, R.string.alert_error_title, R.string.fileTypeNotSupported);


                        } else {

                            attachmentBean = new Attachment(imageName, selectedImagePath);


                            // The loader shown here is hidden in the upload callbacks, or in
                            // uploadImageData when dispatch throws.
                            CommonActions.showProgressLoader(mContext);
                            uploadImageData(attachmentBean);


                        }

                    }

                } else {
                    ToastUtils.showToast(getBaseActivity(), R.string.only_file_chooser_supported);
                }

            } else if (requestCode == 2) {
                try {

                    // From R on, selectedImagePath was already set by createImageFile before the
                    // camera started, so only older versions read it from imageUri.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        selectedImagePath = imageUri.getPath().toString();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (selectedImagePath != null) {
                    String imageName = selectedImagePath.substring(selectedImagePath.lastIndexOf('/') + 1, selectedImagePath.length());

                    attachmentBean = new Attachment(imageName, selectedImagePath);
                    // Without a connection an error dialog is shown and the captured file is not
                    // uploaded.
                    if (GlobalUtils.isConnected(context, false)) {
                        // A loader is shown only when the count is zero, so one already on screen
                        // is reused.
                        if (CommonActions.getProgressLoaderCount() == 0) {
                            CommonActions.showProgressLoader(mContext);
                        }
                        uploadImageData(attachmentBean);

                    } else {
                        GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));

                    }

                }

            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }

        } else if (resultCode == Activity.RESULT_CANCELED) {
            Log.d("Result Code", "Result Cancelled");
        }


    }

    /**
     * Sends the file at the attachment's path. The outcome arrives in successWithData or
     * responseWithError as APPOINTMENT_UPLOAD_IMAGE. A failure to dispatch shows the server error.
     */
    private BaseNetworkRequest uploadImageData(Attachment imageListObj) {

        UploadImageiOSRequest upLoadiOSImageRequest = new UploadImageiOSRequest(imageListObj.getFilePath());

        try {
            NetworkManager.getInstance().executeRequest(upLoadiOSImageRequest, LocationRentingAddAttachmentFragment.this, NetworkRequestEnum.APPOINTMENT_UPLOAD_IMAGE);
        } catch (Exception exception) {
            CommonActions.hideProgressLoader();
            // Logs the cause when there is one, otherwise the exception itself.
            Log4a.e("Request Error ", String.valueOf(exception.getCause() != null ? exception.getCause() : exception));
            ToastUtils.showToast(getBaseActivity(), getString(R.string.server_error));
        }

        return upLoadiOSImageRequest;

    }


    @Override
    public void successWithData(Object object, NetworkRequestEnum requestType) {
        try {
            // Handling is skipped once the view is gone. The loader is still hidden afterwards,
            // and also on any exception, such as a parse failure or a null status.
            if (mainView != null) {
                super.successWithData(object, requestType);
                // requestType here is the enum parameter, which hides the String field of the same
                // name.
                switch (requestType) {
                    case APPOINTMENT_UPLOAD_IMAGE:
                        AppointmentUploadResponse uploadResponse = GsonUtil.getObjectFromJsonObject(object, AppointmentUploadResponse.class);
                        Log4a.e("Image Uploaded", "" + uploadResponse);
                        if (uploadResponse != null) {
                            // The URL is the base request's relative URL followed by the returned
                            // file name, and it is passed as both URL arguments of the Attachment.
                            String imageUrl = NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + uploadResponse.getFileName();
                            Attachment obj = new Attachment(uploadResponse.getFileName(), imageUrl, imageUrl);
                            // Only server-confirmed uploads enter imageList; a null parsed
                            // response adds nothing but still hides the loader.
                            imageList.add(obj);
                            adapter.notifyDataSetChanged();

                        }

                        CommonActions.hideProgressLoader();
                        break;

                    case GET_CALCULATE_FEE_REQUEST_INFO:
                        Log4a.e("GET_CALCULATE_FEE_REQUEST_INFO", object.toString());
                        CalculateFeeRequestForInfoResponseModel calculateFeeRequestForInfoResponseModel = GsonUtil.getObjectFromJsonObject(object, CalculateFeeRequestForInfoResponseModel.class);
                        // Navigation needs status "0" and a non-null amount. Any other status
                        // shows a toast, while status "0" with a null amount only hides the
                        // loader. A null status throws and ends in the catch.
                        if (calculateFeeRequestForInfoResponseModel.getStatus().equals("0")) {
                            if (calculateFeeRequestForInfoResponseModel.getAmount() != null) {

                                String stringUrls = "";
                                // Joins the server URLs with commas and no trailing comma, so
                                // attachments a, b and c give "a,b,c" and an empty list gives an
                                // empty string.
                                for (int i = 0; i < imageList.size(); i++) {
                                    if (i != imageList.size() - 1)
                                        stringUrls += imageList.get(i).getServerURL() + ",";
                                    else
                                        stringUrls += imageList.get(i).getServerURL();
                                }

                                requestForInfoModel.setLocationAttachmentsUrls(stringUrls);
                                requestForInfoModel.setCalculatedFeeAmount(calculateFeeRequestForInfoResponseModel.getAmount());


                                // The updated model travels to the next screen under the same key
                                // this fragment read it from.
                                Bundle bundle = new Bundle();
                                bundle.putSerializable(REQUEST_BUNDLE_TAG, requestForInfoModel);


                                // Type "2" leads to the neighbourhood payment screen and type "1"
                                // to the location renting one; any other type stays on this screen
                                // with the model already updated.
                                if (requestForInfoModel.getRequestType().equalsIgnoreCase("2")) {

                                    NeighbourhoodDetailsPaymentFragment neighbourhoodDetailsPaymentFragment = new NeighbourhoodDetailsPaymentFragment();


                                    neighbourhoodDetailsPaymentFragment.setArguments(bundle);

                                    getBaseActivity().switchScreen(neighbourhoodDetailsPaymentFragment, R.id.container_main_request_for_info);
                                } else if (requestForInfoModel.getRequestType().equalsIgnoreCase("1")) {


                                    RequestForInfoLocationRentingPaymentFragment requestForInfoLocationRentingPaymentFragment = new RequestForInfoLocationRentingPaymentFragment();

                                    requestForInfoLocationRentingPaymentFragment.setArguments(bundle);


                                    getBaseActivity().switchScreen(requestForInfoLocationRentingPaymentFragment, R.id.container_main_request_for_info);


                                }


                            }
                        } else {
                            Toast.makeText(getContext(), getActivity().getString(R.string.error_appointnment_cancel) + getString(R.string.error), Toast.LENGTH_SHORT).show();

                        }
                        CommonActions.hideProgressLoader();
                        break;


                    default:
                        CommonActions.hideProgressLoader();
                        break;

                }
            }
            CommonActions.hideProgressLoader();
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.printException(e);
        }

    }

    @Override
    public void responseWithError(Exception o, NetworkRequestEnum requestType) {
        try {
            // For both known request types the error is reported before the loader is hidden:
            // upload failures show the exception message in a dialog, and fee failures show a
            // server-error toast.
            if (mainView != null) {
                super.responseWithError(o, requestType);
                switch (requestType) {
                    case APPOINTMENT_UPLOAD_IMAGE:


                        CommonActions.alertDialogShow(mContext, "error", o.getMessage());
                        CommonActions.hideProgressLoader();

                        break;
                    case GET_CALCULATE_FEE_REQUEST_INFO:
                        Log4a.e("GET_CALCULATE_FEE_REQUEST_INFO", o.toString());
                        ToastUtils.showToast(getBaseActivity(), getString(R.string.server_error));
                        CommonActions.hideProgressLoader();
                        break;

                    default:
                        CommonActions.hideProgressLoader();
                        break;
                }
            }
        } catch (Exception e) {
            Log4a.printException(e);
            CommonActions.hideProgressLoader();
        }

    }

    /**
     * Builds the fee request from requestType and the model, then dispatches it; the answer
     * arrives in successWithData or responseWithError as GET_CALCULATE_FEE_REQUEST_INFO. Without a
     * connection only an error dialog is shown.
     */
    public void getFeeFromService() {
        if (GlobalUtils.isConnected(getBaseActivity(), false)) {
            if (CommonActions.getProgressLoaderCount() == 0) {
                CommonActions.showProgressLoader(context);
            }
            CalculateServiceFeeRequestModel calculateServiceFeeRequestModel = new CalculateServiceFeeRequestModel();
            // Type "1" sends only the module id and the request type, while type "2" also copies
            // the area, city, gov number and suburb codes from the model. Any other type sends the
            // request model as constructed, with none of these fields set.
            if (requestType.equalsIgnoreCase("1")) {

                calculateServiceFeeRequestModel.setAppTypeID(null);
                calculateServiceFeeRequestModel.setAreaCode(null);
                calculateServiceFeeRequestModel.setCityCode(null);
                calculateServiceFeeRequestModel.setGovNumber(null);
                calculateServiceFeeRequestModel.setLandUsageID(null);
                calculateServiceFeeRequestModel.setModuleID("16");
                calculateServiceFeeRequestModel.setPlotArea(null);
                calculateServiceFeeRequestModel.setRequestType(requestForInfoModel.getRequestType());
                calculateServiceFeeRequestModel.setSuburbCode(null);
                calculateServiceFeeRequestModel.setTransactionNo(null);
                calculateServiceFeeRequestModel.setTrxTypeID(null);


            } else if (requestType.equalsIgnoreCase("2")) {
                calculateServiceFeeRequestModel.setAppTypeID(null);
                calculateServiceFeeRequestModel.setAreaCode(requestForInfoModel.getAreaCode());
                calculateServiceFeeRequestModel.setCityCode(requestForInfoModel.getCityCode());
                calculateServiceFeeRequestModel.setGovNumber(requestForInfoModel.getGovNumber());
                calculateServiceFeeRequestModel.setLandUsageID(null);
                calculateServiceFeeRequestModel.setModuleID("16");
                calculateServiceFeeRequestModel.setPlotArea(null);
                calculateServiceFeeRequestModel.setRequestType(requestForInfoModel.getRequestType());
                calculateServiceFeeRequestModel.setSuburbCode(requestForInfoModel.getSuburbCode());
                calculateServiceFeeRequestModel.setTransactionNo(null);
                calculateServiceFeeRequestModel.setTrxTypeID(null);
            }
            GetCalculateFeeRequestInfoRequest getCalculateFeeRequestInfoRequest = new GetCalculateFeeRequestInfoRequest(calculateServiceFeeRequestModel);

            try {
                NetworkManager.getInstance().executeRequest(getCalculateFeeRequestInfoRequest, this, NetworkRequestEnum.GET_CALCULATE_FEE_REQUEST_INFO);
            } catch (Exception e) {
                CommonActions.hideProgressLoader();
            }
        } else {
            GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));

        }
    }


}
