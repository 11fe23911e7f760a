/*
 * Keeps the parsed stop list for an order's train: a status code and DataBean with StationsBean
 * stops ordered by compareTo. This StationsBean matches the stop class in
 * TrainServiceNumberSelBean field for field, but the two are separate types, so neither sorts
 * against the other.
 */
package com.dalraro.chuxing.passenger.Bean;

import java.util.List;

/**
 * The stops of the train of an order, for its timetable screen.
 */
public class TrainTimeColockBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<StationsBean> stations;

        public List<StationsBean> getStations() {
            return stations;
        }

        /** One stop; stops sort by their numeric serial number. */
        public static class StationsBean implements Comparable<StationsBean> {

            private String arrivalTime;
            private String departureTime;
            private String fromStation;
            private String serialNumber;
            /** Minutes, as text. */
            private String stayTimeSpan;

            public String getArrivalTime() {
                return arrivalTime;
            }

            public String getDepartureTime() {
                return departureTime;
            }

            public String getFromStation() {
                return fromStation;
            }

            public String getSerialNumber() {
                return serialNumber;
            }

            public String getStayTimeSpan() {
                return stayTimeSpan;
            }

            @Override
            public int compareTo(StationsBean other) {
                // Parses both serial numbers on every call: "12" against "3" gives 12 > 3, so "3"
                // is placed first. A null or non-numeric serialNumber throws
                // NumberFormatException.
                return Integer.compare(Integer.parseInt(serialNumber), Integer.parseInt(other.serialNumber));
            }
        }
    }
}
