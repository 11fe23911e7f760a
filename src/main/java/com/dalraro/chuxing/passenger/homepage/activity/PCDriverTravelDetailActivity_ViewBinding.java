/*
 * Binds PCDriverTravelDetailActivity's views, including a map and a round avatar, to twenty-four
 * fields, and sends nine clickable views to its onCLick method; unbind undoes this once. Several
 * field names differ from their ids, for example imgSex from iv_sex and cancelCar from
 * tv_cancel_car. The id, not the field name, decides which layout view is bound. Five clickable
 * views get both a field and a listener. Four others (ivBack, ivChat, one_touch_alarm and
 * one_touch_location) get only a listener, and after binding they can be reached only through this
 * object.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.widgets.CircleImageView;

public class PCDriverTravelDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set at construction and cleared by unbind, which checks it to reject a second call.
   */
  private PCDriverTravelDetailActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener, including the four that
   * have no activity field.
   */
  private View tvRefuseView;
  private View tvReserveView;
  private View tvConfirmBycarView;
  private View cancelCarView;
  private View ivCallView;
  private View ivBackView;
  private View ivChatView;
  private View oneTouchAlarmView;
  private View oneTouchLocationView;

  @UiThread
  public PCDriverTravelDetailActivity_ViewBinding(PCDriverTravelDetailActivity target) {
    // Searches the whole decor view, so every id below must already be inflated when this runs, or
    // the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PCDriverTravelDetailActivity_ViewBinding(final PCDriverTravelDetailActivity target,
      View source) {
    // Fields are assigned in layout lookup order. A missing id or a view of the wrong type throws
    // on the spot and leaves the later fields unset.
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // This only stores the MapView reference; the binding makes no map lifecycle calls.
    target.mv_map = Utils.findRequiredViewAsType(source, R.id.mv_map, "field 'mv_map'", MapView.class);
    // The field imgSex is filled from R.id.iv_sex, so a rename in the layout must update this id,
    // not the field.
    target.imgSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'imgSex'", ImageView.class);
    // The view with this id must be a CircleImageView in the layout, or the cast check throws.
    target.civ_head_img = Utils.findRequiredViewAsType(source, R.id.civ_head_img, "field 'civ_head_img'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tvStar, "field 'tvStar'", TextView.class);
    target.tvShowCarNum = Utils.findRequiredViewAsType(source, R.id.tv_show_car_num, "field 'tvShowCarNum'", TextView.class);
    target.tvShowCarTypeAndSeats = Utils.findRequiredViewAsType(source, R.id.tv_show_car_type_and_seats, "field 'tvShowCarTypeAndSeats'", TextView.class);
    target.tvShowTime = Utils.findRequiredViewAsType(source, R.id.tv_show_time, "field 'tvShowTime'", TextView.class);
    target.tvShowPersonNum = Utils.findRequiredViewAsType(source, R.id.tvShowPersonNum, "field 'tvShowPersonNum'", TextView.class);
    target.tvShowStatus = Utils.findRequiredViewAsType(source, R.id.tv_show_status, "field 'tvShowStatus'", TextView.class);
    target.tvShowDepart = Utils.findRequiredViewAsType(source, R.id.tv_show_depart, "field 'tvShowDepart'", TextView.class);
    target.tvShowDestination = Utils.findRequiredViewAsType(source, R.id.tv_show_destination, "field 'tvShowDestination'", TextView.class);
    // The description names the method as onCLick, matching the activity's spelling, and appears
    // only in error text.
    view = Utils.findRequiredView(source, R.id.tv_refuse, "field 'tvRefuse' and method 'onCLick'");
    target.tvRefuse = Utils.castView(view, R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
    tvRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listeners call the same onCLick with the clicked view, so the activity has to
        // tell them apart by that argument.
        target.onCLick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reserve, "field 'tvReserve' and method 'onCLick'");
    target.tvReserve = Utils.castView(view, R.id.tv_reserve, "field 'tvReserve'", TextView.class);
    tvReserveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLick(v);
      }
    });
    target.llSameWayPassenger = Utils.findRequiredViewAsType(source, R.id.ll_same_way_passenger, "field 'llSameWayPassenger'", LinearLayout.class);
    // The activity field named data is filled from R.id.data as a LinearLayout.
    target.data = Utils.findRequiredViewAsType(source, R.id.data, "field 'data'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // Follows the same pattern as the other clickable views: find, cast into the field, remember,
    // then attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm_bycar, "field 'tvConfirmBycar' and method 'onCLick'");
    target.tvConfirmBycar = Utils.castView(view, R.id.tv_confirm_bycar, "field 'tvConfirmBycar'", TextView.class);
    tvConfirmBycarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLick(v);
      }
    });
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    // The field cancelCar is filled from R.id.tv_cancel_car.
    view = Utils.findRequiredView(source, R.id.tv_cancel_car, "field 'cancelCar' and method 'onCLick'");
    target.cancelCar = Utils.castView(view, R.id.tv_cancel_car, "field 'cancelCar'", TextView.class);
    cancelCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCall, "field 'ivCall' and method 'onCLick'");
    target.ivCall = Utils.castView(view, R.id.ivCall, "field 'ivCall'", ImageView.class);
    ivCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLick(v);
      }
    });
    // From here on, the views are bound for clicks only; no activity field receives them.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onCLick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivChat, "method 'onCLick'");
    ivChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLick(v);
      }
    });
    // one_touch_alarm has no activity field, so its listener can be removed only through
    // oneTouchAlarmView.
    view = Utils.findRequiredView(source, R.id.one_touch_alarm, "method 'onCLick'");
    oneTouchAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLick(v);
      }
    });
    // one_touch_location, like one_touch_alarm, is bound only to deliver its click.
    view = Utils.findRequiredView(source, R.id.one_touch_location, "method 'onCLick'");
    oneTouchLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PCDriverTravelDetailActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-four fields set by the constructor are nulled, so any activity code that reads
    // them after unbind sees null.
    target.tvTitle = null;
    target.mv_map = null;
    target.imgSex = null;
    target.civ_head_img = null;
    target.tvName = null;
    target.tvStar = null;
    target.tvShowCarNum = null;
    target.tvShowCarTypeAndSeats = null;
    target.tvShowTime = null;
    target.tvShowPersonNum = null;
    target.tvShowStatus = null;
    target.tvShowDepart = null;
    target.tvShowDestination = null;
    target.tvRefuse = null;
    target.tvReserve = null;
    target.llSameWayPassenger = null;
    target.data = null;
    target.recyclerView = null;
    target.llEmpty = null;
    target.tvDesc = null;
    target.tvConfirmBycar = null;
    target.tvRemarks = null;
    target.cancelCar = null;
    target.ivCall = null;

    // All nine listeners captured target, so removing them keeps the views from holding the
    // activity; each reference is then dropped.
    tvRefuseView.setOnClickListener(null);
    tvRefuseView = null;
    tvReserveView.setOnClickListener(null);
    tvReserveView = null;
    tvConfirmBycarView.setOnClickListener(null);
    tvConfirmBycarView = null;
    cancelCarView.setOnClickListener(null);
    cancelCarView = null;
    ivCallView.setOnClickListener(null);
    ivCallView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivChatView.setOnClickListener(null);
    ivChatView = null;
    oneTouchAlarmView.setOnClickListener(null);
    oneTouchAlarmView = null;
    oneTouchLocationView.setOnClickListener(null);
    oneTouchLocationView = null;
  }
}
