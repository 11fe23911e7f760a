/*
 * Drives the carpool matching screens under Robolectric against Backend and CarpoolRoutes. It
 * covers the recommended-driver list for a published trip, the journey list that follows a waiting
 * trip, and the invitation pages of both passenger and driver. Tests publish trips, link them with
 * api calls or by tapping rows, then check screen text, started intents, and the status and seat
 * fields in CarpoolRoutes.trips. The static helpers here handle share sheets, the clipboard,
 * prompts, yes/no dialogs, the journey list and nested RecyclerView rows, and CarpoolDetailTest
 * imports them too. Row lookups need a layout pass first, which layout() supplies.
 */
package com.dalraro.chuxing.passenger;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalraro.chuxing.passenger.homepage.activity.CallPoliceActivity;
import com.dalraro.chuxing.passenger.homepage.activity.NextActivity;
import com.dalraro.chuxing.passenger.homepage.activity.PCDriverTravelDetailActivity;
import com.dalraro.chuxing.passenger.homepage.activity.PCJourneyListActivity;
import com.dalraro.chuxing.passenger.homepage.activity.PCMatchTravelModeActivity;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.dalraro.chuxing.passenger.widgets.CustomPopupPrompts;
import com.dalraro.chuxing.passenger.widgets.ShareBottomSheet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.Backend;
import standin.CarpoolRoutes;

import static com.dalraro.chuxing.passenger.AppTestSupport.*;
import static com.dalraro.chuxing.passenger.CarpoolPublishTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Carpool matching: recommended drivers, the journey list, and both sides' invitation pages. */
@RunWith(RobolectricTestRunner.class)
public class CarpoolMatchTest {
    private Context context;
    private Backend backend;

    /**
     * Runs before each test and stores isFirstOpen as false in SPUtils for every test in this
     * class.
     */
    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        backend = backend();
        here();
        SPUtils.put(context, "isFirstOpen", false);
    }

    /**
     * The same token lookup as in the detail test, but static and taking the backend as an
     * argument.
     */
    private static String token(Backend backend, String mobile) {
        return backend.store.usersByMobile.get(mobile).token;
    }

    /** Taps the share sheet's entry: 0 WeChat, 4 copy the link. */
    static void share(FragmentActivity activity, int entry) {
        // The sheet must already be shown in the activity's fragment manager, and only entries 0
        // to 4 index the ids. Idling afterwards lets the click's handler run before the caller
        // reads a toast or the clipboard.
        ShareBottomSheet sheet = shown(activity.getSupportFragmentManager(), ShareBottomSheet.class);
        int[] ids = {R.id.share1_container, R.id.share2_container, R.id.share3_container, R.id.share4_container, R.id.share5_container};
        sheet.getView().findViewById(ids[entry]).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String clipboard(Context context) {
        // Reads the first item of the primary clip as text. With nothing copied, getPrimaryClip
        // returns null and this throws.
        return ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Confirms the open CustomPopupPrompts with its action button. */
    static void confirmPrompt(FragmentActivity activity) {
        // tv_cancel is the id clicked even though it carries the action. Idling afterwards lets
        // the prompt's callback and its request start.
        CustomPopupPrompts prompt = shown(activity.getSupportFragmentManager(), CustomPopupPrompts.class);
        prompt.getView().findViewById(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The yes/no dialog the screens build: its tvCancel carries the action. */
    static void confirmDialog() {
        // Idling first lets a dialog posted by the last click be shown before getLatestDialog. If
        // none was shown, dialog is null and this throws. The second idle lets the chosen action
        // run.
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvCancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The journey list shown before it asks for the status, so the answer finds its pull-to-refresh attached. */
    static ActivityController<PCJourneyListActivity> journeyList(Intent intent) {
        // Robolectric's setup() would resume before visible. This chain makes the activity visible
        // first, which the ordering above depends on.
        return Robolectric.buildActivity(PCJourneyListActivity.class, intent).create().start().postCreate(null).visible().resume();
    }

    @Test
    public void recommendedDriversForPublishedTripThenShareAndCancel() {
        user(backend, "13822220001");
        String travelNo = trip(backend, "13822220001", false, "北京南站", "110106", 1);
        // The trip ends 1 km north of 北京南站, where the first seeded driver ends.
        CarpoolRoutes.trips.get(travelNo).endLatitude = 39.874195;
        CarpoolRoutes.trips.get(travelNo).endLongitude = 116.378495;
        Intent intent = new Intent(context, PCMatchTravelModeActivity.class).putExtra("travelNo", travelNo).putExtra("action", "carpool");
        // Launched with the trip's number and action carpool, the screen fetches drivers and fills
        // tvMatchDriverNum with the count.
        PCMatchTravelModeActivity match = launch(intent);
        TextView num = match.findViewById(R.id.tvMatchDriverNum);
        waitFor(() -> num != null && num.getText().toString().startsWith("2位顺路车主"));
        ListView drivers = match.findViewById(R.id.myListView);
        assertEquals(2, drivers.getAdapter().getCount());
        // Each card tells how far the driver's start and end lie from the trip's, and the match that makes.
        View first = drivers.getAdapter().getView(0, null, drivers);
        assertEquals("< 0.00km", text(first, R.id.tvMatchDepart));
        assertEquals("< 1.00km", text(first, R.id.tvMatchDestination));
        assertEquals("匹配度90%", text(first, R.id.tvMatchDegree));
        // The second driver matches less well, at 46%, and is the one opened next as D2.
        assertEquals("匹配度46%", text(drivers.getAdapter().getView(1, null, drivers), R.id.tvMatchDegree));
        shadowOf(drivers).performItemClick(1);
        Intent detail = started(match);
        assertEquals(PCDriverTravelDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(travelNo, detail.getStringExtra("passengerTradeNo"));
        assertEquals("D2", detail.getStringExtra("driverTradeNo"));
        // The detail shows the driver's sex from the driver's profile.
        PCDriverTravelDetailActivity driver = launch(detail);
        waitFor(() -> "李师傅".equals(text(driver, R.id.tvName)));
        assertEquals(R.drawable.iv_sex_girl, shadowOf(((ImageView) driver.findViewById(R.id.iv_sex)).getDrawable()).getCreatedFromResId());

        // Each share needs the sheet opened again. Entry 0 answers with 请先安装微信 here, while entry 4
        // copies H5_SHARETRAVEL followed by passengerTradeNo and the trip number.
        click(match, R.id.tvShareJourney);
        share(match, 0);
        assertEquals("请先安装微信", lastToast());
        click(match, R.id.tvShareJourney);
        share(match, 4);
        assertEquals(com.dalraro.chuxing.passenger.utils.Constant.H5_SHARETRAVEL + "passengerTradeNo=" + travelNo, clipboard(context));

        // ivMore cancels the trip after the yes/no dialog. The screen finishes and the trip's
        // status becomes 165.
        click(match, R.id.ivMore);
        confirmDialog();
        waitFor(match::isFinishing);
        assertEquals(165, CarpoolRoutes.trips.get(travelNo).status);
    }

    @Test
    public void journeyListFollowsStatusUntilDriverAgrees() {
        user(backend, "13822220002");
        String driver = "13822220102";
        // The driver offers 3 seats and the passenger asks for 2, so once they are matched the
        // driver's currentSeats is 1.
        String driverNo = trip(backend, driver, true, "首都国际机场T3航站楼", "110113", 3);
        String travelNo = trip(backend, "13822220002", false, "首都国际机场T3航站楼", "110113", 2);
        // Start and end coordinates are stored as strings under these SPUtils keys before the list
        // opens.
        SPUtils.put(context, "startLatitude", "39.908692");
        SPUtils.put(context, "startLongitude", "116.397477");
        SPUtils.put(context, "endLatitude", "40.052576");
        SPUtils.put(context, "endLongitude", "116.614735");
        ActivityController<PCJourneyListActivity> controller = journeyList(new Intent(context, PCJourneyListActivity.class)
                .putExtra("travelNo", travelNo).putExtra("type", 1));
        PCJourneyListActivity list = controller.get();
        TextView degree = list.findViewById(R.id.tvMatchDegree);
        // The seeded driver and this one at least; drivers of other tests may share the route.
        waitFor(() -> degree.getText().toString().matches("([2-9]|\\d\\d+)人"));
        assertEquals("首都国际机场T3航站楼", ((TextView) list.findViewById(R.id.tvDestination)).getText().toString());

        // The alarm on the waiting list opens CallPoliceActivity with status 2.
        click(list, R.id.wait_alarm);
        Intent police = started(list);
        assertEquals(CallPoliceActivity.class.getName(), police.getComponent().getClassName());
        assertEquals(2, police.getIntExtra("status", 0));

        // The passenger invites the driver, the driver agrees: the next poll opens the trip's detail.
        api("api/carpool/passenger/invite", token(backend, "13822220002"), "passengerTradeNo", travelNo, "driverTradeNo", driverNo);
        assertEquals(2000, api("api/carpool/driver/agree", token(backend, driver), "passengerTradeNo", travelNo, "driverTradeNo", driverNo).get("code").getAsInt());
        controller.pause().resume();
        waitFor(list::isFinishing);
        Intent detail = started(list);
        assertEquals(PCDriverTravelDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(driverNo, detail.getStringExtra("driverTradeNo"));
        assertEquals(1, CarpoolRoutes.trips.get(driverNo).currentSeats);
    }

    @Test
    public void journeyListCancelsWaitingTrip() {
        user(backend, "13822220003");
        String travelNo = trip(backend, "13822220003", false, "北京南站", "110106", 1);
        PCJourneyListActivity list = journeyList(new Intent(context, PCJourneyListActivity.class)
                .putExtra("travelNo", travelNo).putExtra("type", 1)).get();
        // A waiting trip with no driver cancels the same way as on the match screen: ivMore,
        // confirm, status 165.
        click(list, R.id.ivMore);
        confirmDialog();
        waitFor(list::isFinishing);
        assertEquals("取消成功", lastToast());
        assertEquals(165, CarpoolRoutes.trips.get(travelNo).status);
    }

    @Test
    public void passengerRelationsCancelInviteAndAcceptDriversInvitation() {
        String me = user(backend, "13822220004");
        String first = "13822220104", second = "13822220105";
        String firstNo = trip(backend, first, true, "首都国际机场T3航站楼", "110113", 3);
        String secondNo = trip(backend, second, true, "首都国际机场T3航站楼", "110113", 3);
        String travelNo = trip(backend, me, false, "首都国际机场T3航站楼", "110113", 1);
        // The passenger invites the first driver and the second driver invites the passenger, so
        // sections 0 and 1 of the page each get one row.
        api("api/carpool/passenger/invite", token(backend, me), "passengerTradeNo", travelNo, "driverTradeNo", firstNo);
        api("api/carpool/driver/invite", token(backend, second), "passengerTradeNo", travelNo, "driverTradeNo", secondNo);
        Bundle extras = new Bundle();
        extras.putString("travelNo", travelNo);
        // enType 7 with the passenger's travelNo opens NextActivity on the passenger's
        // invitations.
        extras.putInt("enType", 7);
        NextActivity page = launch(new Intent(context, NextActivity.class).putExtras(extras));
        RecyclerView sections = page.findViewById(R.id.recyclerView);
        // Both sections must have rows before row() can reach them.
        waitFor(() -> sectionShown(sections, 0) && sectionShown(sections, 1));
        assertEquals("北京市—>北京市", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());

        // Withdraw the invitation to the first driver.
        row(sections, 0, 0).findViewById(R.id.tvCancel).performClick();
        // Withdrawing the first invitation empties section 0 and sets the passenger trip to 111.
        confirmPrompt(page);
        waitFor(() -> !sectionShown(sections, 0));
        assertEquals(111, CarpoolRoutes.trips.get(travelNo).status);

        click(page, R.id.tvFindMore);
        Intent more = started(page);
        assertEquals(PCJourneyListActivity.class.getName(), more.getComponent().getClassName());
        assertEquals(1, more.getIntExtra("type", 0));

        // Accept the second driver's invitation.
        row(sections, 1, 0).findViewById(R.id.tvConfirm).performClick();
        // Accepting the second driver's invitation opens that driver's detail, shows 确认坐车成功 and
        // sets status 125.
        confirmPrompt(page);
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent detail = started(page);
        assertEquals(PCDriverTravelDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(secondNo, detail.getStringExtra("driverTradeNo"));
        assertEquals("确认坐车成功", lastToast());
        assertEquals(125, CarpoolRoutes.trips.get(travelNo).status);

        // Accepting again is refused: the invitation is gone.
        NextActivity again = launch(new Intent(context, NextActivity.class).putExtras(extras));
        RecyclerView none = again.findViewById(R.id.recyclerView);
        // The reopened page may show an empty section 1 before its first answer. The wait
        // therefore also needs count for the invitePassenger path to be above zero.
        waitFor(() -> count("api/carpool/passenger/invitePassenger") > 0 && !sectionShown(none, 1));
    }

    /** Lays the list out as a frame would, so its rows exist. */
    static void layout(View view) {
        // Width is fixed at 1000 and height capped at 3000, then the view is placed at its
        // measured height. RecyclerView binds holders during layout, so without this
        // findViewHolderForAdapterPosition returns null. Rows below 3000 pixels stay unbound.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1000, view.getMeasuredHeight());
    }

    static boolean sectionShown(RecyclerView sections, int position) {
        layout(sections);
        // Returns false when the section has no holder, or when its inner list is hidden, has no
        // adapter or has no items. Laying out first makes the holders match the current data.
        RecyclerView.ViewHolder holder = sections.findViewHolderForAdapterPosition(position);
        return holder != null && holder.itemView.findViewById(R.id.rc_invite_list).getVisibility() == View.VISIBLE
                && ((RecyclerView) holder.itemView.findViewById(R.id.rc_invite_list)).getAdapter() != null
                && ((RecyclerView) holder.itemView.findViewById(R.id.rc_invite_list)).getAdapter().getItemCount() > 0;
    }

    static View row(RecyclerView sections, int section, int row) {
        // The outer holder must already exist, which an earlier sectionShown call ensures by
        // laying out sections. Only the inner list is laid out here, and a missing section or row
        // throws NullPointerException.
        RecyclerView inner = sections.findViewHolderForAdapterPosition(section).itemView.findViewById(R.id.rc_invite_list);
        layout(inner);
        return inner.findViewHolderForAdapterPosition(row).itemView;
    }

    @Test
    public void driverRelationsAcceptMeetDepartArrive() {
        String driver = user(backend, "13822220106");
        String driverNo = trip(backend, driver, true, "首都国际机场T3航站楼", "110113", 3);
        String asker = "13822220006", invited = "13822220007";
        String askerNo = trip(backend, asker, false, "首都国际机场T3航站楼", "110113", 2);
        String invitedNo = trip(backend, invited, false, "首都国际机场T3航站楼", "110113", 1);
        api("api/carpool/passenger/invite", token(backend, asker), "passengerTradeNo", askerNo, "driverTradeNo", driverNo);
        SPUtils.putToken(context, token(backend, driver));
        api("api/carpool/driver/invite", token(backend, driver), "passengerTradeNo", invitedNo, "driverTradeNo", driverNo);
        Bundle extras = new Bundle();
        // enType 8 with the driver's trip number opens the driver's side of NextActivity.
        extras.putString("travelNo", driverNo);
        extras.putInt("enType", 8);
        NextActivity page = launch(new Intent(context, NextActivity.class).putExtras(extras));
        RecyclerView sections = page.findViewById(R.id.recyclerView);
        waitFor(() -> sectionShown(sections, 0) && sectionShown(sections, 1));
        // All 3 seats are still free before anyone is taken.
        assertEquals("剩余3座", ((TextView) page.findViewById(R.id.tvCountPassenger)).getText().toString());

        // Withdraw the invitation of one passenger, take the one who asked.
        row(sections, 0, 0).findViewById(R.id.tvCancel).performClick();
        confirmPrompt(page);
        waitFor(() -> !sectionShown(sections, 0));
        // Taking the asker, who asked for 2 seats, fills section 2 and leaves 3 − 2 = 1, shown as
        // 剩余1座.
        row(sections, 1, 0).findViewById(R.id.tvConfirm).performClick();
        confirmPrompt(page);
        waitFor(() -> sectionShown(sections, 2));
        assertEquals("同意此乘客搭载", lastToast());
        TextView action = page.findViewById(R.id.tvDriverAction);
        waitFor(() -> "去接驾".equals(action.getText().toString()));
        assertEquals("剩余1座", ((TextView) page.findViewById(R.id.tvCountPassenger)).getText().toString());

        // Picking up starts the position upload for this trip.
        action.performClick();
        // 去接驾 stores driverNo as the location-upload order, starts LocationService, and turns the
        // button to 确认发车.
        waitFor(() -> "确认发车".equals(action.getText().toString()));
        assertTrue(SPUtils.isUpdateLocation(context));
        assertEquals(driverNo, SPUtils.getUpdateLocationOrderId(context));
        assertEquals(com.dalraro.chuxing.passenger.activities.LocationService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());

        // Nobody has paid yet: leaving is refused and the page stays.
        int departs = count("api/carpool/driver/depart");
        // The depart count is read before the tap so waitForRequest can tell when this tap's
        // request has gone out. The label then staying 确认发车 shows the refusal.
        action.performClick();
        waitForRequest("api/carpool/driver/depart", departs);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("确认发车", action.getText().toString());
        CarpoolRoutes.trips.get(askerNo).status = 130; // paid through the pay screens
        // With the asker paid, the button departs, then arrives, and ends on 行程完成 with the asker
        // at 145.
        action.performClick();
        waitFor(() -> "确认到达".equals(action.getText().toString()));
        action.performClick();
        waitFor(() -> "行程完成".equals(action.getText().toString()));
        assertEquals(145, CarpoolRoutes.trips.get(askerNo).status);

        // The driver page's share copies a link ending in this driver's trip number.
        click(page, R.id.tvShare);
        share(page, 4);
        assertTrue(clipboard(context).endsWith("driverTradeNo=" + driverNo));
    }
}
