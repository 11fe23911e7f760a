/*
 * Connects TrainNumDetailFragment's annotated fields to views found by id in the inflated layout,
 * and routes clicks on the previous-day, next-day and date-label views to its clickView method.
 * The constructor does every lookup at once and throws if a required view is missing or has the
 * wrong type. unbind reverses this by clearing the fragment's fields and removing the click
 * listeners. unbind may run only once, since a second call finds target null and throws.
 */
package com.dalraro.chuxing.passenger.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;

public class TrainNumDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes it the marker for bindings already cleared.
   */
  private TrainNumDetailFragment target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * fragment's fields are nulled.
   */
  private View tvYesterdayView;
  private View tvTomorrowView;
  private View tvSetTimeView;

  @UiThread
  public TrainNumDetailFragment_ViewBinding(final TrainNumDetailFragment target, View source) {
    this.target = target;

    View view;
    target.trainNumList = Utils.findRequiredViewAsType(source, R.id.trainNumList, "field 'trainNumList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvYesterday, "field 'tvYesterday' and method 'clickView'");
    target.tvYesterday = Utils.castView(view, R.id.tvYesterday, "field 'tvYesterday'", TextView.class);
    tvYesterdayView = view;
    // DebouncingOnClickListener collapses clicks that arrive in quick succession into one
    // clickView call, so a fast double tap does not move dayOffset twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTomorrow, "field 'tvTomorrow' and method 'clickView'");
    target.tvTomorrow = Utils.castView(view, R.id.tvTomorrow, "field 'tvTomorrow'", TextView.class);
    tvTomorrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.startStation = Utils.findRequiredViewAsType(source, R.id.startStation, "field 'startStation'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'startTime'", TextView.class);
    target.tvTrainNum = Utils.findRequiredViewAsType(source, R.id.tvTrainNum, "field 'tvTrainNum'", TextView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tvUseTime, "field 'tvUseTime'", TextView.class);
    target.endStation = Utils.findRequiredViewAsType(source, R.id.endStation, "field 'endStation'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.endTime, "field 'endTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSetTime, "field 'tvSetTime' and method 'clickView'");
    target.tvSetTime = Utils.castView(view, R.id.tvSetTime, "field 'tvSetTime'", TextView.class);
    tvSetTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainNumDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trainNumList = null;
    target.tvYesterday = null;
    target.tvTomorrow = null;
    target.startStation = null;
    target.startTime = null;
    target.tvTrainNum = null;
    target.tvUseTime = null;
    target.endStation = null;
    target.endTime = null;
    target.tvSetTime = null;

    // Listeners are removed through the stored views because the fragment's own references were
    // just cleared.
    tvYesterdayView.setOnClickListener(null);
    tvYesterdayView = null;
    tvTomorrowView.setOnClickListener(null);
    tvTomorrowView = null;
    tvSetTimeView.setOnClickListener(null);
    tvSetTimeView = null;
  }
}
