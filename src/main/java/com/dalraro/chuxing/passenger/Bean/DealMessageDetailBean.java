/*
 * Reply with the detail of one trade message, giving the trip's places, its times, the payment and
 * the status under data.
 */
package com.dalraro.chuxing.passenger.Bean;

/**
 * Detail of one trade message.
 */
public class DealMessageDetailBean {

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

    /**
     * Every field except price is a string, so the times, payment type and status arrive exactly
     * as sent and must be parsed before any comparison or date arithmetic. price is the only
     * numeric field.
     */
    public static class DataBean {

        private String departureTime;
        private String end;
        private String origin;
        private String payTime;
        private String payType;
        private double price;
        private String start;
        private String status;
        private String tradeNo;

        public String getDepartureTime() {
            return departureTime;
        }

        public String getEnd() {
            return end;
        }

        public String getOrigin() {
            return origin;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getPayType() {
            return payType;
        }

        public double getPrice() {
            return price;
        }

        public String getStart() {
            return start;
        }

        public String getStatus() {
            return status;
        }

        public String getTradeNo() {
            return tradeNo;
        }
    }
}
