/*
 * Shows the coach departures between two cities for one day and lets the user step the day forward
 * or back, pick another date, or open ordering for a departure. The start intent supplies the
 * origin, destination and date. Each date change writes the new value into flightDate, updates the
 * label, shows the loading dialog and calls getDbDeparturedateList. That request's callback
 * refills the shared DBusLineList that the adapter displays. A tapped row opens
 * EnterTicketOrderActivity with that row and both full city strings.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalraro.chuxing.passenger.Bean.DBusLineBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.base.MyApplication;
import com.dalraro.chuxing.passenger.base.OnListItemClickListner;
import com.dalraro.chuxing.passenger.homepage.adapter.DbusLineAdapter;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.request.ServiceApi;
import com.dalraro.chuxing.passenger.utils.CommonUtils;
import com.dalraro.chuxing.passenger.utils.SPUtils;

import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DbDeparturedateActivity extends BaseActivity {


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

    private String orgCity;   //出发城市
    private String dstCity;   //目的城市
    private String flightDate;  //日期
    private int response,day;
    private String[] split;
    /**
     * Backing list given to the adapter at construction; it is cleared and refilled in place
     * rather than replaced, so the adapter keeps seeing the same instance.
     */
    private ArrayList<DBusLineBean.DataBean> DBusLineList;
    private DbusLineAdapter dbusLineAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_db_departuredate);
        ButterKnife.bind(this);
        MyApplication.addDestoryActivity(this,DbDeparturedateActivity.class.getSimpleName());
        init();
    }

    private void init() {
        Intent intent = getIntent();
        orgCity = intent.getStringExtra("orgCity");
        dstCity = intent.getStringExtra("dstCity");
        flightDate = intent.getStringExtra("flightDate");
        // Only the text before the first "#" is shown, while the whole string goes to the server
        // and the order screen; a missing extra makes split throw, so the caller must pass both
        // cities.
        tvFrom.setText(orgCity.split("#")[0]);
        tvTo.setText(dstCity.split("#")[0]);
        System.out.println("创建时间"+flightDate);
        tvSelectDepartDate.setText(flightDate);

        DBusLineList = new ArrayList<>();

        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDbDeparturedateList(orgCity,dstCity,flightDate);
                // The spinner is cleared as soon as the request is queued, not when the reply
                // comes; the list still updates once the reply arrives.
                swipeLayout.setRefreshing(false);
            }
        });

        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvHCPJourneyList.setLayoutManager(linearLayoutManager);
        dbusLineAdapter = new DbusLineAdapter(this, R.layout.item_dbusline, DBusLineList);
        rvHCPJourneyList.setAdapter(dbusLineAdapter);
        dbusLineAdapter.setOnListItemClickListner(new OnListItemClickListner() {
            @Override
            public void itemClick(ViewGroup parent, View view, int position, Object obj) {
                // Rows reach the listener as plain Object and are cast back to the bean type the
                // adapter was built with; enType 1 is passed unchanged to the order screen.
                DBusLineBean.DataBean dataBean = (DBusLineBean.DataBean) obj;
                Bundle bundle = new Bundle();
                bundle.putSerializable("dBusLineBean",dataBean);
                bundle.putString("startCity",orgCity);
                bundle.putString("endCity",dstCity);
                bundle.putInt("enType", 1);
                startActivity(new Intent(DbDeparturedateActivity.this,EnterTicketOrderActivity.class).putExtras(bundle));
            }
        });
        // The dialog shown here is hidden by whichever callback of the matching request runs.
        showLoadingDialog();
        getDbDeparturedateList(orgCity,dstCity,flightDate);
    }

    @OnClick({R.id.tvSelectDepartDate,R.id.tv_yetday,R.id.tv_tomday,R.id.ivBack})
    public void OnClick(View v){
        switch (v.getId()){
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvSelectDepartDate:
                Intent intent = new Intent(this, HCPSelectDateActivity.class);
                intent.putExtra("date", "");
                // Request code 102 is the one onActivityResult checks for; the empty date extra is
                // passed to the picker as its starting date.
                startActivityForResult(intent, 102);
                break;
            case R.id.tv_tomday:
                // The new date is shown and queried at once; responses for an earlier date that
                // arrive later are ignored.
                flightDate = CommonUtils.getSpecifiedDayAfter(flightDate);
                tvSelectDepartDate.setText(flightDate);
                showLoadingDialog();
                getDbDeparturedateList(orgCity,dstCity,flightDate);
                break;
            case R.id.tv_yetday:
                // Mirrors the tomorrow branch, stepping one day back from the shown date.
                flightDate = CommonUtils.getSpecifiedDayBefore(flightDate);
                tvSelectDepartDate.setText(flightDate);
                showLoadingDialog();
                getDbDeparturedateList(orgCity,dstCity,flightDate);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Parses a dash-separated date of the form year-month-day: response gets all digits joined
        // into one int, and day gets the third field. Null, empty and the placeholder label are
        // skipped; any other text that is not at least three numeric parts makes parseInt or the
        // index throw.
        if (flightDate!=null&&!"".equals(flightDate)&&!"出发时间".equals(flightDate)) {
            response = Integer.parseInt(flightDate.replaceAll("-", ""));
            split = flightDate.split("-");
            day = Integer.parseInt(split[2]);
        }
    }

    /**
     * The parameters shadow the fields, so the query uses exactly the values passed in.
     */
    private void getDbDeparturedateList(String orgCity, String dstCity, String flightDate) {
        ServiceApi serviceApi = RetrofitUtil.createRetrofit(ServiceApi.class);
        Call<String> dBusLineBeanCall = serviceApi.getDbDeparturedateList(SPUtils.getToken(this),orgCity,dstCity,flightDate);
        System.out.println("当前获取的大巴班次aa--"+orgCity+"----"+dstCity+"-----"+flightDate);
        // Copy of the date this request was made for, compared in both callbacks with the field's
        // current value, so a stale reply neither hides the newer request's dialog nor touches the
        // list.
        final String requestedDate = flightDate;
        dBusLineBeanCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (!TextUtils.equals(requestedDate, DbDeparturedateActivity.this.flightDate)) {
                    return;
                }
                hiddenLoadingDialog();
                Gson gson = new Gson();
                // A null body, for example on a non-2xx status, makes Gson return null, so nothing
                // below runs and the list keeps its old rows.
                DBusLineBean dBusLineBean = gson.fromJson(response.body(), DBusLineBean.class);
                // Any code other than 2000 leaves the list as it was and shows no message.
                if(dBusLineBean!=null&&2000==dBusLineBean.getCode()){
                    // Clearing first means an empty result shows an empty list plus the toast,
                    // rather than the previous day's rows.
                    DBusLineList.clear();
                    if(dBusLineBean!=null&&dBusLineBean.getData()!=null&&dBusLineBean.getData().size()>0){
                        DBusLineList.addAll(dBusLineBean.getData());
                        // Ordering comes from the bean type's own Comparable implementation.
                        Collections.sort(DBusLineList);
                    }else{
                        showToast("暂无往来车辆！");
                    }
                    dbusLineAdapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (!TextUtils.equals(requestedDate, DbDeparturedateActivity.this.flightDate)) {
                    return;
                }
                hiddenLoadingDialog();
                showToast("网络请求失败！");
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && resultCode == RESULT_OK) {
            // Only a date confirmed with OK is applied; cancelling keeps the current date and
            // list.
            if (requestCode == 102) {
                flightDate = data.getStringExtra("date");
                tvSelectDepartDate.setText(flightDate);
                showLoadingDialog();
                getDbDeparturedateList(orgCity,dstCity,flightDate);
            }
        }
    }
}
