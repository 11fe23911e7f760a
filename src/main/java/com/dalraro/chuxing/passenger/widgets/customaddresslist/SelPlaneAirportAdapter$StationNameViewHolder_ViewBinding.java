/*
 * Implements ButterKnife-style view binding for StationNameViewHolder. The constructor looks up
 * four child views of the inflated row by id and stores them in the holder's fields, failing if a
 * required view is missing. unbind() then clears those fields and the stored target.
 */
package com.dalraro.chuxing.passenger.widgets.customaddresslist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.widgets.MyGridView;

public class SelPlaneAirportAdapter$StationNameViewHolder_ViewBinding implements Unbinder {
  private SelPlaneAirportAdapter.StationNameViewHolder target;

  @UiThread
  public SelPlaneAirportAdapter$StationNameViewHolder_ViewBinding(
      SelPlaneAirportAdapter.StationNameViewHolder target, View source) {
    this.target = target;

    target.first_word = Utils.findRequiredViewAsType(source, R.id.first_word, "field 'first_word'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", MyGridView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelPlaneAirportAdapter.StationNameViewHolder target = this.target;
    // A second unbind() call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.first_word = null;
    target.name = null;
    target.gv = null;
    target.line = null;
  }
}
