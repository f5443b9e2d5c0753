/*
 * Shows a short toast on the application context, bottom-centred and raised by yOffset pixels, so
 * it can be called without an activity.
 */
package com.aldevan.calendar.util;

import android.view.Gravity;
import android.widget.Toast;

import com.aldevan.calendar.app.CalendarApplication;

/**
 * Short toasts near the bottom of the screen.
 */
public class ToastUtils {

    public static void showCustomToastMsg(String msg, int yOffset) {
        Toast toast = Toast.makeText(CalendarApplication.getInstance(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, yOffset);
        toast.show();
    }
}
