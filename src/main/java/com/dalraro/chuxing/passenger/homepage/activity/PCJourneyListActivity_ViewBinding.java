/*
 * Binds the journey-list screen's views to fields of a PCJourneyListActivity and sends clicks on
 * five of them to its onViewClicked method. The constructor looks up each view by id under the
 * given root view, casting it where the field needs a specific type. Each clickable view is also
 * kept in its own field here, so unbind can later remove its listener. unbind clears every field
 * on the target and every listener, and it may run only once per binding.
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

import com.amap.api.maps.MapView;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.widgets.RefreshLayout;

public class PCJourneyListActivity_ViewBinding implements Unbinder {
  private PCJourneyListActivity target;

  private View view2131297790;

  private View view2131297792;

  private View view2131296677;

  private View view2131296695;

  private View view2131297456;

  /**
   * Convenience entry point that binds against the whole activity window.
   */
  @UiThread
  public PCJourneyListActivity_ViewBinding(PCJourneyListActivity target) {
    // The decor view is the root of the window, so every lookup below searches the full activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PCJourneyListActivity_ViewBinding(final PCJourneyListActivity target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming the field if the id is missing from the layout or the view has
    // a different type, so binding fails early instead of leaving a null field.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.wait_map, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.wait_alarm, "field 'waitAlarm' and method 'onViewClicked'");
    target.waitAlarm = Utils.castView(view, R.id.wait_alarm, "field 'waitAlarm'", ImageView.class);
    // Kept only so unbind can detach this listener. The target's waitAlarm field is cleared
    // separately.
    view2131297790 = view;
    // The debouncing listener ignores a further click that arrives while an earlier one is still
    // being handled, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_location, "field 'waitLocation' and method 'onViewClicked'");
    target.waitLocation = Utils.castView(view, R.id.wait_location, "field 'waitLocation'", ImageView.class);
    view2131297792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDepartCity = Utils.findRequiredViewAsType(source, R.id.tvDepartCity, "field 'tvDepartCity'", TextView.class);
    target.tvDestinationCity = Utils.findRequiredViewAsType(source, R.id.tvDestinationCity, "field 'tvDestinationCity'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.tvDepartTime = Utils.findRequiredViewAsType(source, R.id.tvDepartTime, "field 'tvDepartTime'", TextView.class);
    target.tvMatchDegree = Utils.findRequiredViewAsType(source, R.id.tvMatchDegree, "field 'tvMatchDegree'", TextView.class);
    target.tvDepart = Utils.findRequiredViewAsType(source, R.id.tvDepart, "field 'tvDepart'", TextView.class);
    target.tvDestination = Utils.findRequiredViewAsType(source, R.id.tvDestination, "field 'tvDestination'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", RefreshLayout.class);
    // ivBack is bound only for its click, so no field on the target receives it. Only the local
    // reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    view2131296677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMore, "method 'onViewClicked'");
    view2131296695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShareJourney, "method 'onViewClicked'");
    view2131297456 = view;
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
    PCJourneyListActivity target = this.target;
    // A second unbind, or an unbind after a failed one, stops here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so even a partial unbind cannot be repeated.
    this.target = null;

    target.mapView = null;
    target.waitAlarm = null;
    target.waitLocation = null;
    target.tvDepartCity = null;
    target.tvDestinationCity = null;
    target.tvHint = null;
    target.tvDepartTime = null;
    target.tvMatchDegree = null;
    target.tvDepart = null;
    target.tvDestination = null;
    target.tvPrice = null;
    target.refresh = null;

    // Removing the listeners drops the anonymous classes, which each hold a reference to the
    // target activity.
    view2131297790.setOnClickListener(null);
    view2131297790 = null;
    view2131297792.setOnClickListener(null);
    view2131297792 = null;
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
    view2131296695.setOnClickListener(null);
    view2131296695 = null;
    view2131297456.setOnClickListener(null);
    view2131297456 = null;
  }
}
