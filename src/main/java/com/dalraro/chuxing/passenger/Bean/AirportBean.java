package com.dalraro.chuxing.passenger.Bean;

/**
 * One airport of the airport list, also used for the header rows of the airport picker (beanType
 * -2 location, -1 history, 0 letter, 1 airport). Airports sort by match, their lower-case pinyin,
 * so the placeholder rows built with "aaaaa", "aaabb" and "aaacc" come first.
 */
public class AirportBean implements Comparable<AirportBean> {

    private int beanType;
    private String city;
    private String code;
    private int hot;
    private String match;
    private String name;
    private String pre;

    public AirportBean() {
    }

    public AirportBean(String match) {
        this.match = match;
    }

    public int getBeanType() {
        return beanType;
    }

    public void setBeanType(int beanType) {
        this.beanType = beanType;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCode() {
        return code;
    }

    public int getHot() {
        return hot;
    }

    public String getMatch() {
        return match;
    }

    public void setMatch(String match) {
        this.match = match;
    }

    public String getName() {
        return name;
    }

    public String getPre() {
        return pre;
    }

    @Override
    public int compareTo(AirportBean other) {
        return match.compareTo(other.match);
    }
}
