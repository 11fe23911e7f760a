/*
 * One page of messages as a reply: a code, a message text and a list of DataBean rows. Each row
 * carries a title, content, an image, a link, notifyType and pushId.
 */
package com.dalraro.chuxing.passenger.Bean;

import java.util.List;

/**
 * One page of the user's messages.
 */
public class MessageBean {

    private int code;
    private List<DataBean> data;
    private String message;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {

        private String content;
        private String imageUrl;
        private String linkUrl;
        /**
         * This is an int here, whereas JPushBean carries notifyType as a string, so convert one
         * side before comparing the two.
         */
        private int notifyType;
        private String pushId;
        private String title;

        public String getContent() {
            return content;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public int getNotifyType() {
            return notifyType;
        }

        public String getPushId() {
            return pushId;
        }

        public String getTitle() {
            return title;
        }
    }
}
