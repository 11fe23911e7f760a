/*
 * Binds the alarm screen's fields to views in its layout and routes clicks on the back icon and
 * the alarm row to onViewClicked. Each required view is found by id in the source view, and
 * binding fails if one is absent. The two clickable views are kept so unbind can detach their
 * listeners and clear all references. unbind works once, and calling it again throws.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;

public class CallPoliceActivity_ViewBinding implements Unbinder {
  private CallPoliceActivity target;

  /**
   * Held only so unbind can take the click listeners off these views.
   */
  private View view2131296677;

  private View view2131297092;

  @UiThread
  public CallPoliceActivity_ViewBinding(CallPoliceActivity target) {
    // Lookups start from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallPoliceActivity_ViewBinding(final CallPoliceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131296677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvText0 = Utils.findRequiredViewAsType(source, R.id.tv_text0, "field 'tvText0'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
    target.tvCarColor = Utils.findRequiredViewAsType(source, R.id.tv_car_color, "field 'tvCarColor'", TextView.class);
    target.tvCarLicense = Utils.findRequiredViewAsType(source, R.id.tv_car_license, "field 'tvCarLicense'", TextView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    target.imgLocation = Utils.findRequiredViewAsType(source, R.id.img_location, "field 'imgLocation'", ImageView.class);
    target.rlDriverInfo = Utils.findRequiredViewAsType(source, R.id.rl_driver_info, "field 'rlDriverInfo'", RelativeLayout.class);
    // The alarm row has no field in the activity, so it is looked up only to attach its click
    // listener and is kept in view2131297092.
    view = Utils.findRequiredView(source, R.id.rl_call_police, "method 'onViewClicked'");
    view2131297092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CallPoliceActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvText0 = null;
    target.tvLocation = null;
    target.tvCarNum = null;
    target.tvCarColor = null;
    target.tvCarLicense = null;
    target.tvDriverName = null;
    target.llLocation = null;
    target.imgLocation = null;
    target.rlDriverInfo = null;

    // Listeners are cleared so the views stop referencing the activity through the target.
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
    view2131297092.setOnClickListener(null);
    view2131297092 = null;
  }
}
