/*
 * Renders one notification row. The date is formatted with DateUtil.getMonthDayYearMMM, the
 * description becomes the title, and a coloured icon is chosen from the status id. Objects that
 * are not NotificationList leave the cell unchanged.
 */
package com.dalnovo.Sharka.Dev.appointments;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import butterknife.InjectView;

import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.base.BaseCell;
import com.selbetor.networklayer.models.appointments.NotificationList;
import com.selbetor.utils.date.DateUtil;

public class AppointmentNotificationMainCell extends BaseCell {

  @InjectView(R.id.iv_cell_appointment_left)
  ImageView iv_cell_appointment_left;
  @InjectView(R.id.tv_cell_appointment_title)
  DsTpsTextView tv_cell_appointment_title;
  @InjectView(R.id.tv_cell_appointment_sub_title)
  DsTpsTextView tv_cell_appointment_sub_title;


  @Override
  public void updateCell(Object obj) {
    if (obj instanceof NotificationList) {
      NotificationList bean = (NotificationList) obj;
      tv_cell_appointment_sub_title.setText(DateUtil.getMonthDayYearMMM(bean.getNotificationDate()));
      tv_cell_appointment_title.setText(bean.getDescription());
      iv_cell_appointment_left.setImageDrawable(getStatusDrawable(bean));
    }
  }

  /**
   * Maps status "7" to green and "8" to red. "6" and every other value fall through to blue,
   * because the default label sits directly above case "6". The status id must not be null, since
   * a switch on a null String throws NullPointerException.
   */
  private Drawable getStatusDrawable(NotificationList bean) {
    Drawable d = vBase.getResources().getDrawable(R.drawable.notification_left_blue);
    switch (bean.getStatusId()) {
      default:
      case "6":
        d = vBase.getResources().getDrawable(R.drawable.notification_left_blue);
        break;
      case "7":
        d = vBase.getResources().getDrawable(R.drawable.notification_left_green);
        break;
      case "8":
        d = vBase.getResources().getDrawable(R.drawable.notification_left_red);
        break;
    }
    return d;
  }
}
