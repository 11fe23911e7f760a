/*
 * Binds the travel-detail activity's fields to views found in a given view tree, and sends clicks
 * from six views to the activity's single onCLick handler, through ButterKnife's Unbinder
 * contract. The one-argument constructor passes the window's decor view to the two-argument one,
 * so the activity's content must already be set. Each clickable view is kept in its own field so
 * unbind can remove its listener later. unbind then clears the activity's view fields and these
 * references, and it may be called only once.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.widgets.CircleImageView;

public class PCPassengerTravelDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private PCPassengerTravelDetailActivity target;

  /**
   * These views hold click listeners and are kept only so unbind can remove them. ivBack, ivCall
   * and ivChat have no field on the activity, so these are their only references here.
   */
  private View tvRefuseView;
  private View tvReserveView;
  private View tvConfirmCarryView;
  private View ivBackView;
  private View ivCallView;
  private View ivChatView;

  @UiThread
  public PCPassengerTravelDetailActivity_ViewBinding(PCPassengerTravelDetailActivity target) {
    // The decor view is used as the root so lookups cover the whole window. Calling this before
    // the content view is set would make the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PCPassengerTravelDetailActivity_ViewBinding(final PCPassengerTravelDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type. The quoted
    // description names the field in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mv_map = Utils.findRequiredViewAsType(source, R.id.mv_map, "field 'mv_map'", MapView.class);
    target.civ_head_img = Utils.findRequiredViewAsType(source, R.id.civ_head_img, "field 'civ_head_img'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvShowSeats = Utils.findRequiredViewAsType(source, R.id.tvShowSeats, "field 'tvShowSeats'", TextView.class);
    target.tvShowTime = Utils.findRequiredViewAsType(source, R.id.tvShowTime, "field 'tvShowTime'", TextView.class);
    target.tvShowMoney = Utils.findRequiredViewAsType(source, R.id.tvShowMoney, "field 'tvShowMoney'", TextView.class);
    target.tvShowDepart = Utils.findRequiredViewAsType(source, R.id.tvShowDepart, "field 'tvShowDepart'", TextView.class);
    target.tvShowDestination = Utils.findRequiredViewAsType(source, R.id.tvShowDestination, "field 'tvShowDestination'", TextView.class);
    // A clickable view is found once as a plain View and then cast for the field, so the field and
    // the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.tvRefuse, "field 'tvRefuse' and method 'onCLick'");
    target.tvRefuse = Utils.castView(view, R.id.tvRefuse, "field 'tvRefuse'", TextView.class);
    tvRefuseView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has re-enabled it, so
    // a rapid double tap reaches onCLick once. The handler receives the clicked view and must tell
    // the buttons apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    // The description names tvReservel while the id is tvReserve. Only the error text uses that
    // name; the lookup uses R.id.tvReserve.
    view = Utils.findRequiredView(source, R.id.tvReserve, "field 'tvReservel' and method 'onCLick'");
    target.tvReservel = Utils.castView(view, R.id.tvReserve, "field 'tvReservel'", TextView.class);
    tvReserveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tvRemarks, "field 'tvRemarks'", TextView.class);
    target.tvThank = Utils.findRequiredViewAsType(source, R.id.tvThank, "field 'tvThank'", TextView.class);
    target.llConfirmByCar = Utils.findRequiredViewAsType(source, R.id.llConfirmByCar, "field 'llConfirmByCar'", LinearLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvConfirmCarry, "field 'tvConfirmCarry' and method 'onCLick'");
    target.tvConfirmCarry = Utils.castView(view, R.id.tvConfirmCarry, "field 'tvConfirmCarry'", TextView.class);
    tvConfirmCarryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    // Bound for the click only; no activity field is set for this view.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onCLick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCall, "method 'onCLick'");
    ivCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivChat, "method 'onCLick'");
    ivChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PCPassengerTravelDetailActivity target = this.target;
    // The guard makes unbind single-use. The local copy lets the clearing below continue after the
    // field is set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mv_map = null;
    target.civ_head_img = null;
    target.tvName = null;
    target.tvShowSeats = null;
    target.tvShowTime = null;
    target.tvShowMoney = null;
    target.tvShowDepart = null;
    target.tvShowDestination = null;
    target.tvRefuse = null;
    target.tvReservel = null;
    target.tvRemarks = null;
    target.tvThank = null;
    target.llConfirmByCar = null;
    target.tvDesc = null;
    target.tvConfirmCarry = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // listeners that capture the activity.
    tvRefuseView.setOnClickListener(null);
    tvRefuseView = null;
    tvReserveView.setOnClickListener(null);
    tvReserveView = null;
    tvConfirmCarryView.setOnClickListener(null);
    tvConfirmCarryView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivCallView.setOnClickListener(null);
    ivCallView = null;
    ivChatView.setOnClickListener(null);
    ivChatView = null;
  }
}
