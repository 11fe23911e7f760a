// Stand-in for the Mob SMS SDK (a remote verification-code service, not rebuilt here): a code is
// asked of the SMS service beside the stand-in backend ("sms/send" at the host:port of the system
// property passenger.server, default 127.0.0.1:18080), which keeps it for the login to check. The
// registered handlers are told the outcome on a background thread.
package cn.smssdk;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SMSSDK {
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    private static final List<EventHandler> HANDLERS = new CopyOnWriteArrayList<>();

    public static void registerEventHandler(EventHandler handler) {
        HANDLERS.add(handler);
    }

    public static void unregisterEventHandler(EventHandler handler) {
        HANDLERS.remove(handler);
    }

    /** Sends a verification code to phone in the country with the given calling code, e.g. "86". */
    public static void getVerificationCode(final String country, final String phone) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int result;
                Object data;
                try {
                    String server = System.getProperty("passenger.server", "127.0.0.1:18080");
                    HttpURLConnection connection = (HttpURLConnection) new URL("http://" + server + "/sms/send").openConnection();
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(("zone=" + URLEncoder.encode(country, "UTF-8") + "&mobile=" + URLEncoder.encode(phone, "UTF-8")).getBytes("UTF-8"));
                    }
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    try (InputStream in = connection.getInputStream()) {
                        byte[] buffer = new byte[1024];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            body.write(buffer, 0, n);
                        }
                    }
                    JSONObject answer = new JSONObject(body.toString("UTF-8"));
                    boolean sent = answer.optInt("code") == 2000;
                    result = sent ? RESULT_COMPLETE : RESULT_ERROR;
                    data = sent ? null : new Throwable(new JSONObject().put("status", answer.optInt("code"))
                            .put("detail", answer.optString("message")).toString());
                } catch (Exception e) {
                    result = RESULT_ERROR;
                    data = e;
                }
                for (EventHandler handler : HANDLERS) {
                    handler.afterEvent(EVENT_GET_VERIFICATION_CODE, result, data);
                }
            }
        }).start();
    }
}
