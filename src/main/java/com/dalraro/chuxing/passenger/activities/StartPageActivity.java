/*
 * Runs the launch screen: on first open it goes straight to GuideActivity, otherwise it loads a
 * splash image from the server and starts a four-second countdown. A tap on the image or the
 * timer, or the countdown's end, calls gotoNextActivity, and the handedOn flag lets only the first
 * of these navigate. That step opens MainActivity1 when a token is stored and the login flow when
 * none is. onDestroy cancels both the pending image request and the timer.
 */
package com.dalraro.chuxing.passenger.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalraro.chuxing.passenger.Bean.SplashScreenBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.request.ServiceApi;
import com.dalraro.chuxing.passenger.utils.AppManager;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.squareup.picasso.Picasso;

import java.io.BufferedReader;
import java.io.FileReader;
import java.lang.reflect.Field;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 启动页
 */
public class StartPageActivity extends BaseActivity {
    @BindView(R.id.ivShowImage)
    ImageView ivShowImage;
    @BindView(R.id.tvTime)
    TextView tvTime;

    /**
     * Kept so onDestroy can cancel it and stop onFinish from navigating after the screen is gone.
     */
    private CountDownTimer mCountDownTimer;

    /**
     * Kept so the request can be cancelled in onDestroy.
     */
    private Call<SplashScreenBean> splashCall;
    /**
     * Set by whichever comes first of a tap or the countdown's end, and never cleared.
     */
    private boolean handedOn = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_page);
        // Hides the status bar for the splash screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ButterKnife.bind(StartPageActivity.this);

        // A first launch skips the splash content and the countdown entirely.
        if (SPUtils.isFirstOpen(this)) {
            startActivity(new Intent(this, GuideActivity.class));
            finish();
        }else {
            initView();
        }
    }
    /**
     * Returns the first non-null of Build.CPU_ABI and CPU_ABI2, read by reflection, then the first
     * /proc/cpuinfo line containing "ARMv7", and otherwise "armeabi".
     */
    private String getCpuInfo() {
        String str = "", result = "armeabi";
        try {
            String abi = "";
            Field field = Build.class.getDeclaredField("CPU_ABI");
            // Static fields are read with a null receiver.
            abi = (String) field.get(null);
            if (abi != null) {
                return abi;
            }

            field = Build.class.getDeclaredField("CPU_ABI2");

            abi = (String) field.get(null);
            if (abi != null) {
                return abi;
            }

            FileReader fr = new FileReader("/proc/cpuinfo");
            BufferedReader localBufferedReader = new BufferedReader(fr);

            while (true) {
                str = localBufferedReader.readLine();
                if (str == null) {
                    break;
                }
                if (str.contains("ARMv7")) {
                    return str;
                }
            }
            fr.close();
        } catch (Exception e) {
            e.printStackTrace();

        }
        // Reached when both fields are null and no matching line exists, or when any step throws.
        return result;
    }

    private void initView() {
        getStartPage();
        countDownTimer();
    }

    @OnClick({R.id.ivShowImage, R.id.tvTime})
    public void onClick(View view) {
        // Only the first tap or the countdown's end navigates, because the flag is never reset.
        if (handedOn) {
            return;
        }
        handedOn = true;
        // Both ids lead to the same navigation; other ids do nothing.
        switch (view.getId()) {
            case R.id.ivShowImage:
            case R.id.tvTime:
                gotoNextActivity();
                break;
            default:
                break;
        }
    }

    private void getStartPage() {
        // createBeanService gives a call typed as SplashScreenBean, so no manual JSON parsing is
        // done here.
        splashCall = RetrofitUtil.createBeanService(ServiceApi.class).getSplashScreen();
        splashCall.enqueue(new Callback<SplashScreenBean>() {
            @Override
            public void onResponse(Call<SplashScreenBean> call, Response<SplashScreenBean> response) {
                if (response.isSuccessful()) {
                    SplashScreenBean taggleBean = response.body();
                    // Code 2000 is the only one that triggers loading the image.
                    if (taggleBean.getCode() == 2000) {
                        String name = taggleBean.getData().getFlash().getImageUrl();
                        taggleBean.getData().getFlash().getLinkUrl();
                        taggleBean.getData().getFlash().getName();
                        taggleBean.getData().getFlash().getImageId();
                        // An empty image URL leaves the layout's image unchanged; otherwise the
                        // placeholder shows until Picasso loads the image, and fit sizes it to the
                        // view.
                        if (!TextUtils.isEmpty(name)) {
                            Picasso.with(StartPageActivity.this).load(name)
                                    .placeholder(getResources().getDrawable(R.drawable.startpage))
                                    .fit()
                                    .into(ivShowImage);
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<SplashScreenBean> call, Throwable t) {

            }
        });

    }

    private void countDownTimer() {
        // Runs for 4000 ms, ticking every 1000 ms.
        mCountDownTimer = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 3999 ms remaining shows "3s".
                tvTime.setText(millisUntilFinished / 1000 +"s");
            }

            @Override
            public void onFinish() {
                // Shares the tap guard, so a tap before the end stops the timer from navigating a
                // second time.
                if (handedOn) {
                    return;
                }
                handedOn = true;
                gotoNextActivity();
            }

        }.start();
    }


    private void gotoNextActivity(){
        // A stored token opens MainActivity1 and closes the splash; otherwise AppManager handles
        // the login flow and this branch does not call finish here.
        if (!TextUtils.isEmpty(SPUtils.getToken(this))) {
            startActivity(new Intent(this,MainActivity1.class));
            finish();

        } else {
            AppManager.getInstance().toLogin(0, StartPageActivity.this, true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling keeps the callback from loading an image into a destroyed activity.
        if (null != splashCall && !splashCall.isCanceled()) {
            splashCall.cancel();
        }
        // Cancelling stops onFinish from navigating after the screen has closed.
        if (null != mCountDownTimer) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }

    }
}
