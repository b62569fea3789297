/*
 * Shows technical support contact details and opens an email composer when the email text is
 * tapped. onCreate sets the layout, keeps the soft keyboard hidden, builds the toolbar header,
 * then injects views and sets the title. The order matters because setting the title needs the
 * title view found during the toolbar setup. The activity is its own click listener, and only the
 * email view is registered with it.
 */
package com.dalnovo.Sharka.Dev.technical_support;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalnovo.Sharka.Dev.plan.CustomActionBarActivity;
import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;

public class Technical_support extends CustomActionBarActivity implements View.OnClickListener {

    @InjectView(R.id.tv_technicalphonenumberone)
    DsTpsTextView tv_technicalphonenumberone;
    @InjectView(R.id.tv_technicalphonenumbertwo)
    DsTpsTextView tv_technicalphonenumbertwo;
    @InjectView(R.id.tv_technicalemail)
    DsTpsTextView tv_technicalemail;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_technical_support);
        hideKeyboard();
        setupCustomActionBar();
        initViews();
        initObj();
    }


    private void initViews() {
        ButterKnife.inject(this);
        // Depends on tvActionbarTitle, which setupCustomActionBar assigned earlier in onCreate.
        setActionBarTitle(getResources().getString(R.string.technical_support_label));
        tv_technicalemail.setOnClickListener(this);
    }

    @Override
    public void initObj() {
        super.initObj();
    }

    private void hideKeyboard() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    protected void setupCustomActionBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        ibActionbarBack = (ImageButton) toolbar.findViewById(R.id.actionbar_ib_back);
        tvActionbarTitle = (TextView) toolbar.findViewById(R.id.appointment_actionbar_tv_title);
        // Applies the bold Kufi font from the app's assets to the title view.
        tvActionbarTitle.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/DroidKufi-Bold.ttf"));
        initActionbarListeners();
    }

    public void setActionBarTitle(String title) {
        tvActionbarTitle.setText(title);
    }

    @Override
    protected void initActionbarListeners() {
        // The toolbar back arrow behaves the same as the system back action.
        ibActionbarBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void inintListner() {
    }

    @Override
    public void onClick(View view) {
        // Other views are ignored; only the email view registers this listener.
        if (view.getId() == R.id.tv_technicalemail) {
            final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
            emailIntent.setType("text/plain");
            // The recipient list holds one fixed address, and the subject is the screen's own
            // title string.
            emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"helpdesk@support.example"});
            emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.technical_support_label));
            // A chooser with an empty title lets the user pick which app sends the message.
            startActivity(Intent.createChooser(emailIntent, ""));
        }
    }
}
