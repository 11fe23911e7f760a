/*
 * Response with a code, a message and a list of DataBean records, each with an id, a batch, a
 * double amount and an invalid-time string.
 */
package com.dalraro.chuxing.passenger.Bean;

import java.util.List;

public class RedInfoBean {


    public int code;
    public String message;
    public List<DataBean> data;

    public static class DataBean {
        public String invalidTime;
        public double redAmount;
        public String redBatch;
        public String id;
    }
}
