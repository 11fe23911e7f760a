/*
 * Robolectric tests cover real-name verification and driver certification, both reached from the
 * drawer's menu. setUp signs a user in, keeping its Store.User, and grants camera and storage
 * permissions. menu() builds a home, opens a drawer row and returns the started
 * UserMenuEnterActivity. shoot() plays out the camera screen an activity starts and returns its
 * result. Each test checks the screens and then the user's info or the driver record kept in
 * ProfileRoutes.drivers, so one run checks both what the app shows and what it sent.
 */
package com.dalraro.chuxing.passenger;

import android.Manifest;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.dalraro.chuxing.passenger.activities.MainActivity1;
import com.dalraro.chuxing.passenger.minepage.activity.DriverAuthenticationActivity;
import com.dalraro.chuxing.passenger.minepage.activity.NameAuthenticationActivity;
import com.dalraro.chuxing.passenger.minepage.activity.UserInfoActivity;
import com.dalraro.chuxing.passenger.ui.activities.UserMenuEnterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import standin.Backend;
import standin.ProfileRoutes;
import standin.Store;

import static com.dalraro.chuxing.passenger.AppTestSupport.*;
import static com.dalraro.chuxing.passenger.ProfileEditTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 2 and 3: real-name verification and driver certification from the drawer's 认证中心. */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {
    private Backend backend;
    private Store.User user;

    @Before
    public void setUp() {
        backend = backend();
        // The kept Store.User lets tests preset profile fields before a screen loads and read back
        // what the app sent.
        user = signIn(backend);
        // Granted before any screen is built, so a scan tap goes straight to the camera screen
        // that shoot() expects.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The drawer's menu row, once the drawer has the profile. */
    static UserMenuEnterActivity menu(int row) {
        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
        // An empty username means the drawer has not yet loaded the profile, and its rows would
        // act on missing data.
        waitFor(() -> text(main, R.id.txt_username).length() > 0);
        ((ListView) main.findViewById(R.id.lv)).performItemClick(null, row, row);
        UserMenuEnterActivity menu = next(main);
        // The latest dialog must close before the menu is returned, so that later taps do not land
        // while it shows.
        waitFor(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        return menu;
    }

    /** Runs the camera screen the activity started for a result and hands its answer back. */
    static void shoot(Activity activity) {
        // Takes the camera start and checks that it is CameraActivity before running it.
        ShadowActivity.IntentForResult shot = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), shot.intent.getComponent().getClassName());
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, shot.intent).setup().get();
        // receiveResult hands the camera's result code and intent to the activity as the answer to
        // the request it started.
        shadowOf(activity).receiveResult(shot.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        waitFor(() -> true);
    }

    /** The note on the right of a menu row. */
    static String note(Activity activity, int row) {
        // The note is the tv_lsetting_right text inside the row view with the given id.
        return ((android.widget.TextView) activity.findViewById(row).findViewById(R.id.tv_lsetting_right)).getText().toString();
    }

    @Test
    public void verifiesTheRealNameTypedAfterAFailedIdCardScan() {
        // Row 2 of the drawer opens 认证中心.
        UserMenuEnterActivity author = menu(2);
        assertEquals("认证中心", text(author, R.id.tvTitle));
        assertEquals(View.VISIBLE, author.findViewById(R.id.ll_author).getVisibility());
        tap(author, R.id.name_auther);
        NameAuthenticationActivity verify = next(author);
        // Submit stays unclickable until both the name and the ID number are filled.
        assertFalse(verify.findViewById(R.id.btn_submit).isClickable());

        tap(verify, R.id.ivMore);
        shoot(verify);
        // The scan fills no name, so the name has to be typed.
        assertEquals("", text(verify, R.id.et_name));

        ((EditText) verify.findViewById(R.id.et_name)).setText("王小明");
        ((EditText) verify.findViewById(R.id.et_id_card)).setText("330106199001011234");
        assertTrue(verify.findViewById(R.id.btn_submit).isClickable());
        tap(verify, R.id.btn_submit);
        waitFor(() -> "身份证号码不正确".equals(lastToast()));
        // The rejected number leaves realNameAuth unset in the store.
        assertNull(user.info.get("realNameAuth"));

        ((EditText) verify.findViewById(R.id.et_id_card)).setText("33010619900101123X");
        tap(verify, R.id.btn_submit);
        waitFor(() -> verify.findViewById(R.id.ll_pass_certification).getVisibility() == View.VISIBLE);
        assertEquals("认证成功", lastToast());
        // The shown number keeps the first three and last four characters with eleven stars
        // between, 3 + 11 + 4 = 18.
        assertEquals("330***********123X", text(verify, R.id.tv_idsn));
        assertEquals("33010619900101123X", user.info.get("idsn"));
        // The birthday matches digits seven to fourteen of the number, 19900101.
        assertEquals("1990-01-01", user.info.get("birthday"));
        assertEquals(1, user.info.get("sex"));

        UserMenuEnterActivity again = menu(2);
        waitFor(() -> "已认证".equals(note(again, R.id.name_auther)));
        tap(again, R.id.name_auther);
        NameAuthenticationActivity shown = next(again);
        // Once verified, the page opens without its entry form.
        assertEquals(View.GONE, shown.findViewById(R.id.ll_authentication).getVisibility());
    }

    @Test
    public void aVerifiedUserCannotChangeSexOrBirthday() {
        // Set before the profile screen opens, so the screen sees the user as verified.
        user.info.put("realNameAuth", 1);
        UserInfoActivity info = openProfile();
        tap(info, R.id.rl_sex);
        assertEquals("您已实名认证，不可修改", lastToast());
        tap(info, R.id.rl_birthday);
        assertEquals("您已实名认证，不可修改", lastToast());
        // Neither tap sends an editInfo request.
        assertEquals(0, count("api/editInfo"));
    }

    @Test
    public void certifiesADriverWithLicencePhotosCarAndCityThenShowsTheReview() {
        user.info.put("name", "王小明");
        user.info.put("idsn", "33010619900101123X");
        user.info.put("realNameAuth", 1);
        UserMenuEnterActivity author = menu(2);
        tap(author, R.id.driver_auther);
        DriverAuthenticationActivity driver = next(author);
        // The driver page fills the name and the masked ID number from the real-name profile.
        waitFor(() -> "王小明".equals(text(driver, R.id.etDriverName)));
        assertEquals("330***********123X", text(driver, R.id.etDriverNumber));

        tap(driver, R.id.driver_authentication_location_RelativeLayout);
        pick(4, 0, 1);
        // The city picked here is sent as adCode 330100.
        assertEquals("杭州市", text(driver, R.id.driver_authentication_location_TextView));
        tap(driver, R.id.rlSelectDriveType);
        View types = sheet(driver);
        // Five steps down the driving-licence type wheel reach C1.
        for (int i = 0; i < 5; i++) {
            wheelDown(types.findViewById(R.id.picker));
        }
        tap(types.findViewById(R.id.confirm));
        assertEquals("C1", text(driver, R.id.tv_car_type));
        tap(driver, R.id.rlFirstGetDriverListenceTime);
        // The date is sent as 2012-03-01, so pick takes the month as shown, not zero-based.
        pick(2012, 3, 1);
        tap(driver, R.id.rlDriverListenceCutOffData);
        pick(2028, 3, 1);
        int uploads = count("api/file/upload");
        tap(driver, R.id.tv_add_licence);
        shoot(driver);
        // The count was read before the licence photo was chosen, so this waits for its upload.
        waitForRequest("api/file/upload", uploads);
        assertEquals("查看", text(driver, R.id.tv_add_licence));

        tap(driver, R.id.btn_submit);
        // A submit without a plate number stops at a toast and leaves the page open.
        assertEquals("请输入车牌号", lastToast());
        ((EditText) driver.findViewById(R.id.etCarNumber)).setText("浙A12345");
        ((EditText) driver.findViewById(R.id.tvCarBrand)).setText("大众朗逸");
        ((EditText) driver.findViewById(R.id.tv_car_owner)).setText("王小明");
        tap(driver, R.id.rlSelectCarColor);
        RecyclerView colors = sheet(driver).findViewById(R.id.recyclerView);
        // The list is measured and laid out by hand so its view holders exist; position 1 is the
        // colour 黑色.
        colors.measure(0, 0);
        colors.layout(0, 0, 480, 400);
        tap(colors.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.circleImageView));
        assertEquals("黑色", text(driver, R.id.tvCarColor));
        tap(driver, R.id.rlRegistrationDate);
        pick(2018, 6, 15);
        tap(driver, R.id.ivTrivelListenceScan);
        shoot(driver);
        // uploads + 1 skips the licence upload already counted and waits for the second photo.
        waitForRequest("api/file/upload", uploads + 1);
        tap(driver, R.id.btn_submit);
        waitFor(driver::isFinishing);
        assertEquals("已提交，请等待审核", lastToast());

        java.util.Map<String, Object> record = ProfileRoutes.drivers.get(user.mobile);
        // authenStatus 2 is what the review screen below shows as under review.
        assertEquals(2, record.get("authenStatus"));
        assertEquals("330100", record.get("adCode"));
        assertEquals("C1", record.get("allowCarType"));
        assertEquals("2012-03-01", record.get("firstIssueDate"));
        assertEquals("2018-06-15", record.get("registrationDate"));
        UserMenuEnterActivity again = menu(2);
        tap(again, R.id.driver_auther);
        DriverAuthenticationActivity review = next(again);
        waitFor(() -> review.getString(R.string.authentication_tips_authening).equals(text(review, R.id.tv_check_info)));
        // While under review the submit button is hidden and the saved plate number is shown.
        assertEquals(View.GONE, review.findViewById(R.id.btn_submit).getVisibility());
        assertEquals("浙A12345", text(review, R.id.etCarNumber));
    }
}
