/*
 * Connects TrainTimeColockActivity's four annotated fields to its layout and sends clicks on
 * ivBack to the no-argument onViewClicked. unbind clears those fields and the back button's
 * listener, and it may run only once.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;

public class TrainTimeColockActivity_ViewBinding implements Unbinder {
  private TrainTimeColockActivity target;

  private View view2131296677;

  @UiThread
  public TrainTimeColockActivity_ViewBinding(TrainTimeColockActivity target) {
    // Starts the search from the window's decor view, which holds the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainTimeColockActivity_ViewBinding(final TrainTimeColockActivity target, View source) {
    this.target = target;

    View view;
    // Only ivBack has a click binding, so it is the only view also kept in a field for unbind.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131296677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.listTrainTime = Utils.findRequiredViewAsType(source, R.id.list_train_time, "field 'listTrainTime'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainTimeColockActivity target = this.target;
    // Nulling target after reading it makes a second unbind throw instead of repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.title = null;
    target.tvDetail = null;
    target.listTrainTime = null;

    view2131296677.setOnClickListener(null);
    view2131296677 = null;
  }
}
