/*
 * Account-management screen that shows the train account name and routes taps on its rows to other
 * screens or to web pages. The name comes from the launching Intent or, failing that, from shared
 * preferences. initView must run after ButterKnife.bind because it writes to bound views. Tapping
 * the account row shows or hides a switch-user entry. Choosing that entry opens LoginTrainActivity
 * and closes this screen, and a successful login there reopens this screen with the new name in
 * the trainname extra.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.utils.Constant;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.SPUtils;

public class HCPTrainAccountManagerActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvShowLoginAccount)
    TextView tvShowLoginAccount;
    @BindView(R.id.switch_user)
    TextView switch_user;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_trainaccountmanager);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Prefers the trainname extra. A null or empty extra falls back to the preference saved under
     * the same key, read with an empty default, so the row may show only the suffix after an empty
     * name.
     */
    private void initView() {
        tvTitle.setText("12306账号管理");
        String trainname = getIntent().getStringExtra("trainname");
        if (trainname == null || "".equals(trainname)) {
            trainname = (String) SPUtils.get(getApplicationContext(), "trainname", "");
        }
        tvShowLoginAccount.setText(trainname+"(已登录)");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * One handler serves every listed view and dispatches by view id; the binding class attaches
     * it to each of them.
     */
    @OnClick({R.id.ivBack, R.id.tvShowLoginAccount, R.id.tvManagerPassenger, R.id.tvRegistAccount, R.id.tvFindPassWord, R.id.tvIdentityVerifyNotice, R.id.tvReserveNotice,R.id.switch_user})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvShowLoginAccount:
                // Any state other than GONE, including INVISIBLE, turns the entry GONE, so only
                // GONE leads to VISIBLE.
                if (switch_user.getVisibility() == View.GONE) {
                    switch_user.setVisibility(View.VISIBLE);
                } else {
                    switch_user.setVisibility(View.GONE);
                }
                break;
            case R.id.switch_user:
                // The Intent carries no trainTicketOrder extra, so after a successful login
                // LoginTrainActivity opens a fresh account screen. Finishing this one keeps a
                // second copy off the back stack.
                startActivity(new Intent(HCPTrainAccountManagerActivity.this,LoginTrainActivity.class));
                finish();
                break;
            case R.id.tvManagerPassenger:
                // The position extra is 0 here, and the two entries below send 1 and 2 to
                // TrainUserInfoActivity, so each target screen can tell which entry opened it.
                startActivity(new Intent(HCPTrainAccountManagerActivity.this, TrainContansActivity.class).putExtra("position",0));
                break;
            case R.id.tvRegistAccount:
                startActivity(new Intent(HCPTrainAccountManagerActivity.this, TrainUserInfoActivity.class).putExtra("position",1));
                break;
            case R.id.tvFindPassWord:
                startActivity(new Intent(HCPTrainAccountManagerActivity.this, TrainUserInfoActivity.class).putExtra("position",2));
                break;
            case R.id.tvIdentityVerifyNotice:
                Functions.openH5(HCPTrainAccountManagerActivity.this, Constant.H5_IDENTITY_VERIFY_NOTICE);
                break;
            case R.id.tvReserveNotice:
                Functions.openH5(HCPTrainAccountManagerActivity.this, Constant.H5_BUYTIKETMUSTKONW);
                break;
        }
    }
}
