/*
 * Binds StartPageActivity's image and countdown text fields and attaches click handlers to both
 * views, keeping the views so unbind can detach the listeners and clear the fields. Both listeners
 * forward to the activity's onClick, where its flag lets only the first navigation run.
 */
package com.dalraro.chuxing.passenger.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;

public class StartPageActivity_ViewBinding implements Unbinder {
  private StartPageActivity target;

  private View view2131296702;

  private View view2131297535;

  @UiThread
  public StartPageActivity_ViewBinding(StartPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartPageActivity_ViewBinding(final StartPageActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; castView checks that the view has
    // the expected type.
    view = Utils.findRequiredView(source, R.id.ivShowImage, "field 'ivShowImage' and method 'onClick'");
    target.ivShowImage = Utils.castView(view, R.id.ivShowImage, "field 'ivShowImage'", ImageView.class);
    view2131296702 = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    view2131297535 = view;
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
    StartPageActivity target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShowImage = null;
    target.tvTime = null;

    // Removes the listeners so a late tap cannot call into the activity after unbinding.
    view2131296702.setOnClickListener(null);
    view2131296702 = null;
    view2131297535.setOnClickListener(null);
    view2131297535 = null;
  }
}
