/*
 * Binds TrainServicerManger's seven view fields and sends clicks on five of them to its
 * onViewClicked(View). The constructor finds each view under the root, then casts or type-checks
 * it. For the back icon and the four rows it also keeps a reference and sets a
 * DebouncingOnClickListener that passes on the clicked view, so the activity can switch on its id.
 * unbind clears target first, nulls every field, then removes the five listeners; a second call
 * throws IllegalStateException.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;

public class TrainServicerManger_ViewBinding implements Unbinder {
  private TrainServicerManger target;

  /**
   * References to the five clickable views, kept apart from the target's fields so that unbind can
   * still detach their listeners after those fields are nulled.
   */
  private View ivBackView;

  private View rlTrainNoInquryView;

  private View rlLateInquryView;

  private View reStationInquryView;

  private View rlServicerPhoneInquryView;

  @UiThread
  public TrainServicerManger_ViewBinding(TrainServicerManger target) {
    // Searches from the window's decor view, so this form suits binding an activity's whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainServicerManger_ViewBinding(final TrainServicerManger target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description text when the id is absent, naming both the
    // field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so the activity's switch sees R.id.ivBack here and runs finish.
        target.onViewClicked(p0);
      }
    });
    // title and tvDetail are only looked up and type-checked; no click listener is attached to
    // them.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    // Each of the four rows repeats the back-icon pattern: find, cast to RelativeLayout, remember
    // the view, attach a debouncing listener that forwards the view.
    view = Utils.findRequiredView(source, R.id.rl_train_no_inqury, "field 'rlTrainNoInqury' and method 'onViewClicked'");
    target.rlTrainNoInqury = Utils.castView(view, R.id.rl_train_no_inqury, "field 'rlTrainNoInqury'", RelativeLayout.class);
    rlTrainNoInquryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_late_inqury, "field 'rlLateInqury' and method 'onViewClicked'");
    target.rlLateInqury = Utils.castView(view, R.id.rl_late_inqury, "field 'rlLateInqury'", RelativeLayout.class);
    rlLateInquryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_station_inqury, "field 'reStationInqury' and method 'onViewClicked'");
    target.reStationInqury = Utils.castView(view, R.id.re_station_inqury, "field 'reStationInqury'", RelativeLayout.class);
    reStationInquryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_servicer_phone_inqury, "field 'rlServicerPhoneInqury' and method 'onViewClicked'");
    target.rlServicerPhoneInqury = Utils.castView(view, R.id.rl_servicer_phone_inqury, "field 'rlServicerPhoneInqury'", RelativeLayout.class);
    rlServicerPhoneInquryView = view;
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
    TrainServicerManger target = this.target;
    // Guards against a double unbind, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.title = null;
    target.tvDetail = null;
    target.rlTrainNoInqury = null;
    target.rlLateInqury = null;
    target.reStationInqury = null;
    target.rlServicerPhoneInqury = null;

    // Listeners are removed after the fields are nulled, using the kept references; each reference
    // is then dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlTrainNoInquryView.setOnClickListener(null);
    rlTrainNoInquryView = null;
    rlLateInquryView.setOnClickListener(null);
    rlLateInquryView = null;
    reStationInquryView.setOnClickListener(null);
    reStationInquryView = null;
    rlServicerPhoneInquryView.setOnClickListener(null);
    rlServicerPhoneInquryView = null;
  }
}
