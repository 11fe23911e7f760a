package com.dalraro.chuxing.passenger.homepage.fragment.presenter;

import com.dalraro.chuxing.passenger.homepage.fragment.NetMakeCarContract;

/**
 * Presenter of the net car home (NetMakeCarFragment). The fragment sets its map up itself right
 * after initMap, so the presenter has nothing to prepare for it.
 */
public class NetMakeCarPresenter implements NetMakeCarContract.Preesenter {
    private final NetMakeCarContract.View mView;

    public NetMakeCarPresenter(NetMakeCarContract.View view) {
        mView = view;
    }

    @Override
    public void initMap() {
    }
}
