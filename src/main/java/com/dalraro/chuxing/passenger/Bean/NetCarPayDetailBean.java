/*
 * Models the reply for a ride's payment details: a status code and message, plus a data object
 * with the departure and destination areas, the destination time as text and the price. With no
 * setters, only reflection can fill these fields.
 */
package com.dalraro.chuxing.passenger.Bean;

public class NetCarPayDetailBean {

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

    public static class DataBean {

        private String depArea;
        private String destArea;
        private String destTime;
        private double price;

        public String getDepArea() {
            return depArea;
        }

        public String getDestArea() {
            return destArea;
        }

        public String getDestTime() {
            return destTime;
        }

        public double getPrice() {
            return price;
        }
    }
}
