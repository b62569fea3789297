/*
 * Binds the type icon and title views of a related document cell into their fields, and reset sets
 * both back to null. Each lookup is required, so a missing id fails with the quoted field name.
 */
package com.dalnovo.Sharka.Dev.pre_approved_designs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class PadRelatedDocsCell$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PadRelatedDocsCell target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_cell_related_doc_type, "field 'iv_cell_related_doc_type'");
    target.iv_cell_related_doc_type = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_cell_related_doc_title, "field 'tv_cell_related_doc_title'");
    target.tv_cell_related_doc_title = (TextView) view;
  }

  public static void reset(PadRelatedDocsCell target) {
    target.iv_cell_related_doc_type = null;
    target.tv_cell_related_doc_title = null;
  }
}
