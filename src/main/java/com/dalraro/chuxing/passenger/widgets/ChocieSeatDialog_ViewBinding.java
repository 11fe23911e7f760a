/*
 * Wires a ChocieSeatDialog to its layout. The constructor finds each view by id under a root view,
 * stores it on the matching dialog field, and attaches a tap listener to twenty of them that
 * forwards to the dialog's onViewClicked. unbind undoes both steps exactly once, nulling the
 * fields and detaching the listeners. The dialog's content must already be inflated when the
 * binding is built.
 */
package com.dalraro.chuxing.passenger.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;

/**
 * Binds ChocieSeatDialog's views from its window and sends the taps on the two buttons and on
 * every seat to onViewClicked.
 */
public class ChocieSeatDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; a null here is how a repeated unbind
   * is detected.
   */
  private ChocieSeatDialog target;

  /**
   * Holds the views that got tap listeners, index for index with the ids array in the constructor,
   * so unbind detaches exactly those.
   */
  private View[] clickViews;

  @UiThread
  public ChocieSeatDialog_ViewBinding(ChocieSeatDialog target) {
    // Searches from the dialog window's decor view, so every view in the dialog's layout is
    // reachable; if the content is not set yet, the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChocieSeatDialog_ViewBinding(final ChocieSeatDialog target, View source) {
    this.target = target;
    // Each lookup throws if the id is missing under source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.tv_tab_count = Utils.findRequiredViewAsType(source, R.id.tv_tab_count, "field 'tv_tab_count'", TextView.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvTravlerNum = Utils.findRequiredViewAsType(source, R.id.tv_travler_num, "field 'tvTravlerNum'", TextView.class);
    target.LLSecondTwo = Utils.findRequiredViewAsType(source, R.id.LL_second_two, "field 'LLSecondTwo'", LinearLayout.class);
    target.LLThridTwo = Utils.findRequiredViewAsType(source, R.id.LL_thrid_two, "field 'LLThridTwo'", LinearLayout.class);
    target.seatSecongD = Utils.findRequiredViewAsType(source, R.id.seat_secong_d, "field 'seatSecongD'", ImageView.class);
    target.seatSecongF = Utils.findRequiredViewAsType(source, R.id.seat_secong_f, "field 'seatSecongF'", ImageView.class);
    target.seatSecondA = Utils.findRequiredViewAsType(source, R.id.seat_second_a, "field 'seatSecondA'", ImageView.class);
    target.seatSecondA1 = Utils.findRequiredViewAsType(source, R.id.seat_second_a1, "field 'seatSecondA1'", ImageView.class);
    target.seatSecondC = Utils.findRequiredViewAsType(source, R.id.seat_second_c, "field 'seatSecondC'", ImageView.class);
    target.seatSecondC1 = Utils.findRequiredViewAsType(source, R.id.seat_second_c1, "field 'seatSecondC1'", ImageView.class);
    target.seatSecondD1 = Utils.findRequiredViewAsType(source, R.id.seat_second_d1, "field 'seatSecondD1'", ImageView.class);
    target.seatSecondF1 = Utils.findRequiredViewAsType(source, R.id.seat_second_f1, "field 'seatSecondF1'", ImageView.class);
    target.LLSeatSecond = Utils.findRequiredViewAsType(source, R.id.LL_seat_second, "field 'LLSeatSecond'", RelativeLayout.class);
    target.LLSeatThird = Utils.findRequiredViewAsType(source, R.id.LL_seat_third, "field 'LLSeatThird'", RelativeLayout.class);
    target.seatA = Utils.findRequiredViewAsType(source, R.id.seat_a, "field 'seatA'", ImageView.class);
    target.seatA1 = Utils.findRequiredViewAsType(source, R.id.seat_a1, "field 'seatA1'", ImageView.class);
    target.seatB = Utils.findRequiredViewAsType(source, R.id.seat_b, "field 'seatB'", ImageView.class);
    target.seatB1 = Utils.findRequiredViewAsType(source, R.id.seat_b1, "field 'seatB1'", ImageView.class);
    target.seatC = Utils.findRequiredViewAsType(source, R.id.seat_c, "field 'seatC'", ImageView.class);
    target.seatC1 = Utils.findRequiredViewAsType(source, R.id.seat_c1, "field 'seatC1'", ImageView.class);
    target.seatD = Utils.findRequiredViewAsType(source, R.id.seat_d, "field 'seatD'", ImageView.class);
    target.seatD1 = Utils.findRequiredViewAsType(source, R.id.seat_d1, "field 'seatD1'", ImageView.class);
    target.seatF = Utils.findRequiredViewAsType(source, R.id.seat_f, "field 'seatF'", ImageView.class);
    target.seatF1 = Utils.findRequiredViewAsType(source, R.id.seat_f1, "field 'seatF1'", ImageView.class);
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.llOneSecond = Utils.findRequiredViewAsType(source, R.id.ll_one_second, "field 'llOneSecond'", LinearLayout.class);
    // Twenty ids: the cancel and confirm labels and all eighteen seat images. Row layouts and the
    // count labels take no taps here. Ids already looked up above resolve to the same view objects
    // stored on the fields.
    int[] ids = {R.id.tv_cancle, R.id.tv_confirm, R.id.seat_a, R.id.seat_b, R.id.seat_c, R.id.seat_d, R.id.seat_f, R.id.seat_a1, R.id.seat_b1, R.id.seat_c1, R.id.seat_d1, R.id.seat_f1, R.id.seat_second_a, R.id.seat_second_c, R.id.seat_secong_d, R.id.seat_secong_f, R.id.seat_second_c1, R.id.seat_second_d1, R.id.seat_second_f1, R.id.seat_second_a1};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      // The debouncing listener drops a tap that comes before the main thread has finished with
      // the previous one, so a quick double tap reaches onViewClicked once. The tapped view is
      // passed on so the dialog can tell the seats apart by id.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and then clearing target makes unbind one-shot: a second call finds null and throws.
    ChocieSeatDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the dialog that reads these fields gets null.
    target.tv_tab_count = null;
    target.tvCancle = null;
    target.tvConfirm = null;
    target.tvTravlerNum = null;
    target.LLSecondTwo = null;
    target.LLThridTwo = null;
    target.seatSecongD = null;
    target.seatSecongF = null;
    target.seatSecondA = null;
    target.seatSecondA1 = null;
    target.seatSecondC = null;
    target.seatSecondC1 = null;
    target.seatSecondD1 = null;
    target.seatSecondF1 = null;
    target.LLSeatSecond = null;
    target.LLSeatThird = null;
    target.seatA = null;
    target.seatA1 = null;
    target.seatB = null;
    target.seatB1 = null;
    target.seatC = null;
    target.seatC1 = null;
    target.seatD = null;
    target.seatD1 = null;
    target.seatF = null;
    target.seatF1 = null;
    target.llOne = null;
    target.llOneSecond = null;

    // The listeners capture the dialog, so detaching them stops the views from calling back into
    // an unbound dialog.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
