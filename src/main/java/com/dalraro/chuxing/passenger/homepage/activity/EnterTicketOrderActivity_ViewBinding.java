/*
 * Binds the title text view of EnterTicketOrderActivity and routes debounced taps on the back icon
 * to its Click method. unbind may run only once; it clears the field and removes the listener.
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

public class EnterTicketOrderActivity_ViewBinding implements Unbinder {
  private EnterTicketOrderActivity target;

  /**
   * The back icon has no field on the activity, so this reference is the only handle unbind has
   * for removing its listener.
   */
  private View ivBackView;

  @UiThread
  public EnterTicketOrderActivity_ViewBinding(EnterTicketOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterTicketOrderActivity_ViewBinding(final EnterTicketOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The message names only the method because this view is wired to Click and is not stored in
    // any activity field.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'Click'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterTicketOrderActivity target = this.target;
    // A repeated unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
