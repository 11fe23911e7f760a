/*
 * Runs a started, never-bound service that gets periodic location fixes from the AMap client and
 * uploads each one with the saved token and order id. onStartCommand reads the preference flags:
 * it stops the service if tracking is off or no order id is stored. Otherwise it builds the client
 * once and starts locating. Each successful fix reaches onLocationChanged, which stamps the upload
 * time and posts the address and coordinates. The server's data.isUpload answer can turn tracking
 * off, clear the order id and stop the service, and onDestroy then releases the client and the
 * receiver.
 */
package com.dalraro.chuxing.passenger.activities;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.dalraro.chuxing.passenger.base.MyApplication;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.request.ServiceApi;
import com.dalraro.chuxing.passenger.utils.SPUtils;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LocationService extends Service implements AMapLocationListener {

      /**
       * Only asks the system to start the service; whether it keeps running is decided in
       * onStartCommand from stored preferences.
       */
      public static void startService(Context context){
          Log.e("LocationService","启动定位服务");
          context.startService(new Intent(context,LocationService.class));
      }

      /**
       * Receiver returned by TimeChangeReceiver; being non-null also marks that the location
       * client is already set up, so later start commands reuse it.
       */
      private BroadcastReceiver mReceiver;
      private AMapLocationClient mLocationClient = null;//声明AMapLocationClient类对象




    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
       // Uploads need both the enabled flag and a non-empty order id, so missing either stops the
       // service.
       if(!SPUtils.isUpdateLocation(this)|| TextUtils.isEmpty(SPUtils.getUpdateLocationOrderId(this))){
           stopSelf();
       }else{
            // This guard makes the setup run once per service instance; repeated startService
            // calls go straight to startLocation below.
            if(mReceiver==null){
                Log.e("LocationService","开启时间广播");
                // Registers the time receiver, then builds a client for continuous high-accuracy
                // fixes every 5*60*1000 = 300000 ms (five minutes), with addresses, a 30000 ms
                // HTTP timeout and caching off.
                mReceiver= TimeChangeReceiver.registerReceiver(this);
                //初始化定位
                mLocationClient = new AMapLocationClient(getApplicationContext());
                //设置定位回调监听
                mLocationClient.setLocationListener(this);
                //初始化AMapLocationClientOption对象
                AMapLocationClientOption option = new AMapLocationClientOption();
                //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
                option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置是否只定位一次,默认为false
                option.setOnceLocation(false);
                //设置定位间隔，单位毫秒
                option.setInterval(5*60*1000);
                //设置是否返回地址信息（默认返回地址信息）
                option.setNeedAddress(true);
                //设置请求超时时间，单位毫秒
                option.setHttpTimeOut(30000);
                //关闭缓存机制
                option.setLocationCacheEnable(false);
                //给定位客户端对象设置定位参数
                mLocationClient.setLocationOption(option);
            }
            Log.e("LocationService","启动定位");
           startLocation();
       }
        // START_STICKY asks the system to recreate the service after it is killed; onStartCommand
        // then repeats its preference checks.
        return START_STICKY;
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // Covers a client that was never built or was already released in onDestroy.
        if(mLocationClient==null){
            return;
        }
        //启动定位
        mLocationClient.startLocation();
    }
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns null because the service is only started, never bound.
        return null;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A non-zero error code means no usable fix, so nothing is stored or uploaded for it.
        if(amapLocation.getErrorCode()!=0){
            Log.e("LocationService","定位失败:"+amapLocation.getErrorCode()+" "+amapLocation.getErrorInfo());
            return;
        }
        long lastTime=SPUtils.getUpdateLocationTime(getApplication());
        // The time is stamped before the request is sent, so it records the attempt even when the
        // upload later fails.
        SPUtils.setUpdateLocationTime(getApplication(),System.currentTimeMillis());
        final String result = amapLocation.getAddress();
        final double lon=amapLocation.getLongitude();
        final double lat=amapLocation.getLatitude();
        final MyApplication application= MyApplication.context();
        Log.e("LocationService",SPUtils.getUpdateLocationOrderId(application));
        Log.e("LocationService","上传定位结果:"+result+"("+lon+","+lat+")");
        // Token and order id are read from preferences at this moment; the request is asynchronous
        // and the callbacks below run when it completes.
        RetrofitUtil.createRetrofit(ServiceApi.class).uploadLocation(SPUtils.getToken(application),SPUtils.getUpdateLocationOrderId(application),result,lon,lat).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                 String content=response.body();
                Log.e("LocationService",  "定位上传结果:" + content);
                if(!TextUtils.isEmpty(content)){
                    try {
                        JSONObject object=new JSONObject(content);
                        JSONObject data=object.optJSONObject("data");
                        if(data!=null){
                            // isUpload defaults to true, so a data object without that key keeps
                            // tracking on; only an explicit false stops it.
                            boolean isLocation=data.optBoolean("isUpload",true);
                            Log.e("LocationService",  "是否继续定位:" + isLocation);
                            SPUtils.setUpdateLocation(application,isLocation);
                            if(!isLocation){
                                // Clearing the order id also makes any later onStartCommand stop
                                // the service at once.
                                SPUtils.setUpdateLocationOrderId(application,"");
                                LocationService.this.stopSelf();
                            }
                        }
                    } catch (Exception e) {
                        // Malformed JSON is only logged, leaving the tracking flags as they were.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network failure leaves tracking on, so the next fix tries again.
                Log.e("LocationService",  "定位上传失败:" + t);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("LocationService","LocationService in onDestroy");
        // Stops and destroys the client, then nulls it so startLocation cannot use it afterwards.
        if(mLocationClient!=null){
            Log.e("LocationService","取消定位 in onDestroy");
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient=null;
        }
        if(mReceiver!=null){
            Log.e("LocationService","取消时间广播 in onDestroy");
            TimeChangeReceiver.unregisterReceiver(LocationService.this,mReceiver);
            mReceiver=null;
        }

    }
}
