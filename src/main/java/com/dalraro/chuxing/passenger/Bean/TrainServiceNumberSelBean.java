/*
 * Keeps one train's parsed timetable: DataBean has the whole run's end stations, times and length,
 * plus a list of StationsBean stops that can be put in order through compareTo. No status code is
 * kept, only data.
 */
package com.dalraro.chuxing.passenger.Bean;

import java.util.List;

/**
 * The timetable of one train number: its whole run and every stop.
 */
public class TrainServiceNumberSelBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String arrivalTime;
        private String departureTime;
        private String fromStation;
        /** Minutes, as text. */
        private String runTimeSpan;
        /**
         * Returned as held; sorting it with Collections.sort reorders this same list in place.
         */
        private List<StationsBean> stations;
        private String toStation;
        private String trainNo;

        public String getArrivalTime() {
            return arrivalTime;
        }

        public String getDepartureTime() {
            return departureTime;
        }

        public String getFromStation() {
            return fromStation;
        }

        public String getRunTimeSpan() {
            return runTimeSpan;
        }

        public List<StationsBean> getStations() {
            return stations;
        }

        public String getToStation() {
            return toStation;
        }

        public String getTrainNo() {
            return trainNo;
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
                // Compares the stop numbers as integers, not as text: with "9" and "10", text
                // order puts "10" first, while here 9 < 10 so "9" comes first. Integer.parseInt
                // throws NumberFormatException when either serialNumber is null, blank or not a
                // whole number, which aborts any sort that reaches it.
                return Integer.compare(Integer.parseInt(serialNumber), Integer.parseInt(other.serialNumber));
            }
        }
    }
}
