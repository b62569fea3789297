/*
 * Shows the service suggestions held in NewSuggestionsTabsActivity.serviceSuggestionList, or the
 * banner when that list is null or empty, and opens AddSuggestionsActivity for a tapped row.
 * onCreateView inflates the layout, binds views and then fills the list. Binding has to come first
 * because initObj uses the injected fields. The click handler reads the same shared static list by
 * position, so positions match the rows only while that list is unchanged.
 */
package com.dalnovo.Sharka.Dev.new_suggestions;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnItemClick;

import com.dalnovo.Sharka.R;

public class ServiceSuggestionFragment extends Fragment {
    View rootView;
    @InjectView(R.id.suggestions_lv)
    ListView lvNewSuggestions;
    @InjectView(R.id.general_tv_Banner)
    TextView tvBanner;
    @InjectView(R.id.general_pb)
    ProgressBar pbLoader;

    private SuggestionsAdapter newSuggestionsAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // This layout is also used by SuggestionsForEmptyLandFragment, and both rely on its
        // suggestions_lv, general_tv_Banner and general_pb ids.
        rootView = inflater.inflate(R.layout.fragment_suggestion_for_empty_land, null);

        initViews();
        initObj();

        return rootView;
    }

    private void initViews() {
        ButterKnife.inject(this, rootView);
    }

    private void initObj() {

        // A null list and an empty list both take the banner branch, and no adapter is set then,
        // so the list shows no rows.
        if(NewSuggestionsTabsActivity.serviceSuggestionList!=null && NewSuggestionsTabsActivity.serviceSuggestionList.size()>0) {
            newSuggestionsAdapter = new SuggestionsAdapter(getActivity(), 0, NewSuggestionsTabsActivity.serviceSuggestionList);
            lvNewSuggestions.setAdapter(newSuggestionsAdapter);
        } else {
            tvBanner.setVisibility(View.VISIBLE);
        }
    }

    @OnItemClick(R.id.suggestions_lv)
    public void onItemSelected(int position) {

         Intent intent = new Intent(getActivity(), AddSuggestionsActivity.class);
         // The id is cast to int and sent as decimal text under "suggestion_id", so an id of 42
         // arrives as "42".
         intent.putExtra("suggestion_id", String.valueOf((int) NewSuggestionsTabsActivity.serviceSuggestionList.get(position).getId()));
         startActivity(intent);

    }

}
