/*
 * Tests ride hailing end to end under Robolectric: requesting a ride from the net car tab, a city
 * without service, following a ride to payment and rating, cancelling a waiting ride, and a
 * finished ride's detail. Each test signs in through the backend Store, sets its location with
 * locateAt, and either drives the home tab or seeds an order with placeOrder and opens the wait
 * screen with waitIntent. The tests move orders forward through NetCarRoutes and the long
 * connection, then read the screens back. Settle, dialog, find and tap let asynchronous HTTP
 * answers and posted UI work finish before assertions. Several of these helpers are static so
 * NetCarSafetyTest can reuse them.
 */
package com.dalraro.chuxing.passenger;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dalraro.chuxing.passenger.Bean.LocationInfoBean;
import com.dalraro.chuxing.passenger.activities.MainActivity1;
import com.dalraro.chuxing.passenger.homepage.activity.CancelCarOrderActivity;
import com.dalraro.chuxing.passenger.homepage.activity.NetCarPassengerFinishOrderDetailActivity;
import com.dalraro.chuxing.passenger.homepage.activity.NetCarPayActivity;
import com.dalraro.chuxing.passenger.homepage.activity.WaitOerderActivity;
import com.dalraro.chuxing.passenger.homepage.fragment.NetMakeCarFragment;
import com.dalraro.chuxing.passenger.request.NettyClient;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.dalraro.chuxing.passenger.widgets.NetCarEvaluationBottomDialog;
import com.dalraro.chuxing.passenger.widgets.ShareBottomSheet;
import com.dalraro.proto.ProtoBufModel;

import java.lang.reflect.Field;
import java.time.Duration;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.Backend;
import standin.LongConnection;
import standin.NetCarRoutes;
import standin.Store;

import static com.dalraro.chuxing.passenger.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs of ride hailing: request a ride, follow it (cancel, pay, rate, share), the finished ride. */
@RunWith(RobolectricTestRunner.class)
public class NetCarTest {
    private Context context;
    /**
     * Kept so the follow test can read the frames the app sends on the long connection and push
     * frames back to it.
     */
    private Backend backend;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        backend = backend();
        NetCarRoutes.driverStepMillis = 0;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE);
        locateAt("北京市", "010", "110101", "天安门", "39.908692", "116.397477");
    }

    @After
    public void tearDown() {
        NettyClient.getInstance().close();
        freeDrivers();
    }

    /** Every driver free again, whatever the test left them doing. */
    static void freeDrivers() {
        // drivers is static, so busy flags set by one test would otherwise carry into the next.
        for (NetCarRoutes.Driver driver : NetCarRoutes.drivers) {
            driver.busy = false;
        }
    }

    @Test
    public void requestRideFromTheNetCarTab() throws Exception {
        Store.User user = signIn("13800000601");
        // The controller is kept so the test can later pause and resume the home page.
        ActivityController<MainActivity1> controller = Robolectric.buildActivity(MainActivity1.class).setup();
        MainActivity1 main = controller.get();
        NetMakeCarFragment netCar = openNetCarTab(main);
        assertEquals("北京市 • 天安门", text(main, R.id.tvDepart));
        // The two free cars within 2 km of 天安门 move on the map.
        Field cars = NetMakeCarFragment.class.getDeclaredField("markers");
        cars.setAccessible(true);
        waitFor(() -> count("api/networkCar/queryNearByDriver") > 0);
        waitFor(() -> fieldSize(cars, netCar) == 2);

        chooseDestination(netCar);
        assertEquals("19.1", text(main, R.id.about_menoy));
        assertEquals(View.GONE, main.findViewById(R.id.ll_select_place).getVisibility());
        Toolbar toolbar = main.findViewById(R.id.tool_bar);
        assertEquals(R.drawable.ic_arrow_left_01, shadowOf(toolbar.getNavigationIcon()).getCreatedFromResId());
        // The toolbar's back arrow returns to picking places.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_select_place).getVisibility());
        assertEquals(R.mipmap.ic_peoplecount, shadowOf(toolbar.getNavigationIcon()).getCreatedFromResId());

        // After this result, tvDepart shows the new departure; chooseDestination hands its
        // destination under 1013 instead.
        netCar.onActivityResult(1012, 1011, new Intent().putExtra("place",
                place("国贸", "110105", "39.908721", "116.459689")));
        assertEquals("北京市 • 国贸", text(main, R.id.tvDepart));
        chooseDestination(netCar);
        // The shown price is captured so it can be compared with the price stored on the created
        // order.
        String price = text(main, R.id.about_menoy);
        click(main, R.id.tv_confirm);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent wait = started(main);
        assertEquals(WaitOerderActivity.class.getName(), wait.getComponent().getClassName());
        // The backend order is found by the orderId the wait screen was opened with.
        NetCarRoutes.Order order = NetCarRoutes.orders.get(wait.getStringExtra("orderId"));
        assertEquals(user.mobile, order.mobile);
        assertEquals("国贸", order.departure);
        assertEquals("北京南站", order.destination);
        assertEquals(Double.parseDouble(price), order.price, 0.001);
        assertEquals("", text(main, R.id.tvDestination));
        // Back on the home page, the open order is offered again.
        controller.pause().resume();
        waitFor(() -> main.findViewById(R.id.rl_order_tip).getVisibility() == View.VISIBLE);
        click(main, R.id.rl_order_tip);
        assertEquals(order.orderId, started(main).getStringExtra("orderId"));

        // A second ride while this one is open is refused.
        chooseDestination(netCar);
        // Creation requests are counted before confirming, so the refusal can be awaited.
        int creates = count("api/passenger/release/order");
        click(main, R.id.tv_confirm);
        waitForRequest("api/passenger/release/order", creates);
        waitFor(() -> "您还有未完成的订单".equals(lastToast()));
        assertNull(started(main));
    }

    @Test
    public void cityWithoutServiceShowsNoServiceImage() {
        signIn("13800000602");
        // This overrides setUp's location before the activity starts, so the tab sees a city where
        // the service is not open.
        locateAt("广州市", "020", "440105", "广州塔", "23.106414", "113.324553");
        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
        openNetCarTab(main);
        waitFor(() -> main.findViewById(R.id.img_noservice).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.ll_select_place).getVisibility());
    }

    @Test
    public void followRideFromDispatchToPaymentAndRating() throws Exception {
        Store.User user = signIn("13800000603");
        NetCarRoutes.Order order = placeOrder(user, NetCarRoutes.WAITING);
        // Only frames sent after this point are searched, and the last module 3, cmd 2 frame is
        // parsed as the CreatOrder.
        int frames = backend.longConnection().received.size();
        WaitOerderActivity wait = launch(waitIntent(order));
        waitFor(() -> "等待接驾中".equals(text(wait, R.id.tv_title)));
        ProtoBufModel.CreatOrder creat = null;
        for (LongConnection.Frame frame : backend.longConnection().received.subList(frames, backend.longConnection().received.size())) {
            if (frame.module == 3 && frame.cmd == 2) {
                creat = ProtoBufModel.CreatOrder.parseFrom(frame.data);
            }
        }
        // Coordinates travel as degrees times a million in a string, so 39.908692 becomes
        // "39908692".
        assertEquals("39908692", creat.getLatitude());
        assertEquals("010", creat.getCityCode());
        assertEquals("王师傅", text(wait, R.id.tv_name));
        assertEquals("京A12345", text(wait, R.id.tv_car_number));

        click(wait, R.id.tv_share);
        ShareBottomSheet share = dialog(wait.getSupportFragmentManager(), ShareBottomSheet.class);
        // share5_container copies a link ending in the order id to the clipboard.
        tap(share.getView().findViewById(R.id.share5_container));
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("share_travel.html?netCarOrderNo=" + order.orderId));

        // Each driverStep moves the order on one state, and the title follows it through the
        // states asserted below.
        NetCarRoutes.driverStep(order.orderId);
        waitFor(() -> "接驾中".equals(text(wait, R.id.tv_title)));
        NetCarRoutes.driverStep(order.orderId);
        waitFor(() -> "行程中".equals(text(wait, R.id.tv_title)));
        // Cancelling during the trip is refused with a toast and starts nothing.
        click(wait, R.id.tv_cancel);
        assertEquals("行程中不可以取消订单", lastToast());
        assertNull(started(wait));

        NetCarRoutes.driverStep(order.orderId);
        waitFor(() -> "待支付".equals(text(wait, R.id.tv_title)));
        click(wait, R.id.netCar_pay);
        NetCarPayActivity pay = launch(started(wait));
        waitFor(() -> "￥19.1".equals(text(pay, R.id.tv_total_menoy)));
        assertEquals("约车  天安门--北京南站", text(pay, R.id.tvShowTypeAndStartCityEndCity));
        // The default payment fails and the other method asks for an app to be installed; either
        // way the order stays UNPAID.
        click(pay, R.id.btPay);
        waitFor(() -> "支付未完成".equals(lastToast()));
        click(pay, R.id.llWeChatPay);
        click(pay, R.id.btPay);
        waitFor(() -> "请先安装微信".equals(lastToast()));
        assertEquals(NetCarRoutes.UNPAID, order.orderStatus);

        // As if the payment provider had told the backend that the ride is paid (module 2 tells the app).
        order.orderStatus = NetCarRoutes.PAID;
        // push(token, 2, 1, null) is sent with no payload. The app then fetches the order, sees it
        // is finished, and shows the rating sheet.
        backend.longConnection().push(user.token, 2, 1, null);
        waitFor(() -> "订单完成".equals(text(wait, R.id.tv_title)));
        NetCarEvaluationBottomDialog rating = dialog(wait.getSupportFragmentManager(), NetCarEvaluationBottomDialog.class);
        ((RatingBar) rating.getView().findViewById(R.id.ratingbar_evaluation)).setRating(5);
        tap(rating.getView().findViewById(R.id.tvCommit));
        waitFor(() -> wait.isFinishing());
        assertEquals("评价成功", lastToast());
        // A five-star commit marks the order RATED with score 5 and finishes the wait screen.
        assertEquals(NetCarRoutes.RATED, order.orderStatus);
        assertEquals(5, order.score);
    }

    @Test
    public void cancelWaitingRideWithReason() {
        Store.User user = signIn("13800000604");
        // Every driver is marked busy before the order is placed; tearDown frees them again.
        for (NetCarRoutes.Driver driver : NetCarRoutes.drivers) {
            driver.busy = true;
        }
        NetCarRoutes.Order order = placeOrder(user, NetCarRoutes.WAITING);
        int details = count("api/passenger/travel/details");
        // Built through a controller so it can be destroyed at the end.
        ActivityController<WaitOerderActivity> controller = Robolectric.buildActivity(WaitOerderActivity.class, waitIntent(order)).setup();
        WaitOerderActivity wait = controller.get();
        waitForRequest("api/passenger/travel/details", details);
        assertEquals("00:00:01", text(wait, R.id.tv_time));
        // Advancing the main looper clock 60 seconds moves the wait timer from 00:00:01 to
        // 00:01:0x.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(text(wait, R.id.tv_time).startsWith("00:01:0"));
        click(wait, R.id.rl_cancel);
        Intent cancelIntent = started(wait);
        CancelCarOrderActivity cancel = launch(cancelIntent);
        click(cancel, R.id.tv_confirm);
        // Confirming without a reason only toasts, and the cancel screen stays open.
        waitFor(() -> "请选择取消原因".equals(lastToast()));
        assertFalse(cancel.isFinishing());

        // Tapping the row for reason 7 checks its box and leaves the others unchecked.
        click(cancel, R.id.Rl_reson7);
        assertTrue(((android.widget.CheckBox) cancel.findViewById(R.id.cb_reson_7)).isChecked());
        assertFalse(((android.widget.CheckBox) cancel.findViewById(R.id.cb_reson_1)).isChecked());
        click(cancel, R.id.tv_confirm);
        waitFor(cancel::isFinishing);
        assertEquals(NetCarRoutes.CANCELLED, order.orderStatus);
        assertEquals("其他原因", order.cancelReason);
        assertEquals(Activity.RESULT_OK, shadowOf(cancel).getResultCode());
        // The cancel screen's result is fed back to the wait screen, which finishes on RESULT_OK.
        shadowOf(wait).receiveResult(cancelIntent, Activity.RESULT_OK, shadowOf(cancel).getResultIntent());
        assertTrue(wait.isFinishing());
        controller.destroy();
    }

    @Test
    public void finishedRideShowsFareRouteAndTakesOneRating() {
        Store.User user = signIn("13800000605");
        NetCarRoutes.Order order = placeOrder(user, NetCarRoutes.PAID);
        Intent intent = new Intent(context, NetCarPassengerFinishOrderDetailActivity.class)
                .putExtra("OrderId", order.orderId).putExtra("statetp", 0);
        NetCarPassengerFinishOrderDetailActivity detail = launch(intent);
        waitFor(() -> "共19.1元".equals(text(detail, R.id.tvShowPrice)));
        assertEquals("王师傅", text(detail, R.id.tvShowName));
        assertEquals("白色 大众朗逸", text(detail, R.id.tvShowCarType));
        // The star shows 0.0 until the ride is rated.
        assertEquals("0.0", text(detail, R.id.tvShowStar));
        shadowOf(Looper.getMainLooper()).idle();
        // Idling lets route planning finish; its failure toast must not appear.
        assertNotEquals("线路规划失败", lastToast());

        click(detail, R.id.tvEvaluation);
        NetCarEvaluationBottomDialog rating = dialog(detail.getSupportFragmentManager(), NetCarEvaluationBottomDialog.class);
        ((RatingBar) rating.getView().findViewById(R.id.ratingbar_evaluation)).setRating(3);
        tap(rating.getView().findViewById(R.id.tvCommit));
        // A three-star rating is refused until a tag is chosen.
        assertEquals("请选择评价", lastToast());
        GridView tags = rating.getView().findViewById(R.id.gridView);
        tags.performItemClick(null, 0, 0);
        tap(rating.getView().findViewById(R.id.tvCommit));
        waitFor(() -> "3.0".equals(text(detail, R.id.tvShowStar)));
        // The chosen tag is stored with a trailing comma, and the detail shows the new score, 3.0.
        assertEquals("迟到,", order.evaluation);

        // Rated: the sheet shows the rating given and takes no other.
        int checks = count("api/check/Evaluation");
        click(detail, R.id.tvEvaluation);
        waitForRequest("api/check/Evaluation", checks);
        waitFor(() -> find(detail.getSupportFragmentManager(), NetCarEvaluationBottomDialog.class) != null);
        NetCarEvaluationBottomDialog rated = dialog(detail.getSupportFragmentManager(), NetCarEvaluationBottomDialog.class);
        assertEquals("已评价", ((TextView) rated.getView().findViewById(R.id.tvCommit)).getText().toString());
        assertEquals(3, ((RatingBar) rated.getView().findViewById(R.id.ratingbar_evaluation)).getRating(), 0);
    }

    /**
     * Logs the user in on the backend Store, then writes the token and phone into SPUtils and
     * clears isFirstOpen, so the app starts signed in.
     */
    static Store.User signIn(String mobile) {
        Context context = RuntimeEnvironment.getApplication();
        Store.User user = backend().store.login(mobile);
        SPUtils.put(context, "isFirstOpen", false);
        SPUtils.putToken(context, user.token);
        SPUtils.putPhone(context, user.mobile);
        return user;
    }

    /**
     * Each value goes into a system property named "passenger.location." plus its key. The address
     * reuses the POI name.
     */
    static void locateAt(String city, String cityCode, String adCode, String poiName, String latitude, String longitude) {
        String[][] settings = {{"city", city}, {"cityCode", cityCode}, {"adCode", adCode}, {"poiName", poiName},
                {"address", poiName}, {"latitude", latitude}, {"longitude", longitude}};
        for (String[] setting : settings) {
            System.setProperty("passenger.location." + setting[0], setting[1]);
        }
    }

    /** Taps the second tab of the home page and waits until the fragment knows where the user is. */
    static NetMakeCarFragment openNetCarTab(MainActivity1 main) {
        int opened = count("api/passenger/order/CityOpened");
        RecyclerView tabs = main.findViewById(R.id.rvHomeTop);
        // A RecyclerView creates its child rows only after measure and layout, so without these
        // getChildAt(1) would find nothing.
        tabs.measure(0, 0);
        tabs.layout(0, 0, 1000, 100);
        tabs.getChildAt(1).performClick();
        // Switching tabs sends CityOpened twice, and the test waits for both requests before
        // settling.
        waitFor(() -> count("api/passenger/order/CityOpened") >= opened + 2);
        settle();
        // The net car fragment lives in the child manager of the fragment in fl_container; if it
        // is missing, the test fails with an AssertionError.
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        for (Fragment fragment : home.getChildFragmentManager().getFragments()) {
            if (fragment instanceof NetMakeCarFragment) {
                return (NetMakeCarFragment) fragment;
            }
        }
        throw new AssertionError("no net car tab");
    }

    /** Waits until every answer of the app's HTTP client has reached the main thread and is handled. */
    static void settle() {
        try {
            // CLIENT is the private static OkHttpClient in RetrofitUtil, read through reflection.
            Field client = RetrofitUtil.class.getDeclaredField("CLIENT");
            client.setAccessible(true);
            Dispatcher dispatcher = ((OkHttpClient) client.get(null)).dispatcher();
            // An idle dispatcher means every call has answered. Idling the main looper afterwards
            // runs the callbacks those answers posted.
            waitFor(() -> dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Hands the fragment 北京南站 as the place picker does, and waits for the price. */
    private static void chooseDestination(NetMakeCarFragment netCar) {
        int prices = count("api/passenger/price");
        // The ll_comfirm panel shows only after the price answer has been handled.
        netCar.onActivityResult(1013, 1011, new Intent().putExtra("place", place("北京南站", "110106", "39.865195", "116.378495")));
        waitForRequest("api/passenger/price", prices);
        waitFor(() -> netCar.getView().findViewById(R.id.ll_comfirm).getVisibility() == View.VISIBLE);
    }

    /** A place of Beijing as the place picker hands it on (a place of the stand-in PoiSearch). */
    private static LocationInfoBean place(String name, String adCode, String latitude, String longitude) {
        LocationInfoBean place = new LocationInfoBean();
        place.setName(name);
        place.setCity("北京市");
        place.setCityCode("010");
        place.setAdCode(adCode);
        place.setLatitude(latitude);
        place.setLongitude(longitude);
        return place;
    }

    private static int fieldSize(Field field, Object owner) {
        try {
            // The field must hold a List, otherwise the cast throws a ClassCastException.
            return ((java.util.List<?>) field.get(owner)).size();
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An order of the user from 天安门 to 北京南站 in the given state, with the nearest driver once taken. */
    static NetCarRoutes.Order placeOrder(Store.User user, int state) {
        NetCarRoutes.Order order = new NetCarRoutes.Order();
        // nanoTime keeps ids unique when one user places several orders.
        order.orderId = "T" + user.mobile + System.nanoTime();
        order.mobile = user.mobile;
        order.cityCode = "010";
        order.departure = "天安门";
        order.destination = "北京南站";
        // Coordinates are stored as degrees times a million, e.g. 39.908692 as 39908692.
        order.depLatitude = 39908692;
        order.depLongitude = 116397477;
        order.destLatitude = 39865195;
        order.destLongitude = 116378495;
        order.price = 19.1;
        order.orderStatus = state;
        // States after WAITING get the first driver. By the constants' numeric order, that driver
        // is busy only for states before UNPAID, so an ACCEPTED order holds the driver and a PAID
        // one does not.
        if (state > NetCarRoutes.WAITING) {
            order.driver = NetCarRoutes.drivers.get(0);
            order.driver.busy = state < NetCarRoutes.UNPAID;
        }
        NetCarRoutes.orders.put(order.orderId, order);
        return order;
    }

    /** The intent NetMakeCarFragment opens the wait screen with. */
    static Intent waitIntent(NetCarRoutes.Order order) {
        // The wait screen gets the same orderId and cityCode extras that the home tab passes.
        return new Intent(RuntimeEnvironment.getApplication(), WaitOerderActivity.class)
                .putExtra("orderId", order.orderId).putExtra("cityCode", order.cityCode);
    }

    static <T extends DialogFragment> T dialog(FragmentManager manager, Class<T> type) {
        // Idling first lets pending fragment transactions commit, so a sheet shown by the last
        // click can be found.
        shadowOf(Looper.getMainLooper()).idle();
        T found = find(manager, type);
        assertNotNull("no " + type.getSimpleName(), found);
        return found;
    }

    /** The sheet of that type the manager shows, or null. */
    @SuppressWarnings("unchecked")
    static <T extends DialogFragment> T find(FragmentManager manager, Class<T> type) {
        // Returns the first fragment of the given type among those the manager holds.
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        return null;
    }

    /** A tap, then what it posted (ButterKnife drops a second tap in the same frame). */
    static void tap(View view) {
        view.performClick();
        // Idling runs what the click posted, so the next tap lands in a later frame.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
