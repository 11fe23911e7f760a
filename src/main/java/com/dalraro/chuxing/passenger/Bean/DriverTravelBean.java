/*
 * Holds a driver-travel result in three layers. An outer envelope carries a status code, a message
 * and one DataBean. The DataBean holds a single MyOrderBean, a count, two lists of
 * SearchDriverBean entries, and sort and type integers. MyOrderBean stores places and price as
 * primitive numbers. SearchDriverBean stores most of the matching values as Strings or boxed
 * Doubles, so moving data between the two needs conversion. Every field is private behind a plain
 * getter/setter pair with no validation, and setters keep the exact object reference they receive.
 */
package com.dalraro.chuxing.passenger.Bean;

import java.util.List;

/**
 * Outer envelope. It has no toString override, so printing it gives Object's default
 * class-and-hash form, even though the nested DataBean prints its fields.
 */
public class DriverTravelBean {

    /**
     * Primitive int, so it reads 0 until setCode is called; nothing here checks or interprets its
     * values.
     */
    private int code;
    /**
     * Null until setData is called, so callers must null-check getData() before reading myOrder or
     * the lists.
     */
    private DataBean data;
    /**
     * Plain text carried with the code; it may be null when never set.
     */
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given reference, not a copy, so later changes to that DataBean through other
     * references show up here.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Payload. It holds one order, a count and two driver lists, plus two integer settings, and
     * all fields start at null or 0.
     */
    public static class DataBean {

        /**
         * A single order; null until set, and nothing ties it to the entries in either list.
         */
        private MyOrderBean myOrder;
        /**
         * Stored on its own: nothing keeps it equal to searchDriver.size() or order.size(), so a
         * count of 3 with a 2-element list is accepted as is.
         */
        private int count;
        /**
         * Shares its element type with order, so one SearchDriverBean class serves both lists and
         * either may hold any of its fields.
         */
        private List<SearchDriverBean> searchDriver;
        /**
         * The second list of SearchDriverBean entries, kept fully apart from searchDriver; either
         * can be null while the other is set.
         */
        private List<SearchDriverBean> order;
        /**
         * Plain int with no range check in its setter; it reads 0 when never set, and that value
         * is indistinguishable from an explicit 0.
         */
        private int sort;
        /**
         * Same rules as sort: any int is accepted, with 0 as the default.
         */
        private int type;

        public List<SearchDriverBean> getOrder() {
            return order;
        }

        /**
         * Keeps the caller's list itself, so adding to that list afterwards also changes what
         * getOrder() returns.
         */
        public void setOrder(List<SearchDriverBean> order) {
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

        public MyOrderBean getMyOrder() {
            return myOrder;
        }

        public void setMyOrder(MyOrderBean myOrder) {
            this.myOrder = myOrder;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        /**
         * Returns the stored list, not a copy, so modifying the result changes this bean; it
         * returns null if nothing was set.
         */
        public List<SearchDriverBean> getSearchDriver() {
            return searchDriver;
        }

        public void setSearchDriver(List<SearchDriverBean> searchDriver) {
            this.searchDriver = searchDriver;
        }

        /**
         * Delegates each list to List.toString, which calls SearchDriverBean.toString per element,
         * while myOrder falls back to Object.toString because MyOrderBean has no override.
         */
        @Override
        public String toString() {
            // String concatenation prints null references as the text null, so an empty bean
            // prints myOrder=null, count=0, searchDriver=null, order=null, sort=0, type=0.
            return "DataBean{" +
                    "myOrder=" + myOrder +
                    ", count=" + count +
                    ", searchDriver=" + searchDriver +
                    ", order=" + order +
                    ", sort=" + sort +
                    ", type=" + type +
                    '}';
        }

        /**
         * A single order record. Its numeric fields are primitives, so an unset value cannot be
         * told apart from a real zero: a missing endLatitude reads 0.0, not null.
         */
        public static class MyOrderBean {

            private int additional;
            private int bookSeats;
            /**
             * Kept as an unparsed String, like departureTime; no format is enforced or checked
             * here.
             */
            private String createTime;
            private String departureTime;
            private String endAddress;
            private String endCity;
            /**
             * Held as int here but as String in SearchDriverBean, so comparing the two needs a
             * conversion such as Integer.parseInt.
             */
            private int endCode;
            /**
             * double coordinates, unlike SearchDriverBean's String coordinates; reading them
             * across the two classes needs Double.parseDouble or String.valueOf.
             */
            private double endLatitude;
            private double endLongitude;
            private String endProvince;
            private String passengerAvatar;
            private String passengerMobile;
            private String passengerName;
            private String passengerTradeNo;
            /**
             * double here, while SearchDriverBean.price is a String. For example, "25.5" must be
             * parsed to 25.5 before it can be compared with this value.
             */
            private double price;
            private String remark;
            private String startAddress;
            private String startCity;
            private int startCode;
            private double startLatitude;
            private double startLongitude;
            private String startProvince;
            /**
             * Any int is accepted; no set of allowed values is defined or checked in this class.
             */
            private int strokeStatus;
            private String userId;

            public String getStartCity() {
                return startCity;
            }

            public void setStartCity(String startCity) {
                this.startCity = startCity;
            }

            public String getDepartureTime() {
                return departureTime;
            }

            public void setDepartureTime(String departureTime) {
                this.departureTime = departureTime;
            }

            public String getPassengerName() {
                return passengerName;
            }

            public void setPassengerName(String passengerName) {
                this.passengerName = passengerName;
            }

            public int getStartCode() {
                return startCode;
            }

            public void setStartCode(int startCode) {
                this.startCode = startCode;
            }

            public int getEndCode() {
                return endCode;
            }

            public void setEndCode(int endCode) {
                this.endCode = endCode;
            }

            public String getPassengerAvatar() {
                return passengerAvatar;
            }

            public void setPassengerAvatar(String passengerAvatar) {
                this.passengerAvatar = passengerAvatar;
            }

            public String getStartProvince() {
                return startProvince;
            }

            public void setStartProvince(String startProvince) {
                this.startProvince = startProvince;
            }

            public int getBookSeats() {
                return bookSeats;
            }

            /**
             * Accepts any int, including zero or negative, since the setter only assigns.
             */
            public void setBookSeats(int bookSeats) {
                this.bookSeats = bookSeats;
            }

            public String getStartAddress() {
                return startAddress;
            }

            public void setStartAddress(String startAddress) {
                this.startAddress = startAddress;
            }

            public int getAdditional() {
                return additional;
            }

            public void setAdditional(int additional) {
                this.additional = additional;
            }

            public String getEndProvince() {
                return endProvince;
            }

            public void setEndProvince(String endProvince) {
                this.endProvince = endProvince;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getEndCity() {
                return endCity;
            }

            public void setEndCity(String endCity) {
                this.endCity = endCity;
            }

            public double getEndLatitude() {
                return endLatitude;
            }

            public void setEndLatitude(double endLatitude) {
                this.endLatitude = endLatitude;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public double getStartLatitude() {
                return startLatitude;
            }

            public void setStartLatitude(double startLatitude) {
                this.startLatitude = startLatitude;
            }

            public String getPassengerTradeNo() {
                return passengerTradeNo;
            }

            public void setPassengerTradeNo(String passengerTradeNo) {
                this.passengerTradeNo = passengerTradeNo;
            }

            public String getPassengerMobile() {
                return passengerMobile;
            }

            public void setPassengerMobile(String passengerMobile) {
                this.passengerMobile = passengerMobile;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public double getEndLongitude() {
                return endLongitude;
            }

            public void setEndLongitude(double endLongitude) {
                this.endLongitude = endLongitude;
            }

            public double getStartLongitude() {
                return startLongitude;
            }

            public void setStartLongitude(double startLongitude) {
                this.startLongitude = startLongitude;
            }

            public String getEndAddress() {
                return endAddress;
            }

            public void setEndAddress(String endAddress) {
                this.endAddress = endAddress;
            }

            public int getStrokeStatus() {
                return strokeStatus;
            }

            public void setStrokeStatus(int strokeStatus) {
                this.strokeStatus = strokeStatus;
            }
        }

        /**
         * One driver entry used by both DataBean lists. Most values are Strings, the distances and
         * score are nullable Doubles, and currentSeats is a primitive int. Fields are declared
         * among their accessors, which Java allows because field scope covers the whole class and
         * none of them has an initializer.
         */
        public static class SearchDriverBean {

            private String departureTime;
            /**
             * String here, unlike MyOrderBean.endCode, so an empty or non-numeric value is stored
             * without complaint.
             */
            private String endCode;
            private String startProvince;
            /**
             * Boxed Double, so it is null when unset. Assigning getEvaluateScore() to a primitive
             * double then throws NullPointerException through auto-unboxing.
             */
            private Double evaluateScore;
            public String getDepartureTime() {
                return departureTime;
            }

            public void setDepartureTime(String departureTime) {
                this.departureTime = departureTime;
            }

            public String getEndCode() {
                return endCode;
            }

            public void setEndCode(String endCode) {
                this.endCode = endCode;
            }

            public String getStartProvince() {
                return startProvince;
            }

            public void setStartProvince(String startProvince) {
                this.startProvince = startProvince;
            }

            public Double getEvaluateScore() {
                return evaluateScore;
            }

            public void setEvaluateScore(Double evaluateScore) {
                this.evaluateScore = evaluateScore;
            }

            /**
             * Primitive int, unlike the boxed Doubles above, so an unset value reads 0 rather than
             * null.
             */
            private int currentSeats;

            public int getCurrentSeats() {
                return currentSeats;
            }

            public void setCurrentSeats(int currentSeats) {
                this.currentSeats = currentSeats;
            }

            private String remark;
            private String endCity;

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getEndCity() {
                return endCity;
            }

            public void setEndCity(String endCity) {
                this.endCity = endCity;
            }

            /**
             * Returns a field declared further down the class; this compiles because field order
             * only matters for initializers.
             */
            public String getStartLatitude() {
                return startLatitude;
            }

            public void setStartLatitude(String startLatitude) {
                this.startLatitude = startLatitude;
            }

            private String carColor;
            private String carType;

            public String getCarColor() {
                return carColor;
            }

            public void setCarColor(String carColor) {
                this.carColor = carColor;
            }

            public String getCarType() {
                return carType;
            }

            public void setCarType(String carType) {
                this.carType = carType;
            }

            /**
             * Stored as a String. Double.parseDouble("25.5") yields 25.5, but the same call throws
             * NumberFormatException on non-numeric text and NullPointerException when the field is
             * null.
             */
            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getDriverMobile() {
                return driverMobile;
            }

            public void setDriverMobile(String driverMobile) {
                this.driverMobile = driverMobile;
            }

            public String getStartCity() {
                return startCity;
            }

            public void setStartCity(String startCity) {
                this.startCity = startCity;
            }

            private String price;
            private String driverMobile;
            private String startCity;

            /**
             * The accessor spelling matches the field suitaBility exactly, and any code that looks
             * up this property by name would use that same spelling.
             */
            public String getSuitaBility() {
                return suitaBility;
            }

            public void setSuitaBility(String suitaBility) {
                this.suitaBility = suitaBility;
            }

            private String suitaBility;

            /**
             * Nullable like startDistance, so a caller that sorts by distance must decide where
             * null entries go before unboxing.
             */
            public Double getEndDistance() {
                return endDistance;
            }

            public void setEndDistance(Double endDistance) {
                this.endDistance = endDistance;
            }

            public String getStartCode() {
                return startCode;
            }

            public void setStartCode(String startCode) {
                this.startCode = startCode;
            }

            private Double endDistance;
            private String startCode;

            public String getStartAddress() {
                return startAddress;
            }

            public void setStartAddress(String startAddress) {
                this.startAddress = startAddress;
            }

            public String getEndProvince() {
                return endProvince;
            }

            public void setEndProvince(String endProvince) {
                this.endProvince = endProvince;
            }

            private String startAddress;
            private String endProvince;

            private String carLicenseNumber;

            public String getCarLicenseNumber() {
                return carLicenseNumber;
            }

            public void setCarLicenseNumber(String carLicenseNumber) {
                this.carLicenseNumber = carLicenseNumber;
            }

            public String getDriverTradeNo() {
                return driverTradeNo;
            }

            public void setDriverTradeNo(String driverTradeNo) {
                this.driverTradeNo = driverTradeNo;
            }

            public String getEndLatitude() {
                return endLatitude;
            }

            public void setEndLatitude(String endLatitude) {
                this.endLatitude = endLatitude;
            }

            /**
             * Boxed Double; null when unset, and unboxing it to double throws
             * NullPointerException.
             */
            public Double getStartDistance() {
                return startDistance;
            }

            public void setStartDistance(Double startDistance) {
                this.startDistance = startDistance;
            }

            private String driverTradeNo;
            private String endLatitude;
            private Double startDistance;

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            private String createTime;
            private String endLongitude;

            /**
             * The backing field for getStartLatitude and setStartLatitude, declared after them;
             * like the other coordinates here, it is a String.
             */
            private String startLatitude;
            public String getEndLongitude() {
                return endLongitude;
            }

            public void setEndLongitude(String endLongitude) {
                this.endLongitude = endLongitude;
            }

            public String getDriverAvatar() {
                return driverAvatar;
            }

            public void setDriverAvatar(String driverAvatar) {
                this.driverAvatar = driverAvatar;
            }

            public String getDriverName() {
                return driverName;
            }

            public void setDriverName(String driverName) {
                this.driverName = driverName;
            }

            public String getStartLongitude() {
                return startLongitude;
            }

            public void setStartLongitude(String startLongitude) {
                this.startLongitude = startLongitude;
            }

            public String getEndAddress() {
                return endAddress;
            }

            public void setEndAddress(String endAddress) {
                this.endAddress = endAddress;
            }

            private String driverAvatar;
            private String driverName;
            private String startLongitude;
            private String endAddress;

            /**
             * Covers all 28 fields, which makes it the only way to see a whole entry when a
             * DataBean list is printed.
             */
            @Override
            public String toString() {
                // Strings are wrapped in single quotes but Doubles are not. An unset endCode and
                // an unset endDistance print as endCode='null' and endDistance=null, so a quoted
                // null cannot be told apart from the literal text "null".
                return "SearchDriverBean{" +
                        "departureTime='" + departureTime + '\'' +
                        ", endCode='" + endCode + '\'' +
                        ", startProvince='" + startProvince + '\'' +
                        ", evaluateScore=" + evaluateScore +
                        ", currentSeats=" + currentSeats +
                        ", remark='" + remark + '\'' +
                        ", endCity='" + endCity + '\'' +
                        ", startLatitude='" + startLatitude + '\'' +
                        ", carColor='" + carColor + '\'' +
                        ", carType='" + carType + '\'' +
                        ", price='" + price + '\'' +
                        ", driverMobile='" + driverMobile + '\'' +
                        ", startCity='" + startCity + '\'' +
                        ", suitaBility='" + suitaBility + '\'' +
                        ", endDistance=" + endDistance +
                        ", startCode='" + startCode + '\'' +
                        ", startAddress='" + startAddress + '\'' +
                        ", endProvince='" + endProvince + '\'' +
                        ", carLicenseNumber='" + carLicenseNumber + '\'' +
                        ", driverTradeNo='" + driverTradeNo + '\'' +
                        ", endLatitude='" + endLatitude + '\'' +
                        ", startDistance=" + startDistance +
                        ", createTime='" + createTime + '\'' +
                        ", endLongitude='" + endLongitude + '\'' +
                        ", driverAvatar='" + driverAvatar + '\'' +
                        ", driverName='" + driverName + '\'' +
                        ", startLongitude='" + startLongitude + '\'' +
                        ", endAddress='" + endAddress + '\'' +
                        '}';
            }
        }
    }
}
