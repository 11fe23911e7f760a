/*
 * Shows a finished ride-hailing order: driver photo, name, car, score and price, plus the driving
 * route drawn on an AMap map. onCreate reads the order id from the intent and creates the
 * presenter. Each onResume asks the presenter for the order detail, and the presenter calls back
 * into showFinishOrderDetail. That method fills the views and starts an asynchronous route search
 * whose result arrives in onDriveRouteSearched. The evaluation button opens a rating dialog. When
 * statetp is 0 it uses data already loaded; otherwise it first fetches the stored evaluation from
 * the server. Dismissing either dialog reloads the detail through onResume.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.google.gson.Gson;
import com.dalraro.chuxing.passenger.Bean.NetCarEvluationBean;
import com.dalraro.chuxing.passenger.Bean.NetCarFinishOrderDetailBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.activities.WebViewActivity;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.request.ServiceApi;
import com.dalraro.chuxing.passenger.utils.Constant;
import com.dalraro.chuxing.passenger.utils.DrivingRouteOverlay;
import com.dalraro.chuxing.passenger.utils.PermissionManager;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.dalraro.chuxing.passenger.widgets.CircleImageView;
import com.dalraro.chuxing.passenger.widgets.NetCarEvaluationBottomDialog;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;

import retrofit2.Call;
import retrofit2.Response;

public class NetCarPassengerFinishOrderDetailActivity extends BaseActivity implements
        NetCarPassengerFinishOrderDetailConstract.NetCarPassengerFinishOrderIView, RouteSearch.OnRouteSearchListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.civHeadImg)
    CircleImageView civHeadImg;
    @BindView(R.id.tvShowName)
    TextView tvShowName;
    @BindView(R.id.tvShowCarType)
    TextView tvShowCarType;
    @BindView(R.id.tvShowCarNumber)
    TextView tvShowCarNumber;
    @BindView(R.id.tvShowStar)
    TextView tvShowStar;
    @BindView(R.id.tvShowPrice)
    TextView tvShowPrice;
    @BindView(R.id.tvEvaluation)
    TextView tvEvaluation;

    /**
     * Map and route searcher are both set up in initMap, which onCreate runs before initView, so
     * any later route search can rely on them.
     */
    private AMap aMap;
    private RouteSearch mRouteSearch;

    /**
     * Order id from the "OrderId" extra; it is sent both to the detail request and to the
     * evaluation request.
     */
    private String passengerTravelNo;
    private String driverPhone;
    private String evaluateStatus;
    private String evluationContent;
    /**
     * Filled from the order's evaluate status, not from a separate score field, and shown in
     * tvShowStar.
     */
    private Double evaluationScore;
    private String driverName;

    private NetCarPassengerFinishOrderDetailConstract.NetCarPassengerFInishOrderPrestener prestener;

    private Intent intent;
    /**
     * Selects the evaluation flow: 0 opens a fresh rating dialog; any other value loads the saved
     * evaluation first.
     */
    private  int statetp=0;
    /**
     * Passed to the new-evaluation dialog; showFinishOrderDetail resets it to 0 on every load.
     */
    private int score;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_finish_order_detail);
        // Views must be bound before initMap and initView, because both use mapView and tvTitle.
        ButterKnife.bind(this);
        initMap(savedInstanceState);
        initView();
    }


    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // statetp is re-read from the launching intent on every resume, so a value stored by the
        // dialog callback lasts only until the next resume.
        statetp = intent.getIntExtra("statetp",0);
        System.out.println("==获取订单详情===="+passengerTravelNo);
        // The detail is re-requested on each resume, not just once, so returning to the screen
        // refreshes the driver and price data.
        prestener.getFinishOrderDetail(passengerTravelNo);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The AMap MapView needs each activity lifecycle call passed on to it; here it is torn
        // down before the base activity.
        mapView.onDestroy();
        super.onDestroy();
    }

    private void initMap(Bundle savedInstanceState) {
        //获取地图控件引用
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);

        mRouteSearch = new RouteSearch(this);
        // This activity is the listener, so calculateDriveRouteAsyn in seachRoute reports back to
        // onDriveRouteSearched.
        mRouteSearch.setRouteSearchListener(this);
    }

    private void initView() {
        intent = getIntent();
        passengerTravelNo = intent.getStringExtra("OrderId");
        tvTitle.setText("订单详情");
        prestener = new NetCarPassengerFinishOrderPrestener(this, this);
    }

    @OnClick({R.id.ivBack, R.id.tvEvaluation, R.id.tvShowPriceRule, R.id.ivChat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivChat:
                // The dial button does nothing until a detail response has set driverPhone.
                if (isNotEmpty(driverPhone)) {
                    // Request code 101 links this check to case 101 in onRequestPermissionsResult.
                    // When permission is already granted the dialer opens at once; otherwise it
                    // opens from that callback after the user grants it.
                    if (PermissionManager.getInstance().checkSinglePermission(this, Constant.PERMISSION_CALL,
                            101)) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "400-000-0000"));
                        startActivity(intent);
                    }
                }
                break;
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvEvaluation:
                if(statetp==0){

                    NetCarEvaluationBottomDialog instance = NetCarEvaluationBottomDialog.getInstance(NetCarPassengerFinishOrderDetailActivity.this);
                    instance.setTradeNo(passengerTravelNo, evaluateStatus, score);
                    instance.setOnDismissListener(new NetCarEvaluationBottomDialog.onDismissListener() {
                        @Override
                        public void onDismiss(int statetp) {
                            onResume();
                            NetCarPassengerFinishOrderDetailActivity.this.statetp=statetp;
                        }
                    });
                    instance.show(getSupportFragmentManager(), null);
                }else {
                    // A non-zero statetp means an evaluation exists, so it is fetched before a
                    // dialog is shown.
                    showDialogForeEvaluationed();
                }
                break;
            case R.id.tvShowPriceRule:
                // Opens the price rule page in the in-app web view through its "URL" extra.
                Intent intent1 = new Intent(this, WebViewActivity.class);
                intent1.putExtra("URL", Constant.H5_NET_CAR_RULE);
                startActivity(intent1);

                break;
            default:
                break;
        }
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
    public void showFinishOrderDetail(NetCarFinishOrderDetailBean response) {

        // Without a photo URL the bundled default head image is loaded instead.
        if (isNotEmpty(response.getData().getPhoto())) {
            Picasso.with(this).load(response.getData().getPhoto()).into(civHeadImg);
        } else {
            Picasso.with(this).load(R.drawable.ic_moren_man).into(civHeadImg);
        }
        tvShowName.setText(response.getData().getDriverName());
        tvShowCarType.setText(response.getData().getVehicleColor() + " " + response.getData().getBrand());
        tvShowCarNumber.setText(response.getData().getVehicleno());
       // The integer evaluate status is widened to a double so it can be formatted as a score.
       evaluationScore =  (double)response.getData().getEvaluateStatus() ;
        BigDecimal   value  =   new BigDecimal(evaluationScore.doubleValue());
        // Rounded half-up to one decimal, so a status of 4 shows as "4.0".
        tvShowStar.setText(value.setScale(1,BigDecimal.ROUND_HALF_UP)+"");
         score=0;
        tvShowPrice.setText("共" + response.getData().getPrice() + "元");
        driverPhone = response.getData().getDriverPhone();
        driverName = response.getData().getDriverName();
        // Coordinates arrive scaled by one million and are divided back to degrees; for example
        // 39904200 becomes 39.9042. The start point is the departure and the end point is the
        // destination.
        seachRoute(Double.valueOf(response.getData().getDeplatitude()) / 1000000,
                Double.valueOf(response.getData().getDeplongitude()) / 1000000,
                Double.valueOf(response.getData().getDestlatitude()) / 1000000,
                Double.valueOf(response.getData().getDestlongitude()) / 1000000);
        // The same evaluate status is kept as text for the rating dialog.
        evaluateStatus=""+response.getData().getEvaluateStatus();
        System.out.println("评价内容输出"+evluationContent+"----"+evaluationScore);
    }


    public void showDialogForeEvaluationed() {

        // The body is requested as a raw String and parsed with Gson below, not through a typed
        // bean service.
        RetrofitUtil.createRetrofit(ServiceApi.class)
                .getNetCarPassengerEvaluation(SPUtils.getToken(this), passengerTravelNo)
                .enqueue(new retrofit2.Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        Logger.i("1111111111111===" + response.body());
                        // A non-successful HTTP response shows nothing. Any parse or dialog error
                        // is caught and only printed, so no dialog appears.
                        if (response.isSuccessful()) {
                            try {
                                NetCarEvluationBean bean = new Gson().fromJson(response.body(),NetCarEvluationBean.class);

                                NetCarEvaluationBottomDialog instance = NetCarEvaluationBottomDialog.getInstance(NetCarPassengerFinishOrderDetailActivity.this);
                                // The saved detail text and driver score prefill the dialog in
                                // place of the fresh-rating values.
                                instance.setTradeNo(passengerTravelNo,bean.getData().getDetail(),bean.getData().getDriverScore());
                                instance.setOnDismissListener(new NetCarEvaluationBottomDialog.onDismissListener() {
                                    @Override
                                    public void onDismiss(int statetp) {
                                        // Unlike the fresh-rating path, the dialog's statetp is
                                        // not stored here; only the reload runs.
                                        onResume();
                                    }
                                });
                                instance.show(getSupportFragmentManager(), null);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }
                    }

                    // A failed request ends silently, with no toast and no dialog.
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {

                    }
                });
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
        // Previous overlays are wiped on every result, so repeated resumes do not stack routes.
        aMap.clear();
        // Any result code other than 1000 shows the "route planning failed" toast and leaves the
        // map empty.
        if (i == 1000) {
            // Only the first returned path is drawn.
            DrivePath drivePath = driveRouteResult.getPaths()
                    .get(0);
            DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                    aMap, drivePath,
                    driveRouteResult.getStartPos(),
                    driveRouteResult.getTargetPos(), null);
            // Intermediate node icons are hidden, so only the route line and its ends show.
            drivingRouteOverlay.setNodeIconVisibility(false);
            drivingRouteOverlay.removeFromMap();
            drivingRouteOverlay.addToMap();
            // The camera is moved to fit the whole route after it is added.
            drivingRouteOverlay.zoomToSpan();
        } else {
            showToast("线路规划失败");
        }
    }

    /**
     * Only driving routes are requested, so the bus, ride and walk callbacks are left empty.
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

    public void seachRoute(Double startLocationLat, Double startLocationLon,
                           Double endLocationLat, Double endLocationLon) {
        LatLonPoint mStartPoint = new LatLonPoint(startLocationLat, startLocationLon);
        LatLonPoint mEndPoint = new LatLonPoint(endLocationLat, endLocationLon);
        Logger.i("起点" + mStartPoint + "终点" + mEndPoint);
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);
        //第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null,
                null, "");
        // Returns at once; the result comes back on onDriveRouteSearched through the listener set
        // in initMap.
        mRouteSearch.calculateDriveRouteAsyn(query);
    }


    @Override
    public void showDialogForeEvaluation() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionManager turns the grant results into isGranted or isRefuse for the given
        // request code.
        PermissionManager.getInstance().onRequestPermissionsResult(requestCode, grantResults, new PermissionManager.RequestPermissionCallBack() {
            @Override
            public void isGranted(int code) {
                switch (code) {
                    // Matches the 101 used in the ivChat click, finishing the dial that was
                    // waiting on permission.
                    case 101:
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "400-000-0000"));
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void isRefuse(int code) {
                // A refusal of any request code shows the missing-permission dialog.
                PermissionManager.getInstance().showMissingPermissionDialog(NetCarPassengerFinishOrderDetailActivity.this);
            }
        });
    }

}
