/*
 * Looks up the views of HCPFragment's inflated layout, stores them in the fragment's fields, and
 * sends clicks on eleven of them to target.onClick. The constructor does all binding in one pass,
 * and each clickable view is also kept in a private field here. unbind later clears the fragment's
 * fields, detaches every listener and drops the target, and it may be called only once per
 * binding.
 */
package com.dalraro.chuxing.passenger.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;
import com.youth.banner.Banner;

public class HCPFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects that it has
   * already run.
   */
  private HCPFragment target;

  /**
   * Each of these keeps the raw clickable view so unbind can detach its listener, including the
   * five views (btnQuery and the four ll* rows) that have no field on the fragment.
   */
  private View tvDepartView;
  private View tvShowOrderStatusView;
  private View tvDestinationView;
  private View tvDepartTimeView;
  private View ckCommonView;
  private View ivSwitchView;
  private View btnQueryView;
  private View llLogin12306View;
  private View llTrainServiceView;
  private View llSendTicketView;
  private View llScrambleTicketView;

  /**
   * Every lookup here is required, so a missing id or a view of the wrong type throws and leaves
   * the fragment partly bound; source must be the root of the already inflated layout.
   */
  @UiThread
  public HCPFragment_ViewBinding(final HCPFragment target, View source) {
    this.target = target;

    View view;
    target.tv_wait = Utils.findRequiredViewAsType(source, R.id.tv_wait, "field 'tv_wait'", TextView.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.layout_wait_start, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.tvDeparture = Utils.findRequiredViewAsType(source, R.id.tv_departure, "field 'tvDeparture'", TextView.class);
    target.destination = Utils.findRequiredViewAsType(source, R.id.tv_destination, "field 'destination'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgHour = Utils.findRequiredViewAsType(source, R.id.img_hour, "field 'imgHour'", TextView.class);
    target.tvSeatName = Utils.findRequiredViewAsType(source, R.id.tv_seat_name, "field 'tvSeatName'", TextView.class);
    // One lookup serves three uses: the cast for the fragment field, the raw reference kept for
    // unbind, and the listener, so the same view object is involved in all three.
    view = Utils.findRequiredView(source, R.id.tvDepart, "field 'tvDepart' and method 'onClick'");
    target.tvDepart = Utils.castView(view, R.id.tvDepart, "field 'tvDepart'", TextView.class);
    tvDepartView = view;
    // ButterKnife's debouncing listener shares one enabled flag across all instances, so two quick
    // taps, even on different views here, deliver only the first until the flag resets on the next
    // posted frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views call the same target.onClick, so that method must tell them apart by
        // p0's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShowTrainOrderStatus, "field 'tvShowOrderStatus' and method 'onClick'");
    target.tvShowOrderStatus = Utils.castView(view, R.id.tvShowTrainOrderStatus, "field 'tvShowOrderStatus'", TextView.class);
    tvShowOrderStatusView = view;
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
    // The view with id ck_common is stored in the field ck_studeng; onClick sees it under
    // R.id.ck_common.
    view = Utils.findRequiredView(source, R.id.ck_common, "field 'ck_studeng' and method 'onClick'");
    target.ck_studeng = Utils.castView(view, R.id.ck_common, "field 'ck_studeng'", RadioButton.class);
    ckCommonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rg_root and ck_all get no listener here, so taps or checked-state changes on them never
    // reach onClick through this class.
    target.rg_root = Utils.findRequiredViewAsType(source, R.id.rg_root, "field 'rg_root'", RadioGroup.class);
    target.ck_all = Utils.findRequiredViewAsType(source, R.id.ck_all, "field 'ck_all'", RadioButton.class);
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
    // No fragment field is set for this view or the next three; only the click route and the
    // reference kept for unbind exist.
    view = Utils.findRequiredView(source, R.id.btnQuery, "method 'onClick'");
    btnQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLogin12306, "method 'onClick'");
    llLogin12306View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTrainService, "method 'onClick'");
    llTrainServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSendTicket, "method 'onClick'");
    llSendTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llScrambleTicket, "method 'onClick'");
    llScrambleTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Copies target to a local and nulls the field before any other work, so a second call throws
   * instead of clearing fields again.
   */
  @Override
  @CallSuper
  public void unbind() {
    HCPFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the views be collected while the fragment object itself
    // stays alive.
    target.tv_wait = null;
    target.mConstraintLayout = null;
    target.tvDeparture = null;
    target.destination = null;
    target.tvTime = null;
    target.imgHour = null;
    target.tvSeatName = null;
    target.tvDepart = null;
    target.tvShowOrderStatus = null;
    target.tvDestination = null;
    target.tvDepartTime = null;
    target.ck_studeng = null;
    target.rg_root = null;
    target.ck_all = null;
    target.ivSwitch = null;
    target.banner = null;
    target.lv_list = null;

    // Detaching each listener also drops the anonymous listener's captured reference to target;
    // because every view field is assigned in the constructor, none of these calls sees null.
    tvDepartView.setOnClickListener(null);
    tvDepartView = null;
    tvShowOrderStatusView.setOnClickListener(null);
    tvShowOrderStatusView = null;
    tvDestinationView.setOnClickListener(null);
    tvDestinationView = null;
    tvDepartTimeView.setOnClickListener(null);
    tvDepartTimeView = null;
    ckCommonView.setOnClickListener(null);
    ckCommonView = null;
    ivSwitchView.setOnClickListener(null);
    ivSwitchView = null;
    btnQueryView.setOnClickListener(null);
    btnQueryView = null;
    llLogin12306View.setOnClickListener(null);
    llLogin12306View = null;
    llTrainServiceView.setOnClickListener(null);
    llTrainServiceView = null;
    llSendTicketView.setOnClickListener(null);
    llSendTicketView = null;
    llScrambleTicketView.setOnClickListener(null);
    llScrambleTicketView = null;
  }
}
