/*
 * Implements ButterKnife's Unbinder for HCBookTicketActivity. The constructor looks up each
 * annotated view inside a source view, assigns it to the activity's fields, and attaches debounced
 * click listeners that forward to the activity's onClick. Each view that holds a listener is also
 * kept in its own field so unbind can detach that listener later. unbind nulls the activity's
 * fields and these references, and can succeed only once per binding.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.widgets.MyGridView;

public class HCBookTicketActivity_ViewBinding implements Unbinder {
  private HCBookTicketActivity target;

  private View view2131296677;

  private View view2131297509;

  private View view2131297401;

  private View view2131296805;

  private View view2131297388;

  @UiThread
  public HCBookTicketActivity_ViewBinding(HCBookTicketActivity target) {
    // Uses the window's decor view as the root for the lookups, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HCBookTicketActivity_ViewBinding(final HCBookTicketActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type, so the
    // layout and the field types must stay in step.
    target.constainTitle = Utils.findRequiredViewAsType(source, R.id.constainTitle, "field 'constainTitle'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // tvMore is both a field and a click source, so it is found once, cast for the field, and
    // stored for unbinding.
    view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onClick'");
    target.tvMore = Utils.castView(view, R.id.tvMore, "field 'tvMore'", TextView.class);
    view2131297401 = view;
    // The debouncing listener drops rapid repeated clicks before doClick runs, then hands the view
    // to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
    target.gvShowTicketType = Utils.findRequiredViewAsType(source, R.id.gvShowTicketType, "field 'gvShowTicketType'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    view2131296677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAddPassengerInfo, "method 'onClick'");
    view2131296805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLogin, "method 'onClick'");
    view2131297388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmitOrder, "method 'onClick'");
    view2131297509 = view;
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
    HCBookTicketActivity target = this.target;
    // A second unbind fails fast. The target is cleared first so this object no longer refers to
    // the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constainTitle = null;
    target.tvTitle = null;
    target.tvMore = null;
    target.ivMore = null;
    target.gvShowTicketType = null;

    // Removes each listener, which captures the activity, before dropping the view reference.
    view2131297401.setOnClickListener(null);
    view2131297401 = null;
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
    view2131296805.setOnClickListener(null);
    view2131296805 = null;
    view2131297388.setOnClickListener(null);
    view2131297388 = null;
    view2131297509.setOnClickListener(null);
    view2131297509 = null;
  }
}
