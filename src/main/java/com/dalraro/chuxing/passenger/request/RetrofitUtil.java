package com.dalraro.chuxing.passenger.request;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit services of the backend. The backend's address is one setting, the system
 * property "passenger.server" (host:port, default 127.0.0.1:18080): the HTTP API is served there
 * and the long connection listens on the next port of the same host.
 */
public class RetrofitUtil {
    private static final String SERVER = System.getProperty("passenger.server", "127.0.0.1:18080");

    public static final String LOCALHOST_ = SERVER.substring(0, SERVER.lastIndexOf(':'));
    public static final int TCP_PORT = Integer.parseInt(SERVER.substring(SERVER.lastIndexOf(':') + 1)) + 1;
    public static final String BASE_API_URL = "http://" + SERVER + "/";
    /** Sent with train ticket orders: 0 marks orders of a test environment. */
    public static final int IsProduction = 0;

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    private static Retrofit retrofit;

    private static synchronized Retrofit retrofit() {
        if (retrofit == null) {
            // Scalars comes first, so Call<String> methods get the raw answer text and the others
            // fall through to Gson.
            // Answers are handed to the callbacks on the main thread, as Retrofit does on a device.
            final Handler main = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder().baseUrl(BASE_API_URL).client(CLIENT)
                    .callbackExecutor(main::post)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /** A service used for its Call&lt;String&gt; methods, which give the raw answer text. */
    public static <T> T createRetrofit(Class<T> service) {
        return retrofit().create(service);
    }

    /** A service used for its bean methods, whose answers Gson parses. */
    public static <T> T createBeanService(Class<T> service) {
        return retrofit().create(service);
    }
}
