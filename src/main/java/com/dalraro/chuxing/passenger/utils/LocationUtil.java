package com.dalraro.chuxing.passenger.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;

/**
 * The device position, as an AMap location, for the screens that start from where the user is.
 *
 * Device stand-in: no positioning hardware or AMap location service is reachable from this build,
 * so the position is the one given by the system properties "passenger.location.latitude" and
 * "passenger.location.longitude", with the place named by "passenger.location." + province,
 * city, district, cityCode, adCode, address and poiName. Without a latitude and longitude the
 * location fails with ERROR_CODE_FAILURE_LOCATION, as it does on a device with no fix.
 *
 * startLocation delivers one location to the listener on the main thread; stopLocation cancels a
 * delivery not yet made. getmAMapLocation gives the last location, or the current one when none
 * was delivered yet.
 */
public class LocationUtil {
    private static final String SETTING = "passenger.location.";
    private static LocationUtil instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private LocationListener mLocationListener;
    private AMapLocation mAMapLocation;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            mAMapLocation = currentLocation();
            if (mLocationListener != null) {
                mLocationListener.onLocationChanged(mAMapLocation);
            }
        }
    };

    /** Receives each location, a failed one included (its error code is then not 0). */
    public interface LocationListener {
        void onLocationChanged(AMapLocation aMapLocation);
    }

    private LocationUtil() {
    }

    public static synchronized LocationUtil getInstance(Context context) {
        if (instance == null) {
            instance = new LocationUtil();
        }
        return instance;
    }

    /** The listener set last receives the locations; each screen sets its own before starting. */
    public void setmLocationListener(LocationListener locationListener) {
        this.mLocationListener = locationListener;
    }

    public void startLocation() {
        mainHandler.removeCallbacks(deliver);
        mainHandler.post(deliver);
    }

    public void stopLocation() {
        mainHandler.removeCallbacks(deliver);
    }

    public AMapLocation getmAMapLocation() {
        return mAMapLocation != null ? mAMapLocation : currentLocation();
    }

    /** The device stand-in: the position from the settings. */
    private static AMapLocation currentLocation() {
        AMapLocation location = new AMapLocation("lbs");
        String latitude = System.getProperty(SETTING + "latitude");
        String longitude = System.getProperty(SETTING + "longitude");
        location.setProvince(setting("province"));
        location.setCity(setting("city"));
        location.setDistrict(setting("district"));
        location.setCityCode(setting("cityCode"));
        location.setAdCode(setting("adCode"));
        location.setAddress(setting("address"));
        location.setPoiName(setting("poiName"));
        location.setAoiName(setting("poiName"));
        if (latitude == null || longitude == null) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
            location.setErrorInfo("no position set");
            return location;
        }
        location.setLatitude(Double.parseDouble(latitude));
        location.setLongitude(Double.parseDouble(longitude));
        location.setErrorCode(AMapLocation.LOCATION_SUCCESS);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    private static String setting(String name) {
        return System.getProperty(SETTING + name, "");
    }
}
