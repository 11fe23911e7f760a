/*
 * Models one train entry of a ticket query result as a Serializable bean whose fields are set and
 * read through plain accessors, with seat data kept in a map from String keys to SeatEntity
 * values. Its one piece of logic is compareTo, which orders entries by the fromTime string.
 * Entries whose fromTime contains "--" sort after all others, and the rest compare by the integer
 * hour and then the minute around the first colon. Sorting a list of these therefore needs every
 * fromTime to be non-null and, for timed entries, parseable. The nested TicketsEntity and its
 * three seat classes form a separate plain structure of prices, states and names.
 */
package com.dalraro.chuxing.passenger.Bean;

import android.support.annotation.NonNull;

import java.io.Serializable;
import java.util.Map;

/**
 * Ordering uses fromTime only, while equals and hashCode are inherited from Object. Two different
 * trains at the same time compare as 0 yet stay unequal, so a TreeSet or TreeMap keyed on these
 * keeps only one of them.
 */
public class TrainsEntity implements Serializable, Comparable<TrainsEntity> {
    private static final long serialVersionUID = 1L;
    private String queryKey;
    /**
     * Numeric codes and counts are stored as doubles, so an integer 1 reads back as 1.0; keep that
     * in mind when testing for exact values.
     */
    private double toPassType;
    private String note;
    private double serialNumber;
    /**
     * Seat data keyed by String. The setter stores the caller's map reference as given, so later
     * changes made through that reference show up here.
     */
    private Map<String, SeatEntity> tickets;
    private String saleDateTime;
    private String trainClass;
    private String toStationCode;
    private String trainNo;
    private String saleFlag;
    private String fromStation;
    private double pullInByIdCard;
    private double bookState;
    private double miles;
    private String toStation;
    private String runTimeSpan;
    /**
     * Drives compareTo: it must be non-null, and unless it contains "--" it must hold an integer
     * before the first colon and, when hours tie, an integer after it.
     */
    private String fromTime;
    private String fromStationCode;
    private double fromPassType;
    private String toTime;

    public String getQueryKey() {
        return queryKey;
    }

    public void setQueryKey(String queryKey) {
        this.queryKey = queryKey;
    }

    public void setToPassType(double toPassType) {
        this.toPassType = toPassType;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setSerialNumber(double serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setTickets(Map<String, SeatEntity> tickets) {
        this.tickets = tickets;
    }

    public void setSaleDateTime(String saleDateTime) {
        this.saleDateTime = saleDateTime;
    }

    public void setTrainClass(String trainClass) {
        this.trainClass = trainClass;
    }

    public void setToStationCode(String toStationCode) {
        this.toStationCode = toStationCode;
    }

    public void setTrainNo(String trainNo) {
        this.trainNo = trainNo;
    }

    public void setSaleFlag(String saleFlag) {
        this.saleFlag = saleFlag;
    }

    public void setFromStation(String fromStation) {
        this.fromStation = fromStation;
    }

    public void setPullInByIdCard(double pullInByIdCard) {
        this.pullInByIdCard = pullInByIdCard;
    }

    public void setBookState(double bookState) {
        this.bookState = bookState;
    }

    public void setMiles(double miles) {
        this.miles = miles;
    }

    public void setToStation(String toStation) {
        this.toStation = toStation;
    }

    public void setRunTimeSpan(String runTimeSpan) {
        this.runTimeSpan = runTimeSpan;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public void setFromStationCode(String fromStationCode) {
        this.fromStationCode = fromStationCode;
    }

    public void setFromPassType(double fromPassType) {
        this.fromPassType = fromPassType;
    }

    public void setToTime(String toTime) {
        this.toTime = toTime;
    }

    public double getToPassType() {
        return toPassType;
    }

    public String getNote() {
        return note;
    }

    public double getSerialNumber() {
        return serialNumber;
    }

    /**
     * Returns the stored map itself, so edits made by the caller change this entity's tickets.
     */
    public Map<String, SeatEntity> getTickets() {
        return tickets;
    }

    public String getSaleDateTime() {
        return saleDateTime;
    }

    public String getTrainClass() {
        return trainClass;
    }

    public String getToStationCode() {
        return toStationCode;
    }

    public String getTrainNo() {
        return trainNo;
    }

    public String getSaleFlag() {
        return saleFlag;
    }

    public String getFromStation() {
        return fromStation;
    }

    public double getPullInByIdCard() {
        return pullInByIdCard;
    }

    public double getBookState() {
        return bookState;
    }

    public double getMiles() {
        return miles;
    }

    public String getToStation() {
        return toStation;
    }

    public String getRunTimeSpan() {
        return runTimeSpan;
    }

    public String getFromTime() {
        return fromTime;
    }

    public String getFromStationCode() {
        return fromStationCode;
    }

    public double getFromPassType() {
        return fromPassType;
    }

    public String getToTime() {
        return toTime;
    }

    @Override
    public int compareTo(@NonNull TrainsEntity entity) {
        // Writes to standard output once per comparison, before any check, so a sort prints a line
        // for every comparison it makes. A null fromTime prints "null" here and then throws
        // NullPointerException on the next line.
        System.out.println("==时间0000==" + this.getFromTime());
        // Only the presence of "--" anywhere in the string is tested, so any text holding two
        // adjacent dashes takes this branch, whatever else it contains.
        boolean thisOnSale = this.getFromTime().contains("--");
        boolean otherOnSale = entity.getFromTime().contains("--");
        if (thisOnSale || otherOnSale) {//如果时间是起售时间。则时间做大处理
            // Two "--" entries tie, which keeps the rule symmetric so a sort never sees
            // contradictory answers for the same pair.
            if (thisOnSale && otherOnSale) {
                return 0;
            }
            // Exactly one side contains "--" here, and that side is treated as greater, so it
            // moves towards the end.
            return thisOnSale ? 1 : -1;
        }
        // The hour before the first colon is compared first. For example, "14:05" against "09:30"
        // gives 14 - 9 = 5, so the 14:05 train sorts later. When the hours match, the minutes after
        // the first colon decide, so "08:15" sorts before "08:50". An hour or minute part
        // that is not an integer throws NumberFormatException. Hours of 0 to 23 keep the
        // subtraction far from overflow.
        int hourDiff = Integer.parseInt(this.getFromTime().split(":")[0]) - Integer.parseInt(entity.getFromTime().split(":")[0]);
        // A non-zero hour difference decides alone and the minutes are never parsed. For example,
        // "9:xx" against "10:05" returns 9 - 10 = -1 without touching "xx".
        if (hourDiff != 0) {
            return hourDiff;
        }
        // Reached only when the hours match. A fromTime with no colon makes split return one
        // element, so index 1 throws ArrayIndexOutOfBoundsException. For example, "08:45" against
        // "08:05" gives 45 - 5 = 40.
        return Integer.parseInt(this.getFromTime().split(":")[1]) - Integer.parseInt(entity.getFromTime().split(":")[1]);
    }

    /**
     * Lists every field except queryKey; the tickets map prints through its own toString, so each
     * seat value's toString appears inside.
     */
    @Override
    public String toString() {
        return "TrainsEntity{" +
                "toPassType=" + toPassType +
                ", note='" + note + '\'' +
                ", serialNumber=" + serialNumber +
                ", tickets=" + tickets +
                ", saleDateTime='" + saleDateTime + '\'' +
                ", trainClass='" + trainClass + '\'' +
                ", toStationCode='" + toStationCode + '\'' +
                ", trainNo='" + trainNo + '\'' +
                ", saleFlag='" + saleFlag + '\'' +
                ", fromStation='" + fromStation + '\'' +
                ", pullInByIdCard=" + pullInByIdCard +
                ", bookState=" + bookState +
                ", miles=" + miles +
                ", toStation='" + toStation + '\'' +
                ", runTimeSpan='" + runTimeSpan + '\'' +
                ", fromTime='" + fromTime + '\'' +
                ", fromStationCode='" + fromStationCode + '\'' +
                ", fromPassType=" + fromPassType +
                ", toTime='" + toTime + '\'' +
                '}';
    }


    /**
     * Groups three seat categories, each a non-static inner class with the same seven fields.
     * Unlike the enclosing class it does not implement Serializable. An instance needs a
     * TrainsEntity to be created, and each seat object in turn needs a TicketsEntity.
     */
    public class TicketsEntity {
        private NoseatEntity noseat;
        private HardseatEntity hardseat;
        private SoftseatEntity softseat;

        public void setNoseat(NoseatEntity noseat) {
            this.noseat = noseat;
        }

        public void setHardseat(HardseatEntity hardseat) {
            this.hardseat = hardseat;
        }

        public void setSoftseat(SoftseatEntity softseat) {
            this.softseat = softseat;
        }

        public NoseatEntity getNoseat() {
            return noseat;
        }

        public HardseatEntity getHardseat() {
            return hardseat;
        }

        public SoftseatEntity getSoftseat() {
            return softseat;
        }

        /**
         * HardseatEntity defines no toString, so its part of this text shows the default class
         * name and hash code, while the other two print their fields.
         */
        @Override
        public String toString() {
            return "TicketsEntity{" +
                    "noseat=" + noseat +
                    ", hardseat=" + hardseat +
                    ", softseat=" + softseat +
                    '}';
        }

        /**
         * Prices are doubles, so amounts such as 0.1 are held as binary approximations; seats is
         * kept as a String while seatState is a double.
         */
        public class NoseatEntity {
            /**
             * downPrice, midPrice and upPrice sit beside price, and this class neither relates
             * them nor derives one from another.
             */
            private double downPrice;
            private double price;
            private double seatState;
            private String seatName;
            private double upPrice;
            private String seats;
            private double midPrice;

            public void setDownPrice(double downPrice) {
                this.downPrice = downPrice;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setSeatState(double seatState) {
                this.seatState = seatState;
            }

            public void setSeatName(String seatName) {
                this.seatName = seatName;
            }

            public void setUpPrice(double upPrice) {
                this.upPrice = upPrice;
            }

            public void setSeats(String seats) {
                this.seats = seats;
            }

            public void setMidPrice(double midPrice) {
                this.midPrice = midPrice;
            }

            public double getDownPrice() {
                return downPrice;
            }

            public double getPrice() {
                return price;
            }

            public double getSeatState() {
                return seatState;
            }

            public String getSeatName() {
                return seatName;
            }

            public double getUpPrice() {
                return upPrice;
            }

            public String getSeats() {
                return seats;
            }

            public double getMidPrice() {
                return midPrice;
            }

            /**
             * Prints all seven fields with the String values quoted, in the same layout as
             * SoftseatEntity.
             */
            @Override
            public String toString() {
                return "NoseatEntity{" +
                        "downPrice=" + downPrice +
                        ", price=" + price +
                        ", seatState=" + seatState +
                        ", seatName='" + seatName + '\'' +
                        ", upPrice=" + upPrice +
                        ", seats='" + seats + '\'' +
                        ", midPrice=" + midPrice +
                        '}';
            }
        }

        /**
         * Same fields and accessors as NoseatEntity, but without a toString override.
         */
        public class HardseatEntity {
            private double downPrice;
            private double price;
            private double seatState;
            private String seatName;
            private double upPrice;
            private String seats;
            private double midPrice;

            public void setDownPrice(double downPrice) {
                this.downPrice = downPrice;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setSeatState(double seatState) {
                this.seatState = seatState;
            }

            public void setSeatName(String seatName) {
                this.seatName = seatName;
            }

            public void setUpPrice(double upPrice) {
                this.upPrice = upPrice;
            }

            public void setSeats(String seats) {
                this.seats = seats;
            }

            public void setMidPrice(double midPrice) {
                this.midPrice = midPrice;
            }

            public double getDownPrice() {
                return downPrice;
            }

            public double getPrice() {
                return price;
            }

            public double getSeatState() {
                return seatState;
            }

            public String getSeatName() {
                return seatName;
            }

            public double getUpPrice() {
                return upPrice;
            }

            public String getSeats() {
                return seats;
            }

            public double getMidPrice() {
                return midPrice;
            }
        }

        /**
         * Same fields as NoseatEntity. The three seat classes share no supertype, so code handling
         * all three must treat each type separately.
         */
        public class SoftseatEntity {
            private double downPrice;
            private double price;
            private double seatState;
            private String seatName;
            private double upPrice;
            private String seats;
            private double midPrice;

            public void setDownPrice(double downPrice) {
                this.downPrice = downPrice;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setSeatState(double seatState) {
                this.seatState = seatState;
            }

            public void setSeatName(String seatName) {
                this.seatName = seatName;
            }

            public void setUpPrice(double upPrice) {
                this.upPrice = upPrice;
            }

            public void setSeats(String seats) {
                this.seats = seats;
            }

            public void setMidPrice(double midPrice) {
                this.midPrice = midPrice;
            }

            public double getDownPrice() {
                return downPrice;
            }

            public double getPrice() {
                return price;
            }

            public double getSeatState() {
                return seatState;
            }

            public String getSeatName() {
                return seatName;
            }

            public double getUpPrice() {
                return upPrice;
            }

            public String getSeats() {
                return seats;
            }

            public double getMidPrice() {
                return midPrice;
            }

            /**
             * Same layout as NoseatEntity.toString; a null seatName or seats prints as null inside
             * the quotes.
             */
            @Override
            public String toString() {
                return "SoftseatEntity{" +
                        "downPrice=" + downPrice +
                        ", price=" + price +
                        ", seatState=" + seatState +
                        ", seatName='" + seatName + '\'' +
                        ", upPrice=" + upPrice +
                        ", seats='" + seats + '\'' +
                        ", midPrice=" + midPrice +
                        '}';
            }
        }
    }
}
