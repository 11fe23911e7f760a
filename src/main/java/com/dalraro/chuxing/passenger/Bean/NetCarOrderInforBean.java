/*
 * Reply for one ride-hailing order, splitting data into the driver's details and the order's
 * places, status and price. The coordinates are ints, so divide them by 1,000,000 before putting
 * them on a map; for example, a depLatitude of 31230416 gives 31.230416 degrees. The departure and
 * destination names sit beside their coordinate pairs in OrderInfoBean.
 */
package com.dalraro.chuxing.passenger.Bean;

/**
 * A ride-hailing order and its driver. The coordinates are degrees times 1,000,000.
 */
public class NetCarOrderInforBean {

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

        private DriverInfoBean driverInfo;
        private OrderInfoBean orderInfo;

        public DriverInfoBean getDriverInfo() {
            return driverInfo;
        }

        public OrderInfoBean getOrderInfo() {
            return orderInfo;
        }

        public static class DriverInfoBean {

            private String carType;
            private String driverImage;
            /**
             * The driver's phone number is a string, so a leading plus sign or zero is kept.
             */
            private String driverMobile;
            private String driverName;
            private String vehicleNo;

            public String getCarType() {
                return carType;
            }

            public String getDriverImage() {
                return driverImage;
            }

            public String getDriverMobile() {
                return driverMobile;
            }

            public String getDriverName() {
                return driverName;
            }

            public String getVehicleNo() {
                return vehicleNo;
            }
        }

        public static class OrderInfoBean {

            /**
             * Divide as a double, not as an int: 31230416 / 1000000 in int arithmetic gives 31 and
             * loses the whole fraction.
             */
            private int depLatitude;
            private int depLongitude;
            private String departure;
            private int destLatitude;
            private int destLongitude;
            private String destination;
            /**
             * An int here, while NetCarOrderListBean and AllItem hold orderStatus as a string.
             */
            private int orderStatus;
            private double price;

            public int getDepLatitude() {
                return depLatitude;
            }

            public int getDepLongitude() {
                return depLongitude;
            }

            public String getDeparture() {
                return departure;
            }

            public int getDestLatitude() {
                return destLatitude;
            }

            public int getDestLongitude() {
                return destLongitude;
            }

            public String getDestination() {
                return destination;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public double getPrice() {
                return price;
            }
        }
    }
}
