/*
 * Logs a passenger in with a phone number and an SMS code. Sending a code goes through MobSMSUtils
 * and starts a 60-second resend countdown via the handler. Login posts the phone and code to the
 * login endpoint; a reply code of 2000 saves the phone and token in preferences and opens
 * MainActivity1. SMS callbacks post messages to the main-thread handler instead of touching views.
 * The login button's background and clickability follow the two fields and the agreement checkbox,
 * recomputed on every edit or check change, while login() still validates everything before
 * sending.
 */
package com.dalraro.chuxing.passenger.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalraro.chuxing.passenger.Bean.LoginBackBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.request.RetrofitError;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.request.ServiceApi;
import com.dalraro.chuxing.passenger.utils.Constant;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.MobSMSUtils;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.dalraro.chuxing.passenger.widgets.ToastHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Login2Activity extends BaseActivity implements TextWatcher {
    @BindView(R.id.tv_getCode)
    Button tvGetCode;

    @BindView(R.id.et_phone)
    EditText et_phone;

    @BindView(R.id.etVerifyCode)
    EditText etVerifyCode;

    @BindView(R.id.ck_agree)
    CheckBox ck_agree;

    @BindView(R.id.tvReadAgreement)
    TextView tvReadAgreement;


    @BindView(R.id.btnLogin)
    Button btnLogin;

    /**
     * Time of the last back press that showed the exit hint; 0 means there has been none yet.
     */
    private long mFirstClickTime = 0;


    /**
     * Resend countdown; it is cancelled in onDestroy so it does not keep ticking after the
     * activity is gone.
     */
    private CountDownTimer mCountDownTimer =null;

    /**
     * Countdown step in ms, and also the divisor that turns the remaining ms into whole seconds
     * for the label.
     */
    private  static  final long INTERVAL_TIME = 1000; //执行间隔时间

    /**
     * Built in initView and passed to every sendCode call.
     */
    private MobSMSUtils.SendCodeListener sendCodeListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login2);
        ButterKnife.bind(this);
        initView();
        ck_agree.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                btLoginChange();
            }
        });
        // Both fields share this activity as their watcher, so any edit re-evaluates the login
        // button in afterTextChanged.
        et_phone.addTextChangedListener(this);
        etVerifyCode.addTextChangedListener(this);

    }

    private  void initView( ){
        // The error callback logs its thread name, and both callbacks hand UI work to handler,
        // which was created on the main thread.
        sendCodeListener= new MobSMSUtils.SendCodeListener() {
            @Override
            public void sendSucceed() {
                hiddenLoadingDialog();
                System.out.println("发送验证码=====");
                // Message 3 shows the success toast.
                handler.sendEmptyMessage(3);

            }

            @Override
            public void sendError(String errorMsg) {
                Log.e("errorMsg",errorMsg+"---"+Thread.currentThread().getName());
                hiddenLoadingDialog();
                // Message 2 carries the error text in obj for a toast.
                Message message =Message.obtain();
                message.what=2;
                message.obj=errorMsg;
                handler.sendMessage(message);
            }


        };
    }

    /**
     * ck_agree is listed but has no case below; its checked state is handled by the change
     * listener set in onCreate.
     */
    @OnClick({R.id.tv_getCode,R.id.btnLogin,R.id.tvReadAgreement,R.id.ck_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_getCode:
                sendVerifyCode();
                break;
            case R.id.tvReadAgreement:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("URL", Constant.H5_USER_SERVICE_AGREEMENT);
                startActivity(intent);
                break;
            case R.id.btnLogin:
                login();
                break;
        }
    }

    private void sendVerifyCode() {
        String phone = et_phone.getText().toString();
        if (checkPhone(phone)) {
            // The button is disabled before the request so a second tap cannot send another code.
            // Message 1 starts the 60 s countdown that enables it again. The raw phone text is
            // sent with country code 86.
            tvGetCode.setEnabled(false);
            handler.sendEmptyMessage(1);
            MobSMSUtils.sendCode("86", phone, sendCodeListener);
        }
    }

    /**
     * Both the non-empty test and Functions.isPhone must pass; otherwise a toast is shown and
     * false is returned.
     */
    private boolean checkPhone(String phone) {
        if (!TextUtils.isEmpty(phone) && Functions.isPhone(phone))
            return true;
        showToast("请输入正确手机号");
        return false;
    }

    private void login() {
        String phone = et_phone.getText().toString();
        String code = etVerifyCode.getText().toString();
        // The checks short-circuit in order, so only the first failing one shows its toast.
        if (checkPhone(phone) && checkVerifyCode(code) && checkAgreement()) {
            showLoadingDialog();
            RetrofitUtil.createBeanService(ServiceApi.class).login(phone,code,1).enqueue(new Callback<LoginBackBean>() {
                @Override
                public void onResponse(Call<LoginBackBean> call, Response<LoginBackBean> response) {
                    Functions.closeInputSoft(Login2Activity.this);
                    hiddenLoadingDialog();
                    if (response.isSuccessful()) {
                        LoginBackBean baseBean = response.body();
                        // 2000 is the only success code here; any other code goes to RetrofitError
                        // to choose the message.
                        int code = baseBean.getCode();
                        if (code == 2000) {
                            String phone = et_phone.getText().toString();
                            String token = baseBean.getData().getToken();

                            SPUtils.putPhone(Login2Activity.this, phone);
                            SPUtils.putToken(Login2Activity.this, token);

                            // finish takes the login screen off the back stack, and
                            // overridePendingTransition called after it sets the transition
                            // animation.
                            startActivity(new Intent(Login2Activity.this, MainActivity1.class));
                            finish();
                            overridePendingTransition(R.anim.push_scale_in, R.anim.slide_out_down);

                        } else {
                            System.out.println("请求返回1");
                            RetrofitError.showErrorToast(Login2Activity.this, code, "请检查手机号和验证码" + code);

                        }
                    } else {
                        // Reached for a non-2xx HTTP status.
                        System.out.println("请求返回2");
                        showToast("登录失败，请稍后重试");
                    }
                }

                @Override
                public void onFailure(Call<LoginBackBean> call, Throwable t) {
                    System.out.println("请求返回3---");
                    showToast("登录失败，请检查网络");

                    hiddenLoadingDialog();
                }

            });

        }
    }

    /**
     * Any text of four or more characters passes, with no digit or maximum-length check: "123"
     * fails and "1234" passes.
     */
    private boolean checkVerifyCode(String code) {
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return false;
        }
        if (code.length() < 4) {
            showToast("请输入正确的验证码");
            return false;
        }
        return true;
    }

    private boolean checkAgreement() {
        boolean isAgree = ck_agree.isChecked();
        if (!isAgree) {
            showToast("请选择已阅读服务协议");
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // A second press within 1000 ms exits. Presses at t=0 and t=600 ms quit, while presses at
        // t=0 and t=1500 ms only show the hint twice.
        if (System.currentTimeMillis() - mFirstClickTime > 1000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            mFirstClickTime = System.currentTimeMillis();
        } else {
            // finish, System.exit and killProcess together end the whole process, not only this
            // screen.
            finish();
            System.exit(0);
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    @Override
    protected void onDestroy() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        btLoginChange();
    }

    /**
     * 是否可以点击 提交按钮
     */
    private void btLoginChange() {

        // Only the trimmed fields' emptiness and the checkbox are tested here; phone-format and
        // code-length checks wait until login().
        if ((!TextUtils.isEmpty(et_phone.getText().toString().trim()))
                && (!TextUtils.isEmpty(etVerifyCode.getText().toString().trim()))
                && (ck_agree.isChecked())) {
            btnLogin.setBackgroundResource(R.drawable.login_btnbg);
            btnLogin.setClickable(true);
        } else {
            btnLogin.setBackgroundResource(R.drawable.login_not_btnbg);
            btnLogin.setClickable(false);
        }

    }

    /**
     * Runs on the main thread so callbacks from other threads can update views: 1 starts the
     * countdown, 2 shows an error toast and 3 shows the success toast.
     */
    private Handler handler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case  1:
                    //执行倒计时
                    tvGetCode.setClickable(false);
                    tvGetCode.setEnabled(false);
                    // 60000 ms total in 1000 ms steps. Integer division truncates, so 59400 ms
                    // left shows "59s", and the label counts down about one second per tick until
                    // onFinish restores the button.
                    mCountDownTimer = new CountDownTimer(1000 * 60 , INTERVAL_TIME) {

                        @Override

                        public void onTick(long millisUntilFinished) {
                            tvGetCode.setText(millisUntilFinished / INTERVAL_TIME + "s后重发");

                        }

                        @Override
                        public void onFinish() {
                            tvGetCode.setClickable(true);
                            tvGetCode.setEnabled(true);
                            tvGetCode.setText("重新获取验证码");
                        }

                    }.start();
                    break;
                case  2:
                    String errorMsgString = (String) msg.obj;
                    // Empty error text shows no toast.
                    if(!TextUtils.isEmpty(errorMsgString)){
                        Toast.makeText(Login2Activity.this, errorMsgString, Toast.LENGTH_SHORT).show();
                    }
                    break;
                case  3:
                    ToastHelper.getInstance()._toast("验证码发送成功");
                    break;
            }
        }
    };

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(2);
        }
    };

}
