/*
 * Binds the finish-request fragment's views to its fields and later releases them. inject looks up
 * each of the eleven view ids on the given source and casts the view to the field's type, so the
 * layout must contain all eleven ids with matching widget kinds. reset clears the same eleven
 * fields.
 */
package com.dalnovo.Sharka.Dev.property_numbering;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class PropertyNumberingFinishRequestFragment$$ViewInjector
{
  /**
   * Each lookup passes a field description that findRequiredView uses in its failure message; a
   * missing id throws at that field, so any later fields stay unset. A cast throws if the view's
   * class differs, for example if ib_ok is not a Button.
   */
  public static void inject(ButterKnife.Finder finder, PropertyNumberingFinishRequestFragment fragment, Object source)
  {
    fragment.tvTransactionStatus = (TextView)finder.findRequiredView(source, R.id.tv_transaction_status, "field 'tvTransactionStatus'");
    fragment.tvMessage = (TextView)finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
    fragment.tvTransactionId = (TextView)finder.findRequiredView(source, R.id.tv_transaction_id, "field 'tvTransactionId'");
    fragment.tvDownloadVoucher = (TextView)finder.findRequiredView(source, R.id.tv_download_voucher, "field 'tvDownloadVoucher'");
    fragment.tvMessageTwo = (TextView)finder.findRequiredView(source, R.id.tv_message_two, "field 'tvMessageTwo'");
    fragment.tvMyServices = (TextView)finder.findRequiredView(source, R.id.tv_my_services, "field 'tvMyServices'");
    fragment.ibOk = (Button)finder.findRequiredView(source, R.id.ib_ok, "field 'ibOk'");
    fragment.llMain = ((LinearLayout)finder.findRequiredView(source, R.id.ll_main, "field 'llMain'"));
    fragment.llHeader = ((LinearLayout)finder.findRequiredView(source, R.id.ll_header, "field 'llHeader'"));
    fragment.llSuccess = ((LinearLayout)finder.findRequiredView(source, R.id.ll_success, "field 'llSuccess'"));
    fragment.llFailure = ((LinearLayout)finder.findRequiredView(source, R.id.ll_failure, "field 'llFailure'"));
  }

  /**
   * Sets every field that inject assigned back to null, so the fragment holds no view references
   * afterwards and its code must not touch these views until inject runs again.
   */
  public static void reset(PropertyNumberingFinishRequestFragment fragment)
  {
    fragment.tvTransactionStatus = null;
    fragment.tvMessage = null;
    fragment.tvTransactionId = null;
    fragment.tvDownloadVoucher = null;
    fragment.tvMessageTwo = null;
    fragment.tvMyServices = null;
    fragment.ibOk = null;
    fragment.llMain = null;
    fragment.llHeader = null;
    fragment.llSuccess = null;
    fragment.llFailure = null;
  }
}
