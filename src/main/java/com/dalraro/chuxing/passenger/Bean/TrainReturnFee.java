package com.dalraro.chuxing.passenger.Bean;

/**
 * What refunding one train ticket costs: the ticket price, the fee and the amount returned.
 */
public class TrainReturnFee {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private double fee;
        private double price;
        private double returnPrice;

        public double getFee() {
            return fee;
        }

        public double getPrice() {
            return price;
        }

        public double getReturnPrice() {
            return returnPrice;
        }
    }
}
