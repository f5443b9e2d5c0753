/*
 * Binds a SettingActivity to its layout: the constructor looks up four views by id, stores them in
 * the activity's fields, and gives the back text and the color button debounced click listeners
 * that forward to the activity's onClick. The two clickable views are kept here so unbind can
 * later detach their listeners. unbind clears everything and may run only once.
 */
package com.aldevan.calendar.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldevan.calendar.R;
import com.aldevan.calendar.view.ColorPickerView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View viewActionBarBack;

  private View viewColorAction;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.actionBar_back, "field 'actionBarBack' and method 'onClick'");
    target.actionBarBack = Utils.castView(view, R.id.actionBar_back, "field 'actionBarBack'", TextView.class);
    viewActionBarBack = view;
    // The debouncing listener suppresses rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.editAction = Utils.findRequiredViewAsType(source, R.id.edit_action, "field 'editAction'", EditText.class);
    target.colorPickView = Utils.findRequiredViewAsType(source, R.id.colorPickView, "field 'colorPickView'", ColorPickerView.class);
    view = Utils.findRequiredView(source, R.id.btn_colorAction, "field 'btnColorAction' and method 'onClick'");
    target.btnColorAction = Utils.castView(view, R.id.btn_colorAction, "field 'btnColorAction'", Button.class);
    viewColorAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBarBack = null;
    target.editAction = null;
    target.colorPickView = null;
    target.btnColorAction = null;

    // Removing the listeners drops their references to the target activity held through these
    // views.
    viewActionBarBack.setOnClickListener(null);
    viewActionBarBack = null;
    viewColorAction.setOnClickListener(null);
    viewColorAction = null;
  }
}
