/*
 * Declares the view contract and the presenter contract for the driver trip-detail screen.
 * Presenter actions take an order id together with a user id or a user type, and the payment
 * action also takes an amount.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import com.dalraro.chuxing.passenger.Bean.DriverTravelDetailBean;
import com.dalraro.chuxing.passenger.base.BaseIView;

import java.text.ParseException;

/**
 * 司机行程详情
 */
public interface PCDriverTravelDetailActivityConstract {
    interface PCDriverTravelDetailIView extends BaseIView {
        /**
         * Implementations may throw the checked ParseException, so callers must catch it or
         * declare it.
         */
        void showDriverTravelDetail(DriverTravelDetailBean driverTravelDetailBean) throws ParseException;
    }

    interface PCDriverTravelDetailPrestener {
        void getDriverTravelDetail(String order_id,String user_type);
        void passengerRefuseDriver(String order_id,String user_id);
        void passengerInviteDriver(String order_id,String user_id);
        void passengereGotoPay(String order_id,String user_id,Double amount);
        void passengerGotoEvaluate(String order_id,String user_id);
    }
}
