/*
 * Connects PayActivity's fields and click handler to the inflated layout. The constructor finds
 * each required view by id, stores it in the matching activity field, and routes clicks on five
 * views to PayActivity.onClick through debouncing listeners. The clickable views are kept so
 * unbind can detach their listeners and clear every reference. ButterKnife.bind in PayActivity
 * creates this class through its two-argument constructor, using the window's decor view as the
 * source.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which checks it to detect a second call.
   */
  private PayActivity target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View viewBtPay;
  private View viewIvBack;
  private View viewLlAlipay;
  private View viewLlWeChatPay;
  private View viewLlCoupon;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Searches from the window's decor view, so the layout must already be set, as onCreate does
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvShowPayTime = Utils.findRequiredViewAsType(source, R.id.tvShowPayTime, "field 'tvShowPayTime'", TextView.class);
    target.checkAlipay = Utils.findRequiredViewAsType(source, R.id.checkAlipay, "field 'checkAlipay'", CheckBox.class);
    target.checkWeChatPay = Utils.findRequiredViewAsType(source, R.id.checkWeChatPay, "field 'checkWeChatPay'", CheckBox.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvShowTypeAndStartCityEndCity = Utils.findRequiredViewAsType(source, R.id.tvShowTypeAndStartCityEndCity, "field 'tvShowTypeAndStartCityEndCity'", TextView.class);
    target.tvShowPrice = Utils.findRequiredViewAsType(source, R.id.tvShowPrice, "field 'tvShowPrice'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    // btPay is both a field and a click source, so it is found once and then cast, unlike the
    // click-only views below.
    view = Utils.findRequiredView(source, R.id.btPay, "field 'btnPay' and method 'onClick'");
    target.btnPay = Utils.castView(view, R.id.btPay, "field 'btnPay'", Button.class);
    viewBtPay = view;
    // The debouncing listener ignores clicks that arrive before the main thread has run the
    // re-enable posted by the previous click. This keeps a quick double tap on pay from sending
    // two payment requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    // ivBack, llAlipay, llWeChatPay and ll_coupon are click-only and get no field in the activity.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAlipay, "method 'onClick'");
    viewLlAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWeChatPay, "method 'onClick'");
    viewLlWeChatPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onClick'");
    viewLlCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // Unbinding twice is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvShowPayTime = null;
    target.checkAlipay = null;
    target.checkWeChatPay = null;
    target.tvOrderType = null;
    target.tvShowTypeAndStartCityEndCity = null;
    target.tvShowPrice = null;
    target.tvPayMoney = null;
    target.btnPay = null;
    target.tvCoupon = null;

    // Clearing the listeners stops the views from holding the activity through the forwarding
    // listeners.
    viewBtPay.setOnClickListener(null);
    viewBtPay = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlAlipay.setOnClickListener(null);
    viewLlAlipay = null;
    viewLlWeChatPay.setOnClickListener(null);
    viewLlWeChatPay = null;
    viewLlCoupon.setOnClickListener(null);
    viewLlCoupon = null;
  }
}
