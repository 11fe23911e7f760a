/*
 * Keeps the parsed login reply: a status code, a message, and the account name and mobile number
 * nested in DataBean. With only getters, fields are filled by reflection; a missing data key
 * leaves getData() returning null.
 */
package com.dalraro.chuxing.passenger.Bean;

/**
 * Reply to the 12306 account login: the account's name and phone number.
 */
public class TrainLoginBean {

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

        private String accountName;
        private String mobileNo;

        public String getAccountName() {
            return accountName;
        }

        public String getMobileNo() {
            return mobileNo;
        }
    }
}
