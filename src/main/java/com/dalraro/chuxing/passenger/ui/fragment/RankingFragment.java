/*
 * Supplies a static ranking view: onCreateView inflates fragment_ranking against the container
 * without attaching it, so the container's layout parameters apply; it extends plain Fragment
 * rather than BaseFragment.
 */
package com.dalraro.chuxing.passenger.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalraro.chuxing.passenger.R;

public class RankingFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ranking, container, false);
    }
}
