/*
 * Connects ContactListActivity's layout views to its @BindView fields and sends clicks on the back
 * icon and the 新增 text to onViewClicked. Only those two views are kept in private fields, because
 * unbind must detach their listeners. tvBack, tvTitle, ivMore and the contact list are plain typed
 * lookups. unbind clears all six fields and throws IllegalStateException if it is called again.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.widgets.SideSlipDelListView;

public class ContactListActivity_ViewBinding implements Unbinder {
  private ContactListActivity target;

  private View view2131296677;

  private View view2131297401;

  @UiThread
  public ContactListActivity_ViewBinding(ContactListActivity target) {
    // Searches from the window's decor view, so binding must come after setContentView, as it does
    // in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactListActivity_ViewBinding(final ContactListActivity target, View source) {
    this.target = target;

    View view;
    // This is a required lookup, so a layout without ivBack fails here at bind time.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131296677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tvBack, "field 'tvBack'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tvMore, "field 'tvMore'", TextView.class);
    view2131297401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
    // The contact list view must be a SideSlipDelListView, or the typed lookup fails.
    target.contactList = Utils.findRequiredViewAsType(source, R.id.contact_list, "field 'contactList'", SideSlipDelListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvBack = null;
    target.tvTitle = null;
    target.tvMore = null;
    target.ivMore = null;
    target.contactList = null;

    // Listeners are removed before the references are dropped, so no click can reach the cleared
    // activity.
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
    view2131297401.setOnClickListener(null);
    view2131297401 = null;
  }
}
