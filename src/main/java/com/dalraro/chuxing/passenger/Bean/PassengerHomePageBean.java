/*
 * Models the home page reply: code and message, then a data object with two lists of tiles and the
 * order summary. ActivityBean and BannerBean carry the same three fields but are separate types,
 * so one can't stand in for the other without copying. Whether an order is open is read from the
 * order's trade number, not from the order being null.
 */
package com.dalraro.chuxing.passenger.Bean;

import java.util.List;

/**
 * The passenger's carpool home page: activity tiles, banners and the open order, if any.
 */
public class PassengerHomePageBean {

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

        /**
         * Either list is null if the reply leaves its key out, and may be empty otherwise, so
         * check both before building tiles or banners.
         */
        private List<ActivityBean> activity;
        private List<BannerBean> banner;
        /** Sent even with no open order; its passengerTradeNo is then empty. */
        private OrderBean order;

        public List<ActivityBean> getActivity() {
            return activity;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public OrderBean getOrder() {
            return order;
        }

        public static class ActivityBean {

            private String imageUrl;
            private String linkUrl;
            private String title;

            public String getImageUrl() {
                return imageUrl;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class BannerBean {

            private String imageUrl;
            private String linkUrl;
            private String title;

            public String getImageUrl() {
                return imageUrl;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class OrderBean {

            private String driverTradeNo;
            /**
             * The status code is kept as sent; it is 0 when absent, which can't be told apart from
             * a sent 0.
             */
            private int orderStatus;
            private String passengerTradeNo;

            public String getDriverTradeNo() {
                return driverTradeNo;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public String getPassengerTradeNo() {
                return passengerTradeNo;
            }
        }
    }
}
