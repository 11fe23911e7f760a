package com.dalraro.chuxing.passenger.utils;

import android.content.Context;

import com.dalraro.chuxing.passenger.Bean.CityModel;
import com.dalraro.chuxing.passenger.Bean.ProvinceCityBean;
import com.dalraro.chuxing.passenger.base.MyApplication;
import com.google.gson.JsonObject;

/**
 * Finds a city's administrative code in the app's city list (assets/province_city.json).
 */
public class CityUtil {

    /**
     * The city named cityName, e.g. "杭州市" or "杭州", with its adcode; null when the list has no
     * such city.
     */
    public static CityModel getCityByName(Context context, String cityName) {
        if (cityName == null || cityName.isEmpty()) {
            return null;
        }
        MyApplication application = MyApplication.get(context);
        ProvinceCityBean cities = application.getProvinceListBean();
        if (cities == null || cities.city == null) {
            return null;
        }
        for (ProvinceCityBean.CityBean group : cities.city) {
            if (group.list == null) {
                continue;
            }
            for (ProvinceCityBean.CityBean.ListBean city : group.list) {
                if (city.name != null && !city.name.isEmpty()
                        && (cityName.startsWith(city.name) || city.name.startsWith(cityName))) {
                    JsonObject model = new JsonObject();
                    model.addProperty("name", city.name);
                    model.addProperty("adcode", city.code);
                    return application.getGson().fromJson(model, CityModel.class);
                }
            }
        }
        return null;
    }
}
