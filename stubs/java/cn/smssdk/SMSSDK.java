// Stand-in for the Mob SMS SDK (a remote verification-code service, not rebuilt here): a code is
// asked of the SMS service beside the stand-in backend ("sms/send" at the host:port of the system
// property passenger.server, default 127.0.0.1:18080), which keeps it for the login to check. The
// registered handlers are told the outcome on a background thread.
package cn.smssdk;

import org.json.JSONObject;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SMSSDK {
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    private static final List<EventHandler> HANDLERS = new CopyOnWriteArrayList<>();
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static void registerEventHandler(EventHandler handler) {
        HANDLERS.add(handler);
    }

    public static void unregisterEventHandler(EventHandler handler) {
        HANDLERS.remove(handler);
    }

    /** Sends a verification code to phone in the country with the given calling code, e.g. "86". */
    public static void getVerificationCode(String country, String phone) {
        String server = System.getProperty("passenger.server", "127.0.0.1:18080");
        Request request = new Request.Builder().url("http://" + server + "/sms/send")
                .post(new FormBody.Builder().add("zone", country).add("mobile", phone).build()).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                tell(RESULT_ERROR, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject answer = new JSONObject(response.body().string());
                    if (answer.optInt("code") == 2000) {
                        tell(RESULT_COMPLETE, null);
                    } else {
                        tell(RESULT_ERROR, new Throwable(new JSONObject().put("status", answer.optInt("code"))
                                .put("detail", answer.optString("message")).toString()));
                    }
                } catch (org.json.JSONException e) {
                    tell(RESULT_ERROR, e);
                }
            }
        });
    }

    private static void tell(int result, Object data) {
        for (EventHandler handler : HANDLERS) {
            handler.afterEvent(EVENT_GET_VERIFICATION_CODE, result, data);
        }
    }
}
