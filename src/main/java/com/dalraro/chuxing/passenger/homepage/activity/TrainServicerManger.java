/*
 * Entry screen for train services: four rows each open TrainServicerControlActivity with an int
 * extra "position" from 0 to 3 that picks which page it shows, and the back icon closes this
 * screen. ButterKnife binds the views and the click handler in onCreate.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseActivity;

/**
 * 首页列车服务的入口
 */

public class TrainServicerManger extends BaseActivity {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.rl_train_no_inqury)
    RelativeLayout rlTrainNoInqury;
    @BindView(R.id.rl_late_inqury)
    RelativeLayout rlLateInqury;
    @BindView(R.id.re_station_inqury)
    RelativeLayout reStationInqury;
    @BindView(R.id.rl_servicer_phone_inqury)
    RelativeLayout rlServicerPhoneInqury;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_service);
        ButterKnife.bind(this);

    }

    /**
     * One handler serves all five ids and switches on the clicked view's id; the Intent is built
     * up front but is used only by the four row cases.
     */
    @OnClick({R.id.ivBack, R.id.rl_train_no_inqury, R.id.rl_late_inqury, R.id.re_station_inqury, R.id.rl_servicer_phone_inqury})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            //车次查询
            case R.id.rl_train_no_inqury:
                intent.setClass(TrainServicerManger.this, TrainServicerControlActivity.class);
                intent.putExtra("position", 0);
                startActivity(intent);
                break;
            //正晚点查询
            case R.id.rl_late_inqury:
                intent.setClass(TrainServicerManger.this, TrainServicerControlActivity.class);
                // Position 1 selects the second entry in TrainServicerControlActivity, the
                // on-time/late title and TrainLateFragment; the values 0 to 3 must stay in the
                // same order as that activity's list.
                intent.putExtra("position", 1);
                startActivity(intent);
                break;
            //车站车次查询
            case R.id.re_station_inqury:
                intent.setClass(TrainServicerManger.this, TrainServicerControlActivity.class);
                intent.putExtra("position", 2);
                startActivity(intent);
                break;
            //铁路客服电话查询
            case R.id.rl_servicer_phone_inqury:
                intent.setClass(TrainServicerManger.this, TrainServicerControlActivity.class);
                intent.putExtra("position", 3);
                startActivity(intent);
                break;
        }
    }
}
