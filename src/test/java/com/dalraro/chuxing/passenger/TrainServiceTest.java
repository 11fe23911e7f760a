/*
 * Drives the 12306-account and train-service screens under Robolectric against an in-process
 * backend, each test logged in under a random 137 number. The account test walks the login checks
 * in order, then the account manager, the passenger list and the add-passenger form. It reopens
 * the saved contacts intent to see the added passenger. The service tests open
 * TrainServicerManger, tap a row to launch TrainServicerControlActivity, and fill the form inside
 * the fragment hosted in fl_container. A query either starts NextActivity with the inputs as
 * extras or answers in place, and afterASecond spaces out query taps so the app's repeat-tap guard
 * lets each one through.
 */
package com.dalraro.chuxing.passenger;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalraro.chuxing.passenger.homepage.activity.HCPTrainAccountManagerActivity;
import com.dalraro.chuxing.passenger.homepage.activity.LoginTrainActivity;
import com.dalraro.chuxing.passenger.homepage.activity.NextActivity;
import com.dalraro.chuxing.passenger.homepage.activity.ToAddTravelerInformation;
import com.dalraro.chuxing.passenger.homepage.activity.TrainContansActivity;
import com.dalraro.chuxing.passenger.homepage.activity.TrainServicerControlActivity;
import com.dalraro.chuxing.passenger.homepage.activity.TrainServicerManger;
import com.dalraro.chuxing.passenger.homepage.activity.TrainUserInfoActivity;
import com.dalraro.chuxing.passenger.utils.Constant;
import com.dalraro.chuxing.passenger.utils.DateUtil;
import com.dalraro.chuxing.passenger.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.Date;

import standin.Backend;

import static com.dalraro.chuxing.passenger.AppTestSupport.*;
import static com.dalraro.chuxing.passenger.TrainBookingTest.texts;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The 12306 account and the train services: train number, station, on-time and phone queries. */
@RunWith(RobolectricTestRunner.class)
public class TrainServiceTest {
    private Context context;
    private Backend backend;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        backend = backend();
        // As in the order tests, %08d pads the random part to eight digits so each test gets its
        // own eleven-digit account.
        String mobile = "137" + String.format("%08d", (int) (Math.random() * 1e8));
        SPUtils.putToken(context, backend.store.login(mobile).token);
    }
    /**
     * Sets the text directly with no key events, which is enough for screens that read the field
     * when a button is pressed.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void accountLogsInListsAndAddsPassengers() {
        LoginTrainActivity login = launch(new Intent(context, LoginTrainActivity.class));
        assertEquals("12306账号登录", text(login, R.id.tvTitle));
        type(login, R.id.etAccount, "lisi12306");
        click(login, R.id.btnLogin);
        // These toasts are checked straight after the click with no wait, so the password check
        // and then the agreement check run before any request is made.
        assertEquals("请输入密码", lastToast());
        type(login, R.id.etPassword, "wrong");
        click(login, R.id.btnLogin);
        assertEquals("请阅读并同意账户协议", lastToast());
        ((CheckBox) login.findViewById(R.id.checkboxAgree)).setChecked(true);
        int asked = count("api/train/12306/login");
        click(login, R.id.btnLogin);
        waitForRequest("api/train/12306/login", asked);
        // Only with the agreement ticked does the login request go out, and the wrong password is
        // refused after it.
        waitFor(() -> "12306账号或密码错误".equals(lastToast()));
        type(login, R.id.etPassword, "ls123456");
        click(login, R.id.btnLogin);
        waitFor(login::isFinishing);
        assertTrue((Boolean) SPUtils.get(context, "isLoginTrain", false));
        // The stored mobile is the 12306 account's own number, not the random number this test
        // logged in with.
        assertEquals("13812345678", SPUtils.get(context, "mobileNo", ""));

        // The screen started by a successful login is the account manager.
        HCPTrainAccountManagerActivity manager = launch(started(login));
        assertEquals("李四(已登录)", text(manager, R.id.tvShowLoginAccount));
        click(manager, R.id.tvShowLoginAccount);
        assertEquals(View.VISIBLE, manager.findViewById(R.id.switch_user).getVisibility());
        click(manager, R.id.tvFindPassWord);
        TrainUserInfoActivity help = launch(started(manager));
        assertEquals(context.getString(R.string.train_user_find_title), text(help, R.id.tvTitle));
        click(manager, R.id.tvIdentityVerifyNotice);
        assertEquals(Constant.H5_IDENTITY_VERIFY_NOTICE, started(manager).getStringExtra("URL"));

        click(manager, R.id.tvManagerPassenger);
        // The contacts intent is kept so the same list can be launched again after a passenger is
        // added.
        Intent contacts = started(manager);
        TrainContansActivity passengers = launch(contacts);
        RecyclerView list = passengers.findViewById(R.id.list_pepople);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(Arrays.asList("李四"), texts(list, R.id.user_name));
        assertEquals(Arrays.asList("身份证   440*******3714"), texts(list, R.id.shenfenzheng));

        click(passengers, R.id.add_contants);
        ToAddTravelerInformation add = launch(started(passengers));
        click(add, R.id.tv_submit);
        // An empty name is refused locally with no request.
        assertEquals("姓名不能为空", lastToast());
        type(add, R.id.edt_name, "王五");
        type(add, R.id.edt_cert_number, "110102198808086660");
        int added = count("api/train/12306/addTraveler");
        click(add, R.id.tv_submit);
        waitForRequest("api/train/12306/addTraveler", added);
        waitFor(() -> "证件号码有误".equals(lastToast()));
        // A refused ID number still finishes the form, so a fresh form is launched for the second
        // try, which differs only in the last digit.
        assertTrue(add.isFinishing());
        ToAddTravelerInformation again = launch(new Intent(context, ToAddTravelerInformation.class));
        type(again, R.id.edt_name, "王五");
        type(again, R.id.edt_cert_number, "110102198808086661");
        click(again, R.id.tv_submit);
        waitFor(again::isFinishing);
        assertEquals("添加成功", lastToast());

        TrainContansActivity reopened = launch(contacts);
        RecyclerView more = reopened.findViewById(R.id.list_pepople);
        waitFor(() -> more.getAdapter() != null);
        // The reopened list loads again and now holds both passengers, each shown as 通过.
        assertEquals(Arrays.asList("李四", "王五"), texts(more, R.id.user_name));
        assertEquals(Arrays.asList("通过", "通过"), texts(more, R.id.status));
    }

    /**
     * Opens the services menu, taps the given row and launches what it starts; the cast holds for
     * every row these tests tap.
     */
    private TrainServicerControlActivity service(int row) {
        TrainServicerManger services = launch(new Intent(context, TrainServicerManger.class));
        click(services, row);
        return launch(started(services));
    }

    /**
     * The query forms live in the fragment placed in fl_container, so their views are looked up in
     * the fragment's view. A missing fragment would make getView throw NullPointerException.
     */
    private static View fragmentView(TrainServicerControlActivity control) {
        Fragment fragment = control.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        return fragment.getView();
    }

    @Test
    public void trainNumberQueryShowsTheStopsDayByDay() {
        TrainServicerControlActivity control = service(R.id.rl_train_no_inqury);
        assertEquals("车次查询", text(control, R.id.title));
        View form = fragmentView(control);
        String tomorrow = DateUtil.addDay(DateUtil.getDate(new Date()), 1);
        // The form defaults to tomorrow and shows only MM-dd: substring(5) drops the leading yyyy-
        // of the dashed date.
        assertEquals(tomorrow.substring(5), ((TextView) form.findViewById(R.id.tvStarTime)).getText().toString());
        ((EditText) form.findViewById(R.id.edt_train_no)).setText("G79");
        TrainBookingTest.tap(form, R.id.tv_inqury);
        Intent next = started(control);
        assertEquals(5, next.getIntExtra("enType", 0));
        // The full dashed date travels as trainDate, while the form shows only its month and day.
        assertEquals(tomorrow, next.getStringExtra("trainDate"));
        int asked = count("api/train/inquiry/trainNo");
        NextActivity detail = launch(next);
        waitForRequest("api/train/inquiry/trainNo", asked);
        waitFor(() -> text(detail, R.id.tvTrainNum).equals("G79"));
        assertEquals("北京西", text(detail, R.id.startStation));
        assertEquals("10:00出发", text(detail, R.id.startTime));
        assertEquals("深圳北", text(detail, R.id.endStation));
        assertEquals("8时12分", text(detail, R.id.tvUseTime));
        RecyclerView stops = detail.findViewById(R.id.trainNumList);
        assertEquals(7, texts(stops, R.id.tvStation).size());
        // The sixth stop, at index 5, stops for 5 minutes.
        assertEquals("5分钟", texts(stops, R.id.tvUseTime).get(5));
        String shown = text(detail, R.id.tvSetTime);
        click(detail, R.id.tvTomorrow);
        // Tapping tvTomorrow moves the date and sends a second trainNo query, so the wait expects
        // one more request than before the launch.
        waitForRequest("api/train/inquiry/trainNo", asked + 1);
        assertNotEquals(shown, text(detail, R.id.tvSetTime));

        ((EditText) form.findViewById(R.id.edt_train_no)).setText("");
        TrainBookingTest.tap(form, R.id.tv_inqury);
        NextActivity empty = launch(started(control));
        // With the train number cleared, NextActivity finishes itself as soon as it is launched.
        assertTrue(empty.isFinishing());
    }

    @Test
    public void stationOnTimeAndPhoneQueriesAnswer() {
        View station = fragmentView(service(R.id.re_station_inqury));
        // The fragment's view context is the hosting activity, which is the one whose started
        // intent is read below.
        TrainServicerControlActivity control = (TrainServicerControlActivity) station.getContext();
        ((EditText) station.findViewById(R.id.edtStationName)).setText("南京南");
        afterASecond();
        TrainBookingTest.tap(station, R.id.tvStationInqury);
        Intent[] next = new Intent[1];
        // The station query starts NextActivity only after an asynchronous answer, so started is
        // polled until it returns an intent; the one-element array lets the lambda keep it.
        waitFor(() -> (next[0] = started(control)) != null);
        NextActivity list = launch(next[0]);
        ListView trains = list.findViewById(R.id.lvStationInfo);
        assertEquals(3, trains.getAdapter().getCount());
        View first = trains.getAdapter().getView(0, null, trains);
        assertEquals("G1", ((TextView) first.findViewById(R.id.tvTrainNum)).getText().toString());
        // G1 reaches 南京南 at 10:40 and stops 2 minutes, so it leaves at 10:42, the time shown.
        assertEquals("10:42", ((TextView) first.findViewById(R.id.tvStartTimeStay)).getText().toString());

        View late = fragmentView(service(R.id.rl_late_inqury));
        ((EditText) late.findViewById(R.id.edtLateTrainNo)).setText("g1");
        ((EditText) late.findViewById(R.id.edtLateFrom)).setText("上海虹桥");
        ((EditText) late.findViewById(R.id.edtLateTo)).setText("北京南");
        afterASecond();
        TrainBookingTest.tap(late, R.id.tvLateInqury);
        // Both stations are on G1's route but given in reverse order, and the query is refused
        // with this toast.
        waitFor(() -> "该车次不经过所填车站".equals(lastToast()));
        ((EditText) late.findViewById(R.id.edtLateFrom)).setText("济南西");
        ((EditText) late.findViewById(R.id.edtLateTo)).setText("上海虹桥");
        TextView result = late.findViewById(R.id.tvLateResult);
        afterASecond();
        TrainBookingTest.tap(late, R.id.tvLateInqury);
        waitFor(() -> result.getText().length() > 0);
        // From the timetable, G1 reaches 济南西 at 08:32 and stops 2 minutes, so it departs 08:34,
        // then arrives at 上海虹桥 at 11:36.
        assertEquals("G1次 济南西 08:34 正点发车，预计 11:36 正点到达上海虹桥", result.getText().toString());

        View phones = fragmentView(service(R.id.rl_servicer_phone_inqury));
        ListView numbers = phones.findViewById(R.id.lvServicePhone);
        // The phone list shows one row for each entry of train_service_phone_areas.
        assertEquals(context.getResources().getStringArray(R.array.train_service_phone_areas).length, numbers.getAdapter().getCount());
    }

    /** Functions.isFastClick lets one tap through a second; the next query waits that long. */
    private static void afterASecond() {
        try {
            // The real sleep passes wall-clock time, while idleFor below moves Robolectric's
            // main-looper clock by two seconds and runs what became due, so the gap holds
            // whichever clock the guard reads.
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the test runner can still see the interruption.
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
