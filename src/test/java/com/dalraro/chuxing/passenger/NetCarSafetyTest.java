/*
 * Tests the ride's safety features under Robolectric, driving the real screens against
 * NetCarRoutes and Store. The first test works through the safety sheet on the net car tab:
 * adding, listing and deleting emergency contacts, and the virtual number and share entries. The
 * second starts from an accepted ride's wait screen. It dials the emergency contact, opens the
 * alarm screen, and checks that dialing 110 also sends the contact a message. Helpers shared with
 * NetCarTest are signIn, locateAt, openNetCarTab, dialog and placeOrder; freeDrivers in tearDown
 * resets driver state that these static routes keep across tests.
 */
package com.dalraro.chuxing.passenger;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalraro.chuxing.passenger.activities.MainActivity1;
import com.dalraro.chuxing.passenger.homepage.activity.AddContactActivity;
import com.dalraro.chuxing.passenger.homepage.activity.CallPoliceActivity;
import com.dalraro.chuxing.passenger.homepage.activity.ContactListActivity;
import com.dalraro.chuxing.passenger.homepage.activity.VirtualNumberActivity;
import com.dalraro.chuxing.passenger.homepage.activity.WaitOerderActivity;
import com.dalraro.chuxing.passenger.homepage.fragment.NetMakeCarFragment;
import com.dalraro.chuxing.passenger.request.NettyClient;
import com.dalraro.chuxing.passenger.widgets.ProtectBottomSheet;
import com.dalraro.chuxing.passenger.widgets.ShareDetailBottomSheet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.NetCarRoutes;
import standin.Store;

import static com.dalraro.chuxing.passenger.AppTestSupport.*;
import static com.dalraro.chuxing.passenger.NetCarTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs of trip safety: the safety sheet, emergency contacts and the one-key alarm. */
@RunWith(RobolectricTestRunner.class)
public class NetCarSafetyTest {
    @Before
    public void setUp() {
        // This mirrors NetCarTest.setUp, so the two classes run under the same NetCarRoutes
        // timing.
        NetCarRoutes.driverStepMillis = 0;
        // Location and phone permissions are granted up front, so the screens reach their location
        // and dialing code paths directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE);
        // Every test starts at the same Beijing location; NetCarTest.locateAt shows the system
        // properties this sets.
        locateAt("北京市", "010", "110101", "天安门", "39.908692", "116.397477");
    }

    @After
    public void tearDown() {
        // The long connection client is a singleton and the drivers are static, so both are reset
        // after each test.
        NettyClient.getInstance().close();
        freeDrivers();
    }

    @Test
    public void safetySheetKeepsEmergencyContactsAndOpensItsEntries() throws Exception {
        Store.User user = signIn("13800000701");
        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
        NetMakeCarFragment netCar = openNetCarTab(main);
        click(main, R.id.rl_protect);
        // Tapping rl_protect shows a ProtectBottomSheet on the fragment's manager, and dialog()
        // fails the test if it is missing.
        ProtectBottomSheet sheet = dialog(netCar.getFragmentManager(), ProtectBottomSheet.class);

        // No contact yet: the sheet asks for one.
        tapGuarded(sheet.getView().findViewById(R.id.ll_call));
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        AddContactActivity add = launch(started(main));
        assertEquals(AddContactActivity.class, add.getClass());
        // A seven-digit number is refused with a toast and the screen stays open. The eleven-digit
        // one is saved, the screen finishes, and the backend user's emergencyPhone changes.
        save(add, "妈妈", "1370000");
        assertEquals("请输入正确的手机号", lastToast());
        save(add, "妈妈", "13700000001");
        waitFor(add::isFinishing);
        assertEquals("13700000001", user.info.get("emergencyPhone"));

        // With one contact saved, the same entry now opens the contact list instead of the add
        // screen.
        tapGuarded(sheet.getView().findViewById(R.id.ll_call));
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent listIntent = started(main);
        ContactListActivity list = launch(listIntent);
        ListView rows = list.findViewById(R.id.contact_list);
        waitFor(() -> rows.getAdapter().getCount() == 1);
        // tvMore opens another add screen from the list.
        tapGuarded(list.findViewById(R.id.tvMore));
        AddContactActivity second = launch(started(list));
        save(second, "爸爸", "13700000002");
        waitFor(second::isFinishing);

        // The list intent is launched again, so the new screen loads both contacts.
        ContactListActivity both = launch(listIntent);
        ListView bothRows = both.findViewById(R.id.contact_list);
        waitFor(() -> bothRows.getAdapter().getCount() == 2);
        // tvMore is hidden while two contacts exist and shows again once one is deleted.
        assertEquals(View.GONE, both.findViewById(R.id.tvMore).getVisibility());
        // getView builds the first row directly from the adapter, so its delete button can be
        // clicked without laying out the list.
        View first = bothRows.getAdapter().getView(0, null, bothRows);
        assertEquals("妈妈", ((TextView) first.findViewById(R.id.urgent_name)).getText().toString());
        first.findViewById(R.id.tv_delete).performClick();
        waitFor(() -> bothRows.getAdapter().getCount() == 1);
        assertEquals("删除成功", lastToast());
        assertEquals(View.VISIBLE, both.findViewById(R.id.tvMore).getVisibility());
        // Deleting the first contact leaves the second one as the user's emergencyPhone.
        assertEquals("13700000002", user.info.get("emergencyPhone"));

        tapGuarded(sheet.getView().findViewById(R.id.ly_protect_phone));
        assertEquals(VirtualNumberActivity.class.getName(), started(main).getComponent().getClassName());
        click(main, R.id.rl_protect);
        // The share entry is tried on a freshly opened sheet.
        ProtectBottomSheet again = dialog(netCar.getFragmentManager(), ProtectBottomSheet.class);
        tapGuarded(again.getView().findViewById(R.id.ly_protect_share));
        dialog(netCar.getFragmentManager(), ShareDetailBottomSheet.class);

        // Closed before the profile answers: the answer opens nothing.
        click(main, R.id.rl_protect);
        ProtectBottomSheet closed = dialog(netCar.getFragmentManager(), ProtectBottomSheet.class);
        // The profile request is counted before the tap. The sheet is then dismissed, and its
        // transaction executed, before the answer is awaited.
        int asked = count("api/getInfo");
        tapGuarded(closed.getView().findViewById(R.id.ll_call));
        closed.dismiss();
        netCar.getFragmentManager().executePendingTransactions();
        waitForRequest("api/getInfo", asked);
        // Because the sheet is gone when the answer arrives, no screen is started.
        assertNull(shadowOf(main).peekNextStartedActivity());
    }

    @Test
    public void oneKeyAlarmFromTheRideTellsContactsAndDials110() {
        Store.User user = signIn("13800000702");
        // An ACCEPTED order gets the first driver from placeOrder, whose plate and name the alarm
        // screen shows below.
        NetCarRoutes.Order order = placeOrder(user, NetCarRoutes.ACCEPTED);
        WaitOerderActivity wait = launch(waitIntent(order));
        waitFor(() -> "等待接驾中".equals(text(wait, R.id.tv_title)));

        // Without an emergency contact, 紧急联系人 asks for one first.
        int infos = count("api/getInfo");
        click(wait, R.id.tv_help);
        waitForRequest("api/getInfo", infos);
        waitFor(() -> shadowOf(wait).peekNextStartedActivity() != null);
        assertEquals(AddContactActivity.class.getName(), started(wait).getComponent().getClassName());
        // The contact is written straight into the backend user, so the next tap finds it and
        // dials its number.
        user.info.put("emergencyName", "妈妈");
        user.info.put("emergencyPhone", "13700000001");
        click(wait, R.id.tv_help);
        waitFor(() -> shadowOf(wait).peekNextStartedActivity() != null);
        assertEquals("tel:13700000001", started(wait).getDataString());

        click(wait, R.id.wait_order_alarm);
        CallPoliceActivity police = launch(started(wait));
        assertEquals("京A12345", text(police, R.id.tv_car_num));
        assertEquals("王师傅", text(police, R.id.tv_driver_name));
        waitFor(() -> "天安门".equals(text(police, R.id.tv_location)));
        // The message count is taken before dialing, so the message this call sends is read at
        // that index: element 0 is the number and element 1 the text.
        int messages = NetCarRoutes.urgentMessages.size();
        click(police, R.id.rl_call_police);
        assertEquals("tel:110", started(police).getDataString());
        waitFor(() -> NetCarRoutes.urgentMessages.size() > messages);
        String[] message = NetCarRoutes.urgentMessages.get(messages);
        assertEquals("13700000001", message[0]);
        assertTrue(message[1].contains("京A12345"));
        // The location grant that the screen asked for at its start (code 10) dials nothing.
        police.onRequestPermissionsResult(10, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertNull(started(police));
    }

    /**
     * Fills in the add screen's name and phone, then taps save.
     */
    private static void save(AddContactActivity add, String name, String phone) throws Exception {
        ((EditText) add.findViewById(R.id.etContactName)).setText(name);
        ((EditText) add.findViewById(R.id.etContactPhone)).setText(phone);
        tapGuarded(add.findViewById(R.id.tvContactSave));
    }

    /** A tap on a view that Functions.isFastClick guards, as a user's tap a while after the last. */
    private static void tapGuarded(View view) throws Exception {
        allowNextTap();
        tap(view);
    }
}
