/*
 * Binds the refund-ticket screen's views into fields of RefundTrainTicketOrderActivity. It also
 * routes clicks on ivBack and tvConfirmRefund to the activity's onViewClicked. The one-argument
 * constructor uses the window's decor view as the root, and the two-argument constructor does all
 * the lookups. unbind nulls every bound field and detaches both click listeners, and a second call
 * throws.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;

public class RefundTrainTicketOrderActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set to null by unbind, which is how a repeated unbind is detected.
   */
  private RefundTrainTicketOrderActivity target;

  /**
   * The two clickable views are kept here only so that unbind can remove their listeners after the
   * target's fields are cleared.
   */
  private View ivBackView;

  private View tvConfirmRefundView;

  @UiThread
  public RefundTrainTicketOrderActivity_ViewBinding(RefundTrainTicketOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundTrainTicketOrderActivity_ViewBinding(final RefundTrainTicketOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the root has no view with this id, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Both clickable views forward to the same onViewClicked and pass the clicked view, so the
    // activity must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining text views are plain lookups with a type check and get no listeners.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSeatHava = Utils.findRequiredViewAsType(source, R.id.tv_seat_hava, "field 'tvSeatHava'", TextView.class);
    target.tvCertno = Utils.findRequiredViewAsType(source, R.id.tv_certno, "field 'tvCertno'", TextView.class);
    target.tvSeatHavaed = Utils.findRequiredViewAsType(source, R.id.tv_seat_havaed, "field 'tvSeatHavaed'", TextView.class);
    target.tvTicketPrice = Utils.findRequiredViewAsType(source, R.id.tv_ticket_price, "field 'tvTicketPrice'", TextView.class);
    target.tvMaybePrice = Utils.findRequiredViewAsType(source, R.id.tv_maybe_price, "field 'tvMaybePrice'", TextView.class);
    target.tvRefundPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_price, "field 'tvRefundPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_refund, "field 'tvConfirmRefund' and method 'onViewClicked'");
    target.tvConfirmRefund = Utils.castView(view, R.id.tv_confirm_refund, "field 'tvConfirmRefund'", TextView.class);
    tvConfirmRefundView = view;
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
    RefundTrainTicketOrderActivity target = this.target;
    // A second unbind, or one after the target was cleared, fails here instead of touching a null
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.title = null;
    target.tvDetail = null;
    target.tvName = null;
    target.tvSeatHava = null;
    target.tvCertno = null;
    target.tvSeatHavaed = null;
    target.tvTicketPrice = null;
    target.tvMaybePrice = null;
    target.tvRefundPrice = null;
    target.tvConfirmRefund = null;

    // Removing the listeners stops the anonymous classes, which hold the target, from keeping the
    // activity reachable through its views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvConfirmRefundView.setOnClickListener(null);
    tvConfirmRefundView = null;
  }
}
