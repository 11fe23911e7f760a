package com.dalraro.chuxing.passenger.ui.bean;

import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;

/**
 * One row of a bus route's step list: an AMap BusStep plus the flags the list needs (start row,
 * bus step, subway step).
 */
public class SchemeBusStep extends BusStep {

    private boolean start;
    private boolean bus;
    private boolean railway;

    /** Copies the given step; with null the row starts empty, as the start row does. */
    public SchemeBusStep(BusStep step) {
        if (step != null) {
            setWalk(step.getWalk());
            setBusLines(step.getBusLines());
            setEntrance(step.getEntrance());
            setExit(step.getExit());
            setRailway(step.getRailway());
            setTaxi(step.getTaxi());
        }
    }

    public void setStart(boolean start) {
        this.start = start;
    }

    public boolean isBus() {
        return bus;
    }

    public void setBus(boolean bus) {
        this.bus = bus;
    }

    public boolean isRailway() {
        return railway;
    }

    public void setRailway(boolean railway) {
        this.railway = railway;
    }

    /** The station where the step's bus is boarded, or null for a step without a bus. */
    public String getStartTion() {
        RouteBusLineItem line = getBusLine();
        if (line == null || line.getDepartureBusStation() == null) {
            return null;
        }
        return line.getDepartureBusStation().getBusStationName();
    }

    /** "步行N米" for the walk that leads to this step, or null when there is none to walk. */
    public String getWalkDistance() {
        if (getWalk() == null || getWalk().getDistance() <= 0) {
            return null;
        }
        return "步行" + (int) getWalk().getDistance() + "米";
    }
}
