/*
 * Looks up each of WaitOerderActivity's views by id under a root view, checks its type and stores
 * it in the activity's field. For the eight tap targets it also keeps its own reference and sets a
 * listener that forwards to target.onViewClicked. Every lookup is required, so construction must
 * follow setContentView, and it fails fast if the layout lacks any id. unbind reverses the work
 * once: it nulls the activity's fields, then uses the kept references to detach each listener.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.widgets.RippleView;

/**
 * Binds WaitOerderActivity's views and routes the taps of its @OnClick views to onViewClicked;
 * unbind undoes both.
 */
public class WaitOerderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private WaitOerderActivity target;

  /**
   * These eight references exist only so unbind can clear their listeners after the activity's
   * fields are nulled.
   */
  private View tvCancelView;
  private View netCarPayView;
  private View ivCallView;
  private View ivChatView;
  private View tvHelpView;
  private View tvShareView;
  private View rlCancelView;
  private View waitOrderAlarmView;

  @UiThread
  public WaitOerderActivity_ViewBinding(WaitOerderActivity target) {
    // With no root given, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitOerderActivity_ViewBinding(final WaitOerderActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception thrown when the id is missing, naming both
    // the field and the click method that rely on it.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, so a layout change of view type fails
    // here rather than at first use.
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // Every listener forwards to the same onViewClicked, which must tell the taps apart by the
    // view it receives; the debouncing base class drops a repeat click delivered before the first
    // has finished being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.netCar_pay, "field 'netCar_pay' and method 'onViewClicked'");
    target.netCar_pay = Utils.castView(view, R.id.netCar_pay, "field 'netCar_pay'", RelativeLayout.class);
    netCarPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step, and nothing is kept here
    // for them.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.amap, "field 'mMapView'", MapView.class);
    target.civ_head_img = Utils.findRequiredViewAsType(source, R.id.civ_head_img, "field 'civ_head_img'", ImageView.class);
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCarInformation = Utils.findRequiredViewAsType(source, R.id.tv_car_information, "field 'tvCarInformation'", TextView.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivCall, "field 'ivCall' and method 'onViewClicked'");
    target.ivCall = Utils.castView(view, R.id.ivCall, "field 'ivCall'", ImageView.class);
    ivCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivChat, "field 'ivChat' and method 'onViewClicked'");
    target.ivChat = Utils.castView(view, R.id.ivChat, "field 'ivChat'", ImageView.class);
    ivChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_finish_order = Utils.findRequiredViewAsType(source, R.id.tv_finish_order, "field 'tv_finish_order'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_help, "field 'tvHelp' and method 'onViewClicked'");
    target.tvHelp = Utils.castView(view, R.id.tv_help, "field 'tvHelp'", TextView.class);
    tvHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rippleView = Utils.findRequiredViewAsType(source, R.id.rippleView, "field 'rippleView'", RippleView.class);
    view = Utils.findRequiredView(source, R.id.rl_cancel, "field 'rlCancel' and method 'onViewClicked'");
    target.rlCancel = Utils.castView(view, R.id.rl_cancel, "field 'rlCancel'", RelativeLayout.class);
    rlCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_order_tip = Utils.findRequiredViewAsType(source, R.id.rl_order_tip, "field 'rl_order_tip'", RelativeLayout.class);
    target.driver_information = Utils.findRequiredViewAsType(source, R.id.driver_information, "field 'driver_information'", ConstraintLayout.class);
    target.llLl = Utils.findRequiredViewAsType(source, R.id.ll_ll, "field 'llLl'", LinearLayout.class);
    // This view gets a click listener but no activity field, so it is reachable only through the
    // reference kept below.
    view = Utils.findRequiredView(source, R.id.wait_order_alarm, "method 'onViewClicked'");
    waitOrderAlarmView = view;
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
    WaitOerderActivity target = this.target;
    // A second unbind, or one after the bindings were cleared, fails loudly instead of running on
    // stale state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that unbind is marked done before any field is touched.
    this.target = null;

    // Nulling the activity's fields lets the views be collected even if the activity outlives its
    // layout.
    target.tvCancel = null;
    target.netCar_pay = null;
    target.mMapView = null;
    target.civ_head_img = null;
    target.imgUser = null;
    target.tvName = null;
    target.tvTitle = null;
    target.tvCarInformation = null;
    target.tvCarNumber = null;
    target.ivCall = null;
    target.ivChat = null;
    target.tv_time = null;
    target.tv_finish_order = null;
    target.tvHelp = null;
    target.tvShare = null;
    target.rippleView = null;
    target.rlCancel = null;
    target.rl_order_tip = null;
    target.driver_information = null;
    target.llLl = null;

    // Each listener holds the activity; removing it breaks that link from the view before the kept
    // reference is dropped.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    netCarPayView.setOnClickListener(null);
    netCarPayView = null;
    ivCallView.setOnClickListener(null);
    ivCallView = null;
    ivChatView.setOnClickListener(null);
    ivChatView = null;
    tvHelpView.setOnClickListener(null);
    tvHelpView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    rlCancelView.setOnClickListener(null);
    rlCancelView = null;
    // The alarm view has no activity field, so this is the only place its listener is released.
    waitOrderAlarmView.setOnClickListener(null);
    waitOrderAlarmView = null;
  }
}
