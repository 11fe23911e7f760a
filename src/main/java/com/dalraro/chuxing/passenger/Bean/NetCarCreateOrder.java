/*
 * Reply to creating an order: code and message give the outcome, and data.orderId names the order
 * that was just created.
 */
package com.dalraro.chuxing.passenger.Bean;

public class NetCarCreateOrder {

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

        private String orderId;

        public String getOrderId() {
            return orderId;
        }
    }
}
