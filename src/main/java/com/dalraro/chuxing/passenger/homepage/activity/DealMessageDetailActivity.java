/*
 * Shows one transaction's detail, looked up by the push id in the launching intent. onCreate binds
 * the views, then initView reads the id, sets the header and customer-service icon, and starts the
 * request. A successful response fills the price, content, time, route, pay type, status, pay time
 * and trade number. Tapping the icon contacts customer service once the call permission check
 * passes, either at once or later through onRequestPermissionsResult with the same request code.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalraro.chuxing.passenger.Bean.DealMessageDetailBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.request.RetrofitError;
import com.dalraro.chuxing.passenger.utils.Constant;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.PermissionManager;
import com.dalraro.chuxing.passenger.utils.SPUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DealMessageDetailActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.tvShowPrice)
    TextView tvShowPrice;
    @BindView(R.id.tvShowDealContent)
    TextView tvShowDealContent;
    @BindView(R.id.tvShowTime)
    TextView tvShowTime;
    @BindView(R.id.tvShowDepart)
    TextView tvShowDepart;
    @BindView(R.id.tvShowDestination)
    TextView tvShowDestination;
    @BindView(R.id.tvDealStyle)
    TextView tvDealStyle;
    @BindView(R.id.tvShowtvDealStyle)
    TextView tvShowtvDealStyle;
    @BindView(R.id.tvShowStatus)
    TextView tvShowStatus;
    @BindView(R.id.tvShowDealTime)
    TextView tvShowDealTime;
    @BindView(R.id.tvShowOrderNumber)
    TextView tvShowOrderNumber;
    /**
     * Taken from the "pushId" intent extra and sent with the stored token to fetch this
     * transaction.
     */
    private String pushId;
    private Intent it;
    /**
     * Links the call-permission request made in onClick to the grant callback; both sides compare
     * against this value.
     */
    private int callRequestCode=1203;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_deal_message_detail);
        // Binding has to come before initView, because initView writes into the bound views.
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        it = getIntent();
        pushId = it.getStringExtra("pushId");
        tvTitle.setText("交易详情");
        // The header's right-hand image is turned into a visible customer-service button, and it
        // is handled by the ivMore case in onClick.
        ivMore.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_customserice));
        ivMore.setVisibility(View.VISIBLE);
        //请求网络参数
        getDealMessageDetail();

    }

    @OnClick({R.id.ivBack, R.id.ivMore})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivMore:
                // If the check returns true, the customer-service contact starts now; otherwise it
                // is left to the grant callback, which checks callRequestCode.
                if (PermissionManager.getInstance().checkSinglePermission(
                        this, Constant.PERMISSION_CALL, callRequestCode)) {
                    Functions.ContactCustomerService(this);
                }
                break;
        }

    }


    //重写Activity的此方法, 回调通知权限申请的处理回调接口
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant result is handed to PermissionManager. On grant, only callRequestCode leads to
        // the customer-service contact. On refusal, the missing-permission dialog appears whatever
        // the request code.
        PermissionManager.getInstance().onRequestPermissionsResult(requestCode, grantResults, new PermissionManager.RequestPermissionCallBack() {
            //权限申请处理回调接口的实现
            @Override
            public void isGranted(int requestCode) {
                if (requestCode == callRequestCode){
                    Functions.ContactCustomerService(DealMessageDetailActivity.this);
                }
            }

            @Override
            public void isRefuse(int requestCode) {
                PermissionManager.getInstance().showMissingPermissionDialog(DealMessageDetailActivity.this);
            }

        });
    }


    /*
    * 请求网络参数
    * */
    private void getDealMessageDetail() {
        // Both onResponse and onFailure hide this dialog as their first step, so it closes
        // whatever the outcome.
        showLoadingDialog();
        String token = SPUtils.getToken(this);
        Call<DealMessageDetailBean> dealMessageDetail = serviceApi.getDealMessageDetail(token, pushId, 1);
        dealMessageDetail.enqueue(new Callback<DealMessageDetailBean>() {
            @Override
            public void onResponse(Call<DealMessageDetailBean> call, Response<DealMessageDetailBean> response) {
                hiddenLoadingDialog();
                // Only 2xx responses are read; any other HTTP status leaves the fields empty and
                // shows no toast.
                if (response.isSuccessful()) {
                    DealMessageDetailBean body = response.body();
                    int code = body.getCode();
                    // A body code of 2000 marks success. Any other code is passed with the
                    // server's message to RetrofitError for a toast.
                    if (code == 2000) {
                        // The price is turned into text by concatenation, so a value of 12.5
                        // becomes "12.5". getSpanText then gets it with the colour, size 50 and
                        // the 元 unit.
                        String price = body.getData().getPrice() + "";
                        tvShowPrice.setText(Functions.getSpanText(price, "#404A59", 50, "元"));
                        tvShowDealContent.setText(body.getData().getOrigin());
                        tvShowTime.setText(body.getData().getDepartureTime());
                        tvShowDepart.setText(body.getData().getStart());
                        tvShowDestination.setText(body.getData().getEnd());
                        // A null or empty pay type hides both the label and the value, so the row
                        // disappears instead of showing a blank value.
                        if (TextUtils.isEmpty(body.getData().getPayType())) {
                            tvDealStyle.setVisibility(View.GONE);
                            tvShowtvDealStyle.setVisibility(View.GONE);
                        } else {
                            tvDealStyle.setVisibility(View.VISIBLE);
                            tvShowtvDealStyle.setVisibility(View.VISIBLE);
                            tvShowtvDealStyle.setText(body.getData().getPayType());
                        }
                        tvShowStatus.setText(body.getData().getStatus());
                        tvShowDealTime.setText(body.getData().getPayTime());
                        tvShowOrderNumber.setText(body.getData().getTradeNo());

                    } else {
                        String message = body.getMessage();
                        RetrofitError.showErrorToast(DealMessageDetailActivity.this, code, message);
                    }
                }

            }

            @Override
            public void onFailure(Call<DealMessageDetailBean> call, Throwable t) {
                hiddenLoadingDialog();
                // Network and parsing failures are reported with code 0 and the throwable's text.
                RetrofitError.showErrorToast(DealMessageDetailActivity.this, 0, t.toString());
            }
        });

    }

}
