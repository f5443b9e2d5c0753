package com.haibin.calendarview;

import com.nlf.calendar.Lunar;

/** Stand-in for the calendar widget's TrunkBranchAnnals (not served here), from cn.6tail:lunar. */
public final class TrunkBranchAnnals {

    /** The lunar year's stem and branch, such as 丙午 for 2026. */
    public static String getTrunkBranchYear(int lunarYear) {
        return Lunar.fromYmd(lunarYear, 1, 1).getYearInGanZhi();
    }
}
