/*
 * Exercises the main shell and its side jobs under Robolectric against the test Backend: the
 * upgrade check and its dialog, the push alias, token expiry, drawer and toolbar entries, the
 * minute-tick location upload service, NextActivity's fragment and the WeChat pay callback. Tests
 * log in through the local logIn wrapper and open MainActivity1 with openMain, which waits until
 * the profile name shows. They then read started intents, dialogs, toasts and the request counts
 * the backend keeps. setUp snapshots the backend's appVersion and tearDown writes it back and
 * clears the location properties, so offered versions and positions do not carry over.
 */
package com.dalraro.chuxing.passenger;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.dalraro.chuxing.passenger.activities.ConversationListActivity;
import com.dalraro.chuxing.passenger.activities.LocationService;
import com.dalraro.chuxing.passenger.activities.Login2Activity;
import com.dalraro.chuxing.passenger.activities.MainActivity1;
import com.dalraro.chuxing.passenger.activities.QrCodeActivity;
import com.dalraro.chuxing.passenger.activities.QrCodeResultActivity;
import com.dalraro.chuxing.passenger.activities.TimeChangeReceiver;
import com.dalraro.chuxing.passenger.homepage.activity.NextActivity;
import com.dalraro.chuxing.passenger.homepage.activity.PCDriverTravelDetailActivity;
import com.dalraro.chuxing.passenger.minepage.activity.UserInfoActivity;
import com.dalraro.chuxing.passenger.ui.fragment.NormalFragment;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.dalraro.chuxing.passenger.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import standin.AccountRoutes;
import standin.Backend;
import standin.Store;

import static com.dalraro.chuxing.passenger.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs of the main shell: version check, logout, push alias, drawer and toolbar entries, NextActivity, WeChat. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {
    private Context context;
    private Backend backend;
    /**
     * Copy of appVersion taken before each test; tearDown puts it back, so keys present beforehand
     * regain their old values.
     */
    private final Map<String, Object> versionBefore = new HashMap<>();

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        backend = backend();
        versionBefore.putAll(backend.store.appVersion);
        // Both location permissions are granted for every test, so the main screen and the
        // location service can get a position.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        backend.store.appVersion.putAll(versionBefore);
        for (String name : new String[]{"latitude", "longitude", "address"}) {
            System.clearProperty("passenger.location." + name);
        }
    }

    /**
     * Stores isFirstOpen as false, then delegates to AppTestSupport.logIn, which returns the
     * backend user for the mobile.
     */
    private Store.User logIn(String mobile) {
        SPUtils.put(context, "isFirstOpen", false);
        return AppTestSupport.logIn(mobile);
    }

    /** Lets the answer of a request the stand-in has served reach its callback on the main thread. */
    private void settle() {
        // Polls through waitFor until 500 ms of wall-clock time have passed, for checks where
        // nothing observable changes.
        long settled = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > settled);
    }

    /**
     * Counts uploads recorded for one order; each entry of AccountRoutes.positions holds the order
     * id at index 0. The list is read under its monitor, the same lock the tests take when reading
     * its last entry.
     */
    private int uploaded(String orderId) {
        int n = 0;
        synchronized (AccountRoutes.positions) {
            for (Object[] position : AccountRoutes.positions) {
                if (orderId.equals(position[0])) {
                    n++;
                }
            }
        }
        return n;
    }

    /**
     * Drains the started-service queue until an intent for the given class appears, or returns
     * null when the queue runs out. Intents for other services are consumed on the way and are not
     * seen by later calls.
     */
    private Intent startedService(Class<?> type) {
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
        }
        return null;
    }

    /** The main screen, once the drawer shows the profile. */
    private MainActivity1 openMain() {
        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
        TextView name = main.findViewById(R.id.txt_username);
        // A non-empty username means the profile request has been answered.
        waitFor(() -> name.length() > 0);
        return main;
    }

    /**
     * Sets what the version check returns. The flag is 1 in the test that expects a dialog that
     * cannot be cancelled and 0 in the optional one. The description's // shows as a line break,
     * and the URL is the download link.
     */
    private void offerVersion(String version, int flag, String url) {
        backend.store.appVersion.put("updateVersion", version);
        backend.store.appVersion.put("updateFlag", flag);
        backend.store.appVersion.put("updateDescription", "修复已知问题//优化体验");
        backend.store.appVersion.put("updateUrl", url);
    }

    private Dialog updateDialog(int checksBefore) {
        // Waits for one more version check than checksBefore, then for a dialog, and returns the
        // latest.
        waitForRequest("app/version/queryUpgradeVersion", checksBefore);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void forcedUpdateCannotBeCancelledAndTellsWhenNoBrowserTakesTheLink() {
        logIn("13800000201");
        offerVersion("1.0.1", 1, "http://example.invalid/app.apk");
        int checks = count("app/version/queryUpgradeVersion");
        openMain();
        Dialog dialog = updateDialog(checks);
        // The description's // becomes a newline and the dialog cannot be cancelled. With nothing
        // registered to view the link, tapping update shows the download-failure toast.
        assertEquals("修复已知问题\n优化体验", ((TextView) dialog.findViewById(R.id.tv_desc)).getText().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.tv_update).performClick();
        assertEquals("下载失败", lastToast());
    }

    @Test
    public void sameVersionShowsNoDialogAndANewerOptionalOneOpensTheBrowser() {
        logIn("13800000202");
        offerVersion("1.0.0", 0, "http://example.invalid/app.apk");
        int checks = count("app/version/queryUpgradeVersion");
        openMain();
        // With 1.0.0 offered, settle gives the answer time to arrive before asserting that no
        // dialog appeared.
        waitForRequest("app/version/queryUpgradeVersion", checks);
        settle();
        assertNull(ShadowDialog.getLatestDialog());

        // 1.1.0 is newer. A resolve entry for ACTION_VIEW on the URL makes a browser available,
        // and tapping update then starts a chooser wrapping that view intent.
        offerVersion("1.1.0", 0, "http://example.invalid/app.apk");
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("http://example.invalid/app.apk"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(view, browser);
        checks = count("app/version/queryUpgradeVersion");
        MainActivity1 main = openMain();
        Dialog dialog = updateDialog(checks);
        assertTrue(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.tv_update).performClick();
        Intent chooser = started(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(view.getData(), ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData());
    }

    @Test
    public void pushAliasIsSetAfterLoginAndRemembered() {
        logIn("13800000203");
        // The alias flag is still false right after login and is set once the main screen has
        // opened.
        assertFalse(SPUtils.getJPushIsSetAlias(context));
        openMain();
        assertTrue(SPUtils.getJPushIsSetAlias(context));
    }

    /** Opens the main screen with an order whose position is to be uploaded, and starts the service it asks for. */
    private ServiceController<LocationService> startLocationUpload(String orderId) {
        // Switching upload on with an order id before opening the main screen makes it start
        // LocationService. The fixed position and address are what each upload must carry.
        SPUtils.setUpdateLocation(context, true);
        SPUtils.setUpdateLocationOrderId(context, orderId);
        System.setProperty("passenger.location.latitude", "39.908692");
        System.setProperty("passenger.location.longitude", "116.397477");
        System.setProperty("passenger.location.address", "北京市东城区东长安街");
        openMain();
        Intent start = startedService(LocationService.class);
        assertNotNull(start);
        // The service is built from that exact intent and started once with start id 1.
        return Robolectric.buildService(LocationService.class, start).create().startCommand(0, 1);
    }

    private boolean timeTickRegistered() {
        // True while a TimeChangeReceiver is registered for ACTION_TIME_TICK.
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (wrapper.broadcastReceiver instanceof TimeChangeReceiver && wrapper.intentFilter.hasAction(Intent.ACTION_TIME_TICK)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void activeOrderPositionIsUploadedAtTheIntervalUntilTheTripEnds() {
        logIn("13800000206");
        ServiceController<LocationService> service = startLocationUpload("T206");
        assertTrue(timeTickRegistered());
        waitFor(() -> uploaded("T206") == 1);
        Object[] first;
        synchronized (AccountRoutes.positions) {
            first = AccountRoutes.positions.get(AccountRoutes.positions.size() - 1);
        }
        // An entry holds order id, address, longitude, then latitude.
        assertArrayEquals(new Object[]{"T206", "北京市东城区东长安街", 116.397477, 39.908692}, first);

        // Advancing the main looper five minutes brings the next upload.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        waitFor(() -> uploaded("T206") == 2);
        settle();

        // With the order listed as ended, the next upload's answer makes the service stop itself
        // and clears the flag and order id. Destroying it then unregisters the tick receiver.
        AccountRoutes.endedOrders.add("T206");
        int asked = count("api/order/position/upload");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        waitForRequest("api/order/position/upload", asked);
        waitFor(() -> shadowOf(service.get()).isStoppedBySelf());
        assertFalse(SPUtils.isUpdateLocation(context));
        assertEquals("", SPUtils.getUpdateLocationOrderId(context));
        service.destroy();
        assertFalse(timeTickRegistered());
    }

    @Test
    public void minuteTickStopsTheUploadOnceTheFlagIsGone() {
        logIn("13800000207");
        ServiceController<LocationService> service = startLocationUpload("T207");
        waitFor(() -> uploaded("T207") == 1);
        settle();

        // With the flag cleared, a minute tick makes the app start LocationService again, and that
        // start makes the service stop itself.
        SPUtils.setUpdateLocation(context, false);
        context.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idle();
        Intent again = startedService(LocationService.class);
        assertNotNull(again);
        service.withIntent(again).startCommand(0, 2);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
        // Ten more minutes bring no upload beyond the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertEquals(1, uploaded("T207"));
    }

    @Test
    public void expiredTokenLogsOutAndOpensLoginFromTheScreenThatAsked() {
        Store.User user = logIn("13800000204");
        MainActivity1 main = openMain();
        click(main, R.id.img_avatar);
        Intent userInfo = started(main);
        assertEquals(UserInfoActivity.class.getName(), userInfo.getComponent().getClassName());

        backend.store.login(user.mobile); // signed in elsewhere: the stored token is no longer valid
        // Opening the profile screen sends getInfo with the token the backend no longer accepts.
        int before = count("api/getInfo");
        Activity screen = launch(userInfo);
        waitForRequest("api/getInfo", before);
        // The answer clears the token and the alias flag and shows the expiry toast. The screen
        // that asked starts login with FLAG_ACTIVITY_CLEAR_TASK.
        waitFor(() -> SPUtils.getToken(context).isEmpty());
        assertFalse(SPUtils.getJPushIsSetAlias(context));
        assertEquals("登录已过期，请重新登录", lastToast());
        Intent login = started(screen);
        assertEquals(Login2Activity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void drawerQrIconNeedsRealNameOrOpensTheSavedCodeAndToolbarOpensMessages() {
        Store.User user = logIn("13800000205");
        MainActivity1 main = openMain();
        // Without a real name the QR icon only shows a toast and starts nothing.
        click(main, R.id.ivQrCode);
        assertEquals("请先进行实名认证", lastToast());
        assertNull(started(main));

        // Once the user has a name and the main screen is reopened, the icon opens QrCodeActivity.
        user.info.put("name", "张三");
        main = openMain();
        click(main, R.id.ivQrCode);
        assertEquals(QrCodeActivity.class.getName(), started(main).getComponent().getClassName());

        // With a URL preference saved, the icon opens QrCodeResultActivity instead, which loads
        // that URL.
        SPUtils.put(context, "URL", "http://example.invalid/qrcode/1");
        click(main, R.id.ivQrCode);
        Intent result = started(main);
        assertEquals(QrCodeResultActivity.class.getName(), result.getComponent().getClassName());
        QrCodeResultActivity page = launch(result);
        assertEquals("http://example.invalid/qrcode/1",
                shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        ((android.support.v7.widget.Toolbar) main.findViewById(R.id.tool_bar)).getMenu()
                .performIdentifierAction(R.id.action_search, 0);
        // The toolbar's action_search item opens the conversation list.
        assertEquals(ConversationListActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void nextActivityHostsTheFragmentOfItsTypeWithTheExtras() {
        Bundle extras = new Bundle();
        // enType 2 makes NextActivity host a NormalFragment in fl_container with the extras as its
        // arguments, under the maintenance title.
        extras.putInt("enType", 2);
        extras.putString("orderNo", "B100");
        NextActivity next = launch(new Intent(context, NextActivity.class).putExtras(extras));
        android.support.v4.app.Fragment page = next.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertTrue(page instanceof NormalFragment);
        assertEquals("B100", page.getArguments().getString("orderNo"));
        assertEquals("城际快车功能维护中...", ((TextView) next.findViewById(R.id.tvTitle)).getText().toString());
    }

    private Intent fromWeChat(int errCode) {
        // A PayResp with the given code is written to a bundle and sent through MMessageActV2 from
        // a plain host activity, aimed at this package's wxapi.WXPayEntryActivity. The intent that
        // send starts is captured.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = context.getPackageName();
        args.targetClassName = context.getPackageName() + ".wxapi.WXPayEntryActivity";
        args.bundle = bundle;
        Activity weChat = Robolectric.buildActivity(Activity.class).setup().get();
        MMessageActV2.send(weChat, args);
        // WeChat marks the intents it sends to an app with its token.
        return started(weChat).putExtra("wx_token_key", "com.tencent.mm.openapi.token");
    }

    @Test
    public void weChatPayResultOpensTheCarpoolTripForTheTypeThePayScreenSet() {
        // Pay type 1 and the two numbers are held statically on WXPayEntryActivity and read when
        // the result arrives.
        WXPayEntryActivity.getWxPayType(1);
        WXPayEntryActivity.setPcNumber("P1", "D1");
        // errCode 0 finishes the entry screen and opens the trip detail with the first number as
        // passengerTradeNo.
        Intent intent = fromWeChat(0);
        assertEquals(WXPayEntryActivity.class.getName(), intent.getComponent().getClassName());
        WXPayEntryActivity entry = launch(intent);
        assertTrue(entry.isFinishing());
        Intent trip = started(entry);
        assertEquals(PCDriverTravelDetailActivity.class.getName(), trip.getComponent().getClassName());
        assertEquals("P1", trip.getStringExtra("passengerTradeNo"));

        // errCode -2 finishes the entry screen without starting anything.
        WXPayEntryActivity cancelled = launch(fromWeChat(-2));
        assertTrue(cancelled.isFinishing());
        assertNull(started(cancelled));
    }
}
