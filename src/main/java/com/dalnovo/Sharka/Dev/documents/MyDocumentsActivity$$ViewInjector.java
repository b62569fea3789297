/*
 * Wires the annotated fields of MyDocumentsActivity to the views in its layout, and later undoes
 * that wiring. inject finds each view by ID through the ButterKnife finder, which fails with the
 * quoted description when a required view is missing. reset sets every bound field back to null,
 * so the activity no longer holds the views.
 */
package com.dalnovo.Sharka.Dev.documents;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class MyDocumentsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.documents.MyDocumentsActivity target, Object source) {
    target.profileImage = (ImageView) finder.findRequiredView(source, R.id.profile_image, "field 'profileImage'");
    target.userName = (TextView) finder.findRequiredView(source, R.id.username, "field 'userName'");
    target.email = (TextView) finder.findRequiredView(source, R.id.email, "field 'email'");
    target.mobileNo = (TextView) finder.findRequiredView(source, R.id.mobile_no, "field 'mobileNo'");
    View view;
    // One lookup serves both the field and the click handler that calls gotoForm, so the
    // description names both.
    view = finder.findRequiredView(source, R.id.btn_add_doc, "field 'btnAddDocument' and method 'gotoForm'");
    target.btnAddDocument = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.gotoForm();
        }
      });
    target.noDataFound = (TextView) finder.findRequiredView(source, R.id.no_data_found, "field 'noDataFound'");
    target.rvDOcuments = (RecyclerView) finder.findRequiredView(source, R.id.rvDocuments, "field 'rvDOcuments'");
  }

  public static void reset(com.dalnovo.Sharka.Dev.documents.MyDocumentsActivity target) {
    target.profileImage = null;
    target.userName = null;
    target.email = null;
    target.mobileNo = null;
    target.btnAddDocument = null;
    target.noDataFound = null;
    target.rvDOcuments = null;
  }
}
