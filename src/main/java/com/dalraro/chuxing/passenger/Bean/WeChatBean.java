/*
 * Holds the server's reply to a WeChat payment order: a code, a message and a DataBean whose seven
 * strings are the payment request values, each returned unchanged by its getter. With no setters
 * or constructors, every field keeps null or 0 unless reflection fills it, as Gson does, using the
 * SerializedName mapping for the package key.
 */
package com.dalraro.chuxing.passenger.Bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to a WeChat payment order: data holds the fields of the WeChat SDK's PayReq.
 */
public class WeChatBean {

    private int code;
    /**
     * Null when the reply carries no data object, so check it before reading any payment value.
     */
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

        private String appid;
        private String noncestr;
        /** The JSON key is "package", a Java keyword. */
        @SerializedName("package")
        private String packageValue;
        private String partnerid;
        private String prepayid;
        private String sign;
        private String timestamp;

        public String getAppid() {
            return appid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getSign() {
            return sign;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}
