// Stands in for MyDynamicCalendar (not served): a small month grid.
package com.desai.vatsal.mydynamiccalendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * showMonthView draws a header with < and >, the week days and six weeks of day cells in the set colours (days
 * with an event in the event colours). A day cell's click or long click reaches the OnDateClickListener with
 * that day at 00:00. Event dates are numeric, day-month-year or year-month-day (25-12-2020, 2020-12-25).
 */
public class MyDynamicCalendar extends LinearLayout {
    private final Calendar month = Calendar.getInstance();
    private final List<String[]> events = new ArrayList<>();
    private OnDateClickListener onDateClickListener;
    private String calendarBackgroundColor = "#ffffff";
    private String headerBackgroundColor = "#ffffff";
    private String headerTextColor = "#000000";
    private String nextPreviousIndicatorColor = "#000000";
    private String weekDayLayoutBackgroundColor = "#ffffff";
    private String weekDayLayoutTextColor = "#000000";
    private String extraDatesOfMonthBackgroundColor = "#e0e0e0";
    private String extraDatesOfMonthTextColor = "#757575";
    private String datesOfMonthBackgroundColor = "#ffffff";
    private String datesOfMonthTextColor = "#000000";
    private String currentDateTextColor = "#ff0000";
    private String eventCellBackgroundColor = "#bbdefb";
    private String eventCellTextColor = "#000000";

    public MyDynamicCalendar(Context context) {
        this(context, null);
    }

    public MyDynamicCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.set(Calendar.HOUR_OF_DAY, 0);
        month.set(Calendar.MINUTE, 0);
        month.set(Calendar.SECOND, 0);
        month.set(Calendar.MILLISECOND, 0);
    }

    public void setCalendarBackgroundColor(String color) {
        calendarBackgroundColor = color;
    }

    public void setHeaderBackgroundColor(String color) {
        headerBackgroundColor = color;
    }

    public void setHeaderTextColor(String color) {
        headerTextColor = color;
    }

    public void setNextPreviousIndicatorColor(String color) {
        nextPreviousIndicatorColor = color;
    }

    public void setWeekDayLayoutBackgroundColor(String color) {
        weekDayLayoutBackgroundColor = color;
    }

    public void setWeekDayLayoutTextColor(String color) {
        weekDayLayoutTextColor = color;
    }

    public void setExtraDatesOfMonthBackgroundColor(String color) {
        extraDatesOfMonthBackgroundColor = color;
    }

    public void setExtraDatesOfMonthTextColor(String color) {
        extraDatesOfMonthTextColor = color;
    }

    public void setDatesOfMonthBackgroundColor(String color) {
        datesOfMonthBackgroundColor = color;
    }

    public void setDatesOfMonthTextColor(String color) {
        datesOfMonthTextColor = color;
    }

    public void setCurrentDateTextColor(String color) {
        currentDateTextColor = color;
    }

    public void setEventCellBackgroundColor(String color) {
        eventCellBackgroundColor = color;
    }

    public void setEventCellTextColor(String color) {
        eventCellTextColor = color;
    }

    public void setOnDateClickListener(OnDateClickListener listener) {
        onDateClickListener = listener;
    }

    public void addEvent(String date, String startTime, String endTime, String name) {
        events.add(new String[]{date, startTime, endTime, name});
    }

    public void showMonthView() {
        removeAllViews();
        setBackgroundColor(Color.parseColor(calendarBackgroundColor));

        LinearLayout header = row(headerBackgroundColor);
        TextView previous = cell(header, "<", nextPreviousIndicatorColor, 1);
        cell(header, new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(month.getTime()), headerTextColor, 5);
        TextView next = cell(header, ">", nextPreviousIndicatorColor, 1);
        previous.setOnClickListener(v -> {
            month.add(Calendar.MONTH, -1);
            showMonthView();
        });
        next.setOnClickListener(v -> {
            month.add(Calendar.MONTH, 1);
            showMonthView();
        });

        LinearLayout weekDays = row(weekDayLayoutBackgroundColor);
        String[] names = DateFormatSymbols.getInstance(Locale.getDefault()).getShortWeekdays();
        for (int i = 0; i < 7; i++) {
            cell(weekDays, names[(month.getFirstDayOfWeek() - 1 + i) % 7 + 1], weekDayLayoutTextColor, 1);
        }

        Set<Integer> eventDays = eventDays();
        int today = key(Calendar.getInstance());
        Calendar day = (Calendar) month.clone();
        day.add(Calendar.DAY_OF_MONTH, -((day.get(Calendar.DAY_OF_WEEK) - day.getFirstDayOfWeek() + 7) % 7));
        for (int week = 0; week < 6; week++) {
            LinearLayout row = row(calendarBackgroundColor);
            for (int i = 0; i < 7; i++) {
                boolean inMonth = day.get(Calendar.MONTH) == month.get(Calendar.MONTH);
                boolean event = eventDays.contains(key(day));
                String text = key(day) == today ? currentDateTextColor
                        : event ? eventCellTextColor : inMonth ? datesOfMonthTextColor : extraDatesOfMonthTextColor;
                TextView cell = cell(row, String.valueOf(day.get(Calendar.DAY_OF_MONTH)), text, 1);
                cell.setBackgroundColor(Color.parseColor(event ? eventCellBackgroundColor
                        : inMonth ? datesOfMonthBackgroundColor : extraDatesOfMonthBackgroundColor));
                final Date date = day.getTime();
                cell.setTag(date);
                cell.setOnClickListener(v -> {
                    if (onDateClickListener != null) {
                        onDateClickListener.onClick(date);
                    }
                });
                cell.setOnLongClickListener(v -> {
                    if (onDateClickListener != null) {
                        onDateClickListener.onLongClick(date);
                    }
                    return true;
                });
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
    }

    private LinearLayout row(String background) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setBackgroundColor(Color.parseColor(background));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView cell(LinearLayout row, String text, String color, int weight) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setTextColor(Color.parseColor(color));
        cell.setGravity(Gravity.CENTER);
        int pad = Math.round(8 * getResources().getDisplayMetrics().density);
        cell.setPadding(0, pad, 0, pad);
        row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        return cell;
    }

    private Set<Integer> eventDays() {
        Set<Integer> days = new HashSet<>();
        for (String[] event : events) {
            if (event[0] == null) {
                continue;
            }
            String[] parts = event[0].replaceAll("^\\D+", "").split("\\D+");
            if (parts.length < 3) {
                continue;
            }
            boolean yearFirst = parts[0].length() == 4;
            int year = Integer.parseInt(yearFirst ? parts[0] : parts[2]);
            int monthOfYear = Integer.parseInt(parts[1]);
            int dayOfMonth = Integer.parseInt(yearFirst ? parts[2] : parts[0]);
            days.add(year * 10000 + monthOfYear * 100 + dayOfMonth);
        }
        return days;
    }

    private static int key(Calendar day) {
        return day.get(Calendar.YEAR) * 10000 + (day.get(Calendar.MONTH) + 1) * 100 + day.get(Calendar.DAY_OF_MONTH);
    }
}
