package com.dalraro.chuxing.passenger.Bean;

/**
 * A city and its administrative code (adcode), as looked up by name.
 */
public class CityModel {

    private String name;
    private String adcode;

    public String getName() {
        return name;
    }

    public String getAdcode() {
        return adcode;
    }
}
