/*
 * Login screen for the train account. It checks the typed account, password and agreement box,
 * encrypts both credentials, and sends them through serviceApi.login12306 with the saved token. On
 * code 2000 it stores the account name, the encrypted credential pair and the mobile number in
 * shared preferences. It then either just closes, when started with a trainTicketOrder extra, or
 * opens the account-management screen with the name. Every other outcome shows an error toast
 * through RetrofitError.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalraro.chuxing.passenger.Bean.TrainLoginBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.request.RetrofitError;
import com.dalraro.chuxing.passenger.utils.Constant;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.SPUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginTrainActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.checkboxAgree)
    CheckBox checkboxAgree;
    private boolean isLoginTrain = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_trainlogin);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * ButterKnife binds this method through the annotation, so its capitalisation does not affect
     * dispatch.
     */
    @OnClick({R.id.ivAccountClear, R.id.ivPassWordClear, R.id.tvService, R.id.tvFindPassWord, R.id.btnLogin, R.id.btnRegister, R.id.ivBack})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.btnLogin:
                login();
                break;
            case R.id.tvFindPassWord:
                showToast("忘记密码");
                break;
            case R.id.btnRegister:
                showToast("快速注册");
                break;
            case R.id.ivAccountClear:
                // Clearing only when there is text skips a needless setText and the text-change
                // events it would fire.
                if (!TextUtils.isEmpty(etAccount.getText().toString())){
                    etAccount.setText("");
                }
                break;
            case R.id.ivPassWordClear:
                if (!TextUtils.isEmpty(etPassword.getText().toString())){
                    etPassword.setText("");
                }
                break;
            case R.id.tvService:
                Functions.openH5(LoginTrainActivity.this, Constant.H5_BUYTIKETMUAGREEMENT);
                break;
            case R.id.ivBack:
                // There is no break here, so control falls into default, which only breaks.
                finish();
            default:
                break;
        }
    }

    private void initView() {
        tvTitle.setText("12306账号登录");
    }


    /**
     * Checks run in order: account, password, agreement. The first failure shows its toast and
     * returns before any encryption or request.
     */
    private void login() {
        // Both inputs are trimmed, so spaces-only input reaches isEmpty as an empty string, for
        // example "  " becomes "".
        String accout = etAccount.getText().toString().trim();
        String passWord = etPassword.getText().toString().trim();
        if (isEmpty(accout)) {
            showToast("请输入账号");
            return;
        }
        if (isEmpty(passWord)) {
            showToast("请输入密码");
            return;
        }
        if (!checkboxAgree.isChecked()) {
            showToast("请阅读并同意账户协议");
            return;
        }
        // The encrypted values are final because the callback below reuses them to build the
        // stored credential pair.
        final String user = Functions.RSAEncrypt(accout);
        final String pass = Functions.RSAEncrypt(passWord);

        // The dialog is shown before enqueue, and both callbacks hide it.
        showLoadingDialog();
        serviceApi.login12306(SPUtils.getToken(this), user, pass, 0, 1).enqueue(new Callback<TrainLoginBean>() {
            @Override
            public void onResponse(Call<TrainLoginBean> call, final Response<TrainLoginBean> response) {
                // The dialog is hidden on every response. A non-2xx response is reported with the
                // HTTP status and message.
                hiddenLoadingDialog();
                if (response.isSuccessful()) {
                    final TrainLoginBean trainLoginBean = response.body();
                    final int code = trainLoginBean.getCode();
                    // Any code other than 2000 goes to the error toast with the server's message.
                    if (code == 2000) {
                        //登录成功，缓存登录信息
                        SPUtils.put(getApplicationContext(),"isLoginTrain",true);
                        SPUtils.put(getApplicationContext(), "trainname", trainLoginBean.getData().getAccountName());
                        // Stored as the two encrypted strings joined by '#', so encrypted account
                        // A and password P give "A#P".
                        SPUtils.put(getApplicationContext(), "userinfo", user + "#" + pass);
                        SPUtils.put(getApplicationContext(), "mobileNo", trainLoginBean.getData().getMobileNo());
                        // A non-empty trainTicketOrder extra means the caller carries on with its
                        // own flow, so this screen only finishes. Otherwise it opens the account
                        // screen with the name as an extra, which that screen prefers over the
                        // stored value.
                        String trainTicketOrder = getIntent().getStringExtra("trainTicketOrder");
                        System.out.println("===="+"trainTicketOrder"+"===="+trainLoginBean);

                        if (!TextUtils.isEmpty(trainTicketOrder)){
                            finish();
                        }else {
                            Intent mIntent = new Intent(LoginTrainActivity.this, HCPTrainAccountManagerActivity.class);
                            mIntent.putExtra("trainname",trainLoginBean.getData().getAccountName());
                            startActivity(mIntent);
                            finish();
                        }
                    } else {
                        //登录失败
                        System.out.println("登录失败啦");
                        RetrofitError.showErrorToast(LoginTrainActivity.this, code, trainLoginBean.getMessage());
                    }
                } else {
                    RetrofitError.showErrorToast(LoginTrainActivity.this, response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<TrainLoginBean> call, Throwable t) {
                hiddenLoadingDialog();
                // A transport failure has no HTTP status, so 0 is passed along with the
                // throwable's text.
                RetrofitError.showErrorToast(LoginTrainActivity.this, 0, t.toString());
            }
        });
    }
}
