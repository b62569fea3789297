/*
 * Assigns the two navigation buttons of PadNewDesignImageSlide from the source by id, with the
 * finder reporting any id that is missing. reset clears both fields to null.
 */
package com.dalnovo.Sharka.Dev.pre_approved_designs;

import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class PadNewDesignImageSlide$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.pre_approved_designs.PadNewDesignImageSlide target, Object source) {
        target.left_nav_ImgBtn = (ImageButton) finder.findRequiredView(source, R.id.left_nav_ImgBtn, "field 'left_nav_ImgBtn'");
        target.right_nav_ImgBtn = (ImageButton) finder.findRequiredView(source, R.id.right_nav_ImgBtn, "field 'right_nav_ImgBtn'");
    }

    public static void reset(com.dalnovo.Sharka.Dev.pre_approved_designs.PadNewDesignImageSlide target) {
        target.left_nav_ImgBtn = null;
        target.right_nav_ImgBtn = null;
    }
}
