package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for the calendar widget's CalendarLayout (not served here): holds the CalendarView and
 * the list below it, and narrows the month to the selected day's row.
 */
public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private CalendarView calendarView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof CalendarView) {
                return (CalendarView) getChildAt(i);
            }
        }
        return null;
    }

    /** Says whether it changed anything. */
    public boolean shrink() {
        return calendarView().setExpand(false);
    }

    public boolean expand() {
        return calendarView().setExpand(true);
    }

    public boolean isExpand() {
        return calendarView().expand;
    }
}
