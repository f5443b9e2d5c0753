package com.aldevan.calendar.app;

/**
 * Made once by CalendarApplication.onCreate; the app calls nothing else on it.
 */
public class ActivityHelper {
}
