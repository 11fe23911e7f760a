/*
 * Holds a bus order list reply as plain data: an int code and a list of DataBean orders, each with
 * its trip, contact, ticket and passenger fields. There are no setters or constructors, so every
 * field keeps its Java default (null or 0) unless it is filled by reflection, as a JSON parser
 * does. The nested order and passenger types are Serializable but the outer wrapper is not, so
 * only single orders or their passengers can go into a Bundle or stream.
 */
package com.dalraro.chuxing.passenger.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * Bus ticket orders. An order is Serializable because it is handed to the order detail page in a
 * Bundle. Prices and counts arrive as text and are parsed where they are used.
 */
public class UNDbusOrderBean {

    private int code;
    /**
     * Null, not an empty list, when the reply lacks the array, so callers must check it before
     * iterating.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Java serialization writes every field, so the list held in passengerinfo and each
     * PassengerinfoBean in it must be serializable too, or writing an order throws
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private String arrStation;
        private String checkInNos;
        private String coachType;
        private String contactIdCard;
        private String contactMobileNo;
        private String contactName;
        private String createTime;
        private String departure;
        private String destination;
        private String dptDateTime;
        private String dptStation;
        private String orderNumber;
        private List<PassengerinfoBean> passengerinfo;
        private String password;
        /** Minutes before departure during which a refund can still be asked for. */
        private String refundBeforeDepart;
        private String seatNums;
        private String servicePrice;
        private String status;
        private String statusString;
        /**
         * The only numeric status field: it reads 0 when absent, which cannot be told apart from a
         * sent 0, whereas status and statusString read null when absent.
         */
        private int statusType;
        private String ticketNo;
        private String ticketOrderNum;
        /**
         * Kept as text like servicePrice, so Integer.parseInt or Double.parseDouble on it throws
         * when the value is null or not numeric; readers must guard the parse.
         */
        private String ticketPrice;
        private String ticketVerifyCode;

        public String getArrStation() {
            return arrStation;
        }

        public String getCheckInNos() {
            return checkInNos;
        }

        public String getCoachType() {
            return coachType;
        }

        public String getContactIdCard() {
            return contactIdCard;
        }

        public String getContactMobileNo() {
            return contactMobileNo;
        }

        public String getContactName() {
            return contactName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDeparture() {
            return departure;
        }

        public String getDestination() {
            return destination;
        }

        public String getDptDateTime() {
            return dptDateTime;
        }

        public String getDptStation() {
            return dptStation;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public List<PassengerinfoBean> getPassengerinfo() {
            return passengerinfo;
        }

        public String getPassword() {
            return password;
        }

        public String getRefundBeforeDepart() {
            return refundBeforeDepart;
        }

        public String getSeatNums() {
            return seatNums;
        }

        public String getServicePrice() {
            return servicePrice;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusString() {
            return statusString;
        }

        public int getStatusType() {
            return statusType;
        }

        public String getTicketNo() {
            return ticketNo;
        }

        public String getTicketOrderNum() {
            return ticketOrderNum;
        }

        public String getTicketPrice() {
            return ticketPrice;
        }

        public String getTicketVerifyCode() {
            return ticketVerifyCode;
        }

        public static class PassengerinfoBean implements Serializable {

            private String idCard;
            private String name;

            public String getIdCard() {
                return idCard;
            }

            public String getName() {
                return name;
            }
        }
    }
}
