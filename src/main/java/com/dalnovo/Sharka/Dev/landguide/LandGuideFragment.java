/*
 * Drives a land-lookup form: the user picks a city, then a suburb, then an area from spinners
 * whose rows are fetched over the network, then picks a plot number and enters a mobile number.
 * Once a response or error arrives, each spinner's list starts with a placeholder row coded "-1".
 * Picking a real row sends the next request, and any pick clears the inputs below it. Replies come
 * back through successWithData and responseWithError, switched on the request enum. The Next
 * button validates the form and then sends a land-coordinate request, whose URL feeds a
 * record-land-info request, whose reference number opens a web view; that screen's result is
 * passed on to a result fragment.
 */
package com.dalnovo.Sharka.Dev.landguide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.google.gson.Gson;
import com.dalnovo.Sharka.Dev.json_web_service.JsonResponseListener;
import com.dalnovo.Sharka.Dev.json_web_service.request.RecordPaymentRequest;
import com.dalnovo.Sharka.Dev.property_numbering.PropertyNumberingPlotNumberActivity;
import com.dalnovo.Sharka.Dev.renewal_of_granted_maps.BaseLandInfoBean;
import com.dalnovo.Sharka.Dev.renewal_of_granted_maps.OwnerList;
import com.dalnovo.Sharka.Dev.renewal_of_granted_maps.PlotsList;
import com.dalnovo.Sharka.Dev.web_services.ResponseListenerString;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.CommonObjects;
import com.dalnovo.utils.ConnectivityUtils;
import com.dalnovo.utils.ToastUtils;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.calculatefee.CalculateServiceGetServiceRequestBean;
import com.selbetor.networklayer.models.landguide.AreaList;
import com.selbetor.networklayer.models.landguide.CityList;
import com.selbetor.networklayer.models.landguide.GetAreaListRequestModel;
import com.selbetor.networklayer.models.landguide.GetAreaListResponseModel;
import com.selbetor.networklayer.models.landguide.GetCityListRequestModel;
import com.selbetor.networklayer.models.landguide.GetCityListResponseModel;
import com.selbetor.networklayer.models.landguide.GetLandCoordinateRequestModel;
import com.selbetor.networklayer.models.landguide.GetLandCoordinateResponseModel;
import com.selbetor.networklayer.models.landguide.GetPlotsNumberRequestModel;
import com.selbetor.networklayer.models.landguide.GetPlotsNumberResponseModel;
import com.selbetor.networklayer.models.landguide.GetSuburbListRequestModel;
import com.selbetor.networklayer.models.landguide.GetSuburbListResponseModel;
import com.selbetor.networklayer.models.landguide.Gov_Number;
import com.selbetor.networklayer.models.landguide.RecordLandInfoDataRequestModel;
import com.selbetor.networklayer.models.landguide.RecordLandInfoDataResponseModel;
import com.selbetor.networklayer.models.landguide.SuburbList;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.calculatefee.ListGetServiceRequest;
import com.selbetor.networklayer.requests.landguide.GetAreaListRequest;
import com.selbetor.networklayer.requests.landguide.GetCityListRequest;
import com.selbetor.networklayer.requests.landguide.GetLandCoordinateRequest;
import com.selbetor.networklayer.requests.landguide.GetPlotsNumberRequest;
import com.selbetor.networklayer.requests.landguide.GetSuburbListRequest;
import com.selbetor.networklayer.requests.landguide.RecordLandInfoDataRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Listens for item picks on the three spinners and for clicks on Next, the plot field and the
 * clear button. It is also the callback for every request it sends.
 */
public class LandGuideFragment extends BaseFragment implements AdapterView.OnItemSelectedListener,View.OnClickListener ,ResponseListenerString, JsonResponseListener {

    private Context context;
    private String app_language;
    /**
     * Rows last picked in the three spinners, and any of them can be a placeholder row. Suburb and
     * area are reset to null whenever a parent spinner changes, while the city keeps its last
     * pick.
     */
    private CityList selectedCity;
    private SuburbList selectedSuburb;
    private AreaList selectedArea;

    /**
     * Bound by layout id through the companion injector, which assigns these fields directly, so
     * they must stay non-private.
     */
    @InjectView(R.id.sp_land_guide_select_city)
    Spinner spCity;
    @InjectView(R.id.sp_land_guide_select_suburb)
    Spinner spSuburb;
    @InjectView(R.id.sp_land_guide_select_area)
    Spinner spArea;

    @InjectView(R.id.et_land_info_property_no)
    EditText etPropertyNo;
    /**
     * Used as a tap target that opens the plot picker, so it is a TextView rather than an editable
     * field.
     */
    @InjectView(R.id.et_land_info_area_of_plot)
    TextView etPlotNumber;
    @InjectView(R.id.et_land_info_mobile_no)
    EditText etMobileNo;

    @InjectView(R.id.btn_land_guide_next)
    Button btnNext;

    @InjectView(R.id.ib_clear)
    ImageButton ibClear;

    private CityListSpinnerAdapter spCityAdapter;
    private SuburbListSpinnerAdapter spSuburbAdapter;
    private AreaListSpinnerAdapter spAreaAdapter;

    /**
     * Backing rows for the three adapters. Handlers only change these lists in place with clear,
     * add and addAll, and every refill from a reply is followed by notifyDataSetChanged on the
     * matching adapter.
     */
    private List<CityList> cities = new ArrayList<>();
    private List<SuburbList> suburbs = new ArrayList<>();
    private List<AreaList> areas = new ArrayList<>();
    /**
     * Plot numbers for the selected area. The plots reply fills this list, and any spinner pick
     * empties it. It is serialised to JSON when the plot picker opens.
     */
    ArrayList<Gov_Number> plotsList = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null root means the container's layout parameters are not applied to
        // the layout's root view.
        mainView = inflater.inflate(R.layout.fragment_land_guide, null);
        context = getActivity();
        // mainView and ca are assigned before setupFragment, because the listeners and handlers
        // below read both fields.
        ca = new CommonActions(getActivity());
        setupFragment();

        return mainView;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The suburb spinner, area spinner and plot field start disabled and dimmed. They are
        // enabled only when their rows or plots arrive.
        setSpinnerEnabled(spSuburb,false);
        setSpinnerEnabled(spArea,false);
        enableTextField(etPlotNumber,false);

        spCity.invalidate();
        spSuburb.invalidate();
        spArea.invalidate();

        // Touching any spinner hides the soft keyboard. Returning false leaves the touch
        // unconsumed, so the spinner still opens its dropdown.
        spCity.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager inputManager = (InputMethodManager)
                        getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(mainView.getWindowToken(),0);
                return false;
            }
        });
        spSuburb.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager inputManager = (InputMethodManager)
                        getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(mainView.getWindowToken(),0);
                return false;
            }
        });
        spArea.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager inputManager = (InputMethodManager)
                        getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(mainView.getWindowToken(),0);
                return false;
            }
        });

        // Restores the number that onClick saves under this key after validation passes; the field
        // is empty if nothing was saved.
        etMobileNo.setText(ca.getValueString("land_guide_mobile_number",""));
    }

    @Override
    public void initObjects() {
        super.initObjects();
        // Language is read here, while each request below takes its language value from
        // SharkaController.getLangInteger.
        app_language = LocaleSinglton.getInstance(SharkaController.getInstance().getApplicationContext()).getLanguage();
        // Empties the lists so a recreated view does not start with rows from an earlier load.
        cities.clear();
        suburbs.clear();
        areas.clear();

    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
        // Only the city list is requested up front; suburb, area and plot requests follow from the
        // user's picks. Without a connection, an error dialog is shown and nothing is loaded.
        if(GlobalUtils.isConnected(getActivity(),false)) {
            getCityList();
        }else {
            GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));
        }

    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();

        // The adapters receive the field lists, and the handlers later refill those same list
        // objects and notify these adapters.
        spCityAdapter = new CityListSpinnerAdapter(getBaseActivity(), cities);
        spSuburbAdapter = new SuburbListSpinnerAdapter(getBaseActivity(), suburbs);
        spAreaAdapter = new AreaListSpinnerAdapter(getBaseActivity(), areas);

        spCity.setAdapter(spCityAdapter);
        spSuburb.setAdapter(spSuburbAdapter);
        spArea.setAdapter(spAreaAdapter);

        spCity.setOnItemSelectedListener(this);
        spSuburb.setOnItemSelectedListener(this);
        spArea.setOnItemSelectedListener(this);
        btnNext.setOnClickListener(this);
        etPlotNumber.setOnClickListener(this);
        ibClear.setOnClickListener(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Dispatches on the spinner's id. The size checks skip lookups while a list is still
        // empty, and the "-1" checks stop a placeholder row from sending a request.
        switch (parent.getId()) {
            case R.id.sp_land_guide_select_city:
                // A city change resets everything below it: suburb and area return to row 0 and
                // are disabled, their picks are dropped, and the plot and property inputs are
                // cleared. Example: with cities [placeholder, A, B], position 2 picks B and
                // requests B's suburbs, while position 0 stores the placeholder and requests
                // nothing.
                spSuburb.setSelection(0);
                spArea.setSelection(0);
                setSpinnerEnabled(spSuburb,false);
                setSpinnerEnabled(spArea,false);

                selectedSuburb = null;
                selectedArea=null;

                etPlotNumber.setText("");
                etPropertyNo.setText("");
                if (plotsList!= null)
                    plotsList.clear();

                if (cities!= null && cities.size() > 0){
                    CityList obj = cities.get(position);
                    if(obj.getCityCode()!= null) {
                        selectedCity = obj;

                        if (!selectedCity.getCityCode().equalsIgnoreCase("-1"))
                            getSuburbList(obj.getCityCode());

                    }
                }
                break;

            case R.id.sp_land_guide_select_suburb:
                // A suburb change resets only the area and the inputs. The area request pairs the
                // kept city code with the picked suburb code; selectedCity is already set, because
                // real suburb rows load only after a city pick.
                spArea.setSelection(0);
                setSpinnerEnabled(spArea,false);

                selectedArea=null;
                etPlotNumber.setText("");
                etPropertyNo.setText("");
                if (plotsList!= null)
                    plotsList.clear();

                if (suburbs!= null && suburbs.size() > 0){
                    SuburbList obj = suburbs.get(position);
                    if(obj.getSuburbCode()!= null) {
                        selectedSuburb = obj;

                        if (!selectedSuburb.getSuburbCode().equalsIgnoreCase("-1"))
                            getAreaList(selectedCity.getCityCode(), obj.getSuburbCode());

                    }
                }
                break;
            case R.id.sp_land_guide_select_area:
                // Picking a real area requests its plot numbers. plotsList was just emptied, so
                // the reply fills a clean list.
                etPlotNumber.setText("");
                etPropertyNo.setText("");
                if (plotsList!= null)
                    plotsList.clear();

                if (areas!= null && areas.size() > 0){
                    AreaList obj = areas.get(position);
                    if(obj.getAreaCode()!= null) {
                        selectedArea = obj;

                        if (!selectedArea.getAreaCode().equalsIgnoreCase("-1"))
                            getPlotNumber(obj.getAreaCode());

                    }
                }
                break;

        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Disables the view and dims its parent to 40% opacity. The parent must be a RelativeLayout,
     * or the cast throws.
     */
    private void setSpinnerEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        ((RelativeLayout) view.getParent()).setAlpha(enabled ? 1.0f : 0.4f);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_land_guide_next:
                // The mobile number is saved only after validation passes, so initViews restores
                // the last number that passed.
                if(checkValidation()) {
                    ca.saveUserPreferences("land_guide_mobile_number",""+etMobileNo.getText().toString());
                    getLandCoordinateRequest();
                }
                break;
            case R.id.et_land_info_area_of_plot:
                // Opens the plot picker with the area's plot numbers as JSON under "plots_list",
                // and the pick returns through onActivityResult with request code 200. If no plots
                // are loaded, an error dialog is shown instead.
                if(plotsList != null && plotsList.size()>0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("plots_list", new Gson().toJson(plotsList));

                    Intent intent = new Intent(getActivity(), PropertyNumberingPlotNumberActivity.class);
                    intent.putExtras(bundle);

                    startActivityForResult(intent, 200);
                }else{
                    GlobalUtils.showErrorDialog(getActivity(),getActivity().getString(R.string.no_plot_number_found),getActivity().getString(R.string.error));
                }
                break;
            case R.id.ib_clear:
                // Clears only the shown plot number. plotsList stays loaded, so the picker can be
                // reopened.
                etPlotNumber.setText("");
                break;
        }

    }

    /**
     * Builds the city request for the current language and hands it to NetworkManager with this
     * fragment as listener, and the enum tag routes the reply. Unlike the later request methods,
     * it shows a loader without checking the loader count. If executeRequest throws, the loader is
     * hidden and the cause is logged; the request object is returned either way.
     */
    private BaseNetworkRequest getCityList() {

        GetCityListRequestModel landGuideBean = new GetCityListRequestModel();
        landGuideBean.setCurrentLanguage(SharkaController.getLangInteger());
        Log4a.d("getCityList ", landGuideBean.toString());

        GetCityListRequest getCityListRequest = new GetCityListRequest(landGuideBean);

        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(getCityListRequest, this, NetworkRequestEnum.LAND_GUIDE_GET_CITY_LIST);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }

        return getCityListRequest;

    }

    private BaseNetworkRequest getSuburbList(String cityCode) {

        GetSuburbListRequestModel landGuideBean = new GetSuburbListRequestModel();
        landGuideBean.setCurrentLanguage(SharkaController.getLangInteger());
        landGuideBean.setCityCode(cityCode);
        Log4a.d("getSuburbList ", landGuideBean.toString());

        GetSuburbListRequest getSuburbListRequest = new GetSuburbListRequest(landGuideBean);

        try {
            // A loader is shown only when none is active, so a request chained from another reply
            // does not add a second loader. Every later request method makes the same check.
            if (CommonActions.getProgressLoaderCount()==0)
                CommonActions.showProgressLoader(getActivity());
            NetworkManager.getInstance().executeRequest(getSuburbListRequest, this, NetworkRequestEnum.LAND_GUIDE_GET_SUBURB_LIST);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }

        return getSuburbListRequest;

    }
        
    /**
     * Called with a real suburb code after a suburb pick, and with an empty suburb code after any
     * suburb-list reply or error. So areas are requested for the city even before a suburb is
     * chosen.
     */
    private BaseNetworkRequest getAreaList(String cityCode, String suburbCode) {

        GetAreaListRequestModel landGuideBean = new GetAreaListRequestModel();
        landGuideBean.setCurrentLanguage(SharkaController.getLangInteger());
        landGuideBean.setSuburbCode(suburbCode);
        landGuideBean.setCityCode(cityCode);
        Log4a.e("getAreaList ", landGuideBean.toString());

        GetAreaListRequest getAreaListRequest = new GetAreaListRequest(landGuideBean);

        try {
            if (CommonActions.getProgressLoaderCount()==0)
                CommonActions.showProgressLoader(getActivity());
            NetworkManager.getInstance().executeRequest(getAreaListRequest, this, NetworkRequestEnum.LAND_GUIDE_GET_AREA_LIST);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }

        return getAreaListRequest;

    }

    /**
     * Requests the service list for type "101" without a loader. Its reply carries
     * DUMMY_FOR_AUTOCOMPLETE_TEXTVIEW, which neither response switch handles, so nothing beyond
     * the super call runs for it.
     */
    private BaseNetworkRequest dummyServiceForAutoCompleteTextView() {

        CalculateServiceGetServiceRequestBean model = new CalculateServiceGetServiceRequestBean();
        model.setCurrentLanguage(SharkaController.getLangInteger());
        model.setServiceTypeID("101"); // servicetype id 101
        Log4a.d("dummySrvice for autocomplete textview ", model.toString());

        ListGetServiceRequest DummyServiceAutoCompleteRequest = new ListGetServiceRequest(model);

        try {
            NetworkManager.getInstance().executeRequest(DummyServiceAutoCompleteRequest, this, NetworkRequestEnum.DUMMY_FOR_AUTOCOMPLETE_TEXTVIEW);
        } catch (Exception e) {
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }

        return DummyServiceAutoCompleteRequest;

    }

    /**
     * Sends only the area code; the reply fills plotsList in successWithData.
     */
    private BaseNetworkRequest getPlotNumber(String areaCode) {

        GetPlotsNumberRequestModel getPlotsNumberRequestModel = new GetPlotsNumberRequestModel();
        getPlotsNumberRequestModel.setArea_Code(""+areaCode);
        Log4a.d("GetPlotsNumber", getPlotsNumberRequestModel.toString());

        GetPlotsNumberRequest getPlotsNumberRequest = new GetPlotsNumberRequest(getPlotsNumberRequestModel);

        try {
            if (CommonActions.getProgressLoaderCount()==0)
                CommonActions.showProgressLoader(getActivity());
            NetworkManager.getInstance().executeRequest(getPlotsNumberRequest, this, NetworkRequestEnum.LAND_GUIDE_GET_PLOTS_NUMBER);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }

        return getPlotsNumberRequest;

    }

    /**
     * Sends the selected area code and the plot text as the government number. checkValidation has
     * already rejected a null or placeholder area and an empty plot number.
     */
    private BaseNetworkRequest getLandCoordinateRequest() {

        GetLandCoordinateRequestModel obj = new GetLandCoordinateRequestModel();
        obj.setAreaCode(""+selectedArea.getAreaCode());
        obj.setGovNum(""+etPlotNumber.getText().toString());
        Log4a.d("getCityList ", obj.toString());

        GetLandCoordinateRequest request = new GetLandCoordinateRequest(obj);

        try {
            if (CommonActions.getProgressLoaderCount()==0)
                CommonActions.showProgressLoader(getActivity());
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.LAND_GUIDE_GET_LAND_COORDINATE);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }

        return request;

    }

    /**
     * Posts a record-payment request built entirely from fixed sample values, through
     * RecordPaymentRequest rather than NetworkManager. Its reply arrives in onResponseListener,
     * which hides the progress shown here. When offline, only a short toast is shown.
     */
    private void dummyNextButtonWork() {
        /*Dummy record payment request*/
        boolean isConnected = ConnectivityUtils.isConnected(getActivity());

        if (isConnected) {
            BaseLandInfoBean bean = new BaseLandInfoBean();
            bean.setUserId("5");
            bean.setApplicationNo("111222");
            bean.setLandno("34345");
            bean.setUserName("Sample User");
            bean.setTrxNo("2042014000129271");
            bean.setApptypeId("1");
            bean.setLandUsageId("14");
            bean.setBuildingLicenseQuestion("0");
            bean.setIssuanceRenewalBldgGrantDt("2009-11-03 00:00:00");
            bean.setFirstIssueDate("2006-11-03 00:00:00");
            bean.setLastRenewalMapDate("2004-11-02 00:00:00");
            bean.setApplicantName("Sample Company");
            bean.setApplicantDesignationId("0");
            bean.setTrxTypeId("204");
            bean.setStatusId("5");
            bean.setMobileno("000000000000");
            bean.setEmail("user@mail.example");
            bean.setPaymentAmount("105.55");
            bean.setOrderVoucherNo("abc1234");
            bean.setIsCourierActive("true");
            bean.setCourierContactNumber("");

            OwnerList ownerList = new OwnerList();

            ownerList.setFamilyNo("147");
            ownerList.setMaritalStatus("S");
            ownerList.setMobileNo("0500000000");
            ownerList.setNoOfChildrens("0");
            ownerList.setOwnerId("147852");
            ownerList.setOwnerName("sample owner");
            ownerList.setOwnerType("1");
            ownerList.setTownNo("301");

            bean.setOwnerList(ownerList);

            PlotsList plotsList = new PlotsList();
            plotsList.setAreaCode("3079");
            plotsList.setCityCode("301");
            plotsList.setGovNum("100/A");
            plotsList.setGovNumEntered("0");
            plotsList.setPlotArea("1500.5");
            plotsList.setSuburbCode("1007");

            bean.setPlotsList(plotsList);

            Log4a.d("dummyNextButtonWork ", bean.toString());
            RecordPaymentRequest request = new RecordPaymentRequest(getActivity(), bean);
            request.setResponseListener(this);
            request.postRecordPayment();
            ca.showProgress();
        } else
            Toast.makeText(getActivity(), getString(R.string.internetconnectionerror), Toast.LENGTH_SHORT).show();
    }

    /**
     * Combines the current picks and inputs with the land-coordinate URL from the previous reply,
     * which arrives as trxno. It reads selectedArea and selectedCity without null checks, so it
     * relies on checkValidation having passed before the coordinate request.
     */
    private BaseNetworkRequest recordLandInfoData(String trxno) {

        RecordLandInfoDataRequestModel getPlotsNumberRequestModel = new RecordLandInfoDataRequestModel();
        getPlotsNumberRequestModel.setAreaCode(""+selectedArea.getAreaCode());
        getPlotsNumberRequestModel.setCityCode(""+selectedCity.getCityCode());
        getPlotsNumberRequestModel.setGovNum(""+etPlotNumber.getText().toString());
        getPlotsNumberRequestModel.setMobileNo(""+etMobileNo.getText().toString());
        getPlotsNumberRequestModel.setLandUsageId(""+selectedArea.getLandUsageId());
        getPlotsNumberRequestModel.setPlotCoordinateTrxNo(""+selectedArea.getPlotCoordinateTrxNo());
        getPlotsNumberRequestModel.setPropertyNo(""+etPropertyNo.getText().toString());
        // With no suburb picked (or only the "-1" placeholder row), "0" is sent as the suburb code.
        if (selectedSuburb!= null && !selectedSuburb.getSuburbCode().equalsIgnoreCase("-1"))
            getPlotsNumberRequestModel.setSuburbCode(""+selectedSuburb.getSuburbCode());
        else
            getPlotsNumberRequestModel.setSuburbCode("0");
        // Logged-out users are recorded under the username "anonymous".
        if (UserManager.getInstance().isUserLoggedIn())
            getPlotsNumberRequestModel.setUsername(""+UserManager.getInstance().getUsername());
        else
            getPlotsNumberRequestModel.setUsername("anonymous");
        getPlotsNumberRequestModel.setLandCoordinateURL(trxno);
        getPlotsNumberRequestModel.setDeviceId(UserManager.getInstance().getDeviceUDID(getContext()));
        Log4a.e("RecordLandInfoData ", getPlotsNumberRequestModel.toString());

        RecordLandInfoDataRequest request = new RecordLandInfoDataRequest(getPlotsNumberRequestModel);

        try {
            if (CommonActions.getProgressLoaderCount()==0)
                CommonActions.showProgressLoader(getActivity());
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.LAND_GUIDE_RECORD_LAND_INFO_DATA);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }

        return request;

    }

    /**
     * Does nothing once mainView is null. Any exception inside is caught and logged, so a failed
     * UI update never leaves the callback.
     */
    @Override
    public void responseWithError(Exception volleyError, NetworkRequestEnum REQUEST_CODE) {
        try {
            if (mainView == null) {

            } else {
                super.responseWithError(volleyError, REQUEST_CODE);
                switch (REQUEST_CODE) {
                    // A failed city load leaves a single "not found" row and disables all three
                    // spinners. checkValidation's size check then rejects the form.
                    case LAND_GUIDE_GET_CITY_LIST:
                        Log4a.d("LAND_GUIDE_GET_CITY_LIST", volleyError.toString());
                        cities.clear();
                        CityList model = new CityList();
                        model.setCityCode("-1");
                        model.setCityName(getString(R.string.land_guide_no_city_found));
                        cities.add(model);
                        spCityAdapter.notifyDataSetChanged();
                        setSpinnerEnabled(spCity,false);
                        setSpinnerEnabled(spSuburb,false);
                        setSpinnerEnabled(spArea,false);
                        break;

                    // Suburbs are optional: after a suburb failure, the area list is still
                    // requested for the city with an empty suburb code.
                    case LAND_GUIDE_GET_SUBURB_LIST:
                        Log4a.d("LAND_GUIDE_GET_SUBURB_LIST", volleyError.toString());

                        suburbs.clear();
                        SuburbList model1 = new SuburbList();
                        model1.setSuburbCode("-1");
                        model1.setSuburbName(getString(R.string.land_guide_no_suburb_found));
                        suburbs.add(model1);
                        spSuburbAdapter.notifyDataSetChanged();
                        setSpinnerEnabled(spSuburb,false);
                        setSpinnerEnabled(spArea,false);
                        getAreaList(selectedCity.getCityCode(),"");
                        break;

                    // Leaves one "not found" row, so the later area size check fails and Next
                    // stops with the areas message.
                    case LAND_GUIDE_GET_AREA_LIST:
                        Log4a.d("LAND_GUIDE_GET_AREA_LIST", volleyError.toString());

                        areas.clear();
                        AreaList model2 = new AreaList();
                        model2.setAreaCode("-1");
                        model2.setAreaName(getString(R.string.land_guide_no_area_found));
                        areas.add(model2);
                        spAreaAdapter.notifyDataSetChanged();
                        setSpinnerEnabled(spArea,false);
                        break;

                    // Submission failures only show a toast and keep all inputs, so Next can be
                    // pressed again.
                    case LAND_GUIDE_GET_LAND_COORDINATE:
                        Log4a.e("LAND_GUIDE_GET_LAND_COORDINATE", volleyError.toString());
                        ToastUtils.showToast(getActivity(),R.string.server_error);
                        break;

                    case LAND_GUIDE_RECORD_LAND_INFO_DATA:
                        Log4a.e("LAND_GUIDE_RECORD_LAND_INFO_DATA", volleyError.toString());
                        ToastUtils.showToast(getActivity(),R.string.server_error);
                        break;
                }
            }
        } catch (Exception ex) {
            Log4a.printException(ex);
        }
    }

    @Override
    public void successWithData(Object jsonArray, NetworkRequestEnum REQUEST_CODE) {
        try {
            if (mainView == null) {

            } else {
                // Parses each reply with GsonUtil according to its enum tag. In each list case a
                // "-1" row goes first: a "select" prompt when real rows came back, or a "not
                // found" row otherwise. The suburb and area spinners are enabled only when real
                // rows exist.
                super.successWithData(jsonArray, REQUEST_CODE);
                switch (REQUEST_CODE) {
                    case LAND_GUIDE_GET_CITY_LIST:
                        GetCityListResponseModel obj = GsonUtil.getObjectFromJsonObject(jsonArray, GetCityListResponseModel.class);
                        cities.clear();

                        Log4a.d("LAND_GUIDE_GET_CITY_LIST", jsonArray.toString());
                        if (obj.getCityList() != null && obj.getCityList().size()>0  ) {

                            CityList model = new CityList();
                            model.setCityCode("-1");
                            model.setCityName(getString(R.string.land_guide_select_city));
                            cities.add(model);

                            cities.addAll(obj.getCityList());
                        }else{
                            CityList model = new CityList();
                            model.setCityCode("-1");
                            model.setCityName(getString(R.string.land_guide_no_city_found));
                            cities.add(model);
                        }
                        spCityAdapter.notifyDataSetChanged();
                        break;

                    // Whether or not any suburbs came back, areas are then requested for the city
                    // with an empty suburb code.
                    case LAND_GUIDE_GET_SUBURB_LIST:
                        GetSuburbListResponseModel obj1 = GsonUtil.getObjectFromJsonObject(jsonArray, GetSuburbListResponseModel.class);
                        suburbs.clear();

                        Log4a.d("LAND_GUIDE_GET_SUBURB_LIST", jsonArray.toString());
                        if (obj1.getSuburbList() != null && obj1.getSuburbList().size()>0  ) {

                            SuburbList model = new SuburbList();
                            model.setSuburbCode("-1");
                            model.setSuburbName(getString(R.string.land_guide_select_suburb));
                            suburbs.add(model);

                            suburbs.addAll(obj1.getSuburbList());
                            setSpinnerEnabled(spSuburb,true);
                        }else{
                            SuburbList model = new SuburbList();
                            model.setSuburbCode("-1");
                            model.setSuburbName(getString(R.string.land_guide_no_suburb_found));
                            suburbs.add(model);
                        }
                        spSuburbAdapter.notifyDataSetChanged();
                        getAreaList(selectedCity.getCityCode(),"");
                        break;

                    case LAND_GUIDE_GET_AREA_LIST:
                        GetAreaListResponseModel obj2 = GsonUtil.getObjectFromJsonObject(jsonArray, GetAreaListResponseModel.class);
                        areas.clear();
                        Log4a.e("LAND_GUIDE_GET_AREA_LIST", jsonArray.toString());
                        if (obj2.getAreaList() != null && obj2.getAreaList().size() > 0) {

                            AreaList model = new AreaList();
                            model.setAreaCode("-1");
                            model.setAreaName(getString(R.string.land_guide_select_area));
                            areas.add(model);
                            areas.addAll(obj2.getAreaList());
                            setSpinnerEnabled(spArea, true);
                        } else {
                            AreaList model = new AreaList();
                            model.setAreaCode("-1");
                            model.setAreaName(getString(R.string.land_guide_no_area_found));
                            areas.add(model);
                        }
                        spAreaAdapter.notifyDataSetChanged();
                        break;

                    // Adds the returned plot numbers to plotsList, which was emptied when the area
                    // was picked. The plot field and clear button are enabled, with the plot hint,
                    // only if at least one plot came back; otherwise the hint says none were
                    // found.
                    case LAND_GUIDE_GET_PLOTS_NUMBER:
                        GetPlotsNumberResponseModel obj3 = GsonUtil.getObjectFromJsonObject(jsonArray, GetPlotsNumberResponseModel.class);
                        etPlotNumber.clearFocus();
                        Log4a.e("obj=>",""+"=>"+obj3.toString());
                        plotsList.addAll(obj3.getGov_Number());
                        if (plotsList != null && plotsList.size() > 0) {
                            enableTextField(etPlotNumber, true);
                            etPlotNumber.setHint(getString(R.string.et_land_info_plot_no));

                        } else {
                            enableTextField(etPlotNumber, false);
                            etPlotNumber.setHint(getString(R.string.no_plot_number_found));
                        }
                        break;

                    // A non-empty land-coordinate URL moves on to recording the land info with
                    // that URL. A missing or empty URL ends the flow with a toast.
                    case LAND_GUIDE_GET_LAND_COORDINATE:
                        GetLandCoordinateResponseModel obj4 = GsonUtil.getObjectFromJsonObject(jsonArray, GetLandCoordinateResponseModel.class);
                        Log4a.e("obj.getLandCoordinateURL()",""+obj4.getLandCoordinateURL());
                        if (obj4.getLandCoordinateURL()!= null && !CommonObjects.testEmpty(obj4.getLandCoordinateURL())) {

                            UserManager.getInstance().getUsername();
                            recordLandInfoData(obj4.getLandCoordinateURL());


                        }else{
                            ToastUtils.showToast(getBaseActivity(),getString(R.string.land_guide_no_land_found));
                        }
                        break;

                    // Opens the web view with the area code, the plot number, a fixed fee of 100
                    // and the returned reference number. Its result comes back under request code
                    // 190.
                    case LAND_GUIDE_RECORD_LAND_INFO_DATA:
                        RecordLandInfoDataResponseModel obj5 = GsonUtil.getObjectFromJsonObject(jsonArray, RecordLandInfoDataResponseModel.class);
                        Log4a.e("obj.getReferenceNo()",""+obj5.getReferenceNo());

                        Intent i = new Intent(getActivity(), WebviewActivity.class);
                        i.putExtra("areaCode",selectedArea.getAreaCode());
                        i.putExtra("govNum",""+etPlotNumber.getText().toString());
                        i.putExtra("fees",100);
                        i.putExtra("refnumber",""+obj5.getReferenceNo());
                        startActivityForResult(i, 190);
                        break;

                }
            }
        } catch (Exception ex) {
            Log4a.printException(ex);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 190 ) {
            Bundle bundle = new Bundle();
            if (data.getParcelableExtra("result") != null) {
                bundle.putInt("result", resultCode);
                bundle.putString("transactionNo",""+data.getStringExtra("transactionNo"));
                bundle.putParcelable("resultModel",data.getParcelableExtra("result"));
            }else{
                bundle.putInt("result",resultCode);
                bundle.putString("transactionNo",""+data.getStringExtra("transactionNo"));
            }

            LandGuideResultFragment fragment = new LandGuideResultFragment();
            fragment.setArguments(bundle);
            getBaseActivity().switchScreenWithoutStack(fragment, R.id.container_main_land_guide);
        }else if (resultCode == Activity.RESULT_OK && requestCode == 200 ){
            String plotNumber = "" + data.getStringExtra("plot_number");
            etPlotNumber.setText(""+plotNumber);
        }
    }

    /**
     * Switches the text field and the clear button together. A disabled field is dimmed to 40% and
     * the button is made INVISIBLE, which keeps its layout space.
     */
    private void enableTextField(TextView textView,boolean isEnabled) {
        textView.setEnabled(isEnabled);
        if (isEnabled) {
            textView.setAlpha(1f);
            ibClear.setVisibility(View.VISIBLE);
        } else {
            textView.setAlpha(0.4f);
            ibClear.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * The field checks all run, so each bad field gets its error, and together they show at most
     * one generic toast. The list and selection checks run only if the fields passed, and each
     * stops at the first failure with its own toast.
     */
    private boolean checkValidation(){

        boolean validate = true;
        String msg = ""+getString(R.string.form_validation_error);

        if (CommonObjects.testEmpty(etPlotNumber.getText().toString())){
            GlobalUtils.showToast(getBaseActivity(),""+msg);
            validate = false;
        }else{
            etPlotNumber.setError(null);
        }

        String mobileno = etMobileNo.getText().toString();
        if (CommonObjects.testEmpty(mobileno)) {
            etMobileNo.setError(getResources().getString(R.string.validation_field_required));
            // Skips the toast if the plot check already showed one.
            if (validate)
                GlobalUtils.showToast(getBaseActivity(),""+msg);
            validate = false;
        } else {

            // Accepts an optional "+971", "00971" or "0" prefix, then one of the listed two-digit
            // or one-digit codes, then exactly seven digits; the ^ and $ anchors make find() match
            // the whole string. Example: "0501234567" splits into "0", "50" and "1234567" and
            // passes. "050123456" has only six digits left after "050" and fails.
            Pattern p = Pattern.compile("^(?:\\+971|00971|0)?(?:50|51|52|53|54|55|56|57|58|59|2|3|4|6|7|9)\\d{7}$");
            Matcher m = p.matcher(mobileno);

            if (m.find()) {
                // mobile number is valid
                etMobileNo.setError(null);
            } else {
                // A number in the wrong format gets a field error but no toast.
                etMobileNo.setError(getResources().getString(R.string.reg_mobile_validation));
                validate = false;
            }
        }

        if (!validate)
            return validate;

        // One row or fewer means only a placeholder was loaded, so there is no real city to pick.
        if (cities== null || cities.size() <= 1){
            GlobalUtils.showToast(getBaseActivity(),""+getString(R.string.land_guide_areas_validation));
            return false;
        }

        // The placeholder is recognised by comparing its name with the "select" prompt text, not
        // by its "-1" code; the suburb is not required.
        if (selectedCity== null || selectedCity.getCityName().equals(getString(R.string.land_guide_select_city))){
            GlobalUtils.showToast(getBaseActivity(),""+msg);
            return false;
        }

        if (areas== null || areas.size() <= 1){
            GlobalUtils.showToast(getBaseActivity(),""+getString(R.string.land_guide_areas_validation));
            return false;
        }

        if (selectedArea== null || selectedArea.getAreaName().equals(getString(R.string.land_guide_select_area))){
            GlobalUtils.showToast(getBaseActivity(),""+msg);
            return false;
        }

        return true;
    }

    /**
     * Receives the reply to dummyNextButtonWork's request and only hides its progress indicator,
     * whatever the outcome.
     */
    @Override
    public void onResponseListener(int requestId, Exception exception, JSONObject data) {
        ca.hideProgress();
    }

    /**
     * String replies are not handled.
     */
    @Override
    public void onResponse(int requestId, String response) {

    }
}
