/*
 * Looks up the six share containers of a ShareBottomSheet layout and stores each in the matching
 * fragment field, and unbind sets them back to null. No click listeners are attached here, because
 * the fragment registers itself in onViewCreated. unbind drops the target reference first, so a
 * second call throws IllegalStateException.
 */
package com.dalraro.chuxing.passenger.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;

public class ShareBottomSheet_ViewBinding implements Unbinder {
  private ShareBottomSheet target;

  @UiThread
  public ShareBottomSheet_ViewBinding(ShareBottomSheet target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or the view is not a ViewGroup; the quoted text
    // names the field in the error.
    target.mShare1Container = Utils.findRequiredViewAsType(source, R.id.share1_container, "field 'mShare1Container'", ViewGroup.class);
    target.mShare2Container = Utils.findRequiredViewAsType(source, R.id.share2_container, "field 'mShare2Container'", ViewGroup.class);
    target.mShare3Container = Utils.findRequiredViewAsType(source, R.id.share3_container, "field 'mShare3Container'", ViewGroup.class);
    target.mShare4Container = Utils.findRequiredViewAsType(source, R.id.share4_container, "field 'mShare4Container'", ViewGroup.class);
    target.mShare5Container = Utils.findRequiredViewAsType(source, R.id.share5_container, "field 'mShare5Container'", ViewGroup.class);
    target.mShare6Container = Utils.findRequiredViewAsType(source, R.id.share6_container, "field 'mShare6Container'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareBottomSheet target = this.target;
    // Rejects a second unbind, since the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShare1Container = null;
    target.mShare2Container = null;
    target.mShare3Container = null;
    target.mShare4Container = null;
    target.mShare5Container = null;
    target.mShare6Container = null;
  }
}
