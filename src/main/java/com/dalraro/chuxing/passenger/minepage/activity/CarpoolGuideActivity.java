package com.dalraro.chuxing.passenger.minepage.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dalraro.chuxing.passenger.activities.WebViewActivity;
import com.dalraro.chuxing.passenger.utils.Constant;

/**
 * 拼车指南 of the mine page: the carpool passenger guide H5 page in the app's web view.
 */
public class CarpoolGuideActivity extends WebViewActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // WebViewActivity loads the page named by the "URL" extra.
        getIntent().putExtra("URL", Constant.H5_CAEPOOL_PASSENGER_QUSTION);
        super.onCreate(savedInstanceState);
    }
}
