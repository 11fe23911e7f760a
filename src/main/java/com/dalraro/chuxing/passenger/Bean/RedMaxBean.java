/*
 * Response whose DataBean pairs an int max with a batch string.
 */
package com.dalraro.chuxing.passenger.Bean;

public class RedMaxBean {

    public int code;
    public DataBean data;
    public String message;

    public static class DataBean {
        public int max;
        public String batch;
    }
}
