/*
 * Shows the amount and trip text for one train-ticket order and lets the user pay it with Alipay
 * or WeChat Pay. onCreate reads the order number, total and trip text from the launching Intent,
 * and initView shows the last two. Taps on the payment rows and checkboxes set payType, and
 * selectPayType keeps exactly one checkbox ticked. The pay button sends payType to gotopay.
 * gotopay asks the server for payment data for orderNo and hands the reply to PayUtils. A hardware
 * back press is caught by onKeyDown, which asks for confirmation before leaving.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalraro.chuxing.passenger.Bean.AlipayBean;
import com.dalraro.chuxing.passenger.Bean.WeChatBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.request.RetrofitError;
import com.dalraro.chuxing.passenger.utils.PayUtils;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.dalraro.chuxing.passenger.widgets.CustomPopupPrompts;
import com.orhanobut.logger.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrainTicketPayActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tvShowTypeAndStartCityEndCity)
    TextView tvShowTypeAndStartCityEndCity;
    @BindView(R.id.tv_total_menoy)
    TextView tvTotalMenoy;
    @BindView(R.id.checkAlipay)
    CheckBox checkAlipay;
    @BindView(R.id.llAlipay)
    LinearLayout llAlipay;
    @BindView(R.id.viewFgx)
    View viewFgx;
    @BindView(R.id.checkWeChatPay)
    CheckBox checkWeChatPay;
    @BindView(R.id.llWeChatPay)
    LinearLayout llWeChatPay;
    @BindView(R.id.btPay)
    Button btPay;
    /**
     * Kept in a field so the listener callbacks can dismiss the same dialog they were attached to.
     */
    private CustomPopupPrompts mCustomPopupPrompts;

    /**
     * 0 selects Alipay and 1 selects WeChat Pay. Because it starts at 0, pressing pay without
     * choosing a method takes the Alipay branch of gotopay.
     */
    int payType = 0;

    /**
     * Filled once in onCreate. orderNo is the only one sent to the server; total and information
     * are only displayed.
     */
    private String orderNo, total, information;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addDestroyActivity(this, "TrainTicketPayActivity");
        setContentView(R.layout.activity_train_ticket_pay);
        ButterKnife.bind(this);

        // The extras must be read before initView, which renders total and information. A missing
        // extra comes back null, and string concatenation then shows the text "null".
        Intent intent = getIntent();
        orderNo = intent.getStringExtra("orderNo");
        total = intent.getStringExtra("total");
        information = intent.getStringExtra("information");
        initView();
    }

    private void initView() {
        // The yuan sign is prepended here, so the total extra is expected to hold only the number.
        tvTotalMenoy.setText("￥" + total);
        tvShowTypeAndStartCityEndCity.setText("火车票  " + information);
    }

    @OnClick({R.id.btPay, R.id.checkAlipay, R.id.llAlipay, R.id.checkWeChatPay, R.id.llWeChatPay
            ,R.id.img_back})
    public void onViewClicked(View view) {
        // Each payment method has two tap targets, its row and its checkbox, and both set the same
        // payType. The pay button reads payType as it stands at that moment.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // A CheckBox toggles itself before its click listener runs. Tapping an already ticked
            // Alipay box first unticks it, then selectPayType(0) ticks it again, so the selection
            // stays put.
            case R.id.checkAlipay:
                payType = 0;
                selectPayType(payType);
                break;
            case R.id.llAlipay:
                payType = 0;
                selectPayType(payType);
                break;
            case R.id.checkWeChatPay:
                payType = 1;
                selectPayType(payType);
                break;
            case R.id.llWeChatPay:
                payType = 1;
                selectPayType(payType);
                break;
            case R.id.btPay:
                Logger.i("=========输出返回支付结=========="+payType);
                gotopay(payType);
                break;
        }
    }

    /**
     * Shows the loading dialog, then enqueues the request that matches payType. Each Retrofit
     * callback hides the dialog, and Retrofit delivers those callbacks on the main thread on
     * Android, so they may touch the views.
     */
    private void gotopay(int payType) {
        showLoadingDialog();
        Logger.i("=========输出返回支付结=========="+payType);
        switch (payType) {
            case 1://微信
                // Sends the stored login token and orderNo to the WeChat endpoint. The whole
                // WeChatBean is passed on to PayUtils.weChatPay.
                serviceApi.trainticketWxpay(SPUtils.getToken(this),orderNo).enqueue(new Callback<WeChatBean>() {
                            @Override
                            public void onResponse(Call<WeChatBean> call, Response<WeChatBean> response) {
                                hiddenLoadingDialog();
                                // isSuccessful only checks for an HTTP 2xx status. The server's
                                // own result is then read from the body's code field.
                                if (response.isSuccessful()) {
                                    WeChatBean bean = response.body();
                                    Logger.i("==============输出返回微信支付结果" + bean);
                                    int code = bean.getCode();
                                    switch (code) {
                                        // Only code 2000 continues to the payment SDK. Any other
                                        // code is shown as a toast along with the server's
                                        // message.
                                        case 2000:
                                            PayUtils.weChatPay(TrainTicketPayActivity.this, bean, 2);
                                            break;
                                        default:
                                            RetrofitError.showErrorToast(TrainTicketPayActivity.this, code, bean.getMessage());
                                            break;
                                    }
                                } else {
                                    RetrofitError.showErrorToast(TrainTicketPayActivity.this, -1, "获取订单信息失败");
                                }
                            }

                            @Override
                            public void onFailure(Call<WeChatBean> call, Throwable throwable) {
                                RetrofitError.showErrorToast(TrainTicketPayActivity.this, -1, "获取订单信息失败");
                                hiddenLoadingDialog();
                            }
                        });
                break;
            case 0://支付宝
                Logger.i("=========输出返回支付结=========="+"111");
                // Sends the same token and orderNo to the Alipay endpoint. Here only the param
                // string from the response data is forwarded, unlike the WeChat branch.
                serviceApi.trainticketAlipay(SPUtils.getToken(this),orderNo).enqueue(new Callback<AlipayBean>() {
                    @Override
                    public void onResponse(Call<AlipayBean> call, Response<AlipayBean> response) {
                        Logger.i("=========输出返回支付结=========="+response.body());
                        hiddenLoadingDialog();
                        if (response.isSuccessful()) {
                            AlipayBean bean = response.body();
                            Logger.i("==============输出返回支付结果" + bean);
                            int code = bean.getCode();
                            switch (code) {
                                case 2000:
                                    String param = bean.getData().getParam();
                                    PayUtils.alipay(TrainTicketPayActivity.this, param, 2);
                                    break;
                                default:
                                    RetrofitError.showErrorToast(TrainTicketPayActivity.this, code, bean.getMessage());
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AlipayBean> call, Throwable throwable) {
                        hiddenLoadingDialog();
                        RetrofitError.showErrorToast(TrainTicketPayActivity.this, -1, "获取订单信息失败");

                    }
                });
                break;
        }
    }

    /**
     * Clears both boxes first, then ticks the one for type, so at most one is ever ticked. For
     * example, type 1 leaves Alipay unticked and WeChat ticked. A type other than 0 or 1 leaves
     * both unticked.
     */
    public void selectPayType(int type) {
        checkAlipay.setChecked(false);
        checkWeChatPay.setChecked(false);
        switch (type) {
            case 0:
                checkAlipay.setChecked(true);
                break;
            case 1:
                checkWeChatPay.setChecked(true);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            mCustomPopupPrompts = CustomPopupPrompts.getInstance();
            mCustomPopupPrompts.setEventType(6);
            mCustomPopupPrompts.setCancel("继续支付");
            mCustomPopupPrompts.setTitle("提示");
            mCustomPopupPrompts.setContent("您的订单还未支付完成,超过支付时效后订单将被取消,是否继续支付?");
            mCustomPopupPrompts.setConfirm("退出");
            mCustomPopupPrompts.setClinkListener(new CustomPopupPrompts.PopupPromptsOnClinkListener() {
                @Override
                public void popupPromptsConfirmOnClink() {
                    mCustomPopupPrompts.dismiss();
                    finish();
                }

                @Override
                public void popuCancleOnClick() {
                    mCustomPopupPrompts.dismiss();
                }
            });
            mCustomPopupPrompts.show(getSupportFragmentManager(), "exitPayPage");
            // Returning true consumes the key event, so the default back handling does not also
            // close the activity behind the dialog.
            return true;
        }
        // Other keys, and the back key's up action, fall through to the normal handling.
        return super.onKeyDown(keyCode, event);
    }
}
