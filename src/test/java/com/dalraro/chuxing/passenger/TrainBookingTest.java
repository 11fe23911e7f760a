package com.dalraro.chuxing.passenger;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalraro.chuxing.passenger.activities.MainActivity1;
import com.dalraro.chuxing.passenger.fragment.HomePageFragment;
import com.dalraro.chuxing.passenger.fragment.PublicTrafficFragment;
import com.dalraro.chuxing.passenger.homepage.activity.HCPMatchTravelModeActivity;
import com.dalraro.chuxing.passenger.homepage.activity.HCPSelectDateActivity;
import com.dalraro.chuxing.passenger.homepage.activity.HCPSelectTrainStationActivity;
import com.dalraro.chuxing.passenger.homepage.fragment.HCPFragment;
import com.dalraro.chuxing.passenger.utils.DateUtil;
import com.dalraro.chuxing.passenger.utils.SPUtils;

import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.Backend;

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
        SPUtils.put(context, "isFirstOpen", false);
        String mobile = "139" + String.format("%08d", (int) (Math.random() * 1e8));
        SPUtils.putToken(context, backend.store.login(mobile).token);
        SPUtils.putPhone(context, mobile);
        System.setProperty("passenger.location.latitude", "39.90");
        System.setProperty("passenger.location.longitude", "116.40");
        System.setProperty("passenger.location.city", "北京市");
    }

    /** Opens the main shell, its public transport tab and there the train tab. */
    static HCPFragment trainHome(MainActivity1 main) {
        HomePageFragment home = (HomePageFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        RecyclerView tabs = home.getView().findViewById(R.id.rvHomeTop);
        tabs.measure(1080, 200);
        tabs.layout(0, 0, 1080, 200);
        tabs.getChildAt(2).performClick();
        waitFor(() -> true);
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof PublicTrafficFragment) {
                return (HCPFragment) f.getChildFragmentManager().getFragments().get(0);
            }
        }
        throw new AssertionError("no public transport tab");
    }

    /** Taps a view of a fragment and lets the main looper run, as AppTestSupport.click does for screens. */
    static void tap(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last screen the activity started for a result, skipping the permission requests. */
    static Intent startedForResult(Activity activity, Class<?> screen) {
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        } while (intent.getComponent() == null || !intent.getComponent().getClassName().equals(screen.getName()));
        return intent;
    }

    @Test
    public void trainHomeChoosesStationsAndDateAndSearches() {
        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
        int index = count("api/train/index");
        HCPFragment hcp = trainHome(main);
        waitForRequest("api/train/index", index);
        View view = hcp.getView();
        TextView depart = view.findViewById(R.id.tvDepart);
        waitFor(() -> "北京".equals(depart.getText().toString()));
        AppTour.print(main);

        tap(view, R.id.btnQuery);
        assertEquals("请选择目的地", lastToast());

        tap(view, R.id.tvDestination);
        Intent pick = startedForResult(main, HCPSelectTrainStationActivity.class);
        assertEquals("end", pick.getStringExtra("type"));
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("stationName", "上海虹桥#上海"));
        assertEquals("上海虹桥", ((TextView) view.findViewById(R.id.tvDestination)).getText().toString());

        tap(view, R.id.tvDepartTime);
        Intent date = startedForResult(main, HCPSelectDateActivity.class);
        String day = DateUtil.addDay(DateUtil.getDate(new Date()), 3);
        shadowOf(main).receiveResult(date, Activity.RESULT_OK, new Intent().putExtra("date", day));
        assertEquals(day + "  " + DateUtil.getWeek(DateUtil.StringToDate(day)), ((TextView) view.findViewById(R.id.tvDepartTime)).getText().toString());

        tap(view, R.id.ivSwitch);
        assertEquals("上海虹桥", depart.getText().toString());
        tap(view, R.id.ck_speedtrain);
        tap(view, R.id.btnQuery);
        Intent search = started(main);
        assertEquals(HCPMatchTravelModeActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("上海虹桥#上海", search.getStringExtra("fromStation"));
        assertEquals("北京#北京", search.getStringExtra("toStation"));
        assertEquals(2, search.getIntExtra("ticketType", -1));
        assertEquals(day, search.getStringExtra("trainDate"));
    }

    @Test
    public void stationPickerListsSearchesAndReturnsTheStation() {
        HCPSelectTrainStationActivity picker = launch(new Intent(context, HCPSelectTrainStationActivity.class).putExtra("type", "start"));
        assertEquals("选择出发站点", ((TextView) picker.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 3);
        assertTrue(((String) SPUtils.get(context, "train_station_common", "")).contains("上海虹桥#上海"));

        EditText search = picker.findViewById(R.id.etSearch);
        ListView results = picker.findViewById(R.id.listView);
        search.setText("zzz");
        assertEquals(0, results.getAdapter().getCount());
        search.setText("shhq");
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(1, results.getAdapter().getCount());
        assertEquals("上海虹桥", results.getAdapter().getItem(0));
        search.setText("上海");
        assertEquals(2, results.getAdapter().getCount());
        shadowOf(results).performItemClick(1);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("上海虹桥#上海", shadowOf(picker).getResultIntent().getStringExtra("stationName"));
        assertEquals("上海虹桥#上海", SPUtils.get(context, "train_station_history", ""));
    }
}
