/*
 * Fills TravelQuestionFragment's seven LSettingItem fields from the layout by id when bound, and
 * sets them back to null in unbind. Only fields are bound here; click handling uses each item's
 * own listener, which the fragment installs in initListener after binding. Lookups throw if an id
 * is missing or the view is not an LSettingItem. Calling unbind twice throws, since the first call
 * clears target.
 */
package com.dalraro.chuxing.passenger.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.widgets.LSettingItem;

public class TravelQuestionFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private TravelQuestionFragment target;

  @UiThread
  public TravelQuestionFragment_ViewBinding(TravelQuestionFragment target, View source) {
    this.target = target;

    target.auth_carpool_quiz = Utils.findRequiredViewAsType(source, R.id.auth_carpool_quiz, "field 'auth_carpool_quiz'", LSettingItem.class);
    target.net_car_quiz = Utils.findRequiredViewAsType(source, R.id.net_car_quiz, "field 'net_car_quiz'", LSettingItem.class);
    target.carpool_quiz = Utils.findRequiredViewAsType(source, R.id.carpool_quiz, "field 'carpool_quiz'", LSettingItem.class);
    target.contract_quiz = Utils.findRequiredViewAsType(source, R.id.contract_quiz, "field 'contract_quiz'", LSettingItem.class);
    target.train_quiz = Utils.findRequiredViewAsType(source, R.id.train_quiz, "field 'train_quiz'", LSettingItem.class);
    target.plane_quiz = Utils.findRequiredViewAsType(source, R.id.plane_quiz, "field 'plane_quiz'", LSettingItem.class);
    target.dbus_quiz = Utils.findRequiredViewAsType(source, R.id.dbus_quiz, "field 'dbus_quiz'", LSettingItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.auth_carpool_quiz = null;
    target.net_car_quiz = null;
    target.carpool_quiz = null;
    target.contract_quiz = null;
    target.train_quiz = null;
    target.plane_quiz = null;
    target.dbus_quiz = null;
  }
}
