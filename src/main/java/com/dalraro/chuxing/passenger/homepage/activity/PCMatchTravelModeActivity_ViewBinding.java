/*
 * Wires the travel-mode screen to its layout with ButterKnife. It looks up five views into the
 * activity's fields and gives four views click listeners that all forward to the activity's
 * onViewClicked, which must tell them apart by id. unbind reverses both steps and may run only
 * once.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;

public class PCMatchTravelModeActivity_ViewBinding implements Unbinder {
        /**
         * unbind sets this to null, and a null value is how a second unbind call is detected.
         */
        private PCMatchTravelModeActivity target;

        /**
         * Each of these four fields keeps a clickable view only so that unbind can detach its
         * listener.
         */
        private View view7f0900a9;
        private View view7f09054b;
        private View view7f0905e6;
        private View view7f090507;

        @UiThread
        public PCMatchTravelModeActivity_ViewBinding(PCMatchTravelModeActivity target) {
                // With no root given, the window's decor view is searched, so the activity's
                // layout must already be set.
                this(target, target.getWindow().getDecorView());
        }

        @UiThread
        public PCMatchTravelModeActivity_ViewBinding(final PCMatchTravelModeActivity target, View source) {
                this.target = target;

                View view;
                // findRequiredViewAsType throws if the id is absent or the view has another type,
                // and the quoted text names the field in that error message.
                target.tvDepartCity = Utils.findRequiredViewAsType(source, R.id.tvDepartCity, "field 'tvDepartCity'", TextView.class);
                target.tvDestinationCity = Utils.findRequiredViewAsType(source, R.id.tvDestinationCity, "field 'tvDestinationCity'", TextView.class);
                target.cardViewShowTip = Utils.findRequiredViewAsType(source, R.id.cardViewShowTip, "field 'cardViewShowTip'", CardView.class);
                // ivArrowDown is both a field and a click source, so it is found once, then cast
                // and stored, then given a listener.
                view = Utils.findRequiredView(source, R.id.ivArrowDown, "field 'ivArrowDown' and method 'onViewClicked'");
                target.ivArrowDown = Utils.castView(view, R.id.ivArrowDown, "field 'ivArrowDown'", ImageView.class);
                view7f0900a9 = view;
                // The debouncing listener drops quick repeat clicks, so a double tap reaches
                // onViewClicked only once.
                view.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                                // target is the final constructor parameter captured by this
                                // listener, so the view holds the activity until unbind removes
                                // the listener.
                                target.onViewClicked(v);
                        }
                });
                target.llShowRecommendTravel = Utils.findRequiredViewAsType(source, R.id.llShowRecommendTravel, "field 'llShowRecommendTravel'", LinearLayout.class);
                // ivBack, ivMore and tvShareJourney are only click sources and have no fields on
                // the activity.
                view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
                view7f09054b = view;
                view.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                                target.onViewClicked(v);
                        }
                });
                view = Utils.findRequiredView(source, R.id.ivMore, "method 'onViewClicked'");
                view7f0905e6 = view;
                view.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                                target.onViewClicked(v);
                        }
                });
                view = Utils.findRequiredView(source, R.id.tvShareJourney, "method 'onViewClicked'");
                view7f090507 = view;
                view.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                                target.onViewClicked(v);
                        }
                });
        }

        @Override
        @CallSuper
        public void unbind() {
                PCMatchTravelModeActivity target = this.target;
                // Clearing target before anything else makes any later unbind throw instead of
                // nulling the fields a second time.
                if (target == null) throw new IllegalStateException("Bindings already cleared.");
                this.target = null;

                target.tvDepartCity = null;
                target.tvDestinationCity = null;
                target.cardViewShowTip = null;
                target.ivArrowDown = null;
                target.llShowRecommendTravel = null;

                // Detaching the listeners drops each view's reference back to the activity through
                // the captured target.
                view7f0900a9.setOnClickListener(null);
                view7f0900a9 = null;
                view7f09054b.setOnClickListener(null);
                view7f09054b = null;
                view7f0905e6.setOnClickListener(null);
                view7f0905e6 = null;
                view7f090507.setOnClickListener(null);
                view7f090507 = null;
        }
}
