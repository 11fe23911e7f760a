/*
 * Collects one train booking request in code: trip and account fields at the top level, a
 * ContactInfoBean and a list of PassengersBean. Every field has a setter and none has a getter, so
 * the JSON form has to be read from the fields directly. Nothing checks a value or needs setters
 * called in any order; unset String and object fields stay null and unset int fields stay 0.
 */
package com.dalraro.chuxing.passenger.Bean;

import java.util.List;

/**
 * A train ticket booking as sent to the server: built in code and turned into JSON.
 */
public class TrainTicketOrderBean {

    private String acceptNoSeat;
    private String accountNo;
    private String accountPwd;
    private String chooseSeats;
    private ContactInfoBean contactInfo;
    private String fromStation;
    private String isOnLine;
    private String isPost;
    /**
     * isProduction and noticeType are ints while the other flags here are Strings, so they
     * serialize as JSON numbers and the rest as quoted text; changing a type changes the form that
     * is sent.
     */
    private int isProduction;
    private String journeyType;
    private int noticeType;
    /**
     * setPassengers stores the list as passed, not copied, so adding to it afterwards still
     * changes what is sent.
     */
    private List<PassengersBean> passengers;
    private String queryKey;
    private String ticketModel;
    private String toStation;
    private String trainNo;

    public void setAcceptNoSeat(String acceptNoSeat) {
        this.acceptNoSeat = acceptNoSeat;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setAccountPwd(String accountPwd) {
        this.accountPwd = accountPwd;
    }

    public void setChooseSeats(String chooseSeats) {
        this.chooseSeats = chooseSeats;
    }

    public void setContactInfo(ContactInfoBean contactInfo) {
        this.contactInfo = contactInfo;
    }

    public void setFromStation(String fromStation) {
        this.fromStation = fromStation;
    }

    public void setIsOnLine(String isOnLine) {
        this.isOnLine = isOnLine;
    }

    public void setIsPost(String isPost) {
        this.isPost = isPost;
    }

    public void setIsProduction(int isProduction) {
        this.isProduction = isProduction;
    }

    public void setJourneyType(String journeyType) {
        this.journeyType = journeyType;
    }

    public void setNoticeType(int noticeType) {
        this.noticeType = noticeType;
    }

    public void setPassengers(List<PassengersBean> passengers) {
        this.passengers = passengers;
    }

    public void setQueryKey(String queryKey) {
        this.queryKey = queryKey;
    }

    public void setTicketModel(String ticketModel) {
        this.ticketModel = ticketModel;
    }

    public void setToStation(String toStation) {
        this.toStation = toStation;
    }

    public void setTrainNo(String trainNo) {
        this.trainNo = trainNo;
    }

    /**
     * Both fields are only ever set; never calling a setter leaves that field null.
     */
    public static class ContactInfoBean {

        private String cellphone;
        private String person;

        public void setCellphone(String cellphone) {
            this.cellphone = cellphone;
        }

        public void setPerson(String person) {
            this.person = person;
        }
    }

    /**
     * One entry per traveller; birthday, idCard, idType and sex are plain text with no format
     * check here.
     */
    public static class PassengersBean {

        private String birthday;
        private String idCard;
        private String idType;
        private String insurNo;
        /**
         * insureCount and insurePrice are ints and default to 0, while ticketPrice is text, so
         * only ticketPrice can carry a price with a fraction.
         */
        private int insureCount;
        private int insurePrice;
        private String passengerName;
        private String passengerType;
        private String seatClass;
        private String sex;
        private String ticketPrice;

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public void setIdType(String idType) {
            this.idType = idType;
        }

        public void setInsurNo(String insurNo) {
            this.insurNo = insurNo;
        }

        public void setInsureCount(int insureCount) {
            this.insureCount = insureCount;
        }

        public void setInsurePrice(int insurePrice) {
            this.insurePrice = insurePrice;
        }

        public void setPassengerName(String passengerName) {
            this.passengerName = passengerName;
        }

        public void setPassengerType(String passengerType) {
            this.passengerType = passengerType;
        }

        public void setSeatClass(String seatClass) {
            this.seatClass = seatClass;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setTicketPrice(String ticketPrice) {
            this.ticketPrice = ticketPrice;
        }
    }
}
