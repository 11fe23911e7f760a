/*
 * Turns the travel-mode screen's two actions into network calls and reports the results back
 * through the view. Each request shows the loading indicator first and hides it in both the
 * response callback and the failure callback. A body code of 2000 counts as success. Any other
 * code, and any transport failure (reported as code 0), goes to the shared error toast. A
 * successful cancel closes the activity with RESULT_OK.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.dalraro.chuxing.passenger.Bean.NoDataBean;
import com.dalraro.chuxing.passenger.Bean.TravelRecommendBean;
import com.dalraro.chuxing.passenger.request.RetrofitError;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.request.ServiceApi;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.SPUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PCMatchTravelModePrestener implements PCMatchTravelModeActivityConstract.PCMatchTravelModePrestener {
        /**
         * Held as an Activity rather than a plain Context because a successful cancel calls
         * setResult and finish on it.
         */
        private Activity context;
        private PCMatchTravelModeActivityConstract.PCMatchTravelModeIView iView;
        private ServiceApi serviceApi;

        public PCMatchTravelModePrestener(Activity context, PCMatchTravelModeActivityConstract.PCMatchTravelModeIView iView) {
                this.context = context;
                this.iView = iView;
                // One service proxy is built per presenter and reused for both requests.
                this.serviceApi = RetrofitUtil.createBeanService(ServiceApi.class);
        }

        @Override
        public void getRecommendData(String startCity, String endCity) {
                iView.showLoading();
                // Sends the saved login token, the two cities and a fixed 1.
                serviceApi.getRecommendData(SPUtils.getToken(context), startCity, endCity, 1)
                        .enqueue(new Callback<TravelRecommendBean>() {
                                @Override
                                public void onResponse(Call<TravelRecommendBean> call, Response<TravelRecommendBean> response) {
                                        iView.hideLoading();
                                        // A response that is not HTTP-successful only hides the
                                        // loading indicator; no toast and no data are shown.
                                        if (response.isSuccessful()) {
                                                TravelRecommendBean travelRecommendBean = response.body();
                                                int code = travelRecommendBean.getCode();
                                                if (code == 2000) {
                                                        iView.showRecommendData(travelRecommendBean);
                                                } else {
                                                        RetrofitError.showErrorToast(context, code, travelRecommendBean.getMessage());
                                                }
                                        }
                                }

                                @Override
                                public void onFailure(Call<TravelRecommendBean> call, Throwable t) {
                                        iView.hideLoading();
                                        // A failed call has no server code, so 0 is passed along
                                        // with the throwable's text.
                                        RetrofitError.showErrorToast(context, 0, t.toString());
                                }
                        });
        }

        @Override
        public void cancleOrder(final int employeeMode, String pcNo) {
                iView.showLoading();
                Call<NoDataBean> cancleOrderCall;
                // Both endpoints receive the token, the order number, a fixed 1 and the app's
                // version name; only the endpoint differs by mode.
                if (employeeMode == 1) {
                        cancleOrderCall = serviceApi.passengerCancleOrder(SPUtils.getToken(context), pcNo, 1, Functions.getVersionName());
                        // The stored "pcNo" is removed only after the cancel succeeds.
                } else {
                        cancleOrderCall = serviceApi.driverCancleOrder(SPUtils.getToken(context), pcNo, 1, Functions.getVersionName());
                }
                cancleOrderCall.enqueue(new Callback<NoDataBean>() {
                        @Override
                        public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                                iView.hideLoading();
                                if (response.isSuccessful()) {
                                        NoDataBean bean = response.body();
                                        int code = bean.getCode();
                                        if (code == 2000) {
                                                // Only passenger mode removes the "pcNo" preference
                                                // entry; driver mode leaves preferences untouched.
                                                if (employeeMode == 1) {
                                                        SPUtils.remove(context.getApplicationContext(), "pcNo");
                                                }
                                                Toast.makeText(context, "取消成功", Toast.LENGTH_SHORT).show();
                                                // The result intent names this activity's class, and
                                                // finish closes the screen right after setResult so
                                                // a caller started for result receives RESULT_OK.
                                                Intent intent=new Intent();
                                                intent.setClass(context,PCMatchTravelModeActivity.class);
                                                context.setResult(Activity.RESULT_OK,intent);
                                                context.finish();

                                        } else {
                                                RetrofitError.showErrorToast(context, code, bean.getMessage());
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
