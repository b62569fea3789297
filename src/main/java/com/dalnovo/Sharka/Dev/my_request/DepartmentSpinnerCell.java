/*
 * Spinner row that shows a title for one of three item types: appointment type, department or
 * transaction type. The view is bound through the injected field, and updateCell picks the text by
 * the runtime type of the data.
 */
package com.dalnovo.Sharka.Dev.my_request;

import butterknife.InjectView;

import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.base.BaseCell;
import com.selbetor.networklayer.models.appointments.AppointmentTypeList;
import com.selbetor.networklayer.models.appointments.Departments;

public class DepartmentSpinnerCell  extends BaseCell {

    @InjectView(R.id.tv_spinner_appointment_title)
    DsTpsTextView tvTitle;

    public DepartmentSpinnerCell() {
    }

    @Override
    public void updateCell(Object data) {

        // Any other type, including null, matches no branch and leaves the text as it was.
        if (data instanceof AppointmentTypeList) {
            AppointmentTypeList bean = (AppointmentTypeList) data;
            // A missing name is shown as "--" so the row never appears blank.
            tvTitle.setText(bean.getName()!=null? bean.getName():"--");

        } else if (data instanceof Departments) {
            Departments bean = (Departments) data;
            tvTitle.setText(bean.getName() != null ? bean.getName() : "--");
        }
        else if (data instanceof TransactionTypeBean) {

            TransactionTypeBean bean = (TransactionTypeBean) data;
            // Transaction types expose their label as a title rather than a name, but fall back to
            // the same "--".
            tvTitle.setText(bean.getTitle() != null ? bean.getTitle() : "--");

        }
    }
}
