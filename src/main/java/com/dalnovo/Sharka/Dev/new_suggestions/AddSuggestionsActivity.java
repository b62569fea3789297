/*
 * Hosts the add-suggestion flow in R.id.containerMain. On every create it makes a fresh static
 * SuggestionNew bean that the fragments fill, and copies the suggestion_id extra into its
 * category. AddSuggestionForm1Fragment is added only on the first creation. Later steps come in
 * through switchContent, and back is ignored while HappinessFeedbackFragment is showing.
 */
package com.dalnovo.Sharka.Dev.new_suggestions;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.Dev.happiness_feedback.HappinessFeedbackFragment;
import com.dalnovo.Sharka.Dev.plan.CustomActionBarActivity;
import com.dalnovo.Sharka.R;

/**
 * AddSuggestionsActivity - Main activity for suggestion module.
 */
public class AddSuggestionsActivity extends CustomActionBarActivity {

    /**
     * Shared by all fragments of the flow; it is replaced in onCreate, so it must not be read
     * before this activity is created.
     */
    public static SuggestionNew suggestionBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_suggestions);
        setupActionbarViews();
        initViews();
        initObjs();

        // initObjs must already have run so that the bean exists; the intent is expected to carry
        // an extras bundle.
        if (getIntent().getExtras().getString("suggestion_id") != null)
            suggestionBean.setSuggestionCategoryId(getIntent().getExtras().getString("suggestion_id"));


        // On recreation the fragment manager restores the current fragment, so the first form is
        // added only when there is no saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.containerMain, new AddSuggestionForm1Fragment())
                    .commit();
        }
    }


    private void setupActionbarViews() {
        setupCustomActionbar((Toolbar) findViewById(R.id.toolbar));
        setActionbarTitle(getResources().getString(R.string.actionbar_title_add_suggestions));
    }

    private void initViews() {
        ButterKnife.inject(this);
    }

    private void initObjs() {
        suggestionBean = new SuggestionNew();
    }

    public static void switchContent(Fragment contentFragment, FragmentActivity _activity) {

        FragmentManager fragmentManager = _activity.getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Adding to the back stack lets back return to the replaced fragment instead of leaving
        // the activity.
        ft.addToBackStack(null);
        ft.replace(R.id.containerMain, contentFragment).commit();
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment f = fm.findFragmentById(R.id.containerMain);
        // Back is swallowed while the feedback fragment is showing; any other fragment gets the
        // default behavior.
        if (!(f instanceof HappinessFeedbackFragment))
            super.onBackPressed();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes results to the superclass, which also delivers them to this activity's fragments.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
