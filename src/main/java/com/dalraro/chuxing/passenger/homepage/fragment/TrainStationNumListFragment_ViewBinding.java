/*
 * Assigns TrainStationNumListFragment's ListView field from the layout by id and clears it again
 * in unbind. The constructor throws if the view is absent or is not a ListView. A second unbind
 * throws because target is already null.
 */
package com.dalraro.chuxing.passenger.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;

public class TrainStationNumListFragment_ViewBinding implements Unbinder {
  private TrainStationNumListFragment target;

  @UiThread
  public TrainStationNumListFragment_ViewBinding(TrainStationNumListFragment target, View source) {
    this.target = target;

    target.lvStationInfo = Utils.findRequiredViewAsType(source, R.id.lvStationInfo, "field 'lvStationInfo'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainStationNumListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvStationInfo = null;
  }
}
