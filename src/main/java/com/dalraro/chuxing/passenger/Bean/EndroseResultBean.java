package com.dalraro.chuxing.passenger.Bean;

/**
 * The reply to a train ticket change; data holds the new order number.
 */
public class EndroseResultBean {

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

        private String orderNo;

        public String getOrderNo() {
            return orderNo;
        }
    }
}
