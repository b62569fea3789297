/*
 * Binds the detail fragment's view fields to the views in its layout and clears them again. inject
 * looks up each required id through the ButterKnife finder on the given source and casts the view
 * to the field's type; the last argument names the field for the failure raised when an id is not
 * found. reset nulls the same ten fields so the fragment keeps no view references once its views
 * are gone. The pager field is bound from the pager_images id, the only field whose name differs
 * from its id.
 */
package com.dalnovo.Sharka.Dev.pre_approved_designs.pad_new_ui;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class PadNewDesignDetailsFragmentNew$$ViewInjector {
    /**
     * Each cast must match the widget class in the layout, or a ClassCastException is thrown.
     */
    public static void inject(ButterKnife.Finder finder, final PadNewDesignDetailsFragmentNew target, Object source) {
        target.sv_main = (ScrollView) finder.findRequiredView(source, R.id.sv_main, "field 'sv_main'");
        target.ib_pad_three_d_view = (Button) finder.findRequiredView(source, R.id.ib_pad_three_d_view, "field 'ib_pad_three_d_view'");
        target.ib_pad_related_documents = (Button) finder.findRequiredView(source, R.id.ib_pad_related_documents, "field 'ib_pad_related_documents'");
        target.ib_pad_share = (Button) finder.findRequiredView(source, R.id.ib_pad_share, "field 'ib_pad_share'");
        target.tv_pad_design_title = (TextView) finder.findRequiredView(source, R.id.tv_pad_design_title, "field 'tv_pad_design_title'");
        target.rv_template_items = (RecyclerView) finder.findRequiredView(source, R.id.rv_template_items, "field 'rv_template_items'");
        target.tv_no_template_items_found = (TextView) finder.findRequiredView(source, R.id.tv_no_template_items_found, "field 'tv_no_template_items_found'");
        target.ib_pad_select = (ImageButton) finder.findRequiredView(source, R.id.ib_pad_select, "field 'ib_pad_select'");
        target.tv_no_detail_found = (TextView) finder.findRequiredView(source, R.id.tv_no_detail_found, "field 'tv_no_detail_found'");
        target.imageSlider = (ViewPager) finder.findRequiredView(source, R.id.pager_images, "field 'imageSlider'");
    }

    public static void reset(PadNewDesignDetailsFragmentNew target) {
        target.sv_main = null;
        target.ib_pad_three_d_view = null;
        target.ib_pad_related_documents = null;
        target.ib_pad_share = null;
        target.tv_pad_design_title = null;
        target.rv_template_items = null;
        target.tv_no_template_items_found = null;
        target.ib_pad_select = null;
        target.tv_no_detail_found = null;
        target.imageSlider = null;
    }
}
