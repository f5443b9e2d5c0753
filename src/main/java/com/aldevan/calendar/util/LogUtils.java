package com.aldevan.calendar.util;

import android.util.Log;

/**
 * Logs its parts joined into one message.
 */
public class LogUtils {

    public static void e(String tag, Object... msg) {
        StringBuilder builder = new StringBuilder();
        for (Object part : msg) {
            builder.append(part);
        }
        Log.e(tag, builder.toString());
    }
}
