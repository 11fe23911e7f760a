/*
 * Connects the eight view fields of MultipBaseAdapter.TrainViewHolder to one inflated item view.
 * The constructor looks each view up by id in source and stores it on the holder. unbind drops
 * those references again.
 */
package com.dalraro.chuxing.passenger.homepage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;

public class MultipBaseAdapter$TrainViewHolder_ViewBinding implements Unbinder {
  private MultipBaseAdapter.TrainViewHolder target;

  @UiThread
  public MultipBaseAdapter$TrainViewHolder_ViewBinding(MultipBaseAdapter.TrainViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted field name only appears in that error message.
    target.remindTitle = Utils.findRequiredViewAsType(source, R.id.remind_title, "field 'remindTitle'", TextView.class);
    target.select_more = Utils.findRequiredViewAsType(source, R.id.select_more, "field 'select_more'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.tvShareJourney = Utils.findRequiredViewAsType(source, R.id.tvShareJourney, "field 'tvShareJourney'", TextView.class);
    target.rcTrainList = Utils.findRequiredViewAsType(source, R.id.rc_train_list, "field 'rcTrainList'", RecyclerView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.ll_pcshare = Utils.findRequiredViewAsType(source, R.id.ll_pcshare, "field 'll_pcshare'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultipBaseAdapter.TrainViewHolder target = this.target;
    // Reading and nulling this.target before clearing lets a second unbind detect the cleared
    // state and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remindTitle = null;
    target.select_more = null;
    target.tvHint = null;
    target.tvShareJourney = null;
    target.rcTrainList = null;
    target.ivType = null;
    target.ll_title = null;
    target.ll_pcshare = null;
  }
}
