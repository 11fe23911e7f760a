/*
 * Connects the icon-selection screen's views to fields of SelectIconActivity and sends clicks on
 * the back button, the "more" text and the confirm text to the activity's single onViewClicked
 * handler. The two-argument constructor does every lookup against a source view. The one-argument
 * form uses the window's decor view as that source. unbind undoes the work: it nulls the activity
 * fields, detaches the three listeners, and throws if it is called a second time.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;

public class SelectIconActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null here marks the bindings as cleared.
     */
    private SelectIconActivity target;

    /**
     * These view references exist only so unbind can later remove the listener from the same view
     * objects.
     */
    private View ivBackView;
    private View tvMoreView;
    private View tvConfirmView;

    @UiThread
    public SelectIconActivity_ViewBinding(SelectIconActivity target) {
        // The decor view spans the whole window, so each id below is searched in the activity's
        // full content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectIconActivity_ViewBinding(final SelectIconActivity target, View source) {
        this.target = target;

        View view;
        // If the id is absent, findRequiredView fails at bind time with an error that includes
        // this description, instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvTitle, title and rcList get no listener, so unbind only nulls them.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onViewClicked'");
        target.tvMore = Utils.castView(view, R.id.tvMore, "field 'tvMore'", TextView.class);
        tvMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
        target.rcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm_avatar, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm_avatar, "field 'tvConfirm'", TextView.class);
        tvConfirmView = view;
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
        SelectIconActivity target = this.target;
        // A second unbind throws instead of touching views it has already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvMore = null;
        target.title = null;
        target.rcList = null;
        target.tvConfirm = null;

        // Listeners are removed before the references are dropped, so the views stop holding
        // callbacks that point back to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvMoreView.setOnClickListener(null);
        tvMoreView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
