/*
 * Draws one cell of the appointment time grid. A String becomes a title row with the square
 * hidden. An AppointmentsScheduleBean shows the square, whose icon, label and background color
 * follow the bean's currentState.
 */
package com.dalnovo.Sharka.Dev.appointments;

import android.graphics.drawable.Drawable;
import android.view.View;

import butterknife.InjectView;

import com.dalnovo.Sharka.Dev.bean.appointments.select_time.AppointmentsScheduleBean;
import com.dalnovo.Sharka.Dev.bean.appointments.select_time.AppointmentsState;
import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.Dev.widget.SquareImageView;
import com.dalnovo.Sharka.Dev.widget.SquareLinearLayout;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.base.BaseCell;

public class AppointmentsVerticalCell extends BaseCell
{
    @InjectView(R.id.tv_appointments_select_time_cell)
    DsTpsTextView tvTitleView;

    @InjectView(R.id.sqi_appointments_select_time)
    SquareImageView squareImageView;

    @InjectView(R.id.ll_appointments_select_time)
    SquareLinearLayout squareLinearLayout;

    @InjectView(R.id.tv_appointments_select_time_cell_bottom)
    DsTpsTextView tvBottomLabel;

    @Override
    public void updateCell(Object object)
    {
        // INVISIBLE rather than GONE keeps both views' space, so title rows and slot rows keep the
        // same size in the grid.
        if (object instanceof String)
        {
            tvTitleView.setText((String) object);
            tvTitleView.setVisibility(View.VISIBLE);
            squareLinearLayout.setVisibility(View.INVISIBLE);
        } else if (object instanceof AppointmentsScheduleBean)
        {
            tvTitleView.setVisibility(View.INVISIBLE);
            squareLinearLayout.setVisibility(View.VISIBLE);
            AppointmentsScheduleBean bean = (AppointmentsScheduleBean) object;
            Drawable draw;
            // The defaults match the available state. The AVAILABLE branch changes only the
            // drawable and keeps this color.
            String drawableText = vBase.getResources().getString(R.string.grid_cell_appointment_available);
            int bgColor = R.color.APPOINTMENT_AVAILABLE;
            // A state matching no branch still gets the available drawable, label and color, so
            // every bean draws something.
            if (bean.currentState == AppointmentsState.BOOKED)
            {
                draw = vBase.getResources().getDrawable(R.drawable.appointment_booked);
                drawableText = vBase.getResources().getString(R.string.grid_cell_appointment_booked);
                bgColor = R.color.APPOINTMENT_BOOKED;
            } else if (bean.currentState == AppointmentsState.AVAILABLE)
            {
                draw = vBase.getResources().getDrawable(R.drawable.appointment_available);
                drawableText = vBase.getResources().getString(R.string.grid_cell_appointment_available);
            } else if (bean.currentState == AppointmentsState.SELECTED)
            {
                draw = vBase.getResources().getDrawable(R.drawable.appointment_selected);
                drawableText = vBase.getResources().getString(R.string.grid_cell_appointment_selected);
                bgColor = R.color.APPOINTMENT_SELECTED;
            } else if (bean.currentState == AppointmentsState.UNAVAILABLE)
            {
                draw = vBase.getResources().getDrawable(R.drawable.appointment_unavailable);
                drawableText = vBase.getResources().getString(R.string.grid_cell_appointment_unavailable);
                bgColor = R.color.APPOINTMENT_UNAVAILABLE;
            } else
                draw = vBase.getResources().getDrawable(R.drawable.appointment_available);


            squareImageView.setBackgroundDrawable(draw);
            // bgColor holds a color resource id, which is resolved to the actual color only here.
            squareLinearLayout.setBackgroundColor(vBase.getResources().getColor(bgColor));
            tvBottomLabel.setText(drawableText);
        }
    }

}
