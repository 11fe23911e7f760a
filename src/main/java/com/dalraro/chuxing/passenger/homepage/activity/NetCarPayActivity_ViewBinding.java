/*
 * Connects NetCarPayActivity's annotated fields to the views of its layout, routes clicks on six
 * of them to onViewClicked, and undoes all of it in unbind. The one-argument constructor searches
 * from the activity window's decor view. Each clickable view is also kept in a private field so
 * unbind can remove its listener; views that are only looked up are not kept there.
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

public class NetCarPayActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, which is how a second unbind
   * is detected.
   */
  private NetCarPayActivity target;

  /**
   * The clickable views are held here only so unbind can clear their listeners.
   */
  private View view7f090179;

  private View view7f090093;

  private View view7f090226;

  private View view7f090094;

  private View view7f090258;

  private View view7f09004c;

  @UiThread
  public NetCarPayActivity_ViewBinding(NetCarPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetCarPayActivity_ViewBinding(final NetCarPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error. castView then checks that the view has the
    // declared type.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f090179 = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself after the
    // previous one. A quick double tap on any bound view therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and type-checked in a single call.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvShowTypeAndStartCityEndCity = Utils.findRequiredViewAsType(source, R.id.tvShowTypeAndStartCityEndCity, "field 'tvShowTypeAndStartCityEndCity'", TextView.class);
    target.tvTotalMenoy = Utils.findRequiredViewAsType(source, R.id.tv_total_menoy, "field 'tvTotalMenoy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.checkAlipay, "field 'checkAlipay' and method 'onViewClicked'");
    target.checkAlipay = Utils.castView(view, R.id.checkAlipay, "field 'checkAlipay'", CheckBox.class);
    view7f090093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAlipay, "field 'llAlipay' and method 'onViewClicked'");
    target.llAlipay = Utils.castView(view, R.id.llAlipay, "field 'llAlipay'", LinearLayout.class);
    view7f090226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewFgx is declared as a plain View, so no cast is needed.
    target.viewFgx = Utils.findRequiredView(source, R.id.viewFgx, "field 'viewFgx'");
    view = Utils.findRequiredView(source, R.id.checkWeChatPay, "field 'checkWeChatPay' and method 'onViewClicked'");
    target.checkWeChatPay = Utils.castView(view, R.id.checkWeChatPay, "field 'checkWeChatPay'", CheckBox.class);
    view7f090094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWeChatPay, "field 'llWeChatPay' and method 'onViewClicked'");
    target.llWeChatPay = Utils.castView(view, R.id.llWeChatPay, "field 'llWeChatPay'", LinearLayout.class);
    view7f090258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btPay, "field 'btPay' and method 'onViewClicked'");
    target.btPay = Utils.castView(view, R.id.btPay, "field 'btPay'", Button.class);
    view7f09004c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Can run only once. The target is cleared first, so a second call throws IllegalStateException;
   * after that the method nulls every bound field and detaches every stored click listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    NetCarPayActivity target = this.target;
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

    // Removing each listener drops the view's reference back to the activity, which the anonymous
    // listener holds through target.
    view7f090179.setOnClickListener(null);
    view7f090179 = null;
    view7f090093.setOnClickListener(null);
    view7f090093 = null;
    view7f090226.setOnClickListener(null);
    view7f090226 = null;
    view7f090094.setOnClickListener(null);
    view7f090094 = null;
    view7f090258.setOnClickListener(null);
    view7f090258 = null;
    view7f09004c.setOnClickListener(null);
    view7f09004c = null;
  }
}
