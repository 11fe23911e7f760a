/*
 * Connects a SelectorCarType to its inflated view. It finds the cancel and confirm controls,
 * stores them in the fragment's fields and gives each a debouncing listener that calls
 * onCancelClicked or onConfirmClicked. It then finds the wheel picker. unbind nulls those fields
 * and detaches both listeners, and it works only once.
 */
package com.dalraro.chuxing.passenger.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;
import com.dalraro.chuxing.passenger.R;

public class SelectorCarType_ViewBinding implements Unbinder {
  /**
   * Non-null until the first unbind; a second unbind throws IllegalStateException.
   */
  private SelectorCarType target;

  private View view2131296381;

  private View view2131296441;

  @UiThread
  public SelectorCarType_ViewBinding(final SelectorCarType target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a missing-view error shows
    // every member that needed the control.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'onCancelClicked'");
    target.mCancel = view;
    view2131296381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'mConfirm' and method 'onConfirmClicked'");
    target.mConfirm = view;
    view2131296441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmClicked();
      }
    });
    // Also checks the type, throwing if the view with this id is not a WheelPicker.
    target.mPicker = Utils.findRequiredViewAsType(source, R.id.picker, "field 'mPicker'", WheelPicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectorCarType target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCancel = null;
    target.mConfirm = null;
    target.mPicker = null;

    // Detaching the listeners drops the anonymous classes that hold target, so the buttons no
    // longer keep the fragment reachable.
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
    view2131296441.setOnClickListener(null);
    view2131296441 = null;
  }
}
