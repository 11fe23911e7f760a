/*
 * Binds the laws screen's views. The constructor looks up each id in the root view, checks it has
 * the expected type, and stores it in the matching activity field. No listeners are attached here,
 * since the activity sets its own in onCreate. The one-argument form uses the window decor view,
 * so the content view must already be set. unbind nulls every field and allows only one call.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.widgets.LSettingItem;

public class LawsRegulationsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, marking the bindings as cleared.
   */
  private LawsRegulationsActivity target;

  @UiThread
  public LawsRegulationsActivity_ViewBinding(LawsRegulationsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LawsRegulationsActivity_ViewBinding(LawsRegulationsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message. A layout mismatch therefore fails at bind time rather than later as a null field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tvBack, "field 'tvBack'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
    target.tvrenzheng = Utils.findRequiredViewAsType(source, R.id.tvrenzheng, "field 'tvrenzheng'", TextView.class);
    target.constainTitle = Utils.findRequiredViewAsType(source, R.id.constainTitle, "field 'constainTitle'", ConstraintLayout.class);
    // These six LSettingItem rows are the ones the activity registers for item clicks.
    target.tvConsumerAgreement = Utils.findRequiredViewAsType(source, R.id.tv_consumer_agreement, "field 'tvConsumerAgreement'", LSettingItem.class);
    target.tvTicketAgreement = Utils.findRequiredViewAsType(source, R.id.tv_ticket_agreement, "field 'tvTicketAgreement'", LSettingItem.class);
    target.tvCarAgreement = Utils.findRequiredViewAsType(source, R.id.tv_car_agreement, "field 'tvCarAgreement'", LSettingItem.class);
    target.tvPrivteProtect = Utils.findRequiredViewAsType(source, R.id.tv_privte_protect, "field 'tvPrivteProtect'", LSettingItem.class);
    target.tvNetCarAgreement = Utils.findRequiredViewAsType(source, R.id.tv_net_car_agreement, "field 'tvNetCarAgreement'", LSettingItem.class);
    target.tvCarTicketAgreement = Utils.findRequiredViewAsType(source, R.id.tv_car_ticket_agreement, "field 'tvCarTicketAgreement'", LSettingItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LawsRegulationsActivity target = this.target;
    // Calling unbind twice throws here rather than nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be released even if the activity object lives on.
    target.ivBack = null;
    target.tvBack = null;
    target.tvTitle = null;
    target.tvMore = null;
    target.ivMore = null;
    target.tvrenzheng = null;
    target.constainTitle = null;
    target.tvConsumerAgreement = null;
    target.tvTicketAgreement = null;
    target.tvCarAgreement = null;
    target.tvPrivteProtect = null;
    target.tvNetCarAgreement = null;
    target.tvCarTicketAgreement = null;
  }
}
