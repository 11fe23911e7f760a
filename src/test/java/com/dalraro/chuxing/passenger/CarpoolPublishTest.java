package com.dalraro.chuxing.passenger;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.dalraro.chuxing.passenger.Bean.LocationInfoBean;
import com.dalraro.chuxing.passenger.activities.MainActivity1;
import com.dalraro.chuxing.passenger.homepage.activity.PCMatchTravelModeActivity;
import com.dalraro.chuxing.passenger.homepage.fragment.PCFragment1;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.dalraro.chuxing.passenger.widgets.SelectorSeats;
import com.dalraro.chuxing.passenger.widgets.SelectorTime;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.Backend;
import standin.CarpoolRoutes;

import static com.dalraro.chuxing.passenger.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Carpool home: locating, picking the trip, pricing and publishing it, and the home's status card. */
@RunWith(RobolectricTestRunner.class)
public class CarpoolPublishTest {
    private Context context;
    private Backend backend;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        backend = backend();
        here();
        SPUtils.put(context, "isFirstOpen", false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
    }

    static void here() {
        System.setProperty("passenger.location.latitude", "39.908692");
        System.setProperty("passenger.location.longitude", "116.397477");
        System.setProperty("passenger.location.city", "北京市");
        System.setProperty("passenger.location.cityCode", "010");
        System.setProperty("passenger.location.adCode", "110101");
        System.setProperty("passenger.location.poiName", "天安门");
        System.setProperty("passenger.location.address", "北京市东城区天安门");
    }

    /** Logs a user in the way the login screen leaves it: token and phone saved. */
    static String user(Backend backend, String mobile) {
        Context context = RuntimeEnvironment.getApplication();
        SPUtils.putToken(context, backend.store.login(mobile).token);
        SPUtils.putPhone(context, mobile);
        return mobile;
    }

    static LocationInfoBean place(String name, String adCode, String lat, String lon) {
        LocationInfoBean bean = new LocationInfoBean();
        bean.setName(name);
        bean.setAddress(name);
        bean.setCity("北京市");
        bean.setProvince("北京市");
        bean.setCityCode("010");
        bean.setAdCode(adCode);
        bean.setLatitude(lat);
        bean.setLongitude(lon);
        return bean;
    }

    /** Taps a PCFragment1 control: its clicks act only a second after the last one. */
    static void tap(View view) {
        try {
            Thread.sleep(1010);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T shown(android.support.v4.app.FragmentManager manager, Class<T> type) {
        Object[] found = new Object[1];
        waitFor(() -> {
            for (Fragment f : manager.getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return (T) found[0];
    }

    /** Swipes the wheel up by the given number of items. */
    static void spin(View wheel, int items) {
        float item = 2 * android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_SP, 18,
                wheel.getResources().getDisplayMetrics());
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 500, 0));
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, 0, 500 - items * item, 0));
    }

    static MainActivity1 home() {
        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
        TextView start = main.findViewById(R.id.pc_start_point);
        waitFor(() -> start.getText().toString().contains("天安门"));
        return main;
    }

    static void pickDestination(PCFragment1 pc, LocationInfoBean place) {
        pc.onActivityResult(1013, 1011, new Intent().putExtra("place", place));
    }

    @Test
    public void passengerPicksTripGetsPriceAndPublishes() {
        String mobile = user(backend, "13811110001");
        MainActivity1 main = home();
        PCFragment1 pc = PCFragment1.pcFragment;
        int routes = count("api/common/proxy/route");
        pickDestination(pc, place("北京南站", "110106", "39.865195", "116.378495"));
        waitForRequest("api/common/proxy/route", routes);
        SelectorSeats seats = shown(pc.getFragmentManager(), SelectorSeats.class);
        // The wheel's second entry: two seats.
        spin(seats.getView().findViewById(R.id.wp_wheel_picker), 1);
        seats.getView().findViewById(R.id.tvConfirm).performClick();
        assertEquals("2人", ((TextView) main.findViewById(R.id.pc_person_num)).getText().toString());
        SelectorTime time = shown(pc.getFragmentManager(), SelectorTime.class);
        time.getView().findViewById(R.id.tvConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("线路价格:  35 元/人", ((TextView) main.findViewById(R.id.pc_about_menoy)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.pc_order_price).getVisibility());

        int published = count("v3/api/carpool/passenger/publish");
        tap(main.findViewById(R.id.pc_confirm));
        waitForRequest("v3/api/carpool/passenger/publish", published);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = started(main);
        assertEquals(PCMatchTravelModeActivity.class.getName(), next.getComponent().getClassName());
        CarpoolRoutes.Trip trip = CarpoolRoutes.trips.get(next.getStringExtra("travelNo"));
        assertEquals(mobile, trip.mobile);
        assertEquals("北京南站", trip.endAddress);
        assertEquals(2, trip.seats);
        assertEquals(70.0, trip.price, 0.001);
    }
}
