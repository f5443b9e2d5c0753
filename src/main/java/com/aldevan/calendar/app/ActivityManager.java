package com.aldevan.calendar.app;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/**
 * Holds the activities that the screens hand it, so that one or all of them can be finished.
 */
public class ActivityManager {
    private static ActivityManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    public static ActivityManager getAppManager() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void finishActivity(Activity activity) {
        activityStack.remove(activity);
        activity.finish();
    }

    /**
     * 退出应用: finishes every activity held and the one that asks. The process itself is left
     * running.
     */
    public void AppExit(Context context) {
        for (Activity activity : activityStack) {
            activity.finish();
        }
        activityStack.clear();
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
