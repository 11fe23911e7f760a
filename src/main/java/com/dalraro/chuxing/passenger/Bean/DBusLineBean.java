/*
 * Wraps a schedule response: a code and message, two lists of schedule entries named data and
 * order, and sort and type integers. getOrder sorts the order list in place on each call, using
 * DataBean.compareTo, which ranks entries only by the hour before the first colon of
 * DepartureTime. getData returns its list exactly as stored. DataBean is Serializable with a fixed
 * serialVersionUID and carries the strings, flags and counts for one departure.
 */
package com.dalraro.chuxing.passenger.Bean;

import android.support.annotation.NonNull;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class DBusLineBean {

   private int code;
   private String message;
   /**
    * Returned unsorted, unlike order.
    */
   private List<DataBean> data;
   private List<DataBean> order;
   private int sort;
   private int type;

    /**
     * Sorts the stored list itself before returning it, so each call reorders the shared list and
     * anyone holding the same reference sees the new order. Collections.sort is stable, so entries
     * with the same hour keep their earlier relative order. A null order list makes
     * Collections.sort throw NullPointerException. When two entries are compared and either
     * DepartureTime is null or has a non-numeric hour part, the sort throws as well.
     */
    public List<DataBean> getOrder() {

        Collections.sort(order);
        return order;
    }

    /**
     * Stores the caller's list without copying, and getOrder will later sort that same list in
     * place.
     */
    public void setOrder(List<DataBean> order) {
        this.order = order;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }



    /**
     * Prints order in its current state without calling getOrder, so a list that was never read
     * through getOrder appears in the order it was received.
     */
    @Override
    public String toString() {
        return "DBusLineBean{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", order=" + order +
                ", sort=" + sort +
                ", type=" + type +
                '}';
    }

    /**
     * The ordering from compareTo looks at the departure hour only, while equals is inherited from
     * Object. As a result, two distinct entries at 08:10 and 08:50 compare as 0 but are not equal.
     */
    public static class DataBean implements Comparable<DataBean> ,Serializable {

        /**
         * A fixed serialVersionUID keeps the stream version stable across recompiles. If the value
         * changes, objects serialized under the old value fail to deserialize with
         * InvalidClassException.
         */
        private static final long serialVersionUID = 4924539758954684144L;
        private String ArrStation;
        /**
         * The boolean fields CanBooking and IsPassingStation default to false, and the int fields
         * default to 0, when never set.
         */
        private boolean CanBooking;
        private String ChildPrice;
        private String CoachNo;
        private String CoachType;
        private String Departure;
        private String DepartureDate;
        private String DepartureTime;
        private String Destination;
        private String DisableBuyTicketMiniute;
        private String DptStation;
        private boolean IsPassingStation;
        private int OrderTicketCount;
        private String PeriodTime;
        private String RunThrough;
        private String ScheduleNo;
        private int ShiftType;
        /**
         * Ticket counts and prices are kept as strings, so nothing here does arithmetic on them.
         */
        private String TicketLeft;
        private String TicketPrice;

        public String getArrStation() {
            return ArrStation;
        }

        public void setArrStation(String arrStation) {
            ArrStation = arrStation;
        }

        public boolean isCanBooking() {
            return CanBooking;
        }

        public void setCanBooking(boolean canBooking) {
            CanBooking = canBooking;
        }

        public String getChildPrice() {
            return ChildPrice;
        }

        public void setChildPrice(String childPrice) {
            ChildPrice = childPrice;
        }

        public String getCoachNo() {
            return CoachNo;
        }

        public void setCoachNo(String coachNo) {
            CoachNo = coachNo;
        }

        public String getCoachType() {
            return CoachType;
        }

        public void setCoachType(String coachType) {
            CoachType = coachType;
        }

        public String getDeparture() {
            return Departure;
        }

        public void setDeparture(String departure) {
            Departure = departure;
        }

        public String getDepartureDate() {
            return DepartureDate;
        }

        public void setDepartureDate(String departureDate) {
            DepartureDate = departureDate;
        }

        public String getDepartureTime() {
            return DepartureTime;
        }

        public void setDepartureTime(String departureTime) {
            DepartureTime = departureTime;
        }

        public String getDestination() {
            return Destination;
        }

        public void setDestination(String destination) {
            Destination = destination;
        }

        public String getDisableBuyTicketMiniute() {
            return DisableBuyTicketMiniute;
        }

        public void setDisableBuyTicketMiniute(String disableBuyTicketMiniute) {
            DisableBuyTicketMiniute = disableBuyTicketMiniute;
        }

        public String getDptStation() {
            return DptStation;
        }

        public void setDptStation(String dptStation) {
            DptStation = dptStation;
        }

        public boolean isIsPassingStation() {
            return IsPassingStation;
        }

        public void setIsPassingStation(boolean isPassingStation) {
            IsPassingStation = isPassingStation;
        }

        public int getOrderTicketCount() {
            return OrderTicketCount;
        }

        public void setOrderTicketCount(int orderTicketCount) {
            OrderTicketCount = orderTicketCount;
        }

        public String getPeriodTime() {
            return PeriodTime;
        }

        public void setPeriodTime(String periodTime) {
            PeriodTime = periodTime;
        }

        public String getRunThrough() {
            return RunThrough;
        }

        public void setRunThrough(String runThrough) {
            RunThrough = runThrough;
        }

        public String getScheduleNo() {
            return ScheduleNo;
        }

        public void setScheduleNo(String scheduleNo) {
            ScheduleNo = scheduleNo;
        }

        public int getShiftType() {
            return ShiftType;
        }

        public void setShiftType(int shiftType) {
            ShiftType = shiftType;
        }

        public String getTicketLeft() {
            return TicketLeft;
        }

        public void setTicketLeft(String ticketLeft) {
            TicketLeft = ticketLeft;
        }

        public String getTicketPrice() {
            return TicketPrice;
        }

        public void setTicketPrice(String ticketPrice) {
            TicketPrice = ticketPrice;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "ArrStation='" + ArrStation + '\'' +
                    ", CanBooking=" + CanBooking +
                    ", ChildPrice='" + ChildPrice + '\'' +
                    ", CoachNo='" + CoachNo + '\'' +
                    ", CoachType='" + CoachType + '\'' +
                    ", Departure='" + Departure + '\'' +
                    ", DepartureDate='" + DepartureDate + '\'' +
                    ", DepartureTime='" + DepartureTime + '\'' +
                    ", Destination='" + Destination + '\'' +
                    ", DisableBuyTicketMiniute='" + DisableBuyTicketMiniute + '\'' +
                    ", DptStation='" + DptStation + '\'' +
                    ", IsPassingStation=" + IsPassingStation +
                    ", OrderTicketCount=" + OrderTicketCount +
                    ", PeriodTime='" + PeriodTime + '\'' +
                    ", RunThrough='" + RunThrough + '\'' +
                    ", ScheduleNo='" + ScheduleNo + '\'' +
                    ", ShiftType=" + ShiftType +
                    ", TicketLeft='" + TicketLeft + '\'' +
                    ", TicketPrice='" + TicketPrice + '\'' +
                    '}';
        }

        // Orders by the hour part of the departure time only
        @Override
        public int compareTo(@NonNull DataBean o) {
          // Splits DepartureTime on ':' and parses only the first piece, then subtracts the other
          // entry's hour. For example, "14:20" against "09:05" gives 14 - 9 = 5, so the first
          // sorts later, and "08:10" against "08:50" gives 0. A value without a colon is parsed
          // whole, so "7" yields 7, while "7.5" throws NumberFormatException. Small hour values
          // cannot overflow the subtraction.
          return   Integer.parseInt(getDepartureTime().split(":")[0])
                  -Integer.parseInt(o.getDepartureTime().split(":")[0])
                  ;


        }
    }
}
