/*
 * Wires an activity's layout to its fields and click handling. The two-argument constructor looks
 * up each required view by id under a root view and stores the TextView, RecyclerView and
 * SwipeRefreshLayout references in the activity's fields. It attaches debouncing click listeners
 * that all forward to the activity's single onViewClicked method, which must tell the sources
 * apart by view id. The views that get listeners are also kept here, so that unbind, called once,
 * can detach their listeners and null both the activity's fields and these references.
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

public class HCPJourneyListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the binding has already been released.
   */
  private HCPJourneyListActivity target;

  /**
   * Each of the seven click-view fields holds a view that received a listener. It is kept only so
   * that unbind can remove that listener later.
   */
  private View selectDepartDateClickView;

  private View yesterdayClickView;

  private View tomorrowClickView;

  private View ivBackClickView;

  private View earliestStartClickView;

  private View allModelsClickView;

  private View screenClickView;

  @UiThread
  public HCPJourneyListActivity_ViewBinding(HCPJourneyListActivity target) {
    // The window's decor view is the search root, so every id must exist in the activity's content
    // hierarchy. That means setContentView has to run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HCPJourneyListActivity_ViewBinding(final HCPJourneyListActivity target, View source) {
    this.target = target;

    // This variable is reused for each view that gets both a field and a listener. The view is
    // found once, cast for the field, remembered for unbind, and then given its listener.
    View view;
    // The quoted text only names the field in the exception thrown when the id is missing or the
    // view has the wrong type. The lookup itself goes by id alone.
    target.tvDepartCity = Utils.findRequiredViewAsType(source, R.id.tvDepartCity, "field 'tvDepartCity'", TextView.class);
    target.tvDestinationCity = Utils.findRequiredViewAsType(source, R.id.tvDestinationCity, "field 'tvDestinationCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSelectDepartDate, "field 'tvSelectDepartDate' and method 'onViewClicked'");
    target.tvSelectDepartDate = Utils.castView(view, R.id.tvSelectDepartDate, "field 'tvSelectDepartDate'", TextView.class);
    selectDepartDateClickView = view;
    // The debouncing listener ignores clicks that arrive in quick succession after one it has just
    // accepted. This keeps a fast double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvHCPJourneyList = Utils.findRequiredViewAsType(source, R.id.rvHCPJourneyList, "field 'rvHCPJourneyList'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tvYesterday, "field 'tvYesterday' and method 'onViewClicked'");
    target.tvYesterday = Utils.castView(view, R.id.tvYesterday, "field 'tvYesterday'", TextView.class);
    yesterdayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTomorrow, "field 'tvTomorrow' and method 'onViewClicked'");
    target.tvTomorrow = Utils.castView(view, R.id.tvTomorrow, "field 'tvTomorrow'", TextView.class);
    tomorrowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last three ids are bound for clicks only and have no field on the activity. For them,
    // unbind clears just the listener references held here.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llEarliestStart, "method 'onViewClicked'");
    earliestStartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAllModels, "method 'onViewClicked'");
    allModelsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llScreen, "method 'onViewClicked'");
    screenClickView = view;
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
    HCPJourneyListActivity target = this.target;
    // A second unbind fails fast here instead of dereferencing listener fields it has already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled, so any activity code that reads them after unbind
    // sees null.
    target.tvDepartCity = null;
    target.tvDestinationCity = null;
    target.tvSelectDepartDate = null;
    target.rvHCPJourneyList = null;
    target.swipeLayout = null;
    target.tvYesterday = null;
    target.tvTomorrow = null;

    selectDepartDateClickView.setOnClickListener(null);
    selectDepartDateClickView = null;
    yesterdayClickView.setOnClickListener(null);
    yesterdayClickView = null;
    tomorrowClickView.setOnClickListener(null);
    tomorrowClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    earliestStartClickView.setOnClickListener(null);
    earliestStartClickView = null;
    allModelsClickView.setOnClickListener(null);
    allModelsClickView = null;
    screenClickView.setOnClickListener(null);
    screenClickView = null;
  }
}
