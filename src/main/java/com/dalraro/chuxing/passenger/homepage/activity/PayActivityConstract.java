/*
 * Defines the contract between the payment screen and its presenter. The view shows loading, fare
 * details and the selected method, and the presenter fetches details and starts a payment. gotoPay
 * chooses among the three method-specific calls by payType, and the activity reaches the others
 * only through it.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import com.dalraro.chuxing.passenger.Bean.PayDetailBean;
import com.dalraro.chuxing.passenger.base.BaseIView;

public interface PayActivityConstract {

  interface PayActivityIView extends BaseIView{
    void showPayDetail(PayDetailBean bean);
    void selectPayType(int payType);

  }
  interface PayActivityPrestener{
    void getPayDetail(int detailType,String passengerTradeNo,String driverTradeNo);

    void YunShanFu(String passengerTravelNo, String driverTravelNo, Double price);

    void Alipay(int pageType,String passengerTravelNo, String driverTravelNo, Double price,String couponId);

    void WeChatPay(int pageType,String passengerTravelNo, String driverTravelNo, Double price,String couponId);

    void gotoPay(int detailType,int payType, String passengerTradeNo, String driverTradeNo,Double finalPrice,String couponId);
  }
}
