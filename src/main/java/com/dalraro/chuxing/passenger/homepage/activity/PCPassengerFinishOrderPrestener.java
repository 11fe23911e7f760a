/*
 * Loads the detail of a finished order for a view. It shows the loading state, then sends an
 * asynchronous Retrofit request with the token kept in SPUtils, both trade numbers, a fixed 1 and
 * the app version name. When the request settles, loading is hidden on every path. A body with
 * code 2000 is handed to showFinishOrderDetail, while any other code, or a transport failure,
 * becomes an error toast through RetrofitError.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.content.Context;

import com.dalraro.chuxing.passenger.Bean.PassengerFinishOrderBena;
import com.dalraro.chuxing.passenger.request.RetrofitError;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.request.ServiceApi;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.SPUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PCPassengerFinishOrderPrestener implements PCPassengerFinishOrderDetailConstract.PCPassengerFInishOrderPrestener {
    private PCPassengerFinishOrderDetailConstract.PCPassengerFinishOrderIView iView;
    private Context context;
    private ServiceApi serviceApi;
    /**
     * The view and context are kept for use in the callbacks, and the service is built once here
     * and reused by every request from this presenter.
     */
    public PCPassengerFinishOrderPrestener(PCPassengerFinishOrderDetailConstract.PCPassengerFinishOrderIView iView, Context context) {
        this.iView = iView;
        this.context = context;
        serviceApi = RetrofitUtil.createBeanService(ServiceApi.class);
    }

    @Override
    public void getFinishOrderDetail(String passengerTradeNo, String driverTradeNo) {
        iView.showLoading();
        serviceApi.getPassengerFinishOrderDetail(SPUtils.getToken(context),
                passengerTradeNo,driverTradeNo
                ,1,Functions.getVersionName())
                .enqueue(new Callback<PassengerFinishOrderBena>() {
                    @Override
                    public void onResponse(Call<PassengerFinishOrderBena> call, Response<PassengerFinishOrderBena> response) {
                        // Loading is hidden before the success check, so a response that is not
                        // successful clears the spinner but produces no toast and no detail.
                        iView.hideLoading();
                        if (response.isSuccessful()){
                            PassengerFinishOrderBena bean = response.body();
                            int code = bean.getCode();
                            if (code == 2000){
                                iView.showFinishOrderDetail(bean);
                            }else {
                                RetrofitError.showErrorToast(context,code,bean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<PassengerFinishOrderBena> call, Throwable t) {
                        iView.hideLoading();
                        // Transport failures are reported with code 0 and the throwable's text as
                        // the message.
                        RetrofitError.showErrorToast(context,0,t.toString());
                    }
                });
    }
}
