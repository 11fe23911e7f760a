/*
 * Runs the server calls for the driver-departure screen, one order at a time. Each public method
 * sends one ServiceApi request, with the saved token and the order id, and returns before the
 * answer arrives. Every response and failure callback first hides the view's loading indicator. A
 * body code of 2000 then triggers the matching view callback, while other body codes and network
 * failures show an error toast through RetrofitError. The context serves both the token lookup and
 * the toasts.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.content.Context;

import com.dalraro.chuxing.passenger.Bean.DriverDepartBean;
import com.dalraro.chuxing.passenger.Bean.NoDataBean;
import com.dalraro.chuxing.passenger.request.RetrofitError;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.request.ServiceApi;
import com.dalraro.chuxing.passenger.utils.SPUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PCDriverDepartPrestener implements PCDriverDepartConstract.PCDriverDepartPrestener {

    /**
     * Used to read the token through SPUtils and to show the error toasts.
     */
    private Context context;
    /**
     * Receives the loading calls and the result callbacks for as long as this presenter lives.
     */
    private PCDriverDepartConstract.PCDriverDepartIView iView;
    private ServiceApi serviceApi;

    //构造方法
    public PCDriverDepartPrestener(Context context,PCDriverDepartConstract.PCDriverDepartIView iView){
        this.context = context;
        this.iView = iView;
        // The service is created once here, so all four actions share the same instance.
        serviceApi = RetrofitUtil.createBeanService(ServiceApi.class);
    }
    /**
     * 获取司机数据
     *
     * @param order_id
     */
    @Override
    public void getDriverData(String order_id) {
        // Sends the token, the order id and the fixed arguments 1 and "3.0.0". On Android,
        // Retrofit delivers these callbacks on the main thread, so they can touch the view
        // directly.
        serviceApi.getDriverDepartData(SPUtils.getToken(context),order_id,1,"3.0.0").enqueue(new Callback<DriverDepartBean>() {
            @Override
            public void onResponse(Call<DriverDepartBean> call, Response<DriverDepartBean> response) {
                iView.hideLoading();
                // A non-2xx HTTP status is passed with its HTTP code and message to the shared
                // error toast.
                if(response.isSuccessful()){
                    DriverDepartBean driverDepartRB  = response.body();
                    int code = driverDepartRB.getCode();
                    // Success is decided by the body code, not the HTTP status. For example, a 200
                    // response whose body code is 4001 reaches showErrorToast(context, 4001,
                    // message), not the view.
                    if(code == 2000){
                        iView.showDriverDepartBena(driverDepartRB);
                    }else {
                        RetrofitError.showErrorToast(context,code,driverDepartRB.getMessage());
                    }
                }else {
                    RetrofitError.showErrorToast(context,response.code(),response.message());
                }

            }

            @Override
            public void onFailure(Call<DriverDepartBean> call, Throwable t) {
                iView.hideLoading();
                // No server code exists for a network or conversion failure, so 0 is passed along
                // with the throwable's text.
                RetrofitError.showErrorToast(context,0,t.toString());

            }
        });

    }

    /**
     * 司机出发
     *
     * @param order_id
     */
    @Override
    public void driverDepart(String order_id) {
        // The loading indicator is shown before the request is queued, and each callback hides it
        // again.
        iView.showLoading();
        serviceApi.driverDepart(SPUtils.getToken(context),order_id,1,"3.0.0").enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                iView.hideLoading();
                if(response.isSuccessful()){
                    NoDataBean noDataRB = response.body();
                    int code = noDataRB.getCode();
                    if(code == 2000){
                        // Only a body code of 2000 reaches this success callback.
                        iView.driverDepartSuccess();
                    }else {
                        RetrofitError.showErrorToast(context,code,noDataRB.getMessage());
                    }
                }else {
                    RetrofitError.showErrorToast(context,response.code(),response.message());
                }

            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {
                iView.hideLoading();
                RetrofitError.showErrorToast(context,0,t.toString());

            }
        });
    }

    /**
     * 司机到达
     *
     * @param order_id
     */
    @Override
    public void driverArrive(String order_id) {
        iView.showLoading();
         // Follows the same request pattern as driverDepart, with its own endpoint.
         serviceApi.driverArrive(SPUtils.getToken(context), order_id,1,"3.0.0").enqueue(new Callback<NoDataBean>() {
             @Override
             public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                 iView.hideLoading();
                 if (response.isSuccessful()){
                     NoDataBean noDataRB = response.body();
                     int code = noDataRB.getCode();
                     if (code == 2000){
                         // This is the view's no-argument driverArrive, a different method from
                         // the presenter method of the same name.
                         iView.driverArrive();
                     }else {
                         RetrofitError.showErrorToast(context,code,noDataRB.getMessage());
                     }
                 }
             }

             @Override
             public void onFailure(Call<NoDataBean> call, Throwable t) {
                iView.hideLoading();
                RetrofitError.showErrorToast(context,0,t.toString());

             }
         });
    }

    /**
     * 司机到达出发地取消订单
     *
     * @param order_id
     */
    @Override
    public void driverCancleOrder(String order_id) {
        iView.showLoading();
        // Cancels the order with the same token, order id and fixed arguments as the other
        // actions.
        serviceApi.driverCancleOrder(SPUtils.getToken(context),order_id,1,"3.0.0").enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                iView.hideLoading();
                if (response.isSuccessful()){
                    NoDataBean noDataRB = response.body();
                    int code = noDataRB.getCode();
                    if (code == 2000){
                        // Reached only when the HTTP call succeeds and the body code is 2000.
                        iView.cancleOrderSuccess();
                    }else {
                        RetrofitError.showErrorToast(context,code,noDataRB.getMessage());
                    }
                }

            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {
                iView.hideLoading();
                RetrofitError.showErrorToast(context,0,t.toString());
            }
        });

    }
}
