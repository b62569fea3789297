/*
 * Binds the list, banner and progress bar of SuggestionsForEmptyLandFragment from a root view, and
 * forwards list row clicks to its onItemSelected with the clicked position; reset sets those three
 * fields to null again.
 */
package com.dalnovo.Sharka.Dev.new_suggestions;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class SuggestionsForEmptyLandFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final SuggestionsForEmptyLandFragment target, Object source) {
        // The list view is looked up once and used for both the field and the click listener, so a
        // missing suggestions_lv fails at this call.
        View view = finder.findRequiredView(source, R.id.suggestions_lv, "field 'lvNewSuggestions' and method 'onItemSelected'");
        target.lvNewSuggestions = ((ListView) view);
        ((AdapterView<?>) view).setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                        target.onItemSelected(position);
                    }
                }
        );
        target.tvBanner = ((TextView) finder.findRequiredView(source, R.id.general_tv_Banner, "field 'tvBanner'"));
        target.pbLoader = ((ProgressBar) finder.findRequiredView(source, R.id.general_pb, "field 'pbLoader'"));
    }

    /**
     * The click listener stays attached to the list view; only the fragment's fields are cleared.
     */
    public static void reset(SuggestionsForEmptyLandFragment target) {
        target.lvNewSuggestions = null;
        target.tvBanner = null;
        target.pbLoader = null;
    }
}
