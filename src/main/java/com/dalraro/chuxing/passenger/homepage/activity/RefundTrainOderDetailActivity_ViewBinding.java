/*
 * Connects RefundTrainOderDetailActivity to its layout. The constructor finds ivBack, tvTip and
 * rcRefundList under a root view, casts them and stores them in the activity's fields. It also
 * gives ivBack a debouncing click listener that calls onViewClicked. unbind clears those fields
 * and the listener, and a second call throws IllegalStateException.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;

public class RefundTrainOderDetailActivity_ViewBinding implements Unbinder {
  private RefundTrainOderDetailActivity target;

  /**
   * Keeps the back view so unbind can remove its click listener after the activity's fields are
   * cleared.
   */
  private View view2131296677;

  @UiThread
  public RefundTrainOderDetailActivity_ViewBinding(RefundTrainOderDetailActivity target) {
    // Uses the window's decor view as the root, so this constructor only finds the views after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundTrainOderDetailActivity_ViewBinding(final RefundTrainOderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131296677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.rcRefundList = Utils.findRequiredViewAsType(source, R.id.rc_refund_list, "field 'rcRefundList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundTrainOderDetailActivity target = this.target;
    // The target is nulled on the first unbind, so a repeated call fails here instead of clearing
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTip = null;
    target.rcRefundList = null;

    view2131296677.setOnClickListener(null);
    view2131296677 = null;
  }
}
