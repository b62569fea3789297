/*
 * Offers three registration paths as tappable layouts and routes each tap. The government and
 * consultant choices put a new profile fragment into the activity's main registration container,
 * while the local choice opens the Registration1 activity. The fragment itself is the click
 * listener for all three layouts, and it sets the activity title back to the main registration
 * title each time it resumes.
 */
package com.dalnovo.Sharka.Dev.registration_new;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.dalnovo.Sharka.Dev.registration_new.consultation_registration.ConsultantRegistrationCompanyProfileFragment;
import com.dalnovo.Sharka.Dev.registration_new.goverment_registration.GovernmentRegistrationOrganizationProfileFragment;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.ui.Registration1;
import com.dalnovo.utils.CommonActions;

public class RegistrationNewMainFragment extends BaseFragment implements View.OnClickListener {

    @InjectView(R.id.ll_consultants)
    LinearLayout ll_consultant;
    @InjectView(R.id.ll_government)
    LinearLayout ll_government;
    @InjectView(R.id.ll_local)
    LinearLayout ll_local;
    Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mainView and ca are assigned before setupFragment is called, so both exist while it
        // runs.
        mainView = inflater.inflate(R.layout.fragment_registration_new_main, container, false);
        ca = new CommonActions(getActivity());
        context = getActivity();
        setupFragment();
        return mainView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume rather than once, so the main title is applied again whenever this
        // fragment comes back to the front.
        getBaseActivity().setActionbarTitle(getResources().getString(R.string.registration_actionbar_title_main));
    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();

        // This fragment listens to all three layouts; onClick below tells them apart by view id.
        ll_government.setOnClickListener(this);
        ll_consultant.setOnClickListener(this);
        ll_local.setOnClickListener(this);
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.ll_government:
                // A new fragment instance is created on each tap; none is reused.
                GovernmentRegistrationOrganizationProfileFragment governmentRegistrationOrganizationProfileFragment = new GovernmentRegistrationOrganizationProfileFragment();
                getBaseActivity().switchScreen(governmentRegistrationOrganizationProfileFragment, R.id.container_main_registration_new);
                break;
            case R.id.ll_consultants:
                ConsultantRegistrationCompanyProfileFragment consultantRegistrationCompanyProfileFragment = new ConsultantRegistrationCompanyProfileFragment();
                getBaseActivity().switchScreen(consultantRegistrationCompanyProfileFragment, R.id.container_main_registration_new);
                break;
            case R.id.ll_local:
                gotoActivity(Registration1.class);
                break;
        }
    }
}
