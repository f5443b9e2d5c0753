package com.aldevan.calendar.util;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import com.nlf.calendar.Solar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Zodiac animals, star signs, the stored date form, and the date picker of the range limit.
 */
public class CalendarUtils {
    // 生肖, from 鼠 (1900, 1912, ...)
    public static String[] zodiacArray = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};

    private Activity activity;
    private boolean isStart;
    private OnTimeSelectCallBack callBack;

    /** The animal of the Gregorian year. */
    public static String getYear(int year) {
        return zodiacArray[(year - 1900) % 12];
    }

    /** The star sign of the day, such as 射手座. */
    public static String getAstro(int month, int day) {
        // 2000 is a leap year, so 2月29日 has a sign too.
        return Solar.fromYmd(2000, month, day).getXingZuo() + "座";
    }

    /**
     * A Date.toString() string to its date as year-month-day; "" when it is not in that form. Its
     * zone name is left out, as some names stand for several zones.
     */
    public static String getTime(String date) {
        String[] parts = date.split(" ");
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(
                    new SimpleDateFormat("MMM dd yyyy", Locale.US).parse(parts[1] + " " + parts[2] + " " + parts[5]));
        } catch (ParseException | IndexOutOfBoundsException e) {
            return "";
        }
    }

    /** Sets up the picker of the range's start or end; create() shows it. */
    public CalendarUtils initLunarPicker(Activity activity, boolean isStart, OnTimeSelectCallBack callBack) {
        this.activity = activity;
        this.isStart = isStart;
        this.callBack = callBack;
        return this;
    }

    /** Shows a date picker on today; the picked day reaches the callback, and cancelling ends it. */
    public void create() {
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                calendar.set(year, month, dayOfMonth);
                callBack.onTimeSelect(calendar.getTime(), view);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.setTitle(isStart ? "开始日期" : "结束日期");
        dialog.show();
    }

    public interface OnTimeSelectCallBack {
        void onTimeSelect(Date date, View v);
    }
}
