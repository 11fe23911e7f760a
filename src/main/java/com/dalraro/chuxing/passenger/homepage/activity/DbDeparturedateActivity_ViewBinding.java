/*
 * Connects DbDeparturedateActivity's annotated fields and its OnClick method to views found by id.
 * The constructor looks up each view, casts and assigns it, and gives the four clickable views a
 * debouncing click listener that forwards to OnClick. unbind undoes both steps by nulling the
 * fields and detaching the listeners, and it may run only once.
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

public class DbDeparturedateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  private DbDeparturedateActivity target;

  /**
   * Kept only so unbind can detach the listener; ivBackView likewise, though it has no activity
   * field at all.
   */
  private View tvYetdayView;

  private View tvSelectDepartDateView;

  private View tvTomdayView;

  private View ivBackView;

  @UiThread
  public DbDeparturedateActivity_ViewBinding(DbDeparturedateActivity target) {
    // Binds against the window's decor view, so ids are searched across the whole activity layout;
    // this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DbDeparturedateActivity_ViewBinding(final DbDeparturedateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_yetday, "field 'tv_yetday' and method 'OnClick'");
    target.tv_yetday = Utils.castView(view, R.id.tv_yetday, "field 'tv_yetday'", TextView.class);
    tvYetdayView = view;
    // The debouncing listener suppresses rapid repeat taps, so one quick double tap does not
    // change the date twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tvFrom, "field 'tvFrom'", TextView.class);
    target.tvTo = Utils.findRequiredViewAsType(source, R.id.tvTo, "field 'tvTo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSelectDepartDate, "field 'tvSelectDepartDate' and method 'OnClick'");
    target.tvSelectDepartDate = Utils.castView(view, R.id.tvSelectDepartDate, "field 'tvSelectDepartDate'", TextView.class);
    tvSelectDepartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tomday, "field 'tv_tomday' and method 'OnClick'");
    target.tv_tomday = Utils.castView(view, R.id.tv_tomday, "field 'tv_tomday'", TextView.class);
    tvTomdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.rvHCPJourneyList = Utils.findRequiredViewAsType(source, R.id.rvHCPJourneyList, "field 'rvHCPJourneyList'", RecyclerView.class);
    // No cast is needed because only the click of ivBack is bound.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'OnClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DbDeparturedateActivity target = this.target;
    // A second call throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_yetday = null;
    target.tvFrom = null;
    target.tvTo = null;
    target.tvSelectDepartDate = null;
    target.tv_tomday = null;
    target.swipeLayout = null;
    target.rvHCPJourneyList = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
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
