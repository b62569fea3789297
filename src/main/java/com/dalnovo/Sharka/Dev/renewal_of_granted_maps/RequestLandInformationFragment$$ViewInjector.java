/*
 * Binds the eight widget fields of RequestLandInformationFragment to views looked up by id in a
 * source view, and clears them again. inject must run before the fragment touches any of these
 * fields, and reset nulls the same set so the fragment keeps no view references afterwards.
 */
package com.dalnovo.Sharka.Dev.renewal_of_granted_maps;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class RequestLandInformationFragment$$ViewInjector
{

  /**
   * Each field goes through findRequiredView, which fails when the id is absent, and the quoted
   * field name appears in that error; each cast must match the widget the layout declares for that
   * id.
   */
  public static void inject(final ButterKnife.Finder finder, final RequestLandInformationFragment target, Object source)
  {
    target.etPreviousApplicationNo =
        (android.widget.EditText) finder.findRequiredView(source, R.id.et_previous_application_no,
            "field 'etPreviousApplicationNo'");
    target.ibBarcode = (android.widget.ImageButton) finder.findRequiredView(source, R.id.ib_barcode, "field 'ibBarcode'");
    target.ibNext = (android.widget.Button) finder.findRequiredView(source, R.id.ib_next, "field 'ibNext'");
    target.pbRequestLandInfo = (android.widget.ProgressBar) finder.findRequiredView(source, R.id.pb_request_land_info,
        "field 'pbRequestLandInfo'");

    target.ll_renewal_period = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_renewal_period,
            "field 'll_renewal_period'");
    target.renewal_radio = (android.widget.RadioGroup) finder.findRequiredView(source, R.id.renewal_radio,
            "field 'renewal_radio'");
    target.radio_six_months = (android.widget.RadioButton) finder.findRequiredView(source, R.id.radio_six_months,
            "field 'radio_six_months'");
    target.radio_one_year = (android.widget.RadioButton) finder.findRequiredView(source, R.id.radio_one_year,
            "field 'radio_one_year'");

  }

  /**
   * Clears exactly the fields inject sets; a field added to inject needs a matching line here.
   */
  public static void reset(RequestLandInformationFragment target)
  {
    target.etPreviousApplicationNo = null;
    target.ibBarcode = null;
    target.ibNext = null;
    target.pbRequestLandInfo = null;
    target.ll_renewal_period = null;
    target.renewal_radio = null;
    target.radio_six_months = null;
    target.radio_one_year = null;
  }
}
