/*
 * Groups four optional parameter sets (air, bus, train and a carpool order) in one holder whose
 * toString concatenates all four. Each part is a plain mutable bean of String fields with matching
 * getters and setters and no checks, and any part left unset stays null. The four nested classes
 * are inner (non-static) classes, so creating one needs an enclosing MutipParamBean, as in
 * outer.new AirParam(), and each instance keeps a reference to that outer object. The setters
 * store whatever reference they are given, even one created from a different outer instance.
 */
package com.dalraro.chuxing.passenger.Bean;

public class MutipParamBean {

    /**
     * Each of the four parts is independently null until set, and setting one leaves the others
     * unchanged.
     */
    private AirParam airParam;
    private BusParam busParam;
    private TrainParam trainParam;
    private CarpoolOrder carpoolOrder;



    public AirParam getAirParam() {
        return airParam;
    }

    public void setAirParam(AirParam airParam) {
        this.airParam = airParam;
    }

    public BusParam getBusParam() {
        return busParam;
    }

    public void setBusParam(BusParam busParam) {
        this.busParam = busParam;
    }

    public TrainParam getTrainParam() {
        return trainParam;
    }

    public void setTrainParam(TrainParam trainParam) {
        this.trainParam = trainParam;
    }

    public CarpoolOrder getCarpoolOrder() {
        return carpoolOrder;
    }

    public void setCarpoolOrder(CarpoolOrder carpoolOrder) {
        this.carpoolOrder = carpoolOrder;
    }

    @Override
    public String toString() {
        // String concatenation turns a null part into the text null. With only busParam set, the
        // result reads MutipParamBean{airParam=null, busParam=BusParam{...}, trainParam=null,
        // carpoolOrder=null}. A set carpoolOrder prints as its class name, @ and hex hash code,
        // because CarpoolOrder declares no toString of its own.
        return "MutipParamBean{" +
                "airParam=" + airParam +
                ", busParam=" + busParam +
                ", trainParam=" + trainParam +
                ", carpoolOrder=" + carpoolOrder +
                '}';
    }

    /**
     * Seven String values stored exactly as set. flightDate is not parsed, so its format is
     * whatever the caller supplies.
     */
    public class AirParam{
        private String airline;
        private String direct;
        private String dstCity;
        private String eticket;
        private String flightDate;
        private String key;
        private String orgCity;

        public String getAirline() {
            return airline;
        }

        public void setAirline(String airline) {
            this.airline = airline;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public String getDstCity() {
            return dstCity;
        }

        public void setDstCity(String dstCity) {
            this.dstCity = dstCity;
        }

        public String getEticket() {
            return eticket;
        }

        public void setEticket(String eticket) {
            this.eticket = eticket;
        }

        public String getFlightDate() {
            return flightDate;
        }

        public void setFlightDate(String flightDate) {
            this.flightDate = flightDate;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getOrgCity() {
            return orgCity;
        }

        public void setOrgCity(String orgCity) {
            this.orgCity = orgCity;
        }

        @Override
        public String toString() {
            // Each value is wrapped in single quotes, and a null field prints as 'null'. Output
            // therefore cannot distinguish an unset airline from one set to the text "null".
            return "AirParam{" +
                    "airline='" + airline + '\'' +
                    ", direct='" + direct + '\'' +
                    ", dstCity='" + dstCity + '\'' +
                    ", eticket='" + eticket + '\'' +
                    ", flightDate='" + flightDate + '\'' +
                    ", key='" + key + '\'' +
                    ", orgCity='" + orgCity + '\'' +
                    '}';
        }
    }



    public class BusParam{
        /**
         * These field names start with a capital letter, while the JavaBean property names derived
         * from the accessors start lowercase, for example field Departure and property departure.
         * Which spelling reaches an external format depends on whether a tool reads fields or
         * accessors.
         */
        private String Departure;
        private String DepartureDate;
        private String Destination;

        public String getDeparture() {
            return Departure;
        }

        public void setDeparture(String departure) {
            Departure = departure;
        }

        public String getDepartureDate() {
            return DepartureDate;
        }

        public void setDepartureDate(String departureDate) {
            DepartureDate = departureDate;
        }

        public String getDestination() {
            return Destination;
        }

        public void setDestination(String destination) {
            Destination = destination;
        }

        @Override
        public String toString() {
            return "BusParam{" +
                    "Departure='" + Departure + '\'' +
                    ", DepartureDate='" + DepartureDate + '\'' +
                    ", Destination='" + Destination + '\'' +
                    '}';
        }
    }

    /**
     * All six values are Strings passed through unchanged. trainDate is neither parsed nor checked
     * here, and nothing derives sign from the other fields.
     */
    public class TrainParam{
        private String channel;
        private String fromStation;
        private String sign;
        private String ticketType;
        private String toStation;
        private String trainDate;

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getFromStation() {
            return fromStation;
        }

        public void setFromStation(String fromStation) {
            this.fromStation = fromStation;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getTicketType() {
            return ticketType;
        }

        public void setTicketType(String ticketType) {
            this.ticketType = ticketType;
        }

        public String getToStation() {
            return toStation;
        }

        public void setToStation(String toStation) {
            this.toStation = toStation;
        }

        public String getTrainDate() {
            return trainDate;
        }

        public void setTrainDate(String trainDate) {
            this.trainDate = trainDate;
        }

        @Override
        public String toString() {
            return "TrainParam{" +
                    "channel='" + channel + '\'' +
                    ", fromStation='" + fromStation + '\'' +
                    ", sign='" + sign + '\'' +
                    ", ticketType='" + ticketType + '\'' +
                    ", toStation='" + toStation + '\'' +
                    ", trainDate='" + trainDate + '\'' +
                    '}';
        }
    }

    /**
     * Four String values with accessors only. Unlike the other three parts, this class declares no
     * toString, so the outer toString shows it only by identity.
     */
    public class CarpoolOrder{
        private String createTime;
        private String startCity;
        private String endCity;
        private String passengerTradeNo;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getStartCity() {
            return startCity;
        }

        public void setStartCity(String startCity) {
            this.startCity = startCity;
        }

        public String getEndCity() {
            return endCity;
        }

        public void setEndCity(String endCity) {
            this.endCity = endCity;
        }

        public String getPassengerTradeNo() {
            return passengerTradeNo;
        }

        public void setPassengerTradeNo(String passengerTradeNo) {
            this.passengerTradeNo = passengerTradeNo;
        }
    }
}
