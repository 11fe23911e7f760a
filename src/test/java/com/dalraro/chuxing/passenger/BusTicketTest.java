/*
 * Robolectric tests that walk the passenger app's coach-bus screens in turn: the search on the
 * home coach tab, the station picker, a day's schedule list, the order form with its passengers
 * and ticket collector, the frequent-passenger picker, and the order detail page in its unpaid,
 * ticketed and notice modes. Each test logs in with its own phone number and prepares contacts or
 * orders through ServiceApi calls run with execute(). It then drives the views by clicks and
 * checks texts, toasts and the intents the screens start. Robolectric does not run a started
 * screen, so last() reads the newest started intent and the test either launches it or hands a
 * result back with receiveResult. Request counts are read before an action and passed to
 * waitForRequest as the baseline, and BusRoutes' order and contact records are read to check what
 * the app sent.
 */
package com.dalraro.chuxing.passenger;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalraro.chuxing.passenger.Bean.ContactBean;
import com.dalraro.chuxing.passenger.Bean.DBusLineBean;
import com.dalraro.chuxing.passenger.Bean.DBusStationBean;
import com.dalraro.chuxing.passenger.Bean.UNDbusOrderBean;
import com.dalraro.chuxing.passenger.activities.MainActivity1;
import com.dalraro.chuxing.passenger.activities.WebViewActivity;
import com.dalraro.chuxing.passenger.homepage.activity.DbDeparturedateActivity;
import com.dalraro.chuxing.passenger.homepage.activity.DbSelectStationActivity;
import com.dalraro.chuxing.passenger.homepage.activity.EnterTicketOrderActivity;
import com.dalraro.chuxing.passenger.homepage.activity.HCPMatchTravelModeActivity;
import com.dalraro.chuxing.passenger.homepage.activity.HCPSelectDateActivity;
import com.dalraro.chuxing.passenger.homepage.activity.NextActivity;
import com.dalraro.chuxing.passenger.homepage.activity.PayActivity;
import com.dalraro.chuxing.passenger.homepage.activity.SelectAddDbusUser;
import com.dalraro.chuxing.passenger.homepage.fragment.DBFragment;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.request.ServiceApi;
import com.dalraro.chuxing.passenger.utils.CommonUtils;
import com.dalraro.chuxing.passenger.utils.Constant;
import com.dalraro.chuxing.passenger.utils.DateUtil;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.dalraro.chuxing.passenger.widgets.CustomPopupPrompts;
import com.dalraro.chuxing.passenger.widgets.customaddresslist.QuickIndexBar;
import com.dalraro.chuxing.passenger.widgets.stationlist.DBStationAdapter;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import standin.BusRoutes;

import static com.dalraro.chuxing.passenger.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs of the coach bus tickets: search, stations, schedules, the order, passengers and the order detail. */
@RunWith(RobolectricTestRunner.class)
public class BusTicketTest {
    /**
     * Application context used to build every intent the tests launch directly.
     */
    private Context context;
    /**
     * Tomorrow's date as DateUtil formats it; shift() fetches its buses for this day, and the
     * tests derive the other days from it, e.g. later = tomorrow + 2 and after = tomorrow + 1.
     */
    private String tomorrow;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        backend();
        SPUtils.put(context, "isFirstOpen", false);
        tomorrow = DateUtil.addDay(DateUtil.getDate(new Date()), 1);
        // System properties are JVM-wide, so these three location values are cleared again in
        // tearDown rather than left for later tests in the same JVM.
        System.setProperty("passenger.location.latitude", "37.87");
        System.setProperty("passenger.location.longitude", "112.55");
        System.setProperty("passenger.location.city", "太原市");
    }

    @After
    public void tearDown() {
        // Rebuilds the same three keys setUp sets: the prefix plus each name gives
        // passenger.location.latitude, .longitude and .city.
        for (String setting : new String[]{"latitude", "longitude", "city"}) {
            System.clearProperty("passenger.location." + setting);
        }
    }

    /** MainActivity1, home tab 3 (public transport), coach radio: the coach tab. */
    private DBFragment openCoachTab(MainActivity1 main) {
        // The top strip is a RecyclerView already laid out by setup(), so its third child (index
        // 2) is clicked directly.
        RecyclerView tabs = main.findViewById(R.id.rvHomeTop);
        tabs.getChildAt(2).performClick();
        idle();
        // The coach radio button is reached only after the third tab's content is shown, which is
        // why idle() runs between the two clicks.
        main.findViewById(R.id.public_traffic_coach_RadioButton).performClick();
        idle();
        DBFragment fragment = find(main.getSupportFragmentManager(), DBFragment.class);
        assertNotNull(fragment);
        return fragment;
    }

    /**
     * Depth-first search over a manager's fragments and each fragment's child fragments; returns
     * the first instance of type, or null if there is none at any depth, which openCoachTab turns
     * into a failed assertion.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
    /** Taps a view and lets the main thread run what the tap posted. */
    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    /** The screen of the app started last (earlier ones and permission requests are dropped). */
    private static Intent last(Activity activity) {
        Intent last = null;
        // Each started() call takes one intent off the activity's queue, so the loop drains it and
        // keeps the newest one with a component; intents without one, such as permission requests,
        // are passed over. Since the queue is then empty, calling again returns null.
        for (Intent next = started(activity); next != null; next = started(activity)) {
            if (next.getComponent() != null) {
                last = next;
            }
        }
        // Only a found intent is stored, so an empty call later inside a waitFor loop does not
        // wipe the intent the wait succeeded on.
        if (last != null) {
            lastSeen = last;
        }
        return last;
    }

    /** What last() found last, for waits that call it. */
    private static Intent lastSeen;

    private static void result(Activity activity, Intent started, Intent data) {
        // Delivers RESULT_OK and data to the activity's onActivityResult as if the screen started
        // by started had finished; idle() then lets the activity refresh its views.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, data);
        idle();
    }

    @Test
    public void coachHomeChoosesStationsAndDateThenSearches() {
        // Each test logs in with a different number, and BusRoutes keeps contacts per number, so
        // what one test saves does not show up in another.
        logIn("13900000901");
        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
        DBFragment coach = openCoachTab(main);
        View view = coach.getView();
        // The departure city is awaited because it fills in after the tab opens; the date text is
        // tomorrow, two spaces, then the word for tomorrow.
        waitFor(() -> "太原".equals(text(view, R.id.tvDepart)));
        assertEquals(tomorrow + "  明天", text(view, R.id.tvDepartTime));

        ListView activities = view.findViewById(R.id.lv_list);
        waitFor(() -> activities.getAdapter().getCount() == 1);
        // The single activity entry opens a web page whose URL ends in the new-user page.
        activities.performItemClick(activities.getChildAt(0), 0, 0);
        assertTrue(last(main).getStringExtra("URL").endsWith("h5/bus_new_user.html"));

        // Querying before a destination is chosen only toasts; it starts no screen.
        tap(view, R.id.btnQuery);
        assertEquals("请选择目的地", lastToast());

        tap(view, R.id.tvDestination);
        Intent pick = last(main);
        assertEquals(DbSelectStationActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("end", pick.getStringExtra("type"));
        assertEquals("太原", pick.getStringExtra("startCity"));
        // The picker returns "name#code" and the tab shows only the part before the #, so
        // "大同#140200" is displayed as 大同.
        result(main, pick, new Intent().putExtra("stationName", "大同#140200"));
        assertEquals("大同", text(view, R.id.tvDestination));

        tap(view, R.id.tvDepartTime);
        Intent date = last(main);
        assertEquals(HCPSelectDateActivity.class.getName(), date.getComponent().getClassName());
        // A date two days after tomorrow gets no "tomorrow" label, so the text is checked only for
        // the date, two spaces and the weekday prefix.
        String later = DateUtil.addDay(tomorrow, 2);
        result(main, date, new Intent().putExtra("date", later));
        assertTrue(text(view, R.id.tvDepartTime).startsWith(later + "  星期"));

        tap(view, R.id.btnQuery);
        Intent search = last(main);
        assertEquals(HCPMatchTravelModeActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("太原", search.getStringExtra("orgCity"));
        assertEquals("大同", search.getStringExtra("dstCity"));
        assertEquals(later, search.getStringExtra("flightDate"));
        // The search carries the two city names, the chosen date, pageType 2 and action "bus".
        assertEquals(2, search.getIntExtra("pageType", 0));
        assertEquals("bus", search.getStringExtra("action"));

        // The coach rows of the search's list are the day's schedules: more opens them all,
        // a row opens the order form, whose ticket check passes.
        int asked = count("api/recommend");
        HCPMatchTravelModeActivity list = launch(search);
        waitForRequest("api/recommend", asked);
        RecyclerView rows = list.findViewById(R.id.rvTrainJourneyList);
        // The list is measured at width 480 with a tall AT_MOST height and laid out so its rows
        // exist as child views; otherwise getChildAt(0) would find no coach row.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 480, rows.getMeasuredHeight());
        View coaches = rows.getChildAt(0);
        assertEquals("以下为你推荐合适大巴", text(coaches, R.id.remind_title));
        // The "more" button opens the whole day's schedule list for the same cities and date.
        coaches.findViewById(R.id.select_more).performClick();
        Intent more = last(list);
        assertEquals(DbDeparturedateActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("太原", more.getStringExtra("orgCity"));
        assertEquals(later, more.getStringExtra("flightDate"));
        RecyclerView buses = coaches.findViewById(R.id.rc_train_list);
        // The coach row lists five buses, the same count the schedule screen shows for a day.
        assertEquals(5, buses.getAdapter().getItemCount());
        buses.getChildAt(0).performClick();
        int verify = count("api/bus/verify");
        EnterTicketOrderActivity form = launch(last(list));
        waitForRequest("api/bus/verify", verify);
        // The test takes the refund text as the sign that the verify request answered and the
        // ticket check passed.
        assertEquals("发车前30分钟可在线申请退票", text(form.getWindow().getDecorView(), R.id.tvRefundDesc));
    }

    @Test
    public void stationPickerGroupsByInitialJumpsBySideIndexAndSearches() {
        logIn("13900000902");
        int calls = count("api/bus/startCity");
        // type "start" makes this the departure picker, whose request is the start-city list.
        DbSelectStationActivity picker = launch(new Intent(context, DbSelectStationActivity.class).putExtra("type", "start"));
        waitForRequest("api/bus/startCity", calls);
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        // Waits for more than one row, so the list has been filled from the response.
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        assertEquals("选择出发站点", text(picker.getWindow().getDecorView(), R.id.tvTitle));
        // Rows are one first entry, then each initial letter as a header row followed by its
        // cities, so a city can appear twice: at the top and under its letter.
        assertEquals(Arrays.asList("太原", "B", "北京", "D", "大同", "J", "晋中", "T", "太原", "X", "忻州"), names(picker));

        QuickIndexBar bar = picker.findViewById(R.id.quickIndexBar);
        // The index bar is split into 29 equal cells; a touch at 12.5 cells lands in the middle of
        // cell 12 counted from 0, and one at 0.5 cells in the middle of the top cell.
        float cell = bar.getHeight() / 29f;
        LinearLayoutManager rows = (LinearLayoutManager) list.getLayoutManager();
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, cell * 12.5f, 0));
        idle();
        // J: its header moves up, as far as the list can scroll
        assertTrue(rows.findFirstVisibleItemPosition() > 0 && rows.findFirstVisibleItemPosition() <= 5);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, cell * 0.5f, 0));
        idle();
        // Moving the touch back to the top cell scrolls the list to its first row.
        assertEquals(0, rows.findFirstVisibleItemPosition());

        ((EditText) picker.findViewById(R.id.etSearch)).setText("dt");
        // Filtering matches pinyin initials as well as characters: "dt" keeps only the D header
        // and its city.
        idle();
        assertEquals(Arrays.asList("D", "大同"), names(picker));
        ((EditText) picker.findViewById(R.id.etSearch)).setText("忻");
        idle();
        assertEquals(Arrays.asList("X", "忻州"), names(picker));
        // Position 1 is the city under the X header; tapping its title finishes the picker with
        // the "name#code" string as its result.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvTitle).performClick();
        assertTrue(picker.isFinishing());
        assertEquals("忻州#140900", shadowOf(picker).getResultIntent().getStringExtra("stationName"));
    }

    @Test
    public void destinationPickerSaysWhenNoBusLeavesTheCity() {
        logIn("13900000903");
        int calls = count("api/bus/endCity");
        // The start city is given with its #code suffix, as the picker itself returns it.
        DbSelectStationActivity picker = launch(new Intent(context, DbSelectStationActivity.class)
                .putExtra("type", "end").putExtra("startCity", "晋中#140700"));
        waitForRequest("api/bus/endCity", calls);
        // When no bus leaves that city, the only response is a toast; the title still reads as the
        // destination picker.
        waitFor(() -> "暂无往来车辆!".equals(lastToast()));
        assertEquals("选择目的地站点", text(picker.getWindow().getDecorView(), R.id.tvTitle));

        DbSelectStationActivity fromTaiyuan = launch(new Intent(context, DbSelectStationActivity.class)
                .putExtra("type", "end").putExtra("startCity", "太原"));
        waitFor(() -> names(fromTaiyuan).size() > 1);
        // Given only the city name, the destinations appear as two letter sections with their
        // cities below a first entry.
        assertEquals(Arrays.asList("太原", "B", "北京", "D", "大同", "X", "忻州"), names(fromTaiyuan));
    }

    @Test
    public void schedulesOfADaySortedByHourWithDaySwitchAndPicker() {
        logIn("13900000904");
        int calls = count("api/bus/shifts");
        DbDeparturedateActivity day = launch(new Intent(context, DbDeparturedateActivity.class)
                .putExtra("orgCity", "太原").putExtra("dstCity", "大同").putExtra("flightDate", tomorrow));
        // The baseline count is taken before launch, so this waits for the first schedule request.
        waitForRequest("api/bus/shifts", calls);
        RecyclerView list = day.findViewById(R.id.rvHCPJourneyList);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        View root = day.getWindow().getDecorView();
        assertEquals("太原", text(root, R.id.tvFrom));
        assertEquals(tomorrow, text(root, R.id.tvSelectDepartDate));
        idle();
        // Rows are sorted by departure hour: the first shows time, travel time, station, a price
        // of 115 without decimals and 45 seats left.
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("07:30", text(first, R.id.tv_time));
        assertEquals("4小时", text(first, R.id.tv_departTime));
        assertEquals("太原客运东站", text(first, R.id.tvFrom));
        assertEquals("¥115", text(first, R.id.tvPrice));
        assertEquals("余票:45张", text(first, R.id.tvCount));
        assertEquals("08:15", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.tv_time));

        // Each day change sends one more schedule request, so the baseline grows by one per step:
        // calls + 1 after this tap, calls + 2 to calls + 4 for the three taps back, and calls + 5
        // after the date picker below.
        String after = DateUtil.addDay(tomorrow, 1);
        tap(root, R.id.tv_tomday);
        assertEquals(after, text(root, R.id.tvSelectDepartDate));
        waitForRequest("api/bus/shifts", calls + 1);
        for (int i = 0; i < 3; i++) {
            tap(root, R.id.tv_yetday);
            waitForRequest("api/bus/shifts", calls + 2 + i);
        }
        // One day forward and three back gives two days before tomorrow, i.e. yesterday, for which
        // the list is empty and a toast says no bus runs.
        assertEquals(DateUtil.addDay(tomorrow, -2), text(root, R.id.tvSelectDepartDate));
        assertEquals("暂无往来车辆！", lastToast());
        idle();
        assertEquals(0, list.getChildCount());

        tap(root, R.id.tvSelectDepartDate);
        Intent picker = last(day);
        assertEquals(HCPSelectDateActivity.class.getName(), picker.getComponent().getClassName());
        result(day, picker, new Intent().putExtra("date", after));
        waitForRequest("api/bus/shifts", calls + 5);
        assertEquals(after, text(root, R.id.tvSelectDepartDate));
        assertEquals(5, list.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so row 3
        // is scrolled into view first.
        list.scrollToPosition(3);
        idle();
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tvScrambleTickets).performClick();
        Intent order = last(day);
        assertEquals(EnterTicketOrderActivity.class.getName(), order.getComponent().getClassName());
        // The order form gets enType 1, both city names and the bus as a Serializable; orderIntent
        // builds the same extras.
        assertEquals(1, order.getIntExtra("enType", 0));
        assertEquals("太原", order.getStringExtra("startCity"));
        assertEquals("大同", order.getStringExtra("endCity"));
        DBusLineBean.DataBean bus = (DBusLineBean.DataBean) order.getSerializableExtra("dBusLineBean");
        assertEquals("14:30", bus.getDepartureTime());
        assertEquals(after, bus.getDepartureDate());
    }

    @Test
    public void orderFormVerifiesTicketTakesPassengersAndCollectorAndHandsOrderToPay() throws Exception {
        String token = logIn("13900000905").token;
        // Two contacts are saved before the form opens, so the passenger picker has exactly two
        // rows.
        api().addCommonContacts(token, "张三", "0", "140105199003071234", "13900000001", 1).execute();
        api().addCommonContacts(token, "李四", "0", "140202198511202642", "13900000002", 1).execute();
        // Index 0 of the sorted list is the 07:30 bus whose times and price are checked below.
        DBusLineBean.DataBean bus = shift(token, "太原", "大同", 0);
        int verify = count("api/bus/verify");
        EnterTicketOrderActivity host = launch(orderIntent(bus));
        waitForRequest("api/bus/verify", verify);
        View root = host.getWindow().getDecorView();
        waitFor(() -> "发车前30分钟可在线申请退票".equals(text(root, R.id.tvRefundDesc)));
        assertEquals("订单填写", text(root, R.id.tvTitle));
        assertEquals("太原客运东站", text(root, R.id.tvStartStation));
        assertEquals("07:30  分出发", text(root, R.id.startTime));
        // With no passengers yet, the price shows one ticket at 115.0.
        assertEquals("￥115.0", text(root, R.id.tvPrice));
        tap(root, R.id.tvConfimOrder);
        assertEquals("请选择购票乘客！", lastToast());

        tap(root, R.id.tvAddPerson);
        Intent pick = last(host);
        // count 5 is the order's ticket limit, later shown in the text under the passengers.
        assertEquals(5, pick.getIntExtra("count", 0));
        SelectAddDbusUser select = launch(pick);
        RecyclerView contacts = select.findViewById(R.id.dbus_user_recyclerView);
        waitFor(() -> contacts.getAdapter() != null && contacts.getAdapter().getItemCount() == 2);
        idle();
        contacts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checked_contant).performClick();
        contacts.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checked_contant).performClick();
        tap(select.getWindow().getDecorView(), R.id.tv_detail);
        assertTrue(select.isFinishing());
        // The picker's own result code and intent are handed back by hand, since Robolectric does
        // not pass results from one activity to another.
        shadowOf(host).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        idle();
        // The first chosen passenger becomes the ticket collector and fills the phone field.
        assertEquals("张三", text(root, R.id.tvTicketPerson));
        assertEquals("13900000001", text(root, R.id.etPhone));
        assertEquals("本次订单最多购买5张票", text(root, R.id.tvCountTicket));
        // 240.0 is two passengers times a 115.0 ticket plus a 5.0 service fee: 2 × 120.0.
        assertEquals("￥240.0", text(root, R.id.tvPrice));

        ListView passengers = host.findViewById(R.id.my_coantact_list);
        assertEquals(2, passengers.getChildCount());
        // The collector button on the second row moves the collector name and phone to that
        // passenger.
        passengers.getChildAt(1).findViewById(R.id.set_check_ticket).performClick();
        idle();
        assertEquals("李四", text(root, R.id.tvTicketPerson));
        assertEquals("13900000002", text(root, R.id.etPhone));

        tap(root, R.id.tvPrice);
        // The breakdown is read from the latest popup window Robolectric recorded for the
        // application.
        View prices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("￥240.0", text(prices, R.id.tvCountPrice));
        assertEquals("￥115.0X2", text(prices, R.id.tvTicketPrice));
        assertEquals("￥5.0X2", text(prices, R.id.tvServicePrice));
        // The popup's root layout is tapped before the order is confirmed.
        prices.findViewById(R.id.rootLayout).performClick();

        int create = count("api/Order/createBusOrder");
        tap(root, R.id.tvConfimOrder);
        waitForRequest("api/Order/createBusOrder", create);
        waitFor(host::isFinishing);
        // The newest record is this order: the contact is the collector chosen last, and both
        // passengers are sent.
        Map<String, Object> order = BusRoutes.orders.get(BusRoutes.orders.size() - 1);
        assertEquals("李四", order.get("contactName"));
        assertEquals(2, ((List<?>) order.get("passengerinfo")).size());
        Intent pay = last(host);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // Payment gets detailType 3, the 240.0 total, the same order number and the 07:30 bus.
        assertEquals(3, pay.getIntExtra("detailType", 0));
        assertEquals(240.0, pay.getDoubleExtra("finalPrice", 0), 0);
        assertEquals(order.get("orderNumber"), pay.getStringExtra("orderNumber"));
        assertEquals("07:30", ((DBusLineBean.DataBean) pay.getSerializableExtra("mDBusBean")).getDepartureTime());
    }

    @Test
    public void frequentPassengerTypedAfterFailedScanThenListedAndDeleted() {
        logIn("13900000906");
        // Built through a controller so the test can later pause and resume the same picker.
        ActivityController<SelectAddDbusUser> picker = Robolectric.buildActivity(SelectAddDbusUser.class,
                new Intent(context, SelectAddDbusUser.class).putExtra("count", 5)).setup();
        SelectAddDbusUser select = picker.get();
        RecyclerView contacts = select.findViewById(R.id.dbus_user_recyclerView);
        waitFor(() -> contacts.getAdapter() != null);
        // A freshly logged-in number has no saved passengers.
        assertEquals(0, contacts.getAdapter().getItemCount());
        tap(select.getWindow().getDecorView(), R.id.tvAddDbus);
        // The add button opens EnterTicketOrderActivity in its add-passenger form, with its own
        // title.
        EnterTicketOrderActivity add = launch(last(select));
        View root = add.getWindow().getDecorView();
        assertEquals("添加常用旅客", text(root, R.id.tvTitle));

        // Camera and storage are granted first so the scan tap starts the scan screen rather than
        // a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(root, R.id.tvTranslate);
        Intent scan = last(add);
        assertEquals("IDCardFront", scan.getStringExtra("contentType"));
        // The scan screen is launched and whatever result it holds is passed back unchanged; the
        // form then toasts that ID recognition failed, leaving the fields to be typed.
        Activity camera = launch(scan);
        shadowOf(add).receiveResult(scan, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        idle();
        assertEquals("识别身份证失败!", lastToast());

        ((EditText) root.findViewById(R.id.et_name)).setText("王五");
        ((EditText) root.findViewById(R.id.et_idCard)).setText("140105200001010012");
        ((EditText) root.findViewById(R.id.et_phone)).setText("13900000003");
        // The two ID numbers typed here differ only in their last digit: the one ending 0012 is
        // refused with a failure toast and the form stays open, the one ending 0011 is accepted
        // and the form finishes.
        int adds = count("api/user/createContacts");
        tap(root, R.id.btnConfirm);
        waitForRequest("api/user/createContacts", adds);
        waitFor(() -> "添加失败".equals(lastToast()));
        assertFalse(add.isFinishing());
        ((EditText) root.findViewById(R.id.et_idCard)).setText("140105200001010011");
        tap(root, R.id.btnConfirm);
        waitFor(add::isFinishing);
        assertEquals("添加成功", lastToast());

        // After the picker goes through pause and resume, its list is awaited until it holds the
        // new passenger.
        picker.pause().resume();
        waitFor(() -> contacts.getAdapter().getItemCount() == 1);
        idle();
        View row = contacts.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("王五", text(row, R.id.tvName));
        // The 18-digit ID is masked as its first four digits, ten asterisks and its last four.
        assertEquals("1401**********0011", text(row, R.id.tvIdCard));
        assertEquals("13900000003", text(row, R.id.tvPhone));
        row.findViewById(R.id.iv_delete).performClick();
        waitFor(() -> contacts.getAdapter().getItemCount() == 0);
        // BusRoutes keeps saved contacts per logged-in number, and the delete leaves this number's
        // collection empty.
        assertTrue(BusRoutes.contacts.get("13900000906").isEmpty());
    }

    @Test
    public void secondOrderWaitsWhileAnotherIsUnpaid() throws Exception {
        String token = logIn("13900000909").token;
        api().addCommonContacts(token, "张三", "0", "140105199003071234", "13900000001", 1).execute();
        // The first order, to a different city, is left unpaid.
        order(token, shift(token, "太原", "忻州", 0), "张三");
        int verify = count("api/bus/verify");
        EnterTicketOrderActivity host = launch(orderIntent(shift(token, "太原", "大同", 1)));
        waitForRequest("api/bus/verify", verify);
        View root = host.getWindow().getDecorView();
        tap(root, R.id.tvAddPerson);
        String saved = api().selectContactList(token).execute().body();
        // Rather than running the picker, the saved contacts are fetched and parsed into the
        // contactList extra the form reads back.
        Intent picked = new Intent().putExtra("contactList", new ArrayList<>(new Gson().fromJson(saved, ContactBean.class).getData()));
        // Result code 0 is RESULT_CANCELED, yet the form still takes the passenger list from the
        // intent, as the changed price shows.
        shadowOf(host).receiveResult(last(host), 0, picked);
        idle();
        assertEquals("￥110.0", text(root, R.id.tvPrice));
        // The create request is sent but refused: the record count stays the same and the form
        // stays open with its toast.
        int before = BusRoutes.orders.size();
        int create = count("api/Order/createBusOrder");
        tap(root, R.id.tvConfimOrder);
        waitForRequest("api/Order/createBusOrder", create);
        assertEquals("请先支付当前未支付大巴订单！", lastToast());
        assertFalse(host.isFinishing());
        assertEquals(before, BusRoutes.orders.size());
    }

    @Test
    public void unpaidOrderFromCoachTabCountsDownThenPaysOrIsCancelled() throws Exception {
        String token = logIn("13900000907").token;
        String number = order(token, shift(token, "太原", "大同", 0), "张三");
        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
        View coach = openCoachTab(main).getView();
        // An unpaid order shows the status strip, and the card for a departing bus stays hidden.
        waitFor(() -> coach.findViewById(R.id.tvShowDbusOrderStatus).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, coach.findViewById(R.id.layout_wait_start).getVisibility());
        tap(coach, R.id.tvShowDbusOrderStatus);
        // The wait calls last(), which drains the queue, so the intent is read back from lastSeen.
        waitFor(() -> last(main) != null);
        Intent detail = lastSeen;
        assertEquals(NextActivity.class.getName(), detail.getComponent().getClassName());

        NextActivity page = launch(detail);
        View root = page.getWindow().getDecorView();
        waitFor(() -> "待支付".equals(text(root, R.id.tvOrderStatus)));
        assertEquals(number, text(root, R.id.tvOrderNo));
        // 120.0 is one ticket at 115.0 plus the 5.0 service fee.
        assertEquals("￥120.0", text(root, R.id.tvOrderPrice));
        // The countdown may read 14 or 15 minutes with any seconds, so the check holds whichever
        // minute has been reached since the order was made.
        assertTrue(text(root, R.id.tvTime).matches("余票变动频繁，请在1[45]分\\d+秒内完成支付"));
        assertEquals(View.GONE, root.findViewById(R.id.ll_bottom2).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.llTicketNo).getVisibility());
        // The passenger row shows the masked ID, first four and last four digits around ten
        // asterisks.
        assertEquals("1401**********1234", text(((ListView) root.findViewById(R.id.lv_contact_List)).getChildAt(0), R.id.tvIdCard));
        tap(root, R.id.tvConfirmPay);
        Intent pay = last(page);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(120.0, pay.getDoubleExtra("finalPrice", 0), 0);
        assertEquals(number, pay.getStringExtra("orderNumber"));
        assertTrue(page.isFinishing());

        // The same detail intent is launched again as a fresh page, since paying finished the
        // first one.
        NextActivity again = launch(detail);
        tap(again.getWindow().getDecorView(), R.id.tvCancle);
        // Counted after the cancel tap and before the prompt, so the single delete comes from the
        // confirm; the button labelled as a mistake sends none.
        int deletes = count("api/Order/deleteOrder");
        prompt(again, R.id.tv_cancel, "点错了");
        tap(again.getWindow().getDecorView(), R.id.tvCancle);
        prompt(again, R.id.tv_confirm, "确认");
        waitForRequest("api/Order/deleteOrder", deletes);
        assertEquals(deletes + 1, count("api/Order/deleteOrder"));
        waitFor(again::isFinishing);
        Intent home = last(again);
        assertEquals(MainActivity1.class.getName(), home.getComponent().getClassName());
        // After cancelling, the app returns home with enType 2, and the order is gone from
        // BusRoutes' records.
        assertEquals(2, home.getIntExtra("enType", 0));
        assertTrue(BusRoutes.orders.stream().noneMatch(o -> number.equals(o.get("orderNumber"))));
    }

    @Test
    public void ticketedOrderCardOpensTicketDetailThatRefundsOnlyBeforeTheDeadline() throws Exception {
        String token = logIn("13900000908").token;
        String number = order(token, shift(token, "太原", "大同", 0), "张三", "李四");
        // The order is marked paid straight in BusRoutes' record.
        stored(number).put("paid", true);
        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
        View coach = openCoachTab(main).getView();
        // A paid order shows the card for the departing bus in place of the unpaid strip.
        waitFor(() -> coach.findViewById(R.id.layout_wait_start).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, coach.findViewById(R.id.tvShowDbusOrderStatus).getVisibility());
        assertEquals("大同", text(coach, R.id.tv_destination));
        assertEquals(tomorrow + "(明天)", text(coach, R.id.tv_time));
        assertEquals("07:30", text(coach, R.id.img_hour));
        coach.findViewById(R.id.layout_wait_start).performClick();
        waitFor(() -> last(main) != null);

        NextActivity page = launch(lastSeen);
        View root = page.getWindow().getDecorView();
        waitFor(() -> "出票成功".equals(text(root, R.id.tvOrderStatus)));
        assertEquals("出票成功，请提前到站取票", text(root, R.id.tvTime));
        assertEquals(View.VISIBLE, root.findViewById(R.id.tvRefund).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.ll_bottom1).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.llTicketNo).getVisibility());
        assertEquals(2, ((ListView) root.findViewById(R.id.lv_contact_List)).getChildCount());
        tap(root, R.id.llOrderPrice);
        View prices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Here the service fee is shown without decimals, times two passengers.
        assertEquals("￥5X2", text(prices, R.id.tvServicePrice));
        prices.findViewById(R.id.rootLayout).performClick();

        int refunds = count("api/bus/refundOrder");
        tap(root, R.id.tvRefund);
        // On this page the labels are swapped: tv_confirm reads as the mistake button and
        // tv_cancel as the confirm, which is why prompt checks each label before tapping.
        prompt(page, R.id.tv_confirm, "点错了");
        tap(root, R.id.tvRefund);
        prompt(page, R.id.tv_cancel, "确认");
        waitForRequest("api/bus/refundOrder", refunds);
        // Exactly one refund request is sent, from the second prompt only.
        assertEquals(refunds + 1, count("api/bus/refundOrder"));
        waitFor(page::isFinishing);
        assertEquals("退票成功!", lastToast());
        assertTrue(api().selectOrderDetail(token, number).execute().body().contains("已退票"));

        String late = order(token, shift(token, "太原", "大同", 1), "张三");
        stored(late).put("paid", true);
        // Departure is moved to ten minutes from now, formatted to the minute; with refunds open
        // until 30 minutes before departure, 10 < 30 puts this order past the deadline.
        stored(late).put("dptDateTime", CommonUtils.longToString(System.currentTimeMillis() + 10 * 60000, "yyyy-MM-dd HH:mm"));
        Bundle extras = new Bundle();
        extras.putInt("enType", 1);
        // enType 1 opens the detail page, which gets the first data entry of the parsed order
        // detail.
        extras.putSerializable("unBusOrderInfo", new Gson().fromJson(api().selectOrderDetail(token, late).execute().body(), UNDbusOrderBean.class).getData().get(0));
        NextActivity tooLate = launch(new Intent(context, NextActivity.class).putExtras(extras));
        tap(tooLate.getWindow().getDecorView(), R.id.tvRefund);
        prompt(tooLate, R.id.tv_cancel, "确认");
        waitFor(() -> "退票失败,请联系客服".equals(lastToast()));
        // The refund is refused with a toast and the page stays open.
        assertFalse(tooLate.isFinishing());
    }

    @Test
    public void bookingNoticeAndCoachQuestionsOpenTheirPages() {
        // enType 3 shows the booking notice: the station comes from unBusOrderInfo as a plain
        // string, and refundType "30" fills the 30 minutes of the refund text.
        NextActivity notice = launch(new Intent(context, NextActivity.class).putExtra("enType", 3)
                .putExtra("unBusOrderInfo", "太原客运东站").putExtra("refundType", "30"));
        View root = notice.getWindow().getDecorView();
        assertEquals("预定须知", text(root, R.id.tvTitle));
        assertEquals("太原客运东站", text(root, R.id.tvTicketStation));
        assertEquals("发车前30分钟可在线申请退票", text(root, R.id.tvRefundDesc));
        tap(root, R.id.tvrenzheng);
        assertEquals(Constant.H5_DETAIL_DBUS, last(notice).getStringExtra("URL"));

        // enType 4 opens the questions page, whose link leads to a WebViewActivity.
        NextActivity questions = launch(new Intent(context, NextActivity.class).putExtra("enType", 4));
        tap(questions.getWindow().getDecorView(), R.id.dbus_quiz);
        Intent page = last(questions);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(Constant.H5_CAR_QUSTON, page.getStringExtra("URL"));
    }

    /** Taps a button of the shared prompt the page shows, after checking its label. */
    private static void prompt(FragmentActivity page, int button, String label) {
        // Cancelling and refunding both show the prompt fragment tagged exitPayPage; the same
        // button id carries different labels in each, so the label is asserted before the click.
        CustomPopupPrompts prompts = (CustomPopupPrompts) page.getSupportFragmentManager().findFragmentByTag("exitPayPage");
        TextView view = prompts.getView().findViewById(button);
        assertEquals(label, view.getText().toString());
        view.performClick();
        idle();
    }

    /** A bus order made the way the order form sends it, for passengers saved in setUp order. */
    private String order(String token, DBusLineBean.DataBean bus, String... names) throws Exception {
        // Passengers come from this table in its order, one per name given, so names sets only how
        // many; more than two would run past the table. The contact is always the first row.
        String[][] people = {{"张三", "140105199003071234", "13900000001"}, {"李四", "140202198511202642", "13900000002"}};
        JsonArray passengers = new JsonArray();
        for (int i = 0; i < names.length; i++) {
            JsonObject p = new JsonObject();
            p.addProperty("name", people[i][0]);
            p.addProperty("idCard", people[i][1]);
            passengers.add(p);
        }
        JsonObject param = new JsonObject();
        param.addProperty("scheduleNo", bus.getScheduleNo());
        // Joins date and time with a space, e.g. tomorrow followed by " 07:30".
        param.addProperty("dptDateTime", bus.getDepartureDate() + " " + bus.getDepartureTime());
        param.addProperty("contactName", people[0][0]);
        param.addProperty("contactIdCard", people[0][1]);
        param.addProperty("contactMobileNo", people[0][2]);
        param.add("passengerInfo", passengers);
        String body = api().createBusOrder(token, param.toString()).execute().body();
        // The order number is read from the create response and used to find the record later.
        return Functions.getStringFromJSon(body, "orderNumber");
    }

    /** The stand-in's record of an order (its payment state is set only by tests). */
    private static Map<String, Object> stored(String number) {
        // get() throws NoSuchElementException when no record has that order number.
        return BusRoutes.orders.stream().filter(o -> number.equals(o.get("orderNumber"))).findFirst().get();
    }

    private static ServiceApi api() {
        // Calls on this ServiceApi are run with execute(), which blocks until the response
        // arrives.
        return RetrofitUtil.createRetrofit(ServiceApi.class);
    }

    /** A bus of tomorrow's list, as the schedule screen hands it on. */
    private DBusLineBean.DataBean shift(String token, String from, String to, int index) throws Exception {
        String body = api().getDbDeparturedateList(token, from, to, tomorrow).execute().body();
        List<DBusLineBean.DataBean> buses = new Gson().fromJson(body, DBusLineBean.class).getData();
        // Sorting uses DataBean's own ordering, so index 0 is the 07:30 bus and index 1 the next,
        // as on the schedule screen.
        Collections.sort(buses);
        return buses.get(index);
    }

    /** The order form as the schedule screen opens it. */
    private Intent orderIntent(DBusLineBean.DataBean bus) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("dBusLineBean", bus);
        // The cities are taken from the bus itself, not passed in separately.
        bundle.putString("startCity", bus.getDeparture());
        bundle.putString("endCity", bus.getDestination());
        bundle.putInt("enType", 1);
        return new Intent(context, EnterTicketOrderActivity.class).putExtras(bundle);
    }
    /** The rows of the station list as shown, one text each. */
    private static List<String> names(DbSelectStationActivity picker) {
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        List<String> names = new ArrayList<>();
        // Reads the adapter's result list, not the child views, so header rows and rows off screen
        // are counted as well.
        DBStationAdapter adapter = (DBStationAdapter) list.getAdapter();
        for (DBusStationBean.DataBean row : adapter.getResultList()) {
            names.add(row.getName());
        }
        return names;
    }
}
