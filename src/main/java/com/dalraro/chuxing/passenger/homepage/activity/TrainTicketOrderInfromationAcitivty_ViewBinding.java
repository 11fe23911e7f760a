/*
 * Binds the widgets of a TrainTicketOrderInfromationAcitivty layout into that activity's fields
 * and connects ten clickable views to its one onViewClicked handler. The constructor looks each
 * view up by id under a root view; for clickable views it also stores the view privately and
 * attaches a debouncing click listener that forwards to the activity. unbind() clears every
 * assigned field on the activity, removes each listener and drops the stored views. The layout
 * must be present before construction, and unbind may be called only once.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;

public class TrainTicketOrderInfromationAcitivty_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind() sets it to null, and a null here makes any later unbind()
     * throw.
     */
    private TrainTicketOrderInfromationAcitivty target;

    /**
     * One field per clickable view, ten in all, so unbind() can later remove exactly the listeners
     * attached in the constructor.
     */
    private View view7f090179;
    private View view7f090193;
    private View view7f09054b;
    private View view7f090520;
    private View view7f090528;
    private View view7f090584;
    private View view7f090522;
    private View view7f09026a;
    private View view7f090527;
    private View view7f090582;

    /**
     * Searches from the window's decor view; the content view must already be set, or the first
     * required lookup fails with an exception.
     */
    @UiThread
    public TrainTicketOrderInfromationAcitivty_ViewBinding(TrainTicketOrderInfromationAcitivty target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TrainTicketOrderInfromationAcitivty_ViewBinding(final TrainTicketOrderInfromationAcitivty target, View source) {
        this.target = target;

        View view;
        // A required lookup throws IllegalStateException if the id is missing or the view is not
        // the requested class; the description string names the field in that message.
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        target.list_passger = Utils.findRequiredViewAsType(source, R.id.list_passger, "field 'list_passger'", RecyclerView.class);
        // The back image is found untyped, cast into imgBack, kept for unbind(), then given a
        // listener.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        view7f090179 = view;
        // The debouncing listener forwards only the first click of a rapid burst, so a double tap
        // calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvOtderNumber = Utils.findRequiredViewAsType(source, R.id.tv_otder_number, "field 'tvOtderNumber'", TextView.class);
        target.tvCheckPosition = Utils.findRequiredViewAsType(source, R.id.tv_check_position, "field 'tvCheckPosition'", TextView.class);
        target.tvFromStation = Utils.findRequiredViewAsType(source, R.id.tv_from_station, "field 'tvFromStation'", TextView.class);
        target.tvArrivedStation = Utils.findRequiredViewAsType(source, R.id.tv_arrived_station, "field 'tvArrivedStation'", TextView.class);
        target.fromTime = Utils.findRequiredViewAsType(source, R.id.from_time, "field 'fromTime'", TextView.class);
        target.tvTrainNumber = Utils.findRequiredViewAsType(source, R.id.tv_train_number, "field 'tvTrainNumber'", TextView.class);
        // The clock image is the one clickable view among the station and time widgets bound
        // around it.
        view = Utils.findRequiredView(source, R.id.img_tain_time_clock, "field 'imgTainTimeClock' and method 'onViewClicked'");
        target.imgTainTimeClock = Utils.castView(view, R.id.img_tain_time_clock, "field 'imgTainTimeClock'", ImageView.class);
        view7f090193 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvToTime = Utils.findRequiredViewAsType(source, R.id.tv_to_time, "field 'tvToTime'", TextView.class);
        target.stratTime = Utils.findRequiredViewAsType(source, R.id.strat_time, "field 'stratTime'", TextView.class);
        target.arriveTime = Utils.findRequiredViewAsType(source, R.id.arrive_time, "field 'arriveTime'", TextView.class);
        // Delete, buy, cancel and pay each get the same shared handler, so onViewClicked must
        // distinguish them, for example by p0's id.
        view = Utils.findRequiredView(source, R.id.tv_delet_order, "field 'tvDeletOrder' and method 'onViewClicked'");
        target.tvDeletOrder = Utils.castView(view, R.id.tv_delet_order, "field 'tvDeletOrder'", TextView.class);
        view7f09054b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buy_go_on, "field 'tvBuy' and method 'onViewClicked'");
        target.tvBuy = Utils.castView(view, R.id.tv_buy_go_on, "field 'tvBuy'", TextView.class);
        view7f090520 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel_order, "field 'tvCancelOrder' and method 'onViewClicked'");
        target.tvCancelOrder = Utils.castView(view, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
        view7f090528 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay_order, "field 'tvPayOrder' and method 'onViewClicked'");
        target.tvPayOrder = Utils.castView(view, R.id.tv_pay_order, "field 'tvPayOrder'", TextView.class);
        view7f090584 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The wait-pay and failure containers are bound without listeners; showing or hiding them
        // is left to the activity.
        target.llwaitPay = Utils.findRequiredViewAsType(source, R.id.wait_pay, "field 'llwaitPay'", LinearLayout.class);
        target.llFailure = Utils.findRequiredViewAsType(source, R.id.ll_failure, "field 'llFailure'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_buy_reback, "field 'tvBuyReback' and method 'onViewClicked'");
        target.tvBuyReback = Utils.castView(view, R.id.tv_buy_reback, "field 'tvBuyReback'", TextView.class);
        view7f090522 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llSuccess is a plain container, while ll_freshen right after it is clickable and routed
        // to onViewClicked like the others.
        target.llSuccess = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'llSuccess'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_freshen, "field 'll_freshen' and method 'onViewClicked'");
        target.ll_freshen = Utils.castView(view, R.id.ll_freshen, "field 'll_freshen'", LinearLayout.class);
        view7f09026a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // LL_endrose holds no listener; its two action views below are the last two clickable
        // bindings.
        target.LL_endrose = Utils.findRequiredViewAsType(source, R.id.LL_endrose, "field 'LL_endrose'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel_endrose, "field 'tv_cancel_endrose' and method 'onViewClicked'");
        target.tv_cancel_endrose = Utils.castView(view, R.id.tv_cancel_endrose, "field 'tv_cancel_endrose'", TextView.class);
        view7f090527 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The tenth and last clickable view; tapping it passes this view to onViewClicked as p0.
        view = Utils.findRequiredView(source, R.id.tv_pay_endrose_order, "field 'tv_pay_endrose_order' and method 'onViewClicked'");
        target.tv_pay_endrose_order = Utils.castView(view, R.id.tv_pay_endrose_order, "field 'tv_pay_endrose_order'", TextView.class);
        view7f090582 = view;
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
        TrainTicketOrderInfromationAcitivty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the member before the field work makes a repeated call stop at the check above.
        this.target = null;

        // Nulls all 25 widget fields the constructor set, so the activity no longer reaches views
        // through them.
        target.tv_tip = null;
        target.list_passger = null;
        target.imgBack = null;
        target.tvOtderNumber = null;
        target.tvCheckPosition = null;
        target.tvFromStation = null;
        target.tvArrivedStation = null;
        target.fromTime = null;
        target.tvTrainNumber = null;
        target.imgTainTimeClock = null;
        target.tvToTime = null;
        target.stratTime = null;
        target.arriveTime = null;
        target.tvDeletOrder = null;
        target.tvBuy = null;
        target.tvCancelOrder = null;
        target.tvPayOrder = null;
        target.llwaitPay = null;
        target.llFailure = null;
        target.tvBuyReback = null;
        target.llSuccess = null;
        target.ll_freshen = null;
        target.LL_endrose = null;
        target.tv_cancel_endrose = null;
        target.tv_pay_endrose_order = null;

        // Listeners are removed because each captures the activity; the ten pairs mirror the ten
        // setOnClickListener calls in the constructor.
        view7f090179.setOnClickListener(null);
        view7f090179 = null;
        view7f090193.setOnClickListener(null);
        view7f090193 = null;
        view7f09054b.setOnClickListener(null);
        view7f09054b = null;
        view7f090520.setOnClickListener(null);
        view7f090520 = null;
        view7f090528.setOnClickListener(null);
        view7f090528 = null;
        view7f090584.setOnClickListener(null);
        view7f090584 = null;
        view7f090522.setOnClickListener(null);
        view7f090522 = null;
        view7f09026a.setOnClickListener(null);
        view7f09026a = null;
        view7f090527.setOnClickListener(null);
        view7f090527 = null;
        view7f090582.setOnClickListener(null);
        view7f090582 = null;
    }
}
