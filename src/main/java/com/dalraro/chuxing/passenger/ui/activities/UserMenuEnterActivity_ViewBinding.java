/*
 * Connects UserMenuEnterActivity's annotated fields to views found under a root view and routes
 * taps on the back and logout views to its click(View); unbind clears all of this again. The
 * one-argument constructor uses the activity window's decor view as that root. Each required
 * lookup fails when the id is absent or has another type, and the failure message names the field
 * or method involved. The two clickable views are kept in fields so that unbind can remove their
 * listeners.
 */
package com.dalraro.chuxing.passenger.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.widgets.LSettingItem;

public class UserMenuEnterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  private UserMenuEnterActivity target;

  /**
   * Holds the tvLoginout view, so unbind can remove its click listener.
   */
  private View view7f090470;

  /**
   * Holds the ivBack view, which has no field on the activity, so this is the only reference
   * unbind can use to remove its listener.
   */
  private View view7f0901a5;

  @UiThread
  public UserMenuEnterActivity_ViewBinding(UserMenuEnterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserMenuEnterActivity_ViewBinding(final UserMenuEnterActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Found first as a plain view so that the same reference can both be cast into tvLoginout and
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.tvLoginout, "field 'tvLoginout' and method 'click'");
    target.tvLoginout = Utils.castView(view, R.id.tvLoginout, "field 'tvLoginout'", TextView.class);
    view7f090470 = view;
    // ButterKnife's debouncing listener drops rapid repeat taps before forwarding the click to
    // click(View).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.name_auther = Utils.findRequiredViewAsType(source, R.id.name_auther, "field 'name_auther'", LSettingItem.class);
    target.driver_auther = Utils.findRequiredViewAsType(source, R.id.driver_auther, "field 'driver_auther'", LSettingItem.class);
    target.carpool_quiz = Utils.findRequiredViewAsType(source, R.id.carpool_quiz, "field 'carpool_quiz'", LSettingItem.class);
    target.contract_quiz = Utils.findRequiredViewAsType(source, R.id.contract_quiz, "field 'contract_quiz'", LSettingItem.class);
    target.train_quiz = Utils.findRequiredViewAsType(source, R.id.train_quiz, "field 'train_quiz'", LSettingItem.class);
    target.plane_quiz = Utils.findRequiredViewAsType(source, R.id.plane_quiz, "field 'plane_quiz'", LSettingItem.class);
    target.dbus_quiz = Utils.findRequiredViewAsType(source, R.id.dbus_quiz, "field 'dbus_quiz'", LSettingItem.class);
    target.bus_quiz = Utils.findRequiredViewAsType(source, R.id.bus_quiz, "field 'bus_quiz'", LSettingItem.class);
    target.cost_quiz = Utils.findRequiredViewAsType(source, R.id.cost_quiz, "field 'cost_quiz'", LSettingItem.class);
    target.other_quiz = Utils.findRequiredViewAsType(source, R.id.other_quiz, "field 'other_quiz'", LSettingItem.class);
    target.novice_guide = Utils.findRequiredViewAsType(source, R.id.novice_guide, "field 'novice_guide'", LSettingItem.class);
    target.feed_back = Utils.findRequiredViewAsType(source, R.id.feed_back, "field 'feed_back'", LSettingItem.class);
    target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", LSettingItem.class);
    target.to_evaluate = Utils.findRequiredViewAsType(source, R.id.to_evaluate, "field 'to_evaluate'", LSettingItem.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", LSettingItem.class);
    target.legal_privacy = Utils.findRequiredViewAsType(source, R.id.legal_privacy, "field 'legal_privacy'", LSettingItem.class);
    target.about_our = Utils.findRequiredViewAsType(source, R.id.about_our, "field 'about_our'", LSettingItem.class);
    target.novice_contact = Utils.findRequiredViewAsType(source, R.id.novice_contact, "field 'novice_contact'", LSettingItem.class);
    target.auth_carpool_quiz = Utils.findRequiredViewAsType(source, R.id.auth_carpool_quiz, "field 'auth_carpool_quiz'", LSettingItem.class);
    target.net_car_quiz = Utils.findRequiredViewAsType(source, R.id.net_car_quiz, "field 'net_car_quiz'", LSettingItem.class);
    target.noviceQuestion = Utils.findRequiredViewAsType(source, R.id.novice_question, "field 'noviceQuestion'", LSettingItem.class);
    // Only a click listener is bound for ivBack; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'click'");
    view7f0901a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMenuEnterActivity target = this.target;
    // Guards against unbinding twice, or unbinding after the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvLoginout = null;
    target.name_auther = null;
    target.driver_auther = null;
    target.carpool_quiz = null;
    target.contract_quiz = null;
    target.train_quiz = null;
    target.plane_quiz = null;
    target.dbus_quiz = null;
    target.bus_quiz = null;
    target.cost_quiz = null;
    target.other_quiz = null;
    target.novice_guide = null;
    target.feed_back = null;
    target.tv_service = null;
    target.to_evaluate = null;
    target.notice = null;
    target.legal_privacy = null;
    target.about_our = null;
    target.novice_contact = null;
    target.auth_carpool_quiz = null;
    target.net_car_quiz = null;
    target.noviceQuestion = null;

    // Removing the listeners stops these views from reaching the activity through the anonymous
    // listeners once they are unbound.
    view7f090470.setOnClickListener(null);
    view7f090470 = null;
    view7f0901a5.setOnClickListener(null);
    view7f0901a5 = null;
  }
}
