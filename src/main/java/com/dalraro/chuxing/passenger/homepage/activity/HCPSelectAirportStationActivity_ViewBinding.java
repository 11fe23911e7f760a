/*
 * Binds the title, list, search box, letter index bar, letter bubble and suggestion list views to
 * the activity's fields. It sends back-button clicks to the activity's onClick method through a
 * debouncing listener. unbind, allowed once, nulls those fields and removes the back-button
 * listener.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.widgets.customaddresslist.QuickIndexBar;

public class HCPSelectAirportStationActivity_ViewBinding implements Unbinder {
  private HCPSelectAirportStationActivity target;

  /**
   * Only the back button gets a listener, and the activity has no field for it, so this reference
   * exists only for unbind.
   */
  private View ivBackClickView;

  @UiThread
  public HCPSelectAirportStationActivity_ViewBinding(HCPSelectAirportStationActivity target) {
    // Lookups search the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HCPSelectAirportStationActivity_ViewBinding(final HCPSelectAirportStationActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    // QuickIndexBar is cast just like the platform views, so the layout must hold that custom view
    // type under this id.
    target.quickIndexBar = Utils.findRequiredViewAsType(source, R.id.quickIndexBar, "field 'quickIndexBar'", QuickIndexBar.class);
    target.currentWord = Utils.findRequiredViewAsType(source, R.id.currentWord, "field 'currentWord'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    ivBackClickView = view;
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
    HCPSelectAirportStationActivity target = this.target;
    // A null target means unbind has already run, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.etSearch = null;
    target.quickIndexBar = null;
    target.currentWord = null;
    target.listView = null;

    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
