/*
 * Keeps the parsed reply of trip options for one passenger: the passenger's own order, a block of
 * carpool driver matches and one train match, each under DataBean. All fields are filled by
 * reflection and only read through getters. Any of the three parts is null when its key is absent,
 * and info can be null or empty, so a screen has to check each before showing that option.
 */
package com.dalraro.chuxing.passenger.Bean;

import java.util.List;

/**
 * Ways to make a passenger's trip: the trip itself, matching carpool drivers and a matching train.
 */
public class TravelRecommendBean {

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

        private MyOrderBean myOrder;
        private SearchDriverBean searchDriver;
        private TrainMapBean trainMap;

        public MyOrderBean getMyOrder() {
            return myOrder;
        }

        public SearchDriverBean getSearchDriver() {
            return searchDriver;
        }

        public TrainMapBean getTrainMap() {
            return trainMap;
        }

        public static class MyOrderBean {

            /**
             * Seats booked, as an int; it is 0 both when none are booked and when the key is
             * absent.
             */
            private int bookSeats;
            private String departureTime;
            private String endAddress;
            private String endCity;
            /**
             * price is a double here but a String in InfoBean, so comparing the passenger's price
             * with a driver's needs the driver's parsed first, e.g. Double.parseDouble("35.5").
             */
            private double price;
            private String startAddress;
            private String startCity;
            private String tradeNo;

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

            public double getPrice() {
                return price;
            }

            public String getStartAddress() {
                return startAddress;
            }

            public String getStartCity() {
                return startCity;
            }

            public String getTradeNo() {
                return tradeNo;
            }
        }

        /**
         * Groups the driver matches; getInfo() returns the held list, so changing it changes later
         * reads.
         */
        public static class SearchDriverBean {

            /**
             * count comes from the reply and is not derived from info; nothing here keeps it equal
             * to info.size(), so a loop over drivers goes by the list.
             */
            private int count;
            private List<InfoBean> info;

            public int getCount() {
                return count;
            }

            public List<InfoBean> getInfo() {
                return info;
            }

            /**
             * One matching driver and car with departure time, start and end addresses and
             * distances, seats and price.
             */
            public static class InfoBean {

                private String carColor;
                private String carType;
                /**
                 * currentSeats is an int seat count and is 0 when the key is absent.
                 */
                private int currentSeats;
                private String departureTime;
                private String driverAvatar;
                private String driverName;
                private String driverTradeNo;
                private String endAddress;
                private double endDistance;
                private String price;
                private String startAddress;
                private double startDistance;
                private String suitaBility;

                public String getCarColor() {
                    return carColor;
                }

                public String getCarType() {
                    return carType;
                }

                public int getCurrentSeats() {
                    return currentSeats;
                }

                public String getDepartureTime() {
                    return departureTime;
                }

                public String getDriverAvatar() {
                    return driverAvatar;
                }

                public String getDriverName() {
                    return driverName;
                }

                public String getDriverTradeNo() {
                    return driverTradeNo;
                }

                public String getEndAddress() {
                    return endAddress;
                }

                public double getEndDistance() {
                    return endDistance;
                }

                public String getPrice() {
                    return price;
                }

                public String getStartAddress() {
                    return startAddress;
                }

                public double getStartDistance() {
                    return startDistance;
                }

                public String getSuitaBility() {
                    return suitaBility;
                }
            }
        }

        /**
         * Wraps a single TrainBean rather than a list, so at most one train is offered per reply.
         */
        public static class TrainMapBean {

            private TrainBean train;

            public TrainBean getTrain() {
                return train;
            }

            /**
             * Every journey field is text, times included; runTimeSpan must go through
             * Integer.parseInt before arithmetic, e.g. "135" becomes 135 minutes, that is 2 h 15
             * min.
             */
            public static class TrainBean {

                private String fromStation;
                private String fromTime;
                /** Minutes, as text. */
                private String runTimeSpan;
                private String toStation;
                private String toTime;
                private String trainNo;

                public String getFromStation() {
                    return fromStation;
                }

                public String getFromTime() {
                    return fromTime;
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

                public String getTrainNo() {
                    return trainNo;
                }
            }
        }
    }
}
