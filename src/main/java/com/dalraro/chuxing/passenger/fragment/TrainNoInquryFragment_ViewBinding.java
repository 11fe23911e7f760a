/*
 * Binds TrainNoInquryFragment's five view fields and sends clicks on three of them to
 * onViewClicked. The constructor finds each view in source, casts it and assigns it; each of the
 * three clickable views is also kept in a field so unbind can remove its listener. unbind nulls
 * the fields and listeners, so it can run once per binding and throws on a second call.
 */
package com.dalraro.chuxing.passenger.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;

public class TrainNoInquryFragment_ViewBinding implements Unbinder {
    private TrainNoInquryFragment target;

    /**
     * Kept only so unbind can detach the click listeners.
     */
    private View viewEdtTrainNo;
    private View viewTvInqury;
    private View viewTvStarTime;

    @UiThread
    public TrainNoInquryFragment_ViewBinding(TrainNoInquryFragment target, View source) {
        this.target = target;

        target.tvTrainNo = Utils.findRequiredViewAsType(source, R.id.tv_train_no, "field 'tvTrainNo'", TextView.class);
        View view;
        // Looked up and cast in two steps because the same view also gets a listener; a missing id
        // fails with a message naming both the field and the method.
        view = Utils.findRequiredView(source, R.id.edt_train_no, "field 'edtTrainNo' and method 'onViewClicked'");
        target.edtTrainNo = Utils.castView(view, R.id.edt_train_no, "field 'edtTrainNo'", EditText.class);
        viewEdtTrainNo = view;
        // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks; the listener
        // calls the target passed to the constructor.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Bound only as a field, with no click handler.
        target.tvTrainGoTime = Utils.findRequiredViewAsType(source, R.id.tv_train_go_time, "field 'tvTrainGoTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_inqury, "field 'tvInqury' and method 'onViewClicked'");
        target.tvInqury = Utils.castView(view, R.id.tv_inqury, "field 'tvInqury'", TextView.class);
        viewTvInqury = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvStarTime, "field 'tvStarTime' and method 'onViewClicked'");
        target.tvStarTime = Utils.castView(view, R.id.tvStarTime, "field 'tvStarTime'", TextView.class);
        viewTvStarTime = view;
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
        TrainNoInquryFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTrainNo = null;
        target.edtTrainNo = null;
        target.tvTrainGoTime = null;
        target.tvInqury = null;
        target.tvStarTime = null;

        // Removing the listeners cuts the views' reference back to the fragment held by each
        // anonymous listener.
        viewEdtTrainNo.setOnClickListener(null);
        viewEdtTrainNo = null;
        viewTvInqury.setOnClickListener(null);
        viewTvInqury = null;
        viewTvStarTime.setOnClickListener(null);
        viewTvStarTime = null;
    }
}
