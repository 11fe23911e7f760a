/*
 * Pairs the view contract and the presenter contract for the screen where a driver heads to the
 * departure point. Each presenter action takes an order id. The view receives either the fetched
 * DriverDepartBean or a success signal for that action. PCDriverDepartPrestener implements the
 * presenter half.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import com.dalraro.chuxing.passenger.Bean.DriverDepartBean;
import com.dalraro.chuxing.passenger.base.BaseIView;

/**
 * 司机前往出发地的Constarct接口
 **/

public interface PCDriverDepartConstract {
    /**
     *司机前往出发地的view的接口
     */

    interface PCDriverDepartIView extends BaseIView {
        /**
         * 展示
         * @param driverDepartBean
         */
        void showDriverDepartBena(DriverDepartBean driverDepartBean);

        /**
         * 订单状态改变成功
         */
        void driverDepartSuccess();
        /**
         * 司机到达出发地
         */
        void driverArrive();

        /**
         * 司机取消订单成功
         */
        void cancleOrderSuccess();

        /*
         *
         *展示对话框
         */
        void showDialogForCancleOrder();
    }
    /**
     * In PCDriverDepartPrestener, each method sends one asynchronous request and answers through
     * the matching view callback, or through an error toast.
     */
    interface PCDriverDepartPrestener{
        /**
         * 获取司机数据
         * @param order_id
         */
        void getDriverData(String order_id);

        /**
         * 司机出发
         * @param order_id
         */
        void driverDepart(String order_id);
        /**
         * 司机到达
         * @param order_id
         */
        void driverArrive(String order_id);
        /**
         * 司机取消订单
         * @param order_id
         */
        void driverCancleOrder(String order_id);
}
}
