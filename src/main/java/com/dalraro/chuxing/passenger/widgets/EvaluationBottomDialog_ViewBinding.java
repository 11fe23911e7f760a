/*
 * Connects EvaluationBottomDialog to its inflated layout. The constructor finds the four bound
 * views by id, casting each to its field type, and sends clicks on the commit and back views to
 * the dialog's onClick. unbind reverses this by nulling the fields and removing both click
 * listeners.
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

public class EvaluationBottomDialog_ViewBinding implements Unbinder {
  private EvaluationBottomDialog target;

  /**
   * Kept only so that unbind can remove the commit view's click listener.
   */
  private View view2131297323;

  /**
   * Kept only so that unbind can remove the back view's click listener.
   */
  private View view2131296677;

  @UiThread
  public EvaluationBottomDialog_ViewBinding(final EvaluationBottomDialog target, View source) {
    this.target = target;

    View view;
    target.ratingbar_evaluation = Utils.findRequiredViewAsType(source, R.id.ratingbar_evaluation, "field 'ratingbar_evaluation'", RatingBar.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    view2131297323 = view;
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // finished and the main thread has moved on, which limits double submits from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEvaluationTips = Utils.findRequiredViewAsType(source, R.id.tvEvaluationTips, "field 'tvEvaluationTips'", TextView.class);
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
    EvaluationBottomDialog target = this.target;
    // target is cleared first, so a second unbind fails here and never touches views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingbar_evaluation = null;
    target.gridView = null;
    target.tvCommit = null;
    target.tvEvaluationTips = null;

    view2131297323.setOnClickListener(null);
    view2131297323 = null;
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
  }
}
