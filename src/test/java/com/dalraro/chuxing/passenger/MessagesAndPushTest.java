/*
 * Tests the passenger app's message screens and its JPush handling under Robolectric, against the
 * backend that AppTestSupport's backend() starts before each test. One test opens the message
 * kinds, then one kind's list, and checks where each row leads. Another asks for an unknown trade
 * message and checks the reported error. The push tests send JPush broadcasts through the push
 * helper and check which screen each one opens and where that screen's buttons lead afterwards.
 */
package com.dalraro.chuxing.passenger;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalraro.chuxing.passenger.activities.ConversationListActivity;
import com.dalraro.chuxing.passenger.activities.PushDilogActivity;
import com.dalraro.chuxing.passenger.activities.WebViewActivity;
import com.dalraro.chuxing.passenger.homepage.activity.DealMessageDetailActivity;
import com.dalraro.chuxing.passenger.homepage.activity.NewsListActivity;
import com.dalraro.chuxing.passenger.homepage.activity.NextActivity;
import com.dalraro.chuxing.passenger.homepage.activity.PCPassengerTravelDetailActivity;
import com.dalraro.chuxing.passenger.utils.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

import static com.dalraro.chuxing.passenger.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs of the messages: the message kinds, a kind's list, a trade message's detail, and pushes. */
@RunWith(RobolectricTestRunner.class)
public class MessagesAndPushTest {
    private Context context;

    @Before
    public void setUp() {
        // The application context builds every intent and sends every broadcast in this class.
        context = RuntimeEnvironment.getApplication();
        backend();
    }
    @Test
    public void messageKindsOpenTheirListsAndRows() {
        logIn("13900000101");
        ConversationListActivity conversations = launch(new Intent(context, ConversationListActivity.class));
        ListView kinds = conversations.findViewById(R.id.lvConversation);
        // Rows fill in only after the backend answers, so the test waits for three kinds and for
        // the second row's text before it reads any row.
        waitFor(() -> kinds.getChildCount() == 3 && "城际快车首单半价".equals(text(kinds.getChildAt(1), R.id.tvConversationContent)));
        assertEquals("新人红包已到账", text(kinds.getChildAt(0), R.id.tvConversationContent));

        // Clicking position 1 opens the second kind, and the intent that follows carries the
        // action "second".
        kinds.performItemClick(kinds.getChildAt(1), 1, 1);
        Intent activities = started(conversations);
        assertEquals("second", activities.getStringExtra("action"));
        NewsListActivity list = launch(activities);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("精选活动", ((TextView) list.findViewById(R.id.tvTitle)).getText().toString());
        // Of the two rows in this list, the first shows an image and the second hides it, so both
        // row layouts are covered.
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.ivImage).getVisibility());
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.ivImage).getVisibility());
        rows.getChildAt(1).performClick();
        Intent page = started(list);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("URL").endsWith("/h5/activity_invite.html"));

        // The "first" kind is launched directly; its one row opens the wallet page at
        // Constant.H5_WALLET.
        NewsListActivity trade = launch(new Intent(context, NewsListActivity.class).putExtra("action", "first"));
        RecyclerView tradeRows = trade.findViewById(R.id.recyclerView);
        waitFor(() -> tradeRows.getChildCount() == 1);
        tradeRows.getChildAt(0).performClick();
        assertEquals(Constant.H5_WALLET, started(trade).getStringExtra("URL"));
    }

    @Test
    public void unknownTradeMessageIsReported() {
        logIn("13900000102");
        // The request count is taken before launching, so waitForRequest can wait for the request
        // this screen sends.
        int asked = count("api/messageDetail");
        DealMessageDetailActivity detail = launch(new Intent(context, DealMessageDetailActivity.class).putExtra("pushId", "M-none"));
        waitForRequest("api/messageDetail", asked);
        waitFor(() -> "消息不存在".equals(lastToast()));
        // The order number field stays empty because the detail never arrived.
        assertEquals("", ((TextView) detail.findViewById(R.id.tvShowOrderNumber)).getText().toString());
    }

    /**
     * Sends a JPush broadcast the way the SDK delivers one, with the app's package as the
     * category, and returns the activity intent that handling it started, or null if none.
     */
    private Intent push(String action, String alert, String extra) {
        Intent intent = new Intent(action).addCategory(context.getPackageName());
        intent.putExtra(JPushInterface.EXTRA_ALERT, alert);
        intent.putExtra(JPushInterface.EXTRA_EXTRA, extra);
        context.sendBroadcast(intent);
        // The receiver runs on the main looper, so idling it lets the broadcast be handled before
        // the started activity is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void pushNotificationOpensDialogWhoseButtonsRoute() {
        // notifyType 11 carries the passenger and driver trade numbers. Its tv_cancel button opens
        // the travel detail with both numbers and finishes the dialog.
        Intent dialog = push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "车主已接单",
                "{\"notifyType\":\"11\",\"passengerTradeNo\":\"P7\",\"driverTradeNo\":\"D3\",\"message\":\"m\"}");
        assertEquals(PushDilogActivity.class.getName(), dialog.getComponent().getClassName());
        Bundle bean = dialog.getBundleExtra("jPushBean");
        // The dialog gets the whole push as a Bundle, keyed by the SDK's own extra names.
        assertEquals("车主已接单", bean.getString("cn.jpush.android.ALERT"));

        PushDilogActivity shown = launch(dialog);
        assertEquals("车主已接单", ((TextView) shown.findViewById(R.id.tv_content)).getText().toString());
        click(shown, R.id.tv_cancel);
        Intent detail = started(shown);
        assertEquals(PCPassengerTravelDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("P7", detail.getStringExtra("passengerTradeNo"));
        assertEquals("D3", detail.getStringExtra("driverTradeNo"));
        assertTrue(shown.isFinishing());

        // notifyType 23 routes tv_cancel to the wallet web page.
        PushDilogActivity wallet = launch(push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "钱包到账", "{\"notifyType\":\"23\"}"));
        click(wallet, R.id.tv_cancel);
        assertEquals(Constant.H5_WALLET, started(wallet).getStringExtra("URL"));

        // For notifyType 10, tv_confirm opens nothing and only closes the dialog.
        PushDilogActivity dismissed = launch(push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "通知", "{\"notifyType\":\"10\"}"));
        click(dismissed, R.id.tv_confirm);
        assertNull(started(dismissed));
        assertTrue(dismissed.isFinishing());

        // An empty JSON object has no notifyType, so tv_cancel only closes the dialog.
        PushDilogActivity plain = launch(push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "公告", "{}"));
        click(plain, R.id.tv_cancel);
        assertNull(started(plain));
        assertTrue(plain.isFinishing());

        // A notification without extra JSON still shows its text.
        PushDilogActivity bare = launch(push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "公告", null));
        assertEquals("公告", ((TextView) bare.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void pushedMessageShowsPushDialog() {
        // A custom message, as opposed to a notification, opens NextActivity with enType 9. That
        // activity then hosts the push dialog fragment.
        Intent next = push(JPushInterface.ACTION_MESSAGE_RECEIVED, null, "{}");
        assertEquals(NextActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(9, next.getIntExtra("enType", 0));
        NextActivity host = launch(next);
        // The fragment is looked up by its tag and must be showing its dialog.
        DialogFragment dialog = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("PushDialogFragment");
        assertTrue(dialog.getDialog().isShowing());
    }
}
