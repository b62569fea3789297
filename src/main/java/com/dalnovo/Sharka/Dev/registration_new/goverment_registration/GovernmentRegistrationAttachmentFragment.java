/*
 * Gathers the file attachments for a government registration, then submits the registration model
 * together with them. Tapping one of the four add buttons stores a group code in
 * currentAttachmentType and opens a camera-or-gallery dialog. startCameraOrGallery launches an
 * activity with request code 2 for the camera or 1 for the gallery, and onActivityResult turns the
 * result into a file path and calls uploadImageData. When the upload succeeds, successWithData
 * appends the file to the list that currentAttachmentType names and clears that code. The next
 * button validates the lists, copies them onto the model and sends the create request. A status of
 * "0" in the reply finishes the host activity.
 */
package com.dalnovo.Sharka.Dev.registration_new.goverment_registration;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.InjectView;

import com.dalnovo.Sharka.Dev.new_suggestions.Attachment;
import com.dalnovo.Sharka.Dev.property_numbering.WebviewBrowsingActivity;
import com.dalnovo.Sharka.Dev.registration_new.WebviewBrowsingDataActivity;
import com.dalnovo.Sharka.Dev.registration_new.adapters.AttachmentAdapter;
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
import com.selbetor.networklayer.models.landguide.GetCityListRequestModel;
import com.selbetor.networklayer.models.registration.government.GovernmentResponseModel;
import com.selbetor.networklayer.models.registration.required_documents.GetRequiredDocumentRequestModel;
import com.selbetor.networklayer.models.registration.required_documents.GetRequiredDocumentResponseModel;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.appointments.UploadImageiOSRequest;
import com.selbetor.networklayer.requests.landguide.GetCityListRequest;
import com.selbetor.networklayer.requests.registration.CreateGovernmentUserRequest;
import com.selbetor.networklayer.requests.registration.GetRequiredDocumentsRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.util.ArrayList;
import java.util.Locale;

/**
 * One onClick serves the four add buttons and the next button. The same instance is passed to
 * NetworkManager as the listener, so responses come back through responseWithError and
 * successWithData below, keyed by the NetworkRequestEnum tag each request was sent with.
 */
public class GovernmentRegistrationAttachmentFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Copies the base class's isFragmentLoaded value when initListenerOrAdapter runs.
     */
    boolean isAppDataLoaded = false;
    @InjectView(R.id.ib_government_registration_add_attachment_official_letter)
    ImageButton ib_government_registration_add_attachment_official_letter;
    @InjectView(R.id.rv_government_registration_official_letter)
    RecyclerView rv_government_registration_official_letter;
    @InjectView(R.id.ib_government_registration_add_attachment_personal_identity_copy)
    ImageButton ib_government_registration_add_attachment_personal_identity_copy;
    @InjectView(R.id.rv_government_registration_personal_identity_copy)
    RecyclerView rv_government_registration_personal_identity_copy;
    @InjectView(R.id.ib_government_registration_add_attachment_organization_logo)
    ImageButton ib_government_registration_add_attachment_organization_logo;
    @InjectView(R.id.rv_government_registration_organization_logo)
    RecyclerView rv_government_registration_organization_logo;
    @InjectView(R.id.ib_government_registration_add_attachment_kholaset_copy)
    ImageButton ib_government_registration_add_attachment_kholaset_copy;
    @InjectView(R.id.rv_government_registration_kholaset_copy)
    RecyclerView rv_government_registration_kholaset_copy;
    @InjectView(R.id.btn_government_registration_terms_conditions)
    Button btn_government_registration_terms_conditions;
    @InjectView(R.id.btn_government_registration_privacy_policy)
    Button btn_government_registration_privacy_policy;
    @InjectView(R.id.cb_government_registration_terms_and_conditions)
    CheckBox cb_government_registration_terms_and_conditions;
    @InjectView(R.id.btn_government_registration_next)
    Button btn_government_registration_next;
    /**
     * Holds "0", "1", "2" or "3" to choose which list receives the next uploaded file: official
     * letter, personal identity, organization logo or kholaset. onClick sets it before the chooser
     * opens, and the upload success handler reads it and then resets it to "". While it is empty,
     * an upload response adds nothing.
     */
    private String currentAttachmentType = "";


    /**
     * Each list backs one RecyclerView through its adapter. onClick opens the chooser only while
     * the list for that group is empty.
     */
    ArrayList<Attachment> officialLetterAttachmentList = new ArrayList<>();
    ArrayList<Attachment> personalIdentityAttachmentList = new ArrayList<>();
    ArrayList<Attachment> organizationLogoAttachmentList = new ArrayList<>();
    ArrayList<Attachment> kholasetAttachmentList = new ArrayList<>();

    /**
     * These are created in initListenerOrAdapter. Until then they are null, which is why initViews
     * checks them before use.
     */
    AttachmentAdapter officialLetterAdapter, personalIdentityAdapter, organizationLogoAdapter, kholasetAdapter;
    /**
     * Read from the "model" argument. onClick stores the attachment list on it before
     * registerGovernmentUser sends it as the request body.
     */
    GovernmentRegistrationModel currentScreenModel;

    private String app_language;
    /**
     * Path of the file most recently picked or captured, as resolved in onActivityResult.
     */
    private String selectedImagePath;
    Attachment attachmentBean;
    /**
     * Set when the camera is launched and read when its result arrives. It must keep its value
     * across that round trip, because the photo's path is taken from it and not from the returned
     * intent.
     */
    Uri imageUri;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.fragment_government_registration_attachment, null);
        ca = new CommonActions(getActivity());
        // setupFragment is called only after mainView holds the inflated layout and ca has been
        // created.
        setupFragment();
        return mainView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, including the return from the camera, the file picker or a
        // web view, so the title is restored each time.
        getBaseActivity().setActionbarTitle(getResources().getString(R.string.registration_government));
    }

    @Override
    public void initViews() {
        super.initViews();

        // Each attachment group scrolls horizontally in its own row.
        rv_government_registration_official_letter.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rv_government_registration_personal_identity_copy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rv_government_registration_organization_logo.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rv_government_registration_kholaset_copy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        // Right-to-left order for Arabic
        if (SharkaController.getLang().equals("ar")) {
            ((LinearLayoutManager) rv_government_registration_official_letter.getLayoutManager()).setReverseLayout(true);
            ((LinearLayoutManager) rv_government_registration_personal_identity_copy.getLayoutManager()).setReverseLayout(true);
            ((LinearLayoutManager) rv_government_registration_organization_logo.getLayoutManager()).setReverseLayout(true);
            ((LinearLayoutManager) rv_government_registration_kholaset_copy.getLayoutManager()).setReverseLayout(true);

        }


        // Each adapter is refreshed only if it already exists, so this method works whether or not
        // initListenerOrAdapter has run yet.
        if (officialLetterAdapter != null)
            officialLetterAdapter.notifyDataSetChanged();
        if (personalIdentityAdapter != null)
            personalIdentityAdapter.notifyDataSetChanged();
        if (organizationLogoAdapter != null)
            organizationLogoAdapter.notifyDataSetChanged();
        if (kholasetAdapter != null)
            kholasetAdapter.notifyDataSetChanged();


    }

    @Override
    public void initObjects() {
        super.initObjects();
        app_language = LocaleSinglton.getInstance(SharkaController.getInstance().getApplicationContext()).getLanguage();

        // Precondition: the arguments must include a serializable GovernmentRegistrationModel
        // under "model". If there are no arguments, or the value is of another class, this line
        // throws.
        currentScreenModel = (GovernmentRegistrationModel) getArguments().getSerializable("model");
    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();

        // With no connection the required-documents request is never sent. Neither callback then
        // runs, so the terms and privacy buttons are not given listeners by this screen.
        if (GlobalUtils.isConnected(getActivity(), false)) {
            getRequiredDocsRegistration();
        } else {
            GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));
        }
    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
        // Copies the flag as it stands at this moment; the value is not tracked afterwards.
        if (isFragmentLoaded.get()) {
            isAppDataLoaded = true;
        } else {
            isAppDataLoaded = false;
        }
        // The terms and privacy buttons are not registered here. Their listeners are set in the
        // required-documents callbacks.
        ib_government_registration_add_attachment_official_letter.setOnClickListener(this);
        ib_government_registration_add_attachment_personal_identity_copy.setOnClickListener(this);
        ib_government_registration_add_attachment_organization_logo.setOnClickListener(this);
        ib_government_registration_add_attachment_kholaset_copy.setOnClickListener(this);

        // successWithData adds each upload to one of these lists and then calls
        // notifyDataSetChanged on the matching adapter.
        officialLetterAdapter = new AttachmentAdapter(mContext, officialLetterAttachmentList);
        rv_government_registration_official_letter.setAdapter(officialLetterAdapter);
        personalIdentityAdapter = new AttachmentAdapter(mContext, personalIdentityAttachmentList);
        rv_government_registration_personal_identity_copy.setAdapter(personalIdentityAdapter);
        organizationLogoAdapter = new AttachmentAdapter(mContext, organizationLogoAttachmentList);
        rv_government_registration_organization_logo.setAdapter(organizationLogoAdapter);
        kholasetAdapter = new AttachmentAdapter(mContext, kholasetAttachmentList);
        rv_government_registration_kholaset_copy.setAdapter(kholasetAdapter);

        btn_government_registration_next.setOnClickListener(this);
    }

    /**
     * Asks for the registration documents in the current language. The reply comes back through
     * the two callbacks under GET_REQD_DOCS_FOR_REGISTRATION. The progress loader is shown before
     * sending, and it is hidden here only when executeRequest itself throws.
     */
    private BaseNetworkRequest getRequiredDocsRegistration() {
        GetRequiredDocumentRequestModel requestModel = new GetRequiredDocumentRequestModel();
        requestModel.setCurrentLanguage(SharkaController.getLangInteger());

        Log4a.d("getRequiredDocsRegistration ", requestModel.toString());
        GetRequiredDocumentsRequest request = new GetRequiredDocumentsRequest(requestModel);
        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.GET_REQD_DOCS_FOR_REGISTRATION);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            // Logs the exception's cause when it has one, and otherwise the exception itself.
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));

        }
        return request;
    }


    /**
     * Switches a spinner and a text view placeholder between two states. A non-null, non-empty
     * list shows the spinner, enables it, selects item 0 and gives the parent the dropdown
     * background, while the text view is hidden. A null or empty list, or an exception in the
     * first branch, shows the text view with displayTextDisabled and hides and disables the
     * spinner. Precondition: the spinner's parent must be a RelativeLayout, or the cast in the
     * catch block throws out of the method.
     */
    public static void dropdownSelector(Spinner dropdownMenu, TextView tvDisplay, ArrayList lsData1, String displayTextEnabled, String displayTextDisabled
    ) {
        try {
            if (lsData1 != null && lsData1.size() > 0) {
                ((RelativeLayout) dropdownMenu.getParent()).setBackground(dropdownMenu.getResources().getDrawable(R.drawable.dropdown_bg));
                tvDisplay.setVisibility(View.GONE);
                dropdownMenu.setVisibility(View.VISIBLE);
                tvDisplay.setText(displayTextEnabled);
                dropdownMenu.setEnabled(true);
                dropdownMenu.setSelection(0);
            } else {
                ((RelativeLayout) dropdownMenu.getParent()).setBackground(dropdownMenu.getResources().getDrawable(R.drawable.edittext_round_disable_bg));
                tvDisplay.setVisibility(View.VISIBLE);
                dropdownMenu.setVisibility(View.GONE);
                tvDisplay.setText(displayTextDisabled);
                dropdownMenu.setEnabled(false);
            }

        } catch (Exception e) {

            ((RelativeLayout) dropdownMenu.getParent()).setBackground(dropdownMenu.getResources().getDrawable(R.drawable.edittext_round_disable_bg));
            tvDisplay.setVisibility(View.VISIBLE);
            dropdownMenu.setVisibility(View.GONE);
            tvDisplay.setText(displayTextDisabled);
            dropdownMenu.setEnabled(false);

        }
    }

    /**
     * Enables or disables a view and gives its RelativeLayout parent the matching background. The
     * parent must be a RelativeLayout, or the cast throws.
     */
    private void setSpinnerEnabled(View view, boolean value) {
        view.setEnabled(value);
        ((RelativeLayout) view.getParent()).setBackground(value ? getResources().getDrawable(R.drawable.dropdown_bg) : getResources().getDrawable(R.drawable.edittext_round_disable_bg));
    }

    /**
     * The enabled or disabled background goes on the parent when that parent is a RelativeLayout,
     * and on the text view itself otherwise.
     */
    private void enableTextField(TextView textView, boolean value) {
        textView.setEnabled(value);
        if (textView.getParent() instanceof RelativeLayout) {
            ((RelativeLayout) textView.getParent()).setBackground(value ? getResources().getDrawable(R.drawable.background_white_bordered) : getResources().getDrawable(R.drawable.edittext_round_disable_bg));
        } else {
            textView.setBackground(value ? getResources().getDrawable(R.drawable.background_white_bordered) : getResources().getDrawable(R.drawable.edittext_round_disable_bg));

        }
    }


    /**
     * Follows the same show-loader-then-send pattern as getRequiredDocsRegistration, with the tag
     * LAND_GUIDE_GET_CITY_LIST.
     */
    private BaseNetworkRequest getCityList() {
        GetCityListRequestModel requestModel = new GetCityListRequestModel();
        requestModel.setCurrentLanguage(SharkaController.getLangInteger());

        Log4a.d("getCityList ", requestModel.toString());
        GetCityListRequest appointmentScheduledListRequest = new GetCityListRequest(requestModel);
        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(appointmentScheduledListRequest, this, NetworkRequestEnum.LAND_GUIDE_GET_CITY_LIST);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));

        }
        return appointmentScheduledListRequest;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_government_registration_add_attachment_official_letter:
                // Each group accepts one file. The chooser opens only while that group's list is
                // empty, and otherwise a toast explains the limit. The group code is set before
                // the dialog opens so the upload response later knows its target. For example,
                // tapping the organization logo button with an empty list sets "2", and the
                // uploaded file then goes into organizationLogoAttachmentList.
                if (officialLetterAttachmentList.size() < 1) {
                    currentAttachmentType = "0";
                    showAttachmentDialog();
                } else {
                    GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.registration_one_attachment_allowed));

                }

                break;

            case R.id.ib_government_registration_add_attachment_personal_identity_copy:

                if (personalIdentityAttachmentList.size() < 1) {
                    currentAttachmentType = "1";
                    showAttachmentDialog();
                } else {
                    GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.registration_one_attachment_allowed));
                }
                break;

            case R.id.ib_government_registration_add_attachment_organization_logo:
                if (organizationLogoAttachmentList.size() < 1) {
                    currentAttachmentType = "2";
                    showAttachmentDialog();
                } else {
                    GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.registration_one_attachment_allowed));
                }
                break;

            case R.id.ib_government_registration_add_attachment_kholaset_copy:
                if (kholasetAttachmentList.size() < 1) {
                    currentAttachmentType = "3";
                    showAttachmentDialog();
                } else {
                    GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.registration_one_attachment_allowed));
                }
                break;

            case R.id.btn_government_registration_next:

                // The attachment list is rebuilt from all four lists on every tap that passes
                // validation and replaces the model's previous list before the request is sent.
                if (checkValidation()) {
                    currentScreenModel.setAttachementList(getAttachmentList());
                    Log4a.e("government reg model", "" + currentScreenModel);
                    registerGovernmentUser();
                }

                break;

            case R.id.btn_government_registration_terms_conditions:
                // Opens the in-app web view at a fixed address, passing it in the "url" extra and
                // the screen title in the "title" extra.
                Intent intentTermsConditions = new Intent(getBaseActivity(), WebviewBrowsingActivity.class);
                Bundle args1 = new Bundle();
                args1.putString("url", "http://www.portal.example/portal/page/portal/site/Terms");
                args1.putString("title", getString(R.string.registration_consultants_terms_conditions));
                intentTermsConditions.putExtras(args1);
                startActivity(intentTermsConditions);
                break;

            case R.id.btn_government_registration_privacy_policy:
                // Same as the terms case, with the fixed privacy policy address and title.
                Intent intentPrivacyPolicy = new Intent(getBaseActivity(), WebviewBrowsingActivity.class);
                Bundle args2 = new Bundle();
                args2.putString("url", "http://www.portal.example/portal/page/portal/site/Privacy%20Policy");
                args2.putString("title", getString(R.string.registration_consultants_privacy_policy));
                intentPrivacyPolicy.putExtras(args2);
                startActivity(intentPrivacyPolicy);
                break;
        }
    }


    /**
     * Sends the whole screen model, including its attachments. The reply arrives under
     * CREATE_GOVERNMENT_USER.
     */
    private BaseNetworkRequest registerGovernmentUser() {

        CreateGovernmentUserRequest request = new CreateGovernmentUserRequest(currentScreenModel);
        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.CREATE_GOVERNMENT_USER);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));

        }
        return request;
    }

    /**
     * Checks run in a fixed order: official letter, then personal identity, then the terms
     * checkbox. The first check that fails shows its toast and returns false, so only one message
     * appears at a time. The organization logo and kholaset lists are not required. For example,
     * with both required lists filled and the box unchecked, only the terms toast is shown.
     */
    private boolean checkValidation() {
        if (officialLetterAttachmentList == null || officialLetterAttachmentList.size() < 1) {
            GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.registration_attach_official_letter));

            return false;
        } else if (personalIdentityAttachmentList == null || personalIdentityAttachmentList.size() < 1) {
            GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.registration_attach_personal_id_copy));
            return false;
        } else if (!cb_government_registration_terms_and_conditions.isChecked()) {
            GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.registration_accept_terms_and_conditions));
            return false;
        } else {
            return true;
        }

    }


    /**
     * Flattens the four lists in a fixed order: official letter, personal identity, organization
     * logo, kholaset. Each entry carries its group's type id ("11", "4", "19", "10"). Each stored
     * name is sent unchanged as the content, and the part after its last "/" is sent as the file
     * name. For example, "docs/scan.PDF" gives the file name "scan.PDF", and its last three
     * characters lower-cased give "pdf", so the MIME type is "application/pdf".
     */
    private ArrayList<AttachementList> getAttachmentList() {
        ArrayList<AttachementList> attachmentList = new ArrayList<>();

        for (int i = 0; i < officialLetterAttachmentList.size(); i++) {
            Attachment attachment = officialLetterAttachmentList.get(i);
            AttachementList attachementList = new AttachementList();
            attachementList.setAttachmentTypeId("11");
            attachementList.setContent(attachment.getFileName());
            // A name with no "/" splits into a single element, so the whole name becomes the file
            // name.
            String fileName[] = attachment.getFileName().split("/");
            attachementList.setFileName(fileName[fileName.length - 1]);
            // The MIME type comes from the last three characters of the name in lower case, or
            // "jpeg" for a ".jpeg" name in any case. "png", "jpg" and "jpeg" give "image/" and that
            // ending; any other ending gives "application/pdf".
            String MimeType = attachment.getFileName().toLowerCase(Locale.ENGLISH).endsWith(".jpeg") ? "jpeg" : attachment.getFileName().substring(attachment.getFileName().length() - 3).toLowerCase(Locale.ENGLISH);
            // Worked cases: "photo.JPEG" lower-cased ends with ".jpeg", giving "image/jpeg".
            // "scan.Png" gives "png", then "image/png". "doc.docx" gives "ocx", which falls
            // through to "application/pdf". A name shorter than three characters makes substring
            // throw.
            if (MimeType.equals("png") || MimeType.equals("jpg") || MimeType.equals("jpeg"))
                MimeType = "image/" + MimeType;
            else
                MimeType = "application/pdf";

            attachementList.setMimeType(MimeType);
            attachmentList.add(attachementList);
        }


        for (int i = 0; i < personalIdentityAttachmentList.size(); i++) {
            Attachment attachment = personalIdentityAttachmentList.get(i);
            AttachementList attachementList = new AttachementList();
            // Same conversion as the official letter loop, with type id "4".
            attachementList.setAttachmentTypeId("4");
            attachementList.setContent(attachment.getFileName());
            String fileName[] = attachment.getFileName().split("/");
            attachementList.setFileName(fileName[fileName.length - 1]);
            String MimeType = attachment.getFileName().toLowerCase(Locale.ENGLISH).endsWith(".jpeg") ? "jpeg" : attachment.getFileName().substring(attachment.getFileName().length() - 3).toLowerCase(Locale.ENGLISH);

            if (MimeType.equals("png") || MimeType.equals("jpg") || MimeType.equals("jpeg"))
                MimeType = "image/" + MimeType;
            else
                MimeType = "application/pdf";

            attachementList.setMimeType(MimeType);
            attachmentList.add(attachementList);
        }


        for (int i = 0; i < organizationLogoAttachmentList.size(); i++) {
            Attachment attachment = organizationLogoAttachmentList.get(i);
            AttachementList attachementList = new AttachementList();
            // Same conversion as the official letter loop, with type id "19".
            attachementList.setAttachmentTypeId("19");
            attachementList.setContent(attachment.getFileName());
            String fileName[] = attachment.getFileName().split("/");
            attachementList.setFileName(fileName[fileName.length - 1]);
            String MimeType = attachment.getFileName().toLowerCase(Locale.ENGLISH).endsWith(".jpeg") ? "jpeg" : attachment.getFileName().substring(attachment.getFileName().length() - 3).toLowerCase(Locale.ENGLISH);

            if (MimeType.equals("png") || MimeType.equals("jpg") || MimeType.equals("jpeg"))
                MimeType = "image/" + MimeType;
            else
                MimeType = "application/pdf";

            attachementList.setMimeType(MimeType);
            attachmentList.add(attachementList);
        }


        for (int i = 0; i < kholasetAttachmentList.size(); i++) {
            Attachment attachment = kholasetAttachmentList.get(i);
            AttachementList attachementList = new AttachementList();
            // Same conversion as the official letter loop, with type id "10".
            attachementList.setAttachmentTypeId("10");
            attachementList.setContent(attachment.getFileName());
            String fileName[] = attachment.getFileName().split("/");
            attachementList.setFileName(fileName[fileName.length - 1]);
            String MimeType = attachment.getFileName().toLowerCase(Locale.ENGLISH).endsWith(".jpeg") ? "jpeg" : attachment.getFileName().substring(attachment.getFileName().length() - 3).toLowerCase(Locale.ENGLISH);

            if (MimeType.equals("png") || MimeType.equals("jpg") || MimeType.equals("jpeg"))
                MimeType = "image/" + MimeType;
            else
                MimeType = "application/pdf";

            attachementList.setMimeType(MimeType);
            attachmentList.add(attachementList);
        }


        return attachmentList;
    }


    /**
     * Acts only while mainView is set, and passes the error to the base class first. Any exception
     * raised while handling it is logged and goes no further.
     */
    @Override
    public void responseWithError(final Exception e, NetworkRequestEnum requestType) {
        try {
            if (mainView != null) {
                super.responseWithError(e, requestType);
                switch (requestType) {


                    case GET_REQD_DOCS_FOR_REGISTRATION:
                        // No document addresses arrived, so both buttons get listeners that only
                        // show a "not available" toast. If a later required-documents request
                        // succeeds, these listeners are replaced.
                        btn_government_registration_terms_conditions.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ToastUtils.showToast(getBaseActivity(), getString(R.string.registration_consultants_terms_conditions_not_available));
                            }
                        });

                        btn_government_registration_privacy_policy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ToastUtils.showToast(getBaseActivity(), getString(R.string.registration_consultants_privacy_policy_not_available));
                            }
                        });


                        ToastUtils.showToast(getActivity(), R.string.server_error);
                        break;

                    case CREATE_GOVERNMENT_USER:

                        ToastUtils.showToast(getActivity(), R.string.server_error);
                        break;

                    // currentAttachmentType keeps its value here, so a later successful upload
                    // still targets the same group unless another add button is tapped first.
                    case APPOINTMENT_UPLOAD_IMAGE:
                        CommonActions.alertDialogShow(mContext, "error", e.getMessage());
                        break;
                }
            }
        } catch (Exception ex) {
            Log4a.printException(ex);
        }
    }

    @Override
    public void successWithData(final Object response, NetworkRequestEnum requestType) {
        try {
            if (mainView != null) {
                super.successWithData(response, requestType);
                switch (requestType) {

                    case GET_REQD_DOCS_FOR_REGISTRATION:


                        // In both handlers a status of "0" means success. Any other status leaves
                        // the terms and privacy buttons as they were.
                        final GetRequiredDocumentResponseModel obj = GsonUtil.getObjectFromJsonObject(response, GetRequiredDocumentResponseModel.class);

                        Log4a.d("GET_REQD_DOCS_FOR_REGISTRATION", response.toString());
                        if (obj != null) {
                            if (obj.getStatus().equals("0")) {

                                btn_government_registration_terms_conditions.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intentTermsConditions = new Intent(getBaseActivity(), WebviewBrowsingDataActivity.class);
                                        Bundle args1 = new Bundle();
                                        // The address is read from the captured response object
                                        // each time the button is clicked.
                                        args1.putString("url", obj.getRegistration().getTermsConditions());
                                        args1.putString("title", getString(R.string.registration_consultants_terms_conditions));
                                        intentTermsConditions.putExtras(args1);
                                        startActivity(intentTermsConditions);
                                    }
                                });

                                btn_government_registration_privacy_policy.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intentPrivacyPolicy = new Intent(getBaseActivity(), WebviewBrowsingDataActivity.class);
                                        Bundle args2 = new Bundle();
                                        args2.putString("url", obj.getRegistration().getPrivacyPolicy());
                                        args2.putString("title", getString(R.string.registration_consultants_privacy_policy));
                                        intentPrivacyPolicy.putExtras(args2);
                                        startActivity(intentPrivacyPolicy);
                                    }
                                });

                            }


                        }
                        break;


                    // On status "0" the server's message is shown and the host activity finishes,
                    // ending the registration. Any other status shows the server's message and
                    // keeps the screen open so the user can try again. A response that parses to
                    // null shows the generic server error.
                    case CREATE_GOVERNMENT_USER:
                        Log4a.e("CREATE_GOVERNMENT_USER", response.toString());
                        GovernmentResponseModel response1 = GsonUtil.getObjectFromJsonObject(response, GovernmentResponseModel.class);
                        Log4a.e("CREATE_PRIVATE_COMPANY_USER obj", "" + response1);
                        if (response1 != null) {
                            if (response1.getStatus().equals("0")) {
                                GlobalUtils.showToast(getBaseActivity(), "" + response1.getMessage());
                                getBaseActivity().finish();

                            } else {
                                GlobalUtils.showToast(getBaseActivity(), "" + response1.getMessage());
                            }
                        } else {
                            ToastUtils.showToast(getActivity(), R.string.server_error);
                        }
                        break;
                    case APPOINTMENT_UPLOAD_IMAGE:

                        AppointmentUploadResponse response2 = GsonUtil.getObjectFromJsonObject(response, AppointmentUploadResponse.class);
                        Log4a.e("Image Uploaded", "" + response2);
                        if (response2 != null) {

                            // The stored path is the base request URL followed by the file name
                            // the server returned, and it is passed as both path arguments of the
                            // Attachment. currentAttachmentType picks the list, so "3", for
                            // example, appends to kholasetAttachmentList. Resetting it to ""
                            // afterwards means a further response adds nothing. If the response
                            // parses to null, nothing is added and the code keeps its value.
                            String path = NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + response2.getFileName();
                            Attachment bean = new Attachment(response2.getFileName(),path, path);
                            if (currentAttachmentType.equals("0")) {
                                officialLetterAttachmentList.add(bean);
                                officialLetterAdapter.notifyDataSetChanged();
                            } else if (currentAttachmentType.equals("1")) {
                                personalIdentityAttachmentList.add(bean);
                                personalIdentityAdapter.notifyDataSetChanged();
                            } else if (currentAttachmentType.equals("2")) {
                                organizationLogoAttachmentList.add(bean);
                                organizationLogoAdapter.notifyDataSetChanged();
                            } else if (currentAttachmentType.equals("3")) {
                                kholasetAttachmentList.add(bean);
                                kholasetAdapter.notifyDataSetChanged();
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

        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        getBaseActivity().getLayoutInflater().inflate(R.layout.dialog_chooser, null);

        // Both buttons dismiss the dialog before launching, so the dialog is gone by the time the
        // chosen activity returns.
        final Dialog addImageDialog = new Dialog(getBaseActivity());
        addImageDialog.setTitle(getResources().getString(R.string.add_suggestions_btn_add_media));
        addImageDialog.setContentView(getBaseActivity().getLayoutInflater().inflate(R.layout.dialog_chooser, null));
        addImageDialog.show();
        ImageButton add_suggestion_dialog_ib_camera = (ImageButton) addImageDialog.findViewById(R.id.add_suggestion_dialog_ib_camera);
        ImageButton add_suggestion_dialog_ib_gallery = (ImageButton) addImageDialog.findViewById(R.id.add_suggestion_dialog_ib_gallery);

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


    /**
     * The request codes chosen here, 2 for the camera and 1 for the gallery, are the values
     * onActivityResult dispatches on.
     */
    private void startCameraOrGallery(String imageSource) {
        final ArrayList<String> selectedAttachments = new ArrayList<>();

        if (imageSource.equalsIgnoreCase("camera")) { // Camera

            Intent iCamera = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera writes the photo to this URI, given as EXTRA_OUTPUT. The field keeps it
            // so the result handler can find the file.
            imageUri = ImageServices.getOutputImageFileUri(getBaseActivity());
            iCamera.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, imageUri);

            startActivityForResult(iCamera, 2);

        } else if (imageSource.equalsIgnoreCase("gallery")) {
            // Below Android 6.0 (API 23) the user picks from a chooser that accepts any type. From
            // API 23 on, the picker asks for openable content and passes EXTRA_MIME_TYPES listing
            // PDF and images.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) { // Gallery

                Intent iGallery = new Intent();
                iGallery.setType("*/*");
                iGallery.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(iGallery, "Select Picture"),
                        1);

            } else {
                Intent iPicker = new Intent(Intent.ACTION_GET_CONTENT);
                iPicker.addCategory(Intent.CATEGORY_OPENABLE);
                iPicker.setType("*/*");
                String[] mimeTypes = {"application/pdf", "image/*"};
                iPicker.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                startActivityForResult(iPicker, 1);
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Every result is passed to the base class first. Results with codes other than 1 and 2
        // are passed to it a second time in the final else below.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) { // SUCCESS

            if (requestCode == 1) { // File Chooser from Gallery is used

                Log.d("onresult ", "onresult succes");

                // This assumes a successful gallery result always carries a data URI.
                String pathHolder = data.getData().toString();

                if (!pathHolder.contains("file:///")
                        && !pathHolder.contains("content://com.android")
                        && !pathHolder.contains("content://media")) {
                    ToastUtils.showToast(getBaseActivity(), R.string.only_file_chooser_supported);
                } else {

                    // If FileUtils cannot turn the URI into a path, it returns null and nothing
                    // further happens, with no message to the user.
                    selectedImagePath = FileUtils.getPath(getBaseActivity(), data.getData());
                    if (selectedImagePath != null) {
                        // The file name is the text after the last "/". With no "/", lastIndexOf
                        // returns -1, so the whole path is kept.
                        String fileName = selectedImagePath.substring(selectedImagePath.lastIndexOf('/') + 1,
                                selectedImagePath.length());

                        String ext = FileUtils.getExtension(selectedImagePath);
                        boolean isImage = CommonActions.isImageFileExtension(getBaseActivity(), ext);

                        // Only extensions in supported_image_extension (images and PDFs) are
                        // uploaded. Anything else brings up a non-cancelable alert. The loader is
                        // shown here because uploadImageData does not show it.
                        if (isImage) {

                            attachmentBean = new Attachment(fileName, selectedImagePath);
                            CommonActions.showProgressLoader(mContext);
                            uploadImageData(attachmentBean);
                        } else {
                            CommonActions.showAlertDialogWithNoCancelable(
                                    getBaseActivity(), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent i = new Intent();
                                            // Pressing the alert's button only sets
                                            // RESULT_CANCELED on the host activity. The activity
                                            // stays open.
                                            getBaseActivity().setResult(getBaseActivity().RESULT_CANCELED, i);
                                        }
                                    }, R.string.alert_error_title, R.string.fileTypeNotSupported);
                        }

                    }
                }
            } else if (requestCode == 2) { // Camera

                try {
                    // The photo's path comes from the URI the camera was told to write to, because
                    // the returned intent is not used for it.
                    selectedImagePath = imageUri.getPath().toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (selectedImagePath != null) {

                    String tempSelectedImagePath = selectedImagePath;
                    String fileName = tempSelectedImagePath.substring(tempSelectedImagePath.lastIndexOf('/') + 1,
                            selectedImagePath.length());
                    // The camera path skips the extension check that gallery files go through.
                    attachmentBean = new Attachment(fileName, selectedImagePath);
                    CommonActions.showProgressLoader(mContext);
                    uploadImageData(attachmentBean);
                }

            } else {
                super.onActivityResult(requestCode, resultCode, data);

            }

        } else { // If the selection didn't happen
            // A cancelled pick is only logged. currentAttachmentType keeps its value until the
            // next add tap or upload response.
            if (resultCode == Activity.RESULT_CANCELED) {
                Log.d("Result Code", "Result Cancelled");

            }
        }

    }

    /**
     * Callers must show the progress loader before calling, because this method only hides it, and
     * only when executeRequest throws. The upload's reply arrives under APPOINTMENT_UPLOAD_IMAGE.
     */
    private BaseNetworkRequest uploadImageData(Attachment bean) {
        UploadImageiOSRequest request = new UploadImageiOSRequest(bean.getFilePath());
        try {
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.APPOINTMENT_UPLOAD_IMAGE);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));

        }
        return request;
    }


}
