package com.haibin.calendarview;

import com.nlf.calendar.util.LunarUtil;

/** Stand-in for the calendar widget's LunarCalendar (not served here); names come from cn.6tail:lunar. */
public final class LunarCalendar {

    /** The lunar day's name (初二 .. 三十); on the first day the month's name, 闰 before a leap month's. */
    public static String numToChinese(int month, int day, int leap) {
        if (day == 1) {
            return (leap == 0 ? "" : "闰") + LunarUtil.MONTH[month] + "月";
        }
        return LunarUtil.DAY[day];
    }
}
