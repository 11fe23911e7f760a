/*
 * Connects a PCFragment1's views, including an AMap TextureMapView, to its fields and sends clicks
 * on eight of them to `target.onClick`. The constructor finds each required view by its id under
 * `source`, casts it and assigns it to the fragment. For the clickable views it also attaches a
 * debouncing listener and keeps the view in a `view…` field. `unbind` reverses this: it clears
 * every fragment field, then detaches and forgets each stored listener view. The binding must be
 * built once and unbound once; a second `unbind` throws.
 */
package com.dalraro.chuxing.passenger.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.dalraro.chuxing.passenger.R;

public class PCFragment1_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and `unbind`; a null value marks the bindings as already
     * cleared.
     */
    private PCFragment1 target;

    /**
     * Stored so `unbind` can detach the order-tip listener; each `view…` field below plays the
     * same role for one clickable view.
     */
    private View view2131297001;

    private View view2131296994;

    private View view2131296996;

    private View view2131297007;

    private View view2131296992;

    private View view2131297002;

    private View view2131297008;

    private View view2131296990;

    @UiThread
    public PCFragment1_ViewBinding(final PCFragment1 target, View source) {
        this.target = target;

        View view;
        // Fields are matched to views by the explicit ids given here, not by their names, so
        // `mapView` comes from `pc_map` and `btPush` from `pc_confirm`.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.pc_map, "field 'mapView'", TextureMapView.class);
        target.orderRemind = Utils.findRequiredViewAsType(source, R.id.pc_order_remind, "field 'orderRemind'", RelativeLayout.class);
        // Finding the view once and then casting it lets the same object serve as the field value,
        // the listener host and the stored `view2131297001`.
        view = Utils.findRequiredView(source, R.id.pc_order_tip, "field 'orderTip' and method 'onClick'");
        target.orderTip = Utils.castView(view, R.id.pc_order_tip, "field 'orderTip'", TextView.class);
        view2131297001 = view;
        // DebouncingOnClickListener ignores rapid repeat clicks before it calls `doClick`, so one
        // tap triggers `onClick` once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view forwards to the same `onClick`, so the fragment has to
                // branch on `p0`'s id. Adding a new clickable view here also means adding a case
                // there.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pc_img_location, "field 'imgLocation' and method 'onClick'");
        target.imgLocation = Utils.castView(view, R.id.pc_img_location, "field 'imgLocation'", ImageView.class);
        view2131296994 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.pc_img, "field 'imgIcon'", ImageView.class);
        // The "not open" container is itself clickable, while its tip text below is bound as a
        // plain field.
        view = Utils.findRequiredView(source, R.id.pc_none_open, "field 'noneOpen' and method 'onClick'");
        target.noneOpen = Utils.castView(view, R.id.pc_none_open, "field 'noneOpen'", LinearLayout.class);
        view2131296996 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.noneOpenTip = Utils.findRequiredViewAsType(source, R.id.pc_none_open_tip, "field 'noneOpenTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pc_start_point, "field 'tvDepart' and method 'onClick'");
        target.tvDepart = Utils.castView(view, R.id.pc_start_point, "field 'tvDepart'", TextView.class);
        view2131297007 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pc_end_point, "field 'tvDestination' and method 'onClick'");
        target.tvDestination = Utils.castView(view, R.id.pc_end_point, "field 'tvDestination'", TextView.class);
        view2131296992 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pc_person_num, "field 'tvPersonNum' and method 'onClick'");
        target.tvPersonNum = Utils.castView(view, R.id.pc_person_num, "field 'tvPersonNum'", TextView.class);
        view2131297002 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pc_start_time, "field 'tvDepartTime' and method 'onClick'");
        target.tvDepartTime = Utils.castView(view, R.id.pc_start_time, "field 'tvDepartTime'", TextView.class);
        view2131297008 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remark is bound as an EditText, so the layout view with this id must be an EditText
        // or a subclass of it.
        target.etJourneyRemark = Utils.findRequiredViewAsType(source, R.id.pc_remark, "field 'etJourneyRemark'", EditText.class);
        target.llSelectTime = Utils.findRequiredViewAsType(source, R.id.pc_select_time, "field 'llSelectTime'", LinearLayout.class);
        target.llOrderRemark = Utils.findRequiredViewAsType(source, R.id.pc_order_remark, "field 'llOrderRemark'", LinearLayout.class);
        // Bound by the `pc_about_menoy` id exactly as spelled in the resources; renaming the id
        // requires changing this line too.
        target.tvShowMoney = Utils.findRequiredViewAsType(source, R.id.pc_about_menoy, "field 'tvShowMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pc_confirm, "field 'btPush' and method 'onClick'");
        target.btPush = Utils.castView(view, R.id.pc_confirm, "field 'btPush'", Button.class);
        view2131296990 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The RelativeLayout with id `pc_order_price` is stored under the field name `ll_money`.
        target.ll_money = Utils.findRequiredViewAsType(source, R.id.pc_order_price, "field 'll_money'", RelativeLayout.class);
        target.insurancemark = Utils.findRequiredViewAsType(source, R.id.rl_insurancemark, "field 'insurancemark'", RelativeLayout.class);
        target.tv_insurance = Utils.findRequiredViewAsType(source, R.id.tv_insurance, "field 'tv_insurance'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Local copy so the fields can be nulled after `this.target` is cleared.
        PCFragment1 target = this.target;
        // A repeated `unbind` ends here with an exception instead of dereferencing null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the fragment from keeping the map view and other widgets alive
        // after its view hierarchy is gone.
        target.mapView = null;
        target.orderRemind = null;
        target.orderTip = null;
        target.imgLocation = null;
        target.imgIcon = null;
        target.noneOpen = null;
        target.noneOpenTip = null;
        target.tvDepart = null;
        target.tvDestination = null;
        target.tvPersonNum = null;
        target.tvDepartTime = null;
        target.etJourneyRemark = null;
        target.llSelectTime = null;
        target.llOrderRemark = null;
        target.tvShowMoney = null;
        target.btPush = null;
        target.ll_money = null;
        target.insurancemark = null;
        target.tv_insurance = null;

        // Each listener captures `target`, so removing it keeps the detached views from pointing
        // back at the fragment.
        view2131297001.setOnClickListener(null);
        view2131297001 = null;
        view2131296994.setOnClickListener(null);
        view2131296994 = null;
        view2131296996.setOnClickListener(null);
        view2131296996 = null;
        view2131297007.setOnClickListener(null);
        view2131297007 = null;
        view2131296992.setOnClickListener(null);
        view2131296992 = null;
        view2131297002.setOnClickListener(null);
        view2131297002 = null;
        view2131297008.setOnClickListener(null);
        view2131297008 = null;
        view2131296990.setOnClickListener(null);
        view2131296990 = null;
    }
}
