/*
 * Binds the fragment's three views from a source by id: inject finds the frame, the save button
 * and the site map image and stores them in the target's fields, and reset sets those same three
 * fields to null.
 */
package com.dalnovo.Sharka.Dev.pre_approved_designs.pad_new_ui;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class PADMarkLocationFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final PADMarkLocationFragment target, Object source)
    {
        target.mainFrame = (RelativeLayout) finder.findRequiredView(source, R.id.movingFrame, "field 'mainFrame'");
        target.save = (Button) finder.findRequiredView(source, R.id.saveImage, "field 'save'");
        target.siteMap = (ImageView) finder.findRequiredView(source, R.id.sitemap, "field 'siteMap'");
    }

    public static void reset(PADMarkLocationFragment target)
    {
        target.mainFrame = null;
        target.save = null;
        target.siteMap = null;
    }
}
