/*
 * Contract between the travel-detail screen and its presenter. Each presenter action takes a
 * passenger and a driver trade number. On top of BaseIView, the view side only adds the method
 * that receives the loaded detail.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import com.dalraro.chuxing.passenger.Bean.PassengerTravelDetailBean;
import com.dalraro.chuxing.passenger.base.BaseIView;

public interface PCPassengerTravelDetailActivityConstract {
    /**
     * The activity calls getPassengerTravelDetail on resume and the driver actions from its
     * buttons.
     */
    interface PCPassengerTravelDetailPrestener{
        void getPassengerTravelDetail(String passengerTradeNo,String driverTradeNo);
        void driverAgreePassenger(String passengerTradeNo,String driverTradeNo);
        void driverRefusePassenger(String passengerTradeNo,String driverTradeNo);
        void driverInvitePassenger(String passengerTradeNo,String driverTradeNo);
        void passengerGoToPay(String passengerTradeNo,String driverTradeNo);
        void passengerRefuseDriver(String passengerTradeNo,String driverTradeNo);
    }
    interface PCPassengerTravelDetailIView extends BaseIView{
        void showPassengerTravelDetail(PassengerTravelDetailBean data);
    }
}
