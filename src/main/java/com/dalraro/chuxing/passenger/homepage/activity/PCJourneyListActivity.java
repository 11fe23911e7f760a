/*
 * Shows a passenger's pending intercity trip while it waits to be matched. The screen has a map
 * with the driving route between stored start and end coordinates, and a header card with cities,
 * departure time, addresses and a people count. It also offers cancel, share, alarm and recenter
 * actions. onCreate sets up the map and the route search, and the intent's travelNo identifies the
 * trip in every server call. Each onResume and each pull-to-refresh calls loadData, which fills
 * the card and, once the order status reaches 125 or more, hands off to the trip detail screen and
 * closes this one. Route results come back asynchronously through onDriveRouteSearched, and the
 * data field, set only by loadData, gates sharing.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.google.gson.Gson;
import com.dalraro.chuxing.passenger.Bean.DriverTravelBean;
import com.dalraro.chuxing.passenger.Bean.LocationInfoBean;
import com.dalraro.chuxing.passenger.Bean.NoDataBean;
import com.dalraro.chuxing.passenger.Bean.OrderStatusBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.activities.MainActivity1;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.request.RetrofitError;
import com.dalraro.chuxing.passenger.utils.Constant;
import com.dalraro.chuxing.passenger.utils.DrivingRouteOverlay;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.dalraro.chuxing.passenger.utils.SharedUtils;
import com.dalraro.chuxing.passenger.widgets.RefreshLayout;
import com.dalraro.chuxing.passenger.widgets.ShareBottomSheet;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 乘客新的出行列表
 */
public class PCJourneyListActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener{

    @BindView(R.id.wait_alarm)
    ImageView waitAlarm;
    @BindView(R.id.wait_location)
    ImageView waitLocation;
    /**
     * The map view needs this activity's onCreate, onResume, onPause, onDestroy and
     * onSaveInstanceState forwarded to it, which the overrides below do.
     */
    @BindView(R.id.wait_map)
    MapView mapView;
    /**
     * Pull-to-refresh container; the order-status and driver-list callbacks end its spinner with
     * completeRefresh on both success and failure.
     */
    @BindView(R.id.refresh)
    RefreshLayout refresh;
    @BindView(R.id.tvDepartCity)
    TextView tvDepartCity;
    @BindView(R.id.tvDepartTime)
    TextView tvDepartTime;
    @BindView(R.id.tvDepart)
    TextView tvDepart;
    @BindView(R.id.tvDestinationCity)
    TextView tvDestinationCity;
    @BindView(R.id.tvDestination)
    TextView tvDestination;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvMatchDegree)
    TextView tvMatchDegree;
    @BindView(R.id.tvHint)
    TextView tvHint;

    /**
     * Trip summary taken from the driver-list response; only findMoreDriver writes it.
     */
    private DriverTravelBean.DataBean.MyOrderBean driverMyOrderBean;
    /**
     * Latest order status from loadData; it stays null until the first successful response with
     * data, and the share button does nothing while it is null.
     */
    private OrderStatusBean.DataBean data;

    private AMap aMap;
    private UiSettings aMapUiSettings;
    private Intent it;
    private String travelNo;
    /**
     * Stored device location parsed from JSON in initMap; it is null when nothing is stored, and
     * then recentering does nothing.
     */
    private LocationInfoBean info;
    /**
     * Page index sent with the driver-list request; it starts at 0 and this class never changes
     * it.
     */
    private int page = 0;
    /**
     * findMoreDriver fills the header card only while this is false.
     */
    private Boolean topMyOrderIsShow = false;
    /**
     * Page type from the intent extra "type", 1 when absent; in findMoreDriver type 1 hides the
     * price and any other value shows a per-seat price.
     */
    private int type;
    private SharedUtils sharedUtils;// 分享
    /**
     * The share texts are rebuilt from data each time the share sheet opens, and the sheet's
     * listener reads these fields when an item is tapped.
     */
    private String shareTitle = "";
    private String shareContent = "";
    private String shareLinkUrl = "";

    // 路径规划
    private RouteSearch mRouteSearch ;
    /**
     * Numeric start and end, filled only when all four stored strings are non-empty;
     * moveToCencerPoiont also overwrites the start pair with the stored device location.
     */
    private Double startLatitude, startLongitude;// 出发地经纬度
    private Double endLatitude, endLongitude;// 目的地经纬度
    /**
     * Raw strings read from SPUtils with "" as the default, so an empty string means no coordinate
     * was stored.
     */
    private String endlat,endlon; //目的地
    private String startLat,startLon; //出发地
    /**
     * One builder is reused each time the cancel dialog is built.
     */
    private AlertDialog.Builder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife must bind the views before initMap runs, because initMap uses mapView at
        // once.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pc_journey_list);
        ButterKnife.bind(this);
        initMap(savedInstanceState);
        init();
    }

    // 初始化地图
    private void initMap(Bundle savedInstanceState) {
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mapView.onCreate(savedInstanceState);
        // getMap is fetched only once, and this AMap instance then serves every camera move and
        // overlay.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMapUiSettings = aMap.getUiSettings(); // 获得地图控件对象
        aMapUiSettings.setZoomControlsEnabled(false);// 设置地图上的放大和缩小按钮
        aMapUiSettings.setLogoBottomMargin(-50); // 隐藏logo
        // Starts at zoom level 5, a wide view, until the route overlay or recentering sets a
        // closer camera.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(5));
        // 动态路径规划
        mRouteSearch = new RouteSearch(this);
        // 设置监听事件
        mRouteSearch.setRouteSearchListener(this);

        // All four coordinates come from shared preferences as strings, with "" returned for a
        // missing key.
        startLat = (String) SPUtils.get(this, "startLatitude", "");
        startLon = (String) SPUtils.get(this, "startLongitude","");
        endlat = (String) SPUtils.get(this, "endLatitude", "");
        endlon = (String)SPUtils.get(this, "endLongitude", "");

        Log.e("TAG", "___location"+startLat+ startLon+ endlat+ endlon);
        // The stored location is a JSON string; when it is empty, info stays null.
        String location = SPUtils.getLocation(PCJourneyListActivity.this);
        if (!TextUtils.isEmpty(location)){
            info = new Gson().fromJson(location, LocationInfoBean.class);
        }
        // A route is searched only when all four strings are present; if any is empty, the camera
        // recenters on the stored location instead. A non-numeric string would make Double.valueOf
        // throw NumberFormatException.
        if(!TextUtils.isEmpty(startLat) && !TextUtils.isEmpty(startLon) && !TextUtils.isEmpty(endlat) && !TextUtils.isEmpty(endlon)){
            startLatitude = Double.valueOf(startLat);
            startLongitude = Double.valueOf(startLon);
            endLatitude = Double.valueOf(endlat);
            endLongitude =  Double.valueOf(endlon);

            // The route is not available on return; it arrives later in onDriveRouteSearched.
            seachPassRoute(startLatitude, startLongitude, endLatitude, endLongitude);
        }else {
            moveToCencerPoiont();
        }
    }

    private void init() {
        it = getIntent();
        // travelNo from the intent identifies the trip in the status, driver-list and cancel
        // requests.
        travelNo = it.getStringExtra("travelNo");
        Logger.i("当前订单号码"+ travelNo);
        type =it.getIntExtra("type", 1);
        System.out.println("当前页面类型"+ type);
        sharedUtils = SharedUtils.getInstance(this);
        tvHint.setText("系统正在派单中，请耐心等待5-20分钟哟");
        builder = new AlertDialog.Builder(this);

        // Permissions are requested on every creation of this screen, and the refresh listener
        // below reloads the order status, not the driver list.
        checkPermission();
        if (refresh != null) {
            refresh.setRefreshListener(new RefreshLayout.RefreshListener() {
                @Override
                public void onRefresh() {
                    loadData();
                }
            });

        }
    }

    /**
     * 动态路径规划
     */
    public void seachPassRoute(Double startLat,Double startLon,Double endLat,Double endLon) {
        // The Double arguments are unboxed here, so none of them may be null.
        LatLonPoint latLonStart =  new LatLonPoint(startLat,startLon);
        LatLonPoint latLonEnd =  new LatLonPoint(endLat,endLon);

        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(latLonStart, latLonEnd);
        // 第一个参数表示路径规划的起点和终点，第二个参数标识计算路由的策略，0标识时间短，1标识距离短，2标识避开拥堵
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(
                fromAndTo, 0,
                null, null, "");
        // Returns at once; the search runs asynchronously, and its answer goes to
        // onDriveRouteSearched because initMap registered this activity as the listener.
        mRouteSearch.calculateDriveRouteAsyn(query);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        mapView.onResume();

        // Reloading on every resume means that coming back to this screen picks up status changes,
        // including the redirect to the detail screen.
        loadData();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        if(mapView!=null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState(outState)，实现地图生命周期管理
        mapView.onSaveInstanceState(outState);
    }

    //友盟分享
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands activity results to the share helper so that a share started from this screen can
        // complete its flow.
        sharedUtils.shareToTencentonActivityResult(this,requestCode, resultCode, data);
    }


    /**
     * One handler serves five buttons, switching on the view id.
     */
    @OnClick({R.id.ivBack, R.id.ivMore, R.id.tvShareJourney, R.id.wait_alarm, R.id.wait_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:// 返回
                finish();
                break;
            case R.id.ivMore://取消行程
                shoeDialogforCancle();
                break;
            case R.id.tvShareJourney://分享
                // Sharing needs the order data for its texts and link, so taps before the first
                // successful loadData are ignored.
                if (null != data)
                    showDialogForShare();
                break;
            case R.id.wait_alarm:
                Intent intent = new Intent(this, CallPoliceActivity.class);
                intent.putExtra("status", 2);
                startActivity(intent);
                break;
            case R.id.wait_location:
                moveToCencerPoiont();
                break;
        }
    }

    /**
     * 移动到地图中心点
     */
    private void moveToCencerPoiont() {
        // Without a stored location there is nothing to center on, so the method returns silently.
        if (info == null) {
            return;
        }
        // Overwrites the start fields, which initMap may already have set from the route
        // coordinates.
        startLatitude = Double.valueOf(info.getLatitude());
        startLongitude = Double.valueOf(info.getLongitude());

        Logger.i("=====移动到地图中心点========");
        if (null != startLatitude && null != startLongitude) {
            //构造CameraUpdate ，地图的缩放级别zoom取值[4, 20]
            LatLng latLng = new LatLng(startLatitude,startLongitude);
            // Animates to the location at zoom 14, facing north and seen from straight above.
            CameraUpdate cameraPosition = CameraUpdateFactory
                    .newCameraPosition(new CameraPosition(latLng, 14, 0, 0));//第一个参数为经纬度，第二个为缩放级别[4, 20] 值越大越清晰 ，第三个参数表示地图水平面逆时针旋转过的角度，0表示正北方。第四个参数表示倾斜角度，0表示俯瞰视角，90表示平视视角。
            // 改变地图状态
            aMap.animateCamera(cameraPosition);
        }
    }

    private void findMoreDriver() {
        String token = SPUtils.getToken(this);
        // Fetches a page of drivers for this trip, but only the myOrder part of the reply is used,
        // to fill the header card.
        serviceApi.findDriverList(token, travelNo, page, Constant.SIZE, 1, Functions.getVersionName())
                .enqueue(new Callback<DriverTravelBean>() {
                    @Override
                    public void onResponse(Call<DriverTravelBean> call, Response<DriverTravelBean> response) {
                        if (null != refresh) {
                            refresh.completeRefresh();
                        }
                        if (response.isSuccessful()) {
                            DriverTravelBean bean = response.body();
                            int code = bean.getCode();
                            System.out.println("刷新数据a");
                            // Only code 2000 updates the card; any other code shows the server
                            // message.
                            if (code == 2000) {
                                if (!topMyOrderIsShow) {
                                    driverMyOrderBean = bean.getData().getMyOrder();
                                    String startCity = driverMyOrderBean.getStartCity();
                                    String endCity = driverMyOrderBean.getEndCity();
                                    // City names are cut at the first 市: "杭州市" becomes "杭州",
                                    // "上海市浦东" becomes "上海", and names without 市 stay whole.
                                    if (startCity.contains("市")) {
                                        startCity = startCity.substring(0, startCity.indexOf("市"));
                                    }
                                    if (endCity.contains("市")) {
                                        endCity = endCity.substring(0, endCity.indexOf("市"));
                                    }
                                    tvDepartCity.setText(startCity);
                                    tvDestinationCity.setText(endCity);

                                    try {
                                        String departureTime = driverMyOrderBean.getDepartureTime();
                                        // Reformats the server time from yyyy-MM-dd HH:mm:ss to
                                        // month, day, hours and minutes, dropping the year and
                                        // seconds; if parsing fails, the previous departure text
                                        // stays.
                                        Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(departureTime);
                                        String format = new SimpleDateFormat("MM月dd日 HH:mm").format(date);
                                        tvDepartTime.setText(format);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }

                                    tvDepart.setText(driverMyOrderBean.getStartAddress());
                                    tvDestination.setText(driverMyOrderBean.getEndAddress());
                                    // Type 1 hides the price view even though its text is still
                                    // set; other types show it as HTML, with "每位" in dark text
                                    // followed by an enlarged amount.
                                    if (type == 1) {
                                        tvPrice.setVisibility(View.GONE);
                                        tvPrice.setText("预计￥ " + driverMyOrderBean.getPrice());

                                    } else {
                                        tvPrice.setText(Html.fromHtml("<font color=#333>每位</font><big>￥" + driverMyOrderBean.getPrice() + "</big>"));
                                    }
                                }
                            } else {
                                RetrofitError.showErrorToast(PCJourneyListActivity.this, code, bean.getMessage());
                            }
                        }
                        hiddenLoadingDialog();
                    }

                    @Override
                    public void onFailure(Call<DriverTravelBean> call, Throwable t) {
                        if (null != refresh) {
                            refresh.completeRefresh();
                        }
                        // Failures show the throwable's text with code 0.
                        RetrofitError.showErrorToast(PCJourneyListActivity.this, 0, t.toString());
                    }
                });
    }

    /**
     * 数据请求
     */
    private void loadData() {
        // Fetches the order status with the stored token and travelNo; a code 2000 reply with
        // non-null data is stored in data and fills the header card.
        serviceApi.passengerOrderStatus(SPUtils.getToken(PCJourneyListActivity.this), travelNo)
                .enqueue(new Callback<OrderStatusBean>() {
                    @Override
                    public void onResponse(Call<OrderStatusBean> call, Response<OrderStatusBean> response) {
                        if (null != refresh) {
                            refresh.completeRefresh();
                        }
                        if (response.isSuccessful()) {
                            OrderStatusBean bean = response.body();
                            // A null body or a code other than 2000 leaves data and the card
                            // unchanged, and only a non-null body produces an error toast.
                            if (null != bean && bean.code == 2000) {
                                data = bean.data;
                                if (null != data) {
                                    //处理顶部
                                    String startCity = data.startCity;
                                    String endCity = data.endCity;
                                    // Uses the same trimming at the first 市 as findMoreDriver.
                                    if (startCity.contains("市")) {
                                        startCity = startCity.substring(0, startCity.indexOf("市"));
                                    }
                                    if (endCity.contains("市")) {
                                        endCity = endCity.substring(0, endCity.indexOf("市"));
                                    }
                                    tvDepartCity.setText(startCity);
                                    tvDestinationCity.setText(endCity);

                                    try {
                                        String departureTime = data.departureTime;
                                        Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(departureTime);
                                        String format = new SimpleDateFormat("MM月dd日 HH:mm").format(date);
                                        tvDepartTime.setText(format);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }

                                    tvDepart.setText(data.startAddress);
                                    tvDestination.setText(data.endAddress);
                                    // The price is blanked on this path, and the people count is
                                    // shown with 人 appended, so a count of 3 displays "3人".
                                    tvPrice.setText("");
                                    tvMatchDegree.setText(data.count+"人");

                                    // A status of 125 or above leaves this screen: the detail
                                    // screen starts with enType 2 and both trade numbers, and this
                                    // activity finishes so back navigation skips it.
                                    if (data.passengerOrderStatus >= 125) {
                                        Intent intent = new Intent(PCJourneyListActivity.this, PCDriverTravelDetailActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("enType", 2); //乘客
                                        intent.putExtras(bundle);
                                        intent.putExtra("passengerTradeNo", data.passengerTradeNo);
                                        intent.putExtra("driverTradeNo", data.driverTradeNo);
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            } else if (null != bean) {
                                RetrofitError.showErrorToast(PCJourneyListActivity.this, bean.code, bean.message);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<OrderStatusBean> call, Throwable t) {
                        if (refresh != null) {
                            refresh.completeRefresh();
                        }
                        RetrofitError.showErrorToast(PCJourneyListActivity.this, 0, t.toString());
                    }
                });
    }


    /**
     * Builds a confirm dialog from yes_or_no_layout on the shared builder; a new view is inflated
     * each time, so the listeners always belong to the current dialog.
     */
    private void shoeDialogforCancle() {
        View view = LayoutInflater.from(this).inflate(R.layout.yes_or_no_layout, null);
        builder.setView(view);
        final android.app.AlertDialog dialog2 = builder.create();
        final TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        final TextView tvContent = (TextView) view.findViewById(R.id.tvContent);
        final TextView tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        final TextView tvEnter = (TextView) view.findViewById(R.id.tvEnter);
        tvTitle.setText("提示");
        tvContent.setText("您确定要取消订单，不再考虑一下？");
        // The tvCancel view carries the confirm label and performs the cancellation, while tvEnter
        // is labelled cancel and only closes the dialog.
        tvCancel.setText("确定");
        tvCancel.setTextColor(getResources().getColor(R.color.color_theme));
        tvEnter.setText("取消");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is sent before the dialog is dismissed, and its outcome is handled
                // in passengerCancleOrder's callback.
                passengerCancleOrder();
                dialog2.dismiss();
            }
        });
        tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.dismiss();
            }
        });
        dialog2.show();
    }

    private void passengerCancleOrder() {
        // The loading dialog opens here, and both callbacks close it.
        showLoadingDialog();
        // Sends the cancel request with the token, travelNo, the literal 1 and the version string
        // "3.0.0".
        serviceApi.passengerCancleOrder(SPUtils.getToken(this), travelNo, 1, "3.0.0")
                .enqueue(new Callback<NoDataBean>() {
                    @Override
                    public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                        hiddenLoadingDialog();
                        if (response.isSuccessful()) {
                            NoDataBean noDataBean = response.body();
                            int code = noDataBean.getCode();
                            // On code 2000 the user is sent to MainActivity1 and this screen
                            // finishes; other codes show the server message and keep the user
                            // here.
                            if (code == 2000) {
                                showToast("取消成功");
                                Intent intent = new Intent(PCJourneyListActivity.this, MainActivity1.class);
                                startActivity(intent);
                                finish();
                            } else {
                                RetrofitError.showErrorToast(PCJourneyListActivity.this, code, noDataBean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<NoDataBean> call, Throwable t) {
                        hiddenLoadingDialog();
                        RetrofitError.showErrorToast(PCJourneyListActivity.this, 0, t.toString());
                    }
                });
    }


    //兼容6.0或6.0以上的权限配置 另外,所有敏感权限都需要进行权限判断
    public void checkPermission() {
        // Runtime permission requests apply from API 23; on lower versions, manifest permissions
        // are granted at install, so nothing is asked.
        if (Build.VERSION.SDK_INT >= 23) {
            // All ten permissions are asked for in one request with request code 123.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_LOGS,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.SET_DEBUG_APP,
                    Manifest.permission.SYSTEM_ALERT_WINDOW,
                    Manifest.permission.GET_ACCOUNTS,
                    Manifest.permission.WRITE_APN_SETTINGS}, 123);
        }
    }

    private void showDialogForShare() {
        final ShareBottomSheet shareBottomSheet = ShareBottomSheet.getInstance();

        // The content joins the start city and address, the end city and address, and the raw
        // departure time; the link appends passengerTradeNo to Constant.H5_SHARETRAVEL.
        shareTitle = "顺路乘客发布了一个行程，城际车主快来抢单吧！";
        shareContent = "从" + data.startCity + "-" + data.startAddress + "  到  " + data.endCity + "-" + data.endAddress +
                "出发时间：" + data.departureTime;
        shareLinkUrl = Constant.H5_SHARETRAVEL+"passengerTradeNo="+data.passengerTradeNo;

        //1、为弹出框设置item点击事件
        shareBottomSheet.setOnItemClickListener(new ShareBottomSheet.OnItemClickListener() {

            @Override
            public void onItemClicked(int which) {
                // Item 0 shares to the WEIXIN target, item 1 to WEIXIN_CIRCLE and item 4 copies
                // the link; any other index does nothing, but the sheet still closes.
                switch (which) {
                    case 0:
                        sharedUtils.share(SHARE_MEDIA.WEIXIN,shareTitle, shareContent, shareLinkUrl);
                        break;
                    case 1:
                        sharedUtils.share(SHARE_MEDIA.WEIXIN_CIRCLE,shareTitle, shareContent, shareLinkUrl);
                        break;
                    case 4:
                        sharedUtils.paste(shareLinkUrl);
                        break;
                }
                shareBottomSheet.dismiss();
            }
        });
        //2、显示弹出框
        shareBottomSheet.show(getSupportFragmentManager(), null);
    }


    /**
     * 驾车路径规划
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
        // Overlays are cleared before the result is checked, so a failed search also removes any
        // earlier route from the map.
        aMap.clear();// 清理地图上的所有覆盖物
        // Drawing requires AMap's success code 1000 and at least one path, and only the first path
        // is drawn.
        if (i == 1000 && driveRouteResult != null && driveRouteResult.getPaths() != null
                && !driveRouteResult.getPaths().isEmpty()) {
            final DrivePath drivePath = driveRouteResult.getPaths()
                    .get(0);
            DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                    aMap, drivePath,
                    driveRouteResult.getStartPos(),
                    driveRouteResult.getTargetPos(), null);
            // Turns off the per-step node markers, so the route line is drawn without them.
            drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
            drivingRouteOverlay.removeFromMap();
            drivingRouteOverlay.addToMap();
            // zoomToSpan moves the camera to fit the drawn route, replacing the zoom-5 starting
            // view.
            drivingRouteOverlay.zoomToSpan();
        }else{
            showToast("线路规划失败");
        }

    }

    /**
     * Only driving queries are issued, so the bus, ride and walk callbacks are left empty.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }
}
