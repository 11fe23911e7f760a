/*
 * Binds ProtectBottomSheet's five LinearLayout rows to its fields by id and sends a tap on any of
 * them to the single onViewClicked method, which branches on the view id. Each row view is also
 * kept here so unbind can detach its listener after nulling the fragment's fields. The sheet
 * creates this through ButterKnife.bind in onCreateView and calls unbind once in onDestroy; a
 * second unbind throws.
 */
package com.dalraro.chuxing.passenger.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;

public class ProtectBottomSheet_ViewBinding implements Unbinder {
  private ProtectBottomSheet target;

  /**
   * One retained view per row; unbind needs these because the fragment's fields are cleared before
   * the listeners are.
   */
  private View llCallView;

  private View llCallPoliceView;

  private View rlProtectPhoneView;

  private View rlProtectShareView;

  private View lyProtectSafeView;

  @UiThread
  public ProtectBottomSheet_ViewBinding(final ProtectBottomSheet target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and castView throws when the view
    // is not a LinearLayout, so a layout missing any row fails here; the description string only
    // feeds that error message.
    view = Utils.findRequiredView(source, R.id.ll_call, "field 'llCall' and method 'onViewClicked'");
    target.llCall = Utils.castView(view, R.id.ll_call, "field 'llCall'", LinearLayout.class);
    llCallView = view;
    // All five rows share one handler; onViewClicked tells them apart by p0's id, so the ids bound
    // here and the case labels in the sheet must match.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_call_police, "field 'llCallPolice' and method 'onViewClicked'");
    target.llCallPolice = Utils.castView(view, R.id.ll_call_police, "field 'llCallPolice'", LinearLayout.class);
    llCallPoliceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field names differ from the ids, e.g. rlProtectPhone for ly_protect_phone, so renaming
    // either side means editing both the annotation and this binding.
    view = Utils.findRequiredView(source, R.id.ly_protect_phone, "field 'rlProtectPhone' and method 'onViewClicked'");
    target.rlProtectPhone = Utils.castView(view, R.id.ly_protect_phone, "field 'rlProtectPhone'", LinearLayout.class);
    rlProtectPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_protect_share, "field 'rlProtectShare' and method 'onViewClicked'");
    target.rlProtectShare = Utils.castView(view, R.id.ly_protect_share, "field 'rlProtectShare'", LinearLayout.class);
    rlProtectShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_protect_safe, "field 'lyProtectSafe' and method 'onViewClicked'");
    target.lyProtectSafe = Utils.castView(view, R.id.ly_protect_safe, "field 'lyProtectSafe'", LinearLayout.class);
    lyProtectSafeView = view;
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
    ProtectBottomSheet target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCall = null;
    target.llCallPolice = null;
    target.rlProtectPhone = null;
    target.rlProtectShare = null;
    target.lyProtectSafe = null;

    // Removing each listener drops the reference the row view holds to the sheet through the
    // anonymous listener.
    llCallView.setOnClickListener(null);
    llCallView = null;
    llCallPoliceView.setOnClickListener(null);
    llCallPoliceView = null;
    rlProtectPhoneView.setOnClickListener(null);
    rlProtectPhoneView = null;
    rlProtectShareView.setOnClickListener(null);
    rlProtectShareView = null;
    lyProtectSafeView.setOnClickListener(null);
    lyProtectSafeView = null;
  }
}
