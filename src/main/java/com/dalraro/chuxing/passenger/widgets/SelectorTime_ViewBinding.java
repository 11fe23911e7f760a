/*
 * Binds a SelectorTime to its layout. Both wheels are looked up into the fragment's fields. Cancel
 * and confirm each get a debouncing listener that forwards the clicked view to the shared
 * onViewClicked handler, which tells them apart by id. unbind clears the target first, so only the
 * first call succeeds, then nulls both wheel fields and detaches both listeners.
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

public class SelectorTime_ViewBinding implements Unbinder {
  private SelectorTime target;

  private View view2131297317;

  private View view2131297325;

  @UiThread
  public SelectorTime_ViewBinding(final SelectorTime target, View source) {
    this.target = target;

    View view;
    target.wpLeft = Utils.findRequiredViewAsType(source, R.id.wpLeft, "field 'wpLeft'", WheelPicker.class);
    target.wpRight = Utils.findRequiredViewAsType(source, R.id.wpRight, "field 'wpRight'", WheelPicker.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onViewClicked'");
    view2131297317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through because onViewClicked switches on its id; the confirm
        // listener does the same.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onViewClicked'");
    view2131297325 = view;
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
    SelectorTime target = this.target;
    // Fails on a second call because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wpLeft = null;
    target.wpRight = null;

    // Removing both listeners drops their references to the fragment.
    view2131297317.setOnClickListener(null);
    view2131297317 = null;
    view2131297325.setOnClickListener(null);
    view2131297325 = null;
  }
}
