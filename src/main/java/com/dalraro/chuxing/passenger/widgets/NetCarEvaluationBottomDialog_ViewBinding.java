/*
 * Wires NetCarEvaluationBottomDialog's rating bar, grid, commit text and tips text into its fields
 * and sends taps on the commit and back views to its onClick. Each clicked view is kept here so
 * unbind can detach its listener. The constructor runs on the UI thread against an inflated
 * layout, and unbind may run once; a second call throws.
 */
package com.dalraro.chuxing.passenger.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;

public class NetCarEvaluationBottomDialog_ViewBinding implements Unbinder {
  private NetCarEvaluationBottomDialog target;

  private View tvCommitView;

  private View ivBackView;

  @UiThread
  public NetCarEvaluationBottomDialog_ViewBinding(final NetCarEvaluationBottomDialog target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent from source or the view is not of the
    // named type, so a layout lacking any of these views fails at bind time rather than at first
    // use.
    target.ratingbar_evaluation = Utils.findRequiredViewAsType(source, R.id.ratingbar_evaluation, "field 'ratingbar_evaluation'", RatingBar.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // Butter Knife's debouncing listener filters rapid repeat clicks, so a double tap on commit
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEvaluationTips = Utils.findRequiredViewAsType(source, R.id.tvEvaluationTips, "field 'tvEvaluationTips'", TextView.class);
    // ivBack gets no field on the dialog; it is kept here only so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    ivBackView = view;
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
    NetCarEvaluationBottomDialog target = this.target;
    // Clearing target first makes any later unbind call reach this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingbar_evaluation = null;
    target.gridView = null;
    target.tvCommit = null;
    target.tvEvaluationTips = null;

    // Removing the listeners drops the reference each retained view holds to the dialog through
    // the anonymous listener.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
