/*
 * Holds a list of bus stations from a reply, and the same DataBean type also serves for the
 * station picker's own rows. Only beanType, name and enName have setters, which is all the picker
 * needs to fill the rows it adds; the other fields come only from the reply.
 */
package com.dalraro.chuxing.passenger.Bean;

import java.util.List;

/**
 * Bus stations. The station picker also adds rows of its own to the list, told apart by beanType
 * (-2 location, -1 history, 0 letter header, 1 station).
 */
public class DBusStationBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Java leaves an int at 0, which is the letter-header value, so any row whose beanType is
         * never set counts as a letter header.
         */
        private int beanType;
        private String cityCode;
        private String enName;
        private String name;
        private String shortEnName;

        public int getBeanType() {
            return beanType;
        }

        public void setBeanType(int beanType) {
            this.beanType = beanType;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getEnName() {
            return enName;
        }

        public void setEnName(String enName) {
            this.enName = enName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getShortEnName() {
            return shortEnName;
        }
    }
}
