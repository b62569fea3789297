/*
 * Runs the attachment step of consultant registration: through its add buttons it accepts at most
 * one uploaded file each for the official letter, personal identity copy, trade license and
 * kholaset copy, plus a trade license expiry date and terms acceptance, and then submits the model
 * passed in its arguments. On start it requests the required-documents data; a successful reply
 * rewires the terms, privacy and template buttons to server URLs, and a failed one makes them show
 * "not available" toasts. An attachment flows from add button to chooser dialog, to camera or
 * picker activity, to onActivityResult, to the upload request, and finally to successWithData,
 * which appends it to the list selected by currentAttachmentType. Every network reply returns
 * through successWithData or responseWithError, keyed by NetworkRequestEnum, and only while
 * mainView is non-null.
 */
package com.dalnovo.Sharka.Dev.registration_new.consultation_registration;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.InjectView;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.dalnovo.Sharka.Dev.my_request.CustomDatePickerDialog;
import com.dalnovo.Sharka.Dev.new_suggestions.Attachment;
import com.dalnovo.Sharka.Dev.registration_new.WebviewBrowsingDataActivity;
import com.dalnovo.Sharka.Dev.registration_new.adapters.AttachmentAdapter;
import com.dalnovo.Sharka.Dev.registration_new.goverment_registration.AttachementList;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.CommonObjects;
import com.dalnovo.utils.FileUtils;
import com.dalnovo.utils.ImageServices;
import com.dalnovo.utils.Tags;
import com.dalnovo.utils.ToastUtils;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.appointments.AppointmentUploadResponse;
import com.selbetor.networklayer.models.registration.private_company.PrivateCompanyResponseModel;
import com.selbetor.networklayer.models.registration.required_documents.GetRequiredDocumentRequestModel;
import com.selbetor.networklayer.models.registration.required_documents.GetRequiredDocumentResponseModel;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.appointments.UploadImageiOSRequest;
import com.selbetor.networklayer.requests.registration.CreatePrivateCompanyUserRequest;
import com.selbetor.networklayer.requests.registration.GetRequiredDocumentsRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Attachment Fragment of Consultant Registration
 */
public class ConsultantRegistrationAttachmentFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set in initListenerOrAdapter to mirror isFragmentLoaded at that moment.
     */
    boolean isAppDataLoaded = false;
    /**
     * These view fields are assigned by id in the injector's inject method and nulled by its
     * reset, so they are only usable between those two calls.
     */
    @InjectView(R.id.ib_consultant_registration_add_attachment_official_letter)
    ImageButton ib_consultant_registration_add_attachment_official_letter;
    @InjectView(R.id.rv_consultant_registration_official_letter)
    RecyclerView rv_consultant_registration_official_letter;
    /**
     * initListenerOrAdapter does not register this fragment on this button; its listener comes
     * from the required-documents response handlers, as with the terms and privacy buttons.
     */
    @InjectView(R.id.tv_view_official_letter_template)
    Button tv_view_official_letter_template;
    @InjectView(R.id.ib_consultant_registration_add_attachment_personal_identity_copy)
    ImageButton ib_consultant_registration_add_attachment_personal_identity_copy;
    @InjectView(R.id.rv_consultant_registration_personal_identity_copy)
    RecyclerView rv_consultant_registration_personal_identity_copy;
    @InjectView(R.id.ib_consultant_registration_add_attachment_trade_license)
    ImageButton ib_consultant_registration_add_attachment_trade_license;
    @InjectView(R.id.rv_consultant_registration_trade_license)
    RecyclerView rv_consultant_registration_trade_license;
    @InjectView(R.id.tv_consultant_registration_trade_license_expiry)
    TextView tv_consultant_registration_trade_license_expiry;
    @InjectView(R.id.ib_consultant_registration_add_attachment_kholaset_copy)
    ImageButton ib_consultant_registration_add_attachment_kholaset_copy;
    @InjectView(R.id.rv_consultant_registration_kholaset_copy)
    RecyclerView rv_consultant_registration_kholaset_copy;
    @InjectView(R.id.btn_consultant_registration_terms_conditions)
    Button btn_consultant_registration_terms_conditions;
    @InjectView(R.id.btn_consultant_registration_privacy_policy)
    Button btn_consultant_registration_privacy_policy;
    @InjectView(R.id.cb_consultant_registration_terms_and_conditions)
    CheckBox cb_consultant_registration_terms_and_conditions;
    @InjectView(R.id.btn_consultant_registration_next)
    Button btn_consultant_registration_next;
    private String app_language;
    /**
     * Absolute path of the most recently picked or captured file; it keeps its value across
     * activity results until the next one overwrites it.
     */
    private String selectedImagePath;
    /**
     * Set by the add-button click just before the chooser opens and reset to "" after a successful
     * upload, so an upload reply that arrives while it is "" is added to no list.
     */
    private String currentAttachmentType = "";//0= Official Letter ,1=personal  identity, 2=trade license, 3= kholaset
    /**
     * Each list backs one adapter and is read in this order by getAttachmentList; the add buttons
     * keep each list at size zero or one.
     */
    ArrayList<Attachment> officialLetterAttachmentList = new ArrayList<>();
    ArrayList<Attachment> personalIdentityAttachmentList = new ArrayList<>();
    ArrayList<Attachment> tradeLicenseAttachmentList = new ArrayList<>();
    ArrayList<Attachment> kholasetAttachmentList = new ArrayList<>();
    /**
     * Built in initViews with onDateSet as its listener; the Trade license expiry click shows it.
     */
    private CustomDatePickerDialog dpDialog;
    /**
     * Created in initListenerOrAdapter over the four lists above, so notifyDataSetChanged after a
     * list change redraws that row.
     */
    AttachmentAdapter officialLetterAdapter, personalIdentityAdapter, tradeLicenseAdapter, kholasetAdapter;
    /**
     * Output location handed to the camera; onActivityResult reads its path back for request code
     * 2.
     */
    Uri imageUri;
    /**
     * Last attachment sent for upload; the upload reply builds a separate Attachment for the
     * lists.
     */
    Attachment attachmentBean;
    /**
     * Read from the arguments in initObjects; the Next click fills it and sends it in the
     * create-user request.
     */
    ConsultantRegistrationModel currentScreenModel;

    public ConsultantRegistrationAttachmentFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mainView = inflater.inflate(R.layout.fragment_consultant_registration_attachment, null);
        // ca must exist before viewAttachment, which shows and hides its progress indicator
        // through it.
        ca = new CommonActions(getActivity());
        setupFragment();
        return mainView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the action bar title on every resume, not only on the first start.
        getBaseActivity().setActionbarTitle(getResources().getString(R.string.registration_consultants));
    }

    /**
     * Sets a horizontal layout on each of the four attachment rows, reversed in Arabic, and
     * refreshes any adapters that already exist. It then builds the expiry date picker and limits
     * it to dates from the end of tomorrow onward.
     */
    @Override
    public void initViews() {
        super.initViews();

        rv_consultant_registration_official_letter.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rv_consultant_registration_personal_identity_copy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rv_consultant_registration_trade_license.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rv_consultant_registration_kholaset_copy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        // In Arabic each row's layout is reversed, so attachments run from the right edge.
        if (SharkaController.getLang().equals("ar")) {
            ((LinearLayoutManager) rv_consultant_registration_official_letter.getLayoutManager()).setReverseLayout(true);
            ((LinearLayoutManager) rv_consultant_registration_personal_identity_copy.getLayoutManager()).setReverseLayout(true);
            ((LinearLayoutManager) rv_consultant_registration_trade_license.getLayoutManager()).setReverseLayout(true);
            ((LinearLayoutManager) rv_consultant_registration_kholaset_copy.getLayoutManager()).setReverseLayout(true);

        }

        // The adapters are null until initListenerOrAdapter creates them, so these guards skip the
        // refresh when that has not run yet.
        if (officialLetterAdapter != null) officialLetterAdapter.notifyDataSetChanged();
        if (personalIdentityAdapter != null) personalIdentityAdapter.notifyDataSetChanged();
        if (tradeLicenseAdapter != null) tradeLicenseAdapter.notifyDataSetChanged();
        if (kholasetAdapter != null) kholasetAdapter.notifyDataSetChanged();
        // The picker opens on the current year, month and day, read through three separate
        // Calendar instances.
        dpDialog = new CustomDatePickerDialog(getActivity(), onDateSet,
                Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.MONTH),
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH));

        Calendar myCalendar = Calendar.getInstance();
        myCalendar.add(Calendar.DATE, 1);

        // earliest selectable date is the end of tomorrow
        myCalendar.set(Calendar.HOUR_OF_DAY, 23);//set hours to last hour
        myCalendar.set(Calendar.MINUTE, 59);//set minutes to last minute
        myCalendar.set(Calendar.SECOND, 59);//set seconds to last second
        myCalendar.set(Calendar.MILLISECOND, 999);//set milliseconds to last millisecond
        // Worked example: on day N, Calendar.add gives day N+1 (rolling into the next month or
        // year when needed), and the set calls move it to 23:59:59.999 local time, which becomes
        // the minimum in milliseconds.
        long mln = myCalendar.getTimeInMillis();
        dpDialog.getDatePicker().setMinDate(mln);
    }

    @Override
    public void initObjects() {
        super.initObjects();
        app_language = LocaleSinglton.getInstance(SharkaController.getInstance().getApplicationContext()).getLanguage();
        Bundle bundle = getArguments();
        // Precondition: the arguments must carry a serializable ConsultantRegistrationModel under
        // "model". Without an arguments Bundle this line throws NullPointerException, and with a
        // different type under that key the cast throws.
        currentScreenModel = (ConsultantRegistrationModel) bundle.getSerializable("model");

    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
        // The required-documents request is only sent when a connection is reported. Otherwise an
        // error dialog is shown and the terms, privacy and template buttons get no listener from
        // the reply handlers.
        if (GlobalUtils.isConnected(getActivity(), false)) {
            getRequiredDocsRegistration();
        } else {
            GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));

        }
    }

    /**
     * Builds the request with the app language as an integer and shows the loader before executing
     * it, with this fragment as the callback. The reply arrives in successWithData or
     * responseWithError as GET_REQD_DOCS_FOR_REGISTRATION. If executeRequest throws, the loader is
     * hidden and the error is only logged. The returned request is not used by initNetworkCalls.
     */
    private BaseNetworkRequest getRequiredDocsRegistration() {
        GetRequiredDocumentRequestModel model = new GetRequiredDocumentRequestModel();
        model.setCurrentLanguage(SharkaController.getLangInteger());
        Log4a.d("getRequiredDocsRegistration ", model.toString());
        GetRequiredDocumentsRequest request = new GetRequiredDocumentsRequest(model);
        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.GET_REQD_DOCS_FOR_REGISTRATION);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }

        return request;
    }


    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
        if (isFragmentLoaded.get()) {
            isAppDataLoaded = true;
        } else {
            isAppDataLoaded = false;
        }
        // The four add buttons, Next and the expiry field all route to onClick below; the terms,
        // privacy and template buttons are not registered here.
        ib_consultant_registration_add_attachment_official_letter.setOnClickListener(this);
        ib_consultant_registration_add_attachment_personal_identity_copy.setOnClickListener(this);
        ib_consultant_registration_add_attachment_trade_license.setOnClickListener(this);
        ib_consultant_registration_add_attachment_kholaset_copy.setOnClickListener(this);

        // New adapters wrap the existing list objects, so items already in the lists reappear
        // whenever this runs again.
        officialLetterAdapter = new AttachmentAdapter(mContext, officialLetterAttachmentList);
        rv_consultant_registration_official_letter.setAdapter(officialLetterAdapter);
        personalIdentityAdapter = new AttachmentAdapter(mContext, personalIdentityAttachmentList);
        rv_consultant_registration_personal_identity_copy.setAdapter(personalIdentityAdapter);
        tradeLicenseAdapter = new AttachmentAdapter(mContext, tradeLicenseAttachmentList);
        rv_consultant_registration_trade_license.setAdapter(tradeLicenseAdapter);
        kholasetAdapter = new AttachmentAdapter(mContext, kholasetAttachmentList);
        rv_consultant_registration_kholaset_copy.setAdapter(kholasetAdapter);

        btn_consultant_registration_next.setOnClickListener(this);
        tv_consultant_registration_trade_license_expiry.setOnClickListener(this);
    }

    /**
     * A non-null, non-empty array shows an enabled spinner on the dropdown background, selected at
     * position 0, with the label hidden. A null or empty array hides the spinner and shows the
     * default label on the disabled background. The spinner's parent must be a RelativeLayout; any
     * exception in the first branch falls back to the disabled state.
     */
    public static void dropdownSelector(Spinner spinner, TextView textview, ArrayList spinnerArray, String spinnerLable, String defaultlable) {
        try {

            if (spinnerArray != null && spinnerArray.size() > 0) {
                ((RelativeLayout) spinner.getParent()).setBackground(spinner.getResources().getDrawable(R.drawable.dropdown_bg));
                textview.setVisibility(View.GONE);
                spinner.setVisibility(View.VISIBLE);
                textview.setText(spinnerLable);
                spinner.setEnabled(true);
                spinner.setSelection(0);
            } else {
                ((RelativeLayout) spinner.getParent()).setBackground(spinner.getResources().getDrawable(R.drawable.edittext_round_disable_bg));
                textview.setVisibility(View.VISIBLE);
                spinner.setVisibility(View.GONE);
                textview.setText(defaultlable);
                spinner.setEnabled(false);

            }
        } catch (Exception e) {
            ((RelativeLayout) spinner.getParent()).setBackground(spinner.getResources().getDrawable(R.drawable.edittext_round_disable_bg));
            textview.setVisibility(View.VISIBLE);
            spinner.setVisibility(View.GONE);
            textview.setText(defaultlable);
            spinner.setEnabled(false);
        }
    }

    /**
     * Enables or disables the view and swaps its parent's background to match; the parent must be
     * a RelativeLayout.
     */
    private void setSpinnerEnabled(View spinner, boolean isEnabled) {
        spinner.setEnabled(isEnabled);

        ((RelativeLayout) spinner.getParent()).setBackground(isEnabled ? getResources().getDrawable(R.drawable.dropdown_bg) : getResources().getDrawable(R.drawable.edittext_round_disable_bg));
    }

    /**
     * The bordered or disabled background goes on the parent when the parent is a RelativeLayout,
     * and on the field itself otherwise.
     */
    private void enableTextField(TextView textField, boolean isEnabled) {
        textField.setEnabled(isEnabled);
        if (textField.getParent() instanceof RelativeLayout) {
            ((RelativeLayout) textField.getParent()).setBackground(isEnabled ? getResources().getDrawable(R.drawable.background_white_bordered) : getResources().getDrawable(R.drawable.edittext_round_disable_bg));
        } else
            textField.setBackground(isEnabled ? getResources().getDrawable(R.drawable.background_white_bordered) : getResources().getDrawable(R.drawable.edittext_round_disable_bg));

    }

    /**
     * Downloads url into a new file under the app's files/attachments folder with Ion, then opens
     * it in another app with ACTION_VIEW through a FileProvider URI. Progress is shown through ca
     * while the download runs. A download error deletes the file and shows a toast.
     */
    private void viewAttachment(final String url) {

        Log4a.e("url=>", url);
        // getActivity is null when the fragment is detached, so this needs an attached fragment.
        Context context = getActivity();
        File filesFolderPath = new File(context.getFilesDir(), "attachments");

        // mkdirs also creates the "files" folder if it does not exist yet.
        if (!filesFolderPath.exists()) {
            filesFolderPath.mkdirs();
        }
        // A random UUID name gives each call its own new file, so every view starts a fresh
        // download.
        UUID uuid = UUID.randomUUID();
        final File file = new File(filesFolderPath, uuid + ".doc");
        Log4a.e("filePath", "" + file.getAbsolutePath());
        if (!file.exists()) {
            try {
                // When createNewFile returns false, no download starts and only the error toast is
                // shown.
                boolean fileCreated = file.createNewFile();
                if (fileCreated) {
                    ca.showProgress();
                    // Ion streams the response body into file and calls onCompleted once, with an
                    // exception or with the written file.
                    Ion.with(context)
                            .load(url)
                            .write(file)
                            .setCallback(new FutureCallback<File>() {
                                @Override
                                public void onCompleted(Exception e, File downloadedFile) {
                                    if (downloadedFile != null)
                                        Log.d("File Size: ", "" + downloadedFile.length());
                                    ca.hideProgress();
                                    if (e != null) {
                                        Toast.makeText(context, "" + getString(R.string.error), Toast.LENGTH_LONG).show();
                                        // Deleting on failure keeps a partly written file from
                                        // staying in the folder.
                                        file.delete();
                                    } else {
                                        Toast.makeText(context, "File download complete", Toast.LENGTH_LONG).show();
                                        try {
                                            final Intent attachmentActivity = new Intent(Intent.ACTION_VIEW);
                                            // The MIME type comes from the extension of the saved
                                            // file's name, not from the URL's extension.
                                            final String extension = MimeTypeMap
                                                    .getFileExtensionFromUrl(Uri.fromFile(file).toString());
                                            final String mimeType = MimeTypeMap.getSingleton()
                                                    .getMimeTypeFromExtension(extension);
                                            // The read grant lets the receiving app open the
                                            // content URI that FileProvider returns.
                                            attachmentActivity.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            // The authority passed is the package name, so a
                                            // FileProvider with that authority must cover the
                                            // attachments folder; otherwise getUriForFile throws
                                            // and the catch below shows the error toast.
                                            attachmentActivity.setDataAndType(FileProvider.getUriForFile(context,
                                                    context.getPackageName() + "", file),
                                                    mimeType);
                                            context.startActivity(attachmentActivity);
                                        } catch (Exception exception) {
                                            exception.printStackTrace();
                                            Toast.makeText(context, "" + getString(R.string.error), Toast.LENGTH_LONG).show();
                                        }

                                    }
                                }
                            });
                } else {
                    Toast.makeText(context, "" + getString(R.string.error), Toast.LENGTH_LONG).show();
                }
            } catch (Exception exception) {
                Toast.makeText(context, "" + getString(R.string.error), Toast.LENGTH_LONG).show();
                exception.printStackTrace();
            }
        } else {

            // Same viewing intent as the download path, but here a failure in getUriForFile or
            // startActivity is not caught.
            final Intent attachmentActivity = new Intent(Intent.ACTION_VIEW);
            final String extension = MimeTypeMap
                    .getFileExtensionFromUrl(Uri.fromFile(file).toString());
            final String mimeType = MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(extension);
            attachmentActivity.setDataAndType(FileProvider.getUriForFile(context,
                    context.getPackageName() + "", file), mimeType);
            attachmentActivity.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(attachmentActivity);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ib_consultant_registration_add_attachment_official_letter:
                // Each add button allows only one attachment for its type; a second press only
                // shows a toast.
                if (officialLetterAttachmentList.size() < 1) {
                    // The type is recorded before the chooser opens so that the upload reply is
                    // added to the right list.
                    currentAttachmentType = "0";
                    showAttachmentDialog();
                } else
                    GlobalUtils.showToast(getBaseActivity(), getString(R.string.registration_one_attachment_allowed) + "");

                break;

            case R.id.ib_consultant_registration_add_attachment_personal_identity_copy:
                if (personalIdentityAttachmentList.size() < 1) {
                    currentAttachmentType = "1";
                    showAttachmentDialog();
                } else
                    GlobalUtils.showToast(getBaseActivity(), getString(R.string.registration_one_attachment_allowed) + "");
                break;
            case R.id.ib_consultant_registration_add_attachment_trade_license:
                if (tradeLicenseAttachmentList.size() < 1) {
                    currentAttachmentType = "2";
                    showAttachmentDialog();
                } else
                    GlobalUtils.showToast(getBaseActivity(), getString(R.string.registration_one_attachment_allowed) + "");
                break;
            case R.id.ib_consultant_registration_add_attachment_kholaset_copy:
                if (kholasetAttachmentList.size() < 1) {
                    currentAttachmentType = "3";
                    showAttachmentDialog();
                } else
                    GlobalUtils.showToast(getBaseActivity(), getString(R.string.registration_one_attachment_allowed) + "");
                break;
            case R.id.tv_consultant_registration_trade_license_expiry:
                // Shows the picker only when it is not already showing, so repeated taps do not
                // stack calls to show.
                if (!dpDialog.isShowing())
                    dpDialog.show();
                break;
            case R.id.btn_consultant_registration_next:
                // Only after validation passes is the model filled with attachments, the expiry
                // text and agreement "1", and then sent.
                if (checkValidation()) {
                    currentScreenModel.setAttachementList(getAttachmentList());
                    // The text is in dd-MM-yyyy form, as written by getFormattedDate.
                    currentScreenModel.setTradeLicenseExpDate(tv_consultant_registration_trade_license_expiry.getText().toString());
                    currentScreenModel.setAgree("1");
                    Log4a.e("consultant reg model", currentScreenModel + "");
                    registerPrivateUser();
                }
                break;
            // Fixed privacy policy URL in a web view activity, with the URL and title passed under
            // "url" and "title".
            case R.id.btn_consultant_registration_privacy_policy:
                Intent intent2 = new Intent(getBaseActivity(), WebviewBrowsingDataActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putString("url", Tags.PRIVACY_POLICY_URL);
                bundle2.putString("title", getString(R.string.registration_consultants_privacy_policy));
                intent2.putExtras(bundle2);
                startActivity(intent2);
                break;

            // Fixed terms URL, passed to the same web view activity under the same "url" and
            // "title" keys.
            case R.id.btn_consultant_registration_terms_conditions:
                Intent intent = new Intent(getBaseActivity(), WebviewBrowsingDataActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", Tags.TERMS_AND_CONDITIONS_URL);
                bundle.putString("title", getString(R.string.registration_consultants_terms_conditions));
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_view_official_letter_template:
                // Picks the Arabic or English template URL by app language and downloads it
                // through viewAttachment.
                if (SharkaController.getLang().equals("ar"))
                    viewAttachment(Tags.REGISTRATION_TEMPLATE_URL_AR);
                else
                    viewAttachment(Tags.REGISTRATION_TEMPLATE_URL_EN);
                break;


        }
    }

    /**
     * Sets the preferred notification type to "3" on the model, then sends it with the loader
     * shown. The reply is handled under CREATE_PRIVATE_COMPANY_USER. If executeRequest throws, the
     * loader is hidden and the error is only logged.
     */
    private BaseNetworkRequest registerPrivateUser() {
        currentScreenModel.setUserPreferredNotiType("3");
        CreatePrivateCompanyUserRequest request = new CreatePrivateCompanyUserRequest(currentScreenModel);
        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.CREATE_PRIVATE_COMPANY_USER);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }

        return request;
    }

    /**
     * Converts the four lists into upload entries in a fixed order (official letter, personal
     * identity, trade license, kholaset) with type ids "11", "4", "9" and "10". Content holds the
     * full name from getFileName, and the file name is the part after the last "/".
     */
    private ArrayList<AttachementList> getAttachmentList() {
        ArrayList<AttachementList> list = new ArrayList<>();
        for (int i = 0; i < officialLetterAttachmentList.size(); i++) {
            Attachment attach = officialLetterAttachmentList.get(i);
            AttachementList attachementList = new AttachementList();
            attachementList.setAttachmentTypeId("11");
            attachementList.setContent(attach.getFileName());
            // Example: "uploads/x/Scan.PDF" gives the file name "Scan.PDF" and the type "pdf", so
            // the MIME type is application/pdf; "Photo.JPEG" gives "jpeg", so it is image/jpeg.
            String[] cmp = attach.getFileName().split("/");
            attachementList.setFileName(cmp[cmp.length - 1]);
            // The MIME type comes from the last three characters in lower case, or "jpeg" for a
            // ".jpeg" name in any case. "png", "jpg" and "jpeg" map to image types and everything
            // else is sent as "application/pdf". A name shorter than three characters throws here.
            String type = attach.getFileName().toLowerCase(Locale.ENGLISH).endsWith(".jpeg") ? "jpeg" : attach.getFileName().substring(attach.getFileName().length() - 3).toLowerCase(Locale.ENGLISH);
            if (type.equals("png") || type.equals("jpg") || type.equals("jpeg"))
                attachementList.setMimeType("image/" + type);
            else
                attachementList.setMimeType("application/pdf");
            list.add(attachementList);
        }
        // Same conversion as the loop above, with type id "4".
        for (int i = 0; i < personalIdentityAttachmentList.size(); i++) {
            Attachment attach = personalIdentityAttachmentList.get(i);
            AttachementList attachementList = new AttachementList();
            attachementList.setAttachmentTypeId("4");
            attachementList.setContent(attach.getFileName());
            String[] cmp = attach.getFileName().split("/");
            attachementList.setFileName(cmp[cmp.length - 1]);
            String type = attach.getFileName().toLowerCase(Locale.ENGLISH).endsWith(".jpeg") ? "jpeg" : attach.getFileName().substring(attach.getFileName().length() - 3).toLowerCase(Locale.ENGLISH);
            if (type.equals("png") || type.equals("jpg") || type.equals("jpeg"))
                attachementList.setMimeType("image/" + type);
            else
                attachementList.setMimeType("application/pdf");
            list.add(attachementList);
        }
        // Same conversion, with type id "9".
        for (int i = 0; i < tradeLicenseAttachmentList.size(); i++) {
            Attachment attach = tradeLicenseAttachmentList.get(i);
            AttachementList attachementList = new AttachementList();
            attachementList.setAttachmentTypeId("9");
            attachementList.setContent(attach.getFileName());
            String[] cmp = attach.getFileName().split("/");
            attachementList.setFileName(cmp[cmp.length - 1]);
            String type = attach.getFileName().toLowerCase(Locale.ENGLISH).endsWith(".jpeg") ? "jpeg" : attach.getFileName().substring(attach.getFileName().length() - 3).toLowerCase(Locale.ENGLISH);
            if (type.equals("png") || type.equals("jpg") || type.equals("jpeg"))
                attachementList.setMimeType("image/" + type);
            else
                attachementList.setMimeType("application/pdf");
            list.add(attachementList);
        }
        // Same conversion, with type id "10"; this list may be empty because validation does not
        // require it.
        for (int i = 0; i < kholasetAttachmentList.size(); i++) {
            Attachment attach = kholasetAttachmentList.get(i);
            AttachementList attachementList = new AttachementList();
            attachementList.setAttachmentTypeId("10");
            attachementList.setContent(attach.getFileName());
            String[] cmp = attach.getFileName().split("/");
            attachementList.setFileName(cmp[cmp.length - 1]);
            String type = attach.getFileName().toLowerCase(Locale.ENGLISH).endsWith(".jpeg") ? "jpeg" : attach.getFileName().substring(attach.getFileName().length() - 3).toLowerCase(Locale.ENGLISH);
            if (type.equals("png") || type.equals("jpg") || type.equals("jpeg"))
                attachementList.setMimeType("image/" + type);
            else
                attachementList.setMimeType("application/pdf");

            list.add(attachementList);
        }


        return list;
    }

    /**
     * Checks run in order and stop at the first failure, showing its message: official letter,
     * personal identity and trade license lists must each hold an item, the expiry text must be
     * non-empty, and the terms box must be checked. The kholaset list is not checked.
     */
    private boolean checkValidation() {
        if (officialLetterAttachmentList == null || officialLetterAttachmentList.size() < 1) {
            GlobalUtils.showToast(getBaseActivity(), getString(R.string.registration_attach_official_letter) + "");
            return false;
        }
        if (personalIdentityAttachmentList == null || personalIdentityAttachmentList.size() < 1) {
            GlobalUtils.showToast(getBaseActivity(), getString(R.string.registration_attach_representative_id_copy) + "");
            return false;
        }
        if (tradeLicenseAttachmentList == null || tradeLicenseAttachmentList.size() < 1) {
            GlobalUtils.showToast(getBaseActivity(), getString(R.string.registration_attach_trade_license_copy) + "");
            return false;
        }
        if (CommonObjects.testEmpty(tv_consultant_registration_trade_license_expiry.getText().toString())) {
            tv_consultant_registration_trade_license_expiry.setError(getString(R.string.validation_field_required));
            tv_consultant_registration_trade_license_expiry.requestFocus();
            return false;
        } else tv_consultant_registration_trade_license_expiry.setError(null);
        if (!cb_consultant_registration_terms_and_conditions.isChecked()) {
            GlobalUtils.showToast(getBaseActivity(), getString(R.string.registration_accept_terms_and_conditions) + "");
            return false;
        }

        return true;
    }

    @Override
    public void responseWithError(Exception error, NetworkRequestEnum eRequestType) {
        // The whole handler runs only while mainView is non-null, and exceptions inside it are
        // only logged.
        try {
            if (mainView != null) {
                super.responseWithError(error, eRequestType);
                switch (eRequestType) {
                    case CREATE_PRIVATE_COMPANY_USER:
                        ToastUtils.showToast(getActivity(), R.string.server_error);
                        break;
                    case GET_REQD_DOCS_FOR_REGISTRATION:
                        // After a failed required-documents request, the terms, privacy and
                        // template buttons each show a "not available" toast instead of opening
                        // anything.
                        btn_consultant_registration_terms_conditions.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                ToastUtils.showToast(getBaseActivity(), getString(R.string.registration_consultants_terms_conditions_not_available) + "");
                            }
                        });
                        btn_consultant_registration_privacy_policy.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                ToastUtils.showToast(getBaseActivity(), getString(R.string.registration_consultants_privacy_policy_not_available) + "");
                            }
                        });
                        tv_view_official_letter_template.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                ToastUtils.showToast(getBaseActivity(), getString(R.string.registration_consultants_official_letter_template_not_available) + "");
                            }
                        });
                        ToastUtils.showToast(getActivity(), R.string.server_error);
                        break;

                    case APPOINTMENT_UPLOAD_IMAGE:
                        // The upload error's message is shown in an alert. currentAttachmentType
                        // keeps its value, and the next add-button press sets it again.
                        CommonActions.alertDialogShow(mContext, "error", error.getMessage());

                        break;

                }
            }
        } catch (Exception e) {
            Log4a.printException(e);
        }

    }

    @Override
    public void successWithData(Object data, NetworkRequestEnum eRequestType) {
        try {
            if (mainView != null) {
                super.successWithData(data, eRequestType);
                switch (eRequestType) {
                    case CREATE_PRIVATE_COMPANY_USER:
                        Log4a.e("CREATE_PRIVATE_COMPANY_USER", data.toString());
                        // An unparsable reply yields null and takes the server_error branch below;
                        // a reply with a null status throws and ends up in the catch.
                        PrivateCompanyResponseModel obj = GsonUtil.getObjectFromJsonObject(data, PrivateCompanyResponseModel.class);
                        Log4a.e("CREATE_PRIVATE_COMPANY_USER obj", obj + "");
                        // The server message is shown whether or not status is "0". On "0" the host
                        // activity is finished, which ends registration.
                        if (obj != null && obj.getStatus().equals("0")) {

                            GlobalUtils.showToast(getBaseActivity(), obj.getMessage() + "");
                            getBaseActivity().finish();
                        } else if (obj != null) {
                            GlobalUtils.showToast(getBaseActivity(), obj.getMessage() + "");
                        } else {
                            ToastUtils.showToast(getActivity(), R.string.server_error);
                        }
                        break;

                    case GET_REQD_DOCS_FOR_REGISTRATION:
                        GetRequiredDocumentResponseModel obj1 = GsonUtil.getObjectFromJsonObject(data, GetRequiredDocumentResponseModel.class);
                        Log4a.d("GET_REQD_DOCS_FOR_REGISTRATION", data.toString());
                        // Only status "0" rewires the three buttons. Any other status, or a null
                        // parse, leaves their listeners unchanged and shows nothing.
                        if (obj1 != null && obj1.getStatus().equals("0")) {
                            // The listeners read URLs from obj1 when clicked, so they use this
                            // reply's terms, privacy and template URLs.
                            btn_consultant_registration_terms_conditions.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    Intent intent2 = new Intent(getBaseActivity(), WebviewBrowsingDataActivity.class);
                                    Bundle bundle2 = new Bundle();
                                    bundle2.putString("url", obj1.getRegistration().getTermsConditions());
                                    bundle2.putString("title", getString(R.string.registration_consultants_terms_conditions));
                                    intent2.putExtras(bundle2);
                                    startActivity(intent2);
                                }
                            });
                            btn_consultant_registration_privacy_policy.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    Intent intent2 = new Intent(getBaseActivity(), WebviewBrowsingDataActivity.class);
                                    Bundle bundle2 = new Bundle();
                                    bundle2.putString("url", obj1.getRegistration().getPrivacyPolicy());
                                    bundle2.putString("title", getString(R.string.registration_consultants_privacy_policy));
                                    intent2.putExtras(bundle2);
                                    startActivity(intent2);
                                }
                            });
                            tv_view_official_letter_template.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    viewAttachment(obj1.getRegistration().getTemplateUrl());
                                }
                            });
                        }

                        break;
                    case APPOINTMENT_UPLOAD_IMAGE:
                        AppointmentUploadResponse responseBean = GsonUtil.getObjectFromJsonObject(data, AppointmentUploadResponse.class);
                        Log4a.e("Image Uploaded", "" + responseBean);

                        if (responseBean != null) {
                            // The stored name is the base request URL's relative part followed by
                            // the server's file name, and it is passed as both the second and
                            // third constructor arguments.
                            String fName = NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + responseBean.getFileName();

                            Attachment attachment = new Attachment(responseBean.getFileName(), fName, fName);
                            // Routes the new attachment by the type recorded at click time; when
                            // the type is "" it is dropped.
                            if (currentAttachmentType.equals("0")) {
                                officialLetterAttachmentList.add(attachment);
                                officialLetterAdapter.notifyDataSetChanged();
                            } else if (currentAttachmentType.equals("1")) {
                                personalIdentityAttachmentList.add(attachment);
                                personalIdentityAdapter.notifyDataSetChanged();
                            } else if (currentAttachmentType.equals("2")) {
                                tradeLicenseAttachmentList.add(attachment);
                                tradeLicenseAdapter.notifyDataSetChanged();
                            } else if (currentAttachmentType.equals("3")) {
                                kholasetAttachmentList.add(attachment);
                                kholasetAdapter.notifyDataSetChanged();
                            }

                            // Cleared so that a later upload reply without a new add-button press
                            // goes into no list.
                            currentAttachmentType = "";
                        }
                        break;


                }
            }
        } catch (Exception e) {
            Log4a.printException(e);
        }
    }


    DatePickerDialog.OnDateSetListener onDateSet = new DatePickerDialog.OnDateSetListener() {

        // Writes the date only while the picker view is shown; the month arrives zero-based and
        // getFormattedDate handles it.
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            if (view.isShown()) {
                tv_consultant_registration_trade_license_expiry.setText(getFormattedDate(dayOfMonth, monthOfYear, year));
            }
        }

    };


    /**
     * Shows a chooser dialog titled for adding media, with camera and gallery buttons; each button
     * closes the dialog and starts the matching capture or pick flow.
     */
    public void showAttachmentDialog() {
        LayoutInflater inflaterAddMedia = getBaseActivity().getLayoutInflater();
        View viewDialog = inflaterAddMedia.inflate(R.layout.dialog_chooser, null);
        Dialog addImageDialog = new Dialog(getBaseActivity());
        addImageDialog.setTitle(getResources().getString(R.string.add_suggestions_btn_add_media));
        // The dialog gets its own inflation of dialog_chooser, and the buttons are looked up in
        // the dialog itself.
        addImageDialog.setContentView(getBaseActivity().getLayoutInflater().inflate(R.layout.dialog_chooser, null));
        addImageDialog.show();

        // Both ids must be in dialog_chooser; otherwise these lookups return null and
        // setOnClickListener throws.
        final ImageButton camera = (ImageButton) addImageDialog.findViewById(R.id.add_suggestion_dialog_ib_camera);
        final ImageButton gallery = (ImageButton) addImageDialog.findViewById(R.id.add_suggestion_dialog_ib_gallery);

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
     * "camera" stores a new output URI in imageUri and starts capture with request code 2.
     * "gallery" starts a picker with request code 1. Any other value does nothing.
     */
    private void startCameraOrGallery(String view) {
        final List<ResolveInfo> listCam = new ArrayList<>();
        if (view.equalsIgnoreCase("camera")) {
            Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            imageUri = ImageServices.getOutputImageFileUri(getBaseActivity());
            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intentCamera, 2);
        } else if (view.equalsIgnoreCase("gallery")) {
            // Below API 23 the picker accepts any type inside a chooser. From API 23 on, it asks
            // for openable items limited to PDF and image MIME types.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                Intent intent = new Intent();
                intent.setType("*/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
            } else {
                Intent getIntent = new Intent(Intent.ACTION_GET_CONTENT);
                getIntent.addCategory(Intent.CATEGORY_OPENABLE);
                getIntent.setType("*/*");
                getIntent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/pdf","image/*"});
                startActivityForResult(getIntent, 1);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are processed; a cancel is just logged.
        if (resultCode == getActivity().RESULT_OK) {
            if (requestCode == 1) {
                Log.d("onresult ", "onresult succes");
                String path = data.getData().toString();
                // Only file URIs and content URIs from the listed prefixes are accepted; any other
                // source shows the "only file chooser supported" toast.
                if (path.contains("file:///") || path.contains("content://com.android") || path.contains("content://media"))
                {
                    Uri selectedImageUri = data.getData();
                    // FileUtils resolves the URI to a file path; when it returns null, nothing
                    // further happens and no loader is shown.
                    selectedImagePath = FileUtils.getPath(getBaseActivity(), selectedImageUri);

                    if (selectedImagePath != null) {
                        // The name is the text after the last "/", so "/storage/x/scan.pdf" gives
                        // "scan.pdf".
                        String name = selectedImagePath
                                .substring(selectedImagePath.lastIndexOf('/') + 1, selectedImagePath.length());
                        // When CommonActions.isImageFileExtension returns false for the extension,
                        // an alert is shown, and its OK button sets RESULT_CANCELED on the host
                        // activity without uploading.
                        if (!CommonActions.isImageFileExtension(getBaseActivity(), FileUtils.getExtension(selectedImagePath))) {
                            DialogInterface.OnClickListener dialogOkListener = new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent();
                                    getBaseActivity().setResult(getBaseActivity().RESULT_CANCELED, intent);
                                }
                            };
                            CommonActions.showAlertDialogWithNoCancelable(getBaseActivity(), dialogOkListener,
                                    R.string.alert_error_title, R.string.fileTypeNotSupported);

                        } else {
                            attachmentBean = new Attachment(name, selectedImagePath);
                            // The loader is shown here because uploadImageData does not show it
                            // itself.
                            CommonActions.showProgressLoader(mContext);
                            uploadImageData(attachmentBean);
                        }
                    }

                } else {
                    ToastUtils.showToast(getBaseActivity(), R.string.only_file_chooser_supported);
                }
            } else if (requestCode == 2) {

                try {
                    // If reading the camera URI's path throws, the exception is printed and
                    // selectedImagePath keeps its earlier value, which the code below then uses.
                    selectedImagePath = imageUri.getPath().toString();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                if (selectedImagePath != null) {
                    String name = selectedImagePath
                            .substring(selectedImagePath.lastIndexOf('/') + 1, selectedImagePath.length());
                    attachmentBean = new Attachment(name, selectedImagePath);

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
     * Sends the attachment's file path in an upload request with this fragment as the callback;
     * the reply arrives as APPOINTMENT_UPLOAD_IMAGE. It relies on the caller having shown the
     * loader and hides it only if executeRequest throws.
     */
    private BaseNetworkRequest uploadImageData(com.dalnovo.Sharka.Dev.new_suggestions.Attachment attach) {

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
     * MM is the zero-based month, which GregorianCalendar also expects, and the formatter prints
     * it one-based. Example: day 5 with month index 0 gives "05-01-" followed by the four-digit
     * year. Locale.ENGLISH keeps the digits Latin.
     */
    private String getFormattedDate(int dd, int MM, int yyyy) {
        GregorianCalendar cal = new GregorianCalendar(yyyy, MM, dd);
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        sdf.setCalendar(cal);
        return sdf.format(cal.getTime());
    }
}
