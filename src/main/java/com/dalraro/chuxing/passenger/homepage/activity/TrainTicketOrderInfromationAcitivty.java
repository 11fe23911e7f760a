/*
 * Shows the details of one train-ticket order, identified by the orderNo extra, and lets the
 * passenger act on it. Each onResume fetches the order with getOrderInfor, which stores the parsed
 * bean, travel info, numeric state and a new passenger adapter, then calls initView to fill the
 * header and setOrderState to pick the visible action panel. States awaiting payment or an
 * endorsement start a CountDownTimer that rewrites tv_tip every second; cancle stops it before a
 * new timer, on other states and in onDestroy. Click handlers launch payment, rebooking, cancel,
 * delete and cancel-endorsement flows, and the refresh panel sends a seat-hold request and then
 * re-fetches.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalraro.chuxing.passenger.Bean.CancelEndroseBean;
import com.dalraro.chuxing.passenger.Bean.TrainOrderInformationBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.base.MyApplication;
import com.dalraro.chuxing.passenger.homepage.adapter.TrainOrderDetailAdapter;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.request.ServiceApi;
import com.dalraro.chuxing.passenger.utils.CommonUtils;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.dalraro.chuxing.passenger.widgets.ToastHelper;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrainTicketOrderInfromationAcitivty extends BaseActivity {
    @BindView(R.id.strat_time)
    TextView stratTime;
    @BindView(R.id.arrive_time)
    TextView arriveTime;
    @BindView(R.id.from_time)
    TextView fromTime;
    @BindView(R.id.tv_arrived_station)
    TextView tvArrivedStation;
    @BindView(R.id.tv_from_station)
    TextView tvFromStation;
    @BindView(R.id.tv_to_time)
    TextView tvToTime;
    @BindView(R.id.tv_train_number)
    TextView tvTrainNumber;
    @BindView(R.id.tv_otder_number)
    TextView tvOtderNumber;
    @BindView(R.id.tv_check_position)
    TextView tvCheckPosition;
    @BindView(R.id.tv_buy_go_on)
    TextView tvBuy;
    @BindView(R.id.tv_buy_reback)
    TextView tvBuyReback;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.ll_failure)
    LinearLayout llFailure;
    @BindView(R.id.ll_success)
    LinearLayout llSuccess;
    @BindView(R.id.list_passger)
    RecyclerView list_passger;
    @BindView(R.id.wait_pay)
    LinearLayout llwaitPay;
    @BindView(R.id.tv_pay_order)
    TextView tvPayOrder;
    @BindView(R.id.img_tain_time_clock)
    ImageView imgTainTimeClock;
    @BindView(R.id.tv_cancel_order)
    TextView tvCancelOrder;
    @BindView(R.id.tv_delet_order)
    TextView tvDeletOrder;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    /**
     * Panel with the endorsement actions; only state 13 makes it visible.
     */
    @BindView(R.id.LL_endrose)
    LinearLayout LL_endrose;
    @BindView(R.id.tv_cancel_endrose)
    TextView tv_cancel_endrose;
    @BindView(R.id.tv_pay_endrose_order)
    TextView tv_pay_endrose_order;
    /**
     * Refresh panel whose click runs holdSeat and then getOrderInfor; shown for states 1, 6, 12
     * and 14.
     */
    @BindView(R.id.ll_freshen)
    LinearLayout ll_freshen;
    /**
     * Full server response from the last successful getOrderInfor; gotopay reads the passenger
     * prices from it, so it is null until the first fetch succeeds.
     */
    private TrainOrderInformationBean trainOrderInformationBean;
    /**
     * Travel details from the last fetch; initView, the countdown and most click handlers read it,
     * and only the buy buttons check it for null.
     */
    private TrainOrderInformationBean.DataBean.TraininfoBean traininfoBean;
    /**
     * Departure date normalised to yyyy-MM-dd, so it can be joined with the departure time and
     * parsed to compute the arrival day.
     */
    private String calculateDate;
    private TrainOrderDetailAdapter trainOrderDetailAdapter;
    /**
     * Order state code from the server; setOrderState switches on it, and a value with no case
     * leaves every panel as it was.
     */
    private int state;
    /**
     * Order number from the launching intent; every server request here sends it.
     */
    private String orderNo;
    /**
     * Optional pickup number from the intent; when present, initView shows it instead of the order
     * number.
     */
    private String pTicketNo;
    private String ticketGate;
    /**
     * The one running payment countdown, or null; cancle clears it so two timers never write to
     * tv_tip at once.
     */
    private CountDownTimer countDownTimer;

    /**
     * Rebuilt on every countdown tick with the remaining time; the value set here is replaced
     * before it is ever displayed.
     */
    private String tip_one = "占座成功,请在<font color='#FF5B45'>23分36秒</font>内完成支付。";
    /**
     * Shown for state 8, together with the failure panel.
     */
    private String tip_five = "购票失败，返回重新购票。";
    /**
     * Shown for states 4, 6, 10 and 15.
     */
    private String tip_two = "购票成功，请凭借购票时的有效证件到车站人工窗口、自动取票机取票进站。";
    /**
     * Shown for state 5, together with the failure panel.
     */
    private String tip_three = "该车次所选坐席余票不足，建议您查看相近时刻列车或购买区间票解决出行问题。";
    private String hold_seat = "占座中请您稍等....";//占座
    /**
     * Shown for state 3, together with the failure panel.
     */
    private String hold_seat_failure = "占座失败了请您重新抢票.";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The extras are read before the layout is set; only orderNo is needed for the fetch, the
        // other two affect only the header.
        orderNo = intent.getStringExtra("orderNo");
        pTicketNo = intent.getStringExtra("pTicketNo");
        ticketGate = intent.getStringExtra("ticketGate");
        setContentView(R.layout.activity_train_order_information);
        // Passes HCPJourneyListActivity's simple name to MyApplication.destoryActivity each time
        // this screen is created.
        MyApplication.destoryActivity(HCPJourneyListActivity.class.getSimpleName());
        // Must follow setContentView, because ButterKnife looks the bound views up in the content
        // view and would find none before it exists.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The order is fetched on every resume, not only in onCreate, so returning from payment or
        // rebooking redraws the state, panels and countdown.
        getOrderInfor();

    }

    /**
     * Fills the header from traininfoBean and attaches trainOrderDetailAdapter; both come from
     * getOrderInfor, so this runs only after a successful fetch.
     */
    private void initView() {
        // Panels and countdown are set first, so they are already right before the date parsing
        // below runs.
        setOrderState();
        String trainDate = traininfoBean.getTrainDate();
        // Two date shapes are accepted: yyyy-MM-dd is used as is, and yyyyMMdd is rebuilt with
        // dashes so CommonUtils.getDate can parse it below; in both the month and day become
        // "MM月dd日".
        if (trainDate.contains("-")) {
            calculateDate = trainDate;
            // In yyyy-MM-dd, characters 5-7 are the month and 8-10 the day, so the string must be
            // at least 10 characters long.
            stratTime.setText(trainDate.substring(5, 7) + "月" + trainDate.substring(8, 10) + "日");
        } else {
            // In yyyyMMdd, characters 4-6 are the month and 6-8 the day.
            stratTime.setText(trainDate.substring(4, 6) + "月" + trainDate.substring(6, 8) + "日");
            calculateDate = new StringBuffer()
                    .append(trainDate.substring(0, 4))
                    .append("-")
                    .append(trainDate.substring(4, 6))
                    .append("-")
                    .append(trainDate.substring(6, 8)).toString();
        }
        // runTimeSpan is read as whole minutes of travel and must parse as an integer.
        String runTimeSpan = traininfoBean.getRunTimeSpan();
        // The departure time arrives as HH:mm and gets ":00" seconds to match the yyyy-MM-dd
        // HH:mm:ss pattern.
        String time = traininfoBean.getFromTime() + ":00";
        Date date = CommonUtils.getDate(calculateDate + " " + time, "yyyy-MM-dd HH:mm:ss");
        long lo = date.getTime();
        // Minutes become milliseconds in int arithmetic, which stays in range only up to 35791
        // minutes.
        int i = Integer.valueOf(runTimeSpan) * 60 * 1000;
        // Example: departure 22:30 with runTimeSpan "120" adds 7,200,000 ms, giving 00:30 on the
        // next day, so the arrival label shows the following day.
        long l = lo + i;
        String s = CommonUtils.longToString(l, "yyyy-MM-dd");
        // The yyyy-MM-dd string splits into year, month and day, and the month and day form the
        // arrival label.
        String[] split = s.split("-");
        arriveTime.setText(split[1] + "月" + split[2] + "日");
        tvFromStation.setText(traininfoBean.getFromStation());
        tvArrivedStation.setText(traininfoBean.getToStation());

        fromTime.setText(traininfoBean.getFromTime());
        tvToTime.setText(traininfoBean.getToTime());

        tvTrainNumber.setText(traininfoBean.getTrainNo());
        // Both the pickup number and the fallback order number are cut to their first 10
        // characters, so either one must have at least 10.
        if (!TextUtils.isEmpty(pTicketNo)) {
            tvOtderNumber.setText("取票号:" + pTicketNo.substring(0, 10));
        } else {
            tvOtderNumber.setText("取票号:" + traininfoBean.getOrderNo().substring(0,10));
        }
        // Without a ticketGate extra the check-in view keeps its layout text.
        if (!TextUtils.isEmpty(ticketGate)) {
            tvCheckPosition.setText(ticketGate);
        }

        // A new layout manager and adapter are attached on every fetch, so the list always shows
        // the latest passengers and state.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        list_passger.setLayoutManager(linearLayoutManager);
        list_passger.setAdapter(trainOrderDetailAdapter);
    }

    /**
     * Loads the order from the server and drives the redraw; a loading dialog covers the call and
     * both callbacks hide it.
     */
    private void getOrderInfor() {
        showLoadingDialog();
        String token = SPUtils.getToken(this);
        Call<String> s = RetrofitUtil
                .createRetrofit(ServiceApi.class)
                .getTrainOrderInformation(token, orderNo);
        s.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Logger.i("=============000000000000000shuchude" + response.body());
                hiddenLoadingDialog();
                // Only an HTTP success redraws; otherwise traininfoBean and
                // trainOrderInformationBean keep their previous values, which are null before the
                // first success.
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    trainOrderInformationBean = gson.fromJson(response.body(), TrainOrderInformationBean.class);
                    traininfoBean = trainOrderInformationBean.getData().getTraininfo();
                    // The state is stored before the adapter is built, since the adapter receives
                    // it along with orderNo and the travel info.
                    state = trainOrderInformationBean.getData().getState();
                    List<TrainOrderInformationBean.DataBean.PassengersBean> passengers = trainOrderInformationBean.getData().getPassengers();
                    trainOrderDetailAdapter = new TrainOrderDetailAdapter(R.layout.item_train_order_infromation, passengers, state, orderNo, TrainTicketOrderInfromationAcitivty.this, trainOrderInformationBean.getData().getTraininfo());
                    // Runs on the main thread, because Retrofit's enqueue callbacks are delivered
                    // there on Android, so the views can be updated directly.
                    initView();
                }

            }

            // On a network failure the dialog is hidden and the screen keeps its previous content
            // without a message.
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                hiddenLoadingDialog();
            }
        });
    }

    @OnClick({R.id.img_back, R.id.img_tain_time_clock, R.id.tv_buy_go_on, R.id.tv_buy_reback, R.id.tv_pay_order, R.id.tv_cancel_order, R.id.tv_delet_order, R.id.tv_pay_endrose_order, R.id.ll_freshen, R.id.tv_cancel_endrose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_tain_time_clock:
                Logger.i("=========img_tain_time_clock========000000000====");
                Intent intent = new Intent(this, TrainTimeColockActivity.class);
                // Hands the current travel info to TrainTimeColockActivity; it is null if no fetch
                // has succeeded yet.
                intent.putExtra("traininfoBean", traininfoBean);
                startActivity(intent);
                break;
            case R.id.tv_buy_go_on:
                if (traininfoBean != null) {
                    // Starts a new search for the same route, dated today in yyyyMMdd and with the
                    // order's train type; without travel info a retry toast is shown.
                    HCPMatchTravelModeActivity.toPage(this, traininfoBean.getFromStation(), traininfoBean.getToStation(), new SimpleDateFormat("yyyyMMdd").format(new Date()), traininfoBean.getType());
                } else {
                    ToastHelper.getInstance()._toast("清稍后重试");
                }
                break;
            case R.id.tv_buy_reback:
                if (traininfoBean != null) {
                    // Same as the buy button but with the stations swapped, to search the return
                    // trip.
                    HCPMatchTravelModeActivity.toPage(this, traininfoBean.getToStation(), traininfoBean.getFromStation(), new SimpleDateFormat("yyyyMMdd").format(new Date()), traininfoBean.getType());
                } else {
                    ToastHelper.getInstance()._toast("清稍后重试");
                }

                break;
            // Both pay buttons, for a normal order and for an endorsement, lead to the same
            // payment flow.
            case R.id.tv_pay_order:
                gotopay();
                break;
            case R.id.tv_pay_endrose_order:
                gotopay();
                break;
            case R.id.tv_cancel_order:
                // Cancel and delete both ask for confirmation and then call toCancelOrder; only
                // the dialog texts differ.
                AlertDialog dialog = new AlertDialog.Builder(this)
                        .setTitle("取消订单")
                        .setMessage("您确定要取消订单吗?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                toCancelOrder();

                            }
                        })
                        .setNegativeButton("取消", null)
                        .create();
                dialog.show();
                // The negative button is fetched after show(), because AlertDialog creates its
                // buttons when it is shown.
                Button button = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                button.setTextColor(Color.GRAY);
                CommonUtils.setAlterDialog(dialog, 14, 14);
                break;
            case R.id.tv_cancel_endrose: {
                AlertDialog alterDialog = new AlertDialog.Builder(this)
                        .setTitle("取消改签")
                        .setMessage("一天之内只能取消3次改签,您确定要取消改签吗?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                gotoCancel();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .create();
                alterDialog.show();
                Button alterDialogButton = alterDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                alterDialogButton.setTextColor(Color.GRAY);
                CommonUtils.setAlterDialog(alterDialog, 14, 14);
                break;
            }
            case R.id.tv_delet_order:
                AlertDialog alertDialog = new AlertDialog.Builder(this)
                        .setTitle("删除订单")
                        .setMessage("您确定要删除订单吗?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                toCancelOrder();

                            }
                        })
                        .setNegativeButton("取消", null)
                        .create();
                alertDialog.show();
                Button btnAlixl = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                btnAlixl.setTextColor(Color.GRAY);
                CommonUtils.setAlterDialog(alertDialog, 14, 14);
                break;
            case R.id.ll_freshen:
                // The hold request and the re-fetch run in parallel with no ordering, so the
                // fetched state may come back before the hold request has finished.
                holdSeat(orderNo);
                getOrderInfor();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the cancel-endorsement request and toasts the server's message whatever it says; the
     * order is not re-fetched afterwards, so the panels stay as they were until the next resume or
     * refresh.
     */
    private void gotoCancel() {
        showLoadingDialog();
        RetrofitUtil
                .createRetrofit(ServiceApi.class)
                .cancelEndrose(SPUtils.getToken(this), orderNo)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        hiddenLoadingDialog();
                        if (response.isSuccessful()) {
                            String body = response.body();
                            CancelEndroseBean fromJson = new Gson().fromJson(body, CancelEndroseBean.class);
                            showToast(fromJson.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        hiddenLoadingDialog();
                        showToast("改签失败请重试...");
                    }
                });
    }

    private void gotopay() {
        // Totals the passengers' ticket prices: each price goes into the buffer followed by "#",
        // and the buffer is split and summed.
        List<TrainOrderInformationBean.DataBean.PassengersBean> passengers = trainOrderInformationBean.getData().getPassengers();
        StringBuffer stringBuffer = new StringBuffer();
        double total = 0;
        for (int i = 0; i < passengers.size(); i++) {
            String price = passengers.get(i).getTicketPrice();
            stringBuffer.append(price);
            stringBuffer.append("#");

        }
        String priceSplit = stringBuffer.toString();
        // String.split drops the trailing empty piece, so "100.5#50#" yields ["100.5", "50"] and a
        // total of 150.5; there must be at least one passenger and every price must parse as a
        // double.
        String[] split = priceSplit.split("#");
        for (int i = 0; i < split.length; i++) {
            total += Double.parseDouble(split[i]);
        }


        Intent intent1 = new Intent();
        intent1.putExtra("orderNo", orderNo);
        // The total goes to TrainTicketPayActivity as a string, together with orderNo and a
        // "from-to" route label.
        intent1.putExtra("total", String.valueOf(total));
        intent1.putExtra("information", traininfoBean.getFromStation() + "-" + traininfoBean.getToStation());
        intent1.setClass(this, TrainTicketPayActivity.class);
        startActivity(intent1);
    }

    /**
     * Cancels or deletes the order on the server; the business result is in the JSON code field,
     * not in the HTTP status.
     */
    private void toCancelOrder() {
        showLoadingDialog();
        String token = SPUtils.getToken(this);
        Call<String> s = RetrofitUtil
                .createRetrofit(ServiceApi.class)
                .cancelTrainOrder(token, orderNo);
        s.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Logger.i("==================shuch" + response.body());
                hiddenLoadingDialog();
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        int code = jsonObject.getInt("code");
                        // Code 2000 counts as success: a toast is shown and the screen closes, so
                        // no stale order stays visible.
                        if (code == 2000) {
                            Toast.makeText(TrainTicketOrderInfromationAcitivty.this, "取消订单成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            // Any other code shows the server's message; getString throws
                            // JSONException if the message field is absent.
                            Toast.makeText(TrainTicketOrderInfromationAcitivty.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                hiddenLoadingDialog();
            }
        });

    }

    /**
     * Each state shows one panel and hides the rest; every state that shows no countdown calls
     * cancle first, so no earlier timer keeps overwriting tv_tip.
     */
    private void setOrderState() {
        switch (state) {
            case 1:
                cancle();
                tv_tip.setText(hold_seat);
                llwaitPay.setVisibility(View.GONE);
                llFailure.setVisibility(View.GONE);
                llSuccess.setVisibility(View.GONE);
                ll_freshen.setVisibility(View.VISIBLE);
                LL_endrose.setVisibility(View.GONE);
                break;
            // States 2, 7 and 9 show the wait-to-pay panel and a payment countdown;
            // setCountDownTime stops any older timer itself.
            case 2:
                llwaitPay.setVisibility(View.VISIBLE);
                llFailure.setVisibility(View.GONE);
                llSuccess.setVisibility(View.GONE);
                ll_freshen.setVisibility(View.GONE);
                LL_endrose.setVisibility(View.GONE);
                setCountDownTime();
                break;
            case 3:
                cancle();
                tv_tip.setText(hold_seat_failure);
                llwaitPay.setVisibility(View.GONE);
                llFailure.setVisibility(View.VISIBLE);
                llSuccess.setVisibility(View.GONE);
                ll_freshen.setVisibility(View.GONE);
                LL_endrose.setVisibility(View.GONE);
                break;
            case 4:
                cancle();
                tv_tip.setText(tip_two);
                llwaitPay.setVisibility(View.GONE);
                llFailure.setVisibility(View.GONE);
                llSuccess.setVisibility(View.VISIBLE);
                ll_freshen.setVisibility(View.GONE);
                LL_endrose.setVisibility(View.GONE);
                break;
            case 5:
                cancle();
                tv_tip.setText(tip_three);
                llwaitPay.setVisibility(View.GONE);
                llFailure.setVisibility(View.VISIBLE);
                llSuccess.setVisibility(View.GONE);
                ll_freshen.setVisibility(View.GONE);
                LL_endrose.setVisibility(View.GONE);
                break;
            // State 6 shows the success tip with the refresh panel rather than the success panel.
            case 6:
                cancle();
                tv_tip.setText(tip_two);
                llwaitPay.setVisibility(View.GONE);
                llFailure.setVisibility(View.GONE);
                llSuccess.setVisibility(View.GONE);
                ll_freshen.setVisibility(View.VISIBLE);
                LL_endrose.setVisibility(View.GONE);
                break;
            case 7:
                LL_endrose.setVisibility(View.GONE);
                llwaitPay.setVisibility(View.VISIBLE);
                llFailure.setVisibility(View.GONE);
                llSuccess.setVisibility(View.GONE);
                ll_freshen.setVisibility(View.GONE);
                setCountDownTime();
                break;
            case 8:
                cancle();
                tv_tip.setText(tip_five);
                llwaitPay.setVisibility(View.GONE);
                llFailure.setVisibility(View.VISIBLE);
                llSuccess.setVisibility(View.GONE);
                ll_freshen.setVisibility(View.GONE);
                LL_endrose.setVisibility(View.GONE);
                break;
            case 9:
                LL_endrose.setVisibility(View.GONE);
                llwaitPay.setVisibility(View.VISIBLE);
                llFailure.setVisibility(View.GONE);
                llSuccess.setVisibility(View.GONE);
                ll_freshen.setVisibility(View.GONE);
                setCountDownTime();
                break;
            case 10:
                cancle();
                tv_tip.setText(tip_two);
                llwaitPay.setVisibility(View.GONE);
                llFailure.setVisibility(View.GONE);
                llSuccess.setVisibility(View.VISIBLE);
                ll_freshen.setVisibility(View.GONE);
                LL_endrose.setVisibility(View.GONE);
                break;
            case 12:
                cancle();
                tv_tip.setText(hold_seat);
                llwaitPay.setVisibility(View.GONE);
                llFailure.setVisibility(View.GONE);
                llSuccess.setVisibility(View.GONE);
                ll_freshen.setVisibility(View.VISIBLE);
                LL_endrose.setVisibility(View.GONE);
                break;
            // State 13 shows the endorsement panel and the same payment countdown.
            case 13:
                llwaitPay.setVisibility(View.GONE);
                llFailure.setVisibility(View.GONE);
                llSuccess.setVisibility(View.GONE);
                ll_freshen.setVisibility(View.GONE);
                LL_endrose.setVisibility(View.VISIBLE);
                setCountDownTime();
                break;
            // States 1, 12 and 14 show the seat-hold waiting text with the refresh panel.
            case 14:
                cancle();
                tv_tip.setText(hold_seat);
                llwaitPay.setVisibility(View.GONE);
                llFailure.setVisibility(View.GONE);
                llSuccess.setVisibility(View.GONE);
                ll_freshen.setVisibility(View.VISIBLE);
                LL_endrose.setVisibility(View.GONE);
                break;
            case 15:
                cancle();
                tv_tip.setText(tip_two);
                llwaitPay.setVisibility(View.GONE);
                llFailure.setVisibility(View.GONE);
                llSuccess.setVisibility(View.VISIBLE);
                ll_freshen.setVisibility(View.GONE);
                LL_endrose.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped here so it no longer writes to tv_tip once the activity is gone.
        super.onDestroy();
        cancle();
    }

    // Payment deadline is 25 minutes after the order was created.
    private void setCountDownTime() {
        Logger.i("=========倒计时==000000000===");
        // Any earlier timer is stopped before a new one starts, so repeated fetches never leave
        // two timers running.
        cancle();
        // Remaining ms equal the parsed createTime plus 1,500,000 ms minus now; an order created
        // 10 minutes ago leaves 900,000 ms, which counts down in 1-second ticks.
        long s = CommonUtils.getDate(traininfoBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss").getTime() + 25 * 60 * 1000 - System.currentTimeMillis();
        Logger.i("=========倒计时==1111111111111===");
        // Zero or negative time left means the deadline has passed, so the expired text is shown
        // at once and no timer is created.
        if (s > 0) {
            countDownTimer = new CountDownTimer(s, 1000) {
                public void onTick(long millisUntilFinished) {
                    // Each tick formats the remaining ms with CommonUtils.getCountTimeByLong and
                    // shows it in the accent colour through Html.fromHtml.
                    String countTimeByLong = CommonUtils.getCountTimeByLong(millisUntilFinished);
                    tip_one = "占座成功,请在<font color='#FF5B45'>" + countTimeByLong + "</font>内完成支付。";
                    tv_tip.setText(Html.fromHtml(tip_one));
                }

                // When the timer ends, the tip shows 00:00:00 with the payment-timeout wording.
                public void onFinish() {
                    tip_one = "占座成功,请在<font color='#FF5B45'>00:00:00</font>支付超时。";
                    tv_tip.setText(Html.fromHtml(tip_one));

                }
            }.start();
        } else {
            tip_one = "占座成功,请在<font color='#FF5B45'>00:00:00</font>支付超时。";
            tv_tip.setText(Html.fromHtml(tip_one));
        }
    }

    /**
     * Sends a seat-hold request for the given order, with no token; both callbacks are empty, so
     * the result reaches the screen only through the next getOrderInfor.
     */
    private void holdSeat(String orderNo) {
        RetrofitUtil.createRetrofit(ServiceApi.class).holdSeat(orderNo).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });

    }

    /**
     * Stops and clears the countdown; the null check and reset make repeated calls harmless, which
     * matters because it runs on every state change and in onDestroy.
     */
    public void cancle() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

    }
}
