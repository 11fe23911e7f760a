package com.dalraro.chuxing.passenger.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * The device position through AMap's location client, for the screens that start from where the
 * user is: one location per startLocation, handed to the listener set last.
 */
public class LocationUtil {
    private static LocationUtil instance;

    private final AMapLocationClient mLocationClient;
    private LocationListener mLocationListener;
    private AMapLocation mAMapLocation;

    /** Receives each location, a failed one included (its error code is then not 0). */
    public interface LocationListener {
        void onLocationChanged(AMapLocation aMapLocation);
    }

    private LocationUtil(Context context) {
        mLocationClient = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                mAMapLocation = aMapLocation;
                if (mLocationListener != null) {
                    mLocationListener.onLocationChanged(aMapLocation);
                }
            }
        });
    }

    public static synchronized LocationUtil getInstance(Context context) {
        if (instance == null) {
            instance = new LocationUtil(context);
        }
        return instance;
    }

    /** The listener set last receives the locations; each screen sets its own before starting. */
    public void setmLocationListener(LocationListener locationListener) {
        this.mLocationListener = locationListener;
    }

    public void startLocation() {
        mLocationClient.startLocation();
    }

    public void stopLocation() {
        mLocationClient.stopLocation();
    }

    /** The last location, or the client's last known one before any was delivered. */
    public AMapLocation getmAMapLocation() {
        return mAMapLocation != null ? mAMapLocation : mLocationClient.getLastKnownLocation();
    }
}
