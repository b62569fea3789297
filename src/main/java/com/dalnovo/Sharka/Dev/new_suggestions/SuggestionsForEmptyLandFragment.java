/*
 * Lists six fixed facility suggestions, each placed at the user's current location, in a plain
 * one-line list, and opens AddSuggestionsActivity with the tapped Suggestions object as an extra.
 * onCreateView inflates the layout, binds the views and calls initObj, which builds the list
 * before attaching the adapter. The click handler reads that same list by position.
 */
package com.dalnovo.Sharka.Dev.new_suggestions;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnItemClick;

import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;

import java.util.ArrayList;

public class SuggestionsForEmptyLandFragment extends Fragment {
	
    View rootView;
    @InjectView(R.id.suggestions_lv)
    ListView lvNewSuggestions;
    @InjectView(R.id.general_tv_Banner)
    TextView tvBanner;
    @InjectView(R.id.general_pb)
    ProgressBar pbLoader;
    
    private SuggestionsAdapter newSuggestionsAdapter;
    /**
     * Typed as Object to fit ArrayAdapter<Object>, but every element added is a Suggestions, and
     * the click handler depends on this when it casts.
     */
    private ArrayList<Object> newSuggestionsArrayList;
    

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_suggestion_for_empty_land, null);
        
        initViews();
        initObj();

        return rootView;
    }

    private void initViews() {
        ButterKnife.inject(this, rootView);
    }

    private void initObj() {
        
        populateData();
        // simple_list_item_1 shows each element's toString() text, so the row label depends on how
        // Suggestions renders itself.
        lvNewSuggestions.setAdapter(new ArrayAdapter<Object>(getActivity(), android.R.layout.simple_list_item_1, newSuggestionsArrayList));
    }
    
    @OnItemClick(R.id.suggestions_lv)
    public void onItemSelected(int position) {
        
         Intent intent = new Intent(getActivity(), AddSuggestionsActivity.class);
         // The cast is needed because the list holds Object; it makes Java choose a putExtra
         // overload that matches the Suggestions type.
         intent.putExtra("obj", (Suggestions) newSuggestionsArrayList.get(position));
         startActivity(intent);
             
    }
   
    /**
     * Runs on every onCreateView and builds a new list. Each entry has id "0", empty middle fields
     * and the same last two strings, and it takes its coordinates from
     * SharkaController.userLocation at that moment, so that location must be set before the view
     * is created.
     */
    private void populateData() {
        
        newSuggestionsArrayList = new ArrayList<Object>();
                
        // Insertion order is display and click order, so position 0 opens "Provide School" and
        // position 5 opens "Provide Playing Courts".
        newSuggestionsArrayList.add(new Suggestions("0", "Provide School",
                "", "", "", "", "",
                SharkaController.userLocation.getLatitude(),
                SharkaController.userLocation.getLongitude(), "ID# 876948", "5/10-2014"));  
        newSuggestionsArrayList.add(new Suggestions("0", "Provide Mosque",
                "", "", "", "", "",
                SharkaController.userLocation.getLatitude(),
                SharkaController.userLocation.getLongitude(), "ID# 876948", "5/10-2014"));
        newSuggestionsArrayList.add(new Suggestions("0", "Provide Garden",
                "", "", "", "", "",
                SharkaController.userLocation.getLatitude(),
                SharkaController.userLocation.getLongitude(), "ID# 876948", "5/10-2014"));
        newSuggestionsArrayList.add(new Suggestions("0", "Provide Petrol Stations",
                "", "", "", "", "",
                SharkaController.userLocation.getLatitude(),
                SharkaController.userLocation.getLongitude(), "ID# 876948", "5/10-2014"));
        newSuggestionsArrayList.add(new Suggestions("0", "Provide Shopping Mall",
                "", "", "", "", "",
                SharkaController.userLocation.getLatitude(),
                SharkaController.userLocation.getLongitude(), "ID# 876948", "5/10-2014"));
        newSuggestionsArrayList.add(new Suggestions("0", "Provide Playing Courts",
                "", "", "", "", "",
                SharkaController.userLocation.getLatitude(),
                SharkaController.userLocation.getLongitude(), "ID# 876948", "5/10-2014"));        
    }   
}
