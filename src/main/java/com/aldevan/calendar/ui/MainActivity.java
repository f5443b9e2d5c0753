/*
 * Shows a month calendar with a header for the selected date, a four-row detail list under it, and
 * two bottom-sheet menus: one for navigation and date-range limits, one for week start and month
 * display modes. Event markers come from a "Calendar" preferences map and from an optional
 * incoming intent. They are merged into one map keyed by each Calendar's string form and handed to
 * the calendar view in initData, which also reapplies any stored start/end range. Each selection
 * refreshes the header and mYear, then rebuilds the detail list through initCalendar, which
 * appends to the shared mArticleList, so that list has to be cleared first. Long-pressing a day
 * stores it in mCalendar and opens SettingActivity, and onActivityResult later reads mCalendar
 * back.
 */
package com.aldevan.calendar.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarUtil;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.LunarCalendar;
import com.haibin.calendarview.TrunkBranchAnnals;
import com.aldevan.calendar.R;
import com.aldevan.calendar.adapter.GroupItemDecoration;
import com.aldevan.calendar.app.ActivityManager;
import com.aldevan.calendar.base.BaseActivity;
import com.aldevan.calendar.bean.Article;
import com.aldevan.calendar.util.CalendarUtils;
import com.aldevan.calendar.util.LogUtils;
import com.aldevan.calendar.util.SPUtil;
import com.aldevan.calendar.util.ToastUtils;
import com.aldevan.calendar.view.GroupRecyclerView;
import com.aldevan.calendar.view.JasmineAlertDialog;
import com.aldevan.calendar.widget.ArticleAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Acts as the calendar view's listener for selection, year change and long click; initView
 * registers all three on mCalendarView.
 */
public class MainActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener,
        CalendarView.OnYearChangeListener, CalendarView.OnCalendarLongClickListener {
    /**
     * Time in milliseconds of the last back press that showed the exit hint; it starts at 0, so
     * the first press always shows the hint.
     */
    private long mExitTime;
    /**
     * Request code that onActivityResult requires before it applies a returned event marker.
     */
    private static int ACTION_COLOR = 2;
    /**
     * Request code passed to startActivityForResult when a long-pressed day opens SettingActivity.
     */
    private static int ACTION_INDEX = 3;
    /**
     * Day last long-pressed; only onCalendarLongClick sets it, and onActivityResult takes the
     * month and day from it.
     */
    private Calendar mCalendar;
    /**
     * Year the year picker opens on; initView sets it to today's year and each selection replaces
     * it with the selected year.
     */
    private int mYear;
    /**
     * Created in initView and reused by the range dialog, which recreates it if it is null.
     */
    private JasmineAlertDialog alertDialog;

    @BindView(R.id.recyclerView)
    GroupRecyclerView mRecyclerView;
    @BindView(R.id.tv_year)
    TextView mTextYear;
    @BindView(R.id.tv_lunar)
    TextView mTextLunar;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.tv_month_day)
    TextView mTextMonthDay;
    @BindView(R.id.tv_current_day)
    TextView mTextCurrentDay;
    @BindView(R.id.calendarLayout)
    CalendarLayout mCalendarLayout;
    @BindView(R.id.fl_current)
    FrameLayout flCurrent;
    @BindView(R.id.iv_zodiac)
    ImageView ivZodiac;
    @BindView(R.id.ib_calendar)
    ImageView ibCalendar;
    @BindView(R.id.rl_tool)
    RelativeLayout mRelativeTool;
    @BindView(R.id.iv_func)
    ImageView ivFunc;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.ll_funSetting)
    LinearLayout llFunSetting;
    @BindView(R.id.previous)
    Button previous;
    @BindView(R.id.next)
    Button next;
    @BindView(R.id.returnCurrent)
    Button returnCurrent;
    @BindView(R.id.shrink)
    Button shrink;
    @BindView(R.id.unfold)
    Button unfold;
    @BindView(R.id.tv_dialog_cancel)
    Button tvDialogCancel;
    @BindView(R.id.bottom_sheet)
    RelativeLayout bottomSheet;
    @BindView(R.id.limitRange)
    Button limitRange;
    @BindView(R.id.showRange)
    Button showRange;
    @BindView(R.id.ll_year)
    LinearLayout llYear;
    @BindView(R.id.tv_more_cancel)
    Button tvMoreCancel;
    @BindView(R.id.sunStart)
    Button sunStart;
    @BindView(R.id.monthAllShow)
    Button monthAllShow;
    @BindView(R.id.mondayStart)
    Button mondayStart;
    @BindView(R.id.monthFilling)
    Button monthFilling;
    @BindView(R.id.saturdayStart)
    Button saturdayStart;
    @BindView(R.id.monthCurrent)
    Button monthCurrent;

    /**
     * Backing rows for the detail list; initCalendar appends four rows per call and returns this
     * same list object.
     */
    private List<Article> mArticleList = new ArrayList<>();
    private ArticleAdapter mArticleAdapter;
    /**
     * Markers for the calendar view, keyed by the toString() of each marker Calendar, so entries
     * whose strings match replace each other.
     */
    private Map<String, Calendar> map = new ConcurrentHashMap<>();
    /**
     * Stored events from preferences; initData parses each value as "name,color,year-month-day".
     */
    private Map<String, String> entryMap = new ConcurrentHashMap<>();

    /**
     * Navigation/range sheet; its content view is set again each time ivFunc is tapped.
     */
    private BottomSheetDialog dialog;
    /**
     * Display-mode sheet; its content view is set again each time ivMore is tapped.
     */
    private BottomSheetDialog moreDialog;
    /**
     * Both behaviours are expanded when their sheet opens and collapsed by sheetCancel or
     * sheetMoreCancel.
     */
    private BottomSheetBehavior behavior;
    private BottomSheetBehavior moreBehavior;

    /**
     * Year, month and day parts of the stored range start and end, filled by initData and by the
     * showRange branch.
     */
    private String[] starArray;
    private String[] endArray;

    /**
     * Supplies the layout resource for this screen.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {

        setStatusBarDarkMode();

        // Each sheet dialog is created once and given its layout only when opened, through the
        // click listeners below.
        dialog = new BottomSheetDialog(this);
        moreDialog = new BottomSheetDialog(this);
        behavior = BottomSheetBehavior.from(bottomSheet);
        moreBehavior = BottomSheetBehavior.from(bottomSheet);

        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });

        // The content view is set before show() and the sheet is expanded after it, on every tap.
        ivFunc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setContentView(R.layout.layout_bottom_sheet);
                dialog.show();
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moreDialog.setContentView(R.layout.layout_bottom_more_sheet);
                moreDialog.show();
                moreBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        // A tap on a collapsed layout only expands it. A tap on an expanded layout opens year
        // selection on mYear, hides the lunar and year labels and shows the bare year as the
        // title; onCalendarSelect makes the labels visible again.
        mTextMonthDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mCalendarLayout.isExpand()) {
                    mCalendarLayout.expand();
                    return;
                }
                mCalendarView.showYearSelectLayout(mYear);
                mTextLunar.setVisibility(View.GONE);
                mTextYear.setVisibility(View.GONE);
                mTextMonthDay.setText(String.valueOf(mYear));
            }
        });

        // Jumps the calendar back to today's date.
        flCurrent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.scrollToCurrent();
            }
        });

        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);

        mCalendarView.setOnCalendarLongClickListener(this, true);

        // The header starts on today: the year label, the month and day with 月 and 日 suffixes, the
        // fixed lunar text 今日 and the day number in the current-day badge.
        mTextYear.setText(String.valueOf(mCalendarView.getCurYear()));
        mYear = mCalendarView.getCurYear();
        mTextMonthDay.setText(mCalendarView.getCurMonth() + "月" + mCalendarView.getCurDay() + "日");
        mTextLunar.setText("今日");
        mTextCurrentDay.setText(String.valueOf(mCalendarView.getCurDay()));

        alertDialog = new JasmineAlertDialog(this);
    }

    @Override
    protected void initData() {

        // A marker can arrive in the launching intent as a "calendar" extra with name and colour
        // extras; a missing colour falls back to the fixed default. getSchemeCalendar is called
        // twice to build two equal calendars, one for the key string and one for the value.
        if (getIntent() != null && getIntent().getSerializableExtra("calendar") != null) {
            Calendar calendarAction = (Calendar) getIntent().getSerializableExtra("calendar");
            String name = getIntent().getStringExtra("action_name");
            int color = getIntent().getIntExtra("action_color", -12526811);
            map.put(getSchemeCalendar(calendarAction.getYear(), calendarAction.getMonth(),
                    calendarAction.getDay(), color, name).toString(),
                    getSchemeCalendar(calendarAction.getYear(), calendarAction.getMonth(),
                            calendarAction.getDay(), color, name));
        }

        // Replaces entryMap with the stored map. Each value is split on commas: part 0 is the
        // name, part 1 the colour as an int, part 2 the date split on "-" into year, month and
        // day. Entries with an empty key are skipped. A value with too few parts or a non-numeric
        // part throws ArrayIndexOutOfBoundsException or NumberFormatException and ends initData
        // there.
        entryMap = SPUtil.getHashMapData(MainActivity.this, "Calendar");
        for (Map.Entry<String, String> entry : entryMap.entrySet()) {
            if (!TextUtils.isEmpty(entry.getKey())) {
                int color;
                String[] strings = entry.getValue().split(",");
                String[] split = strings[2].split("-");
                color = Integer.parseInt(strings[1]);
                map.put(getSchemeCalendar(Integer.parseInt(split[0]),
                        Integer.parseInt(split[1]), Integer.parseInt(split[2]),
                        color, strings[0]).toString(), getSchemeCalendar(Integer.parseInt(split[0]),
                        Integer.parseInt(split[1]), Integer.parseInt(split[2]),
                        color, strings[0]));
            }
        }

        // Markers are passed only after both sources are merged, so the intent marker and the
        // stored markers are handed over together.
        mCalendarView.setSchemeDate(map);

        // The initial detail list is for today's date, the widget's first selection, before any
        // selection event arrives.
        mArticleAdapter = new ArticleAdapter(this, initCalendar(mCalendarView.getSelectedCalendar()));

        // The adapter built above shows today's rows until the first selection replaces it.
        mRecyclerView.setAdapter(mArticleAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new GroupItemDecoration());
        mRecyclerView.notifyDataSetChanged();

        // A range is restored only when both stored strings are non-empty and both contain "-"
        // after CalendarUtils.getTime. Their first three parts are then parsed as year, month and
        // day for setRange.
        String startsStr = (String) SPUtil.get(MainActivity.this, "start", "");     //  获取范围起始日期
        String endsStr = (String) SPUtil.get(MainActivity.this, "end", "");         //  获取范围结束日期

        if (!TextUtils.isEmpty(startsStr) && !TextUtils.isEmpty(endsStr)) {
            if (CalendarUtils.getTime(startsStr).contains("-") && CalendarUtils.getTime(endsStr).contains("-")) {
                starArray = CalendarUtils.getTime(startsStr).split("-");
                endArray = CalendarUtils.getTime(endsStr).split("-");
                if (starArray.length != 0 && endArray.length != 0) {
                    mCalendarView.setRange(Integer.parseInt(starArray[0]), Integer.parseInt(starArray[1]),
                            Integer.parseInt(starArray[2]), Integer.parseInt(endArray[0]),
                            Integer.parseInt(endArray[1]), Integer.parseInt(endArray[2]));
                }
            }
        }

    }

    /**
     * Finds the index of CalendarUtils.getYear(year) in CalendarUtils.zodiacArray and shows the
     * image mapped to that index, 0 through 11. If no element matches, the previous background
     * stays.
     */
    private void initZodiacView(int year) {
        String yearText = CalendarUtils.getYear(year);
        for (int i = 0; i < CalendarUtils.zodiacArray.length; i++) {
            if (yearText.equals(CalendarUtils.zodiacArray[i])) {
                switch (i) {
                    case 0:
                        ivZodiac.setBackgroundResource(R.mipmap.ic_shu);
                        break;
                    case 1:
                        ivZodiac.setBackgroundResource(R.mipmap.ic_niu);
                        break;
                    case 2:
                        ivZodiac.setBackgroundResource(R.mipmap.ic_hu);
                        break;
                    case 3:
                        ivZodiac.setBackgroundResource(R.mipmap.ic_tu);
                        break;
                    case 4:
                        ivZodiac.setBackgroundResource(R.mipmap.ic_long);
                        break;
                    case 5:
                        ivZodiac.setBackgroundResource(R.mipmap.ic_she);
                        break;
                    case 6:
                        ivZodiac.setBackgroundResource(R.mipmap.ic_ma);
                        break;
                    case 7:
                        ivZodiac.setBackgroundResource(R.mipmap.ic_yang);
                        break;
                    case 8:
                        ivZodiac.setBackgroundResource(R.mipmap.ic_houzi);
                        break;
                    case 9:
                        ivZodiac.setBackgroundResource(R.mipmap.ic_ji);
                        break;
                    case 10:
                        ivZodiac.setBackgroundResource(R.mipmap.ic_gou);
                        break;
                    case 11:
                        ivZodiac.setBackgroundResource(R.mipmap.ic_zhu);
                        break;
                }
            }
        }
    }

    /**
     * One handler serves the buttons of both sheets: the navigation and range buttons close the
     * first sheet, and tv_more_cancel and the mode buttons close the second.
     */
    @OnClick({R.id.previous, R.id.next, R.id.returnCurrent, R.id.shrink, R.id.unfold,
            R.id.tv_dialog_cancel,
            R.id.limitRange, R.id.showRange, R.id.tv_more_cancel,
            R.id.sunStart, R.id.monthAllShow, R.id.mondayStart,
            R.id.monthFilling, R.id.saturdayStart, R.id.monthCurrent
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.previous:
                mCalendarView.scrollToPre(false);
                sheetCancel();
                break;
            case R.id.next:
                mCalendarView.scrollToNext(false);
                sheetCancel();
                break;
            case R.id.returnCurrent:
                mCalendarView.scrollToCurrent(true);
                sheetCancel();
                break;
            case R.id.shrink:
                // The result of shrink() is only logged.
                LogUtils.e("shrink", " --  " + mCalendarLayout.shrink());
                sheetCancel();
                break;
            case R.id.unfold:
                mCalendarLayout.expand();
                sheetCancel();
                break;
            case R.id.tv_dialog_cancel:
                sheetCancel();
                break;
            // The sheet closes first and then the start picker opens. The end picker opens only
            // from the start picker's callback, so the end is always chosen after the start.
            case R.id.limitRange:
                sheetCancel();
                new CalendarUtils().initLunarPicker(MainActivity.this, true, new CalendarUtils.OnTimeSelectCallBack() {
                    @Override
                    public void onTimeSelect(Date startDate, View v) {
                        new CalendarUtils().initLunarPicker(MainActivity.this, false, new CalendarUtils.OnTimeSelectCallBack() {
                            @Override
                            public void onTimeSelect(Date endDate, View v) {
                                LogUtils.e("-------------", CalendarUtils.getTime(startDate.toString()) + "***************" + CalendarUtils.getTime(endDate.toString()));
                                String[] starArray = CalendarUtils.getTime(startDate.toString()).split("-");
                                String[] endArray = CalendarUtils.getTime(endDate.toString()).split("-");
                                // Example: a start and an end on the same calendar day but at
                                // different times pass before() yet format equal, so the same-day
                                // toast appears. An end that is earlier than or equal to the start
                                // gets the order toast. Only a valid pair applies the range and
                                // stores both Date.toString() values, which initData and showRange
                                // later pass through getTime.
                                if (startDate.before(endDate)) {
                                    if (CalendarUtils.getTime(startDate.toString()).equals(CalendarUtils.getTime(endDate.toString()))) {
                                        ToastUtils.showCustomToastMsg("开始日期和结束日期不能相同", 150);
                                    } else {
                                        mCalendarView.setRange(Integer.parseInt(starArray[0]), Integer.parseInt(starArray[1]),
                                                Integer.parseInt(starArray[2]), Integer.parseInt(endArray[0]),
                                                Integer.parseInt(endArray[1]), Integer.parseInt(endArray[2]));
                                        SPUtil.insert(MainActivity.this, "start", startDate.toString());
                                        SPUtil.insert(MainActivity.this, "end", endDate.toString());
                                    }
                                } else {
                                    ToastUtils.showCustomToastMsg("开始日期需要在结束日期之前", 150);
                                }

                            }
                        }).create();
                    }

                }).create();
                break;
            case R.id.showRange:
                // The stored strings only decide whether a range exists; the dialog text is built
                // from the view's min and max range calendars. Every failed check shows the same
                // toast, and the sheet closes in all cases.
                String startStr = (String) SPUtil.get(MainActivity.this, "start", "");     //  获取范围起始日期
                String endStr = (String) SPUtil.get(MainActivity.this, "end", "");         //  获取范围结束日期

                if (!TextUtils.isEmpty(startStr) && !TextUtils.isEmpty(endStr)) {
                    if (CalendarUtils.getTime(startStr).contains("-") && CalendarUtils.getTime(endStr).contains("-")) {
                        starArray = CalendarUtils.getTime(startStr).split("-");
                        endArray = CalendarUtils.getTime(endStr).split("-");
                        if (mCalendarView != null && starArray.length > 0 && endArray.length > 0) {
                            LogUtils.e("scheme", "  " + mCalendarView.getSelectedCalendar().getScheme() +
                                    "  --  " + mCalendarView.getSelectedCalendar().isCurrentDay());
                            // Logs each day of the current week with its scheme.
                            for (Calendar calendar : mCalendarView.getCurrentWeekCalendars()) {
                                LogUtils.e("onWeekChange", calendar.toString() + "  --  " + calendar.getScheme());
                            }
                            String startText = mCalendarView.getMinRangeCalendar().getYear() + "年" + mCalendarView.getMinRangeCalendar().getMonth() + "月" + mCalendarView.getMinRangeCalendar().getDay() + "日";
                            String endText = mCalendarView.getMaxRangeCalendar().getYear() + "年" + mCalendarView.getMaxRangeCalendar().getMonth() + "月" + mCalendarView.getMaxRangeCalendar().getDay() + "日";

                            if (alertDialog == null) {
                                alertDialog = new JasmineAlertDialog(this);
                            }
                            // builder() is called before the title, message and buttons are set on
                            // the dialog.
                            alertDialog.builder().setCancelable(true);
                            alertDialog.setTitle("重置/查看日期范围")
                                    .setMsg(String.format("%s —— %s", startText, endText)).setPositiveButton("重置", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Widens the view's range and clears the stored start and
                                    // end, so initData applies no range on the next launch.
                                    mCalendarView.setRange(1901, 1, 1, 2100,
                                            12, 30);
                                    SPUtil.insert(MainActivity.this, "start", "");
                                    SPUtil.insert(MainActivity.this, "end", "");
                                }
                            }).setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }).show();
                        } else {
                            ToastUtils.showCustomToastMsg("请先设定限制日期范围", 150);
                        }
                    } else {
                        ToastUtils.showCustomToastMsg("请先设定限制日期范围", 150);
                    }
                } else {
                    ToastUtils.showCustomToastMsg("请先设定限制日期范围", 150);
                }
                sheetCancel();
                break;
            case R.id.tv_more_cancel:
                sheetMoreCancel();
                break;
            case R.id.sunStart:
                // Each mode button changes the view's week start or month display mode and then
                // closes the second sheet.
                mCalendarView.setWeekStarWithSun();
                sheetMoreCancel();
                break;
            case R.id.monthAllShow:
                mCalendarView.setAllMode();
                sheetMoreCancel();
                break;
            case R.id.mondayStart:
                mCalendarView.setWeekStarWithMon();
                sheetMoreCancel();
                break;
            case R.id.monthFilling:
                mCalendarView.setFixMode();
                sheetMoreCancel();
                break;
            case R.id.saturdayStart:
                mCalendarView.setWeekStarWithSat();
                sheetMoreCancel();
                break;
            case R.id.monthCurrent:
                mCalendarView.setOnlyCurrentMode();
                sheetMoreCancel();
                break;
        }
    }

    /**
     * Cancels the navigation sheet dialog and collapses its behaviour.
     */
    private void sheetCancel() {
        dialog.cancel();
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Cancels the mode sheet dialog and collapses its behaviour.
     */
    private void sheetMoreCancel() {
        moreDialog.cancel();
        moreBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        mTextLunar.setVisibility(View.VISIBLE);
        mTextYear.setVisibility(View.VISIBLE);
        mTextMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        mTextYear.setText(String.valueOf(calendar.getYear()));
        mTextLunar.setText(calendar.getLunar());
        mYear = calendar.getYear();

        LogUtils.e("lunar ", " --  " + calendar.getLunarCalendar().toString() + "\n  --  " + calendar.getLunarCalendar().getYear());

        LogUtils.e("onDateSelected", "  -- " + calendar.getYear() +
                "  --  " + calendar.getMonth() +
                "  -- " + calendar.getDay() + "  --  " + isClick + "  --   " + calendar.getScheme());
        LogUtils.e("onDateSelected", "  " + mCalendarView.getSelectedCalendar().getScheme() +
                "  --  " + mCalendarView.getSelectedCalendar().isCurrentDay());
        LogUtils.e("干支年纪 ：", " -- " + TrunkBranchAnnals.getTrunkBranchYear(calendar.getLunarCalendar().getYear()));

        // The list has to be cleared before initCalendar, which appends to mArticleList; without
        // this, each selection would add four more rows. A new adapter then replaces the old one.
        mArticleList.clear();
        mArticleAdapter.clearGroup();
        mRecyclerView.removeAllViews();
        mArticleAdapter = new ArticleAdapter(this, initCalendar(calendar));
        mRecyclerView.setAdapter(mArticleAdapter);
        mRecyclerView.notifyDataSetChanged();
    }

    /**
     * Builds four rows in this order: lunar date, Gregorian date, festivals and solar term. It
     * also updates the zodiac image as a side effect.
     */
    private List<Article> initCalendar(Calendar calendar) {
        initZodiacView(calendar.getYear());
        String[] mWeekStr = this.getResources().getStringArray(R.array.app_week_string_array);
        String lunarDay = LunarCalendar.numToChinese(calendar.getLunarCalendar().getMonth(), calendar.getLunarCalendar().getDay(), calendar.getLeapMonth());
        // The lunar year text is followed by 年闰 when the day has a leap month and by 年 otherwise.
        String leapMonthStr = calendar.getLeapMonth() == 0 ? "年" : "年闰";
        // Example: a 31-day month is marked (大), a 30-day month (小), and February always (小).
        String monthDaysStr = CalendarUtil.getMonthDaysCount(calendar.getYear(), calendar.getMonth()) > 30 && calendar.getMonth() != 2 ? "(大)" : "(小)";
        for (int i = 0; i < 4; i++) {
            Article article = new Article();
            if (i == 0) {
                article.setTitle("农历");
                // When the text from numToChinese contains 月, the day is shown as 初一; the row ends
                // with the zodiac name and the trunk-branch year.
                article.setContent(calendar.getLunarCalendar().getYear() + leapMonthStr
                        + calendar.getLunarCalendar().getMonth() + "月 "
                        + (lunarDay.contains("月") ? "初一" : lunarDay)
                        + " 属" + CalendarUtils.getYear(calendar.getYear())
                        + " 干支年纪:" + TrunkBranchAnnals.getTrunkBranchYear(calendar.getLunarCalendar().getYear()));

            } else if (i == 1) {
                article.setTitle("公历");
                // mWeekStr is indexed directly by calendar.getWeek(), and the star sign comes from
                // CalendarUtils.getAstro for the month and day.
                article.setContent(calendar.getYear() + "年" + calendar.getMonth() + "月" + monthDaysStr
                        + calendar.getDay() + "日 "
                        + mWeekStr[calendar.getWeek()] + " "
                        + CalendarUtils.getAstro(calendar.getMonth(),
                                calendar.getDay()));
            } else if (i == 2) {
                article.setTitle("节日");
                // An empty Gregorian or traditional festival is replaced by its own placeholder
                // text.
                article.setContent((TextUtils.isEmpty(calendar.getGregorianFestival()) ? "公历节日（无） " : "公历：" + calendar.getGregorianFestival()) + "  " +
                        (TextUtils.isEmpty(calendar.getTraditionFestival()) ? "农历节日（无）" : "农历：" + calendar.getTraditionFestival()));
            } else {
                article.setTitle("节气");
                // An empty solar term shows a placeholder in place of the term.
                article.setContent((TextUtils.isEmpty(calendar.getSolarTerm()) ? "节气（无）" : calendar.getSolarTerm()));
            }
            mArticleList.add(article);
        }
        return mArticleList;
    }

    @Override
    public void onYearChange(int year) {
        // While the year picker is open, the title shows the year number it reports.
        mTextMonthDay.setText(String.valueOf(year));
    }

    /**
     * Builds a multi-line summary with the Gregorian and lunar dates, festivals and solar term;
     * "无" stands in for each empty value, and a non-zero leap month appears as 闰N月.
     */
    private static String getCalendarText(Calendar calendar) {
        return String.format("新历%s \n 农历%s \n 公历节日：%s \n 农历节日：%s \n 节气：%s \n 是否闰月：%s",
                calendar.getMonth() + "月" + calendar.getDay() + "日",
                calendar.getLunarCalendar().getMonth() + "月" + calendar.getLunarCalendar().getDay() + "日",
                TextUtils.isEmpty(calendar.getGregorianFestival()) ? "无" :
                        calendar.getGregorianFestival(),
                TextUtils.isEmpty(calendar.getTraditionFestival()) ? "无" :
                        calendar.getTraditionFestival(),
                TextUtils.isEmpty(calendar.getSolarTerm()) ? "无" :
                        calendar.getSolarTerm(),
                calendar.getLeapMonth() == 0 ? "否" : String.format("闰%s月", calendar.getLeapMonth()));
    }

    /**
     * 根据给定的年月日生成日期对象
     */
    private Calendar getCurrentCalendar(int year, int month, int day) {
        // Builds a Calendar from only a year, month and day, with no scheme set.
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setLunarCalendar(calendar);
        return calendar;
    }

    /**
     * Builds a marker day with the given colour and text, plus one empty Scheme and two schemes
     * with the same fixed colour and the texts 假 and 节.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        calendar.addScheme(new Calendar.Scheme());
        calendar.addScheme(0xFF008800, "假");
        calendar.addScheme(0xFF008800, "节");
        return calendar;
    }

    @Override
    public void onCalendarLongClickOutOfRange(Calendar calendar) {
        // Only logs long clicks on days outside the range.
        LogUtils.e("", String.format("%s : LongClickOutOfRange", calendar));
    }

    @Override
    public void onCalendarLongClick(Calendar calendar) {
        // Keeps the day for onActivityResult and starts SettingActivity with the day serialized
        // under "calendar". This activity is then registered with ActivityManager and finished
        // through it.
        mCalendar = calendar;
        Intent intent = new Intent(this, SettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("calendar", calendar);
        intent.putExtras(bundle);
        startActivityForResult(intent, ACTION_INDEX);  //   添加/编辑事件
        ActivityManager.getAppManager().addActivity(this);   //   将当前的Activity压入栈中
        ActivityManager.getAppManager().finishActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on RESULT_OK with request code ACTION_COLOR. The local map shadows the field,
        // so the view receives a map holding just this one entry. The key is built from the
        // returned year and day with mCalendar's month, and the value from the returned year with
        // mCalendar's month and day.
        if (resultCode == RESULT_OK && requestCode == ACTION_COLOR) {
            Map<String, Calendar> map = new ConcurrentHashMap<>();
            if (data != null) {
                if (!TextUtils.isEmpty(data.getStringExtra("action_name")) || (data.getSerializableExtra("calendar") != null)) {
                    LogUtils.e("", String.format("%s : calendar", data.getSerializableExtra("calendar")));
                    Calendar calendarAction = (Calendar) data.getSerializableExtra("calendar");
                    String name = data.getStringExtra("action_name");
                    int color = data.getIntExtra("action_color", -12526811);
                    map.put(getSchemeCalendar(calendarAction.getYear(), mCalendar.getMonth(),
                            calendarAction.getDay(), color, name).toString(),
                            getSchemeCalendar(calendarAction.getYear(), mCalendar.getMonth(),
                                    mCalendar.getDay(), color, name));

                    mCalendarView.setSchemeDate(map);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back press is handled and consumed here; repeats and other
        // keys go to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            //点击物理返回按钮后调用退出程序
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 退出程序
    public void exit() {
        // Example: a press with mExitTime at 0 is far over 2000 ms, so the hint shows and the time
        // is stored. A second press 1500 ms later exits the app; one 2500 ms later shows the hint
        // again and resets the time.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            ToastUtils.showCustomToastMsg("再按一次退出程序", 150);
            mExitTime = System.currentTimeMillis();
        } else {
            ActivityManager.getAppManager().AppExit(this);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

}
