/*
 * Binds the widgets of a TrainTicketOrderActivity layout into the activity's fields and wires its
 * clickable views to the activity's single click handler. The constructor finds each view by id
 * under a root view, stores it in the target, and for clickable ones also keeps the view in a
 * private field and attaches a debouncing listener. unbind() reverses this: it clears the
 * activity's view fields, detaches every listener and drops the stored views. Binding must happen
 * after the layout is inflated, and unbind may run only once per binding.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;

public class TrainTicketOrderActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it is set to null by unbind(), and that null is how a second
     * unbind() call is detected.
     */
    private TrainTicketOrderActivity target;

    /**
     * Each clickable view is kept here so unbind() can remove its listener; views bound without a
     * listener need no such field.
     */
    private View view7f090179;
    private View view7f09017e;
    private View view7f090030;
    private View view7f090521;
    private View view7f0903d0;
    private View view7f0903ec;
    private View view7f090285;
    private View view7f0903c8;

    /**
     * Uses the window's decor view as the lookup root, so the whole window is searched; the
     * content view must already be set, or the first required lookup throws.
     */
    @UiThread
    public TrainTicketOrderActivity_ViewBinding(TrainTicketOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TrainTicketOrderActivity_ViewBinding(final TrainTicketOrderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view
        // has another type; the quoted description goes into that error message to name the field.
        target.tv_seat_names = Utils.findRequiredViewAsType(source, R.id.tv_seat_names, "field 'tv_seat_names'", TextView.class);
        target.tv_menoy_sum = Utils.findRequiredViewAsType(source, R.id.tv_menoy_sum, "field 'tv_menoy_sum'", TextView.class);
        target.train_name = Utils.findRequiredViewAsType(source, R.id.train_name, "field 'train_name'", TextView.class);
        // Clickable views are found and cast in two steps because the untyped view is also needed
        // for the listener and the stored field.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.img_back, "field 'back'", ImageView.class);
        view7f090179 = view;
        // All eight listeners call the same target.onViewClicked, so that method has to tell the
        // views apart itself, for example by the id of p0. The debouncing listener lets only the
        // first of a rapid burst of clicks through.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same pattern as the back button: typed field on the target, raw view stored for
        // unbind(), and a click routed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.img_exchange, "field 'img_exchange' and method 'onViewClicked'");
        target.img_exchange = Utils.castView(view, R.id.img_exchange, "field 'img_exchange'", ImageView.class);
        view7f09017e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.fromStation = Utils.findRequiredViewAsType(source, R.id.fromStation, "field 'fromStation'", TextView.class);
        target.toStation = Utils.findRequiredViewAsType(source, R.id.toStation, "field 'toStation'", TextView.class);
        target.fromTime = Utils.findRequiredViewAsType(source, R.id.from_time, "field 'fromTime'", TextView.class);
        target.trainNumber = Utils.findRequiredViewAsType(source, R.id.train_number, "field 'trainNumber'", TextView.class);
        target.toTime = Utils.findRequiredViewAsType(source, R.id.to_time, "field 'toTime'", TextView.class);
        target.stratTime = Utils.findRequiredViewAsType(source, R.id.strat_time, "field 'stratTime'", TextView.class);
        target.startDate = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'startDate'", TextView.class);
        target.arriveTime = Utils.findRequiredViewAsType(source, R.id.arrive_time, "field 'arriveTime'", TextView.class);
        target.arriveData = Utils.findRequiredViewAsType(source, R.id.arrive_data, "field 'arriveData'", TextView.class);
        // The list views are only located here; nothing in this binding sets an adapter or layout
        // manager on them.
        target.listSeats = Utils.findRequiredViewAsType(source, R.id.list_seats, "field 'listSeats'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.add_traveler, "field 'addTraveler' and method 'onViewClicked'");
        target.addTraveler = Utils.castView(view, R.id.add_traveler, "field 'addTraveler'", LinearLayout.class);
        view7f090030 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The next three views are bound without listeners, so changing their visibility or text
        // is left to the activity.
        target.listAddTraveler = Utils.findRequiredViewAsType(source, R.id.list_add_traveler, "field 'listAddTraveler'", RecyclerView.class);
        target.train_to_longin = Utils.findRequiredViewAsType(source, R.id.train_to_longin, "field 'train_to_longin'", RelativeLayout.class);
        target.train_have_logined = Utils.findRequiredViewAsType(source, R.id.train_have_logined, "field 'train_have_logined'", RelativeLayout.class);
        target.tv_ueser_phone = Utils.findRequiredViewAsType(source, R.id.tv_ueser_phone, "field 'tv_ueser_phone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_buy_know, "field 'tv_buy_know' and method 'onViewClicked'");
        target.tv_buy_know = Utils.castView(view, R.id.tv_buy_know, "field 'tv_buy_know'", TextView.class);
        view7f090521 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tain_time_clock, "field 'tain_time_clock' and method 'onViewClicked'");
        target.tain_time_clock = Utils.castView(view, R.id.tain_time_clock, "field 'tain_time_clock'", ImageView.class);
        view7f0903d0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.seatImg = Utils.findRequiredViewAsType(source, R.id.seat_img, "field 'seatImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.to_select_seat, "field 'toSelectSeat' and method 'onViewClicked'");
        target.toSelectSeat = Utils.castView(view, R.id.to_select_seat, "field 'toSelectSeat'", RelativeLayout.class);
        view7f0903ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.trainIncon = Utils.findRequiredViewAsType(source, R.id.train_incon, "field 'trainIncon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.login_train, "field 'loginTrain' and method 'onViewClicked'");
        target.loginTrain = Utils.castView(view, R.id.login_train, "field 'loginTrain'", TextView.class);
        view7f090285 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The phone-number input is bound for reading and writing only; it gets no listener and so
        // has no stored view field.
        target.edtPhoneNum = Utils.findRequiredViewAsType(source, R.id.edt_phone_number, "field 'edtPhoneNum'", EditText.class);
        // The order-submit view is the last of the eight clickable views; tapping it passes this
        // view as p0 to onViewClicked.
        view = Utils.findRequiredView(source, R.id.submit_order, "field 'submitOrder' and method 'onViewClicked'");
        target.submitOrder = Utils.castView(view, R.id.submit_order, "field 'submitOrder'", TextView.class);
        view7f0903c8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound last; since every lookup is required, a layout missing any id makes the
        // constructor throw before this point.
        target.tv_runTime = Utils.findRequiredViewAsType(source, R.id.tv_runTime, "field 'tv_runTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrainTicketOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the member first means any later unbind() call fails at the check above instead
        // of touching the views again.
        this.target = null;

        // Clears all 29 widget fields the constructor assigned, so the activity no longer refers
        // to views through them after unbinding.
        target.tv_seat_names = null;
        target.tv_menoy_sum = null;
        target.train_name = null;
        target.back = null;
        target.img_exchange = null;
        target.fromStation = null;
        target.toStation = null;
        target.fromTime = null;
        target.trainNumber = null;
        target.toTime = null;
        target.stratTime = null;
        target.startDate = null;
        target.arriveTime = null;
        target.arriveData = null;
        target.listSeats = null;
        target.addTraveler = null;
        target.listAddTraveler = null;
        target.train_to_longin = null;
        target.train_have_logined = null;
        target.tv_ueser_phone = null;
        target.tv_buy_know = null;
        target.tain_time_clock = null;
        target.seatImg = null;
        target.toSelectSeat = null;
        target.trainIncon = null;
        target.loginTrain = null;
        target.edtPhoneNum = null;
        target.submitOrder = null;
        target.tv_runTime = null;

        // Each listener captures the activity, so it is removed from its view before the stored
        // view field is dropped; the eight pairs match the eight setOnClickListener calls.
        view7f090179.setOnClickListener(null);
        view7f090179 = null;
        view7f09017e.setOnClickListener(null);
        view7f09017e = null;
        view7f090030.setOnClickListener(null);
        view7f090030 = null;
        view7f090521.setOnClickListener(null);
        view7f090521 = null;
        view7f0903d0.setOnClickListener(null);
        view7f0903d0 = null;
        view7f0903ec.setOnClickListener(null);
        view7f0903ec = null;
        view7f090285.setOnClickListener(null);
        view7f090285 = null;
        view7f0903c8.setOnClickListener(null);
        view7f0903c8 = null;
    }
}
