/*
 * Binds the contracts list fragment's list, refresh layout and no-data label to its fields by
 * resource id. reset clears them. findRequiredView throws, naming the field, when the inflated
 * view lacks that id.
 */
package com.dalnovo.Sharka.Dev.investment;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.dalnovo.Sharka.R;

public class InvestmentContractsListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final InvestmentContractsListFragment target, Object source) {
    target.rv_contract_list = (RecyclerView) finder.findRequiredView(source, R.id.rv_contract_list, "field 'rv_contract_list'");
    target.mSwipyRefreshLayout = (SwipyRefreshLayout) finder.findRequiredView(source, R.id.swipyrefreshlayout, "field 'mSwipyRefreshLayout'");
    target.tv_no_data_found = (TextView) finder.findRequiredView(source, R.id.tv_no_data_found, "field 'tv_no_data_found'");
  }

  /**
   * Nulling the fields drops the view references once the fragment's view is torn down.
   */
  public static void reset(InvestmentContractsListFragment target) {
    target.rv_contract_list = null;
    target.mSwipyRefreshLayout = null;
    target.tv_no_data_found = null;
  }
}
