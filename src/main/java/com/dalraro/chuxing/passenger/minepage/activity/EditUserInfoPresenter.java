/*
 * Sends profile edits to the server through Retrofit's ServiceApi and reacts on the activity. Each
 * update shows the loading dialog, enqueues an asynchronous call with the stored token, then hides
 * the dialog in whichever callback runs. A body code of 2000 finishes the activity. Any other
 * code, or a transport failure, goes to RetrofitError.showErrorToast.
 */
package com.dalraro.chuxing.passenger.minepage.activity;

import android.app.Activity;
import android.widget.Toast;

import com.dalraro.chuxing.passenger.Bean.NoDataBean;
import com.dalraro.chuxing.passenger.request.RetrofitError;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.request.ServiceApi;
import com.dalraro.chuxing.passenger.utils.SPUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditUserInfoPresenter implements EditUserInfoContract.EditUserInfoPresenterInterface{

    private EditUserInfoContract.EditUserInfoViewInterface mViewInterface;
    /**
     * Held as an Activity rather than a Context so the success path can call finish().
     */
    private Activity context;
    private ServiceApi serviceApi;

    public EditUserInfoPresenter(Activity context,EditUserInfoContract.EditUserInfoViewInterface mViewInterface){
        this.mViewInterface = mViewInterface;
        this.context = context;
        // One service instance per presenter, shared by both update calls.
        serviceApi = RetrofitUtil.createBeanService(ServiceApi.class);
    }

    @Override
    public void getUserInfo(String token) {

    }

    @Override
    public void updatePersonInfo(Map<String,Object> map) {
        mViewInterface.showLoading();
        // The token is read from SPUtils on every call, not taken from the activity's field.
        serviceApi.updatePersonInfo(SPUtils.getToken(context),map,1).enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                mViewInterface.hideLoading();
                // A non-2xx HTTP response only hides the dialog; no message is shown.
                if (response.isSuccessful()){
                    NoDataBean body = response.body();
                    // Code 2000 is the success branch: a toast confirms the change and the screen
                    // closes.
                    if (body.getCode() == 2000){
                        Toast.makeText(context,"修改成功",Toast.LENGTH_SHORT).show();
                        context.finish();
                    }else {
                        RetrofitError.showErrorToast(context,body.getCode(),body.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {
                mViewInterface.hideLoading();
                // Transport errors pass 0 as the code and the throwable's text as the message.
                RetrofitError.showErrorToast(context,0,t.toString());
            }
        });
    }

    /**
     * 修改昵称
     * @param nickName
     */
    @Override
    public void updateNickName(String nickName) {
        mViewInterface.showLoading();
        // Same flow as updatePersonInfo, except that success closes the screen without a toast.
        serviceApi.updateNickName(SPUtils.getToken(context),nickName,1).enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                mViewInterface.hideLoading();
                if (response.isSuccessful()){
                    NoDataBean body = response.body();
                    int code = body.getCode();
                    if (code == 2000){
                        context.finish();
                    }else {
                        RetrofitError.showErrorToast(context,code,body.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {
                mViewInterface.hideLoading();
                RetrofitError.showErrorToast(context,0,t.toString());
            }
        });
    }
}
