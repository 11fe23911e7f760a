package com.dalraro.chuxing.passenger.utils;

import org.json.JSONObject;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

/**
 * Asks the Mob SMS SDK for a verification code and tells the listener how it went. The listener is
 * called on the SDK's background thread.
 */
public class MobSMSUtils {

    /** The outcome of a code request. */
    public interface SendCodeListener {
        void sendSucceed();

        void sendError(String errorMsg);
    }

    /** Requests a verification code for phone in the country with the given calling code, e.g. "86". */
    public static void sendCode(String country, String phone, final SendCodeListener listener) {
        SMSSDK.registerEventHandler(new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                if (event != SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                    return;
                }
                SMSSDK.unregisterEventHandler(this);
                if (result == SMSSDK.RESULT_COMPLETE) {
                    listener.sendSucceed();
                    return;
                }
                // The SDK's error is a Throwable whose message is the service's JSON answer; any
                // other message means the service was not reached.
                try {
                    listener.sendError(new JSONObject(((Throwable) data).getMessage()).optString("detail"));
                } catch (Exception e) {
                    listener.sendError("验证码发送失败，请检查网络");
                }
            }
        });
        SMSSDK.getVerificationCode(country, phone);
    }
}
