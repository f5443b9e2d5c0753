package com.aldevan.calendar.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Drives the app as a user does: starts it from its launcher, taps views, reads the screen. */
final class App {

    static MainActivity start() throws ClassNotFoundException {
        return start(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.aldevan.calendar"));
    }

    /** Starts the screen that the intent names, as Android would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        T activity = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent)
                .setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks and lets the main looper run, as ButterKnife's clicks wait for it. */
    static void click(View view) {
        view.performClick();
        idle();
    }

    /** The shown view under root whose text is exactly text. */
    static View find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static View day(MainActivity activity, String key) {
        return activity.mCalendarView.findViewWithTag(key);
    }

    /** Goes through the header's year view to a month. */
    static void showMonth(MainActivity activity, int year, int month) {
        click(activity.mTextMonthDay);
        while (!activity.mTextMonthDay.getText().toString().equals(String.valueOf(year))) {
            click(find(activity.mCalendarView, Integer.parseInt(activity.mTextMonthDay.getText().toString()) < year ? ">" : "<"));
        }
        click(find(activity.mCalendarView, month + "月"));
    }

    /** The detail rows below the calendar, each as title:content. */
    static List<String> rows(MainActivity activity) {
        idle();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < activity.mRecyclerView.getChildCount(); i++) {
            View row = activity.mRecyclerView.getChildAt(i);
            rows.add(((TextView) row.findViewById(com.aldevan.calendar.R.id.tv_title)).getText() + ":"
                    + ((TextView) row.findViewById(com.aldevan.calendar.R.id.tv_content)).getText());
        }
        return rows;
    }
}
