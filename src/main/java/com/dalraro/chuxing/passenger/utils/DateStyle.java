package com.dalraro.chuxing.passenger.utils;

/**
 * The date patterns DateUtil formats and parses with.
 */
public enum DateStyle {
    MM_DD("MM-dd"),
    MM_DD_CN("MM月dd日"),
    YYYY_MM_DD("yyyy-MM-dd");

    private final String value;

    DateStyle(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
