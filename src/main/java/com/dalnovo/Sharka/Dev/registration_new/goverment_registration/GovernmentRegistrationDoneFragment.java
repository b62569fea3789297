/*
 * Shows a registration screen and loads a city list from the network for a spinner. Each of its
 * base-fragment hooks handles one part. initObjects empties the shared cities list,
 * initListenerOrAdapter wraps that same list in a spinner adapter, and initNetworkCalls sends the
 * city request when a connection exists. Replies come back through successWithData or
 * responseWithError, tagged LAND_GUIDE_GET_CITY_LIST. The spinner callback maps a position into
 * cities to set selectedCity, which checkValidation then tests for the placeholder entry.
 */
package com.dalnovo.Sharka.Dev.registration_new.goverment_registration;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.InjectView;

import com.dalnovo.Sharka.Dev.landguide.CityListSpinnerAdapter;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.dalnovo.utils.CommonActions;
import com.dorsario.connections.TransparentProgressDialog;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.landguide.CityList;
import com.selbetor.networklayer.models.landguide.GetCityListRequestModel;
import com.selbetor.networklayer.models.property_numbering.AddInfoRequestModel;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.landguide.GetCityListRequest;
import com.selbetor.utils.logger.Log4a;

import java.util.ArrayList;

public class GovernmentRegistrationDoneFragment extends BaseFragment
        implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    @InjectView(R.id.reg_verify_btn)
    Button verifyBtn;

    @InjectView(R.id.reg_get_verify_code_btn)
    Button btnGetCode;

    @InjectView(R.id.reg_mobilenum_txt)
    EditText mobileNumTxt;

    @InjectView(R.id.reg_smsverification_txt)
    EditText smsVerificationTxt;

    @InjectView(R.id.notification_layout)
    RelativeLayout notificationLayout;
    @InjectView(R.id.notification_value)
    TextView notificationTxt;

    @InjectView(R.id.linearLayout)
    LinearLayout linearLayout;

    Dialog showNotificationListDialog = null;

    String mobileNum, smsVerification, appLanguage;
    String notification = "1";

    AddInfoRequestModel currentScreenModel;

    private String app_language;

    private CityListSpinnerAdapter spCityAdapter;

    /**
     * Shared by the adapter and onItemSelected. Spinner positions index straight into it, so its
     * order must match what the adapter shows.
     */
    private ArrayList<CityList> cities = new ArrayList<>();

    TransparentProgressDialog progressDialog;
    /**
     * Stays null until the city spinner reports a selection.
     */
    private CityList selectedCity;

    /**
     * Copies isFragmentLoaded at the moment initListenerOrAdapter runs. Nothing in this class
     * updates it afterwards.
     */
    boolean isAppDataLoaded = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with no parent, so the root's layout_* attributes are not applied against the
        // container. mainView is also the value both network callbacks check before touching the
        // screen.
        mainView = inflater.inflate(R.layout.fragment_government_registration_done, null);
        ca = new CommonActions(getActivity());
        setupFragment();

        return mainView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the title is set again whenever this fragment returns to the
        // front.
        getBaseActivity().setActionbarTitle(getResources().getString(R.string.registration_government));
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void initObjects() {
        super.initObjects();
        app_language = LocaleSinglton.getInstance(SharkaController.getInstance().getApplicationContext()).getLanguage();
        // Clears the list in place rather than replacing it, so any adapter already holding this
        // list sees it empty too.
        cities.clear();
    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
        // Without a connection no request is sent, cities stays empty, and the user gets an error
        // dialog instead.
        if (GlobalUtils.isConnected(getActivity(), false)) {

            getCityList();
        } else {
            GlobalUtils.showErrorDialog(getActivity(),
                    getActivity().getString(R.string.internetconnectionerror),
                    getActivity().getString(R.string.no_network_access));
        }
    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();

        spCityAdapter = null;
        // The adapter receives the cities list object itself, so it reads whatever that list holds
        // rather than a snapshot.
        spCityAdapter = new CityListSpinnerAdapter(getBaseActivity(), cities);
        if (isFragmentLoaded.get()) {
            isAppDataLoaded = true;
        } else {
            isAppDataLoaded = false;
        }
    }

    /**
     * Switches between a live spinner and a fallback text. For a non-empty list, the spinner is
     * shown and enabled, set to the first entry, and tvCity is hidden. For a null or empty list,
     * tvCity shows noCityFoundText and the spinner is hidden and disabled. Any exception takes the
     * disabled path. The spinner's parent must be a RelativeLayout.
     */
    public static void dropdownSelector(Spinner spCity, TextView tvCity, ArrayList cities, String cityFilterType, String noCityFoundText) {
        try {
            if (cities != null && cities.size() > 0) {
                ((RelativeLayout) spCity.getParent()).setBackground(spCity.getResources().getDrawable(R.drawable.dropdown_bg));
                tvCity.setVisibility(View.GONE);
                spCity.setVisibility(View.VISIBLE);
                tvCity.setText(cityFilterType);

                spCity.setEnabled(true);
                spCity.setSelection(0);
            } else {
                ((RelativeLayout) spCity.getParent()).setBackground(spCity.getResources().getDrawable(R.drawable.edittext_round_disable_bg));
                tvCity.setVisibility(View.VISIBLE);
                spCity.setVisibility(View.GONE);
                tvCity.setText(noCityFoundText);

                spCity.setEnabled(false);
            }
        } catch (Exception e) {
            ((RelativeLayout) spCity.getParent()).setBackground(spCity.getResources().getDrawable(R.drawable.edittext_round_disable_bg));
            tvCity.setVisibility(View.VISIBLE);
            spCity.setVisibility(View.GONE);
            tvCity.setText(noCityFoundText);

            spCity.setEnabled(false);
        }
    }

    /**
     * Enables or disables the view and swaps its parent's background between the dropdown and
     * disabled drawables. The parent must be a RelativeLayout, or the cast throws.
     */
    private void setSpinnerEnabled(View view, boolean isSpinnerEnabled) {
        view.setEnabled(isSpinnerEnabled);
        if (isSpinnerEnabled)
            ((RelativeLayout) view.getParent()).setBackground(getResources().getDrawable(R.drawable.dropdown_bg));
        else
            ((RelativeLayout) view.getParent()).setBackground(getResources().getDrawable(R.drawable.edittext_round_disable_bg));
    }

    /**
     * Unlike setSpinnerEnabled, this checks the parent type first. A RelativeLayout parent gets
     * the bordered or disabled background; otherwise the text field's own background is changed.
     */
    private void enableTextField(TextView textField, boolean isEnabled) {
        textField.setEnabled(isEnabled);
        if(textField.getParent() instanceof RelativeLayout) {
            ((RelativeLayout) textField.getParent()).setBackground(isEnabled ?
                    getResources().getDrawable(R.drawable.background_white_bordered)
                    : getResources().getDrawable(R.drawable.edittext_round_disable_bg));
        } else {
            textField.setBackground(isEnabled ?
                    getResources().getDrawable(R.drawable.background_white_bordered)
                    : getResources().getDrawable(R.drawable.edittext_round_disable_bg));
        }
    }

    /**
     * Builds the city-list request in the current app language, shows the shared loader and queues
     * the request with this fragment as callback. If queuing throws, the loader is hidden and the
     * cause is logged. The request object is returned either way, and initNetworkCalls ignores it.
     */
    private BaseNetworkRequest getCityList() {
        GetCityListRequestModel getCityListRequestModel = new GetCityListRequestModel();

        getCityListRequestModel.setCurrentLanguage(SharkaController.getLangInteger());

        Log4a.d("getCityList ", getCityListRequestModel.toString());

        GetCityListRequest getLandOwnerRequest = new GetCityListRequest(getCityListRequestModel);
        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(getLandOwnerRequest, this, NetworkRequestEnum.LAND_GUIDE_GET_CITY_LIST);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            // Only the cause is logged, and String.valueOf prints "null" when the exception has no
            // cause.
            Log4a.e("Request Error ", String.valueOf(e.getCause()));
        }
        return getLandOwnerRequest;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * Fails only when a city is selected and it is the placeholder, so a null selectedCity passes.
     * Example: code "-1" gives a toast and false, while code "12" gives true.
     */
    private boolean checkValidation() {
        // A city code of "-1" marks the placeholder entry, i.e. no city chosen
        if (selectedCity != null && selectedCity.getCityCode().equalsIgnoreCase("-1")) {
            GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.land_guide_select_city_valid));
            return false;
        }

        return true;
    }

    // Spinners interfaces
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only the spinner with id sp_property_number_select_city is handled. The position must be
        // a valid index into cities, so the adapter must not show more entries than cities holds.
        switch (parent.getId()) {
            case R.id.sp_property_number_select_city:
                selectedCity = cities.get(position);
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void responseWithError(Exception ex, NetworkRequestEnum networkRequestEnum) {
        try {
            // A null mainView means there is no screen to update, so the reply is dropped before
            // the base handler runs.
            if (mainView == null)
                return;
            super.responseWithError(ex, networkRequestEnum);
            switch (networkRequestEnum) {
            }

        } catch (Exception e) {
            // Any failure while handling the error is logged here and not passed back to the
            // network layer.
            Log4a.printException(e);
        }
    }

    @Override
    public void successWithData(Object respObjModel, NetworkRequestEnum networkRequestEnum) {
        try {
            if (mainView == null)
                return;
            // The base class handles the reply first; the switch then adds per-request handling.
            super.successWithData(respObjModel, networkRequestEnum);
            switch (networkRequestEnum) {
                case LAND_GUIDE_GET_CITY_LIST:
                    break;
            }
        } catch (Exception e) {
            Log4a.printException(e);
        }
    }
}
