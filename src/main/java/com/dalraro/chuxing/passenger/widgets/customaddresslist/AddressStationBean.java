package com.dalraro.chuxing.passenger.widgets.customaddresslist;

import java.util.Locale;

/**
 * One train station of the station picker, also used for its header rows (beanType -2 location,
 * -1 history, 0 letter, 1 station). Stations sort by stationCode, their lower-case pinyin, so the
 * placeholder rows built with upper-case keys such as "AAAA" come first.
 */
public class AddressStationBean implements Comparable<AddressStationBean> {

    private int beanType;
    private String cityName;
    private int hot;
    /** Pinyin initials of the station name, set by setStationPinYinFirstZimu. */
    private String match;
    private String stationCode;
    private String stationName;

    public AddressStationBean() {
    }

    public AddressStationBean(String stationCode) {
        this.stationCode = stationCode;
    }

    public int getBeanType() {
        return beanType;
    }

    public void setBeanType(int beanType) {
        this.beanType = beanType;
    }

    public String getCityName() {
        return cityName;
    }

    public int getHot() {
        return hot;
    }

    public String getMatch() {
        return match;
    }

    /**
     * The index letter of a station row: the upper-case first letter of its pinyin. Rows without a
     * station name, the placeholders, have none and return "".
     */
    public String getPre() {
        if (stationName == null || stationCode == null || stationCode.isEmpty()) {
            return "";
        }
        return stationCode.substring(0, 1).toUpperCase(Locale.ENGLISH);
    }

    public String getStationCode() {
        return stationCode;
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setStationPinYinFirstZimu(String stationPinYinFirstZimu) {
        this.match = stationPinYinFirstZimu;
    }

    @Override
    public int compareTo(AddressStationBean other) {
        return stationCode.compareTo(other.stationCode);
    }
}
