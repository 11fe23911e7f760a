/*
 * Shows a menu of travel help topics and opens the help page for the item tapped. initListener
 * makes this fragment the click listener of each of the seven LSettingItem rows, and click maps
 * the row id to a Constant page address. Five rows open WebViewActivity with the address in the
 * URL extra, while the owner-certification and ride-hailing rows go through Functions.openH5
 * instead.
 */
package com.dalraro.chuxing.passenger.homepage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.activities.WebViewActivity;
import com.dalraro.chuxing.passenger.base.BaseFragment;
import com.dalraro.chuxing.passenger.utils.Constant;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.widgets.LSettingItem;

/**
 * 出行问题
 */

public class TravelQuestionFragment extends BaseFragment implements LSettingItem.OnLSettingItemClick {

    @BindView(R.id.auth_carpool_quiz)
    LSettingItem auth_carpool_quiz;
    @BindView(R.id.net_car_quiz)
    LSettingItem net_car_quiz;
    @BindView(R.id.carpool_quiz)
    LSettingItem carpool_quiz;
    @BindView(R.id.contract_quiz)
    LSettingItem contract_quiz;
    @BindView(R.id.train_quiz)
    LSettingItem train_quiz;
    @BindView(R.id.plane_quiz)
    LSettingItem plane_quiz;
    @BindView(R.id.dbus_quiz)
    LSettingItem dbus_quiz;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_travel_uestion, null);
        ButterKnife.bind(this, view);
        initListener();
        return view;
    }


    /**
     * Must run after ButterKnife.bind, since the items are null until then. An item left out here
     * would never respond.
     */
    private void initListener() {
        carpool_quiz.setmOnLSettingItemClick(this);
        contract_quiz.setmOnLSettingItemClick(this);
        train_quiz.setmOnLSettingItemClick(this);
        plane_quiz.setmOnLSettingItemClick(this);
        dbus_quiz.setmOnLSettingItemClick(this);
        auth_carpool_quiz.setmOnLSettingItemClick(this);
        net_car_quiz.setmOnLSettingItemClick(this);
    }

    @Override
    public void click(int id, boolean isCheck) {
        switch (id) {
            case R.id.plane_quiz://飞机票
                jumpWebView(Constant.H5_PALANE_TICKET_QUSTION);
                break;
            case R.id.train_quiz://火车
                jumpWebView(Constant.H5_QUESION_TRAIN);
                break;
            case R.id.carpool_quiz://拼车
                jumpWebView(Constant.H5_QUESION_CARPOOL_OWNER);
                break;
            case R.id.contract_quiz://包车
                jumpWebView(Constant.H5_CAEPOOL_PASSENGER_QUSTION);
                break;
            case R.id.dbus_quiz://定制巴士
                jumpWebView(Constant.H5_CAR_QUSTON);
                break;
            case R.id.auth_carpool_quiz://车主拼车认证
                Functions.openH5(getContext(),Constant.H5_CAR_OWENER_CERT_QUSTION);
                break;
            case R.id.net_car_quiz://网约车
                Functions.openH5(getContext(),Constant.H5_NET_CAR_PASSENGER_QUSTION);
                break;
        }
    }
    /**
     * Starts WebViewActivity with the page address under the extra key URL.
     */
    private void jumpWebView(String url) {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("URL", url);
        startActivity(intent);
    }
}
