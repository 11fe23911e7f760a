/*
 * Connects the place-selection screen's views to fields of SelectPlaceActivity. Clicks on the
 * search box, the area-center tab, the history tab and the cancel button all go to the activity's
 * onViewClicked handler. Lookups run against the given source view, or against the window's decor
 * view in the one-argument constructor. unbind nulls the seven view fields, detaches all four
 * listeners, and throws if it is called again.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.widgets.ClearEditText;

public class SelectPlaceActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null here means a second unbind is rejected.
     */
    private SelectPlaceActivity target;

    private View etSearchView;
    private View searchAreaCenterView;
    private View searchHistoryView;
    /**
     * tvCancel has no field in the activity, so this reference is the binding's only handle for
     * clearing its listener later.
     */
    private View tvCancelView;

    @UiThread
    public SelectPlaceActivity_ViewBinding(SelectPlaceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectPlaceActivity_ViewBinding(final SelectPlaceActivity target, View source) {
        this.target = target;

        View view;
        // This view gets both a field and a listener, and the description names both. A missing id
        // therefore fails at bind time with that text.
        view = Utils.findRequiredView(source, R.id.etSearch, "field 'etSearch' and method 'onViewClicked'");
        target.etSearch = Utils.castView(view, R.id.etSearch, "field 'etSearch'", ClearEditText.class);
        etSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvLocationCity gets no listener here; the activity attaches its own click handler to it
        // in init.
        target.tvLocationCity = Utils.findRequiredViewAsType(source, R.id.tvLocationCity, "field 'tvLocationCity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.search_area_center, "field 'searchAreaCenter' and method 'onViewClicked'");
        target.searchAreaCenter = Utils.castView(view, R.id.search_area_center, "field 'searchAreaCenter'", TextView.class);
        searchAreaCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llSearchHistory, "field 'searchHistory' and method 'onViewClicked'");
        // castView checks the view's type, so the llSearchHistory view must be a TextView in the
        // layout despite its prefix.
        target.searchHistory = Utils.castView(view, R.id.llSearchHistory, "field 'searchHistory'", TextView.class);
        searchHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llSearchTip = Utils.findRequiredViewAsType(source, R.id.ll_search_tip, "field 'llSearchTip'", LinearLayout.class);
        target.rvSearchHistory = Utils.findRequiredViewAsType(source, R.id.rvSearchHistory, "field 'rvSearchHistory'", RecyclerView.class);
        target.rvSearchContent = Utils.findRequiredViewAsType(source, R.id.rvSearchContent, "field 'rvSearchContent'", RecyclerView.class);
        // Only a listener is bound for tvCancel; no activity field receives the view.
        view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onViewClicked'");
        tvCancelView = view;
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
        SelectPlaceActivity target = this.target;
        // Reading into a local and nulling the field first makes any later call fail at this
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.tvLocationCity = null;
        target.searchAreaCenter = null;
        target.searchHistory = null;
        target.llSearchTip = null;
        target.rvSearchHistory = null;
        target.rvSearchContent = null;

        // Listeners are detached before the references are dropped, so the views stop holding
        // callbacks into the activity.
        etSearchView.setOnClickListener(null);
        etSearchView = null;
        searchAreaCenterView.setOnClickListener(null);
        searchAreaCenterView = null;
        searchHistoryView.setOnClickListener(null);
        searchHistoryView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
