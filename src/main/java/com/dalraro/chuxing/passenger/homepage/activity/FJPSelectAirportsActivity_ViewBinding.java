/*
 * Binds seven view fields of FJPSelectAirportsActivity and routes debounced taps on the yesterday,
 * date, tomorrow and back views to its single onViewClicked, which tells them apart by id. The
 * four clickable views are also kept in fields of this class so that unbind can detach their
 * listeners. unbind may run only once; it clears the activity's fields first and then removes the
 * listeners.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;

public class FJPSelectAirportsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  private FJPSelectAirportsActivity target;

  private View tvYetdayView;

  private View tvSelectDepartDateView;

  private View tvTomdayView;

  /**
   * The back icon has no field on the activity, so this is the only reference unbind can use to
   * remove its listener.
   */
  private View ivBackView;

  @UiThread
  public FJPSelectAirportsActivity_ViewBinding(FJPSelectAirportsActivity target) {
    // The decor view is the root, so the lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FJPSelectAirportsActivity_ViewBinding(final FJPSelectAirportsActivity target,
      View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is fetched untyped, then cast, then given a
    // listener. A missing id throws with a message naming the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_yetday, "field 'tv_yetday' and method 'onViewClicked'");
    target.tv_yetday = Utils.castView(view, R.id.tv_yetday, "field 'tv_yetday'", TextView.class);
    tvYetdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // For plain fields, findRequiredViewAsType does the lookup and the cast in one step.
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tvFrom, "field 'tvFrom'", TextView.class);
    target.tvTo = Utils.findRequiredViewAsType(source, R.id.tvTo, "field 'tvTo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSelectDepartDate, "field 'tvSelectDepartDate' and method 'onViewClicked'");
    target.tvSelectDepartDate = Utils.castView(view, R.id.tvSelectDepartDate, "field 'tvSelectDepartDate'", TextView.class);
    tvSelectDepartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tomday, "field 'tv_tomday' and method 'onViewClicked'");
    target.tv_tomday = Utils.castView(view, R.id.tv_tomday, "field 'tv_tomday'", TextView.class);
    tvTomdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.rvHCPJourneyList = Utils.findRequiredViewAsType(source, R.id.rvHCPJourneyList, "field 'rvHCPJourneyList'", RecyclerView.class);
    // Bound only for its click. onViewClicked finishes the activity for this id.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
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
    FJPSelectAirportsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_yetday = null;
    target.tvFrom = null;
    target.tvTo = null;
    target.tvSelectDepartDate = null;
    target.tv_tomday = null;
    target.swipeLayout = null;
    target.rvHCPJourneyList = null;

    // Listeners are removed through this class's own view references, so clearing the activity
    // fields first does not affect this step.
    tvYetdayView.setOnClickListener(null);
    tvYetdayView = null;
    tvSelectDepartDateView.setOnClickListener(null);
    tvSelectDepartDateView = null;
    tvTomdayView.setOnClickListener(null);
    tvTomdayView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
