/*
 * Holds the values for one booking request: route and stations, schedule and departure time,
 * prices, contact details, insurance and refund options, a free-form exData string, a passenger
 * list and a list of revenue products. Callers fill it through setters. Nothing here validates or
 * derives a value, so unset object fields stay null while int and double fields stay 0. Passenger
 * entries are ContactBean.DataBean objects, not the nested PassengerInfoBean type.
 */
package com.dalraro.chuxing.passenger.Bean;

import java.util.List;

public class DbusRequestBean {

    private String departure;
    private String destination;
    private String dptStation;
    private String arrStation;
    private String scheduleNo;
    /**
     * The departure date and time are kept as one string. This class does not parse or check its
     * format.
     */
    private String dptDateTime;
    private String coachType;
    /**
     * ticketPrice is a double, but servicePrice and selfInsuranceAmount are ints, so those two
     * cannot hold fractional amounts.
     */
    private double ticketPrice;
    private int servicePrice;
    private String contactName;
    private String contactMobileNo;
    /**
     * sendSms and hasSelfInsurance are plain ints rather than booleans. Any value is accepted, and
     * both default to 0 when unset.
     */
    private int sendSms;
    private int hasSelfInsurance;
    private int selfInsuranceAmount;
    /**
     * canRefund, refundType and refundBeforeDepart are strings, so their allowed values are not
     * enforced here.
     */
    private String canRefund;
    private String refundType;
    private String refundBeforeDepart;
    private String exData;
    private String contactIdCard;

    /**
     * getPassengerInfo and setPassengerInfo pass this list reference through without copying it,
     * and the same holds for revenueProduct.
     */
    private List<ContactBean.DataBean> passengerInfo;
    private List<RevenueProductBean> revenueProduct;

    public String getDeparture() {
        return departure;
    }

    public void setDeparture(String departure) {
        this.departure = departure;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getDptStation() {
        return dptStation;
    }

    public void setDptStation(String dptStation) {
        this.dptStation = dptStation;
    }

    public String getArrStation() {
        return arrStation;
    }

    public void setArrStation(String arrStation) {
        this.arrStation = arrStation;
    }

    public String getDptDateTime() {
        return dptDateTime;
    }

    public void setDptDateTime(String dptDateTime) {
        this.dptDateTime = dptDateTime;
    }

    public String getCoachType() {
        return coachType;
    }

    public void setCoachType(String coachType) {
        this.coachType = coachType;
    }

    public double getTicketPrice() {
        return ticketPrice;
    }

    public void setTicketPrice(double ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

    public int getServicePrice() {
        return servicePrice;
    }

    public void setServicePrice(int servicePrice) {
        this.servicePrice = servicePrice;
    }

    public String getScheduleNo() {
        return scheduleNo;
    }

    public void setScheduleNo(String scheduleNo) {
        this.scheduleNo = scheduleNo;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactMobileNo() {
        return contactMobileNo;
    }

    public void setContactMobileNo(String contactMobileNo) {
        this.contactMobileNo = contactMobileNo;
    }

    public String getContactIdCard() {
        return contactIdCard;
    }

    public void setContactIdCard(String contactIdCard) {
        this.contactIdCard = contactIdCard;
    }

    public int getSendSms() {
        return sendSms;
    }

    public void setSendSms(int sendSms) {
        this.sendSms = sendSms;
    }

    public int getHasSelfInsurance() {
        return hasSelfInsurance;
    }

    public void setHasSelfInsurance(int hasSelfInsurance) {
        this.hasSelfInsurance = hasSelfInsurance;
    }

    public int getSelfInsuranceAmount() {
        return selfInsuranceAmount;
    }

    public void setSelfInsuranceAmount(int selfInsuranceAmount) {
        this.selfInsuranceAmount = selfInsuranceAmount;
    }

    public String getCanRefund() {
        return canRefund;
    }

    public void setCanRefund(String canRefund) {
        this.canRefund = canRefund;
    }

    public String getRefundType() {
        return refundType;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public String getRefundBeforeDepart() {
        return refundBeforeDepart;
    }

    public void setRefundBeforeDepart(String refundBeforeDepart) {
        this.refundBeforeDepart = refundBeforeDepart;
    }

    public String getExData() {
        return exData;
    }

    public void setExData(String exData) {
        this.exData = exData;
    }

    public List<ContactBean.DataBean> getPassengerInfo() {
        return passengerInfo;
    }

    public void setPassengerInfo(List<ContactBean.DataBean> passengerInfo) {
        this.passengerInfo = passengerInfo;
    }

    public List<RevenueProductBean> getRevenueProduct() {
        return revenueProduct;
    }

    public void setRevenueProduct(List<RevenueProductBean> revenueProduct) {
        this.revenueProduct = revenueProduct;
    }

    public static class PassengerInfoBean {

        private int name;
        private int idType;
        private int mobileNo;
        private long idCard;
        private int isChild;

        public int getName() {
            return name;
        }

        public void setName(int name) {
            this.name = name;
        }

        public int getIdType() {
            return idType;
        }

        public void setIdType(int idType) {
            this.idType = idType;
        }

        public int getMobileNo() {
            return mobileNo;
        }

        public void setMobileNo(int mobileNo) {
            this.mobileNo = mobileNo;
        }

        public long getIdCard() {
            return idCard;
        }

        public void setIdCard(long idCard) {
            this.idCard = idCard;
        }

        public int getIsChild() {
            return isChild;
        }

        public void setIsChild(int isChild) {
            this.isChild = isChild;
        }
    }

    /**
     * One entry of the revenueProduct list, holding a type code, a product id and an integer
     * price. Each field defaults to 0 when not set.
     */
    public static class RevenueProductBean {

        private int revenueTypeCode;
        private int productId;
        private int productPrice;

        public int getRevenueTypeCode() {
            return revenueTypeCode;
        }

        public void setRevenueTypeCode(int revenueTypeCode) {
            this.revenueTypeCode = revenueTypeCode;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public int getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(int productPrice) {
            this.productPrice = productPrice;
        }
    }
}
