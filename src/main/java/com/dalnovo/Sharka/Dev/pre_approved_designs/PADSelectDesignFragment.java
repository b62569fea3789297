/*
 * Contact form for a new design request: it collects a name, a mobile number, an email and
 * comments. It also has a next button and a consultant-details link. Both controls hand a new
 * fragment to the host activity's switchScreen, which places it in container_main_pad. A
 * validation routine marks each invalid field with an error message. A request builder copies the
 * four inputs into a PostCustomerInfoToConsultantRequestModel and gives it to NetworkManager, with
 * this fragment as the listener. Results come back through responseWithError and successWithData
 * under the PAD_POST_CUSTOMER_INFO_CONSULTANT tag.
 */
package com.dalnovo.Sharka.Dev.pre_approved_designs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.InjectView;

import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.CommonObjects;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.pre_approved_designs.PostCustomerInfoToConsultantRequestModel;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.pre_approved_designs.PostCustomerInfoToConsultantRequest;
import com.selbetor.utils.logger.Log4a;

import java.util.regex.Pattern;

public class PADSelectDesignFragment extends BaseFragment {


    @InjectView(R.id.et_pad_select_design_field_name)
    EditText etNameField;
    @InjectView(R.id.et_pad_select_design_field_mobile)
    EditText etMobile;
    @InjectView(R.id.et_pad_select_design_field_email)
    EditText etEmail;
    @InjectView(R.id.et_pad_select_design_field_comments)
    EditText etComments;

    @InjectView(R.id.ib_pad_next)
    ImageButton ib_pad_next;
    @InjectView(R.id.et_pad_select_design_consultant_detail_link)
    TextView tvConsultantDetails;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mainView = inflater.inflate(R.layout.fragment_pad_select_design, container, false);
        ca = new CommonActions(getBaseActivity());
        setupFragment();
        return mainView;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The fragment must be hosted by PADesignsActivity, otherwise this cast throws
        // ClassCastException.
        PADesignsActivity activity = (PADesignsActivity) getActivity();
        activity.showConsultantButton(false);
        activity.setCustomActionBarTitle(getString(R.string.actionbar_title_pad_new_design_request));

    }

    @Override
    public void initObjects() {
        super.initObjects();
    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
        // Both listeners cast mContext to PADesignsActivity and let it swap the screen inside
        // container_main_pad.
        ib_pad_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PADAttachmentFragment attachmentFragment=new PADAttachmentFragment();
                ((PADesignsActivity) mContext).switchScreen(attachmentFragment, R.id.container_main_pad);
            }
        });


        tvConsultantDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PADConsultantDetailsFragment padConsultantDetailsFragment = new PADConsultantDetailsFragment();
                ((PADesignsActivity) mContext).switchScreen(padConsultantDetailsFragment, R.id.container_main_pad);
            }
        });
    }

    /**
     * Fills the model with a fixed design id of "1" and the current text of each field. The "" +
     * prefix turns every value into a String. Any exception from executeRequest is caught and
     * logged, and the request object is returned either way.
     */
    private BaseNetworkRequest postCustomerInfoToConsultant() {
        PostCustomerInfoToConsultantRequestModel requestModel = new PostCustomerInfoToConsultantRequestModel();
        requestModel.setDesignId("1");
        requestModel.setCustomerName("" + etNameField.getText().toString());
        requestModel.setCustomerEmail("" + etEmail.getText().toString());
        requestModel.setCustomerMobile("" + etMobile.getText().toString());
        requestModel.setCustomerComments("" + etComments.getText().toString());

        Log4a.d("postCostumerInfotoConsultant " , requestModel.toString());
        PostCustomerInfoToConsultantRequest postCustomerInfoToConsultantRequest = new PostCustomerInfoToConsultantRequest(requestModel);
        try {
            NetworkManager.getInstance().executeRequest(postCustomerInfoToConsultantRequest, this, NetworkRequestEnum.PAD_POST_CUSTOMER_INFO_CONSULTANT);
        } catch (Exception e) {
            // Logs the underlying cause when there is one, otherwise the exception itself.
            Log4a.e("Request Error " , String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return postCustomerInfoToConsultantRequest;
    }

    private boolean checkValidation() {

        // Every field is checked even after one fails, so all errors show at once. The result is
        // false if any check failed.
        boolean status = true;


        // A valid field gets setError(null), which clears an error left by an earlier run.
        if (CommonObjects.testEmpty(etNameField.getText().toString())) {
            etNameField.setError(getResources().getString(R.string.validation_field_required));
            status = false;
        } else {
            etNameField.setError(null);
        }
        // An empty mobile gets the required message. Otherwise the text must match the whole
        // pattern, because it is anchored with ^ and $. The pattern allows an optional +971, 00971
        // or 0 prefix, then one listed code, then exactly seven digits. For example, 0501234567 is
        // read as 0, then 50, then 1234567, and passes. +97141234567 passes as +971, then 4, then
        // 1234567. 05012345 fails because only six digits follow the 50.
        if (CommonObjects.testEmpty(etMobile.getText().toString())) {
            etMobile.setError(getResources().getString(R.string.validation_field_required));
            status = false;
        } else if (
                Pattern.compile("^(?:\\+971|00971|0)?(?:50|51|52|53|54|55|56|57|58|59|2|3|4|6|7|9)\\d{7}$")
                        .matcher(etMobile.getText().toString()).find()) {
            etMobile.setError(null);
        } else {
            etMobile.setError(getResources().getString(R.string.validation_invalid_input));
            status = false;
        }
        // Empty email gets the required message; a non-empty value that CommonObjects.isEmailValid
        // rejects gets reg_mail_validation.
        if (CommonObjects.testEmpty(etEmail.getText().toString())) {
            etEmail.setError(getResources().getString(R.string.validation_field_required));
            status = false;
        } else if (CommonObjects.isEmailValid(etEmail.getText().toString())) {
            etEmail.setError(null);
        } else {
            etEmail.setError(getResources().getString(R.string.reg_mail_validation));
            status = false;
        }

        if (CommonObjects.testEmpty(etComments.getText().toString())) {
            etComments.setError(getResources().getString(R.string.validation_field_required));
            status = false;
        } else {
            etComments.setError(null);
        }
        return status;
    }

    /**
     * Runs the base handling only while mainView is set, and logs any exception so the callback
     * itself never throws.
     */
    @Override
    public void responseWithError(Exception error, NetworkRequestEnum tag) {
        try {
            if (mainView != null) {
                super.responseWithError(error, tag);
                switch (tag) {

                    case PAD_POST_CUSTOMER_INFO_CONSULTANT:
                        break;
                }
            }
        } catch (Exception e) {
            Log4a.printException(e);
        }
    }

    /**
     * Same guard as the error callback: the base class handles the response only while mainView
     * exists, and exceptions are logged rather than passed on.
     */
    @Override
    public void successWithData(Object response, NetworkRequestEnum tag) {
        try {
            if (mainView != null) {
                super.successWithData(response, tag);

                switch (tag) {
                    case PAD_POST_CUSTOMER_INFO_CONSULTANT:
                        break;
                }
            }
        } catch (Exception e) {
            Log4a.printException(e);
        }
    }
}
