/*
 * Binds the fragment's view fields to views looked up by resource id in a given source, and clears
 * those fields again. inject finds each required view and casts it to the field's widget type.
 * reset sets the same fields back to null. Both methods cover the same nine fields, so a field
 * added to one must be added to the other.
 */
package com.dalnovo.Sharka.Dev.new_suggestions;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class AddSuggestionForm1Fragment$$ViewInjector {
  /**
   * Each lookup passes a description that names the target field, which the ButterKnife finder
   * uses in its error if the id is absent from source. A cast that does not match the layout's
   * widget type throws ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.new_suggestions.AddSuggestionForm1Fragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.add_suggestions_et_city, "field 'etCity'");
    target.etCity = (EditText) view;
    view = finder.findRequiredView(source, R.id.add_suggestions_et_area, "field 'etArea'");
    target.etArea = (EditText) view;
    view = finder.findRequiredView(source, R.id.add_suggestions_et_address, "field 'etAddress'");
    target.etAddress = (EditText) view;
    view = finder.findRequiredView(source, R.id.add_suggestions_et_land_mark, "field 'etLandMark'");
    target.etLandMark = (EditText) view;
    view = finder.findRequiredView(source, R.id.add_suggestions_et_desc, "field 'etDesc'");
    target.etDesc = (EditText) view;
    view = finder.findRequiredView(source, R.id.add_suggestions_ib_add_media, "field 'ibAddMedia'");
    target.ibAddMedia = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.add_suggestions_ib_next, "field 'ibNext'");
    target.ibNext = (Button) view;
    // The location-change control is bound from the ib_edit id as a TextView, so the layout
    // element with that id must be a TextView or a subclass of it.
    view = finder.findRequiredView(source, R.id.add_suggestions_ib_edit, "field 'tvChangeLocation'");
    target.tvChangeLocation = (TextView) view;
    view = finder.findRequiredView(source, R.id.add_suggestion_gv_images, "field 'gImages'");
    target.gImages = (Gallery) view;
  }

  /**
   * Only nulls the fields that inject filled; it finds no views and removes no listeners.
   */
  public static void reset(com.dalnovo.Sharka.Dev.new_suggestions.AddSuggestionForm1Fragment target) {
    target.etCity = null;
    target.etArea = null;
    target.etAddress = null;
    target.etLandMark = null;
    target.etDesc = null;
    target.ibAddMedia = null;
    target.ibNext = null;
    target.tvChangeLocation = null;
    target.gImages = null;
  }
}
