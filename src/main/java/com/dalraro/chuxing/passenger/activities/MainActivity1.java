/*
 * Runs the passenger main screen: a HomePageFragment in a container, a side drawer whose header
 * holds the user's details and a menu list, and a toolbar whose navigation button either opens the
 * drawer or leaves a mode flagged by broadcast. onCreate binds the views through ButterKnife
 * before anything reads them, starts and binds DownloadService, checks for a newer app version,
 * starts location, and registers a JPush alias once through a Handler that retries on timeout.
 * Each onResume swaps in a new broadcast receiver and refetches user info, which fills the header
 * and gates the QR-code screen.
 */
package com.dalraro.chuxing.passenger.activities;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.internal.NavigationMenuView;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.amap.api.location.AMapLocation;
import com.dalraro.chuxing.passenger.Bean.PersionInfoBean;
import com.dalraro.chuxing.passenger.Bean.Result;
import com.dalraro.chuxing.passenger.Bean.RongYunTokenBean;
import com.dalraro.chuxing.passenger.Bean.UpdateVersionBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.base.DownloadService;
import com.dalraro.chuxing.passenger.base.MyApplication;
import com.dalraro.chuxing.passenger.fragment.HomePageFragment;
import com.dalraro.chuxing.passenger.minepage.activity.UserInfoActivity;
import com.dalraro.chuxing.passenger.request.RetrofitError;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.request.ServiceApi;
import com.dalraro.chuxing.passenger.ui.adapter.MenuAdapter;
import com.dalraro.chuxing.passenger.ui.adapter.ViewPagerAdapter;
import com.dalraro.chuxing.passenger.utils.Constant;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.LocationUtil;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.dalraro.chuxing.passenger.widgets.CircleImageView;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity1 extends BaseActivity implements View.OnClickListener {
    private static final long INTERVAL_TIME = 1000L;
    int i=0;
    private View headerView;
    private TextView txt_username, mTvSinge;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    private PackageManager packageManager;
    private CircleImageView headerIcon;
    private PersionInfoBean persionInfoBean;
    private MenuAdapter menuAdapter;
    private final String mPageName = "AnalyticsActivity";
    private ImageView iv_close;
    @BindView(R.id.navigation_view)
    NavigationView mNavigationView;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    private long mFirstClickTime = 0;
    /**
     * Replaced on each onResume; the instance held here is the one onDestroy unregisters.
     */
    private BroadcastReceiver receiver;
    private LocationUtil mLocationUtil;
    private int mRealNameAuth;
    private int mDriverAuth;
    /**
     * Stays null until the bound DownloadService connects.
     */
    private DownloadService.DownloadBinder downloadBinder;
    /**
     * The same instance must reach both bindService in onCreate and unbindService in onDestroy, so
     * it is held in a field.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            downloadBinder = (DownloadService.DownloadBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };
    /**
     * Set by MyBroadcastReceiver and cleared by the toolbar click; it picks both the navigation
     * icon and what the navigation button does.
     */
    private boolean isNetcar = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Must run before initDrawerLayout, which reads mNavigationView, mToolBar and
        // mDrawerLayout.
        ButterKnife.bind(this);
        packageManager = getPackageManager();
        Intent intent = new Intent(this, DownloadService.class);
        // A service that is started as well as bound keeps running after unbindService in
        // onDestroy.
        startService(intent);//启动服务
        bindService(intent, connection, BIND_AUTO_CREATE);//绑定服务
        initDrawerLayout();
        initTablayout();
        checkVersion();

        MobclickAgent.openActivityDurationTrack(false);//关闭页面统计
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_DUM_NORMAL);

        // This local variable, not the field of the same name, holds the shared instance.
        LocationUtil mLocationUtil = LocationUtil.getInstance(this);
        mLocationUtil.startLocation();
        mLocationUtil.setmLocationListener(new LocationUtil.LocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                String cityCode = aMapLocation.getCityCode();
                if (!TextUtils.isEmpty(cityCode)) {

                }
            }
        });

        //启动定位服务
        boolean isUpdate = SPUtils.isUpdateLocation(this);
        String orderId = SPUtils.getUpdateLocationOrderId(this);
        Log.e("LocationService", "定位数据:" + isUpdate + "---" + orderId);
        // LocationService starts only when the stored flag is true and a non-empty order id is
        // stored; if either is missing it stays off.
        if (isUpdate && !TextUtils.isEmpty(orderId)) {
            LocationService.startService(this);
        }
    }

    /**
     * 版本检查更新
     */
    private void checkVersion() {
        // Fetches the reply as a raw string and parses it with the application's Gson, so a body
        // that is not JSON surfaces here.
        RetrofitUtil.createRetrofit(ServiceApi.class).checkVersion1(1)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (null != response.body()) {
                            UpdateVersionBean versionBean = MyApplication.get(MainActivity1.this)
                                    .getGson().fromJson(response.body(), UpdateVersionBean.class);
                            // Only response code 2000 with a non-null data block goes on to the
                            // version compare.
                            if (versionBean.code == 2000 && versionBean.data != null) {
                                try {
                                    // Dots are stripped and the digits compared as integers:
                                    // server "1.2.3" becomes 123 and installed "1.2.2" becomes
                                    // 122, so 123 > 122 shows the dialog. A segment that is not a
                                    // number throws NumberFormatException, which the catch
                                    // absorbs, and no dialog appears.
                                    int v1 = Integer.valueOf(versionBean.data.updateVersion.replace(".", ""));
                                    int v2 = Integer.valueOf(getCurrentVersionName().replace(".", ""));
                                    if (v1 > v2) {
                                        // updateFlag 1 marks a forced update, which makes the
                                        // dialog non-cancelable.
                                        dialog(versionBean.data.updateUrl, versionBean.data.
                                                updateDescription, versionBean.data.updateFlag == 1);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {

                    }
                });
    }

    /**
     * The menu view is taken as the first child of the NavigationView; the null checks skip the
     * change when the view or that child is absent.
     */
    private void disableNavigationViewScrollbars(NavigationView navigationView) {
        if (navigationView != null) {
            NavigationMenuView navigationMenuView = (NavigationMenuView) navigationView.getChildAt(0);
            if (navigationMenuView != null) {
                navigationMenuView.setVerticalScrollBarEnabled(false);
            }
        }
    }

    /**
     * The update button opens the URL in a browser chooser and leaves the dialog open. A forced
     * update cannot be dismissed with back or an outside touch, because setCancelable(false)
     * blocks both.
     */
    private void dialog(final String downloadUrl, String desc, boolean isForceUpdate) {
        if (desc == null) {
            desc = "";
        }
        final String description = desc;
        Dialog dialog = new Dialog(this);
        View dialogView = View.inflate(this, R.layout.dialog_update_version, null);
        TextView desTv = dialogView.findViewById(R.id.tv_desc);
        // Each "//" in the description becomes a line break, so "Fixes//Speedups" shows on two
        // lines.
        desTv.setText(description.replace("//", "\n"));
        dialogView.findViewById(R.id.tv_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBrowser(MainActivity1.this, downloadUrl);
            }
        });
        dialog.setContentView(dialogView);
        // A transparent window background lets the layout's own background shape show.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(!isForceUpdate);
        dialog.show();
    }

    /**
     * Views the URL through a chooser when some activity can handle it, and otherwise shows a
     * download-failed toast. Any exception, such as one from a null URL, is printed and swallowed.
     */
    public static void openBrowser(Context context, String url) {
        try {
            Intent mIntent = new Intent();
            mIntent.setAction(Intent.ACTION_VIEW);
            mIntent.setData(Uri.parse(url));
            if (mIntent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(Intent.createChooser(mIntent, "请选择浏览器"));
            } else {
                Toast.makeText(context.getApplicationContext(), "下载失败", Toast.LENGTH_SHORT)
                        .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns -1 when the package lookup fails.
     */
    private int getCurrentVersion() {
        int versionCode = -1;
        try {
            versionCode = packageManager.getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;

    }

    /**
     * Falls back to "1.0" if the package lookup fails.
     */
    private String getCurrentVersionName() {
        String versionName = "1.0";
        try {
            versionName = packageManager.getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * The drawer's entries are rows of a ListView inside the NavigationView header, not
     * NavigationView menu items, so a click is passed by position to MenuAdapter.clickItem.
     */
    private void initDrawerLayout() {
        headerView = mNavigationView.getHeaderView(0);
        headerIcon = (CircleImageView) headerView.findViewById(R.id.img_avatar);
        mTvSinge = (TextView) headerView.findViewById(R.id.tvSinge);
        txt_username = (TextView) headerView.findViewById(R.id.txt_username);
        iv_close = (ImageView) headerView.findViewById(R.id.iv_close);
        ImageView ivQrCode = headerView.findViewById(R.id.ivQrCode);
        ListView lv = (ListView) headerView.findViewById(R.id.lv);
        lv.setDividerHeight(0);
        menuAdapter = new MenuAdapter(this);
        lv.setAdapter(menuAdapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                menuAdapter.clickItem(position);
            }
        });
        // A null tint list keeps each icon's own colours.
        mNavigationView.setItemIconTintList(null);
        disableNavigationViewScrollbars(mNavigationView);
        mToolBar.inflateMenu(R.menu.toolbar_menu);
        // The search action opens ConversationListActivity.
        mToolBar.getMenu().findItem(R.id.action_search)
                .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        startActivity(new Intent(MainActivity1.this, ConversationListActivity.class));
                        return false;
                    }
                });
        // syncState draws the toggle's current state; setUpToolBar runs afterwards and replaces
        // the navigation icon and its click listener.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolBar, R.string.open, R.string.close);
        toggle.syncState();
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.closeDrawers();
            }
        });
        setUpToolBar();
        // Avatar and name clicks both go to this activity's onClick, which opens UserInfoActivity.
        headerIcon.setOnClickListener(this);
        txt_username.setOnClickListener(this);
        ivQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A stored "URL" takes priority and opens the scan-result page. Without one, the
                // QR screen needs a real name from the last user-info response, so a click before
                // getUserInfo returns, when persionInfoBean is still null, only shows the toast.
                String url = (String) SPUtils.get(MainActivity1.this, "URL", "");
                if (!TextUtils.isEmpty(url)) {
                    //如果url长度大于0，跳转扫码结果页面
                    startActivity(new Intent(MainActivity1.this, QrCodeResultActivity.class)
                            .putExtra("URL", url));
                } else {
                    //未实名认证不让跳转
                    if (persionInfoBean == null || TextUtils.isEmpty(persionInfoBean.getData()
                            .getUserInfo().getName())) {
                        Toast.makeText(MainActivity1.this, "请先进行实名认证", Toast.LENGTH_SHORT).show();
                    } else {
                        //已实名认证则跳转二维码
                        startActivity(new Intent(MainActivity1.this, QrCodeActivity.class));
                    }
                }
            }
        });
    }

    /**
     * Called once during setup and again on every broadcast. The listener reads isNetcar when
     * clicked, so a later flag change takes effect even before the icon is reset.
     */
    private void setUpToolBar() {
        if (isNetcar) {
            mToolBar.setNavigationIcon(R.drawable.ic_arrow_left_01);
        } else {
            mToolBar.setNavigationIcon(R.mipmap.ic_peoplecount);
        }
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetcar) {
                    // In the flagged mode a click posts a Result with b set to true on the default
                    // EventBus for its subscribers, then returns the toolbar to drawer mode
                    // locally without waiting for a broadcast.
                    Result result = new Result();
                    result.setB(true);
                    EventBus.getDefault().post(result);
                    isNetcar = false;
                    mToolBar.setNavigationIcon(R.mipmap.ic_peoplecount);
                } else {
                    mDrawerLayout.openDrawer(mNavigationView);
                }
            }
        });
    }


    /**
     * Adds HomePageFragment to fl_container. The alias is set only while the stored flag is false;
     * the alias callback sets the flag on success and logout clears it.
     */
    private void initTablayout() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        HomePageFragment mFragment = new HomePageFragment();
        beginTransaction.add(R.id.fl_container, mFragment);
        beginTransaction.commit();
        if (!SPUtils.getJPushIsSetAlias(this)) {
            setAlias();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the service binding and the receiver registered by the last onResume.
        unbindService(connection);
        unregisterReceiver(receiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //注册广播
        if (receiver != null) {
            // Unregistering the previous receiver first keeps at most one registered across
            // repeated resumes.
            unregisterReceiver(receiver);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(Constant.MAIV_MESSEGER_ACTION);
        receiver = new MyBroadcastReceiver();
        registerReceiver(receiver, filter);
        // Each resume refetches user info, refreshing the header and the QR-code check.
        getUserInfo();
        MobclickAgent.onPageStart(mPageName);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(mPageName);
        MobclickAgent.onPause(this);
    }


    /**
     * 获取融云Token
     */
    private void getRongYunToken() {
        // Logs when the reply code is 2000; the token is not stored here.
        RetrofitUtil.createBeanService(ServiceApi.class)
                .getRongYunToken(SPUtils.getToken(this), 1)
                .enqueue(new Callback<RongYunTokenBean>() {
                    @Override
                    public void onResponse(Call<RongYunTokenBean> call,
                                           Response<RongYunTokenBean> response) {
                        if (response.isSuccessful()) {
                            RongYunTokenBean bean = response.body();
                            if (bean.getCode() == 2000) {
                                Log.i("info", "rongYunToken received");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<RongYunTokenBean> call, Throwable t) {

                    }
                });
    }


    private static final int MSG_SET_ALIAS = 1001;
    /**
     * The Handler is created with the activity on the main thread, so alias calls and the delayed
     * retries run there. MSG_SET_ALIAS carries the alias in msg.obj, and tags are passed as null.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj,
                            null, mAliasCallback);
                    break;
                default:
                    Log.i("info", "Unhandled msg - " + msg.what);
            }
        }
    };
    //设置别名,关联手机号
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "极光设置别名" + "Set tag and alias success";
                    Log.i("info", logs);
                    SPUtils.putJPushIsSetAlias(MainActivity1.this, true);
                    break;
                case 6002:
                    logs = "极光设置别名" + "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i("info", logs);
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias),
                            1000 * 60);
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    break;
            }
        }
    };

    private void setAlias() {
        // The stored phone number becomes the JPush alias.
        String phone = SPUtils.getPhone(this);
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, phone));
    }

    private void getUserInfo() {
        // serviceApi is inherited from BaseActivity, since this class does not declare it.
        serviceApi.getPersionInfo(SPUtils.getToken(this), 1).enqueue(new Callback<PersionInfoBean>() {
            @Override
            public void onResponse(Call<PersionInfoBean> call, Response<PersionInfoBean> response) {
                if (response.isSuccessful()) {
                    persionInfoBean = response.body();
                    menuAdapter.setUserOnfo(persionInfoBean);
                    System.out.println("输出用户信息" + persionInfoBean.getData());
                    if (persionInfoBean != null && persionInfoBean.getData() != null) {
                        // The avatar loads only when its URL is non-empty, with head_man_img shown
                        // while loading.
                        if (persionInfoBean.getData().getUserInfo().getAvatar() != null && !"".equals(persionInfoBean.getData().getUserInfo().getAvatar())) {
                            Picasso.with(MainActivity1.this).load(persionInfoBean.getData().getUserInfo().getAvatar()).placeholder(R.mipmap.head_man_img).into(headerIcon);
                        }
                        persionInfoBean.getData().getUserInfo().getCarpoolCount();
                        // The displayed name falls back from the real name to the nickname, then
                        // to the fixed default "来回用户".
                        if (!TextUtils.isEmpty(persionInfoBean.getData().getUserInfo().getName())) {
                            txt_username.setText(persionInfoBean.getData().getUserInfo().getName());
                        } else {
                            if (!TextUtils.isEmpty(persionInfoBean.getData().getUserInfo().getNickName())) {
                                txt_username.setText(persionInfoBean.getData().getUserInfo().getNickName());
                            } else {
                                txt_username.setText("来回用户");
                            }
                        }
                        if ((persionInfoBean.getData().getUserInfo().getHometown() == null) || "".equals(persionInfoBean.getData().getUserInfo().getHometown())) {

                        } else {

                        }
                        if ((persionInfoBean.getData().getUserInfo().getCompany() == null) || "".equals(persionInfoBean.getData().getUserInfo().getCompany())) {

                        } else {

                        }
                        // The signature line changes only when a non-empty signature arrives, so
                        // an empty one keeps the previous text.
                        if ((persionInfoBean.getData().getUserInfo().getPersonalitySign() == null) || "".equals(persionInfoBean.getData().getUserInfo().getPersonalitySign())) {
                        } else {
                            mTvSinge.setText(persionInfoBean.getData().getUserInfo().getPersonalitySign());
                        }
                        // Both auth values are kept from the latest successful response.
                        mRealNameAuth = persionInfoBean.getData().getUserInfo().getRealNameAuth();
                        mDriverAuth = persionInfoBean.getData().getUserInfo().getDriverAuth();
                    }
                } else {
                    // A non-2xx HTTP response shows an error toast built from its code and
                    // message.
                    RetrofitError.showErrorToast(MainActivity1.this, response.code(),
                            response.message());
                }

            }

            @Override
            public void onFailure(Call<PersionInfoBean> call, Throwable t) {

            }
        });
    }

    /**
     * Back closes the drawer if it is open. Otherwise it launches the home screen, so this
     * activity goes to the background instead of finishing.
     */
    @Override
    public void onBackPressed() {
        //关闭侧滑
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);

        } else {
            //回到桌面而不退出
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        }
    }


    /**
     * Removes the token and clears the alias flag, so the next initTablayout sets the alias again,
     * then broadcasts the logout action for any registered receivers.
     */
    public static void logout(Context context) {
        SPUtils.remove(context, "token");
        SPUtils.putJPushIsSetAlias(context, false);
        Intent intent = new Intent();
        intent.setAction("com.package.ACTION_LOGOUT");
        context.sendBroadcast(intent);
    }

    public void showTwoCode(String url) {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .create();
        // The dialog is shown before its window is sized and given content. The window is a square
        // 80% of the screen width: a 1080 px width gives 864 × 864.
        alertDialog.show();
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = (int) (Functions.getWindowWidth(this) * 0.8);
        params.height = (int) (Functions.getWindowWidth(this) * 0.8);
        alertDialog.getWindow().setAttributes(params);
        if (window != null) {
            window.setContentView(R.layout.dialog_two_code);
            window.setGravity(Gravity.CENTER);
        }
        ImageView iv = window != null ? window.findViewById(R.id.iv_two_code) : null;
        Picasso.with(this).load(url).into(iv);
    }

    /**
     * 接收是否处于网约车页面的广播，更新工具栏图标
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra counts as true, so a broadcast without "isNetcar" turns the mode on.
            isNetcar = intent.getBooleanExtra("isNetcar", true);
            setUpToolBar();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_avatar:
            case R.id.txt_username:
                startActivity(new Intent(MainActivity1.this, UserInfoActivity.class));
                break;
        }
    }
}
