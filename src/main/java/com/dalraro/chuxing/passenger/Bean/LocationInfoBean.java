/*
 * Mutable holder of a picked place: name, address, province, city, two codes and coordinates, each
 * set one at a time. Every field is a string, so the coordinates must be parsed before use; for
 * example, Double.parseDouble on "31.23" gives 31.23. Any field left unset stays null.
 */
package com.dalraro.chuxing.passenger.Bean;

import java.io.Serializable;

/**
 * A picked place. It travels between screens in intents, hence Serializable, and is kept as JSON
 * in the place history. latitude and longitude are decimal degrees in string form.
 */
public class LocationInfoBean implements Serializable {

    /**
     * adCode and cityCode are separate fields, and each has its own setter.
     */
    private String adCode;
    private String address;
    private String city;
    private String cityCode;
    /**
     * Parsing this value throws NumberFormatException on an empty or non-numeric string, and
     * Double.parseDouble throws NullPointerException when it is still null.
     */
    private String latitude;
    private String longitude;
    private String name;
    private String province;

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
