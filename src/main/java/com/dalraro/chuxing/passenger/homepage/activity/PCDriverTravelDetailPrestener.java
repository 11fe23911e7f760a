/*
 * Presenter for a driver trip detail screen. It sends network requests with the saved token and
 * the two trade numbers, then passes the results to the view or shows them as toasts. Each request
 * shows the view's loading indicator first and hides it again in both the response callback and
 * the failure callback. A successful invitation reloads the detail, a successful refusal closes
 * the screen, and paying opens a payment screen and closes this one. A response counts as a
 * success only when the HTTP call succeeds and the body's code is 2000.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.dalraro.chuxing.passenger.Bean.DriverTravelDetailBean;
import com.dalraro.chuxing.passenger.Bean.NoDataBean;
import com.dalraro.chuxing.passenger.request.RetrofitError;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.request.ServiceApi;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.SPUtils;

import java.text.ParseException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PCDriverTravelDetailPrestener implements PCDriverTravelDetailActivityConstract.PCDriverTravelDetailPrestener {

    /**
     * Used to read the token, show toasts and start activities. Several paths cast it to Activity
     * to finish it, so it must be an Activity.
     */
    private Context context;
    /**
     * Built once in the constructor and shared by every request this presenter sends.
     */
    ServiceApi serviceApi;
    private PCDriverTravelDetailActivityConstract.PCDriverTravelDetailIView iView;

    public PCDriverTravelDetailPrestener(PCDriverTravelDetailActivityConstract.PCDriverTravelDetailIView iView, Context context) {
        this.iView = iView;
        this.context = context;
        serviceApi = RetrofitUtil.createBeanService(ServiceApi.class);

    }

    @Override
    public void getDriverTravelDetail(String passengerTradeNo, String driverTradeNo) {

        iView.showLoading();

        // The token is read from SPUtils on each call, so it always matches the latest saved
        // value. The call also carries the fixed value 1 and the app version name.
        retrofit2.Call<DriverTravelDetailBean> call = serviceApi.getDriverTravelDetail(SPUtils.getToken(context),
                passengerTradeNo,
                driverTradeNo,
                1,
                Functions.getVersionName());
        // The call runs asynchronously and its result arrives later through the callback. That is
        // why hideLoading appears in both the response branch and the failure branch.
        call.enqueue(new Callback<DriverTravelDetailBean>() {
            @Override
            public void onResponse(retrofit2.Call<DriverTravelDetailBean> call, Response<DriverTravelDetailBean> response) {

                iView.hideLoading();
                // A non-2xx HTTP response hides the loading indicator but shows no toast.
                if (response.isSuccessful()) {

                    DriverTravelDetailBean body = response.body();
                    int code = body.getCode();

                    if (code == 2000) {
                        // showDriverTravelDetail may throw ParseException. Here it is printed
                        // and shown to the user as an error toast.
                        try {
                            iView.showDriverTravelDetail(body);
                        } catch (ParseException e) {
                            e.printStackTrace();
                            // Errors raised on the device, here and in onFailure, go to the error
                            // toast with code 0 and the exception text. Server errors use the
                            // returned code instead.
                            RetrofitError.showErrorToast(context, 0, e.toString());
                        }

                    } else {

                        // For any code other than 2000, the server's message is shown, and the
                        // view is not updated.
                        RetrofitError.showErrorToast(context, code, body.getMessage());

                    }

                }

            }

            @Override
            public void onFailure(retrofit2.Call<DriverTravelDetailBean> call, Throwable t) {
                iView.hideLoading();
                RetrofitError.showErrorToast(context, 0, t.toString());

            }
        });

    }

    @Override
    public void passengerInviteDriver(String passengerTradeNo, String driverTradeNo) {

        iView.showLoading();

        retrofit2.Call<NoDataBean> call = serviceApi.passengerInviteDriver(SPUtils.getToken(context),
                passengerTradeNo,
                driverTradeNo,
                1,
                Functions.getVersionName());
        call.enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(retrofit2.Call<NoDataBean> call, Response<NoDataBean> response) {

                iView.hideLoading();
                if (response.isSuccessful()) {

                    NoDataBean body = response.body();
                    int code = body.getCode();

                    if (code == 2000) {

                        Toast.makeText(context, "邀请成功", Toast.LENGTH_SHORT).show();
                        // Requests the detail again so the view shows the updated state. This
                        // shows the loading indicator once more until that second request
                        // finishes.
                        getDriverTravelDetail(passengerTradeNo, driverTradeNo);
                    } else {

                        RetrofitError.showErrorToast(context, code, body.getMessage());

                    }

                }

            }

            @Override
            public void onFailure(retrofit2.Call<NoDataBean> call, Throwable t) {
                iView.hideLoading();
                RetrofitError.showErrorToast(context, 0, t.toString());

            }
        });

    }

    @Override
    public void passengereGotoPay(String passengerTradeNo, String driverTradeNo, Double finalPrice) {

        // The payment screen gets both trade numbers, the final price and detailType 1. Finishing
        // this activity removes it from the back stack, so going back does not return to it.
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("passengerTradeNo", passengerTradeNo);
        intent.putExtra("driverTradeNo", driverTradeNo);
        intent.putExtra("finalPrice", finalPrice);
        intent.putExtra("detailType", 1);
        context.startActivity(intent);
        ((Activity) context).finish();
    }

    @Override
    public void passengerGotoEvaluate(String passengerTradeNo, String driverTradeNo) {
        // Only shows a toast. No request is sent and no screen is opened.
        Toast.makeText(context, "乘客去评价", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void passengerRefuseDriver(String passengerTradeNo, String driverTradeNo) {
        iView.showLoading();

        retrofit2.Call<NoDataBean> call = serviceApi.passengerRefuseDriver(SPUtils.getToken(context),
                passengerTradeNo,
                driverTradeNo,
                1,
                Functions.getVersionName());
        call.enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(retrofit2.Call<NoDataBean> call, Response<NoDataBean> response) {

                iView.hideLoading();
                if (response.isSuccessful()) {

                    NoDataBean body = response.body();
                    int code = body.getCode();

                    if (code == 2000) {

                        // After a successful refusal, the toast is shown and this screen is
                        // closed. A refusal that fails leaves the screen open.
                        Toast.makeText(context, "已拒绝", Toast.LENGTH_SHORT).show();
                        ((Activity) context).finish();
                    } else {

                        RetrofitError.showErrorToast(context, code, body.getMessage());

                    }

                }

            }

            @Override
            public void onFailure(retrofit2.Call<NoDataBean> call, Throwable t) {
                iView.hideLoading();
                RetrofitError.showErrorToast(context, 0, t.toString());

            }
        });
    }
}
