/*
 * Shows the consultant registration completion screen: it inflates the layout, holds the injected
 * widgets and loads a city list for a spinner. The lifecycle hooks inherited from BaseFragment
 * each call their super version first. initObjects empties the shared cities list and reads the
 * language. initNetworkCalls requests the city list only when a connection exists.
 * initListenerOrAdapter builds a spinner adapter over that same list. The reply comes back through
 * successWithData or responseWithError, and onItemSelected sets selectedCity, which
 * checkValidation inspects.
 */
package com.dalnovo.Sharka.Dev.registration_new.consultation_registration;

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

public class ConsultantRegistrationDoneFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * These fields are package-private because ConsultantRegistrationDoneFragment$$ViewInjector
     * assigns them directly from the same package; making them private would break that class.
     */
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

    String notification = "1";
    String mobileNum;
    String smsVerification;

    Dialog showNotificationListDialog = null;
    private CityListSpinnerAdapter spCityAdapter;
    String appLanguage;
    /**
     * Null until the user picks a city, and checkValidation treats null as valid.
     */
    private CityList selectedCity;
    private String app_language;

    AddInfoRequestModel currentScreenModel;

    TransparentProgressDialog progressDialog;

    /**
     * Passed to the spinner adapter and indexed by position in onItemSelected, so spinner
     * positions must line up with this list's order.
     */
    private ArrayList<CityList> cities = new ArrayList<>();
    boolean isAppDataLoaded = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with a null parent, so layout parameters from container are not applied to the
        // root view. mainView and ca are inherited fields, set here before setupFragment runs.
        mainView = inflater.inflate(R.layout.fragment_consultant_registration_done, null);
        ca = new CommonActions(getActivity());
        setupFragment();
        return mainView;
    }

    @Override
    public void onResume() {
        super.onResume();
        getBaseActivity().setActionbarTitle(getResources().getString(R.string.registration_consultants));

    }


    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void initObjects() {
        super.initObjects();

        // cities is emptied here, so a repeated setup starts from no entries.
        app_language = LocaleSinglton.getInstance(SharkaController.getInstance().getApplicationContext()).getLanguage();
        cities.clear();

    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();

        // Without a connection the city request is skipped and an error dialog is shown instead,
        // so the list stays as initObjects left it.
        if (GlobalUtils.isConnected(getActivity(), false)) {
            getCityList();
        } else {
            GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));

        }
    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();

        spCityAdapter = null;
        spCityAdapter = new CityListSpinnerAdapter(getBaseActivity(), cities);

        if (isFragmentLoaded.get()) {
            isAppDataLoaded = true;
        } else {
            isAppDataLoaded = false;
        }

        if (isAppDataLoaded) {


        }

    }


    /**
     * Static helper that switches a spinner between a usable state and a disabled state, depending
     * on whether arrayList has entries. With three cities, for example, the spinner is shown,
     * enabled and set to position 0, and txtId is hidden. With null or an empty list, the spinner
     * is hidden and disabled, and txtId shows TXTFAILURE. The spinner's parent must be a
     * RelativeLayout for the background change.
     */
    public static void dropdownSelector(Spinner spinnerId, TextView txtId, ArrayList arrayList, String TXT, String TXTFAILURE) {
        //Handle any exception in drop down list
        try {
            if (arrayList != null && arrayList.size() > 0) {
                ((RelativeLayout) spinnerId.getParent()).setBackground(spinnerId.getResources().getDrawable(R.drawable.dropdown_bg));
                txtId.setVisibility(View.GONE);
                spinnerId.setVisibility(View.VISIBLE);
                txtId.setText(TXT);
                spinnerId.setEnabled(true);
                spinnerId.setSelection(0);

            } else {
                ((RelativeLayout) spinnerId.getParent()).setBackground(spinnerId.getResources().getDrawable(R.drawable.edittext_round_disable_bg));
                txtId.setVisibility(View.VISIBLE);
                spinnerId.setVisibility(View.GONE);
                txtId.setText(TXTFAILURE);
                spinnerId.setEnabled(false);
            }
        } catch (Exception ex) {
            ((RelativeLayout) spinnerId.getParent()).setBackground(spinnerId.getResources().getDrawable(R.drawable.edittext_round_disable_bg));
            // Any exception in the branch above falls back to the same disabled state as an empty
            // list.
            txtId.setVisibility(View.VISIBLE);
            spinnerId.setVisibility(View.GONE);
            txtId.setText(TXTFAILURE);
            spinnerId.setEnabled(false);

        }

    }

    /**
     * Enables or disables v and swaps its parent's background to match. The parent must be a
     * RelativeLayout, or the cast throws.
     */
    private void setSpinnerEnabled(View v, boolean isEnabled) {
        v.setEnabled(isEnabled);
        ((RelativeLayout) v.getParent()).setBackground(isEnabled ? getResources()
                .getDrawable(R.drawable.dropdown_bg) : getResources()
                .getDrawable(R.drawable.edittext_round_disable_bg));
    }

    /**
     * Unlike setSpinnerEnabled, this checks the parent's type first. A RelativeLayout parent gets
     * the bordered or disabled background; otherwise the field itself gets it.
     */
    private void enableTextField(TextView propertyNoTxt, boolean isEnabled) {
        propertyNoTxt.setEnabled(isEnabled);
        if (propertyNoTxt.getParent() instanceof RelativeLayout) {
            ((RelativeLayout) propertyNoTxt.getParent()).setBackground(isEnabled ?
                    getResources().getDrawable(R.drawable.background_white_bordered) :
                    getResources().getDrawable(R.drawable.edittext_round_disable_bg));
        } else {
            propertyNoTxt.setBackground(isEnabled ?
                    getResources().getDrawable(R.drawable.background_white_bordered) :
                    getResources().getDrawable(R.drawable.edittext_round_disable_bg));
        }
    }


    /**
     * Sends the city list request using the app's language code and shows a progress loader while
     * the request runs. If executeRequest throws, the loader is hidden and only the exception's
     * cause is logged. The request object is returned in both cases.
     */
    private BaseNetworkRequest getCityList() {
        GetCityListRequestModel getCityListModel = new GetCityListRequestModel();

        getCityListModel.setCurrentLanguage(SharkaController.getLangInteger());
        Log4a.d("getCityList ", getCityListModel.toString());
        GetCityListRequest getCityListRequest = new GetCityListRequest(getCityListModel);
        try {
            CommonActions.showProgressLoader(getBaseActivity());
            // Passes this fragment as the callback; the enum tag is what the response handlers
            // switch on to recognise this reply.
            NetworkManager.getInstance().executeRequest(getCityListRequest, this, NetworkRequestEnum.LAND_GUIDE_GET_CITY_LIST);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause()));
        }
        return getCityListRequest;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }




    /**
     * Returns false and shows a toast only when a city is selected and its code is "-1"; with no
     * selection it returns true. For example, code "-1" gives false and code "12" gives true. A
     * selected city with a null code throws NullPointerException.
     */
    private boolean checkValidation() {
        if (selectedCity != null) {
            if (selectedCity.getCityCode().equalsIgnoreCase("-1")) {

                GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.land_guide_select_city_valid));
                return false;
            }
        }
        return true;
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only the spinner with id sp_property_number_select_city updates selectedCity, and
        // selections from other adapter views are ignored. position indexes cities directly.
        switch (parent.getId()) {
            case R.id.sp_property_number_select_city:
                selectedCity = cities.get(position);
                break;

        }
    }

    @Override
    public void responseWithError(Exception ex, NetworkRequestEnum requestEnum) {
        try {
            // When mainView is null the reply is dropped without calling super. Any exception
            // thrown while handling the reply is logged and not rethrown.
            if (mainView != null) {
                super.responseWithError(ex, requestEnum);

                switch (requestEnum) {

                    case LAND_GUIDE_GET_CITY_LIST: {
                        break;
                    }

                }
            }
        } catch (Exception e) {
            Log4a.printException(e);
        }
    }

    @Override
    public void successWithData(Object data, NetworkRequestEnum requestEnum) {
        try {
            // Uses the same guard as responseWithError: super handles the reply only while
            // mainView is set, and exceptions are logged rather than propagated.
            if (mainView != null) {
                super.successWithData(data, requestEnum);

                switch (requestEnum) {


                    case LAND_GUIDE_GET_CITY_LIST: {
                        break;
                    }

                }
            }
        } catch (Exception e) {
            Log4a.printException(e);
        }
    }


    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        //CallBack function when user didn't select any value
    }


}
