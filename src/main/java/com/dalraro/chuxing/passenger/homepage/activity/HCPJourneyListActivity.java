/*
 * Lists the trains between two stations for a chosen date, fetching them from the server and
 * filtering them by ticket type before showing them in a RecyclerView. init reads the stations,
 * date, order and passenger extras from the launching Intent, converts the date to yyyy-MM-dd,
 * builds the adapter over the shared trainsEntityList and starts the first request. The
 * previous-day, next-day, date-picker and pull-to-refresh actions all rerun selectTrainTickets,
 * and the date actions first update mDepartTime. The callback refills the shared list in place and
 * notifies the adapter, which also keeps its own copy of the start time.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalraro.chuxing.passenger.Bean.TicketListBean;
import com.dalraro.chuxing.passenger.Bean.TrainsEntity;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.base.MyApplication;
import com.dalraro.chuxing.passenger.homepage.adapter.HCPMatchTMAdapter;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.request.ServiceApi;
import com.dalraro.chuxing.passenger.utils.CommonUtils;
import com.dalraro.chuxing.passenger.utils.DateUtil;
import com.dalraro.chuxing.passenger.utils.SPUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HCPJourneyListActivity extends BaseActivity {

    @BindView(R.id.rvHCPJourneyList)
    RecyclerView rvHCPJourneyList;
    @BindView(R.id.tvDepartCity)
    TextView tvDepartCity;
    @BindView(R.id.tvDestinationCity)
    TextView tvDestinationCity;
    @BindView(R.id.tvYesterday)
    TextView tvYesterday;
    @BindView(R.id.tvTomorrow)
    TextView tvTomorrow;
    @BindView(R.id.tvSelectDepartDate)
    TextView tvSelectDepartDate;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private HCPMatchTMAdapter hcpMatchTMAdapter = null;
    private String fromStation, toStation, orderNo, passengerId, mDepartTime;
    /**
     * Shared with the adapter by reference. selectTrainTickets clears and refills it rather than
     * replacing it, so the adapter always shows the current results.
     */
    private List<TrainsEntity> trainsEntityList;
    private int openSyle = 0;
    private int response;
    private String[] split;
    private SimpleDateFormat dateFormat;
    private int day, year, mouth;
    /**
     * Ticket-type filter read from the ticketType extra. 0 keeps every train on sale, 1 keeps only
     * classes containing P, and 2 keeps only classes containing G; any other value keeps nothing.
     */
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hcp_journey_list);
        ButterKnife.bind(this);
        MyApplication.addDestoryActivity(this,HCPJourneyListActivity.class.getSimpleName());
        init();
    }

    @OnClick({R.id.ivBack, R.id.tvYesterday, R.id.tvTomorrow, 2131296816, 2131296807, 2131296830,
            R.id.tvSelectDepartDate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvSelectDepartDate:
                Intent intent = new Intent(this, HCPSelectDateActivity.class);
                intent.putExtra("date", "");
                // Request code 102 is matched in onActivityResult, which reads the picked date
                // from the date extra.
                startActivityForResult(intent, 102);
                break;
            case R.id.tvTomorrow:
                // Moves mDepartTime one day forward through CommonUtils, pushes it to the adapter
                // and the date label, and reloads; the request then uses this new value.
                String specifiedDayAfter = CommonUtils.getSpecifiedDayAfter(mDepartTime);
                System.out.println("=合成时间=" + specifiedDayAfter);
                mDepartTime = specifiedDayAfter;
                hcpMatchTMAdapter.setStartTime("" + mDepartTime);
                tvSelectDepartDate.setText(mDepartTime + "");
                showLoadingDialog();
                selectTrainTickets();
                break;
            case R.id.tvYesterday:
                String specifiedDayBefore = CommonUtils.getSpecifiedDayBefore(mDepartTime);
                System.out.println("=合成时间=" + specifiedDayBefore);
                mDepartTime = specifiedDayBefore;
                hcpMatchTMAdapter.setStartTime(mDepartTime);
                tvSelectDepartDate.setText(mDepartTime);
                showLoadingDialog();
                selectTrainTickets();
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Skips a missing or empty date and the placeholder label text. Otherwise it rewrites
        // mDepartTime as yyyy-MM-dd and splits it into year, month and day integers.
        if (mDepartTime != null && !"".equals(mDepartTime) && !"出发时间".equals(mDepartTime)) {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            try {
                // A value that does not parse is left as it is, and the derived fields keep their
                // earlier values; the exception is only printed.
                date = dateFormat.parse(mDepartTime);
                mDepartTime = dateFormat.format(date);
                System.out.println("当前时间----" + mDepartTime);
                response = Integer.parseInt(mDepartTime.replaceAll("-", ""));
                split = mDepartTime.split("-");
                day = Integer.parseInt(split[2]);
                year = Integer.parseInt(split[0]);
                mouth = Integer.parseInt(split[1]);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    private void init() {
        trainsEntityList = new ArrayList<>();
        Intent intent = getIntent();
        fromStation = intent.getStringExtra("fromStation");
        toStation = intent.getStringExtra("toStation");
        mDepartTime = intent.getStringExtra("trainDate");
        openSyle = intent.getIntExtra("openSyle", 0);
        orderNo = intent.getStringExtra("orderNo");
        passengerId = intent.getStringExtra("passengerId");

        // The Intent carries the date as yyyyMMdd, while the screen and the adapter use
        // yyyy-MM-dd. selectTrainTickets strips the dashes again for the request.
        mDepartTime = DateUtil.StringToString(mDepartTime, "yyyyMMdd", "yyyy-MM-dd");
        type = getIntent().getIntExtra("ticketType", 0);

        tvDepartCity.setText(fromStation);
        tvDestinationCity.setText(toStation);
        tvSelectDepartDate.setText(mDepartTime);

        System.out.println("传递过来的时间aaaa"+mDepartTime);
        System.out.println("传递过来的时间"+response);

        // Turns the refresh indicator off right away rather than when the response arrives; the
        // callback also clears it if it is still showing.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                selectTrainTickets();
                swipeLayout.setRefreshing(false);
            }
        });

        // The adapter receives the same list and the converted date. The order and passenger ids
        // are set only when they are present.
        hcpMatchTMAdapter = new HCPMatchTMAdapter(HCPJourneyListActivity.this, R.layout.item_train_journey_list, trainsEntityList,mDepartTime);
        hcpMatchTMAdapter.setOpenSyle(openSyle);
        if (!TextUtils.isEmpty(orderNo)) {
            hcpMatchTMAdapter.setOrderNo(orderNo);
        }
        if (!TextUtils.isEmpty(passengerId)) {
            hcpMatchTMAdapter.setPassengerId(passengerId);
        }
        rvHCPJourneyList.setLayoutManager(new LinearLayoutManager(HCPJourneyListActivity.this));
        rvHCPJourneyList.setAdapter(hcpMatchTMAdapter);
        // The loading dialog is hidden in both onResponse and onFailure.
        showLoadingDialog();
        selectTrainTickets();   //搜索列车
        initView();
    }

    private void selectTrainTickets() {
        ServiceApi selectTrain = RetrofitUtil.createRetrofit(ServiceApi.class);

        String s;
        // Joins the dash-separated parts, turning yyyy-MM-dd into yyyyMMdd. A value without dashes
        // is sent unchanged.
        if (mDepartTime.contains("-")) {
            String[] split1 = mDepartTime.split("-");
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < split1.length; i++) {
                buffer.append(split1[i]);
            }
            s = buffer.toString();
        } else {
            s = mDepartTime;
        }
        System.out.println("请求火车票列表"+"---"+s+"出发:" + fromStation + "终点:" + toStation+"--------");

        // Sends the stored token, both stations, the compact date and two fixed arguments. The
        // call runs asynchronously, and the callback updates the list.
        Call<String> trainTicketsFnet = selectTrain.getTrainTicketsFnet(SPUtils.getToken(HCPJourneyListActivity.this), fromStation, toStation, "" + s,"北京","");
        System.out.println("火车票列表请求参数"+"===="+fromStation+"===="+toStation+"===="+s);
        trainTicketsFnet.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                hiddenLoadingDialog();
                // An unsuccessful HTTP response, or a body code other than 2000, leaves the list
                // and the screen unchanged apart from hiding the dialog.
                if (response.isSuccessful()) {
                    TicketListBean ticketListBean = new Gson().fromJson(response.body(), TicketListBean.class);
                    System.out.println("=========火车查询====="+response.body());
                    if (2000 == ticketListBean.getCode()) {
                        // Clears the old results only once code 2000 arrives, so a failed request
                        // keeps the previous date's trains on screen.
                        trainsEntityList.clear();
                        if (swipeLayout.isRefreshing()) {
                            swipeLayout.setRefreshing(false);
                        }
                        // When totalCount is zero, the cleared list is shown empty and a no-trains
                        // toast appears.
                        if (ticketListBean.getData().getTotalCount() > 0) {
                            for (int i = 0; i < ticketListBean.getData().getTrains().size(); i++) {
                                String trainClass = ticketListBean.getData().getTrains().get(i).getTrainClass();
                                String saleFlag = ticketListBean.getData().getTrains().get(i).getSaleFlag();
                                // Only trains whose saleFlag is "0" are kept. For example, with
                                // type 2 a train whose class contains G and whose saleFlag is "0"
                                // is added, while one whose saleFlag is "1" is skipped.
                                if (type == 0 && saleFlag.equals("0")) {
                                    trainsEntityList.add(ticketListBean.getData().getTrains().get(i));
                                } else if (type == 1) {
                                    if (trainClass.contains("P") && saleFlag.equals("0")) {
                                        trainsEntityList.add(ticketListBean.getData().getTrains().get(i));
                                    }
                                } else if (type == 2) {
                                    if (trainClass.contains("G") && saleFlag.equals("0")) {
                                        trainsEntityList.add(ticketListBean.getData().getTrains().get(i));
                                    }
                                }
                            }
                            // The order comes from TrainsEntity's Comparable implementation.
                            Collections.sort(trainsEntityList);
                            System.out.println("=========火车查询集合========" + String.valueOf(trainsEntityList));
                            hcpMatchTMAdapter.getItemCount();
                            hcpMatchTMAdapter.notifyDataSetChanged();
                        } else {
                            hcpMatchTMAdapter.notifyDataSetChanged();
                            showToast("此路线暂无往来列车!");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                hiddenLoadingDialog();
            }
        });
    }

    private void initView() {
        // 初始化底部
        View footview = LayoutInflater.from(this).inflate(R.layout.layout_common_no_data_footer, null);
        // The footer is added once at setup and stays below the list whatever the results are.
        hcpMatchTMAdapter.addFooterView(footview);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // -1 is Activity.RESULT_OK. Any other result, or a null data Intent, changes nothing.
        switch (resultCode) {
            case -1:
                switch (requestCode) {
                    case 102:
                        // The picked date is used as returned; selectTrainTickets removes any
                        // dashes before sending it.
                        mDepartTime = data.getStringExtra("date");
                        hcpMatchTMAdapter.setStartTime(mDepartTime);
                        tvSelectDepartDate.setText(mDepartTime);
                        showLoadingDialog();
                        selectTrainTickets();
                        break;
                }
                break;
        }
    }

    /**
     * Public so that code holding a reference to this activity, such as the adapter it was passed
     * to, can close it.
     */
    public void closed() {
        finish();
    }
}
