package com.dalraro.chuxing.passenger.Bean;

import com.google.gson.annotations.SerializedName;

/**
 * The newest app version offered for download.
 */
public class UpdateVersionBean {

    @SerializedName("code")
    public int code;
    @SerializedName("data")
    public DataBean data;

    public static class DataBean {
        @SerializedName("updateDescription")
        public String updateDescription;
        /** 1 when the update is mandatory. */
        @SerializedName("updateFlag")
        public int updateFlag;
        @SerializedName("updateUrl")
        public String updateUrl;
        /** Dotted version such as "1.2.3". */
        @SerializedName("updateVersion")
        public String updateVersion;
    }
}
