/*
 * Models a reply that, unlike its sibling beans, has only a data field: there is no code or
 * message, so success can't be checked through this class. The data object holds the user's own
 * order as MyOrderBean and two lists. DriverInviteBean entries carry car, seat and price details,
 * and PassengerInviteBean entries carry a driver's mobile and evaluation. Both list types identify
 * a driver by driverTradeNo.
 */
package com.dalraro.chuxing.passenger.Bean;

import java.util.List;

/**
 * A passenger's trip with the drivers around it: drivers the passenger may invite and drivers who
 * invited the passenger.
 */
public class PcNewinviteListBean {

    /**
     * This is the only field. It is null when the reply has no data key, so getData() needs a null
     * check before any list or order is read.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when the key is absent, independently of passengerInvite, so check each list on its
         * own.
         */
        private List<DriverInviteBean> driverInvite;
        private MyOrderBean myOrder;
        private List<PassengerInviteBean> passengerInvite;

        public List<DriverInviteBean> getDriverInvite() {
            return driverInvite;
        }

        public MyOrderBean getMyOrder() {
            return myOrder;
        }

        public List<PassengerInviteBean> getPassengerInvite() {
            return passengerInvite;
        }

        public static class MyOrderBean {

            private int bookSeats;
            private String departureTime;
            private String endAddress;
            private String endCity;
            /**
             * Price is a double here, unlike the String fare of PassengerPublishPriceBean.
             */
            private double price;
            private String startAddress;
            private String startCity;

            public int getBookSeats() {
                return bookSeats;
            }

            public String getDepartureTime() {
                return departureTime;
            }

            public String getEndAddress() {
                return endAddress;
            }

            public String getEndCity() {
                return endCity;
            }

            public double getPrice() {
                return price;
            }

            public String getStartAddress() {
                return startAddress;
            }

            public String getStartCity() {
                return startCity;
            }
        }

        public static class DriverInviteBean {

            private String carColor;
            private String carType;
            /**
             * An int that reads 0 when absent; nothing here relates it to bookSeats on
             * MyOrderBean.
             */
            private int currentSeats;
            private String driverAvatar;
            private String driverName;
            private String driverTradeNo;
            private double price;

            public String getCarColor() {
                return carColor;
            }

            public String getCarType() {
                return carType;
            }

            public int getCurrentSeats() {
                return currentSeats;
            }

            public String getDriverAvatar() {
                return driverAvatar;
            }

            public String getDriverName() {
                return driverName;
            }

            public String getDriverTradeNo() {
                return driverTradeNo;
            }

            public double getPrice() {
                return price;
            }
        }

        public static class PassengerInviteBean {

            /**
             * Entries here carry a mobile but no car details, the reverse of DriverInviteBean, so
             * the two can't share one display path without per-type checks.
             */
            private String driverAvatar;
            private String driverMobile;
            private String driverName;
            private String driverTradeNo;
            /** Shown as sent, so kept as text. */
            private String evaluateScore;

            public String getDriverAvatar() {
                return driverAvatar;
            }

            public String getDriverMobile() {
                return driverMobile;
            }

            public String getDriverName() {
                return driverName;
            }

            public String getDriverTradeNo() {
                return driverTradeNo;
            }

            public String getEvaluateScore() {
                return evaluateScore;
            }
        }
    }
}
