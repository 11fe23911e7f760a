/*
 * Holds a list of cabin entries, each with a cabin name, an info text and one nested fare record.
 * Callers read IBE_Cabin, then each entry's FD_Info. Nothing here converts or checks values, so
 * the list and each FD_Info stay null until set.
 */
package com.dalraro.chuxing.passenger.Bean;

import java.util.List;

public class CabinBean {

    /**
     * The getter returns this same list reference, not a copy, so changes made through it show up
     * here.
     */
    private List<IBECabinBean> IBE_Cabin;

    public List<IBECabinBean> getIBE_Cabin() {
        return IBE_Cabin;
    }

    public void setIBE_Cabin(List<IBECabinBean> IBE_Cabin) {
        this.IBE_Cabin = IBE_Cabin;
    }

    public static class IBECabinBean {

        private String CabinInfo;
        private String CabinName;
        /**
         * One fare record per cabin entry. It is null when not set, so readers must check it
         * before calling its getters.
         */
        private FDInfoBean FD_Info;

        public String getCabinInfo() {
            return CabinInfo;
        }

        public void setCabinInfo(String CabinInfo) {
            this.CabinInfo = CabinInfo;
        }

        public String getCabinName() {
            return CabinName;
        }

        public void setCabinName(String CabinName) {
            this.CabinName = CabinName;
        }

        public FDInfoBean getFD_Info() {
            return FD_Info;
        }

        public void setFD_Info(FDInfoBean FD_Info) {
            this.FD_Info = FD_Info;
        }

        /**
         * Every field is a String, so turning amounts such as Fare, Cost, OilFee or discountRate
         * into numbers is left to the caller. A value that was never set reads back as null, not
         * as zero.
         */
        public static class FDInfoBean {

            private String AirportFee;
            private String Cost;
            private String Fare;
            private String OilFee;
            private String PolicyCode;
            private String basicCabinType;

            private String discountRate;

            public String getAirportFee() {
                return AirportFee;
            }

            public void setAirportFee(String AirportFee) {
                this.AirportFee = AirportFee;
            }

            public String getCost() {
                return Cost;
            }

            public void setCost(String Cost) {
                this.Cost = Cost;
            }

            public String getFare() {
                return Fare;
            }

            public void setFare(String Fare) {
                this.Fare = Fare;
            }

            public String getOilFee() {
                return OilFee;
            }

            public void setOilFee(String OilFee) {
                this.OilFee = OilFee;
            }

            public String getPolicyCode() {
                return PolicyCode;
            }

            public void setPolicyCode(String PolicyCode) {
                this.PolicyCode = PolicyCode;
            }

            public String getBasicCabinType() {
                return basicCabinType;
            }

            public void setBasicCabinType(String basicCabinType) {
                this.basicCabinType = basicCabinType;
            }

            public String getDiscountRate() {
                return discountRate;
            }

            public void setDiscountRate(String discountRate) {
                this.discountRate = discountRate;
            }
        }
    }
}
