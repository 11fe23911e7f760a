package com.dalraro.chuxing.passenger.Bean;

/**
 * Whether ride hailing is open in the city (isopened 1) and the user's open order, if any.
 */
public class NetCarOrderInformationBean {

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

        private int isopened;
        private String orderId;

        public int getIsopened() {
            return isopened;
        }

        public String getOrderId() {
            return orderId;
        }
    }
}
