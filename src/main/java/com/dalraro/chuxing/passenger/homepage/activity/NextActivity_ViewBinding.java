/*
 * Links NextActivity to its views: it fills the three annotated view fields from the view tree and
 * sends ivBack clicks to NextActivity.Click. unbind clears those fields and the click listener.
 * Calling unbind a second time throws IllegalStateException.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;

public class NextActivity_ViewBinding implements Unbinder {
  private NextActivity target;

  /**
   * Holds the ivBack view so that unbind can remove its click listener later.
   */
  private View view2131296677;

  @UiThread
  public NextActivity_ViewBinding(NextActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NextActivity_ViewBinding(final NextActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvrenzheng = Utils.findRequiredViewAsType(source, R.id.tvrenzheng, "field 'tvrenzheng'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'Click'");
    view2131296677 = view;
    // ButterKnife's DebouncingOnClickListener drops a click that comes right after another one, so
    // a fast double tap reaches Click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvrenzheng = null;
    target.ivMore = null;

    view2131296677.setOnClickListener(null);
    view2131296677 = null;
  }
}
