/*
 * Drives a cascading fee calculator: a department list is fetched first, and choosing a department
 * fetches its service types, a service type fetches its services, and a service fetches its
 * details, which decide whether an extra input appears. The three lists share one layout: a
 * placeholder row with ID "-1" at index 0, then the server's items. Each spinner is enabled and
 * full-opacity only when its list has real items. List, type and detail results return as JSON
 * through successWithData or responseWithError, keyed by NetworkRequestEnum. The final fee request
 * goes through a SOAP service whose answer arrives in onResponse, where the amount is shown and
 * every progress loader is dismissed. Any change at one level clears the result area, the extra
 * input and every level below it.
 */
package com.dalnovo.Sharka.Dev.calculate_service_fee;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.dalnovo.Sharka.Dev.renewal_of_granted_maps.PaymentInfo;
import com.dalnovo.Sharka.Dev.web_services.ResponseListenerString;
import com.dalnovo.Sharka.Dev.web_services.STDPSService;
import com.dalnovo.Sharka.Dev.web_services.SoapParser;
import com.dalnovo.Sharka.Dev.widget.DsTpsEditText;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.CommonObjects;
import com.dalnovo.utils.Tags;
import com.dorsario.connections.TransparentProgressDialog;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.calculatefee.CalculateServiceGetDepartmentRequestBean;
import com.selbetor.networklayer.models.calculatefee.CalculateServiceGetDepartmentResponseBean;
import com.selbetor.networklayer.models.calculatefee.CalculateServiceGetServiceByIDRequestBean;
import com.selbetor.networklayer.models.calculatefee.CalculateServiceGetServiceByIDResponseBean;
import com.selbetor.networklayer.models.calculatefee.CalculateServiceGetServiceRequestBean;
import com.selbetor.networklayer.models.calculatefee.CalculateServiceGetServiceResponseBean;
import com.selbetor.networklayer.models.calculatefee.CalculateServiceGetServiceTypeRequestBean;
import com.selbetor.networklayer.models.calculatefee.CalculateServiceGetServiceTypeResponseBean;
import com.selbetor.networklayer.models.calculatefee.Department;
import com.selbetor.networklayer.models.calculatefee.Service;
import com.selbetor.networklayer.models.calculatefee.ServiceType;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.calculatefee.ListGetDepartmentRequest;
import com.selbetor.networklayer.requests.calculatefee.ListGetServiceByIDRequest;
import com.selbetor.networklayer.requests.calculatefee.ListGetServiceRequest;
import com.selbetor.networklayer.requests.calculatefee.ListGetServiceTypeRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CalculateServiceFeesFragment extends BaseFragment implements ResponseListenerString, AdapterView.OnItemSelectedListener, View.OnClickListener {

    /**
     * ID held by the placeholder entry at index 0 of each list. The selection handlers skip any
     * entry carrying it, so choosing the prompt row never sends a request.
     */
    private static final String DEFUALT_SELECTION = "-1";

    @InjectView(R.id.calculateParent)
    LinearLayout calculateParent;

    @InjectView(R.id.service_fees_department_spinner)
    Spinner departmentSpinner;

    @InjectView(R.id.service_fees_service_type_spinner)
    Spinner serviceTypeSpinner;

    @InjectView(R.id.service_fees_service_spinner)
    Spinner serviceSpinner;

    @InjectView(R.id.et_calc_serv_vbuild)
    DsTpsEditText etVBuildNo;

    @InjectView(R.id.fees_result)
    TextView feesResult;

    @InjectView(R.id.calculateBtn)
    Button calculateBtn;

    private PaymentInfo paymentInfo;
    private Context context;
    private STDPSService sdtpsService;
    private DepartmentSpinnerAdapter spDepartmentAdapter;
    private ServiceTypeSpinnerAdapter spServiceTypeAdapter;
    private ServiceSpinnerAdapter spServiceAdapter;
    /**
     * These three lists back the adapters built in initListenerOrAdapter. The response handlers
     * rewrite them in place with clear, add and addAll, then notify the adapter, and spinner
     * positions index straight into them.
     */
    private List<Department> departments = new ArrayList<>();
    private List<ServiceType> serviceTypes = new ArrayList<>();
    private List<Service> services = new ArrayList<>();
    private List<CalculateServiceGetDepartmentResponseBean> getDepartmentResponseBean;
    private List<CalculateServiceGetServiceTypeResponseBean> getServiceTypeResponseBean;
    private List<CalculateServiceGetServiceResponseBean> getServiceResponseBean;

    private Department selectedDepartment;
    private ServiceType selectedServiceType;
    private Service selectedService;
    private TransparentProgressDialog progressDialog;
    private CommonActions ca;
    private String app_language;

    /**
     * Becomes true the first time a SOAP response reaches onResponse while the fragment is
     * attached; nothing here sets it back to false.
     */
    private boolean showFeedback = false;

    public boolean isShowFeedback() {
        return showFeedback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigned first because both network callbacks return early while mainView is null.
        mainView = inflater.inflate(R.layout.fragment_calculate_service_fees, container, false);
        context = getActivity();
        ca = new CommonActions(getActivity());
        // The parser is initialised before any fee response can be parsed. The service registers
        // this fragment as its string listener, so fee results are handled in onResponse.
        SoapParser.init();
        sdtpsService = new STDPSService(getActivity());
        sdtpsService.setResponseListnerString(this);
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
        app_language = LocaleSinglton.getInstance(SharkaController.getInstance().getApplicationContext()).getLanguage();
    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
        // The department request is sent only when a connection exists; otherwise an error dialog
        // is shown and no list is requested.
        if (GlobalUtils.isConnected(getActivity(), false)) {
            CommonActions.showProgressLoader(getBaseActivity());
            getDepartmentList();
        } else {
            GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));
        }
    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
        // The lists are emptied before the adapters wrap them, so running this hook again starts
        // every spinner empty. The response handlers later fill these same list objects.
        departments.clear();
        serviceTypes.clear();
        services.clear();
        spDepartmentAdapter = new DepartmentSpinnerAdapter(getBaseActivity(), departments);
        spServiceTypeAdapter = new ServiceTypeSpinnerAdapter(getBaseActivity(), serviceTypes);
        spServiceAdapter = new ServiceSpinnerAdapter(getBaseActivity(), services);
        departmentSpinner.setAdapter(spDepartmentAdapter);
        serviceTypeSpinner.setAdapter(spServiceTypeAdapter);
        serviceSpinner.setAdapter(spServiceAdapter);

        // One listener serves all three spinners, and onItemSelected tells them apart by view ID.
        // The calculate button likewise goes to onClick.
        departmentSpinner.setOnItemSelectedListener(this);
        serviceTypeSpinner.setOnItemSelectedListener(this);
        serviceSpinner.setOnItemSelectedListener(this);

        calculateBtn.setOnClickListener(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Each level resets everything below it. The result area is hidden and the extra input is
        // cleared and hidden; for department and service type, the lower spinners are also rewound
        // to the prompt row and disabled. Only then is the next level requested. Example: with
        // departments [placeholder, A, B], position 2 requests service types for B, while position
        // 0 meets the "-1" ID and sends nothing.
        switch (parent.getId()) {
            case R.id.service_fees_department_spinner:
                calculateParent.setVisibility(View.GONE);
                // The lower spinners stay disabled until successWithData enables them, which
                // happens only when their list arrives with at least one real item.
                serviceTypeSpinner.setSelection(0);
                serviceSpinner.setSelection(0);
                setSpinnerEnabled(serviceTypeSpinner, false);
                setSpinnerEnabled(serviceSpinner, false);

                etVBuildNo.setText("");
                etVBuildNo.setVisibility(View.GONE);
                // The size check keeps get(position) from running against an empty list.
                if (departments != null && departments.size() > 0) {
                    Department department = departments.get(position);
                    if (department.getDepartmentID() != null && !department.getDepartmentID().equalsIgnoreCase(DEFUALT_SELECTION)) {
                        getServiceTypeList(department.getDepartmentID());
                    }
                }
                break;
            case R.id.service_fees_service_type_spinner:
                calculateParent.setVisibility(View.GONE);
                serviceSpinner.setSelection(0);
                setSpinnerEnabled(serviceSpinner, false);

                etVBuildNo.setText("");
                etVBuildNo.setVisibility(View.GONE);
                if (serviceTypes != null && serviceTypes.size() > 0) {
                    ServiceType serviceType = serviceTypes.get(position);
                    if (serviceType.getServiceTypeID() != null && !serviceType.getServiceTypeID().equalsIgnoreCase(DEFUALT_SELECTION)) {
                        getServicesList(serviceType.getServiceTypeID());
                    }
                }
                break;
            case R.id.service_fees_service_spinner:
                calculateParent.setVisibility(View.GONE);
                etVBuildNo.setText("");
                etVBuildNo.setVisibility(View.GONE);
                // Choosing a real service requests its details; the answer decides in
                // successWithData whether the extra input is shown.
                if (services != null && services.size() > 0) {
                    Service service = services.get(position);
                    if (service.getServiceID() != null && !service.getServiceID().equalsIgnoreCase(DEFUALT_SELECTION)) {
                        getServicesByID(service.getServiceID());
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the calculate button is handled; any other view ID falls through.
        switch (v.getId()) {
            case R.id.calculateBtn:
                calculateFees();
                break;
        }
    }

    /**
     * Wires the three spinners in department, service type, service order; loadDepartments also
     * sends the department request.
     */
    private void loadData() {
        loadDepartments();
        loadServiceTypes();
        loadServices();
    }

    private void loadDepartments() {
        departmentSpinner.setAdapter(spDepartmentAdapter);
        getDepartmentList();
        // This anonymous listener replaces the fragment-level one on the department spinner.
        // Unlike onItemSelected, it enables the service-type spinner as soon as a real department
        // is picked, before that list arrives, and it compares IDs with case-sensitive equals.
        // Picking the prompt row rewinds and disables both lower spinners and clears the extra
        // input.
        departmentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                calculateParent.setVisibility(View.GONE);
                // The cast requires the adapter's getItemAtPosition to return Department objects.
                if (!((Department) adapterView.getItemAtPosition(position)).getDepartmentID().equals(DEFUALT_SELECTION)) {
                    setSpinnerEnabled(serviceTypeSpinner, true);

                    getServiceTypeList(((Department) adapterView.getItemAtPosition(position)).getDepartmentID());
                } else {
                    serviceTypeSpinner.setSelection(0);
                    serviceSpinner.setSelection(0);

                    setSpinnerEnabled(serviceTypeSpinner, false);
                    setSpinnerEnabled(serviceSpinner, false);
                    clearExtraUserInput();

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    private void loadServiceTypes() {
        serviceTypeSpinner.setAdapter(spServiceTypeAdapter);
        // Same pattern one level down: a real service type enables the service spinner and
        // requests its services, while the prompt row rewinds and disables it.
        serviceTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                calculateParent.setVisibility(View.GONE);
                if (!((ServiceType) adapterView.getItemAtPosition(position)).getServiceTypeID().equals(DEFUALT_SELECTION)) {
                    setSpinnerEnabled(serviceSpinner, true);
                    getServicesList(((ServiceType) adapterView.getItemAtPosition(position)).getServiceTypeID());

                } else {
                    serviceSpinner.setSelection(0);
                    setSpinnerEnabled(serviceSpinner, false);
                    clearExtraUserInput();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Installs the same service-type listener as loadServiceTypes but leaves the spinner's adapter
     * unchanged.
     */
    private void setServiceTypeListener() {
        serviceTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                calculateParent.setVisibility(View.GONE);
                if (!((ServiceType) adapterView.getItemAtPosition(position)).getServiceTypeID().equals(DEFUALT_SELECTION)) {
                    setSpinnerEnabled(serviceSpinner, true);
                    getServicesList(((ServiceType) adapterView.getItemAtPosition(position)).getServiceTypeID());

                } else {
                    serviceSpinner.setSelection(0);
                    setSpinnerEnabled(serviceSpinner, false);
                    clearExtraUserInput();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Installs a service listener without touching the adapter. A real service requests its
     * details; the prompt row hides and clears the extra input.
     */
    private void setServiceListener() {
        serviceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                calculateParent.setVisibility(View.GONE);
                if (!((Service) adapterView.getItemAtPosition(position)).getServiceID().equals(DEFUALT_SELECTION)) {
                    getServicesByID(((Service) adapterView.getItemAtPosition(position)).getServiceID());
                } else {
                    serviceSpinner.setSelection(0);
                    etVBuildNo.setVisibility(View.GONE);
                    clearExtraUserInput();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Sets the service adapter, then the same listener that setServiceListener installs.
     */
    private void loadServices() {
        serviceSpinner.setAdapter(spServiceAdapter);
        serviceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                calculateParent.setVisibility(View.GONE);
                if (!((Service) adapterView.getItemAtPosition(position)).getServiceID().equals(DEFUALT_SELECTION)) {
                    getServicesByID(((Service) adapterView.getItemAtPosition(position)).getServiceID());
                } else {
                    serviceSpinner.setSelection(0);
                    etVBuildNo.setVisibility(View.GONE);
                    clearExtraUserInput();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


    /**
     * The fee request is sent only when the form passes; on failure validateForm has already shown
     * its own toast.
     */
    private void calculateFees() {
        if (validateForm()) {
            calculateServiceFees();
        }
    }

    /**
     * Every check runs and can only turn the flag false, so one toast covers any number of
     * failures. Position 0 on any spinner is the prompt row, so all three spinners need a real
     * choice and both lower spinners must be enabled. The extra input counts only while it is
     * visible, and then it must be non-empty.
     */
    private boolean validateForm() {
        boolean isValidForm = true;
        if (!serviceTypeSpinner.isEnabled())
            isValidForm = false;
        else if (!serviceSpinner.isEnabled())
            isValidForm = false;

        if (serviceTypeSpinner.getSelectedItemPosition() == 0)
            isValidForm = false;


        if (serviceSpinner.getSelectedItemPosition() == 0)
            isValidForm = false;

        if (departmentSpinner.getSelectedItemPosition() == 0)
            isValidForm = false;

        if (etVBuildNo.getVisibility() == View.VISIBLE)
            if (!(etVBuildNo.getText().length() > 0))
                isValidForm = false;


        if (!isValidForm) {
            GlobalUtils.showToast(getActivity(), "" + getString(R.string.form_validation_error));
        }
        return isValidForm;
    }

    private void clearExtraUserInput() {
        etVBuildNo.setText("");
        etVBuildNo.setVisibility(View.GONE);
    }

    private void calculateServiceFees() {
        // A "0" is prepended to the service ID, so ID "15" is sent as "015". The extra value falls
        // back to "0" when empty, which is always the case while the input is hidden, because
        // every hide also clears it. The answer is handled in onResponse under
        // Tags.RESPONSE_GET_FEES.
        String serviceID = "0" + ((Service) serviceSpinner.getSelectedItem()).getServiceID();
        String VBUILDID = etVBuildNo.getText().toString().length() > 0 ? etVBuildNo.getText().toString() : "0";
        sdtpsService.callGetServiceFees(serviceID, VBUILDID);
        CommonActions.showProgressLoader(getActivity());
    }

    //network calls
    private BaseNetworkRequest getDepartmentList() {
        // All four request builders follow this pattern. A request bean gets the current language
        // integer plus the parent ID where there is one. It is handed to NetworkManager with this
        // fragment as listener and a NetworkRequestEnum tag, and the request is returned. Results
        // come back to successWithData or responseWithError under that tag. An exception thrown
        // while submitting is only logged.
        CalculateServiceGetDepartmentRequestBean departmentRequestBean = new CalculateServiceGetDepartmentRequestBean();
        departmentRequestBean.setCurrentLanguage(SharkaController.getLangInteger());
        Log4a.d("getDepartmentList ", departmentRequestBean.toString());
        ListGetDepartmentRequest getDepartmentRequest = new ListGetDepartmentRequest(departmentRequestBean);

        try {
            NetworkManager.getInstance().executeRequest(getDepartmentRequest, this, NetworkRequestEnum.CALC_SERV_FEE_GET_DEPARTMENTS);
        } catch (Exception e) {
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return getDepartmentRequest;
    }

    private BaseNetworkRequest getServiceTypeList(String departmentID) {
        CalculateServiceGetServiceTypeRequestBean getServiceTypeRequestBean = new CalculateServiceGetServiceTypeRequestBean();
        getServiceTypeRequestBean.setCurrentLanguage(SharkaController.getLangInteger());
        getServiceTypeRequestBean.setDepartmentID(departmentID);
        Log4a.d("getServiceTypeList ", getServiceTypeRequestBean.toString());
        ListGetServiceTypeRequest getServiceTypeRequest = new ListGetServiceTypeRequest(getServiceTypeRequestBean);

        try {
            NetworkManager.getInstance().executeRequest(getServiceTypeRequest, this, NetworkRequestEnum.CALC_SERV_FEE_GET_SERVICE_TYPE);
        } catch (Exception e) {
            // This is the only builder that also hides the progress loader when submission throws.
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return getServiceTypeRequest;
    }

    private BaseNetworkRequest getServicesList(String serviceTypeID) {
        CalculateServiceGetServiceRequestBean calculateServiceGetServiceRequestBean = new CalculateServiceGetServiceRequestBean();
        calculateServiceGetServiceRequestBean.setCurrentLanguage(SharkaController.getLangInteger());
        calculateServiceGetServiceRequestBean.setServiceTypeID(serviceTypeID);
        Log4a.d("getServicesList ", calculateServiceGetServiceRequestBean.toString());
        ListGetServiceRequest listGetServiceRequest = new ListGetServiceRequest(calculateServiceGetServiceRequestBean);

        try {
            NetworkManager.getInstance().executeRequest(listGetServiceRequest, this, NetworkRequestEnum.CALC_SERV_FEE_GET_SERVICE);
        } catch (Exception e) {
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return listGetServiceRequest;
    }

    private BaseNetworkRequest getServicesByID(String serviceID) {
        CalculateServiceGetServiceByIDRequestBean calculateServiceGetServiceByIDRequestBean = new CalculateServiceGetServiceByIDRequestBean();
        calculateServiceGetServiceByIDRequestBean.setCurrentLanguage(SharkaController.getLangInteger());
        calculateServiceGetServiceByIDRequestBean.setServiceID(serviceID);
        Log4a.d("getServicesList ", calculateServiceGetServiceByIDRequestBean.toString());
        ListGetServiceByIDRequest listGetServiceByIDRequest = new ListGetServiceByIDRequest(calculateServiceGetServiceByIDRequestBean);

        try {
            NetworkManager.getInstance().executeRequest(listGetServiceByIDRequest, this, NetworkRequestEnum.CALC_SERV_FEE_GET_SERVICE_BY_ID);
        } catch (Exception e) {
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return listGetServiceByIDRequest;
    }


    private void setSpinnerEnabled(Spinner spinner, boolean isEnabled) {
        spinner.setEnabled(isEnabled);
        // The cast requires each spinner to sit directly inside a RelativeLayout, or it throws
        // ClassCastException. Disabling dims the whole parent row to 0.4 alpha rather than only
        // the spinner.
        RelativeLayout parent = (RelativeLayout) spinner.getParent();
        parent.setAlpha(isEnabled ? 1.0f : 0.4f);
    }

    @Override
    public void responseWithError(Exception exception, NetworkRequestEnum networkRequestEnum) {
        try {
            // Returns early while no layout is inflated, so no view field is touched.
            if (mainView == null)
                return;
            super.responseWithError(exception, networkRequestEnum);

            // On failure, the failed level is reset to a single prompt row with the generic
            // "select a value" label, and it is disabled along with every spinner below it. The
            // result and extra input are cleared too. A department failure disables all three
            // spinners, so the form stays unusable until departments are requested again. A failed
            // detail request only clears the result and the extra input.
            switch (networkRequestEnum) {
                case CALC_SERV_FEE_GET_DEPARTMENTS:
                    Log4a.d("CALC_SERV_FEE_GET_DEPARTMENTS", exception.toString());
                    feesResult.setText("");
                    etVBuildNo.setText("");
                    etVBuildNo.setVisibility(View.GONE);
                    calculateParent.setVisibility(View.GONE);

                    departments.clear();
                    Department defaultDepartment = new Department();
                    defaultDepartment.setDepartmentID(DEFUALT_SELECTION);
                    defaultDepartment.setDepartmentname(getString(R.string.label_select_a_value));
                    departments.add(defaultDepartment);

                    spDepartmentAdapter.notifyDataSetChanged();

                    setSpinnerEnabled(departmentSpinner, false);
                    setSpinnerEnabled(serviceTypeSpinner, false);
                    setSpinnerEnabled(serviceSpinner, false);
                    break;

                case CALC_SERV_FEE_GET_SERVICE_TYPE:
                    feesResult.setText("");
                    etVBuildNo.setText("");
                    etVBuildNo.setVisibility(View.GONE);
                    calculateParent.setVisibility(View.GONE);

                    Log4a.d("CALC_SERV_FEE_GET_SERVICE_TYPE", exception.toString());
                    serviceTypes.clear();
                    ServiceType defaultServiceType = new ServiceType();
                    defaultServiceType.setServiceTypeID(DEFUALT_SELECTION);
                    defaultServiceType.setServiceTypeName(getString(R.string.label_select_a_value));
                    serviceTypes.add(defaultServiceType);

                    spServiceTypeAdapter.notifyDataSetChanged();
                    setSpinnerEnabled(serviceTypeSpinner, false);
                    setSpinnerEnabled(serviceSpinner, false);
                    break;


                case CALC_SERV_FEE_GET_SERVICE:
                    feesResult.setText("");
                    etVBuildNo.setText("");
                    etVBuildNo.setVisibility(View.GONE);
                    calculateParent.setVisibility(View.GONE);

                    Log4a.d("CALC_SERV_FEE_GET_SERVICE", exception.toString());
                    services.clear();
                    Service defaultService = new Service();
                    defaultService.setServiceID(DEFUALT_SELECTION);
                    defaultService.setServiceName(getString(R.string.label_select_a_value));
                    services.add(defaultService);

                    spServiceAdapter.notifyDataSetChanged();
                    setSpinnerEnabled(serviceSpinner, false);
                    break;

                case CALC_SERV_FEE_GET_SERVICE_BY_ID:
                    feesResult.setText("");
                    etVBuildNo.setText("");
                    etVBuildNo.setVisibility(View.GONE);
                    calculateParent.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Any exception raised while updating views is logged and swallowed, so the callback
            // never throws.
            Log4a.printException(e);
        }
    }

    @Override
    public void successWithData(Object responseData, NetworkRequestEnum networkRequestEnum) {
        try {
            if (mainView == null)
                return;
            super.successWithData(responseData, networkRequestEnum);
            CalculateServiceGetDepartmentResponseBean responseDepartment;
            CalculateServiceGetServiceTypeResponseBean responseServiceType;
            CalculateServiceGetServiceResponseBean responseService;
            CalculateServiceGetServiceByIDResponseBean responseServiceID;

            // Each list is rebuilt as the prompt row followed by the response items, which shifts
            // positions by one: response item k sits at spinner position k+1. Example: two
            // departments returned give a list of size 3, with positions 1 and 2 selectable.
            switch (networkRequestEnum) {
                case CALC_SERV_FEE_GET_DEPARTMENTS:
                    feesResult.setText("");
                    etVBuildNo.setText("");
                    etVBuildNo.setVisibility(View.GONE);
                    calculateParent.setVisibility(View.GONE);

                    responseDepartment = GsonUtil.getObjectFromJsonObject(responseData, CalculateServiceGetDepartmentResponseBean.class);

                    departments.clear();
                    Department defaultDepartment = new Department();
                    defaultDepartment.setDepartmentID(DEFUALT_SELECTION);
                    defaultDepartment.setDepartmentname(getString(R.string.calculate_service_fees_select_department));
                    departments.add(defaultDepartment);

                    Log4a.d("CALC_SERV_FEE_GET_DEPARTMENTS", responseData.toString());
                    // A null or empty array leaves only the prompt row and hides the progress
                    // loader. The department spinner's enabled state is not changed here.
                    if (responseDepartment.getDepartment() != null && responseDepartment.getDepartment().length > 0) {
                        departments.addAll(Arrays.asList(responseDepartment.getDepartment()));
                    } else {
                        CommonActions.hideProgressLoader();
                    }
                    spDepartmentAdapter.notifyDataSetChanged();
                    break;

                case CALC_SERV_FEE_GET_SERVICE_TYPE:
                    feesResult.setText("");
                    etVBuildNo.setText("");
                    calculateParent.setVisibility(View.GONE);
                    etVBuildNo.setVisibility(View.GONE);
                    responseServiceType = GsonUtil.getObjectFromJsonObject(responseData, CalculateServiceGetServiceTypeResponseBean.class);
                    serviceTypes.clear();
                    ServiceType defaultServiceType = new ServiceType();
                    defaultServiceType.setServiceTypeID(DEFUALT_SELECTION);
                    defaultServiceType.setServiceTypeName(getString(R.string.calculate_service_fees_select_service_type));
                    serviceTypes.add(defaultServiceType);

                    Log4a.d("CALC_SERV_FEE_GET_SERVICE_TYPE", responseData.toString());
                    // The service-type spinner is enabled only when items arrive. The service
                    // spinner is disabled in both branches until its own list loads.
                    if (responseServiceType.getServiceType() != null && responseServiceType.getServiceType().length > 0) {
                        serviceTypes.addAll(Arrays.asList(responseServiceType.getServiceType()));
                        setSpinnerEnabled(serviceTypeSpinner, true);
                    } else {
                        CommonActions.hideProgressLoader();
                    }
                    spServiceTypeAdapter.notifyDataSetChanged();
                    setSpinnerEnabled(serviceSpinner, false);
                    break;

                case CALC_SERV_FEE_GET_SERVICE:
                    feesResult.setText("");
                    etVBuildNo.setText("");
                    calculateParent.setVisibility(View.GONE);
                    etVBuildNo.setVisibility(View.GONE);
                    responseService = GsonUtil.getObjectFromJsonObject(responseData, CalculateServiceGetServiceResponseBean.class);
                    services.clear();
                    Service defaultService = new Service();
                    defaultService.setServiceID(DEFUALT_SELECTION);
                    defaultService.setServiceName(getString(R.string.calculate_service_fees_select_service));
                    services.add(defaultService);

                    Log4a.d("CALC_SERV_FEE_GET_SERVICE", responseData.toString());
                    super.successWithData(responseData, networkRequestEnum);
                    // A non-empty service list enables the service spinner; an empty one disables
                    // it and hides the loader.
                    if (responseService.getService() != null && responseService.getService().length > 0) {
                        services.addAll(Arrays.asList(responseService.getService()));
                        setSpinnerEnabled(serviceSpinner, true);
                    } else {
                        setSpinnerEnabled(serviceSpinner, false);
                        CommonActions.hideProgressLoader();
                    }
                    spServiceAdapter.notifyDataSetChanged();
                    break;

                case CALC_SERV_FEE_GET_SERVICE_BY_ID:
                    // If the response has no isExtraField of "true", the extra field is cleared
                    // and hidden.
                    responseServiceID = GsonUtil.getObjectFromJsonObject(responseData, CalculateServiceGetServiceByIDResponseBean.class);

                    Log4a.d("CALC_SERV_FEE_GET_SERVICE_BY_ID", responseData.toString());
                    // The extra input is shown only when isExtraField equals "true", ignoring
                    // case. Its hint comes from the response, or is empty when the response has
                    // none.
                    if (responseServiceID.getIsExtraField() != null && responseServiceID.getIsExtraField().equalsIgnoreCase("true")) {
                        etVBuildNo.setVisibility(View.VISIBLE);
                        etVBuildNo.setHint(responseServiceID.getHint() != null ? responseServiceID.getHint() : "");
                    } else {
                        etVBuildNo.setText("");
                        etVBuildNo.setVisibility(View.GONE);
                    }
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            Log4a.printException(e);
        }
    }

    @Override
    public void onResponse(int requestCode, String response) {
        // Responses arriving after the fragment is detached are ignored, because the toasts and
        // resources below need the activity.
        if (getActivity() != null) {
            showFeedback = true;


            // One hide, then the loop drains the loader counter to zero. Every loader shown
            // earlier, by initNetworkCalls or calculateServiceFees, closes together no matter how
            // many are outstanding.
            CommonActions.hideProgressLoader();

            if (CommonActions.getProgressLoaderCount() > 0) {
                while (CommonActions.getProgressLoaderCount() > 0) {
                    CommonActions.hideProgressLoader();
                }
            }

            if (response != null) {

                switch (requestCode) {
                    case Tags.RESPONSE_GET_FEES:
                        paymentInfo = SoapParser.parseGetFeesResponse(
                                response);
                        // The fee is shown only when parsing produced payment info with a
                        // non-empty TotalFeeUI. When TotalFeeUI is "--", the total fee is shown
                        // bare; otherwise the label_aed string is appended, so a fee of 250 shows
                        // as "250 " followed by that label. Only this branch makes the result area
                        // visible.
                        if (paymentInfo != null && !CommonObjects.testEmpty(paymentInfo.getTotalFeeUI())) {
                            if (paymentInfo.getTotalFeeUI().equals("--")) {
                                feesResult.setText(paymentInfo.getTotalFee() + "");
                            } else {
                                feesResult.setText(paymentInfo.getTotalFee() + " " + getResources().getString(R.string.label_aed));
                            }
                            calculateParent.setVisibility(View.VISIBLE);
                        } else {
                            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.toast_payment_info_not_found), Toast.LENGTH_SHORT).show();
                            calculateParent.setVisibility(View.GONE);
                        }

                        break;

                    default:

                        break;
                }
            } else {
                // A null response is treated like missing payment info: a toast is shown and the
                // result area is hidden.
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.toast_payment_info_not_found), Toast.LENGTH_SHORT).show();
                calculateParent.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Nothing needs resetting when a spinner loses its selection, so this stays empty.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
