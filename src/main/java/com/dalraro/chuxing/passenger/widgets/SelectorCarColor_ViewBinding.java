/*
 * Fills a SelectorCarColor's recycler view field from the inflated view, and its name and color
 * arrays from the view context's resources. unbind clears only the recycler view field, so the
 * arrays stay set. A second unbind throws IllegalStateException.
 */
package com.dalraro.chuxing.passenger.widgets;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;

public class SelectorCarColor_ViewBinding implements Unbinder {
  private SelectorCarColor target;

  @UiThread
  public SelectorCarColor_ViewBinding(SelectorCarColor target, View source) {
    this.target = target;

    // Throws if no view has this id or if that view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    Resources res = source.getContext().getResources();
    target.name = res.getStringArray(R.array.car_colors_name);
    target.color = res.getStringArray(R.array.car_colors_color);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectorCarColor target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
