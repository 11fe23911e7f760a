/*
 * Serializable seat record with a name, a seats string, an int state, a general price and three
 * berth prices. Setters and getters store and return fields directly, and toString prints all
 * seven fields on one line.
 */
package com.dalraro.chuxing.passenger.Bean;

import java.io.Serializable;

/**
 * 座位实体类
 */
public class SeatEntity implements Serializable {
    /**
     * Serialization version id; changing it stops older serialized SeatEntity data from being read
     * back.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Prices default to 0.0 when never set, so an unset berth price cannot be told apart from a
     * zero one.
     */
    private double price;//售票价
    private double midPrice;//中铺票价
    private double downPrice;//下铺票价
    private double upPrice;//上铺票价
    private int seatState;//座位状态


    /**
     * seatName and seats are free text with no format checked here.
     */
    private String seatName;
    private String seats;

    public void setDownPrice(double downPrice) {
        this.downPrice = downPrice;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSeatState(int seatState) {
        this.seatState = seatState;
    }

    public void setSeatName(String seatName) {
        this.seatName = seatName;
    }

    public void setUpPrice(double upPrice) {
        this.upPrice = upPrice;
    }

    public void setSeats(String seats) {
        this.seats = seats;
    }

    public void setMidPrice(double midPrice) {
        this.midPrice = midPrice;
    }

    public double getDownPrice() {
        return downPrice;
    }

    public double getPrice() {
        return price;
    }

    public double getSeatState() {
        return seatState;
    }

    public String getSeatName() {
        return seatName;
    }

    public double getUpPrice() {
        return upPrice;
    }

    public String getSeats() {
        return seats;
    }

    public double getMidPrice() {
        return midPrice;
    }

    @Override
    public String toString() {
        return "NoseatEntity{" +
                "downPrice=" + downPrice +
                ", price=" + price +
                ", seatState=" + seatState +
                ", seatName='" + seatName + '\'' +
                ", upPrice=" + upPrice +
                ", seats='" + seats + '\'' +
                ", midPrice=" + midPrice +
                '}';
    }
}
