/*
 * Robolectric tests cover the coupon list and the invitation page, each opened directly for a user
 * signed in with logIn. The coupon tests read the list that OrderRoutes.coupons holds for the
 * mobile, which one test replaces with an empty list. The invitation test makes an invitation link
 * through api/red/generate and opens the rules dialog.
 */
package com.dalraro.chuxing.passenger;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalraro.chuxing.passenger.activities.MyCouponActivity;
import com.dalraro.chuxing.passenger.activities.RedInviteActivity;
import com.dalraro.chuxing.passenger.activities.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;

import standin.OrderRoutes;

import static com.dalraro.chuxing.passenger.AppTestSupport.*;
import static org.junit.Assert.*;

/** Jobs of the coupons list (drawer row 0) and of the invitation page (drawer row 3). */
@RunWith(RobolectricTestRunner.class)
public class CouponAndInviteTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The Backend is only started here; its return value is not kept.
        backend();
    }
    @Test
    public void newUserSeesCouponsAndTheShareEntry() {
        logIn("13900000201");
        MyCouponActivity coupons = launch(new Intent(context, MyCouponActivity.class));
        ListView list = coupons.findViewById(R.id.lv);
        // A new user's list fills to three rows; the second row shows the 10.0元红包 coupon.
        waitFor(() -> list.getChildCount() == 3);
        assertEquals("10.0元红包", ((TextView) list.getChildAt(1).findViewById(R.id.tv_counpon_price)).getText().toString());
        assertEquals(View.GONE, coupons.findViewById(R.id.ll_empty).getVisibility());
        // Outside a payment a tap picks nothing.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertFalse(coupons.isFinishing());

        click(coupons, R.id.tv_red_help);
        Intent share = started(coupons);
        assertEquals(WebViewActivity.class.getName(), share.getComponent().getClassName());
        // The help text opens the share page in WebViewActivity, with the address in the URL
        // extra.
        assertEquals("https://api.coupon-app.example/resource/coupon-share-adv", share.getStringExtra("URL"));
    }

    @Test
    public void userWithoutCouponsSeesTheEmptyView() {
        logIn("13900000202");
        // The empty list is put in before the screen launches, so its first load finds no coupons.
        OrderRoutes.coupons.put("13900000202", Collections.synchronizedList(new ArrayList<>()));
        MyCouponActivity coupons = launch(new Intent(context, MyCouponActivity.class));
        waitFor(() -> coupons.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, ((ListView) coupons.findViewById(R.id.lv)).getCount());
    }

    @Test
    public void inviteSharesTheInvitationAndShowsTheRules() {
        logIn("13900000203");
        RedInviteActivity invite = launch(new Intent(context, RedInviteActivity.class));
        assertEquals("推荐有奖", ((TextView) invite.findViewById(R.id.tvTitle)).getText().toString());
        int asked = count("api/red/generate");
        click(invite, R.id.btn_submit);
        // The count was read before the tap, so this waits for the link request itself.
        waitForRequest("api/red/generate", asked);
        // The invitation link is made; sharing it needs WeChat, which this device lacks.
        waitFor(() -> "请先安装微信".equals(lastToast()));

        click(invite, R.id.tv_help);
        AlertDialog rules = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rules.isShowing());
        assertEquals("活动规则", ((TextView) rules.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
    }
}
