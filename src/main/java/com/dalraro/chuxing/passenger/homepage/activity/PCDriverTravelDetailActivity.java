/*
 * Shows a passenger the detail of a carpool trip matched to a driver order, and drives the
 * passenger's next action on it. Trade numbers come from the launching Intent. onResume asks the
 * presenter for the detail each time, and the presenter answers through showDriverTravelDetail,
 * which fills the views, starts an asynchronous driving-route search for the map and picks button
 * labels and visibility from the driver order status. A Handler applies the passenger order status
 * to the buttons once at once and once more a second later. Clicks are dispatched by view id and
 * by the current status or the confirm button's label, either to presenter calls or to direct
 * Retrofit requests (cancel, board, accept invite, confirm arrival, number binding). Several of
 * these reload the detail or leave the screen on success. The MapView's lifecycle is forwarded
 * from the activity callbacks.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dalraro.chuxing.passenger.Bean.BindNumberBean;
import com.dalraro.chuxing.passenger.Bean.DriverTravelDetailBean;
import com.dalraro.chuxing.passenger.Bean.NoDataBean;
import com.dalraro.chuxing.passenger.Bean.PassengerHomePageBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.activities.MainActivity1;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.base.RedPacket;
import com.dalraro.chuxing.passenger.homepage.adapter.SameWayPassengerAdapter;
import com.dalraro.chuxing.passenger.request.RetrofitError;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.request.ServiceApi;
import com.dalraro.chuxing.passenger.utils.Constant;
import com.dalraro.chuxing.passenger.utils.DateUtil;
import com.dalraro.chuxing.passenger.utils.DrivingRouteOverlay;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.PermissionManager;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.dalraro.chuxing.passenger.utils.SharedUtils;
import com.dalraro.chuxing.passenger.widgets.CircleImageView;
import com.dalraro.chuxing.passenger.widgets.CustomPopupPrompts;
import com.dalraro.chuxing.passenger.widgets.ShareBottomSheet;
import com.dalraro.chuxing.passenger.widgets.ToastHelper;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * title:订单详情
 */

public class PCDriverTravelDetailActivity extends BaseActivity implements PCDriverTravelDetailActivityConstract.PCDriverTravelDetailIView, RouteSearch.OnRouteSearchListener {
    /**
     * Views injected by ButterKnife.bind in onCreate; they stay null until that call, which is why
     * initMap and initView run only after it.
     */
    @BindView(R.id.iv_sex)ImageView imgSex;
    @BindView(R.id.civ_head_img) CircleImageView civ_head_img;
    @BindView(R.id.tvStar)TextView tvStar;
    @BindView(R.id.tv_refuse) TextView tvRefuse;
    @BindView(R.id.tv_reserve) TextView tvReserve;
    @BindView(R.id.tv_confirm_bycar) TextView tvConfirmBycar;
    @BindView(R.id.tv_desc)TextView tvDesc;
    @BindView(R.id.tv_show_status) TextView tvShowStatus;
    @BindView(R.id.tv_show_time) TextView tvShowTime;
    @BindView(R.id.tv_show_depart)TextView tvShowDepart;
    @BindView(R.id.tv_show_destination) TextView tvShowDestination;
    @BindView(R.id.tv_show_car_num) TextView tvShowCarNum;
    @BindView(R.id.tvName) TextView tvName;
    @BindView(R.id.tvTitle)TextView tvTitle;
    @BindView(R.id.tv_cancel_car) TextView cancelCar;
    @BindView(R.id.tvShowPersonNum)TextView tvShowPersonNum;
    @BindView(R.id.tv_show_car_type_and_seats)TextView tvShowCarTypeAndSeats;
    @BindView(R.id.ll_same_way_passenger)LinearLayout llSameWayPassenger;
    @BindView(R.id.data) LinearLayout data;
    @BindView(R.id.ivCall) ImageView ivCall;
    @BindView(R.id.llEmpty) LinearLayout llEmpty;
    @BindView(R.id.tv_remarks) TextView tvRemarks;
    @BindView(R.id.recycler_view)RecyclerView recyclerView;
    /**
     * Right-hand title-bar text used as the share entry; it is looked up by id in initView rather
     * than injected.
     */
    private TextView shareOrder;
    /**
     * Identify the passenger and driver orders for every request; set in initView and read again
     * from the current Intent in each onResume, so extras delivered through onNewIntent take
     * effect.
     */
    String passengerTradeNo,driverTradeNo;
    PCDriverTravelDetailActivityConstract.PCDriverTravelDetailPrestener mPrestener;
    /**
     * Launching Intent, kept so getPassengerFinishOrderDetail can reuse it (with its original
     * extras) to open the finished-order screen.
     */
    Intent it;
    /**
     * The first parses server times in yyyy-MM-dd HH:mm:ss; the second renders them for display as
     * month, day, hour and minute.
     */
    SimpleDateFormat simpleDateFormat1, simpleDateFormat2;
    private PassengerHomePageBean.DataBean.OrderBean passengerUnFinishOrder;
    private int mPageType;
    /**
     * Driver order status from the latest detail; click handlers switch on it, and it is 0 until
     * the first detail arrives, which matches no case.
     */
    int driverOrderStatus;
    private RouteSearch mRouteSearch;
    private CustomPopupPrompts mCustomPopupPrompts;

    /**
     * Beans from the latest detail response, both null until showDriverTravelDetail first runs.
     */
    DriverTravelDetailBean.DataBean.PassengerOrderBean passengerTravelOrderBean;
    DriverTravelDetailBean.DataBean.DriverOrderBean driverTravelDetailBean;
    @BindView(R.id.mv_map)
    MapView mv_map;
    AMap aMap;
    /**
     * Start point of the driver order, recorded on each detail load and used by moveToCencerPoiont
     * to recentre the map; 0.0 before the first load.
     */
    private double latitude, longitude;
    //行程分享-
    private SharedUtils sharedUtils;
    /**
     * Share fields: the title is fixed in shareSheet, while content and link are filled from the
     * passenger order in showDriverTravelDetail and stay empty before that.
     */
    private String shareTitle = "";
    private String shareContent = "";
    private String shareLinkUrl = "";
    /**
     * Countdown for the payment window of driver status 120; cancelled when a later detail reports
     * status 130.
     */
    private CountDownTimer mTimer;
    private boolean isFinish=false;
    /**
     * Set once the user taps the 立即支付 label; a later detail with passenger status 150 then shows
     * the red-packet dialog.
     */
    private  boolean isPay;
    /**
     * Zoom level used when recentring the map.
     */
    private int aMapZoom = 14;  //地图的缩放级别

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters: the layout must be set before ButterKnife binds views, and the map needs
        // the bound MapView before initView builds the presenter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_driver_travel_detail);
        ButterKnife.bind(this);
        initMap(savedInstanceState);
        initView();
    }

    /**
     * MapView.onCreate must receive the saved state before getMap is called. This activity is
     * registered as the route listener, so onDriveRouteSearched receives the results of
     * seachRoute.
     */
    private void initMap(Bundle savedInstanceState) {
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，创建地图
        mv_map.onCreate(savedInstanceState);
        //初始化地图控制器对象
        aMap = mv_map.getMap();
        //获取地图上的UI组件
        UiSettings uiSettings = aMap.getUiSettings();
        //设置地图 Zoom 控件是否显示
        uiSettings.setZoomControlsEnabled(false);

        // 获取路线相关
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);
    }

    private void initView() {
        tvTitle.setText("车单详情");
        it=getIntent();
        // mPageType defaults to 0 when the extra is absent.
        mPageType = it.getIntExtra("pageType",0);
        passengerTradeNo=it.getStringExtra("passengerTradeNo");
        driverTradeNo=it.getStringExtra("driverTradeNo");
        simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        simpleDateFormat2 = new SimpleDateFormat("MM月dd日 HH:mm");


        // The presenter must exist before onResume, which follows onCreate, asks it for the
        // detail.
        mPrestener = new PCDriverTravelDetailPrestener(this,this);
        sharedUtils = SharedUtils.getInstance(this);
        // Both extras default to -1, so the red packet is shown only when the caller passed
        // payType 1 and payOk 1.
        int payType = it.getIntExtra("payType",-1);
        int payOk = it.getIntExtra("payOk",-1);
        if(payType==1  && payOk==1){
            //  发红包
            RedPacket.showRedPacketDialog(this, SPUtils.getToken(getApplicationContext()),passengerTradeNo);

        }

        // The title bar's text view is reused as a share button labelled 行程分享 that opens the
        // bottom share sheet.
        this.shareOrder = (TextView)findViewById(R.id.tvrenzheng);
        shareOrder.setVisibility(View.VISIBLE);
        //设置右分享文字为可见
        if (this.shareOrder != null) {
            shareOrder.setText("行程分享");
            this.shareOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareSheet();
                }
            });
        }
    }

    /**
     * 取消订单确认弹窗
     */

    private void shoeDialogforCancle() {
        // Builds a two-button confirm dialog from a shared layout. The button roles are swapped
        // relative to their ids: tvCancel is labelled 确定 and cancels the order, while tvEnter is
        // labelled 取消 and only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.yes_or_no_layout, null);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tvTitle);
        TextView tvContent = (TextView) dialogView.findViewById(R.id.tvContent);
        TextView tvCancel = (TextView) dialogView.findViewById(R.id.tvCancel);
        TextView tvEnter = (TextView) dialogView.findViewById(R.id.tvEnter);
        tvTitle.setText("提示");
        tvContent.setText("您确定要取消订单，不再考虑一下？");
        tvCancel.setText("确定");
        tvCancel.setTextColor(getResources().getColor(R.color.color_theme));
        tvEnter.setText("取消");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                passengerCancleOrder();
                dialog.dismiss();
            }
        });
        tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Does nothing until a detail with a passenger trade number has loaded. Code 2000 returns to
     * MainActivity1 and finishes this screen. Other codes and transport failures show an error
     * toast, and an unsuccessful HTTP response only hides the loading dialog.
     */
    private void passengerCancleOrder() {
        if (passengerTravelOrderBean == null || passengerTravelOrderBean.getPassengerTradeNo() == null)
            return;
        showLoadingDialog();
        // Sends the token, the passenger trade number, the literal 1 and the version string 3.0.0
        // as the request arguments.
        serviceApi.passengerCancleOrder(SPUtils.getToken(PCDriverTravelDetailActivity.this),
                passengerTravelOrderBean.getPassengerTradeNo(),
                1,
                "3.0.0").enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                hiddenLoadingDialog();
                if (response.isSuccessful()) {
                    NoDataBean noDataBean = response.body();
                    int code = noDataBean.getCode();
                    if (code == 2000) {
                        showToast("取消成功");
                        Intent intent = new Intent(PCDriverTravelDetailActivity.this, MainActivity1.class);
                        startActivity(intent);
                        finish();
                    } else {
                        RetrofitError.showErrorToast(PCDriverTravelDetailActivity.this, code, noDataBean.getMessage());
                        return;
                    }

                }
            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {
                hiddenLoadingDialog();
                RetrofitError.showErrorToast(PCDriverTravelDetailActivity.this, 0, t.toString());
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Whatever the request code, a grant dials the driver again through callPhone, and a
        // refusal shows the missing-permission dialog.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.getInstance().onRequestPermissionsResult(requestCode, grantResults, new PermissionManager.RequestPermissionCallBack() {
            @Override
            public void isGranted(int requestCode) {
                callPhone(driverTravelDetailBean.getDriverMobile());
            }

            @Override
            public void isRefuse(int requestCode) {
                PermissionManager.getInstance().showMissingPermissionDialog(PCDriverTravelDetailActivity.this);
            }
        });
    }

    /**
     * One handler for all bound clicks, dispatched by view id; several branches further switch on
     * driverOrderStatus.
     */
    @OnClick({R.id.tv_refuse, R.id.tv_reserve, R.id.tv_confirm_bycar, R.id.tv_cancel_car, R.id.ivCall,R.id.ivBack,
            R.id.one_touch_location, R.id.one_touch_alarm})
    public void onCLick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tv_reserve:
                // The reserve button's action depends on the driver status: invite for 100 and
                // 110, pay for 120, confirm arrival for 145, evaluate for 150 and 160, and nothing
                // for 130 and 140.
                switch (driverOrderStatus) {
                    case 100://B端接单C端坐他的车
                    case 110://C端点击坐他的车B端立即邀请
                        mPrestener.passengerInviteDriver(passengerTradeNo, driverTradeNo);
                        break;
                    case 120://B端邀请后C端立即支付
                        mPrestener.passengereGotoPay(passengerTradeNo, driverTradeNo,
                                driverTravelDetailBean.getPrice());
                        break;
                    case 145:
                        getPassengerFinishOrderDetail();
                        break;

                    case 130:
                    case 140:
                        break;

                    case 150://支付完成为点评
                    case 160://已评
                        mPrestener.passengerGotoEvaluate(passengerTradeNo, driverTradeNo);
                        break;
                }
                break;
            case R.id.tv_refuse:
                // The refuse button invites the driver in status 100 and refuses him in status
                // 120; other statuses do nothing.
                switch (driverOrderStatus) {
                    case 100://B端接单C端坐他的车
                        mPrestener.passengerInviteDriver(passengerTradeNo, driverTradeNo);
                        break;
                    case 120://B端邀请后C端立即支付
                        mPrestener.passengerRefuseDriver(passengerTradeNo, driverTradeNo);
                        break;
                }
                break;

            case R.id.tv_confirm_bycar:

                // The label is checked before the status. updateBtn sets 确认上车 or 立即支付 from the
                // passenger status, and passengerAgreeDrive sets 立即支付, so these labels take
                // precedence over driverOrderStatus.
                if("确认上车".equals(tvConfirmBycar.getText().toString())){

                    passengerAgreeDrive();
                    return;
                }else if("立即支付".equals(tvConfirmBycar.getText().toString())){

                    passengerPay();
                    return;
                }

                // Reached only when the label is neither of the two above, for example 坐他的车 or
                // 确认到达.
                switch (driverOrderStatus) {
                    case 100://B端接单C端坐他的车
                        mPrestener.passengerInviteDriver(passengerTradeNo, driverTradeNo);
                        break;
                    case 110://C端点击坐他的车B端立即邀请
                        mPrestener.passengerInviteDriver(passengerTradeNo, driverTradeNo);
                        break;
                    // Status 111 accepts the driver's invitation through passengerAgreeInvite.
                    case 111:
                        passengerAgreeInvite();
                        break;
                    case 120://B端邀请后C端立即支付
                        mPrestener.passengereGotoPay(passengerTradeNo, driverTradeNo,
                                driverTravelDetailBean.getPrice());
                        break;
                    case 145:
                        getPassengerFinishOrderDetail();
                        break;

                    case 130://接单中
                    case 140://行程中，即将到达
                        break;
                }
                break;
            case R.id.tv_cancel_car:
                shoeDialogforCancle();
                break;

            case R.id.one_touch_location:
                moveToCencerPoiont();
                break;

            case R.id.one_touch_alarm:
                // Opens the alarm screen with source flag 1 and passes only the car and driver
                // fields that are not empty.
                Intent callPoliceIntent = new Intent(PCDriverTravelDetailActivity.this, CallPoliceActivity.class);
                callPoliceIntent.putExtra("status",1);//来源标识

                if(!TextUtils.isEmpty(driverTravelDetailBean.getCarLicenseNumber())){
                    callPoliceIntent.putExtra("carLicenseNumber",driverTravelDetailBean.getCarLicenseNumber());

                }
                if(!TextUtils.isEmpty(driverTravelDetailBean.getCarColor())){
                    callPoliceIntent.putExtra("carColor",driverTravelDetailBean.getCarColor());

                }
                if(!TextUtils.isEmpty(driverTravelDetailBean.getCarType())){
                    callPoliceIntent.putExtra("carType",driverTravelDetailBean.getCarType());

                }
                if(!TextUtils.isEmpty(driverTravelDetailBean.getDriverName())){
                    callPoliceIntent.putExtra("driverName",driverTravelDetailBean.getDriverName());

                }
                startActivity(callPoliceIntent);
                break;
            // Dialling goes through callPhone, which checks the call permission and then binds a
            // platform number.
            case R.id.ivCall:
                //调用接口获取平台号码绑定
                if (driverTravelDetailBean != null)
                    callPhone(driverTravelDetailBean.getDriverMobile());


                break;
        }
    }

    /**
     * 移动地图到中心点位置
     */
    private void moveToCencerPoiont() {
        // Animates the camera to the driver order's start point at aMapZoom with tilt 0 and
        // bearing 0; before any detail it targets latitude 0, longitude 0.
        Logger.i("=====移动到地图中心点========");
        LatLng latLng = new LatLng(latitude,longitude);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, aMapZoom, 0, 0));
        aMap.animateCamera(cameraUpdate);
    }

    /**
     * Sets isPay first, so that when a reloaded detail reports passenger status 150,
     * showDriverTravelDetail shows the red packet.
     */
    private void passengerPay() {
        isPay=true;
        mPrestener.passengereGotoPay(passengerTradeNo, driverTradeNo,
                driverTravelDetailBean.getPrice());

    }

    /**
     * The body is parsed as raw JSON. Code 2000 switches the button to 立即支付 and reloads the
     * detail, which also refreshes the status-driven views. Other codes toast the server message
     * when there is one. Parse exceptions are caught and only printed.
     */
    private void passengerAgreeDrive() {

        showLoading();
        ServiceApi apiService = RetrofitUtil.createRetrofit(ServiceApi.class);
        apiService.passengerAgreeDrive(
                SPUtils.getToken(getApplicationContext()),
                passengerTradeNo,
                driverTradeNo
        ).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                hideLoading();
                String  jsonStr = response.body();
                Log.e("DATA_DATA",jsonStr);
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    int resultCode = jsonObject.optInt("code",0);
                    if (resultCode == 2000){
                        //同意成功，刷新订单详情
                        tvConfirmBycar.setText("立即支付");

                        mPrestener.getDriverTravelDetail(passengerTradeNo, driverTradeNo);
                    } else {
                        String message = jsonObject.optString("message",null);
                        if (!TextUtils.isEmpty(message))
                            showToast(message);
                    }



                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                hideLoading();
                Log.e("DATA_DATA",t.getMessage());
                t.printStackTrace();
            }
        });
    }




    /**
     * Positions 0 and 1 share to WeChat friends and Moments, and 4 copies the link. Every click,
     * handled or not, dismisses the sheet.
     */
    private void shareSheet() {
        ShareBottomSheet sheet = ShareBottomSheet.getInstance();
        shareTitle = "顺路乘客发布了一个行程，城际车主快来抢单吧！";
        sheet.setOnItemClickListener(new ShareBottomSheet.OnItemClickListener() {
            @Override
            public void onItemClicked(int pos) {
                switch (pos) {
                    case 0:
                        // 微信好友
                        sharedUtils.share(SHARE_MEDIA.WEIXIN, shareTitle, shareContent, shareLinkUrl);
                        break;

                    case 1:
                        //微信朋友圈
                        sharedUtils.share(SHARE_MEDIA.WEIXIN_CIRCLE, shareTitle, shareContent, shareLinkUrl);
                        break;
                    case 4:
                        sharedUtils.paste(shareLinkUrl);
                        break;
                }
                sheet.dismiss();
            }
        });
        sheet.show(getSupportFragmentManager(), null);
    }

    /**
     * Request code 100 is passed along. If the permission is not yet held, the system result comes
     * back to onRequestPermissionsResult, which calls this again.
     */
    private void callPhone(String tel) {
        if (PermissionManager.getInstance().checkSinglePermission(PCDriverTravelDetailActivity.this, Constant.PERMISSION_CALL, 100)) {
            toCall(tel);
        }
    }

    /**
     * Both numbers get an 86 prefix before the bind request. On code 2000 a leading 86 is removed
     * from the returned number (86 followed by 12345 becomes 12345), and the dialer opens with it.
     * With ACTION_DIAL the user still has to press call. Code 4013 toasts the server message, and
     * other codes and failures are silent.
     */
    private void toCall(String tel) {
        ServiceApi apiService = RetrofitUtil.createRetrofit(ServiceApi.class);
        String userMobile = "86" + SPUtils.getPhone(this);
        apiService.bindNumber(SPUtils.getToken(this), userMobile, "86" + tel, SPUtils.getCityCode(this)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    BindNumberBean bindNumberBean = new Gson().fromJson(response.body(), BindNumberBean.class);
                    int code = bindNumberBean.getCode();
                    if (code == 2000) {
                        String data = bindNumberBean.getData();
                        if (data.startsWith("86")) {
                            data = data.substring(2);
                        }
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data));
                        startActivity(intent);

                    } else if (code == 4013) {
                        ToastHelper.getInstance()._toast(bindNumberBean.getMessage());
                    }
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("TAG", "----onDestroy----");
        // The map is destroyed after super.onDestroy, pairing with mv_map.onCreate in initMap.
        mv_map.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("TAG", "----onPause----");
        // Pauses map rendering alongside the activity.
        mv_map.onPause();
        isFinish = true;
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored Intent lets the following onResume read the new trade numbers.
        setIntent(intent);
    }
    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = getIntent();
        // Runs on every resume, including returns from the pay, evaluate or alarm screens, so the
        // detail and buttons are always refetched.
        passengerTradeNo=intent.getStringExtra("passengerTradeNo");
        driverTradeNo=intent.getStringExtra("driverTradeNo");
        mv_map.onResume();
        mPrestener.getDriverTravelDetail(passengerTradeNo, driverTradeNo);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the map state that initMap hands back to mv_map.onCreate.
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
    public void showDriverTravelDetail(DriverTravelDetailBean bean) throws ParseException {
        // Stores both beans that the click handlers read, then fills the views. Fields that are
        // empty or zero keep whatever text the layout or an earlier load left.
        passengerTravelOrderBean = bean.getData().getPassengerOrder();
        this.driverTravelDetailBean = bean.getData().getDriverOrder();
        // Share text joins the passenger's start city and address, end city and address, and
        // departure time. The link appends the passenger trade number as a query parameter to the
        // share page base.
        shareContent = "从"+bean.getData().getPassengerOrder().getStartCity()+"-"+
                bean.getData().getPassengerOrder().getStartAddress()+
                "  到  "+bean.getData().getPassengerOrder().getEndCity()+
                "-"+bean.getData().getPassengerOrder().getEndAddress()
                +"出发时间："+bean.getData().getPassengerOrder().getDepartureTime();
        shareLinkUrl = Constant.H5_SHARETRAVEL+"passengerTradeNo="+bean.getData().getPassengerOrder().getPassengerTradeNo();
        shareLinkUrl = Constant.H5_SHARETRAVEL+"passengerTradeNo="+bean.getData().getPassengerOrder().getPassengerTradeNo();

        //备注取自司机订单
        if (!TextUtils.isEmpty(bean.getData().getDriverOrder().getRemark())){
            tvRemarks.setVisibility(View.VISIBLE);
            tvRemarks.setText(bean.getData().getDriverOrder().getRemark());
        }else{
            tvRemarks.setVisibility(View.GONE);
        }

        //头像
        if (!isEmpty(this.driverTravelDetailBean.getDriverAvatar()))
            Picasso.with(this).load(this.driverTravelDetailBean.getDriverAvatar())
                    .into(civ_head_img);
        //姓名
        if (!isEmpty(this.driverTravelDetailBean.getDriverName()))
            tvName.setText(this.driverTravelDetailBean.getDriverName());
        //评分
        tvStar.setText(String.valueOf(this.driverTravelDetailBean.getEvaluateScore()));  //评分
        if (!isEmpty(this.driverTravelDetailBean.getCarLicenseNumber()))
            tvShowCarNum.setText(this.driverTravelDetailBean.getCarLicenseNumber());
        if (!isEmpty(this.driverTravelDetailBean.getCarColor()) && !isEmpty(this.driverTravelDetailBean.getCarType())){
            tvShowCarTypeAndSeats.setText(this.driverTravelDetailBean.getCarColor() + "•" + this.driverTravelDetailBean.getCarType());
        }
        // Seat count is written only when positive, for example 2 gives 2人.
        if (passengerTravelOrderBean.getBookSeats() > 0 )
            tvShowPersonNum.setText((passengerTravelOrderBean.getBookSeats()) + "人");

        // Sex 0 shows the girl icon; any other value shows the boy icon.
        if(driverTravelDetailBean.getSex() ==0){
            imgSex.setImageResource(R.drawable.iv_sex_girl);
        }else {
            imgSex.setImageResource(R.drawable.iv_sex_boy);
        }
        //时间
        if (!isEmpty(passengerTravelOrderBean.getDepartureTime())) {
            try {
                // A departure time in the first pattern is shown in the second; a string that does
                // not parse leaves the old text, and the exception is printed.
                Date date = simpleDateFormat1.parse(passengerTravelOrderBean.getDepartureTime());
                String dateStr = simpleDateFormat2.format(date);
                tvShowTime.setText(dateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if(!isEmpty(passengerTravelOrderBean.getStartAddress()))
            tvShowDepart.setText(passengerTravelOrderBean.getStartAddress());
        if(!isEmpty(passengerTravelOrderBean.getEndAddress()))
            tvShowDestination.setText(passengerTravelOrderBean.getEndAddress());

        // Route search is asynchronous, and its result is drawn in onDriveRouteSearched. The start
        // point is also kept for recentring.
        seachRoute(this.driverTravelDetailBean.getStartLatitude(),this.driverTravelDetailBean.getStartLongitude(),this.driverTravelDetailBean.getEndLatitude(),this.driverTravelDetailBean.getEndLongitude());
        latitude = this.driverTravelDetailBean.getStartLatitude();
        longitude = this.driverTravelDetailBean.getStartLongitude();

        driverOrderStatus = this.driverTravelDetailBean.getDriverOrderStatus();
        Logger.i("driverTravelDetailBean===="+driverOrderStatus);
        // Each status shows its own mix of buttons and text in tvDesc. Statuses not listed change
        // nothing here, and updateBtn may override these views afterwards.
        switch (driverOrderStatus){
            case 100:
                tvRefuse.setVisibility(View.GONE);
                ivCall.setVisibility(View.GONE);
                tvReserve.setVisibility(View.GONE);
                tvConfirmBycar.setVisibility(View.VISIBLE);
                tvConfirmBycar.setText("坐他的车");
                tvDesc.setText("查看当前司机状态与您行程相符,请点击坐他的车开启行程");
                break;

            case 110:
                llSameWayPassenger.setVisibility(View.GONE);
                tvRefuse.setVisibility(View.GONE);
                tvReserve.setVisibility(View.GONE);
                tvConfirmBycar.setVisibility(View.GONE);
                // Departure time is turned into epoch milliseconds and compared with now, and the
                // expiry text shows it as MM-dd HH:mm:ss in red.
                long startPurposeTime = Long.parseLong(Functions.date2TimeStamp(DateUtil.getDateTime(this.driverTravelDetailBean.getDepartureTime()), "yyyy-MM-dd HH:mm:ss"));
                if(startPurposeTime<=System.currentTimeMillis())
                    tvDesc.setText(Html.fromHtml("等待车主确认,订单将在<font color=red>"+DateUtil.StringToString(this.driverTravelDetailBean.getDepartureTime(),"MM-dd HH:mm:ss")+"</font>失效～"));
                else
                    tvDesc.setText(Html.fromHtml("等待车主确认,订单将在<font color=red>"+DateUtil.StringToString(this.driverTravelDetailBean.getDepartureTime(),"MM-dd HH:mm:ss")+"</font>失效～"));
                break;
            case 111:
                tvRefuse.setVisibility(View.GONE);
                tvReserve.setVisibility(View.GONE);
                tvDesc.setText("接受"+bean.getData().getDriverOrder().getDriverName()+"邀请并提前沟通好上车位置，以免耽误行程");
                break;
            case 120:
                tvRefuse.setVisibility(View.VISIBLE);
                llSameWayPassenger.setVisibility(View.GONE);
                tvRefuse.setVisibility(View.GONE);
                tvReserve.setVisibility(View.GONE);
                tvConfirmBycar.setText("立即支付");
                long surplusTime=0;
                System.out.println("当前同意时间"+driverTravelDetailBean.getAgreeTime());
                // Payment window is 30 minutes after the agree time. Agreed 10 minutes ago gives
                // 1,800,000 + (now − 600,000) − now = 1,200,000 ms, which is 20 minutes. A
                // non-positive remainder makes the timer finish at once, and since onFinish is
                // empty tvDesc keeps its earlier text.
                surplusTime = 30*60*1000+  Long.parseLong(Functions.date2TimeStamp(DateUtil.getDateTime(driverTravelDetailBean.getAgreeTime()), "yyyy-MM-dd HH:mm:ss")) - System.currentTimeMillis();
                System.out.println("当前时间的时间差"+surplusTime+"----前时间"+Functions.date2TimeStamp(DateUtil.getDateTime(driverTravelDetailBean.getAgreeTime()), "yyyy-MM-dd HH:mm:ss")+"后时间"+System.currentTimeMillis());
                tvConfirmBycar.setText("立即支付");
                mTimer = new CountDownTimer(surplusTime, 1000) {
                    // Splits the remaining milliseconds into days, hours, minutes and seconds but
                    // shows only minutes and seconds. 1,234,000 ms gives 20分34秒.
                    public void onTick(long millisUntilFinished) {
                        Integer ss = 1000;
                        Integer mi = ss * 60;
                        Integer hh = mi * 60;
                        Integer dd = hh * 24;

                        Long day = millisUntilFinished / dd;
                        Long hour = (millisUntilFinished - day * dd) / hh;
                        Long minute = (millisUntilFinished - day * dd - hour
                                * hh) / mi;
                        Long second = (millisUntilFinished - day * dd - hour
                                * hh - minute * mi) / ss;
                        tvDesc.setText(Html.fromHtml("您已经确认与车主" + bean.getData().getDriverOrder().getDriverName() + "同行,请在<font color=red>" + minute + "分" + second + "秒</font>内完成支付否则订单将失效"));
                    }

                    public void onFinish() {
                    }
                };

                mTimer.start();
                //同意后30分钟内需完成支付
                break;

            // Stops a countdown left over from an earlier status-120 render, so it no longer
            // writes the payment text.
            case 130:
                llSameWayPassenger.setVisibility(View.GONE);
                tvRefuse.setVisibility(View.GONE);
                tvReserve.setVisibility(View.GONE);
                tvDesc.setText("司机正在接驾中，请耐心等待");
                //司机接驾中
                tvConfirmBycar.setVisibility(View.VISIBLE);
                if(mTimer !=null){
                    mTimer.cancel();
                }
                break;

            case 135:
                //接驾中
                llSameWayPassenger.setVisibility(View.GONE);
                tvRefuse.setVisibility(View.GONE);
                tvReserve.setVisibility(View.GONE);
                tvConfirmBycar.setVisibility(View.GONE);
                //司机接驾中
                tvDesc.setText("司机接驾中～请务必保持手机服务开启状态，避免耽误行程");
                break;

            // During the ride the same-way passenger list is shown under the status text.
            case 140: //行程中
                llSameWayPassenger.setVisibility(View.GONE);
                tvRefuse.setVisibility(View.GONE);
                tvReserve.setVisibility(View.GONE);
                tvConfirmBycar.setVisibility(View.GONE);
                tvDesc.setText("您当前正在行程中,请保护好自己的财产和安全,即将到达请即时提醒司机!");
                showSameWayPassenger(bean.getData().getPassengerOrderlist());
                break;

            case 145://确认送达
                llSameWayPassenger.setVisibility(View.GONE);
                tvRefuse.setVisibility(View.GONE);
                tvReserve.setVisibility(View.GONE);
                tvConfirmBycar.setVisibility(View.VISIBLE);
                tvConfirmBycar.setText("确认到达");
                tvDesc.setText("确认司机已安全将您送达,如果没有操作费用将在行程结束3日转入司机账户");

                break;
            case 150://去评价
                tvReserve.setText("去评价");
                tvRefuse.setVisibility(View.GONE);
                showSameWayPassenger(bean.getData().getPassengerOrderlist());
                break;
            case 160: //已评价
                tvReserve.setText("已评价");
                tvRefuse.setVisibility(View.GONE);
                showSameWayPassenger(bean.getData().getPassengerOrderlist());
                break;
            // Status 165 shows a visible 已退款 label on the confirm button.
            case 165:
                llSameWayPassenger.setVisibility(View.GONE);
                tvRefuse.setVisibility(View.GONE);
                tvReserve.setVisibility(View.GONE);
                tvConfirmBycar.setVisibility(View.VISIBLE);
                tvConfirmBycar.setText("已退款");
                break;
        }


        // Button state also depends on the passenger order's own status, applied through the
        // Handler below.
        int passengerOrderStatus = passengerTravelOrderBean.getPassengerOrderStatus();

        //按乘客订单状态刷新按钮，并每秒重复一次
        Message message = Message.obtain();
        // what 1 asks updateBtn to repost. The reposted message carries what 0, so the state is
        // applied once now and once more a second later, then stops until the next detail load.
        message.what = 1;
        message.arg1 = passengerOrderStatus;
        mHandler.sendMessage(message);

        // Only the first detail that reports status 145 in this activity instance triggers one
        // extra fetch, because isReTry is cleared first.
        if(isReTry && driverOrderStatus==145){
            isReTry = false;
            mPrestener.getDriverTravelDetail(passengerTradeNo, driverTradeNo);
        }
        Log.e("isPayisPayisPay",passengerOrderStatus+"");
        // Only after the user tapped 立即支付 here and the passenger order reached 150.
        if(isPay && passengerOrderStatus==150) {
            //  发红包
            RedPacket.showRedPacketDialog(this, SPUtils.getToken(getApplicationContext()),passengerTradeNo);
        }


    }
    /**
     * Created as a field, so it is bound to the thread that builds the activity, and updateBtn
     * therefore touches views on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            updateBtn(msg.arg1,msg.what==1);
        }
    };
    /**
     * Allows the one-time extra fetch for status 145 in showDriverTravelDetail.
     */
    private boolean isReTry=true;
    /**
     * Passenger status 125 shows the cancel button and 接驾中. It then offers 确认上车 only when the
     * driver's stroke status is 6, and otherwise hides the confirm button. Status 120 hides cancel
     * and offers 立即支付. Other statuses change nothing but may still be rescheduled.
     */
    private void updateBtn(int passengerOrderStatus,boolean isRepet) {
       if(passengerOrderStatus==125){

            if (cancelCar != null) {
                cancelCar.setVisibility(View.VISIBLE);
            }
            tvShowStatus.setText("接驾中");
            tvRefuse.setVisibility(View.VISIBLE);
            llSameWayPassenger.setVisibility(View.GONE);
            tvRefuse.setVisibility(View.GONE);
            tvReserve.setVisibility(View.GONE);
            tvConfirmBycar.setVisibility(View.VISIBLE);
            if (this.driverTravelDetailBean.getStrokeStatus() == 6) {//待发车
                tvDesc.setText("您确认上车之后，司机才可以发车哟");
                tvConfirmBycar.setText("确认上车");
                tvConfirmBycar.setVisibility(View.VISIBLE);
            }else {
                tvDesc.setText("司机稍后来接驾，请耐心等待");
                tvConfirmBycar.setVisibility(View.GONE);
                tvConfirmBycar.setText("");
            }

        }else if(passengerOrderStatus == 120) {
           if (cancelCar != null) {
               cancelCar.setVisibility(View.GONE);
           }
           tvShowStatus.setText("待支付");
           tvRefuse.setVisibility(View.VISIBLE);
           llSameWayPassenger.setVisibility(View.GONE);
           tvRefuse.setVisibility(View.GONE);
           tvReserve.setVisibility(View.GONE);
           tvConfirmBycar.setVisibility(View.VISIBLE);
           tvConfirmBycar.setText("立即支付");
        }
        // Repost is one second later with what 0, which handleMessage maps to isRepet false.
        if(isRepet) {
            //重新发送
            Message message = Message.obtain();
            message.what = 0;
            message.arg1 = passengerOrderStatus;
            mHandler.sendMessageDelayed(message, 1000);
        }

    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {}

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int rCode) {
        // Clears every overlay on the map before drawing, so each new detail load replaces the
        // previous route.
        aMap.clear();// 清理地图上的所有覆盖物
        // 1000 is the success code checked here. On success only the first returned path is drawn,
        // with node markers hidden, and the camera is fitted to the route. Any other code only
        // shows a toast, leaving the map cleared.
        if (rCode == 1000) {
            final DrivePath drivePath = driveRouteResult.getPaths()
                    .get(0);
            DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                    aMap, drivePath,
                    driveRouteResult.getStartPos(),
                    driveRouteResult.getTargetPos(), null);
            drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
            drivingRouteOverlay.removeFromMap();
            drivingRouteOverlay.addToMap();
            drivingRouteOverlay.zoomToSpan();
        } else {
            showToast("线路规划失败");
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {}

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {}

    /**
     * 路线搜索
     *
     * @param slant       起点纬度
     * @param slong       起点经度
     * @param elant       终点纬度
     * @param elong       终点经度
     */
    public void seachRoute(Double slant, Double slong, Double elant, Double elong) {
        // Builds a driving query with the default strategy and no waypoints or avoid areas;
        // results come back to onDriveRouteSearched.
        LatLonPoint startPoint = new LatLonPoint(slant, slong);
        LatLonPoint endPoint = new LatLonPoint(elant, elong);
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
        //计算路径
        RouteSearch.DriveRouteQuery driveRouteQuery = new RouteSearch.DriveRouteQuery(
                fromAndTo,
                RouteSearch.DrivingDefault,
                null,
                null,
                "");
        mRouteSearch.calculateDriveRouteAsyn(driveRouteQuery);//开始算路
    }

    public void showSameWayPassenger(List<DriverTravelDetailBean.DataBean.PassengerOrderlistBean> passengerOrderlistBean ) {
        // Always makes the section visible. An empty list shows the placeholder, and a null list
        // goes to the adapter branch like a non-empty one. The list scrolls horizontally.
        llSameWayPassenger.setVisibility(View.VISIBLE);
        if (passengerOrderlistBean != null && passengerOrderlistBean.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            data.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            data.setVisibility(View.VISIBLE);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(mLayoutManager);
            SameWayPassengerAdapter adapter = new SameWayPassengerAdapter(R.layout.your_friend_item, passengerOrderlistBean);
            recyclerView.setAdapter(adapter);
        }
    }
    /**
     * 乘客确认送达
     * */

    private void getPassengerFinishOrderDetail() {
        // Confirms arrival, with version string 3.0.0, after reassigning the serviceApi field. On
        // code 2000 it reuses the launching Intent, adds both trade numbers and statetp 0, opens
        // the finished-order screen and finishes this one. Other codes and failures are only
        // printed.
        serviceApi = RetrofitUtil.createRetrofit(ServiceApi.class);
        serviceApi.passengerConfirmPay(SPUtils.getToken(getApplicationContext()),
                passengerTradeNo,
                driverTradeNo,"3.0.0")
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                      System.out.println("乘客确认到达返回a");
                        int resultCode = Functions.getCodeFromJSon(response.body(), "code");
                        if (2000 == resultCode) {
                            //跳转到完成订单页
                            it.setClass(PCDriverTravelDetailActivity.this, PCPassengerFinishOrderDetailActivity.class);
                            it.putExtra("passengerTradeNo",passengerTradeNo);
                            it.putExtra("driverTradeNo",driverTradeNo);
                            it.putExtra("statetp",0);
                            startActivity(it);
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        System.out.println("乘客确认到达返回c");
                    }
                });
    }
    /**
     * Sends the app version name with the acceptance. Code 2000 reloads the detail. Any other code
     * shows the same full-seat toast, and transport failures show a network-error toast.
     */
    private void passengerAgreeInvite() {
        ServiceApi apiService = RetrofitUtil.createRetrofit(ServiceApi.class);
        apiService.passengerAgreeInvite(SPUtils.getToken(getApplicationContext()),
                this.passengerTradeNo,
                this.driverTradeNo,
                Functions.getVersionName())
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        int resultCode = Functions.getCodeFromJSon(response.body(), "code");
                        if (2000 == resultCode) {
                            mPrestener.getDriverTravelDetail(passengerTradeNo,driverTradeNo);
                        } else {
                            ToastHelper.getInstance()._toast("这辆车目前是满座状态，请稍后重试");
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ToastHelper.getInstance()._toast("网络错误");
                    }
                });
    }
}
