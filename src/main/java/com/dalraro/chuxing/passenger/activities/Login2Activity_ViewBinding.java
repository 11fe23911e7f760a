/*
 * Connects Login2Activity's annotated fields to views in its layout and sends clicks on four of
 * those views to onViewClicked. The one-argument constructor binds against the window's decor
 * view. The two-argument constructor looks up each id, fails with the given description if a
 * required view is missing or has the wrong type, and keeps the clickable views. Clicks pass
 * through ButterKnife's DebouncingOnClickListener, which drops rapid repeat clicks. unbind clears
 * the target's fields and the listeners once, and a second call throws.
 */
package com.dalraro.chuxing.passenger.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;

public class Login2Activity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which lets a repeated unbind be detected.
     */
    private Login2Activity target;

    /**
     * Clickable views are kept only so unbind can remove their listeners.
     */
    private View tvGetCodeView;
    private View agreeView;
    private View readAgreementView;
    private View loginView;

    @UiThread
    public Login2Activity_ViewBinding(Login2Activity target) {
        // The decor view is the window's root, so ids anywhere in the content layout are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Login2Activity_ViewBinding(final Login2Activity target, View source) {
        this.target = target;

        View view;
        // The description text is used only in the exception message when the view is missing.
        view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", Button.class);
        tvGetCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The phone and code fields have no click handler, so they are fetched already typed and
        // not kept.
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.etVerifyCode, "field 'etVerifyCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ck_agree, "field 'ck_agree' and method 'onViewClicked'");
        target.ck_agree = Utils.castView(view, R.id.ck_agree, "field 'ck_agree'", CheckBox.class);
        agreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvReadAgreement, "field 'tvReadAgreement' and method 'onViewClicked'");
        target.tvReadAgreement = Utils.castView(view, R.id.tvReadAgreement, "field 'tvReadAgreement'", TextView.class);
        readAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        Login2Activity target = this.target;
        // Throws on a second call because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGetCode = null;
        target.et_phone = null;
        target.etVerifyCode = null;
        target.ck_agree = null;
        target.tvReadAgreement = null;
        target.btnLogin = null;

        // Removing the listeners drops the references to target that the anonymous click handlers
        // hold.
        tvGetCodeView.setOnClickListener(null);
        tvGetCodeView = null;
        agreeView.setOnClickListener(null);
        agreeView = null;
        readAgreementView.setOnClickListener(null);
        readAgreementView = null;
        loginView.setOnClickListener(null);
        loginView = null;
    }
}
