/*
 * Binds the five views of FJPFragment's layout to its fields and sends taps on all five to its
 * onClick method, which switches on the view id. Each view is both a field and a click source, so
 * each is looked up once, cast to its field type, and also kept here for unbind. unbind may be
 * called only once; it nulls the fragment's fields and removes every listener.
 */
package com.dalraro.chuxing.passenger.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;

public class FJPFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private FJPFragment target;

  /**
   * Holders for tvDepart, tvDestination, tvDepartTime, btnQuery and ivSwitch, in that order, kept
   * only so unbind can remove their listeners.
   */
  private View view2131297345;

  private View view2131297356;

  private View view2131297347;

  private View view2131296338;

  private View view2131296706;

  @UiThread
  public FJPFragment_ViewBinding(final FJPFragment target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, fails here with the field name in the message
    // instead of failing at first use.
    view = Utils.findRequiredView(source, R.id.tvDepart, "field 'tvDepart' and method 'onClick'");
    target.tvDepart = Utils.castView(view, R.id.tvDepart, "field 'tvDepart'", TextView.class);
    view2131297345 = view;
    // All five listeners call the same onClick, matching the ids listed in the fragment's @OnClick
    // annotation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDestination, "field 'tvDestination' and method 'onClick'");
    target.tvDestination = Utils.castView(view, R.id.tvDestination, "field 'tvDestination'", TextView.class);
    view2131297356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDepartTime, "field 'tvDepartTime' and method 'onClick'");
    target.tvDepartTime = Utils.castView(view, R.id.tvDepartTime, "field 'tvDepartTime'", TextView.class);
    view2131297347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnQuery, "field 'btnQuery' and method 'onClick'");
    target.btnQuery = Utils.castView(view, R.id.btnQuery, "field 'btnQuery'", Button.class);
    view2131296338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSwitch, "field 'ivSwitch' and method 'onClick'");
    target.ivSwitch = Utils.castView(view, R.id.ivSwitch, "field 'ivSwitch'", ImageView.class);
    view2131296706 = view;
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
    FJPFragment target = this.target;
    // A second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDepart = null;
    target.tvDestination = null;
    target.tvDepartTime = null;
    target.btnQuery = null;
    target.ivSwitch = null;

    // Removing the listeners matters because each one captures target, and the views would
    // otherwise keep the fragment reachable.
    view2131297345.setOnClickListener(null);
    view2131297345 = null;
    view2131297356.setOnClickListener(null);
    view2131297356 = null;
    view2131297347.setOnClickListener(null);
    view2131297347 = null;
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
    view2131296706.setOnClickListener(null);
    view2131296706 = null;
  }
}
