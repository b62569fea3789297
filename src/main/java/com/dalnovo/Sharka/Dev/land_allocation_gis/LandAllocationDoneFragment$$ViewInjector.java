/*
 * Routes clicks on the ib_ok view to LandAllocationDoneFragment.btnOkAction. No fields are bound,
 * so reset has nothing to clear.
 */
package com.dalnovo.Sharka.Dev.land_allocation_gis;

import android.view.View;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class LandAllocationDoneFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.land_allocation_gis.LandAllocationDoneFragment target, Object source) {
    View view;
    // The lookup is required, so the layout must contain ib_ok or injection fails with this
    // description.
    view = finder.findRequiredView(source, R.id.ib_ok, "method 'btnOkAction'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.btnOkAction();
        }
      });
  }
  public static void reset(com.dalnovo.Sharka.Dev.land_allocation_gis.LandAllocationDoneFragment target) {
  }
}
