/*
 * Connects TrainTicketPayActivity's annotated fields and its click handler to the views in its
 * layout. The constructor looks up each view by id, checks its type and stores it in the activity.
 * For the six clickable ones it also keeps its own reference and attaches a listener that forwards
 * to onViewClicked. unbind reverses this: it clears the activity's fields and detaches every
 * listener, and it may run only once per binding.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;

public class TrainTicketPayActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind. A null value here marks the binding as already
   * released.
   */
  private TrainTicketPayActivity target;

  /**
   * Each clickable view is kept here as well as on the activity, so unbind can still remove its
   * listener after the activity's fields are nulled.
   */
  private View view2131296633;

  private View view2131296403;

  private View view2131296806;

  private View view2131296404;

  private View view2131296856;

  private View view2131296332;

  @UiThread
  public TrainTicketPayActivity_ViewBinding(TrainTicketPayActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainTicketPayActivity_ViewBinding(final TrainTicketPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source. The description string names the
    // field and method that need it, for the error message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131296633 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before they reach onViewClicked, so
    // one tap cannot start two payment requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views take no clicks, so they are only looked up and cast in one step, with no
    // stored reference.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvShowTypeAndStartCityEndCity = Utils.findRequiredViewAsType(source, R.id.tvShowTypeAndStartCityEndCity, "field 'tvShowTypeAndStartCityEndCity'", TextView.class);
    target.tvTotalMenoy = Utils.findRequiredViewAsType(source, R.id.tv_total_menoy, "field 'tvTotalMenoy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.checkAlipay, "field 'checkAlipay' and method 'onViewClicked'");
    target.checkAlipay = Utils.castView(view, R.id.checkAlipay, "field 'checkAlipay'", CheckBox.class);
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAlipay, "field 'llAlipay' and method 'onViewClicked'");
    target.llAlipay = Utils.castView(view, R.id.llAlipay, "field 'llAlipay'", LinearLayout.class);
    view2131296806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewFgx is declared as a plain View, so it needs no type cast.
    target.viewFgx = Utils.findRequiredView(source, R.id.viewFgx, "field 'viewFgx'");
    view = Utils.findRequiredView(source, R.id.checkWeChatPay, "field 'checkWeChatPay' and method 'onViewClicked'");
    target.checkWeChatPay = Utils.castView(view, R.id.checkWeChatPay, "field 'checkWeChatPay'", CheckBox.class);
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWeChatPay, "field 'llWeChatPay' and method 'onViewClicked'");
    target.llWeChatPay = Utils.castView(view, R.id.llWeChatPay, "field 'llWeChatPay'", LinearLayout.class);
    view2131296856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btPay, "field 'btPay' and method 'onViewClicked'");
    target.btPay = Utils.castView(view, R.id.btPay, "field 'btPay'", Button.class);
    view2131296332 = view;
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
    TrainTicketPayActivity target = this.target;
    // The target is copied into a local and the field nulled first. A second call therefore finds
    // null and throws instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.rlTitle = null;
    target.tvShowTypeAndStartCityEndCity = null;
    target.tvTotalMenoy = null;
    target.checkAlipay = null;
    target.llAlipay = null;
    target.viewFgx = null;
    target.checkWeChatPay = null;
    target.llWeChatPay = null;
    target.btPay = null;

    // Removing the listeners drops their references to the activity, which the anonymous listeners
    // hold through target.
    view2131296633.setOnClickListener(null);
    view2131296633 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131296806.setOnClickListener(null);
    view2131296806 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131296856.setOnClickListener(null);
    view2131296856 = null;
    view2131296332.setOnClickListener(null);
    view2131296332 = null;
  }
}
