/*
 * Binds the thumbnail view of a previous project cell into its field and clears it on reset; a
 * layout without that id fails at the required lookup.
 */
package com.dalnovo.Sharka.Dev.pre_approved_designs;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class PadPreviousProjectsCell$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PadPreviousProjectsCell target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_prev_proj_thumbnail, "field 'iv_prev_proj_thumbnail'");
    target.iv_prev_proj_thumbnail = (ImageView) view;
  }

  public static void reset(PadPreviousProjectsCell target) {
    target.iv_prev_proj_thumbnail = null;
  }
}
