package com.dalraro.chuxing.passenger.Bean;

import java.util.List;

/**
 * The refund records of a train order, one per refunded passenger.
 */
public class RefundTicketOrderDetailBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /** "yyyy-MM-dd HH:mm:ss". */
        private String acceptTime;
        private String passengerName;
        private double price;
        /** 10 while the refund is being handled, 20 once it is done. */
        private int state;

        public String getAcceptTime() {
            return acceptTime;
        }

        public String getPassengerName() {
            return passengerName;
        }

        public double getPrice() {
            return price;
        }

        public int getState() {
            return state;
        }
    }
}
