package com.dalraro.chuxing.passenger.Bean;

/**
 * The extra JSON of a push notification. notifyType is a number in string form.
 */
public class JPushBean {

    private String driverTradeNo;
    private String message;
    private String notifyType;
    private String passengerTradeNo;

    public String getDriverTradeNo() {
        return driverTradeNo;
    }

    public String getMessage() {
        return message;
    }

    public String getNotifyType() {
        return notifyType;
    }

    public String getPassengerTradeNo() {
        return passengerTradeNo;
    }
}
