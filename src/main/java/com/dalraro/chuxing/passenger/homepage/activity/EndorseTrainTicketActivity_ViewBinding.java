/*
 * Binds the views of an EndorseTrainTicketActivity layout to that activity's fields, and routes
 * taps on the back image and the clock image to its onViewClicked method, using ButterKnife's
 * Unbinder contract. The constructor looks up each view once and throws if a required id is
 * missing or has the wrong type. It keeps the two clickable views in fields of its own so that
 * unbind can detach their listeners later. unbind may run only once; it nulls the activity's
 * fields and releases both listeners.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;

public class EndorseTrainTicketActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, and a later unbind uses that null to detect a
   * repeated call.
   */
  private EndorseTrainTicketActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on the back image.
   */
  private View imgBackView;

  private View imgTainTimeClockView;

  @UiThread
  public EndorseTrainTicketActivity_ViewBinding(EndorseTrainTicketActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EndorseTrainTicketActivity_ViewBinding(final EndorseTrainTicketActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, naming the field and method in the message.
    // The view is cast in a separate step because the untyped view is also needed for the
    // listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvFromStation = Utils.findRequiredViewAsType(source, R.id.tv_from_station, "field 'tvFromStation'", TextView.class);
    target.fromTime = Utils.findRequiredViewAsType(source, R.id.from_time, "field 'fromTime'", TextView.class);
    target.stratTime = Utils.findRequiredViewAsType(source, R.id.strat_time, "field 'stratTime'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.tvTrainNumber = Utils.findRequiredViewAsType(source, R.id.tv_train_number, "field 'tvTrainNumber'", TextView.class);
    // Follows the same pattern as the back image. Both clickable images share the activity's
    // single onViewClicked, which has to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.img_tain_time_clock, "field 'imgTainTimeClock' and method 'onViewClicked'");
    target.imgTainTimeClock = Utils.castView(view, R.id.img_tain_time_clock, "field 'imgTainTimeClock'", ImageView.class);
    imgTainTimeClockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvArrivedStation = Utils.findRequiredViewAsType(source, R.id.tv_arrived_station, "field 'tvArrivedStation'", TextView.class);
    target.tvToTime = Utils.findRequiredViewAsType(source, R.id.tv_to_time, "field 'tvToTime'", TextView.class);
    target.arriveTime = Utils.findRequiredViewAsType(source, R.id.arrive_time, "field 'arriveTime'", TextView.class);
    target.rcySeatList = Utils.findRequiredViewAsType(source, R.id.rcy_seat_list, "field 'rcySeatList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EndorseTrainTicketActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.rlTitle = null;
    target.tvFromStation = null;
    target.fromTime = null;
    target.stratTime = null;
    target.linearLayout = null;
    target.tvTrainNumber = null;
    target.imgTainTimeClock = null;
    target.tvArrivedStation = null;
    target.tvToTime = null;
    target.arriveTime = null;
    target.rcySeatList = null;

    // Removing the listeners drops the views' references to the anonymous classes that capture the
    // activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgTainTimeClockView.setOnClickListener(null);
    imgTainTimeClockView = null;
  }
}
