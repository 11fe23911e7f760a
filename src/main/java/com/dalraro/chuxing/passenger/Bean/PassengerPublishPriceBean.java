package com.dalraro.chuxing.passenger.Bean;

/**
 * The fare quoted to a passenger before publishing a trip.
 */
public class PassengerPublishPriceBean {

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

        /** Kept as the server sends it, because it is shown and posted back unchanged. */
        private String price;

        public String getPrice() {
            return price;
        }
    }
}
