/*
 * Generated ButterKnife binding for EnterAddDbusUserFragment. It stores five views in the
 * fragment's fields and sends taps on three views to clicked(View). unbind releases everything the
 * constructor set and can run only once.
 */
package com.dalraro.chuxing.passenger.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;

public class EnterAddDbusUserFragment_ViewBinding implements Unbinder {
  private EnterAddDbusUserFragment target;

  private View tvTranslateView;
  private View selectContactsView;
  private View btnConfirmView;

  @UiThread
  public EnterAddDbusUserFragment_ViewBinding(final EnterAddDbusUserFragment target, View source) {
    this.target = target;

    View view;
    // The three text fields are bound without listeners, so unbind only has to null them.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_idCard, "field 'etIdCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvTranslate, "field 'tvTranslate' and method 'clicked'");
    target.tvTranslate = Utils.castView(view, R.id.tvTranslate, "field 'tvTranslate'", TextView.class);
    tvTranslateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectContacts, "field 'selectContacts' and method 'clicked'");
    target.selectContacts = Utils.castView(view, R.id.selectContacts, "field 'selectContacts'", TextView.class);
    selectContactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    // btnConfirm has no field on the fragment; the binding keeps the view only so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'clicked'");
    btnConfirmView = view;
    // Like the other two listeners, this one hands the tapped view to clicked, which picks the
    // action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterAddDbusUserFragment target = this.target;
    // A repeated unbind throws here, before any field is touched, because the first call set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.etIdCard = null;
    target.tvTranslate = null;
    target.selectContacts = null;

    // Clearing each listener removes the anonymous class's reference to the fragment, so views
    // that outlive it do not keep it reachable.
    tvTranslateView.setOnClickListener(null);
    tvTranslateView = null;
    selectContactsView.setOnClickListener(null);
    selectContactsView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
