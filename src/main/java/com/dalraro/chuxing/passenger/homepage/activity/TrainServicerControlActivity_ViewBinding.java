/*
 * Connects TrainServicerControlActivity's four view fields and its back-button handler to views
 * found under a root view, and disconnects them on unbind. The constructor looks up each id, fails
 * if a view is missing or has the wrong type, and wraps the back click in a
 * DebouncingOnClickListener that calls onViewClicked. unbind nulls the fields and removes the
 * listener, and throws IllegalStateException if called a second time.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;

public class TrainServicerControlActivity_ViewBinding implements Unbinder {
  private TrainServicerControlActivity target;

  /**
   * Kept so that unbind can remove the click listener after the target's field is nulled.
   */
  private View ivBackView;

  @UiThread
  public TrainServicerControlActivity_ViewBinding(TrainServicerControlActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainServicerControlActivity_ViewBinding(final TrainServicerControlActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeated clicks before calling finish through
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title, "field 'tv_title'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainServicerControlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the null check above.
    this.target = null;

    target.ivBack = null;
    target.tv_title = null;
    target.tvDetail = null;
    target.flContainer = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
