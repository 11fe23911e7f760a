/*
 * Binds the four views of HCPSelectDateActivity by id into its fields, and clears those fields
 * again on unbind.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.widgets.customcalendar.CustomCalendar;
import com.dalraro.chuxing.passenger.widgets.customcalendar.DayPickerView;

public class HCPSelectDateActivity_ViewBinding implements Unbinder {
  private HCPSelectDateActivity target;

  @UiThread
  public HCPSelectDateActivity_ViewBinding(HCPSelectDateActivity target) {
    // Looks the views up in the activity's window decor view, so the content view must already be
    // set, as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HCPSelectDateActivity_ViewBinding(HCPSelectDateActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.customCalendar = Utils.findRequiredViewAsType(source, R.id.customCalendar, "field 'customCalendar'", CustomCalendar.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.dayPickerView = Utils.findRequiredViewAsType(source, R.id.dayPickerView, "field 'dayPickerView'", DayPickerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HCPSelectDateActivity target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.customCalendar = null;
    target.ivBack = null;
    target.dayPickerView = null;
  }
}
