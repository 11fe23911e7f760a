/*
 * Generated ButterKnife binding that wires the DBFragment layout into DBFragment's view fields and
 * sends taps to the fragment's single onClick(View) handler. The constructor looks up fourteen
 * views in the given source view and stores them on the target. Six of them also get a click
 * listener, and the binding keeps its own reference to each of those six so unbind can remove the
 * listener later. unbind must run at most once, after the constructor, and it nulls both the
 * target's fields and its own.
 */
package com.dalraro.chuxing.passenger.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;
import com.youth.banner.Banner;

public class DBFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private DBFragment target;

  /**
   * Kept only so unbind can detach the listener from this view; the other clickable-view fields
   * below have the same role.
   */
  private View tvDepartView;
  private View tvDestinationView;
  private View tvDepartTimeView;
  private View btnQueryView;
  private View ivSwitchView;
  private View tvWaitView;

  @UiThread
  public DBFragment_ViewBinding(final DBFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails fast when the layout has no tvDepart id, so a renamed or missing view
    // shows up when the fragment is created rather than on first use.
    view = Utils.findRequiredView(source, R.id.tvDepart, "field 'tvDepart' and method 'onClick'");
    target.tvDepart = Utils.castView(view, R.id.tvDepart, "field 'tvDepart'", TextView.class);
    tvDepartView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, then hands the view itself to onClick. onClick can therefore tell the six
    // sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDestination, "field 'tvDestination' and method 'onClick'");
    target.tvDestination = Utils.castView(view, R.id.tvDestination, "field 'tvDestination'", TextView.class);
    tvDestinationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDepartTime, "field 'tvDepartTime' and method 'onClick'");
    target.tvDepartTime = Utils.castView(view, R.id.tvDepartTime, "field 'tvDepartTime'", TextView.class);
    tvDepartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnQuery, "field 'btnQuery' and method 'onClick'");
    target.btnQuery = Utils.castView(view, R.id.btnQuery, "field 'btnQuery'", Button.class);
    btnQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view and the ones bound without a local reference get a field but no listener, so
    // unbind only has to null them.
    target.tvShowDbusOrderStatus = Utils.findRequiredViewAsType(source, R.id.tvShowDbusOrderStatus, "field 'tvShowDbusOrderStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivSwitch, "field 'ivSwitch' and method 'onClick'");
    target.ivSwitch = Utils.castView(view, R.id.ivSwitch, "field 'ivSwitch'", ImageView.class);
    ivSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lv_list'", ListView.class);
    // R.id.tv_departure and R.id.tv_destination are separate ids from tvDepart and tvDestination,
    // so these bind different views from the clickable ones above.
    target.tvDeparture = Utils.findRequiredViewAsType(source, R.id.tv_departure, "field 'tvDeparture'", TextView.class);
    target.destination = Utils.findRequiredViewAsType(source, R.id.tv_destination, "field 'destination'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgHour = Utils.findRequiredViewAsType(source, R.id.img_hour, "field 'imgHour'", TextView.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.layout_wait_start, "field 'mConstraintLayout'", ConstraintLayout.class);
    // tv_wait is the last clickable view; it is wired like tvDepart and routes to the same
    // onClick.
    view = Utils.findRequiredView(source, R.id.tv_wait, "field 'tv_wait' and method 'onClick'");
    target.tv_wait = Utils.castView(view, R.id.tv_wait, "field 'tv_wait'", TextView.class);
    tvWaitView = view;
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
    DBFragment target = this.target;
    // A second unbind call fails here, before anything is nulled, because the first call cleared
    // this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the guard above also trips if a later step throws.
    this.target = null;

    target.tvDepart = null;
    target.tvDestination = null;
    target.tvDepartTime = null;
    target.btnQuery = null;
    target.tvShowDbusOrderStatus = null;
    target.ivSwitch = null;
    target.banner = null;
    target.lv_list = null;
    target.tvDeparture = null;
    target.destination = null;
    target.tvTime = null;
    target.imgHour = null;
    target.mConstraintLayout = null;
    target.tv_wait = null;

    // Removing each listener drops the anonymous class's hold on the fragment, so a view that
    // outlives the fragment does not keep it reachable.
    tvDepartView.setOnClickListener(null);
    tvDepartView = null;
    tvDestinationView.setOnClickListener(null);
    tvDestinationView = null;
    tvDepartTimeView.setOnClickListener(null);
    tvDepartTimeView = null;
    btnQueryView.setOnClickListener(null);
    btnQueryView = null;
    ivSwitchView.setOnClickListener(null);
    ivSwitchView = null;
    tvWaitView.setOnClickListener(null);
    tvWaitView = null;
  }
}
