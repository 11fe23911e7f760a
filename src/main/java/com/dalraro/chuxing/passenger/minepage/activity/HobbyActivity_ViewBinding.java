/*
 * Connects HobbyActivity to its layout: the grid and title views are looked up into the activity's
 * fields. Both the back and submit views get listeners that call backView, which tells them apart
 * by id. unbind detaches the listeners and nulls every reference to the activity's views.
 */
package com.dalraro.chuxing.passenger.minepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;

public class HobbyActivity_ViewBinding implements Unbinder {
  private HobbyActivity target;

  private View ivBackView;
  private View submitView;

  @UiThread
  public HobbyActivity_ViewBinding(HobbyActivity target) {
    // Searches the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HobbyActivity_ViewBinding(final HobbyActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type fails at once, with the quoted field name in the
    // error.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'backView'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'backView'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HobbyActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.tvTitle = null;

    // Removing the listeners releases their references to the activity before the views are
    // dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
