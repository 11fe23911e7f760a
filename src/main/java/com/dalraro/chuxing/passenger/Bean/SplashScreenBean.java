/*
 * Keeps the parsed start page reply: a status code and, two levels down, one picture's id, image
 * address, link address and name. No field has a setter, so values arrive only through reflection;
 * a missing key leaves code at 0 and each object null.
 */
package com.dalraro.chuxing.passenger.Bean;

/**
 * The start page picture.
 */
public class SplashScreenBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private FlashBean flash;

        public FlashBean getFlash() {
            return flash;
        }

        public static class FlashBean {

            private String imageId;
            private String imageUrl;
            private String linkUrl;
            private String name;

            public String getImageId() {
                return imageId;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public String getName() {
                return name;
            }
        }
    }
}
