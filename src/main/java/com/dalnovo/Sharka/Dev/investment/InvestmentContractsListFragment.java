/*
 * Shows the signed-in user's investment lease contracts in a vertical list, with a pull-to-refresh
 * wrapper and a no-data label. The init hooks set up the list, read the app language and send one
 * lease-list request built from currentFilterValue. The network layer answers through
 * successWithData or responseWithError, tagged TERMS_CONDITIONS_INVESTMENT_CONTRACT_LISTING. On
 * success the fragment builds a fresh adapter and stores the rows in the static cList. onResume
 * resets the host InvestmentActivity's title and add button each time the fragment comes back to
 * the foreground.
 */
package com.dalnovo.Sharka.Dev.investment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.InjectView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.dalnovo.Sharka.Dev.web_services.ResponseListenerString;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.base.GeneralBaseAdapter;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.dalnovo.Sharka.util.MarginDecorationRecyclerView;
import com.dalnovo.utils.CommonActions;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.investment.new_contracts.terms_and_condition.GetLeaseDetailsList_Request_Model;
import com.selbetor.networklayer.models.investment.new_contracts.terms_and_condition.GetLeaseDetailsList_Response_Model;
import com.selbetor.networklayer.models.investment.new_contracts.terms_and_condition.MyContractList;
import com.selbetor.networklayer.requests.investment.new_contracts.GetLeaseDetailsList_Request;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class InvestmentContractsListFragment extends BaseFragment implements ResponseListenerString, View.OnClickListener {
    @InjectView(R.id.rv_contract_list)
    RecyclerView rv_contract_list;
    @InjectView(R.id.swipyrefreshlayout)
    SwipyRefreshLayout mSwipyRefreshLayout;
    @InjectView(R.id.tv_no_data_found)
    TextView tv_no_data_found ;
    /**
     * Static, so the last received list outlives this fragment instance and is shared by any
     * reader of InvestmentContractsListFragment.cList. It stays null until a response with a
     * non-null list arrives.
     */
    public static List<MyContractList> cList = null;

    GeneralBaseAdapter<ContractCell> contractsAdapter;
    private String app_language;


    // filter object
    GetLeaseDetailsList_Request_Model currentFilterValue = new GetLeaseDetailsList_Request_Model();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.fragment_investment_contract_list, null);
        ca = new CommonActions(getActivity());
        setupFragment();
        return mainView;
    }


    @Override
    public void onResume() {
        super.onResume();

        // Assumes the host is an InvestmentActivity; any other host throws ClassCastException
        // here.
        InvestmentActivity activity = (InvestmentActivity) getActivity();
        activity.setCustomActionBarTitle(getString(R.string.lbl_investment_service));

        // A surveyor flag containing "2" (for example "2" or "12") hides the add button. A missing
        // profile or flag falls to the else branch, which shows the button.
        if (UserManager.getInstance().getUserProfileJSON() != null && UserManager.getInstance().getUserProfileJSON()
                .getIsSurveyor() != null && UserManager.getInstance().getUserProfileJSON()
                .getIsSurveyor().contains("2")) {
            activity.showAddButton(false);

        } else {
            activity.showAddButton(true);
            // The listener is set again on every resume. A tap opens InvestmentAddInfoFragment in
            // the investment container.
            activity.getIbActionbarAdd().setOnClickListener(view -> {
                InvestmentAddInfoFragment fragment = new InvestmentAddInfoFragment();
                ((InvestmentActivity) getBaseActivity()).switchScreen(fragment, R.id.container_main_investment);
            });
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        rv_contract_list.setHasFixedSize(true);
        rv_contract_list.setLayoutManager(new LinearLayoutManager(getBaseActivity())); // row layout

        // The int cast truncates the R.dimen.two size in pixels, so 2.75 px becomes a 2 px
        // spacing.
        rv_contract_list.addItemDecoration(new MarginDecorationRecyclerView(getBaseActivity(), 0, 0, 0,
                (int)getResources().getDimension(R.dimen.two)));
    }

    @Override
    public void initObjects() {
        super.initObjects();
        app_language = LocaleSinglton.getInstance(SharkaController.getInstance().getApplicationContext()).getLanguage();

        // Fires the listing request as soon as objects are set up, using the default filter
        // object.
        getLeaseDetailsList_Model(currentFilterValue);

    }

    private void getLeaseDetailsList_Model(GetLeaseDetailsList_Request_Model term_request_model) {

        // Reads the user name from the current profile. A null profile throws here, outside the
        // try, before the loader is shown.
        term_request_model.setTrxNo("");
        term_request_model.setUserName(UserManager.getInstance().getUserProfileJSON().getUsername());
        GetLeaseDetailsList_Request getLeaseDetailsList_request = new GetLeaseDetailsList_Request(term_request_model);
        try {
            // The loader shown here is hidden by the response callbacks, or by the catch below if
            // executeRequest throws.
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(getLeaseDetailsList_request, this,
                    NetworkRequestEnum.TERMS_CONDITIONS_INVESTMENT_CONTRACT_LISTING);

        } catch (Exception e) {
            // Logs the underlying cause when there is one, otherwise the exception itself.
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
            CommonActions.hideProgressLoader();
        }
    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();

    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
        // Attaches whatever contractsAdapter holds at this point. successWithData later replaces
        // it with a new adapter built from the response.
        rv_contract_list.setAdapter(contractsAdapter);

        mSwipyRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {


                // In either swipe direction the spinner is cleared at once, and the list is not
                // re-requested here.
                mSwipyRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void responseWithError(Exception ex, NetworkRequestEnum requestEnumType) {
        try {
            // Callbacks act only while mainView is set.
            if (mainView != null) {
                super.responseWithError(ex, requestEnumType);
                switch (requestEnumType) {

                    // On a listing error the loader is hidden, and the list and no-data label keep
                    // their previous state.
                    case TERMS_CONDITIONS_INVESTMENT_CONTRACT_LISTING:
                        Log.e("Obj Error", "Error ");
                        CommonActions.hideProgressLoader();
                        break;
                }
            }
        } catch (Exception ex2) {
            // Exceptions are logged and swallowed so the callback never throws back into the
            // network layer.
            Log4a.printException(ex2);
        }
    }

    @Override
    public void successWithData(Object response, NetworkRequestEnum requestEnumType) {
        try {
            if (mainView != null) {
                super.successWithData(response, requestEnumType);
                switch (requestEnumType) {


                    case TERMS_CONDITIONS_INVESTMENT_CONTRACT_LISTING:
                        Log.e("Contract List Res", response.toString() + " ");
                        GetLeaseDetailsList_Response_Model contractListing_obj = GsonUtil.getObjectFromJsonObject
                                (response, GetLeaseDetailsList_Response_Model.class);
                        // A null list leaves the previous adapter and cList in place. An empty
                        // list still builds an empty adapter.
                        if (contractListing_obj.getLeaseDetailsList() != null){
                            cList = new ArrayList<>();
                            cList = contractListing_obj.getLeaseDetailsList();
                            // Each row is a ContractCell bound from list_item_investment_contract.
                            contractsAdapter = new GeneralBaseAdapter<>(getActivity(), R.layout.list_item_investment_contract,
                                    ContractCell.class , contractListing_obj.getLeaseDetailsList());
                            rv_contract_list.setAdapter(contractsAdapter);
                        }


                        // The label shows for a null or empty list. For example, zero contracts
                        // gives VISIBLE and three contracts gives GONE.
                        tv_no_data_found.setVisibility(contractListing_obj.getLeaseDetailsList() == null
                                || contractListing_obj.getLeaseDetailsList().isEmpty() ? View.VISIBLE : View.GONE);

                        CommonActions.hideProgressLoader();
                        break;
                }


            }
        } catch (Exception ex2) {
            Log4a.printException(ex2);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void onResponse(int requestId, String response) {
        // String responses are only logged, tagged with their request id.
        Log.e("Investment" + requestId, response + " ");
    }
}
