/*
 * Binds the suggestions list, banner text and progress bar of ServiceSuggestionFragment from a
 * root view, and sends each list row click to the fragment's onItemSelected with the row position;
 * reset sets the same three fields back to null so the fragment keeps no view references.
 */
package com.dalnovo.Sharka.Dev.new_suggestions;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class ServiceSuggestionFragment$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final ServiceSuggestionFragment target, Object source)
  {
    // One required lookup serves as both the list field and the click source, so a layout without
    // suggestions_lv fails here before either binding is made.
    View view = finder.findRequiredView(source, R.id.suggestions_lv, "field 'lvNewSuggestions' and method 'onItemSelected'");
    target.lvNewSuggestions = ((ListView)view);
    ((AdapterView)view).setOnItemClickListener(new AdapterView.OnItemClickListener()
    {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemSelected(position);
      }
    });
    target.tvBanner = ((TextView)finder.findRequiredView(source, R.id.general_tv_Banner, "field 'tvBanner'"));
    target.pbLoader = ((ProgressBar)finder.findRequiredView(source, R.id.general_pb, "field 'pbLoader'"));
  }

  public static void reset(ServiceSuggestionFragment target)
  {
    target.lvNewSuggestions = null;
    target.tvBanner = null;
    target.pbLoader = null;
  }
}
