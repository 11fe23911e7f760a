/*
 * Lists the trains from a station query the host activity already holds. The TrainStationNumBean
 * is read from the intent extras under trainStationNumBean, and its train list goes straight into
 * a TrainStationNumListAdapter on the ListView. No request is made here: onCreateView only
 * inflates and binds, and onViewCreated does the data work once the ListView field is set.
 */
package com.dalraro.chuxing.passenger.homepage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalraro.chuxing.passenger.Bean.TrainStationNumBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseFragment;
import com.dalraro.chuxing.passenger.homepage.adapter.TrainStationNumListAdapter;

public class TrainStationNumListFragment extends BaseFragment {
    @BindView(R.id.lvStationInfo)
    ListView lvStationInfo;
    private TrainStationNumBean mTrainStationNumBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_station_num, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The activity's extras must carry a Serializable TrainStationNumBean with data; the cast
        // throws on any other type.
        mTrainStationNumBean = ((TrainStationNumBean) getActivity().getIntent().getExtras().getSerializable("trainStationNumBean"));
        // The adapter is local, so only the ListView keeps a reference to it.
        TrainStationNumListAdapter mTrainStationNumListAdapter = new TrainStationNumListAdapter(getActivity(), mTrainStationNumBean.getData().getTrains());
        lvStationInfo.setAdapter(mTrainStationNumListAdapter);
    }
}
