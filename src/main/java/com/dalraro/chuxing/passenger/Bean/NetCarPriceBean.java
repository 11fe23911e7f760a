package com.dalraro.chuxing.passenger.Bean;

/**
 * The estimated fare of a ride, as a numeric string, and the route length.
 */
public class NetCarPriceBean {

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

        private String price;
        private double totalDistance;

        public String getPrice() {
            return price;
        }

        public double getTotalDistance() {
            return totalDistance;
        }
    }
}
