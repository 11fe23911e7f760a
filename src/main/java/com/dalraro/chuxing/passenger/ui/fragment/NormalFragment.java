/*
 * Supplies a fixed view: onCreateView inflates fragment_normal with no parent, so the root's
 * layout attributes are not resolved against the container, and it sets up nothing else.
 */
package com.dalraro.chuxing.passenger.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseFragment;

public class NormalFragment extends BaseFragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_normal, null);
    }
}
