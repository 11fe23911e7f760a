/*
 * Drives the train-order screens under Robolectric against an in-process backend. Each test logs
 * in a fresh random mobile number, then places and holds an order over the app's Retrofit API
 * through placeOrder. It may mark the order issued by writing straight into TrainRoutes.orders,
 * then opens TrainTicketOrderInfromationAcitivty through openOrder and follows the intents it
 * starts into the pay, change, refund and timetable screens. Assertions check both the visible
 * texts and the order state held in TrainRoutes.orders, which tests also overwrite to reach states
 * such as issued or changed tickets. Each test books a different day, so seats held by one do not
 * shift the seat numbers another expects.
 */
package com.dalraro.chuxing.passenger;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalraro.chuxing.passenger.Bean.TrainTicketOrderBean;
import com.dalraro.chuxing.passenger.homepage.activity.EndorseTrainTicketActivity;
import com.dalraro.chuxing.passenger.homepage.activity.HCPJourneyListActivity;
import com.dalraro.chuxing.passenger.homepage.activity.HCPMatchTravelModeActivity;
import com.dalraro.chuxing.passenger.homepage.activity.RefundTrainOderDetailActivity;
import com.dalraro.chuxing.passenger.homepage.activity.RefundTrainTicketOrderActivity;
import com.dalraro.chuxing.passenger.homepage.activity.TrainTicketOrderInfromationAcitivty;
import com.dalraro.chuxing.passenger.homepage.activity.TrainTicketPayActivity;
import com.dalraro.chuxing.passenger.homepage.activity.TrainTimeColockActivity;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.request.ServiceApi;
import com.dalraro.chuxing.passenger.utils.DateUtil;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import standin.Backend;
import standin.TrainRoutes;

import static com.dalraro.chuxing.passenger.AppTestSupport.*;
import static com.dalraro.chuxing.passenger.TrainBookingTest.texts;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Train orders: the order screen, paying, changes, refunds and the timetable. */
@RunWith(RobolectricTestRunner.class)
public class TrainOrderTest {
    private Context context;
    private Backend backend;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        backend = backend();
        // Math.random() * 1e8 lies in [0, 1e8), so the cast gives 0 to 99999999 and %08d pads it
        // to exactly eight digits (42 becomes 00000042), making an eleven-digit number that almost
        // surely differs between tests.
        String mobile = "138" + String.format("%08d", (int) (Math.random() * 1e8));
        // The session token from login is saved with SPUtils so that placeOrder can read it back
        // with SPUtils.getToken for the create-order call.
        SPUtils.putToken(context, backend.store.login(mobile).token);
    }

    /** The yyyyMMdd of a day from today; each test books its own day so that their seats do not meet. */
    static String day(int fromToday) {
        // addDay returns a dashed date, the same form the service test cuts with substring(5);
        // removing the dashes gives the eight-digit yyyyMMdd value the create-order call takes.
        return DateUtil.addDay(DateUtil.getDate(new Date()), fromToday).replace("-", "");
    }

    /** Books second-class seats on G1 from Beijing South to Shanghai Hongqiao the way the booking screen sends them, and holds them. */
    static String placeOrder(Context context, String day, String... namesAndIds) throws Exception {
        TrainTicketOrderBean order = new TrainTicketOrderBean();
        List<TrainTicketOrderBean.PassengersBean> passengers = new ArrayList<>();
        // namesAndIds alternates a name and its ID number, so its length must be even; an odd
        // count reads past the end and throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < namesAndIds.length; i += 2) {
            TrainTicketOrderBean.PassengersBean passenger = new TrainTicketOrderBean.PassengersBean();
            passenger.setPassengerName(namesAndIds[i]);
            passenger.setIdCard(namesAndIds[i + 1]);
            // Every passenger gets the same seat class, which the screens later show as 二等座 and
            // price at 552.0 each.
            passenger.setSeatClass("secondseat");
            passengers.add(passenger);
        }
        order.setPassengers(passengers);
        order.setTrainNo("G1");
        order.setFromStation("北京南");
        order.setToStation("上海虹桥");
        order.setChooseSeats("");
        order.setTicketModel("0");
        ServiceApi api = RetrofitUtil.createRetrofit(ServiceApi.class);
        // The bean goes as JSON text alongside the token, times and travel day. The reply body is
        // parsed for data.orderNo, and a missing field makes getJSONObject or getString throw
        // JSONException, which fails the calling test.
        String answer = api.creatTrainTicketOrder(SPUtils.getToken(context), "276", "07:00", "11:36", day, new Gson().toJson(order)).execute().body();
        String orderNo = new JSONObject(answer).getJSONObject("data").getString("orderNo");
        // The seats are held right after creation so the order reaches the screens held and
        // unpaid; the hold response is not checked.
        api.holdSeat(orderNo).execute();
        return orderNo;
    }

    /** The railway has issued the tickets: what a paid order comes to, set here as the pay stand-ins never pay. */
    static void issue(String orderNo) {
        // An unknown orderNo gives null here and the next line throws NullPointerException.
        TrainRoutes.Order order = TrainRoutes.orders.get(orderNo);
        order.state = TrainRoutes.ISSUED;
        // Both the order and each passenger change state, because the screen reads the passenger
        // state for each row's 已出票 label and its change and refund buttons.
        order.passengers.forEach(p -> p.state = TrainRoutes.P_ISSUED);
    }

    private TrainTicketOrderInfromationAcitivty openOrder(String orderNo) {
        // The count is taken before launching and handed to waitForRequest, so a ticketInfo
        // request from an earlier open of the same order cannot satisfy the wait.
        int asked = count("api/train/order/ticketInfo");
        TrainTicketOrderInfromationAcitivty detail = launch(new Intent(context, TrainTicketOrderInfromationAcitivty.class).putExtra("orderNo", orderNo));
        waitForRequest("api/train/order/ticketInfo", asked);
        RecyclerView passengers = detail.findViewById(R.id.list_passger);
        // The request finishing is not enough; the rows exist only once the adapter is set, and
        // callers read the rows straight away.
        waitFor(() -> passengers.getAdapter() != null);
        return detail;
    }
    /**
     * Assumes the newest dialog is an AlertDialog, otherwise the cast throws ClassCastException.
     * Idling the main looper afterwards runs whatever the click posted, such as the request or
     * finish that follows confirming.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void orderScreenShowsTheTripAndPassengersAndCancels() throws Exception {
        String orderNo = placeOrder(context, day(6), "张三", "110101199003071233", "李梅", "310104198511224525");
        TrainTicketOrderInfromationAcitivty detail = openOrder(orderNo);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.wait_pay).getVisibility());
        assertTrue(text(detail, R.id.tv_tip).startsWith("占座成功,请在"));
        assertEquals("G1", text(detail, R.id.tv_train_number));
        // The pick-up number is the first ten characters of orderNo, so orderNo must be at least
        // ten characters long or substring throws.
        assertEquals("取票号:" + orderNo.substring(0, 10), text(detail, R.id.tv_otder_number));
        RecyclerView passengers = detail.findViewById(R.id.list_passger);
        assertEquals(Arrays.asList("张三", "李梅"), texts(passengers, R.id.tv_name));
        assertEquals(Arrays.asList("二等座", "二等座"), texts(passengers, R.id.tv_seat_name));
        assertEquals(Arrays.asList("待支付", "待支付"), texts(passengers, R.id.tv_buy_state));
        assertEquals(Arrays.asList("03车01A", "03车01B"), texts(passengers, R.id.tv_seat_no));
        assertEquals(Arrays.asList("靠窗", ""), texts(passengers, R.id.tv_seat_type));

        click(detail, R.id.img_tain_time_clock);
        assertEquals(TrainTimeColockActivity.class.getName(), started(detail).getComponent().getClassName());
        click(detail, R.id.tv_buy_reback);
        Intent back = started(detail);
        assertEquals(HCPMatchTravelModeActivity.class.getName(), back.getComponent().getClassName());
        // The return trip swaps the stations, so the original destination becomes fromStation, and
        // each extra is sent as name#name.
        assertEquals("上海虹桥#上海虹桥", back.getStringExtra("fromStation"));
        assertEquals("北京南#北京南", back.getStringExtra("toStation"));

        click(detail, R.id.tv_cancel_order);
        confirm();
        // Cancelling waits on isFinishing because the screen closes only after the cancel answer
        // arrives; the backend order is then CANCELLED.
        waitFor(detail::isFinishing);
        assertEquals("取消订单成功", lastToast());
        assertEquals(TrainRoutes.CANCELLED, TrainRoutes.orders.get(orderNo).state);

        // Reopening the cancelled order and cancelling again is refused with a toast, and the
        // screen stays open.
        TrainTicketOrderInfromationAcitivty again = openOrder(orderNo);
        click(again, R.id.tv_cancel_order);
        confirm();
        // waitFor polls rather than asserting once because the refusal toast comes back after a
        // request.
        waitFor(() -> "该订单不能取消".equals(lastToast()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void payingAsksWeChatOrAlipayAndTheOrderStaysUnpaid() throws Exception {
        String orderNo = placeOrder(context, day(7), "张三", "110101199003071233", "李梅", "310104198511224525");
        TrainTicketOrderInfromationAcitivty detail = openOrder(orderNo);
        click(detail, R.id.tv_pay_order);
        Intent payIntent = started(detail);
        // The total is two second-class fares of 552.0 each, 2 × 552.0 = 1104.0, the same
        // per-ticket price the refund test shows.
        assertEquals("1104.0", payIntent.getStringExtra("total"));
        TrainTicketPayActivity pay = launch(payIntent);
        assertEquals("￥1104.0", text(pay, R.id.tv_total_menoy));
        assertEquals("火车票  北京南-上海虹桥", text(pay, R.id.tvShowTypeAndStartCityEndCity));

        // The first pay tap goes through the alipay request, so that method is the one selected
        // before the WeChat row is tapped; neither payment completes.
        int alipay = count("api/train/alipay");
        click(pay, R.id.btPay);
        waitForRequest("api/train/alipay", alipay);
        waitFor(() -> "支付未完成".equals(lastToast()));
        click(pay, R.id.llWeChatPay);
        assertTrue(((android.widget.CheckBox) pay.findViewById(R.id.checkWeChatPay)).isChecked());
        assertFalse(((android.widget.CheckBox) pay.findViewById(R.id.checkAlipay)).isChecked());
        int wechat = count("api/train/wxpay");
        click(pay, R.id.btPay);
        waitForRequest("api/train/wxpay", wechat);
        waitFor(() -> "请先安装微信".equals(lastToast()));
        assertFalse(pay.isFinishing());
        assertEquals(TrainRoutes.UNPAID, TrainRoutes.orders.get(orderNo).state);

        // Marking the order cancelled behind the open pay screen checks that a further pay tap
        // reports that no payment is needed.
        TrainRoutes.orders.get(orderNo).state = TrainRoutes.CANCELLED;
        click(pay, R.id.btPay);
        waitFor(() -> "该订单不需要支付".equals(lastToast()));
    }

    @Test
    public void changingATicketPicksATrainAndSeatAndCanBeCancelled() throws Exception {
        // One passenger gives one row, so getChildAt(0) below is that passenger's row.
        String orderNo = placeOrder(context, day(8), "张三", "110101199003071233");
        issue(orderNo);
        TrainTicketOrderInfromationAcitivty detail = openOrder(orderNo);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_success).getVisibility());
        RecyclerView passengers = detail.findViewById(R.id.list_passger);
        assertEquals(Arrays.asList("已出票"), texts(passengers, R.id.tv_buy_state));
        passengers.getChildAt(0).findViewById(R.id.tv_endorse_ticket).performClick();
        Intent listIntent = started(detail);
        assertEquals(1, listIntent.getIntExtra("openSyle", 0));
        HCPJourneyListActivity list = launch(listIntent);
        RecyclerView trains = list.findViewById(R.id.rvHCPJourneyList);
        // Waits for the two-train list; tapping the second row picks G3, which the change screen
        // then shows as its train number.
        waitFor(() -> texts(trains, R.id.tvTrainSchedule).size() == 2);
        trains.getChildAt(1).performClick();
        Intent endorseIntent = started(list);
        assertEquals(EndorseTrainTicketActivity.class.getName(), endorseIntent.getComponent().getClassName());
        EndorseTrainTicketActivity endorse = launch(endorseIntent);
        assertEquals("G3", text(endorse, R.id.tv_train_number));
        RecyclerView seats = endorse.findViewById(R.id.rcy_seat_list);
        // Rows are found by seat-class text rather than by fixed position, so the order of the
        // seat list does not matter.
        List<String> kinds = texts(seats, R.id.tv_seat_rank);

        seats.getChildAt(kinds.indexOf("商务座")).findViewById(R.id.tv_confirm_endorse).performClick();
        confirm();
        // Business class is refused as lacking tickets and the change screen stays open, so first
        // class can be tried on the same screen.
        waitFor(() -> "所选席别余票不足".equals(lastToast()));
        seats.getChildAt(kinds.indexOf("一等座")).findViewById(R.id.tv_confirm_endorse).performClick();
        confirm();
        waitFor(endorse::isFinishing);
        assertEquals("改签已提交，请在25分钟内支付", lastToast());
        // The screen started after submission carries the same orderNo, because a change stays on
        // the original order.
        assertEquals(orderNo, started(endorse).getStringExtra("orderNo"));

        TrainTicketOrderInfromationAcitivty changed = openOrder(orderNo);
        assertEquals(View.VISIBLE, changed.findViewById(R.id.LL_endrose).getVisibility());
        assertEquals(Arrays.asList("改签待支付"), texts(changed.findViewById(R.id.list_passger), R.id.tv_buy_state));
        click(changed, R.id.tv_cancel_endrose);
        confirm();
        waitFor(() -> "已取消改签".equals(lastToast()));
        // Cancelling the pending change puts the backend order back to ISSUED, the state it had
        // before the change.
        assertEquals(TrainRoutes.ISSUED, TrainRoutes.orders.get(orderNo).state);
    }

    @Test
    public void refundShowsTheFeeRefundsAndListsTheRecord() throws Exception {
        String orderNo = placeOrder(context, day(9), "李梅", "310104198511224525");
        issue(orderNo);
        TrainTicketOrderInfromationAcitivty detail = openOrder(orderNo);
        RecyclerView passengers = detail.findViewById(R.id.list_passger);
        texts(passengers, R.id.tv_name);
        passengers.getChildAt(0).findViewById(R.id.tv_refund_ticket).performClick();
        RefundTrainTicketOrderActivity refund = launch(started(detail));
        waitFor(() -> text(refund, R.id.tv_refund_price).length() > 0);
        assertEquals("李梅", text(refund, R.id.tv_name));
        // The ID number is masked to its first three and last three characters: 310104198511224525
        // becomes 310*****525.
        assertEquals("310*****525", text(refund, R.id.tv_certno));
        assertEquals("二等座", text(refund, R.id.tv_seat_hava));
        assertEquals("￥552.0", text(refund, R.id.tv_ticket_price));
        assertEquals("￥27.5", text(refund, R.id.tv_maybe_price));
        // The refund is the fare less the fee, 552.0 − 27.5 = 524.5, the sum the success toast and
        // the refund record repeat.
        assertEquals("￥524.5", text(refund, R.id.tv_refund_price));
        click(refund, R.id.tv_confirm_refund);
        confirm();
        waitFor(refund::isFinishing);
        assertEquals("退票成功，退款524.5元将原路返回", lastToast());

        TrainTicketOrderInfromationAcitivty after = openOrder(orderNo);
        RecyclerView rows = after.findViewById(R.id.list_passger);
        assertEquals(Arrays.asList("已退票"), texts(rows, R.id.tv_buy_state));
        // After a refund the row shows 已退票 and uncovers the refund-detail link that leads to the
        // records screen.
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.rl_refund_detail).getVisibility());
        rows.getChildAt(0).findViewById(R.id.tv_refund_detail).performClick();
        RefundTrainOderDetailActivity records = launch(started(after));
        RecyclerView list = records.findViewById(R.id.rc_refund_list);
        waitFor(() -> list.getAdapter() != null);
        // The records list has one entry for the one refunded passenger.
        assertEquals(Arrays.asList("【李梅】(成人)退款受理中"), texts(list, R.id.tv_step_one));
        assertEquals(Arrays.asList("￥524.5"), texts(list, R.id.tv_ticket_price));
        assertEquals(Arrays.asList("已经到达账户"), texts(list, R.id.tv_time_two));
    }

    @Test
    public void timetableListsTheStopsAndMarksTheTrip() throws Exception {
        // The order is only held and never issued; the timetable opens from the order screen in
        // either state.
        String orderNo = placeOrder(context, day(10), "张三", "110101199003071233");
        TrainTicketOrderInfromationAcitivty detail = openOrder(orderNo);
        click(detail, R.id.img_tain_time_clock);
        TrainTimeColockActivity timetable = launch(started(detail));
        assertEquals("G1时刻表", text(timetable, R.id.title));
        RecyclerView stops = timetable.findViewById(R.id.list_train_time);
        waitFor(() -> stops.getAdapter() != null);
        assertEquals(Arrays.asList("北京南", "济南西", "南京南", "上海虹桥"), texts(stops, R.id.station_name));
        // The first stop has no arrival time and shows ---- instead.
        assertEquals(Arrays.asList("----", "08:32", "10:40", "11:36"), texts(stops, R.id.arrived_time));
        assertEquals(Arrays.asList("0分钟", "2分钟", "2分钟", "0分钟"), texts(stops, R.id.stop_time));
        int theme = context.getResources().getColor(R.color.color_theme);
        int black = context.getResources().getColor(R.color.color_black);
        // The trip's own boarding and alighting stations, the first and last stops here, are drawn
        // in the theme colour and a stop in between in black.
        assertEquals(theme, ((TextView) stops.getChildAt(0).findViewById(R.id.station_name)).getCurrentTextColor());
        assertEquals(black, ((TextView) stops.getChildAt(1).findViewById(R.id.station_name)).getCurrentTextColor());
        assertEquals(theme, ((TextView) stops.getChildAt(3).findViewById(R.id.station_name)).getCurrentTextColor());
    }

    @Test
    public void aChangedTicketCanOnlyBeRefunded() throws Exception {
        String orderNo = placeOrder(context, day(12), "张三", "110101199003071233");
        issue(orderNo);
        // Setting only the passenger state to P_CHANGED is enough for the row's label and buttons.
        TrainRoutes.orders.get(orderNo).passengers.get(0).state = TrainRoutes.P_CHANGED;
        RecyclerView passengers = openOrder(orderNo).findViewById(R.id.list_passger);
        assertEquals(Arrays.asList("已改签"), texts(passengers, R.id.tv_buy_state));
        assertEquals(View.VISIBLE, passengers.getChildAt(0).findViewById(R.id.tv_refund_ticket).getVisibility());
        // A ticket already changed once may still be refunded, but its change button is INVISIBLE,
        // so it keeps its space in the row.
        assertEquals(View.INVISIBLE, passengers.getChildAt(0).findViewById(R.id.tv_endorse_ticket).getVisibility());
    }
}
