/*
 * Binds RedInviteActivity's title field and attaches its three click handlers to views found in
 * the layout, keeping each clicked view so unbind can detach its listener and drop the references.
 * Each listener forwards to the activity's single onClick, which tells the views apart by id.
 */
package com.dalraro.chuxing.passenger.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;

public class RedInviteActivity_ViewBinding implements Unbinder {
  private RedInviteActivity target;

  /**
   * These three views are held only so unbind can remove their listeners; each is named by its
   * resource id value.
   */
  private View view2131297634;

  private View view2131296351;

  private View view2131296677;

  @UiThread
  public RedInviteActivity_ViewBinding(RedInviteActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedInviteActivity_ViewBinding(final RedInviteActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail when the id is absent from the layout, naming the field or method in
    // the message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_help, "method 'onClick'");
    view2131297634 = view;
    // Each debouncing listener filters rapid repeat clicks before calling doClick, which forwards
    // the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    view2131296677 = view;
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
    RedInviteActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so later calls see the bindings as already released.
    this.target = null;

    // Drops the activity's reference to the title view so the view is not reached through the
    // field after unbinding.
    target.mTvTitle = null;

    view2131297634.setOnClickListener(null);
    view2131297634 = null;
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
  }
}
