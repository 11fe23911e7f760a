/*
 * Walks the profile screen, reached from the main drawer's avatar, through each kind of edit. For
 * each edit it checks both the user info stored on the backend and what a newly opened profile
 * shows. setUp signs in a new random user for every test, and openProfile builds the main
 * activity, taps the avatar and waits for the data. openProfile is called again after edits to
 * prove they were saved. Static helpers tap views with the repeat-tap guard lifted, find the
 * latest bottom sheet or picker dialog, turn wheels with synthetic touches and press buttons by
 * label. Edits go through child screens opened with next(), and each must finish for its change to
 * be saved.
 */
package com.dalraro.chuxing.passenger;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dalraro.chuxing.passenger.activities.MainActivity1;
import com.dalraro.chuxing.passenger.homepage.activity.SelectIconActivity;
import com.dalraro.chuxing.passenger.minepage.activity.BusinessActivity;
import com.dalraro.chuxing.passenger.minepage.activity.EditUserInfoActivity;
import com.dalraro.chuxing.passenger.minepage.activity.HobbyActivity;
import com.dalraro.chuxing.passenger.minepage.activity.UserInfoActivity;
import com.dalraro.chuxing.passenger.utils.Constant;
import com.dalraro.chuxing.passenger.utils.FileUtil;
import com.dalraro.chuxing.passenger.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import standin.Backend;
import standin.Store;

import static com.dalraro.chuxing.passenger.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the profile, reached from the drawer's avatar, and each of its edits. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {
    private Context context;
    private Backend backend;
    /**
     * The signed-in user's record in the backend store; tests read user.info to see what the app
     * saved and write to it to set up a state.
     */
    private Store.User user;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        backend = backend();
        // Each test gets a new user, so one test's edits do not show in another.
        user = signIn(backend);
    }

    /** A new user, signed in as the login screen leaves one. */
    static Store.User signIn(Backend backend) {
        Context context = RuntimeEnvironment.getApplication();
        // isFirstOpen is cleared and the token and phone are stored, the state in which the login
        // screen leaves a signed-in user.
        SPUtils.put(context, "isFirstOpen", false);
        // The suffix runs from 10000000 to 99999998, giving an 11-digit mobile starting 137; the
        // profile masks it as 137**** plus the last four digits.
        Store.User user = backend.store.login("137" + (10000000 + (int) (Math.random() * 89999999)));
        SPUtils.putToken(context, user.token);
        SPUtils.putPhone(context, user.mobile);
        return user;
    }

    /** Taps a view as a user would, a while after the last tap (the screens drop fast repeats). */
    static void tap(View view) {
        // allowNextTap lifts the guard against quick repeat taps; assertTrue fails if the view has
        // no click listener, and idling runs what the click posted.
        allowNextTap();
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }
    /** The profile screen as the drawer opens it, once its data has arrived. */
    static UserInfoActivity openProfile() {
        // A new main activity on each call, so the profile is loaded afresh from the backend.
        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
        tap(main, R.id.img_avatar);
        UserInfoActivity info = launch(started(main));
        // A non-empty name shows that the profile data has arrived.
        waitFor(() -> text(info, R.id.tv_name).length() > 0);
        return info;
    }

    /** The screen the given one started last. */
    static <T extends Activity> T next(Activity from) {
        // Fails if from started nothing; otherwise launches that Intent and returns the new
        // activity as the type the caller expects.
        Intent intent = started(from);
        assertNotNull(intent);
        return launch(intent);
    }

    private void editText(UserInfoActivity info, int row, String text) {
        tap(info, row);
        EditUserInfoActivity edit = next(info);
        ((EditText) edit.findViewById(R.id.et_content)).setText(text);
        // Waiting for the edit screen to finish makes sure the save is done before the next edit
        // starts.
        tap(edit, R.id.tv_sumbit);
        waitFor(edit::isFinishing);
    }

    @Test
    public void editsTextFieldsAndChecksTheEmail() {
        UserInfoActivity info = openProfile();
        assertEquals("来回用户", text(info, R.id.tv_name));
        assertEquals("未添加", text(info, R.id.tv_emil));
        assertEquals("137****" + user.mobile.substring(7), text(info, R.id.tv_loginPhone));

        editText(info, R.id.rl_name, "小王");
        editText(info, R.id.rl_signature, "出门靠拼车");
        editText(info, R.id.rl_company, "来回科技");
        // Email uses the same editor but is checked on submit: text with nothing after the @ gets
        // 邮箱格式错误 and the screen stays open.
        tap(info, R.id.rl_emil);
        EditUserInfoActivity email = next(info);
        ((EditText) email.findViewById(R.id.et_content)).setText("wang@");
        tap(email, R.id.tv_sumbit);
        assertEquals("邮箱格式错误", lastToast());
        assertFalse(email.isFinishing());
        ((EditText) email.findViewById(R.id.et_content)).setText("wang@laihui.cn");
        tap(email, R.id.tv_sumbit);
        waitFor(email::isFinishing);

        // Each field lands under its own key in the backend's user info.
        assertEquals("小王", user.info.get("nickName"));
        assertEquals("出门靠拼车", user.info.get("personalitySign"));
        assertEquals("来回科技", user.info.get("company"));
        assertEquals("wang@laihui.cn", user.info.get("email"));
        // A profile opened afresh shows the saved values once its load completes.
        UserInfoActivity again = openProfile();
        waitFor(() -> "小王".equals(text(again, R.id.tv_name)));
        assertEquals("wang@laihui.cn", text(again, R.id.tv_emil));
        assertEquals("来回科技", text(again, R.id.tv_company));
    }

    /** The bottom sheet the activity shows last. */
    static View sheet(AppCompatActivity activity) {
        // Idling first lets pending fragment transactions commit; the newest fragment is taken to
        // be the sheet.
        shadowOf(Looper.getMainLooper()).idle();
        java.util.List<android.support.v4.app.Fragment> shown = activity.getSupportFragmentManager().getFragments();
        return shown.get(shown.size() - 1).getView();
    }

    /** Turns a wheel one item down, as a tap on the item below the middle one does. */
    static void wheelDown(View wheel) {
        // 60 px below the middle; a DOWN and an UP at the same time and place read as a tap, which
        // turns the wheel one item down.
        float y = wheel.getHeight() / 2f + 60;
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, y, 0));
    }

    static <T extends View> java.util.List<T> find(View root, Class<T> type, java.util.List<T> into) {
        // Depth-first, root before its children and children in order; matches are added to into,
        // which is also returned so calls can be chained.
        if (type.isInstance(root)) {
            into.add(type.cast(root));
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            find(((ViewGroup) root).getChildAt(i), type, into);
        }
        return into;
    }

    /** Sets the columns of the picker dialog that shows last and confirms it. */
    static void pick(int... values) {
        // The picker is the last shown dialog that has columns (a loading dialog may come after it).
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        View root = null;
        java.util.List<NumberPicker> columns = new java.util.ArrayList<>();
        // Searched newest first among dialogs still showing, stopping at the first that holds
        // NumberPickers; root becomes that dialog's decor view.
        for (int d = shown.size() - 1; d >= 0 && columns.isEmpty(); d--) {
            if (shown.get(d).isShowing()) {
                root = shown.get(d).getWindow().getDecorView();
                columns = find(root, NumberPicker.class, new java.util.ArrayList<>());
            }
        }
        assertFalse("no picker shown", columns.isEmpty());
        // Values go to columns in view order; more values than columns throws.
        for (int i = 0; i < values.length; i++) {
            columns.get(i).setValue(values[i]);
        }
        press(root, "确定");
    }

    /** Taps the text labelled so under root. */
    static void press(View root, String label) {
        for (TextView button : find(root, TextView.class, new java.util.ArrayList<>())) {
            // contentEquals accepts any CharSequence, styled text included; only the first match
            // is tapped.
            if (label.contentEquals(button.getText())) {
                tap(button);
                return;
            }
        }
        fail("no " + label);
    }

    @Test
    public void choosesSexBirthdayEmotionIndustryAndHobbies() {
        UserInfoActivity info = openProfile();
        tap(info, R.id.rl_sex);
        View sex = sheet(info);
        // One step down from the wheel's start stores sex 0 and shows 女.
        wheelDown(sex.findViewById(R.id.wp_wheel_picker));
        tap(sex.findViewById(R.id.tvConfirm));
        waitFor(() -> Integer.valueOf(0).equals(user.info.get("sex")));

        tap(info, R.id.rl_birthday);
        // Year, month and day columns; the month is given 1-based and stored zero-padded, 5
        // becoming 05.
        pick(1990, 5, 20);
        waitFor(() -> "1990-05-20".equals(user.info.get("birthday")));

        tap(info, R.id.rl_emotion);
        View emotion = sheet(info);
        // One step down on the emotion wheel shows 恋爱中; the birthday and sex labels are checked
        // once it has updated.
        wheelDown(emotion.findViewById(R.id.wp_wheel_picker));
        tap(emotion.findViewById(R.id.tvConfirm));
        waitFor(() -> "恋爱中".equals(text(info, R.id.tv_emotion)));
        assertEquals("1990-05-20", text(info, R.id.tv_birthday));
        assertEquals("女", text(info, R.id.tv_sex));

        tap(info, R.id.rl_business);
        BusinessActivity business = next(info);
        ListView industries = business.findViewById(R.id.lvBusiness);
        allowNextTap();
        // Position 2 is stored as industry 3 and shown as Constant.business[2], so the stored
        // value is the position plus one.
        industries.performItemClick(null, 2, 2);
        waitFor(business::isFinishing);
        assertEquals(3, user.info.get("industry"));

        tap(info, R.id.rl_hobby);
        HobbyActivity hobby = next(info);
        GridView grid = hobby.findViewById(R.id.gridView);
        // Five picks where four is the most allowed: 0, 2, 5 and 11 are kept and 8 is refused with
        // the toast; the kept labels are saved joined by commas.
        for (int i : new int[]{0, 2, 5, 11, 8}) {
            grid.performItemClick(null, i, i);
        }
        assertEquals("最多添加四个兴趣标签", lastToast());
        tap(hobby, R.id.submit);
        waitFor(hobby::isFinishing);
        assertEquals("美食,旅行,电影,读书", user.info.get("interest"));

        UserInfoActivity again = openProfile();
        waitFor(() -> Constant.business[2].equals(text(again, R.id.tv_business)));
        assertEquals("美食,旅行,电影,读书", text(again, R.id.tv_hobby));
        // Opening hobbies with four already chosen and submitting unchanged must still finish the
        // screen.
        tap(again, R.id.rl_hobby);
        HobbyActivity chosen = next(again);
        tap(chosen, R.id.submit);
        waitFor(chosen::isFinishing);
    }

    @Test
    public void picksAPresetAvatarOrTakesAPhoto() throws IOException {
        UserInfoActivity info = openProfile();
        tap(info, R.id.rl_head_img);
        SelectIconActivity icons = next(info);
        android.support.v7.widget.RecyclerView grid = icons.findViewById(R.id.rc_list);
        // Four preset avatars; confirming before choosing one gives 请选择头像 and keeps the screen
        // open.
        waitFor(() -> grid.getAdapter().getItemCount() == 4);
        tap(icons, R.id.tv_confirm_avatar);
        waitFor(() -> "请选择头像".equals(lastToast()));
        assertFalse(icons.isFinishing());
        // The measure and layout create view holders, without which
        // findViewHolderForAdapterPosition returns null; position 1 saves the URL of avatar-2.
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 800);
        tap(grid.findViewHolderForAdapterPosition(1).itemView);
        tap(icons, R.id.tv_confirm_avatar);
        waitFor(icons::isFinishing);
        assertEquals(backend.fileUrl("avatar-2"), user.info.get("avatar"));

        tap(info, R.id.rl_head_img);
        SelectIconActivity camera = next(info);
        waitFor(() -> camera.findViewById(R.id.tvMore).getVisibility() == View.VISIBLE);
        // Camera permission is granted up front, so taking a photo leads straight to the capture
        // Intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        tap(camera, R.id.tvMore);
        tap(sheet(camera).findViewById(R.id.rlTakePhoto));
        org.robolectric.shadows.ShadowActivity.IntentForResult shot = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        // The output is a FileProvider URI with the app's authority; the test writes four bytes
        // under the URI's last segment in FileUtil.initPath(), then reports RESULT_OK.
        Uri output = shot.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        assertEquals("com.dalraro.chuxing.passenger.fileprovider", output.getAuthority());
        try (FileOutputStream out = new FileOutputStream(new File(FileUtil.initPath(), output.getLastPathSegment()))) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        shadowOf(camera).receiveResult(shot.intent, Activity.RESULT_OK, null);
        waitFor(camera::isFinishing);
        assertEquals("上传成功，请等待审核", lastToast());
        // The part of the avatar URL after /files/ keys the uploaded bytes in the store, which
        // must match the four that were written.
        byte[] stored = backend.store.files.get(((String) user.info.get("avatar")).replaceFirst(".*/files/", ""));
        assertArrayEquals(new byte[]{1, 2, 3, 4}, stored);
    }

    @Test
    public void bindingWeChatFailsWithoutTheAppAndABoundAccountCanBeUnbound() {
        UserInfoActivity info = openProfile();
        assertEquals("未绑定", text(info, R.id.tvWeChat));
        // Authorisation fails and toasts 授权失败, and no api/bindWX request is made.
        tap(info, R.id.rlWeChat);
        assertTrue(lastToast().startsWith("授权失败"));
        assertEquals(0, count("api/bindWX"));

        // Setting wxName on the stored user makes the next profile load show a bound account;
        // unbinding from its dialog clears it on the backend and the label returns to 未绑定.
        user.info.put("wxName", "微信小王");
        UserInfoActivity bound = openProfile();
        waitFor(() -> "微信小王".equals(text(bound, R.id.tvWeChat)));
        tap(bound, R.id.rlWeChat);
        press(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "解绑");
        waitFor(() -> "未绑定".equals(text(bound, R.id.tvWeChat)));
        assertEquals("解绑成功", lastToast());
        assertNull(user.info.get("wxName"));
    }
}
