/*
 * Wraps a reply holding one QR image address in data. getData() is null if the reply has no data
 * key, so check it before calling getQrcode().
 */
package com.dalraro.chuxing.passenger.Bean;

/**
 * The user's QR code image address.
 */
public class QRCodeBean {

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

        private String qrcode;

        public String getQrcode() {
            return qrcode;
        }
    }
}
