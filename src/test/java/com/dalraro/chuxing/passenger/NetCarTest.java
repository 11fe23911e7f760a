package com.dalraro.chuxing.passenger;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dalraro.chuxing.passenger.Bean.LocationInfoBean;
import com.dalraro.chuxing.passenger.activities.MainActivity1;
import com.dalraro.chuxing.passenger.fragment.HomePageFragment;
import com.dalraro.chuxing.passenger.homepage.activity.WaitOerderActivity;
import com.dalraro.chuxing.passenger.homepage.fragment.NetMakeCarFragment;
import com.dalraro.chuxing.passenger.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.Backend;
import standin.NetCarRoutes;

import static com.dalraro.chuxing.passenger.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NetCarTest {
    @Test
    public void explore() {
        Backend backend = backend();
        NetCarRoutes.driverStepMillis = 0;
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE);
        SPUtils.put(context, "isFirstOpen", false);
        standin.Store.User user = backend.store.login("13800000101");
        SPUtils.putToken(context, user.token);
        SPUtils.putPhone(context, user.mobile);
        System.setProperty("passenger.location.latitude", "39.908692");
        System.setProperty("passenger.location.longitude", "116.397477");
        System.setProperty("passenger.location.city", "北京市");
        System.setProperty("passenger.location.cityCode", "010");
        System.setProperty("passenger.location.adCode", "110101");
        System.setProperty("passenger.location.poiName", "天安门");
        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
        RecyclerView rv = main.findViewById(R.id.rvHomeTop);
        rv.measure(0, 0); rv.layout(0, 0, 1000, 100);
        rv.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> count("api/networkCar/queryNearByDriver") > 0);
        waitFor(() -> count("api/passenger/order/CityOpened") > 1);
        HomePageFragment home = (HomePageFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        NetMakeCarFragment netCar = null;
        for (Fragment f : home.getChildFragmentManager().getFragments()) if (f instanceof NetMakeCarFragment) netCar = (NetMakeCarFragment) f;
        AppTour.print(main);
        LocationInfoBean place = new LocationInfoBean();
        place.setName("北京南站"); place.setCity("北京市"); place.setCityCode("010"); place.setAdCode("110106");
        place.setLatitude("39.865195"); place.setLongitude("116.378495"); place.setAddress("丰台区永外大街车站路12号");
        netCar.onActivityResult(1013, 1011, new Intent().putExtra("place", place));
        waitFor(() -> count("api/passenger/price") > 0);
        shadowOf(Looper.getMainLooper()).idle();
        AppTour.print(main);
        click(main, R.id.tv_confirm);
        waitFor(() -> count("api/passenger/release/order") > 0);
        Intent wait = null;
        for (int i = 0; i < 100 && wait == null; i++) { shadowOf(Looper.getMainLooper()).idle(); wait = started(main); }
        System.out.println(wait);
        WaitOerderActivity w = launch(wait);
        waitFor(() -> NetCarRoutes.orders.values().iterator().next().driver != null);
        waitFor(() -> ((TextView) w.findViewById(R.id.tv_name)).getText().length() > 0);
        AppTour.print(w);
        String id = NetCarRoutes.orders.keySet().iterator().next();
        NetCarRoutes.driverStep(id);
        waitFor(() -> "接驾中".equals(((TextView) w.findViewById(R.id.tv_title)).getText().toString()));
        NetCarRoutes.driverStep(id);
        NetCarRoutes.driverStep(id);
        waitFor(() -> "待支付".equals(((TextView) w.findViewById(R.id.tv_title)).getText().toString()));
        AppTour.print(w);
        System.out.println(backend.requests());
    }
}
