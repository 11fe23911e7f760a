package com.dalraro.chuxing.passenger.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.dalraro.chuxing.passenger.Bean.UNDbusOrderBean;
import com.dalraro.chuxing.passenger.Bean.WeChatBean;
import com.dalraro.chuxing.passenger.base.MyApplication;
import com.dalraro.chuxing.passenger.homepage.activity.NextActivity;
import com.dalraro.chuxing.passenger.homepage.activity.PCDriverTravelDetailActivity;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.request.ServiceApi;
import com.dalraro.chuxing.passenger.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the payment parameters the server made for an order to WeChat or Alipay, and carries on
 * once an order is paid. pageType names the paying screen: 1 car pool (PayActivity), 2 train
 * ticket, 3 bus ticket (PayActivity), 4 net car.
 *
 * Alipay answers through its SDK's PayTask, WeChat through the WeChat SDK; where no WeChat app is
 * installed, the user is told so and nothing is paid.
 */
public class PayUtils {
    private static final String ALIPAY_PAID = "9000";

    private static String passengerTradeNo;
    private static String driverTradeNo;
    private static String busOrderNum;

    /** The car pool order being paid, shown once the payment succeeds. */
    public static void setPcNo(String passengerNo, String driverNo) {
        passengerTradeNo = passengerNo;
        driverTradeNo = driverNo;
    }

    /** The bus order being paid, shown once the payment succeeds. */
    public static void setBusOrderNum(String orderNumber) {
        busOrderNum = orderNumber;
    }

    /**
     * Pays the server-signed Alipay order string. PayTask waits for the payer, so it runs on its own
     * thread, and its resultStatus is read back on the main thread.
     */
    public static void alipay(final Activity activity, final String orderInfo, final int pageType) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ALIPAY_PAID.equals(result.get("resultStatus"))) {
                            paySucceeded(activity, pageType);
                        } else {
                            Toast.makeText(activity, "支付未完成", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Sends the WeChat payment request. WeChat answers in WXPayEntryActivity, which reads the page
     * type set here.
     */
    public static void weChatPay(Activity activity, WeChatBean bean, int pageType) {
        WeChatBean.DataBean param = bean.getData();
        IWXAPI api = WXAPIFactory.createWXAPI(activity, param.getAppid());
        if (!api.isWXAppInstalled()) {
            Toast.makeText(activity, "请先安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        api.registerApp(param.getAppid());
        PayReq request = new PayReq();
        request.appId = param.getAppid();
        request.partnerId = param.getPartnerid();
        request.prepayId = param.getPrepayid();
        request.packageValue = param.getPackageValue();
        request.nonceStr = param.getNoncestr();
        request.timeStamp = param.getTimestamp();
        request.sign = param.getSign();
        WXPayEntryActivity.getWxPayType(pageType);
        api.sendReq(request);
    }

    private static void paySucceeded(Activity activity, int pageType) {
        if (pageType == 3) {
            payDbusFinish();
            return;
        }
        activity.finish();
        if (pageType == 1) {
            Intent intent = new Intent(activity, PCDriverTravelDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("enType", 2);
            intent.putExtras(bundle);
            intent.putExtra("passengerTradeNo", passengerTradeNo);
            intent.putExtra("driverTradeNo", driverTradeNo);
            // The detail screen offers the red packet for a trip paid here.
            intent.putExtra("payType", 1);
            intent.putExtra("payOk", 1);
            activity.startActivity(intent);
        }
    }

    /**
     * A bus order is paid: its details are fetched and shown in NextActivity, whose back button
     * also closes the pay screen.
     */
    public static void payDbusFinish() {
        final Context context = MyApplication.context();
        RetrofitUtil.createRetrofit(ServiceApi.class).selectOrderDetail(SPUtils.getToken(context), busOrderNum)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (Functions.getCodeFromJSon(response.body(), "code") != 2000) {
                            return;
                        }
                        UNDbusOrderBean order = MyApplication.get(context).getGson()
                                .fromJson(response.body(), UNDbusOrderBean.class);
                        if (order.getData() == null || order.getData().isEmpty()) {
                            return;
                        }
                        Intent intent = new Intent(context, NextActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle bundle = new Bundle();
                        bundle.putInt("enType", 1);
                        bundle.putSerializable("unBusOrderInfo", (Serializable) order.getData().get(0));
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        Toast.makeText(context, "支付成功，订单详情加载失败，请稍后在订单中查看", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
