/*
 * Shows a courier delivery form, checks it, and returns its values to the calling activity as a
 * result Intent. onCreate sets the layout, builds the toolbar with a back button that finishes
 * with RESULT_CANCELED, then binds the views and wires the OK button. The OK handler runs
 * validateForm, which marks each failing field with an error and clears the error on fields that
 * pass. Only when every check passes does it put the field texts into extras and finish with
 * RESULT_OK.
 */
package com.dalnovo.Sharka.Dev.renewal_of_granted_maps;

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

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CourierInfoActivity extends CustomActionBarActivity {

    //Views
    @InjectView(R.id.courier_info_et_customer_name)
    EditText etCustomerName;
    @InjectView(R.id.courier_info_et_mobile_no_1)
    EditText etMobileNo_1;
    @InjectView(R.id.courier_info_et_mobile_no_2)
    EditText etMobileNo_2;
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
        // The layout must be set before initViews, because ButterKnife.inject looks up the
        // annotated views in this content view.
        setContentView(R.layout.activity_courier_info);

        setupActionbarViews();
        initViews();
        initObj();
    }

    private void setupActionbarViews() {
        // Setup Action Bar views
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupCustomActionbar(toolbar);
        setActionbarTitle(getResources().getString(R.string.actionbar_title_renewal_of_granted_map));

        // Back button listener
        getIbActionbarBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent returnIntent = new Intent();
                setResult(RESULT_CANCELED, returnIntent);
                finish();
            }
        });
    }

    private void initViews() {

        // Fills the @InjectView fields. ibOK is still null before this line, so the listener below
        // must come after it.
        ButterKnife.inject(this);

        ibOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is returned and the activity stays open while any field fails, leaving
                // the error markers visible.
                if(validateForm()) {
                    Intent returnIntent = new Intent();
                    // The first mobile number is sent twice, under "mobile_no" and under
                    // "courierMobileNo1Key".
                    returnIntent.putExtra("mobile_no", etMobileNo_1.getText().toString());
                    returnIntent.putExtra("courierNameKey", etCustomerName.getText().toString());
                    returnIntent.putExtra("courierMobileNo1Key", etMobileNo_1.getText().toString());
                    returnIntent.putExtra("courierMobileNo2Key", etMobileNo_2.getText().toString());
                    returnIntent.putExtra("courierEmiratesKey", etEmirates.getText().toString());
                    returnIntent.putExtra("courierDetailAddressKey", etDetailAddress.getText().toString());
                    returnIntent.putExtra("courierSpecialInstKey", etSpecialInstructions.getText().toString());
                    setResult(RESULT_OK, returnIntent);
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
     * Runs every check without stopping at the first failure, so all bad fields show their errors
     * together. It returns true only if none failed. Name, first mobile and detail address are
     * required. The second mobile is optional but must match the pattern when filled. Emirates and
     * special instructions are not checked.
     */
    private boolean validateForm() {
        boolean validated=true;

        if (CommonObjects.testEmpty(etCustomerName.getText().toString())) {
            etCustomerName.setError(getResources().getString(R.string.validation_field_required));
            validated=false;
        }else
            etCustomerName.setError(null);

        // An empty second number is accepted and its old error is cleared.
        if(!CommonObjects.testEmpty(etMobileNo_2.getText().toString())) {
            // Anchored pattern: an optional prefix +971, 00971 or 0, then one of the listed codes,
            // then exactly seven digits. For example, "0501234567" splits into "0", "50" and
            // "1234567" and matches, and "+97141234567" splits into "+971", "4" and "1234567".
            // "05012345678" has eight digits after the code and fails. With ^ and $, find behaves
            // as a whole-string match.
            Pattern UAEMOBILE = Pattern.compile("^(?:\\+971|00971|0)?(?:50|51|52|53|54|55|56|57|58|59|2|3|4|6|7|9)\\d{7}$");
            Matcher m = UAEMOBILE.matcher(etMobileNo_2.getText().toString());
            boolean b = m.find();
            if (!b) {
                etMobileNo_2.setError(getResources().getString(R.string.validation_invalid_input));
                validated=false;
            } else
                etMobileNo_2.setError(null);
        }else
            etMobileNo_2.setError(null);

        // An empty first number gets the "required" message, while a filled but malformed one gets
        // the "invalid input" message below.
        if (CommonObjects.testEmpty(etMobileNo_1.getText().toString())) {
            etMobileNo_1.setError(getResources().getString(R.string.validation_field_required));
            validated=false;
        }else {

            // Same pattern as the second number, so both fields accept the same formats.
            Pattern UAEMOBILE = Pattern.compile("^(?:\\+971|00971|0)?(?:50|51|52|53|54|55|56|57|58|59|2|3|4|6|7|9)\\d{7}$");
            Matcher m = UAEMOBILE.matcher(etMobileNo_1.getText().toString());
            boolean b = m.find();
            if (!b) {
                etMobileNo_1.setError(getResources().getString(R.string.validation_invalid_input));
              validated=false;
            } else
                etMobileNo_1.setError(null);
        }

        if (CommonObjects.testEmpty(etDetailAddress.getText().toString())) {
            etDetailAddress.setError(getResources().getString(R.string.validation_field_required));
            validated=false;
        }else
            etDetailAddress.setError(null);

        return validated;
    }
}
