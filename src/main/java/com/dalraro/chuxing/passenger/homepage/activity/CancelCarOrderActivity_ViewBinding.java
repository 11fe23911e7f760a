/*
 * Connects the layout views of CancelCarOrderActivity to its @BindView fields and routes clicks on
 * the back image, the seven reason rows and the confirm text to its onViewClicked method. The
 * constructor looks up each view from the given root and casts it to the field's type. For each
 * clickable view it also keeps a reference in a private field so that unbind can detach the
 * listener later. unbind reverses this work by clearing the activity's fields and listeners, and
 * it may be called only once per instance.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;

public class CancelCarOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private CancelCarOrderActivity target;

  /**
   * Each View field below holds one clickable view so that unbind can remove its listener.
   */
  private View view2131296633;

  private View view2131296270;

  private View view2131296271;

  private View view2131296272;

  private View view2131296273;

  private View view2131296274;

  private View view2131296275;

  private View view2131296276;

  private View view2131297594;

  @UiThread
  public CancelCarOrderActivity_ViewBinding(CancelCarOrderActivity target) {
    // Uses the activity window's decor view as the search root, so every bound id must already be
    // in the content view; that is why ButterKnife.bind follows setContentView in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelCarOrderActivity_ViewBinding(final CancelCarOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, so a layout without img_back fails
    // at bind time instead of at the first click; the description string goes into that error
    // message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    // castView checks that the found view has the field's type, and the description string names
    // the field if it does not.
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131296633 = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks and forwards the view to
    // onViewClicked, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // reson2 gets only a typed lookup and no listener, since its id is not in the activity's
    // @OnClick list.
    target.reson2 = Utils.findRequiredViewAsType(source, R.id.reson_2, "field 'reson2'", TextView.class);
    // The seven reason rows repeat the same lookup, cast, store and listener steps; their
    // checkboxes are not bound here but are found in initView.
    view = Utils.findRequiredView(source, R.id.Rl_reson1, "field 'RlReson1' and method 'onViewClicked'");
    target.RlReson1 = Utils.castView(view, R.id.Rl_reson1, "field 'RlReson1'", RelativeLayout.class);
    view2131296270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Rl_reson2, "field 'RlReson2' and method 'onViewClicked'");
    target.RlReson2 = Utils.castView(view, R.id.Rl_reson2, "field 'RlReson2'", RelativeLayout.class);
    view2131296271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Rl_reson3, "field 'RlReson3' and method 'onViewClicked'");
    target.RlReson3 = Utils.castView(view, R.id.Rl_reson3, "field 'RlReson3'", RelativeLayout.class);
    view2131296272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Rl_reson4, "field 'RlReson4' and method 'onViewClicked'");
    target.RlReson4 = Utils.castView(view, R.id.Rl_reson4, "field 'RlReson4'", RelativeLayout.class);
    view2131296273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Rl_reson5, "field 'RlReson5' and method 'onViewClicked'");
    target.RlReson5 = Utils.castView(view, R.id.Rl_reson5, "field 'RlReson5'", RelativeLayout.class);
    view2131296274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Rl_reson6, "field 'RlReson6' and method 'onViewClicked'");
    target.RlReson6 = Utils.castView(view, R.id.Rl_reson6, "field 'RlReson6'", RelativeLayout.class);
    view2131296275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Rl_reson7, "field 'RlReson7' and method 'onViewClicked'");
    target.RlReson7 = Utils.castView(view, R.id.Rl_reson7, "field 'RlReson7'", RelativeLayout.class);
    view2131296276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last; its clicks reach the tv_confirm case that starts the cancel request.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131297594 = view;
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
    CancelCarOrderActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means that any later call fails the check above.
    this.target = null;

    // Nulls the activity's view fields so that the activity no longer holds the layout through
    // them.
    target.imgBack = null;
    target.reson2 = null;
    target.RlReson1 = null;
    target.RlReson2 = null;
    target.RlReson3 = null;
    target.RlReson4 = null;
    target.RlReson5 = null;
    target.RlReson6 = null;
    target.RlReson7 = null;
    target.tvConfirm = null;

    // Each listener is removed before its view reference is dropped, so a later click cannot reach
    // the activity through the anonymous listener that captured target.
    view2131296633.setOnClickListener(null);
    view2131296633 = null;
    view2131296270.setOnClickListener(null);
    view2131296270 = null;
    view2131296271.setOnClickListener(null);
    view2131296271 = null;
    view2131296272.setOnClickListener(null);
    view2131296272 = null;
    view2131296273.setOnClickListener(null);
    view2131296273 = null;
    view2131296274.setOnClickListener(null);
    view2131296274 = null;
    view2131296275.setOnClickListener(null);
    view2131296275 = null;
    view2131296276.setOnClickListener(null);
    view2131296276 = null;
    view2131297594.setOnClickListener(null);
    view2131297594 = null;
  }
}
