package com.dalraro.chuxing.passenger.Bean;

/**
 * Reply to a passenger's published trip: the new passenger trade number.
 */
public class PassengerPublishBean {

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

        private String passengerTradeNo;

        public String getPassengerTradeNo() {
            return passengerTradeNo;
        }
    }
}
