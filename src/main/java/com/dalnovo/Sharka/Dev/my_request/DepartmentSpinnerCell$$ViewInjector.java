/*
 * Binds and clears the title view of DepartmentSpinnerCell by hand. inject looks up the required
 * view by id in the given source and stores it in the cell, and reset drops that reference.
 */
package com.dalnovo.Sharka.Dev.my_request;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;

public class DepartmentSpinnerCell$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.my_request.DepartmentSpinnerCell target, Object source) {
        // The text argument names the field in the error raised when the view is absent from the
        // source.
        target.tvTitle = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_spinner_appointment_title, "field 'tvTitle'");
    }

    public static void reset(com.dalnovo.Sharka.Dev.my_request.DepartmentSpinnerCell target) {
        target.tvTitle = null;
    }
}
