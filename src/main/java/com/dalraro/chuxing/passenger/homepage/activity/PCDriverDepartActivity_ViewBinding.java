/*
 * Binds PCDriverDepartActivity's views to its fields and sends five clickable views to its onClick
 * method, and unbind undoes this once. The constructor looks up each id under the source view and
 * stores thirteen views in the activity. It also keeps the five clickable views in its own fields
 * so that unbind can remove their listeners. After unbind, target is null and any further call
 * throws.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;

public class PCDriverDepartActivity_ViewBinding implements Unbinder {
  /**
   * Set at construction and set to null by unbind, which checks for null to detect a second call.
   */
  private PCDriverDepartActivity target;

  /**
   * These five references exist only so unbind can reach each view and remove its listener.
   */
  private View ivMoreView;
  private View tvStartAndEndView;
  private View btFindMoreView;
  private View tvMoreView;
  /**
   * ivBack has no activity field, so this reference is the only way unbind can reach its listener.
   */
  private View ivBackView;

  @UiThread
  public PCDriverDepartActivity_ViewBinding(PCDriverDepartActivity target) {
    // Uses the window's decor view as the search root, so every id below must already be in the
    // activity's inflated layout when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PCDriverDepartActivity_ViewBinding(final PCDriverDepartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView. A layout
    // change therefore fails here rather than with a null later on.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // For each clickable view, the view is found once, cast into the activity field, remembered
    // for unbind and then given a listener. The description string is used only in the error
    // message.
    view = Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'onClick'");
    target.ivMore = Utils.castView(view, R.id.ivMore, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    // The debouncing listener drops a click that arrives before the previous click has been
    // released, so a burst of taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same onClick with the clicked view, so the activity has to
        // tell the views apart by that argument.
        target.onClick(v);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvShowSeats = Utils.findRequiredViewAsType(source, R.id.tvShowSeats, "field 'tvShowSeats'", TextView.class);
    target.tvDepart = Utils.findRequiredViewAsType(source, R.id.tvDepart, "field 'tvDepart'", TextView.class);
    target.tvDestinationt = Utils.findRequiredViewAsType(source, R.id.tvDestinationt, "field 'tvDestinationt'", TextView.class);
    target.tvShowPrice = Utils.findRequiredViewAsType(source, R.id.tvShowPrice, "field 'tvShowPrice'", TextView.class);
    target.lvShowPassenger = Utils.findRequiredViewAsType(source, R.id.lvShowPassenger, "field 'lvShowPassenger'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tvStartAndEnd, "field 'tvStartAndEnd' and method 'onClick'");
    target.tvStartAndEnd = Utils.castView(view, R.id.tvStartAndEnd, "field 'tvStartAndEnd'", TextView.class);
    tvStartAndEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btFindMore, "field 'btFindMore' and method 'onClick'");
    target.btFindMore = Utils.castView(view, R.id.btFindMore, "field 'btFindMore'", Button.class);
    btFindMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onClick'");
    target.tvMore = Utils.castView(view, R.id.tvMore, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvShowDescribe = Utils.findRequiredViewAsType(source, R.id.tvShowDescribe, "field 'tvShowDescribe'", TextView.class);
    // ivBack is bound for its click only; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PCDriverDepartActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views so that this binding stops holding the activity.
    this.target = null;

    // Any activity code that reads these fields after unbind will see null.
    target.tvTitle = null;
    target.ivMore = null;
    target.tvTime = null;
    target.tvShowSeats = null;
    target.tvDepart = null;
    target.tvDestinationt = null;
    target.tvShowPrice = null;
    target.lvShowPassenger = null;
    target.tvStartAndEnd = null;
    target.swipeLayout = null;
    target.btFindMore = null;
    target.tvMore = null;
    target.tvShowDescribe = null;

    // The anonymous listeners captured target, so removing them breaks the link from each view
    // back to the activity.
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    tvStartAndEndView.setOnClickListener(null);
    tvStartAndEndView = null;
    btFindMoreView.setOnClickListener(null);
    btFindMoreView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
