package com.aldevan.calendar.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Values kept in SharedPreferences; a map is kept as a file of its own, named by its key.
 */
public class SPUtil {
    private static final String FILE_NAME = "calendar";

    public static Object get(Context context, String key, Object defaultObject) {
        Object value = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getAll().get(key);
        return value == null ? defaultObject : value;
    }

    /** Kept as its string form. */
    public static void insert(Context context, String key, Object object) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, String.valueOf(object)).apply();
    }

    /** A map that may be written while it is iterated. */
    @SuppressWarnings("unchecked")
    public static Map<String, String> getHashMapData(Context context, String key) {
        return new ConcurrentHashMap<>((Map<String, String>) context.getSharedPreferences(key, Context.MODE_PRIVATE).getAll());
    }

    /** Replaces the whole map that is kept under the key. */
    public static void putHashMapData(Context context, String key, Map<String, String> map) {
        SharedPreferences.Editor editor = context.getSharedPreferences(key, Context.MODE_PRIVATE).edit().clear();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }
}
