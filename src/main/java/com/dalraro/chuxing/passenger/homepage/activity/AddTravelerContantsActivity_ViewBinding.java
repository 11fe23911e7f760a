/*
 * Connects the traveller screen's fields to the views in its layout and sends clicks on four of
 * them to onViewClicked. The constructor looks up each view by id in the source view, failing if a
 * required one is absent. It keeps the clickable views so that unbind can later detach their
 * listeners and clear every reference. unbind works only once, and a second call throws.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;

public class AddTravelerContantsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, which marks the binding as cleared.
   */
  private AddTravelerContantsActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View view2131296677;

  private View view2131296439;

  private View view2131296303;

  private View view2131297047;

  @UiThread
  public AddTravelerContantsActivity_ViewBinding(AddTravelerContantsActivity target) {
    // With no source view given, lookups start from the window's decor view, so setContentView
    // must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTravelerContantsActivity_ViewBinding(final AddTravelerContantsActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131296677 = view;
    // The debouncing listener filters out rapid repeated clicks before passing the click on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title and listPepople get no listener because they only need their field filled.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.compele, "field 'compele' and method 'onViewClicked'");
    target.compele = Utils.castView(view, R.id.compele, "field 'compele'", TextView.class);
    view2131296439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_contants, "field 'addContants' and method 'onViewClicked'");
    target.addContants = Utils.castView(view, R.id.add_contants, "field 'addContants'", RelativeLayout.class);
    view2131296303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh, "field 'refresh' and method 'onViewClicked'");
    target.refresh = Utils.castView(view, R.id.refresh, "field 'refresh'", TextView.class);
    view2131297047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listPepople = Utils.findRequiredViewAsType(source, R.id.list_pepople, "field 'listPepople'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTravelerContantsActivity target = this.target;
    // Clearing target first means a repeated call fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.title = null;
    target.compele = null;
    target.addContants = null;
    target.refresh = null;
    target.listPepople = null;

    // Removing the listeners stops the views from holding references back to the activity.
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
    view2131296439.setOnClickListener(null);
    view2131296439 = null;
    view2131296303.setOnClickListener(null);
    view2131296303 = null;
    view2131297047.setOnClickListener(null);
    view2131297047 = null;
  }
}
