/*
 * Fills one appointment row in a list from an Appointments object. It shows the department name as
 * title, the service type as subtitle, the status text and created date, a status accessory icon,
 * and a department image loaded from the server. updateCell does nothing for any other kind of
 * data.
 */
package com.dalnovo.Sharka.Dev.appointments;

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

public class AppointmentMainCell extends BaseCell {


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
    public void updateCell(Object viewData) {

        if ((viewData instanceof Appointments)) {

            Appointments addresses = (Appointments) viewData;

            tv_cell_appointment_date.setText(DateUtil.getMonthDayYearMMM(addresses.getCreatedDate()));
            // Concatenation with "" turns a null status into the text "null".
            tv_cell_appointment_status.setText(""+addresses.getStatus());
            tv_cell_appointment_sub_title.setText(addresses.getServiceTypeName());
            tv_cell_appointment_title.setText(addresses.getDepartmentName());

            iv_cell_appointment_status.setImageDrawable(getStatusDrawable(addresses));

            // The icon path is appended to the base request's relative URL, so a null icon path
            // becomes the text "null" at the end of the URL.
            String imageUrl=NetworkRequestEnum.BASE_REQUEST.getRelativeUrl()+  addresses.getIconUrl();

            // placeholder_appointment_cell is passed for both trailing drawable arguments.
            PicassoUtil.loadImage(vBase.getContext(),imageUrl,false,iv_cell_appointment_left,
                    R.drawable.placeholder_appointment_cell,
                    R.drawable.placeholder_appointment_cell);

        }


    }

    /**
     * Uses the same status ids as the detail screen, but with accessory drawables: "6" pending,
     * "7" confirmed, "8" declined, "15" reschedule. For example, "7" gives
     * appointment_accessory_confirmed. Any other id keeps the pending default, and a null id
     * throws NullPointerException in the switch.
     */
    private Drawable getStatusDrawable(Appointments appointment) {
        Drawable statusDrawable = vBase.getResources().getDrawable(R.drawable.appointment_accessory_pending);
        String statusId = appointment.getStatusId();
        switch (statusId) {
            case "6":
                statusDrawable = vBase.getResources().getDrawable(R.drawable.appointment_accessory_pending);
                break;
            case "7":
                statusDrawable = vBase.getResources().getDrawable(R.drawable.appointment_accessory_confirmed);
                break;
            case "8":
                statusDrawable = vBase.getResources().getDrawable(R.drawable.appointment_accessory_declined);
                break;
            case "15":
                statusDrawable = vBase.getResources().getDrawable(R.drawable.appointment_accessory_reschedule);
                break;
        }

        return  statusDrawable;
    }
}
