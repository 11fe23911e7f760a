/*
 * Connects a NoPayFragment's views to its fields and click handling, and later takes those
 * connections apart again. The constructor looks up each required view under `source`, casts it to
 * the field's type and stores it on `target`. Six views also get a debouncing click listener, and
 * each of those listeners calls `target.clickView`. Each of those six views is kept in its own
 * `view…` field so that `unbind` can detach its listener. The order of calls is: construct once
 * while the fragment's layout exists, then call `unbind` exactly once; a second `unbind` throws.
 */
package com.dalraro.chuxing.passenger.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.widgets.MyListView;

public class NoPayFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until `unbind`; a null value here is how `unbind` detects
   * that the bindings were already cleared.
   */
  private NoPayFragment target;

  /**
   * Keeps the view that received a click listener so `unbind` can remove it later; the other
   * `view…` fields below serve the same purpose for their own listeners.
   */
  private View view2131296826;

  private View view2131297432;

  private View view2131297409;

  private View view2131297318;

  private View view2131297328;

  private View view2131296824;

  @UiThread
  public NoPayFragment_ViewBinding(final NoPayFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a listener, or only a
    // listener.
    View view;
    // ButterKnife's lookup fails with an exception whose message includes the quoted description,
    // so a missing or mistyped view points straight at the field named here.
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tvOrderStatus, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tvOrderCreateTime, "field 'tvOrderCreateTime'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderPrice, "field 'tvOrderPrice'", TextView.class);
    target.tvBusType = Utils.findRequiredViewAsType(source, R.id.tvBusType, "field 'tvBusType'", TextView.class);
    target.tvStation = Utils.findRequiredViewAsType(source, R.id.tvStation, "field 'tvStation'", TextView.class);
    target.tvEndStation = Utils.findRequiredViewAsType(source, R.id.tvEndStation, "field 'tvEndStation'", TextView.class);
    target.tvOrderStartTime = Utils.findRequiredViewAsType(source, R.id.tvOrderStartTime, "field 'tvOrderStartTime'", TextView.class);
    // Bound as the app's own MyListView type, so the view in the layout must be that class or a
    // subclass for the cast to succeed.
    target.lv_contact_List = Utils.findRequiredViewAsType(source, R.id.lv_contact_List, "field 'lv_contact_List'", MyListView.class);
    target.tvTickName = Utils.findRequiredViewAsType(source, R.id.tvTickName, "field 'tvTickName'", TextView.class);
    target.tvTickIdCard = Utils.findRequiredViewAsType(source, R.id.tvTickIdCard, "field 'tvTickIdCard'", TextView.class);
    target.tvTickPhone = Utils.findRequiredViewAsType(source, R.id.tvTickPhone, "field 'tvTickPhone'", TextView.class);
    target.tvTickNo = Utils.findRequiredViewAsType(source, R.id.tvTickNo, "field 'tvTickNo'", TextView.class);
    target.tvTickPass = Utils.findRequiredViewAsType(source, R.id.tvTickPass, "field 'tvTickPass'", TextView.class);
    target.tvTickVerifyCode = Utils.findRequiredViewAsType(source, R.id.tvTickVerifyCode, "field 'tvTickVerifyCode'", TextView.class);
    target.tvTickOrderNum = Utils.findRequiredViewAsType(source, R.id.tvTickOrderNum, "field 'tvTickOrderNum'", TextView.class);
    target.tvTickOrderSeatNum = Utils.findRequiredViewAsType(source, R.id.tvTickOrderSeatNum, "field 'tvTickOrderSeatNum'", TextView.class);
    target.tvTickOrderCheckInNos = Utils.findRequiredViewAsType(source, R.id.tvTickOrderCheckInNos, "field 'tvTickOrderCheckInNos'", TextView.class);
    target.llTickOrderNum = Utils.findRequiredViewAsType(source, R.id.llTickOrderNum, "field 'llTickOrderNum'", LinearLayout.class);
    target.llTickOrderSeatNum = Utils.findRequiredViewAsType(source, R.id.llTickOrderSeatNum, "field 'llTickOrderSeatNum'", LinearLayout.class);
    target.llTickOrderCheckInNos = Utils.findRequiredViewAsType(source, R.id.llTickOrderCheckInNos, "field 'llTickOrderCheckInNos'", LinearLayout.class);
    target.llTicketNo = Utils.findRequiredViewAsType(source, R.id.llTicketNo, "field 'llTicketNo'", LinearLayout.class);
    target.llTicketPass = Utils.findRequiredViewAsType(source, R.id.llTicketPass, "field 'llTicketPass'", LinearLayout.class);
    // The lookup and the cast are done separately because the same View object must also receive
    // the listener and be stored in `view2131296826`.
    view = Utils.findRequiredView(source, R.id.llReserveClause, "field 'llReserveClause' and method 'clickView'");
    target.llReserveClause = Utils.castView(view, R.id.llReserveClause, "field 'llReserveClause'", LinearLayout.class);
    view2131296826 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling `doClick`, which guards
    // against things like a double tap firing `clickView` twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the final `target` parameter. All six listeners call the same
        // `clickView`, so that method must tell the views apart by `p0`'s id.
        target.clickView(p0);
      }
    });
    target.ll_bottom1 = Utils.findRequiredViewAsType(source, R.id.ll_bottom1, "field 'll_bottom1'", LinearLayout.class);
    target.ll_bottom2 = Utils.findRequiredViewAsType(source, R.id.ll_bottom2, "field 'll_bottom2'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRefund, "field 'tvRefund' and method 'clickView'");
    target.tvRefund = Utils.castView(view, R.id.tvRefund, "field 'tvRefund'", TextView.class);
    view2131297432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvRefundDesc = Utils.findRequiredViewAsType(source, R.id.tvRefundDesc, "field 'tvRefundDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvNextSubmit, "field 'tvNextSubmit' and method 'clickView'");
    target.tvNextSubmit = Utils.castView(view, R.id.tvNextSubmit, "field 'tvNextSubmit'", TextView.class);
    view2131297409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvStartCity = Utils.findRequiredViewAsType(source, R.id.tvStartCity, "field 'tvStartCity'", TextView.class);
    target.tvEndCity = Utils.findRequiredViewAsType(source, R.id.tvEndCity, "field 'tvEndCity'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'startTime'", TextView.class);
    // This view and the next two are bound only for clicks and have no field on the fragment,
    // which is why their descriptions mention only the method.
    view = Utils.findRequiredView(source, R.id.tvCancle, "method 'clickView'");
    view2131297318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirmPay, "method 'clickView'");
    view2131297328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The order-price row is clickable through this listener, while the price text inside it is
    // bound separately as `tvOrderPrice`.
    view = Utils.findRequiredView(source, R.id.llOrderPrice, "method 'clickView'");
    view2131296824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local variable so the fragment's fields can still be cleared after
    // `this.target` has been set to null.
    NoPayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields stops the fragment from holding on to views that belong to a layout
    // that has been torn down.
    target.tvOrderStatus = null;
    target.tvOrderNo = null;
    target.tvOrderCreateTime = null;
    target.tvOrderPrice = null;
    target.tvBusType = null;
    target.tvStation = null;
    target.tvEndStation = null;
    target.tvOrderStartTime = null;
    target.lv_contact_List = null;
    target.tvTickName = null;
    target.tvTickIdCard = null;
    target.tvTickPhone = null;
    target.tvTickNo = null;
    target.tvTickPass = null;
    target.tvTickVerifyCode = null;
    target.tvTickOrderNum = null;
    target.tvTickOrderSeatNum = null;
    target.tvTickOrderCheckInNos = null;
    target.llTickOrderNum = null;
    target.llTickOrderSeatNum = null;
    target.llTickOrderCheckInNos = null;
    target.llTicketNo = null;
    target.llTicketPass = null;
    target.llReserveClause = null;
    target.ll_bottom1 = null;
    target.ll_bottom2 = null;
    target.tvTime = null;
    target.tvRefund = null;
    target.tvRefundDesc = null;
    target.tvNextSubmit = null;
    target.tvStartCity = null;
    target.tvEndCity = null;
    target.startTime = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // `target`. A view field is still non-null here because it was assigned in the constructor
    // before any exception could skip it.
    view2131296826.setOnClickListener(null);
    view2131296826 = null;
    view2131297432.setOnClickListener(null);
    view2131297432 = null;
    view2131297409.setOnClickListener(null);
    view2131297409 = null;
    view2131297318.setOnClickListener(null);
    view2131297318 = null;
    view2131297328.setOnClickListener(null);
    view2131297328 = null;
    view2131296824.setOnClickListener(null);
    view2131296824 = null;
  }
}
