package com.dalraro.chuxing.passenger.Bean;

/**
 * Reply to saving a QR code route: data is the address of the generated code.
 */
public class QRCodeRes {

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
