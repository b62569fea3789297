/*
 * Shows the request-for-info menu and routes taps. The renting row opens
 * LocationRentingAddDetailsFragment, and the neighbourhood row opens
 * AddDetailsNeighbourhoodRequestForInfo. The record-details button opens
 * MyServiceDetailRequestForInfo with the typed record id, or shows a toast when the field is
 * empty. All three screens go into container_main_request_for_info through the base activity's
 * switchScreen. Views come from the view injector, and listeners are attached in
 * initListenerOrAdapter.
 */
package com.dalnovo.Sharka.Dev.request_for_info;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.ToastUtils;

/*
* RequestForInfo Menu
* */
public class RequestForInfoMainFragment extends BaseFragment implements View.OnClickListener {
    Context context;
    @InjectView(R.id.ll_location_renting)
    LinearLayout ll_renting;
    @InjectView(R.id.ll_location_neighbourhood)
    LinearLayout ll_neighbourhood;
    @InjectView(R.id.ib_location_renting)
    ImageButton ib_locationRenting;
    @InjectView(R.id.ib_details_neighbourhood)
    ImageButton ib_neighborhoodDetails;
    @InjectView(R.id.et_record_id_request_for_info)
    EditText et_recordId;
    @InjectView(R.id.ib_record_detail_request_for_info)
    ImageButton ib_recordDetails;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mainView and ca must be set before setupFragment runs.
        mainView = inflater.inflate(R.layout.fragment_request_for_info_main, container, false);
        ca = new CommonActions(getActivity());
        context=getActivity();
        setupFragment();
        return mainView;
    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
        ll_neighbourhood.setOnClickListener(this);
        ll_renting.setOnClickListener(this);
        ib_recordDetails.setOnClickListener(this);
    }

    @Override
    public void initViews() {
        super.initViews();


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_location_renting:
                LocationRentingAddDetailsFragment locationRentingAddDetailsFragment = new LocationRentingAddDetailsFragment();
                getBaseActivity().switchScreen(locationRentingAddDetailsFragment, R.id.container_main_request_for_info);
                break;
            case R.id.ll_location_neighbourhood:
                AddDetailsNeighbourhoodRequestForInfo addDetailsNeighbourhoodRequestForInfo = new AddDetailsNeighbourhoodRequestForInfo();
                getBaseActivity().switchScreen(addDetailsNeighbourhoodRequestForInfo, R.id.container_main_request_for_info);
                break;
            case R.id.ib_record_detail_request_for_info:
                // Only an exactly empty field is rejected. Whitespace such as " " passes and is
                // sent unchanged as the record id.
                if (!et_recordId.getText().toString().equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("recordId", "" + et_recordId.getText().toString());
                    MyServiceDetailRequestForInfo myServiceDetailRequestForInfo = new MyServiceDetailRequestForInfo();
                    myServiceDetailRequestForInfo.setArguments(bundle);
                    getBaseActivity().switchScreen(myServiceDetailRequestForInfo, R.id.container_main_request_for_info);
                } else {
                    ToastUtils.showToast(getBaseActivity(), R.string.toast_no_record_id);
                }
                break;
        }
    }
}
