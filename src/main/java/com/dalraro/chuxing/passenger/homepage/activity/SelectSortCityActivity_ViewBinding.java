/*
 * Wires SelectSortCityActivity's annotated fields to views found by id, and routes clicks on
 * ivBack to onViewClicked through a DebouncingOnClickListener. The one-argument constructor uses
 * the activity's decor view as the search root. unbind reverses every binding and may be called
 * only once.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.widgets.ClearEditText;
import com.dalraro.chuxing.passenger.widgets.MyListView;
import com.dalraro.chuxing.passenger.widgets.customaddresslist.InterCityQuickIndexBar;

public class SelectSortCityActivity_ViewBinding implements Unbinder {
  private SelectSortCityActivity target;

  /**
   * Kept only so that unbind can detach the click listener from the back view.
   */
  private View view2131296677;

  @UiThread
  public SelectSortCityActivity_ViewBinding(SelectSortCityActivity target) {
    // Searching the decor view means setContentView must already have run, as it does before
    // ButterKnife.bind in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSortCityActivity_ViewBinding(final SelectSortCityActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type, naming the field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131296677 = view;
    // The debouncing listener ignores further clicks until the main thread runs the re-enable it
    // posts, so rapid repeat taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tvBack, "field 'tvBack'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
    target.currentWord = Utils.findRequiredViewAsType(source, R.id.current_word, "field 'currentWord'", TextView.class);
    target.rvCityQuery = Utils.findRequiredViewAsType(source, R.id.rv_city_query, "field 'rvCityQuery'", RecyclerView.class);
    target.lvCityQuery = Utils.findRequiredViewAsType(source, R.id.lv_city_query, "field 'lvCityQuery'", MyListView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.etSearchCity = Utils.findRequiredViewAsType(source, R.id.et_search_city, "field 'etSearchCity'", ClearEditText.class);
    target.quickIndexBar = Utils.findRequiredViewAsType(source, R.id.quickIndexBar, "field 'quickIndexBar'", InterCityQuickIndexBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSortCityActivity target = this.target;
    // Clearing target first makes a second unbind fail here with IllegalStateException instead of
    // touching already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.tvBack = null;
    target.ivMore = null;
    target.currentWord = null;
    target.rvCityQuery = null;
    target.lvCityQuery = null;
    target.scrollView = null;
    target.etSearchCity = null;
    target.quickIndexBar = null;

    // Removing the listener drops the view's reference to the activity held inside it.
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
  }
}
