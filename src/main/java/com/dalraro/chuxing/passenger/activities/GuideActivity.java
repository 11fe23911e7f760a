/*
 * Shows one button. Its click stores false under the "isFirstOpen" preference key, then calls
 * AppManager.toLogin with 0, this screen and true. The preference is written first, so the flag is
 * already saved by the time the login flow starts.
 */
package com.dalraro.chuxing.passenger.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.utils.AppManager;
import com.dalraro.chuxing.passenger.utils.SPUtils;

/**
 * 引导页, shown on the first launch only: its button clears the first-open flag and goes on to
 * login.
 */
public class GuideActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        findViewById(R.id.btnGuideStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils.put(GuideActivity.this, "isFirstOpen", false);
                AppManager.getInstance().toLogin(0, GuideActivity.this, true);
            }
        });
    }
}
