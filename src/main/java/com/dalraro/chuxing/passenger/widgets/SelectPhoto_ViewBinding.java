/*
 * Connects a SelectPhoto to its inflated view. The constructor finds the three required controls
 * by id and gives each a debouncing click listener that passes the clicked view to
 * target.onViewClicked. It keeps those views so unbind can detach them later. unbind works once:
 * it clears target first, so a second call throws.
 */
package com.dalraro.chuxing.passenger.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;

public class SelectPhoto_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, and doubles as the flag that bindings are
   * already cleared.
   */
  private SelectPhoto target;

  private View view2131297085;

  private View view2131297079;

  private View view2131296335;

  @UiThread
  public SelectPhoto_ViewBinding(final SelectPhoto target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // member that needed the view.
    view = Utils.findRequiredView(source, R.id.rlTakePhoto, "method 'onViewClicked'");
    view2131297085 = view;
    // The debouncing listener drops a click that arrives while an earlier bound click is still
    // being handled, so a fast double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPickPhoto, "method 'onViewClicked'");
    view2131297079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onViewClicked'");
    view2131296335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops the anonymous classes, which each hold target, so the views no
    // longer keep the fragment reachable.
    view2131297085.setOnClickListener(null);
    view2131297085 = null;
    view2131297079.setOnClickListener(null);
    view2131297079 = null;
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
  }
}
