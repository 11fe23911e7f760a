/*
 * Models the profile reply: code and message, then a DataBean wrapping a UserInfoBean with the
 * user's personal, contact, verification and emergency contact fields. The outer class and both
 * nested data classes implement Serializable, so the whole object can be written as one graph.
 * ContactPersonBean sits alongside but no field refers to it, and it is the only class here with
 * setters.
 */
package com.dalraro.chuxing.passenger.Bean;

import java.io.Serializable;

/**
 * The signed-in user's profile. Serializable because the menu hands it to UserMenuEnterActivity
 * as an Intent extra.
 */
public class PersionInfoBean implements Serializable {

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or
     * removing a field changes it, and a copy serialized before the change then fails to read.
     */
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

    /**
     * Must stay Serializable: default serialization walks from PersionInfoBean into data and then
     * userInfo, and any non-serializable object on that path makes the write throw
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private UserInfoBean userInfo;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public static class UserInfoBean implements Serializable {

            private String avatar;
            private String birthday;
            private int carpoolCount;
            private String company;
            /** 1 once driver verification has passed. */
            private int driverAuth;
            private String email;
            /**
             * Emergency contacts come as two fixed name and phone pairs, not a list, so a third
             * contact has no field to land in.
             */
            private String emergency2Name;
            private String emergency2Phone;
            private String emergencyName;
            private String emergencyPhone;
            private String emotion;
            private int fullTimeDriver;
            private String hometown;
            private String idsn;
            /** 1-based index into Constant.business; 0 when not filled in. */
            private int industry;
            private String interest;
            private String liveCity;
            private String mobile;
            private String name;
            private String nickName;
            private String personalitySign;
            private String qrcode;
            /** 1 once real-name verification has passed. */
            private int realNameAuth;
            /** 1 for male, anything else for female. */
            private int sex;
            private String wxName;

            public String getAvatar() {
                return avatar;
            }

            public String getBirthday() {
                return birthday;
            }

            public int getCarpoolCount() {
                return carpoolCount;
            }

            public String getCompany() {
                return company;
            }

            public int getDriverAuth() {
                return driverAuth;
            }

            public String getEmail() {
                return email;
            }

            public String getEmergency2Name() {
                return emergency2Name;
            }

            public String getEmergency2Phone() {
                return emergency2Phone;
            }

            public String getEmergencyName() {
                return emergencyName;
            }

            public String getEmergencyPhone() {
                return emergencyPhone;
            }

            public String getEmotion() {
                return emotion;
            }

            public int getFullTimeDriver() {
                return fullTimeDriver;
            }

            public String getHometown() {
                return hometown;
            }

            public String getIdsn() {
                return idsn;
            }

            /**
             * Under the 1-based rule, 3 selects the third entry of Constant.business, at position
             * 2. A value of 0 would give position -1, so test for 0 before subtracting.
             */
            public int getIndustry() {
                return industry;
            }

            public String getInterest() {
                return interest;
            }

            public String getLiveCity() {
                return liveCity;
            }

            public String getMobile() {
                return mobile;
            }

            public String getName() {
                return name;
            }

            public String getNickName() {
                return nickName;
            }

            public String getPersonalitySign() {
                return personalitySign;
            }

            public String getQrcode() {
                return qrcode;
            }

            public int getRealNameAuth() {
                return realNameAuth;
            }

            /**
             * An absent key leaves 0, which the 1-for-male rule reads as female.
             */
            public int getSex() {
                return sex;
            }

            public String getWxName() {
                return wxName;
            }
        }
    }

    /** One emergency contact as the contact list shows it. */
    public static class ContactPersonBean {

        /**
         * Not Serializable, unlike the profile classes. Since no profile field refers to it, this
         * doesn't stop the profile being passed as an extra, but an instance can't itself go into
         * an extra as Serializable.
         */
        private String name;
        private String phone;

        public String getName() {
            return name;
        }

        /**
         * Only this class has setters, so its values can be set from code rather than only filled
         * from a reply.
         */
        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
