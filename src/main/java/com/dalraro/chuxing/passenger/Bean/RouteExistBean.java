/*
 * Adds a Gson-mapped data object to BaseBean, holding an int count and a price kept as a String.
 */
package com.dalraro.chuxing.passenger.Bean;

import com.google.gson.annotations.SerializedName;

public class RouteExistBean  extends BaseBean {

    /**
     * data : {"count":1,"price":"22"}
     */

    @SerializedName("data")
    public DataBean data;

    public static class DataBean {
        /**
         * count : 1
         * price : 22
         */

        @SerializedName("count")
        public int count;
        /**
         * Text, not a number, so callers must parse it.
         */
        @SerializedName("price")
        public String price;
    }
}
