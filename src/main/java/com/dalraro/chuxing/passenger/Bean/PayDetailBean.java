package com.dalraro.chuxing.passenger.Bean;

/**
 * What a carpool or bus order costs before payment: the route, the price, the coupons on hand and
 * whether it is the first order.
 */
public class PayDetailBean {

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

        private String endCity;
        /** 1 on the user's first order, which is paid at half price. */
        private int firstOrder;
        private double price;
        private int redCount;
        private String startCity;

        public String getEndCity() {
            return endCity;
        }

        public int getFirstOrder() {
            return firstOrder;
        }

        public double getPrice() {
            return price;
        }

        public int getRedCount() {
            return redCount;
        }

        public String getStartCity() {
            return startCity;
        }
    }
}
