package com.dalraro.chuxing.passenger.Bean;

/**
 * The suggested seat price of a route and the range a driver may choose from, as numeric strings.
 */
public class DriverPublishPriceBean {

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

        private String lowPrice;
        private String price;
        private String topPrice;

        public String getLowPrice() {
            return lowPrice;
        }

        public String getPrice() {
            return price;
        }

        public String getTopPrice() {
            return topPrice;
        }
    }
}
