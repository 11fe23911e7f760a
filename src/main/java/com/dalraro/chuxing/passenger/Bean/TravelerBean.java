/*
 * Keeps the parsed travellers list of the user's 12306 account: a status code and DataBean with a
 * list of MemberLinkersBean. MemberLinkersBean has a setter for every field but a getter for only
 * six, bornDate, certNo, checkStatus, passengerName, passengerTypename and sexCode, so the rest
 * can be written in code but not read back through a getter. It is the only Serializable class in
 * this file, so a picked traveller can be passed alone while the outer bean and DataBean cannot.
 */
package com.dalraro.chuxing.passenger.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * The travellers saved on the user's 12306 account. A traveller is Serializable because the picked
 * ones are handed back as an Intent extra.
 */
public class TravelerBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Returned as held, not copied; an absent key leaves it null, not empty.
         */
        private List<MemberLinkersBean> memberLinkers;

        public List<MemberLinkersBean> getMemberLinkers() {
            return memberLinkers;
        }

        /**
         * Static, so it carries no link to a DataBean instance and can be serialized alone; every
         * field is a String, which keeps the whole object writable into an Intent extra.
         */
        public static class MemberLinkersBean implements Serializable {

            private String address;
            private String bornDate;
            private String canBuyNow;
            private String certNo;
            private String certType;
            private String certTypeName;
            /** "1" once 12306 has verified the traveller. */
            private String checkStatus;
            private String email;
            private String isUserSelf;
            private String mobileNo;
            private String passengerName;
            /**
             * passengerType has a setter but no getter, while passengerTypename has both, so code
             * can only read the type back through its name field.
             */
            private String passengerType;
            private String passengerTypename;
            private String phoneNo;
            private String postalCode;
            /**
             * sexCode and sexName are separate fields and nothing keeps them in step; setSexCode
             * leaves sexName unchanged.
             */
            private String sexCode;
            private String sexName;

            public void setAddress(String address) {
                this.address = address;
            }

            public String getBornDate() {
                return bornDate;
            }

            public void setBornDate(String bornDate) {
                this.bornDate = bornDate;
            }

            public void setCanBuyNow(String canBuyNow) {
                this.canBuyNow = canBuyNow;
            }

            public String getCertNo() {
                return certNo;
            }

            public void setCertNo(String certNo) {
                this.certNo = certNo;
            }

            public void setCertType(String certType) {
                this.certType = certType;
            }

            public void setCertTypeName(String certTypeName) {
                this.certTypeName = certTypeName;
            }

            public String getCheckStatus() {
                return checkStatus;
            }

            public void setCheckStatus(String checkStatus) {
                this.checkStatus = checkStatus;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setIsUserSelf(String isUserSelf) {
                this.isUserSelf = isUserSelf;
            }

            public void setMobileNo(String mobileNo) {
                this.mobileNo = mobileNo;
            }

            public String getPassengerName() {
                return passengerName;
            }

            public void setPassengerName(String passengerName) {
                this.passengerName = passengerName;
            }

            public void setPassengerType(String passengerType) {
                this.passengerType = passengerType;
            }

            public String getPassengerTypename() {
                return passengerTypename;
            }

            public void setPassengerTypename(String passengerTypename) {
                this.passengerTypename = passengerTypename;
            }

            public void setPhoneNo(String phoneNo) {
                this.phoneNo = phoneNo;
            }

            public void setPostalCode(String postalCode) {
                this.postalCode = postalCode;
            }

            public String getSexCode() {
                return sexCode;
            }

            public void setSexCode(String sexCode) {
                this.sexCode = sexCode;
            }

            public void setSexName(String sexName) {
                this.sexName = sexName;
            }
        }
    }
}
