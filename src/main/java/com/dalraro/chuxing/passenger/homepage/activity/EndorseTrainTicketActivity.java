/*
 * Lets a passenger pick a new seat class to change a train ticket. initData reads the train, start
 * date, order number and passenger id from the "bundle" extra. It turns the date into a hyphenated
 * display form and a digits-only request form, works out the arrival date, and lists the train's
 * seat classes. Choosing a seat asks for confirmation; then gotoEndrose maps the seat name to a
 * server code and sends the change. On code 2000 it opens the order information screen with the
 * new order number and closes this one.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.dalraro.chuxing.passenger.Bean.EndroseResultBean;
import com.dalraro.chuxing.passenger.Bean.SeatEntity;
import com.dalraro.chuxing.passenger.Bean.TrainsEntity;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.homepage.adapter.EdorseSeatAdapter;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.request.ServiceApi;
import com.dalraro.chuxing.passenger.utils.CommonUtils;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * 列车票改签；选座位页面
 */
public class EndorseTrainTicketActivity extends BaseActivity {
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_from_station)
    TextView tvFromStation;
    @BindView(R.id.tv_arrived_station)
    TextView tvArrivedStation;
    @BindView(R.id.img_tain_time_clock)
    ImageView imgTainTimeClock;
    @BindView(R.id.from_time)
    TextView fromTime;
    @BindView(R.id.strat_time)
    TextView stratTime;
    @BindView(R.id.tv_to_time)
    TextView tvToTime;
    @BindView(R.id.arrive_time)
    TextView arriveTime;
    @BindView(R.id.tv_train_number)
    TextView tvTrainNumber;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.rcy_seat_list)
    RecyclerView rcySeatList;
    @BindView(R.id.img_back)
    ImageView imgBack;
    /**
     * The chosen train. Its station codes, times, query key and tickets map feed both the display
     * and the change request.
     */
    private TrainsEntity trainsEntity;
    /**
     * The start date as received, either hyphenated or compact; it is passed on unchanged to the
     * order screen after success.
     */
    private String startTime;
    private String orderNo;
    private String passengerId ;//乘车人Id
    /**
     * Hyphenated yyyy-MM-dd form, used for the label, the arrival calculation and the timetable
     * screen.
     */
    private String startTime1;
    /**
     * Backs the seat adapter. Click positions index into this list, so it must keep the order it
     * had when the adapter was created.
     */
    private ArrayList<SeatEntity> seatEntities;
    /**
     * Digits-only form of the date, sent as the train-date argument.
     */
    private String trainDate;
    /**
     * Server seat code that setSeatName writes just before each request and the request then
     * reads; it is shared state between those two methods.
     */
    private String seatName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_endorse_train_ticket);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
         trainsEntity = (TrainsEntity) bundle.getSerializable("TrainsEntity");
         startTime = bundle.getString("startTime");
         orderNo = bundle.getString("orderNo");
         passengerId = bundle.getString("passengerId");
        Logger.i("===========传递数据passengerId===" + passengerId + "==trainsEntity===" + trainsEntity + "==startTime===" + startTime + "==orderNo===" + orderNo);

        // A date without hyphens must have at least eight characters. Characters 0-4, 4-6 and 6-8
        // become year, month and day, joined with hyphens.
        if (startTime.contains("-")){
            startTime1 = startTime;
        }else {
            String year = startTime.substring(0, 4);
            String month = startTime.substring(4, 6);
            String day = startTime.substring(6, 8);
            startTime1 = year + "-" + month + "-" + day;
        }
        // The reverse conversion: splitting on hyphens and joining the parts strips them, so the
        // request always gets the compact form.
        if (startTime.contains("-")) {
            String[] split = startTime.split("-");
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < split.length; i++) {
                sb.append(split[i]);
            }
            trainDate = sb.toString();
        }else {
            trainDate = startTime;
        }
        //计算出到达时间
        String runTimeSpan = trainsEntity.getRunTimeSpan();
        String fromTime = trainsEntity.getFromTime();
        // The departure time comes as HH:mm, so ":00" is added to match the seconds in the parse
        // pattern.
        fromTime = fromTime + ":00";
        Date date = CommonUtils.getDate(startTime1 + " " + fromTime, "yyyy-MM-dd HH:mm:ss");
        int span = Integer.valueOf(runTimeSpan);
        long time = date.getTime();
        // The run span is counted in minutes here. For example, 150 adds 150*60*1000 = 9,000,000
        // ms, so a 22:30 departure lands on the next calendar day.
        time = time + (span * 60) * 1000;
        // Only the date part of the arrival is kept, and it is shown in arriveTime; the arrival
        // clock time comes from getToTime.
        String s = CommonUtils.longToString(time, "yyyy-MM-dd");
        String[] s1 = s.split("-");
        Logger.i("================得到的时间"  + trainDate);
        Logger.i("================111得到的时间"  + startTime);
        tvFromStation.setText(trainsEntity.getFromStation());
        tvArrivedStation.setText(trainsEntity.getToStation());
        tvToTime.setText(trainsEntity.getToTime());
        // The local is reset to the raw HH:mm value so the label leaves out the added seconds;
        // this.fromTime is the TextView field that the local shadows.
        fromTime = trainsEntity.getFromTime();
        this.fromTime.setText(fromTime);
        tvTrainNumber.setText(trainsEntity.getTrainNo());
        arriveTime.setText(s);
        stratTime.setText(startTime1);
        seatEntities = new ArrayList<>();
        // Seat classes are copied in the map's key iteration order, and that order sets the list
        // order.
        Map<String, SeatEntity> tickets = trainsEntity.getTickets();
        Set<String> strings = tickets.keySet();
        for (String string : strings) {
            seatEntities.add(tickets.get(string));
        }
        //适配器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcySeatList.setLayoutManager(linearLayoutManager);
        EdorseSeatAdapter edorseSeatAdapter = new EdorseSeatAdapter(R.layout.item_endrose_seat, seatEntities);
        rcySeatList.setAdapter(edorseSeatAdapter);
        // A click on a child view in a row opens a confirmation warning that the ticket can be
        // changed only once. Only the positive button sends the request for that row's seat.
        edorseSeatAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AlertDialog dialog = new AlertDialog.Builder(EndorseTrainTicketActivity.this)
                        .setTitle("确定改签")
                        .setMessage("只能改签1次,您确定要改签吗?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //请求网络
                                gotoEndrose(seatEntities.get(position));
                            }
                        })
                        .setNegativeButton("取消", null)
                        .create();
                dialog.show();
                // The button is looked up only after show(), because an AlertDialog creates its
                // buttons when it is shown.
                Button button = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                button.setTextColor(Color.GRAY);
                CommonUtils.setAlterDialog(dialog,14,14);
            }
        });

    }
    /**
     * Turns the displayed Chinese seat-class name into the code sent as the seat parameter and
     * stores it in seatName. Any name not listed, such as a new class, becomes "otherseat".
     */
    private void setSeatName(SeatEntity seatEntity){
        switch (seatEntity.getSeatName()) {
            case "硬座":
                seatName = "hardseat";
                break;
            case "软座":
                seatName = "softseat";
                break;
            case "一等座":
                seatName = "firstseat";
                break;
            case "二等座":
                seatName = "secondseat";
                break;
            case "硬卧":
                seatName = "hardsleepermid";
                break;
            case "软卧":
                seatName = "softsleeperdown";
                break;
            case "无座":
                seatName = "noseat";
                break;
            case "商务座":
                seatName = "businessseat";
                break;
            case "特等座":
                seatName = "specialseat";
                break;
            case "高级软卧":
                seatName = "advancedsoftsleeperup";
                break;
            case "动卧":
                seatName = "dsleeperdown";
                break;
            case "高级动卧":
                seatName = "adsleeperup";
                break;
            default:
                seatName = "otherseat";
                break;
        }
    }

    //请求网络;改签
    private void gotoEndrose(final SeatEntity seatEntity) {
        showLoadingDialog();
        // seatName must be set here, before the call below reads the field.
        setSeatName(seatEntity);
        Logger.i("======seatName==========" + seatName);
        // The mobile number stored in preferences, or an empty string if none is stored.
        String mobileNo = (String) SPUtils.get(EndorseTrainTicketActivity.this, "mobileNo", "");
        // The service returns the raw body as a String, which is parsed with Gson in onResponse
        // instead of arriving as a typed bean.
        RetrofitUtil.createRetrofit(ServiceApi.class).trainTicketOrderEndorse(
                SPUtils.getToken(this),
                orderNo,
                trainsEntity.getFromStationCode(),
                trainsEntity.getToStationCode(),
                trainsEntity.getTrainNo(),
                trainsEntity.getQueryKey(),
                seatName,
                passengerId,
                "0",
                "0",
                "1",
                trainsEntity.getFromStation(),
                trainsEntity.getToStation(),
                trainsEntity.getToTime(),
                trainsEntity.getFromTime(),
                trainDate,
                mobileNo,
                trainsEntity.getRunTimeSpan()
        ).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Logger.i("=========改签返回的数据======" + response.body());
                hiddenLoadingDialog();
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    // Code 2000 counts as success. Any other code only shows the server message
                    // and leaves the user on this page to try again.
                    EndroseResultBean endroseResultBean = gson.fromJson(response.body(), EndroseResultBean.class);
                    Logger.i("=========改签返回的数据endroseResultBean======" + endroseResultBean);
                    if (endroseResultBean.getCode() == 2000) {
                        showToast(endroseResultBean.getMessage());
                        // The order screen gets the original train, the raw start date and the
                        // order number returned by the server. Finishing this activity keeps Back
                        // from returning to seat selection.
                        Intent intent = new Intent(EndorseTrainTicketActivity.this, TrainTicketOrderInfromationAcitivty.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("TrainsEntity", trainsEntity); //将你实现了序列化接口的实例放入到bundle中 ，通过key取出
                        bundle.putString("startTime", startTime);
                        intent.putExtra("bundle", bundle);
                        intent.putExtra("orderNo", endroseResultBean.getData().getOrderNo());
                        startActivity(intent);
                        finish();
                    }else {
                        showToast(endroseResultBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A failure only closes the loading dialog; no message is shown.
                hiddenLoadingDialog();
            }
        });

    }

    @OnClick({R.id.img_back, R.id.img_tain_time_clock})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_tain_time_clock:
                // The timetable screen gets the hyphenated startTime1, while the order screen
                // opened after success gets the raw startTime.
                Intent intent = new Intent(EndorseTrainTicketActivity.this,TrainTimeColockActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("TrainsEntity", trainsEntity); //将你实现了序列化接口的实例放入到bundle中 ，通过key取出
                bundle.putString("startTime", startTime1);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                break;
        }
    }
    
}
