/*
 * Wires an activity's layout views to its fields and routes three clicks to its onViewClicked
 * method. The constructor resolves required ids under a root view, casts them to TextView,
 * RecyclerView, SwipeRefreshLayout or LinearLayout, and installs debouncing listeners. unbind
 * releases both the fields and the listeners, and it may run only once.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;

public class HCPMatchTravelModeActivity_ViewBinding implements Unbinder {
  private HCPMatchTravelModeActivity target;

  /**
   * The three click views are kept so that unbind can detach their listeners. ivBack has no field
   * on the activity, so this is its only reference here.
   */
  private View ivMoreClickView;

  private View llEmptyClickView;

  private View ivBackClickView;

  @UiThread
  public HCPMatchTravelModeActivity_ViewBinding(HCPMatchTravelModeActivity target) {
    // Lookups search the window's decor view, so the layout must be set before this constructor
    // runs, or each required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HCPMatchTravelModeActivity_ViewBinding(final HCPMatchTravelModeActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvDepartCity = Utils.findRequiredViewAsType(source, R.id.tvDepartCity, "field 'tvDepartCity'", TextView.class);
    target.tvDestinationCity = Utils.findRequiredViewAsType(source, R.id.tvDestinationCity, "field 'tvDestinationCity'", TextView.class);
    target.rvTrainJourneyList = Utils.findRequiredViewAsType(source, R.id.rvTrainJourneyList, "field 'rvTrainJourneyList'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'onViewClicked'");
    // ivMore is cast to TextView, so the layout must hold a TextView or a subclass under this id.
    // Otherwise castView throws with the quoted field description.
    target.ivMore = Utils.castView(view, R.id.ivMore, "field 'ivMore'", TextView.class);
    ivMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_empty is both a field and a click target, so a tap on it reaches onViewClicked with this
    // view's id.
    view = Utils.findRequiredView(source, R.id.ll_empty, "field 'll_empty' and method 'onViewClicked'");
    target.ll_empty = Utils.castView(view, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    llEmptyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackClickView = view;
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
    HCPMatchTravelModeActivity target = this.target;
    // Calling unbind a second time throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDepartCity = null;
    target.tvDestinationCity = null;
    target.rvTrainJourneyList = null;
    target.swipeLayout = null;
    target.ivMore = null;
    target.ll_empty = null;
    target.tvEmpty = null;

    // Each listener is removed before its reference is nulled, because afterwards there is no
    // handle left to detach it.
    ivMoreClickView.setOnClickListener(null);
    ivMoreClickView = null;
    llEmptyClickView.setOnClickListener(null);
    llEmptyClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
