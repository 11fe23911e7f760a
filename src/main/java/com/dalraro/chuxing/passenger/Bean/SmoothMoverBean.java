/*
 * Pairs an AMap SmoothMoveMarker with a LinkedList of LatLng points; getters return the stored
 * references, so changes made to the list obtained from getLatLngs change this bean's list.
 */
package com.dalraro.chuxing.passenger.Bean;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;

import java.util.LinkedList;

public class SmoothMoverBean {
    private SmoothMoveMarker mSmoothMoveMarker;
    private LinkedList<LatLng> mLatLngs;

    public SmoothMoveMarker getSmoothMoveMarker() {
        return mSmoothMoveMarker;
    }

    public void setSmoothMoveMarker(SmoothMoveMarker mSmoothMoveMarker) {
        this.mSmoothMoveMarker = mSmoothMoveMarker;
    }

    public LinkedList<LatLng> getLatLngs() {
        return mLatLngs;
    }

    public void setLatLngs(LinkedList<LatLng> mLatLngs) {
        this.mLatLngs = mLatLngs;
    }
}
