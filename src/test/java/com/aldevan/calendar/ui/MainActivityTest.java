/*
 * Robolectric tests of the main calendar screen. Each test starts the app from its launcher intent
 * and drives it only by clicks, sheet buttons and date pickers through the App helpers. It then
 * reads back header labels, week bar, zodiac image, detail rows, toasts and range bounds. Day
 * cells are found by tags made of year, month and day digits.
 */
package com.aldevan.calendar.ui;

import static com.aldevan.calendar.ui.App.click;
import static com.aldevan.calendar.ui.App.day;
import static com.aldevan.calendar.ui.App.find;
import static com.aldevan.calendar.ui.App.rows;
import static com.aldevan.calendar.ui.App.showMonth;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.aldevan.calendar.R;
import com.aldevan.calendar.util.SPUtil;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekBar;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Date;

/**
 * Fixed screen qualifiers give every run the same size, so the rows and cells that the assertions
 * look for are laid out the same way.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h860dp")
public class MainActivityTest {

    /**
     * Returns the selected day in the calendar's toString form, which the assertions compare with
     * eight-digit keys such as 20261101.
     */
    private static String selected(MainActivity activity) {
        return activity.mCalendarView.getSelectedCalendar().toString();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * Identifies the zodiac image by the resource id its background was created from, so it can be
     * compared with R.mipmap ids.
     */
    private static int zodiac(MainActivity activity) {
        return shadowOf(activity.ivZodiac.getBackground()).getCreatedFromResId();
    }

    /** Opens a sheet with its toolbar icon and clicks one of the buttons that the sheet shows. */
    private static Dialog sheet(MainActivity activity, View icon, int button) {
        click(icon);
        // The sheet is taken as the latest dialog, so the icon click must be what opened it; the
        // assertion fails if nothing appeared.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        click(sheet.findViewById(button));
        // The sheet is returned after the click, so a caller can assert that the button also
        // closed it.
        return sheet;
    }

    /** Picks a date in the date picker that is showing. */
    private static void pick(int year, int month, int day) throws InterruptedException {
        // The picker must already be showing; limitRange expects the end picker to open once the
        // start picker is confirmed.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 12 is passed as 11.
        picker.updateDate(year, month - 1, day);
        Thread.sleep(2);
        // The positive button fires the date-set callback that passes the day on.
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static void limitRange(MainActivity activity, int[] start, int[] end) throws InterruptedException {
        // The range item opens the start picker, so the two picks must come in start, end order.
        sheet(activity, activity.ivFunc, R.id.limitRange);
        pick(start[0], start[1], start[2]);
        pick(end[0], end[1], end[2]);
    }

    @Test
    public void startShowsTodayWithItsLunarDateAndWeekday() throws Exception {
        MainActivity activity = App.start();
        LocalDate today = LocalDate.now();
        // The header shows month and day as M月D日, with the year on its own label.
        assertEquals(today.getMonthValue() + "月" + today.getDayOfMonth() + "日", text(activity.mTextMonthDay));
        assertEquals(String.valueOf(today.getYear()), text(activity.mTextYear));
        // On today the lunar label reads 今日 rather than a lunar day.
        assertEquals("今日", text(activity.mTextLunar));
        assertEquals(String.valueOf(today.getDayOfMonth()), text(activity.mTextCurrentDay));
        assertNotNull(activity.ivZodiac.getBackground());
        // Cell tags are year*10000 + month*100 + day, e.g. 2026*10000 + 12*100 + 17 = 20261217.
        assertNotNull(day(activity, String.valueOf(today.getYear() * 10000 + today.getMonthValue() * 100 + today.getDayOfMonth())));
        Lunar lunar = Solar.fromDate(new Date()).getLunar();
        // LocalDate numbers Monday 1 to Sunday 7; mod 7 turns Sunday into 0, the index of 日, and
        // Thursday 4 gives 周四.
        String weekday = "周" + "日一二三四五六".charAt(today.getDayOfWeek().getValue() % 7);
        assertEquals(4, rows(activity).size());
        // Lunar months are negative when they are leap months, so the expected prefix inserts 闰
        // and uses the absolute month.
        assertTrue(rows(activity).get(0), rows(activity).get(0).startsWith("农历:" + lunar.getYear()
                + (lunar.getMonth() < 0 ? "年闰" : "年") + Math.abs(lunar.getMonth()) + "月 "));
        assertTrue(rows(activity).get(1), rows(activity).get(1).contains(weekday));
        assertTrue(rows(activity).get(2).startsWith("节日:"));
        assertTrue(rows(activity).get(3).startsWith("节气:"));
    }

    @Test
    public void pickingDaysFillsHeaderWeekBarZodiacAndRows() throws Exception {
        MainActivity activity = App.start();
        showMonth(activity, 2026, 12);
        click(day(activity, "20261217"));
        assertEquals("12月17日", text(activity.mTextMonthDay));
        assertEquals("2026", text(activity.mTextYear));
        assertEquals("初九", text(activity.mTextLunar));
        // The expected row names 马 for this lunar year, so the image must be ic_ma.
        assertEquals(R.mipmap.ic_ma, zodiac(activity));
        // The week bar is the calendar view's first child; with a Sunday start, child 4 is
        // Thursday, the weekday of the 17th.
        WeekBar weekBar = (WeekBar) activity.mCalendarView.getChildAt(0);
        assertTrue(weekBar.getChildAt(4).isSelected());
        assertEquals(Arrays.asList("农历:2026年11月 初九 属马 干支年纪:丙午", "公历:2026年12月(大)17日 周四 射手座",
                "节日:公历节日（无）   农历节日（无）", "节气:节气（无）"), rows(activity));

        click(day(activity, "20261222"));
        assertEquals("12月22日", text(activity.mTextMonthDay));
        assertFalse(weekBar.getChildAt(4).isSelected());
        // The 22nd is a Tuesday in the same week, so the highlight moves to child 2.
        assertTrue(weekBar.getChildAt(2).isSelected());
        assertEquals("节气:冬至", rows(activity).get(3));

        // This cell belongs to the next month; clicking it switches the view there, so that
        // month's last day now has a cell.
        click(day(activity, "20270102"));
        assertEquals("1月2日", text(activity.mTextMonthDay));
        assertNotNull(day(activity, "20270131"));
    }

    @Test
    public void festivalsNewYearAndLeapMonthsReachTheRows() throws Exception {
        MainActivity activity = App.start();
        showMonth(activity, 2027, 2);
        click(day(activity, "20270206"));
        // A lunar month's first day shows the month name instead of a day: 正月 here, and 闰六月 below
        // for a leap month.
        assertEquals("正月", text(activity.mTextLunar));
        assertEquals(R.mipmap.ic_yang, zodiac(activity));
        assertEquals("农历:2027年1月 初一 属羊 干支年纪:丁未", rows(activity).get(0));
        assertTrue(rows(activity).get(2), rows(activity).get(2).endsWith("农历：春节"));

        showMonth(activity, 2025, 7);
        click(day(activity, "20250725"));
        assertEquals("闰六月", text(activity.mTextLunar));
        assertEquals("农历:2025年闰6月 初一 属蛇 干支年纪:乙巳", rows(activity).get(0));
        assertEquals("公历:2025年7月(大)25日 周五 狮子座", rows(activity).get(1));
    }

    @Test
    public void headerExpandsAShrunkCalendarElseOpensTheYearView() throws Exception {
        MainActivity activity = App.start();
        int year = LocalDate.now().getYear();
        // Shrinking first makes the next header click expand the calendar instead of opening the
        // year view.
        sheet(activity, activity.ivFunc, R.id.shrink);
        click(activity.mTextMonthDay);
        assertTrue(activity.mCalendarLayout.isExpand());
        assertEquals(View.VISIBLE, activity.mTextLunar.getVisibility());

        // On an expanded calendar the header click opens the year view: the header shows the year,
        // and the lunar and year labels hide.
        click(activity.mTextMonthDay);
        assertEquals(String.valueOf(year), text(activity.mTextMonthDay));
        assertEquals(View.GONE, activity.mTextLunar.getVisibility());
        assertEquals(View.GONE, activity.mTextYear.getVisibility());
        click(find(activity.mCalendarView, ">"));
        assertEquals(String.valueOf(year + 1), text(activity.mTextMonthDay));
        // Choosing a month in the year view selects its first day and brings the labels back.
        click(find(activity.mCalendarView, "3月"));
        assertEquals("3月1日", text(activity.mTextMonthDay));
        assertEquals(String.valueOf(year + 1), text(activity.mTextYear));
        assertEquals(View.VISIBLE, activity.mTextLunar.getVisibility());
        assertEquals((year + 1) + "0301", selected(activity));
    }

    @Test
    public void todayButtonReturnsToToday() throws Exception {
        MainActivity activity = App.start();
        String today = selected(activity);
        showMonth(activity, 2030, 5);
        // The today button returns the selection to the day that was selected at start.
        click(activity.flCurrent);
        assertEquals(today, selected(activity));
    }

    @Test
    public void functionSheetButtonsMoveShrinkUnfoldAndClose() throws Exception {
        MainActivity activity = App.start();
        showMonth(activity, 2026, 12);
        // A false isShowing means the button also closed the sheet. Previous from the selected
        // first of December lands on the first of November, and two nexts land on the first of
        // January.
        assertFalse(sheet(activity, activity.ivFunc, R.id.previous).isShowing());
        assertEquals("20261101", selected(activity));
        assertFalse(sheet(activity, activity.ivFunc, R.id.next).isShowing());
        assertFalse(sheet(activity, activity.ivFunc, R.id.next).isShowing());
        assertEquals("20270101", selected(activity));
        assertFalse(sheet(activity, activity.ivFunc, R.id.returnCurrent).isShowing());
        assertTrue(activity.mCalendarView.getSelectedCalendar().isCurrentDay());

        assertFalse(sheet(activity, activity.ivFunc, R.id.shrink).isShowing());
        assertFalse(activity.mCalendarLayout.isExpand());
        // Calling shrink() on an already shrunk layout returns false.
        assertFalse(activity.mCalendarLayout.shrink());
        assertFalse(sheet(activity, activity.ivFunc, R.id.unfold).isShowing());
        assertTrue(activity.mCalendarLayout.isExpand());
        assertFalse(sheet(activity, activity.ivFunc, R.id.tv_dialog_cancel).isShowing());
    }

    @Test
    public void shrunkCalendarShowsOnlyTheSelectedDaysRow() throws Exception {
        MainActivity activity = App.start();
        showMonth(activity, 2026, 12);
        click(day(activity, "20261217"));
        sheet(activity, activity.ivFunc, R.id.shrink);
        // When shrunk, only the week of the 17th is laid out, from Sunday the 13th to Saturday the
        // 19th, so the 12th and 20th have no cells.
        assertNotNull(day(activity, "20261213"));
        assertNotNull(day(activity, "20261219"));
        assertNull(day(activity, "20261212"));
        assertNull(day(activity, "20261220"));
    }

    @Test
    public void limitRangeAppliesStoresRefusesAndComesBackAtTheNextStart() throws Exception {
        MainActivity activity = App.start();
        // A start after the end, and an equal start and end, are each refused with their own
        // toast, and neither stores a start value.
        limitRange(activity, new int[]{2026, 12, 20}, new int[]{2026, 12, 10});
        assertEquals("开始日期需要在结束日期之前", ShadowToast.getTextOfLatestToast());
        limitRange(activity, new int[]{2026, 12, 10}, new int[]{2026, 12, 10});
        assertEquals("开始日期和结束日期不能相同", ShadowToast.getTextOfLatestToast());
        assertEquals("", SPUtil.get(activity, "start", ""));

        // A valid pair becomes the calendar's minimum and maximum range.
        limitRange(activity, new int[]{2026, 12, 10}, new int[]{2027, 1, 20});
        assertEquals("20261210", activity.mCalendarView.getMinRangeCalendar().toString());
        assertEquals("20270120", activity.mCalendarView.getMaxRangeCalendar().toString());
        showMonth(activity, 2026, 12);
        click(day(activity, "20261215"));
        // A click before the range start leaves the 15th selected, and a long press there starts
        // no screen.
        click(day(activity, "20261209"));
        assertEquals("20261215", selected(activity));
        assertTrue(day(activity, "20261209").performLongClick());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Moving to the previous month is expected to leave the selection on the 15th.
        assertFalse(sheet(activity, activity.ivFunc, R.id.previous).isShowing());
        assertEquals("20261215", selected(activity));

        // A second start must read the range back from storage.
        MainActivity restarted = App.start();
        assertEquals("20261210", restarted.mCalendarView.getMinRangeCalendar().toString());
        assertEquals("20270120", restarted.mCalendarView.getMaxRangeCalendar().toString());
    }

    @Test
    public void showRangeToastsWithoutARangeElseShowsItAndResetWidensIt() throws Exception {
        MainActivity activity = App.start();
        // With no range set, the sheet closes and a toast asks for a range first.
        assertFalse(sheet(activity, activity.ivFunc, R.id.showRange).isShowing());
        assertEquals("请先设定限制日期范围", ShadowToast.getTextOfLatestToast());

        limitRange(activity, new int[]{2026, 12, 10}, new int[]{2027, 1, 20});
        sheet(activity, activity.ivFunc, R.id.showRange);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The message gives both ends as year, month and day in Chinese, joined by a double dash.
        assertEquals("2026年12月10日 —— 2027年1月20日", text(dialog.findViewById(android.R.id.message)));
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(dialog.isShowing());
        // Confirming resets the range to its widest bounds, 19010101 to 21001230.
        assertEquals("19010101", activity.mCalendarView.getMinRangeCalendar().toString());
        assertEquals("21001230", activity.mCalendarView.getMaxRangeCalendar().toString());
    }

    @Test
    public void moreSheetSetsWeekStartAndMonthModes() throws Exception {
        MainActivity activity = App.start();
        showMonth(activity, 2026, 12);
        WeekBar weekBar = (WeekBar) activity.mCalendarView.getChildAt(0);
        assertFalse(sheet(activity, activity.ivMore, R.id.mondayStart).isShowing());
        // Each start-day button reorders the week bar, and the first day of the shown week has
        // getWeek 1 for Monday and 6 for Saturday.
        assertEquals("一", text((TextView) weekBar.getChildAt(0)));
        assertEquals(1, activity.mCalendarView.getCurrentWeekCalendars().get(0).getWeek());
        sheet(activity, activity.ivMore, R.id.saturdayStart);
        assertEquals("六", text((TextView) weekBar.getChildAt(0)));
        assertEquals(6, activity.mCalendarView.getCurrentWeekCalendars().get(0).getWeek());
        sheet(activity, activity.ivMore, R.id.sunStart);
        assertEquals("日", text((TextView) weekBar.getChildAt(0)));
        // Back on a Sunday start, child 2 is Tuesday, the weekday of the selected first of
        // December.
        assertTrue(weekBar.getChildAt(2).isSelected());

        // monthCurrent shows only December's own days. monthFilling adds neighbouring days to
        // complete the first and last weeks, ending on the 2nd of January, and monthAllShow shows
        // more weeks, reaching the 9th.
        sheet(activity, activity.ivMore, R.id.monthCurrent);
        assertNull(day(activity, "20261130"));
        assertNull(day(activity, "20270101"));
        sheet(activity, activity.ivMore, R.id.monthFilling);
        assertNotNull(day(activity, "20261129"));
        assertNotNull(day(activity, "20270102"));
        assertNull(day(activity, "20270103"));
        sheet(activity, activity.ivMore, R.id.monthAllShow);
        assertNotNull(day(activity, "20270109"));
        assertFalse(sheet(activity, activity.ivMore, R.id.tv_more_cancel).isShowing());
    }

    @Test
    public void backTwiceLeavesTheAppAndOnceShowsAToast() throws Exception {
        MainActivity activity = App.start();
        // The first back press shows a toast and keeps the screen open; the second press finishes
        // it.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
