/*
 * Models the reply for one driver trip and its passengers: code and message, then a data object
 * holding the driver's order, a driver state and three passenger lists. The lists use three
 * different types. All three share passengerTradeNo, bookSeats, avatar and name. CompletedListBean
 * adds a mobile, a status description and strokeStatus, InvitListBean adds only a mobile, and
 * PassengerListBean adds nothing. Code that handles more than one list must therefore branch per
 * type.
 */
package com.dalraro.chuxing.passenger.Bean;

import java.util.List;

/**
 * A driver's trip with the passengers around it: those the driver invited, those who asked to
 * ride and those already carried.
 */
public class PcNewDriverInviteListBean {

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
         * Each of the three lists is null when its key is absent, independently of the others, so
         * every list needs its own null check before it is shown.
         */
        private List<CompletedListBean> completedList;
        private DriverOrderBean driverOrder;
        /**
         * An int code whose values this class doesn't define; an absent key reads 0, which can't
         * be told apart from a sent 0.
         */
        private int driverState;
        private List<InvitListBean> invitList;
        private List<PassengerListBean> passengerList;

        public List<CompletedListBean> getCompletedList() {
            return completedList;
        }

        public DriverOrderBean getDriverOrder() {
            return driverOrder;
        }

        public int getDriverState() {
            return driverState;
        }

        public List<InvitListBean> getInvitList() {
            return invitList;
        }

        public List<PassengerListBean> getPassengerList() {
            return passengerList;
        }

        public static class DriverOrderBean {

            /**
             * This seat count and the bookSeats values in the lists are separate ints, and nothing
             * here keeps them in step.
             */
            private int currentSeats;
            private String departureTime;
            private String endAddress;
            private int isDeparture;
            /**
             * Price is a double here, while PassengerPublishPriceBean keeps its price as a String.
             */
            private double price;
            private String startAddress;
            /**
             * strokeStatus appears both on the driver order and on each completed passenger, as
             * separate ints; reading one says nothing about the other.
             */
            private int strokeStatus;

            public int getCurrentSeats() {
                return currentSeats;
            }

            public String getDepartureTime() {
                return departureTime;
            }

            public String getEndAddress() {
                return endAddress;
            }

            public int getIsDeparture() {
                return isDeparture;
            }

            public double getPrice() {
                return price;
            }

            public String getStartAddress() {
                return startAddress;
            }

            public int getStrokeStatus() {
                return strokeStatus;
            }
        }

        public static class CompletedListBean {

            private int bookSeats;
            private String passengerAvatar;
            private String passengerMobile;
            private String passengerName;
            /**
             * Comes as display text, while the numeric state of the same entry is in strokeStatus;
             * branching on this string would tie logic to its wording.
             */
            private String passengerOrderStatusDesc;
            private String passengerTradeNo;
            private int strokeStatus;

            public int getBookSeats() {
                return bookSeats;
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

            /** Reads passengerOrderStatusDesc; the doubled "get" is the name its caller uses. */
            public String getgetPassengerOrderStatusDesc() {
                return passengerOrderStatusDesc;
            }

            public String getPassengerTradeNo() {
                return passengerTradeNo;
            }

            public int getStrokeStatus() {
                return strokeStatus;
            }
        }

        public static class InvitListBean {

            private int bookSeats;
            private String passengerAvatar;
            private String passengerMobile;
            private String passengerName;
            private String passengerTradeNo;

            public int getBookSeats() {
                return bookSeats;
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

            public String getPassengerTradeNo() {
                return passengerTradeNo;
            }
        }

        public static class PassengerListBean {

            /**
             * Unlike the other two lists, this entry carries no mobile, so no number can be shown
             * from it.
             */
            private int bookSeats;
            private String passengerAvatar;
            private String passengerName;
            private String passengerTradeNo;

            public int getBookSeats() {
                return bookSeats;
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
        }
    }
}
