/*
 * Keeps the parsed list of trains between two stations, each with its times and a stop-over
 * station and departure. The bean, DataBean and TrainsBean all implement Serializable because Java
 * serialization needs every object reached from the extra to be serializable; if any one dropped
 * it, putting the bean in an Intent extra would throw NotSerializableException. The list itself
 * serializes only when its implementation does, as ArrayList does.
 */
package com.dalraro.chuxing.passenger.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * The trains that run between two stations with their stop-over. Serializable because it arrives
 * as an Intent extra.
 */
public class TrainStationNumBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<TrainsBean> trains;

        public List<TrainsBean> getTrains() {
            return trains;
        }

        public static class TrainsBean implements Serializable {

            private String arrivalTime;
            private String departureTime;
            private String fromStation;
            private String stayDepartureTime;
            private String stayStation;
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

            public String getStayDepartureTime() {
                return stayDepartureTime;
            }

            public String getStayStation() {
                return stayStation;
            }

            public String getToStation() {
                return toStation;
            }

            public String getTrainNo() {
                return trainNo;
            }
        }
    }
}
