package com.dalraro.chuxing.passenger.Bean;

/**
 * One row of the "all orders" list. type is "netCar", "train", "netPoolCar" or "bus"; orderStatus
 * and ifFlag are numeric strings.
 */
public class AllItem {

    private String createTime;
    private String departure;
    private String destination;
    private String driverTradeNo;
    private String ifFlag;
    private String orderId;
    private String orderStatus;
    private String trainNo;
    private String type;

    public String getCreateTime() {
        return createTime;
    }

    public String getDeparture() {
        return departure;
    }

    public String getDestination() {
        return destination;
    }

    public String getDriverTradeNo() {
        return driverTradeNo;
    }

    public String getIfFlag() {
        return ifFlag;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getTrainNo() {
        return trainNo;
    }

    public String getType() {
        return type;
    }
}
