/*
 * Carries out the profile page's network calls and part of its navigation for a MinePageIView.
 * Both requests send the stored token with a fixed second argument of 1 and bracket the
 * asynchronous call with showLoading and hideLoading. A body reaches the view only when HTTP
 * succeeds and the body's code is 2000; any other outcome becomes an error toast through
 * RetrofitError. The navigation methods start activities from the host activity given to the
 * constructor.
 */
package com.dalraro.chuxing.passenger.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.dalraro.chuxing.passenger.Bean.PersionInfoBean;
import com.dalraro.chuxing.passenger.Bean.QRCodeBean;
import com.dalraro.chuxing.passenger.minepage.activity.DriverAuthenticationActivity;
import com.dalraro.chuxing.passenger.minepage.activity.NameAuthenticationActivity;
import com.dalraro.chuxing.passenger.request.RetrofitError;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.request.ServiceApi;
import com.dalraro.chuxing.passenger.utils.SPUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MinePageFragmentPrestener implements MinePageFragmentConstract.MinePageIPrestener {
    MinePageFragmentConstract.MinePageIView iView;
    Activity activity;
    ServiceApi serviceApi;

    public MinePageFragmentPrestener(MinePageFragmentConstract.MinePageIView iView, Activity activity) {
        this.iView = iView;
        this.activity = activity;
        // One service instance is built per presenter and reused by both requests.
        serviceApi = RetrofitUtil.createBeanService(ServiceApi.class);
    }

    @Override
    public void getInfo() {
        iView.showLoading();
        Call<PersionInfoBean> call = serviceApi.getPersionInfo(SPUtils.getToken(activity), 1);
        // Retrofit on Android delivers these callbacks on the main thread, so the view can be
        // updated directly inside them.
        call.enqueue(new Callback<PersionInfoBean>() {
            @Override
            public void onResponse(Call<PersionInfoBean> call, Response<PersionInfoBean> response) {
                // Hiding the loader first means it closes on every branch, including the error
                // ones.
                iView.hideLoading();
                if (response.isSuccessful()) {
                    PersionInfoBean bean = response.body();
                    int code = bean.getCode();
                    // Success is checked at two levels: an HTTP 200 whose body carries code 4001
                    // toasts 4001 with the body's message, while an HTTP 500 toasts 500 with the
                    // status message.
                    if (code==2000) {
                        iView.showPerSionInfo(bean);
                    } else {
                        RetrofitError.showErrorToast(activity, code, bean.getMessage());
                    }
                } else {
                    RetrofitError.showErrorToast(activity, response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<PersionInfoBean> call, Throwable t) {
                iView.hideLoading();
                // Transport failures have no status, so code 0 is passed with the exception text.
                RetrofitError.showErrorToast(activity, 0, t.toString());
            }
        });
    }

    @Override
    public void gotoNameAuthentication(String name, String idsn) {
        Intent intent = new Intent(activity, NameAuthenticationActivity.class);
        // The name and ID number travel as extras under the keys "name" and "idsn".
        intent.putExtra("name", name);
        intent.putExtra("idsn", idsn);
        activity.startActivity(intent);
    }

    @Override
    public void gotoDriverAuthen(String name) {
        // An empty or null real name blocks driver authentication and shows a toast asking the
        // user to complete real-name authentication first.
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(activity, "请先进行实名认证", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(activity, DriverAuthenticationActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void getQRCode() {
        iView.showLoading();
        // Follows the same pattern as getInfo, but a success goes straight to showTwoCode with the
        // returned URL.
        Call<QRCodeBean> call=serviceApi.getQRcode(SPUtils.getToken(activity),1);
        call.enqueue(new Callback<QRCodeBean>() {
            @Override
            public void onResponse(Call<QRCodeBean> call, Response<QRCodeBean> response) {
                iView.hideLoading();
                if(response.isSuccessful()){
                    QRCodeBean bean=response.body();
                    int code=bean.getCode();
                    if(code==2000){
                        iView.showTwoCode(bean.getData().getQrcode());
                    }else{
                        RetrofitError.showErrorToast(activity,code,bean.getMessage());
                    }
                }else{
                    RetrofitError.showErrorToast(activity,response.code(),response.message());
                }
            }

            @Override
            public void onFailure(Call<QRCodeBean> call, Throwable t) {
                iView.hideLoading();
                RetrofitError.showErrorToast(activity,0,t.toString());
            }
        });

    }
}
