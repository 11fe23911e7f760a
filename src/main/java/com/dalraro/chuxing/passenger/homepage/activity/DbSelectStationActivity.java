/*
 * Lets the user choose a coach station: a departure station, or, when type is anything other than
 * "start", a destination reachable from startCity. The loaded stations pass through orderData,
 * which rebuilds the same dataList as a fixed head entry, an optional history entry and
 * letter-headed groups sorted A to Z. The adapter renders that list by bean type. The letter bar
 * scrolls to the first row whose name's pinyin begins with the touched letter. The search box
 * swaps the adapter's data for serachData's matches, or back to the full list when emptied.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalraro.chuxing.passenger.Bean.DBusStationBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.request.ServiceApi;
import com.dalraro.chuxing.passenger.utils.PinYinUitls;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.dalraro.chuxing.passenger.widgets.customaddresslist.QuickIndexBar;
import com.dalraro.chuxing.passenger.widgets.stationlist.DBStationAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DbSelectStationActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.quickIndexBar)
    QuickIndexBar quickIndexBar;
    @BindView(R.id.etSearch)
    EditText etSearch;

    /**
     * Shared by the adapter, the letter bar, search and orderData; reloading keeps the same
     * instance so the adapter built on it stays in step.
     */
    ArrayList<DBusStationBean.DataBean> dataList;
    LinearLayoutManager linearLayoutManager;
    DBStationAdapter dbStationAdapter;
    Intent it;
    String type;    //根据此属性来判断是出发还是目的
    private String startCity;
    PinYinUitls pinYinUitls;
    MyHandler myHandler;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dbselect_station);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        it = getIntent();
        type = it.getStringExtra("type");
        startCity = it.getStringExtra("startCity");
        pinYinUitls = new PinYinUitls();
        dataList = new ArrayList<>();
        myHandler= new MyHandler();
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        dbStationAdapter = new DBStationAdapter(this, dataList);
        recyclerView.setAdapter(dbStationAdapter);

        showLoadingDialog();

        // type must be non-null; any value other than "start" is treated as a destination pick.
        if(type.equals("start")){
            tvTitle.setText("选择出发站点");
            getDbStations(0);
        }else{
            tvTitle.setText("选择目的地站点");
            getDbStations(1);
        }

        //根据当前返回的字母，滑动到当前item
        quickIndexBar.setOnTouchLetterListener(new QuickIndexBar.OnTouchLetterListener() {
            @Override
            public void onTouchLetter(String letter) {
                // The locate entry jumps to the top, where orderData places the fixed head
                // entries.
                if(letter.equals("定位")){
                    recyclerView.scrollToPosition(0);
                }
                // Linear scan in list order that stops at the first match; if no name matches, the
                // position stays where it was.
                for (int i=0;i<dataList.size();i++){
                    String s = pinYinUitls.getInstance().getSelling(dataList.get(i).getName());
                    System.out.println("当前地址拼音"+s);
                    if(letter.equals(s.charAt(0)+"")){//根据返回的字母，自动滑动到指定位置
                        // Offset 0 aligns the row with the top edge, whereas scrollToPosition only
                        // brings it into view.
                        linearLayoutManager.scrollToPositionWithOffset(i,0);
                        break;
                    }
                }
            }
        });

        /**
         * 监听编辑框改变的变化，来实时匹配搜索内容
         */
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String trim = s.toString().trim();
                // An empty or whitespace-only box restores the full list, so serachData is never
                // called with an empty key.
                if (TextUtils.isEmpty(trim)) {
                    dbStationAdapter.setData(dataList);
                } else {
                    List<DBusStationBean.DataBean> newdata = serachData(trim);
                    dbStationAdapter.setData(newdata);
                }
            }
        });
    }

    /**
     * Builds a fresh list of matching rows and leaves dataList untouched; the result is only shown
     * by the adapter, not stored.
     */
    public List<DBusStationBean.DataBean> serachData(String key) {
        String pinyin = pinYinUitls.getSelling(key);
        List<DBusStationBean.DataBean> newData = new ArrayList<>();
        //思路:判断搜索的话是否匹配我们的地址信息首字母是否匹配，或者全拼是否包含该key，或者是name是否包含key
        String s = String.valueOf(pinyin.charAt(0)).toUpperCase();
        for (int i = 0; i < dataList.size(); i++) {
            String city = dataList.get(i).getName();
            String shortEnName = dataList.get(i).getShortEnName();
            String enName = dataList.get(i).getEnName();
            if(!TextUtils.isEmpty(city)){
                if (city.equals(s)) {
                    newData.add(dataList.get(i));
                }
                //匹配输入的key在拼音或者站点的名称中
                //加上判断首字母等于以便能经准确查找到值，提高匹配度
                if (!TextUtils.isEmpty(shortEnName)&&(city.contains(key)
                        ||shortEnName.contains(key)
                        ||enName.contains(key))&&
                        (city.charAt(0)==key.charAt(0)||
                                shortEnName.charAt(0)==key.charAt(0)||
                                enName.charAt(0)==key.charAt(0))) {
                    newData.add(dataList.get(i));
                }
            }

        }
        return newData;
    }

    /**
     * 0 loads departure stations; any other value loads destinations for startCity.
     */
    private void getDbStations(int i) {
        ServiceApi serviceApi = RetrofitUtil.createRetrofit(ServiceApi.class);
        if(i==0){
            Call<String> dbStationCall = serviceApi.getFromDBStations(SPUtils.getToken(this));
            dbStationCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    hiddenLoadingDialog();
                    Gson gson = new Gson();
                    DBusStationBean dBusStationBean = gson.fromJson(response.body(), DBusStationBean.class);
                    if(dBusStationBean!=null){
                        if(2000==dBusStationBean.getCode()){
                            // Nothing is cleared before adding, so this branch expects to run once
                            // on an empty list.
                            dataList.addAll(dBusStationBean.getData());
                            // orderData empties and refills the list it is given and returns that
                            // same object, so this reassignment keeps the adapter's reference
                            // valid.
                            dataList = orderData(dataList);
                            dbStationAdapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    hiddenLoadingDialog();
                    showToast("网络请求失败，请稍后重试!");
                }
            });
        }else{
            // Guarantees a second "#" part so that index 1 below exists; a city without one gets a
            // fixed default appended.
            if(startCity.split("#").length<=1){
                startCity+="#1230";
            }
            Call<String> dbStationCall = serviceApi.getToDBStations(SPUtils.getToken(this),startCity.split("#")[0],startCity.split("#")[1]);
            dbStationCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    hiddenLoadingDialog();
                    Gson gson = new Gson();
                    DBusStationBean dBusStationBean = gson.fromJson(response.body(), DBusStationBean.class);
                    // A null parse and a code other than 2000 both end in the same no-buses
                    // message.
                    if(dBusStationBean!=null&&2000==dBusStationBean.getCode()){
                        dataList.clear();
                        // An empty result leaves the list cleared, so the screen shows no stations
                        // alongside the message.
                        if(dBusStationBean.getData().size()>0){
                            dataList.addAll(dBusStationBean.getData());
                            dataList = orderData(dataList);
                            dbStationAdapter.notifyDataSetChanged();
                        }else{
                            showToast("暂无往来车辆!");
                        }
                    }else{
                        showToast("暂无往来车辆!");
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    hiddenLoadingDialog();
                    showToast("网络请求失败，请稍后重试!");
                }
            });
        }
    }

    /**
     * Groups stations by the first letter of enName and rebuilds data in place. The order is: head
     * entry (type -2), a history entry (type -1) when saved history exists, then for each letter
     * in ascending order a header (type 0, named by the letter) followed by that letter's stations
     * (type 1) in input order. Example: enNames anyang, beijing, baoding give head, optional
     * history, A, anyang, B, beijing, baoding.
     */
    private ArrayList<DBusStationBean.DataBean> orderData(ArrayList<DBusStationBean.DataBean> data) {
        Map<String, List<DBusStationBean.DataBean>> dataMap = new HashMap<>();//装载我们的地址信息，并按照首字母进行分类
        for (int i = 0; i < data.size(); i++) {
            DBusStationBean.DataBean dataBean = data.get(i);
            // enName must be non-empty or charAt throws. A one-character String's hashCode equals
            // its char code, so the next test keeps only A to Z and drops stations whose names
            // start with anything else.
            String sFirstLetter = String.valueOf(data.get(i).getEnName().charAt(0)).toUpperCase(Locale.ENGLISH);
            if (sFirstLetter.hashCode() >= "A".hashCode() && sFirstLetter.hashCode() <= "Z".hashCode()) {
                if (dataMap.keySet().contains(sFirstLetter)) {//判断key中是否含有该首字母
                    dataMap.get(sFirstLetter).add(dataBean);
                } else {
                    List<DBusStationBean.DataBean> dataList = new ArrayList<>();
                    dataList.add(dataBean);
                    dataMap.put(sFirstLetter, dataList);
                }
            }
        }
        //经过上面的步骤，已经对数据进行分类了，然后就需要对key进行排序了
        Set<String> stringSet = dataMap.keySet();
        //转成字符数组
        String[] firstWords = stringSet.toArray(new String[stringSet.size()]);
        //把首字母进行排序
        for (int i = 0; i < firstWords.length - 1; i++) {
            //每次循环走完后，当前的i都是最小，进而往后顺延，缩小下次的范围。
            for (int j = i + 1; j < firstWords.length; j++) {
                // Swaps whenever an earlier key is greater than a later one, so after the loops
                // the keys, at most 26, are in ascending order.
                if (firstWords[i].compareTo(firstWords[j]) > 0) {
                    String temp = firstWords[i];
                    firstWords[i] = firstWords[j];
                    firstWords[j] = temp;
                }
            }
        }
        //已经sort了之后，我们就能返回一个有序的List
        List<DBusStationBean.DataBean> sortdataList = new ArrayList<>();
        // sortdataList now holds every kept row, which is why data can be cleared below without
        // losing the input.
        for (int i = 0; i < firstWords.length; i++) {
            DBusStationBean.DataBean dataBean = new DBusStationBean.DataBean();
            dataBean.setBeanType(0);//多类型的标志
            dataBean.setName(firstWords[i]);
            sortdataList.add(dataBean);
            List<DBusStationBean.DataBean> dataBeans = dataMap.get(firstWords[i]);
            for (int j=0;j<dataBeans.size();j++){
                // Station rows are retagged type 1 so the adapter draws them as items rather than
                // headers.
                dataBeans.get(j).setBeanType(1);
            }
            sortdataList.addAll(dataBeans);
        }

        //添加太原站
        data.clear();
        DBusStationBean.DataBean dataBean = new DBusStationBean.DataBean();
        dataBean.setBeanType(-2);
        dataBean.setName("太原");
        dataBean.setEnName("taiyuan");
        data.add(dataBean);

        //添加历史记录的点
        if(!TextUtils.isEmpty((String) SPUtils.get(this, "dbus_history", ""))){
            DBusStationBean.DataBean dataHistoryBean = new DBusStationBean.DataBean();
            dataHistoryBean.setBeanType(-1);
            data.add(dataHistoryBean);
        }

        data.addAll(sortdataList);
        return data;
    }


    @OnClick(R.id.ivBack)
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ivBack:
                finish();
                break;
        }
    }

    /**
     * Any message it receives hides the loading dialog and resets the adapter to the full list.
     */
    class MyHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hiddenLoadingDialog();
            dbStationAdapter.setData(dataList);
        }
    }

}
