/*
 * Keeps the parsed booking reply: status code, message and, inside DataBean, the new order number
 * and trade number. Fields are set only by reflection; a missing data key leaves data null, so
 * check it before reading the numbers.
 */
package com.dalraro.chuxing.passenger.Bean;

/**
 * Reply to booking train tickets: the new order's numbers.
 */
public class TrainOrderResutBean {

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
        private String trainTradeNo;

        public String getOrderNo() {
            return orderNo;
        }

        public String getTrainTradeNo() {
            return trainTradeNo;
        }
    }
}
