/*
 * Binds the views of an order-entry layout to the fields of EnterDbusOrderFragment, and routes
 * taps on four views to that fragment's single click(View) method. The constructor runs on the UI
 * thread after the layout exists. Every lookup is required, so a missing view or a view of the
 * wrong type fails at bind time rather than at first use. The four views that carry listeners are
 * also kept in this object's own fields so unbind can detach them. unbind clears everything once
 * and refuses a second call.
 */
package com.dalraro.chuxing.passenger.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.widgets.MyListView;

public class EnterDbusOrderFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bindings; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private EnterDbusOrderFragment target;

  /**
   * Holds the tvPrice view so unbind can remove its click listener; the next three View fields do
   * the same for llReserveClause, tvAddPerson and tvConfimOrder, in that order.
   */
  private View view2131297429;

  private View view2131296826;

  private View view2131297301;

  private View view2131297324;

  @UiThread
  public EnterDbusOrderFragment_ViewBinding(final EnterDbusOrderFragment target, View source) {
    this.target = target;

    View view;
    target.tvDbus_type = Utils.findRequiredViewAsType(source, R.id.tvDbus_type, "field 'tvDbus_type'", TextView.class);
    // This view is both a field and a click source, so it is looked up once, cast for the field,
    // and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tvPrice, "field 'tvPrice' and method 'click'");
    target.tvPrice = Utils.castView(view, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    view2131297429 = view;
    // The tap is passed on to doClick; every bound click here ends in target.click, so that method
    // must tell the views apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvStartCity = Utils.findRequiredViewAsType(source, R.id.tvStartCity, "field 'tvStartCity'", TextView.class);
    target.tvEndCity = Utils.findRequiredViewAsType(source, R.id.tvEndCity, "field 'tvEndCity'", TextView.class);
    target.tvStartStation = Utils.findRequiredViewAsType(source, R.id.tvStartStation, "field 'tvStartStation'", TextView.class);
    target.tvEndStation = Utils.findRequiredViewAsType(source, R.id.tvEndStation, "field 'tvEndStation'", TextView.class);
    target.tvDepartTime = Utils.findRequiredViewAsType(source, R.id.tvDepartTime, "field 'tvDepartTime'", TextView.class);
    target.llTicketPerson = Utils.findRequiredViewAsType(source, R.id.llTicketPerson, "field 'llTicketPerson'", LinearLayout.class);
    target.tvTicketPerson = Utils.findRequiredViewAsType(source, R.id.tvTicketPerson, "field 'tvTicketPerson'", TextView.class);
    // The field tvDesscOne takes the view with id tvDescOne; the field name and the id differ, so
    // search by the id when changing the layout.
    target.tvDesscOne = Utils.findRequiredViewAsType(source, R.id.tvDescOne, "field 'tvDesscOne'", TextView.class);
    target.tvDescTwo = Utils.findRequiredViewAsType(source, R.id.tvDescTwo, "field 'tvDescTwo'", TextView.class);
    target.tvDescThree = Utils.findRequiredViewAsType(source, R.id.tvDescThree, "field 'tvDescThree'", TextView.class);
    target.tvDescFour = Utils.findRequiredViewAsType(source, R.id.tvDescFour, "field 'tvDescFour'", TextView.class);
    target.llCountTicket = Utils.findRequiredViewAsType(source, R.id.llCountTicket, "field 'llCountTicket'", LinearLayout.class);
    target.tvCountTicket = Utils.findRequiredViewAsType(source, R.id.tvCountTicket, "field 'tvCountTicket'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.myCoantactList = Utils.findRequiredViewAsType(source, R.id.my_coantact_list, "field 'myCoantactList'", MyListView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'startTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llReserveClause, "field 'llReserveClause' and method 'click'");
    target.llReserveClause = Utils.castView(view, R.id.llReserveClause, "field 'llReserveClause'", LinearLayout.class);
    view2131296826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.llTicketPhone = Utils.findRequiredViewAsType(source, R.id.llTicketPhone, "field 'llTicketPhone'", LinearLayout.class);
    target.tvRefundDesc = Utils.findRequiredViewAsType(source, R.id.tvRefundDesc, "field 'tvRefundDesc'", TextView.class);
    // tvAddPerson and tvConfimOrder are bound only for clicks and have no field on the fragment,
    // so the holder fields here are their only references.
    view = Utils.findRequiredView(source, R.id.tvAddPerson, "method 'click'");
    view2131297301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfimOrder, "method 'click'");
    view2131297324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterDbusOrderFragment target = this.target;
    // A second unbind throws instead of doing nothing, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the view hierarchy be collected while the fragment object
    // itself stays alive.
    target.tvDbus_type = null;
    target.tvPrice = null;
    target.tvStartCity = null;
    target.tvEndCity = null;
    target.tvStartStation = null;
    target.tvEndStation = null;
    target.tvDepartTime = null;
    target.llTicketPerson = null;
    target.tvTicketPerson = null;
    target.tvDesscOne = null;
    target.tvDescTwo = null;
    target.tvDescThree = null;
    target.tvDescFour = null;
    target.llCountTicket = null;
    target.tvCountTicket = null;
    target.etPhone = null;
    target.myCoantactList = null;
    target.startTime = null;
    target.llReserveClause = null;
    target.llTicketPhone = null;
    target.tvRefundDesc = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures target and would otherwise keep the fragment reachable from the views.
    view2131297429.setOnClickListener(null);
    view2131297429 = null;
    view2131296826.setOnClickListener(null);
    view2131296826 = null;
    view2131297301.setOnClickListener(null);
    view2131297301 = null;
    view2131297324.setOnClickListener(null);
    view2131297324 = null;
  }
}
