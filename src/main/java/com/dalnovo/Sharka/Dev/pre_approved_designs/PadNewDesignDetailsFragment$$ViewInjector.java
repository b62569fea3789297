/*
 * Binds the detail fragment's ten view fields to the views with the matching layout ids, and
 * clears them again so the fragment stops holding its views.
 */
package com.dalnovo.Sharka.Dev.pre_approved_designs;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class PadNewDesignDetailsFragment$$ViewInjector {
  /**
   * Looks up each id in source and casts the view to the field's type. A missing view makes
   * ButterKnife's findRequiredView throw with the quoted field name, so the layout must contain
   * all ten ids.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.pre_approved_designs.PadNewDesignDetailsFragment target, Object source) {
    target.sv_main = (ScrollView) finder.findRequiredView(source, R.id.sv_main, "field 'sv_main'");
    target.ib_pad_three_d_view = (ImageButton) finder.findRequiredView(source, R.id.ib_pad_three_d_view, "field 'ib_pad_three_d_view'");
    target.ib_pad_related_documents = (ImageButton) finder.findRequiredView(source, R.id.ib_pad_related_documents, "field 'ib_pad_related_documents'");
    target.ib_pad_share = (ImageButton) finder.findRequiredView(source, R.id.ib_pad_share, "field 'ib_pad_share'");
    target.iv_pad_design_icon = (ImageView) finder.findRequiredView(source, R.id.iv_pad_design_icon, "field 'iv_pad_design_icon'");
    target.tv_pad_design_title = (TextView) finder.findRequiredView(source, R.id.tv_pad_design_title, "field 'tv_pad_design_title'");
    target.rv_template_items = (RecyclerView) finder.findRequiredView(source, R.id.rv_template_items, "field 'rv_template_items'");
    target.tv_no_template_items_found = (TextView) finder.findRequiredView(source, R.id.tv_no_template_items_found, "field 'tv_no_template_items_found'");
    target.ib_pad_select = (ImageButton) finder.findRequiredView(source, R.id.ib_pad_select, "field 'ib_pad_select'");
    target.tv_no_detail_found = (TextView) finder.findRequiredView(source, R.id.tv_no_detail_found, "field 'tv_no_detail_found'");
  }

  /**
   * Sets every field that inject fills back to null. Any field added to inject needs a matching
   * line here.
   */
  public static void reset(com.dalnovo.Sharka.Dev.pre_approved_designs.PadNewDesignDetailsFragment target) {
    target.sv_main = null;
    target.ib_pad_three_d_view = null;
    target.ib_pad_related_documents = null;
    target.ib_pad_share = null;
    target.iv_pad_design_icon = null;
    target.tv_pad_design_title = null;
    target.rv_template_items = null;
    target.tv_no_template_items_found = null;
    target.ib_pad_select = null;
    target.tv_no_detail_found = null;
  }
}
