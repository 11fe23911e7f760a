/*
 * Drives the carpool trip screens under Robolectric against Backend and CarpoolRoutes, and checks
 * both what the screens show and the trip records the routes keep. Each test publishes a driver
 * trip and a passenger trip on the same place, links them through api calls or by tapping the
 * screen, then moves the trip along. After each server-side change the screen is reloaded, either
 * with pause and resume or with a fresh launch. Assertions read CarpoolRoutes.trips directly for
 * status, seats and score. They also check the intents the screens start for dialing, the police
 * page, paying and the finished order.
 */
package com.dalraro.chuxing.passenger;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dalraro.chuxing.passenger.activities.MainActivity1;
import com.dalraro.chuxing.passenger.homepage.activity.CallPoliceActivity;
import com.dalraro.chuxing.passenger.homepage.activity.PCDriverDepartActivity;
import com.dalraro.chuxing.passenger.homepage.activity.PCDriverTravelDetailActivity;
import com.dalraro.chuxing.passenger.homepage.activity.PCPassengerFinishOrderDetailActivity;
import com.dalraro.chuxing.passenger.homepage.activity.PCPassengerTravelDetailActivity;
import com.dalraro.chuxing.passenger.homepage.activity.PayActivity;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.dalraro.chuxing.passenger.widgets.EvaluationBottomDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.Backend;
import standin.CarpoolRoutes;

import static com.dalraro.chuxing.passenger.AppTestSupport.*;
import static com.dalraro.chuxing.passenger.CarpoolMatchTest.*;
import static com.dalraro.chuxing.passenger.CarpoolPublishTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Carpool trip details from both sides, the driver's departure screen, and the finished order's rating. */
@RunWith(RobolectricTestRunner.class)
public class CarpoolDetailTest {
    /**
     * Every trip in this file is published with this place and the same 110113 argument, so the
     * driver and passenger trips of each test line up for matching.
     */
    private static final String AIRPORT = "首都国际机场T3航站楼";
    private Context context;
    private Backend backend;

    /**
     * Runs before each test. Granting CALL_PHONE up front means the ivCall taps below need no
     * permission step.
     */
    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        backend = backend();
        here();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
    }

    /**
     * Reads the token the Backend store holds for that mobile, so api calls can be made as that
     * user.
     */
    private String token(String mobile) {
        return backend.store.usersByMobile.get(mobile).token;
    }

    /** The passenger asks the driver and the driver agrees: the passenger waits to be picked up. */
    private void match(String passenger, String passengerNo, String driver, String driverNo) {
        // The invite's reply is not checked. Only the agree reply must carry code 2000, so a
        // refused agreement fails here rather than later in the screen steps.
        api("api/carpool/passenger/invite", token(passenger), "passengerTradeNo", passengerNo, "driverTradeNo", driverNo);
        assertEquals(2000, api("api/carpool/driver/agree", token(driver), "passengerTradeNo", passengerNo, "driverTradeNo", driverNo).get("code").getAsInt());
    }

    /**
     * Both detail screens take the same two extras, the passenger's trip number and the driver's.
     * One builder therefore serves PCDriverTravelDetailActivity and
     * PCPassengerTravelDetailActivity.
     */
    private static Intent detail(Context context, Class<?> screen, String passengerNo, String driverNo) {
        return new Intent(context, screen).putExtra("passengerTradeNo", passengerNo).putExtra("driverTradeNo", driverNo);
    }

    /**
     * The view is looked up once, so the id must already be in the layout. waitFor then polls its
     * text until it equals the given string exactly.
     */
    private static void waitText(View screen, int id, String text) {
        TextView view = screen.findViewById(id);
        waitFor(() -> view.getText().toString().equals(text));
    }

    @Test
    public void passengerAsksDriverThenBoardsAndGoesToPay() {
        // The driver's mobile ends in 0101, which is why the detail names the driver 用户0101.
        String driver = "13833330101", passenger = "13833330001";
        // The driver offers 3 seats and the passenger asks for 2.
        String driverNo = trip(backend, driver, true, AIRPORT, "110113", 3);
        String travelNo = trip(backend, passenger, false, AIRPORT, "110113", 2);
        user(backend, passenger);
        // Built through a controller rather than launch, so the test can pause and resume this
        // same screen after each server-side step.
        ActivityController<PCDriverTravelDetailActivity> controller = Robolectric.buildActivity(PCDriverTravelDetailActivity.class,
                detail(context, PCDriverTravelDetailActivity.class, travelNo, driverNo)).setup();
        PCDriverTravelDetailActivity screen = controller.get();
        View root = screen.getWindow().getDecorView();
        waitText(root, R.id.tv_confirm_bycar, "坐他的车");
        assertEquals("用户0101", ((TextView) screen.findViewById(R.id.tvName)).getText().toString());
        // Tapping 坐他的车 sends the passenger's invitation from the screen. The agree below is
        // therefore a bare api call instead of match(), which would invite a second time.
        click(screen, R.id.tv_confirm_bycar);
        waitFor(() -> ((TextView) screen.findViewById(R.id.tv_desc)).getText().toString().startsWith("等待车主确认"));
        assertEquals("邀请成功", lastToast());

        assertEquals(2000, api("api/carpool/driver/agree", token(driver), "passengerTradeNo", travelNo, "driverTradeNo", driverNo).get("code").getAsInt());
        // The agreement only shows after this pause and resume, which is how the test has the
        // screen reload the trip.
        controller.pause().resume();
        waitText(root, R.id.tv_show_status, "接驾中");
        assertEquals("司机稍后来接驾，请耐心等待", ((TextView) screen.findViewById(R.id.tv_desc)).getText().toString());

        // Calls go through a number the virtual number service binds to both phones.
        click(screen, R.id.ivCall);
        // The dial intent is started only once the screen has a number back, so the test waits
        // before started() takes it.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent dial = started(screen);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // For a tel: URI the scheme-specific part is the bare number. Prefixed with 86, it is the
        // key under which CarpoolRoutes stored the bound pair: here the calling passenger first,
        // then the driver.
        String number = dial.getData().getSchemeSpecificPart();
        assertArrayEquals(new String[]{"86" + passenger, "86" + driver}, CarpoolRoutes.virtualNumbers.get("86" + number));

        click(screen, R.id.one_touch_alarm);
        Intent police = started(screen);
        assertEquals(CallPoliceActivity.class.getName(), police.getComponent().getClassName());
        // substring(7) keeps the last four digits, so 13833330101 gives 京T0101.
        assertEquals("京T" + driver.substring(7), police.getStringExtra("carLicenseNumber"));

        // tvrenzheng opens the share sheet. Entry 4 copies the link, which ends with this
        // passenger's trip number.
        click(screen, R.id.tvrenzheng);
        share(screen, 4);
        assertTrue(clipboard(context).endsWith("passengerTradeNo=" + travelNo));

        // The driver has come: the passenger confirms boarding, then goes to pay.
        api("api/carpool/driver/meet", token(driver), "driverTradeNo", driverNo);
        // The driver/meet call only reaches the screen after another resume, which turns the
        // button to 确认上车.
        controller.pause().resume();
        waitText(root, R.id.tv_confirm_bycar, "确认上车");
        click(screen, R.id.tv_confirm_bycar);
        waitText(root, R.id.tv_confirm_bycar, "立即支付");
        // The status is read from CarpoolRoutes, so the boarding tap must have reached the server,
        // not just changed the label.
        assertEquals(120, CarpoolRoutes.trips.get(travelNo).status);
        // A third tap on the same button, now 立即支付, leaves for PayActivity.
        click(screen, R.id.tv_confirm_bycar);
        Intent pay = started(screen);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(travelNo, pay.getStringExtra("passengerTradeNo"));
        assertEquals(driverNo, pay.getStringExtra("driverTradeNo"));
        assertEquals(60.0, pay.getDoubleExtra("finalPrice", 0), 0.001);
        assertEquals(1, pay.getIntExtra("detailType", 0));
    }

    @Test
    public void passengerAcceptsDriversInvitationThenCancels() {
        // Here the driver does the inviting, so the passenger's detail offers 接受邀请 instead of
        // 坐他的车.
        String driver = "13833330102", passenger = "13833330002";
        String driverNo = trip(backend, driver, true, AIRPORT, "110113", 3);
        String travelNo = trip(backend, passenger, false, AIRPORT, "110113", 1);
        api("api/carpool/driver/invite", token(driver), "passengerTradeNo", travelNo, "driverTradeNo", driverNo);
        user(backend, passenger);
        PCDriverTravelDetailActivity screen = launch(detail(context, PCDriverTravelDetailActivity.class, travelNo, driverNo));
        waitFor(() -> ((TextView) screen.findViewById(R.id.tv_desc)).getText().toString().startsWith("接受用户0102邀请"));
        assertEquals("接受邀请", ((TextView) screen.findViewById(R.id.tv_confirm_bycar)).getText().toString());
        click(screen, R.id.tv_confirm_bycar);
        waitText(screen.getWindow().getDecorView(), R.id.tv_show_status, "接驾中");
        // Accepting takes the passenger's one seat at once: the driver's 3 seats drop to 2.
        assertEquals(125, CarpoolRoutes.trips.get(travelNo).status);
        assertEquals(2, CarpoolRoutes.trips.get(driverNo).currentSeats);

        // Cancelling goes through the screen's yes/no dialog. The screen returns to MainActivity1,
        // the status becomes 165, and the seat comes back, 2 to 3.
        click(screen, R.id.tv_cancel_car);
        confirmDialog();
        waitFor(screen::isFinishing);
        assertEquals(MainActivity1.class.getName(), started(screen).getComponent().getClassName());
        assertEquals(165, CarpoolRoutes.trips.get(travelNo).status);
        assertEquals(3, CarpoolRoutes.trips.get(driverNo).currentSeats);

        // Back from paying, the detail offers the red packet.
        PCDriverTravelDetailActivity paid = launch(detail(context, PCDriverTravelDetailActivity.class, travelNo, driverNo)
                .putExtra("payType", 1).putExtra("payOk", 1));
        // The red packet dialog is looked for among every dialog recorded in this test, which also
        // holds the earlier cancel dialog.
        boolean offered = false;
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            // A dialog counts only while still showing, and only when some TextView under its
            // window holds 恭喜获得红包. texts() gathers those texts.
            offered |= dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains("恭喜获得红包");
        }
        assertTrue(offered);
    }

    @Test
    public void driverInvitesAndTakesPassengersFromTheirDetail() {
        String driver = user(backend, "13833330103");
        // Here the driver is the signed-in side: logged in in the store, with the token saved
        // through SPUtils before any screen reads it.
        backend.store.login(driver);
        // Only 2 seats are offered, so once a 1-seat passenger is taken, a request for 2 cannot
        // fit.
        String driverNo = trip(backend, driver, true, AIRPORT, "110113", 2);
        SPUtils.putToken(context, token(driver));
        String first = "13833330003", second = "13833330004", third = "13833330005";
        String firstNo = trip(backend, first, false, AIRPORT, "110113", 1);
        PCPassengerTravelDetailActivity screen = launch(detail(context, PCPassengerTravelDetailActivity.class, firstNo, driverNo));
        waitText(screen.getWindow().getDecorView(), R.id.tvConfirmCarry, "邀ta同行");
        // Inviting from the passenger's detail closes the screen and moves the first trip to
        // status 111.
        click(screen, R.id.tvConfirmCarry);
        waitFor(screen::isFinishing);
        assertEquals("邀请成功", lastToast());
        assertEquals(111, CarpoolRoutes.trips.get(firstNo).status);

        // Reopened, the same detail shows the waiting text. Its call button dials a number bound
        // with the driver first, since the driver is the caller this time.
        PCPassengerTravelDetailActivity invited = launch(detail(context, PCPassengerTravelDetailActivity.class, firstNo, driverNo));
        waitText(invited.getWindow().getDecorView(), R.id.tvDesc, "你已经邀请该乘客同行,等待乘客确认");
        click(invited, R.id.ivCall);
        waitFor(() -> shadowOf(invited).peekNextStartedActivity() != null);
        assertArrayEquals(new String[]{"86" + driver, "86" + first},
                CarpoolRoutes.virtualNumbers.get("86" + started(invited).getData().getSchemeSpecificPart()));

        // A passenger who asked is taken; one asking for more seats than are left is refused.
        String secondNo = trip(backend, second, false, AIRPORT, "110113", 1);
        String thirdNo = trip(backend, third, false, AIRPORT, "110113", 2);
        // Both passengers ask the driver through the api, so each of their details offers the
        // driver 确认搭载.
        api("api/carpool/passenger/invite", token(second), "passengerTradeNo", secondNo, "driverTradeNo", driverNo);
        api("api/carpool/passenger/invite", token(third), "passengerTradeNo", thirdNo, "driverTradeNo", driverNo);
        PCPassengerTravelDetailActivity asked = launch(detail(context, PCPassengerTravelDetailActivity.class, secondNo, driverNo));
        waitText(asked.getWindow().getDecorView(), R.id.tvConfirmCarry, "确认搭载");
        // Taking the 1-seat second passenger leaves 1 of the 2 seats. The third passenger, who
        // asked for 2, is then refused and stays at status 110.
        click(asked, R.id.tvConfirmCarry);
        waitText(asked.getWindow().getDecorView(), R.id.tvDesc, "等待该乘客支付");
        assertEquals(125, CarpoolRoutes.trips.get(secondNo).status);
        PCPassengerTravelDetailActivity tooMany = launch(detail(context, PCPassengerTravelDetailActivity.class, thirdNo, driverNo));
        waitText(tooMany.getWindow().getDecorView(), R.id.tvConfirmCarry, "确认搭载");
        click(tooMany, R.id.tvConfirmCarry);
        waitFor(() -> "余座不足".equals(lastToast()));
        assertEquals(110, CarpoolRoutes.trips.get(thirdNo).status);
    }

    @Test
    public void driverDepartsWithPaidPassengerAndArrives() {
        String driver = "13833330104", passenger = "13833330006";
        String driverNo = trip(backend, driver, true, AIRPORT, "110113", 3);
        // 3 seats are offered and 2 asked for, so after match() the depart screen lists one
        // passenger and shows 剩余1个座位.
        String travelNo = trip(backend, passenger, false, AIRPORT, "110113", 2);
        match(passenger, travelNo, driver, driverNo);
        // The depart screen acts as the driver, so the driver's token is saved before launch.
        SPUtils.putToken(context, token(driver));
        PCDriverDepartActivity screen = launch(new Intent(context, PCDriverDepartActivity.class).putExtra("driverTradeNo", driverNo));
        View root = screen.getWindow().getDecorView();
        waitText(root, R.id.tvStartAndEnd, "确认发车");
        ListView passengers = screen.findViewById(R.id.lvShowPassenger);
        assertEquals(1, passengers.getAdapter().getCount());
        assertEquals("剩余1个座位", ((TextView) screen.findViewById(R.id.tvShowSeats)).getText().toString());
        // Tapping the passenger row opens that passenger's detail, keyed by passengerTradeNo.
        shadowOf(passengers).performItemClick(0);
        assertEquals(travelNo, started(screen).getStringExtra("passengerTradeNo"));

        // Nobody has paid: the stand-in refuses to leave.
        click(screen, R.id.tvStartAndEnd);
        // A depart with no paid passenger only answers with the 暂无已支付的乘客 toast, which arrives
        // asynchronously, hence the wait.
        waitFor(() -> "暂无已支付的乘客".equals(lastToast()));
        CarpoolRoutes.trips.get(travelNo).status = 130; // paid through the pay screens
        // One button walks the trip: 确认发车 departs, 确认到达 arrives, and then it reads 已结束 with the
        // passenger at status 145.
        click(screen, R.id.tvStartAndEnd);
        waitText(root, R.id.tvStartAndEnd, "确认到达");
        assertEquals("车主已发车", lastToast());
        click(screen, R.id.tvStartAndEnd);
        waitText(root, R.id.tvStartAndEnd, "已结束");
        assertEquals(145, CarpoolRoutes.trips.get(travelNo).status);
    }

    @Test
    public void driverCancelsTripAndPassengerWaitsAgain() {
        String driver = "13833330105", passenger = "13833330007";
        String driverNo = trip(backend, driver, true, AIRPORT, "110113", 3);
        String travelNo = trip(backend, passenger, false, AIRPORT, "110113", 1);
        match(passenger, travelNo, driver, driverNo);
        SPUtils.putToken(context, token(driver));
        PCDriverDepartActivity screen = launch(new Intent(context, PCDriverDepartActivity.class).putExtra("driverTradeNo", driverNo));
        waitText(screen.getWindow().getDecorView(), R.id.tvStartAndEnd, "确认发车");
        // Cancelling the whole driver trip from ivMore sets the driver's status to 165. It also
        // puts the matched passenger trip back to 100.
        click(screen, R.id.ivMore);
        confirmDialog();
        waitFor(screen::isFinishing);
        assertEquals("取消成功", lastToast());
        assertEquals(165, CarpoolRoutes.trips.get(driverNo).status);
        assertEquals(100, CarpoolRoutes.trips.get(travelNo).status);
    }

    @Test
    public void arrivedPassengerConfirmsThenRatesTheTrip() {
        String driver = "13833330106", passenger = "13833330008";
        String driverNo = trip(backend, driver, true, AIRPORT, "110113", 3);
        CarpoolRoutes.trips.get(driverNo).evaluateScore = 4.0;
        String travelNo = trip(backend, passenger, false, AIRPORT, "110113", 1);
        match(passenger, travelNo, driver, driverNo);
        CarpoolRoutes.trips.get(travelNo).status = 145; // paid, carried and arrived
        user(backend, passenger);
        PCDriverTravelDetailActivity arrived = launch(detail(context, PCDriverTravelDetailActivity.class, travelNo, driverNo));
        waitText(arrived.getWindow().getDecorView(), R.id.tv_confirm_bycar, "确认到达");
        // Confirming arrival moves the passenger from 145 to 150 and starts the finished-order
        // screen. The test then launches that same intent.
        click(arrived, R.id.tv_confirm_bycar);
        waitFor(arrived::isFinishing);
        Intent finish = started(arrived);
        assertEquals(PCPassengerFinishOrderDetailActivity.class.getName(), finish.getComponent().getClassName());
        assertEquals(150, CarpoolRoutes.trips.get(travelNo).status);

        PCPassengerFinishOrderDetailActivity order = launch(finish);
        waitText(order.getWindow().getDecorView(), R.id.tvShowName, "用户0106");
        assertEquals("共60.0元", ((TextView) order.findViewById(R.id.tvShowPrice)).getText().toString());
        EvaluationBottomDialog rating = rate(order);
        // A submit with no stars picked is refused with 请选择评价. Idling the main looper lets the
        // click run before the toast is read.
        rating.getView().findViewById(R.id.tvCommit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择评价", lastToast());
        ((RatingBar) rating.getView().findViewById(R.id.ratingbar_evaluation)).setRating(5);
        // With 5 stars set, the submit reaches the server: the passenger's trip gets score 5 and
        // status 160.
        rating.getView().findViewById(R.id.tvCommit).performClick();
        waitFor(() -> "评价成功".equals(lastToast()));
        assertEquals(5, CarpoolRoutes.trips.get(travelNo).score);
        assertEquals(160, CarpoolRoutes.trips.get(travelNo).status);

        // Opened again, the order shows its rating, which can no longer change, and the driver's score
        // is now that one rating, no longer the 4.0 the driver had before.
        PCPassengerFinishOrderDetailActivity again = launch(finish.putExtra("statetp", 1));
        waitText(again.getWindow().getDecorView(), R.id.tvShowName, "用户0106");
        assertEquals("5.0", ((TextView) again.findViewById(R.id.tvShowStar)).getText().toString());
        EvaluationBottomDialog shown = rate(again);
        assertEquals("已评价", ((TextView) shown.getView().findViewById(R.id.tvCommit)).getText().toString());
        assertEquals(5, ((RatingBar) shown.getView().findViewById(R.id.ratingbar_evaluation)).getRating(), 0.01);
    }

    /**
     * Collects the text of every TextView under the view, depth first, one per line. A TextView
     * ends the descent, and other non-group views add nothing. Example: a group holding a title
     * TextView and a Button gives both texts, each followed by a newline, since a Button is a
     * TextView.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /**
     * Opens the rating sheet from the order and returns the EvaluationBottomDialog fragment then
     * shown, so callers can reach its view.
     */
    private static EvaluationBottomDialog rate(PCPassengerFinishOrderDetailActivity order) {
        click(order, R.id.tvEvaluation);
        return shown(order.getSupportFragmentManager(), EvaluationBottomDialog.class);
    }
}
