/*
 * Login reply holding a result code and, under data, the token string.
 */
package com.dalraro.chuxing.passenger.Bean;

public class LoginBackBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String token;

        public String getToken() {
            return token;
        }
    }
}
