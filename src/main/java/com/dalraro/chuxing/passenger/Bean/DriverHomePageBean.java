/*
 * Reply for the driver's home page, nesting under data the activity and banner lists, the open
 * order and receiveOrderStatus. Here both activity and banner entries carry a title, unlike the
 * banners of the bus tab reply. No nested type here has setters.
 */
package com.dalraro.chuxing.passenger.Bean;

import java.util.List;

/**
 * The carpool home page as seen by a driver: activities, banners, the driver's open trip and the
 * face-verification settings for taking orders.
 */
public class DriverHomePageBean {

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

        private List<ActivityBean> activity;
        private List<BannerBean> banner;
        private OrderBean order;
        private ReceiveOrderStatus receiveOrderStatus;

        public List<ActivityBean> getActivity() {
            return activity;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public OrderBean getOrder() {
            return order;
        }

        public ReceiveOrderStatus getReceiveOrderStatus() {
            return receiveOrderStatus;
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

        /** driverTradeNo is empty when the driver has no open trip. */
        public static class OrderBean {

            /**
             * Test it for emptiness before use: an empty value means there is no open trip, not a
             * trip to look up.
             */
            private String driverTradeNo;
            /**
             * Named with an underscore, unlike the camel-case fields around it, and its getter
             * follows that name as getOrder_status.
             */
            private int order_status;

            public String getDriverTradeNo() {
                return driverTradeNo;
            }

            public int getOrder_status() {
                return order_status;
            }
        }
    }
}
