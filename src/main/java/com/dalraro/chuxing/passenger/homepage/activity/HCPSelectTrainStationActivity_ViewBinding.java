/*
 * Binds six views of HCPSelectTrainStationActivity by id and routes clicks on ivBack to its
 * onClick; unbind undoes both.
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

public class HCPSelectTrainStationActivity_ViewBinding implements Unbinder {
  private HCPSelectTrainStationActivity target;

  /**
   * Kept only so unbind can remove the click listener, since the activity has no field for the
   * back button.
   */
  private View ivBackView;

  @UiThread
  public HCPSelectTrainStationActivity_ViewBinding(HCPSelectTrainStationActivity target) {
    // Looks the views up in the window decor view, so the content view must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HCPSelectTrainStationActivity_ViewBinding(final HCPSelectTrainStationActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.quickIndexBar = Utils.findRequiredViewAsType(source, R.id.quickIndexBar, "field 'quickIndexBar'", QuickIndexBar.class);
    target.currentWord = Utils.findRequiredViewAsType(source, R.id.currentWord, "field 'currentWord'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    // Looked up as a plain View because only its click is needed; the message names the method it
    // serves.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    ivBackView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before passing the view to
    // onClick, which finishes the activity when the id is ivBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HCPSelectTrainStationActivity target = this.target;
    // A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.etSearch = null;
    target.quickIndexBar = null;
    target.currentWord = null;
    target.listView = null;

    // Removing the listener drops its reference to the activity, which the anonymous class holds
    // through the final target parameter.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
