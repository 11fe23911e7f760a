/*
 * Wires the three views of an invite-section row into a
 * PcNewDriverinviteListAdapter.PCInviteViewHolder and clears them again. The constructor finds
 * each view by id under the row's root and stores it in the holder's field, and Utils throws if a
 * required view is missing or, for the typed lookups, is of another class. unbind nulls the same
 * three fields and drops the target.
 */
package com.dalraro.chuxing.passenger.homepage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;

public class PcNewDriverinviteListAdapter$PCInviteViewHolder_ViewBinding implements Unbinder {
  private PcNewDriverinviteListAdapter.PCInviteViewHolder target;

  @UiThread
  public PcNewDriverinviteListAdapter$PCInviteViewHolder_ViewBinding(
      PcNewDriverinviteListAdapter.PCInviteViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rcInviteList = Utils.findRequiredViewAsType(source, R.id.rc_invite_list, "field 'rcInviteList'", RecyclerView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PcNewDriverinviteListAdapter.PCInviteViewHolder target = this.target;
    // The first unbind nulls the target, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rcInviteList = null;
    target.line = null;
  }
}
