/*
 * Validates feedback input and uploads it with Retrofit. submitSuggest checks the content, then
 * the contact, showing a toast for the first empty one. Otherwise it enqueues ServiceApi.feedback
 * with the stored token. The callbacks hide the loading dialog, call submitSussess on body code
 * 2000, and route other codes and transport failures to RetrofitError.showErrorToast.
 */
package com.dalraro.chuxing.passenger.minepage.activity;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.dalraro.chuxing.passenger.Bean.NoDataBean;
import com.dalraro.chuxing.passenger.request.RetrofitError;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.request.ServiceApi;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.SPUtils;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedBackPresenter implements FeedBackContract.CallBackCenterPresenter {
    private FeedBackContract.CallBackCenterView mView;
    private Context mContext;
    private ServiceApi serviceApi;

    public FeedBackPresenter(FeedBackContract.CallBackCenterView mView,
                             Context mContext) {
        this.mView = mView;
        this.mContext = mContext;
        serviceApi = RetrofitUtil.createBeanService(ServiceApi.class);
    }

    @Override
    public void submitSuggest(String content, String contract,File path) {
        // TextUtils.isEmpty treats null and "" alike; the activity trims both strings, so
        // whitespace-only content also fails here.
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(mContext, "提交反馈的内容不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(contract)){
            Toast.makeText(mContext, "联系方式不能为空", Toast.LENGTH_SHORT).show();
        }else {
            mView.showLoading();
            // A null path sends null in place of the file part, so feedback without a picture
            // still goes through; a real file is converted with Functions.fileChangePart.
            serviceApi.feedback(SPUtils.getToken(mContext), content, contract,path == null ? null:Functions.fileChangePart(path),1).enqueue(new Callback<NoDataBean>() {
                @Override
                public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                    mView.hideLoading();
                    // A non-2xx HTTP status only hides the dialog and leaves the inputs as they
                    // were.
                    if (response.isSuccessful()){
                        NoDataBean body = response.body();
                        int code = body.getCode();
                        if (code == 2000){
                            mView.submitSussess();
                        }else {
                            RetrofitError.showErrorToast(mContext,code,body.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<NoDataBean> call, Throwable t) {
                    mView.hideLoading();
                    // Transport errors use code 0 and the throwable's text as the message.
                    RetrofitError.showErrorToast(mContext,0,t.toString());
                }
            });
        }
    }
}
