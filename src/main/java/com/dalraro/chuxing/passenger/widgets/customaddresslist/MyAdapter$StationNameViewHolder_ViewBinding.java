/*
 * Binds and releases the four views of a MyAdapter.StationNameViewHolder for ButterKnife. The
 * constructor finds each view by id in the item view and stores it in the holder's fields, and
 * unbind sets those fields back to null so the holder drops the views.
 */
package com.dalraro.chuxing.passenger.widgets.customaddresslist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.widgets.MyGridView;

public class MyAdapter$StationNameViewHolder_ViewBinding implements Unbinder {
  private MyAdapter.StationNameViewHolder target;

  @UiThread
  public MyAdapter$StationNameViewHolder_ViewBinding(MyAdapter.StationNameViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType raises an error naming the field if the id is missing from the layout
    // or its view has another type.
    target.first_word = Utils.findRequiredViewAsType(source, R.id.first_word, "field 'first_word'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", MyGridView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAdapter.StationNameViewHolder target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.first_word = null;
    target.name = null;
    target.gv = null;
    target.line = null;
  }
}
