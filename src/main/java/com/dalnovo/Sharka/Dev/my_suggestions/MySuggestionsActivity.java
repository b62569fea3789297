/*
 * Lists the current user's suggestions in a pull-to-refresh list that loads more pages at its end,
 * and opens a detail screen when a row is tapped. onCreate sets the layout and toolbar, binds the
 * views and sends the request for the first page. One callback, onResponseListener, handles the
 * first page, refreshes and further pages, and tells them apart by isLoadMore. pageNo and
 * isLoadMore are shared between the list listeners and that callback. A refresh resets them and
 * replaces the adapter, while a load-more advances pageNo and appends to the list that the adapter
 * wraps.
 */
package com.dalnovo.Sharka.Dev.my_suggestions;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnItemClick;

import com.dalnovo.Sharka.Dev.bean.planwithus.mysuggestions.BaseMySuggestionsBean;
import com.dalnovo.Sharka.Dev.json_web_service.JsonResponseListener;
import com.dalnovo.Sharka.Dev.json_web_service.JsonServiceCaller;
import com.dalnovo.Sharka.Dev.plan.CustomActionBarActivity;
import com.dalnovo.Sharka.Dev.widget.PullAndLoadListView;
import com.dalnovo.Sharka.Dev.widget.PullToRefreshListView;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.ConnectivityUtils;
import com.dalnovo.utils.Tags;

import org.json.JSONObject;

public class MySuggestionsActivity extends CustomActionBarActivity implements JsonResponseListener {
    @InjectView(R.id.my_suggestions_lv)
    PullAndLoadListView lvMySuggestions;
    @InjectView(R.id.general_tv_Banner)
    TextView tvBanner;
    JsonServiceCaller jsonServiceCaller;
    /**
     * pageNo is the 1-based page last requested. pageSize stays 12, the same count the first
     * request sends as a string.
     */
    int pageNo = 1, pageSize = 12;
    /**
     * True while the latest request is for a next page. It decides which list spinner the callback
     * stops and whether results are appended or replace the list.
     */
    boolean isLoadMore = false;

    /**
     * BMySuggestion holds the page just parsed. bMySuggestionMain holds every suggestion shown,
     * and its list is the one the adapter wraps, so appending to it and notifying grows the
     * visible list.
     */
    BaseMySuggestionsBean BMySuggestion, bMySuggestionMain;
    private MySuggestionsAdapter mySuggestionsAdapter;
    @InjectView(R.id.general_pb)
    ProgressBar pbLoader;
    CommonActions ca;
    String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_suggestions);

        setupActionbarViews();
        initObjs();
        initViews();
    }

    private void setupActionbarViews() {
        setupCustomActionbar((Toolbar) findViewById(R.id.toolbar));
        setActionbarTitle(getResources().getString(R.string.actionbar_title_my_suggestions));
    }

    private void initObjs() {
        // Binding must come first, because the offline branch below and initViews both touch the
        // bound views.
        ButterKnife.inject(this);
        ca = new CommonActions(this);
        // A non-empty stored user id is used first; otherwise the value saved under
        // plan_with_us_id is used, or "-1" if none is saved.
        if (UserManager.getInstance().getUserIDPreference() != null && UserManager.getInstance().getUserIDPreference().length() > 0)
            userId = UserManager.getInstance().getUserIDPreference();
        else
            userId = ca.getValueString("plan_with_us_id","-1");

        jsonServiceCaller = new JsonServiceCaller(this);
        if (ConnectivityUtils.isConnected(this)) {
            // Asks for the first page with the literals "1" and "12", which match the initial
            // pageNo and pageSize. isLoadMore is still false, so the response builds a new
            // adapter.
            jsonServiceCaller.callGetMySuggestions(this, userId, "1", "12");
            ca.showProgress();
        } else {
            Toast.makeText(this, getString(R.string.internetconnectionerror), Toast.LENGTH_SHORT).show();
            tvBanner.setVisibility(View.VISIBLE);
        }

    }

    private void initViews() {
        lvMySuggestions.setOnLoadMoreListener(new PullAndLoadListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load the next page of items at the end of the list
                if (ConnectivityUtils.isConnected(MySuggestionsActivity.this)) {
                    // pageNo is raised before the call so the request asks for the following page.
                    // If the response is null, onResponseListener lowers it again. Example: with
                    // pages 1 and 2 shown, pageNo goes from 2 to 3, and a null reply puts it back
                    // to 2.
                    pageNo++;
                    jsonServiceCaller.callGetMySuggestions(MySuggestionsActivity.this, userId, String.valueOf(pageNo), String.valueOf(pageSize));
                    isLoadMore = true;
                } else {
                    Toast.makeText(MySuggestionsActivity.this, getResources().getString(R.string.internetconnectionerror), Toast.LENGTH_SHORT).show();
                    // No request, so no response ends this load: end it here so the next pull can ask.
                    lvMySuggestions.onLoadMoreComplete();
                }
            }
        });

        lvMySuggestions.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

            @Override
            public void onRefresh() {
                if (ConnectivityUtils.isConnected(MySuggestionsActivity.this)) {
                    // A refresh sent restarts paging and makes the next response replace the list.
                    pageNo = 1;
                    pageSize = 12;
                    isLoadMore = false;
                    jsonServiceCaller.callGetMySuggestions(MySuggestionsActivity.this, userId, String.valueOf(pageNo), String.valueOf(pageSize));
                } else {
                    Toast.makeText(MySuggestionsActivity.this, getResources().getString(R.string.internetconnectionerror), Toast.LENGTH_SHORT).show();
                    // No request, so no response ends this refresh: end it here, paging unchanged,
                    // so the list can be pulled again.
                    lvMySuggestions.onRefreshComplete();
                }
            }
        });
    }

    @OnItemClick(R.id.my_suggestions_lv)
    public void onItemSelected(int position) {
        // The clicked position minus one indexes bMySuggestionMain's list, so position 1 opens the
        // first suggestion. The whole object is sent as the "suggestion" extra, which
        // MySuggestionsDetails reads as a Parcelable.
        Intent in = new Intent(this,MySuggestionsDetails.class);
        in.putExtra("suggestion",bMySuggestionMain.getSuggestions().get(position-1));
        startActivity(in);
    }


    @Override
    public void onResponseListener(int requestCode, Exception error, JSONObject responseJsonObj) {
        // Ends the progress and whichever list state matches isLoadMore before the data is
        // examined. This way the list leaves its refresh or load state on empty and null replies
        // too.
        ca.hideProgress();
        if (isLoadMore)
            lvMySuggestions.onLoadMoreComplete();
        else
            lvMySuggestions.onRefreshComplete();
        if (responseJsonObj != null) {
            switch (requestCode) {
                case Tags.RESPONSE_GET_MY_SUGGESTION:
                    BMySuggestion = new BaseMySuggestionsBean(responseJsonObj);
                    // A page with no items is not merged. It hides the load-more progress bar and
                    // sets the banner from what is already held.
                    if(BMySuggestion != null && BMySuggestion.getSuggestions().size() > 0) {
                        if (isLoadMore) {
                            // Appends to the adapter's own list, so a notify is enough to show the
                            // new rows.
                            bMySuggestionMain.getSuggestions().addAll(BMySuggestion.getSuggestions());
                            mySuggestionsAdapter.notifyDataSetChanged();
                        } else {
                            // A first page or a refresh builds a fresh holder and adapter,
                            // dropping any earlier pages.
                            bMySuggestionMain = new BaseMySuggestionsBean();
                            bMySuggestionMain.setSuggestions(BMySuggestion.getSuggestions());
                            mySuggestionsAdapter = new MySuggestionsAdapter(this, 0, bMySuggestionMain.getSuggestions());
                            lvMySuggestions.setAdapter(mySuggestionsAdapter);
                        }
                    }else{
                        // The banner is hidden when earlier suggestions are still listed, and
                        // shown only when nothing is held.
                        lvMySuggestions.mProgressBarLoadMore.setVisibility(View.GONE);
                        if(bMySuggestionMain != null && bMySuggestionMain.getSuggestions().size() > 0)
                            tvBanner.setVisibility(View.GONE);
                        else
                            tvBanner.setVisibility(View.VISIBLE);

                    }
                    Log.d("Response", responseJsonObj.toString());
                    break;
            }
        } else {
            // A null response gets the same banner rule as an empty page. A failed next page is
            // asked for again on the next pull.
            if (isLoadMore)
                pageNo--;
            lvMySuggestions.mProgressBarLoadMore.setVisibility(View.GONE);
            if(bMySuggestionMain != null && bMySuggestionMain.getSuggestions().size() > 0)
                tvBanner.setVisibility(View.GONE);
            else
                tvBanner.setVisibility(View.VISIBLE);
        }
    }
}
