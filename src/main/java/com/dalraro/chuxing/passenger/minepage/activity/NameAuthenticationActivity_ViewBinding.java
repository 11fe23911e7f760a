/*
 * Connects NameAuthenticationActivity to its layout: it looks up each view by id and writes it
 * into the activity's fields, and gives the submit, scan, back and bank-scan views debounced click
 * listeners that all call the activity's single onClick. unbind reverses this by clearing the
 * fields and listeners so the activity's views can be released. A binding can be cleared only
 * once.
 */
package com.dalraro.chuxing.passenger.minepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;

public class NameAuthenticationActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set to null by unbind, which is how a second unbind call is detected.
     */
    private NameAuthenticationActivity target;

    /**
     * Clickable views are kept here so unbind can remove their listeners after the activity fields
     * are cleared.
     */
    private View btnSubmitView;//认证
    private View ivMoreView;
    private View ivBackView;
    private View ivBankView;

    @UiThread
    public NameAuthenticationActivity_ViewBinding(NameAuthenticationActivity target) {
        // Binding from the activity alone looks up every view under its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NameAuthenticationActivity_ViewBinding(final NameAuthenticationActivity target, View source) {
        this.target = target;

        // ButterKnife throws an IllegalStateException naming the field when a required view id is
        // missing from the layout, so every id below must exist in layout_name_authentication.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_id_card = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'et_id_card'", EditText.class);

        // Submit is both a field and a click source, so it is looked up once, cast to Button and
        // then given its listener.
        btnSubmitView = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
        target.btn_submit = Utils.castView(btnSubmitView, R.id.btn_submit, "field 'btn_submit'", Button.class);
        // DebouncingOnClickListener ignores a repeat click that arrives before the current click
        // has finished being handled, so a quick double tap submits or opens the camera once.
        btnSubmitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.ll_authentication = Utils.findRequiredViewAsType(source, R.id.ll_authentication, "field 'll_authentication'", LinearLayout.class);
        target.ll_pass_certification = Utils.findRequiredViewAsType(source, R.id.ll_pass_certification, "field 'll_pass_certification'", LinearLayout.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_idsn = Utils.findRequiredViewAsType(source, R.id.tv_idsn, "field 'tv_idsn'", TextView.class);

        ivMoreView = Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'onClick'");
        target.ivMore = Utils.castView(ivMoreView, R.id.ivMore, "field 'ivMore'", ImageView.class);
        ivMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.tv_brank = Utils.findRequiredViewAsType(source, R.id.tv_brank, "field 'tv_brank'", TextView.class);
        target.et_bank_name = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'et_bank_name'", EditText.class);
        target.et_bank_num = Utils.findRequiredViewAsType(source, R.id.et_bank_num, "field 'et_bank_num'", EditText.class);

        // Back and bank scan are click-only, with no activity field, so only their listeners are
        // set and later cleared.
        ivBackView = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        ivBankView = Utils.findRequiredView(source, R.id.iv_bank, "method 'onClick'");
        ivBankView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    /**
     * Clears the target reference first, so a second call throws instead of clearing twice; then
     * it nulls every bound field and removes each click listener.
     */
    @Override
    @CallSuper
    public void unbind() {
        NameAuthenticationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.et_name = null;
        target.et_id_card = null;
        target.btn_submit = null;
        target.ll_authentication = null;
        target.ll_pass_certification = null;
        target.tv_name = null;
        target.tv_idsn = null;
        target.ivMore = null;
        target.tv_brank = null;
        target.et_bank_name = null;
        target.et_bank_num = null;

        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivBankView.setOnClickListener(null);
        ivBankView = null;

    }
}
