package com.dalraro.chuxing.passenger.Bean;

/**
 * data is the bound middle number to dial, possibly with a leading "86".
 */
public class BindNumberBean {

    private int code;
    private String data;
    private String message;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
