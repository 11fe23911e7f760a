/*
 * Connects OrderPageFragment's view fields to the views inside a root view and releases them
 * again. The constructor looks up each id in source and stores the result in the matching field of
 * target. ButterKnife's findRequiredViewAsType throws if a view is missing or has the wrong type.
 * unbind nulls the same fields, so it can run once per binding and throws on a second call.
 */
package com.dalraro.chuxing.passenger.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;

public class OrderPageFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null means the bindings were already cleared.
     */
    private OrderPageFragment target;

    /**
     * Runs on the UI thread; source must be the inflated root that contains every id listed below.
     */
    @UiThread
    public OrderPageFragment_ViewBinding(OrderPageFragment target, View source) {
        this.target = target;

        // Each lookup fails at once with the quoted field name if the id is absent, rather than
        // leaving a null field.
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tv_money_detail = Utils.findRequiredViewAsType(source, R.id.tv_money_detail, "field 'tv_money_detail'", TextView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.rl_none = Utils.findRequiredViewAsType(source, R.id.rl_none, "field 'rl_none'", RelativeLayout.class);
        // The ids are snake_case while the fields are camelCase; the message string names the
        // field, not the id.
        target.netcarOrderMenu = Utils.findRequiredViewAsType(source, R.id.netcar_order_menu, "field 'netcarOrderMenu'", ImageView.class);
        target.allOrderMenu = Utils.findRequiredViewAsType(source, R.id.all_order_menu, "field 'allOrderMenu'", ImageView.class);
        target.carOrderMenu = Utils.findRequiredViewAsType(source, R.id.car_order_menu, "field 'carOrderMenu'", ImageView.class);
        target.busOrderMenu = Utils.findRequiredViewAsType(source, R.id.bus_order_menu, "field 'busOrderMenu'", ImageView.class);
        target.trainOrderMenu = Utils.findRequiredViewAsType(source, R.id.train_order_menu, "field 'trainOrderMenu'", ImageView.class);
        target.orderMenu = Utils.findRequiredViewAsType(source, R.id.order_menu, "field 'orderMenu'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderPageFragment target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears the reference before nulling the fields, so a reentrant call also throws.
        this.target = null;

        // Nulling every field lets the destroyed view tree be released even while the fragment
        // object lives on.
        target.swipeLayout = null;
        target.recyclerView = null;
        target.tvTitle = null;
        target.tv_money_detail = null;
        target.iv_back = null;
        target.rl_none = null;
        target.netcarOrderMenu = null;
        target.allOrderMenu = null;
        target.carOrderMenu = null;
        target.busOrderMenu = null;
        target.trainOrderMenu = null;
        target.orderMenu = null;
    }
}
