/*
 * Collects an applicant's details for a granted-land certificate and passes them on to the
 * attachment step as JSON. On setup it loads lookup lists in a fixed chain: genders, then
 * branches, then letter receivers, then towns. Each success case fills its list and sends the next
 * request, and the nationality list is filled locally right after genders arrive. Loaded lists get
 * a first row with id "-1" that shows a prompt, and the selected* fields track spinner choices
 * made in onItemSelected. The chosen letter receiver also decides whether the court block is shown
 * and whether the request is free; Next validates, builds a RecordCertificateGrantedLand and
 * switches to CertificateGrantedLandAttachmentFragment.
 */
package com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.InjectView;

import com.google.gson.Gson;
import com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land.adapter.BranchAdapter;
import com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land.adapter.LetterReceiverAdapter;
import com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land.adapter.NationalityAdapter;
import com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land.adapter.TownListAdapter;
import com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land.model.Branch;
import com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land.model.GetBranchReponseModel;
import com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land.model.GetReceiverListRequestModel;
import com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land.model.GetReceiverResponseModel;
import com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land.model.GetTownReponseModel;
import com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land.model.LetterReceiverModel;
import com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land.model.Nationality;
import com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land.model.RecordCertificateGrantedLand;
import com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land.model.TownList;
import com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land.model.TownListBean;
import com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land.request.GetBranchRequest;
import com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land.request.GetReceiverRequest;
import com.dalnovo.Sharka.Dev.my_request.CustomDatePickerDialog;
import com.dalnovo.Sharka.Dev.registration_new.adapters.GenderListSpinnerAdapter;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.models.UserModel;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.CommonObjects;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.registration.gender.Gender;
import com.selbetor.networklayer.models.registration.gender.GetGenderListRequestModel;
import com.selbetor.networklayer.models.registration.gender.GetGenderListResponseModel;
import com.selbetor.networklayer.models.request_info.RequestForInfoModel;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.registration.GetGenderListRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.regex.Pattern;

public class CertificateGrantedLandAddInfoFragment extends BaseFragment implements
        AdapterView.OnItemSelectedListener, View.OnClickListener {

    /**
     * Bundle key for the Gson JSON of the RecordCertificateGrantedLand, passed as arguments to
     * CertificateGrantedLandAttachmentFragment.
     */
    public static final String REQUEST_BUNDLE_TAG = "li_requestObject";
    /**
     * Bundle key for the free flag, written as the string "1" when isFree is true and "0"
     * otherwise.
     */
    public static final String REQUEST_BUNDLE_IS_FREE = "li_requestObject_is_free";
    /**
     * The view injector fills these fields after inflation. The TextView paired with each spinner
     * takes the spinner's place, showing an empty-list message, whenever its list has no rows.
     */
    @InjectView(R.id.tv_select_gender)
    TextView tvSelectGender;
    @InjectView(R.id.tv_select_nationality)
    TextView tvSelectNationality;
    @InjectView(R.id.tv_select_branch)
    TextView tvSelectBranch;
    @InjectView(R.id.tv_select_letter_reciever)
    TextView tvSelectLetterReceiver;

    @InjectView(R.id.et_beneficiary_name) EditText et_BeneficiaryName;
    @InjectView(R.id.et_mobile_no) EditText et_mobileNumber;
    @InjectView(R.id.et_emirates_id) EditText et_EmiratesId;


    @InjectView(R.id.sp_li_select_gender)
    Spinner spGender;
    @InjectView(R.id.sp_li_select_nationality)
    Spinner spNationality;
    @InjectView(R.id.sp_li_select_branch)
    Spinner spBranch;
    @InjectView(R.id.sp_li_select_letter_receiver)
    Spinner spLetterReceiver;
    @InjectView(R.id.sp_li_select_town)
    Spinner spTownNo;
    @InjectView(R.id.tv_select_town)
    TextView tvSelectTownNo;
    @InjectView(R.id.btn_next_cgl_add_info)
    Button btnNext;

    /**
     * Holds the court letter number, legacy number and date inputs. It is visible only while the
     * chosen letter receiver has isCourt "1", and both checkValidation and the saved record read
     * the court fields only when it is visible.
     */
    @InjectView(R.id.llCourtDetails)
    LinearLayout llCourtDetails;

    @InjectView(R.id.tv_dob)
    TextView tvDOB;
    @InjectView(R.id.et_email)
    EditText et_Email;

    @InjectView(R.id.et_court_letter_no)
    EditText etCourtLetterNo;

    @InjectView(R.id.et_court_legacy_no)
    EditText etCourtLegacyNo;

    /**
     * Typed as TextView because its text comes from the date picker opened by clicking it, not
     * from typing.
     */
    @InjectView(R.id.et_court_letter_date)
    TextView etCourtLetterDate;

    @InjectView(R.id.et_family_book_id) EditText et_family_book_id;


    /**
     * The spinner adapters are given these lists at construction. The network handlers only clear
     * and refill them in place, followed by notifyDataSetChanged, and never reassign them.
     */
    private ArrayList<Gender> genderList = new ArrayList<>();
    private ArrayList<Nationality> nationalityList = new ArrayList<>();
    private ArrayList<Branch> branchList = new ArrayList<>();
    private ArrayList<TownList> townNoList = new ArrayList<>();
    private ArrayList<GetReceiverResponseModel> receiverList = new ArrayList<>();
    /**
     * Current spinner choices, set in onItemSelected. Each is null until a selection event
     * arrives, and a value whose id is "-1" is the prompt row. They are kept across view rebuilds
     * so the same rows can be reselected.
     */
    private Gender selectedGender;
    private Branch selectedBranch;
    private TownList selectedTownNo;
    private Nationality selectedNationality;
    private GetReceiverResponseModel selectedReceiver;

    Context context;
    GenderListSpinnerAdapter genderAdapter = null;
    NationalityAdapter nationalityAdapter = null;
    TownListAdapter townAdapter = null;
    LetterReceiverAdapter letterReceiverAdapter = null;
    BranchAdapter branchAdapter = null;
    private UserModel user;
    /**
     * True only while initListenerOrAdapter is restoring selections for a fragment that was
     * already loaded; it is set back to false at the end of that block.
     */
    boolean isAppDataLoaded = false;

    /**
     * Both dialogs are built on the first click of their field and reused afterwards. dpDialog
     * sets the date of birth and dpDialog1 sets the court letter date.
     */
    CustomDatePickerDialog dpDialog;
    CustomDatePickerDialog dpDialog1;

    public static CertificateGrantedLandAddInfoFragment newInstance(RequestForInfoModel requestForInfoModel) {
        return new CertificateGrantedLandAddInfoFragment();
    }

    ////////////////////////////////////////////VIEW SETUP//////////////////////////////////////////////////////////
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mainView and ca belong to BaseFragment; they and context are set before setupFragment
        // runs.
        mainView = inflater.inflate(R.layout.fragment_certificate_granted_land_applicant_details, container, false);
        ca = new CommonActions(getActivity());
        context = getActivity();
        setupFragment();
        return mainView;
    }

    /**
     * Init views of current fragment
     */
    @Override
    public void initViews() {
        super.initViews();
        spGender.invalidate();
        spNationality.invalidate();
        spBranch.invalidate();
        spLetterReceiver.invalidate();
        spTownNo.invalidate();

        // Each spinner hides the soft keyboard on touch and returns false, so the touch is not
        // consumed and still reaches the spinner.
        spGender.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager inputManager = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
                return false;
            }
        });

        spNationality.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager inputManager = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
                return false;
            }
        });

        spBranch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager inputManager = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
                return false;
            }
        });

        spLetterReceiver.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager inputManager = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
                return false;
            }
        });

        spTownNo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager inputManager = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
                return false;
            }
        });
    }

    /**
     * Init objects of current fragment
     */
    @Override
    public void initObjects() {
        super.initObjects();
        // The gender list is emptied so a fresh load starts with no rows. user supplies the
        // username written into the saved record.
        genderList.clear();
        user = UserManager.getInstance().getUserProfileJSON();
    }

    /**
     * Init all listeners or adapters of current fragment
     */
    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
        genderAdapter = null;
        letterReceiverAdapter = null;
        branchAdapter = null;
        nationalityAdapter = null;
        townAdapter = null;
        // New adapters are built over the existing lists each time setup runs, so rows kept from
        // an earlier load appear again at once.
        genderAdapter = new GenderListSpinnerAdapter(getBaseActivity(), genderList);
        townAdapter = new TownListAdapter(getBaseActivity(), townNoList);
        letterReceiverAdapter = new LetterReceiverAdapter(getBaseActivity(), receiverList);
        branchAdapter = new BranchAdapter(getBaseActivity(), branchList);
        nationalityAdapter = new NationalityAdapter(getBaseActivity(), nationalityList);

        spGender.setAdapter(genderAdapter);
        spTownNo.setAdapter(townAdapter);
        spNationality.setAdapter(nationalityAdapter);
        spLetterReceiver.setAdapter(letterReceiverAdapter);
        spBranch.setAdapter(branchAdapter);

        spGender.setOnItemSelectedListener(this);
        spNationality.setOnItemSelectedListener(this);
        spTownNo.setOnItemSelectedListener(this);
        spBranch.setOnItemSelectedListener(this);
        spLetterReceiver.setOnItemSelectedListener(this);
        btnNext.setOnClickListener(this);
        tvDOB.setOnClickListener(this);
        etCourtLetterDate.setOnClickListener(this);


        // isFragmentLoaded comes from BaseFragment. When it is true, the lists are already filled,
        // so the saved selections are restored below rather than waiting for new data.
        if (isFragmentLoaded.get()) { //Fragment loaded from backstack
            isAppDataLoaded = true;
        } else {   // Fragment recreated please don't remove listeners..
            isAppDataLoaded = false;
        }

        // Listeners are detached while the spinners are rebound and the saved rows reapplied, and
        // are attached again at the end of this block.
        if (isAppDataLoaded) {
            ///////////////////////////////////////////Remove Listener/////////////////////////////////////
            spGender.setOnItemSelectedListener(null);
            spNationality.setOnItemSelectedListener(null);
            spTownNo.setOnItemSelectedListener(null);
            spBranch.setOnItemSelectedListener(null);
            spLetterReceiver.setOnItemSelectedListener(null);
            btnNext.setOnClickListener(null);
            tvDOB.setOnClickListener(null);
            etCourtLetterDate.setOnClickListener(null);
            ////////////////////////////////////End Removing Listener/////////////////////////////////////

            ///////////////////////////////////Set Selected module//////////////////////////////////////
            genderAdapter.notifyDataSetChanged();
            townAdapter.notifyDataSetChanged();
            letterReceiverAdapter.notifyDataSetChanged();
            if (genderList != null && genderList.size() > 0) {
                dropdownSelector(spGender, tvSelectGender, genderList, getString(R.string.registration_consultants_gender), getString(R.string.registration_no_gender_found));
                // dropdownSelector has just selected row 0. indexOf then looks up the saved
                // choice, and when it returns -1 the spinner stays on row 0.
                int idx = genderList.indexOf(selectedGender);
                if (idx != -1) {
                    spGender.setSelection(idx, true);
                }
            }
            if (nationalityList != null && nationalityList.size() > 0) {
                dropdownSelector(spNationality, tvSelectNationality, nationalityList, getString(R.string.select_nationality), getString(R.string.validation_nationality));
                int idx = nationalityList.indexOf(selectedNationality);
                if (idx != -1) {
                    spNationality.setSelection(idx, true);
                }
            }

            if (receiverList != null && receiverList.size() > 0) {
                dropdownSelector(spLetterReceiver, tvSelectLetterReceiver, receiverList, getString(R.string.registration_consultants_gender), getString(R.string.registration_no_gender_found));
                int idx = receiverList.indexOf(selectedReceiver);
                if (idx != -1) {
                    spLetterReceiver.setSelection(idx, true);
                }
            }
            if (branchList != null && branchList.size() > 0) {
                dropdownSelector(spBranch, tvSelectBranch, branchList, getString(R.string.registration_consultants_gender), getString(R.string.registration_no_gender_found));
                int idx = branchList.indexOf(selectedBranch);
                if (idx != -1) {
                    spBranch.setSelection(idx, true);
                }
            }
            if (townNoList != null && townNoList.size() > 0) {
                dropdownSelector(spTownNo, tvSelectTownNo, townNoList, getString(R.string.registration_consultants_gender), getString(R.string.registration_no_gender_found));
                int idx = townNoList.indexOf(selectedTownNo);
                if (idx != -1) {
                    spTownNo.setSelection(idx, true);
                }
            }
            //////////////////////////////////End Set Selected module//////////////////////////////////
            isAppDataLoaded = false;
            //////////////////////////////////Restore Listener/////////////////////////////////////////
            spGender.setOnItemSelectedListener(this);
            spNationality.setOnItemSelectedListener(this);
            spBranch.setOnItemSelectedListener(this);
            spLetterReceiver.setOnItemSelectedListener(this);
            spTownNo.setOnItemSelectedListener(this);
            btnNext.setOnClickListener(this);
            tvDOB.setOnClickListener(this);
            etCourtLetterDate.setOnClickListener(this);
/////////////////////////////////End Restore Listener/////////////////////////////////////////
        }
    }

    /**
     * Init all network calls of current fragment
     */
    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
        // Only the gender request starts here; each later list is requested from successWithData.
        // With no connection, none of the lists loads and only the error dialog appears.
        if (GlobalUtils.isConnected(getActivity(), false)) {
            getGenderList();
        } else {
            GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));
        }
    }

    //////////////////////////////////////////End View Setup/////////////////////////////////////////////////////////////


    DatePickerDialog.OnDateSetListener onDateSet = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datepicker, int year, int monthOfYear, int dayOfMonth) {
            if (datepicker.isShown()) {
                // monthOfYear is zero-based as DatePicker gives it, and it is passed on unchanged.
                tvDOB.setText(getFormattedDate(dayOfMonth, monthOfYear, year));
            }
        }
    };
    DatePickerDialog.OnDateSetListener onDateSet1 = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datepicker, int year, int monthOfYear, int dayOfMonth) {
            if (datepicker.isShown()) {
                etCourtLetterDate.setText(getFormattedDate(dayOfMonth, monthOfYear, year));
            }
        }
    };

    private void showCalendar() {
        // The dialog is built once, opening on today's date, and reused so that later clicks show
        // the same dialog again.
        if (dpDialog == null) {
            dpDialog = new CustomDatePickerDialog(getActivity(), onDateSet,
                    Calendar.getInstance().get(Calendar.YEAR),
                    Calendar.getInstance().get(Calendar.MONTH),
                    Calendar.getInstance().get(Calendar.DATE));

            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.DAY_OF_MONTH, 1);
            cal.set(Calendar.MONTH, 1);
            cal.set(Calendar.YEAR, 1920);

            // The maximum date is the current time, so a date of birth in the future cannot be
            // picked.
            dpDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            dpDialog.show();
        } else {
            // isShowing keeps a tap on the field from calling show again while the dialog is
            // already open.
            if (!dpDialog.isShowing()) {
                dpDialog.show();
            }
        }
    }

    private void showCalendar1() {
        // Same build-once-and-reuse pattern as showCalendar, for the court letter date; this
        // dialog sets no maximum date.
        if (dpDialog1 == null) {
            dpDialog1 = new CustomDatePickerDialog(getActivity(), onDateSet1,
                    Calendar.getInstance().get(Calendar.YEAR),
                    Calendar.getInstance().get(Calendar.MONTH),
                    Calendar.getInstance().get(Calendar.DATE));
            dpDialog1.show();
        } else {
            if (!dpDialog1.isShowing()) {
                dpDialog1.show();
            }
        }
    }





    //////////////////////////////////////////Common Methods//////////////////////////////////////////////////////////////
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next_cgl_add_info: {
                // The record is built only after checkValidation passes, so at the time of the
                // check every selection read below is non-null and not the "-1" row.
                if (checkValidation()) {
                    // The work is posted with a 300 ms delay to a Handler on the thread that
                    // handles the click.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            RecordCertificateGrantedLand saveCertificateModel = new RecordCertificateGrantedLand();
                            // Any exception in this block, such as a non-numeric isFree or
                            // isCourt string from parseInt, is only printed. Navigation below
                            // still runs with whatever fields were set before it.
                            try {
                                saveCertificateModel.setBenificiaryId(et_EmiratesId.getText().toString().trim());
                                saveCertificateModel.setBenificiaryName(et_BeneficiaryName.getText().toString().trim());
                                saveCertificateModel.setGender(selectedGender.getGenderCode());
                                saveCertificateModel.setNationality(selectedNationality.getNationalityId());
                                saveCertificateModel.setEmiratesIdNumber(et_EmiratesId.getText().toString().trim());
                                saveCertificateModel.setDateOfBirth(tvDOB.getText().toString().trim());
                                saveCertificateModel.setMobileNumber(et_mobileNumber.getText().toString().trim());
                                saveCertificateModel.setEmail(et_Email.getText().toString().trim());
                                saveCertificateModel.setFamilybook(et_family_book_id.getText().toString().trim());
                                saveCertificateModel.setBranch(selectedBranch.getBranchId());
                                saveCertificateModel.setLetterReceiver(selectedReceiver.getReceiverId());
                                saveCertificateModel.setTownNo(selectedTownNo.getTownId());
                                saveCertificateModel.setUsername(user.getUsername());
                                saveCertificateModel.setIsFree(Integer.parseInt(selectedReceiver.getIsFree()));
                                saveCertificateModel.setIsCourt(Integer.parseInt(selectedReceiver.getIsCourt()));
                                // Court fields are copied only while the court block is visible
                                // and are otherwise sent as empty strings, matching the same
                                // visibility test in checkValidation.
                                if (llCourtDetails.getVisibility() == View.VISIBLE) {
                                    saveCertificateModel.setCourtLetterNumber(etCourtLetterNo.getText().toString().trim());
                                    saveCertificateModel.setCourtLegacyNumber(etCourtLegacyNo.getText().toString().trim());
                                    saveCertificateModel.setCourtLetterDate(etCourtLetterDate.getText().toString().trim());
                                } else {
                                    saveCertificateModel.setCourtLetterNumber("");
                                    saveCertificateModel.setCourtLegacyNumber("");
                                    saveCertificateModel.setCourtLetterDate("");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            CertificateGrantedLandAttachmentFragment certificateGrantedLandAttachmentFragment = new CertificateGrantedLandAttachmentFragment();
                            Bundle bundle = new Bundle();

                            bundle.putString(REQUEST_BUNDLE_TAG, new Gson().toJson(saveCertificateModel));
                            // The free flag comes from the isFree field set in onItemSelected, not
                            // from the record, so it is written even if a setter above threw.
                            bundle.putString(REQUEST_BUNDLE_IS_FREE, isFree ? "1" : "0");
                            certificateGrantedLandAttachmentFragment.setArguments(bundle);
                            getBaseActivity().switchScreen(certificateGrantedLandAttachmentFragment, R.id.container_main_certificate_granted_land);
                        }
                    }, 300);
                }
            }


            break;
            case R.id.tv_dob:
                showCalendar();
                break;
            case R.id.et_court_letter_date:
                showCalendar1();
                break;
        }
    }

    /**
     * Rules are checked in this order, and the first one that fails shows its message and returns
     * false. A selection that is null, or whose id is "-1" (the placeholder row), means nothing has
     * been chosen yet.
     */
    private boolean checkValidation() {
        if (et_BeneficiaryName.getText() == null || et_BeneficiaryName.getText().toString().length() < 1) {
            GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.beneficiary_name));
            return false;
        } else if (selectedGender == null || selectedGender.getGenderCode().equalsIgnoreCase("-1")) {
            GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.registration_select_gender_valid));
            return false;
        } else if (selectedNationality == null || selectedNationality.getNationalityId().equalsIgnoreCase("-1")) {
            GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.validation_nationality));
            return false;
        } else if (CommonObjects.testEmpty(et_EmiratesId.getText().toString())) {
            et_EmiratesId.setError(getString(R.string.validation_field_required));
            et_EmiratesId.requestFocus();
            return false;
        } else if (et_EmiratesId.getText().toString().length() != 15) {
            et_EmiratesId.setError(getString(R.string.reg_valid_id_number));
            et_EmiratesId.requestFocus();
            return false;
        } else if (tvDOB.getText() == null || tvDOB.getText().toString().length() < 1) {
            GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.date_of_birth));
            return false;
        } else if (et_mobileNumber.getText().toString().length() > 0 && !Pattern.compile("^(?:\\+971|00971|0)?(?:50|51|52|53|54|55|56|57|58|59|2|3|4|6|7|9)\\d{7}$").matcher(et_mobileNumber.getText().toString()).find()) {
            GlobalUtils.showToast(getBaseActivity(), getString(R.string.reg_mobile_validation));
            return false;
        } else if (et_Email.getText() == null || et_Email.getText().toString().length() < 1) {
            GlobalUtils.showToast(getBaseActivity(), getString(R.string.invalidEmail));
            et_Email.requestFocus();
            return false;
        } else if (!CommonObjects.isEmailValid(et_Email.getText().toString())) {
            et_Email.setError(getString(R.string.error_invalid_email));
            return false;
        } else if (selectedBranch == null || selectedBranch.getBranchId().equalsIgnoreCase("-1")) {
            GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.validation_branch));
            return false;
        } else if (selectedTownNo == null || selectedTownNo.getTownId().equalsIgnoreCase("-1")) {
            GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.validation_town));
            return false;
        } else if (selectedReceiver == null || selectedReceiver.getReceiverId().equalsIgnoreCase("-1")) {
            GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.validation_letter_receiver));
            return false;
        } else if (llCourtDetails.getVisibility() == View.VISIBLE) {
            if (etCourtLetterNo.getText() == null || etCourtLetterNo.getText().toString().length() < 1) {
                GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.validation_court_letter_number));
                return false;
            } else if (etCourtLegacyNo.getText() == null || etCourtLegacyNo.getText().toString().length() < 1) {
                GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.validation_court_legacy_number));
                return false;
            } else if (etCourtLetterDate.getText() == null || etCourtLetterDate.getText().toString().length() < 1) {
                GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.validation_court_letter_date));
                return false;
            }
        }
        return true;
    }
    ////////////////////////////////////End Common Methods/////////////////////////////////////////////////////////////


    /////////////////////////////////////////////////Network Calls//////////////////////////////////////////////////////
    private BaseNetworkRequest getGenderList() {
        // Each request method shows the loader before executing; the matching successWithData or
        // responseWithError case hides it. If starting the request throws, the loader is hidden
        // here and the cause is logged.
        GetGenderListRequestModel getGenderListRequestModel = new GetGenderListRequestModel();
        getGenderListRequestModel.setCurrentLanguage(SharkaController.getLangInteger());
        BaseNetworkRequest request = new GetGenderListRequest(getGenderListRequestModel);
        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.GET_GENDER_LIST);
        } catch (Exception ex) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(ex.getCause() != null ? ex.getCause() : ex));
        }
        return request;
    }

    private BaseNetworkRequest getTownNoList() {
        // The town and branch requests reuse GetGenderListRequestModel and carry only the current
        // language.
        GetGenderListRequestModel getGenderListRequestModel = new GetGenderListRequestModel();
        getGenderListRequestModel.setCurrentLanguage(SharkaController.getLangInteger());
        BaseNetworkRequest request = new GetTownReponseModel(getGenderListRequestModel);
        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.GET_TOWN_NO_LIST);
        } catch (Exception ex) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(ex.getCause() != null ? ex.getCause() : ex));
        }
        return request;
    }

    private BaseNetworkRequest getBranchList() {
        GetGenderListRequestModel getGenderListRequestModel = new GetGenderListRequestModel();
        getGenderListRequestModel.setCurrentLanguage(SharkaController.getLangInteger());
        BaseNetworkRequest request = new GetBranchRequest(getGenderListRequestModel);
        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.GET_BRANCHES_LIST);
        } catch (Exception ex) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(ex.getCause() != null ? ex.getCause() : ex));
        }
        return request;
    }

    private BaseNetworkRequest getReceiverList() {
        GetReceiverListRequestModel model = new GetReceiverListRequestModel();
        model.setCurrentLanguage(SharkaController.getLangInteger());
        Log4a.d("getReceiverList ", model.toString());
        BaseNetworkRequest request = new GetReceiverRequest(model);
        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.GET_RECEIVER_LIST);
        } catch (Exception ex) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(ex.getCause() != null ? ex.getCause() : ex));
        }
        return request;
    }
/////////////////////////////////////////////////End Network Calls//////////////////////////////////////////////////////

    //////////////////////////////////////////////Success/////////////////////////////////////////////////////////////
    @Override
    public void successWithData(Object data, NetworkRequestEnum requestType) {
        try {
            // A response that arrives while mainView is null is ignored, and the next request in
            // the chain is not sent.
            if (mainView != null) {
                super.successWithData(data, requestType);
                CommonActions.hideProgressLoader();
                switch (requestType) {
                    case GET_GENDER_LIST: {
                        GetGenderListResponseModel response = GsonUtil.getObjectFromJsonObject(data, GetGenderListResponseModel.class);
                        genderList.clear();
                        Log4a.d("GET_GENDER_LIST", data.toString());
                        // The "-1" prompt row goes first only when the server list is non-empty.
                        // An empty or missing list leaves genderList empty, and dropdownSelector
                        // then hides the spinner and shows the no-gender text.
                        if (response.getList() != null && response.getList().size() > 0) {
                            Gender genderOBj = new Gender();
                            genderOBj.setGenderCode("-1");
                            genderOBj.setGenderDesc(getString(R.string.registration_consultants_gender));
                            genderList.add(genderOBj);
                            genderList.addAll(response.getList());
                            genderAdapter.notifyDataSetChanged();
                        }

                        dropdownSelector(spGender, tvSelectGender, genderList, getString(R.string.registration_consultants_gender), getString(R.string.registration_no_gender_found));


                        // Nationalities are not fetched. Three fixed rows are added once genders
                        // succeed, the first being the "-1" prompt.
                        nationalityList.add(new Nationality("-1",getString(R.string.select_nationality)));
                        nationalityList.add(new Nationality("1",getString(R.string.uae)));
                        nationalityList.add(new Nationality("2",getString(R.string.others)));
                        nationalityAdapter.notifyDataSetChanged();

                        dropdownSelector(spNationality, tvSelectNationality, nationalityList, getString(R.string.select_nationality), getString(R.string.validation_nationality));

                        // Sends the next request in the chain. An error or exception at any step
                        // stops the chain, since only these success cases send the next request.
                        getBranchList();
                    }
                    break;
                    case GET_BRANCHES_LIST: {
                        GetBranchReponseModel response = GsonUtil.getObjectFromJsonObject(data, GetBranchReponseModel.class);
                        branchList.clear();
                        Log4a.d("GET_BRANCHES_LIST", data.toString());
                        if (response.getList() != null && response.getList().size() > 0) {
                            Branch obj = new Branch();
                            obj.setBranchId("-1");
                            obj.setBranchName(getString(R.string.select_branch));
                            branchList.add(obj);
                            branchList.addAll(response.getList());
                            branchAdapter.notifyDataSetChanged();
                        }

                        dropdownSelector(spBranch, tvSelectBranch, branchList, getString(R.string.registration_consultants_gender), getString(R.string.registration_no_gender_found));
                        getReceiverList();
                    }
                    break;

                    case GET_RECEIVER_LIST: {
                        LetterReceiverModel response = GsonUtil.getObjectFromJsonObject(data, LetterReceiverModel.class);
                        receiverList.clear();
                        Log4a.d("GET_RECEIVER_LIST", data.toString());
                        if (response.getList() != null && response.getList().size() > 0) {
                            GetReceiverResponseModel obj = new GetReceiverResponseModel();
                            obj.setReceiverId("-1");
                            obj.setReceiverName(getString(R.string.select_letter_receiver));
                            receiverList.add(obj);
                            receiverList.addAll(response.getList());
                            letterReceiverAdapter.notifyDataSetChanged();
                        }

                        dropdownSelector(spLetterReceiver, tvSelectLetterReceiver, receiverList, getString(R.string.select_letter_receiver), getString(R.string.select_letter_receiver));
                        getTownNoList();
                    }
                    break;
                    case GET_TOWN_NO_LIST: {
                        TownListBean response = GsonUtil.getObjectFromJsonObject(data, TownListBean.class);
                        townNoList.clear();
                        Log4a.d("GET_TOWN_NO_LIST", data.toString());
                        // Town rows are added whenever the response object is non-null, with the
                        // "-1" row first as in the other lists.
                        if (response != null) {
                            TownList obj = new TownList();
                            obj.setTownId("-1");
                            obj.setTownName(getString(R.string.select_town));
                            townNoList.add(obj);
                            townNoList.addAll(response.getList());
                            townAdapter.notifyDataSetChanged();
                        }

                        dropdownSelector(spTownNo, tvSelectTownNo, townNoList, getString(R.string.select_town),getString(R.string.validation_town));
                    }
                    break;
                }
            }
        } catch (Exception ex) {
            // An exception in any case, including while parsing, is logged and the loader hidden;
            // the chain does not continue past it.
            Log4a.printException(ex);
            CommonActions.hideProgressLoader();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the same list the spinner's adapter was built on. The chosen row is
        // stored as it is, including the "-1" row, which checkValidation rejects later.
        switch (parent.getId()) {
            case R.id.sp_li_select_gender:
                Gender gender = genderList.get(position);
                gender.getGenderCode().equalsIgnoreCase("-1");
                selectedGender = gender;
                break;
            case R.id.sp_li_select_nationality:
                Nationality nationality = nationalityList.get(position);
                nationality.getNationalityId().equalsIgnoreCase("-1");
                selectedNationality = nationality;
                break;
            case R.id.sp_li_select_branch:
                Branch branch = branchList.get(position);
                branch.getBranchId().equalsIgnoreCase("-1");
                selectedBranch = branch;
                break;
            case R.id.sp_li_select_letter_receiver:
                GetReceiverResponseModel model = receiverList.get(position);
                // The "-1" row hides the court block; any other row shows it only when its isCourt
                // is "1". For example, a receiver with isCourt "0" and isFree "1" hides the block
                // and sets isFree to true.
                if (model != null && model.getReceiverId().equalsIgnoreCase("-1")) {
                    llCourtDetails.setVisibility(View.GONE);
                } else {
                    if (model.getIsCourt().equalsIgnoreCase("1")) {
                        llCourtDetails.setVisibility(View.VISIBLE);
                    } else {
                        llCourtDetails.setVisibility(View.GONE);
                    }
                }

                if (model != null && model.getIsFree() != null && model.getIsFree().equalsIgnoreCase("1")) {
                    isFree = true;
                } else {
                    isFree = false;
                }
                selectedReceiver = model;
                break;
            case R.id.sp_li_select_town:
                TownList town = townNoList.get(position);
                town.getTownId().equalsIgnoreCase("-1");
                selectedTownNo = town;
                break;
        }
    }

    /**
     * Free flag of the current letter receiver: true only when its isFree is "1". The Next handler
     * reads it to fill REQUEST_BUNDLE_IS_FREE.
     */
    boolean isFree = false;

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        Log4a.e("Hello ", "parent");
    }


    /**
     * Switches a spinner and its TextView between two states. With rows, the spinner is shown,
     * enabled and set to row 0, and its RelativeLayout parent gets the dropdown background. With a
     * null or empty list, the TextView shows emptyText where the hidden, disabled spinner was. The
     * catch applies the empty state if any step throws. hintText is written only to the TextView,
     * which is hidden in that case.
     */
    public static void dropdownSelector(Spinner spinner, TextView textView, ArrayList list, String hintText, String emptyText) {
        try{
        if (list != null && list.size() > 0) {
            ((RelativeLayout) spinner.getParent()).setBackground(spinner.getResources().getDrawable(R.drawable.dropdown_bg));
            textView.setVisibility(View.GONE);
            spinner.setVisibility(View.VISIBLE);
            textView.setText(hintText);
            spinner.setEnabled(true);
            spinner.setSelection(0);
        } else {
            ((RelativeLayout) spinner.getParent()).setBackground(spinner.getResources().getDrawable(R.drawable.edittext_round_disable_bg));
            textView.setVisibility(View.VISIBLE);
            spinner.setVisibility(View.GONE);
            textView.setText(emptyText);
            spinner.setEnabled(false);
        }
        } catch (Exception e) {
            ((RelativeLayout) spinner.getParent()).setBackground(spinner.getResources().getDrawable(R.drawable.edittext_round_disable_bg));
            textView.setVisibility(View.VISIBLE);
            spinner.setVisibility(View.GONE);
            textView.setText(emptyText);
            spinner.setEnabled(false);
        }
    }

/////////////////////////////////////////End Success////////////////////////////////////////////////////////////

    private void setSpinnerEnabled(View view, boolean isEnabe) {
        // Enables or disables the view and sets its RelativeLayout parent to 40% opacity when
        // disabled, or full opacity when enabled.
        view.setEnabled(isEnabe);
        ((RelativeLayout) view.getParent()).setAlpha(isEnabe ? 1.0f : .4f);
    }

    //////////////////////////////////////////Error//////////////////////////////////////////////////////////////////
    @Override
    public void responseWithError(Exception ex, NetworkRequestEnum requestType) {
        try {
            if (mainView != null) {
                super.responseWithError(ex, requestType);
                CommonActions.hideProgressLoader();

                // On failure, the gender, receiver and town lists are reduced to a single "-1" row
                // and their spinners disabled, so checkValidation cannot pass for that field.
                // Other request types only hide the loader.
                switch (requestType) {
                    case GET_GENDER_LIST:
                        Log4a.d("GET_GENDER_LIST", ex.toString());
                        genderList.clear();
                        Gender genderOBj = new Gender();
                        genderOBj.setGenderCode("-1");
                        genderOBj.setGenderDesc(getString(R.string.registration_no_gender_found));
                        genderList.add(genderOBj);
                        genderAdapter.notifyDataSetChanged();
                        setSpinnerEnabled(spGender, false);


                        break;
                    case GET_RECEIVER_LIST:
                        Log4a.d("GET_RECEIVER_LIST", ex.toString());
                        receiverList.clear();
                        GetReceiverResponseModel obj = new GetReceiverResponseModel();
                        obj.setReceiverId("-1");
                        obj.setReceiverName(getString(R.string.select_letter_receiver));
                        // The error row carries isCourt and isFree "0", so onItemSelected reads
                        // defined values for it and leaves isFree false.
                        obj.setIsCourt("0");
                        obj.setIsFree("0");
                        obj.setActive("0");
                        receiverList.add(obj);
                        letterReceiverAdapter.notifyDataSetChanged();
                        setSpinnerEnabled(spLetterReceiver, false);

                        break;
                    case GET_TOWN_NO_LIST:
                        Log4a.d("GET_TOWN_NO_LIST", ex.toString());
                        townNoList.clear();
                        TownList townObj = new TownList();
                        townObj.setTownId("-1");
                        townObj.setTownName(getString(R.string.select_town));
                        townNoList.add(townObj);
                        townAdapter.notifyDataSetChanged();
                        setSpinnerEnabled(spTownNo, false);

                        break;
                }
            }
        } catch (Exception e) {
            Log4a.printException(e);
            CommonActions.hideProgressLoader();
        }

    }
    ///////////////////////////////////////////End Error/////////////////////////////////////////////////////////////


    private String getFormattedDate(int dayOfMonth, int monthOfYear, int year) {
        // monthOfYear is zero-based, like GregorianCalendar months, so no shift is needed: (5, 0,
        // 2000) formats as 01/05/2000. Locale.ENGLISH keeps the output in Latin digits whatever
        // the device locale.
        GregorianCalendar cal = new GregorianCalendar(year, monthOfYear, dayOfMonth);
        SimpleDateFormat defaultFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
        defaultFormat.setCalendar(cal);
        return defaultFormat.format(cal.getTime());
    }

}
