package com.dalraro.chuxing.passenger.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value store of the app (one SharedPreferences file): the login token and phone, the city
 * and location last chosen, the JPush alias flag, the first-open flag and the order whose
 * position LocationService uploads.
 */
public class SPUtils {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores a String, Integer, Boolean, Float or Long under its own type; any other object is
     * stored as its toString().
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, String.valueOf(object));
        }
        editor.apply();
    }

    /**
     * Reads the value under key with the type of defaultObject, which is returned when the key is
     * absent.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = sp(context);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return sp.getString(key, defaultObject == null ? null : String.valueOf(defaultObject));
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    public static void putToken(Context context, String token) {
        put(context, "token", token);
    }

    public static String getToken(Context context) {
        return (String) get(context, "token", "");
    }

    public static void putPhone(Context context, String phone) {
        put(context, "phone", phone);
    }

    public static String getPhone(Context context) {
        return (String) get(context, "phone", "");
    }

    public static void putCity(Context context, String city) {
        put(context, "city", city);
    }

    public static String getCity(Context context) {
        return (String) get(context, "city", "");
    }

    public static void putCityCode(Context context, String cityCode) {
        put(context, "cityCode", cityCode);
    }

    public static String getCityCode(Context context) {
        return (String) get(context, "cityCode", "");
    }

    /** The last start place, as LocationInfoBean JSON. */
    public static void putLocation(Context context, String location) {
        put(context, "location", location);
    }

    public static String getLocation(Context context) {
        return (String) get(context, "location", "");
    }

    public static void putJPushIsSetAlias(Context context, boolean isSet) {
        put(context, "jPushIsSetAlias", isSet);
    }

    public static boolean getJPushIsSetAlias(Context context) {
        return (boolean) get(context, "jPushIsSetAlias", false);
    }

    /** True until the guide has been passed once (GuideActivity clears it). */
    public static boolean isFirstOpen(Context context) {
        return (boolean) get(context, "isFirstOpen", true);
    }

    public static void setUpdateLocation(Context context, boolean isUpdate) {
        put(context, "isUpdateLocation", isUpdate);
    }

    public static boolean isUpdateLocation(Context context) {
        return (boolean) get(context, "isUpdateLocation", false);
    }

    public static void setUpdateLocationOrderId(Context context, String orderId) {
        put(context, "updateLocationOrderId", orderId);
    }

    public static String getUpdateLocationOrderId(Context context) {
        return (String) get(context, "updateLocationOrderId", "");
    }

    public static void setUpdateLocationTime(Context context, long time) {
        put(context, "updateLocationTime", time);
    }

    public static long getUpdateLocationTime(Context context) {
        return (long) get(context, "updateLocationTime", 0L);
    }
}
