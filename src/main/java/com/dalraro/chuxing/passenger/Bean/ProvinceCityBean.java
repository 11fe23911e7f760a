/*
 * Groups city entries by an initial: a list of CityBean, each holding its initial and a list of
 * ListBean entries with code, name, label and pinyin, all mapped by Gson key.
 */
package com.dalraro.chuxing.passenger.Bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProvinceCityBean {


    @SerializedName("city")
    public List<CityBean> city;

    public static class CityBean {
        @SerializedName("initial")
        public String initial;
        @SerializedName("list")
        public List<ListBean> list;

        /**
         * Declaring this constructor removes the implicit no-arg one; list is left null.
         */
        public CityBean(String initial){
            this.initial = initial;
        }
        public static class ListBean {
            @SerializedName("code")
            public String code;
            @SerializedName("name")
            public String name;
            @SerializedName("label")
            public String label;
            @SerializedName("pinyin")
            public String pinyin;
        }
    }
}
