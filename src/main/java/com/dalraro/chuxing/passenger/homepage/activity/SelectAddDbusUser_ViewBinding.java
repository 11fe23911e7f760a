/*
 * Binds six views of the contact-picker screen into fields of SelectAddDbusUser, looked up under
 * the given root view. The binding sets no click listeners, because the activity attaches its own
 * listeners in onCreate. unbind nulls each field once, and a second call throws.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;

public class SelectAddDbusUser_ViewBinding implements Unbinder {
  private SelectAddDbusUser target;

  @UiThread
  public SelectAddDbusUser_ViewBinding(SelectAddDbusUser target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAddDbusUser_ViewBinding(SelectAddDbusUser target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dbus_user_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvAddDbus = Utils.findRequiredViewAsType(source, R.id.tvAddDbus, "field 'tvAddDbus'", TextView.class);
    // The layout's tv_detail view is bound to the tvConfirm field, which the activity uses as its
    // confirm button.
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvConfirm'", TextView.class);
    target.tvFlushData = Utils.findRequiredViewAsType(source, R.id.tvFlushData, "field 'tvFlushData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddDbusUser target = this.target;
    // A repeated unbind fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.title = null;
    target.recyclerView = null;
    target.tvAddDbus = null;
    target.tvConfirm = null;
    target.tvFlushData = null;
  }
}
