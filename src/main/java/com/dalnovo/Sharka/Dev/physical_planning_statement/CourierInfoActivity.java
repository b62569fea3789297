/*
 * Collects a courier's delivery details in a form and returns them to the calling activity as an
 * activity result. onCreate sets the layout and then sets up the toolbar, whose back button
 * finishes with RESULT_CANCELED and an empty Intent. It then binds the form fields and wires the
 * OK button. Pressing OK runs validateForm, and only when every check passes are the six field
 * texts put into the result Intent with RESULT_OK. The extra keys are the same strings as the
 * COURIER_* constants in PhysicalPlanningActivity.
 */
package com.dalnovo.Sharka.Dev.physical_planning_statement;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalnovo.Sharka.Dev.plan.CustomActionBarActivity;
import com.dalnovo.Sharka.R;
import com.dalnovo.utils.CommonObjects;

import java.util.regex.Pattern;

public class CourierInfoActivity extends CustomActionBarActivity {

    @InjectView(R.id.courier_info_et_customer_name)
    EditText etCustomerName;
    @InjectView(R.id.courier_info_et_mobile_no_2)
    EditText etMobileNo_2;
    @InjectView(R.id.courier_info_et_mobile_no_1)
    EditText etMobileNo_1;
    @InjectView(R.id.courier_info_et_emirates)
    EditText etEmirates;
    @InjectView(R.id.courier_info_et_detail_address)
    EditText etDetailAddress;
    @InjectView(R.id.courier_info_et_special_instructions)
    EditText etSpecialInstructions;
    @InjectView(R.id.ib_ok)
    ImageButton ibOK;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because both the toolbar lookup and the ButterKnife
        // injection search this content view.
        setContentView(R.layout.activity_courier_info);
        setupActionbarViews();
        initViews();
        initObj();
    }

    private void setupActionbarViews() {

        setupCustomActionbar((Toolbar) findViewById(R.id.toolbar));
        setActionbarTitle(getResources().getString(R.string.physical_planning_action_bar_title));

        getIbActionbarBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent();
                setResult(RESULT_CANCELED, in);
                finish();
            }
        });
    }

    private void initViews() {
        // Injection must come before ibOK is used on the next line; without it ibOK is still null
        // when the listener is set.
        ButterKnife.inject(this);
        ibOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When validation fails, the activity stays open and the field errors set by
                // validateForm are shown instead.
                if (validateForm()) {
                    Intent in = new Intent();
                    in.putExtra("courierNameKey", etCustomerName.getText().toString());
                    in.putExtra("courierMobileNo1Key", etMobileNo_1.getText().toString());
                    in.putExtra("courierMobileNo2Key", etMobileNo_2.getText().toString());
                    in.putExtra("courierEmiratesKey", etEmirates.getText().toString());
                    in.putExtra("courierDetailAddressKey", etDetailAddress.getText().toString());
                    in.putExtra("courierSpecialInstKey", etSpecialInstructions.getText().toString());
                    setResult(RESULT_OK, in);
                    finish();
                }
            }
        });
    }

    @Override
    public void initObj() {
        super.initObj();
    }

    /**
     * Runs every check without stopping at the first failure, so all invalid fields show their
     * errors together. It returns false if any check fails. Customer name, first mobile number and
     * detail address are required, the second mobile is checked only when filled in, and emirates
     * and special instructions are not checked.
     */
    private boolean validateForm() {
        boolean isValid = true;
        if (CommonObjects.testEmpty(etCustomerName.getText().toString())) {
            etCustomerName.setError(getResources().getString(R.string.validation_field_required));
            isValid = false;
        } else {
            etCustomerName.setError(null);
        }

        // UAE mobile or landline number, optionally prefixed with +971, 00971 or 0
        String patternStr = "^(?:\\+971|00971|0)?(?:50|51|52|53|54|55|56|57|58|59|2|3|4|6|7|9)\\d{7}$";
        // The second mobile number is optional, but must be valid when given
        if (!CommonObjects.testEmpty(etMobileNo_2.getText().toString())) {

            if (Pattern.compile(patternStr).matcher(etMobileNo_2.getText().toString()).find()) {
            }
            else {
                etMobileNo_2.setError(getResources().getString(R.string.validation_invalid_input));
                isValid = false;
            }
        }
        else {
            // An empty second number is allowed, so any earlier error on it is cleared.
            etMobileNo_2.setError(null);
        }

        // The first number is required and is checked against the same pattern as the second one.
        if (CommonObjects.testEmpty(etMobileNo_1.getText().toString())) {
            etMobileNo_1.setError(getResources().getString(R.string.validation_field_required));
            isValid = false;
        }
        else {
            if( Pattern.compile(patternStr).matcher(etMobileNo_1.getText().toString()).find() ) {
                etMobileNo_1.setError(null);
            }
            else {
                etMobileNo_1.setError(getResources().getString(R.string.validation_invalid_input));
                isValid = false;

            }
        }
        if (CommonObjects.testEmpty(etDetailAddress.getText().toString())) {
            etDetailAddress.setError(getResources().getString(R.string.validation_field_required));
            isValid = false;
        } else {
            etDetailAddress.setError(null);
        }
        return isValid;
    }
}
