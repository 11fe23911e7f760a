/*
 * Follows the passenger's train-ticket journey through the app: the train tab on the home screen,
 * the station and date pickers, the matched and full train lists, choosing passengers, and booking
 * with seat letters. setUp logs in a newly numbered user through the Backend store, saves that
 * user's token and phone in SPUtils, and sets a fixed Beijing location through system properties,
 * so screens that ask for the city find one. The static helpers do the view work that tests cannot
 * get from Robolectric alone. They measure and lay out RecyclerViews so that rows exist, tap views
 * and then drain the main looper, and pick out intents that were started for a result. Most tests
 * follow one pattern: read a request count, act, wait for the request, and then compare the texts
 * shown or the intent started. They check the results against the routes and orders kept in
 * TrainRoutes.
 */
package com.dalraro.chuxing.passenger;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalraro.chuxing.passenger.activities.MainActivity1;
import com.dalraro.chuxing.passenger.fragment.HomePageFragment;
import com.dalraro.chuxing.passenger.fragment.PublicTrafficFragment;
import com.dalraro.chuxing.passenger.homepage.activity.AddTravelerContantsActivity;
import com.dalraro.chuxing.passenger.homepage.activity.HCPJourneyListActivity;
import com.dalraro.chuxing.passenger.homepage.activity.HCPMatchTravelModeActivity;
import com.dalraro.chuxing.passenger.homepage.activity.HCPSelectDateActivity;
import com.dalraro.chuxing.passenger.homepage.activity.HCPSelectTrainStationActivity;
import com.dalraro.chuxing.passenger.homepage.activity.LoginTrainActivity;
import com.dalraro.chuxing.passenger.homepage.activity.TrainTicketOrderActivity;
import com.dalraro.chuxing.passenger.homepage.activity.TrainTicketOrderInfromationAcitivty;
import com.dalraro.chuxing.passenger.homepage.fragment.HCPFragment;
import com.dalraro.chuxing.passenger.Bean.TravelerBean;
import com.dalraro.chuxing.passenger.minepage.activity.NameAuthenticationActivity;
import com.dalraro.chuxing.passenger.utils.DateUtil;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.dalraro.chuxing.passenger.widgets.customaddresslist.MyAdapter;
import com.dalraro.chuxing.passenger.widgets.customaddresslist.QuickIndexBar;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.Backend;
import standin.TrainRoutes;

import static com.dalraro.chuxing.passenger.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Train tickets: the train home, the station picker, the train list and booking. */
@RunWith(RobolectricTestRunner.class)
public class TrainBookingTest {
    private Context context;
    private Backend backend;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        backend = backend();
        // Skipping the first-open flag keeps any launched splash off the guide path, the same way
        // StartAndLoginTest does.
        SPUtils.put(context, "isFirstOpen", false);
        // Builds an 11-digit number "139" plus eight zero-padded digits. For example,
        // Math.random() = 0.0123 gives 1230000, which becomes "01230000" and then "13901230000". A
        // random suffix makes it likely the user is new to the store in each test.
        String mobile = "139" + String.format("%08d", (int) (Math.random() * 1e8));
        SPUtils.putToken(context, backend.store.login(mobile).token);
        // The store's user record gets its own mobile so that profile requests return it. The
        // booking test relies on this when it checks that the phone field is filled.
        backend.store.usersByMobile.get(mobile).info.put("mobile", mobile);
        SPUtils.putPhone(context, mobile);
        // These properties give Beijing coordinates and the city "北京市". The train home then shows
        // "北京" as the default departure.
        System.setProperty("passenger.location.latitude", "39.90");
        System.setProperty("passenger.location.longitude", "116.40");
        System.setProperty("passenger.location.city", "北京市");
    }

    /** Opens the main shell, its public transport tab and there the train tab. */
    static HCPFragment trainHome(MainActivity1 main) {
        // The shell's home fragment sits in fl_container, as StartAndLoginTest checks.
        HomePageFragment home = (HomePageFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        RecyclerView tabs = home.getView().findViewById(R.id.rvHomeTop);
        // A RecyclerView creates no child rows until it is measured and laid out. A 1080×200 box
        // is enough for the third tab, at index 2, to exist.
        tabs.measure(1080, 200);
        tabs.layout(0, 0, 1080, 200);
        tabs.getChildAt(2).performClick();
        waitFor(() -> true);
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof PublicTrafficFragment) {
                // The train screen is the first child fragment of the public transport fragment.
                // If no such tab is found, the test fails with an AssertionError.
                return (HCPFragment) f.getChildFragmentManager().getFragments().get(0);
            }
        }
        throw new AssertionError("no public transport tab");
    }

    /** Taps a view of a fragment and lets the main looper run, as AppTestSupport.click does for screens. */
    static void tap(View root, int id) {
        root.findViewById(id).performClick();
        // Draining the main looper runs the work a click posts, such as dialogs, transactions and
        // delayed UI updates, before the test reads the views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of one view in each row of a list, in row order. */
    static List<String> texts(RecyclerView list, int id) {
        // An exact 5000-pixel height gives room for every row in these short lists to be bound.
        // Rows that lack the view id are skipped.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    /** The last screen the activity started for a result, skipping the permission requests. */
    static Intent startedForResult(Activity activity, Class<?> screen) {
        Intent intent;
        do {
            // Entries are taken from the shadow's queue in order, and each one that does not
            // target the screen is dropped. This includes permission requests, whose intents carry
            // no component.
            intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        } while (intent.getComponent() == null || !intent.getComponent().getClassName().equals(screen.getName()));
        return intent;
    }

    @Test
    public void trainHomeChoosesStationsAndDateAndSearches() throws Exception {
        // An order placed first for day 11 gives the train home a waiting-to-depart card to show.
        String orderNo = TrainOrderTest.placeOrder(context, TrainOrderTest.day(11), "张三", "110101199003071233");
        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
        // The index request is counted before the tab opens, because opening it triggers the call.
        int index = count("api/train/index");
        HCPFragment hcp = trainHome(main);
        waitForRequest("api/train/index", index);
        View view = hcp.getView();
        TextView depart = view.findViewById(R.id.tvDepart);
        waitFor(() -> "北京".equals(depart.getText().toString()));
        View card = view.findViewById(R.id.layout_wait_start);
        waitFor(() -> card.getVisibility() == View.VISIBLE);
        assertEquals("北京南", ((TextView) view.findViewById(R.id.tv_departure)).getText().toString());
        // The card text joins the departure and arrival times with a hyphen, and the seat name
        // combines the car and the seat, as in "03车01A".
        assertEquals("07:00-11:36", ((TextView) view.findViewById(R.id.img_hour)).getText().toString());
        assertEquals("03车01A", ((TextView) view.findViewById(R.id.tv_seat_name)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.tvShowTrainOrderStatus).getVisibility());
        card.performClick();
        // Tapping the card opens that order's detail, keyed by the orderNo returned by placeOrder.
        assertEquals(orderNo, started(main).getStringExtra("orderNo"));
        ViewPager banners = (ViewPager) ((ViewGroup) view.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, banners.getAdapter().getCount());
        ListView activities = view.findViewById(R.id.lv_list);
        assertEquals(2, activities.getAdapter().getCount());
        shadowOf(activities).performItemClick(1);
        // The second activity row opens an H5 page, and its URL is passed in the "URL" extra.
        assertTrue(started(main).getStringExtra("URL").endsWith("h5/train_waiting_list.html"));

        tap(view, R.id.btnQuery);
        // A query with no destination set is stopped by a toast before any search screen starts.
        assertEquals("请选择目的地", lastToast());

        tap(view, R.id.tvDestination);
        Intent pick = startedForResult(main, HCPSelectTrainStationActivity.class);
        assertEquals("end", pick.getStringExtra("type"));
        // Station results use the "name#city" form. Only the part before '#' is shown, so
        // "上海虹桥#上海" displays as "上海虹桥".
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("stationName", "上海虹桥#上海"));
        assertEquals("上海虹桥", ((TextView) view.findViewById(R.id.tvDestination)).getText().toString());

        tap(view, R.id.tvDepartTime);
        Intent date = startedForResult(main, HCPSelectDateActivity.class);
        // The picked day is today plus three, in the format DateUtil.getDate produces.
        String day = DateUtil.addDay(DateUtil.getDate(new Date()), 3);
        shadowOf(main).receiveResult(date, Activity.RESULT_OK, new Intent().putExtra("date", day));
        // The field shows the date, then two spaces, then the weekday worked out from that same
        // date.
        assertEquals(day + "  " + DateUtil.getWeek(DateUtil.StringToDate(day)), ((TextView) view.findViewById(R.id.tvDepartTime)).getText().toString());

        // The swap exchanges departure and destination. 上海虹桥 becomes the origin, and the city
        // default "北京#北京" becomes the destination sent in toStation.
        tap(view, R.id.ivSwitch);
        assertEquals("上海虹桥", depart.getText().toString());
        tap(view, R.id.ck_speedtrain);
        tap(view, R.id.btnQuery);
        Intent search = started(main);
        assertEquals(HCPMatchTravelModeActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("上海虹桥#上海", search.getStringExtra("fromStation"));
        assertEquals("北京#北京", search.getStringExtra("toStation"));
        // With the high-speed checkbox ticked, the search carries ticketType 2.
        // trainListKeepsTheChosenKindOfTrain shows 2 returning G and D trains, and 1 returning
        // ordinary trains such as T109.
        assertEquals(2, search.getIntExtra("ticketType", -1));
        assertEquals(day, search.getStringExtra("trainDate"));
    }

    /** The search the train home starts for the route and day, tickets of every kind. */
    Intent search(String from, String to, String day, int ticketType) {
        // Builds the same extras the train home sends. pageType 1 and action "train" ask the match
        // screen for train results.
        return new Intent(context, HCPMatchTravelModeActivity.class).putExtra("fromStation", from).putExtra("toStation", to)
                .putExtra("trainDate", day).putExtra("ticketType", ticketType).putExtra("pageType", 1).putExtra("action", "train");
    }

    @Test
    public void trainListShowsSeatsPricesAndTicketsAndTurnsTheDay() {
        String day = DateUtil.addDay(DateUtil.getDate(new Date()), 1);
        int asked = count("api/recommend");
        HCPMatchTravelModeActivity match = launch(search("北京#北京", "上海虹桥#上海", day, 0));
        waitForRequest("api/recommend", asked);
        RecyclerView groups = match.findViewById(R.id.rvTrainJourneyList);
        waitFor(() -> groups.getChildCount() > 0);
        // "select_more" on the first result group opens the full list for that route and day.
        groups.getChildAt(0).findViewById(R.id.select_more).performClick();
        Intent more = started(match);
        assertEquals(HCPJourneyListActivity.class.getName(), more.getComponent().getClassName());

        int listed = count("api/train/inquiry/train");
        HCPJourneyListActivity list = launch(more);
        waitForRequest("api/train/inquiry/train", listed);
        RecyclerView trains = list.findViewById(R.id.rvHCPJourneyList);
        waitFor(() -> texts(trains, R.id.tvTrainSchedule).size() == 2);
        assertEquals(Arrays.asList("G1", "G3"), texts(trains, R.id.tvTrainSchedule));
        // Run times are shown as hours and minutes. G1's 4时36分 and G3's 4时28分 come from the
        // Backend's route data.
        assertEquals(Arrays.asList("4时36分", "4时28分"), texts(trains, R.id.tvTRunTime));
        assertEquals("¥552.0", texts(trains, R.id.tvTPrice).get(0));
        LinearLayout seats = (LinearLayout) trains.getChildAt(1).findViewById(R.id.llHaveTicket);
        // Each seat class has a label: "无" for none, a count such as "8张", or "有" when tickets
        // exist without a count.
        assertEquals("商务座: 无", ((TextView) seats.getChildAt(0)).getText().toString());
        assertEquals("一等座: 8张", ((TextView) seats.getChildAt(1)).getText().toString());
        assertEquals("二等座: 有", ((TextView) seats.getChildAt(2)).getText().toString());

        // The date is one day later, so one more inquiry is made.
        click(list, R.id.tvTomorrow);
        waitForRequest("api/train/inquiry/train", listed + 1);
        assertEquals(DateUtil.addDay(day, 1), ((TextView) list.findViewById(R.id.tvSelectDepartDate)).getText().toString());
        click(list, R.id.tvYesterday);
        click(list, R.id.tvYesterday);
        click(list, R.id.tvYesterday);
        // The date starts at today plus one. Moving forward one day gives today plus two, and
        // three days back gives yesterday, for four inquiries in all. Yesterday has no trains, so
        // the list toasts that the route has none.
        waitForRequest("api/train/inquiry/train", listed + 4);
        waitFor(() -> "此路线暂无往来列车!".equals(lastToast()));
    }

    @Test
    public void trainListKeepsTheChosenKindOfTrain() {
        Intent intent = new Intent(context, HCPJourneyListActivity.class).putExtra("fromStation", "北京#北京")
                .putExtra("toStation", "上海#上海").putExtra("trainDate", DateUtil.addDay(DateUtil.getDate(new Date()), 2).replace("-", ""));
        HCPJourneyListActivity ordinary = launch(new Intent(intent).putExtra("ticketType", 1));
        RecyclerView trains = ordinary.findViewById(R.id.rvHCPJourneyList);
        waitFor(() -> texts(trains, R.id.tvTrainSchedule).size() > 0);
        assertEquals(Arrays.asList("T109"), texts(trains, R.id.tvTrainSchedule));
        HCPJourneyListActivity fast = launch(new Intent(intent).putExtra("ticketType", 2));
        RecyclerView fastTrains = fast.findViewById(R.id.rvHCPJourneyList);
        waitFor(() -> texts(fastTrains, R.id.tvTrainSchedule).size() > 0);
        assertEquals(Arrays.asList("G1", "G3", "D701"), texts(fastTrains, R.id.tvTrainSchedule));
    }

    @Test
    public void bookingChoosesSeatPassengersAndSeatLettersThenHoldsTheSeats() {
        // The user's profile map is the one the app loads, so the changes below take effect on the
        // next profile fetch.
        Map<String, Object> user = backend.store.usersByMobile.get(SPUtils.getPhone(context)).info;
        user.put("name", "张三");
        // Booking uses day five, in the compact yyyyMMdd-like form that the journey list receives
        // directly.
        String day = DateUtil.addDay(DateUtil.getDate(new Date()), 5).replace("-", "");
        HCPJourneyListActivity list = launch(new Intent(context, HCPJourneyListActivity.class).putExtra("fromStation", "北京南#北京")
                .putExtra("toStation", "上海虹桥#上海").putExtra("trainDate", day));
        RecyclerView trains = list.findViewById(R.id.rvHCPJourneyList);
        waitFor(() -> texts(trains, R.id.tvTrainSchedule).size() == 2);
        trains.getChildAt(0).performClick();
        // The order screen is built from the intent the list started, and its controller is kept
        // so that it can be paused and resumed later.
        ActivityController<TrainTicketOrderActivity> controller = Robolectric.buildActivity(TrainTicketOrderActivity.class, started(list)).setup();
        TrainTicketOrderActivity order = controller.get();
        assertEquals("G1", ((TextView) order.findViewById(R.id.train_number)).getText().toString());
        assertEquals("4时36分", ((TextView) order.findViewById(R.id.tv_runTime)).getText().toString());
        EditText phone = order.findViewById(R.id.edt_phone_number);
        // The contact phone is filled from the logged-in user, which may happen after a request,
        // so the test waits for it.
        waitFor(() -> SPUtils.getPhone(context).equals(phone.getText().toString()));
        click(order, R.id.submit_order);
        // No toast appears. Submitting without real-name auth opens a dialog instead, and its
        // positive button leads to NameAuthenticationActivity with the profile name.
        assertNull(lastToast());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent auth = started(order);
        assertEquals(NameAuthenticationActivity.class.getName(), auth.getComponent().getClassName());
        assertEquals("张三", auth.getStringExtra("name"));
        // Marking the user as authenticated lets the later submit get past this check.
        user.put("realNameAuth", 1);

        click(order, R.id.login_train);
        LoginTrainActivity login = launch(started(order));
        ((EditText) login.findViewById(R.id.etAccount)).setText("zhangsan12306");
        ((EditText) login.findViewById(R.id.etPassword)).setText("zs123456");
        ((CheckBox) login.findViewById(R.id.checkboxAgree)).setChecked(true);
        click(login, R.id.btnLogin);
        waitFor(login::isFinishing);
        int informed = count("api/getInfo");
        // Pausing and resuming the order screen makes it show the logged-in train account. After
        // that it requests the user's info again.
        controller.pause().resume();
        assertEquals(View.VISIBLE, order.findViewById(R.id.train_have_logined).getVisibility());
        waitForRequest("api/getInfo", informed);

        click(order, R.id.add_traveler);
        // Adding a traveler before a seat class is chosen is refused with a toast.
        assertEquals("还没选座呢", lastToast());
        RecyclerView seats = order.findViewById(R.id.list_seats);
        assertEquals(Arrays.asList("商务座", "一等座", "二等座"), texts(seats, R.id.seat_rank));
        // Row 2 is 二等座, the second-class seat chosen for the whole order.
        seats.getChildAt(2).performClick();
        click(order, R.id.add_traveler);
        Intent choose = startedForResult(order, AddTravelerContantsActivity.class);
        AddTravelerContantsActivity travelers = launch(choose);
        RecyclerView people = travelers.findViewById(R.id.list_pepople);
        waitFor(() -> texts(people, R.id.user_name).size() == 3);
        people.getChildAt(2).performClick();
        // The third contact failed review and cannot be chosen. The first two can.
        assertEquals("没有通过审核", lastToast());
        people.getChildAt(0).performClick();
        people.getChildAt(1).performClick();
        click(travelers, R.id.compele);
        // The order screen receives the picker's own result intent, as it would on return.
        shadowOf(order).receiveResult(choose, Activity.RESULT_OK, shadowOf(travelers).getResultIntent());
        // Two passengers at the ¥552.0 shown for G1 make ￥1104.0.
        assertEquals("￥1104.0", ((TextView) order.findViewById(R.id.tv_menoy_sum)).getText().toString());

        click(order, R.id.to_select_seat);
        Dialog seatDialog = ShadowDialog.getLatestDialog();
        // Taps A, C and F, then confirm. With two passengers only two letters are kept, so the
        // field reads "1A1C" and F is left out.
        for (int seat : new int[]{R.id.seat_a, R.id.seat_c, R.id.seat_f, R.id.tv_confirm}) {
            seatDialog.findViewById(seat).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("1A1C", ((TextView) order.findViewById(R.id.tv_seat_names)).getText().toString());

        int booked = count("api/train/bookTickets");
        int held = count("train/msg/informBook");
        click(order, R.id.submit_order);
        // Submitting both books the tickets and informs the seat hold. Both are checked through
        // their request counts.
        waitForRequest("train/msg/informBook", held);
        assertEquals(booked + 1, count("api/train/bookTickets"));
        // Eleven simulated seconds let the delayed step that opens the order detail run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        Intent detail = started(order);
        assertEquals(TrainTicketOrderInfromationAcitivty.class.getName(), detail.getComponent().getClassName());
        TrainRoutes.Order placed = TrainRoutes.orders.get(detail.getStringExtra("orderNo"));
        // The placed order is held but unpaid. Its passengers keep the chosen order and seats: 张三
        // in 03车01A, then the second passenger in 03车01C.
        assertEquals(TrainRoutes.UNPAID, placed.state);
        assertEquals("张三", placed.passengers.get(0).name);
        assertEquals("03车01A", placed.passengers.get(0).seatNo);
        assertEquals("03车01C", placed.passengers.get(1).seatNo);
    }

    @Test
    public void stationPickerListsSearchesAndReturnsTheStation() {
        HCPSelectTrainStationActivity picker = launch(new Intent(context, HCPSelectTrainStationActivity.class).putExtra("type", "start"));
        assertEquals("选择出发站点", ((TextView) picker.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 3);
        // Opening the picker stores the common stations under "train_station_common". They include
        // 上海虹桥.
        assertTrue(((String) SPUtils.get(context, "train_station_common", "")).contains("上海虹桥#上海"));
        QuickIndexBar bar = picker.findViewById(R.id.quickIndexBar);
        // The index bar is measured 28 pixels wide and 2900 tall. A touch at y = 2150 falls on the
        // letter "S", which the bar reports in currentWord.
        bar.measure(View.MeasureSpec.makeMeasureSpec(28, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2900, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 28, 2900);
        // The arguments are downTime 0, eventTime 0, ACTION_DOWN, x = 10, y = 2150 and meta state
        // 0.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 2150, 0));
        assertEquals("S", ((TextView) picker.findViewById(R.id.currentWord)).getText().toString());
        // A 300-pixel list lays out only its top rows. The first row should now be 上海, headed by
        // the letter S after the jump.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 300);
        assertEquals("上海", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("S", ((TextView) list.getChildAt(0).findViewById(R.id.first_word)).getText().toString());

        EditText search = picker.findViewById(R.id.etSearch);
        ListView results = picker.findViewById(R.id.listView);
        search.setText("zzz");
        // A query that matches nothing leaves the result list empty.
        assertEquals(0, results.getAdapter().getCount());
        // "shhq" holds the pinyin initials of 上海虹桥, so it matches that one station.
        search.setText("shhq");
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(1, results.getAdapter().getCount());
        assertEquals("上海虹桥", results.getAdapter().getItem(0));
        search.setText("上海");
        // "上海" matches two stations, and row 1 is 上海虹桥.
        assertEquals(2, results.getAdapter().getCount());
        shadowOf(results).performItemClick(1);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("上海虹桥#上海", shadowOf(picker).getResultIntent().getStringExtra("stationName"));
        // The chosen station is returned in "name#city" form and also written to the history.
        assertEquals("上海虹桥#上海", SPUtils.get(context, "train_station_history", ""));
    }

    @Test
    public void passengerChoiceStopsAtTheTicketsLeft() {
        // The stored 12306 account is the RSA-encrypted account and password joined by '#'. The
        // contact list needs it to load passengers.
        SPUtils.put(context, "userinfo", Functions.RSAEncrypt("zhangsan12306") + "#" + Functions.RSAEncrypt("zs123456"));
        // "passegerCount" is passed as the string "1", so only one ticket is left to fill.
        AddTravelerContantsActivity travelers = launch(new Intent(context, AddTravelerContantsActivity.class).putExtra("passegerCount", "1"));
        RecyclerView people = travelers.findViewById(R.id.list_pepople);
        waitFor(() -> texts(people, R.id.user_name).size() == 3);
        people.getChildAt(0).performClick();
        people.getChildAt(1).performClick();
        // Selecting a second person while one is already chosen is refused with a toast about the
        // one ticket left.
        assertEquals("亲只剩下1票了哦", lastToast());
        people.getChildAt(0).performClick();
        // Tapping row 0 again deselects it, so row 1 can then be chosen, and the result holds only
        // 李梅.
        people.getChildAt(1).performClick();
        click(travelers, R.id.compele);
        List<?> chosen = (List<?>) shadowOf(travelers).getResultIntent().getSerializableExtra("contants");
        assertEquals("李梅", ((TravelerBean.DataBean.MemberLinkersBean) chosen.get(0)).getPassengerName());
        assertEquals(1, chosen.size());
    }

    @Test
    public void stationHistoryKeepsTheSixNewestOnce() {
        HCPSelectTrainStationActivity picker = launch(new Intent(context, HCPSelectTrainStationActivity.class).putExtra("type", "end"));
        assertEquals("选择目的地站点", ((TextView) picker.findViewById(R.id.tvTitle)).getText().toString());
        MyAdapter adapter = (MyAdapter) ((RecyclerView) picker.findViewById(R.id.recyclerView)).getAdapter();
        // The history is newest first, capped at six, and a repeated station keeps its old place.
        // The second "天津" adds nothing. Six stations fill the list: 广州, 青岛, 福州, 长春, 武汉, 天津. Adding
        // 北京 pushes out the oldest, 天津, which gives the expected string.
        for (String station : new String[]{"天津#天津", "武汉#武汉", "天津#天津", "长春#长春", "福州#福州", "青岛#青岛", "广州#广州", "北京#北京"}) {
            adapter.putHistory(station);
        }
        assertEquals("北京#北京,广州#广州,青岛#青岛,福州#福州,长春#长春,武汉#武汉", SPUtils.get(context, "train_station_history", ""));
    }
}
