/*
 * Binds the three view fields of LandMapUrlLoadFragment to views looked up by id in source, and
 * clears them again. inject must run after the layout exists and before the fragment reads these
 * fields.
 */
package com.dalnovo.Sharka.Dev.land_maps;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.dalnovo.Sharka.R;

public class LandMapUrlLoadFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LandMapUrlLoadFragment target, Object source) {
    View view;
    // findRequiredView throws with the quoted field text if the id is not found in source, so each
    // cast only ever receives a found view.
    view = finder.findRequiredView(source, R.id.pdfView, "field 'webView'");
    target.webView = (PDFView) view;
    view = finder.findRequiredView(source, R.id.tv_transaction_no, "field 'tvTransactionNo'");
    target.tvTransactionNo = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_receipt, "field 'tvReceipt'");
    target.tvReceipt = (TextView) view;
  }

  /**
   * Nulls every bound field, so any use of these fields after reset sees null rather than a view
   * from an old layout.
   */
  public static void reset(LandMapUrlLoadFragment target) {
    target.webView = null;
    target.tvTransactionNo = null;
    target.tvReceipt = null;
  }
}
