/*
 * Defines a list cell on BaseCell whose image view is bound by id; updateCell acts only on
 * AppointmentsScheduleBean objects.
 */
package com.dalnovo.Sharka.Dev.appointments;

import butterknife.InjectView;

import com.dalnovo.Sharka.Dev.bean.appointments.select_time.AppointmentsScheduleBean;
import com.dalnovo.Sharka.Dev.widget.SquareImageView;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.base.BaseCell;

public class AppointmentsCell extends BaseCell
{
    @InjectView(R.id.sqi_appointments_select_time)
    SquareImageView siAppointmentsImage;

    @Override
    public void updateCell(Object object)
    {
        if (object instanceof AppointmentsScheduleBean)
        {

        }
    }

}
