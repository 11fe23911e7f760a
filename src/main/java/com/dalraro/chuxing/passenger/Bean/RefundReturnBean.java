package com.dalraro.chuxing.passenger.Bean;

/**
 * Reply to a train ticket refund request; msgInfo is the message shown to the user.
 */
public class RefundReturnBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String msgInfo;

        public String getMsgInfo() {
            return msgInfo;
        }
    }
}
