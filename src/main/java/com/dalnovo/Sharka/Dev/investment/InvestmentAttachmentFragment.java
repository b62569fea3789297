/*
 * Lets the user attach Emirates ID images and other files to an investment request, uploads each
 * one, then requests the fee and payment status before moving to the payment screen. A tap on
 * either image button records the target list in currentAttachmentType and opens a
 * camera-or-gallery dialog. onActivityResult resolves the chosen file to a path and uploads it,
 * and successWithData appends the uploaded file to the matching list. The next button runs
 * checkValidation, which fills the static imgList, then chains the fee request and the
 * payment-enable request, whose reply builds and shows InvestmentPaymentFragment.
 */
package com.dalnovo.Sharka.Dev.investment;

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
import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.FileUtils;
import com.dalnovo.utils.ImageServices;
import com.dalnovo.utils.ToastUtils;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.appointments.AppointmentUploadResponse;
import com.selbetor.networklayer.models.investment.new_contracts.terms_and_condition.AttachmentModel;
import com.selbetor.networklayer.models.investment.new_contracts.terms_and_condition.attachments.GetCalculateFeeAllModules_Request;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.appointments.UploadImageiOSRequest;
import com.selbetor.networklayer.requests.investment.new_contracts.EnablePaymentInvestmentRequest;
import com.selbetor.networklayer.requests.investment.new_contracts.GetCalculateFeeAllModulesRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class InvestmentAttachmentFragment extends BaseFragment implements View.OnClickListener
{
    private String app_language;
    @InjectView(R.id.tv_investment_EmiratesID)
    DsTpsTextView tv_investment_EmiratesID;
    @InjectView(R.id.ib_investment_EmiratesID)
    ImageButton ib_investment_EmiratesID;
    @InjectView(R.id.rv_investment_EmiratesID)
    RecyclerView rv_investment_EmiratesID;
    @InjectView(R.id.tv_investment_Others)
    DsTpsTextView tv_investment_Others;
    @InjectView(R.id.ib_investment_Others)
    ImageButton ib_investment_Others;
    @InjectView(R.id.rv_investment_Others)
    RecyclerView rv_investment_Others;
    @InjectView(R.id.ib_investment_attachment_next)
    Button ib_investment_attachment_next;
    /**
     * Output URI for the camera below Android R; onActivityResult reads its path back because the
     * camera returns no data for it.
     */
    Uri imageUri;
    //Upload& RecyclerView

    Attachment attachmentBean ;
    /**
     * Holds attachments only after the server has accepted the upload; each entry keeps the server
     * file name that checkValidation later splits.
     */
    ArrayList<Attachment> emiratesIdAttachmentList =new ArrayList<>();
    ArrayList<Attachment> otherAttachmentList =new ArrayList<>();
    AttachmentAdapter emiratesIDAdapter,othersAdapter;

    //Selected image file
    private String selectedImagePath;
    /**
     * "0" routes the next successful upload to the Emirates ID list and "1" to the others list. It
     * is cleared only after a non-null upload response, so a failed upload leaves the last choice
     * in place.
     */
    private String currentAttachmentType = "";
    /**
     * Static, so the list built by checkValidation is shared by every instance of this fragment
     * and rebuilt on each successful validation.
     */
    public static List<AttachmentModel> imgList;
    /**
     * Set from the fee response and passed on as strings to the payment screen.
     */
    String amountFee,serviceFee;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.fragment_investment_attachment, null);
        ca = new CommonActions(getActivity());
        setupFragment();
        return mainView;
    }

    @Override
    public void onResume() {
        super.onResume();
        InvestmentActivity investmentActivity = ((InvestmentActivity) getActivity());
        investmentActivity.showAddButton(false);
        investmentActivity.setCustomActionBarTitle(getString(R.string.lbl_investment_attachment_attachments));
        CommonActions.hideKeyboard(getBaseActivity());
        //inits RV for selected
        rv_investment_EmiratesID.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rv_investment_Others.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        if (SharkaController.getLang().equals("ar")) {
            //noinspection ConstantConditions
            ((LinearLayoutManager) rv_investment_EmiratesID.getLayoutManager()).setReverseLayout(true);
            ((LinearLayoutManager) rv_investment_Others.getLayoutManager()).setReverseLayout(true);
        }
        // The adapters are created in initListenerOrAdapter; the null checks avoid a crash if that
        // has not run yet, and the notify redraws lists that changed while the fragment was
        // hidden.
        if (emiratesIDAdapter != null) {
            emiratesIDAdapter.notifyDataSetChanged();
        }
        if (othersAdapter != null) {
            othersAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public void initViews() {
        super.initViews();

    }

    @Override
    public void initObjects() {
        super.initObjects();

        // Reads the language from the locale singleton, while onResume checks
        // SharkaController.getLang() instead.
        app_language = LocaleSinglton.getInstance(SharkaController.getInstance().getApplicationContext()).getLanguage();

    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();

    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
        ib_investment_attachment_next.setOnClickListener(this);
        // Each adapter wraps the live list field itself, so adding to the list and calling
        // notifyDataSetChanged is enough to show a new item.
        emiratesIDAdapter = new AttachmentAdapter(mContext, emiratesIdAttachmentList);
        rv_investment_EmiratesID.setAdapter(emiratesIDAdapter);
        othersAdapter = new AttachmentAdapter(mContext, otherAttachmentList);
        rv_investment_Others.setAdapter(othersAdapter);
        //listeners
        ib_investment_EmiratesID.setOnClickListener(this);
        ib_investment_Others.setOnClickListener(this);


    }
    @Override
    public void responseWithError(Exception e, NetworkRequestEnum requestType)
    {
        try
        {
            // A null mainView means the view is gone, and the response is then dropped without
            // touching any widget.
            if (mainView != null) {
                super.responseWithError(e, requestType);
                // Only a failed upload gets a toast here; failures of the fee or enable requests
                // are left to the superclass.
                switch (requestType) {
                    //handling REST API Resposnes
                    case APPOINTMENT_UPLOAD_IMAGE:
                        ToastUtils.showToast(getActivity(), R.string.server_error);
                        break;
                }
            }
        }catch (Exception ex)
        {
            Log4a.printException(ex);
        }
    }
    @Override
    public void successWithData(Object response, NetworkRequestEnum requestType)
    {
        try
        {
            if (mainView != null) {
                super.successWithData(response, requestType);
                switch (requestType) {

                    case APPOINTMENT_UPLOAD_IMAGE:

                        Log4a.e("Image Uploaded Response", response.toString() + " ");
                        // A null parse result adds nothing and also leaves currentAttachmentType
                        // set.
                        AppointmentUploadResponse uploadResponse = GsonUtil.getObjectFromJsonObject(response, AppointmentUploadResponse.class);
                        if (uploadResponse != null)
                        {
                            // The download address is the base relative URL plus the server file
                            // name, for example a base ending in "/" and "a.jpg" give ".../a.jpg",
                            // and it fills both address arguments of Attachment.
                            String fullAddress = NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + uploadResponse.getFileName();
                            Attachment attachmentReference = new Attachment(uploadResponse.getFileName(), fullAddress, fullAddress);


                            if (currentAttachmentType.equals("0"))
                            {
                                emiratesIdAttachmentList.add(attachmentReference);
                                emiratesIDAdapter.notifyDataSetChanged();
                            } else if (currentAttachmentType.equals("1"))
                            {
                                otherAttachmentList.add(attachmentReference);
                                othersAdapter.notifyDataSetChanged();
                            }
                            currentAttachmentType = "";
                        }
                        break;
                    case INVESTMENT_CONTRACT_ATTACHMENT_GetCalculateFeeAllModules:
                        Log.e("FEE Response", response.toString() + " ");
                        // Both fees start at "0", but a missing "Amount" or "serviceFee" key
                        // throws a JSONException into the outer catch, so the enable request is
                        // never sent.
                        JSONObject jsonObject = new JSONObject(response.toString());
                        amountFee="0";
                        serviceFee="0";
                        amountFee= jsonObject.getString("Amount").toString();
                        serviceFee= jsonObject.getString("serviceFee").toString();
                        EnablePaymentInvestment();
                        break;
                    case INVESTMENT_CONTRACT_ATTACHMENT_EnablePaymentInvestment:
                        Log.e("FEE ENABLE/NotEnabale", response.toString() + " ");
                        JSONObject jsonObjectEnable=null;

                        // A parse failure here is only printed, and jsonObjectEnable stays null
                        // for the check below.
                        try {
                            jsonObjectEnable = new JSONObject(response.toString());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        boolean enablePayment=false;
                        // Only a value equal to "true", ignoring case, enables payment; any other
                        // value such as "false" or "1" leaves it false.
                        if (jsonObjectEnable.getString("enabled").equalsIgnoreCase("true"))
                        {
                            enablePayment=true;
                        }
                        // The payment screen gets the enable flag and both fee strings as
                        // arguments and replaces this fragment in the investment container.
                        InvestmentPaymentFragment investmentPaymentFragment=new InvestmentPaymentFragment();
                        Bundle args=new Bundle();
                        args.putBoolean("payment_enabled",enablePayment);
                        args.putString("payment_amount",amountFee);
                        args.putString("payment_service",serviceFee);
                        investmentPaymentFragment.setArguments(args);
                        ((InvestmentActivity)mContext).switchScreen(investmentPaymentFragment,R.id.container_main_investment);

                        break;
                }
            }
        }catch (Exception ex){
            Log4a.printException(ex);
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.ib_investment_EmiratesID:
                currentAttachmentType="0";
                showAttachmentDialog();
                break;
            case R.id.ib_investment_Others:
                currentAttachmentType="1";
                showAttachmentDialog();
                break;
            case R.id.ib_investment_attachment_next:
                // The fee chain starts only when at least one Emirates ID attachment exists.
                if (checkValidation())
                {
                    GetCalculateFeeAllModules();
                }
                break;
        }
    }

    /**
     * Returns true and rebuilds imgList when the Emirates ID list is non-empty; otherwise it shows
     * a toast and leaves imgList as it was. The others list is optional and is added only on the
     * success path.
     */
    private boolean checkValidation()
    {
        if (emiratesIdAttachmentList!=null&&emiratesIdAttachmentList.size()>=1)//Shouldn't be empty
        {
            imgList = new ArrayList<>();
            for (int i=0;i<emiratesIdAttachmentList.size();i++)
            {
                // Splitting on "/" yields the bare name and splitting on "." the extension;
                // "uploads/a.jpg" gives name "a.jpg" and MIME type "image/jpg". A name with no dot
                // makes the whole name the extension.
                String[] filePathSplit = emiratesIdAttachmentList.get(i).getFileName().split("/");
                String[] filePathSplitFormat = emiratesIdAttachmentList.get(i).getFileName().split("\\.");
                // The type id comes from an integer resource, which is the only field that differs
                // between Emirates ID and other attachments.
                AttachmentModel attachmentModel = new AttachmentModel("1",""+getActivity().getResources().getInteger(R.integer.config_investment_attachmentTypeId),emiratesIdAttachmentList.get(i).getFileName(),"",filePathSplit[filePathSplit.length-1],"image/"+filePathSplitFormat[filePathSplitFormat.length-1],"","");

            imgList.add(attachmentModel);
            }

            for (int i=0;i<otherAttachmentList.size();i++)
            {
                String[] filePathSplit = otherAttachmentList.get(i).getFileName().split("/");
                String[] filePathSplitFormat = otherAttachmentList.get(i).getFileName().split("\\.");
                AttachmentModel attachmentModel = new AttachmentModel("1",""+getActivity().getResources().getInteger(R.integer.config_investment_other_attachmentTypeId),otherAttachmentList.get(i).getFileName(),"",filePathSplit[filePathSplit.length-1],"image/"+filePathSplitFormat[filePathSplitFormat.length-1],"","");
                imgList.add(attachmentModel);
            }

            return true;
        }else
        {
            GlobalUtils.showToast(getBaseActivity(),""+getString(R.string.Investment_please_attached_emiratesId));
            return false;
        }

    }

    /**
     * Shows a dialog with camera and gallery buttons; each button closes the dialog before
     * launching its picker, and currentAttachmentType must already be set by onClick.
     */
    public void showAttachmentDialog() {

        final LayoutInflater inflater = getBaseActivity().getLayoutInflater();
        View dialogContentView = inflater.inflate(R.layout.dialog_chooser, null);
        final Dialog addImageDialog = new Dialog(getBaseActivity());
        addImageDialog.setTitle(getResources().getString(R.string.add_suggestions_btn_add_media));
        // The buttons are found through the dialog, so they must exist in the layout set as its
        // content here.
        addImageDialog.setContentView(getBaseActivity().getLayoutInflater().inflate(R.layout.dialog_chooser, null));
        addImageDialog.show();

        ImageButton cameraButton = (ImageButton) addImageDialog.findViewById(R.id.add_suggestion_dialog_ib_camera);
        ImageButton galleryButton = (ImageButton) addImageDialog.findViewById(R.id.add_suggestion_dialog_ib_gallery);

        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addImageDialog.dismiss();
                startCameraOrGallery("camera");

            }
        });

        galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addImageDialog.dismiss();
                startCameraOrGallery("gallery");
            }
        });

    }

    /**
     * Creates an empty .jpg in the app's external Pictures directory named from the current time,
     * such as "SDTPS_20240101_120000_" plus a random part. It also stores the path in
     * selectedImagePath, which the camera branch of onActivityResult reads on Android R and above.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        String imageFileName = "SDTPS_" + timeStamp + "_";
        File storageDir = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image =null;
        try
        {
            // On failure the method returns null instead of throwing, so callers must check for
            // null.
            image= File.createTempFile(imageFileName, /* prefix */
                    ".jpg", /* suffix */
                    storageDir /* directory */
            );
        } catch (IOException e)
        {
            return null;
        }


        // Save a file: path for use with ACTION_VIEW intents
        selectedImagePath = image.getAbsolutePath();
        return image;
    }


    /**
     * Launches the camera with request code 2 or a file picker with request code 1; any other type
     * string does nothing.
     */
    private void startCameraOrGallery(String type) {
        List<String> perms = new ArrayList<>();
        if (type.equalsIgnoreCase("camera")) {
            // From Android R the photo goes to a file from createImageFile shared through a
            // FileProvider; earlier versions use an output URI from ImageServices.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Create the File where the photo should go
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                } catch (IOException ex) {
                    // Error occurred while creating the File
                }
                // Continue only if the File was successfully created
                if (photoFile != null) {


                    // getUriForFile needs a FileProvider registered under the authority built from
                    // the package name plus ".fileprovider", and it throws otherwise.
                    Uri photoURI = FileProvider.getUriForFile(getContext(),
                            getContext().getPackageName() + ".fileprovider",
                            photoFile);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                            photoURI);
                    // When no file could be created the camera is not started and the user sees
                    // nothing.
                    startActivityForResult(cameraIntent, 2);
                }


            } else {

                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                imageUri = ImageServices.getOutputImageFileUri(getBaseActivity());
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(cameraIntent, 2);   // capture image
            }

        } else if (type.equalsIgnoreCase("gallery")) {
            // Below Android M a chooser over all types is shown; from M the picker is limited to
            // openable PDFs and images.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

                Intent fileIntent = new Intent();
                fileIntent.setType("*/*");
                fileIntent.setAction(Intent.ACTION_GET_CONTENT);

                startActivityForResult(Intent.createChooser(fileIntent, "Select Picture"), 1);

            } else {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[] {"application/pdf", "image/*"});
                startActivityForResult(intent, 1);
            }


        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Activity activity = getActivity();

        // Only RESULT_OK results are processed; a cancel is just logged and leaves the lists
        // unchanged.
        if (resultCode == Activity.RESULT_OK)
        {


            if (requestCode == 1) { //browse
                Log.d("onresult ", "onresult succes");

                // data.getData() is assumed non-null for a successful pick.
                String result = data.getData().toString();

                if (result.contains("file:///") || result.contains("content://com.android") || result.contains("content://media")) {
                    selectedImagePath = FileUtils.getPath(getBaseActivity(), data.getData());

                    if (selectedImagePath != null) {
                        // The file name is the text after the last slash, so "/sdcard/DCIM/a.jpg"
                        // gives "a.jpg".
                        String fileName = selectedImagePath.substring(selectedImagePath.lastIndexOf('/') + 1, selectedImagePath.length());
                        String extension = FileUtils.getExtension(selectedImagePath);


                        // Files whose extension is not an image extension get a non-cancelable
                        // alert and are never uploaded.
                        if (!CommonActions.isImageFileExtension(getBaseActivity(), extension))
                        {
                            CommonActions.showAlertDialogWithNoCancelable(getBaseActivity(), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent returnIntent = new Intent();
                                    getBaseActivity().setResult(Activity.RESULT_CANCELED, returnIntent);
                                }
                            }, R.string.alert_error_title, R.string.fileTypeNotSupported);
                        } else {

                            // The progress loader is shown before the upload starts;
                            // uploadImageData hides it only if starting the request throws.
                            attachmentBean = new Attachment(fileName, selectedImagePath);
                            CommonActions.showProgressLoader(mContext);
                            uploadImageData(attachmentBean);

                        }
                    }

                } else {
                    ToastUtils.showToast(getBaseActivity(), R.string.only_file_chooser_supported);
                }
            }
            else if (requestCode == 2) //camera
            {

                // Below R the path is read from imageUri; from R selectedImagePath was already set
                // by createImageFile before the camera launched.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    try {

                        selectedImagePath = imageUri.getPath().toString();


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // A null path, for example after a failed read of imageUri, skips the upload.
                if (selectedImagePath != null)
                {
                    String fileName = selectedImagePath.substring(selectedImagePath.lastIndexOf('/') + 1, selectedImagePath.length());
                    attachmentBean = new Attachment(fileName, selectedImagePath);

                    CommonActions.showProgressLoader(mContext);
                    uploadImageData(attachmentBean);

                }


            }
            else
                {
                super.onActivityResult(requestCode, resultCode, data);
            }

        } else if (resultCode == activity.RESULT_CANCELED) {
            Log.d("Result Code", "Result Cancelled");

        }
    }
    // ---- method to upload image data
    private BaseNetworkRequest uploadImageData(Attachment attachmentBean) {
        // Sends the local file at the attachment's path and returns the request. The reply reaches
        // successWithData or responseWithError under APPOINTMENT_UPLOAD_IMAGE.
        UploadImageiOSRequest uploadImageRequest=new UploadImageiOSRequest(attachmentBean.getFilePath());
        try {
            NetworkManager.getInstance().executeRequest(uploadImageRequest, this, NetworkRequestEnum.APPOINTMENT_UPLOAD_IMAGE);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return uploadImageRequest;
    }

    /**
     * Builds the fee request from fixed codes and the area, city, suburb and government number
     * stored statically by InvestmentAddInfoFragment, so that screen must have filled them first.
     */
    private BaseNetworkRequest GetCalculateFeeAllModules() {
        GetCalculateFeeAllModules_Request feeObject=new GetCalculateFeeAllModules_Request();
        feeObject.setAppTypeID("1");
        feeObject.setAreaCode(InvestmentAddInfoFragment.areaCode);
        feeObject.setCityCode(InvestmentAddInfoFragment.cityCode);
        feeObject.setGovNumber(InvestmentAddInfoFragment.govNo);
        feeObject.setLandUsageID("99");
        feeObject.setModuleID("27");
        feeObject.setPlotArea("");
        feeObject.setRequestType("1");
        feeObject.setSuburbCode(InvestmentAddInfoFragment.suburbCode);
        feeObject.setTransactionNo("");
        feeObject.setTrxTypeID("704");
        GetCalculateFeeAllModulesRequest getuploadImageRequest=new GetCalculateFeeAllModulesRequest(feeObject);
        try {
            CommonActions.showProgressLoader(getBaseActivity());
            // A reply under this type parses the fees and then calls EnablePaymentInvestment,
            // chaining the two requests.
            NetworkManager.getInstance().executeRequest(getuploadImageRequest, this, NetworkRequestEnum.INVESTMENT_CONTRACT_ATTACHMENT_GetCalculateFeeAllModules);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return getuploadImageRequest;
    }

    private BaseNetworkRequest EnablePaymentInvestment() {
        // The enable request is sent with a fee request object whose fields are never set.
        GetCalculateFeeAllModules_Request feeObject=new GetCalculateFeeAllModules_Request();

        EnablePaymentInvestmentRequest getuploadImageRequest=new EnablePaymentInvestmentRequest(feeObject);
        try {
            CommonActions.showProgressLoader(getBaseActivity());
            // Its reply is handled under the enable type in successWithData, which opens the
            // payment screen.
            NetworkManager.getInstance().executeRequest(getuploadImageRequest, this, NetworkRequestEnum.INVESTMENT_CONTRACT_ATTACHMENT_EnablePaymentInvestment);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return getuploadImageRequest;
    }
}
