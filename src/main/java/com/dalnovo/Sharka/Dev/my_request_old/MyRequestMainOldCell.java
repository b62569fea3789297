/*
 * Fills one appointment row: created date, status text, service and department names, a status
 * icon chosen by status id, and a remote icon loaded with Picasso from the base request URL plus
 * the appointment's icon path.
 */
package com.dalnovo.Sharka.Dev.my_request_old;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import butterknife.InjectView;

import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.base.BaseCell;
import com.dalnovo.utils.PicassoUtil;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.models.appointments.Appointments;
import com.selbetor.utils.date.DateUtil;

public class MyRequestMainOldCell extends BaseCell {

    @InjectView(R.id.iv_cell_appointment_left)
    ImageView iv_cell_appointment_left;
    @InjectView(R.id.iv_cell_appointment_status)
    ImageView iv_cell_appointment_status;
    @InjectView(R.id.tv_cell_appointment_title)
    DsTpsTextView tv_cell_appointment_title;
    @InjectView(R.id.tv_cell_appointment_sub_title)
    DsTpsTextView tv_cell_appointment_sub_title;
    @InjectView(R.id.tv_cell_appointment_status)
    DsTpsTextView tv_cell_appointment_status;
    @InjectView(R.id.tv_cell_appointment_date)
    DsTpsTextView tv_cell_appointment_date;

    @Override
    public void updateCell(Object item) {
        // Items of any other type leave the row's views unchanged.
        if (item instanceof Appointments) {
            Appointments appointment = (Appointments) item;
            tv_cell_appointment_date.setText(DateUtil.getMonthDayYear(appointment.getCreatedDate()));
            // Concatenating with an empty string turns the status into text, so a null status
            // shows as the word null.
            tv_cell_appointment_status.setText(appointment.getStatus() + "");
            tv_cell_appointment_sub_title.setText(appointment.getServiceTypeName());
            tv_cell_appointment_title.setText(appointment.getDepartmentName());

            iv_cell_appointment_status.setImageDrawable(getStatusDrawable(appointment));

            // The icon path is appended to the base relative URL; the same placeholder drawable is
            // passed to both image slots of loadImage.
            String imageUrl = NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + appointment.getIconUrl();
            PicassoUtil.loadImage(vBase.getContext(), imageUrl, true, iv_cell_appointment_left,
                    R.drawable.placeholder_appointment_cell, R.drawable.placeholder_appointment_cell);
        }

    }

    private Drawable getStatusDrawable(Appointments appointment) {
        // Starts as the pending drawable, so any status id other than the three cases keeps it.
        Drawable drawable = vBase.getResources().getDrawable(R.drawable.appointment_accessory_pending);
        String statusId = appointment.getStatusId();

        // A null status id makes this string switch throw NullPointerException.
        switch (statusId) {
            case "6": // pending
                drawable = vBase.getResources().getDrawable(R.drawable.appointment_accessory_pending);
                break;
            case "7": // confirmed
                drawable = vBase.getResources().getDrawable(R.drawable.appointment_accessory_confirmed);
                break;
            case "8": // declined
                drawable = vBase.getResources().getDrawable(R.drawable.appointment_accessory_declined);
                break;

        }
        return drawable;
    }

}
