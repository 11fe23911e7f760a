/*
 * Shows one of two help texts chosen by the intent's "position" extra, with a matching title.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseActivity;

/**
 * 12306 account help from HCPTrainAccountManagerActivity: "position" 1 explains how to register a
 * 12306 account, 2 how to get its password back.
 */
public class TrainUserInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_user_info);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView tvTitle = findViewById(R.id.tvTitle);
        TextView tvTrainUserInfo = findViewById(R.id.tvTrainUserInfo);
        // The default 1 means a missing extra, or any value other than 2, shows the registration
        // text.
        if (getIntent().getIntExtra("position", 1) == 2) {
            tvTitle.setText(R.string.train_user_find_title);
            tvTrainUserInfo.setText(R.string.train_user_find_content);
        } else {
            tvTitle.setText(R.string.train_user_regist_title);
            tvTrainUserInfo.setText(R.string.train_user_regist_content);
        }
    }
}
