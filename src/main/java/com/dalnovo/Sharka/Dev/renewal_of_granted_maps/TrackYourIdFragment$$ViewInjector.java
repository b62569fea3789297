/*
 * Binds the seven view fields of TrackYourIdFragment to views looked up by id in a source, and
 * clears them again. inject asks the finder for each required view and casts it to the field's
 * type. reset nulls the same fields, so the two methods must list identical fields.
 */
package com.dalnovo.Sharka.Dev.renewal_of_granted_maps;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class TrackYourIdFragment$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, and the quoted field name is passed along for the
   * finder's error message when an id is not found in the source.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.renewal_of_granted_maps.TrackYourIdFragment target, Object source) {
    target.tvTransactionId = (TextView) finder.findRequiredView(source, R.id.tv_transaction_id, "field 'tvTransactionId'");
    target.ibOk = (Button) finder.findRequiredView(source, R.id.ib_ok, "field 'ibOk'");
    target.tvYouAreNow = (TextView) finder.findRequiredView(source, R.id.tv_second_message_transcation, "field 'tvYouAreNow'");
    target.tvYourTranscation = (TextView) finder.findRequiredView(source, R.id.tv_first_message_transcation, "field 'tvYourTranscation'");
    target.tvTransactionStatus = (TextView) finder.findRequiredView(source, R.id.tv_transaction_status, "field 'tvTransactionStatus'");
    target.tvMyServices = (TextView) finder.findRequiredView(source, R.id.tv_my_services, "field 'tvMyServices'");
    target.llMain = (LinearLayout) finder.findRequiredView(source, R.id.ll_main, "field 'llMain'");
  }

  /**
   * Mirrors inject field by field, so any field added to inject should also be nulled here.
   */
  public static void reset(com.dalnovo.Sharka.Dev.renewal_of_granted_maps.TrackYourIdFragment target) {
    target.tvTransactionId = null;
    target.ibOk = null;
    target.tvYouAreNow = null;
    target.tvYourTranscation = null;
    target.tvTransactionStatus = null;
    target.tvMyServices = null;
    target.llMain = null;
  }
}
