package com.haibin.calendarview;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the calendar widget's Calendar (com.haibin.calendarview is not served here): one
 * Gregorian day with its lunar data and its marks. CalendarView fills the lunar fields.
 */
public class Calendar implements Serializable {
    private int year;
    private int month;
    private int day;
    int week;
    int leapMonth;
    boolean currentDay;
    String lunar;
    String gregorianFestival;
    String traditionFestival;
    String solarTerm;
    private Calendar lunarCalendar;
    private String scheme;
    private int schemeColor;
    private List<Scheme> schemes = new ArrayList<>();

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /** 0 is Sunday .. 6 is Saturday. */
    public int getWeek() {
        return week;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    public Calendar getLunarCalendar() {
        return lunarCalendar;
    }

    public void setLunarCalendar(Calendar lunarCalendar) {
        this.lunarCalendar = lunarCalendar;
    }

    /** The month's number when the day lies in a leap lunar month, else 0. */
    public int getLeapMonth() {
        return leapMonth;
    }

    public String getLunar() {
        return lunar;
    }

    public String getGregorianFestival() {
        return gregorianFestival;
    }

    public String getTraditionFestival() {
        return traditionFestival;
    }

    public String getSolarTerm() {
        return solarTerm;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public void addScheme(Scheme scheme) {
        schemes.add(scheme);
    }

    public void addScheme(int color, String text) {
        Scheme scheme = new Scheme();
        scheme.color = color;
        scheme.text = text;
        schemes.add(scheme);
    }

    /** Copies another day's marks onto this one. */
    void setSchemes(Calendar marked) {
        scheme = marked.scheme;
        schemeColor = marked.schemeColor;
        schemes = marked.schemes;
    }

    /** The day's key, yyyyMMdd. */
    @Override
    public String toString() {
        return String.valueOf(year * 10000 + month * 100 + day);
    }

    public static class Scheme implements Serializable {
        private int color;
        private String text;
    }
}
