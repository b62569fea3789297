/*
 * Shows one suggestion passed in as the parcelable "suggestion" extra and lets the user cast or
 * withdraw a vote on it. onCreate sets the layout and toolbar and reads the extras, then initViews
 * binds the views and sets the click handler, and initObjs creates the helpers and fills every
 * view from the suggestion. A click sends a vote request through JsonServiceCaller with this
 * activity as listener. onResponseListener then updates the count and toggles ivVote's selected
 * state. addVote or removeVote copies the new state into the static
 * VoteForSuggestionActivity.bVoteForSuggestionMain list at the index given by the "position"
 * extra.
 */
package com.dalnovo.Sharka.Dev.vote_for_suggestion;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalnovo.Sharka.Dev.bean.planwithus.postvote.BasePostVoteBean;
import com.dalnovo.Sharka.Dev.bean.planwithus.voteforsuggestions.SuggestionVotes;
import com.dalnovo.Sharka.Dev.bean.planwithus.voteforsuggestions.Suggestions;
import com.dalnovo.Sharka.Dev.json_web_service.JsonResponseListener;
import com.dalnovo.Sharka.Dev.json_web_service.JsonServiceCaller;
import com.dalnovo.Sharka.Dev.my_suggestions.GalleryAdapter;
import com.dalnovo.Sharka.Dev.plan.CustomActionBarActivity;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.CommonObjects;
import com.dalnovo.utils.ConnectivityUtils;
import com.dalnovo.utils.Tags;

import java.util.ArrayList;

import org.json.JSONObject;

public class VoteForSuggestionDetailActivity extends CustomActionBarActivity implements JsonResponseListener {

    @InjectView(R.id.my_suggestions_details_tv_name)
    TextView tvName;
    @InjectView(R.id.my_suggestions_details_tv_id)
    TextView tvId;
    @InjectView(R.id.my_suggestions_details_tv_date)
    TextView tvDate;
    @InjectView(R.id.my_suggestions_details_gv_images)
    Gallery gvImages;
    @InjectView(R.id.my_suggestions_details_tv_area_city)
    TextView tvAreaNCity;
    @InjectView(R.id.my_suggestions_details_tv_address)
    TextView tvAddress;
    @InjectView(R.id.my_suggestions_details_tv_nearest_landmark)
    TextView tvNearestLandmark;
    @InjectView(R.id.my_suggestions_details_tv_desc)
    TextView tvDesc;
    @InjectView(R.id.my_suggestions_details_tv_status)
    TextView tvStatus;
    @InjectView(R.id.my_suggestions_detail_iv_vote)
    ImageView ivVote;
    @InjectView(R.id.suggestion_detail_tv_vote_for_suggestion)
    TextView tvVoteForSuggestion;
    @InjectView(R.id.my_suggestions_detail_tv_vote_count)
    TextView tvVoteCount;
    @InjectView(R.id.my_suggestions_details_tv_expiry_time)
    TextView tvExpiryTime;
    @InjectView(R.id.my_suggestions_details_tv_expiry_date)
    TextView tvExpiryDate;
    @InjectView(R.id.suggestion_detail_inner_ll_vote)
    LinearLayout llInnerVote;
    @InjectView(R.id.my_suggestions_details_tv_reason)
    TextView tvReason;


    /**
     * The suggestion on show; every text, the image list and the id sent with a vote come from it.
     */
    private Suggestions suggestionsObj;
    GalleryAdapter gAdpt;
    JsonServiceCaller jsonServiceCaller;
    CommonActions commonActions;
    /**
     * Last parsed vote response; addVote and removeVote read its suggestion id and vote count, so
     * it must be set before either runs.
     */
    BasePostVoteBean bPostVoteBean;
    /**
     * Index into VoteForSuggestionActivity.bVoteForSuggestionMain's suggestions, where addVote and
     * removeVote write; 0 when the extra is absent.
     */
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestions_details);
        setupActionbarViews();

        // position is read only together with a non-null suggestion; otherwise it stays 0.
        if (getIntent().getExtras().getParcelable("suggestion") != null) {
            suggestionsObj = getIntent().getExtras().getParcelable("suggestion");
            position = getIntent().getIntExtra("position", 0);
        }
        // initViews must come first, because initObjs writes into fields that ButterKnife.inject
        // fills in initViews.
        initViews();
        initObjs();
    }

    private void setupActionbarViews() {
        setupCustomActionbar((Toolbar) findViewById(R.id.toolbar));
        setActionbarTitle(getResources().getString(R.string.actionbar_title_suggestions_details));
    }

    private void initViews() {
        // Binds the @InjectView fields through
        // VoteForSuggestionDetailActivity$$ViewInjector.inject; it needs the layout set in
        // onCreate.
        ButterKnife.inject(this);

        llInnerVote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConnectivityUtils.isConnected(VoteForSuggestionDetailActivity.this)) {
                    // A selected ivVote means the user has already voted, so a click sends "false"
                    // to withdraw the vote, and otherwise "true" to cast one. The id is truncated
                    // to int before formatting. The user is the one the list was loaded for.
                    // onResponseListener hides the progress shown here.
                    if (ivVote.isSelected()) {
                        jsonServiceCaller.callVoteForSuggestion(VoteForSuggestionDetailActivity.this, String.valueOf((int) suggestionsObj.getId()),
                                VoteForSuggestionActivity.userId, "false");
                        commonActions.showProgress();
                    }else{
                        jsonServiceCaller.callVoteForSuggestion(VoteForSuggestionDetailActivity.this, String.valueOf((int) suggestionsObj.getId()),
                              VoteForSuggestionActivity.userId, "true");
                        commonActions.showProgress();
                    }
                } else {
                    // Without a connection only a toast appears; no request is sent and no
                    // progress is shown.
                    Toast.makeText(VoteForSuggestionDetailActivity.this, getString(R.string.internetconnectionerror), Toast.LENGTH_SHORT).show();
                }

            }
        });


    }

    private void initObjs() {

        // The helpers are created here, which happens in onCreate before any click can reach
        // jsonServiceCaller or commonActions.
        commonActions = new CommonActions(VoteForSuggestionDetailActivity.this);
        jsonServiceCaller = new JsonServiceCaller(this);


        tvName.setText(CommonObjects.getFormattedString(suggestionsObj.getSuggestionCategoryText()));
        // The id is cast to int before being appended to the label, the same form the click
        // handler sends.
        tvId.setText(CommonObjects.getFormattedString(getResources().getString(R.string.suggestion_details_label_suggestion_id) + (int) suggestionsObj.getId()));
        tvDate.setText(CommonObjects.getFormattedString(getResources().getString(R.string.suggestion_details_label_date_created) + CommonObjects.getFormattedDate(suggestionsObj.getCreatedDate())));

        // The adapter takes the image list as it is; alignment below runs only when the list
        // exists and is non-empty.
        gAdpt = new GalleryAdapter(this, 0, suggestionsObj.getImageURLAbsolute());
        gvImages.setAdapter(gAdpt);

        if (suggestionsObj.getImageURLAbsolute() != null && suggestionsObj.getImageURLAbsolute().size() > 0) {
            CommonActions.alignGalleryImage(VoteForSuggestionDetailActivity.this, gvImages, suggestionsObj.getImageURLAbsolute().size());
        }
        tvAreaNCity.setText(suggestionsObj.getArea() + ", " + suggestionsObj.getCity());

        tvAddress.setText(suggestionsObj.getAddress());
        tvNearestLandmark.setText(suggestionsObj.getNearestLandmark());
        tvDesc.setText(CommonObjects.getFormattedString(suggestionsObj.getDescription()));
        tvStatus.setText(CommonObjects.getFormattedString(getResources().getString(R.string.suggestion_details_label_suggestion_status) + suggestionsObj.getSuggestionStatusText()));
        tvVoteCount.setText(String.valueOf((int) suggestionsObj.getVoteCount()) + " " + getResources().getString(R.string.label_vote));

        // The reason is shown only when it is non-null and not empty by testEmpty; otherwise
        // tvReason keeps its layout text.
        if (suggestionsObj.getReason() != null && !CommonObjects.testEmpty(suggestionsObj.getReason())) {
            tvReason.setText(suggestionsObj.getReason());
        }

        // The user counts as having voted when the first SuggestionVotes entry carries this
        // suggestion's id. addVote writes exactly such a one-entry list and removeVote nulls it,
        // so reopening the screen shows the last vote.
        if (suggestionsObj.getSuggestionVotes() != null && suggestionsObj.getSuggestionVotes().size() > 0
                && suggestionsObj.getSuggestionVotes().get(0).getSuggestionId() == suggestionsObj.getId()) {
            ivVote.setSelected(true);
        }
        else {
            ivVote.setSelected(false);
        }

        // With voting closed, the vote icon, its label and the expiry time are hidden.
        if (!suggestionsObj.isVotingActive()) {
            ivVote.setVisibility(View.GONE);
            tvVoteForSuggestion.setVisibility(View.GONE);
            tvExpiryTime.setVisibility(View.GONE);
        } else {
            // Shows the first of three comma-separated parts that is not "0", followed by its unit
            // label. For example, "0,5,30" gives part 1, "5", with the hour label. "0,0,0" sets
            // nothing, and any other part count clears the text.
            String[] tempTime = suggestionsObj.getTimeRemaining().split(",");
            if (tempTime != null && tempTime.length == 3) {
                if (!tempTime[0].equalsIgnoreCase("0")) {
                    tvExpiryTime.setText(getResources().getString(R.string.label_voting_expiry) + " " + tempTime[0] + getResources().getString(R.string.label_voting_expiry_day));
                } else {
                    if (!tempTime[1].equalsIgnoreCase("0")) {
                        tvExpiryTime.setText(getResources().getString(R.string.label_voting_expiry) + " " + tempTime[1] + getResources().getString(R.string.label_voting_expiry_hour));
                    } else {
                        if (!tempTime[2].equalsIgnoreCase("0")) {
                            tvExpiryTime.setText(getResources().getString(R.string.label_voting_expiry) + " " + tempTime[2] + getResources().getString(R.string.label_voting_expiry_minute));
                        }
                    }
                }
            } else {
                tvExpiryTime.setText("");
            }
        }
        // The expiry time is hidden here in every case, whatever was set above; only the expiry
        // date line stays visible.
        tvExpiryTime.setVisibility(View.GONE);
        tvExpiryDate.setText(getResources().getString(R.string.label_voting_expiry_date) + " " + CommonObjects.getFormattedExpiryDate(suggestionsObj.getVotingExpiryDate()));
    }

    @Override
    public void onResponseListener(int requestCode, Exception e, JSONObject obj) {
        // Progress is hidden first for every response, including failures.
        commonActions.hideProgress();
        // A null obj shows the failure toast; the exception e is not read.
        if (obj != null) {
            switch (requestCode) {
                // Only the vote response is handled; other request codes fall through with nothing
                // done.
                case Tags.RESPONSE_VOTE_FOR_SUGGESTION:
                    bPostVoteBean = new BasePostVoteBean(obj);
                    // Status 0 counts as success; the count shown comes from the response, not
                    // from a local increment.
                    if (bPostVoteBean.getStatus() == 0) {
                        tvVoteCount.setText(String.valueOf((int) bPostVoteBean.getVoteCount()) + " " + getResources().getString(R.string.label_vote));

                        // The new state is the reverse of the state at click time. Unselected
                        // means a vote was cast, so the icon is selected and addVote runs. This
                        // holds only if ivVote did not change while the request was running.
                        if (!ivVote.isSelected()) {
                            ivVote.setSelected(true);
                            addVote();
                        }else{
                            ivVote.setSelected(false);
                            removeVote();
                        }


                    } else {
                        Toast.makeText(this, getResources().getString(R.string.toast_unable_to_vote), Toast.LENGTH_SHORT).show();
                    }

                    break;
            }
        } else{
            Toast.makeText(this, getResources().getString(R.string.toast_unable_to_vote), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Add my vote for Suggestion
     */
    private void addVote(){
        // Builds a one-entry vote list from the response's suggestion id and the stored "userId"
        // (-1 if absent). It replaces the vote list and count of the list entry at position, which
        // is the shape initObjs checks when marking a vote.
        SuggestionVotes oSuggestionvote = new SuggestionVotes();
        oSuggestionvote.setSuggestionId(bPostVoteBean.getSuggestionId());
        oSuggestionvote.setUserId(commonActions.getValueInt("userId", -1));

        ArrayList<SuggestionVotes> oSuggestionVotes = new ArrayList<SuggestionVotes>();
        oSuggestionVotes.add(oSuggestionvote);

        VoteForSuggestionActivity.bVoteForSuggestionMain.getSuggestions().get(position).setSuggestionVotes(oSuggestionVotes);
        VoteForSuggestionActivity.bVoteForSuggestionMain.getSuggestions().get(position).setVoteCount(bPostVoteBean.getVoteCount());
    }

    private void removeVote(){

        // Nulling the votes makes the check in initObjs see no vote; the count still comes from
        // the response.
        VoteForSuggestionActivity.bVoteForSuggestionMain.getSuggestions().get(position).setSuggestionVotes(null);
        VoteForSuggestionActivity.bVoteForSuggestionMain.getSuggestions().get(position).setVoteCount(bPostVoteBean.getVoteCount());
    }

    /**
     * Shifts the gallery by a negative margin of half the screen width plus a dp offset. For "en"
     * it moves the left margin; for other languages it moves the right margin and first selects
     * the last image. Example: 1080 px wide, density 2, "en" gives -(540 + 180) = -720.
     */
    public void alignGalleryImage() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) gvImages.getLayoutParams();
        if (SharkaController.getLang().equalsIgnoreCase("en")) {
            int marginLeftNew = -(metrics.widthPixels / 2 + dpToPx(90));
            mlp.setMargins(marginLeftNew, mlp.topMargin, mlp.rightMargin, mlp.bottomMargin);
        } else {
            // Only for non-"en" languages, and only when there are images, the last image is
            // selected before the margin changes.
            if (suggestionsObj != null && suggestionsObj.getImageURLAbsolute().size() > 0)
                gvImages.setSelection(suggestionsObj.getImageURLAbsolute().size() - 1);
            // Despite its name, this value becomes the right margin. Example: 1080 px wide at
            // density 2 gives -(540 + 200) = -740.
            int marginLeftNew = -(metrics.widthPixels / 2 + dpToPx(100));
            mlp.setMargins(mlp.leftMargin, mlp.topMargin, marginLeftNew, mlp.bottomMargin);
            
        }
    }

    /**
     * Converts dp to pixels for alignGalleryImage's offsets.
     */
    public int dpToPx(int dp) {

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Scales by the display density, then rounds. For example, 90 dp at density 1.5 gives
        // 135 px.
        return Math.round(dp * displayMetrics.density);
    }
}
