package com.haibin.calendarview;

import java.time.YearMonth;

/** Stand-in for the calendar widget's CalendarUtil (not served here). */
public final class CalendarUtil {

    public static int getMonthDaysCount(int year, int month) {
        return YearMonth.of(year, month).lengthOfMonth();
    }
}
