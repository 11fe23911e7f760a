/*
 * Carries out the profile screen's server calls through a Retrofit service and reports results
 * through the view interface and toasts. Each method enqueues one asynchronous request ending with
 * the same constant 1, and most requests also send the saved token read through SPUtils. Every
 * response or failure hides the view's loading indicator, and business code 2000 counts as
 * success. Profile edits, WeChat binding and WeChat unbinding all finish by calling getUserInfo,
 * so the screen is refreshed from a fresh server copy rather than patched locally.
 */
package com.dalraro.chuxing.passenger.minepage.activity;

import android.content.Context;
import android.widget.Toast;

import com.dalraro.chuxing.passenger.Bean.NoDataBean;
import com.dalraro.chuxing.passenger.Bean.PersionInfoBean;
import com.dalraro.chuxing.passenger.request.RetrofitError;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.request.ServiceApi;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.SPUtils;

import java.io.File;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the view and context for its whole life, because every callback uses both after its
 * request has returned.
 */
public class UserInfoPresenter implements UserInfoContract.UserInfoPresenterInterface {
    private UserInfoContract.UserInfoViewInterface mIview;
    private ServiceApi serviceApi;
    private Context context;

    public UserInfoPresenter(UserInfoContract.UserInfoViewInterface view, Context context) {
        mIview = view;
        this.context = context;
        // One service instance is built per presenter and reused for every request below.
        serviceApi = RetrofitUtil.createBeanService(ServiceApi.class);
    }

    /**
     * 个人信息更新
     * 获取个人信息
     */
    @Override
    public void updatePersonInfo(Map<String, Object> map) {
        // Sends the changed fields as a map. On code 2000 it reloads the whole profile instead of
        // applying the map locally, for example: hideLoading, then getUserInfo calls showLoading,
        // then its own response calls hideLoading and showUserInfo. A non-2xx HTTP status only
        // hides the indicator and shows nothing else.
        serviceApi.updatePersonInfo(SPUtils.getToken(context), map, 1).enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                mIview.hideLoading();
                if (response.isSuccessful()) {
                    NoDataBean body = response.body();
                    // Any other code goes to RetrofitError with the server's message; the
                    // transport failure path below passes code 0 with the exception text instead.
                    if (body.getCode() == 2000) {
                        getUserInfo();
                    } else {
                        RetrofitError.showErrorToast(context, body.getCode(), body.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {
                mIview.hideLoading();
                RetrofitError.showErrorToast(context, 0, t.toString());
            }
        });
    }

    /**
     * Shows the loading indicator, fetches the profile, and calls showUserInfo only when the code
     * is 2000; every other path ends with the indicator hidden and at most a toast.
     */
    @Override
    public void getUserInfo() {
        mIview.showLoading();
        serviceApi.getPersionInfo(SPUtils.getToken(context), 1).enqueue(new Callback<PersionInfoBean>() {
            @Override
            public void onResponse(Call<PersionInfoBean> call, Response<PersionInfoBean> response) {
                mIview.hideLoading();
                if (response.isSuccessful()) {
                    PersionInfoBean body = response.body();
                    int code = body.getCode();
                    if (code == 2000) {
                        mIview.showUserInfo(body);
                    } else {
                        RetrofitError.showErrorToast(context, code, body.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<PersionInfoBean> call, Throwable t) {
                mIview.hideLoading();
                RetrofitError.showErrorToast(context, 0, t.toString());
            }
        });
    }

    /**
     * 更换头像
     */
    @Override
    public void avatarPhoto(File file) {
        // Uploads the file as a single multipart part. Success only shows a wait-for-review toast
        // and does not call getUserInfo, so the avatar on screen is not reloaded from the server
        // by this method.
        mIview.showLoading();
        MultipartBody.Part part = Functions.fileChangePart(file);
        serviceApi.updateHeadImage(SPUtils.getToken(context), part, 1).enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                mIview.hideLoading();
                if (response.isSuccessful()) {
                    NoDataBean body = response.body();
                    int code = body.getCode();
                    if (code == 2000) {
                        Toast.makeText(context, "上传成功，请等待审核", Toast.LENGTH_SHORT).show();
                    } else {
                        RetrofitError.showErrorToast(context, code, body.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {
                mIview.hideLoading();
                // A network failure shows a fixed retry message rather than the exception text
                // that updatePersonInfo and getUserInfo pass to RetrofitError.
                Toast.makeText(context, "上传失败，请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Passes the WeChat identifiers to the server unchanged. On code 2000 it toasts and reloads
     * the profile, so the bound state the screen shows comes from the server.
     */
    @Override
    public void bindWeChat(String openId, String lastActiveTime, String nickname) {
        mIview.showLoading();
        serviceApi.bindWx(SPUtils.getToken(context), openId, lastActiveTime, nickname, 1).enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                mIview.hideLoading();
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 2000) {
                        Toast.makeText(context, "绑定成功", Toast.LENGTH_SHORT).show();
                        getUserInfo();
                    } else {
                        // Any non-success code gets the same fixed failure toast as a network
                        // failure, so the server's own message is not shown.
                        Toast.makeText(context, "绑定失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {
                mIview.hideLoading();
                Toast.makeText(context, "绑定失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends only the openId and the constant, with no token. Success mirrors bindWeChat by
     * toasting and reloading the profile through getUserInfo.
     */
    @Override
    public void unbindWeChat(String openId) {
        mIview.showLoading();
        serviceApi.unBindWx(openId, 1).enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                mIview.hideLoading();
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 2000) {
                        Toast.makeText(context, "解绑成功", Toast.LENGTH_SHORT).show();
                        getUserInfo();
                    } else {
                        Toast.makeText(context, "解绑失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {
                mIview.hideLoading();
                Toast.makeText(context, "解绑失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
