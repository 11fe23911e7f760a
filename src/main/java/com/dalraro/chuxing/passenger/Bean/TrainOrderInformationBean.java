/*
 * Keeps one parsed train order: DataBean carries the order's state, one TraininfoBean for the
 * journey and a list of PassengersBean tickets. Only the two inner leaf classes implement
 * Serializable; the outer bean and DataBean do not, so a screen can pass the train or a ticket on
 * its own but not the whole DataBean. The nested classes are static, so they hold no reference to
 * an outer instance and serialize without it.
 */
package com.dalraro.chuxing.passenger.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * One train order: the train and each passenger's ticket. The train and the tickets are
 * Serializable because screens hand them on as Intent extras.
 */
public class TrainOrderInformationBean {

    /**
     * No status code is kept in this bean, so the only sign of an empty reply left to callers is
     * data being null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<PassengersBean> passengers;
        /**
         * Order-level state, separate from each ticket's own state in PassengersBean; both are 0
         * when their key is absent.
         */
        private int state;
        private TraininfoBean traininfo;

        public List<PassengersBean> getPassengers() {
            return passengers;
        }

        public int getState() {
            return state;
        }

        public TraininfoBean getTraininfo() {
            return traininfo;
        }

        public static class TraininfoBean implements Serializable {

            /** "yyyy-MM-dd HH:mm:ss". */
            private String createTime;
            private String fromStation;
            private String fromTime;
            private String orderNo;
            /** Minutes, as text. */
            private String runTimeSpan;
            private String toStation;
            private String toTime;
            private String trainDate;
            private String trainNo;
            private int type;

            public String getCreateTime() {
                return createTime;
            }

            public String getFromStation() {
                return fromStation;
            }

            public String getFromTime() {
                return fromTime;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getRunTimeSpan() {
                return runTimeSpan;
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

            public int getType() {
                return type;
            }
        }

        public static class PassengersBean implements Serializable {

            /**
             * Every field is a String or an int, both serializable, which lets the whole ticket go
             * into an Intent extra; a field of a non-serializable type would make writing it throw
             * NotSerializableException.
             */
            private String idCard;
            private String orderNo;
            private String passengerId;
            private String passengerName;
            private String seatClass;
            private String seatNo;
            private int state;
            /**
             * Kept as text, unlike the double price in TrainAllOrderBean, so it must be parsed
             * before any arithmetic.
             */
            private String ticketPrice;

            public String getIdCard() {
                return idCard;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getPassengerId() {
                return passengerId;
            }

            public String getPassengerName() {
                return passengerName;
            }

            public String getSeatClass() {
                return seatClass;
            }

            public String getSeatNo() {
                return seatNo;
            }

            public int getState() {
                return state;
            }

            public String getTicketPrice() {
                return ticketPrice;
            }
        }
    }
}
