/*
 * Presents a registration screen with a custom toolbar, a label showing the logged-in user name
 * from SharkaController, and get-code, register and cancel buttons. onCreate sets the layout, then
 * the toolbar title, then binds views; the binding must come before initViews touches
 * tvLoginStatus. Button clicks arrive through onClickActionbarItems.
 */
package com.dalnovo.Sharka.Dev.registration;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalnovo.Sharka.Dev.plan.CustomActionBarActivity;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;

public class RegisterYourselfActivity extends CustomActionBarActivity {

    @InjectView(R.id.register_ib_register)
    Button ibRegister;
    @InjectView(R.id.register_ib_get_code)
    Button ibGetCode;
    @InjectView(R.id.register_ib_cancel)
    Button ibCancel;
    @InjectView(R.id.tv_login_status)
    TextView tvLoginStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_register_yourself);

        setupActionbarViews();
        initViews();
        initObjs();

    }

    private void setupActionbarViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupCustomActionbar(toolbar);
        setActionbarTitle(getResources().getString(R.string.actionbar_title_register_yourself));

    }

    private void initViews() {
        ButterKnife.inject(this);

        tvLoginStatus.setVisibility(View.VISIBLE);
        // The text is the localized login-as string, a space, then SharkaController.userName as
        // read at creation; a later change to that name does not update the label.
        tvLoginStatus.setText(getResources().getString(R.string.actionbar_label_login_as) + " " + SharkaController.userName);


    }

    @OnClick({R.id.register_ib_register,R.id.register_ib_get_code,R.id.register_ib_cancel})
    protected void onClickActionbarItems(View v) {
        // Clicks are told apart by view id; the cancel button closes the screen with finish().
        switch (v.getId()) {

            case R.id.register_ib_cancel:
                finish();
                break;
        }

    }


    @Override
    protected void onPause() {
        super.onPause();
        // The status is hidden on pause and shown again on resume.
        tvLoginStatus.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        tvLoginStatus.setVisibility(View.VISIBLE);
    }

    private void initObjs(){
    }


}
