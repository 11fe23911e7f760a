/*
 * Binds the ShareDetailBottomSheet confirm view. One lookup serves both the tvConfrim field and
 * the click handler, and castView checks the view's type. unbind clears the target first, so a
 * second call throws, then nulls the field and detaches the listener.
 */
package com.dalraro.chuxing.passenger.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;

public class ShareDetailBottomSheet_ViewBinding implements Unbinder {
  private ShareDetailBottomSheet target;

  private View view2131297599;

  @UiThread
  public ShareDetailBottomSheet_ViewBinding(final ShareDetailBottomSheet target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_confrim, "field 'tvConfrim' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView.
    target.tvConfrim = Utils.castView(view, R.id.tv_confrim, "field 'tvConfrim'", TextView.class);
    view2131297599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDetailBottomSheet target = this.target;
    // Fails when unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfrim = null;

    view2131297599.setOnClickListener(null);
    view2131297599 = null;
  }
}
