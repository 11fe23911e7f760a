/*
 * Tracks one ride-hailing order for the passenger on an AMap map and switches the screen to match
 * the order's status. onCreate binds the views, locks the map's zoom and starts an elapsed-seconds
 * counter driven by mHandler. Each onResume connects the shared NettyClient, registers the
 * broadcast receiver once, and fetches the order through getDriverInformation. The returned
 * orderStatus chooses the layout: status 1 sends the departure point over Netty and draws a start
 * marker and circle; statuses 2 to 6 show driver or payment views and request a driving route;
 * status 8 closes the screen. Long-connection broadcasts with certain module and cmd values
 * trigger another fetch, and isBack blocks the back key until a fetch reports status 2 to 6 or 8.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.google.gson.Gson;
import com.dalraro.chuxing.passenger.Bean.LocationInfoBean;
import com.dalraro.chuxing.passenger.Bean.NetCarOrderInforBean;
import com.dalraro.chuxing.passenger.Bean.PersionInfoBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.base.MyApplication;
import com.dalraro.chuxing.passenger.request.NettyClient;
import com.dalraro.chuxing.passenger.request.ProtoData;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.request.ServiceApi;
import com.dalraro.chuxing.passenger.utils.CommonUtils;
import com.dalraro.chuxing.passenger.utils.Constant;
import com.dalraro.chuxing.passenger.utils.DrivingRouteOverlay;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.PermissionManager;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.dalraro.chuxing.passenger.utils.SharedUtils;
import com.dalraro.chuxing.passenger.widgets.NetCarEvaluationBottomDialog;
import com.dalraro.chuxing.passenger.widgets.RippleView;
import com.dalraro.chuxing.passenger.widgets.ShareBottomSheet;
import com.dalraro.proto.ProtoBufModel;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.concurrent.ScheduledExecutorService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Of the route-search callbacks, only onDriveRouteSearched does any work, because reSetMap
 * requests driving routes and nothing else.
 */
public class WaitOerderActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener {

    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    /**
     * Alpha 10 out of 255 makes the start circle's fill almost fully transparent, so the map stays
     * readable under it.
     */
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);

    @BindView(R.id.tv_cancel)
    TextView tvCancel;//取消订单
    @BindView(R.id.netCar_pay)
    RelativeLayout netCar_pay;
    @BindView(R.id.amap)
    MapView mMapView;//地图控件
    @BindView(R.id.civ_head_img)
    ImageView civ_head_img;
    @BindView(R.id.img_user)
    ImageView imgUser;//用户头像
    @BindView(R.id.tv_name)
    TextView tvName;//司机姓名
    @BindView(R.id.tv_title)
    TextView tvTitle;//标题
    @BindView(R.id.tv_car_information)
    TextView tvCarInformation;//车辆信息
    @BindView(R.id.tv_car_number)
    TextView tvCarNumber;//车牌号
    @BindView(R.id.ivCall)
    ImageView ivCall;//一键拨号
    @BindView(R.id.ivChat)
    ImageView ivChat;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_finish_order)
    TextView tv_finish_order;
    @BindView(R.id.tv_help)
    TextView tvHelp;//紧急救助
    @BindView(R.id.tv_share)
    TextView tvShare;//行程分享
    @BindView(R.id.rippleView)
    RippleView rippleView;//雷达布局
    @BindView(R.id.rl_cancel)
    RelativeLayout rlCancel;//底部取消布局
    @BindView(R.id.rl_order_tip)
    RelativeLayout rl_order_tip;
    @BindView(R.id.driver_information)
    ConstraintLayout driver_information;//司机信息布局
    @BindView(R.id.ll_ll)
    LinearLayout llLl;
    private MarkerOptions markerOption;
    private Marker marker;
    private AMap aMap;
    private UiSettings aMapUiSettings;
    private Circle circle;
    private PersionInfoBean persionInfoBean;
    private RouteSearch mRouteSearch;
    private NetCarOrderInforBean netCarOrderInforBean;
    private NetCarOrderInforBean.DataBean.OrderInfoBean orderInfo;
    private NetCarOrderInforBean.DataBean.DriverInfoBean driverInfo;
    private String orderId;
    private NettyClient nettyClient;
    private SharedUtils sharedUtils;
    private ScheduledExecutorService scheduledExecutorService;
    private MyBroadcastReceiver receiver;
    /**
     * Departure point in degrees. init sets it before setUpMap, addMarker and addCircle read it,
     * so those three must not run before init.
     */
    private LatLng latLng;
    /**
     * Starts true so onKeyDown swallows the back key while the order is unaccepted;
     * getDriverInformation clears it for statuses 2 to 6 and 8.
     */
    private boolean isBack = true;
    private boolean isSend = false;
    private String cityCode;
    /**
     * Holds the emergency phone that toHelper fetched, so the permission callback can dial it
     * after the user grants the call permission.
     */
    private String bindNumberBeanData;
    private String driverMobile;
    private String driverName;
    private LocationInfoBean mStartPlace;

    private String shareTitle;
    private String shareContent;
    private String shareLinkUrl;
    /**
     * Seconds shown in tv_time; only the main-thread handler increments it, one step per message.
     */
    private int time = 0;
    @SuppressLint("HandlerLeak")
    final Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // Only what 1 drives the counter; other messages go straight to the superclass.
            if (msg.what == 1) {
                time++;
                // time counts seconds; getCountTimeByLong takes milliseconds.
                String countTimeByLong = CommonUtils.getCountTimeByLong(time * 1000L);
                tv_time.setText(countTimeByLong);
                mHandler.sendEmptyMessageDelayed(1, 1000);
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Last cmd received from the long connection; it stays 0 until the first broadcast arrives.
     * onViewClicked refuses cancellation while it is 10.
     */
    private short cmd;


    /**
     * Order matters: the views must be bound before mMapView is used, and the map is only read
     * here. The network connection and the order fetch happen in onResume, after this method
     * returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_order);
        ButterKnife.bind(this);
        mMapView.onCreate(savedInstanceState);// 此方法必须重写
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        // cityCode is used only when init builds the Netty order message.
        cityCode = intent.getStringExtra("cityCode");

        MyApplication.addDestoryActivity(this, WaitOerderActivity.class.getSimpleName());
        sharedUtils = SharedUtils.getInstance(this);
        Logger.i("=====获取的token==" + !TextUtils.isEmpty(SPUtils.getToken(this)));

        //初始化地图
        if (aMap == null) {
            aMap = mMapView.getMap();
            aMapUiSettings = aMap.getUiSettings();
            aMapUiSettings.setLogoBottomMargin(-50);
            aMapUiSettings.setZoomGesturesEnabled(false);
            aMapUiSettings.setZoomControlsEnabled(false);
        }
        // Starts the elapsed-time counter; it runs for the whole life of the activity, whatever
        // the order status.
        render();
    }

    /**
     * Runs only for status 1, from the fetch callback. nettyClient is already set by then, because
     * onResume calls toConnect before getDriverInformation.
     */
    private void init(NetCarOrderInforBean.DataBean.OrderInfoBean dataBean) {
        // The server sends coordinates as integers scaled by 1,000,000: a depLatitude of 39908823
        // becomes 39.908823 degrees.
        latLng = new LatLng(dataBean.getDepLatitude() / 1000000.0, dataBean.getDepLongitude() / 1000000.0);
        ProtoBufModel.CreatOrder.Builder builder = ProtoBufModel.CreatOrder.newBuilder();
        // Unlike latLng, the builder receives the raw scaled integers as strings, not degrees.
        builder.setLatitude(String.valueOf(dataBean.getDepLatitude()));
        builder.setLongitude(String.valueOf(dataBean.getDepLongitude()));
        builder.setCityCode(cityCode);

        Logger.i("netty:==cityCode=Lon=" + String.valueOf(dataBean.getDepLongitude()));
        Logger.i("netty:==cityCode=Lat==" + String.valueOf(dataBean.getDepLatitude()));
        Logger.i("netty:==cityCode==" + cityCode);

        Logger.i("netty:==builder=Lon=" + builder.getLongitude());
        Logger.i("netty:==builder=Lat=" + builder.getLatitude());
        Logger.i("netty:==builder cityCode==" + builder.getCityCode());

        ProtoData protoData = new ProtoData();
        protoData.setBuilder(builder);
        // Broadcasts that come back with module 3 are the ones MyBroadcastReceiver filters by cmd
        // before fetching again.
        protoData.setCmd((short) 2);
        protoData.setModule((short) 3);
        Logger.i("netty:=PD=" + protoData.toString());
        nettyClient.insertProtoData(protoData);
        isSend = true;
        Logger.i("netty:==isSend==" + isSend);
        // Must follow the latLng assignment above; setUpMap and the overlays it adds all read that
        // field.
        setUpMap();
    }

    /**
     * Centers the camera on the departure at zoom 14 with no tilt or bearing, then turns every
     * gesture off so the view stays on the pickup point until reSetMap turns gestures back on.
     */
    private void setUpMap() {
        CameraUpdate cameraUpdate = CameraUpdateFactory
                .newCameraPosition(new CameraPosition(latLng, 14F, 0, 0));
        aMap.moveCamera(cameraUpdate);
        aMapUiSettings.setScrollGesturesEnabled(false);
        aMapUiSettings.setAllGesturesEnabled(false);
        aMapUiSettings.setRotateGesturesEnabled(false);
        setupLocationStyle();
    }

    private void setupLocationStyle() {
        addMarker();
        addCircle();
    }

    /**
     * 绘制一个圆形
     */
    private void addCircle() {
        // Radius is in meters, so the circle marks 1 km around the departure. onDriveRouteSearched
        // removes it later when it clears the map.
        circle = aMap.addCircle(new CircleOptions().center(latLng)
                .radius(1000).strokeColor(STROKE_COLOR)
                .strokeWidth(0).fillColor(FILL_COLOR));
    }

    /**
     * 绘制起点标记
     */
    private void addMarker() {
        // The start marker uses the amap_start drawable at latLng; aMap.clear in
        // onDriveRouteSearched also removes it.
        markerOption = new MarkerOptions().
                icon(BitmapDescriptorFactory.
                        fromResource(R.drawable.amap_start)).
                position(latLng).draggable(true);
        marker = aMap.addMarker(markerOption);
    }

    /**
     * The worker thread only posts the first message. All later ticks are rescheduled by mHandler
     * itself on the main thread, so calling this twice would run two chains and count twice as
     * fast.
     */
    private void render() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = Message.obtain();
                msg.what = 1;
                mHandler.sendMessage(msg);
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending message, which ends the one-second self-rescheduling
        // chain so no tick reaches a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        mMapView.onDestroy();
        // nettyClient and receiver are both set in onResume, which always runs before this method
        // in a normal lifecycle.
        nettyClient.close();
        unregisterReceiver(receiver);
    }

    /**
     * Runs on every return to the screen, for example back from cancel, pay or the alarm screen,
     * so the order state is fetched again each time. While the order is still at status 1, each
     * such fetch sends the departure over Netty again and adds another marker and circle.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The receiver is registered on the first onResume and unregistered in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Constant.MESSEGER_ACTION);

        if (receiver == null) {
            receiver = new MyBroadcastReceiver();
            registerReceiver(receiver, filter);
        }

        toConnect();
        // The fetch is asynchronous; the layout changes later, in the Retrofit callback.
        getDriverInformation();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }


    /**
     * Request code 100 is the one toHelper passes to checkSinglePermission. Granting it dials
     * bindNumberBeanData; refusing shows the missing-permission dialog for any request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.getInstance().onRequestPermissionsResult(requestCode, grantResults,
                new PermissionManager.RequestPermissionCallBack() {
                    @Override
                    public void isGranted(int requestCode) {
                        if (requestCode == 100) {
                            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bindNumberBeanData)));
                        }
                    }

                    @Override
                    public void isRefuse(int requestCode) {
                        PermissionManager.getInstance().showMissingPermissionDialog(WaitOerderActivity.this);
                    }
                });
    }

    /**
     * tv_cancel and rl_cancel both open the cancel screen with request code 102, which
     * onActivityResult handles.
     */
    @OnClick({R.id.tv_share, R.id.tv_cancel, R.id.tv_help, R.id.wait_order_alarm, R.id.rl_cancel, R.id.ivCall, R.id.netCar_pay,
            2131296678, 2131296680})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel://取消订单
                // cmd 10 is the last long-connection command; while it holds, this button shows a
                // toast instead of opening the cancel screen.
                if (cmd == 10) {
                    showToast("行程中不可以取消订单");
                    return;
                }
                Intent intent = new Intent(this, CancelCarOrderActivity.class);
                intent.putExtra("orderId", orderId);
                startActivityForResult(intent, 102);
                break;
            // This path has no cmd check and opens the cancel screen whatever the trip state.
            case R.id.rl_cancel://取消订单
                Intent intent1 = new Intent(this, CancelCarOrderActivity.class);
                intent1.putExtra("orderId", orderId);
                startActivityForResult(intent1, 102);
                break;
            case R.id.tv_help://紧急救助
                toHelper();
                break;
            case R.id.ivCall://拨号
                Functions.callPhone(driverMobile, this);
                break;
            case R.id.wait_order_alarm:
                Intent intent2 = new Intent(this, CallPoliceActivity.class);
                // With driver details known, the alarm screen gets status 1 plus the driver's name
                // and plate; otherwise it gets status 2 and no driver data.
                if (driverInfo != null) {
                    intent2.putExtra("status", 1);
                    intent2.putExtra("driverName", driverInfo.getDriverName());
                    intent2.putExtra("carLicenseNumber", driverInfo.getVehicleNo());
                    if (driverInfo.getCarType() == null) {
                        intent2.putExtra("carColor", "");
                    } else {
                        // The carColor extra carries the car-type text already shown in
                        // tvCarInformation, and carType is always sent empty.
                        intent2.putExtra("carColor", tvCarInformation.getText().toString());
                    }
                    intent2.putExtra("carType", "");
                } else {
                    intent2.putExtra("status", 2);
                }
                startActivity(intent2);
                break;
            case R.id.tv_share://分享
                toShare();
                break;
            // Reads orderInfo, which only a successful fetch sets. The total is the price turned
            // into text, and the information extra joins the two places with "--", for example
            // "A--B".
            case R.id.netCar_pay:
                Intent intent21 = new Intent(this, NetCarPayActivity.class);
                String departure = orderInfo.getDeparture();
                String destination = orderInfo.getDestination();
                double price = orderInfo.getPrice();
                intent21.putExtra("orderId", orderId);
                intent21.putExtra("total", price + "");
                intent21.putExtra("information", departure + "--" + destination);
                startActivity(intent21);
                break;
        }
    }

    /**
     * Returns without showing anything until a fetch has supplied a driver with a non-empty name,
     * because the share title is built from that name and the plate.
     */
    private void toShare() {
        if (driverInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(driverInfo.getDriverName())) {
            return;
        }
        ShareBottomSheet instance = ShareBottomSheet.getInstance();
        // The share fields are assigned here, before the listener is created, so a tap on the
        // sheet always uses the values from this click.
        shareTitle = "我正在使用来回出行App，车主" + driverInfo.getDriverName() + "车牌号为" + driverInfo.getVehicleNo();
        shareLinkUrl = Constant.H5_SHARETRAVEL + "netCarOrderNo=" + orderId;
        shareContent = "点击查看行程详情";
        instance.setOnItemClickListener(new ShareBottomSheet.OnItemClickListener() {
            @Override
            public void onItemClicked(int position) {
                // Position 0 shares to WeChat, 1 to WeChat Moments, 4 copies the link; any other
                // position only closes the sheet.
                switch (position) {
                    case 0:
                        sharedUtils.share(SHARE_MEDIA.WEIXIN, shareTitle, shareContent, shareLinkUrl);
                        break;
                    case 1:
                        sharedUtils.share(SHARE_MEDIA.WEIXIN_CIRCLE, shareTitle, shareContent, shareLinkUrl);
                        break;
                    case 4:
                        sharedUtils.paste(shareLinkUrl);
                        break;
                    default:
                        break;
                }
                instance.dismiss();
            }

        });
        instance.show(getSupportFragmentManager(), null);
    }


    /**
     * 安全救助
     */
    private void toHelper() {
        // Fetches the user's profile to find the emergency contact. The loading dialog is hidden
        // on every response and on failure. A successful HTTP response whose code is not 2000
        // shows nothing more.
        showLoadingDialog();
        serviceApi.getPersionInfo(SPUtils.getToken(this), 1).enqueue(new Callback<PersionInfoBean>() {
            @Override
            public void onResponse(Call<PersionInfoBean> call, Response<PersionInfoBean> response) {
                hiddenLoadingDialog();
                if (response.isSuccessful()) {
                    persionInfoBean = response.body();
                    if (persionInfoBean.getCode() == 2000) {
                        PersionInfoBean.DataBean data = persionInfoBean.getData();
                        if (data != null) {
                            PersionInfoBean.DataBean.UserInfoBean userInfo = data.getUserInfo();
                            if (userInfo != null) {
                                String emergencyPhone = userInfo.getEmergencyPhone();
                                bindNumberBeanData = emergencyPhone;
                                // An empty emergency phone sends the user to AddContactActivity
                                // instead of dialing.
                                if (!TextUtils.isEmpty(emergencyPhone)) {
                                    // If the call permission is already held, the dialer opens at
                                    // once. Otherwise dialing is left to
                                    // onRequestPermissionsResult, which reacts to request code 100
                                    // and reads bindNumberBeanData set above.
                                    if (PermissionManager.getInstance().checkSinglePermission(WaitOerderActivity.this, Constant.PERMISSION_CALL, 100)) {
                                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + emergencyPhone)));
                                    }
                                } else {
                                    Intent intent11 = new Intent(WaitOerderActivity.this, AddContactActivity.class);
                                    startActivity(intent11);
                                }
                            } else {
                                showToast("获取联系人失败");
                            }
                        } else {
                            showToast("获取联系人失败");
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<PersionInfoBean> call, Throwable t) {
                hiddenLoadingDialog();
                showToast("获取联系人失败");
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While isBack is true, returning true consumes the back key so the user cannot leave
        // before the order moves past status 1.
        if (isBack && keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * NettyClient is a shared singleton; connect is called again on every onResume, and onDestroy
     * closes it.
     */
    public void toConnect() {
        nettyClient = NettyClient.getInstance();
        nettyClient.connect();
    }

    public void getDriverInformation() {
        // Builds its own ServiceApi on each call and does not reuse the one toHelper calls.
        ServiceApi serviceApi = RetrofitUtil.createRetrofit(ServiceApi.class);
        serviceApi.netCarOrderDriverInformation(SPUtils.getToken(this), orderId).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Logger.i("==========接单数据===" + response.body());
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    // The body comes back as a raw String and is parsed here with Gson;
                    // netCarOrderInforBean keeps the latest parse for reSetMap.
                    netCarOrderInforBean = gson.fromJson(response.body(), NetCarOrderInforBean.class);
                    // 2000 is the success code. Other codes change nothing, and orderInfo and
                    // driverInfo keep the values from the previous fetch.
                    if (netCarOrderInforBean.getCode() == 2000) {
                        orderInfo = netCarOrderInforBean.getData().getOrderInfo();
                        driverInfo = netCarOrderInforBean.getData().getDriverInfo();
                        int orderStatus = orderInfo.getOrderStatus();
                        // Status 1 is the unaccepted order: init sends the departure and draws the
                        // pickup view, the cancel bar is shown, and the driver and pay areas are
                        // hidden.
                        if (orderStatus == 1) {
                            init(orderInfo);
                            Logger.i("==========接单数据订单状态===" + orderStatus);
                            if (rlCancel.getVisibility() == View.GONE) {
                                rlCancel.setVisibility(View.VISIBLE);
                            }
                            if (driver_information.getVisibility() == View.VISIBLE) {
                                driver_information.setVisibility(View.GONE);
                            }
                            if (netCar_pay.getVisibility() == View.VISIBLE) {
                                netCar_pay.setVisibility(View.GONE);
                            }
                        } else if (orderStatus == 5) {
                            // Status 5 shows the pay area instead of the driver card, turns off
                            // the radar and draws the route through reSetMap.
                            Logger.i("==========接单数据订单状态===" + orderStatus);
                            isBack = false;
                            if (rl_order_tip.getVisibility() == View.VISIBLE) {
                                rl_order_tip.setVisibility(View.GONE);
                            }
                            if (rlCancel.getVisibility() == View.VISIBLE) {
                                rlCancel.setVisibility(View.GONE);
                            }
                            if (driver_information.getVisibility() == View.VISIBLE) {
                                driver_information.setVisibility(View.GONE);
                            }
                            if (netCar_pay.getVisibility() == View.GONE) {
                                netCar_pay.setVisibility(View.VISIBLE);
                            }
                            tvTitle.setText("待支付");
                            rippleView.setVisibility(View.GONE);
                            reSetMap();
                        } else if (orderStatus == 3 || orderStatus == 2 || orderStatus == 4) {
                            Logger.i("==========接单数据订单状态===" + orderStatus);
                            isBack = false;
                            if (driverInfo != null) {
                                if (rl_order_tip.getVisibility() == View.VISIBLE) {
                                    rl_order_tip.setVisibility(View.GONE);
                                }
                                if (rlCancel.getVisibility() == View.VISIBLE) {
                                    rlCancel.setVisibility(View.GONE);
                                }
                                if (driver_information.getVisibility() == View.GONE) {
                                    driver_information.setVisibility(View.VISIBLE);
                                }
                                if (orderStatus == 2) {
                                    tvTitle.setText("等待接驾中");
                                }
                                if (orderStatus == 3) {
                                    tvTitle.setText("接驾中");
                                }
                                if (orderStatus == 4) {
                                    tvTitle.setText("行程中");
                                }

                                driverMobile = driverInfo.getDriverMobile();
                                driverName = driverInfo.getDriverName();
                                tvName.setText(driverName);
                                // isNotEmpty decides whether the driver's photo URL is loaded or
                                // the default avatar is shown.
                                if (isNotEmpty(driverInfo.getDriverImage())) {
                                    Picasso.with(WaitOerderActivity.this).load(driverInfo.getDriverImage()).into(civ_head_img);
                                } else {
                                    Picasso.with(WaitOerderActivity.this).load(R.drawable.ic_moren_man).into(civ_head_img);
                                }
                                tvCarNumber.setText(driverInfo.getVehicleNo());
                                String carType = driverInfo.getCarType();
                                if (carType == null) {
                                    tvCarInformation.setText("");
                                } else {
                                    tvCarInformation.setText(carType);
                                }
                                rippleView.setVisibility(View.GONE);
                                reSetMap();
                            }
                        } else if (orderStatus == 6) {
                            Logger.i("==========接单数据订单状态===" + orderStatus);
                            isBack = false;
                            if (rl_order_tip.getVisibility() == View.VISIBLE) {
                                rl_order_tip.setVisibility(View.GONE);
                            }
                            if (rlCancel.getVisibility() == View.VISIBLE) {
                                rlCancel.setVisibility(View.GONE);
                            }
                            if (driver_information.getVisibility() == View.VISIBLE) {
                                driver_information.setVisibility(View.GONE);
                            }
                            if (netCar_pay.getVisibility() == View.GONE) {
                                netCar_pay.setVisibility(View.VISIBLE);
                                tv_finish_order.setText("订单已完成");
                                tvTitle.setText("订单完成");
                                reSetMap();
                                NetCarEvaluationBottomDialog instance = NetCarEvaluationBottomDialog.getInstance(WaitOerderActivity.this);
                                instance.setTradeNo(orderId, "0", 0);
                                instance.setOnDismissListener(new NetCarEvaluationBottomDialog.onDismissListener() {
                                    @Override
                                    public void onDismiss(int code) {
                                        // Whatever code the rating dialog closes with, dismissing
                                        // it finishes this activity.
                                        finish();
                                    }
                                });
                                instance.show(getSupportFragmentManager(), null);
                            } else {
                                tv_finish_order.setText("订单已完成");
                                tvTitle.setText("订单完成");
                                reSetMap();
                                NetCarEvaluationBottomDialog instance = NetCarEvaluationBottomDialog.getInstance(WaitOerderActivity.this);
                                instance.setTradeNo(orderId, "0", 0);
                                instance.setOnDismissListener(new NetCarEvaluationBottomDialog.onDismissListener() {
                                    @Override
                                    public void onDismiss(int code) {
                                        finish();
                                    }
                                });
                                instance.show(getSupportFragmentManager(), null);
                            }

                        } else if (orderStatus == 8) {
                            isBack = false;
                            showToast("司机已经取消订单，请重新下单");
                            finish();
                        }

                    }
                } else if (netCarOrderInforBean != null) {
                    // This branch runs only for an unsuccessful HTTP response, and it shows the
                    // message from the last successful parse, if there was one.
                    showToast(netCarOrderInforBean.getMessage());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * Turns every map gesture back on except the zoom buttons, then requests a driving route from
     * departure to destination. A new RouteSearch is created on each call, and this activity is
     * its listener.
     */
    private void reSetMap() {
        aMapUiSettings.setZoomGesturesEnabled(true);
        aMapUiSettings.setZoomControlsEnabled(false);
        aMapUiSettings.setScrollGesturesEnabled(true);
        aMapUiSettings.setAllGesturesEnabled(true);
        aMapUiSettings.setRotateGesturesEnabled(true);
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);
        // Reads the latest fetched order, so it must only run after netCarOrderInforBean has been
        // parsed; getDriverInformation only calls it in that case.
        int depLongitude = netCarOrderInforBean.getData().getOrderInfo().getDepLongitude();
        int depLatitude = netCarOrderInforBean.getData().getOrderInfo().getDepLatitude();
        int destLongitude = netCarOrderInforBean.getData().getOrderInfo().getDestLongitude();
        int destLatitude = netCarOrderInforBean.getData().getOrderInfo().getDestLatitude();
        // The scaled integers are turned into degrees here; for example, a destLongitude of
        // 116397470 becomes 116.39747.
        seachRoute(depLongitude / 1000000.0, depLatitude / 1000000.0, destLongitude / 1000000.0, destLatitude / 1000000.0);
    }

    /**
     * 按起点和终点经纬度规划驾车路线
     */
    private void seachRoute(double startLongitude, double startLatitude, double endLongitude, double endLatitude) {
        // The parameters arrive longitude-first, but LatLonPoint takes latitude first, so each
        // pair is swapped here.
        LatLonPoint startPoint = new LatLonPoint(startLatitude, startLongitude);
        LatLonPoint endPoint = new LatLonPoint(endLatitude, endLongitude);
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
        // A driving query with mode 0, no waypoints, no avoid areas and an empty avoid-road name.
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, "");
        // Asynchronous: the result arrives later in onDriveRouteSearched.
        mRouteSearch.calculateDriveRouteAsyn(query);
    }

    public void getSecurityLoCation() {
    }


    /**
     * Only driving routes are requested, so this callback and the ride and walk callbacks have
     * nothing to handle.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // Clearing the map removes everything on it, including the start marker and 1 km circle
        // from the status-1 view, before the route is drawn.
        aMap.clear();// 清理地图上的所有覆盖物
        // 1000 is the AMap success code. Any other code, or a result without paths, only shows a
        // toast, and the map stays cleared.
        if (errorCode == 1000 && !result.getPaths().isEmpty()) {
            // Only the first path returned is drawn; any other paths are ignored.
            DrivePath drivePath = result.getPaths().get(0);
            DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                    aMap, drivePath,
                    result.getStartPos(),
                    result.getTargetPos(), null);
            drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
            // removeFromMap runs before addToMap on the new overlay, so addToMap always starts
            // from an empty overlay.
            drivingRouteOverlay.removeFromMap();
            drivingRouteOverlay.addToMap();
            // Moves the camera so that the whole route, from start to end, fits on screen.
            drivingRouteOverlay.zoomToSpan();
        } else {
            showToast("线路规划失败");
        }
    }


    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
    }

    /**
     * 自定义广播接收器
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context arg0, Intent intent) {
            // cmd is stored in the activity field before any filtering, so the cancel button's cmd
            // 10 check sees every command received, including those that trigger no fetch. A
            // missing extra reads as 1.
            cmd = intent.getShortExtra("cmd", (short) 1);
            Logger.i("长连接发过来的消息cmd=====" + cmd);
            short module = intent.getShortExtra("module", (short) 1);
            Logger.i("长连接发过来的消息module====" + module);
            // Module 2 always refetches the order; module 3 refetches only for cmd 5, 7, 9 or 10;
            // any other module is only logged.
            if (module == 2) {
                getDriverInformation();
            } else if (module == 3) {
                if (cmd == 5 || cmd == 7 || cmd == 9 || cmd == 10) {
                    getDriverInformation();
                }
            }
        }

    }

    /**
     * Handles the result of the cancel screen, opened with request code 102.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the cancel screen returns no data Intent, this activity stays open.
        if (data != null) {
            if (requestCode == 102) {
                int cancel_result = data.getIntExtra("cancel_result", 0);
                Logger.i("取消订单返回值" + cancel_result);
                if (cancel_result == 1) {
                    finish();
                }
                if (cancel_result == 0) {
                    finish();
                }
                // With data present for request 102, the activity finishes whatever the
                // cancel_result value is.
                finish();
            }
        }
    }

}
