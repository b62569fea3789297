/*
 * Binds a suggestion row's name text and icon image onto a SuggestionsAdapter.ViewHolder from that
 * row's view; findRequiredView fails if either id is missing.
 */
package com.dalnovo.Sharka.Dev.new_suggestions;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class SuggestionsAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, SuggestionsAdapter.ViewHolder target, Object source) {
        target.tvNewSuggestionsName = ((TextView) finder.findRequiredView(source, R.id.new_suggestions_item_tv_name, "field 'tvNewSuggestionsName'"));
        target.ivNewSuggestionIcon = ((ImageView) finder.findRequiredView(source, R.id.new_suggestion_item_iv, "field 'ivNewSuggestionIcon'"));
    }

    /**
     * Clears both references so the holder no longer points at the row views.
     */
    public static void reset(SuggestionsAdapter.ViewHolder target) {
        target.tvNewSuggestionsName = null;
        target.ivNewSuggestionIcon = null;
    }
}
