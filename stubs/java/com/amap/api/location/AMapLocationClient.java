// Stand-in for AMap's location client (the device's positioning, not reachable from this build):
// the position is the one given by the system properties "passenger.location.latitude" and
// "passenger.location.longitude", with the place named by "passenger.location." + province, city,
// district, cityCode, adCode, address and poiName. Without a latitude and longitude the location
// fails with ERROR_CODE_FAILURE_LOCATION, as on a device without a fix. startLocation delivers one
// location to the listener on the main thread, then again at the option's interval unless the
// option asks for one location only.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static final String SETTING = "passenger.location.";
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocation lastKnown;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            lastKnown = current();
            if (listener != null) {
                listener.onLocationChanged(lastKnown);
            }
            if (!option.isOnceLocation() && option.getInterval() > 0) {
                mainHandler.postDelayed(this, option.getInterval());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        mainHandler.removeCallbacks(deliver);
        mainHandler.post(deliver);
    }

    public void stopLocation() {
        mainHandler.removeCallbacks(deliver);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    public AMapLocation getLastKnownLocation() {
        return lastKnown != null ? lastKnown : current();
    }

    private static AMapLocation current() {
        AMapLocation location = new AMapLocation("lbs");
        location.setProvince(setting("province"));
        location.setCity(setting("city"));
        location.setDistrict(setting("district"));
        location.setCityCode(setting("cityCode"));
        location.setAdCode(setting("adCode"));
        location.setAddress(setting("address"));
        location.setPoiName(setting("poiName"));
        location.setAoiName(setting("poiName"));
        String latitude = System.getProperty(SETTING + "latitude");
        String longitude = System.getProperty(SETTING + "longitude");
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
