/*
 * Shows a fixed two-entry menu whose taps open OthersListActivity. Position 0 asks it for rules
 * (type 0) and position 1 for top-level sections (type 1, parent_id 0). onCreateView fills the
 * label list from string resources, and onResume builds the adapter and click listener over that
 * same list, so the list must be filled before onResume runs.
 */
package com.dalnovo.Sharka.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.adapters.OthersAdapter;
import com.dalnovo.Sharka.ui.OthersListActivity;

import java.util.ArrayList;
import java.util.List;

public class OthersFragment extends Fragment {
    private Context context;
    /**
     * Labels in menu order. The index of each label is the position the click handler switches on,
     * so adding or reordering entries needs matching cases below.
     */
    private List<String> othersList = new ArrayList<>();
    private ListView mListView;
    private OthersAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView= inflater.inflate(R.layout.others_fragment, container,false);

        mListView = (ListView)rootView.findViewById(R.id.others_list);
        context = getActivity();

        // fill the list entries
        othersList.clear();
        // Entry 0 is rules and entry 1 is other sections. The clear before them keeps exactly
        // these two entries when the view is recreated for the same fragment, since the list field
        // outlives its view.
        othersList.add(getResources().getString(R.string.rules));
        othersList.add(getResources().getString(R.string.other_sections));

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // attach adapter to the list
        adapter = new OthersAdapter(getActivity(),othersList);
        // A new adapter and listener are attached on every resume, each time over the list filled
        // in onCreateView.
        mListView.setAdapter(adapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position){
                    case 0:
                        // rules
                        Intent rulesIntent = new Intent(context, OthersListActivity.class);
                        // The list screen reads title and type, and type 0 makes it load rules, so
                        // no parent_id is passed on this path.
                        rulesIntent.putExtra("title",getResources().getString(R.string.rules));
                        rulesIntent.putExtra("type",0);
                        startActivity(rulesIntent);
                        break;

                    case 1:
                        // other sections
                        Intent othersIntent = new Intent(context, OthersListActivity.class);
                        othersIntent.putExtra("title",getResources().getString(R.string.other_sections));
                        // parent_id 0 asks for the top level of sections. It is put as a long
                        // because the list screen reads it with getLongExtra.
                        othersIntent.putExtra("parent_id",0L);
                        othersIntent.putExtra("type",1);
                        startActivity(othersIntent);
                        break;
                }
            }
        });
    }
}
