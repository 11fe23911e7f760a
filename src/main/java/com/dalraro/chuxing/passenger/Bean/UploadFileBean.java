package com.dalraro.chuxing.passenger.Bean;

/**
 * Reply to a file upload: the address of the stored file.
 */
public class UploadFileBean {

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

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
