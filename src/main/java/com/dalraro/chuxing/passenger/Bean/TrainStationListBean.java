package com.dalraro.chuxing.passenger.Bean;

import com.dalraro.chuxing.passenger.widgets.customaddresslist.AddressStationBean;

import java.util.List;

/**
 * All train stations, as read from the train_station.json asset.
 */
public class TrainStationListBean {

    private List<AddressStationBean> stations;

    public List<AddressStationBean> getStations() {
        return stations;
    }
}
