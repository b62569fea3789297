/*
 * Fills one spinner row's title from whichever of three item types it is given. Appointment types
 * and departments show their name, and transaction types show their title; any of these that is
 * null is shown as "--".
 */
package com.dalnovo.Sharka.Dev.appointments;

import butterknife.InjectView;

import com.dalnovo.Sharka.Dev.my_request.TransactionTypeBean;
import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.base.BaseCell;
import com.selbetor.networklayer.models.appointments.AppointmentTypeList;
import com.selbetor.networklayer.models.appointments.Departments;

public class DepartmentSpinnerCell extends BaseCell {

    /**
     * Set by DepartmentSpinnerCell$$ViewInjector.inject and set back to null by its reset, so
     * updateCell needs inject to have run first.
     */
    @InjectView(R.id.tv_spinner_appointment_title)
    DsTpsTextView tvTitle;

    /**
     * Null and objects of any other type fail every instanceof test, so the title keeps whatever
     * text it had before.
     */
    @Override
    public void updateCell(Object obj) {
        if (obj instanceof AppointmentTypeList){
            AppointmentTypeList object = (AppointmentTypeList) obj;
            tvTitle.setText(object.getName() != null ? object.getName() : "--");
        }else if (obj instanceof Departments){
            Departments object = (Departments) obj;
            tvTitle.setText(object.getName() != null ? object.getName() : "--");
        }else if(obj instanceof TransactionTypeBean)
        {
            TransactionTypeBean object = (TransactionTypeBean) obj;
            tvTitle.setText(object.getTitle() != null ? object.getTitle() : "--");
        }
    }

}
