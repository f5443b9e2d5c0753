/*
 * Sets up process-wide state when the app starts: it keeps a static reference to itself, creates
 * an ActivityHelper, and initialises the Umeng SDK for a phone device.
 */
package com.aldevan.calendar.app;

import android.app.Application;
import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

public class CalendarApplication extends Application {

    private static CalendarApplication application;
    private ActivityHelper activityHelper;

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned first in onCreate, so getInstance returns this object from then on and null
        // before it.
        application = this;
        activityHelper = new ActivityHelper();

        //友盟
        initUmeng(this);

    }

    public static CalendarApplication getInstance() {
        return application;
    }

    //初始化友盟联盟sdk
    private void initUmeng(Context context) {
        //此处替换成您在友盟后台新建Android应用生成的appKey
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
