/*
 * Draws a month of day cells under a week bar, with a hidden twelve-month year grid, and rebuilds
 * the whole month grid from the selected day each time the selection, range, marks, week start,
 * mode or collapsed state changes. Every Calendar it hands out is made fresh by day(), which takes
 * the weekday, lunar date, festivals and solar term from the lunar library and copies the marks
 * found under the day's yyyyMMdd key, so the code here compares days by toString rather than by
 * identity. A selection first stores the day, then redraws the grid, then tells the week bar and,
 * last, the select listener. The week bar's class comes from a week_bar_view attribute and is
 * built by reflection through a constructor that takes only a Context.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the calendar widget's CalendarView (com.haibin.calendarview is not served here): a
 * week bar over one month as rows of seven day cells, or a year's twelve months. Lunar data comes
 * from cn.6tail:lunar. Week start is 1 (Sunday), 2 (Monday) or 7 (Saturday).
 */
public class CalendarView extends LinearLayout {
    private static final int MODE_ALL = 0;
    private static final int MODE_ONLY_CURRENT = 1;
    private static final int MODE_FIX = 2;

    private final LocalDate today = LocalDate.now();
    private final WeekBar weekBar;
    private final LinearLayout monthView;
    private final LinearLayout yearView;
    private final int cellHeight;
    private Calendar selected;
    private LocalDate min = LocalDate.of(1901, 1, 1);
    private LocalDate max = LocalDate.of(2100, 12, 31);
    private Map<String, Calendar> schemes = new HashMap<>();
    private int weekStart = 1;
    private int mode = MODE_ALL;
    boolean expand = true;
    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearChangeListener;
    private OnCalendarLongClickListener longClickListener;
    private boolean preventLongPressedSelect;

    public CalendarView(Context context, AttributeSet attrs) throws ReflectiveOperationException {
        super(context, attrs);
        setOrientation(VERTICAL);
        String weekBarClass = WeekBar.class.getName();
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("week_bar_view".equals(attrs.getAttributeName(i))) {
                weekBarClass = attrs.getAttributeValue(i);
            }
        }
        weekBar = (WeekBar) Class.forName(weekBarClass).getConstructor(Context.class).newInstance(context);
        monthView = new LinearLayout(context);
        monthView.setOrientation(VERTICAL);
        yearView = new LinearLayout(context);
        yearView.setOrientation(VERTICAL);
        yearView.setVisibility(GONE);
        addView(weekBar);
        addView(monthView);
        addView(yearView);
        cellHeight = (int) (56 * getResources().getDisplayMetrics().density);
        selected = day(today);
        setWeekStart(weekStart);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnCalendarLongClickListener {
        void onCalendarLongClickOutOfRange(Calendar calendar);

        void onCalendarLongClick(Calendar calendar);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    /** With preventLongPressedSelect true, a long press leaves the selection as it is. */
    public void setOnCalendarLongClickListener(OnCalendarLongClickListener listener, boolean preventLongPressedSelect) {
        longClickListener = listener;
        this.preventLongPressedSelect = preventLongPressedSelect;
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonthValue();
    }

    public int getCurDay() {
        return today.getDayOfMonth();
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public Calendar getMinRangeCalendar() {
        return day(min);
    }

    public Calendar getMaxRangeCalendar() {
        return day(max);
    }

    /** The seven days of the selected day's row. */
    public List<Calendar> getCurrentWeekCalendars() {
        List<Calendar> week = new ArrayList<>();
        LocalDate first = date(selected).minusDays(weekBar.getViewIndexByCalendar(selected, weekStart));
        for (int i = 0; i < 7; i++) {
            week.add(day(first.plusDays(i)));
        }
        return week;
    }

    public void setSchemeDate(Map<String, Calendar> schemes) {
        this.schemes = schemes;
        refresh();
    }

    /** Days outside show as unavailable; a selection outside moves to the range's first day. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        min = LocalDate.of(minYear, minMonth, minDay);
        max = LocalDate.of(maxYear, maxMonth, maxDay);
        if (inRange(selected)) {
            refresh();
        } else {
            select(day(min), false);
        }
    }

    /**
     * This stub ignores smoothScroll, unlike the library, which passes it to its month pager to
     * animate the move. Here the month changes at once: its first day in range becomes the
     * selection, and nothing happens when the month has no day in range.
     */
    public void scrollToPre(boolean smoothScroll) {
        showMonth(date(selected).withDayOfMonth(1).minusMonths(1));
    }

    public void scrollToNext(boolean smoothScroll) {
        showMonth(date(selected).withDayOfMonth(1).plusMonths(1));
    }

    public void scrollToCurrent() {
        scrollToCurrent(false);
    }

    /**
     * This stub ignores smoothScroll here too. It only selects today, and does nothing when today
     * lies outside the range.
     */
    public void scrollToCurrent(boolean smoothScroll) {
        Calendar current = day(today);
        if (inRange(current)) {
            select(current, false);
        }
    }

    public void setWeekStarWithSun() {
        setWeekStart(1);
    }

    public void setWeekStarWithMon() {
        setWeekStart(2);
    }

    public void setWeekStarWithSat() {
        setWeekStart(7);
    }

    private void setWeekStart(int weekStart) {
        this.weekStart = weekStart;
        weekBar.onWeekStartChange(weekStart);
        weekBar.onDateSelected(selected, weekStart, false);
        refresh();
    }

    /** Six rows, the neighbouring months' days in the empty cells. */
    public void setAllMode() {
        mode = MODE_ALL;
        refresh();
    }

    /** The month's own days only. */
    public void setOnlyCurrentMode() {
        mode = MODE_ONLY_CURRENT;
        refresh();
    }

    /** Only the rows that the month needs, their empty cells filled from the neighbouring months. */
    public void setFixMode() {
        mode = MODE_FIX;
        refresh();
    }

    /** The grid gives way to that year's twelve months. */
    public void showYearSelectLayout(int year) {
        showYear(year);
        weekBar.setVisibility(GONE);
        monthView.setVisibility(GONE);
        yearView.setVisibility(VISIBLE);
    }

    /** Says whether it changed anything. */
    boolean setExpand(boolean expand) {
        boolean changed = this.expand != expand;
        this.expand = expand;
        refresh();
        return changed;
    }

    private void showYear(final int year) {
        yearView.removeAllViews();
        LinearLayout row = new LinearLayout(getContext());
        row.addView(cell("<", new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeYear(year - 1);
            }
        }), weighted());
        row.addView(cell(String.valueOf(year), null), weighted());
        row.addView(cell(">", new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeYear(year + 1);
            }
        }), weighted());
        for (int month = 1; month <= 12; month++) {
            if (month % 3 == 1) {
                yearView.addView(row);
                row = new LinearLayout(getContext());
            }
            final LocalDate first = LocalDate.of(year, month, 1);
            TextView cell = cell(month + "月", new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (showMonth(first)) {
                        weekBar.setVisibility(VISIBLE);
                        monthView.setVisibility(VISIBLE);
                        yearView.setVisibility(GONE);
                    }
                }
            });
            cell.setEnabled(hasDaysInRange(first));
            row.addView(cell, weighted());
        }
        yearView.addView(row);
    }

    private void changeYear(int year) {
        showYear(year);
        if (yearChangeListener != null) {
            yearChangeListener.onYearChange(year);
        }
    }

    /** Shows the month and selects its first day in range, if it has one. */
    private boolean showMonth(LocalDate first) {
        if (!hasDaysInRange(first)) {
            return false;
        }
        select(day(first.isBefore(min) ? min : first), false);
        return true;
    }

    private boolean hasDaysInRange(LocalDate first) {
        return !YearMonth.from(first).atEndOfMonth().isBefore(min) && !first.isAfter(max);
    }

    private void select(Calendar calendar, boolean isClick) {
        selected = calendar;
        refresh();
        weekBar.onDateSelected(calendar, weekStart, isClick);
        if (selectListener != null) {
            selectListener.onCalendarSelect(calendar, isClick);
        }
    }

    private void refresh() {
        monthView.removeAllViews();
        LocalDate first = date(selected).withDayOfMonth(1);
        int offset = weekBar.getViewIndexByCalendar(day(first), weekStart);
        int rows = mode == MODE_ALL ? 6 : (offset + first.lengthOfMonth() + 6) / 7;
        int selectedRow = (offset + selected.getDay() - 1) / 7;
        for (int r = 0; r < rows; r++) {
            if (!expand && r != selectedRow) {
                continue;
            }
            LinearLayout row = new LinearLayout(getContext());
            for (int i = 0; i < 7; i++) {
                LocalDate date = first.plusDays(r * 7 + i - offset);
                row.addView(mode == MODE_ONLY_CURRENT && date.getMonth() != first.getMonth()
                        ? new TextView(getContext()) : dayCell(date, first), weighted());
            }
            monthView.addView(row);
        }
    }

    /** The day number, its lunar text and its scheme text; the selected day and today stand out. */
    private TextView dayCell(LocalDate date, LocalDate first) {
        final Calendar calendar = day(date);
        String scheme = calendar.getScheme();
        TextView cell = cell(calendar.getDay() + "\n" + calendar.getLunar()
                + (TextUtils.isEmpty(scheme) ? "" : "\n" + scheme), new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inRange(calendar)) {
                    select(calendar, true);
                } else if (selectListener != null) {
                    selectListener.onCalendarOutOfRange(calendar);
                }
            }
        });
        cell.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!inRange(calendar)) {
                    if (longClickListener != null) {
                        longClickListener.onCalendarLongClickOutOfRange(calendar);
                    }
                    return true;
                }
                if (!preventLongPressedSelect) {
                    select(calendar, true);
                }
                if (longClickListener != null) {
                    longClickListener.onCalendarLongClick(calendar);
                }
                return true;
            }
        });
        cell.setTag(calendar.toString());
        cell.setTextSize(12);
        cell.setHeight(cellHeight);
        cell.setTextColor(!inRange(calendar) ? Color.LTGRAY : !TextUtils.isEmpty(scheme) ? calendar.getSchemeColor()
                : calendar.isCurrentDay() ? Color.RED : date.getMonth() != first.getMonth() ? Color.GRAY : Color.BLACK);
        if (calendar.isCurrentDay()) {
            cell.setTypeface(Typeface.DEFAULT_BOLD);
        }
        if (calendar.toString().equals(selected.toString())) {
            cell.setBackgroundColor(0xFFBBDEFB);
        }
        return cell;
    }

    private TextView cell(String text, OnClickListener listener) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, 16, 0, 16);
        cell.setOnClickListener(listener);
        return cell;
    }

    private static LinearLayout.LayoutParams weighted() {
        return new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
    }

    private boolean inRange(Calendar calendar) {
        LocalDate date = date(calendar);
        return !date.isBefore(min) && !date.isAfter(max);
    }

    private static LocalDate date(Calendar calendar) {
        return LocalDate.of(calendar.getYear(), calendar.getMonth(), calendar.getDay());
    }

    /** The day with its week, lunar data, festivals, solar term and marks. */
    private Calendar day(LocalDate date) {
        Solar solar = Solar.fromYmd(date.getYear(), date.getMonthValue(), date.getDayOfMonth());
        Lunar lunar = solar.getLunar();
        Calendar calendar = new Calendar();
        calendar.setYear(date.getYear());
        calendar.setMonth(date.getMonthValue());
        calendar.setDay(date.getDayOfMonth());
        calendar.week = solar.getWeek();
        calendar.currentDay = date.equals(today);
        Calendar lunarCalendar = new Calendar();
        lunarCalendar.setYear(lunar.getYear());
        lunarCalendar.setMonth(Math.abs(lunar.getMonth()));
        lunarCalendar.setDay(lunar.getDay());
        calendar.setLunarCalendar(lunarCalendar);
        calendar.leapMonth = lunar.getMonth() < 0 ? -lunar.getMonth() : 0;
        calendar.lunar = LunarCalendar.numToChinese(lunarCalendar.getMonth(), lunar.getDay(), calendar.leapMonth);
        calendar.gregorianFestival = TextUtils.join(" ", solar.getFestivals());
        calendar.traditionFestival = TextUtils.join(" ", lunar.getFestivals());
        calendar.solarTerm = lunar.getJieQi();
        Calendar marked = schemes.get(calendar.toString());
        if (marked != null) {
            calendar.setSchemes(marked);
        }
        return calendar;
    }
}
