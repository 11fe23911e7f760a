/*
 * Connects the finished-order detail layout to NetCarPassengerFinishOrderDetailActivity. It fills
 * the map view and the driver, car, score and price text views, then routes clicks on four views
 * to the activity's onClick. The binding runs from a source view; the constructor that takes only
 * the activity uses the window's decor view as that source. unbind clears every stored view and
 * detaches each listener, so the binding can be released with the layout.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.widgets.CircleImageView;

public class NetCarPassengerFinishOrderDetailActivity_ViewBinding implements Unbinder {
  private NetCarPassengerFinishOrderDetailActivity target;

  private View view7f09045a;

  private View view7f0901a5;

  private View view7f0901a8;

  private View view7f0904cd;

  @UiThread
  public NetCarPassengerFinishOrderDetailActivity_ViewBinding(
      NetCarPassengerFinishOrderDetailActivity target) {
    // The decor view covers the whole window, so each id is searched across the full content tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetCarPassengerFinishOrderDetailActivity_ViewBinding(
      final NetCarPassengerFinishOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // The map view is bound first. Every required lookup throws when an id is missing or its view
    // is of another type, so layout mismatches surface when the binding is created.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.civHeadImg = Utils.findRequiredViewAsType(source, R.id.civHeadImg, "field 'civHeadImg'", CircleImageView.class);
    target.tvShowName = Utils.findRequiredViewAsType(source, R.id.tvShowName, "field 'tvShowName'", TextView.class);
    target.tvShowCarType = Utils.findRequiredViewAsType(source, R.id.tvShowCarType, "field 'tvShowCarType'", TextView.class);
    target.tvShowCarNumber = Utils.findRequiredViewAsType(source, R.id.tvShowCarNumber, "field 'tvShowCarNumber'", TextView.class);
    target.tvShowStar = Utils.findRequiredViewAsType(source, R.id.tvShowStar, "field 'tvShowStar'", TextView.class);
    target.tvShowPrice = Utils.findRequiredViewAsType(source, R.id.tvShowPrice, "field 'tvShowPrice'", TextView.class);
    // tvEvaluation is both a field and a click source, so a single lookup is cast for the field
    // and kept for later listener removal.
    view = Utils.findRequiredView(source, R.id.tvEvaluation, "field 'tvEvaluation' and method 'onClick'");
    target.tvEvaluation = Utils.castView(view, R.id.tvEvaluation, "field 'tvEvaluation'", TextView.class);
    view7f09045a = view;
    // Debouncing ignores further clicks until a reset posted to the main thread runs, so a rapid
    // double tap on the evaluation button calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back, chat and price-rule views are bound for clicks only, with these private references
    // as the sole handles unbind keeps.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    view7f0901a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivChat, "method 'onClick'");
    view7f0901a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShowPriceRule, "method 'onClick'");
    view7f0904cd = view;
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
    NetCarPassengerFinishOrderDetailActivity target = this.target;
    // target is nulled on the first call, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the bound views.
    target.mapView = null;
    target.tvTitle = null;
    target.civHeadImg = null;
    target.tvShowName = null;
    target.tvShowCarType = null;
    target.tvShowCarNumber = null;
    target.tvShowStar = null;
    target.tvShowPrice = null;
    target.tvEvaluation = null;

    // Listeners are removed before the references are dropped, so the views no longer point
    // through the listeners back to the activity.
    view7f09045a.setOnClickListener(null);
    view7f09045a = null;
    view7f0901a5.setOnClickListener(null);
    view7f0901a5 = null;
    view7f0901a8.setOnClickListener(null);
    view7f0901a8 = null;
    view7f0904cd.setOnClickListener(null);
    view7f0904cd = null;
  }
}
