/*
 * Week header row for the calendar: it inflates its day cells from a layout and highlights the
 * cell of the selected date. When the first weekday changes, it relabels every cell from a string
 * array resource, rotating the order.
 */
package com.aldevan.calendar.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekBar;
import com.aldevan.calendar.R;

public class CustomWeekBar extends WeekBar {

    /**
     * Index of the highlighted cell, starting at 0, so the first selection clears cell 0.
     */
    private int mPreSelectedIndex;
    public CustomWeekBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.custom_week_bar, this, true);
        setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
        getChildAt(mPreSelectedIndex).setSelected(false);
        int position = getViewIndexByCalendar(calendar, weekStart);
        getChildAt(position).setSelected(true);
        mPreSelectedIndex = position;
    }

    @Override
    protected void onWeekStartChange(int newWeekStart) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView child = (TextView) getChildAt(i);
            child.setText(getWeekString(i, newWeekStart));
        }
    }

    /**
     * A weekStart of 1 reads entries in order. A weekStart of 2 shifts one forward, so position 6
     * wraps to entry 0. Any other value shifts one back, so position 0 takes entry 6.
     */
    private String getWeekString(int position, int weekStart) {
        String[] strArray = getContext().getResources().getStringArray(R.array.chinese_week_string_array);
        if (weekStart == 1) {
            return strArray[position];
        } else if (weekStart == 2) {
            int pos = position == 6 ? 0 : position + 1;
            return strArray[pos];
        } else {
            int pos = position == 0 ? 6 : position - 1;
            return strArray[pos];
        }
    }
}
