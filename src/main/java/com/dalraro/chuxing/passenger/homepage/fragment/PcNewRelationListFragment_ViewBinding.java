/*
 * Connects PcNewRelationListFragment to its inflated layout. Each annotated field is looked up by
 * id with a type check, and tvFindMore and tvShare get debounced click listeners that forward to
 * viewClicked, which then switches on the view id. unbind reverses this by nulling every field and
 * detaching both listeners; a second call throws because target is already null.
 */
package com.dalraro.chuxing.passenger.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;

public class PcNewRelationListFragment_ViewBinding implements Unbinder {
  private PcNewRelationListFragment target;

  /**
   * Kept so that unbind can detach the click listeners after the fragment's own fields have been
   * cleared.
   */
  private View tvFindMoreView;
  private View tvShareView;

  @UiThread
  public PcNewRelationListFragment_ViewBinding(final PcNewRelationListFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so a mismatched layout fails at bind time rather than on first use.
    target.swipeLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.swipeLayoutRefresh, "field 'swipeLayoutRefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tvEndAddress, "field 'tvEndAddress'", TextView.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tvStartAddress, "field 'tvStartAddress'", TextView.class);
    // Fetched once, then cast for the field, stored for unbind and given a listener, so all three
    // refer to the same view instance.
    view = Utils.findRequiredView(source, R.id.tvFindMore, "field 'tvFindMore' and method 'viewClicked'");
    target.tvFindMore = Utils.castView(view, R.id.tvFindMore, "field 'tvFindMore'", TextView.class);
    tvFindMoreView = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap does not start two
    // activities or two share sheets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClicked(v);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvShare, "field 'tvShare' and method 'viewClicked'");
    target.tvShare = Utils.castView(view, R.id.tvShare, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClicked(v);
      }
    });
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvCountPassenger = Utils.findRequiredViewAsType(source, R.id.tvCountPassenger, "field 'tvCountPassenger'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PcNewRelationListFragment target = this.target;
    // Guards against a double unbind; target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayoutRefresh = null;
    target.recyclerView = null;
    target.tvEndAddress = null;
    target.tvStartAddress = null;
    target.tvFindMore = null;
    target.tvPrice = null;
    target.tvShare = null;
    target.tvStartTime = null;
    target.tvCountPassenger = null;

    tvFindMoreView.setOnClickListener(null);
    tvFindMoreView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
