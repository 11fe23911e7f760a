/*
 * Binds the station-selection activity's title, list, search box and index bar to their views, and
 * sends back-button clicks to the activity's onClick through a debouncing listener. The
 * one-argument constructor looks the views up in the activity window's decor view. unbind must run
 * once afterwards to clear the fields and detach the listener; a second call throws.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.widgets.customaddresslist.QuickIndexBar;

public class DbSelectStationActivity_ViewBinding implements Unbinder {
  private DbSelectStationActivity target;

  /**
   * Holds the back-button view only so that unbind can remove the click listener set on it.
   */
  private View view2131296677;

  @UiThread
  public DbSelectStationActivity_ViewBinding(DbSelectStationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DbSelectStationActivity_ViewBinding(final DbSelectStationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is absent or the view has the wrong type, and the
    // quoted text names the field in that failure.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.quickIndexBar = Utils.findRequiredViewAsType(source, R.id.quickIndexBar, "field 'quickIndexBar'", QuickIndexBar.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    view2131296677 = view;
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
    DbSelectStationActivity target = this.target;
    // Clearing target first makes a repeated unbind stop here instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.etSearch = null;
    target.quickIndexBar = null;

    view2131296677.setOnClickListener(null);
    view2131296677 = null;
  }
}
