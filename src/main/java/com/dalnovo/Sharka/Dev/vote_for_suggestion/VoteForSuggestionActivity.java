/*
 * Shows the paged list of suggestions that can be voted on, and opens a detail screen for a tapped
 * one. onCreate sets the layout and toolbar. Then initObjs resolves the user id and asks for page
 * 1, and initViews wires pull-to-refresh, load-more and item clicks on the list. Each reply comes
 * back through onResponseListener, which reads isLoadMore, as set by the request that caused it,
 * to decide whether the new rows are appended or replace the list. The loaded rows live in the
 * static bVoteForSuggestionMain, which item clicks index into.
 */
package com.dalnovo.Sharka.Dev.vote_for_suggestion;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalnovo.Sharka.Dev.bean.planwithus.voteforsuggestions.BaseVoteForSuggestionsBean;
import com.dalnovo.Sharka.Dev.bean.planwithus.voteforsuggestions.Suggestions;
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

import java.util.ArrayList;

import org.json.JSONObject;

public class VoteForSuggestionActivity extends CustomActionBarActivity implements JsonResponseListener {

    /**
     * Filled by ButterKnife.inject in initObjs. Shown when offline at start or when no rows have
     * been loaded at all, and hidden once rows exist.
     */
    @InjectView(R.id.general_tv_Banner)
    TextView tvBanner;
    /**
     * Found in initViews, after the first request has already been sent from initObjs.
     */
    PullAndLoadListView lvVoteForSuggestions;
    JsonServiceCaller jsonServiceCaller;
    BaseVoteForSuggestionsBean bVoteForSuggestion;
    CommonActions ca;
    JsonResponseListener responseListener;
    VoteForSuggestionAdaptor1 voteForSuggestionAdaptor;
    /**
     * Holds the rows loaded so far across pages: load-more appends to it, and a refresh or first
     * load replaces it. Being static and public, it belongs to the class rather than to one screen
     * instance.
     */
    public static BaseVoteForSuggestionsBean bVoteForSuggestionMain;
    /**
     * Page last asked for, starting at 1, with pageSize rows per page. Load-more raises it and a
     * refresh resets it to 1.
     */
    int pageNo = 1;
    int pageSize = 12;
    /**
     * Tells the next reply whether it answers a load-more (append) or a first load or refresh
     * (replace). It stays true after a load-more until a refresh clears it.
     */
    boolean isLoadMore = false;
    static String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vote_for_suggestion);
        setupActionbarViews();
        // Must come after setContentView, since ButterKnife.inject looks tvBanner up in the
        // inflated layout.
        initObjs();
        initViews();
    }

    private void setupActionbarViews() {
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setupCustomActionbar(mToolbar);
        setActionbarTitle(getResources().getString(R.string.actionbar_title_vote_for_suggestions));
    }

    private void initObjs() {
        ButterKnife.inject(this);
        ca = new CommonActions(this);
        // A non-empty id from UserManager wins. Otherwise the value CommonActions keeps under
        // "plan_with_us_id" is used, with "-1" as its default.
        if (UserManager.getInstance().getUserIDPreference() != null && UserManager.getInstance().getUserIDPreference().length() > 0) {
            userId = UserManager.getInstance().getUserIDPreference();
        } else {
            userId = ca.getValueString("plan_with_us_id", "-1");
        }
        jsonServiceCaller = new JsonServiceCaller(this);
        bVoteForSuggestionMain = new BaseVoteForSuggestionsBean();
        if (ConnectivityUtils.isConnected(this)) {
            // First request, for page 1 with 12 rows. isLoadMore is still false, so its reply
            // replaces the list.
            jsonServiceCaller.callGetVoteForSuggestions(this, "1", " 12", userId);
            ca.showProgress();
        } else {
            Toast.makeText(this, getString(R.string.internetconnectionerror), Toast.LENGTH_SHORT).show();
            // Offline at start: no request is made, so the banner is shown here instead of by a
            // reply.
            tvBanner.setVisibility(View.VISIBLE);
        }
    }

    private void initViews() {
        lvVoteForSuggestions = (PullAndLoadListView) findViewById(R.id.all_suggestions_lv);
        lvVoteForSuggestions.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (ConnectivityUtils.isConnected(VoteForSuggestionActivity.this)) {
                    // A refresh sent restarts at page 1 and clears isLoadMore, so the reply
                    // replaces the whole list.
                    pageNo = 1;
                    pageSize = 12;
                    isLoadMore = false;
                    jsonServiceCaller.callGetVoteForSuggestions(VoteForSuggestionActivity.this, String.valueOf(pageNo), String.valueOf(pageSize), userId);
                } else {
                    Toast.makeText(VoteForSuggestionActivity.this, VoteForSuggestionActivity.this.getResources().getString(R.string.internetconnectionerror), Toast.LENGTH_SHORT).show();
                    // No request, so no reply ends this refresh: end it here, paging unchanged, so
                    // the list can be pulled again.
                    lvVoteForSuggestions.onRefreshComplete();
                }
            }
        });
        lvVoteForSuggestions.setOnLoadMoreListener(new PullAndLoadListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (ConnectivityUtils.isConnected(VoteForSuggestionActivity.this)) {
                    // Raised before the request so the request asks for the next page. With 12
                    // rows per page, the first pull after page 1 asks for page 2, rows 13 to 24.
                    pageNo++;
                    jsonServiceCaller.callGetVoteForSuggestions(VoteForSuggestionActivity.this, String.valueOf(pageNo), String.valueOf(pageSize), userId);

                    // Set so the reply appends. It stays true until a refresh clears it.
                    isLoadMore = true;
                } else {
                    Toast.makeText(VoteForSuggestionActivity.this, VoteForSuggestionActivity.this.getResources().getString(R.string.internetconnectionerror), Toast.LENGTH_SHORT).show();
                    // No request, so no reply ends this load: end it here so the next pull can ask.
                    lvVoteForSuggestions.onLoadMoreComplete();
                }
            }
        });
        lvVoteForSuggestions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intentVoteForSuggestionDetail = new Intent(VoteForSuggestionActivity.this, VoteForSuggestionDetailActivity.class);
                ArrayList<Suggestions> suggestions = bVoteForSuggestionMain.getSuggestions();
                // Row positions sit one ahead of the suggestions list: position 1 opens suggestion
                // 0, and the same shifted index is passed on as "position".
                intentVoteForSuggestionDetail.putExtra("suggestion", suggestions.get(position - 1));
                intentVoteForSuggestionDetail.putExtra("position", position - 1);
                startActivity(intentVoteForSuggestionDetail);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the rows from their current data when the screen comes back. The adapter stays
        // null until a first load or refresh reply with rows has built it.
        if (voteForSuggestionAdaptor != null) {
            voteForSuggestionAdaptor.notifyDataSetChanged();
        }
    }

    @Override
    public void onResponseListener(int tag, Exception ex, JSONObject js) {
        // Whatever the reply, the progress dialog and the list spinner that this request started
        // are stopped first, the spinner being chosen by isLoadMore.
        ca.hideProgress();
        if (isLoadMore) {
            lvVoteForSuggestions.onLoadMoreComplete();
        } else {
            lvVoteForSuggestions.onRefreshComplete();
        }
        if (js != null) {
            switch (tag) {
                case Tags.RESPONSE_GET_VOTE_FOR_SUGGESTION:
                    bVoteForSuggestion = new BaseVoteForSuggestionsBean(js);
                    if (bVoteForSuggestion != null && bVoteForSuggestion.getSuggestions().size() > 0) {
                        if (isLoadMore) {
                            // Load-more: the new page is added after the rows already held, and
                            // the existing adapter redraws.
                            bVoteForSuggestionMain.getSuggestions().addAll(bVoteForSuggestion.getSuggestions());
                            voteForSuggestionAdaptor.notifyDataSetChanged();
                        } else {
                            // First load or refresh: a new holder and a new adapter are built over
                            // the reply's rows, so earlier pages are dropped.
                            bVoteForSuggestionMain = new BaseVoteForSuggestionsBean();
                            bVoteForSuggestionMain.setSuggestions(bVoteForSuggestion.getSuggestions());
                            voteForSuggestionAdaptor = new VoteForSuggestionAdaptor1(this, 0, bVoteForSuggestion.getSuggestions());
                            lvVoteForSuggestions.setAdapter(voteForSuggestionAdaptor);
                        }
                    } else {
                        // An empty page hides the load-more spinner. The banner appears only when
                        // nothing has been loaded at all, so an empty later page leaves the
                        // existing rows visible.
                        lvVoteForSuggestions.mProgressBarLoadMore.setVisibility(View.GONE);
                        if (bVoteForSuggestionMain != null && bVoteForSuggestionMain.getSuggestions().size() > 0) {
                            tvBanner.setVisibility(View.GONE);
                        } else {
                            tvBanner.setVisibility(View.VISIBLE);
                        }
                    }
                    Log.d("Response", js.toString());
                    break;
            }
        } else {
            // A null reply leaves the current rows in place and applies the same banner rule. A
            // failed next page is asked for again on the next pull.
            if (isLoadMore) {
                pageNo--;
            }
            lvVoteForSuggestions.mProgressBarLoadMore.setVisibility(View.GONE);
            if (bVoteForSuggestionMain.getSuggestions() != null && bVoteForSuggestionMain.getSuggestions().size() > 0) {
                tvBanner.setVisibility(View.GONE);
            } else {
                tvBanner.setVisibility(View.VISIBLE);
            }
        }
    }
}
