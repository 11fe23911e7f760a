package com.dalraro.chuxing.passenger.utils;

import com.dalraro.chuxing.passenger.request.RetrofitUtil;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the Mob SMS SDK, a remote verification-code service that is not rebuilt here: the
 * code is requested from the stand-in SMS service beside the backend ("sms/send"), which keeps it
 * for the login to check. The listener is called on a background thread.
 */
public class MobSMSUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** The outcome of a code request. */
    public interface SendCodeListener {
        void sendSucceed();

        void sendError(String errorMsg);
    }

    /** Requests a verification code for phone in the country with the given calling code, e.g. "86". */
    public static void sendCode(String country, String phone, final SendCodeListener listener) {
        Request request = new Request.Builder().url(RetrofitUtil.BASE_API_URL + "sms/send")
                .post(new FormBody.Builder().add("zone", country).add("mobile", phone).build()).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.sendError("验证码发送失败，请检查网络");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject answer = new JSONObject(response.body().string());
                    if (answer.optInt("code") == 2000) {
                        listener.sendSucceed();
                    } else {
                        listener.sendError(answer.optString("message"));
                    }
                } catch (Exception e) {
                    listener.sendError("验证码发送失败");
                }
            }
        });
    }
}
