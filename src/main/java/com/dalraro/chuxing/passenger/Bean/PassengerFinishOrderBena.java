/*
 * Holds the reply for a finished carpool order: a top-level code and message, and a DataBean whose
 * getters expose the driver and car details, the fare, the evaluation and both route end points.
 * There are no setters or constructors, so values arrive only by reflective filling. Any key the
 * reply omits leaves a string null and a number 0.
 */
package com.dalraro.chuxing.passenger.Bean;

/**
 * A passenger's finished carpool order: the driver, the car, the fare, the evaluation and the
 * route end points.
 */
public class PassengerFinishOrderBena {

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

        private String carColor;
        private String carLicenseNumber;
        private String carType;
        private String content;
        private String currentAvatar;
        /**
         * Coordinates are doubles here, while QRCodeCommonRoutes keeps them as strings. A missing
         * point reads as 0.0, which is a real position, so its absence can't be told from a sent
         * value.
         */
        private double endLatitude;
        private double endLongitude;
        private double evaluateScore;
        private String mobile;
        private String name;
        private double price;
        /**
         * Read as an int, while evaluateScore is a double; an absent key reads as 0.
         */
        private int sorce;
        private double startLatitude;
        private double startLongitude;

        public String getCarColor() {
            return carColor;
        }

        public String getCarLicenseNumber() {
            return carLicenseNumber;
        }

        public String getCarType() {
            return carType;
        }

        public String getContent() {
            return content;
        }

        public String getCurrentAvatar() {
            return currentAvatar;
        }

        public double getEndLatitude() {
            return endLatitude;
        }

        public double getEndLongitude() {
            return endLongitude;
        }

        public double getEvaluateScore() {
            return evaluateScore;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        public int getSorce() {
            return sorce;
        }

        public double getStartLatitude() {
            return startLatitude;
        }

        public double getStartLongitude() {
            return startLongitude;
        }
    }
}
