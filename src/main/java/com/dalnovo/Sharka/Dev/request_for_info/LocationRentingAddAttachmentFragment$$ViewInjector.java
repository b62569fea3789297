/*
 * Binds three views of LocationRentingAddAttachmentFragment by resource id and clears them again.
 * inject looks each view up in the given source through the ButterKnife finder and casts it to the
 * field's type; reset sets the same fields back to null so the views are no longer held.
 */
package com.dalnovo.Sharka.Dev.request_for_info;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class LocationRentingAddAttachmentFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.request_for_info.LocationRentingAddAttachmentFragment target, Object source) {
    View view;
    // The description string names the field in the finder's error when the id is missing from the
    // source; a view of another type fails at the cast below.
    view = finder.findRequiredView(source, R.id.btn_add_files_request_for_info, "field 'btn_addFiles'");
    target.btn_addFiles = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.ib_next_attachment_request_for_info, "field 'ib_next'");
    target.ib_next = (Button) view;
    view = finder.findRequiredView(source, R.id.rv_location_renting, "field 'rvAttachemnt'");
    target.rvAttachemnt = (RecyclerView) view;
  }

  public static void reset(com.dalnovo.Sharka.Dev.request_for_info.LocationRentingAddAttachmentFragment target) {
    target.btn_addFiles = null;
    target.ib_next = null;
    target.rvAttachemnt = null;
  }
}
