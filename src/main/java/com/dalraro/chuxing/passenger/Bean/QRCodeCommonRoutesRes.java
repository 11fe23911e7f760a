package com.dalraro.chuxing.passenger.Bean;

/**
 * Reply carrying the saved QR code route; data is null when none is saved.
 */
public class QRCodeCommonRoutesRes {

    private int code;
    private QRCodeCommonRoutes data;
    private String message;

    public int getCode() {
        return code;
    }

    public QRCodeCommonRoutes getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
