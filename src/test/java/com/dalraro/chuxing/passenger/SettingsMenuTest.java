/*
 * Tests the drawer's settings screen, the screens it opens, and logout, as a user signed in before
 * each test. Helpers imported from other test classes sign in and open the menu. Each tap records
 * a started intent, and opened turns it into one string to compare. Screens that are used further
 * are created from those intents. Checks on what reached the backend read the signed-in user's
 * record, the feedback list and the stored files.
 */
package com.dalraro.chuxing.passenger;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dalraro.chuxing.passenger.activities.CustomServiceListActivity;
import com.dalraro.chuxing.passenger.activities.Login2Activity;
import com.dalraro.chuxing.passenger.activities.WebViewActivity;
import com.dalraro.chuxing.passenger.homepage.activity.AddContactActivity;
import com.dalraro.chuxing.passenger.homepage.activity.ContactListActivity;
import com.dalraro.chuxing.passenger.homepage.activity.LawsRegulationsActivity;
import com.dalraro.chuxing.passenger.minepage.activity.DalraRoAboutActivity;
import com.dalraro.chuxing.passenger.minepage.activity.FeedBackActivity;
import com.dalraro.chuxing.passenger.ui.activities.UserMenuEnterActivity;
import com.dalraro.chuxing.passenger.utils.Constant;
import com.dalraro.chuxing.passenger.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import standin.Backend;
import standin.ProfileRoutes;
import standin.Store;

import static com.dalraro.chuxing.passenger.AppTestSupport.*;
import static com.dalraro.chuxing.passenger.CertificationTest.*;
import static com.dalraro.chuxing.passenger.ProfileEditTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 4 and 5: the settings menu of the drawer, its screens, and logout. */
@RunWith(RobolectricTestRunner.class)
public class SettingsMenuTest {
    private Context context;
    private Backend backend;
    /**
     * The signed-in user's record on the backend, read after a save to check what was sent.
     */
    private Store.User user;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        backend = backend();
        user = signIn(backend);
    }

    /**
     * Takes the next started intent of the screen and returns its class name. When the intent has
     * a URL extra, a space and that URL are appended, so a web page is checked by class and
     * address in one comparison.
     */
    private static String opened(Activity from) {
        Intent intent = started(from);
        return intent.getComponent().getClassName() + (intent.hasExtra("URL") ? " " + intent.getStringExtra("URL") : "");
    }

    @Test
    public void settingsOpenTheirScreensAndLawsAboutShowH5Pages() {
        UserMenuEnterActivity settings = menu(6);
        assertEquals("设置", text(settings, R.id.tvTitle));
        // The logout entry is shown because the user is signed in.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tvLoginout).getVisibility());
        tap(settings, R.id.feed_back);
        assertEquals(FeedBackActivity.class.getName(), opened(settings));
        tap(settings, R.id.novice_question);
        // This entry is checked by its enType extra alone.
        assertEquals(4, started(settings).getIntExtra("enType", 0));
        tap(settings, R.id.novice_guide);
        assertEquals(WebViewActivity.class.getName() + " " + Constant.H5_NEWUSERGUIDE, opened(settings));

        tap(settings, R.id.legal_privacy);
        LawsRegulationsActivity laws = next(settings);
        tap(laws, R.id.tv_privte_protect);
        assertEquals(WebViewActivity.class.getName() + " " + Constant.H5_PRIVITE_PROTECT_LAW, opened(laws));
        tap(laws, R.id.tv_car_ticket_agreement);
        assertEquals(WebViewActivity.class.getName() + " " + Constant.H5_QI_CHE_AGREEMRNT, opened(laws));

        tap(settings, R.id.about_our);
        DalraRoAboutActivity about = next(settings);
        assertTrue(text(about, R.id.tv_version).startsWith("V "));
        tap(about, R.id.tv_xieyi);
        assertEquals(WebViewActivity.class.getName() + " " + Constant.H5_USER_SERVICE_AGREEMENT, opened(about));
        tap(about, R.id.rlGongZhongHao);
        // This row shows a dialog rather than starting a screen.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        tap(settings, R.id.tv_service);
        CustomServiceListActivity service = next(settings);
        ListView numbers = service.findViewById(R.id.lvCustomService);
        // The service numbers load after opening, so their count of three is awaited.
        waitFor(() -> numbers.getAdapter().getCount() == 3);
        // Position 2 is the third number, and its intent carries a tel: URI to dial it.
        numbers.performItemClick(null, 2, 2);
        assertEquals(Uri.parse("tel:02188880003"), started(service).getData());
    }

    @Test
    public void addsEmergencyContactsAfterAWrongNumber() {
        UserMenuEnterActivity settings = menu(6);
        tap(settings, R.id.novice_contact);
        AddContactActivity add = next(settings);
        ((EditText) add.findViewById(R.id.etContactName)).setText("妈妈");
        ((EditText) add.findViewById(R.id.etContactPhone)).setText("1390000");
        tap(add, R.id.tvContactSave);
        // A seven-digit phone is refused, and the screen stays open.
        assertEquals("请输入正确的手机号", lastToast());
        ((EditText) add.findViewById(R.id.etContactPhone)).setText("13900000001");
        tap(add, R.id.tvContactSave);
        waitFor(add::isFinishing);
        // The saved contact reaches the user's record on the backend.
        assertEquals("13900000001", user.info.get("emergencyPhone"));

        UserMenuEnterActivity again = menu(6);
        // The settings screen learns the contact state after opening, so the note is awaited
        // before tapping.
        waitFor(() -> "已设置".equals(note(again, R.id.novice_contact)));
        tap(again, R.id.novice_contact);
        assertEquals(ContactListActivity.class.getName(), opened(again));
        // Launched with the first contact as extras, so saving keeps it and adds the new one as
        // the second.
        AddContactActivity second = launch(new Intent(context, AddContactActivity.class)
                .putExtra("name", "妈妈").putExtra("phone", "13900000001"));
        ((EditText) second.findViewById(R.id.etContactName)).setText("爸爸");
        ((EditText) second.findViewById(R.id.etContactPhone)).setText("13900000002");
        tap(second, R.id.tvContactSave);
        waitFor(second::isFinishing);
        assertEquals("妈妈", user.info.get("emergencyName"));
        assertEquals("爸爸", user.info.get("emergency2Name"));
    }

    @Test
    public void sendsFeedbackWithAPhotoOnceTheContactIsRight() throws IOException {
        UserMenuEnterActivity settings = menu(6);
        tap(settings, R.id.feed_back);
        FeedBackActivity feedback = next(settings);
        ((EditText) feedback.findViewById(R.id.content)).setText("希望增加夜间班车");
        ((EditText) feedback.findViewById(R.id.contract)).setText("138000");
        tap(feedback, R.id.submit);
        // A six-digit contact is refused before anything is sent.
        assertEquals("请输入正确的联系方式", lastToast());

        tap(feedback, R.id.commit_btn);
        // commit_btn opens a bottom sheet, and its pick-photo row starts the album for a result.
        tap(sheet(feedback).findViewById(R.id.rlPickPhoto));
        ShadowActivity.IntentForResult album = shadowOf(feedback).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        // A real 20 by 10 PNG is written so the upload has bytes whose size can be compared.
        File photo = new File(context.getCacheDir(), "screen.png");
        android.graphics.Bitmap image = android.graphics.Bitmap.createBitmap(20, 10, android.graphics.Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            image.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(feedback).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        ((EditText) feedback.findViewById(R.id.contract)).setText("wang@laihui.cn");
        tap(feedback, R.id.submit);
        waitFor(() -> "提交反馈成功".equals(lastToast()));
        // A successful send clears the content field.
        assertEquals("", text(feedback, R.id.content));
        // The last feedback record holds the mobile at index 0, the text at 1 and the stored
        // file's key at 3.
        String[] sent = ProfileRoutes.feedbacks.get(ProfileRoutes.feedbacks.size() - 1);
        assertEquals(user.mobile, sent[0]);
        assertEquals("希望增加夜间班车", sent[1]);
        // The stored upload has the same byte length as the photo file.
        assertEquals(photo.length(), backend.store.files.get(sent[3]).length);
    }

    @Test
    public void logoutClearsTheTokenAndReturnsToLogin() {
        UserMenuEnterActivity settings = menu(6);
        tap(settings, R.id.tvLoginout);
        assertEquals("取消", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tvCancel));
        // The confirm button is found and pressed by its text.
        press(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("", SPUtils.getToken(context));
        Intent login = started(settings);
        assertEquals(Login2Activity.class.getName(), login.getComponent().getClassName());
        // Clearing the task means going back cannot reach the signed-in screens.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
