package com.dalraro.chuxing.passenger.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's saved passengers. DataBean is passed between screens in intents and sent back to
 * the server as a bus order's passengerInfo, so its field names are the server's keys.
 */
public class ContactBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String birthday;
        private String idCard;
        private String idType;
        private String mobileNo;
        private String name;
        /** 1 is male. */
        private int sex;

        public String getBirthday() {
            return birthday;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getIdType() {
            return idType;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public String getName() {
            return name;
        }

        public int getSex() {
            return sex;
        }
    }
}
