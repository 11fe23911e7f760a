/*
 * Loads one finished order's detail for the view. getFinishOrderDetail shows the loading indicator
 * and sends an asynchronous request with the stored token and the order id. When the body code is
 * 2000 it hands the bean to showFinishOrderDetail; any other code, or a network failure, becomes
 * an error toast. Every outcome hides the loading indicator first.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.content.Context;

import com.dalraro.chuxing.passenger.Bean.NetCarFinishOrderDetailBean;
import com.dalraro.chuxing.passenger.request.RetrofitError;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.request.ServiceApi;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.orhanobut.logger.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NetCarPassengerFinishOrderPrestener implements NetCarPassengerFinishOrderDetailConstract
        .NetCarPassengerFInishOrderPrestener {

    private NetCarPassengerFinishOrderDetailConstract.NetCarPassengerFinishOrderIView iView;
    private ServiceApi serviceApi;
    private Context context;

    public NetCarPassengerFinishOrderPrestener(
            NetCarPassengerFinishOrderDetailConstract.NetCarPassengerFinishOrderIView iView,
            Context context) {
        this.iView = iView;
        this.context = context;
        // The service is created once per presenter and reused for each detail request.
        serviceApi = RetrofitUtil.createBeanService(ServiceApi.class);
    }

    @Override
    public void getFinishOrderDetail(String orderId) {
        // Each call shows loading, and each callback path below hides it before doing anything
        // else.
        iView.showLoading();
        serviceApi.getNetCarPassengerFinishOrderDetail(SPUtils.getToken(context), orderId)
                .enqueue(new Callback<NetCarFinishOrderDetailBean>() {
                    @Override
                    public void onResponse(Call<NetCarFinishOrderDetailBean> call,
                                           Response<NetCarFinishOrderDetailBean> response) {
                        // Loading is hidden even for a non-successful HTTP response, which ends
                        // here without a toast.
                        iView.hideLoading();
                        Logger.i("==订单详情==" + response.body());
                        if (response.isSuccessful()) {
                            NetCarFinishOrderDetailBean bean = response.body();
                            Logger.i("==订单详情==" + response.body());
                            int errorCode = bean.getCode();
                            // Only code 2000 reaches the view; any other code shows its message
                            // through the shared error toast.
                            if (errorCode == 2000) {
                                iView.showFinishOrderDetail(bean);
                            } else {
                                RetrofitError.showErrorToast(context, errorCode,
                                        bean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<NetCarFinishOrderDetailBean> call, Throwable t) {
                        iView.hideLoading();
                        // A network failure uses code 0 with the exception's text as the message.
                        RetrofitError.showErrorToast(context, 0, t.toString());
                    }
                });
    }


}
