/*
 * Shows a push notification as a small dialog-style screen and, on its positive button, opens the
 * screen the push points to. onCreate reads the bundle passed under jPushBean, shows its alert
 * text and parses its extra JSON into a JPushBean. The parsed bean is kept in a field so the click
 * handler can pass it to gotoNext, which maps its notifyType to an Intent.
 */
package com.dalraro.chuxing.passenger.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalraro.chuxing.passenger.Bean.JPushBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.base.MyApplication;
import com.dalraro.chuxing.passenger.homepage.activity.PCDriverTravelDetailActivity;
import com.dalraro.chuxing.passenger.homepage.activity.PCJourneyListActivity;
import com.dalraro.chuxing.passenger.homepage.activity.PCPassengerTravelDetailActivity;
import com.dalraro.chuxing.passenger.minepage.activity.DriverAuthenticationActivity;
import com.dalraro.chuxing.passenger.utils.Constant;
import com.dalraro.chuxing.passenger.utils.Functions;

public class PushDilogActivity extends BaseActivity implements View.OnClickListener {


    private TextView tvTitle,tvContent,tvCancel,tvConfirm;
private Bundle mBundle;
private JPushBean mPushBean;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // requestWindowFeature must run before any content view is set, so it comes before
        // super.onCreate and setContentView; a Throwable is only logged so the dialog still opens.
        try {

            // Hide the title bar of the dialog-style window
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        super.onCreate(savedInstanceState);

        // Expects the launcher to supply a jPushBean bundle; the cn.jpush.android keys are the
        // JPush SDK's alert and extra fields.
        mBundle = getIntent().getBundleExtra("jPushBean");
        String mAlert = mBundle.getString("cn.jpush.android.ALERT");
        String mExtra = mBundle.getString("cn.jpush.android.EXTRA");
        // Gson returns null for a null extra string, which is why the bean is null-checked here
        // and in gotoNext.
        mPushBean = new Gson().fromJson(mExtra,JPushBean.class);
        setContentView(R.layout.dialog_custom_popup);
        tvContent = findViewById(R.id.tv_content);
        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("提示信息");
        if (mPushBean != null) tvContent.setText(mPushBean.getMessage());
        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvContent.setText(mAlert);
        // The tv_cancel view carries the confirm label and leads on to gotoNext, while tv_confirm
        // carries the cancel label and only closes.
        tvCancel.setText("确认");
        tvConfirm.setText("取消");
        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);



    }

    @Override
    public void onClick(View v) {
        // tv_confirm just closes; tv_cancel first navigates via gotoNext, then closes this dialog.
        switch (v.getId()){
            case R.id.tv_confirm:
                finish();
                break;
            case R.id.tv_cancel:
                gotoNext(this,mPushBean);
                finish();
                break;

        }
    }

    /**
     * Does nothing for a null bean or empty notifyType; otherwise notifyType must be a whole
     * number, or Integer.parseInt throws a NumberFormatException that nothing here catches.
     */
    private void gotoNext(Context context, JPushBean bean) {
        if (bean == null)
            return;
        if (TextUtils.isEmpty(bean.getNotifyType()))
            return;
        int notifyType = Integer.parseInt(bean.getNotifyType());
        String passengerTradeNo = bean.getPassengerTradeNo();
        String driverTradeNo = bean.getDriverTradeNo();
        Intent intent = new Intent();
        // Most types open a trip detail screen with both trade numbers as extras: 10, 12, 14, 18,
        // 19, 21 and 24 go to PCDriverTravelDetailActivity; 11, 13 and 22 go to
        // PCPassengerTravelDetailActivity. For example, a notifyType of "11" parses to 11 and
        // opens the passenger detail.
        switch (notifyType) {
            // Type 90 opens DriverAuthenticationActivity with no extras.
            case 90:
                intent.setClass(context, DriverAuthenticationActivity.class);
                context.startActivity(intent);
                break;
            case 10:
                intent.setClass(context, PCDriverTravelDetailActivity.class);
                intent.putExtra("passengerTradeNo", passengerTradeNo);
                intent.putExtra("driverTradeNo", driverTradeNo);
                context.startActivity(intent);
                break;
            case 11:
                intent.setClass(context, PCPassengerTravelDetailActivity.class);
                intent.putExtra("passengerTradeNo", passengerTradeNo);
                intent.putExtra("driverTradeNo", driverTradeNo);
                context.startActivity(intent);
                break;
            case 12:
                intent.setClass(context, PCDriverTravelDetailActivity.class);
                intent.putExtra("passengerTradeNo", passengerTradeNo);
                intent.putExtra("driverTradeNo", driverTradeNo);
                context.startActivity(intent);
                break;
            case 13:
                intent.setClass(context, PCPassengerTravelDetailActivity.class);
                intent.putExtra("passengerTradeNo", passengerTradeNo);
                intent.putExtra("driverTradeNo", driverTradeNo);
                context.startActivity(intent);
                break;
            case 14:
                intent.setClass(context, PCDriverTravelDetailActivity.class);
                intent.putExtra("passengerTradeNo", passengerTradeNo);
                intent.putExtra("driverTradeNo", driverTradeNo);
                context.startActivity(intent);
                break;
            case 16:
                // Before opening MainActivity1, the PCDriverTravelDetailActivity simple name is
                // passed to MyApplication.destoryActivity; no trade numbers are sent.
                MyApplication.destoryActivity(PCDriverTravelDetailActivity.class.getSimpleName());
                intent.setClass(context, MainActivity1.class);
                context.startActivity(intent);
                break;
            case 18:
                intent.setClass(context, PCDriverTravelDetailActivity.class);
                intent.putExtra("passengerTradeNo", passengerTradeNo);
                intent.putExtra("driverTradeNo", driverTradeNo);
                context.startActivity(intent);
                break;
            case 19:
                intent.setClass(context, PCDriverTravelDetailActivity.class);
                intent.putExtra("passengerTradeNo", passengerTradeNo);
                intent.putExtra("driverTradeNo", driverTradeNo);
                context.startActivity(intent);
                break;
            case 21:
                intent = new Intent();
                intent.setClass(context, PCDriverTravelDetailActivity.class);
                intent.putExtra("passengerTradeNo", passengerTradeNo);
                intent.putExtra("driverTradeNo", driverTradeNo);
                // Only type 21 adds pageType 1 to the driver detail Intent.
                intent.putExtra("pageType", 1);
                context.startActivity(intent);
                break;
            case 22:
                intent = new Intent();
                intent.setClass(context, PCPassengerTravelDetailActivity.class);
                intent.putExtra("passengerTradeNo", passengerTradeNo);
                intent.putExtra("driverTradeNo", driverTradeNo);
                context.startActivity(intent);
                break;
            case 23:
                // Type 23 starts no Intent here; it hands Constant.H5_WALLET to Functions.openH5.
                Functions.openH5(context, Constant.H5_WALLET);
                break;
            case 24:
                // Routes like the other driver detail types, but first passes the
                // PCJourneyListActivity simple name to MyApplication.destoryActivity.
                MyApplication.destoryActivity(PCJourneyListActivity.class.getSimpleName());
                intent.setClass(context, PCDriverTravelDetailActivity.class);
                intent.putExtra("passengerTradeNo", passengerTradeNo);
                intent.putExtra("driverTradeNo", driverTradeNo);
                context.startActivity(intent);
                break;
            case 25:
                // Type 25 opens MainActivity1 carrying both trade numbers, unlike type 16.
                intent.setClass(context, MainActivity1.class);
                intent.putExtra("passengerTradeNo", passengerTradeNo);
                intent.putExtra("driverTradeNo", driverTradeNo);
                context.startActivity(intent);
                break;
            // 100, 200 and any unlisted type open nothing; the dialog still closes in onClick.
            case 100:
            case 200:
            default:
                break;
        }
    }
}
