/*
 * Fills PADAttachmentFragment's view fields from a layout and clears them again. inject looks up
 * each id in source through the ButterKnife finder, casts the view to the field's declared type
 * and stores it on target. reset sets the same eleven fields back to null. The two methods must
 * list the same fields, so a field added to one belongs in the other.
 */
package com.dalnovo.Sharka.Dev.pre_approved_designs;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;

public class PADAttachmentFragment$$ViewInjector
{
  /**
   * Each lookup goes through findRequiredView, so an id missing from source stops the binding, and
   * the "field '…'" text names the field in that failure. The views are stored in the order the
   * lines appear here.
   */
  public static void inject(ButterKnife.Finder finder, final PADAttachmentFragment target, Object source)
  {
    // The cast must match the class of the view in the layout; a different view class under this
    // id throws ClassCastException while binding.
    target.rv_pad_site_plan = ((RecyclerView)finder.findRequiredView(source, R.id.rv_pad_site_plan, "field 'rv_pad_site_plan'"));
    target.ib_pad_site_plan = ((ImageButton)finder.findRequiredView(source, R.id.ib_pad_site_plan, "field 'ib_pad_site_plan'"));
    target.rv_pad_physical_plan_statement = ((RecyclerView)finder.findRequiredView(source, R.id.rv_pad_physical_plan_statement, "field 'rv_pad_physical_plan_statement'"));
    target.ib_pad_physical_plan_statement = ((ImageButton)finder.findRequiredView(source, R.id.ib_pad_physical_plan_statement, "field 'ib_pad_physical_plan_statement'"));
    target.rv_pad_others = ((RecyclerView)finder.findRequiredView(source, R.id.rv_pad_others, "field 'rv_pad_others'"));
    target.ib_pad_others = ((ImageButton)finder.findRequiredView(source, R.id.ib_pad_others, "field 'ib_pad_others'"));
    target.rv_pad_trade_license_copy = ((RecyclerView)finder.findRequiredView(source, R.id.rv_pad_trade_license_copy, "field 'rv_pad_trade_license_copy'"));
    target.ib_pad_trade_license_copy = ((ImageButton)finder.findRequiredView(source, R.id.ib_pad_trade_license_copy, "field 'ib_pad_trade_license_copy'"));
    target.tv_pad_trade_license_expiry = ((DsTpsTextView)finder.findRequiredView(source, R.id.tv_pad_trade_license_expiry, "field 'tv_pad_trade_license_expiry'"));
    target.rl_pad_trade_license = ((RelativeLayout)finder.findRequiredView(source, R.id.rl_pad_trade_license, "field 'rl_pad_trade_license'"));
    target.ib_next = ((Button)finder.findRequiredView(source, R.id.ib_next, "field 'ib_next'"));
  }
  
  /**
   * Drops the fragment's references to views bound by inject. Fragment code that reads these
   * fields after this runs finds null.
   */
  public static void reset(PADAttachmentFragment target)
  {
    target.rv_pad_site_plan = null;
    target.ib_pad_site_plan = null;
    target.rv_pad_physical_plan_statement = null;
    target.ib_pad_physical_plan_statement = null;
    target.rv_pad_others = null;
    target.ib_pad_others = null;
    target.rv_pad_trade_license_copy = null;
    target.ib_pad_trade_license_copy = null;
    target.tv_pad_trade_license_expiry = null;
    target.rl_pad_trade_license = null;
    target.ib_next = null;
  }
}
