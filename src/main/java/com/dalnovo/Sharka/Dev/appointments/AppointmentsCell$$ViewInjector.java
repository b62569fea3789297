/*
 * Binds the single required image view of an AppointmentsCell by id and clears it again on reset.
 */
package com.dalnovo.Sharka.Dev.appointments;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.Dev.widget.SquareImageView;
import com.dalnovo.Sharka.R;

public class AppointmentsCell$$ViewInjector
{
    public static void inject(
            ButterKnife.Finder finder,
            AppointmentsCell target,
            Object source
    )
    {
        // findRequiredView fails with the quoted field name when the id is missing from the source
        // view.
        target.siAppointmentsImage = (SquareImageView) finder.findRequiredView
                (source, R.id.sqi_appointments_select_time, "field 'siAppointmentsImage'");

    }

    public static void reset(AppointmentsCell target)
    {
        target.siAppointmentsImage = null;
    }
}
