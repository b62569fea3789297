/*
 * Lists the user's lands. getLandInfo sends a request with the username and a saved mobile number.
 * successWithData appends the returned records to landInfoList, the list the adapter reads, and
 * refreshes the rows. Tapping a row with a valid coordinate URL opens LandInfoMapFragment for that
 * record; otherwise a toast says the map is unavailable. The response handlers need landInfoAdap
 * from initListenerOrAdapter, and initNetworkCalls needs context from onCreateView.
 */
package com.dalnovo.Sharka.Dev.land_info;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.CommonObjects;
import com.dalnovo.utils.ToastUtils;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.landinfo.LandInfoList;
import com.selbetor.networklayer.models.landinfo.LandInfoRequestModel;
import com.selbetor.networklayer.models.landinfo.LandInfoResponseModel;
import com.selbetor.networklayer.models.landinfo.LandInfoResponseModelOld;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.landinfo.LandInfoRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyLandInfoFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Set to the host activity in onCreateView; used for the connectivity check and the adapter.
     */
    private Context context;

    @InjectView(R.id.land_list)
    ListView landsList;

    @InjectView(R.id.emptyElement)
    TextView emptyView;

    LandInfoAdapter landInfoAdap;
    private String app_language;

    /**
     * Shared by reference with landInfoAdap and only appended to in this class, so new records
     * reach the rows through notifyDataSetChanged.
     */
    private List<LandInfoList> landInfoList = new ArrayList<>();
    private CommonActions ca;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.fragment_land_info, container, false);
        context = getBaseActivity();
        // Reads stored values such as the mobile number; must exist before getLandInfo runs.
        ca = new CommonActions(getBaseActivity());
        getBaseActivity().setActionbarTitle(getString(R.string.my_land_info));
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
        // Without a connection no request is sent, an error dialog is shown and the list stays
        // empty.
        if (GlobalUtils.isConnected(context, false)) {
            getLandInfo();
        } else {
            GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));
        }
    }

    private BaseNetworkRequest getLandInfo() {

        LandInfoRequestModel model = new LandInfoRequestModel();
        model.setCurrentLanguage(SharkaController.getLangInteger());
        if (UserManager.getInstance().getUsername() != null) {
            model.setUsername(UserManager.getInstance().getUsername() + "");
        } else {
            model.setUsername("");
        }
        // The mobile number is sent only when the stored value is non-empty by
        // CommonObjects.testEmpty; otherwise an empty string is sent, as for a missing username.
        if (ca.getValueString("land_guide_mobile_number", "") != null && !CommonObjects.testEmpty(ca.getValueString("land_guide_mobile_number", ""))) {
            model.setMobile(ca.getValueString("land_guide_mobile_number", ""));

        } else {
            model.setMobile("");
        }
        Log4a.e("GetLandInfo ", model.toString());
        LandInfoRequest request = new LandInfoRequest(model);
        try {
            // The loader is opened only when the count is zero, so no extra loader is stacked over
            // one already showing.
            if (CommonActions.getProgressLoaderCount() == 0)
                CommonActions.showProgressLoader(getActivity());
            // This fragment is the callback: the reply arrives in successWithData or
            // responseWithError tagged LAND_INFO_GET_LAND_LIST.
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.LAND_INFO_GET_LAND_LIST);
        } catch (Exception e) {
            // Covers a synchronous throw from executeRequest; the cause is logged when present,
            // otherwise the exception itself.
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));

        }
        return request;
    }


    /**
     * Adding the listeners and adapters
     */
    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
        landsList.setOnItemClickListener(this);
        // The adapter reads landInfoList directly, so appending to it and notifying updates the
        // rows.
        landInfoAdap = new LandInfoAdapter(context, landInfoList);
        landsList.setAdapter(landInfoAdap);
    }

    /**
     * Builds a one-element list of old-format response models filled with fixed sample values.
     */
    private List<LandInfoResponseModelOld> generateStaticData() {
        List<LandInfoResponseModelOld> list = new ArrayList<>();
        LandInfoResponseModelOld model = new LandInfoResponseModelOld();
        model.setBranchName("Branch Name");
        model.setBranchAddress("P.O Box:0000 Sample City");
        model.setBranchTelephone("+000-0-000000");
        model.setBranchFax("+000-0-000000");
        model.setBranchMail("contact@sample.example");
        model.setDownloadUrlAr("https://docs.sample.example/files/276031.PDF");
        model.setDownloadUrlEn("https://docs.sample.example/files/278034.PDF");
        model.setDownloadFileNameEn("Test English Name");
        model.setDownloadFileNameAr("Test Arabic Name");
        model.setBranchLat("26.00");
        model.setBranchLon("30.00");
        list.add(model);
        return list;
    }


    /**
     * The call back method of the onItemClick listener
     *
     * @param parent   the parent
     * @param view     the view
     * @param position the position
     * @param id       the id of the item
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Uses the same test as the adapter's icon, so rows without the icon show the toast
        // instead.
        if (CommonObjects.isValidUrl(landInfoList.get(position).getLandCoordinateURL())) {
            LandInfoList landInfo = landInfoList.get(position);
            LandInfoMapFragment fragment = new LandInfoMapFragment();
            Bundle b = new Bundle();
            // The key must match the one LandInfoMapFragment reads in onCreateView.
            b.putSerializable("landInfo", landInfo);
            fragment.setArguments(b);
            getBaseActivity().switchScreen(fragment, R.id.container_main_my_land_info);
        } else {
            ToastUtils.showToast(getBaseActivity(), getString(R.string.land_info_map_not_available));
        }
    }

    /**
     * This method receive the response data after the request send with no errors
     *
     * @param object  the response object
     * @param request the request type
     */
    @Override
    public void successWithData(Object object, NetworkRequestEnum request) {
        try {
            // The response is handled only while mainView is set.
            if (mainView != null) {
                super.successWithData(object, request);
                // Called when got success response from network Layer
                switch (request) {
                    case LAND_INFO_GET_LAND_LIST:
                        Log4a.e("LandINfoResponse", object.toString());
                        LandInfoResponseModel responseModel = GsonUtil.getObjectFromJsonObject(object, LandInfoResponseModel.class);
                        Log4a.e("LandInfoResponseModel", "=>" + responseModel.toString());
                        // Three returned records grow the list by three; if it was empty, they
                        // appear as rows 1 to 3. A null or empty array attaches the empty view,
                        // which ListView shows while the adapter count is zero.
                        if (responseModel.getLandInfoList() != null && responseModel.getLandInfoList().length > 0) {
                            landInfoList.addAll(Arrays.asList(responseModel.getLandInfoList()));
                        } else {
                            landsList.setEmptyView(emptyView);
                        }
                        // Runs on both branches, so the rows always reflect landInfoList after a
                        // reply.
                        landInfoAdap.notifyDataSetChanged();
                        break;
                }
            }
        } catch (Exception e) {
            // Parsing or view errors are logged, and records added before the failure stay in the
            // list.
            Log4a.printException(e);
        }
    }

    /**
     * This method called when any error appear while performing the request
     *
     * @param error   the error
     * @param request the request type
     */
    @Override
    public void responseWithError(Exception error, NetworkRequestEnum request) {
        try {
            if (mainView != null) {
                super.responseWithError(error, request);
                // Called when got error response from network Layer
                switch (request) {
                    case LAND_INFO_GET_LAND_LIST:
                        // Handle the error
                        Log4a.e("LAND_INFO_GET_LAND_LIST", error.toString());
                        // On error the empty view is attached and a server error toast shown;
                        // records already in the list are kept.
                        landsList.setEmptyView(emptyView);
                        ToastUtils.showToast(getActivity(), R.string.server_error);
                        break;
                }
            }
        } catch (Exception e) {
            Log4a.printException(e);
        }
    }


}
