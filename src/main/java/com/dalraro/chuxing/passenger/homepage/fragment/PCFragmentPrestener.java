/*
 * Asks the backend for passenger or driver homepage data and passes the result to the view. Each
 * request sends the saved token, the constant 1 and the app version name through Retrofit's
 * `enqueue`, so the call does not block the caller. A response body with code 2000 goes to the
 * matching `show…Data` method on the view. Any other code, or a network failure, is shown as an
 * error toast instead. An HTTP response that is not successful produces no action at all.
 */
package com.dalraro.chuxing.passenger.homepage.fragment;

import android.content.Context;

import com.dalraro.chuxing.passenger.Bean.DriverHomePageBean;
import com.dalraro.chuxing.passenger.Bean.PassengerHomePageBean;
import com.dalraro.chuxing.passenger.request.RetrofitError;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.request.ServiceApi;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.SPUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PCFragmentPrestener implements PCFragmentConstract.PCFragmentIPrestener {

    /**
     * The view that receives the results; it is held for as long as this presenter lives.
     */
    private PCFragmentConstract.PCFragmentIView IView;
    private Context context;
    private ServiceApi serviceApi;

    /**
     * The ServiceApi instance is created once here and reused for every request this presenter
     * makes.
     */
    public PCFragmentPrestener(PCFragmentConstract.PCFragmentIView IView, Context context) {
        this.IView = IView;
        this.context = context;
        this.serviceApi = RetrofitUtil.createBeanService(ServiceApi.class);
    }

    @Override
    public void getPassengerHomePageData() {
        System.out.println("获取了乘客首页数据--");

        // The second argument is always the constant 1 in both requests of this class.
        Call<PassengerHomePageBean> passengerHomePageData = serviceApi.getPassengerHomePageData(SPUtils.getToken(context), 1, Functions.getVersionName());
        // On Android, Retrofit delivers these callbacks on the main thread, so the view methods
        // and toasts below run there.
        passengerHomePageData.enqueue(new Callback<PassengerHomePageBean>() {
            @Override
            public void onResponse(Call<PassengerHomePageBean> call, Response<PassengerHomePageBean> response) {
                // A non-2xx HTTP status skips the whole block, so neither the view nor a toast is
                // triggered.
                if (response.isSuccessful()) {
                    PassengerHomePageBean passengerHomePageBean = response.body();
                    int code = passengerHomePageBean.getCode();
                    // Code 2000 is the only business code treated as success; every other code,
                    // such as an error code from the server, falls to the default branch.
                    switch (code) {
                        case 2000:
                            System.out.println("获取了乘客首页数据getPassengerHomePageData" + passengerHomePageBean);
                            IView.showPassengerHomePageData(passengerHomePageBean);
                            break;
                        default:
                            // Passes the server's own code and message through so the toast can
                            // show what the server reported.
                            RetrofitError.showErrorToast(context, code, passengerHomePageBean.getMessage());
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<PassengerHomePageBean> call, Throwable t) {
                // Transport failures have no server code, so 0 is passed along with the
                // throwable's text.
                RetrofitError.showErrorToast(context, 0, t.toString());

            }
        });
    }

    @Override
    public void getDriverHomePageData() {

        // Uses the same token, constant and version-name arguments as the passenger request, but
        // calls the driver endpoint.
        Call<DriverHomePageBean> driverHomePageData = serviceApi.getDriverHomePageData(SPUtils.getToken(context), 1, Functions.getVersionName());
        driverHomePageData.enqueue(new Callback<DriverHomePageBean>() {
            @Override
            public void onResponse(Call<DriverHomePageBean> call, Response<DriverHomePageBean> response) {

                if (response.isSuccessful()) {
                    DriverHomePageBean driverHomePageBean = response.body();
                    int code = driverHomePageBean.getCode();
                    switch (code) {
                        case 2000:
                            // Reached only for code 2000; the view receives the whole bean,
                            // including its code and message.
                            IView.showDriverHomePageData(driverHomePageBean);
                            break;
                        default:
                            RetrofitError.showErrorToast(context, code, driverHomePageBean.getMessage());
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<DriverHomePageBean> call, Throwable t) {
                // Same handling as the passenger request: code 0 plus the exception text.
                RetrofitError.showErrorToast(context, 0, t.toString());

            }
        });
    }
}
