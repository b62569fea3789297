package com.dalnovo.Sharka.ui;

import android.content.Intent;

import com.dalnovo.Sharka.models.RegisterationModel;

/**
 * Base screen of the registration steps Registration1 to Registration3.
 */
public class Registration extends BaseActivity {

    /**
     * Opens the next step with the model collected so far in the "registration_model" extra.
     */
    protected void goNext(Class<?> next, RegisterationModel model) {
        Intent intent = new Intent(this, next);
        intent.putExtra("registration_model", model);
        startActivity(intent);
    }
}
