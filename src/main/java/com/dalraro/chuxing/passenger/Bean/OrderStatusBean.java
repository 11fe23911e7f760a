/*
 * Gson-mapped response carrying a code, a message and one DataBean with route cities and
 * addresses, a count, departure time, trade numbers and the passenger's order status. Fields are
 * public with no accessors.
 */
package com.dalraro.chuxing.passenger.Bean;

import com.google.gson.annotations.SerializedName;

public class OrderStatusBean {

    @SerializedName("code")
    public int code;
    @SerializedName("data")
    public DataBean data;
    @SerializedName("message")
    public String message;

    public static class DataBean {
        @SerializedName("count")
        public int count;
        @SerializedName("startCity")
        public String startCity;
        @SerializedName("endCity")
        public String endCity;
        @SerializedName("passengerTradeNo")
        public String passengerTradeNo;
        @SerializedName("departureTime")
        public String departureTime;
        @SerializedName("driverTradeNo")
        public String driverTradeNo;
        @SerializedName("endAddress")
        public String endAddress;
        @SerializedName("startAddress")
        public String startAddress;
        @SerializedName("passengerOrderStatus")
        public int passengerOrderStatus;
    }
}
