/*
 * Drives PayActivity under Robolectric with carpool and coach orders seeded in the route stores.
 * Each test logs in, seeds an order, opens the pay screen with the extras the trip detail or a
 * coach order passes, and waits for the amount and coupon line to settle. Paying posts to the
 * Alipay or WeChat endpoint of the order's area. With PayTask's default result the screen stays
 * open with a toast, and setting PayTask.resultStatus lets one test take the successful path into
 * the trip detail. Coupons are chosen on a separate screen whose result is fed back by hand, and
 * OrderRoutes.payments shows the amount that was sent.
 */
package com.dalraro.chuxing.passenger;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;
import com.dalraro.chuxing.passenger.activities.MyCouponActivity;
import com.dalraro.chuxing.passenger.homepage.activity.DealMessageDetailActivity;
import com.dalraro.chuxing.passenger.homepage.activity.NewsListActivity;
import com.dalraro.chuxing.passenger.homepage.activity.NextActivity;
import com.dalraro.chuxing.passenger.homepage.activity.PCDriverTravelDetailActivity;
import com.dalraro.chuxing.passenger.homepage.activity.PayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import standin.Backend;
import standin.BusRoutes;
import standin.CarpoolRoutes;
import standin.OrderRoutes;

import static com.dalraro.chuxing.passenger.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs of the pay screen: a carpool trip's payment with the first-trip half price or a coupon, and a coach order's. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    private Context context;
    private Backend backend;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        backend = backend();
    }
    /** A passenger trip the carpool area keeps. */
    private static void trip(String mobile, String tradeNo, int status, double price) {
        // Cities show on the pay screen as (太原市—北京市); driverTradeNo is always D1, matching the
        // extra that payFor passes.
        CarpoolRoutes.Trip t = new CarpoolRoutes.Trip();
        t.tradeNo = tradeNo;
        t.mobile = mobile;
        t.startCity = "太原市";
        t.endCity = "北京市";
        t.startAddress = "太原南站";
        t.endAddress = "北京西站";
        t.departureTime = "2026-03-10 08:00:00";
        t.createTime = "2026-03-01 08:00:00";
        t.price = price;
        t.status = status;
        t.driverTradeNo = "D1";
        synchronized (CarpoolRoutes.trips) {
            CarpoolRoutes.trips.put(tradeNo, t);
        }
    }

    /** The pay screen as the trip detail opens it. */
    private PayActivity payFor(String tradeNo) {
        // finalPrice is 0.0 here, so the amount shown follows the trip's price (25.55, 20 in the
        // tests); detailType 1 labels the order 城际快车, where the coach test's 3 gives 大巴.
        return launch(new Intent(context, PayActivity.class).putExtra("passengerTradeNo", tradeNo)
                .putExtra("driverTradeNo", "D1").putExtra("finalPrice", 0.0).putExtra("detailType", 1));
    }
    @Test
    public void firstTripPaysHalfAndNeitherChannelPays() {
        logIn("13900000401");
        // Status 120 is payable and this is the user's only trip, so the first-trip half price
        // applies: 25.55 / 2 = 12.775, shown as ￥12.78.
        trip("13900000401", "PX401", 120, 25.55);
        PayActivity pay = payFor("PX401");
        waitFor(() -> "￥12.78".equals(text(pay, R.id.tv_pay_money)));
        assertEquals("城际快车", text(pay, R.id.tv_order_type));
        assertEquals("(太原市—北京市)", text(pay, R.id.tvShowTypeAndStartCityEndCity));
        assertEquals("￥25.55", text(pay, R.id.tvShowPrice));
        assertEquals("首单半价", text(pay, R.id.tv_coupon));

        // With PayTask's default result, the Alipay attempt reaches the endpoint, toasts 支付未完成 and
        // leaves the screen open.
        int asked = count("v3/api/carpool/pay/alipay");
        click(pay, R.id.btPay);
        waitForRequest("v3/api/carpool/pay/alipay", asked);
        waitFor(() -> "支付未完成".equals(lastToast()));
        assertFalse(pay.isFinishing());

        // Choosing WeChat unticks Alipay; the wxpay call is made, but the screen then toasts
        // 请先安装微信.
        click(pay, R.id.llWeChatPay);
        assertTrue(((CheckBox) pay.findViewById(R.id.checkWeChatPay)).isChecked());
        assertFalse(((CheckBox) pay.findViewById(R.id.checkAlipay)).isChecked());
        asked = count("v3/api/carpool/pay/wxpay");
        click(pay, R.id.btPay);
        waitForRequest("v3/api/carpool/pay/wxpay", asked);
        waitFor(() -> "请先安装微信".equals(lastToast()));

        // Each pay order is a trade message with its detail.
        NewsListActivity trades = launch(new Intent(context, NewsListActivity.class).putExtra("action", "first"));
        RecyclerView rows = trades.findViewById(R.id.recyclerView);
        // Three trade rows are expected; the top one is the latest attempt, the WeChat payment of
        // PX401, as its detail shows.
        waitFor(() -> rows.getChildCount() == 3);
        rows.getChildAt(0).performClick();
        Intent detail = started(trades);
        assertEquals(DealMessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        DealMessageDetailActivity deal = launch(detail);
        waitFor(() -> "PX401".equals(text(deal, R.id.tvShowOrderNumber)));
        assertEquals("微信支付", text(deal, R.id.tvShowtvDealStyle));
        assertEquals("待支付", text(deal, R.id.tvShowStatus));
        assertEquals("太原市", text(deal, R.id.tvShowDepart));
    }

    /** Picks the coupon of the row on the coupon screen the pay screen opened, and hands it back. */
    private static void pickCoupon(PayActivity pay, int row) {
        // The coupon row starts MyCouponActivity for a result; the test launches that Intent
        // itself, waits for its three coupons and clicks one, which finishes the coupon screen.
        click(pay, R.id.ll_coupon);
        ShadowActivity.IntentForResult request = shadowOf(pay).getNextStartedActivityForResult();
        assertEquals(MyCouponActivity.class.getName(), request.intent.getComponent().getClassName());
        MyCouponActivity coupons = launch(request.intent);
        ListView list = coupons.findViewById(R.id.lv);
        waitFor(() -> list.getChildCount() == 3);
        list.performItemClick(list.getChildAt(row), row, row);
        assertTrue(coupons.isFinishing());
        // Separately launched activities do not pass results to each other under Robolectric, so
        // the coupon screen's result code and Intent are handed to the pay screen with
        // receiveResult, which calls its onActivityResult.
        shadowOf(pay).receiveResult(request.intent, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
    }

    @Test
    public void couponChosenForAPaymentReplacesTheLastOne() {
        logIn("13900000402");
        // PX402a (status 160) gives this user an earlier trip, so PX402b gets no first-trip half
        // price; it shows 3 usable coupons at the full 25.55.
        trip("13900000402", "PX402a", 160, 30);
        trip("13900000402", "PX402b", 120, 25.55);
        PayActivity pay = payFor("PX402b");
        waitFor(() -> "3张可用".equals(text(pay, R.id.tv_coupon)));
        assertEquals("￥25.55", text(pay, R.id.tv_pay_money));

        // Row 2 is a 30.0 coupon, more than 25.55, and the amount stops at 0.01 rather than going
        // negative; row 0 then replaces it rather than adding to it: 25.55 − 5 = 20.55.
        pickCoupon(pay, 2);
        assertEquals("-￥30.0", text(pay, R.id.tv_coupon));
        assertEquals("￥0.01", text(pay, R.id.tv_pay_money));
        pickCoupon(pay, 0);
        assertEquals("￥20.55", text(pay, R.id.tv_pay_money));

        int asked = count("v3/api/carpool/pay/alipay");
        click(pay, R.id.btPay);
        waitForRequest("v3/api/carpool/pay/alipay", asked);
        waitFor(() -> "支付未完成".equals(lastToast()));
        // The newest payment record holds the trade number and the 20.55 left after the second
        // coupon, and it stays unpaid because PayTask did not succeed.
        Map<String, Object> order = OrderRoutes.payments.get(OrderRoutes.payments.size() - 1);
        assertEquals("PX402b", order.get("tradeNo"));
        assertEquals(20.55, (Double) order.get("amount"), 0.001);
        assertFalse((Boolean) order.get("paid"));
    }

    @Test
    public void tripNotAwaitingPaymentIsReported() {
        logIn("13900000403");
        // Status 125 makes api/payDetail answer with 订单不存在或无需支付, after which the coupon row opens
        // nothing.
        trip("13900000403", "PX403", 125, 20);
        int asked = count("api/payDetail");
        PayActivity pay = payFor("PX403");
        waitForRequest("api/payDetail", asked);
        waitFor(() -> "订单不存在或无需支付".equals(lastToast()));
        click(pay, R.id.ll_coupon);
        assertNull(started(pay));
    }

    @Test
    public void paidTripOpensItsDetailOfferingTheRedPacket() throws Exception {
        logIn("13900000404");
        trip("13900000404", "PX404", 120, 20);
        PayActivity pay = payFor("PX404");
        // Half price again: 20 / 2 = 10.0.
        waitFor(() -> "￥10.0".equals(text(pay, R.id.tv_pay_money)));
        // The field is static, so the finally block resets it to 6001 even if an assert fails,
        // keeping the success result out of later tests, which expect 支付未完成.
        PayTask.resultStatus = "9000";
        int asked = count("v3/api/carpool/pay/alipay");
        try {
            click(pay, R.id.btPay);
            waitForRequest("v3/api/carpool/pay/alipay", asked);
            waitFor(pay::isFinishing);
        } finally {
            PayTask.resultStatus = "6001";
        }
        // On success the pay screen finishes and opens the trip detail with payType 1 and payOk 1.
        Intent detail = started(pay);
        assertEquals(PCDriverTravelDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("PX404", detail.getStringExtra("passengerTradeNo"));
        assertEquals(1, detail.getIntExtra("payType", 0));
        assertEquals(1, detail.getIntExtra("payOk", 0));

        // Once the backend has Alipay's notice, the detail offers the trip's red packet to share.
        CarpoolRoutes.trips.get("PX404").status = 130;
        launch(detail);
        // The last AlertDialog among all shown dialogs is taken as the offer; if none was shown,
        // offer stays null and the assert throws.
        android.support.v7.app.AlertDialog offer = null;
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            offer = shown instanceof android.support.v7.app.AlertDialog ? (android.support.v7.app.AlertDialog) shown : offer;
        }
        assertTrue(offer.isShowing());
        asked = count("api/red/generate");
        // Accepting asks api/red/generate for the packet, and sharing then stops with 请先安装微信.
        offer.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitForRequest("api/red/generate", asked);
        waitFor(() -> "请先安装微信".equals(lastToast()));
    }

    @Test
    public void coachOrderPaysWithoutCouponsAndLeavingAsksFirst() {
        logIn("13900000405");
        java.util.List<Object> riders = new java.util.ArrayList<>();
        // Two riders at 45.5 ticket plus 2 service each is 95.0, the finalPrice the screen shows
        // unchanged; coach orders show 暂无可用 for coupons.
        riders.add(Backend.obj("name", "张三", "idCard", "140105199001011234"));
        riders.add(Backend.obj("name", "李四", "idCard", "140105199202021238"));
        BusRoutes.orders.add(Backend.obj("orderNumber", "BUS405", "owner", "13900000405",
                "createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()),
                "departure", "太原", "destination", "大同", "dptStation", "太原客运东站", "arrStation", "大同客运站",
                "dptDateTime", "2026-03-10 08:00", "ticketPrice", "45.5", "servicePrice", "2", "passengerinfo", riders,
                "paid", false, "refunded", false));
        PayActivity pay = launch(new Intent(context, PayActivity.class).putExtra("detailType", 3)
                .putExtra("finalPrice", 95.0).putExtra("orderNumber", "BUS405"));
        waitFor(() -> "￥95.0".equals(text(pay, R.id.tv_pay_money)));
        assertEquals("大巴", text(pay, R.id.tv_order_type));
        assertEquals("(太原—大同)", text(pay, R.id.tvShowTypeAndStartCityEndCity));
        assertEquals("暂无可用", text(pay, R.id.tv_coupon));

        click(pay, R.id.llWeChatPay);
        // With WeChat chosen, the coach order posts to api/busPay/payByApp, and the screen then
        // toasts 请先安装微信.
        int asked = count("api/busPay/payByApp");
        click(pay, R.id.btPay);
        waitForRequest("api/busPay/payByApp", asked);
        waitFor(() -> "请先安装微信".equals(lastToast()));

        // Back shows the exitPayPage dialog fragment; cancel keeps the screen, while confirm
        // finishes it and opens NextActivity with enType 1 and the order as unBusOrderInfo.
        click(pay, R.id.ivBack);
        tap(pay.getSupportFragmentManager().findFragmentByTag("exitPayPage").getView().findViewById(R.id.tv_cancel));
        assertFalse(pay.isFinishing());
        click(pay, R.id.ivBack);
        tap(pay.getSupportFragmentManager().findFragmentByTag("exitPayPage").getView().findViewById(R.id.tv_confirm));
        waitFor(pay::isFinishing);
        Intent order = started(pay);
        assertEquals(NextActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(1, order.getIntExtra("enType", 0));
        assertNotNull(order.getSerializableExtra("unBusOrderInfo"));
    }

    private static void tap(android.view.View view) {
        view.performClick();
        // Idling runs what the click posted, so a dismissed fragment or finished screen is in
        // place before the next check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
