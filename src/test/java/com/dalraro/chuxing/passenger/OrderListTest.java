/*
 * Drives the orders page (OrderPagerActivity) under Robolectric against orders seeded straight
 * into the route stores of the net car, train, carpool and coach areas. Each test logs in a mobile
 * number of its own, seeds that user's orders and launches the page. It then waits for the
 * RecyclerView to fill and checks each row's text and the Intent that a row click starts. Tapping
 * the title opens a menu whose items switch the page from its mixed list to the list of one area,
 * and each area pages through its own endpoint. The helpers build orders, lay the list out so that
 * it asks for the next page, and switch tabs while checking that the menu opens and closes.
 */
package com.dalraro.chuxing.passenger;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalraro.chuxing.passenger.activities.OrderPagerActivity;
import com.dalraro.chuxing.passenger.homepage.activity.NetCarPassengerFinishOrderDetailActivity;
import com.dalraro.chuxing.passenger.homepage.activity.NextActivity;
import com.dalraro.chuxing.passenger.homepage.activity.PCDriverTravelDetailActivity;
import com.dalraro.chuxing.passenger.homepage.activity.PCJourneyListActivity;
import com.dalraro.chuxing.passenger.homepage.activity.TrainTicketOrderInfromationAcitivty;
import com.dalraro.chuxing.passenger.homepage.activity.WaitOerderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.Backend;
import standin.BusRoutes;
import standin.CarpoolRoutes;
import standin.NetCarRoutes;
import standin.TrainRoutes;

import static com.dalraro.chuxing.passenger.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs of the orders page (drawer row 1): its tabs, paging, and the detail screen each row opens. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Called for its effect before every test; the returned Backend is not kept because these
        // tests seed the route stores directly.
        backend();
    }
    /** A ride the net car area keeps, as its order screen leaves it. */
    private static void netCarOrder(String mobile, String id, int status, String createTime) {
        // Stored under orderId, so reusing an id replaces the earlier order; departure and
        // destination embed the id, which lets a test identify a row by its text, e.g. 出发地NC3012.
        NetCarRoutes.Order o = new NetCarRoutes.Order();
        o.orderId = id;
        o.mobile = mobile;
        o.departure = "出发地" + id;
        o.destination = "目的地" + id;
        o.price = 20;
        o.createTime = createTime;
        o.orderStatus = status;
        NetCarRoutes.orders.put(id, o);
    }

    /** A train order the train area keeps, with one passenger. */
    private static void trainOrder(String mobile, String orderNo, int state, String createTime) {
        // Stored under orderNo with a single passenger, whose 155.5 is what the train tab shows as
        // ￥155.5; the fixed stations and train number make that tab's route line read 太原南—北京西
        // G90.
        TrainRoutes.Order o = new TrainRoutes.Order();
        o.orderNo = orderNo;
        o.owner = mobile;
        o.trainNo = "G90";
        o.trainDate = "20260310";
        o.fromStation = "太原南";
        o.toStation = "北京西";
        o.fromTime = "08:00";
        o.toTime = "10:30";
        o.createTime = createTime;
        o.state = state;
        TrainRoutes.Passenger p = new TrainRoutes.Passenger();
        p.price = 155.5;
        p.seatNo = "05车03A";
        o.passengers.add(p);
        TrainRoutes.orders.put(orderNo, o);
    }

    /** A trip the carpool area keeps. */
    private static void trip(String mobile, String tradeNo, boolean driver, int status, String createTime) {
        // Only passenger trips (driver false) get driverTradeNo D1, which the trip detail Intent
        // later carries; driver trips leave it null.
        CarpoolRoutes.Trip t = new CarpoolRoutes.Trip();
        t.tradeNo = tradeNo;
        t.driver = driver;
        t.mobile = mobile;
        t.startAddress = "太原南站";
        t.endAddress = "北京西站";
        t.departureTime = "2026-03-10 08:00:00";
        t.createTime = createTime;
        t.price = 30;
        t.status = status;
        t.driverTradeNo = driver ? null : "D1";
        // The put is made while holding the trips map's monitor.
        synchronized (CarpoolRoutes.trips) {
            CarpoolRoutes.trips.put(tradeNo, t);
        }
    }
    private static RecyclerView list(OrderPagerActivity page) {
        // The same RecyclerView instance serves every tab, so tests keep this reference across tab
        // switches and watch its adapter count change.
        return page.findViewById(R.id.recyclerView);
    }

    /** Scrolls to the last row, which asks for the next page. */
    private static void scrollToEnd(RecyclerView rows) {
        // Requires at least one item, or the position is -1; Robolectric lays nothing out on its
        // own, so the explicit 480 by 800 measure and layout below is what binds the last row and
        // lets the list react to reaching its end.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        // Runs the work posted during layout before the test starts waiting for the next-page
        // request.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tab(OrderPagerActivity page, int menuItem) {
        // The asserts prove the menu opens on the title tap and closes once an item is chosen, so
        // each call starts and ends with the menu closed.
        click(page, R.id.tvTitle);
        assertEquals(View.VISIBLE, page.findViewById(R.id.order_menu).getVisibility());
        click(page, menuItem);
        assertEquals(View.GONE, page.findViewById(R.id.order_menu).getVisibility());
    }

    @Test
    public void netCarOrdersPageAndOpenTheirScreens() {
        String mobile = "13900000301";
        logIn(mobile);
        // Twelve orders NC3001 to NC3012, with a zero added below 10, each created on day i of the
        // month, so NC3012 is the newest; only NC3012 gets status 6 and the rest get 2, which the
        // clicks below send to different screens.
        for (int i = 1; i <= 12; i++) {
            netCarOrder(mobile, "NC30" + (i < 10 ? "0" : "") + i, i == 12 ? 6 : 2, String.format("2026-03-%02d 08:00", i));
        }
        OrderPagerActivity page = launch(new Intent(context, OrderPagerActivity.class));
        RecyclerView rows = list(page);
        // The first page holds 10 of the 12 orders.
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        assertEquals("全部", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
        // The mixed list pages through api/carpool/all; counting before the scroll lets
        // waitForRequest wait for the next-page call rather than match the first load.
        int asked = count("api/carpool/all");
        scrollToEnd(rows);
        waitForRequest("api/carpool/all", asked);
        // 10 from the first page plus the remaining 2.
        waitFor(() -> rows.getAdapter().getItemCount() == 12);

        // On the net car tab the newest order, NC3012, is first; status 6 renders as 订单完成 with a
        // trailing space.
        tab(page, R.id.netcar_order_menu);
        assertEquals("约车", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
        // Needing more than one child ensures both rows clicked below are bound.
        waitFor(() -> rows.getAdapter().getItemCount() == 10 && rows.getChildCount() > 1);
        View newest = rows.getChildAt(0);
        assertEquals("出发地NC3012", ((TextView) newest.findViewById(R.id.tv_departure)).getText().toString());
        assertEquals("订单完成 ", ((TextView) newest.findViewById(R.id.tv_order_status)).getText().toString());
        newest.performClick();
        Intent finished = started(page);
        assertEquals(NetCarPassengerFinishOrderDetailActivity.class.getName(), finished.getComponent().getClassName());
        assertEquals("NC3012", finished.getStringExtra("OrderId"));
        // The finished-order screen gets the id under OrderId and statetp 0.
        assertEquals(0, finished.getIntExtra("statetp", -1));
        // The second row is NC3011 with status 2, which opens the waiting screen with the key
        // orderId, lower-case o unlike OrderId above.
        rows.getChildAt(1).performClick();
        Intent waiting = started(page);
        assertEquals(WaitOerderActivity.class.getName(), waiting.getComponent().getClassName());
        assertEquals("NC3011", waiting.getStringExtra("orderId"));

        // The net car tab pages through its own endpoint, so its count is taken afresh.
        asked = count("api/passenger/order/list");
        scrollToEnd(rows);
        waitForRequest("api/passenger/order/list", asked);
        waitFor(() -> rows.getAdapter().getItemCount() == 12);

        click(page, R.id.iv_back);
        assertTrue(page.isFinishing());
    }

    @Test
    public void trainOrdersShowTheirStateAndOpenTheirDetail() {
        String mobile = "13900000303";
        logIn(mobile);
        trainOrder(mobile, "E2603100001", TrainRoutes.UNPAID, "2026-03-01 09:00:00");
        // Created a day after the train order, so it sorts above it in the mixed list; status 8
        // shows 乘客取消行程.
        netCarOrder(mobile, "NC3101", 8, "2026-03-02 09:00");
        OrderPagerActivity page = launch(new Intent(context, OrderPagerActivity.class));
        RecyclerView rows = list(page);
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("约车", text(rows.getChildAt(0), R.id.tv_type));
        assertEquals("乘客取消行程", text(rows.getChildAt(0), R.id.tv_order_status));
        View train = rows.getChildAt(1);
        assertEquals("火车票", text(train, R.id.tv_type));
        assertEquals("G90", text(train, R.id.tv_train_no));
        assertEquals("待支付", text(train, R.id.tv_order_status));
        rows.getChildAt(0).performClick();
        // Clicking the row with status 8 starts no screen.
        assertNull(started(page));
        train.performClick();
        Intent fromAll = started(page);
        assertEquals(TrainTicketOrderInfromationAcitivty.class.getName(), fromAll.getComponent().getClassName());
        assertEquals("E2603100001", fromAll.getStringExtra("orderNo"));

        // The train tab puts stations and train number in tv_time, the compact trainDate rewritten
        // with dashes plus the departure time in tv_departure, and the single passenger's price.
        tab(page, R.id.train_order_menu);
        waitFor(() -> rows.getChildCount() == 1 && "太原南—北京西  G90".equals(text(rows.getChildAt(0), R.id.tv_time)));
        assertEquals("出行时间 :  2026-03-10  08:00", text(rows.getChildAt(0), R.id.tv_departure));
        assertEquals("￥155.5", text(rows.getChildAt(0), R.id.tvShowPrice));
        assertEquals("待支付", text(rows.getChildAt(0), R.id.tv_order_status));
        rows.getChildAt(0).performClick();
        Intent detail = started(page);
        assertEquals("E2603100001", detail.getStringExtra("orderNo"));
        // create_time arrives as a long; only that it is above zero is checked.
        assertTrue(detail.getLongExtra("create_time", 0) > 0);
    }

    @Test
    public void carpoolTripsOpenTheirScreens() {
        String mobile = "13900000304";
        logIn(mobile);
        // Passenger trip PX3041 (status 120) is created a day after driver trip DX3042 (status
        // 100), so it is the first row.
        trip(mobile, "PX3041", false, 120, "2026-03-02 08:00:00");
        trip(mobile, "DX3042", true, 100, "2026-03-01 08:00:00");
        OrderPagerActivity page = launch(new Intent(context, OrderPagerActivity.class));
        RecyclerView rows = list(page);
        waitFor(() -> rows.getChildCount() == 2);
        View passenger = rows.getChildAt(0);
        assertEquals("城际快车", text(passenger, R.id.tv_type));
        assertEquals("乘客", text(passenger, R.id.tv_type_passager));
        assertEquals("待支付", text(passenger, R.id.tv_order_status));
        assertEquals("车主", text(rows.getChildAt(1), R.id.tv_type_passager));
        passenger.performClick();
        Intent detail = started(page);
        // A passenger trip opens the trip detail with enType 2 and both trade numbers, the driver
        // one being the D1 that trip() sets.
        assertEquals(PCDriverTravelDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("enType", 0));
        assertEquals("PX3041", detail.getStringExtra("passengerTradeNo"));
        assertEquals("D1", detail.getStringExtra("driverTradeNo"));

        tab(page, R.id.car_order_menu);
        // On the carpool tab the driver trip, the second row, shows 进行中 and a per-person price of
        // ￥30.0/人.
        waitFor(() -> rows.getChildCount() == 2 && "进行中".equals(text(rows.getChildAt(1), R.id.tv_order_status)));
        assertEquals("￥30.0/人", text(rows.getChildAt(1), R.id.tvShowPrice));
        rows.getChildAt(1).performClick();
        Intent journey = started(page);
        // A driver trip opens the journey list instead, with its trade number passed as travelNo
        // and type 2.
        assertEquals(PCJourneyListActivity.class.getName(), journey.getComponent().getClassName());
        assertEquals("DX3042", journey.getStringExtra("travelNo"));
        assertEquals(2, journey.getIntExtra("type", 0));
        rows.getChildAt(0).performClick();
        // The passenger row still opens the trip detail from this tab.
        assertEquals("PX3041", started(page).getStringExtra("passengerTradeNo"));
    }

    @Test
    public void coachOrdersOpenTheirDetail() {
        String mobile = "13900000305";
        logIn(mobile);
        // One rider; createTime is the current time to the second and the order is neither paid
        // nor refunded, so both lists show it as awaiting payment.
        java.util.List<Object> riders = new java.util.ArrayList<>();
        riders.add(Backend.obj("name", "张三", "idCard", "140105199001011234"));
        BusRoutes.orders.add(Backend.obj("orderNumber", "BUS305", "owner", mobile,
                "createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()),
                "departure", "太原", "destination", "大同", "dptStation", "太原客运东站", "arrStation", "大同客运站",
                "dptDateTime", "2026-03-10 08:00", "ticketPrice", "45.5", "servicePrice", "2", "passengerinfo", riders,
                "paid", false, "refunded", false));
        OrderPagerActivity page = launch(new Intent(context, OrderPagerActivity.class));
        RecyclerView rows = list(page);
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals("汽车票", text(rows.getChildAt(0), R.id.tv_type));
        assertEquals("待付款", text(rows.getChildAt(0), R.id.tv_order_status));
        // In the mixed list a click first calls api/Order/selectOrder and only starts NextActivity
        // after that call, hence the wait on peekNextStartedActivity before started().
        int asked = count("api/Order/selectOrder");
        rows.getChildAt(0).performClick();
        waitForRequest("api/Order/selectOrder", asked);
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent detail = started(page);
        assertEquals(NextActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getBooleanExtra("outSide", false));

        tab(page, R.id.bus_order_menu);
        // The bus tab shows ticket price plus service price: 45.5 + 2 = 47.5.
        waitFor(() -> rows.getChildCount() == 1 && "￥47.5".equals(text(rows.getChildAt(0), R.id.tvShowPrice)));
        assertEquals("待支付", text(rows.getChildAt(0), R.id.tv_order_status));
        rows.getChildAt(0).performClick();
        Intent fromTab = started(page);
        // From the bus tab the same order opens with enType 1 and isItem set.
        assertEquals(1, fromTab.getIntExtra("enType", 0));
        assertTrue(fromTab.getBooleanExtra("isItem", false));
    }

    @Test
    public void newUserSeesNoOrders() {
        // This mobile has no seeded orders, so the page shows rl_none and hides the swipe list.
        logIn("13900000302");
        OrderPagerActivity page = launch(new Intent(context, OrderPagerActivity.class));
        waitFor(() -> page.findViewById(R.id.rl_none).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.swipeLayout).getVisibility());
    }
}
