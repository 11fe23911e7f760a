/*
 * Models the reply for one passenger trip: code and message, then a data object. Its getters give
 * the fare addition, the seats booked, the departure time, both addresses with their coordinates,
 * the passenger's avatar, mobile and name, the order status and a remark. With no setters, only
 * reflective filling sets the fields. Absent strings stay null and absent numbers read 0.
 */
package com.dalraro.chuxing.passenger.Bean;

/**
 * One passenger trip as the driver sees it: the passenger, seats, time, addresses and route.
 */
public class PassengerTravelDetailBean {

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

        /**
         * This is a primitive double, so a trip sent without it reads 0.0, the same as one sent
         * with 0.
         */
        private double additional;
        private int bookSeats;
        /**
         * Kept as the text the server sends; this class fixes no format, so any parsing is up to
         * the caller.
         */
        private String departureTime;
        private String endAddress;
        private double endLatitude;
        private double endLongitude;
        private String passengerAvatar;
        private String passengerMobile;
        private String passengerName;
        /**
         * Unlike CompletedListBean, which carries a text description, this is a bare int; an
         * absent key reads as 0.
         */
        private int passengerOrderStatus;
        private String remark;
        private String startAddress;
        private double startLatitude;
        private double startLongitude;

        public double getAdditional() {
            return additional;
        }

        public int getBookSeats() {
            return bookSeats;
        }

        public String getDepartureTime() {
            return departureTime;
        }

        public String getEndAddress() {
            return endAddress;
        }

        public double getEndLatitude() {
            return endLatitude;
        }

        public double getEndLongitude() {
            return endLongitude;
        }

        public String getPassengerAvatar() {
            return passengerAvatar;
        }

        public String getPassengerMobile() {
            return passengerMobile;
        }

        public String getPassengerName() {
            return passengerName;
        }

        public int getPassengerOrderStatus() {
            return passengerOrderStatus;
        }

        public String getRemark() {
            return remark;
        }

        public String getStartAddress() {
            return startAddress;
        }

        public double getStartLatitude() {
            return startLatitude;
        }

        public double getStartLongitude() {
            return startLongitude;
        }
    }
}
