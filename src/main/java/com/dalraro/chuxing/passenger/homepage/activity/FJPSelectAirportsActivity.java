/*
 * Lists flights between two airports on a chosen date. The airport codes and the date arrive as
 * intent extras. Each code is matched against the app's airport list to show a city name, and the
 * codes plus the date are sent to the getAirportTickets service. A yesterday or tomorrow tap, a
 * pull-to-refresh, or a date returned from HCPSelectDateActivity (request 102) rewrites flightDate
 * and runs the query again. parseData flattens each response into one list, which the adapter
 * displays from the shared PlaneTicketBeanArrayList.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalraro.chuxing.passenger.Bean.AirportBean;
import com.dalraro.chuxing.passenger.Bean.PlaneTicketBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.base.MyApplication;
import com.dalraro.chuxing.passenger.homepage.adapter.FJPMatchTMAdapter;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.request.ServiceApi;
import com.dalraro.chuxing.passenger.utils.CommonUtils;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.dalraro.chuxing.passenger.widgets.ToastHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FJPSelectAirportsActivity extends BaseActivity {
    @BindView(R.id.tv_yetday)
    TextView tv_yetday;
    @BindView(R.id.tvFrom)
    TextView tvFrom;
    @BindView(R.id.tvTo)
    TextView tvTo;
    @BindView(R.id.tvSelectDepartDate)
    TextView tvSelectDepartDate;
    @BindView(R.id.tv_tomday)
    TextView tv_tomday;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rvHCPJourneyList)
    RecyclerView rvHCPJourneyList;
    LinearLayoutManager linearLayoutManager;
    /**
     * Backing list shared with fjpMatchTMAdapter. It is cleared and refilled in place so the
     * adapter keeps the same instance, and the adapter is then notified.
     */
    private ArrayList<PlaneTicketBean.PlaneTicket> PlaneTicketBeanArrayList;
    private FJPMatchTMAdapter fjpMatchTMAdapter;
    /**
     * After initView, holds only the part of the extra before the first "#"; for example, "X#Y"
     * keeps "X".
     */
    private String orgCity;//出发城市
    private String dstCity;//到达城市
    /**
     * onResume parses this as three "-" separated numbers; the placeholder "出发时间" is skipped
     * there.
     */
    private String flightDate;//出发日期
    /**
     * Set in onResume to the date with every "-" removed, read as an integer. For example,
     * "1-02-03" gives 10203.
     */
    private int response;//选择日期
    /**
     * Third "-" separated part of flightDate as an integer; "1-02-03" gives 3.
     */
    private int day;//选择天
    private String[] split;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fjpselect_airports);
        ButterKnife.bind(this);
        initView();
    }

    protected void initView() {
        orgCity = getIntent().getStringExtra("orgCity");
        dstCity = getIntent().getStringExtra("dstCity");
        flightDate = getIntent().getStringExtra("flightDate");
        System.out.println("当前出发城市" + orgCity);
        // If the value contains no "#", element 0 is the whole string.
        if (orgCity != null) {
            String[] split1 = orgCity.split("#");
            orgCity = split1[0];
        }
        if (dstCity != null) {
            String[] split2 = dstCity.split("#");
            dstCity = split2[0];
        }
        // Scans every airport and checks both codes in the same pass. A code with no match leaves
        // that city text as the layout sets it.
        ArrayList<AirportBean> airportList = MyApplication.get(this).getAirportList().getAirportList();
        for (int i = 0; i < airportList.size(); i++) {
            AirportBean airportBean = airportList.get(i);
            if (orgCity != null && orgCity.equals(airportBean.getCode())) {
                tvFrom.setText(airportBean.getCity());
            }
            if (dstCity != null && dstCity.equals(airportBean.getCode())) {
                tvTo.setText(airportBean.getCity());
            }
        }
        tvSelectDepartDate.setText(flightDate);
        PlaneTicketBeanArrayList = new ArrayList<>();
        // The listener starts a new query and stops the spinner at once, without waiting for the
        // response.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getAirportTickets();
                swipeLayout.setRefreshing(false);
            }
        });

        linearLayoutManager = new LinearLayoutManager(FJPSelectAirportsActivity.this, LinearLayoutManager.VERTICAL, false);
        rvHCPJourneyList.setLayoutManager(linearLayoutManager);
        // The adapter receives the list by reference, together with both airport codes.
        fjpMatchTMAdapter = new FJPMatchTMAdapter(this, R.layout.item_planeticket, PlaneTicketBeanArrayList, orgCity, dstCity);
        rvHCPJourneyList.setAdapter(fjpMatchTMAdapter);
        // Both onResponse and onFailure hide the dialog shown here.
        showLoadingDialog();
        getAirportTickets();
    }


    @OnClick({R.id.tv_yetday, R.id.tvSelectDepartDate, R.id.ivBack, R.id.tv_tomday})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_yetday://昨天
                // Moves the date back one day through CommonUtils, shows it, and queries again.
                // The tomorrow branch does the same in the other direction.
                flightDate = CommonUtils.getSpecifiedDayBefore(flightDate);
                tvSelectDepartDate.setText(flightDate);
                showLoadingDialog();
                getAirportTickets();
                break;
            case R.id.tvSelectDepartDate:
                //日期选择
                intent = new Intent(FJPSelectAirportsActivity.this, HCPSelectDateActivity.class);
                // Sends an empty "date" to the picker. The picked date comes back through
                // onActivityResult with request code 102.
                intent.putExtra("date", "");
                startActivityForResult(intent, 102);
                break;
            case R.id.ivBack:
                finish();
                break;
            case R.id.tv_tomday://明天
                flightDate = CommonUtils.getSpecifiedDayAfter(flightDate);
                tvSelectDepartDate.setText(flightDate);
                showLoadingDialog();
                getAirportTickets();
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Skips a null date, an empty date and the placeholder text, so the integer parses run
        // only on a real date string.
        if (flightDate != null && !"".equals(flightDate) && !"出发时间".equals(flightDate)) {
            //去除-
            response = Integer.parseInt(flightDate.replaceAll("-", ""));
            split = flightDate.split("-");
            day = Integer.parseInt(split[2]);
        }
    }

    /**
     * 获取飞机票的接口
     */
    private void getAirportTickets() {
        // A new service instance is created for each query, and the saved token is sent with the
        // two codes and the date.
        ServiceApi serviceApi = RetrofitUtil.createRetrofit(ServiceApi.class);
        System.out.println("当前查询飞机票日期" + flightDate);
        System.out.println("======response====000======" + response);
        System.out.println("======response====111======" + flightDate);
        Call<String> call = serviceApi.getAirportTickets(SPUtils.getToken(FJPSelectAirportsActivity.this), orgCity, dstCity, flightDate);
        System.out.println("查询飞机票参数--" + orgCity + "---" + dstCity + "---" + flightDate);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                System.out.println("请求飞机票" + response.body());
                hiddenLoadingDialog();
                // A response that is not successful only hides the dialog. The list stays as it
                // was and no toast is shown.
                if (response.isSuccessful()) {
                    String data = response.body();
                    PlaneTicketBean planeTicketBean = parseData(data);
                    // 2000 is the success code. Any other code toasts the message that parseData
                    // took from the body.
                    switch (planeTicketBean.getCode()) {
                        case 2000:
                            // Clearing before the refill means a date with no flights shows an
                            // empty list and a toast, not the previous date's flights.
                            PlaneTicketBeanArrayList.clear();
                            if (planeTicketBean.getData() != null && planeTicketBean.getData().getAvResult() != null && planeTicketBean.getData().getAvResult().size() > 0) {
                                PlaneTicketBeanArrayList.addAll(planeTicketBean.getData().getAvResult());
                                System.out.println("当前往来地址" + planeTicketBean.getData().getAvResult().get(0).getOrgCity() + "=====" + planeTicketBean.getData().getAvResult().get(0).getDstcity());
                                fjpMatchTMAdapter.notifyDataSetChanged();
                            } else {
                                fjpMatchTMAdapter.notifyDataSetChanged();
                                ToastHelper.getInstance()._toast("暂无往来航班");
                            }
                            if (swipeLayout.isRefreshing()) {
                                swipeLayout.setRefreshing(false);
                            }
                            break;
                        default:
                            ToastHelper.getInstance()._toast(planeTicketBean.getMessage());
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                System.out.println("请求飞机票失败");
                hiddenLoadingDialog();
                ToastHelper.getInstance()._toast("查询失败");
            }
        });
    }

    /**
     * 解析飞机票数据
     */
    private PlaneTicketBean parseData(String data) {
        // Builds a bean holding the code and message from the JSON. For code 2000, "data" is an
        // array of arrays flattened in order; for example, [[a,b],[c]] becomes [a,b,c]. The result
        // is wrapped as {"avResult": [...]} and mapped by Gson to PlaneData. Data stays null when
        // nothing is collected.
        Gson gson = new Gson();
        PlaneTicketBean planeTicketBean = new PlaneTicketBean();
        try {
            JSONObject dataJson = new JSONObject(data);
            // A missing code reads as 0, which falls to the default branch in onResponse.
            int code = dataJson.optInt("code", 0);
            planeTicketBean.setCode(code);
            planeTicketBean.setMessage(dataJson.optString("message", ""));
            if (code == 2000) {
                JSONArray avResultArray = dataJson.optJSONArray("data");
                if (avResultArray != null && avResultArray.length() > 0) {
                    JSONArray totalArray = new JSONArray();
                    int avRLength = avResultArray.length();
                    for (int i = 0; i < avRLength; i++) {
                        // getJSONArray throws if an element is not an array. That ends parsing and
                        // leaves data unset.
                        JSONArray jsonArray = avResultArray.getJSONArray(i);
                        if (jsonArray != null && jsonArray.length() > 0) {
                            for (int j = 0; j < jsonArray.length(); j++) {
                                JSONObject jsonObject = jsonArray.optJSONObject(j);
                                totalArray.put(jsonObject);
                            }
                        }
                    }
                    if (totalArray.length() > 0) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("avResult", totalArray);
                        PlaneTicketBean.PlaneData planeData = gson.fromJson(jsonObject.toString(), PlaneTicketBean.PlaneData.class);
                        planeTicketBean.setData(planeData);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // optString has already stored "" when the message key is absent. So this fallback
            // applies only when parsing fails before the message is set, as when the body is not a
            // JSON object.
            if (planeTicketBean.getMessage() == null) {
                planeTicketBean.setMessage("查询失败");
            }
        }
        return planeTicketBean;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result that carries data with RESULT_OK is handled, so a cancelled picker leaves
        // flightDate unchanged.
        if (data != null && resultCode == RESULT_OK) {
            switch (requestCode) {
                case 102:
                    // Android delivers results before onResume, so onResume then reparses the new
                    // date into response and day.
                    flightDate = data.getStringExtra("date");
                    tvSelectDepartDate.setText(flightDate);
                    showLoadingDialog();
                    getAirportTickets();
                    break;
                default:
                    break;
            }
        }
    }
}
