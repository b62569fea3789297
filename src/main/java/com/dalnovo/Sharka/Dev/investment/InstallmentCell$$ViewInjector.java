/*
 * Binds an installment row's five text views into InstallmentCell by id and nulls them on reset;
 * every id is required, so a layout missing one makes findRequiredView fail with the field name in
 * its message, and a view of another type fails the DsTpsTextView cast.
 */
package com.dalnovo.Sharka.Dev.investment;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;

public class InstallmentCell$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final InstallmentCell target, Object source) {
    target.tv_trx = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_trx, "field 'tv_trx'");
    target.tv_installment_method = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_installment_method, "field 'tv_installment_method'");
    target.tv_installment_amount = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_installment_amount, "field 'tv_installment_amount'");
    target.tv_bankname = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_bankname, "field 'tv_bankname'");
    target.tv_chequedate = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_chequedate, "field 'tv_chequedate'");
  }

  public static void reset(InstallmentCell target) {
    target.tv_trx = null;
    target.tv_installment_method = null;
    target.tv_installment_amount = null;
    target.tv_bankname = null;
    target.tv_chequedate = null;
  }
}
