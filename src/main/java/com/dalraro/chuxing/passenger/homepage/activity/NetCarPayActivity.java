/*
 * Shows the payment screen for a booked car ride. It reads the order id and trip text from the
 * launching Intent, asks the server for the amount due, and then starts an Alipay or WeChat
 * payment for that amount. onCreate binds the views and calls initDate, whose callback fills price
 * and sets priceLoaded; gotopay will not run until that flag is set. The click handler keeps
 * payType in step with the two check boxes through selectPayType. The pay button sends the current
 * payType and price to netCarPay and hands the server's answer to PayUtils for the chosen wallet.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.content.Intent;
import android.os.Bundle;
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

import com.google.gson.Gson;
import com.dalraro.chuxing.passenger.Bean.AlipayBean;
import com.dalraro.chuxing.passenger.Bean.NetCarPayDetailBean;
import com.dalraro.chuxing.passenger.Bean.WeChatBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.request.RetrofitError;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.request.ServiceApi;
import com.dalraro.chuxing.passenger.utils.PayUtils;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.orhanobut.logger.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 约车支付页面
 */
public class NetCarPayActivity extends BaseActivity {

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
    private String total;
    /**
     * Order id from the "orderId" extra; it is sent to both netCarPayDetail and netCarPay.
     */
    private String orderNo;
    /**
     * Trip description from the "information" extra, shown after the "约车" label once the amount
     * has arrived.
     */
    private String information;
    /**
     * Stays 0.0 until netCarPayDetail answers with code 2000; gotopay only sends it once
     * priceLoaded is set.
     */
    private double price;
    /**
     * Set only in the success branch of initDate, so it stays false if the detail request fails or
     * has not answered yet.
     */
    private boolean priceLoaded;
    /**
     * 1 means Alipay and 0 means WeChat Pay; the same number is sent to the server as the pay type
     * string. Only onViewClicked changes it, and it also calls selectPayType so the ticked box
     * matches.
     */
    int payType = 1;//默认是支付宝支付

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_ticket_pay);
        ButterKnife.bind(this);
        addDestroyActivity(this, NetCarPayActivity.class.getSimpleName());
        Intent intent = getIntent();
        orderNo = intent.getStringExtra("orderId");
        total = intent.getStringExtra("total");
        information = intent.getStringExtra("information");
        // initView has an empty body, so the only set-up after binding is the network request in
        // initDate.
        initView();
        initDate();
    }

    /**
     * Fetches the order's payment detail, and the loading dialog shown here is hidden in both
     * callbacks. The screen's price comes only from this response, not from the "total" extra.
     */
    private void initDate() {
        showLoadingDialog();
        RetrofitUtil.createRetrofit(ServiceApi.class).netCarPayDetail(SPUtils.getToken(this), orderNo)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, final Response<String> response) {
                        hiddenLoadingDialog();
                        Logger.i(response.body());
                        // A non-2xx HTTP status gets a generic toast. A 2xx body is parsed as
                        // NetCarPayDetailBean, where code 2000 means success and any other code
                        // shows the server's message.
                        if (response.isSuccessful()) {
                            final NetCarPayDetailBean bean = new Gson().fromJson(response.body(), NetCarPayDetailBean.class);
                            if (bean.getCode() == 2000) {
                                NetCarPayDetailBean.DataBean dataBean = bean.getData();
                                dataBean.getDepArea();
                                dataBean.getDestTime();
                                // A price of 35.0 is shown as "￥35.0" and later sent to netCarPay
                                // as the string "35.0".
                                price = dataBean.getPrice();
                                priceLoaded = true;
                                dataBean.getDestArea();
                                tvTotalMenoy.setText("￥" + price);
                                tvShowTypeAndStartCityEndCity.setText("约车  " + information);
                            } else {
                                showToast(bean.getMessage());
                            }
                        } else {
                            showToast("获取支付信息失败");
                        }
                    }


                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // A network failure closes the dialog and tells the user; the amount stays
                        // unset.
                        hiddenLoadingDialog();
                        showToast("获取支付信息失败");
                    }
                });
    }

    /**
     * Handles every bound click. Tapping a check box or the row around it selects the same pay
     * type, so box and row act alike; the back icon closes the screen and the pay button starts
     * payment with the current payType.
     */
    @OnClick({R.id.img_back, R.id.checkAlipay, R.id.llAlipay, R.id.checkWeChatPay, R.id.llWeChatPay, R.id.btPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btPay://去支付
                System.out.println("=========输出返回支付结==========" + (payType));
                gotopay(payType);
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.checkWeChatPay://微信
                payType = 0;
                selectPayType(payType);
                break;
            case R.id.checkAlipay://支付宝
                payType = 1;
                selectPayType(payType);
                break;
            case R.id.llWeChatPay://微信
                payType = 0;
                selectPayType(payType);
                break;
            case R.id.llAlipay://支付宝
                payType = 1;
                selectPayType(payType);
                break;
        }
    }

    /**
     * Sends the pay request for the chosen wallet. Both branches call netCarPay with the same
     * token, order id, pay type string ("0" or "1") and price, and differ only in how the success
     * body is parsed and which PayUtils method receives it.
     */
    private void gotopay(int payType) {
        // Without a loaded amount the request would carry 0.0, so the method stops here with a
        // toast and shows no dialog.
        if (!priceLoaded) {
            showToast("获取支付信息失败");
            return;
        }
        showLoadingDialog();
        System.out.println("=========输出返回支付结==========" + (payType));
        switch (payType) {
            case 0:
                System.out.println("=========输出返回支付结==========" + "111");
                RetrofitUtil.createRetrofit(ServiceApi.class).netCarPay(SPUtils.getToken(this), orderNo, "" + payType, "" + price)
                        .enqueue(new Callback<String>() {
                            @Override
                            public void onResponse(Call<String> call, Response<String> response) {
                                hiddenLoadingDialog();
                                // A non-2xx status only closes the dialog and shows no message.
                                // Code 2000 hands the whole WeChatBean to PayUtils.weChatPay, and
                                // other codes go to RetrofitError.showErrorToast.
                                if (response.isSuccessful()) {
                                    String json = response.body();
                                    System.out.println("=====输出返回支付结=====" + json);
                                    WeChatBean weChatBean = new Gson().fromJson(json, WeChatBean.class);
                                    int code = weChatBean.getCode();
                                    if (code == 2000) {
                                        PayUtils.weChatPay(NetCarPayActivity.this, weChatBean, 4);
                                    } else {
                                        RetrofitError.showErrorToast(NetCarPayActivity.this, code, (weChatBean.getMessage()));
                                    }
                                }
                            }

                            // A network failure only closes the dialog; no toast is shown, and the
                            // user can tap pay again.
                            @Override
                            public void onFailure(Call<String> call, Throwable t) {
                                hiddenLoadingDialog();
                            }
                        });
                break;
            case 1:
                RetrofitUtil.createRetrofit(ServiceApi.class).netCarPay(SPUtils.getToken(this), orderNo, "" + payType, "" + price)
                        .enqueue(new Callback<String>() {
                            @Override
                            public void onResponse(Call<String> call, Response<String> response) {
                                hiddenLoadingDialog();
                                if (response.isSuccessful()) {
                                    String json = response.body();
                                    System.out.println("=====输出返回支付结=====" + json);
                                    AlipayBean alipayBean = new Gson().fromJson(json, AlipayBean.class);
                                    // On code 2000 the data's param string is passed unchanged to
                                    // PayUtils.alipay as the order info.
                                    if (alipayBean.getCode() == 2000) {
                                        final String orderInfo = alipayBean.getData().getParam();
                                        PayUtils.alipay(NetCarPayActivity.this, orderInfo, 4);
                                    } else {
                                        RetrofitError.showErrorToast(NetCarPayActivity.this, alipayBean.getCode(), (alipayBean.getMessage()));
                                    }
                                }
                            }

                            // As in the WeChat branch, a network failure only closes the dialog.
                            @Override
                            public void onFailure(Call<String> call, Throwable t) {
                                hiddenLoadingDialog();
                            }
                        });
                break;
        }
    }

    /**
     * Clears both boxes and then ticks the one for selet, so exactly one is checked for 0 or 1 and
     * none for any other value. This also undoes the toggle a CheckBox makes when it is tapped
     * itself: tapping an already ticked Alipay box unticks it, and this call ticks it again.
     */
    public void selectPayType(int selet) {
        checkAlipay.setChecked(false);
        checkWeChatPay.setChecked(false);
        switch (selet) {
            case 0:
                checkWeChatPay.setChecked(true);
                break;
            case 1:
                checkAlipay.setChecked(true);
                break;
        }
    }


    private void initView() {

    }
}
