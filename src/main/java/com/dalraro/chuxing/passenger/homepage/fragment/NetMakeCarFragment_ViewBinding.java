/*
 * Binds the views of NetMakeCarFragment's layout to its fields and sends clicks on seven of them
 * to target.onViewClicked. The constructor does all lookups and listener wiring in one pass, and
 * unbind undoes it once, clearing fields, detaching listeners and dropping the target.
 */
package com.dalraro.chuxing.passenger.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.dalraro.chuxing.passenger.R;

public class NetMakeCarFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind nulls it; a null value makes a repeated unbind throw.
   */
  private NetMakeCarFragment target;

  /**
   * Raw references to the seven clickable views, each kept only so unbind can remove its listener.
   */
  private View rlOrderTipView;
  private View getLocationView;
  private View tvDepartView;
  private View tvConfirmView;
  private View tvDestinationView;
  private View imgRuleView;
  private View rlProtectView;

  /**
   * Each lookup is required, so a missing id or a mismatched view type throws during construction
   * and the remaining views stay unbound.
   */
  @UiThread
  public NetMakeCarFragment_ViewBinding(final NetMakeCarFragment target, View source) {
    this.target = target;

    View view;
    // The view is found once, cast for the fragment field, remembered for unbind, and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_order_tip, "field 'rl_order_tip' and method 'onViewClicked'");
    target.rl_order_tip = Utils.castView(view, R.id.rl_order_tip, "field 'rl_order_tip'", RelativeLayout.class);
    rlOrderTipView = view;
    // The debouncing listener shares one flag with every other ButterKnife debouncing listener, so
    // a second tap before the next frame is ignored even when it hits another view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven views share onViewClicked, so that method must branch on p0's id.
        target.onViewClicked(p0);
      }
    });
    // about_menoy is only looked up and gets no listener.
    target.about_menoy = Utils.findRequiredViewAsType(source, R.id.about_menoy, "field 'about_menoy'", TextView.class);
    // The view with id img_location is stored in the field get_location, so onViewClicked sees it
    // as R.id.img_location.
    view = Utils.findRequiredView(source, R.id.img_location, "field 'get_location' and method 'onViewClicked'");
    target.get_location = Utils.castView(view, R.id.img_location, "field 'get_location'", ImageView.class);
    getLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_comfirm and ll_select_place get no click handling here.
    target.ll_comfirm = Utils.findRequiredViewAsType(source, R.id.ll_comfirm, "field 'll_comfirm'", LinearLayout.class);
    target.ll_select_place = Utils.findRequiredViewAsType(source, R.id.ll_select_place, "field 'll_select_place'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvDepart, "field 'tvDepart' and method 'onViewClicked'");
    target.tvDepart = Utils.castView(view, R.id.tvDepart, "field 'tvDepart'", TextView.class);
    tvDepartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClicked'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDestination, "field 'tvDestination' and method 'onViewClicked'");
    target.tvDestination = Utils.castView(view, R.id.tvDestination, "field 'tvDestination'", TextView.class);
    tvDestinationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The map view is only looked up; this class calls none of its lifecycle methods, so the
    // fragment has to drive them.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", TextureMapView.class);
    target.img_no_location = Utils.findRequiredViewAsType(source, R.id.img_no_location, "field 'img_no_location'", ImageView.class);
    target.img_noservice = Utils.findRequiredViewAsType(source, R.id.img_noservice, "field 'img_noservice'", ImageView.class);
    target.img_jump = Utils.findRequiredViewAsType(source, R.id.img_jump, "field 'img_jump'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_rule, "field 'img_rule' and method 'onViewClicked'");
    target.img_rule = Utils.castView(view, R.id.img_rule, "field 'img_rule'", ImageView.class);
    imgRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_protect, "field 'rl_protect' and method 'onViewClicked'");
    target.rl_protect = Utils.castView(view, R.id.rl_protect, "field 'rl_protect'", RelativeLayout.class);
    rlProtectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_protect receives no listener; taps are handled on its rl_protect row.
    target.img_protect = Utils.findRequiredViewAsType(source, R.id.img_protect, "field 'img_protect'", ImageView.class);
  }

  /**
   * Reads target into a local and clears the field first, so a second call fails with
   * IllegalStateException rather than repeating the cleanup.
   */
  @Override
  @CallSuper
  public void unbind() {
    NetMakeCarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field keeps the fragment from holding on to the map and other views
    // once unbound.
    target.rl_order_tip = null;
    target.about_menoy = null;
    target.get_location = null;
    target.ll_comfirm = null;
    target.ll_select_place = null;
    target.tvDepart = null;
    target.tv_confirm = null;
    target.tvDestination = null;
    target.mapView = null;
    target.img_no_location = null;
    target.img_noservice = null;
    target.img_jump = null;
    target.img_rule = null;
    target.rl_protect = null;
    target.img_protect = null;

    // Removing listeners breaks the link from each view back to the captured target; the
    // constructor assigns every one of these fields, so none is null here.
    rlOrderTipView.setOnClickListener(null);
    rlOrderTipView = null;
    getLocationView.setOnClickListener(null);
    getLocationView = null;
    tvDepartView.setOnClickListener(null);
    tvDepartView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvDestinationView.setOnClickListener(null);
    tvDestinationView = null;
    imgRuleView.setOnClickListener(null);
    imgRuleView = null;
    rlProtectView.setOnClickListener(null);
    rlProtectView = null;
  }
}
