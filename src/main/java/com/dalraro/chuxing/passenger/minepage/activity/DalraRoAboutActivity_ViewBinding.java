/*
 * Connects DalraRoAboutActivity to its layout. The two TextViews are looked up into the activity's
 * fields, and click listeners on three views all forward to onViewClicked. Those views are kept so
 * unbind can detach the listeners and clear the activity's references.
 */
package com.dalraro.chuxing.passenger.minepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;

public class DalraRoAboutActivity_ViewBinding implements Unbinder {
  private DalraRoAboutActivity target;

  private View ivBackView;
  private View tvXieyiView;
  private View rlGongZhongHaoView;

  @UiThread
  public DalraRoAboutActivity_ViewBinding(DalraRoAboutActivity target) {
    // With no root given, the window's decor view is searched, so the whole activity layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DalraRoAboutActivity_ViewBinding(final DalraRoAboutActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: a missing view or one of the wrong type fails here, and the quoted text
    // names the field in the error.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    // Each listener only forwards to onViewClicked; that method tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'onViewClicked'");
    tvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlGongZhongHao, "method 'onViewClicked'");
    rlGongZhongHaoView = view;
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
    DalraRoAboutActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the binding no longer holds the activity even if
    // a later step fails.
    this.target = null;

    target.tvVersion = null;
    target.tvTitle = null;

    // Removing the listeners drops their references to the activity before the views themselves
    // are released.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
    rlGongZhongHaoView.setOnClickListener(null);
    rlGongZhongHaoView = null;
  }
}
