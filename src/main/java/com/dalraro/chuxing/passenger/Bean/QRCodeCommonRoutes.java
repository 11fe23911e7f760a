/*
 * Holds a saved route as plain fields with getters only and serves as the data payload of
 * QRCodeCommonRoutesRes; it has no code or message of its own.
 */
package com.dalraro.chuxing.passenger.Bean;

/**
 * The driver's saved route behind the carpool QR code: both ends, the price and the seats offered.
 * Coordinates are strings, as LocationInfoBean keeps them.
 */
public class QRCodeCommonRoutes {

    private String endAddress;
    private String endCity;
    private String endCode;
    /**
     * These strings must be parsed before use, for example with Double.parseDouble. A missing
     * value is null, and parsing null throws NullPointerException.
     */
    private String endLatitude;
    private String endLongitude;
    private String endProvince;
    /**
     * An int, so an absent key reads as 0 seats, while price stays a string that needs its own
     * parsing.
     */
    private int initSeat;
    private String price;
    private String startAddress;
    private String startCity;
    private String startCode;
    private String startLatitude;
    private String startLongitude;
    private String startProvince;

    public String getEndAddress() {
        return endAddress;
    }

    public String getEndCity() {
        return endCity;
    }

    public String getEndCode() {
        return endCode;
    }

    public String getEndLatitude() {
        return endLatitude;
    }

    public String getEndLongitude() {
        return endLongitude;
    }

    public String getEndProvince() {
        return endProvince;
    }

    public int getInitSeat() {
        return initSeat;
    }

    public String getPrice() {
        return price;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public String getStartCity() {
        return startCity;
    }

    public String getStartCode() {
        return startCode;
    }

    public String getStartLatitude() {
        return startLatitude;
    }

    public String getStartLongitude() {
        return startLongitude;
    }

    public String getStartProvince() {
        return startProvince;
    }
}
