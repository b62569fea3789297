/*
 * Binds the views of LandAllocationGISFragment's inflated layout to its fields, wires click
 * listeners to its action methods, and clears those fields again on reset. inject looks up each id
 * through the ButterKnife Finder and casts the found view to the field's type. For the submit
 * button, both scan tiles and the search button, it attaches a listener that forwards the click to
 * actionSubmit, scanID1, scanID2 or actionSearch. reset nulls the same twelve fields that inject
 * sets. The search button has a listener but no field, so reset has nothing to clear for it.
 */
package com.dalnovo.Sharka.Dev.land_allocation_gis;

import android.view.View;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class LandAllocationGISFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LandAllocationGISFragment target, Object source) {
    View view;
    // findRequiredView fails when the id cannot be found in source, and the quoted description is
    // the text used to report which binding was missing.
    view = finder.findRequiredView(source, R.id.cvLoginUserDetails, "field 'cvLoginUserDetails'");
    // The cast fails at runtime if the layout declares a different view type under this id.
    target.cvLoginUserDetails = (androidx.cardview.widget.CardView) view;
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'actionSubmit'");
    target.btn_submit = (android.widget.Button) view;
    // The anonymous listener captures target, which is why the parameter is final; the clicked
    // view p0 is ignored.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.actionSubmit();
        }
      });
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.emiratesId, "field 'emiratesId'");
    target.emiratesId = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.expiryDate, "field 'expiryDate'");
    target.expiryDate = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.scanFront, "field 'scanFront' and method 'scanID1'");
    target.scanFront = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.scanID1();
        }
      });
    view = finder.findRequiredView(source, R.id.scanBack, "field 'scanBack' and method 'scanID2'");
    target.scanBack = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.scanID2();
        }
      });
    view = finder.findRequiredView(source, R.id.scanFrontImage, "field 'scanFrontImage'");
    target.scanFrontImage = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.search_view, "field 'search_view'");
    target.search_view = (androidx.cardview.widget.CardView) view;
    view = finder.findRequiredView(source, R.id.scan_attachment_view, "field 'scan_attachment_view'");
    target.scan_attachment_view = (androidx.cardview.widget.CardView) view;
    view = finder.findRequiredView(source, R.id.tilEmiratesId, "field 'tilEmiratesId'");
    target.tilEmiratesId = (com.google.android.material.textfield.TextInputLayout) view;
    view = finder.findRequiredView(source, R.id.scanBackImage, "field 'scanBackImage'");
    target.scanBackImage = (android.widget.ImageView) view;
    // btnSearch is looked up only to attach its listener; the fragment keeps no field for it.
    view = finder.findRequiredView(source, R.id.btnSearch, "method 'actionSearch'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.actionSearch();
        }
      });
  }

  /**
   * Nulls every field that inject set, so the fragment drops its view references; the listeners
   * attached to those views are left in place.
   */
  public static void reset(LandAllocationGISFragment target) {
    target.cvLoginUserDetails = null;
    target.btn_submit = null;
    target.name = null;
    target.emiratesId = null;
    target.expiryDate = null;
    target.scanFront = null;
    target.scanBack = null;
    target.scanFrontImage = null;
    target.search_view = null;
    target.scan_attachment_view = null;
    target.tilEmiratesId = null;
    target.scanBackImage = null;
  }
}
