/*
 * One tab of the suggestions pager, listing the road categories that NewSuggestionsTabsActivity
 * stored in its static list. onCreateView inflates the layout, binds the views through ButterKnife
 * and then fills the list. Tapping an item opens AddSuggestionsActivity for that category.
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

public class RoadSuggestionFragment extends Fragment {
	View rootView;
	@InjectView(R.id.suggestions_lv)
	ListView lvNewSuggestions;
	private SuggestionsAdapter newSuggestionsAdapter;
	@InjectView(R.id.general_tv_Banner)
	TextView tvBanner;
	@InjectView(R.id.general_pb)
	ProgressBar pbLoader;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without a parent; the ViewPager attaches the returned view.
		rootView = inflater.inflate(R.layout.fragment_suggestion_for_empty_land, null);
		initViews();
		initObj();
		return rootView;
	}

	private void initViews() {
		// Must run before initObj, which uses the injected list and banner.
		ButterKnife.inject(this, rootView);
	}

	private void initObj() {
		// A null list (never fetched) or an empty one shows the banner instead of an adapter.
		if (NewSuggestionsTabsActivity.roadSuggestionList != null && NewSuggestionsTabsActivity.roadSuggestionList.size()>0) {
			newSuggestionsAdapter = new SuggestionsAdapter(getActivity(), 0, NewSuggestionsTabsActivity.roadSuggestionList);
			lvNewSuggestions.setAdapter(newSuggestionsAdapter);
		}else {
			tvBanner.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Position indexes the same static list the adapter shows. The id is cast to int and then
	 * turned into a string, so an id of 7 is sent as "7".
	 */
	@OnItemClick(R.id.suggestions_lv) public void onItemSelected(int position) {
		Intent intent = new Intent(getActivity(), AddSuggestionsActivity.class);
		intent.putExtra("suggestion_id", String.valueOf((int)NewSuggestionsTabsActivity.roadSuggestionList.get(position).getId()));
		startActivity(intent);
	}
}
