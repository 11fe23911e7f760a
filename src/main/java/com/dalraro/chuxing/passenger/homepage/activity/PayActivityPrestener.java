/*
 * Handles the backend calls for the payment screen. getPayDetail fetches the fare and passes it to
 * the view. gotoPay picks the payment method, requests the payment order from the server and hands
 * the result to PayUtils to start payment. Each request shows the view's loading state first, and
 * the success and failure callbacks of every request made hide it again. Order numbers are also
 * recorded through static setters on PayUtils or WXPayEntryActivity around each payment.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.dalraro.chuxing.passenger.Bean.AlipayBean;
import com.dalraro.chuxing.passenger.Bean.PayDetailBean;
import com.dalraro.chuxing.passenger.Bean.WeChatBean;
import com.dalraro.chuxing.passenger.request.RetrofitError;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.request.ServiceApi;
import com.dalraro.chuxing.passenger.utils.PayUtils;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.dalraro.chuxing.passenger.wxapi.WXPayEntryActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayActivityPrestener implements PayActivityConstract.PayActivityPrestener {

  /**
   * Must be an Activity, because the payment callbacks cast it to Activity when starting Alipay or
   * WeChat Pay.
   */
  private Context context;
  private PayActivityConstract.PayActivityIView iView;
  private ServiceApi serviceApi;

  public PayActivityPrestener(Context context, PayActivityConstract.PayActivityIView iView) {
    this.context = context;
    this.iView = iView;
    serviceApi = RetrofitUtil.createBeanService(ServiceApi.class);
  }

  @Override public void getPayDetail(int detailType, String passengerTradeNo, String driverTradeNo) {
    iView.showLoading();
    Log.e("getPayDetail",detailType + "---" + passengerTradeNo + "---" + driverTradeNo);
    // The stored phone number and the trailing 1 are sent with every detail request, whatever the
    // order kind.
    serviceApi.getPayDetail(SPUtils.getToken(context),detailType,passengerTradeNo,driverTradeNo,SPUtils.getPhone(context),1).enqueue(new Callback<PayDetailBean>() {
      @Override public void onResponse(Call<PayDetailBean> call, Response<PayDetailBean> response) {
        iView.hideLoading();
        // An unsuccessful HTTP status only hides loading. A body code other than 2000 is shown as
        // an error toast.
        if (response.isSuccessful()) {
          PayDetailBean bean = response.body();
          int code = bean.getCode();
          if (code == 2000) {
            iView.showPayDetail(bean);
          } else {
            RetrofitError.showErrorToast(context, code, bean.getMessage());
          }
        }
      }

      @Override public void onFailure(Call<PayDetailBean> call, Throwable t) {
        iView.hideLoading();
        // Transport failures are reported with code 0 and the exception text.
        RetrofitError.showErrorToast(context, 0, t.toString());
      }
    });

  }

  //支付方式,code:0 云闪付 ,1 支付宝 2 微信类型,
  @Override public void YunShanFu(String passengerTravelNo, String driverTravelNo, Double price) {
    Toast.makeText(context, "云闪付", Toast.LENGTH_SHORT).show();

  }

  @Override
  public void Alipay(int pageType,String passengerTravelNo, String driverTravelNo, Double price,String couponId) {
    iView.showLoading();
    // pageType is the activity's detailType. A value of 1 uses the intercity endpoint with price
    // and coupon; 3 uses the bus endpoint keyed only by order number; other values send no
    // request.
    if(pageType == 1){
      // Intercity trade numbers are recorded before the request. The bus branch records its order
      // number only after a 2000 response.
      PayUtils.setPcNo(passengerTravelNo,driverTravelNo);
      // "redCoupon" and 1 are sent unchanged with every intercity payment. couponId is null when
      // no coupon applies.
      serviceApi.alipay(SPUtils.getToken(context),passengerTravelNo,driverTravelNo,price,couponId,"redCoupon",1).enqueue(new Callback<AlipayBean>() {
        @Override public void onResponse(Call<AlipayBean> call, Response<AlipayBean> response) {
          iView.hideLoading();
          if (response.isSuccessful()) {
            AlipayBean bean = response.body();
            int code = bean.getCode();
            if (code == 2000) {
              System.out.println("支付宝支付" + String.valueOf(response.body()));
              String orderStr = bean.getData().getParam();
              PayUtils.alipay((Activity) context, orderStr,pageType);
            } else {
              RetrofitError.showErrorToast(context, code, bean.getMessage());
            }
          }

        }

        @Override public void onFailure(Call<AlipayBean> call, Throwable t) {
          iView.hideLoading();
          // -1 marks a failed intercity request. The bus branch below only prints on failure and
          // shows no toast.
          RetrofitError.showErrorToast(context, -1, "获取订单信息失败");
        }
      });
    }else if (pageType == 3){
      System.out.println("大巴支付返回" + passengerTravelNo);
      serviceApi.aliPayBusOrder(SPUtils.getToken(context),"alipay",passengerTravelNo).enqueue(new Callback<AlipayBean>() {
        @Override public void onResponse(Call<AlipayBean> call, Response<AlipayBean> response) {
          iView.hideLoading();
          if (response.isSuccessful()) {
            AlipayBean bean = response.body();
            int code = bean.getCode();
            if (code == 2000) {
              PayUtils.setBusOrderNum(passengerTravelNo);
              System.out.println("支付宝支付" + String.valueOf(response.body()));
              String orderStr = bean.getData().getParam();
              PayUtils.alipay((Activity) context, orderStr,pageType);
            } else {
              RetrofitError.showErrorToast(context, code, bean.getMessage());
            }
          }

        }

        @Override public void onFailure(Call<AlipayBean> call, Throwable t) {
          iView.hideLoading();
          System.out.println("大巴支付返回请求失败");
        }
      });
    }
  }


  @Override
  public void WeChatPay(int pageType, String passengerTravelNo, String driverTravelNo, Double price, String couponId) {
    iView.showLoading();
    // Branches on pageType the same way as Alipay: 1 is intercity with price and coupon, 3 is bus
    // by order number.
    if(pageType == 1){
      serviceApi.wechatPay(SPUtils.getToken(context.getApplicationContext()), passengerTravelNo, driverTravelNo, price,couponId,"redCoupon",1).enqueue(new Callback<WeChatBean>() {
        @Override public void onResponse(Call<WeChatBean> call, Response<WeChatBean> response) {
          iView.hideLoading();
          if (response.isSuccessful()) {
            WeChatBean bean = response.body();
            int code = bean.getCode();
            if (code == 2000) {
              PayUtils.weChatPay((Activity) context, bean,pageType);
              // Trade numbers reach WXPayEntryActivity only on a 2000 response, after the payment
              // has been handed to PayUtils.
              WXPayEntryActivity.setPcNumber(passengerTravelNo, driverTravelNo);
            } else {
              RetrofitError.showErrorToast(context, code, bean.getMessage());
            }
          }
        }

        @Override public void onFailure(Call<WeChatBean> call, Throwable t) {
          iView.hideLoading();
          RetrofitError.showErrorToast(context, -1, "获取订单信息失败");
        }
      });
    }else if(pageType == 3){
      serviceApi.WxinBusOrder(SPUtils.getToken(context),"wxpay",passengerTravelNo).enqueue(new Callback<WeChatBean>() {
        @Override public void onResponse(Call<WeChatBean> call, Response<WeChatBean> response) {
          iView.hideLoading();
          if (response.isSuccessful()) {
            WeChatBean bean = response.body();
            int code = bean.getCode();
            if (code == 2000) {
              PayUtils.weChatPay((Activity) context, bean,pageType);
              // As with the Alipay bus branch, the order number is recorded only on success.
              PayUtils.setBusOrderNum(passengerTravelNo);
            } else {
              RetrofitError.showErrorToast(context, code, bean.getMessage());
            }
          }

        }

        @Override public void onFailure(Call<WeChatBean> call, Throwable t) {
          iView.hideLoading();
        }
      });
    }

  }

  @Override
  public void gotoPay(int detailType, int payType, String passengerTradeNo, String driverTradeNo, Double finalPrice,String couponId) {
    // payType 0 goes to YunShanFu, 1 to Alipay and 2 to WeChat Pay; any other value does nothing.
    // detailType is passed on as the page type.
    switch(payType){
      case 0:
        YunShanFu(passengerTradeNo,driverTradeNo,finalPrice);
        break;
      case 1:
        Alipay(detailType,passengerTradeNo,driverTradeNo,finalPrice,couponId);
        break;
      case 2:
        WeChatPay(detailType,passengerTradeNo,driverTradeNo,finalPrice,couponId);
        break;
    }
  }
}
