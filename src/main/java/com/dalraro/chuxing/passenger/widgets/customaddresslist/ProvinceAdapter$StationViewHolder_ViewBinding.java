/*
 * Connects a ProvinceAdapter.StationViewHolder to its item view for ButterKnife. The constructor
 * finds seven views by id and stores them in the holder's fields, and unbind nulls those fields
 * again. A binding can be unbound only once, after which it no longer references the holder.
 */
package com.dalraro.chuxing.passenger.widgets.customaddresslist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.widgets.MyGridView;
import com.dalraro.chuxing.passenger.widgets.MyListView;

public class ProvinceAdapter$StationViewHolder_ViewBinding implements Unbinder {
  private ProvinceAdapter.StationViewHolder target;

  @UiThread
  public ProvinceAdapter$StationViewHolder_ViewBinding(ProvinceAdapter.StationViewHolder target,
      View source) {
    this.target = target;

    // Field and id names differ here: firstWord is the first_letter view, tvTip is tv_history and
    // gv is gv_history. Each lookup raises an error naming the field if the view is absent or has
    // another type.
    target.firstWord = Utils.findRequiredViewAsType(source, R.id.first_letter, "field 'firstWord'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvTip'", TextView.class);
    target.currentCity = Utils.findRequiredViewAsType(source, R.id.current_city, "field 'currentCity'", TextView.class);
    target.lvCity = Utils.findRequiredViewAsType(source, R.id.lv_city, "field 'lvCity'", MyListView.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv_history, "field 'gv'", MyGridView.class);
    target.lyHistory = Utils.findRequiredViewAsType(source, R.id.ly_history, "field 'lyHistory'", LinearLayout.class);
    target.lyLocation = Utils.findRequiredViewAsType(source, R.id.ly_location, "field 'lyLocation'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProvinceAdapter.StationViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled after target is cleared, so the holder keeps no view references.
    target.firstWord = null;
    target.tvTip = null;
    target.currentCity = null;
    target.lvCity = null;
    target.gv = null;
    target.lyHistory = null;
    target.lyLocation = null;
  }
}
