/*
 * Presenter for the travel-detail screen. Each action reads the saved token through SPUtils, calls
 * the matching ServiceApi endpoint asynchronously through Retrofit, and reports back through the
 * view contract and toasts. Loading is shown before each request and hidden in both callbacks. A
 * body code of 2000 counts as success; any other code is shown as an error toast, and transport
 * failures are reported with code 0. The context passed in must be an Activity, and for the detail
 * load it must be the detail activity itself, because the callbacks cast it in order to finish the
 * screen.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.dalraro.chuxing.passenger.Bean.NoDataBean;
import com.dalraro.chuxing.passenger.Bean.PassengerTravelDetailBean;
import com.dalraro.chuxing.passenger.request.RetrofitError;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.request.ServiceApi;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.orhanobut.logger.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PCPassengerTravelDetailPrestener implements PCPassengerTravelDetailActivityConstract.PCPassengerTravelDetailPrestener {

    /**
     * Receives the results. On Android, Retrofit's default callback executor runs these callbacks
     * on the main thread, so view calls from them are made on the UI thread.
     */
    PCPassengerTravelDetailActivityConstract.PCPassengerTravelDetailIView iView;
    /**
     * Used for the token lookup, the toasts and finishing the screen. The presenter holds it for
     * its whole life.
     */
    Context context;

    ServiceApi serviceApi;

    public PCPassengerTravelDetailPrestener(PCPassengerTravelDetailActivityConstract.PCPassengerTravelDetailIView iView, Context context) {
        this.iView = iView;
        this.context = context;
        // One service proxy per presenter, shared by every request method below.
        this.serviceApi = RetrofitUtil.createBeanService(ServiceApi.class);
    }

    @Override
    public void getPassengerTravelDetail(String passenger_travel_id,String userType) {
        iView.showLoading();
        // The arguments are the token, the travel id, the user type, a fixed 1 and the app version
        // name. Every endpoint in this class takes this same shape.
        Call<PassengerTravelDetailBean> call = serviceApi.getPassengerTravelDetail(SPUtils.getToken(context), passenger_travel_id,userType, 1, Functions.getVersionName());
        call.enqueue(new Callback<PassengerTravelDetailBean>() {
            @Override
            public void onResponse(Call<PassengerTravelDetailBean> call, Response<PassengerTravelDetailBean> response) {
                iView.hideLoading();
                // Only 2xx HTTP results are examined. Any other status just hides the loading
                // indicator and shows no message.
                if (response.isSuccessful()) {
                    Logger.i("用户订单列表详情" + response.body());
                    PassengerTravelDetailBean passengerTravelDetailBean = response.body();
                    // A body code of 2000 hands the bean to the view for display. Any other code
                    // finishes the screen and then shows the server's message in an error toast.
                    int code = passengerTravelDetailBean.getCode();
                    if (code == 2000) {
                        iView.showPassengerTravelDetail(passengerTravelDetailBean);
                    } else {
                        ((PCPassengerTravelDetailActivity)context).finish();
                        RetrofitError.showErrorToast(context, code, passengerTravelDetailBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<PassengerTravelDetailBean> call, Throwable t) {
                iView.hideLoading();
                // A failure means no usable response, such as a network or conversion error. It
                // passes 0 as the code and the throwable's text as the message.
                RetrofitError.showErrorToast(context, 0, t.toString());
            }
        });


    }
    @Override
    public void driverInvitePassenger(String passenger_travel_id,String userType) {
        iView.showLoading();
        Call<NoDataBean> call = serviceApi.driverInvitePassenger(SPUtils.getToken(context), passenger_travel_id,userType, 1, Functions.getVersionName());
        call.enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                iView.hideLoading();
                if (response.isSuccessful()) {
                    NoDataBean noDataBean = response.body();
                    int code = noDataBean.getCode();
                    if (code == 2000) {
                        Toast.makeText(context,"邀请成功",Toast.LENGTH_SHORT).show();
                        ((Activity)context).finish();

                    } else {
                        RetrofitError.showErrorToast(context, code, noDataBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {
                iView.hideLoading();
                RetrofitError.showErrorToast(context, 0, t.toString());
            }
        });
    }

    @Override
    public void driverAgreePassenger(String passenger_travel_id,String userType) {
        iView.showLoading();
        Call<NoDataBean> call = serviceApi.driverAgreePassenger(SPUtils.getToken(context), passenger_travel_id,userType, 1, Functions.getVersionName());
        call.enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                iView.hideLoading();
                if (response.isSuccessful()) {
                    NoDataBean noDataBean = response.body();
                    int code = noDataBean.getCode();
                    if (code == 2000) {
                        Toast.makeText(context,"操作成功，请等待乘客支付",Toast.LENGTH_SHORT).show();
                        ((Activity)context).finish();

                    } else {
                        RetrofitError.showErrorToast(context, code, noDataBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {
                iView.hideLoading();
                RetrofitError.showErrorToast(context, 0, t.toString());
            }
        });
    }

    @Override
    public void driverRefusePassenger(String passenger_travel_id,String userType) {
        iView.showLoading();
        Call<NoDataBean> call = serviceApi.driverRefusePassenger(SPUtils.getToken(context), passenger_travel_id,userType, 1, Functions.getVersionName());
        call.enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                iView.hideLoading();
                if (response.isSuccessful()) {
                    NoDataBean noDataBean = response.body();
                    int code = noDataBean.getCode();
                    if (code == 2000) {
                        Toast.makeText(context,"已拒绝",Toast.LENGTH_SHORT).show();
                        ((Activity)context).finish();

                    } else {
                        RetrofitError.showErrorToast(context, code, noDataBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {
                iView.hideLoading();
                RetrofitError.showErrorToast(context, 0, t.toString());
            }
        });
    }

    @Override
    public void passengerGoToPay(String passenger_travel_id,String userType) {
        Toast.makeText(context,"乘客去支付",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void passengerRefuseDriver(String passenger_travel_id,String userType) {
        iView.showLoading();
        Call<NoDataBean> call = serviceApi.passengerRefuseDriver(SPUtils.getToken(context), passenger_travel_id,userType, 1, Functions.getVersionName());
        call.enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                iView.hideLoading();
                if (response.isSuccessful()) {
                    NoDataBean noDataBean = response.body();
                    int code = noDataBean.getCode();
                    if (code == 2000) {
                        Toast.makeText(context,"已拒绝",Toast.LENGTH_SHORT).show();
                        ((Activity)context).finish();

                    } else {
                        RetrofitError.showErrorToast(context, code, noDataBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {
                iView.hideLoading();
                RetrofitError.showErrorToast(context, 0, t.toString());
            }
        });
    }
}
