/*
 * Binds and clears the attachment fragment's five view fields: two recycler views, two add buttons
 * and the next button. Each field is matched to its view by id.
 */
package com.dalnovo.Sharka.Dev.property_numbering;

import android.widget.Button;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class PropertyNumberingAttachmentFragment$$ViewInjector {
    /**
     * Looks up each view in source by id and casts it to the field's type. The quoted field name
     * is used in the error when a required view is missing, so the fields must match ids in the
     * inflated layout.
     */
    public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.property_numbering.PropertyNumberingAttachmentFragment target, Object source) {
        target.rv_pn_site_plan = (RecyclerView) finder.findRequiredView(source, R.id.rv_pn_site_plan, "field 'rv_pn_site_plan'");
        target.ib_pn_site_plan = (ImageButton) finder.findRequiredView(source, R.id.ib_pn_site_plan, "field 'ib_pn_site_plan'");
        target.rv_pn_building_permit = (RecyclerView) finder.findRequiredView(source, R.id.rv_pn_building_permit, "field 'rv_pn_building_permit'");
        target.ib_pn_building_permit = (ImageButton) finder.findRequiredView(source, R.id.ib_pn_building_permit, "field 'ib_pn_building_permit'");
        target.ib_next = (Button) finder.findRequiredView(source, R.id.ib_next, "field 'ib_next'");
    }

    /**
     * Sets every bound field back to null so the fragment holds no views after its own view is
     * released. The fields must be injected again before they are used.
     */
    public static void reset(com.dalnovo.Sharka.Dev.property_numbering.PropertyNumberingAttachmentFragment target) {
        target.rv_pn_site_plan = null;
        target.ib_pn_site_plan = null;
        target.rv_pn_building_permit = null;
        target.ib_pn_building_permit = null;
        target.ib_next = null;
    }
}
