/*
 * Binds ToAddTravelerInformation's annotated fields to views in its window, and routes clicks on
 * both ivBack and tv_submit to onViewClicked, which tells them apart by view id. The one-argument
 * constructor searches the activity's decor view. unbind clears the fields and both listeners, and
 * it works only once.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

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

public class ToAddTravelerInformation_ViewBinding implements Unbinder {
  private ToAddTravelerInformation target;

  /**
   * The back and submit views are kept so that unbind can remove their click listeners.
   */
  private View view2131296677;

  private View view2131297718;

  @UiThread
  public ToAddTravelerInformation_ViewBinding(ToAddTravelerInformation target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToAddTravelerInformation_ViewBinding(final ToAddTravelerInformation target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is absent or the view has another type.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131296677 = view;
    // Debounced, so a rapid second tap is ignored until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.compele = Utils.findRequiredViewAsType(source, R.id.compele, "field 'compele'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.tvCert = Utils.findRequiredViewAsType(source, R.id.tv_cert, "field 'tvCert'", TextView.class);
    target.tvCertNumber = Utils.findRequiredViewAsType(source, R.id.tv_cert_number, "field 'tvCertNumber'", TextView.class);
    target.edtCertNumber = Utils.findRequiredViewAsType(source, R.id.edt_cert_number, "field 'edtCertNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131297718 = view;
    // Same debounced routing as the back view; the view id then selects the validation-and-request
    // branch of onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ToAddTravelerInformation target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.title = null;
    target.compele = null;
    target.tvName = null;
    target.edtName = null;
    target.tvCert = null;
    target.tvCertNumber = null;
    target.edtCertNumber = null;
    target.tvSubmit = null;

    // Detaching both listeners releases the references to the activity that they hold.
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
    view2131297718.setOnClickListener(null);
    view2131297718 = null;
  }
}
