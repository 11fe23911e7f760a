/*
 * Carries one row of an order list: type, departure time, status, start and end addresses, price,
 * and two trade numbers, one for the passenger side and one for the driver side. Fields are
 * package-private, so code in the same package can read or write them directly without the
 * setters, and toString prints them all on one line.
 */
package com.dalraro.chuxing.passenger.Bean;

public class OrderPCListBean {
    int type;
    /**
     * departTime is kept as an unparsed String; no format is enforced.
     */
    String departTime;
    int orderStatus;
    String startAddress;
    String endAddress;
    /**
     * Boxed Double, so price can be null: getPrice then returns null, unboxing that into a double
     * throws NullPointerException, and toString prints price=null.
     */
    Double price;
    String passengerTradeNo;
    String driverTradeNo;

    public String getPassengerTradeNo() {
        return passengerTradeNo;
    }

    public void setPassengerTradeNo(String passengerTradeNo) {
        this.passengerTradeNo = passengerTradeNo;
    }

    public String getDriverTradeNo() {
        return driverTradeNo;
    }

    public void setDriverTradeNo(String driverTradeNo) {
        this.driverTradeNo = driverTradeNo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDepartTime() {
        return departTime;
    }

    public void setDepartTime(String departTime) {
        this.departTime = departTime;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    @Override
    public String toString() {
        return "OrderPCListBean{" +
                "type=" + type +
                ", departTime='" + departTime + '\'' +
                ", orderStatus=" + orderStatus +
                ", startAddress='" + startAddress + '\'' +
                ", endAddress='" + endAddress + '\'' +
                ", price=" + price +
                ", passengerTradeNo='" + passengerTradeNo + '\'' +
                ", driverTradeNo='" + driverTradeNo + '\'' +
                '}';
    }
}
