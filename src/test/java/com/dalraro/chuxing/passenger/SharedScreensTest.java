/*
 * Drives the shared screens under Robolectric against the test Backend: the H5 web screen
 * answering bridge calls and uploading camera photos, the place picker's city-bound search and
 * history, the city picker's letter index, search and history, and the three-month date picker.
 * Each test launches screens through the AppTestSupport helpers (launch, started, click, idle,
 * waitFor). It hands one screen's result intent to the screen that started it with receiveResult,
 * then reads views by id. Position comes from passenger.location.* system properties that
 * inBeijing sets and the @After method clears, so one test's city does not reach the next.
 */
package com.dalraro.chuxing.passenger;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.dalraro.chuxing.passenger.Bean.LocationInfoBean;
import com.dalraro.chuxing.passenger.activities.Login2Activity;
import com.dalraro.chuxing.passenger.activities.MainActivity1;
import com.dalraro.chuxing.passenger.activities.MyCouponActivity;
import com.dalraro.chuxing.passenger.activities.QrCodeActivity;
import com.dalraro.chuxing.passenger.activities.WebViewActivity;
import com.dalraro.chuxing.passenger.homepage.activity.HCPSelectDateActivity;
import com.dalraro.chuxing.passenger.homepage.activity.SelectPlaceActivity;
import com.dalraro.chuxing.passenger.homepage.activity.SelectSortCityActivity;
import com.dalraro.chuxing.passenger.utils.Constant;
import com.dalraro.chuxing.passenger.utils.MyHistoryUtils;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import standin.Backend;

import static com.dalraro.chuxing.passenger.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs of the shared screens: the H5 page with its JS bridge, the place, city and date pickers. */
@RunWith(RobolectricTestRunner.class)
public class SharedScreensTest {
    private Context context;
    private Backend backend;

    /**
     * Each test starts from the application context and the shared backend, with isFirstOpen
     * stored as false.
     */
    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        backend = backend();
        SPUtils.put(context, "isFirstOpen", false);
    }

    /**
     * Removes the three properties inBeijing sets, so a later test that never calls it sees no
     * position.
     */
    @After
    public void clearPosition() {
        for (String key : new String[]{"latitude", "longitude", "city"}) {
            System.clearProperty("passenger.location." + key);
        }
    }
    /** Calls a bridge handler the way the page does and returns the script that answers it. */
    private static String callFromPage(WebView page, String handler, String data) {
        // The bridge is taken from the interfaces registered on the shadow under BRIDGE_NAME.
        // Calling callHandler with the callback id cb- plus the handler name mimics the page
        // script, and answer builds the expected reply from that same id.
        BridgeWebView.JsBridge bridge = (BridgeWebView.JsBridge) shadowOf(page).getJavascriptInterface(BridgeWebView.BRIDGE_NAME);
        bridge.callHandler(handler, data, "cb-" + handler);
        // The last evaluated script is read only after idle(), so work the handler posted has had
        // its turn.
        idle();
        return shadowOf(page).getLastEvaluatedJavascript();
    }

    /**
     * Builds the script a handler's reply must end with, quoting both parts; answer("isDriver",
     * "0") gives window.onBridgeCallback("cb-isDriver", "0");.
     */
    private static String answer(String handler, String value) {
        return "window.onBridgeCallback(" + JSONObject.quote("cb-" + handler) + ", " + JSONObject.quote(value) + ");";
    }

    private WebViewActivity openDriverRecruitFromDrawer() {
        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
        ListView menu = main.findViewById(R.id.lv);
        // Clicks the drawer row at position 4, with 4 also passed as its id, and launches whatever
        // intent the main screen started.
        menu.performItemClick(null, 4, 4);
        return launch(started(main));
    }

    @Test
    public void drawerRecruitPageLoadsAndAnswersBridgeCalls() {
        logIn("13900000401");
        WebViewActivity web = openDriverRecruitFromDrawer();
        WebView page = web.findViewById(R.id.webView);
        assertEquals(Constant.H5_DRIVER_RECRUIT, shadowOf(page).getLastLoadedUrl());

        // getToken must answer the token stored at login, getTel the mobile logged in with, and
        // isDriver 0 for this account.
        assertTrue(callFromPage(page, "getToken", "").endsWith(answer("getToken", SPUtils.getToken(context))));
        assertTrue(callFromPage(page, "getTel", "").endsWith(answer("getTel", "13900000401")));
        assertTrue(callFromPage(page, "isDriver", "").endsWith(answer("isDriver", "0")));
        // tokenInvalid answers a fixed text around the code the page sent, here 401.
        assertTrue(callFromPage(page, "tokenInvalid", "401").endsWith(answer("tokenInvalid", "调用js返回401")));
        // gotocoupon and toAppIndex are checked by the screen they start rather than by a reply;
        // toAppIndex also finishes the web screen.
        callFromPage(page, "gotocoupon", "");
        assertEquals(MyCouponActivity.class.getName(), started(web).getComponent().getClassName());
        callFromPage(page, "toAppIndex", "");
        assertEquals(MainActivity1.class.getName(), started(web).getComponent().getClassName());
        assertTrue(web.isFinishing());
    }

    /** The page's uploadFile opens the camera, uploads the photo and answers the page with its address. */
    private Intent takePhotoForPage(WebViewActivity web, WebView page) {
        callFromPage(page, "uploadFile", "");
        // The camera screen is built from the very intent the web screen started. Its result code
        // and intent are handed back with receiveResult, as on a real return, and the intent is
        // returned for callers that need it.
        Intent toCamera = started(web);
        assertEquals(CameraActivity.class.getName(), toCamera.getComponent().getClassName());
        Activity camera = Robolectric.buildActivity(CameraActivity.class, toCamera).setup().get();
        shadowOf(web).receiveResult(toCamera, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        return toCamera;
    }

    @Test
    public void pageUploadsCameraPhotoAndAnswersWithItsAddress() {
        logIn("13900000402");
        WebViewActivity web = launch(new Intent(context, WebViewActivity.class).putExtra("URL", Constant.H5_DRIVER_RECRUIT));
        WebView page = web.findViewById(R.id.webView);
        // The file keys are snapshotted first, so exactly one newly stored file can be tied to
        // this upload.
        Set<String> before = new HashSet<>(backend.store.files.keySet());
        takePhotoForPage(web, page);
        // The upload ends asynchronously, so the test polls until the success toast shows.
        waitFor(() -> "上传成功".equals(lastToast()));
        Set<String> added = new HashSet<>(backend.store.files.keySet());
        added.removeAll(before);
        assertEquals(1, added.size());
        // The page must be answered with the backend's URL for that new file, not with its key.
        String url = backend.fileUrl(added.iterator().next());
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().endsWith(answer("uploadFile", url)));
    }

    @Test
    public void pageUploadWithExpiredLoginGoesToLoginWithoutAnswer() {
        // A token the backend does not accept, so the upload is answered as an expired login.
        SPUtils.putToken(context, "expired-token");
        WebViewActivity web = launch(new Intent(context, WebViewActivity.class).putExtra("URL", Constant.H5_USER_SERVICE_AGREEMENT));
        WebView page = web.findViewById(R.id.webView);
        // The upload count taken before the photo lets waitForRequest wait for one more upload
        // call.
        int uploads = count("api/file/upload");
        takePhotoForPage(web, page);
        waitForRequest("api/file/upload", uploads);
        // After the failed upload the stored token must be cleared, login started, and the
        // uploadFile callback never run.
        waitFor(() -> SPUtils.getToken(context).isEmpty());
        assertEquals(Login2Activity.class.getName(), started(web).getComponent().getClassName());
        assertFalse(shadowOf(page).getLastEvaluatedJavascript().contains("cb-uploadFile"));
    }

    private static void inBeijing() {
        // Grants fine location and supplies a Beijing position and city; the test that reads the
        // located city expects 北京市 on the label and in preferences.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        System.setProperty("passenger.location.latitude", "39.9087");
        System.setProperty("passenger.location.longitude", "116.3975");
        System.setProperty("passenger.location.city", "北京市");
    }

    /**
     * Joins the tvPoiName text of each laid-out child, each followed by a semicolon; two rows A
     * and B read "A;B;" and no rows read "". Only attached children count, not every adapter item.
     */
    private static String names(RecyclerView list) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.append(((TextView) list.getChildAt(i).findViewById(R.id.tvPoiName)).getText()).append(';');
        }
        return names.toString();
    }

    /**
     * Types the keyword, lets the screen react, then returns the names when the results list is
     * visible or null when it is hidden. "" thus means a shown but empty list, and null a hidden
     * one, as for an empty keyword.
     */
    private static String search(SelectPlaceActivity picker, String keyword) {
        ((EditText) picker.findViewById(R.id.etSearch)).setText(keyword);
        idle();
        RecyclerView found = picker.findViewById(R.id.rvSearchContent);
        return found.getVisibility() == View.VISIBLE ? names(found) : null;
    }

    /** From the QR route screen: the widget's start and end open the place picker, show the places and swap them. */
    @Test
    public void locationWidgetPicksStartAndEndAndSwapsThem() {
        inBeijing();
        QrCodeActivity route = launch(new Intent(context, QrCodeActivity.class));
        // Start field first, end field second. Each pass checks the flag the route screen sends
        // (depart, then destination), taps the first hit, checks result code 1011 and passes the
        // picker's result back.
        String[] picks = {"南站", "中关村"};
        int[] fields = {R.id.general_choose_location_start_point_TextView, R.id.general_choose_location_end_point_TextView};
        for (int i = 0; i < 2; i++) {
            click(route, fields[i]);
            Intent toPicker = started(route);
            assertEquals(i == 0 ? "depart" : "destination", toPicker.getStringExtra("flag"));
            SelectPlaceActivity picker = launch(toPicker);
            assertNotNull(search(picker, picks[i]));
            ((RecyclerView) picker.findViewById(R.id.rvSearchContent)).getChildAt(0).performClick();
            assertEquals(1011, shadowOf(picker).getResultCode());
            shadowOf(route).receiveResult(toPicker, 1011, shadowOf(picker).getResultIntent());
        }
        TextView start = route.findViewById(fields[0]);
        TextView end = route.findViewById(fields[1]);
        // Each field shows the city, a bullet and the place name; the first hit for 南站 is 北京南站.
        assertEquals("北京市 • 北京南站", start.getText().toString());
        assertEquals("北京市 • 中关村", end.getText().toString());
        // Both picks are stored in the newHistoryKey history.
        assertEquals(2, MyHistoryUtils.readHistory(context, "newHistoryKey").size());

        // The swap icon exchanges the two texts.
        click(route, R.id.general_choose_location_change_ImageView);
        assertEquals("北京市 • 中关村", start.getText().toString());
        assertEquals("北京市 • 北京南站", end.getText().toString());
    }

    @Test
    public void placeSearchKeepsToTheLocatedCityAndReturnsThePick() {
        inBeijing();
        SelectPlaceActivity picker = launch(new Intent(context, SelectPlaceActivity.class).putExtra("flag", "depart"));
        // idle lets the located city reach both the label and the stored preference.
        idle();
        assertEquals("北京市", ((TextView) picker.findViewById(R.id.tvLocationCity)).getText().toString());
        assertEquals("北京市", SPUtils.getCity(context));
        // Stations exist in several cities; only Beijing's are offered.
        String stations = search(picker, "站");
        assertTrue(stations, stations.contains("北京南站;") && stations.contains("北京西站;"));
        assertFalse(stations, stations.contains("上海") || stations.contains("广州") || stations.contains("成都"));
        // A keyword with no place in the located city gives a shown but empty list.
        assertEquals("", search(picker, "陆家嘴"));

        // The first hit for 西站 comes back as a serialized LocationInfoBean under "place", with
        // area code and latitude held as strings, and the picker finishes.
        search(picker, "西站");
        ((RecyclerView) picker.findViewById(R.id.rvSearchContent)).getChildAt(0).performClick();
        LocationInfoBean place = (LocationInfoBean) shadowOf(picker).getResultIntent().getSerializableExtra("place");
        assertEquals("北京西站", place.getName());
        assertEquals("110106", place.getAdCode());
        assertEquals("39.894829", place.getLatitude());
        assertTrue(picker.isFinishing());
    }

    /**
     * Builds the JSON of a Beijing LocationInfoBean with the given name and an address derived
     * from it, in the string form this test inserts into history.
     */
    private static String history(String name) {
        LocationInfoBean place = new LocationInfoBean();
        place.setName(name);
        place.setCity("北京市");
        place.setAddress(name + "地址");
        return new Gson().toJson(place);
    }

    @Test
    public void placeHistoryShowsNewestFirstDeletesAndComesBackOnEmptyKeyword() {
        // 国贸 is inserted last, so newest-first order reads 国贸;天安门;.
        MyHistoryUtils.insertHistory(context, "newHistoryKey", history("天安门"));
        MyHistoryUtils.insertHistory(context, "newHistoryKey", history("国贸"));
        SelectPlaceActivity picker = launch(new Intent(context, SelectPlaceActivity.class).putExtra("flag", "destination"));
        // The history list is read only after the search box takes focus.
        picker.findViewById(R.id.etSearch).requestFocus();
        idle();
        RecyclerView shown = picker.findViewById(R.id.rvSearchHistory);
        assertEquals("国贸;天安门;", names(shown));

        // Deleting the first row removes it from the list and from the stored history.
        shown.getChildAt(0).findViewById(R.id.delete_history).performClick();
        idle();
        assertEquals("天安门;", names(shown));
        assertEquals(1, MyHistoryUtils.readHistory(context, "newHistoryKey").size());

        assertNotNull(search(picker, "天安门"));
        // Clearing the keyword hides the results, so search returns null, and the history list is
        // visible again.
        assertNull(search(picker, ""));
        assertEquals(View.VISIBLE, shown.getVisibility());
        // A history row is returned like a search hit, with result code 1011.
        shown.getChildAt(0).performClick();
        assertEquals(1011, shadowOf(picker).getResultCode());
        assertEquals("天安门", ((LocationInfoBean) shadowOf(picker).getResultIntent().getSerializableExtra("place")).getName());
    }

    /**
     * Launches the city picker and waits until its adapter holds more than three rows, so at least
     * one row beyond the first three exists, then idles so rows are laid out.
     */
    private static SelectSortCityActivity openCityPicker(Intent intent) {
        SelectSortCityActivity cities = launch(intent);
        RecyclerView list = cities.findViewById(R.id.rv_city_query);
        waitFor(() -> list.getAdapter().getItemCount() > 3);
        idle();
        return cities;
    }

    /**
     * Reads the first_letter label of the topmost visible row, which after an index jump shows the
     * letter the list moved to.
     */
    private static TextView firstLetterShown(RecyclerView list) {
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        return layout.findViewByPosition(layout.findFirstVisibleItemPosition()).findViewById(R.id.first_letter);
    }

    @Test
    public void cityPickerIndexesByPinyinSearchesAndReturnsTheCityToThePlaceSearch() {
        inBeijing();
        SelectPlaceActivity picker = launch(new Intent(context, SelectPlaceActivity.class).putExtra("flag", "depart"));
        idle();
        // Tapping the city label starts the city picker; its intent is kept so the picker's result
        // can be passed back later.
        picker.findViewById(R.id.tvLocationCity).performClick();
        Intent toCities = started(picker);
        SelectSortCityActivity cities = openCityPicker(toCities);
        // A picker opened from depart is titled 出发地.
        assertEquals("出发地", ((TextView) cities.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView list = cities.findViewById(R.id.rv_city_query);

        View bar = cities.findViewById(R.id.quickIndexBar);
        // Assumes 26 equal letter bands: height × 18.5 / 26 is the middle of band 18 counting from
        // 0. For a 520 px bar that is 370 px, inside 360–380.
        float y = bar.getHeight() * 18.5f / 26; // the 19th letter, S
        // One ACTION_DOWN at x 5 with zero times and meta state is enough for the bar to pick the
        // letter.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        idle();
        assertEquals("S", ((TextView) cities.findViewById(R.id.current_word)).getText().toString());
        assertEquals("S", firstLetterShown(list).getText().toString());

        EditText searchBox = cities.findViewById(R.id.et_search_city);
        ListView found = cities.findViewById(R.id.lv_city_query);
        // The pinyin shen matches two cities, 深圳 first, and the tapped city returns under
        // provinceName.
        searchBox.setText("shen");
        idle();
        assertEquals(2, found.getAdapter().getCount());
        assertEquals("深圳", found.getAdapter().getItem(0));
        found.performItemClick(found.getChildAt(0), 0, 0);
        assertEquals("深圳", shadowOf(cities).getResultIntent().getStringExtra("provinceName"));

        // With RESULT_OK the place picker takes the chosen city for its label, its nearby list and
        // its search. A Beijing landmark then gives an empty list.
        shadowOf(picker).receiveResult(toCities, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
        idle();
        assertEquals("深圳", ((TextView) picker.findViewById(R.id.tvLocationCity)).getText().toString());
        assertTrue(names(picker.findViewById(R.id.rvSearchContent)).contains("深圳北站;"));
        assertTrue(search(picker, "世界之窗").startsWith("世界之窗;"));
        assertEquals("", search(picker, "天安门"));
    }

    @Test
    public void cityPickerListsChosenCitiesAsHistoryAndTheLocatedCity() {
        // The stored city 北京市 is what the current-city row shows later.
        SPUtils.putCity(context, "北京市");
        Intent toCities = new Intent(context, SelectSortCityActivity.class).putExtra("type", "destination");
        SelectSortCityActivity cities = openCityPicker(toCities);
        RecyclerView list = cities.findViewById(R.id.rv_city_query);
        // Row 3 holds the first city group; its first city is 北京, and tapping its name returns it.
        list.scrollToPosition(3);
        idle();
        ListView firstGroup = list.getLayoutManager().findViewByPosition(3).findViewById(R.id.lv_city);
        assertEquals("北京", ((TextView) firstGroup.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        firstGroup.getChildAt(0).findViewById(R.id.tv_name).performClick();
        assertEquals("北京", shadowOf(cities).getResultIntent().getStringExtra("provinceName"));

        // Reopened with the same destination intent, the picker is titled 目的地. Row 0 shows the
        // stored city, and row 1 holds a history grid with the one city just chosen.
        SelectSortCityActivity again = openCityPicker(toCities);
        RecyclerView list2 = again.findViewById(R.id.rv_city_query);
        assertEquals("目的地", ((TextView) again.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("北京市", ((TextView) list2.getLayoutManager().findViewByPosition(0).findViewById(R.id.current_city)).getText().toString());
        GridView historyGrid = list2.getLayoutManager().findViewByPosition(1).findViewById(R.id.gv_history);
        assertEquals(1, historyGrid.getAdapter().getCount());
        assertEquals("北京", historyGrid.getAdapter().getItem(0));

        // The list hands a header holder from one header row to another.
        RecyclerView.Adapter rows = list2.getAdapter();
        // A holder of view type 0 is bound to row 0, then row 2, then row 0 again. After row 2 the
        // location block is hidden, and after rebinding row 0 the history block is hidden. With
        // the stored city emptied, binding row 0 hides the location block.
        RecyclerView.ViewHolder header = rows.createViewHolder(list2, 0);
        rows.bindViewHolder(header, 0);
        rows.bindViewHolder(header, 2);
        assertEquals(View.GONE, header.itemView.findViewById(R.id.ly_location).getVisibility());
        rows.bindViewHolder(header, 0);
        assertEquals(View.GONE, header.itemView.findViewById(R.id.ly_history).getVisibility());
        SPUtils.putCity(context, "");
        rows.bindViewHolder(header, 0);
        assertEquals(View.GONE, header.itemView.findViewById(R.id.ly_location).getVisibility());
    }

    /** The day cell of the calendar for the given day, which must lie in the three months shown. */
    private static View dayCell(HCPSelectDateActivity picker, Calendar day) {
        Calendar now = Calendar.getInstance();
        // Offset from the current month: with today in November (10) and the day in January (0) of
        // next year, 1×12 + 0 − 10 = 2, the third month view.
        int month = (day.get(Calendar.YEAR) - now.get(Calendar.YEAR)) * 12 + day.get(Calendar.MONTH) - now.get(Calendar.MONTH);
        // The month views sit in the first child of the calendar's second child.
        ViewGroup months = (ViewGroup) ((ViewGroup) ((ViewGroup) picker.findViewById(R.id.customCalendar)).getChildAt(1)).getChildAt(0);
        GridView grid = months.getChildAt(month).findViewById(R.id.myGridView);
        // Cells start on Sunday, with blanks before the 1st. The index is the 1st's weekday
        // (Sunday = 1) minus 1, plus the day minus 1; for a month starting Wednesday (4), day 10
        // is cell 3 + 9 = 12.
        Calendar first = (Calendar) day.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        return grid.getChildAt(first.get(Calendar.DAY_OF_WEEK) - 1 + day.get(Calendar.DAY_OF_MONTH) - 1);
    }

    private HCPSelectDateActivity openDatePicker(String date) {
        // The date goes in as the date extra in yyyy-MM-dd form, and idle lets the month grids
        // build.
        HCPSelectDateActivity picker = launch(new Intent(context, HCPSelectDateActivity.class).putExtra("date", date));
        idle();
        return picker;
    }

    @Test
    public void datePickerShowsThreeMonthsMarksTheDateAndReturnsTheTappedDay() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // Three days ahead always lies within the three months shown.
        Calendar selected = Calendar.getInstance();
        selected.add(Calendar.DAY_OF_MONTH, 3);
        HCPSelectDateActivity picker = openDatePicker(format.format(selected.getTime()));

        ViewGroup months = (ViewGroup) ((ViewGroup) ((ViewGroup) picker.findViewById(R.id.customCalendar)).getChildAt(1)).getChildAt(0);
        assertEquals(3, months.getChildCount());
        // Titles read year年month月 for this month and the next two. The day is set to 1 before each
        // add, so each step moves exactly one calendar month.
        Calendar month = Calendar.getInstance();
        for (int i = 0; i < 3; i++) {
            String title = month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月";
            assertEquals(title, ((TextView) months.getChildAt(i).findViewById(R.id.tvShowMonth)).getText().toString());
            month.set(Calendar.DAY_OF_MONTH, 1);
            month.add(Calendar.MONTH, 1);
        }
        View marked = dayCell(picker, selected);
        // The marked day shows its own number on the orange circle background.
        assertEquals(String.valueOf(selected.get(Calendar.DAY_OF_MONTH)), ((TextView) marked.findViewById(R.id.tvShowDay)).getText().toString());
        assertEquals(R.drawable.shape_circle_orange, shadowOf(marked.getBackground()).getCreatedFromResId());

        Calendar later = Calendar.getInstance();
        // 40 days ahead reaches at most two months past the current one, so it is still shown.
        later.add(Calendar.DAY_OF_MONTH, 40);
        // The 抢 marker stands on days at least 30 days ahead only.
        assertEquals(View.INVISIBLE, marked.findViewById(R.id.tvQiang).getVisibility());
        assertEquals(View.VISIBLE, dayCell(picker, later).findViewById(R.id.tvQiang).getVisibility());
        // Tapping an open day finishes with RESULT_OK and that day in yyyy-MM-dd under date.
        dayCell(picker, later).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(format.format(later.getTime()), shadowOf(picker).getResultIntent().getStringExtra("date"));
    }

    @Test
    public void datePickerIgnoresDaysBeforeToday() {
        HCPSelectDateActivity picker = openDatePicker("");
        Calendar firstOfMonth = Calendar.getInstance();
        // Read before set, because set overwrites the day.
        boolean firstIsToday = firstOfMonth.get(Calendar.DAY_OF_MONTH) == 1;
        firstOfMonth.set(Calendar.DAY_OF_MONTH, 1);
        dayCell(picker, firstOfMonth).performClick();
        // Only on the 1st is the month's first day today, and so still open.
        assertEquals(firstIsToday, picker.isFinishing());
        // A refused tap leaves the default canceled result.
        assertEquals(firstIsToday ? Activity.RESULT_OK : Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
    }
}
