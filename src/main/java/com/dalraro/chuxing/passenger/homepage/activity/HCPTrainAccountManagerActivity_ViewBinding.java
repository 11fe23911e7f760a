/*
 * Wires the account-management activity to its layout. The constructor finds each required view in
 * the given root, stores it in the activity's fields where one exists, and attaches a click
 * listener that forwards to the activity's onClick. The one-argument constructor uses the window's
 * decor view as root, so it must run after setContentView. unbind reverses the work by clearing
 * the activity's fields, detaching the listeners and dropping its own references, and it may be
 * called only once.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;

public class HCPTrainAccountManagerActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private HCPTrainAccountManagerActivity target;

  /**
   * These view references are kept only so unbind can detach the listeners, one per clickable
   * view.
   */
  private View tvShowLoginAccountView;
  private View switchUserView;
  private View ivBackView;
  private View tvManagerPassengerView;
  private View tvRegistAccountView;
  private View tvFindPassWordView;
  private View tvIdentityVerifyNoticeView;
  private View tvReserveNoticeView;

  @UiThread
  public HCPTrainAccountManagerActivity_ViewBinding(HCPTrainAccountManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HCPTrainAccountManagerActivity_ViewBinding(final HCPTrainAccountManagerActivity target,
      View source) {
    this.target = target;

    View view;
    // A findRequiredView call throws if the id is missing from source, and the description string
    // names the field or method in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // tvShowLoginAccount is both a stored field and a click source, so the found view is cast into
    // the field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.tvShowLoginAccount, "field 'tvShowLoginAccount' and method 'onClick'");
    target.tvShowLoginAccount = Utils.castView(view, R.id.tvShowLoginAccount, "field 'tvShowLoginAccount'", TextView.class);
    tvShowLoginAccountView = view;
    // DebouncingOnClickListener ignores clicks that follow another too closely, so a quick double
    // tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // switch_user is handled the same way: cast into the activity field, kept here, and forwarded
    // to onClick.
    view = Utils.findRequiredView(source, R.id.switch_user, "field 'switch_user' and method 'onClick'");
    target.switch_user = Utils.castView(view, R.id.switch_user, "field 'switch_user'", TextView.class);
    switchUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views from here on only take clicks, so they get no activity field, just a kept reference
    // for unbind.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvManagerPassenger, "method 'onClick'");
    tvManagerPassengerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegistAccount, "method 'onClick'");
    tvRegistAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFindPassWord, "method 'onClick'");
    tvFindPassWordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvIdentityVerifyNotice, "method 'onClick'");
    tvIdentityVerifyNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReserveNotice, "method 'onClick'");
    tvReserveNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HCPTrainAccountManagerActivity target = this.target;
    // A second unbind throws here instead of failing on the null references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast.
    this.target = null;

    target.tvTitle = null;
    target.tvShowLoginAccount = null;
    target.switch_user = null;

    // Removing the listeners, not just the references, stops the views from holding callbacks into
    // the activity after unbind.
    tvShowLoginAccountView.setOnClickListener(null);
    tvShowLoginAccountView = null;
    switchUserView.setOnClickListener(null);
    switchUserView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvManagerPassengerView.setOnClickListener(null);
    tvManagerPassengerView = null;
    tvRegistAccountView.setOnClickListener(null);
    tvRegistAccountView = null;
    tvFindPassWordView.setOnClickListener(null);
    tvFindPassWordView = null;
    tvIdentityVerifyNoticeView.setOnClickListener(null);
    tvIdentityVerifyNoticeView = null;
    tvReserveNoticeView.setOnClickListener(null);
    tvReserveNoticeView = null;
  }
}
