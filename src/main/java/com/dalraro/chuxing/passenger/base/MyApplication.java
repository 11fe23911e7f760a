/*
 * onCreate stores the instance in a static field and initialises ToastHelper, so context() returns
 * it anywhere once Application.onCreate has run. The three data lists are parsed from assets with
 * the shared Gson on first request and then cached. The getters are synchronized, so concurrent
 * first calls parse each file only once.
 */
package com.dalraro.chuxing.passenger.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.dalraro.chuxing.passenger.Bean.AirportList;
import com.dalraro.chuxing.passenger.Bean.ProvinceCityBean;
import com.dalraro.chuxing.passenger.Bean.TrainStationListBean;
import com.dalraro.chuxing.passenger.widgets.ToastHelper;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

/**
 * The application: one Gson, the city, train station and airport lists read once from the data
 * files in assets, and the screens registered to be closed together by name.
 */
public class MyApplication extends Application {
    private static MyApplication instance;
    /**
     * Static HashMap holding one screen per name: registering a second screen under a taken name
     * replaces the first, which can then no longer be closed by name.
     */
    private static final Map<String, Activity> destroyMap = new HashMap<>();

    private final Gson gson = new Gson();
    private ProvinceCityBean provinceListBean;
    private TrainStationListBean trainStationListBean;
    private AirportList airportList;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ToastHelper.getInstance().init(this);
    }

    public static MyApplication get(Context context) {
        return (MyApplication) context.getApplicationContext();
    }

    /**
     * Null until onCreate has run, whereas get works from any Context.
     */
    public static MyApplication context() {
        return instance;
    }

    public Gson getGson() {
        return gson;
    }

    public synchronized ProvinceCityBean getProvinceListBean() {
        if (provinceListBean == null) {
            provinceListBean = readAsset("province_city.json", ProvinceCityBean.class);
        }
        return provinceListBean;
    }

    public synchronized TrainStationListBean getTrainStationListBean() {
        if (trainStationListBean == null) {
            trainStationListBean = readAsset("train_station.json", TrainStationListBean.class);
        }
        return trainStationListBean;
    }

    public synchronized AirportList getAirportList() {
        if (airportList == null) {
            airportList = readAsset("airport.json", AirportList.class);
        }
        return airportList;
    }

    private <T> T readAsset(String name, Class<T> type) {
        // Both streams close when the block ends, on success or on exception, and the file is
        // decoded as UTF-8 whatever the platform default is.
        try (InputStream in = getAssets().open(name); Reader reader = new InputStreamReader(in, "UTF-8")) {
            return gson.fromJson(reader, type);
        } catch (IOException e) {
            // A missing or unreadable asset becomes an unchecked exception, but Gson can still
            // return null for an empty file, and that null is not cached.
            throw new IllegalStateException("data file missing: " + name, e);
        }
    }

    /**
     * Registers a screen under a name so that destoryActivity(name) can close it later.
     */
    public static void addDestoryActivity(Activity activity, String activityName) {
        destroyMap.put(activityName, activity);
    }

    /**
     * Finishes the screen registered under the name, if it is still there.
     */
    public static void destoryActivity(String activityName) {
        Activity activity = destroyMap.remove(activityName);
        // A screen that is already finishing is not finished again, and a name that was never
        // registered or was already removed is ignored.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
