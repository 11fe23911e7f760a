/*
 * Reply to a payment request: code and message give the outcome, and the nested DataBean carries
 * the single value that is passed on to Alipay.
 */
package com.dalraro.chuxing.passenger.Bean;

public class AlipayBean {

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

        /** The signed order string handed to the Alipay SDK. */
        private String param;

        public String getParam() {
            return param;
        }
    }
}
