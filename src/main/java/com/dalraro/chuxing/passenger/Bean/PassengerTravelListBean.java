/*
 * Models the reply to a passenger search: code and message, then a data object holding one list of
 * SearchPassengerBean entries. Each entry carries the passenger's trade number, name and avatar,
 * the seats, a fare addition, the departure time, both cities and addresses, a start and an end
 * distance, and suitaBility. Of the numeric fields only the two distances are boxed, so only they
 * can show that a value is missing.
 */
package com.dalraro.chuxing.passenger.Bean;

import java.util.List;

/**
 * Passengers whose trips match a driver's trip.
 */
public class PassengerTravelListBean {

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
         * Null if the reply leaves out searchPassenger, and possibly empty otherwise; check both
         * before iterating.
         */
        private List<SearchPassengerBean> searchPassenger;

        public List<SearchPassengerBean> getSearchPassenger() {
            return searchPassenger;
        }

        public static class SearchPassengerBean {

            private double additional;
            private int bookSeats;
            private String departureTime;
            private String endAddress;
            private String endCity;
            /**
             * Boxed Double rather than double: with a double, an absent distance would read 0.0
             * and look like a real distance of zero. Unboxing a null into a double throws
             * NullPointerException.
             */
            private Double endDistance;
            private String passengerAvatar;
            private String passengerName;
            private String passengerTradeNo;
            private String startAddress;
            private String startCity;
            private Double startDistance;
            private String suitaBility;

            public double getAdditional() {
                return additional;
            }

            /**
             * Primitive, so an absent key reads as 0 seats.
             */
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

            /** Null when the server sends no distance. */
            public Double getEndDistance() {
                return endDistance;
            }

            public String getPassengerAvatar() {
                return passengerAvatar;
            }

            public String getPassengerName() {
                return passengerName;
            }

            public String getPassengerTradeNo() {
                return passengerTradeNo;
            }

            public String getStartAddress() {
                return startAddress;
            }

            public String getStartCity() {
                return startCity;
            }

            /** Null when the server sends no distance. */
            public Double getStartDistance() {
                return startDistance;
            }

            public String getSuitaBility() {
                return suitaBility;
            }
        }
    }
}
