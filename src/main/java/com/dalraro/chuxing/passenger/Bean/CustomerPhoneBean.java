/*
 * Gson fills these public fields from JSON using each SerializedName key. data arrives as a list
 * of lists of city and phone entries.
 */
package com.dalraro.chuxing.passenger.Bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerPhoneBean {


    @SerializedName("code")
    public int code;
    @SerializedName("data")
    public List<List<DataBean>> data;
    @SerializedName("message")
    public String message;

    public static class DataBean {
        @SerializedName("city")
        public String city;
        @SerializedName("code")
        public String code;
        /**
         * This field has no annotation, so Gson binds it under the field name itself.
         */
        public boolean isFist;
        @SerializedName("phone")
        public String phone;

    }
}
