/*
 * Keeps the parsed train home page reply: the status code, then DataBean with a list of tiles, a
 * list of banners and two train summaries. Fields have only getters, so they are filled by
 * reflection and never changed in code afterwards. An absent key leaves code at 0 and each object
 * or list null, so callers check data, each list and trainInfo before use.
 */
package com.dalraro.chuxing.passenger.Bean;

import java.util.List;

/**
 * The train home page: activity tiles, banners and the user's next train order.
 */
public class TrainActionBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Returned as held, not copied, so sorting or removing from the list a caller gets changes
         * what later calls see.
         */
        private List<ActivityBean> activity;
        private List<BannerBean> banner;
        /**
         * TrainBean carries only an order number; TrainInfoBean below carries an order number too,
         * together with stations, times, date and seat.
         */
        private TrainBean train;
        private TrainInfoBean trainInfo;

        public List<ActivityBean> getActivity() {
            return activity;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public TrainBean getTrain() {
            return train;
        }

        public TrainInfoBean getTrainInfo() {
            return trainInfo;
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

            public String getImageUrl() {
                return imageUrl;
            }

            public String getLinkUrl() {
                return linkUrl;
            }
        }

        public static class TrainBean {

            private String orderNo;

            public String getOrderNo() {
                return orderNo;
            }
        }

        /**
         * Every field is text, times and date included, so any date arithmetic needs the caller to
         * parse first.
         */
        public static class TrainInfoBean {

            private String fromStation;
            private String fromTime;
            /** Empty when the user has no upcoming train. */
            private String orderNo;
            private String seatNo;
            private String toStation;
            private String toTime;
            private String trainDate;

            public String getFromStation() {
                return fromStation;
            }

            public String getFromTime() {
                return fromTime;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getSeatNo() {
                return seatNo;
            }

            public String getToStation() {
                return toStation;
            }

            public String getToTime() {
                return toTime;
            }

            public String getTrainDate() {
                return trainDate;
            }
        }
    }
}
