/*
 * Binds the six views that PhysicalPlanningTransactionNumberFragment declares with @InjectView to
 * its fields, and clears them again. inject looks up each one by layout id through ButterKnife's
 * Finder and casts it to the field's type; reset nulls the same six fields.
 */
package com.dalnovo.Sharka.Dev.physical_planning_statement;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.Dev.widget.DsTpsEditText;
import com.dalnovo.Sharka.R;

@SuppressWarnings("unchecked")
public class PhysicalPlanningTransactionNumberFragment$$ViewInjector {
  /**
   * findRequiredView fails with the quoted field name when an id is missing from source, so the
   * layout must hold all six ids, each with a view matching its cast.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.physical_planning_statement.PhysicalPlanningTransactionNumberFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_previous_application_no, "field 'etApplicationNo'");
    target.etApplicationNo = (DsTpsEditText) view;

    view = finder.findRequiredView(source, R.id.ib_barcode, "field 'ibBarcode'");
    target.ibBarcode = (ImageButton) view;

    view = finder.findRequiredView(source, R.id.ib_next, "field 'ibNext'");
    target.ibNext = (Button) view;

    view = finder.findRequiredView(source, R.id.ib_skip, "field 'ibSkip'");
    target.ibSkip = (Button) view;

    view = finder.findRequiredView(source, R.id.et_record_id, "field 'etRecordId'");
    target.etRecordId = (EditText) view;

    view = finder.findRequiredView(source, R.id.btn_dummy_sevice_detail, "field 'btDummyServices'");
    target.btDummyServices = (Button) view;
  }

  /**
   * Clears every field inject sets, so the fragment keeps no references to a released view tree;
   * inject must run again before the fields are used.
   */
  public static void reset(com.dalnovo.Sharka.Dev.physical_planning_statement.PhysicalPlanningTransactionNumberFragment target) {
    target.etApplicationNo = null;
    target.ibBarcode = null;
    target.ibNext = null;
    target.ibSkip = null;
    target.etRecordId = null;
    target.btDummyServices = null;
  }
}
