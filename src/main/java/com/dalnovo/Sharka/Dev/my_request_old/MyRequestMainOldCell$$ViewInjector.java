/*
 * Binds the six row views of an appointment cell (icon, status image, title, subtitle, status text
 * and date) from the cell layout into the matching fields, and nulls them again. findRequiredView
 * fails on any missing id, naming the field in its message, so the layout must carry all six ids.
 */
package com.dalnovo.Sharka.Dev.my_request_old;

import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;

public class MyRequestMainOldCell$$ViewInjector {
  /**
   * Runs once per cell; all six lookups must succeed before updateCell can set any text or image.
   */
  public static void inject(final ButterKnife.Finder finder, final MyRequestMainOldCell target, Object source) {
    target.iv_cell_appointment_left = (ImageView) finder.findRequiredView(source, R.id.iv_cell_appointment_left, "field 'iv_cell_appointment_left'");
    target.iv_cell_appointment_status = (ImageView) finder.findRequiredView(source, R.id.iv_cell_appointment_status, "field 'iv_cell_appointment_status'");
    target.tv_cell_appointment_title = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_cell_appointment_title, "field 'tv_cell_appointment_title'");
    target.tv_cell_appointment_sub_title = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_cell_appointment_sub_title, "field 'tv_cell_appointment_sub_title'");
    target.tv_cell_appointment_status = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_cell_appointment_status, "field 'tv_cell_appointment_status'");
    target.tv_cell_appointment_date = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_cell_appointment_date, "field 'tv_cell_appointment_date'");
  }

  /**
   * Nulls exactly the six fields inject sets; adding a bound view means changing both methods.
   */
  public static void reset(MyRequestMainOldCell target) {
    target.iv_cell_appointment_left = null;
    target.iv_cell_appointment_status = null;
    target.tv_cell_appointment_title = null;
    target.tv_cell_appointment_sub_title = null;
    target.tv_cell_appointment_status = null;
    target.tv_cell_appointment_date = null;
  }
}
