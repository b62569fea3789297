/*
 * This is the contact-details step of a customer land demarcation request. onCreate reads the
 * request record and its attachment type from the arguments as JSON strings and parses them. When
 * Next is pressed, the first mobile number is validated and the five contact fields are copied
 * into the record. Both objects are then serialised again under the same keys and passed to the
 * attachment fragment. initListenerOrAdapter attaches the click listener, so btnNext must already
 * be bound when it runs.
 */
package com.dalnovo.Sharka.Dev.land_demarcation_customer;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.InjectView;

import com.google.gson.Gson;
import com.dalnovo.Sharka.Dev.land_demarcation_customer.model.AttachmentTypeBean;
import com.dalnovo.Sharka.Dev.land_demarcation_customer.model.RecordLandDemarcations;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.ToastUtils;
import com.selbetor.utils.logger.Log4a;

import java.util.regex.Pattern;

/**
 * Fragment for add land demarcation request from customer side to get visit details contact information.
 */

public class LandDemarcationCustomerVisitDetailsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * These are the argument keys for the two JSON strings. onClick writes the same keys into the
     * next fragment's bundle, so both steps share them.
     */
    public static final String REQUEST_BUNDLE_TAG = "ld_requestObject";
    public static final String REQUEST_BUNDLE_ATTACHMENT_TYPE_TAG = "ld_attachmentType";

    Context context;

    //type root obj land demarcation object
    //type root attachment type obj land demarcation object
    String recordAttachmentType;
    /**
     * Starts as an empty string, so it is still non-null when there are no arguments and the parse
     * in onCreate is still attempted.
     */
    String recordDataStr = "";

    RecordLandDemarcations recordLandDemarcations;
    AttachmentTypeBean attachmentTypeBean;

    @InjectView(R.id.btn_next_ld_visit_details)
    Button btnNext;
    @InjectView(R.id.et_contact_name_ld)
    EditText contactName;
    @InjectView(R.id.et_contact_mobile_no_ld)
    EditText mobileNo1;
    @InjectView(R.id.et_contact_mobile_no_2_ld)
    EditText mobileNo2;
    @InjectView(R.id.et_contact_email_ld)
    EditText email;
    @InjectView(R.id.et_description_ld)
    EditText note;

    public LandDemarcationCustomerVisitDetailsFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharkaController.updateLocalization();
        if (getArguments() != null) {
            // A missing key yields null, which skips the parse below and leaves the record null.
            recordDataStr = getArguments().getString(REQUEST_BUNDLE_TAG) != null ? getArguments().getString(REQUEST_BUNDLE_TAG) : null;
        }
        if (getArguments() != null) {
            recordAttachmentType = getArguments().getString(REQUEST_BUNDLE_ATTACHMENT_TYPE_TAG) != null ? getArguments().getString(REQUEST_BUNDLE_ATTACHMENT_TYPE_TAG) : null;
        }
        if (recordDataStr != null) {
            try {
                recordLandDemarcations = new Gson().fromJson(recordDataStr, RecordLandDemarcations.class);
            } catch (Exception e) {
                Log4a.d("Land Demarcation visit details", "unable to parse string to object");
                // If parsing fails, the record stays null, a toast is shown and the back stack is
                // popped to leave this step. The cast requires the host to be
                // LandDemarcationCustomerActivity.
                ToastUtils.showToast(getBaseActivity(), getString(R.string.error_appointnment_cancel));
                ((LandDemarcationCustomerActivity) getActivity()).getSupportFragmentManager().popBackStack();
            }
        }
        // Parsed the same way as the record. If the key is missing, attachmentTypeBean stays null,
        // and toJson later passes it on as the JSON text null.
        if (recordAttachmentType != null) {
            try {
                attachmentTypeBean = new Gson().fromJson(recordAttachmentType, AttachmentTypeBean.class);
            } catch (Exception e) {
                Log4a.d("Land Demarcation visit details attachment types", "unable to parse string to object");
                ToastUtils.showToast(getBaseActivity(), getString(R.string.error_appointnment_cancel));
                ((LandDemarcationCustomerActivity) getActivity()).getSupportFragmentManager().popBackStack();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mainView = inflater.inflate(R.layout.fragment_land_demarcation_customer_visit_details, container, false);
        // The context and CommonActions are created from the host activity each time the view is
        // built.
        ca = new CommonActions(getActivity());
        context = getActivity();
        setupFragment();
        return mainView;
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void initObjects() {
        super.initObjects();
    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
        // The fragment itself handles clicks and dispatches them by view id in onClick.
        btnNext.setOnClickListener(this);
    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next_ld_visit_details:
                // Only the first mobile number is validated. Name, second number, email and note
                // are copied trimmed, even when they are empty.
                if (checkValidation()) {
                    try {
                        recordLandDemarcations.setContactName(contactName.getText().toString().trim());
                        recordLandDemarcations.setContactMobileNo(mobileNo1.getText().toString().trim());
                        recordLandDemarcations.setContactMobileNo2(mobileNo2.getText().toString().trim());
                        recordLandDemarcations.setContactEmail(email.getText().toString().trim());
                        recordLandDemarcations.setContactNotes(note.getText().toString().trim());

                        LandDemarcationCustomerAttachmentFragment attachmentFragment = new LandDemarcationCustomerAttachmentFragment();
                        Bundle bundle = new Bundle();
                        // The updated record and the unchanged attachment type travel on as JSON
                        // strings. switchScreen then shows the attachment fragment in the
                        // activity's main container.
                        bundle.putString(REQUEST_BUNDLE_TAG, new Gson().toJson(recordLandDemarcations));
                        bundle.putString(REQUEST_BUNDLE_ATTACHMENT_TYPE_TAG, new Gson().toJson(attachmentTypeBean));
                        attachmentFragment.setArguments(bundle);
                        getBaseActivity().switchScreen(attachmentFragment, R.id.container_main_land_demarcation);
                    } catch (Exception e) {
                        Log4a.d("Land Demarcation visit details", "unable to add fields value in object");
                        ToastUtils.showToast(getBaseActivity(), getString(R.string.error_appointnment_cancel));
                    }
                    // Runs after the try block, so the record is logged whether or not the screen
                    // switch succeeded.
                    Log.e("record land demarcation", new Gson().toJson(recordLandDemarcations));
                }
                break;
        }
    }

    private boolean checkValidation() {
        // Empty input gets its own message before the pattern check runs.
        if (mobileNo1.getText().toString().length() == 0) {
            GlobalUtils.showToast(getBaseActivity(), getString(R.string.land_guide_enter_mobile_number));
            mobileNo1.requestFocus();
            return false;
        }
        // The anchors make find() match the whole text: an optional prefix in one of three forms,
        // then one of the listed codes, then exactly seven digits. For example, 0501234567 splits
        // as 0, 50, 1234567 and passes, while 050123456 has only six trailing digits and fails.
        // The raw text is checked, so a leading or trailing space fails even though the stored
        // value is trimmed.
        if (!(Pattern.compile("^(?:\\+971|00971|0)?(?:50|51|52|53|54|55|56|57|58|59|2|3|4|6|7|9)\\d{7}$").matcher(mobileNo1.getText().toString()).find())) {
            // Clears any inline error on the field, since the message is shown as a toast instead.
            mobileNo1.setError(null);
            GlobalUtils.showToast(getBaseActivity(), getString(R.string.reg_mobile_validation));
            mobileNo1.requestFocus();
            return false;
        }
        return true;
    }

}
