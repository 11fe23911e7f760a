/*
 * Generated ButterKnife binder that looks up the drawer, navigation view and toolbar in a view
 * tree and stores them in MainActivity1's fields. unbind clears the fields again and may run only
 * once.
 */
package com.dalraro.chuxing.passenger.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;

public class MainActivity1_ViewBinding implements Unbinder {
  private MainActivity1 target;

  @UiThread
  public MainActivity1_ViewBinding(MainActivity1 target) {
    // Uses the window's decor view as the tree to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity1_ViewBinding(MainActivity1 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has another type.
    target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'mNavigationView'", NavigationView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity1 target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigationView = null;
    target.mDrawerLayout = null;
    target.mToolBar = null;
  }
}
