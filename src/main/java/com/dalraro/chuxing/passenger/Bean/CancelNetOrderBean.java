/*
 * Reply to a cancellation request, holding just a result code and message text.
 */
package com.dalraro.chuxing.passenger.Bean;

public class CancelNetOrderBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
