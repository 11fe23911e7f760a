package com.dalraro.chuxing.passenger.homepage.fragment.presenter;

import com.dalraro.chuxing.passenger.homepage.fragment.NetMakeCarContract;

/**
 * Presenter of the net car home (NetMakeCarFragment). The fragment sets its map up itself right
 * after initMap, so the presenter has nothing to prepare for it.
 */
public class NetMakeCarPresenter implements NetMakeCarContract.Preesenter {
    /** The fragment hands itself in; initMap has nothing to report back to it. */
    public NetMakeCarPresenter(NetMakeCarContract.View view) {
    }

    @Override
    public void initMap() {
    }
}
