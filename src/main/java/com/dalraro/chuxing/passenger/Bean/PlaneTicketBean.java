/*
 * Models a flight search response: a code and a message around a PlaneData that holds two lists of
 * PlaneTicket, avResult and order. PlaneTicket keeps every flight attribute, fares, taxes and
 * rates included, as a String, so any arithmetic or comparison needs the caller to parse it first.
 * PlaneData is static nested and can be built on its own. Accessors store and return references as
 * given.
 */
package com.dalraro.chuxing.passenger.Bean;

import java.io.Serializable;
import java.util.ArrayList;

public class PlaneTicketBean {
    /**
     * code starts at 0 and data at null; getData returns null until setData is called.
     */
    private int code;
    private PlaneData data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public PlaneData getData() {
        return data;
    }

    public void setData(PlaneData data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    /**
     * Static nested, so it can be constructed without a PlaneTicketBean; its two lists are
     * separate and hold the same element type.
     */
    public static class PlaneData {
        /**
         * avResult starts null, unlike order, so callers must check it before iterating.
         */
        private ArrayList<PlaneTicket> avResult;  //航班信息
        /**
         * Initialised to an empty ArrayList, so getOrder returns an empty list rather than null
         * unless setOrder(null) is called.
         */
        private ArrayList<PlaneTicket> order = new ArrayList<PlaneTicket>();

        public ArrayList<PlaneTicket> getAvResult() {
            return avResult;
        }

        public void setAvResult(ArrayList<PlaneTicket> avResult) {
            this.avResult = avResult;
        }

        /**
         * Returns the live list, so adding to it changes this PlaneData's contents.
         */
        public ArrayList<PlaneTicket> getOrder() {
            return order;
        }

        public void setOrder(ArrayList<PlaneTicket> order) {
            this.order = order;
        }
    }

    /**
     * Implements Serializable; being non-static, each instance also holds an implicit reference to
     * its enclosing PlaneTicketBean and is built outside it with outer.new PlaneTicket().
     */
    public class PlaneTicket implements Serializable {
        /**
         * Fixed stream version id; changing it makes previously serialized PlaneTicket objects
         * fail to deserialize with InvalidClassException.
         */
        private static final long serialVersionUID = 4924539758954684144L;
        /**
         * Fields starting with a capital letter (AirportTax, DstAirportTerminal, FlightNO,
         * FlightTime, OrgAirportTerminal, PriceFare, PunctualityRate) are assigned in their
         * setters without this., because each parameter differs from its field only in the case of
         * its first letter.
         */
        private String AirportTax;            //机建费
        private String DstAirportTerminal;
        private String FlightNO;
        private String FlightTime;
        private String OrgAirportTerminal;
        /**
         * Kept as text alongside costFare; no relation between the two fares is computed here.
         */
        private String PriceFare;   // 票面价
        private String PunctualityRate;   //准点率
        private String arrDate;
        private String arrTimeModify;
        private String arrtime;
        private String asr;
        private String costFare;
        private String depDate;
        private String depTime;
        private String dstcity;
        private String fuelTax;           //燃油费
        private String isCodeShare;    //共享航班
        private String isEtkt;              //是否电子客票
        private String link;
        private String meal;
        private String orgCity;
        private String planeStyle;        //机型
        private String stopNumber;

        public String getDstAirportTerminal() {
            return DstAirportTerminal;
        }

        /**
         * Assigns the field directly; if the parameter were renamed to match the field exactly,
         * this line would assign the parameter to itself and leave the field unchanged.
         */
        public void setDstAirportTerminal(String dstAirportTerminal) {
            DstAirportTerminal = dstAirportTerminal;
        }

        public String getFlightNO() {
            return FlightNO;
        }

        public void setFlightNO(String flightNO) {
            FlightNO = flightNO;
        }

        public String getFlightTime() {
            return FlightTime;
        }

        public void setFlightTime(String flightTime) {
            FlightTime = flightTime;
        }

        public String getOrgAirportTerminal() {
            return OrgAirportTerminal;
        }

        public void setOrgAirportTerminal(String orgAirportTerminal) {
            OrgAirportTerminal = orgAirportTerminal;
        }

        public String getPriceFare() {
            return PriceFare;
        }

        public void setPriceFare(String priceFare) {
            PriceFare = priceFare;
        }

        public String getPunctualityRate() {
            return PunctualityRate;
        }

        public void setPunctualityRate(String punctualityRate) {
            PunctualityRate = punctualityRate;
        }

        public String getArrDate() {
            return arrDate;
        }

        public void setArrDate(String arrDate) {
            this.arrDate = arrDate;
        }

        public String getArrtime() {
            return arrtime;
        }

        public void setArrtime(String arrtime) {
            this.arrtime = arrtime;
        }

        public String getAsr() {
            return asr;
        }

        public void setAsr(String asr) {
            this.asr = asr;
        }

        public String getCostFare() {
            return costFare;
        }

        public void setCostFare(String costFare) {
            this.costFare = costFare;
        }

        public String getDepDate() {
            return depDate;
        }

        public void setDepDate(String depDate) {
            this.depDate = depDate;
        }

        public String getDepTime() {
            return depTime;
        }

        public void setDepTime(String depTime) {
            this.depTime = depTime;
        }

        public String getDstcity() {
            return dstcity;
        }

        public void setDstcity(String dstcity) {
            this.dstcity = dstcity;
        }

        public String getFuelTax() {
            return fuelTax;
        }

        public void setFuelTax(String fuelTax) {
            this.fuelTax = fuelTax;
        }

        public String getIsCodeShare() {
            return isCodeShare;
        }

        public void setIsCodeShare(String isCodeShare) {
            this.isCodeShare = isCodeShare;
        }

        public String getIsEtkt() {
            return isEtkt;
        }

        public void setIsEtkt(String isEtkt) {
            this.isEtkt = isEtkt;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getMeal() {
            return meal;
        }

        public void setMeal(String meal) {
            this.meal = meal;
        }

        public String getOrgCity() {
            return orgCity;
        }

        public void setOrgCity(String orgCity) {
            this.orgCity = orgCity;
        }

        public String getPlaneStyle() {
            return planeStyle;
        }

        public void setPlaneStyle(String planeStyle) {
            this.planeStyle = planeStyle;
        }

        public String getStopNumber() {
            return stopNumber;
        }

        public void setStopNumber(String stopNumber) {
            this.stopNumber = stopNumber;
        }

        public String getAirportTax() {
            return AirportTax;
        }

        public void setAirportTax(String airportTax) {
            AirportTax = airportTax;
        }
    }
}
