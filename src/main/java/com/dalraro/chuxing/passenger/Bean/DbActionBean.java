/*
 * Reply to the bus home tab request, with everything nested under data. That holds lists of
 * activity and banner entries plus two views of an order: bus, with just an order number, and
 * busInfo, with the route and departure time as well. Each nested class mirrors one object of the
 * reply, and none has setters, so its values come only from parsing.
 */
package com.dalraro.chuxing.passenger.Bean;

import java.util.List;

/**
 * The bus home tab: activities, banners and the user's current bus order.
 */
public class DbActionBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ActivityBean> activity;
        private List<BannerBean> banner;
        /**
         * bus holds only an order number, while busInfo carries its own orderNumber together with
         * the departure, the destination and the time.
         */
        private BusBean bus;
        private BusInfoBean busInfo;

        public List<ActivityBean> getActivity() {
            return activity;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public BusBean getBus() {
            return bus;
        }

        public BusInfoBean getBusInfo() {
            return busInfo;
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

        /**
         * Unlike ActivityBean, a banner carries no title, only an image and a link.
         */
        public static class BannerBean {

            private String imageUrl;
            private String linkUrl;

            public String getImageUrl() {
                return imageUrl;
            }

            public String getLinkUrl() {
                return linkUrl;
            }
        }

        public static class BusBean {

            private String orderNumber;

            public String getOrderNumber() {
                return orderNumber;
            }
        }

        public static class BusInfoBean {

            private String departure;
            private String destination;
            /**
             * The departure date and time as a string, in whatever form the reply sends; it is
             * never parsed here.
             */
            private String dptDateTime;
            private String orderNumber;

            public String getDeparture() {
                return departure;
            }

            public String getDestination() {
                return destination;
            }

            public String getDptDateTime() {
                return dptDateTime;
            }

            public String getOrderNumber() {
                return orderNumber;
            }
        }
    }
}
