/*
 * Reply carrying the driver's certification record under data: identity, licence and vehicle
 * details, two photo fields and authenStatus. Dates such as firstIssueDate, registrationDate and
 * effectiveDateEnd are plain strings, so any date check must parse them first. No type here has
 * setters, so the record can only be read once it has been parsed.
 */
package com.dalraro.chuxing.passenger.Bean;

/**
 * The driver's certification record. authenStatus is 0 not certified, 1 approved, 2 under review,
 * 3 rejected.
 */
public class DriverCertificationBean {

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

        private String adCode;
        private String allowCarType;
        /**
         * This is one of the few ints here. A value outside 0 to 3 matches none of the listed
         * states, so code that switches on it needs a default branch.
         */
        private int authenStatus;
        private String carColor;
        private String carLicenseNumber;
        private String carType;
        private String cityName;
        /**
         * The photo fields are plain strings; this class neither loads nor checks them.
         */
        private String driverLicensePhoto;
        private String effectiveDateEnd;
        private String firstIssueDate;
        private String licenseNumber;
        private String name;
        private String registrationDate;
        private String travelLicensePhoto;
        private String vehicleOwnerName;

        public String getAdCode() {
            return adCode;
        }

        public String getAllowCarType() {
            return allowCarType;
        }

        public int getAuthenStatus() {
            return authenStatus;
        }

        public String getCarColor() {
            return carColor;
        }

        public String getCarLicenseNumber() {
            return carLicenseNumber;
        }

        public String getCarType() {
            return carType;
        }

        public String getCityName() {
            return cityName;
        }

        public String getDriverLicensePhoto() {
            return driverLicensePhoto;
        }

        public String getEffectiveDateEnd() {
            return effectiveDateEnd;
        }

        public String getFirstIssueDate() {
            return firstIssueDate;
        }

        public String getLicenseNumber() {
            return licenseNumber;
        }

        public String getName() {
            return name;
        }

        public String getRegistrationDate() {
            return registrationDate;
        }

        public String getTravelLicensePhoto() {
            return travelLicensePhoto;
        }

        public String getVehicleOwnerName() {
            return vehicleOwnerName;
        }
    }
}
