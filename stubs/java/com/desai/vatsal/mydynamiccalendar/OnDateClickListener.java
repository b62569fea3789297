// Stands in for MyDynamicCalendar (not served): told of a click or long click on a day.
package com.desai.vatsal.mydynamiccalendar;

import java.util.Date;

public interface OnDateClickListener {
    void onClick(Date date);

    void onLongClick(Date date);
}
