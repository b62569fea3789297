/*
 * Shows a summary of a site plan: a request type toggle, city, suburb, area, property number,
 * government plot number, plot area and land usage, with a next button. onCreateView inflates the
 * layout and calls setupFragment. Of the init hooks only initObjects adds work, reading the
 * current app language. Network callbacks are passed straight to BaseFragment.
 */
package com.dalnovo.Sharka.Dev.physical_planning_statement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.InjectView;

import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.dalnovo.utils.CommonActions;
import com.selbetor.networklayer.enums.NetworkRequestEnum;

@SuppressWarnings("unchecked")
public class PhysicalPlanningViewInformationFragment extends BaseFragment implements View.OnClickListener {
    @InjectView(R.id.switch_physical_planning_request_type)
    ToggleButton tbRequestType;
    @InjectView(R.id.tv_physical_planning_city)
    TextView tvCity;
    @InjectView(R.id.tv_physical_planning_suburb)
    TextView tvSuburb;
    @InjectView(R.id.tv_physical_planning_area)
    TextView tvArea;
    @InjectView(R.id.tv_physical_planning_property_no)
    TextView tvPropertyNo;
    @InjectView(R.id.tv_physical_planning_government_plot_no)
    TextView tvPlotNumber;
    @InjectView(R.id.tv_physical_planning_plot_area)
    TextView tvPlotArea;
    @InjectView(R.id.tv_physical_planning_land_usage)
    TextView tvLandUsage;
    @InjectView(R.id.btn_physical_planning_next)
    ImageButton btnNext;

    /**
     * Language value from LocaleSinglton, set in initObjects and null until that runs.
     */
    private String app_language;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and kept in the inherited mainView, which is returned after
        // setupFragment has run.
        mainView = inflater.inflate(R.layout.fragment_physical_planning_view_information, null);
        ca = new CommonActions(getActivity());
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
        // Reads the language through the application context held by SharkaController, not through
        // this fragment's activity.
        app_language = LocaleSinglton.getInstance(SharkaController.getInstance().getApplicationContext()).getLanguage();
    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();

    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    public void successWithData(Object object, NetworkRequestEnum requestType) {
        super.successWithData(object, requestType);
    }

    @Override
    public void responseWithError(Exception exception, NetworkRequestEnum requestType) {
        super.responseWithError(exception, requestType);
    }
}
