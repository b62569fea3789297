/*
 * Binds the four views of an AppointmentsVerticalCell by id (image, square container, bottom
 * label, title) and nulls them all on reset.
 */
package com.dalnovo.Sharka.Dev.appointments;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.Dev.widget.SquareImageView;
import com.dalnovo.Sharka.Dev.widget.SquareLinearLayout;
import com.dalnovo.Sharka.R;

public class AppointmentsVerticalCell$$ViewInjector
{
    public static void inject(
            ButterKnife.Finder finder,
            AppointmentsVerticalCell target,
            Object source
    )
    {
        // All four lookups are required, so a missing id fails with the named field at injection
        // time.
        target.squareImageView = (SquareImageView) finder.findRequiredView
                (source, R.id.sqi_appointments_select_time, "field 'squareImageView'");
        target.squareLinearLayout = (SquareLinearLayout) finder.findRequiredView
                (source, R.id.ll_appointments_select_time, "field 'squareLinearLayout'");
        target.tvBottomLabel = (DsTpsTextView) finder.findRequiredView
                (source, R.id.tv_appointments_select_time_cell_bottom, "field 'tvBottomLabel'");
        target.tvTitleView = (DsTpsTextView) finder.findRequiredView
                (source, R.id.tv_appointments_select_time_cell, "field 'tvTitleView'");

    }

    public static void reset(AppointmentsVerticalCell target)
    {
        target.squareImageView = null;
        target.squareLinearLayout = null;
        target.tvBottomLabel = null;
        target.tvTitleView = null;
    }
}
