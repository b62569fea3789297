/*
 * Lists the user's transactions page by page from the SOAP service and lets the user pick one to
 * go on to payment confirmation. Requests go out through sdtpsService, and because this fragment
 * registers itself as its listener, the replies come back in onResponse. Transaction pages are
 * appended to transactionListBeanList, the very list object the adaptor shows, and initModel then
 * refreshes the screen. Tapping search, clearing the search field and pulling from the top all
 * restart from page one, while pulling from the bottom asks for page pageNo. Tapping a row hands
 * its bean to ApplicationPaymentActivity and switches to ConfirmPaymentFragment; isNextClicked
 * keeps the text clear this causes from starting a reload.
 */
package com.dalnovo.Sharka.Dev.application_payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.dalnovo.Sharka.Dev.bean.Application_payment.Savedetail.TransactionListBean;
import com.dalnovo.Sharka.Dev.renewal_of_granted_maps.PaymentInfo;
import com.dalnovo.Sharka.Dev.web_services.ResponseListenerString;
import com.dalnovo.Sharka.Dev.web_services.STDPSService;
import com.dalnovo.Sharka.Dev.web_services.SoapParser;
import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.util.ScannedBarcodeActivity;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.CommonObjects;
import com.dalnovo.utils.ConnectivityUtils;
import com.dalnovo.utils.ToastUtils;
import com.dalnovo.utils.Tags;
import com.selbetor.utils.logger.Log4a;

import java.util.ArrayList;

public class SelectApplicationFragment extends BaseFragment implements AdapterView.OnItemClickListener,
        ResponseListenerString, SwipyRefreshLayout.OnRefreshListener {

    @InjectView(R.id.swipyrefreshlayout)
    SwipyRefreshLayout mSwipyRefreshLayout;

    @InjectView(R.id.select_application_et_search_transaction_no)
    EditText etSearchTransactionNo;

    @InjectView(R.id.select_application_ib_barcode)
    ImageButton ibBarcode;

    @InjectView(R.id.select_application_ib_cancel)
    Button ibSearch;

    @InjectView(R.id.select_application_lv_applications)
    ListView lvApplications;

    String userName;

    STDPSService sdtpsService;
    /**
     * Next page to request, with a page size of "25". It is reset to 1 on every fresh load and
     * grows only when a page returns rows. For example, after non-empty pages 1 and 2 it is 3, so
     * a bottom pull asks for page 3.
     */
    int pageNo = 1;

    /**
     * The adaptor is built on this same object, so rows added or cleared here show in the list
     * after notifyDataSetChanged.
     */
    ArrayList<TransactionListBean> transactionListBeanList = new ArrayList<>();
    @InjectView(R.id.tv_no_data_found)
    DsTpsTextView tvNoDataFound;
    SoapParser parser;
    TransactionListAdaptor transactionListAdaptor;
    CommonActions commonActions;
    /**
     * Set in onItemClick before it empties the search field, so the TextWatcher does not reload
     * the list. onResume turns it back off.
     */
    boolean isNextClicked = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mainView = inflater.inflate(R.layout.fragment_select_application, null);
        commonActions = new CommonActions(getActivity());
        // Read once here; the search button and the TextWatcher use this copy, while
        // getTransactionListRequest reads UserManager again on each call.
        userName = UserManager.getInstance().getUsername();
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
        sdtpsService = new STDPSService(getActivity());
        parser = new SoapParser();
        parser.init();
        // Without this listener, replies would never reach onResponse and the list would stay
        // empty.
        sdtpsService.setResponseListnerString(this);
    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
        if (ConnectivityUtils.isConnected(getActivity())) {

            // Clearing the list and restarting at page 1 makes this a full reload, since
            // onResponse appends instead of replacing.
            transactionListBeanList.clear();
            pageNo = 1;
            getTransactionListRequest(pageNo + "", "25");
        } else {
            Toast.makeText(getActivity(), getActivity().getString(R.string.internetconnectionerror), Toast.LENGTH_SHORT).show();


        }
    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
        // Passing transactionListBeanList means the adaptor's objectsList is this fragment's list,
        // not a copy.
        transactionListAdaptor = new TransactionListAdaptor(getActivity(), 0, transactionListBeanList);
        lvApplications.setAdapter(transactionListAdaptor);
        lvApplications.setOnItemClickListener(this);
        lvApplications.setTextFilterEnabled(true);
        mSwipyRefreshLayout.setOnRefreshListener(this);

        // The request code 555 is matched in onActivityResult, which puts the scanned value into
        // the search field. This assumes the host context is an ApplicationPaymentActivity.
        ibBarcode.setOnClickListener(v ->
                startActivityForResult(new Intent(((ApplicationPaymentActivity) getContext()), ScannedBarcodeActivity.class), 555));


        ibSearch.setOnClickListener(v -> {
            // Only a non-empty transaction number starts a search, again from page 1 on an empty
            // list; otherwise the user is asked to enter one.
            if (etSearchTransactionNo.getText().length() > 0) {
                commonActions.showProgress();
                transactionListBeanList.clear();
                pageNo = 1;
                sdtpsService.callTransactionList(userName, etSearchTransactionNo.getText().toString(), "3", "" + pageNo, "25");
            } else {
                ToastUtils.showToast(getActivity(), R.string.enter_trans_number);
            }
        });

        etSearchTransactionNo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // The keyboard's search action only hides the keyboard and consumes the event by
                // returning true. The request itself is sent only by the search button.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    CommonActions.hideKeyboard(getActivity());
                    return true;
                }

                return false;
            }
        });

        // Reload the full list once the search field is cleared
        etSearchTransactionNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This runs on every edit but reloads only when the field has just become empty, a
                // user name is known, and the change did not come from onItemClick.
                if (!isNextClicked && userName != null && userName.length() > 0
                        && etSearchTransactionNo.getText() != null && etSearchTransactionNo.getText().toString().length() < 1) {
                    commonActions.showProgress();
                    transactionListBeanList.clear();
                    pageNo = 1;
                    sdtpsService.callTransactionList(userName, etSearchTransactionNo.getText().toString(), "3", "" + pageNo, "25");

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        isNextClicked = false;
    }


    /**
     * Calling server to fetch Transaction details.
     *
     * @param pageNumber
     * @param size
     */
    private void getTransactionListRequest(String pageNumber, String size) {
        String strUserName = UserManager.getInstance().getUsername();
        // The current search text becomes the transaction number filter, so an empty field asks
        // for the unfiltered list.
        String strTransactionNumber = (etSearchTransactionNo.getText() == null) ? null : etSearchTransactionNo.getText().toString();

        // With a user name the request is made for that user. Without one, a typed transaction
        // number is sent with an empty user name. With neither, nothing is sent and no progress is
        // shown.
        if (strUserName != null && strUserName.length() > 0) {
            commonActions.showProgress();
            sdtpsService.callTransactionList(strUserName, strTransactionNumber, "3", pageNumber, size);
        } else if ((strUserName == null || strUserName.length() < 1) && strTransactionNumber != null && strTransactionNumber.length() > 0) {
            commonActions.showProgress();
            sdtpsService.callTransactionList("", strTransactionNumber, "3", pageNumber, size);
        }

    }

    private void showRefreshLoader(boolean show) {

        // Guarded because it can be called before the layout's views are bound or after they are
        // cleared.
        if (mSwipyRefreshLayout != null)
            mSwipyRefreshLayout.setRefreshing(show);
    }


    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        Log4a.v("Appointment List", "Refresh triggered at "
                + (direction == SwipyRefreshLayoutDirection.TOP ? "top" : "bottom")
        );

        // Refresh is skipped while the fragment has no inflated view.
        if (mainView != null) {

            // Pulling from the top reloads the list from page 1. Pulling from the bottom asks for
            // page pageNo. The swipe loader is hidden at once, since a request shows its own
            // progress.
            if (direction == SwipyRefreshLayoutDirection.TOP) {
                initNetworkCalls();
                showRefreshLoader(false);
            } else {

                if (ConnectivityUtils.isConnected(getActivity())) {
                    getTransactionListRequest(pageNo + "", "25");
                } else {
                    Toast.makeText(getActivity(), getResources().getString(R.string.internetconnectionerror), Toast.LENGTH_SHORT).show();
                }
                showRefreshLoader(false);
            }
        }

    }

    /**
     * Refreshes the adaptor and then shows either the list or the "no data" text, depending on
     * whether any rows have been loaded.
     */
    private void initModel() {
        showRefreshLoader(false);

        if (transactionListBeanList != null && transactionListBeanList.size() > 0) {
            transactionListAdaptor.notifyDataSetChanged();
            lvApplications.setVisibility(View.VISIBLE);
            tvNoDataFound.setVisibility(View.GONE);

        } else {
            transactionListAdaptor.notifyDataSetChanged();
            lvApplications.setVisibility(View.GONE);
            tvNoDataFound.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (ConnectivityUtils.isConnected(getActivity())) {
            // The row is fetched by position from the same list the adaptor shows, so the position
            // maps straight onto the bean.
            if (transactionListBeanList != null && transactionListBeanList.size() > 0) {
                isNextClicked = true;
                // This clear triggers the TextWatcher, which sees isNextClicked and skips the
                // reload.
                etSearchTransactionNo.setText("");
                ((ApplicationPaymentActivity) getActivity()).setBeanTransactionList(transactionListBeanList.get(position));
                ApplicationPaymentActivity.switchContent(new ConfirmPaymentFragment(), getActivity(), ((ApplicationPaymentActivity) getActivity()).tvSelectApplication, ((ApplicationPaymentActivity) getActivity()).tvConfirmPayment);

            } else
                Toast.makeText(getActivity(), getActivity().getString(R.string.alert_error_title), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), getActivity().getString(R.string.internetconnectionerror), Toast.LENGTH_SHORT).show();

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 555) {
            ApplicationPaymentActivity context = ((ApplicationPaymentActivity) getContext());
            // A cancelled scan, or one with no data, leaves the search field unchanged. Setting
            // the text does not start a search by itself.
            if (resultCode == Activity.RESULT_OK && data != null) {
                etSearchTransactionNo.setText(data.getStringExtra("bar_code_value"));
            }
        }
    }

    @Override
    public void onResponse(int requestCode, String response) {
        // Replies that arrive after the fragment has left its activity are dropped. Otherwise the
        // progress indicator is hidden for every reply, including a null one.
        if (getActivity() != null) {
            commonActions.hideProgress();
            if (response != null) {

                switch (requestCode) {

                    case Tags.RESPONSE_GET_FEES:
                        // The parsed fee info is stored on the activity even when it is null. The
                        // app moves on to confirmation only when a total fee is present.
                        PaymentInfo info = SoapParser.parseGetFeesResponse(response);
                        ((ApplicationPaymentActivity) getActivity()).setPaymentInfo(info);
                        if (info != null && !CommonObjects.testEmpty(info.getTotalFee())) {
                            ApplicationPaymentActivity.switchContent(new ConfirmPaymentFragment(), getActivity(), ((ApplicationPaymentActivity) getActivity()).tvSelectApplication, ((ApplicationPaymentActivity) getActivity()).tvConfirmPayment);
                        } else {
                            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.toast_payment_info_not_found), Toast.LENGTH_SHORT).show();
                        }


                        break;

                    case Tags.RESPONSE_GET_TRANSACTION:
                        if (transactionListBeanList.size() < 1) {
                            transactionListBeanList.clear();
                        }
                        ArrayList<TransactionListBean> transactionListBeanTemp = SoapParser.parseTransactionList(response);

                        // pageNo advances only when a page has rows. If page 2 comes back empty,
                        // pageNo stays 2, and the next bottom pull asks for page 2 again.
                        if (transactionListBeanTemp != null && transactionListBeanTemp.size() > 0) {
                            pageNo++;
                        }
                        // New rows are appended after the existing ones, so a fresh load depends
                        // on the caller having cleared the list first.
                        transactionListBeanList.addAll(transactionListBeanTemp);
                        commonActions.hideProgress();
                        initModel();
                        break;

                    default:
                        break;
                }

            } else {
                commonActions.hideProgress();
            }
        }
    }
}
