/*
 * Looks up the two TextViews of PredeterminedFragment by id with type checks and assigns them to
 * its fields. unbind clears both fields and throws if it is called a second time.
 */
package com.dalraro.chuxing.passenger.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;

public class PredeterminedFragment_ViewBinding implements Unbinder {
  private PredeterminedFragment target;

  @UiThread
  public PredeterminedFragment_ViewBinding(PredeterminedFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the inflated layout or if the view found is not
    // a TextView.
    target.tvTicketStation = Utils.findRequiredViewAsType(source, R.id.tvTicketStation, "field 'tvTicketStation'", TextView.class);
    target.tvRefundDesc = Utils.findRequiredViewAsType(source, R.id.tvRefundDesc, "field 'tvRefundDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PredeterminedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTicketStation = null;
    target.tvRefundDesc = null;
  }
}
