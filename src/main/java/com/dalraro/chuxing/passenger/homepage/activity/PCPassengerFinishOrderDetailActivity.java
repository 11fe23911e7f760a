/*
 * Shows a finished trip's detail: the driver's photo, name, car, rating and price, plus the
 * driving route between the trip's start and end drawn on a map. onCreate binds the views, sets up
 * the map and route search, and reads the passenger and driver trade numbers. Every onResume asks
 * the presenter for the detail again. When showFinishOrderDetail receives the detail, it fills the
 * views and starts an asynchronous route search, whose result lands in onDriveRouteSearched. The
 * evaluation button opens a bottom dialog seeded with the stored comment and score.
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
import com.dalraro.chuxing.passenger.Bean.PassengerFinishOrderBena;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.activities.WebViewActivity;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.utils.Constant;
import com.dalraro.chuxing.passenger.utils.DrivingRouteOverlay;
import com.dalraro.chuxing.passenger.utils.PermissionManager;
import com.dalraro.chuxing.passenger.widgets.CircleImageView;
import com.dalraro.chuxing.passenger.widgets.EvaluationBottomDialog;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;

public class PCPassengerFinishOrderDetailActivity extends BaseActivity implements PCPassengerFinishOrderDetailConstract.PCPassengerFinishOrderIView, RouteSearch.OnRouteSearchListener {
        @BindView(R.id.mapView)
        MapView mapView;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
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
         * Taken from the MapView in initMap, then cleared and redrawn on each driving route
         * result.
         */
        private AMap aMap;
        private RouteSearch mRouteSearch;
        /**
         * The starting intent, kept so that onResume can read the statetp extra again.
         */
        private Intent intent;
        private String passengerTravelNo;
        private String driverTravelNo;
        /**
         * Read from the "statetp" extra (default 0) on each resume, and overwritten by the state
         * the evaluation dialog reports when it is dismissed.
         */
        private int statetp;
        /**
         * The rating from the detail data, displayed rounded to one decimal place.
         */
        private Double evaluationScore;
        /**
         * Passed to the evaluation dialog together with the stored comment.
         */
        private int score;
        private String evluationContent;
        private PCPassengerFinishOrderDetailConstract.PCPassengerFInishOrderPrestener prestener;
        private String driverPhone;
        private String driverName;

        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
                // Order matters here: ButterKnife.bind must follow setContentView so the views
                // exist, initMap needs the bound mapView, and initView creates the presenter that
                // onResume uses.
                super.onCreate(savedInstanceState);
                setContentView(R.layout.layout_finish_order_detail);
                ButterKnife.bind(this);
                initMap(savedInstanceState);
                initView();
        }

        @Override
        protected void onResume() {
                super.onResume();
                // Read again on every resume, so when the screen returns to the front the extra's
                // value replaces any state the dialog set.
                statetp = intent.getIntExtra("statetp", 0);
                // The detail is requested on every resume, not only once, so each return to the
                // screen reloads the driver, price and route.
                prestener.getFinishOrderDetail(passengerTravelNo, driverTravelNo);
                // The MapView receives the activity's create, resume, pause and destroy calls;
                // each lifecycle override forwards one of them.
                mapView.onResume();
        }

        @Override
        protected void onPause() {
                super.onPause();
                mapView.onPause();
        }

        @Override
        protected void onDestroy() {
                super.onDestroy();
                mapView.onDestroy();
        }

        private void initMap(Bundle savedInstanceState) {
                // The MapView gets the saved state through onCreate before getMap is used.
                mapView.onCreate(savedInstanceState);
                aMap = mapView.getMap();
                aMap.getUiSettings().setZoomControlsEnabled(false);
                // Results go to this activity, which implements all four route callbacks; only the
                // driving callback does any work.
                mRouteSearch = new RouteSearch(this);
                mRouteSearch.setRouteSearchListener(this);
        }

        private void initView() {
                intent = getIntent();
                // getStringExtra gives null for an absent extra, and both numbers are passed on
                // unchanged to the presenter and to the evaluation dialog.
                passengerTravelNo = intent.getStringExtra("passengerTradeNo");
                driverTravelNo = intent.getStringExtra("driverTradeNo");
                tvTitle.setText("订单详情");
                // The activity serves as both the context and the view for the presenter.
                prestener = new PCPassengerFinishOrderPrestener(this, this);
        }

        /**
         * The view binding wires all four ids to this method, and each case handles one of them.
         */
        @OnClick({R.id.ivBack, R.id.ivChat, R.id.tvEvaluation, R.id.tvShowPriceRule})
        public void onClick(View view) {
                Intent intent;
                switch (view.getId()) {
                        case R.id.ivBack:
                                finish();
                                break;
                        case R.id.ivChat:
                                // The dialer opens at once only if the call permission is already
                                // held; otherwise the request made with code 101 ends in
                                // onRequestPermissionsResult.
                                if (PermissionManager.getInstance().checkSinglePermission(this, Constant.PERMISSION_CALL,
                                        101)) {
                                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-000-0000")));
                                }
                                break;
                        case R.id.tvEvaluation:
                                if (statetp == 0) {
                                        showDialogForeEvaluation();
                                } else {
                                        showDialogForeEvaluation();
                                }
                                break;
                        case R.id.tvShowPriceRule:
                                // Opens the pricing rules page in the in-app web view, passing its
                                // address under the "URL" extra.
                                intent = new Intent(this, WebViewActivity.class);
                                intent.putExtra("URL", Constant.H5_VALUATION_RULE);
                                startActivity(intent);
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
        public void showFinishOrderDetail(PassengerFinishOrderBena passengerFinishOrderBena) {
                // An empty avatar URL falls back to the default drawable.
                if (isNotEmpty(passengerFinishOrderBena.getData().getCurrentAvatar())) {
                        Picasso.with(this).load(passengerFinishOrderBena.getData().getCurrentAvatar()).into(civHeadImg);
                } else {
                        Picasso.with(this).load(R.drawable.ic_moren_man).into(civHeadImg);
                }
                tvShowName.setText(passengerFinishOrderBena.getData().getName());
                // When both are present, color and type are joined with a space, so color "White"
                // and type "Sedan" give "White Sedan". If one is empty, the other is shown alone;
                // if both are empty, the empty type is shown.
                if (!isEmpty(passengerFinishOrderBena.getData().getCarColor()) && !isEmpty(passengerFinishOrderBena.getData().getCarType())) {
                        tvShowCarType.setText(passengerFinishOrderBena.getData().getCarColor() + " " + passengerFinishOrderBena.getData().getCarType());

                } else if (isEmpty(passengerFinishOrderBena.getData().getCarColor())) {
                        tvShowCarType.setText(passengerFinishOrderBena.getData().getCarType());
                } else if (isEmpty(passengerFinishOrderBena.getData().getCarType())) {
                        tvShowCarType.setText(passengerFinishOrderBena.getData().getCarColor());
                } else {
                        tvShowCarType.setText("");
                }
                tvShowCarNumber.setText(passengerFinishOrderBena.getData().getCarLicenseNumber());
                evaluationScore = passengerFinishOrderBena.getData().getEvaluateScore();
                // BigDecimal.valueOf works from the double's decimal string, so 4.25 stays exactly
                // 4.25 and HALF_UP rounding to one place shows "4.3"; 4.74 shows "4.7".
                BigDecimal b = BigDecimal.valueOf(evaluationScore);
                tvShowStar.setText("" + b.setScale(1, BigDecimal.ROUND_HALF_UP));
                score = passengerFinishOrderBena.getData().getSorce();
                // The server's price value is inserted unformatted between a fixed prefix and
                // suffix.
                tvShowPrice.setText("共" + passengerFinishOrderBena.getData().getPrice() + "元");
                driverPhone = passengerFinishOrderBena.getData().getMobile();
                driverName = passengerFinishOrderBena.getData().getName();
                // The route search starts only after the views are filled, and the map updates
                // later when the asynchronous result arrives.
                seachRoute(passengerFinishOrderBena.getData().getStartLatitude(), passengerFinishOrderBena.getData()
                        .getStartLongitude(), passengerFinishOrderBena.getData().getEndLatitude(), passengerFinishOrderBena.getData().getEndLongitude());
                // Kept so the evaluation dialog can show the comment already given.
                evluationContent = passengerFinishOrderBena.getData().getContent();
                Logger.i("评价内容输出" + evluationContent + "----" + evaluationScore);
        }

        @Override
        public void showDialogForeEvaluation() {
                Logger.i("评价内容==============" + evluationContent);
                // The dialog receives both trade numbers plus the stored comment and score. Before
                // showFinishOrderDetail has run, the comment is still null and the score 0.
                final EvaluationBottomDialog evaluationBottomDialog = EvaluationBottomDialog.getInstance(this);
                evaluationBottomDialog.setTradeNo(passengerTravelNo, driverTravelNo, evluationContent, score);
                evaluationBottomDialog.setOnDismissListener(new EvaluationBottomDialog.onDismissListener() {
                        @Override
                        public void onDismiss(int state) {
                                // The state reported when the dialog is dismissed is stored in
                                // statetp, and then the dialog is closed.
                                statetp = state;
                                evaluationBottomDialog.dismiss();
                        }
                });
                // Shown through the support fragment manager with no tag.
                evaluationBottomDialog.show(getSupportFragmentManager(), null);
        }

        @Override
        public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

        }

        @Override
        public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
                // Clearing first removes the route drawn by an earlier resume before the new
                // result is drawn or the failure toast appears.
                aMap.clear();// 清理地图上的所有覆盖物
                // Any code other than 1000, or a result without paths, is treated as a failed route
                // and shown as a toast.
                if (errorCode == 1000 && !driveRouteResult.getPaths().isEmpty()) {
                        // Only the first returned path is drawn, through an overlay built from the
                        // map, that path, and the search's start and target positions.
                        final DrivePath drivePath = driveRouteResult.getPaths().get(0);
                        DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                                aMap, drivePath,
                                driveRouteResult.getStartPos(),
                                driveRouteResult.getTargetPos(), null);
                        drivingRouteOverlay.setNodeIconVisibility(false);
                        drivingRouteOverlay.removeFromMap();
                        drivingRouteOverlay.addToMap();
                        drivingRouteOverlay.zoomToSpan();
                } else {
                        showToast("线路规划失败");
                }
        }

        @Override
        public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

        }


        /**
         * Builds a driving query between the two points. The answer arrives asynchronously in
         * onDriveRouteSearched through the listener set in initMap, so initMap must run first. The
         * Double arguments are unboxed, so a null coordinate throws.
         */
        public void seachRoute(Double startLatitude, Double startLongitude, Double endLatitude, Double endLongitude) {
                LatLonPoint startPoint = new LatLonPoint(startLatitude, startLongitude);
                LatLonPoint endPoint = new LatLonPoint(endLatitude, endLongitude);
                RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
                int drivingMode = RouteSearch.DrivingDefault;
                RouteSearch.DriveRouteQuery driveRouteQuery = new RouteSearch.DriveRouteQuery(fromAndTo, drivingMode,
                        null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
                mRouteSearch.calculateDriveRouteAsyn(driveRouteQuery);// 异步路径规划驾车模式查询
        }

        @Override
        public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                PermissionManager.getInstance().onRequestPermissionsResult(requestCode, grantResults, new PermissionManager.RequestPermissionCallBack() {
                        @Override
                        public void isGranted(int requesstCode) {
                                switch (requesstCode) {
                                        // Code 101 matches the code used when the chat button
                                        // checks the call permission, so a grant opens the dialer
                                        // just as that click would have.
                                        case 101:
                                                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-000-0000")));
                                                break;
                                }
                        }

                        @Override
                        public void isRefuse(int requestCode) {
                                PermissionManager.getInstance().showMissingPermissionDialog(PCPassengerFinishOrderDetailActivity.this);
                        }
                });
        }
}
