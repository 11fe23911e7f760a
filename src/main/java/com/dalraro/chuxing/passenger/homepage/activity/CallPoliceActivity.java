/*
 * Emergency screen that shows the current address and, when the caller asks, the trip's driver and
 * car details. Its alarm button opens the phone dialler with 110. initView fills the driver panel
 * from intent extras and starts location only if the location permission is held; otherwise the
 * grant arrives later in onRequestPermissionsResult. A tap on the alarm row calls toHelpCall,
 * which calls toSendMsg when an emergency phone is on file. The dialler opens at once if the call
 * permission is held, or after it is granted. Request codes 10 and 100 keep the two permission
 * flows apart.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.idst.nls.internal.utils.L;
import com.amap.api.location.AMapLocation;
import com.dalraro.chuxing.passenger.Bean.NoDataBean;
import com.dalraro.chuxing.passenger.Bean.PersionInfoBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.request.RetrofitError;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.request.ServiceApi;
import com.dalraro.chuxing.passenger.utils.Constant;
import com.dalraro.chuxing.passenger.utils.LocationUtil;
import com.dalraro.chuxing.passenger.utils.PermissionManager;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.orhanobut.logger.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 一键报警
 */
public class CallPoliceActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tv_text0)
    TextView tvText0;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R.id.tv_car_color)
    TextView tvCarColor;
    @BindView(R.id.tv_car_license)
    TextView tvCarLicense;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.img_location)
    ImageView imgLocation;
    @BindView(R.id.rl_driver_info)
    RelativeLayout rlDriverInfo;
    /**
     * Location helper set in initView. locationCity relies on it being set before use.
     */
    private LocationUtil locationUtil;
    /**
     * Driver and car details read from the intent when status is 1. Otherwise they stay null.
     */
    String carNum, carColor, carType, driverName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_police);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        // status defaults to 0, so the driver panel stays hidden unless the caller passes exactly
        // 1.
        int status = intent.getIntExtra("status", 0);
        if (status == 1) {
            carNum = intent.getStringExtra("carLicenseNumber");
            carColor = intent.getStringExtra("carColor");
            carType = intent.getStringExtra("carType");
            driverName = intent.getStringExtra("driverName");
            L.e("===driverInfo===" + carNum + "==" + carColor + "==" + carType + "==" + driverName);
            rlDriverInfo.setVisibility(View.VISIBLE);
            tvCarNum.setText(carNum);
            tvCarColor.setText(carColor);
            tvCarLicense.setText(carType);
            tvDriverName.setText(driverName);
        } else {
            rlDriverInfo.setVisibility(View.GONE);
        }
        locationUtil = LocationUtil.getInstance(this);
        // When this returns false, location waits for a grant that reaches
        // onRequestPermissionsResult with code 10.
        boolean granted = PermissionManager.getInstance().checkSinglePermission(this, Constant.PERMISSION_LOCATION, 10);
        if (granted) {
            locationCity();
        }
    }

    /**
     * 定位
     */
    private void locationCity() {
        // The listener is installed before startLocation so that results have a receiver when they
        // arrive.
        locationUtil.setmLocationListener(new LocationUtil.LocationListener() {
            @Override
            public void onLocationChanged(final AMapLocation aMapLocation) {
                if (null != aMapLocation) {
                    // An error code of 0 means a fix, and the full address is shown. A nonzero
                    // code shows a toast and keeps the old text. A null location shows the failure
                    // string instead.
                    if (aMapLocation.getErrorCode() == 0) {
                        String address = aMapLocation.getAddress();
                        String street = aMapLocation.getStreet();
                        tvLocation.setText(aMapLocation.getAddress());
                        Logger.i("城市定位" + aMapLocation);
                    } else {
                        //定位失败
                        Log.i("info", "AmapError location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                        showToast("定位失败");
                    }
                } else {
                    tvLocation.setText(R.string.common_location_failure);
                }
            }
        });
        locationUtil.startLocation();
    }

    @OnClick({R.id.ivBack, R.id.rl_call_police})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.rl_call_police:
                // The message request starts before the permission check, so it goes out whether
                // or not the dialler may open.
                toHelpCall();
                // Code 100 is not 10, so a later grant takes the dialler branch in
                // onRequestPermissionsResult.
                boolean granted = PermissionManager.getInstance().checkSinglePermission(CallPoliceActivity.this, Constant.PERMISSION_CALL, 100);
                if (granted) {
                    // ACTION_DIAL only fills the number into the dialler, and the user still has
                    // to press call.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:110")));
                }
                break;
        }
    }

    /**
     * Asks the server to send the urgent message for the token's account while a loading dialog
     * shows. A reply is only logged, and a failure shows an error toast.
     */
    private void toSendMsg() {
        showLoadingDialog();
        ServiceApi serviceApi = RetrofitUtil.createBeanService(ServiceApi.class);
        String token = SPUtils.getToken(getApplicationContext());
        Call<NoDataBean> call = serviceApi.toSendUrgentMsg(token);
        call.enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                hiddenLoadingDialog();
                if (response.isSuccessful()) {
                    NoDataBean noDataBean = response.body();
                    Logger.e("==CallPolice:code-" + noDataBean.getCode() + "Msg:" + noDataBean.getMessage());
                }
            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {
                hiddenLoadingDialog();
                RetrofitError.showErrorToast(CallPoliceActivity.this, 0, t.toString());
            }
        });

    }

    /**
     * Looks up the user's info and calls toSendMsg only if a non-empty emergency phone is on file.
     * Any other reply is ignored silently, and a failure shows an error toast.
     */
    private void toHelpCall() {
        ServiceApi serviceApi = RetrofitUtil.createBeanService(ServiceApi.class);
        String token = SPUtils.getToken(getApplicationContext());
        Call<PersionInfoBean> call = serviceApi.getPersionInfo(token, 1);
        call.enqueue(new Callback<PersionInfoBean>() {
            @Override
            public void onResponse(Call<PersionInfoBean> call, Response<PersionInfoBean> response) {
                if (response.isSuccessful()) {
                    PersionInfoBean persionInfoBean = response.body();
                    if (persionInfoBean.getCode() == 2000) {
                        PersionInfoBean.DataBean dataBean = persionInfoBean.getData();
                        if (dataBean != null) {
                            PersionInfoBean.DataBean.UserInfoBean userInfo = dataBean.getUserInfo();
                            if (userInfo != null) {
                                String emergencyPhone = userInfo.getEmergencyPhone();
                                // TextUtils.isEmpty treats null and "" alike, so either one skips
                                // the message.
                                if (!TextUtils.isEmpty(emergencyPhone)) {
                                    toSendMsg();
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<PersionInfoBean> call, Throwable t) {
                RetrofitError.showErrorToast(CallPoliceActivity.this, 0, t.toString());
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // On a grant of request code 10 location starts; on any other grant the dialler opens
        // with 110; on a refusal a dialog explains the missing permission.
        PermissionManager.getInstance().onRequestPermissionsResult(requestCode, grantResults
                , new PermissionManager.RequestPermissionCallBack() {
                    @Override
                    public void isGranted(int requestCode) {
                        if (requestCode == 10) {
                            locationCity();
                            return;
                        }
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "110")));
                    }

                    @Override
                    public void isRefuse(int requestCode) {
                        PermissionManager.getInstance().showMissingPermissionDialog(CallPoliceActivity.this);
                    }
                });
    }


}
