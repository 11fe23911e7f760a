/*
 * Connects the LoginTrainActivity layout to the activity's fields and its one click handler. The
 * constructor looks up the title, account, password, agreement checkbox and back button views and
 * stores them on the activity. It then routes clicks from seven views to Onclick and keeps each
 * clickable view in its own field. unbind later uses those fields to detach the listeners. Binding
 * is done once, after the layout exists, and unbind may only be called once.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;

public class LoginTrainActivity_ViewBinding implements Unbinder {
  private LoginTrainActivity target;

  private View view7f0901a5;

  private View view7f09019f;

  private View view7f0901b9;

  private View view7f0904ab;

  private View view7f09045d;

  private View view7f090051;

  private View view7f090053;

  @UiThread
  public LoginTrainActivity_ViewBinding(LoginTrainActivity target) {
    // With only the activity given, the window's decor view is the search root, so every id is
    // looked up across the whole content tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginTrainActivity_ViewBinding(final LoginTrainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type, so a layout
    // missing any of these views fails here at bind time, not on first use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.checkboxAgree = Utils.findRequiredViewAsType(source, R.id.checkboxAgree, "field 'checkboxAgree'", CheckBox.class);
    // ivBack is the only clickable view also stored on the activity, so one lookup is both cast
    // into the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'Onclick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view7f0901a5 = view;
    // The debouncing listener drops further clicks until a reset posted to the main thread has
    // run, so a quick double tap reaches Onclick once; the clicked view is passed on unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // From here on, views are bound for clicks only and the activity gets no field for them, so
    // these private references are the only handles unbind has to detach them.
    view = Utils.findRequiredView(source, R.id.ivAccountClear, "method 'Onclick'");
    view7f09019f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPassWordClear, "method 'Onclick'");
    view7f0901b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvService, "method 'Onclick'");
    view7f0904ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFindPassWord, "method 'Onclick'");
    view7f09045d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'Onclick'");
    view7f090051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRegister, "method 'Onclick'");
    view7f090053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginTrainActivity target = this.target;
    // A second call fails here because the first call sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resetting the activity's fields drops its references to views of a layout that is going
    // away.
    target.tvTitle = null;
    target.etAccount = null;
    target.etPassword = null;
    target.checkboxAgree = null;
    target.ivBack = null;

    // Removing each listener stops the view holding the anonymous listener, which itself holds the
    // activity; the field is then cleared too.
    view7f0901a5.setOnClickListener(null);
    view7f0901a5 = null;
    view7f09019f.setOnClickListener(null);
    view7f09019f = null;
    view7f0901b9.setOnClickListener(null);
    view7f0901b9 = null;
    view7f0904ab.setOnClickListener(null);
    view7f0904ab = null;
    view7f09045d.setOnClickListener(null);
    view7f09045d = null;
    view7f090051.setOnClickListener(null);
    view7f090051 = null;
    view7f090053.setOnClickListener(null);
    view7f090053 = null;
  }
}
