/*
 * Wires OneClickAlarmFragment to its view. The constructor looks up both required views, assigns
 * them to the fragment's fields and routes debounced clicks on the row to onClick. unbind reverses
 * this once.
 */
package com.dalraro.chuxing.passenger.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;

public class OneClickAlarmFragment_ViewBinding implements Unbinder {

    private OneClickAlarmFragment target;

    private View securityLayoutView;


    @UiThread
    public OneClickAlarmFragment_ViewBinding(final OneClickAlarmFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rl_security_services, "field 'layout' and method 'onClick'");
        target.layout = Utils.castView(view, R.id.rl_security_services, "field 'layout'", RelativeLayout.class);
        // Kept so unbind can detach the click listener from the same view after the fragment
        // fields are cleared.
        securityLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivSecurity = Utils.findRequiredViewAsType(source, R.id.img_security, "field 'ivSecurity'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OneClickAlarmFragment target = this.target;
        // A second unbind fails fast because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout = null;
        target.ivSecurity = null;
        // Removing the listener drops the anonymous class's reference to the fragment, which it
        // holds through the captured target.
        securityLayoutView.setOnClickListener(null);
        securityLayoutView = null;
    }
}
