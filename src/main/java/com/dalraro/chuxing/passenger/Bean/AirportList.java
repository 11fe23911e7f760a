/*
 * Holds the list of AirportBean rows that a reply carries under airportList.
 */
package com.dalraro.chuxing.passenger.Bean;

import java.util.ArrayList;

public class AirportList {

    private ArrayList<AirportBean> airportList;

    public ArrayList<AirportBean> getAirportList() {
        return airportList;
    }
}
