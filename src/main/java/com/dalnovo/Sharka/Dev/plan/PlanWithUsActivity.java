/*
 * Shows the three suggestion sections and opens the matching screen when one is tapped. onCreate
 * inflates the layout, sets up the inherited toolbar and title, binds the views and CommonActions
 * in initObjs, and then applies a bold font to the three labels. The click handler reads the
 * stored "plan_with_us_id" preference. If it is empty, My suggestions shows an alert and Vote for
 * suggestions opens registration. Otherwise each section starts its activity and passes its own
 * label as the "title" extra. initObjs also overwrites the app-wide static language field.
 */
package com.dalnovo.Sharka.Dev.plan;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalnovo.Sharka.Dev.my_suggestions.MySuggestionsActivity;
import com.dalnovo.Sharka.Dev.new_suggestions.NewSuggestionsTabsActivity;
import com.dalnovo.Sharka.Dev.vote_for_suggestion.VoteForSuggestionActivity;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.CommonObjects;

/**
 * This activity shows 3 sections to user.
         *New suggestions.........................
         *My suggestions...........................       contents
         *Vote for suggestions....................
 */
public class PlanWithUsActivity extends CustomActionBarActivity {
    @InjectView(R.id.plan_with_us_tv_new_suggestions)
    TextView tvNewSuggestions;

    @InjectView(R.id.plan_with_us_tv_my_suggestions)
    TextView tvMySuggestion;

    @InjectView(R.id.plan_with_us_tv_vote_for_suggestions)
    TextView tvVoteForSuggestion;

    CommonActions ca;
    /**
     * call from OS on creation of activity
     *
     * @param savedInstanceState instance state
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setupActionbarViews and ButterKnife.inject, because both look up views
        // in this inflated layout.
        setContentView(R.layout.activity_plan_with_us);
        setupActionbarViews();
        // Runs before initViews, which uses ca, and before the typeface lines below. Those lines
        // need the fields that inject fills.
        initObjs();
        initViews();

        //setup Font
        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/DroidKufi-Bold.ttf");
        // The fields are set only by ButterKnife.inject in initObjs, so this block depends on that
        // call having run.
        tvNewSuggestions.setTypeface(face);
        tvMySuggestion.setTypeface(face);
        tvVoteForSuggestion.setTypeface(face);
    }

    /**
     * setting up of actionbar contents
     */
    private void setupActionbarViews() {
        // ini and setup custom actionbar
        setupCustomActionbar((Toolbar) findViewById(R.id.toolbar));

        //set actionbar title
        setActionbarTitle(getResources().getString(R.string.actionbar_title_plan_with_us));

    }

    /**
     * Reads the stored user id
     */
    private void initViews() {
        ca.getValueInt("userId",-1);
    }

    /**
     * bind views, create helpers and set up language
     */
    private void initObjs() {
        // Goes through the generated ViewInjector, which also attaches the click listeners that
        // lead to onClickActionbarItems.
        ButterKnife.inject(this);
        // The helper created here is what reads the stored preferences in the click handler.
        ca = new CommonActions(this);

        // setup language
        if (getResources().getConfiguration().locale.getDisplayLanguage().equalsIgnoreCase("\u0627\u0644\u0639\u0631\u0628\u064a\u0629")){
            // Writes the static SharkaController.lang that the rest of the app reads. Any display
            // language other than the compared one falls back to "en".
            SharkaController.lang = "ar";
        }
        else {
            SharkaController.lang = "en";
        }
    }

    /**
     * common click listener for all suggestion sections
     * @param view: view that invoke this method
     */
    @OnClick({R.id.plan_with_us_tv_new_suggestions,R.id.plan_with_us_tv_my_suggestions,R.id.plan_with_us_tv_vote_for_suggestions})
    protected void onClickActionbarItems(View view){
        // The switch covers exactly the three ids listed in @OnClick, and default ignores any
        // other view.
        switch (view.getId()) {
            case R.id.plan_with_us_tv_new_suggestions:
                Intent intent_new_suggestions = new Intent(PlanWithUsActivity.this, NewSuggestionsTabsActivity.class);
                // Passing the visible label lets the next screen show the same text, in the
                // current language, as its title.
                intent_new_suggestions.putExtra("title", tvNewSuggestions.getText().toString());
                startActivity(intent_new_suggestions);
                break;
            case R.id.plan_with_us_tv_my_suggestions:
                // An absent or empty id means no user has registered yet. The dialog's listener is
                // empty, so tapping the button only closes the alert.
                if(ca.getValueString("plan_with_us_id","") == null || CommonObjects.testEmpty(ca.getValueString("plan_with_us_id", "")) ){

                    CommonActions.showAlertDialog(this, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    },R.string.alert_empty,R.string.alert_no_suggestion);

                }
                   else {

                    Intent intent_my_suggestions = new Intent(PlanWithUsActivity.this, MySuggestionsActivity.class);
                    intent_my_suggestions.putExtra("title", tvMySuggestion.getText().toString());
                    startActivity(intent_my_suggestions);
                }
                break;
            case R.id.plan_with_us_tv_vote_for_suggestions:
                if(ca.getValueString("plan_with_us_id","") == null || CommonObjects.testEmpty(ca.getValueString("plan_with_us_id", ""))){
                    // Unregistered users go to the form. On a successful response, that form
                    // stores the id and opens the voting screen itself.
                    startActivity(new Intent(this, RegisterUserActivity.class));
                }
                else {
                    // This branch runs only when the stored id is non-empty, so it always sees a
                    // registered user.
                    Intent intent_suggestions = new Intent(PlanWithUsActivity.this, VoteForSuggestionActivity.class);
                    intent_suggestions.putExtra("title", tvVoteForSuggestion.getText().toString());
                    startActivity(intent_suggestions);
                }
                break;
            default: break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        ca.getValueInt("userId",-1);
    }
}
