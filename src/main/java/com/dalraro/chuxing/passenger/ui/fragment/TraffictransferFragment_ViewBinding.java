/*
 * Wires TraffictransferFragment to its view. The constructor looks up every required view by id
 * and casts it into the matching fragment field. For the swap icon, query button and both place
 * labels it also installs a debounced listener that forwards to OnClick. Those four views are kept
 * here so unbind can detach their listeners after nulling all eight fragment fields; a second
 * unbind throws.
 */
package com.dalraro.chuxing.passenger.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;

public class TraffictransferFragment_ViewBinding implements Unbinder {

    private TraffictransferFragment target;

    /**
     * Views that carry click listeners, kept only so unbind can remove those listeners.
     */
    private View ivSwitchView;

    private View btnQueryView;

    private View tvDepartView;

    private View tvDestinationView;


    @UiThread
    public TraffictransferFragment_ViewBinding(final TraffictransferFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field if the id is missing from
        // the layout or has another type, so a layout change breaks binding at once.
        target.keyWordFrom = Utils.findRequiredViewAsType(source, R.id.keyWord, "field 'keyWordFrom'", AutoCompleteTextView.class);
        target.keyWordTo = Utils.findRequiredViewAsType(source, R.id.keyWordTo, "field 'keyWordTo'", AutoCompleteTextView.class);
        // The description names both the field and the method, because the same view feeds
        // ivSwitch and the OnClick listener.
        view = Utils.findRequiredView(source, R.id.ivSwitch, "field 'ivSwitch' and method 'OnClick'");
        target.ivSwitch = Utils.castView(view, R.id.ivSwitch, "field 'ivSwitch'", ImageView.class);
        ivSwitchView = view;
        // Every listener forwards to the one OnClick method, which dispatches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // ivVoiceTube is bound as a field only and gets no listener.
        target.ivVoiceTube = Utils.findRequiredViewAsType(source, R.id.ivVoiceTube, "field 'ivVoiceTube'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btnQuery, "field 'btnQuery' and method 'OnClick'");
        target.btnQuery = Utils.castView(view, R.id.btnQuery, "field 'btnQuery'", Button.class);
        btnQueryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvDepart, "field 'tvDepart' and method 'OnClick'");
        target.tvDepart = Utils.castView(view, R.id.tvDepart, "field 'tvDepart'", TextView.class);
        tvDepartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvDestination, "field 'tvDestination' and method 'OnClick'");
        target.tvDestination = Utils.castView(view, R.id.tvDestination, "field 'tvDestination'", TextView.class);
        tvDestinationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.mBusResultList = Utils.findRequiredViewAsType(source, R.id.bus_result_list, "field 'mBusResultList'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TraffictransferFragment target = this.target;
        // A second unbind throws because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.keyWordFrom = null;
        target.keyWordTo = null;
        target.ivSwitch = null;
        target.ivVoiceTube = null;
        target.btnQuery = null;
        target.tvDepart = null;
        target.tvDestination = null;
        target.mBusResultList = null;

        // Removing the listeners drops each anonymous class's reference to the fragment, which it
        // holds through the captured target.
        ivSwitchView.setOnClickListener(null);
        ivSwitchView = null;
        btnQueryView.setOnClickListener(null);
        btnQueryView = null;
        tvDepartView.setOnClickListener(null);
        tvDepartView = null;
        tvDestinationView.setOnClickListener(null);
        tvDestinationView = null;
    }
}
