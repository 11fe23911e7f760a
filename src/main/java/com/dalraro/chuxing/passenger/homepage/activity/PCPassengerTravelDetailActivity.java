/*
 * Shows one passenger's trip to the driver and lets the driver act on it. onCreate binds the
 * views, prepares the map and route search, reads both trade numbers from the intent and builds
 * the presenter. Each onResume asks the presenter for the detail again. showPassengerTravelDetail
 * then fills the views, stores the order status and starts a driving route search, whose callback
 * draws the first path. The stored status decides which action the confirm, refuse and reserve
 * buttons trigger. The call button checks the phone permission, asks the server to bind the two
 * numbers and opens the dialer on the number it returns.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.google.gson.Gson;
import com.dalraro.chuxing.passenger.Bean.BindNumberBean;
import com.dalraro.chuxing.passenger.Bean.NoDataBean;
import com.dalraro.chuxing.passenger.Bean.PassengerTravelDetailBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.request.ServiceApi;
import com.dalraro.chuxing.passenger.utils.Constant;
import com.dalraro.chuxing.passenger.utils.DrivingRouteOverlay;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.PermissionManager;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.dalraro.chuxing.passenger.widgets.CircleImageView;
import com.dalraro.chuxing.passenger.widgets.ToastHelper;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 乘客行程详情
 */
public class PCPassengerTravelDetailActivity extends BaseActivity implements PCPassengerTravelDetailActivityConstract.PCPassengerTravelDetailIView, RouteSearch.OnRouteSearchListener {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.civ_head_img)
    CircleImageView civ_head_img;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvShowSeats)
    TextView tvShowSeats;
    @BindView(R.id.tvShowTime)
    TextView tvShowTime;
    @BindView(R.id.tvShowDepart)
    TextView tvShowDepart;
    @BindView(R.id.tvShowDestination)
    TextView tvShowDestination;
    @BindView(R.id.tvRemarks)
    TextView tvRemarks;
    @BindView(R.id.tvShowMoney)
    TextView tvShowMoney;
    @BindView(R.id.tvThank)
    TextView tvThank;
    @BindView(R.id.llConfirmByCar)
    LinearLayout llConfirmByCar;
    @BindView(R.id.tvReserve)
    TextView tvReservel;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.tvConfirmCarry)
    TextView tvConfirmCarry;
    @BindView(R.id.tvRefuse)
    TextView tvRefuse;
    @BindView(R.id.mv_map)
    MapView mv_map;
    /**
     * Last detail from the presenter. It stays null until the first load, and both call paths do
     * nothing while it is null.
     */
    PassengerTravelDetailBean passengerTravelDetailBean;
    Intent it;
    String passengerTradeNo, driverTradeNo;
    /**
     * Status copied from the last detail. It is 0 before any load, so the confirm, refuse and
     * reserve taps match no case until a detail has arrived.
     */
    int passengerOrderStatus;
    AMap aMap;
    private RouteSearch mRouteSearch;
    PCPassengerTravelDetailActivityConstract.PCPassengerTravelDetailPrestener mPrestener;
    /**
     * The first format parses the server's departure time, and the second renders the shorter
     * month, day and time text shown in tvShowTime. Both are set in initView, before any detail
     * can arrive.
     */
    SimpleDateFormat simpleDateFormat1, simpleDateFormat2;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_passenger_travel_detail);
        // Binding must come first because initMap and initView both use bound views. The presenter
        // made in initView must exist before onResume requests the detail.
        ButterKnife.bind(this);
        initMap(savedInstanceState);
        initView();
    }

    private void initView() {
        tvTitle.setText("车单详情");
        it = getIntent();
        // Missing extras leave these null, and they are passed unchanged to every presenter call
        // and request.
        passengerTradeNo = it.getStringExtra("passengerTradeNo");
        driverTradeNo = it.getStringExtra("driverTradeNo");
        simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        simpleDateFormat2 = new SimpleDateFormat("MM月dd日 HH:mm");
        mPrestener = new PCPassengerTravelDetailPrestener(this, this);
    }

    private void initMap(Bundle savedInstanceState) {
        // The MapView's lifecycle is forwarded by hand: this onCreate is matched by the onResume,
        // onPause, onSaveInstanceState and onDestroy overrides below.
        mv_map.onCreate(savedInstanceState);
        aMap = mv_map.getMap();
        UiSettings mUiSettings = aMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);
        // Route results come back to this activity's onDriveRouteSearched.
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The call permission is checked with request code 100 in callPhone. A refusal reported
        // here opens the missing-permission dialog.
        PermissionManager.getInstance().onRequestPermissionsResult(requestCode, grantResults, new PermissionManager.RequestPermissionCallBack() {
            @Override
            public void isGranted(int requestCode) {
                // A grant retries the call with the mobile from the last loaded detail, if a
                // detail has loaded by then.
                if (passengerTravelDetailBean != null) {
                    callPhone(passengerTravelDetailBean.getData().getPassengerMobile());
                }
            }

            @Override
            public void isRefuse(int requestCode) {
                PermissionManager.getInstance().showMissingPermissionDialog(PCPassengerTravelDetailActivity.this);
            }
        });
    }

    /**
     * Taps are dispatched by view id. Confirm, refuse and reserve pick their action from
     * passengerOrderStatus, so what a tap does depends on the last loaded detail.
     */
    @OnClick({2131296677, 2131296678, 2131296680, 2131297439, 2131297434, 2131297327})
    public void onCLick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivCall:
                if (passengerTravelDetailBean != null) {
                    callPhone(passengerTravelDetailBean.getData().getPassengerMobile());
                }
                break;
            case R.id.tvConfirmCarry:
                // Status 100 invites the passenger and 110 agrees through the presenter. Status
                // 111 uses this activity's own driverAgreePassenger request, which updates the
                // views in place. Any other status makes the tap do nothing.
                switch (passengerOrderStatus) {
                    case 100:
                        //司机邀请乘客
                        mPrestener.driverInvitePassenger(passengerTradeNo, driverTradeNo);
                        break;
                    case 110:
                        //带司机确认
                        mPrestener.driverAgreePassenger(passengerTradeNo, driverTradeNo);
                        break;
                    case 111:
                        //司机确认搭载
                        driverAgreePassenger();
                        break;
                }
                break;
            case R.id.tvRefuse:
                // Only status 110 sends a refusal; every other status, 100 included, ignores the
                // tap.
                switch (passengerOrderStatus) {
                    case 100:
                        break;
                    case 110:
                        //乘客未确认，司机拒绝乘客同行
                        mPrestener.driverRefusePassenger(passengerTradeNo, driverTradeNo);
                        break;
                }
                break;
            case R.id.tvReserve:
                // Reserve mirrors confirm for 100 and 110 but has no case for 111.
                switch (passengerOrderStatus) {
                    case 100:
                        //司机邀请乘客
                        mPrestener.driverInvitePassenger(passengerTradeNo, driverTradeNo);
                        break;
                    case 110:
                        //乘客未确认，带司机确认
                        mPrestener.driverAgreePassenger(passengerTradeNo, driverTradeNo);
                        break;
                }
                break;
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mv_map.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The detail is fetched on every resume, not only once, so returning to the screen, for
        // example from the dialer, reloads the status and the buttons.
        mv_map.onResume();
        //请求行程详情
        mPrestener.getPassengerTravelDetail(passengerTradeNo, driverTradeNo);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mv_map.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mv_map.onSaveInstanceState(outState);
    }


    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hiddenLoadingDialog();
    }

    @Override
    public void showPassengerTravelDetail(PassengerTravelDetailBean data) {
        // Stored first so the call button and a later permission grant can read the passenger's
        // mobile. Fields the server leaves empty are skipped by the isEmpty checks, so those views
        // keep their earlier text.
        this.passengerTravelDetailBean = data;
        if (!isEmpty(data.getData().getPassengerAvatar())) {
            Picasso.with(this).load(data.getData().getPassengerAvatar()).into(civ_head_img);
        }
        if (!isEmpty(data.getData().getPassengerName())) {
            tvName.setText(data.getData().getPassengerName());
        }
        // The seat count is joined to a fixed suffix, so 2 seats gives "2人乘坐".
        tvShowSeats.setText(data.getData().getBookSeats() + "人乘坐");
        if (!isEmpty(data.getData().getDepartureTime())) {
            try {
                // A time not in the first pattern throws ParseException, which is only printed,
                // and tvShowTime then keeps its previous text.
                Date date = simpleDateFormat1.parse(data.getData().getDepartureTime());
                String format = simpleDateFormat2.format(date);
                tvShowTime.setText(format);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        // The money text is cleared on every load.
        tvShowMoney.setText("");
        if (!isEmpty(data.getData().getStartAddress())) {
            tvShowDepart.setText(data.getData().getStartAddress());
        }
        if (!isEmpty(data.getData().getEndAddress())) {
            tvShowDestination.setText(data.getData().getEndAddress());
        }
        // Remark and thank fee are only switched to visible here, never hidden, and only when a
        // non-empty remark or a fee above zero is present.
        if (data.getData().getRemark() != null && !("").equals(data.getData().getRemark())) {
            tvRemarks.setVisibility(View.VISIBLE);
            tvRemarks.setText(data.getData().getRemark());
        }
        if (data.getData().getAdditional() > 0) {
            tvThank.setVisibility(View.VISIBLE);
            // For example, an additional value of 5 gives "感谢费 ￥5".
            tvThank.setText("感谢费 ￥" + data.getData().getAdditional());
        }
        // The route search starts before the status switch, and its result arrives later in
        // onDriveRouteSearched.
        seachRoute(data.getData().getStartLatitude(), data.getData().getStartLongitude(), data.getData().getEndLatitude(), data.getData().getEndLongitude());
        // Saved for the click handler, which routes taps by this value.
        passengerOrderStatus = data.getData().getPassengerOrderStatus();
        // Each status sets the description and chooses which buttons show. Refuse and reserve are
        // hidden in every listed case, and a status not listed leaves the views as they were.
        switch (passengerOrderStatus) {
            case 100:
                tvRefuse.setVisibility(View.GONE);
                // Only status 100 hides the call icon, and no other case shows it again.
                findViewById(R.id.ivCall).setVisibility(View.GONE);
                tvReservel.setVisibility(View.GONE);
                llConfirmByCar.setVisibility(View.VISIBLE);
                tvDesc.setText("当前乘客的行程信息如果与您相符,您可以点击'邀ta同行'来邀请乘客");
                tvConfirmCarry.setVisibility(View.VISIBLE);
                tvConfirmCarry.setText("邀ta同行");
                break;
            case 110:
                tvRefuse.setVisibility(View.GONE);
                tvReservel.setVisibility(View.GONE);
                llConfirmByCar.setVisibility(View.VISIBLE);
                tvDesc.setText("你已经邀请该乘客同行,等待乘客确认");
                tvConfirmCarry.setVisibility(View.GONE);
                //带司机确认
                break;
            case 111:
                tvRefuse.setVisibility(View.GONE);
                tvReservel.setVisibility(View.GONE);
                llConfirmByCar.setVisibility(View.VISIBLE);
                tvDesc.setText("如果行程信息与您相符,请点击'确认搭载'同意该乘客同行");
                tvConfirmCarry.setVisibility(View.VISIBLE);
                tvConfirmCarry.setText("确认搭载");
                break;
            case 120:
                tvRefuse.setVisibility(View.GONE);
                tvReservel.setVisibility(View.GONE);
                llConfirmByCar.setVisibility(View.VISIBLE);
                tvConfirmCarry.setVisibility(View.GONE);
                tvDesc.setText("等待当前乘客支付");
                break;
            case 125:
                tvRefuse.setVisibility(View.GONE);
                tvReservel.setVisibility(View.GONE);
                llConfirmByCar.setVisibility(View.VISIBLE);
                tvDesc.setText("乘客正在等待接驾中～");
                tvConfirmCarry.setVisibility(View.GONE);
                break;
            case 130:
                tvRefuse.setVisibility(View.GONE);
                tvReservel.setVisibility(View.GONE);
                llConfirmByCar.setVisibility(View.VISIBLE);
                tvConfirmCarry.setVisibility(View.GONE);
                tvDesc.setText("当前乘客正在等待车主发车");
                break;
            case 140:
                tvRefuse.setVisibility(View.GONE);
                tvReservel.setVisibility(View.GONE);
                llConfirmByCar.setVisibility(View.VISIBLE);
                tvConfirmCarry.setVisibility(View.GONE);
                tvDesc.setText("您已经发车,当前乘客正在行程中");
                break;
            case 145:
                tvRefuse.setVisibility(View.GONE);
                tvReservel.setVisibility(View.GONE);
                llConfirmByCar.setVisibility(View.VISIBLE);
                tvDesc.setText("您已确认到达,等待乘客确认后乘车费用会进入您的账户");
                break;
            case 150:
                tvRefuse.setVisibility(View.GONE);
                tvReservel.setVisibility(View.GONE);
                tvDesc.setText("");
                break;
            case 160:
                tvRefuse.setVisibility(View.GONE);
                tvReservel.setVisibility(View.GONE);
                break;
            case 170:
                tvRefuse.setVisibility(View.GONE);
                tvReservel.setVisibility(View.GONE);
                break;
            case 180:
                tvRefuse.setVisibility(View.GONE);
                tvReservel.setVisibility(View.GONE);
                break;
        }
    }

    private void callPhone(String mobile) {
        // Request code 100 is the code onRequestPermissionsResult later receives. When the check
        // returns false nothing more happens here, and a later grant reported there calls
        // callPhone again.
        if (PermissionManager.getInstance().checkSinglePermission(this, Constant.PERMISSION_CALL, 100)) {
            toCall(mobile);
        }
    }

    private void toCall(String mobile) {
        // This service returns the body as a plain String, which is parsed with Gson below.
        ServiceApi mApi = RetrofitUtil.createRetrofit(ServiceApi.class);
        // The driver's own phone from SPUtils and the passenger's mobile are each prefixed with
        // "86" before being sent with the token and city code.
        mApi.bindNumber(
                SPUtils.getToken(this),
                "86" + SPUtils.getPhone(this),
                "86" + mobile,
                SPUtils.getCityCode(this))
                .enqueue(new retrofit2.Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            BindNumberBean bindNumberBean = new Gson().fromJson(response.body(), BindNumberBean.class);
                            int code = bindNumberBean.getCode();
                            String data;

                            // Code 2000 dials the returned number and 4013 shows the server's
                            // message. Other codes, non-successful responses and failures pass
                            // silently.
                            switch (code) {
                                case 2000:
                                    data = bindNumberBean.getData();
                                    // A returned number that starts with "86" loses those two
                                    // characters. ACTION_DIAL opens the dialer with the number
                                    // filled in rather than placing the call.
                                    if (data.startsWith("86")) {
                                        data = data.substring(2);
                                    }
                                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data)));
                                    break;
                                case 4013:
                                    ToastHelper.getInstance()._toast(bindNumberBean.getMessage());
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {

                    }
                });
    }

    /**
     * Builds a driving query from start to end with mode 0, no waypoints and no avoided areas, and
     * sends it asynchronously. The coordinates are unboxed into LatLonPoint.
     */
    public void seachRoute(Double startLatitude, Double startLongitude, Double endLatitude, Double endLongitude) {
        LatLonPoint mStartPoint = new LatLonPoint(startLatitude, startLongitude);  //起点
        LatLonPoint mEndPoint = new LatLonPoint(endLatitude, endLongitude);//终点
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                mStartPoint, mEndPoint);
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(
                fromAndTo, 0, null, null, "");
        mRouteSearch.calculateDriveRouteAsyn(query);
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
        // The map is cleared on every result, success or failure, so an earlier route never stays
        // drawn.
        aMap.clear();
        // Only the first path is drawn, and a failed search or an empty path list shows a toast
        // instead.
        if (i == AMapException.CODE_AMAP_SUCCESS && !driveRouteResult.getPaths().isEmpty()) {
            DrivePath drivePath = driveRouteResult.getPaths().get(0);
            DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(aMap, drivePath, driveRouteResult.getStartPos(), driveRouteResult.getTargetPos(), null);
            drivingRouteOverlay.setNodeIconVisibility(false);
            // The overlay is removed before being added, and zoomToSpan then fits the camera to
            // the route.
            drivingRouteOverlay.removeFromMap();
            drivingRouteOverlay.addToMap();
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
     * Handles confirm at status 111 by sending the token, both trade numbers, a fixed 1 and the
     * version name. On code 2000 it hides confirm and shows a waiting text directly.
     * passengerOrderStatus is left unchanged until the next reload.
     */
    private void driverAgreePassenger() {
        serviceApi.driverAgreePassenger(SPUtils.getToken(getApplicationContext()),
                passengerTradeNo, driverTradeNo, 1, Functions.getVersionName())
                .enqueue(new retrofit2.Callback<NoDataBean>() {
                    @Override
                    public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                        System.out.println("车主同意乘客坐车返回" + String.valueOf(response.body()));
                        // Retrofit gives a null body for responses that are not successful, and
                        // this is reported as a network error.
                        if (response.body() == null) {
                            ToastHelper.getInstance()._toast("网络错误");
                            return;
                        }
                        // Every code other than 2000 is reported with the same seats-shortage
                        // message.
                        if (response.body().getCode() == 2000) {
                            ToastHelper.getInstance()._toast("同意此乘客搭载");
                            tvConfirmCarry.setVisibility(View.GONE);
                            tvDesc.setVisibility(View.VISIBLE);
                            tvDesc.setText("等待该乘客支付");
                        } else {
                            ToastHelper.getInstance()._toast("余座不足");
                        }

                    }

                    @Override
                    public void onFailure(Call<NoDataBean> call, Throwable t) {
                        ToastHelper.getInstance()._toast("网络错误");
                    }
                });
    }
}
