/*
 * Holds the details of a completed order: an integer code and a message, plus one nested DataBean
 * with departure and destination, driver and vehicle details, price and several status flags. The
 * outer object owns at most one DataBean, reached through getData and setData. All state sits in
 * plain fields with paired getters and setters and no validation. Both classes override toString,
 * so printing the outer object also prints the nested data in a single line.
 */
package com.dalraro.chuxing.passenger.Bean;

public class NetCarFinishOrderDetailBean {
    /**
     * A new instance starts with code 0, message null and data null; nothing here checks or
     * interprets the code.
     */
    private int code;
    private DataBean data;
    private String message;

    @Override
    public String toString() {
        // Concatenates data through its own toString and wraps message in single quotes, so code
        // 200 with nothing else set prints as NetCarFinishOrderDetailBean{code=200, data=null,
        // message='null'}.
        return "NetCarFinishOrderDetailBean{" +
                "code=" + code +
                ", data=" + data +
                ", message='" + message + '\'' +
                '}';
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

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
     * Static nested, so it can be created without an outer instance; each field is independent,
     * with strings null and numbers 0 until set.
     */
    public static class DataBean {
        private String vehicleColor;
        /**
         * The four coordinate fields (deplatitude, deplongitude, destlatitude, destlongitude) are
         * int, so they hold whole numbers only and print without a decimal point.
         */
        private int destlatitude;
        private String orderId;
        private String driverGender;
        private String destination;
        private String photo;
        /**
         * orderStatus, complaintStatus and evaluateStatus are bare ints whose values are not
         * interpreted anywhere in this class; an unset status reads as 0, the same as an explicit
         * 0.
         */
        private int orderStatus;
        private int deplongitude;
        private int deplatitude;
        private String vehicleno;
        private int complaintStatus;
        private int evaluateStatus;
        private int destlongitude;
        /**
         * Stored as a double, so the printed amount comes from Double.toString, e.g. 12.5 prints
         * as 12.5 and 10 prints as 10.0.
         */
        private double price;
        private String driverPhone;
        private String driverName;
        private String departure;
        private String brand;

        @Override
        public String toString() {
            // Lists all eighteen fields in declaration order; string fields appear in single
            // quotes, and a null string shows as 'null', while numeric fields appear unquoted.
            return "DataBean{" +
                    "vehicleColor='" + vehicleColor + '\'' +
                    ", destlatitude=" + destlatitude +
                    ", orderId='" + orderId + '\'' +
                    ", driverGender='" + driverGender + '\'' +
                    ", destination='" + destination + '\'' +
                    ", photo='" + photo + '\'' +
                    ", orderStatus=" + orderStatus +
                    ", deplongitude=" + deplongitude +
                    ", deplatitude=" + deplatitude +
                    ", vehicleno='" + vehicleno + '\'' +
                    ", complaintStatus=" + complaintStatus +
                    ", evaluateStatus=" + evaluateStatus +
                    ", destlongitude=" + destlongitude +
                    ", price=" + price +
                    ", driverPhone='" + driverPhone + '\'' +
                    ", driverName='" + driverName + '\'' +
                    ", departure='" + departure + '\'' +
                    ", brand='" + brand + '\'' +
                    '}';
        }

        public String getVehicleColor() {
            return vehicleColor;
        }

        public void setVehicleColor(String vehicleColor) {
            this.vehicleColor = vehicleColor;
        }

        public int getDestlatitude() {
            return destlatitude;
        }

        public void setDestlatitude(int destlatitude) {
            this.destlatitude = destlatitude;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getDriverGender() {
            return driverGender;
        }

        public void setDriverGender(String driverGender) {
            this.driverGender = driverGender;
        }

        public String getDestination() {
            return destination;
        }

        public void setDestination(String destination) {
            this.destination = destination;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public int getDeplongitude() {
            return deplongitude;
        }

        public void setDeplongitude(int deplongitude) {
            this.deplongitude = deplongitude;
        }

        public int getDeplatitude() {
            return deplatitude;
        }

        public void setDeplatitude(int deplatitude) {
            this.deplatitude = deplatitude;
        }

        public String getVehicleno() {
            return vehicleno;
        }

        public void setVehicleno(String vehicleno) {
            this.vehicleno = vehicleno;
        }

        public int getComplaintStatus() {
            return complaintStatus;
        }

        public void setComplaintStatus(int complaintStatus) {
            this.complaintStatus = complaintStatus;
        }

        public int getEvaluateStatus() {
            return evaluateStatus;
        }

        public void setEvaluateStatus(int evaluateStatus) {
            this.evaluateStatus = evaluateStatus;
        }

        public int getDestlongitude() {
            return destlongitude;
        }

        public void setDestlongitude(int destlongitude) {
            this.destlongitude = destlongitude;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getDriverPhone() {
            return driverPhone;
        }

        public void setDriverPhone(String driverPhone) {
            this.driverPhone = driverPhone;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public String getDeparture() {
            return departure;
        }

        public void setDeparture(String departure) {
            this.departure = departure;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }
    }
}
