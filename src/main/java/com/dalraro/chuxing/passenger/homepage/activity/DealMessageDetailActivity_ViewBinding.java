/*
 * Binds the deal-detail activity's twelve annotated fields to their views and sends clicks on
 * ivMore and ivBack to its onClick through debouncing listeners. The one-argument constructor
 * searches the activity window's decor view. unbind clears every field, detaches both listeners
 * and throws if it is called again.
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

import com.dalraro.chuxing.passenger.R;

public class DealMessageDetailActivity_ViewBinding implements Unbinder {
  private DealMessageDetailActivity target;

  /**
   * Keeps the ivMore view, which is both a bound field and a click source, so unbind can remove
   * its listener.
   */
  private View view2131296695;

  /**
   * Keeps the back-button view, which has no field on the activity, only so its listener can be
   * removed later.
   */
  private View view2131296677;

  @UiThread
  public DealMessageDetailActivity_ViewBinding(DealMessageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealMessageDetailActivity_ViewBinding(final DealMessageDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // ivMore is found once as a plain View, cast to ImageView for the field, and the same view
    // gets the click listener.
    view = Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'onClick'");
    target.ivMore = Utils.castView(view, R.id.ivMore, "field 'ivMore'", ImageView.class);
    view2131296695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShowPrice = Utils.findRequiredViewAsType(source, R.id.tvShowPrice, "field 'tvShowPrice'", TextView.class);
    target.tvShowDealContent = Utils.findRequiredViewAsType(source, R.id.tvShowDealContent, "field 'tvShowDealContent'", TextView.class);
    target.tvShowTime = Utils.findRequiredViewAsType(source, R.id.tvShowTime, "field 'tvShowTime'", TextView.class);
    target.tvShowDepart = Utils.findRequiredViewAsType(source, R.id.tvShowDepart, "field 'tvShowDepart'", TextView.class);
    target.tvShowDestination = Utils.findRequiredViewAsType(source, R.id.tvShowDestination, "field 'tvShowDestination'", TextView.class);
    target.tvDealStyle = Utils.findRequiredViewAsType(source, R.id.tvDealStyle, "field 'tvDealStyle'", TextView.class);
    target.tvShowtvDealStyle = Utils.findRequiredViewAsType(source, R.id.tvShowtvDealStyle, "field 'tvShowtvDealStyle'", TextView.class);
    target.tvShowStatus = Utils.findRequiredViewAsType(source, R.id.tvShowStatus, "field 'tvShowStatus'", TextView.class);
    target.tvShowDealTime = Utils.findRequiredViewAsType(source, R.id.tvShowDealTime, "field 'tvShowDealTime'", TextView.class);
    target.tvShowOrderNumber = Utils.findRequiredViewAsType(source, R.id.tvShowOrderNumber, "field 'tvShowOrderNumber'", TextView.class);
    // Only the back button's click is bound; the activity holds no reference to this view.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    view2131296677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DealMessageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before the field clearing makes any later unbind call throw at the
    // check above.
    this.target = null;

    target.tvTitle = null;
    target.ivMore = null;
    target.tvShowPrice = null;
    target.tvShowDealContent = null;
    target.tvShowTime = null;
    target.tvShowDepart = null;
    target.tvShowDestination = null;
    target.tvDealStyle = null;
    target.tvShowtvDealStyle = null;
    target.tvShowStatus = null;
    target.tvShowDealTime = null;
    target.tvShowOrderNumber = null;

    // Removing the listeners drops their references to the activity before the view references are
    // cleared.
    view2131296695.setOnClickListener(null);
    view2131296695 = null;
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
  }
}
