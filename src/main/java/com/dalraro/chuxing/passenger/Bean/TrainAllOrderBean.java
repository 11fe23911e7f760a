/*
 * Keeps one parsed page of train orders: a status code and a list where each entry pairs one train
 * summary with that order's passenger tickets. The list and every nested object are filled by
 * reflection, since no setters exist. An absent data key leaves the list null rather than empty,
 * so callers test for null before iterating.
 */
package com.dalraro.chuxing.passenger.Bean;

import java.util.List;

/**
 * One page of the user's train orders.
 */
public class TrainAllOrderBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private List<PassengersBean> passengers;
        private TrainInfoBean trainInfo;

        public List<PassengersBean> getPassengers() {
            return passengers;
        }

        public TrainInfoBean getTrainInfo() {
            return trainInfo;
        }

        public static class TrainInfoBean {

            private String fromStation;
            private String fromTime;
            private String orderNo;
            /**
             * A double, so sums built from it can pick up binary rounding, e.g. 0.1 + 0.2 gives
             * 0.30000000000000004; format it before display.
             */
            private double price;
            /**
             * Order state as a bare int; it is 0 when the key is missing, so 0 cannot be told
             * apart from absent.
             */
            private int state;
            private String toStation;
            private String toTime;
            private String trainDate;
            private String trainNo;

            public String getFromStation() {
                return fromStation;
            }

            public String getFromTime() {
                return fromTime;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public double getPrice() {
                return price;
            }

            public int getState() {
                return state;
            }

            public String getToStation() {
                return toStation;
            }

            public String getToTime() {
                return toTime;
            }

            public String getTrainDate() {
                return trainDate;
            }

            public String getTrainNo() {
                return trainNo;
            }
        }

        public static class PassengersBean {

            /**
             * A long rather than text like its neighbours, so values past the int limit of
             * 2,147,483,647 still fit.
             */
            private long create_time;
            private String pTicketNo;
            private String seatNo;
            private String ticketGate;

            public long getCreate_time() {
                return create_time;
            }

            public String getPTicketNo() {
                return pTicketNo;
            }

            public String getSeatNo() {
                return seatNo;
            }

            public String getTicketGate() {
                return ticketGate;
            }
        }
    }
}
