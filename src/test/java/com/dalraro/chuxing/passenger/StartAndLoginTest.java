/*
 * Drives the passenger app's first screens under Robolectric: the first launch runs splash, guide
 * and login; later launches show the splash countdown; and a login by SMS code leads to the main
 * shell and its drawer menu. Each test builds real activities, presses views, and then reads the
 * intent each screen started. The tests also read and change the Backend's store, for example the
 * SMS codes it keeps and the profile of a user. SPUtils holds the state that the screens share
 * across the steps: the first-open flag, the token and the phone.
 */
package com.dalraro.chuxing.passenger;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dalraro.chuxing.passenger.activities.GuideActivity;
import com.dalraro.chuxing.passenger.activities.Login2Activity;
import com.dalraro.chuxing.passenger.activities.MainActivity1;
import com.dalraro.chuxing.passenger.activities.StartPageActivity;
import com.dalraro.chuxing.passenger.activities.WebViewActivity;
import com.dalraro.chuxing.passenger.fragment.HomePageFragment;
import com.dalraro.chuxing.passenger.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.Backend;

import static com.dalraro.chuxing.passenger.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

/** Jobs of the start: splash and guide, login, and the main shell. */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {
    private Context context;
    private Backend backend;

    @Before
    public void setUp() {
        // The application context is the same one the activities use, so SPUtils values written
        // here are the ones the screens read.
        context = RuntimeEnvironment.getApplication();
        backend = backend();
    }

    @Test
    public void firstLaunchShowsGuideThenLogin() {
        // No first-open flag has been written yet, so the splash takes the first-launch path. It
        // hands on to the guide and finishes itself rather than staying on the back stack.
        StartPageActivity start = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        Intent guide = started(start);
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        assertTrue(start.isFinishing());

        GuideActivity guideActivity = launch(guide);
        click(guideActivity, R.id.btnGuideStart);
        // Pressing the guide's start button clears the first-open flag, so the next launch takes
        // the splash-countdown path.
        assertFalse(SPUtils.isFirstOpen(context));
        assertEquals(Login2Activity.class.getName(), started(guideActivity).getComponent().getClassName());
    }

    @Test
    public void laterLaunchShowsSplashCountdownAndTapGoesToLoginOrMain() {
        // A false first-open flag sends the splash down the countdown path, which loads the
        // "splash_screen" content.
        SPUtils.put(context, "isFirstOpen", false);
        // The call count is read before setup, so the wait below looks for a call made by this
        // launch and not by an earlier test.
        int splashCalls = count("splash_screen");
        ActivityController<StartPageActivity> first = Robolectric.buildActivity(StartPageActivity.class).setup();
        StartPageActivity start = first.get();
        waitForRequest("splash_screen", splashCalls);
        TextView tvTime = start.findViewById(R.id.tvTime);
        assertTrue(tvTime.getText().toString().endsWith("s"));
        // No token is stored yet, so a tap on the splash image opens login and not the main
        // screen.
        click(start, R.id.ivShowImage);
        assertEquals(Login2Activity.class.getName(), started(start).getComponent().getClassName());
        // The countdown ending after a tap opens login no second time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(started(start));
        // The first splash is torn down before a token is stored, so that its countdown cannot
        // interfere with the second launch.
        first.pause().stop().destroy();

        // Once a token is stored, the same tap route leads to MainActivity1 instead of login.
        SPUtils.putToken(context, "some-token");
        ActivityController<StartPageActivity> controller = Robolectric.buildActivity(StartPageActivity.class).setup();
        StartPageActivity again = controller.get();
        click(again, R.id.tvTime);
        assertEquals(MainActivity1.class.getName(), started(again).getComponent().getClassName());
        // The splash hands on once: it closes, and its countdown opens nothing more.
        assertTrue(again.isFinishing());
        controller.pause().stop().destroy();
        // The splash is idled only after it is destroyed, which shows that the countdown does not
        // start a second screen once the activity is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(started(again));
    }

    @Test
    public void loginWithSmsCodeOpensMainShellWithProfile() throws InterruptedException {
        SPUtils.put(context, "isFirstOpen", false);
        Login2Activity login = Robolectric.buildActivity(Login2Activity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        int sent = count("sms/send");
        click(login, R.id.tv_getCode);
        waitForRequest("sms/send", sent);
        // The code is read from the store that sent it, so the test never needs to know how codes
        // are made.
        waitFor(() -> backend.store.smsCodes.containsKey("13800000001"));
        ((EditText) login.findViewById(R.id.etVerifyCode)).setText(backend.store.smsCodes.get("13800000001"));
        ((CheckBox) login.findViewById(R.id.ck_agree)).setChecked(true);
        click(login, R.id.btnLogin);
        waitFor(() -> started(login) != null || false);
        // A successful login stores both a non-empty token and the phone number that was typed.
        assertFalse(SPUtils.getToken(context).isEmpty());
        assertEquals("13800000001", SPUtils.getPhone(context));

        // The nickname is set after login and before the main shell is built, so it can only reach
        // txt_username through the profile request that MainActivity1 makes.
        backend.store.usersByMobile.get("13800000001").info.put("nickName", "小明");
        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof HomePageFragment);
        TextView name = main.findViewById(R.id.txt_username);
        waitFor(() -> "小明".equals(name.getText().toString()));

        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        Toolbar toolbar = main.findViewById(R.id.tool_bar);
        // The toolbar's ImageButton child is its navigation button. Clicking it asks the drawer to
        // open at the start edge.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // 50 steps of 20 ms give the drawer one second of simulated time to finish sliding.
        for (int frame = 0; frame < 50; frame++) {
            // The drawer slides on draw; nothing draws here, so the frames are stepped by hand.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(Gravity.START));

        ListView menu = main.findViewById(R.id.lv);
        // The drawer menu has seven rows, and screens lists the activity each row should open, in
        // row order.
        assertEquals(7, menu.getChildCount());
        String[] screens = {"MyCouponActivity", "OrderPagerActivity", "UserMenuEnterActivity", "RedInviteActivity",
                "WebViewActivity", "WebViewActivity", "UserMenuEnterActivity"};
        for (int row = 0; row < screens.length; row++) {
            Thread.sleep(600); // MenuAdapter ignores a tap within 500 ms of the last
            while (started(main) != null) {
                // earlier starts (a permission request) are not the row's
            }
            menu.performItemClick(null, row, row);
            Intent next = started(main);
            // ComponentName.toString ends in "ClassName}", so matching "." plus the simple name
            // plus "}" finds the class without its package.
            assertTrue(row + ": " + next, next != null && String.valueOf(next.getComponent()).endsWith("." + screens[row] + "}"));
        }
    }

    @Test
    public void loginChecksPhoneBeforeSendingAnything() {
        // The first tap comes before any phone is typed. The empty field gets the same toast as
        // the short "12345".
        Login2Activity login = Robolectric.buildActivity(Login2Activity.class).setup().get();
        int sent = count("sms/send");
        click(login, R.id.tv_getCode);
        assertEquals("请输入正确手机号", lastToast());
        ((EditText) login.findViewById(R.id.et_phone)).setText("12345");
        click(login, R.id.tv_getCode);
        assertEquals("请输入正确手机号", lastToast());
        // The count of "sms/send" calls stays the same, and the get-code button stays enabled, so
        // an invalid phone starts no SMS request and no countdown.
        assertEquals(sent, count("sms/send"));
        assertTrue(((Button) login.findViewById(R.id.tv_getCode)).isEnabled());

        // The agreement link opens the agreement in WebViewActivity.
        click(login, R.id.tvReadAgreement);
        assertEquals(WebViewActivity.class.getName(), started(login).getComponent().getClassName());
    }
}
