/*
 * Inflates the train order layout and binds its route, time, train number, traveler and seat
 * views. Taps on the login, add-traveler, submit and seat-selection views all go to one click
 * handler.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseActivity;

public class TrainTravelerActivity extends BaseActivity {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.fromStation)
    TextView fromStation;
    @BindView(R.id.to_select_seat)
    RelativeLayout toSelectSeat;
    @BindView(R.id.toStation)
    TextView toStation;
    @BindView(R.id.start_date)
    TextView startDate;
    @BindView(R.id.strat_time)
    TextView stratTime;
    @BindView(R.id.from_time)
    TextView fromTime;
    @BindView(R.id.arrive_time)
    TextView arriveTime;
    @BindView(R.id.to_time)
    TextView toTime;
    @BindView(R.id.arrive_data)
    TextView arriveData;
    @BindView(R.id.train_number)
    TextView trainNumber;
    @BindView(R.id.login_train)
    TextView loginTrain;
    @BindView(R.id.train_incon)
    ImageView trainIncon;
    @BindView(R.id.add_traveler)
    LinearLayout addTraveler;
    @BindView(R.id.seat_img)
    ImageView seatImg;
    @BindView(R.id.submit_order)
    TextView submitOrder;

    LinearLayout businessSaet;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_order);
        ButterKnife.bind(this);
        // The intent is fetched, but its result is not stored. No extras are read from it.
        getIntent();
        initView();

    }

    private void initView() {

    }

    @OnClick({R.id.login_train, R.id.add_traveler, R.id.submit_order, R.id.to_select_seat})
    public void onViewClicked(View view) {
        // Sorts the click by view id. As written, each of the four cases breaks without taking any
        // action.
        switch (view.getId()) {
            case R.id.login_train:
                break;
            case R.id.add_traveler:
                break;
            case R.id.submit_order:
                break;
            case R.id.to_select_seat:
                break;
        }
    }
}
