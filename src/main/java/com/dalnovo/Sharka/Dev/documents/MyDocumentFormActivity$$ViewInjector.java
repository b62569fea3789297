/*
 * Binds seven view fields of the activity to views found in a layout source and later clears them.
 * inject looks up each view by resource id through the finder and casts it to the field's widget
 * type, and reset sets the same fields back to null.
 */
package com.dalnovo.Sharka.Dev.documents;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class MyDocumentFormActivity$$ViewInjector {
  /**
   * Every lookup is required, so a source without one of these ids fails at that lookup. Each cast
   * assumes the layout declares the matching widget type, and the description string only names
   * the target field for that failure.
   */
  public static void inject(ButterKnife.Finder finder, final MyDocumentFormActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvDocumentType, "field 'tvDocumentType'");
    target.tvDocumentType = (TextView) view;
    view = finder.findRequiredView(source, R.id.llDynamicForm, "field 'llFrom'");
    target.llFrom = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.btn_add_attachments, "field 'addAttachment'");
    target.addAttachment = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.btnSaveDocument, "field 'btnSave'");
    target.btnSave = (Button) view;
    view = finder.findRequiredView(source, R.id.imgPreview, "field 'imgPreview'");
    target.imgPreview = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rlImagePreview, "field 'rlImagePreview'");
    target.rlImagePreview = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rv_attachments, "field 'rvAttachment'");
    target.rvAttachment = (RecyclerView) view;
  }

  /**
   * After this the activity's view fields are null, so code that touches them has to wait until
   * inject runs again.
   */
  public static void reset(MyDocumentFormActivity target) {
    target.tvDocumentType = null;
    target.llFrom = null;
    target.addAttachment = null;
    target.btnSave = null;
    target.imgPreview = null;
    target.rlImagePreview = null;
    target.rvAttachment = null;
  }
}
