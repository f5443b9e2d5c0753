/*
 * Connects a MainActivity to its layout. The constructor looks up each required view by id and
 * assigns it to the matching activity field. For fifteen buttons it also installs a
 * DebouncingOnClickListener that forwards clicks to target.onClick. It keeps its own reference to
 * each of those fifteen clickable views so that unbind can detach their listeners later. unbind
 * clears every activity field and listener and may run only once, because a second call finds
 * target null and throws IllegalStateException.
 */
package com.aldevan.calendar.ui;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.aldevan.calendar.R;
import com.aldevan.calendar.view.GroupRecyclerView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MainActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; each of the fifteen view fields
   * below does the same for one button id.
   */
  private View viewUnfold;

  private View viewShrink;

  private View viewPrevious;

  private View viewNext;

  private View viewReturnCurrent;

  private View viewLimitRange;

  private View viewShowRange;

  private View viewDialogCancel;

  private View viewSunStart;

  private View viewMondayStart;

  private View viewSaturdayStart;

  private View viewMonthAllShow;

  private View viewMonthCurrent;

  private View viewMonthFilling;

  private View viewMoreCancel;

  /**
   * Binds against the activity's decor view, so every looked-up id must already exist in the
   * window's view tree when this runs.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, so the views can be found under a source other than the decor view;
   * target is stored first so unbind can later clear its fields.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup: it holds the raw View long enough to cast it, save it for
    // unbind and attach the listener.
    View view;
    // findRequiredViewAsType throws with a message naming the field when the id is missing or the
    // view has the wrong type, so a layout change that drops or retypes one of these views stops
    // binding here instead of leaving a null field.
    target.mTextMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'mTextMonthDay'", TextView.class);
    target.mTextYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTextYear'", TextView.class);
    target.mTextLunar = Utils.findRequiredViewAsType(source, R.id.tv_lunar, "field 'mTextLunar'", TextView.class);
    target.ibCalendar = Utils.findRequiredViewAsType(source, R.id.ib_calendar, "field 'ibCalendar'", ImageView.class);
    target.mTextCurrentDay = Utils.findRequiredViewAsType(source, R.id.tv_current_day, "field 'mTextCurrentDay'", TextView.class);
    target.flCurrent = Utils.findRequiredViewAsType(source, R.id.fl_current, "field 'flCurrent'", FrameLayout.class);
    target.mRelativeTool = Utils.findRequiredViewAsType(source, R.id.rl_tool, "field 'mRelativeTool'", RelativeLayout.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", GroupRecyclerView.class);
    target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
    target.ivFunc = Utils.findRequiredViewAsType(source, R.id.iv_func, "field 'ivFunc'", ImageView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.llFunSetting = Utils.findRequiredViewAsType(source, R.id.ll_funSetting, "field 'llFunSetting'", LinearLayout.class);
    // Clickable views are found as plain Views first; the description names both the field and
    // onClick, so an error for a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.unfold, "field 'unfold' and method 'onClick'");
    // castView checks that the view is a Button before the field is assigned; the uncast view is
    // the one that gets the listener and is kept for unbind.
    target.unfold = Utils.castView(view, R.id.unfold, "field 'unfold'", Button.class);
    viewUnfold = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread, so
    // rapid taps reach onClick once. Every button routes to the same target.onClick, which must
    // tell them apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shrink, "field 'shrink' and method 'onClick'");
    target.shrink = Utils.castView(view, R.id.shrink, "field 'shrink'", Button.class);
    viewShrink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.previous, "field 'previous' and method 'onClick'");
    target.previous = Utils.castView(view, R.id.previous, "field 'previous'", Button.class);
    viewPrevious = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.returnCurrent, "field 'returnCurrent' and method 'onClick'");
    target.returnCurrent = Utils.castView(view, R.id.returnCurrent, "field 'returnCurrent'", Button.class);
    viewReturnCurrent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.limitRange, "field 'limitRange' and method 'onClick'");
    target.limitRange = Utils.castView(view, R.id.limitRange, "field 'limitRange'", Button.class);
    viewLimitRange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.showRange, "field 'showRange' and method 'onClick'");
    target.showRange = Utils.castView(view, R.id.showRange, "field 'showRange'", Button.class);
    viewShowRange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The cancel views use tv_ ids but are cast to Button, so the layout must declare them as
    // Button or a subclass of it.
    view = Utils.findRequiredView(source, R.id.tv_dialog_cancel, "field 'tvDialogCancel' and method 'onClick'");
    target.tvDialogCancel = Utils.castView(view, R.id.tv_dialog_cancel, "field 'tvDialogCancel'", Button.class);
    viewDialogCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // bottomSheet gets no listener, so it has no saved view field, and unbind only nulls the
    // activity's field.
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.sunStart, "field 'sunStart' and method 'onClick'");
    target.sunStart = Utils.castView(view, R.id.sunStart, "field 'sunStart'", Button.class);
    viewSunStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mondayStart, "field 'mondayStart' and method 'onClick'");
    target.mondayStart = Utils.castView(view, R.id.mondayStart, "field 'mondayStart'", Button.class);
    viewMondayStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.saturdayStart, "field 'saturdayStart' and method 'onClick'");
    target.saturdayStart = Utils.castView(view, R.id.saturdayStart, "field 'saturdayStart'", Button.class);
    viewSaturdayStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.monthAllShow, "field 'monthAllShow' and method 'onClick'");
    target.monthAllShow = Utils.castView(view, R.id.monthAllShow, "field 'monthAllShow'", Button.class);
    viewMonthAllShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.monthCurrent, "field 'monthCurrent' and method 'onClick'");
    target.monthCurrent = Utils.castView(view, R.id.monthCurrent, "field 'monthCurrent'", Button.class);
    viewMonthCurrent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.monthFilling, "field 'monthFilling' and method 'onClick'");
    target.monthFilling = Utils.castView(view, R.id.monthFilling, "field 'monthFilling'", Button.class);
    viewMonthFilling = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_cancel, "field 'tvMoreCancel' and method 'onClick'");
    target.tvMoreCancel = Utils.castView(view, R.id.tv_more_cancel, "field 'tvMoreCancel'", Button.class);
    viewMoreCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last two lookups are display-only and get no click handling.
    target.llYear = Utils.findRequiredViewAsType(source, R.id.ll_year, "field 'llYear'", LinearLayout.class);
    target.ivZodiac = Utils.findRequiredViewAsType(source, R.id.iv_zodiac, "field 'ivZodiac'", ImageView.class);
  }

  /**
   * Fields are nulled first, then listeners are removed. Each anonymous listener holds target, so
   * a view that outlived the activity would otherwise keep the activity reachable.
   */
  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Guards against a second unbind: target is nulled on the next line, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field the constructor assigned, including the button fields, so the activity
    // holds no view references after unbinding.
    target.mTextMonthDay = null;
    target.mTextYear = null;
    target.mTextLunar = null;
    target.ibCalendar = null;
    target.mTextCurrentDay = null;
    target.flCurrent = null;
    target.mRelativeTool = null;
    target.mCalendarView = null;
    target.mRecyclerView = null;
    target.mCalendarLayout = null;
    target.ivFunc = null;
    target.ivMore = null;
    target.llFunSetting = null;
    target.unfold = null;
    target.shrink = null;
    target.previous = null;
    target.next = null;
    target.returnCurrent = null;
    target.limitRange = null;
    target.showRange = null;
    target.tvDialogCancel = null;
    target.bottomSheet = null;
    target.sunStart = null;
    target.mondayStart = null;
    target.saturdayStart = null;
    target.monthAllShow = null;
    target.monthCurrent = null;
    target.monthFilling = null;
    target.tvMoreCancel = null;
    target.llYear = null;
    target.ivZodiac = null;

    // Each saved view first loses its listener and then its reference; the field has to be read
    // before it is cleared.
    viewUnfold.setOnClickListener(null);
    viewUnfold = null;
    viewShrink.setOnClickListener(null);
    viewShrink = null;
    viewPrevious.setOnClickListener(null);
    viewPrevious = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewReturnCurrent.setOnClickListener(null);
    viewReturnCurrent = null;
    viewLimitRange.setOnClickListener(null);
    viewLimitRange = null;
    viewShowRange.setOnClickListener(null);
    viewShowRange = null;
    viewDialogCancel.setOnClickListener(null);
    viewDialogCancel = null;
    viewSunStart.setOnClickListener(null);
    viewSunStart = null;
    viewMondayStart.setOnClickListener(null);
    viewMondayStart = null;
    viewSaturdayStart.setOnClickListener(null);
    viewSaturdayStart = null;
    viewMonthAllShow.setOnClickListener(null);
    viewMonthAllShow = null;
    viewMonthCurrent.setOnClickListener(null);
    viewMonthCurrent = null;
    viewMonthFilling.setOnClickListener(null);
    viewMonthFilling = null;
    viewMoreCancel.setOnClickListener(null);
    viewMoreCancel = null;
  }
}
