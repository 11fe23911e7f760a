/*
 * Holds a three-part result: an int code, a String message and a DataBean payload. The payload
 * groups one driver order, one passenger order and a list of passenger order entries. Every class
 * is a plain mutable holder: each private field has a getter that returns it unchanged and a
 * setter that overwrites it, with no validation, defaults or derived values. Fields never set keep
 * Java defaults (null for String, List and nested beans, 0 for int, 0.0 for double), so callers
 * must null-check data and its parts before reading nested fields. All nested classes are static,
 * so each can be created on its own without an enclosing instance.
 */
package com.dalraro.chuxing.passenger.Bean;

import java.util.List;

/**
 * Nothing here ties code, message and data together, and any combination can be set, including
 * data left null. Readers therefore check data for null rather than infer its presence from code.
 */
public class DriverTravelDetailBean {

    /**
     * Defaults to 0 when never set, so an unset code cannot be told apart from an explicit 0.
     */
    private int code;
    private DataBean data;
    /**
     * Null until setMessage is called; no default text is supplied.
     */
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored DataBean itself, or null if setData was never called. In that case a
     * chained read such as getData().getDriverOrder() throws NullPointerException.
     */
    public DataBean getData() {
        return data;
    }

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
     * Groups one DriverOrderBean, one PassengerOrderBean and a list of PassengerOrderlistBean
     * entries. The three fields are independent: setting one does not fill, clear or check the
     * others, and nothing requires the single passengerOrder to appear in passengerOrderlist.
     */
    public static class DataBean {

        private DriverOrderBean driverOrder;
        private PassengerOrderBean passengerOrder;
        /**
         * Null until set, which differs from an empty list. Iterating getPassengerOrderlist()
         * without a null check throws when the list was never set, while an empty list simply
         * yields no entries.
         */
        private List<PassengerOrderlistBean> passengerOrderlist;

        public DriverOrderBean getDriverOrder() {
            return driverOrder;
        }

        public void setDriverOrder(DriverOrderBean driverOrder) {
            this.driverOrder = driverOrder;
        }

        public PassengerOrderBean getPassengerOrder() {
            return passengerOrder;
        }

        public void setPassengerOrder(PassengerOrderBean passengerOrder) {
            this.passengerOrder = passengerOrder;
        }

        /**
         * Returns the stored list reference, not a copy, so adding or removing entries through the
         * result also changes this bean's contents.
         */
        public List<PassengerOrderlistBean> getPassengerOrderlist() {
            return passengerOrderlist;
        }

        /**
         * Stores the caller's list as is, so later changes the caller makes to that list show up
         * here. Passing null returns the field to its unset state.
         */
        public void setPassengerOrderlist(List<PassengerOrderlistBean> passengerOrderlist) {
            this.passengerOrderlist = passengerOrderlist;
        }

        /**
         * One driver-side order holding route endpoints, timing strings, vehicle details, pricing,
         * seat counts, rating figures and status codes. Every field is independent and no accessor
         * computes one value from another; for example, currentSeats is not updated when initSeats
         * changes.
         */
        public static class DriverOrderBean {
            /**
             * Times are kept as raw Strings and nothing here parses or checks them, so their
             * format is whatever was set. String comparison orders them by characters, which
             * matches time order only if every value uses the same fixed-width format.
             */
            private String departureTime;
            private String userId;
            private String agreeTime;
            private String driverMobile;
            private String driverTradeNo;
            private String carLicenseNumber;
            /**
             * ownPrice is an int while price is a double, so ownPrice cannot hold a fractional
             * amount. The two are stored separately and neither is derived from the other.
             */
            private int ownPrice;
            /**
             * As a binary double, price holds most decimal amounts only approximately: 0.1 + 0.1 +
             * 0.1 evaluates to 0.30000000000000004, not 0.3. Round before displaying or comparing
             * sums.
             */
            private double price;
            private String driverAvatar;
            /**
             * initSeats and currentSeats are separate ints with no enforced relation. Their
             * setters accept any value, including negatives or a currentSeats above initSeats.
             */
            private int initSeats;
            private int strokeStatus;
            private String carColor;
            private String carType;
            private int currentSeats;
            private String driverName;
            /**
             * sex is a plain int with no fixed set of values here; 0 is both its default and a
             * value that can be set explicitly.
             */
            private int sex;
            /**
             * evaluateCount and evaluateScore are stored as given and the score is never
             * recomputed from the count. Both read 0 before they are set.
             */
            private int evaluateCount;
            private double evaluateScore;
            private String endAddress;
            /**
             * Coordinates are plain doubles with no range check. An unset coordinate reads 0.0,
             * which is also a valid latitude and longitude, so 0.0 alone cannot mark a missing
             * point.
             */
            private double startLongitude;
            private double startLatitude;
            private double endLatitude;
            private String startCity;
            private String startAddress;
            private double endLongitude;
            /**
             * startCode and endCode are ints defaulting to 0. They are kept beside the province,
             * city and address Strings without any check that they agree.
             */
            private int startCode;
            private String startProvince;
            private String endProvince;
            private String endCity;
            private int endCode;
            /**
             * driverOrderStatus and strokeStatus are separate int fields. No accessor maps one to
             * the other or restricts either to a set of values.
             */
            private int driverOrderStatus;
            private String remark;
            public String getDepartureTime() {
                return departureTime;
            }

            public void setDepartureTime(String departureTime) {
                this.departureTime = departureTime;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getAgreeTime() {
                return agreeTime;
            }

            public void setAgreeTime(String agreeTime) {
                this.agreeTime = agreeTime;
            }

            public String getDriverMobile() {
                return driverMobile;
            }

            public void setDriverMobile(String driverMobile) {
                this.driverMobile = driverMobile;
            }

            public String getDriverTradeNo() {
                return driverTradeNo;
            }

            public void setDriverTradeNo(String driverTradeNo) {
                this.driverTradeNo = driverTradeNo;
            }

            public String getCarLicenseNumber() {
                return carLicenseNumber;
            }

            public void setCarLicenseNumber(String carLicenseNumber) {
                this.carLicenseNumber = carLicenseNumber;
            }

            public int getOwnPrice() {
                return ownPrice;
            }

            public void setOwnPrice(int ownPrice) {
                this.ownPrice = ownPrice;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public String getDriverAvatar() {
                return driverAvatar;
            }

            public void setDriverAvatar(String driverAvatar) {
                this.driverAvatar = driverAvatar;
            }

            public int getInitSeats() {
                return initSeats;
            }

            public void setInitSeats(int initSeats) {
                this.initSeats = initSeats;
            }

            public int getStrokeStatus() {
                return strokeStatus;
            }

            public void setStrokeStatus(int strokeStatus) {
                this.strokeStatus = strokeStatus;
            }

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

            public int getCurrentSeats() {
                return currentSeats;
            }

            public void setCurrentSeats(int currentSeats) {
                this.currentSeats = currentSeats;
            }

            public String getDriverName() {
                return driverName;
            }

            public void setDriverName(String driverName) {
                this.driverName = driverName;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public int getEvaluateCount() {
                return evaluateCount;
            }

            public void setEvaluateCount(int evaluateCount) {
                this.evaluateCount = evaluateCount;
            }

            public double getEvaluateScore() {
                return evaluateScore;
            }

            public void setEvaluateScore(double evaluateScore) {
                this.evaluateScore = evaluateScore;
            }

            public String getEndAddress() {
                return endAddress;
            }

            public void setEndAddress(String endAddress) {
                this.endAddress = endAddress;
            }

            public double getStartLongitude() {
                return startLongitude;
            }

            public void setStartLongitude(double startLongitude) {
                this.startLongitude = startLongitude;
            }

            public double getStartLatitude() {
                return startLatitude;
            }

            public void setStartLatitude(double startLatitude) {
                this.startLatitude = startLatitude;
            }

            public double getEndLatitude() {
                return endLatitude;
            }

            public void setEndLatitude(double endLatitude) {
                this.endLatitude = endLatitude;
            }

            public String getStartCity() {
                return startCity;
            }

            public void setStartCity(String startCity) {
                this.startCity = startCity;
            }

            public String getStartAddress() {
                return startAddress;
            }

            public void setStartAddress(String startAddress) {
                this.startAddress = startAddress;
            }

            public double getEndLongitude() {
                return endLongitude;
            }

            public void setEndLongitude(double endLongitude) {
                this.endLongitude = endLongitude;
            }

            public int getStartCode() {
                return startCode;
            }

            public void setStartCode(int startCode) {
                this.startCode = startCode;
            }

            public String getStartProvince() {
                return startProvince;
            }

            public void setStartProvince(String startProvince) {
                this.startProvince = startProvince;
            }

            public String getEndProvince() {
                return endProvince;
            }

            public void setEndProvince(String endProvince) {
                this.endProvince = endProvince;
            }

            public String getEndCity() {
                return endCity;
            }

            public void setEndCity(String endCity) {
                this.endCity = endCity;
            }

            public int getEndCode() {
                return endCode;
            }

            public void setEndCode(int endCode) {
                this.endCode = endCode;
            }

            public int getDriverOrderStatus() {
                return driverOrderStatus;
            }

            public void setDriverOrderStatus(int driverOrderStatus) {
                this.driverOrderStatus = driverOrderStatus;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }

        /**
         * One passenger order with route, timing, pricing, seat and status fields. It carries
         * every field of PassengerOrderlistBean plus passengerOrderStatus, but the two classes
         * share no supertype, so converting between them means copying each field by hand.
         */
        public static class PassengerOrderBean {

            private String departureTime;
            private String userId;
            private double price;
            private String passengerTradeNo;
            private String passengerAvatar;
            /**
             * bookSeats is an int stored as given; nothing here checks it against any seat count.
             */
            private int bookSeats;
            private int strokeStatus;
            private String startAddress;
            private String passengerMobile;
            /**
             * additional is a separate double beside price, and neither getter combines them. Any
             * sum, such as price 30.0 plus additional 5.0 giving 35.0, must be computed by the
             * caller.
             */
            private double additional;
            private String endProvince;
            private String remark;
            private String passengerName;
            private String endCity;
            private double startLongitude;
            private double endLatitude;
            /**
             * createTime sits beside departureTime as a separate raw String; neither is derived
             * from or checked against the other.
             */
            private String createTime;
            private String startCity;
            private double startLatitude;
            private double endLongitude;
            private int startCode;
            private int endCode;
            private String endAddress;
            private String startProvince;
            /**
             * passengerOrderStatus exists only in this class. PassengerOrderlistBean has no such
             * field, so a list entry carries strokeStatus but no passengerOrderStatus.
             */
            private int passengerOrderStatus;

            public String getDepartureTime() {
                return departureTime;
            }

            public void setDepartureTime(String departureTime) {
                this.departureTime = departureTime;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public String getPassengerTradeNo() {
                return passengerTradeNo;
            }

            public void setPassengerTradeNo(String passengerTradeNo) {
                this.passengerTradeNo = passengerTradeNo;
            }

            public String getPassengerAvatar() {
                return passengerAvatar;
            }

            public void setPassengerAvatar(String passengerAvatar) {
                this.passengerAvatar = passengerAvatar;
            }

            public int getBookSeats() {
                return bookSeats;
            }

            public void setBookSeats(int bookSeats) {
                this.bookSeats = bookSeats;
            }

            public int getStrokeStatus() {
                return strokeStatus;
            }

            public void setStrokeStatus(int strokeStatus) {
                this.strokeStatus = strokeStatus;
            }

            public String getStartAddress() {
                return startAddress;
            }

            public void setStartAddress(String startAddress) {
                this.startAddress = startAddress;
            }

            public String getPassengerMobile() {
                return passengerMobile;
            }

            public void setPassengerMobile(String passengerMobile) {
                this.passengerMobile = passengerMobile;
            }

            public double getAdditional() {
                return additional;
            }

            public void setAdditional(double additional) {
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

            public String getPassengerName() {
                return passengerName;
            }

            public void setPassengerName(String passengerName) {
                this.passengerName = passengerName;
            }

            public String getEndCity() {
                return endCity;
            }

            public void setEndCity(String endCity) {
                this.endCity = endCity;
            }

            public double getStartLongitude() {
                return startLongitude;
            }

            public void setStartLongitude(double startLongitude) {
                this.startLongitude = startLongitude;
            }

            public double getEndLatitude() {
                return endLatitude;
            }

            public void setEndLatitude(double endLatitude) {
                this.endLatitude = endLatitude;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getStartCity() {
                return startCity;
            }

            public void setStartCity(String startCity) {
                this.startCity = startCity;
            }

            public double getStartLatitude() {
                return startLatitude;
            }

            public void setStartLatitude(double startLatitude) {
                this.startLatitude = startLatitude;
            }

            public double getEndLongitude() {
                return endLongitude;
            }

            public void setEndLongitude(double endLongitude) {
                this.endLongitude = endLongitude;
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

            public String getEndAddress() {
                return endAddress;
            }

            public void setEndAddress(String endAddress) {
                this.endAddress = endAddress;
            }

            public String getStartProvince() {
                return startProvince;
            }

            public void setStartProvince(String startProvince) {
                this.startProvince = startProvince;
            }

            public int getPassengerOrderStatus() {
                return passengerOrderStatus;
            }

            public void setPassengerOrderStatus(int passengerOrderStatus) {
                this.passengerOrderStatus = passengerOrderStatus;
            }
        }

        /**
         * Element type of DataBean.passengerOrderlist. Its 24 fields match those of
         * PassengerOrderBean except that passengerOrderStatus is absent; like the other beans, it
         * only stores and returns values.
         */
        public static class PassengerOrderlistBean {

            /**
             * additional and price are separate doubles here too, and both are 0.0 until set, so
             * an unset additional reads the same as an explicit zero.
             */
            private double additional;
            private String startAddress;
            private String passengerAvatar;
            private String departureTime;
            private String createTime;
            private double startLongitude;
            private double price;
            private String remark;
            private String userId;
            private int startCode;
            private int endCode;
            private int bookSeats;
            private String startCity;
            /**
             * A String with no format or uniqueness check; duplicate trade numbers across entries
             * of the list are not detected here.
             */
            private String passengerTradeNo;
            private String endCity;
            private double startLatitude;
            private String passengerMobile;
            private double endLongitude;
            private double endLatitude;
            private String endAddress;
            private String startProvince;
            private String passengerName;
            private String endProvince;
            /**
             * strokeStatus is the only status field in a list entry; its int value is stored
             * without any range check.
             */
            private int strokeStatus;

            public double getAdditional() {
                return additional;
            }

            public void setAdditional(double additional) {
                this.additional = additional;
            }

            public String getStartAddress() {
                return startAddress;
            }

            public void setStartAddress(String startAddress) {
                this.startAddress = startAddress;
            }

            public String getPassengerAvatar() {
                return passengerAvatar;
            }

            public void setPassengerAvatar(String passengerAvatar) {
                this.passengerAvatar = passengerAvatar;
            }

            public String getDepartureTime() {
                return departureTime;
            }

            public void setDepartureTime(String departureTime) {
                this.departureTime = departureTime;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public double getStartLongitude() {
                return startLongitude;
            }

            public void setStartLongitude(double startLongitude) {
                this.startLongitude = startLongitude;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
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

            public int getBookSeats() {
                return bookSeats;
            }

            public void setBookSeats(int bookSeats) {
                this.bookSeats = bookSeats;
            }

            public String getStartCity() {
                return startCity;
            }

            public void setStartCity(String startCity) {
                this.startCity = startCity;
            }

            public String getPassengerTradeNo() {
                return passengerTradeNo;
            }

            public void setPassengerTradeNo(String passengerTradeNo) {
                this.passengerTradeNo = passengerTradeNo;
            }

            public String getEndCity() {
                return endCity;
            }

            public void setEndCity(String endCity) {
                this.endCity = endCity;
            }

            public double getStartLatitude() {
                return startLatitude;
            }

            public void setStartLatitude(double startLatitude) {
                this.startLatitude = startLatitude;
            }

            public String getPassengerMobile() {
                return passengerMobile;
            }

            public void setPassengerMobile(String passengerMobile) {
                this.passengerMobile = passengerMobile;
            }

            public double getEndLongitude() {
                return endLongitude;
            }

            public void setEndLongitude(double endLongitude) {
                this.endLongitude = endLongitude;
            }

            public double getEndLatitude() {
                return endLatitude;
            }

            public void setEndLatitude(double endLatitude) {
                this.endLatitude = endLatitude;
            }

            public String getEndAddress() {
                return endAddress;
            }

            public void setEndAddress(String endAddress) {
                this.endAddress = endAddress;
            }

            public String getStartProvince() {
                return startProvince;
            }

            public void setStartProvince(String startProvince) {
                this.startProvince = startProvince;
            }

            public String getPassengerName() {
                return passengerName;
            }

            public void setPassengerName(String passengerName) {
                this.passengerName = passengerName;
            }

            public String getEndProvince() {
                return endProvince;
            }

            public void setEndProvince(String endProvince) {
                this.endProvince = endProvince;
            }

            public int getStrokeStatus() {
                return strokeStatus;
            }

            public void setStrokeStatus(int strokeStatus) {
                this.strokeStatus = strokeStatus;
            }
        }
    }
}
