/*
 * The reply nests its points one level down, as data.detail, a list of latitude and longitude
 * pairs held as doubles. A caller goes from code to data and then to detail to reach the points,
 * and nothing here has setters.
 */
package com.dalraro.chuxing.passenger.Bean;

import java.util.List;

/**
 * Positions of the cars near the passenger.
 */
public class CarPosionBean {

    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Adds a level between the reply and the list, so the points sit at data.detail rather than
     * directly at data.
     */
    public static class DataBean {

        private List<DetailBean> detail;

        public List<DetailBean> getDetail() {
            return detail;
        }

        public static class DetailBean {

            private double latitude;
            private double longitude;

            public double getLatitude() {
                return latitude;
            }

            public double getLongitude() {
                return longitude;
            }
        }
    }
}
