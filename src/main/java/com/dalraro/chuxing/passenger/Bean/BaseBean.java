package com.dalraro.chuxing.passenger.Bean;

/**
 * The code and message that every server reply carries.
 */
public class BaseBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
