/*
 * Built on the client through its setters, one object per seat class. select is a flag that can be
 * toggled to mark one class as chosen.
 */
package com.dalraro.chuxing.passenger.Bean;

/**
 * One seat class of a train with its price and the tickets left.
 */
public class HCPSeatPriceBean {

    /**
     * A count of 0 means that no tickets of this class are left.
     */
    private int count;
    private String level;
    private double price;
    private boolean select;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
