package com.dalraro.chuxing.passenger;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalraro.chuxing.passenger.activities.MainActivity1;
import com.dalraro.chuxing.passenger.fragment.HomePageFragment;
import com.dalraro.chuxing.passenger.fragment.PublicTrafficFragment;
import com.dalraro.chuxing.passenger.homepage.activity.FJPSelectAirportsActivity;
import com.dalraro.chuxing.passenger.homepage.activity.HCPSelectAirportStationActivity;
import com.dalraro.chuxing.passenger.homepage.activity.HCPSelectDateActivity;
import com.dalraro.chuxing.passenger.homepage.fragment.DBFragment;
import com.dalraro.chuxing.passenger.homepage.fragment.FJPFragment;
import com.dalraro.chuxing.passenger.homepage.fragment.HCPFragment;
import com.dalraro.chuxing.passenger.ui.fragment.TraffictransferFragment;
import com.dalraro.chuxing.passenger.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import standin.Backend;

import static com.dalraro.chuxing.passenger.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs of the public transport tab: the transport tabs, flights, city bus transfer, multi-mode list. */
@RunWith(RobolectricTestRunner.class)
public class PublicTransportTest {
    private Context context;
    private Backend backend;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        backend = backend();
        Backend.Req unused = null;
        SPUtils.putToken(context, backend.store.login("13600000010").token);
        SPUtils.putPhone(context, "13600000010");
        System.setProperty("passenger.location.latitude", "37.8706");
        System.setProperty("passenger.location.longitude", "112.5489");
        System.setProperty("passenger.location.city", "太原市");
        System.setProperty("passenger.location.poiName", "五一广场");
    }

    @After
    public void tearDown() {
        System.clearProperty("passenger.location.latitude");
        System.clearProperty("passenger.location.longitude");
        System.clearProperty("passenger.location.city");
        System.clearProperty("passenger.location.poiName");
    }

    /** The main shell with the public transport tab (the third of the home page) chosen. */
    private PublicTrafficFragment openPublicTraffic(MainActivity1 main) {
        RecyclerView top = main.findViewById(R.id.rvHomeTop);
        top.getChildAt(2).performClick();
        idle();
        HomePageFragment home = (HomePageFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        for (Fragment fragment : home.getChildFragmentManager().getFragments()) {
            if (fragment instanceof PublicTrafficFragment && fragment.isVisible()) {
                return (PublicTrafficFragment) fragment;
            }
        }
        throw new AssertionError("public transport tab not shown");
    }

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

    /** Taps a view of the screen part (ButterKnife lets the next tap through once the looper ran). */
    private static void tap(View parent, int id) {
        parent.findViewById(id).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void transportTabsSwitchBetweenTrainCoachFlightAndCityBus() {
        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
        PublicTrafficFragment traffic = openPublicTraffic(main);
        assertNotNull(shown(traffic, HCPFragment.class));

        click(main, R.id.public_traffic_coach_RadioButton);
        assertNotNull(shown(traffic, DBFragment.class));
        click(main, R.id.public_traffic_airplane_RadioButton);
        assertNotNull(shown(traffic, FJPFragment.class));
        click(main, R.id.public_traffic_bus_RadioButton);
        assertNotNull(shown(traffic, TraffictransferFragment.class));
        click(main, R.id.public_traffic_train_RadioButton);
        assertNotNull(shown(traffic, HCPFragment.class));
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
        waitFor(() -> "太原".equals(depart.getText().toString()));

        // No destination yet: the form says so and opens nothing.
        while (started(main) != null) {
            // the shell's permission request
        }
        tap(form, R.id.btnQuery);
        assertEquals("请选择目的地", lastToast());
        assertNull(started(main));

        tap(form, R.id.tvDestination);
        Intent pick = started(main);
        assertEquals(HCPSelectAirportStationActivity.class.getName(), pick.getComponent().getClassName());
        HCPSelectAirportStationActivity picker = launch(pick);
        RecyclerView airports = picker.findViewById(R.id.recyclerView);
        waitFor(() -> airports.getAdapter().getItemCount() > 3);
        Activity done = pickAirport(picker, "北京");
        shadowOf(main).receiveResult(pick, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        assertEquals("北京", ((TextView) form.findViewById(R.id.tvDestination)).getText().toString());

        tap(form, R.id.tvDepartTime);
        Intent datePick = started(main);
        assertEquals(HCPSelectDateActivity.class.getName(), datePick.getComponent().getClassName());
        String date = LocalDate.now().plusDays(3).toString();
        shadowOf(main).receiveResult(datePick, Activity.RESULT_OK, new Intent().putExtra("date", date));
        assertTrue(((TextView) form.findViewById(R.id.tvDepartTime)).getText().toString().startsWith(date + "  星期"));

        tap(form, R.id.btnQuery);
        Intent search = started(main);
        assertEquals(FJPSelectAirportsActivity.class.getName(), search.getComponent().getClassName());
        int asked = count("api/aircraft/sav");
        FJPSelectAirportsActivity list = launch(search);
        waitForRequest("api/aircraft/sav", asked);
        RecyclerView rows = list.findViewById(R.id.rvHCPJourneyList);
        waitFor(() -> rows.getAdapter().getItemCount() > 1);
        AppTour.print(list);
    }

    /** Taps the airport row of the city in the picker's list and returns the finished picker. */
    private static Activity pickAirport(HCPSelectAirportStationActivity picker, String city) {
        RecyclerView airports = picker.findViewById(R.id.recyclerView);
        airports.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        airports.layout(0, 0, 480, 100000);
        for (int i = 0; i < airports.getChildCount(); i++) {
            TextView name = airports.getChildAt(i).findViewById(R.id.name);
            if (name.getVisibility() == View.VISIBLE && city.equals(name.getText().toString())) {
                name.performClick();
                assertTrue(picker.isFinishing());
                return picker;
            }
        }
        throw new AssertionError("no airport row for " + city);
    }
}
