package com.haibin.calendarview;

import android.content.Context;
import android.widget.LinearLayout;

/** Stand-in for the calendar widget's WeekBar (not served here): the row of weekday names. */
public class WeekBar extends LinearLayout {

    public WeekBar(Context context) {
        super(context);
    }

    /** Called on every selection. */
    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
    }

    /** Called with 1 (Sunday), 2 (Monday) or 7 (Saturday) when the first column changes. */
    protected void onWeekStartChange(int weekStart) {
    }

    /** The column of the day's weekday under that week start. */
    protected int getViewIndexByCalendar(Calendar calendar, int weekStart) {
        return (calendar.getWeek() + 8 - weekStart) % 7;
    }
}
