/*
 * Wraps a response holding a code, a message and one data object. That object pairs a single
 * driver order with a list of passenger orders. Both order types carry start and end city,
 * province, integer code, address and latitude/longitude, plus a departure time string, a price, a
 * stroke status and a remark, each reached through a plain getter and setter. Nothing here
 * computes, validates or links values, so seats, prices and statuses are only as consistent as
 * whoever set them. Unset object fields are null, and unset numbers read as 0 or 0.0.
 */
package com.dalraro.chuxing.passenger.Bean;

import java.util.List;

public class DriverDepartBean {

    /**
     * null until set, so callers must check it before reading the driver or passenger orders.
     */
    private DataBean data;
    private int code;
    private String message;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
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

    /**
     * Combines one DriverOrderBean with any number of PassengerOrderBean entries. Nothing here
     * ties a passenger order to the driver order beyond sitting in the same object.
     */
    public static class DataBean {

        private DriverOrderBean driverOrder;
        /**
         * The getter returns the stored list reference itself, so edits made by a caller change
         * this object's list. The list is null when never set.
         */
        private List<PassengerOrderBean> passengerOrder;

        public DriverOrderBean getDriverOrder() {
            return driverOrder;
        }

        public void setDriverOrder(DriverOrderBean driverOrder) {
            this.driverOrder = driverOrder;
        }

        public List<PassengerOrderBean> getPassengerOrder() {
            return passengerOrder;
        }

        public void setPassengerOrder(List<PassengerOrderBean> passengerOrder) {
            this.passengerOrder = passengerOrder;
        }

        /**
         * Driver-side record of one trip, mixing vehicle details, driver contact and rating, seat
         * counts, prices and the start and end of the route.
         */
        public static class DriverOrderBean {
            /**
             * currentSeats and initSeats are independent ints. This class keeps no relation
             * between them and does not compare them with the bookSeats of passenger orders.
             */
            private int currentSeats;
            private String carColor;
            private String carType;
            /**
             * price is a double while ownPrice is an int, so the two cannot be assumed to hold the
             * same unit or precision without checking the code that sets them.
             */
            private double price;
            private int evaluateCount;
            private String driverMobile;
            private int ownPrice;
            /**
             * Kept as a string. Nothing in this class parses it or checks its format.
             */
            private String departureTime;
            private String endCity;
            /**
             * Each of the start and end points is split into separate latitude and longitude
             * doubles, which are set independently. An unset coordinate reads as 0.0 rather than
             * null, so it cannot be told apart from a real zero.
             */
            private double startLatitude;
            private String startCity;
            /**
             * Each of startCode and endCode is an int that sits next to the city and province
             * strings. This class does not check that a code matches its names.
             */
            private int startCode;
            private String startAddress;
            /**
             * isDeparture is an int rather than a boolean, so any value is accepted and unset
             * reads as 0.
             */
            private int isDeparture;
            private String carLicenseNumber;
            private String driverAvatar;
            private String endProvince;
            private String driverName;
            private double startLongitude;
            private String endAddress;
            /**
             * The trade number is kept as a string, and PassengerOrderBean has a separate
             * passengerTradeNo. Nothing here links the two.
             */
            private String driverTradeNo;
            private String startProvince;
            private int endCode;
            /**
             * strokeStatus is a plain int with no allowed range enforced. PassengerOrderBean
             * carries its own strokeStatus as well as a passengerOrderStatus.
             */
            private int strokeStatus;
            private int initSeats;
            private double endLatitude;
            /**
             * evaluateScore is a double and evaluateCount an int. They are stored separately, and
             * no average is derived from them here.
             */
            private double evaluateScore;
            private double endLongitude;
            private String remark;

            public String getDepartureTime() {
                return departureTime;
            }

            public void setDepartureTime(String departureTime) {
                this.departureTime = departureTime;
            }

            public int getEndCode() {
                return endCode;
            }

            public void setEndCode(int endCode) {
                this.endCode = endCode;
            }

            public String getStartProvince() {
                return startProvince;
            }

            public void setStartProvince(String startProvince) {
                this.startProvince = startProvince;
            }

            public double getEvaluateScore() {
                return evaluateScore;
            }

            public void setEvaluateScore(double evaluateScore) {
                this.evaluateScore = evaluateScore;
            }

            public int getCurrentSeats() {
                return currentSeats;
            }

            public void setCurrentSeats(int currentSeats) {
                this.currentSeats = currentSeats;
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

            public double getStartLatitude() {
                return startLatitude;
            }

            public void setStartLatitude(double startLatitude) {
                this.startLatitude = startLatitude;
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

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public int getEvaluateCount() {
                return evaluateCount;
            }

            public void setEvaluateCount(int evaluateCount) {
                this.evaluateCount = evaluateCount;
            }

            public String getDriverMobile() {
                return driverMobile;
            }

            public void setDriverMobile(String driverMobile) {
                this.driverMobile = driverMobile;
            }

            public int getOwnPrice() {
                return ownPrice;
            }

            public void setOwnPrice(int ownPrice) {
                this.ownPrice = ownPrice;
            }

            public String getStartCity() {
                return startCity;
            }

            public void setStartCity(String startCity) {
                this.startCity = startCity;
            }

            public int getStartCode() {
                return startCode;
            }

            public void setStartCode(int startCode) {
                this.startCode = startCode;
            }

            public String getStartAddress() {
                return startAddress;
            }

            public void setStartAddress(String startAddress) {
                this.startAddress = startAddress;
            }

            public int getIsDeparture() {
                return isDeparture;
            }

            public void setIsDeparture(int isDeparture) {
                this.isDeparture = isDeparture;
            }

            public String getEndProvince() {
                return endProvince;
            }

            public void setEndProvince(String endProvince) {
                this.endProvince = endProvince;
            }

            public String getCarLicenseNumber() {
                return carLicenseNumber;
            }

            public void setCarLicenseNumber(String carLicenseNumber) {
                this.carLicenseNumber = carLicenseNumber;
            }

            public int getInitSeats() {
                return initSeats;
            }

            public void setInitSeats(int initSeats) {
                this.initSeats = initSeats;
            }

            public String getDriverTradeNo() {
                return driverTradeNo;
            }

            public void setDriverTradeNo(String driverTradeNo) {
                this.driverTradeNo = driverTradeNo;
            }

            public double getEndLatitude() {
                return endLatitude;
            }

            public void setEndLatitude(double endLatitude) {
                this.endLatitude = endLatitude;
            }

            public double getEndLongitude() {
                return endLongitude;
            }

            public void setEndLongitude(double endLongitude) {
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
         * Passenger-side record of one booking, holding the passenger's identity and contact, the
         * seats booked, a base price plus an additional amount, a creation time and the same start
         * and end fields as the driver order.
         */
        public static class PassengerOrderBean {

            private String remark;
            private String passengerMobile;
            private String departureTime;
            private double price;
            private String endCity;
            /**
             * userId is stored as a string and is not checked against any other field.
             */
            private String userId;
            private double startLatitude;
            private String startCity;
            private int startCode;
            private String startAddress;
            /**
             * bookSeats is a plain int. Nothing here checks it against the driver's seat counts or
             * keeps it non-negative.
             */
            private int bookSeats;
            private String endProvince;
            private String passengerAvatar;
            private String passengerName;
            private String passengerTradeNo;
            private int strokeStatus;
            private double startLongitude;
            private String endAddress;
            private int endCode;
            private double endLatitude;
            /**
             * additional is stored apart from price. No total is computed here, so a caller that
             * needs one must add the two itself.
             */
            private double additional;
            /**
             * createTime and departureTime are both strings. This class neither parses nor orders
             * them.
             */
            private String createTime;
            private double endLongitude;
            private String startProvince;
            /**
             * passengerOrderStatus is a plain int kept next to strokeStatus. The two are set
             * independently, and no range is enforced for either.
             */
            private int passengerOrderStatus;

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

            public int getPassengerOrderStatus() {
                return passengerOrderStatus;
            }

            public void setPassengerOrderStatus(int passengerOrderStatus) {
                this.passengerOrderStatus = passengerOrderStatus;
            }

            public int getEndCode() {
                return endCode;
            }

            public void setEndCode(int endCode) {
                this.endCode = endCode;
            }

            public String getStartProvince() {
                return startProvince;
            }

            public void setStartProvince(String startProvince) {
                this.startProvince = startProvince;
            }

            public double getAdditional() {
                return additional;
            }

            public void setAdditional(double additional) {
                this.additional = additional;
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

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public String getStartCity() {
                return startCity;
            }

            public void setStartCity(String startCity) {
                this.startCity = startCity;
            }

            public int getStartCode() {
                return startCode;
            }

            public void setStartCode(int startCode) {
                this.startCode = startCode;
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

            public String getPassengerTradeNo() {
                return passengerTradeNo;
            }

            public void setPassengerTradeNo(String passengerTradeNo) {
                this.passengerTradeNo = passengerTradeNo;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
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

            public int getStrokeStatus() {
                return strokeStatus;
            }

            public void setStrokeStatus(int strokeStatus) {
                this.strokeStatus = strokeStatus;
            }

            public String getEndAddress() {
                return endAddress;
            }

            public void setEndAddress(String endAddress) {
                this.endAddress = endAddress;
            }
        }
    }
}
