/*
 * Shows one suggestion passed in as the "suggestion" Parcelable extra: category, id, vote count,
 * creation date, image gallery, place, description, status and an optional reason. onCreate sets
 * the layout and toolbar, reads the extra, then binds the views before filling them, because
 * initObjs writes to the bound fields. The vote and expiry views are hidden, and the screen makes
 * no requests: all its text comes from the passed object.
 */
package com.dalnovo.Sharka.Dev.my_suggestions;

import android.os.Bundle;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalnovo.Sharka.Dev.bean.planwithus.mysuggestions.Suggestions;
import com.dalnovo.Sharka.Dev.plan.CustomActionBarActivity;
import com.dalnovo.Sharka.R;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.CommonObjects;

public class MySuggestionsDetails extends CustomActionBarActivity {
    /**
     * Set from the extra when it is present; every value shown on the screen is read from it.
     */
    private  Suggestions suggestionsObj;
    @InjectView(R.id.my_suggestions_details_tv_name)
    TextView tvName;
    @InjectView(R.id.my_suggestions_details_tv_id)
    TextView tvId;
    @InjectView(R.id.my_suggestions_details_tv_date)
    TextView tvDate;
    @InjectView(R.id.my_suggestions_details_gv_images)
    Gallery gvImages;
    @InjectView(R.id.my_suggestions_details_tv_desc)
    TextView tvDesc;
    @InjectView(R.id.my_suggestions_details_tv_status)
    TextView tvStatus;
    @InjectView(R.id.my_suggestions_details_tv_area_city)
    TextView tvAreaNCity;
    @InjectView(R.id.my_suggestions_details_tv_address)
    TextView tvAddress;
    @InjectView(R.id.my_suggestions_details_tv_nearest_landmark)
    TextView tvNearestLandmark;
    @InjectView(R.id.suggestion_detail_tv_vote_for_suggestion)
    TextView tvVoteForSuggestion;
    @InjectView(R.id.my_suggestions_detail_iv_vote)
    ImageView ivVote;
    @InjectView(R.id.my_suggestions_detail_tv_vote_count)
    TextView tvVoteCount;
    @InjectView(R.id.my_suggestions_details_tv_expiry_time)
    TextView tvExpiryTime;
    @InjectView(R.id.my_suggestions_details_tv_expiry_date)
    TextView tvExpiryDate;
    @InjectView(R.id.my_suggestions_details_tv_reason)
    TextView tvReason;
    GalleryAdapter gAdpt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestions_details);

        setupActionbarViews();
        if(getIntent().getExtras().getParcelable("suggestion") != null)
            suggestionsObj = (Suggestions) getIntent().getExtras().getParcelable("suggestion");

        // Must run before initObjs, since the fields that initObjs writes to are bound here.
        initViews();
        initObjs();
    }

    private void setupActionbarViews() {
        setupCustomActionbar((Toolbar) findViewById(R.id.toolbar));
        setActionbarTitle(getResources().getString(R.string.actionbar_title_suggestions_details));
    }

    private void initViews() {
        ButterKnife.inject(this);
    }

    private void initObjs() {
        // These four views are hidden whatever the suggestion holds.
        ivVote.setVisibility(View.GONE);
        tvVoteForSuggestion.setVisibility(View.GONE);
        tvExpiryTime.setVisibility(View.GONE);
        tvExpiryDate.setVisibility(View.GONE);

        tvName.setText(CommonObjects.getFormattedString(suggestionsObj.getSuggestionCategoryText()));

        // The label is joined to the id cast to int, and the joined text goes through
        // getFormattedString.
        tvId.setText(CommonObjects.getFormattedString(getResources().getString(R.string.suggestion_details_label_suggestion_id)
                + (int) suggestionsObj.getId()));
        // Shows the vote count as a whole number, a space and label_vote; a count of 3 shows as "3
        // " followed by the label.
        tvVoteCount.setText(String.valueOf((int) suggestionsObj.getVoteCount()) + " " + getResources().getString(R.string.label_vote));

        tvDate.setText(CommonObjects.getFormattedString(getResources().getString(R.string.suggestion_details_label_date_created)
                        + CommonObjects.getFormattedDate(suggestionsObj.getCreatedDate()))
        );

        // The gallery adapter wraps the suggestion's own URL list. The alignment step below runs
        // only when that list has items, and it is given their count.
        gAdpt = new
                GalleryAdapter(MySuggestionsDetails.this, 0, suggestionsObj.getImageURLAbsolute());
        gvImages.setAdapter(gAdpt);
        if(suggestionsObj != null && suggestionsObj.getImageURLAbsolute() != null && suggestionsObj.getImageURLAbsolute().size() > 0 ) {
            CommonActions.alignGalleryImage(MySuggestionsDetails.this, gvImages, suggestionsObj.getImageURLAbsolute().size());
        }
        // Area and city are joined with a comma and a space.
        tvAreaNCity.setText(suggestionsObj.getArea()+", "+suggestionsObj.getCity());
        tvAddress.setText(suggestionsObj.getAddress());

        tvNearestLandmark.setText(suggestionsObj.getNearestLandmark());

        tvDesc.setText(CommonObjects.getFormattedString(suggestionsObj.getDescription()));
        tvStatus.setText(CommonObjects.getFormattedString(getResources().getString(R.string.suggestion_details_label_suggestion_status) + suggestionsObj.getSuggestionStatusText()));

        // Set only for a non-null reason that testEmpty does not flag; otherwise the view keeps
        // its layout text.
        if(suggestionsObj.getReason() != null && !CommonObjects.testEmpty(suggestionsObj.getReason()))
            tvReason.setText(suggestionsObj.getReason());
    }

}
