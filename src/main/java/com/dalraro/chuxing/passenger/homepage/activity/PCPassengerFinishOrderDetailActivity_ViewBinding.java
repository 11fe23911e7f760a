/*
 * Binds the finished-order detail screen to its layout with ButterKnife. It looks up nine views
 * into the activity's fields and gives four views click listeners that all forward to the
 * activity's onClick, which switches on the view id. unbind reverses both steps and may run only
 * once.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.widgets.CircleImageView;

public class PCPassengerFinishOrderDetailActivity_ViewBinding implements Unbinder {
        /**
         * unbind sets this to null, and a null value marks the bindings as already cleared.
         */
        private PCPassengerFinishOrderDetailActivity target;

        /**
         * These four fields keep the clickable views only so that unbind can remove their
         * listeners.
         */
        private View view7f0905d1;
        private View view7f090638;
        private View view7f0905e9;
        private View view7f0905e7;

        @UiThread
        public PCPassengerFinishOrderDetailActivity_ViewBinding(PCPassengerFinishOrderDetailActivity target) {
                // Searches from the window's decor view, so the activity's layout must already be
                // set.
                this(target, target.getWindow().getDecorView());
        }

        @UiThread
        public PCPassengerFinishOrderDetailActivity_ViewBinding(final PCPassengerFinishOrderDetailActivity target, View source) {
                this.target = target;

                View view;
                // Each lookup throws if the id is absent or the view has another type, quoting the
                // field name in the message. The MapView must be found here before the activity's
                // initMap uses it.
                target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
                target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
                target.civHeadImg = Utils.findRequiredViewAsType(source, R.id.civHeadImg, "field 'civHeadImg'", CircleImageView.class);
                target.tvShowName = Utils.findRequiredViewAsType(source, R.id.tvShowName, "field 'tvShowName'", TextView.class);
                target.tvShowCarType = Utils.findRequiredViewAsType(source, R.id.tvShowCarType, "field 'tvShowCarType'", TextView.class);
                target.tvShowCarNumber = Utils.findRequiredViewAsType(source, R.id.tvShowCarNumber, "field 'tvShowCarNumber'", TextView.class);
                target.tvShowStar = Utils.findRequiredViewAsType(source, R.id.tvShowStar, "field 'tvShowStar'", TextView.class);
                target.tvShowPrice = Utils.findRequiredViewAsType(source, R.id.tvShowPrice, "field 'tvShowPrice'", TextView.class);
                // tvEvaluation is needed both as a field and as a click source, so the same view
                // is cast, stored and given a listener.
                view = Utils.findRequiredView(source, R.id.tvEvaluation, "field 'tvEvaluation' and method 'onClick'");
                target.tvEvaluation = Utils.castView(view, R.id.tvEvaluation, "field 'tvEvaluation'", TextView.class);
                view7f0905d1 = view;
                // The debouncing listener ignores quick repeat clicks, which keeps a double tap
                // from opening the evaluation dialog twice.
                view.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                                target.onClick(v);
                        }
                });
                // ivBack, ivChat and tvShowPriceRule are only click sources and have no fields on
                // the activity.
                view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
                view7f090638 = view;
                view.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                                target.onClick(v);
                        }
                });
                view = Utils.findRequiredView(source, R.id.ivChat, "method 'onClick'");
                view7f0905e9 = view;
                view.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                                target.onClick(v);
                        }
                });
                view = Utils.findRequiredView(source, R.id.tvShowPriceRule, "method 'onClick'");
                view7f0905e7 = view;
                view.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                                target.onClick(v);
                        }
                });
        }

        @Override
        @CallSuper
        public void unbind() {
                PCPassengerFinishOrderDetailActivity target = this.target;
                // Clearing target first turns a second unbind into an exception rather than a
                // repeated cleanup.
                if (target == null) throw new IllegalStateException("Bindings already cleared.");
                this.target = null;

                target.mapView = null;
                target.tvTitle = null;
                target.civHeadImg = null;
                target.tvShowName = null;
                target.tvShowCarType = null;
                target.tvShowCarNumber = null;
                target.tvShowStar = null;
                target.tvShowPrice = null;
                target.tvEvaluation = null;

                // Removing the listeners releases the activity reference that each anonymous
                // listener captured.
                view7f0905d1.setOnClickListener(null);
                view7f0905d1 = null;
                view7f090638.setOnClickListener(null);
                view7f090638 = null;
                view7f0905e9.setOnClickListener(null);
                view7f0905e9 = null;
                view7f0905e7.setOnClickListener(null);
                view7f0905e7 = null;
        }
}
