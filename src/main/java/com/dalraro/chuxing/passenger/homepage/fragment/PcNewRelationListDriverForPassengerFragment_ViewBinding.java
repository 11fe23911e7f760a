/*
 * Binds the fragment's twelve view fields from its inflated layout and clears them again. The
 * constructor looks up each view by id in source and stores it straight into the fragment's
 * fields, so the fragment must pass in its root view before it touches any of them. unbind nulls
 * the same fields and can run only once per binding; the fragment calls it when its view is torn
 * down.
 */
package com.dalraro.chuxing.passenger.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;

/**
 * ButterKnife binding that fills the fragment's view fields; the fragment sets its own listeners.
 */
public class PcNewRelationListDriverForPassengerFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind uses this to detect a second call.
   */
  private PcNewRelationListDriverForPassengerFragment target;

  /**
   * Runs on the main thread with the fragment's inflated root view, before the fragment uses any
   * bound field.
   */
  @UiThread
  public PcNewRelationListDriverForPassengerFragment_ViewBinding(PcNewRelationListDriverForPassengerFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another type. The
    // quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tvEndAddress, "field 'tvEndAddress'", TextView.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tvStartAddress, "field 'tvStartAddress'", TextView.class);
    target.tvFindMore = Utils.findRequiredViewAsType(source, R.id.tvFindMore, "field 'tvFindMore'", TextView.class);
    target.tvDriverAction = Utils.findRequiredViewAsType(source, R.id.tvDriverAction, "field 'tvDriverAction'", TextView.class);
    target.llDriverAction = Utils.findRequiredViewAsType(source, R.id.llDriverAction, "field 'llDriverAction'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.swipeLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.swipeLayoutRefresh, "field 'swipeLayoutRefresh'", SwipeRefreshLayout.class);
    target.tvCountPassenger = Utils.findRequiredViewAsType(source, R.id.tvCountPassenger, "field 'tvCountPassenger'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tvShare, "field 'tvShare'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
  }

  /**
   * A subclass that overrides unbind must call this one so the fields below are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    PcNewRelationListDriverForPassengerFragment target = this.target;
    // A second unbind on the same binding fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the destroyed views be collected while the fragment instance
    // lives on.
    target.recyclerView = null;
    target.tvStartTime = null;
    target.tvEndAddress = null;
    target.tvStartAddress = null;
    target.tvFindMore = null;
    target.tvDriverAction = null;
    target.llDriverAction = null;
    target.tvPrice = null;
    target.swipeLayoutRefresh = null;
    target.tvCountPassenger = null;
    target.tvShare = null;
    target.tvTips = null;
  }
}
