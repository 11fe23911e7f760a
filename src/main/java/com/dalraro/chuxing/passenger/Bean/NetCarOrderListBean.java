/*
 * Reply for one page of ride-hailing orders: a code and a list of DataBean rows, each with its
 * places, departure time, status and price.
 */
package com.dalraro.chuxing.passenger.Bean;

import java.util.List;

/**
 * One page of the user's ride-hailing orders. orderStatus is a number in string form.
 */
public class NetCarOrderListBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String departTime;
        private String departure;
        private String destination;
        private String orderId;
        /**
         * A string, unlike the int orderStatus of NetCarOrderInforBean. Parse it before comparing
         * the two; for example, Integer.parseInt("3") gives 3.
         */
        private String orderStatus;
        private double price;

        public String getDepartTime() {
            return departTime;
        }

        public String getDeparture() {
            return departure;
        }

        public String getDestination() {
            return destination;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public double getPrice() {
            return price;
        }
    }
}
