package com.dalraro.chuxing.passenger.Bean;

/**
 * The rating a passenger already gave a ride-hailing trip.
 */
public class NetCarEvluationBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String detail;
        private int driverScore;

        public String getDetail() {
            return detail;
        }

        public int getDriverScore() {
            return driverScore;
        }
    }
}
