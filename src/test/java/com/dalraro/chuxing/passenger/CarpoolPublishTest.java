/*
 * Robolectric tests drive the carpool part of the home screen, MainActivity1 with its PCFragment1,
 * while the app's own requests go to the Backend built in setUp. Before any activity is built,
 * setUp fixes the location through system properties, marks the first open as done and grants fine
 * location. Each test then signs a user in with user(), builds the home with home() and feeds a
 * destination straight into the fragment's onActivityResult. Before each step that sends a
 * request, the test reads count for that path and later hands it to waitForRequest. It then checks
 * the screen's views and the trips kept in CarpoolRoutes.
 */
package com.dalraro.chuxing.passenger;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.dalraro.chuxing.passenger.Bean.LocationInfoBean;
import com.dalraro.chuxing.passenger.activities.MainActivity1;
import com.dalraro.chuxing.passenger.activities.CustomServiceListActivity;
import com.dalraro.chuxing.passenger.activities.QrCodeActivity;
import com.dalraro.chuxing.passenger.activities.QrCodeResultActivity;
import com.dalraro.chuxing.passenger.homepage.activity.PCDriverTravelDetailActivity;
import com.dalraro.chuxing.passenger.homepage.activity.PCJourneyListActivity;
import com.dalraro.chuxing.passenger.homepage.activity.PCMatchTravelModeActivity;
import com.dalraro.chuxing.passenger.widgets.ProtectBottomSheet;
import com.dalraro.chuxing.passenger.widgets.GeneralChooseLocationWidget;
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
import standin.Store;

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
        // The application context is the one SPUtils writes to, so the token saved by user() is
        // seen by every activity the tests build.
        context = RuntimeEnvironment.getApplication();
        backend = backend();
        // The location must be in place before home() builds MainActivity1, because home() waits
        // for the start point to show the poiName set here.
        here();
        // Stored before the home is built, so the home starts as if it had already been opened
        // once.
        SPUtils.put(context, "isFirstOpen", false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Every value is a system property under passenger.location. Each test gets the same place:
     * 天安门 in 北京市 with adCode 110101.
     */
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
        // Store.login returns the user together with a token; saving that token makes the app's
        // later requests act as this user.
        SPUtils.putToken(context, backend.store.login(mobile).token);
        SPUtils.putPhone(context, mobile);
        return mobile;
    }

    /** Posts a form to the stand-in as the app does and answers its JSON. */
    static com.google.gson.JsonObject api(String path, String token, Object... fields) {
        // The token always goes first. The varargs are then read as name and value pairs, so an
        // odd count throws ArrayIndexOutOfBoundsException on the last name. String.valueOf turns a
        // number such as seats 2 into the field "2".
        okhttp3.FormBody.Builder form = new okhttp3.FormBody.Builder().add("token", token);
        for (int i = 0; i < fields.length; i += 2) {
            form.add((String) fields[i], String.valueOf(fields[i + 1]));
        }
        // The call is synchronous. Try-with-resources closes the response even when reading the
        // body fails.
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(com.dalraro.chuxing.passenger.request.RetrofitUtil.BASE_API_URL + path).post(form.build()).build()).execute()) {
            // The whole body is parsed as one JSON object; a body that is not a JSON object makes
            // Gson throw instead of returning.
            return new com.google.gson.Gson().fromJson(response.body().string(), com.google.gson.JsonObject.class);
        } catch (java.io.IOException e) {
            // IOException is wrapped as unchecked so helpers and tests need not declare it.
            throw new IllegalStateException(e);
        }
    }

    /** A trip from 天安门 to the place, published by that user (a driver when seats are offered). */
    static String trip(Backend backend, String mobile, boolean driver, String end, String endCode, int seats) {
        // An existing user is reused by mobile, so a second trip for the same number keeps the
        // same token; otherwise login creates one.
        Store.User user = backend.store.usersByMobile.containsKey(mobile) ? backend.store.usersByMobile.get(mobile) : backend.store.login(mobile);
        // substring(7) keeps the tail of the number, so 13811110001 gets the nickname 用户0001.
        user.info.put("nickName", "用户" + mobile.substring(7));
        // The driver fields are set whether or not driver is true.
        user.info.put("driverAuth", 1);
        user.info.put("carColor", "白色");
        user.info.put("carType", "大众朗逸");
        user.info.put("carLicenseNumber", "京T" + mobile.substring(7));
        // The role picks both the path and the seat field: initSeats for a driver, bookSeats for a
        // passenger. The end coordinates stay the same whatever end is given.
        com.google.gson.JsonObject answer = api(driver ? "api/carpool/driver/publish" : "v3/api/carpool/passenger/publish", user.token,
                "startProvince", "北京市", "startCity", "北京市", "startAddress", "天安门", "startCode", "110101",
                "startLatitude", "39.908692", "startLongitude", "116.397477", "endProvince", "北京市", "endCity", "北京市",
                "endAddress", end, "endCode", endCode, "endLatitude", "40.052576", "endLongitude", "116.614735",
                driver ? "initSeats" : "bookSeats", seats, "price", 60, "departureTime", "2030-01-01 08:00:00", "remark", "");
        // The answer's data holds driverTradeNo or passengerTradeNo depending on the role; a
        // missing data object makes this line throw.
        return answer.getAsJsonObject("data").get(driver ? "driverTradeNo" : "passengerTradeNo").getAsString();
    }

    static LocationInfoBean place(String name, String adCode, String lat, String lon) {
        // The name also serves as the address. City, province and city code are always those of
        // 北京市, so only adCode and the coordinates tell places apart.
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
        allowNextTap();
        view.performClick();
        // Idling the main looper runs whatever the click posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T shown(android.support.v4.app.FragmentManager manager, Class<T> type) {
        // A one-element array lets the lambda store its find, since a lambda cannot assign a local
        // variable.
        Object[] found = new Object[1];
        waitFor(() -> {
            for (Fragment f : manager.getFragments()) {
                // A fragment counts only once its view exists. If several match, the last one in
                // the manager's list is kept.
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
        // One item is taken as twice 18 sp in pixels. At a scaledDensity of 1.0 that is 36 px, so
        // spin(wheel, 1) lifts the finger at y 464 after pressing at y 500.
        float item = 2 * android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_SP, 18,
                wheel.getResources().getDisplayMetrics());
        // Only a down event and an up event 10 ms later are sent, with no move events in between,
        // both at x 0.
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 500, 0));
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, 0, 500 - items * item, 0));
    }

    static MainActivity1 home() {
        // setup() takes the activity through create, start and resume. The wait below ensures the
        // location has reached the start point before any destination is picked.
        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
        TextView start = main.findViewById(R.id.pc_start_point);
        waitFor(() -> start.getText().toString().contains("天安门"));
        return main;
    }

    static void pickDestination(PCFragment1 pc, LocationInfoBean place) {
        // The place is handed to the fragment as the result for request 1013 with result code
        // 1011, as if the place picker had returned it.
        pc.onActivityResult(1013, 1011, new Intent().putExtra("place", place));
    }

    @Test
    public void passengerPicksTripGetsPriceAndPublishes() {
        String mobile = user(backend, "13811110001");
        MainActivity1 main = home();
        PCFragment1 pc = PCFragment1.pcFragment;
        // The route request starts once the destination is set; the seat selector is looked for
        // only after it has gone out.
        int routes = count("api/common/proxy/route");
        pickDestination(pc, place("北京南站", "110106", "39.865195", "116.378495"));
        waitForRequest("api/common/proxy/route", routes);
        SelectorSeats seats = shown(pc.getFragmentManager(), SelectorSeats.class);
        // The wheel's second entry: two seats.
        spin(seats.getView().findViewById(R.id.wp_wheel_picker), 1);
        seats.getView().findViewById(R.id.tvConfirm).performClick();
        // The confirm click updates the home's seat count at once, without idling the looper.
        assertEquals("2人", ((TextView) main.findViewById(R.id.pc_person_num)).getText().toString());
        SelectorTime time = shown(pc.getFragmentManager(), SelectorTime.class);
        time.getView().findViewById(R.id.tvConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With two seats at 35 per person, the published trip below carries a price of 70.0.
        assertEquals("线路价格:  35 元/人", ((TextView) main.findViewById(R.id.pc_about_menoy)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.pc_order_price).getVisibility());

        int published = count("v3/api/carpool/passenger/publish");
        tap(main.findViewById(R.id.pc_confirm));
        waitForRequest("v3/api/carpool/passenger/publish", published);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = started(main);
        assertEquals(PCMatchTravelModeActivity.class.getName(), next.getComponent().getClassName());
        // The travelNo extra of the started screen is the key of the trip in CarpoolRoutes.trips.
        CarpoolRoutes.Trip trip = CarpoolRoutes.trips.get(next.getStringExtra("travelNo"));
        assertEquals(mobile, trip.mobile);
        assertEquals("北京南站", trip.endAddress);
        assertEquals(2, trip.seats);
        assertEquals(70.0, trip.price, 0.001);
    }

    @Test
    public void statusCardShowsOpenTripAndOpensItsScreen() {
        user(backend, "13811110002");
        MainActivity1 main = home();
        int published = count("v3/api/carpool/passenger/publish");
        // Publishes one seat to 北京南站; the wait below needs the publish count taken before the
        // call.
        publishFromHome(main, PCFragment1.pcFragment);
        waitForRequest("v3/api/carpool/passenger/publish", published);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        String travelNo = started(main).getStringExtra("travelNo");

        // Back on the home, the card tells of the waiting trip and opens its journey list.
        MainActivity1 again = home();
        TextView tip = again.findViewById(R.id.pc_order_tip);
        waitFor(() -> again.findViewById(R.id.pc_order_remind).getVisibility() == View.VISIBLE);
        assertEquals("您有订单等待接单", tip.getText().toString());
        tap(tip);
        Intent list = started(again);
        assertEquals(PCJourneyListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(travelNo, list.getStringExtra("travelNo"));

        // Matched with a driver, the card opens that trip's detail with both trade numbers.
        CarpoolRoutes.trips.get(travelNo).status = 125;
        CarpoolRoutes.trips.get(travelNo).driverTradeNo = "D1";
        MainActivity1 third = home();
        TextView tip3 = third.findViewById(R.id.pc_order_tip);
        waitFor(() -> tip3.getText().toString().equals("您有订单待接驾"));
        tap(tip3);
        Intent detail = started(third);
        assertEquals(PCDriverTravelDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("D1", detail.getStringExtra("driverTradeNo"));
        // The trip's status is changed once more before the test ends.
        CarpoolRoutes.trips.get(travelNo).status = 165;
    }

    /** Destination 北京南站, one seat, the first time offered, then the confirm tap. */
    static void publishFromHome(MainActivity1 main, PCFragment1 pc) {
        int routes = count("api/common/proxy/route");
        pickDestination(pc, place("北京南站", "110106", "39.865195", "116.378495"));
        waitForRequest("api/common/proxy/route", routes);
        // Confirming each selector as soon as it shows takes its first offered value, which for
        // seats is one.
        shown(pc.getFragmentManager(), SelectorSeats.class).getView().findViewById(R.id.tvConfirm).performClick();
        shown(pc.getFragmentManager(), SelectorTime.class).getView().findViewById(R.id.tvConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tap(main.findViewById(R.id.pc_confirm));
    }

    @Test
    public void unopenedRouteOffersCustomerServiceAndPublishesNothing() {
        user(backend, "13811110003");
        MainActivity1 main = home();
        PCFragment1 pc = PCFragment1.pcFragment;
        int routes = count("api/common/proxy/route");
        // 中关村 has adCode 110108; for this route the home shows pc_none_open and hides the confirm
        // button.
        pickDestination(pc, place("中关村", "110108", "39.983424", "116.322987"));
        waitForRequest("api/common/proxy/route", routes);
        waitFor(() -> main.findViewById(R.id.pc_none_open).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.pc_confirm).getVisibility());
        TextView noneTip = main.findViewById(R.id.pc_none_open_tip);
        waitFor(() -> noneTip.getText().toString().contains("联系客服"));

        tap(main.findViewById(R.id.pc_none_open));
        Intent service = started(main);
        assertEquals(CustomServiceListActivity.class.getName(), service.getComponent().getClassName());
        // launch builds the intent's activity, so the list loads its customer service numbers from
        // the Backend.
        CustomServiceListActivity list = launch(service);
        android.widget.ListView lv = list.findViewById(R.id.lvCustomService);
        waitFor(() -> lv.getAdapter().getCount() > 0);
        shadowOf(lv).performItemClick(0);
        Intent dial = started(list);
        // The dial intent's data is tel: followed by the phone of the first list item.
        assertEquals("tel:" + ((com.dalraro.chuxing.passenger.Bean.CustomerPhoneBean.DataBean) lv.getAdapter().getItem(0)).phone,
                dial.getData().toString());
        // No trip in CarpoolRoutes.trips may belong to this user, which shows that nothing was
        // published.
        for (CarpoolRoutes.Trip t : CarpoolRoutes.trips.values()) {
            assertNotEquals("13811110003", t.mobile);
        }
    }

    @Test
    public void safetyTileOpensSafetySheet() {
        user(backend, "13811110004");
        MainActivity1 main = home();
        main.findViewById(R.id.rl_security_services).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        boolean shown = false;
        // The sheet counts as shown when any fragment in the activity's support manager is a
        // ProtectBottomSheet.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            shown |= f instanceof ProtectBottomSheet;
        }
        assertTrue(shown);
    }

    @Test
    public void driverSavesCommonRouteAndGetsQrCode() {
        user(backend, "13811110005");
        // The name is put into the user's profile before the home loads it.
        backend.store.usersByMobile.get("13811110005").info.put("name", "赵六");
        MainActivity1 main = home();
        // The QR code icon is clicked only after the profile request has gone out and the looper
        // has run its answer.
        waitFor(() -> count("api/getInfo") > 0);
        shadowOf(Looper.getMainLooper()).idle();
        click(main, R.id.ivQrCode);
        Intent open = started(main);
        assertEquals(QrCodeActivity.class.getName(), open.getComponent().getClassName());
        QrCodeActivity qr = launch(open);
        // Results for request 1012 set the start point and for 1013 the end point, with the same
        // result code 1011.
        qr.onActivityResult(1012, 1011, new Intent().putExtra("place", place("天安门", "110101", "39.908692", "116.397477")));
        qr.onActivityResult(1013, 1011, new Intent().putExtra("place", place("首都国际机场T3航站楼", "110113", "40.052576", "116.614735")));
        // No price yet: the page asks for it and sends nothing.
        int adds = count("api/common/add");
        click(qr, R.id.qrcode_submit_Button);
        assertEquals("请输入您的价格", lastToast());
        assertEquals(adds, count("api/common/add"));

        GeneralChooseLocationWidget widget = qr.findViewById(R.id.general_GeneralChooseLocationWidget);
        // On this page the price is entered through the widget's time text; "55" becomes the saved
        // route's price.
        widget.setTimeText("55");
        click(qr, R.id.qrcode_submit_Button);
        waitFor(() -> shadowOf(qr).peekNextStartedActivity() != null);
        Intent result = started(qr);
        assertEquals(QrCodeResultActivity.class.getName(), result.getComponent().getClassName());
        // The result page's URL ends with the user's mobile under /h5/qrcode/.
        assertTrue(result.getStringExtra("URL").endsWith("/h5/qrcode/13811110005"));
        assertEquals("首都国际机场T3航站楼", CarpoolRoutes.commonRoutes.get("13811110005").get("endAddress"));

        // The saved route fills the page the next time.
        QrCodeActivity again = launch(new Intent(context, QrCodeActivity.class));
        waitFor(() -> "55".equals(((GeneralChooseLocationWidget) again.findViewById(R.id.general_GeneralChooseLocationWidget)).getTimeText()));
    }
}
