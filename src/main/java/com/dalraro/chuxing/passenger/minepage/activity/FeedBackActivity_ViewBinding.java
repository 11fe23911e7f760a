/*
 * Binds FeedBackActivity's views. It fills tvTitle, mContent, mCommitBtn and mContract, and sets a
 * DebouncingOnClickListener on commit_btn, ivBack, submit and tv_serviceTel. Each listener
 * forwards to OnClickView, which switches on the view id. unbind nulls the fields, detaches the
 * four listeners and clears target, so it can run only once.
 */
package com.dalraro.chuxing.passenger.minepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Holds commit_btn, the one view that is both a field and a click target, so unbind can detach
   * its listener.
   */
  private View view2131296430;

  /**
   * Holds the back view so unbind can detach its listener.
   */
  private View view2131296677;

  /**
   * Holds the submit view so unbind can detach its listener.
   */
  private View view2131297222;

  /**
   * Holds the service-phone view so unbind can detach its listener.
   */
  private View view2131297701;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Looks views up from the window's decor view, so ids anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", EditText.class);
    // The view is fetched once and then cast, so mCommitBtn and its listener refer to the same
    // object; castView requires it to be an ImageView.
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'mCommitBtn' and method 'OnClickView'");
    target.mCommitBtn = Utils.castView(view, R.id.commit_btn, "field 'mCommitBtn'", ImageView.class);
    view2131296430 = view;
    // Butterknife's debouncing applies here, in addition to the Functions.isFastClick check inside
    // OnClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.mContract = Utils.findRequiredViewAsType(source, R.id.contract, "field 'mContract'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'OnClickView'");
    view2131296677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'OnClickView'");
    view2131297222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_serviceTel, "method 'OnClickView'");
    view2131297701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // Calling unbind twice throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mContent = null;
    target.mCommitBtn = null;
    target.mContract = null;

    // Removing the listeners drops the anonymous classes' reference to the activity.
    view2131296430.setOnClickListener(null);
    view2131296430 = null;
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
    view2131297222.setOnClickListener(null);
    view2131297222 = null;
    view2131297701.setOnClickListener(null);
    view2131297701 = null;
  }
}
