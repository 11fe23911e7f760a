/*
 * Drives the public transport tab of the home page under Robolectric as a logged-in passenger.
 * Each test starts with a device location that setUp writes into system properties and tearDown
 * clears. Most tests build the main activity, switch to the tab with openPublicTraffic, and take
 * the visible child form with shown. They then tap fields and hand activity results back by hand,
 * because started activities are only recorded and never run. A screen that must be inspected is
 * created from its recorded intent with launch. A request count taken before each launch lets the
 * test wait for the request that launch sends.
 */
package com.dalraro.chuxing.passenger;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalraro.chuxing.passenger.Bean.LocationInfoBean;
import com.dalraro.chuxing.passenger.activities.MainActivity1;
import com.dalraro.chuxing.passenger.fragment.HomePageFragment;
import com.dalraro.chuxing.passenger.fragment.PublicTrafficFragment;
import com.dalraro.chuxing.passenger.homepage.activity.EnterTicketOrderActivity;
import com.dalraro.chuxing.passenger.homepage.activity.FJPSelectAirportsActivity;
import com.dalraro.chuxing.passenger.homepage.activity.HCPMatchTravelModeActivity;
import com.dalraro.chuxing.passenger.homepage.activity.HCPSelectAirportStationActivity;
import com.dalraro.chuxing.passenger.homepage.activity.HCPSelectDateActivity;
import com.dalraro.chuxing.passenger.homepage.activity.SelectPlaceActivity;
import com.dalraro.chuxing.passenger.homepage.activity.TrainTicketOrderActivity;
import com.dalraro.chuxing.passenger.homepage.fragment.DBFragment;
import com.dalraro.chuxing.passenger.homepage.fragment.FJPFragment;
import com.dalraro.chuxing.passenger.homepage.fragment.HCPFragment;
import com.dalraro.chuxing.passenger.ui.activities.BusRouteDetailActivity;
import com.dalraro.chuxing.passenger.ui.fragment.TraffictransferFragment;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.dalraro.chuxing.passenger.widgets.ShareBottomSheet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import standin.Backend;

import static com.dalraro.chuxing.passenger.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs of the public transport tab: the transport tabs, flights, city bus transfer, multi-mode list. */
@RunWith(RobolectricTestRunner.class)
public class PublicTransportTest {
    private Context context;
    /**
     * Kept so a test can log the same phone number in again and store a fresh token after an
     * expired one.
     */
    private Backend backend;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        backend = backend();
        // Stores the token from a backend login, and the phone number beside it, so the requests
        // the screens send are accepted.
        SPUtils.putToken(context, backend.store.login("13600000010").token);
        SPUtils.putPhone(context, "13600000010");
        // The screens read the device location from these four properties. The cannot-locate test
        // clears only the latitude to make locating fail.
        System.setProperty("passenger.location.latitude", "37.8706");
        System.setProperty("passenger.location.longitude", "112.5489");
        System.setProperty("passenger.location.city", "太原市");
        System.setProperty("passenger.location.poiName", "五一广场");
    }

    @After
    public void tearDown() {
        // System properties outlive the test instance, so clearing them keeps one test's location
        // from reaching the next.
        System.clearProperty("passenger.location.latitude");
        System.clearProperty("passenger.location.longitude");
        System.clearProperty("passenger.location.city");
        System.clearProperty("passenger.location.poiName");
    }

    /** The main shell with the public transport tab (the third of the home page) chosen. */
    private PublicTrafficFragment openPublicTraffic(MainActivity1 main) {
        // getChildAt counts only views the RecyclerView has laid out, so the tab row must already
        // be measured by the activity's setup(). Index 2 is its third tab.
        RecyclerView top = main.findViewById(R.id.rvHomeTop);
        top.getChildAt(2).performClick();
        // Lets the fragment transaction started by the click run before the fragments are looked
        // up.
        idle();
        HomePageFragment home = (HomePageFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // The home page holds its tabs as child fragments, and only a visible
        // PublicTrafficFragment is taken, since one may be present but hidden.
        for (Fragment fragment : home.getChildFragmentManager().getFragments()) {
            if (fragment instanceof PublicTrafficFragment && fragment.isVisible()) {
                return (PublicTrafficFragment) fragment;
            }
        }
        throw new AssertionError("public transport tab not shown");
    }

    /**
     * Returns the single visible child fragment of the tab as the given type, or null when none is
     * visible. A second visible one fails the test, and a visible one of another class makes cast
     * throw ClassCastException.
     */
    private static <T extends Fragment> T shown(PublicTrafficFragment traffic, Class<T> type) {
        T found = null;
        for (Fragment fragment : traffic.getChildFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                assertNull("two tabs shown", found);
                found = type.cast(fragment);
            }
        }
        return found;
    }

    /** Drops what the screen started so far (the shell asks for permissions on start). */
    private static void skipStarted(Activity activity) {
        // The loop ends only because started gives a new intent on each call until none is left,
        // so the empty body is enough to drain them.
        while (started(activity) != null) {
            continue;
        }
    }

    /** Taps a view of the screen part (ButterKnife lets the next tap through once the looper ran). */
    private static void tap(View parent, int id) {
        parent.findViewById(id).performClick();
        // Idling also runs whatever the click posted, so the caller can read a started intent or
        // toast straight after.
        idle();
    }
    @Test
    public void transportTabsSwitchBetweenTrainCoachFlightAndCityBus() {
        // setup() runs create, start and resume and makes the activity visible, which gives the
        // tab row laid-out children.
        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
        PublicTrafficFragment traffic = openPublicTraffic(main);
        // The train form is the tab shown first.
        assertNotNull(shown(traffic, HCPFragment.class));

        click(main, R.id.public_traffic_coach_RadioButton);
        assertNotNull(shown(traffic, DBFragment.class));
        click(main, R.id.public_traffic_airplane_RadioButton);
        assertNotNull(shown(traffic, FJPFragment.class));
        click(main, R.id.public_traffic_bus_RadioButton);
        assertNotNull(shown(traffic, TraffictransferFragment.class));
        click(main, R.id.public_traffic_train_RadioButton);
        assertNotNull(shown(traffic, HCPFragment.class));
        // Each of the four tabs is added on its first show and kept, so switching back to trains
        // adds no fifth fragment.
        assertEquals(4, traffic.getChildFragmentManager().getFragments().size());
    }

    @Test
    public void flightSearchFromLocatedCityToPickedAirportListsFlightsByDay() {
        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
        PublicTrafficFragment traffic = openPublicTraffic(main);
        click(main, R.id.public_traffic_airplane_RadioButton);
        FJPFragment flights = shown(traffic, FJPFragment.class);
        View form = flights.getView();
        TextView depart = form.findViewById(R.id.tvDepart);
        // The departure is filled in later from the located city. It is shown with the last
        // character of the city property dropped.
        waitFor(() -> "太原".equals(depart.getText().toString()));

        // No destination yet: the form says so and opens nothing.
        skipStarted(main);
        tap(form, R.id.btnQuery);
        assertEquals("请选择目的地", lastToast());
        // The shell's own started intents were drained just before, so a null here proves the
        // query opened nothing.
        assertNull(started(main));

        tap(form, R.id.tvDestination);
        Intent pick = started(main);
        assertEquals(HCPSelectAirportStationActivity.class.getName(), pick.getComponent().getClassName());
        // The picker is built from the recorded intent, since a started activity does not run by
        // itself.
        HCPSelectAirportStationActivity picker = launch(pick);
        RecyclerView airports = picker.findViewById(R.id.recyclerView);
        waitFor(() -> airports.getAdapter().getItemCount() > 3);
        Activity done = pickAirport(picker, "北京");
        // The picker's result code and intent are passed back to the main activity under the
        // original request intent, so the form gets the picked airport as an activity result.
        shadowOf(main).receiveResult(pick, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        assertEquals("北京", ((TextView) form.findViewById(R.id.tvDestination)).getText().toString());

        tap(form, R.id.tvDepartTime);
        Intent datePick = started(main);
        assertEquals(HCPSelectDateActivity.class.getName(), datePick.getComponent().getClassName());
        // An ISO date three days ahead. The form shows it followed by two spaces and the weekday.
        String date = LocalDate.now().plusDays(3).toString();
        shadowOf(main).receiveResult(datePick, Activity.RESULT_OK, new Intent().putExtra("date", date));
        assertTrue(((TextView) form.findViewById(R.id.tvDepartTime)).getText().toString().startsWith(date + "  星期"));

        tap(form, R.id.btnQuery);
        Intent search = started(main);
        assertEquals(FJPSelectAirportsActivity.class.getName(), search.getComponent().getClassName());
        // Counted before the launch, so the wait below is for the flight request this list sends
        // and not an earlier one.
        int asked = count("api/aircraft/sav");
        FJPSelectAirportsActivity list = launch(search);
        waitForRequest("api/aircraft/sav", asked);
        // The list's origin comes from the located city, not from the picked destination.
        assertEquals("太原", ((TextView) list.findViewById(R.id.tvFrom)).getText().toString());
        RecyclerView rows = list.findViewById(R.id.rvHCPJourneyList);
        waitFor(() -> rows.getAdapter().getItemCount() > 1);
        // Rows exist as child views only after layout, and layOut gives a height that fits all of
        // them.
        layOut(rows);
        View first = rows.getChildAt(0);
        assertEquals("太原武宿国际机场", ((TextView) first.findViewById(R.id.tvTDepart)).getText().toString());
        // A flight number is two capital letters followed by digits.
        assertTrue(((TextView) first.findViewById(R.id.tvTrainSchedule)).getText().toString().matches("航班：[A-Z]{2}\\d+"));
        assertTrue(((TextView) first.findViewById(R.id.tvTDepartTime)).getText().toString().matches("\\d\\d:\\d\\d"));

        // The next day is asked for and listed.
        click(list, R.id.tv_tomday);
        // The next-day tap sends exactly one more flight request, so the awaited count is one
        // above the first.
        waitForRequest("api/aircraft/sav", asked + 1);
        // Four days ahead: the searched day plus one.
        assertEquals(LocalDate.now().plusDays(4).toString(), ((TextView) list.findViewById(R.id.tvSelectDepartDate)).getText().toString());
        // A dialog shows while the next day loads, and its closing means the new rows are in.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(3, rows.getAdapter().getItemCount());
    }

    @Test
    public void cityBusTransferFromHereToPickedPlaceListsRoutesAndTheirSteps() {
        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
        PublicTrafficFragment traffic = openPublicTraffic(main);
        click(main, R.id.public_traffic_bus_RadioButton);
        View form = shown(traffic, TraffictransferFragment.class).getView();
        // The bus form joins the located city and place name with a middle dot.
        waitFor(() -> "太原市·五一广场".equals(((TextView) form.findViewById(R.id.tvDepart)).getText().toString()));
        skipStarted(main);

        tap(form, R.id.tvDestination);
        Intent pick = started(main);
        assertEquals(SelectPlaceActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("destination", pick.getStringExtra("flag"));
        // The picked place comes back with result code 1011. place() sets the same city as the
        // located one.
        shadowOf(main).receiveResult(pick, 1011, new Intent().putExtra("place", place("太原南站", "37.7940", "112.6083")));
        // The destination joins city and place with a bullet and spaces, unlike the departure's
        // middle dot.
        assertEquals("太原市 • 太原南站", ((TextView) form.findViewById(R.id.tvDestination)).getText().toString());
        ListView routes = form.findViewById(R.id.bus_result_list);
        // The route search runs only once both ends are known. It returns two plans.
        waitFor(() -> routes.getAdapter() != null && routes.getAdapter().getCount() == 2);

        // The second plan changes lines half way: two lines in its title.
        View plan = routes.getAdapter().getView(1, null, routes);
        String title = ((TextView) plan.findViewById(R.id.tv_bus_path_title)).getText().toString();
        assertTrue(title, title.matches("\\d+路 > \\d+路"));
        assertTrue(((TextView) plan.findViewById(R.id.tv_bus_path_des)).getText().toString().contains("分钟 | "));
        plan.performClick();
        // getNextStartedActivity also removes the intent from the shadow's queue, as started does.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(BusRouteDetailActivity.class.getName(), detail.getComponent().getClassName());

        BusRouteDetailActivity steps = launch(detail);
        ListView segments = steps.findViewById(R.id.lvBusSegment);
        // Four segments: the start walk, the first line, a same-station change and the end.
        assertEquals(4, segments.getAdapter().getCount());
        View start = segments.getAdapter().getView(0, null, segments);
        assertEquals("出发", ((TextView) start.findViewById(R.id.start_name)).getText().toString());
        assertTrue(((TextView) start.findViewById(R.id.tv_walk)).getText().toString().matches("步行\\d+米"));
        View ride = segments.getAdapter().getView(1, null, segments);
        assertTrue(((TextView) ride.findViewById(R.id.bus_start_station)).getText().toString().endsWith("站上车"));
        // The first line rides three stops.
        assertEquals("3站", ((TextView) ride.findViewById(R.id.tv_bus_num)).getText().toString());
        // Opening a line lists its stops: where it is boarded, three on the way, where it is left.
        ride.findViewById(R.id.tv_bus_num).performClick();
        assertEquals(5, ((LinearLayout) ride.findViewById(R.id.expand_content)).getChildCount());
        View change = segments.getAdapter().getView(2, null, segments);
        assertEquals("同站换乘", ((TextView) change.findViewById(R.id.tv_walk)).getText().toString());
        View end = segments.getAdapter().getView(3, null, segments);
        assertEquals("终点", ((TextView) end.findViewById(R.id.end_name)).getText().toString());
    }

    @Test
    public void trainSearchRecommendsTrainsDriversCoachesAndFlightsEachOpeningItsScreen() {
        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
        PublicTrafficFragment traffic = openPublicTraffic(main);
        View form = shown(traffic, HCPFragment.class).getView();
        // Runs what the form posted while being shown before the shell's started intents are
        // dropped.
        idle();
        skipStarted(main);
        tap(form, R.id.tvDepart);
        // A station result is the station and its city joined by #. The form keeps the station
        // part, as the list's departure shows below.
        shadowOf(main).receiveResult(started(main), Activity.RESULT_OK, new Intent().putExtra("stationName", "太原南#太原"));
        tap(form, R.id.tvDestination);
        shadowOf(main).receiveResult(started(main), Activity.RESULT_OK, new Intent().putExtra("stationName", "北京西#北京"));
        tap(form, R.id.btnQuery);
        Intent search = started(main);
        assertEquals(HCPMatchTravelModeActivity.class.getName(), search.getComponent().getClassName());

        // Counted before launch, as in the flight search, so the wait is for this list's request.
        int asked = count("api/recommend");
        HCPMatchTravelModeActivity list = launch(search);
        waitForRequest("api/recommend", asked);
        RecyclerView rows = list.findViewById(R.id.rvTrainJourneyList);
        waitFor(() -> rows.getAdapter() != null);
        assertEquals("太原南", ((TextView) list.findViewById(R.id.tvDepartCity)).getText().toString());
        layOut(rows);
        // One row per transport kind, in the order of the titles: trains, intercity drivers,
        // coaches and flights.
        assertEquals(4, rows.getChildCount());
        String[] titles = {"以下为你推荐合适列车", "以下为你推荐合适城际快车", "以下为你推荐合适大巴", "以下为你推荐合适飞机票"};
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], ((TextView) rows.getChildAt(i).findViewById(R.id.remind_title)).getText().toString());
            // Each row holds a nested list with more than one entry, so one item per kind is not
            // enough.
            assertTrue(titles[i], inner(rows, i).getAdapter().getItemCount() > 1);
        }

        // A train books on the order screen, with the train and the day.
        inner(rows, 0).getChildAt(0).findViewById(R.id.tvScrambleTickets).performClick();
        // The booking is started from the list screen, so its queue is read, not the shell's.
        Intent booking = started(list);
        assertEquals(TrainTicketOrderActivity.class.getName(), booking.getComponent().getClassName());
        // The train travels inside a bundle extra, under its own serializable key.
        assertNotNull(booking.getBundleExtra("bundle").getSerializable("TrainsEntity"));
        // A driver's trip opens only for a passenger who has published one.
        inner(rows, 1).getChildAt(0).performClick();
        assertEquals("您还没有创建车单", lastToast());
        // The logged-in passenger has no published trip, so the toast is all that happens.
        assertNull(started(list));
        // A coach line goes to the coach order with its cities.
        inner(rows, 2).getChildAt(0).performClick();
        Intent coach = started(list);
        assertEquals(EnterTicketOrderActivity.class.getName(), coach.getComponent().getClassName());
        // The coach order gets the departure station name as its start city.
        assertEquals("太原南", coach.getStringExtra("startCity"));
        assertEquals(1, coach.getIntExtra("enType", 0));
        assertNotNull(coach.getSerializableExtra("dBusLineBean"));
        // More flights: the flight list between the two cities' airports on the same day.
        rows.getChildAt(3).findViewById(R.id.select_more).performClick();
        Intent flights = started(list);
        assertEquals(FJPSelectAirportsActivity.class.getName(), flights.getComponent().getClassName());
        // The flight list is given airport codes rather than the station names the search used.
        assertEquals("TYN", flights.getStringExtra("orgCity"));
        assertEquals("PEK", flights.getStringExtra("dstCity"));
    }

    @Test
    public void airportPickerFindsAirportsByPinyinAndKeepsTheHotOnes() {
        // Type start makes the picker ask for a departure city, as its title shows.
        HCPSelectAirportStationActivity picker = launch(new Intent(context, HCPSelectAirportStationActivity.class).putExtra("type", "start"));
        assertEquals("选择出发城市", ((TextView) picker.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView airports = picker.findViewById(R.id.recyclerView);
        waitFor(() -> airports.getAdapter().getItemCount() > 3);
        // The picker saves its common airports in preferences as comma-separated code#city
        // entries.
        String hot = (String) SPUtils.get(context, "airport_station_common", "");
        assertTrue(hot, hot.contains("PEK#北京,") && hot.contains("TYN#太原,"));
        // Not every airport is kept there, as one absent code shows.
        assertFalse(hot, hot.contains("HGH"));

        ((EditText) picker.findViewById(R.id.etSearch)).setText("bei");
        ListView matches = picker.findViewById(R.id.listView);
        // Typing into the search field shows a separate match list over the airport index.
        assertEquals(View.VISIBLE, matches.getVisibility());
        // Two airports match the pinyin typed. The second is picked below.
        assertEquals(2, matches.getAdapter().getCount());
        assertEquals("北京大兴国际机场", matches.getAdapter().getItem(1));
        shadowOf(matches).performItemClick(1);
        assertTrue(picker.isFinishing());
        // The result joins code, city and airport name with #: three parts, unlike the two-part
        // station results the train form takes.
        assertEquals("PKX#北京#北京大兴国际机场", shadowOf(picker).getResultIntent().getStringExtra("stationName"));
    }

    @Test
    public void flightListBetweenAirportsOfOneCityHasNoFlights() {
        // Both ends are in one city, at two different airports.
        Intent search = new Intent(context, FJPSelectAirportsActivity.class).putExtra("orgCity", "PEK#北京")
                .putExtra("dstCity", "PKX#北京").putExtra("flightDate", LocalDate.now().plusDays(1).toString());
        int asked = count("api/aircraft/sav");
        FJPSelectAirportsActivity list = launch(search);
        waitForRequest("api/aircraft/sav", asked);
        // With no flights between them, a toast says so and the list stays empty.
        waitFor(() -> "暂无往来航班".equals(lastToast()));
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.rvHCPJourneyList)).getAdapter().getItemCount());
    }

    @Test
    public void cityBusSearchWaitsForBothEndsWhenTheDeviceCannotLocate() {
        // Clearing the latitude alone makes locating fail. tearDown clears the rest.
        System.clearProperty("passenger.location.latitude");
        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
        PublicTrafficFragment traffic = openPublicTraffic(main);
        click(main, R.id.public_traffic_bus_RadioButton);
        View form = shown(traffic, TraffictransferFragment.class).getView();
        // Locating fails with a toast, and no departure is filled in.
        waitFor(() -> "定位失败".equals(lastToast()));
        ListView routes = form.findViewById(R.id.bus_result_list);
        skipStarted(main);

        tap(form, R.id.tvDestination);
        shadowOf(main).receiveResult(started(main), 1011, new Intent().putExtra("place", place("太原南站", "37.7940", "112.6083")));
        idle();
        // With only the destination known, no search runs and the list has no adapter yet.
        assertNull(routes.getAdapter());
        tap(form, R.id.tvDepart);
        shadowOf(main).receiveResult(started(main), 1011, new Intent().putExtra("place", place("迎泽公园", "37.8556", "112.5400")));
        // Picking the start completes both ends, which starts the route search.
        waitFor(() -> routes.getAdapter() != null && routes.getAdapter().getCount() == 2);
        assertEquals("太原市 • 迎泽公园", ((TextView) form.findViewById(R.id.tvDepart)).getText().toString());
    }

    @Test
    public void recommendationsShowEmptyPageWhenRefusedAndReloadOnTap() {
        // The coach search of the coach tab, by a user whose login has run out.
        SPUtils.putToken(context, "expired");
        // pageType 2 with action bus asks for coaches only, as the single coach row after the
        // reload shows.
        Intent search = new Intent(context, HCPMatchTravelModeActivity.class).putExtra("orgCity", "太原")
                .putExtra("dstCity", "北京").putExtra("flightDate", LocalDate.now().plusDays(1).toString())
                .putExtra("pageType", 2).putExtra("action", "bus");
        int asked = count("api/recommend");
        HCPMatchTravelModeActivity list = launch(search);
        waitForRequest("api/recommend", asked);
        View empty = list.findViewById(R.id.ll_empty);
        // The refused request leaves the empty page showing instead of the list.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("没有数据", ((TextView) list.findViewById(R.id.tvEmpty)).getText().toString());

        // A fresh token is stored before the reload, so the second request is accepted.
        SPUtils.putToken(context, backend.store.login("13600000010").token);
        click(list, R.id.ll_empty);
        // Tapping the empty page sends exactly one more request.
        waitForRequest("api/recommend", asked + 1);
        RecyclerView rows = list.findViewById(R.id.rvTrainJourneyList);
        waitFor(() -> rows.getVisibility() == View.VISIBLE && rows.getAdapter() != null);
        layOut(rows);
        assertEquals("以下为你推荐合适大巴", ((TextView) rows.getChildAt(0).findViewById(R.id.remind_title)).getText().toString());
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void publishedCarpoolOrderWaitsForDriversAndCanBeShared() {
        // What the carpool form opens after publishing a trip.
        SPUtils.put(context, "pcNo", "P30001");
        Intent order = new Intent(context, HCPMatchTravelModeActivity.class).putExtra("travelNo", "P30001")
                .putExtra("startCity", "太原市").putExtra("endCity", "北京市").putExtra("pageType", 0).putExtra("action", "carpool");
        int asked = count("api/recommend");
        HCPMatchTravelModeActivity list = launch(order);
        waitForRequest("api/recommend", asked);
        RecyclerView rows = list.findViewById(R.id.rvTrainJourneyList);
        waitFor(() -> rows.getAdapter() != null);
        layOut(rows);
        assertEquals("太原市", ((TextView) list.findViewById(R.id.tvDepartCity)).getText().toString());
        View carpool = rows.getChildAt(0);
        // The carpool row hides the title bar the other kinds show.
        assertEquals(View.GONE, carpool.findViewById(R.id.ll_title).getVisibility());
        assertTrue(((TextView) carpool.findViewById(R.id.tvHint)).getText().toString().startsWith("正在通知顺路车主"));
        carpool.findViewById(R.id.tvShareJourney).performClick();
        idle();
        // The share sheet is added as a fragment of the list screen.
        assertTrue(list.getSupportFragmentManager().getFragments().get(0) instanceof ShareBottomSheet);
    }

    /**
     * Returns the nested list of one recommendation row. The row must already be a laid-out child,
     * so layOut has to run first.
     */
    private static RecyclerView inner(RecyclerView rows, int row) {
        return rows.getChildAt(row).findViewById(R.id.rc_train_list);
    }

    /** Lays the list out on a screen tall enough for all its rows. */
    private static void layOut(View view) {
        // Exactly 480 wide and at most 100000 high, so the list lays out every row instead of only
        // the ones a phone screen would hold.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 480, view.getMeasuredHeight());
    }

    /**
     * Builds a place as the place picker returns it: a name, coordinates given as strings, and the
     * same city as the located one.
     */
    private static LocationInfoBean place(String name, String latitude, String longitude) {
        LocationInfoBean place = new LocationInfoBean();
        place.setName(name);
        place.setCity("太原市");
        place.setLatitude(latitude);
        place.setLongitude(longitude);
        return place;
    }

    /** Taps the airport row of the city in the picker's list and returns the finished picker. */
    private static Activity pickAirport(HCPSelectAirportStationActivity picker, String city) {
        RecyclerView airports = picker.findViewById(R.id.recyclerView);
        layOut(airports);
        for (int i = 0; i < airports.getChildCount(); i++) {
            TextView name = airports.getChildAt(i).findViewById(R.id.name);
            // Only a visible name view whose text equals the city counts, so rows with a hidden
            // name are passed over.
            if (name.getVisibility() == View.VISIBLE && city.equals(name.getText().toString())) {
                name.performClick();
                // A tap on the row finishes the picker, which then holds the result the caller
                // hands to receiveResult.
                assertTrue(picker.isFinishing());
                return picker;
            }
        }
        // Reached when no laid-out row shows the city.
        throw new AssertionError("no airport row for " + city);
    }
}
