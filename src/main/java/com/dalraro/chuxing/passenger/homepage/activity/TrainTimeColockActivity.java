/*
 * Shows the stop list for one train, marking where the passenger boards and gets off. onCreate
 * takes the train number, the boarding and alighting stations and the date either from a "bundle"
 * extra carrying a TrainsEntity, or from a serialized TraininfoBean extra. initDate then fetches
 * the timetable as a raw JSON string and parses it with Gson. It finds the serial numbers of the
 * two stations, sorts the stops and hands everything to TrainTimeColockAdpter.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalraro.chuxing.passenger.Bean.TrainOrderInformationBean;
import com.dalraro.chuxing.passenger.Bean.TrainTimeColockBean;
import com.dalraro.chuxing.passenger.Bean.TrainsEntity;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.homepage.adapter.TrainTimeColockAdpter;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.request.ServiceApi;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.orhanobut.logger.Logger;

import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrainTimeColockActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.list_train_time)
    RecyclerView listTrainTime;

    /**
     * Filled only when the intent carries a "bundle" extra. Otherwise traininfoBean supplies the
     * same values.
     */
    private TrainsEntity trainsEntity;
    private String fromStation, toStation,TrainNo,startTime;
    /**
     * Default to 0. A station that matches nothing in the response keeps 0 when it reaches the
     * adapter.
     */
    private int fromserialNumber, toserialNumber;
    private TrainOrderInformationBean.DataBean.TraininfoBean traininfoBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.train_time_colock);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        Logger.i("======================="+bundle);
        // The bundle's presence picks the data source. In that case startTime comes from the
        // bundle itself, not from the entity, while the other three values come from the
        // TrainsEntity.
        if(bundle!=null){
            trainsEntity = (TrainsEntity) bundle.getSerializable("TrainsEntity");
            fromStation = trainsEntity.getFromStation();
            toStation = trainsEntity.getToStation();
            startTime = bundle.getString("startTime");
            TrainNo = trainsEntity.getTrainNo();
        }else{
            // Without a bundle, the intent must hold a "traininfoBean" extra, and the train date
            // from it stands in for startTime.
            traininfoBean = (TrainOrderInformationBean.DataBean.TraininfoBean)intent.getSerializableExtra("traininfoBean");
            fromStation = traininfoBean.getFromStation();
            toStation = traininfoBean.getToStation();
            TrainNo = traininfoBean.getTrainNo();
            startTime = traininfoBean.getTrainDate();
            Logger.i("======================="+traininfoBean);
        }
        initView();
    }

    private void initView() {

        // initDate is called last, because it needs TrainNo and startTime already set and the
        // layout manager in place before the adapter arrives.
        title.setText(TrainNo+"时刻表");
        tvDetail.setText("预定须知");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(TrainTimeColockActivity.this);
        listTrainTime.setLayoutManager(linearLayoutManager);
        initDate();
    }

    private void initDate() {
        showLoadingDialog();
        String token = SPUtils.getToken(this);
        Logger.i("==================时刻表数据");
        // Sends the token, the train number and the date. The fourth argument is always an empty
        // string here.
        RetrofitUtil.createRetrofit(ServiceApi.class).trainTimeColock(token, TrainNo, startTime,"")
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        hiddenLoadingDialog();

                        Logger.i("==================时刻表数据" + response.body());
                        // The body is a raw String, so it is parsed by hand with Gson. Only the
                        // body's code field, not the HTTP status, decides what happens next.
                        if (response.isSuccessful()) {
                            Logger.i("==============11111111====时刻表数据" + response.body());
                            TrainTimeColockBean traainTimeColockBean = new Gson().fromJson(response.body(), TrainTimeColockBean.class);
                            int code = traainTimeColockBean.getCode();

                            switch (code) {
                                // Only code 2000 is handled. Any other code hides the dialog and
                                // leaves the list empty without a message.
                                case 2000:
                                    List<TrainTimeColockBean.DataBean.StationsBean> stationsList = traainTimeColockBean.getData().getStations();

                                    // A null or empty station list shows a toast and returns
                                    // before an adapter is set.
                                    if (stationsList == null || stationsList.size() <= 0) {
                                        showToast("没有数据了");
                                        return;
                                    } else {
                                        // Goes through every stop and records the serial number of
                                        // the one matching each station name. If a name appears
                                        // more than once, the last match wins. For example, a
                                        // boarding stop at serial "3" and an alighting stop at "7"
                                        // give 3 and 7. A serial that is not a number makes
                                        // Integer.parseInt throw a NumberFormatException.
                                        for (int i = 0; i < stationsList.size(); i++) {
                                            TrainTimeColockBean.DataBean.StationsBean stationsBean = stationsList.get(i);

                                            if (stationsBean.getFromStation().equals(fromStation)) {
                                                fromserialNumber = Integer.parseInt(stationsBean.getSerialNumber());
                                            }
                                            // Both lookups compare against getFromStation, so each
                                            // stop's own name is that field of its row.
                                            if (stationsBean.getFromStation().equals
                                                    (toStation)) {
                                                toserialNumber = Integer.parseInt(stationsBean.getSerialNumber());
                                            }
                                        }
                                        Logger.i("序列号========fromserialNumber======" + fromserialNumber + "序列号========fromserialNumber======" + toserialNumber);
                                        // Sorts with the StationsBean class's natural ordering. It
                                        // runs after the serial numbers are read, so the lookup
                                        // does not depend on the order.
                                        Collections.sort(stationsList);

                                        // The adapter gets the sorted stops together with the two
                                        // serial numbers, which it can use to pick out the
                                        // travelled stretch.
                                        TrainTimeColockAdpter adpter = new TrainTimeColockAdpter(R.layout.item_train_time_colock, stationsList, fromserialNumber, toserialNumber, TrainTimeColockActivity.this);
                                        listTrainTime.setAdapter(adpter);
                                    }
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // A failure hides the loading dialog and shows a message.
                        hiddenLoadingDialog();
                        showToast("加载失败，请检查网络后重试");
                    }
                });
    }


    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }
}
