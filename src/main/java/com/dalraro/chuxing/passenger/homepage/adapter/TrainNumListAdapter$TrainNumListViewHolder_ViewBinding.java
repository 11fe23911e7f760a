/*
 * Connects a TrainNumListViewHolder to its row view. The constructor looks up five required
 * TextViews in source by id, checks their type and stores them in the holder's fields; unbind
 * clears those fields again. Unbinding works only once: target is nulled on the first call, so a
 * second call throws IllegalStateException.
 */
package com.dalraro.chuxing.passenger.homepage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;

public class TrainNumListAdapter$TrainNumListViewHolder_ViewBinding implements Unbinder {
  private TrainNumListAdapter.TrainNumListViewHolder target;

  @UiThread
  public TrainNumListAdapter$TrainNumListViewHolder_ViewBinding(
      TrainNumListAdapter.TrainNumListViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the view is absent or is not a
    // TextView, so the row layout must contain all five ids.
    target.tvStationNum = Utils.findRequiredViewAsType(source, R.id.tvStationNum, "field 'tvStationNum'", TextView.class);
    target.tvStation = Utils.findRequiredViewAsType(source, R.id.tvStation, "field 'tvStation'", TextView.class);
    target.tvArriveTime = Utils.findRequiredViewAsType(source, R.id.tvArriveTime, "field 'tvArriveTime'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tvUseTime, "field 'tvUseTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainNumListAdapter.TrainNumListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields marks the binding as released, which is what makes a
    // repeated unbind fail.
    this.target = null;

    target.tvStationNum = null;
    target.tvStation = null;
    target.tvArriveTime = null;
    target.tvStartTime = null;
    target.tvUseTime = null;
  }
}
