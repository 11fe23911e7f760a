/*
 * Reply to a publish request. Under data it returns the driverTradeNo, the same field that the
 * home page's order and push notifications carry.
 */
package com.dalraro.chuxing.passenger.Bean;

public class DriverPublishBean {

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

        private String driverTradeNo;

        public String getDriverTradeNo() {
            return driverTradeNo;
        }
    }
}
