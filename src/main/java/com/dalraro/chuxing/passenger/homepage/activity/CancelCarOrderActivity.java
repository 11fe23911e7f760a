/*
 * Shows seven cancellation reasons for the order whose id arrives in the "orderId" intent extra,
 * lets the user pick one, and posts the cancellation to the server. onCreate binds the views and
 * reads the id. initView then pairs each reason checkbox with an entry of the cancel_order_reason
 * string array by position. A tap on a row goes through onViewClicked to changed(), which makes
 * the checkboxes act like a radio group and stores the chosen text in cancelOrderReason. The
 * confirm button calls toCancelOrder, which sends that text and reports the outcome to the caller
 * through setResult with a "cancel_result" extra before closing.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalraro.chuxing.passenger.Bean.CancelNetOrderBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.request.ServiceApi;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 取消订单
 */
public class CancelCarOrderActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;//返回
    @BindView(R.id.reson_2)
    TextView reson2;//提示取消费用的信息
    @BindView(R.id.Rl_reson1)
    RelativeLayout RlReson1;
    @BindView(R.id.Rl_reson2)
    RelativeLayout RlReson2;
    @BindView(R.id.Rl_reson3)
    RelativeLayout RlReson3;
    @BindView(R.id.Rl_reson4)
    RelativeLayout RlReson4;
    @BindView(R.id.Rl_reson5)
    RelativeLayout RlReson5;
    @BindView(R.id.Rl_reson6)
    RelativeLayout RlReson6;
    @BindView(R.id.Rl_reson7)
    RelativeLayout RlReson7;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Shown in reson2 through Html.fromHtml, so any HTML tags added here are rendered rather than
     * shown as text.
     */
    private String tip_one = "若在下单后取消行程,需支付取消费";
    /**
     * Loaded in initView; index n holds the text for row n+1, so the array needs at least seven
     * entries or changed() throws ArrayIndexOutOfBoundsException.
     */
    private String[] cancel_order_reason;
    /**
     * The seven reason checkboxes in row order, index 0 being cb_reson_1; changed() relies on this
     * order matching the Rl_reson rows.
     */
    private ArrayList<CheckBox> mCheckBox;
    /**
     * Sent as it stands by toCancelOrder, so confirming before any row is tapped sends this
     * initial value.
     */
    private String cancelOrderReason = "";//订单取消的原因
    private String orderId;//订单编号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_car_order);
        ButterKnife.bind(this);
        // Read once before any click; it is null if the caller put no such extra, and that null is
        // then passed to the cancel request.
        orderId = getIntent().getStringExtra("orderId");
        initView();
        initDate();
    }

    /**
     * 初始化数据
     */
    private void initDate() {

    }

    /**
     * 初始化控件
     */
    private void initView() {
        CheckBox cbReson1 = (CheckBox) findViewById(R.id.cb_reson_1);
        CheckBox cbReson2 = (CheckBox) findViewById(R.id.cb_reson_2);
        CheckBox cbReson3 = (CheckBox) findViewById(R.id.cb_reson_3);
        CheckBox cbReson4 = (CheckBox) findViewById(R.id.cb_reson_4);
        CheckBox cbReson5 = (CheckBox) findViewById(R.id.cb_reson_5);
        CheckBox cbReson6 = (CheckBox) findViewById(R.id.cb_reson_6);
        CheckBox cbReson7 = (CheckBox) findViewById(R.id.cb_reson_7);
        cancel_order_reason = getResources().getStringArray(R.array.cancel_order_reason);
        mCheckBox = new ArrayList<>(7);
        mCheckBox.add(cbReson1);
        mCheckBox.add(cbReson2);
        mCheckBox.add(cbReson3);
        mCheckBox.add(cbReson4);
        mCheckBox.add(cbReson5);
        mCheckBox.add(cbReson6);
        mCheckBox.add(cbReson7);
        reson2.setText(Html.fromHtml(tip_one));
    }

    @OnClick({R.id.img_back, R.id.Rl_reson1, R.id.Rl_reson2, R.id.Rl_reson3, R.id.Rl_reson4, R.id.Rl_reson5, R.id.Rl_reson6, R.id.Rl_reson7, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.Rl_reson1:
                // Each row maps to a zero-based index: Rl_reson1 gives 0, and so on up to
                // Rl_reson7, which gives 6.
                changed(0);
                break;
            case R.id.Rl_reson2:
                changed(1);
                break;
            case R.id.Rl_reson3:
                changed(2);
                break;
            case R.id.Rl_reson4:
                changed(3);
                break;
            case R.id.Rl_reson5:
                changed(4);
                break;
            case R.id.Rl_reson6:
                changed(5);
                break;
            case R.id.Rl_reson7:
                changed(6);
                break;
            case R.id.tv_confirm:
                //取消订单
                toCancelOrder();
                break;
        }
    }

    /**
     * 取消订单
     */
    private void toCancelOrder() {
        // The dialog stays up until one of the two callbacks below hides it; each callback does so
        // as its first step.
        showLoadingDialog();
        RetrofitUtil.createRetrofit(ServiceApi.class)
                .cancelNetCarOrder(SPUtils.getToken(this), orderId,"1", "1", cancelOrderReason)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        hiddenLoadingDialog();
                        System.out.println("=====取消订单===" + response.body());
                        // A non-2xx HTTP status only hides the dialog; otherwise the body is a
                        // JSON string that is parsed by hand with Gson into CancelNetOrderBean.
                        if (response.isSuccessful()) {
                            CancelNetOrderBean cancelBean = new Gson().fromJson(response.body(), CancelNetOrderBean.class);
                            int code = cancelBean.getCode();
                            showToast(cancelBean.getMessage());
                            // Only codes 2000 and 4013 close the screen; any other code shows the
                            // server message and leaves the screen open.
                            if (code == 2000) {
                                // The caller gets RESULT_OK in both closing cases and must read
                                // the int extra cancel_result, 1 here and 0 for 4013, to tell them
                                // apart.
                                setResult(RESULT_OK, new Intent().putExtra("cancel_result", 1));//"1" 代表成功 "0" 代表失败
                                finish();
                            } else if (code == 4013) {//取消订单失败
                                Logger.i("取消订单" + code);
                                setResult(RESULT_OK, new Intent().putExtra("cancel_result", 0));//"1" 代表成功 "0" 代表失败
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        hiddenLoadingDialog();
                        showToast("取消订单失败，请检查网络后重试");
                    }
                });
    }

    /**
     * Unchecks every box and then checks the one at blackpo, so exactly one stays checked.
     * Example: tapping Rl_reson3 calls changed(2), which stores cancel_order_reason[2] and checks
     * cb_reson_3.
     */
    private void changed(int blackpo) {
        this.cancelOrderReason = cancel_order_reason[blackpo];
        for (int i = 0; i < mCheckBox.size(); i++) {
            mCheckBox.get(i).setChecked(false);

        }
        mCheckBox.get(blackpo).setChecked(true);
    }
}
