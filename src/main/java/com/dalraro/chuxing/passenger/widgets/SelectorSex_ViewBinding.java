/*
 * Connects a SelectorSex to its inflated layout. The constructor looks up the picker and title
 * into the fragment's fields. It wraps the confirm and cancel views in debouncing click listeners
 * that forward to the fragment's two handlers. unbind reverses each step, and it may run only
 * once.
 */
package com.dalraro.chuxing.passenger.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;
import com.dalraro.chuxing.passenger.R;

public class SelectorSex_ViewBinding implements Unbinder {
  private SelectorSex target;

  private View view2131297325;

  private View view2131297317;

  @UiThread
  public SelectorSex_ViewBinding(final SelectorSex target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view is not a WheelPicker; the
    // quoted text names the field in that error.
    target.mPicker = Utils.findRequiredViewAsType(source, R.id.wp_wheel_picker, "field 'mPicker'", WheelPicker.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onConfirmClicked'");
    // Held so unbind can later detach this view's listener.
    view2131297325 = view;
    // The debouncing listener ignores taps arriving in quick succession, so one burst of taps runs
    // the dismissing confirm handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onCancelClicked'");
    view2131297317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectorSex target = this.target;
    // The target is cleared just below, so a second unbind call fails here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPicker = null;
    target.tvTitle = null;

    // Detaching the listeners drops the anonymous classes' references to the fragment.
    view2131297325.setOnClickListener(null);
    view2131297325 = null;
    view2131297317.setOnClickListener(null);
    view2131297317 = null;
  }
}
