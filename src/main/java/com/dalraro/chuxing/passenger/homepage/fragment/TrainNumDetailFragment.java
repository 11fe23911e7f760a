/*
 * Shows one train's timetable for a chosen day. The train number and start date come from the host
 * activity's intent extras, and a token-authenticated InquiryTrain call fetches the train as JSON.
 * The reply fills the header text views and a station list in the RecyclerView. onCreateView reads
 * the extras, labels the date and starts the first request, while onViewCreated builds the list
 * and adapter that the asynchronous reply later fills. The previous-day and next-day buttons shift
 * dayOffset and query again, so each later request uses the launch date plus that offset.
 */
package com.dalraro.chuxing.passenger.homepage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalraro.chuxing.passenger.Bean.TrainServiceNumberSelBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseFragment;
import com.dalraro.chuxing.passenger.base.MyApplication;
import com.dalraro.chuxing.passenger.homepage.adapter.TrainNumListAdapter;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.request.ServiceApi;
import com.dalraro.chuxing.passenger.utils.DateStyle;
import com.dalraro.chuxing.passenger.utils.DateUtil;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.dalraro.chuxing.passenger.widgets.ToastHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrainNumDetailFragment extends BaseFragment {
    @BindView(R.id.trainNumList)
    RecyclerView trainNumList;
    @BindView(R.id.tvYesterday)
    TextView tvYesterday;
    @BindView(R.id.tvTomorrow)
    TextView tvTomorrow;
    @BindView(R.id.startStation)
    TextView startStation;
    @BindView(R.id.startTime)
    TextView startTime;
    @BindView(R.id.tvTrainNum)
    TextView tvTrainNum;
    @BindView(R.id.tvUseTime)
    TextView tvUseTime;
    @BindView(R.id.endStation)
    TextView endStation;
    @BindView(R.id.endTime)
    TextView endTime;
    @BindView(R.id.tvSetTime)
    TextView tvSetTime;
    /**
     * The adapter holds mStations itself, so the list is refreshed by changing mStations in place
     * and notifying the adapter, never by assigning a new list.
     */
    private TrainNumListAdapter mTrainListAdapter;
    /**
     * Station rows shown in the list; created empty in onViewCreated, then cleared and refilled
     * from each successful reply.
     */
    private List<TrainServiceNumberSelBean.DataBean.StationsBean> mStations;
    private Bundle mBundle;
    /**
     * Train number and base date, read once from the intent extras. The date is parsed with
     * DateStyle.YYYY_MM_DD and has its hyphens stripped before sending, so it is expected in
     * hyphenated year-month-day form.
     */
    private String mTrainNum;
    private String mTrainDate;
    /**
     * Last parsed reply and its data part, overwritten on each reply with code 2000.
     */
    private TrainServiceNumberSelBean mTrainServiceNumberSelBean;
    private TrainServiceNumberSelBean.DataBean mTrainServiceNumberSelBeanData;
    /**
     * Days added to mTrainDate for the current query. It counts from the launch date, not from the
     * last shown date: two next-day clicks and one previous-day click leave it at 1, the day after
     * the launch date.
     */
    int dayOffset = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_train_server_num, null);
        ButterKnife.bind(this, view);

        // The host activity must have been started with extras holding trainNum and trainDate;
        // without extras, getExtras returns null and the next line throws.
        mBundle = getActivity().getIntent().getExtras();
        mTrainNum = mBundle.getString("trainNum");
        mTrainDate = mBundle.getString("trainDate");
        System.out.println("当前日期ssss"+DateUtil.StringToDate(mTrainDate, DateStyle.YYYY_MM_DD));
        // The date label is the month-day part of the date followed by the weekday from
        // DateUtil.getWeek, the same format the day buttons write later.
        tvSetTime.setText(DateUtil.StringToString("" + mTrainDate, DateStyle.MM_DD) + " " + DateUtil.getWeek(DateUtil.StringToDate(mTrainDate, DateStyle.YYYY_MM_DD)));

        // The first query uses the launch date with its hyphens removed, so a yyyy-MM-dd date is
        // sent as eight digits.
        selectTrainNum(mTrainNum, ("" + mTrainDate).replace("-",""));
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mStations = new ArrayList<>();
        // The adapter gets this same list object, which the reply handler later changes.
        mTrainListAdapter = new TrainNumListAdapter(getActivity(), mStations);
        trainNumList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        trainNumList.addItemDecoration(new DividerItemDecoration(
                getActivity(), DividerItemDecoration.VERTICAL));
        trainNumList.setAdapter(mTrainListAdapter);
    }

    /**
     * Previous-day and next-day move dayOffset by one, query the shifted date and relabel it.
     * Tapping the date label only shows a toast.
     */
    @OnClick({R.id.tvYesterday, R.id.tvTomorrow, R.id.tvSetTime})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.tvYesterday:
                dayOffset--;
                // Both the query and the label take the date fresh from mTrainDate and dayOffset,
                // not from the label text.
                selectTrainNum(mTrainNum, DateUtil.addDay(mTrainDate, dayOffset).replace("-",""));
                tvSetTime.setText(DateUtil.StringToString(DateUtil.addDay(mTrainDate, dayOffset),DateStyle.MM_DD)+" "+ DateUtil.getWeek(DateUtil.StringToDate(DateUtil.addDay(mTrainDate, dayOffset))));
                break;
            case R.id.tvTomorrow:
                dayOffset++;
                selectTrainNum(mTrainNum, DateUtil.addDay(mTrainDate, dayOffset).replace("-",""));
                tvSetTime.setText(DateUtil.StringToString(DateUtil.addDay(mTrainDate, dayOffset),DateStyle.MM_DD)+" "+ DateUtil.getWeek(DateUtil.StringToDate(DateUtil.addDay(mTrainDate, dayOffset))));
                break;
            case R.id.tvSetTime:
                ToastHelper.getInstance()._toast("选择日期");
                break;

        }
    }

    /**
     * Sends one InquiryTrain request for trainNum on trainDate, which must already be digits with
     * no hyphens, and fills the views from the reply. A null or empty train number shows a toast
     * and closes the host activity instead of querying.
     */
    private void selectTrainNum(String trainNum, String trainDate) {
        showLoadingDialog();
        if (trainNum == null || "".equals(trainNum)) {
            ToastHelper.getInstance()._toast("请输入要查询车次");
            getActivity().finish();
            return;
        }
        // A new ServiceApi is built for each request and stored in the inherited serviceStringApi
        // field.
        serviceStringApi = RetrofitUtil.createRetrofit(ServiceApi.class);
        // The login token stored through SPUtils is sent with every request.
        Call<String> call = serviceStringApi.InquiryTrain(SPUtils.getToken(getActivity().getApplicationContext()),
                trainNum, trainDate);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The dialog is hidden before the detach check, so it is dismissed even if the
                // fragment has left its activity.
                hiddenLoadingDialog();
                System.out.println("请求火车车次返回" + response.body());
                // The reply can arrive after the fragment is detached; getActivity() is then null,
                // and the Gson lookup below needs it.
                if (getActivity() == null) {
                    return;
                }
                // Only code 2000 counts as success. Any other code leaves the screen unchanged and
                // shows no message.
                if (2000 == Functions.getCodeFromJSon(response.body(), "code")) {
                    mTrainServiceNumberSelBean = MyApplication.get(getActivity()).getGson().fromJson(response.body(), TrainServiceNumberSelBean.class);
                    mTrainServiceNumberSelBeanData = mTrainServiceNumberSelBean.getData();
                    // An empty station list shows a toast and returns, leaving the header and list
                    // from any earlier day unchanged.
                    if (mTrainServiceNumberSelBeanData.getStations().size() <= 0) {
                        showToast("没有数据哦");
                        return;
                    } else {
                        startStation.setText(mTrainServiceNumberSelBeanData.getFromStation());
                        startTime.setText(mTrainServiceNumberSelBeanData.getDepartureTime() + "出发");
                        endStation.setText(mTrainServiceNumberSelBeanData.getToStation());
                        endTime.setText(mTrainServiceNumberSelBeanData.getArrivalTime() + "到达");
                        tvTrainNum.setText(mTrainServiceNumberSelBeanData.getTrainNo());
                        // runTimeSpan is a count of minutes shown as hours and minutes: 135 gives
                        // 2 and 15, shown as 2时15分. A non-numeric value makes Integer.valueOf
                        // throw NumberFormatException.
                        Integer runTimeSpan = Integer.valueOf(mTrainServiceNumberSelBeanData.getRunTimeSpan());
                        int hour = runTimeSpan / 60;
                        int minute = runTimeSpan % 60;
                        tvUseTime.setText(hour + "时" + minute + "分");
                        // Clearing instead of replacing keeps the adapter pointed at the same
                        // list.
                        if (mStations != null && mStations.size() > 0) {
                            mStations.clear();
                        }
                        List<TrainServiceNumberSelBean.DataBean.StationsBean> Stations = mTrainServiceNumberSelBeanData.getStations();
                        // Sorts the reply's list in place, by the ordering StationsBean defines as
                        // a Comparable, before copying it into the adapter's list.
                        Collections.sort(Stations);
                        mStations.addAll(Stations);
                        mTrainListAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network failure only hides the dialog; the views keep their content and
                // dayOffset stays where the click moved it.
                hiddenLoadingDialog();
            }
        });


    }


}
