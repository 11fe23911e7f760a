package com.dalraro.chuxing.passenger.base;

import android.view.View;
import android.view.ViewGroup;

/**
 * Click on a list row or on a view inside it; data is the row's item.
 */
public interface OnListItemClickListner {
    void itemClick(ViewGroup parent, View view, int position, Object data);
}
