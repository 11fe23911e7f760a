/*
 * Train-ticket home page: the user picks departure and destination stations and a travel date, and
 * a query opens the matching screen with those values. It also loads the user's current train
 * order, banner images and an activity list from the server and shows them. onCreateView binds
 * views, sets the date to tomorrow and starts location, which may fill the departure station.
 * onViewCreated builds the banner and list before the first load, and onResume loads again. The
 * picker screens report back through onActivityResult under request codes 100, 101 and 102, and
 * the chosen stations are kept as full strings in fromStation and toStation.
 */
package com.dalraro.chuxing.passenger.homepage.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.dalraro.chuxing.passenger.Bean.HomePageBottomBean;
import com.dalraro.chuxing.passenger.Bean.TrainActionBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.activities.WebViewActivity;
import com.dalraro.chuxing.passenger.base.BaseFragment;
import com.dalraro.chuxing.passenger.base.MyApplication;
import com.dalraro.chuxing.passenger.homepage.activity.HCPMatchTravelModeActivity;
import com.dalraro.chuxing.passenger.homepage.activity.HCPSelectDateActivity;
import com.dalraro.chuxing.passenger.homepage.activity.HCPSelectTrainStationActivity;
import com.dalraro.chuxing.passenger.homepage.activity.HCPTrainAccountManagerActivity;
import com.dalraro.chuxing.passenger.homepage.activity.LoginTrainActivity;
import com.dalraro.chuxing.passenger.homepage.activity.TrainServicerManger;
import com.dalraro.chuxing.passenger.homepage.activity.TrainTicketOrderInfromationAcitivty;
import com.dalraro.chuxing.passenger.homepage.adapter.HomepageListAdapter;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.request.ServiceApi;
import com.dalraro.chuxing.passenger.utils.CommonUtils;
import com.dalraro.chuxing.passenger.utils.DateStyle;
import com.dalraro.chuxing.passenger.utils.DateUtil;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.LocationUtil;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.dalraro.chuxing.passenger.utils.Week;
import com.dalraro.chuxing.passenger.widgets.customaddresslist.AddressStationBean;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HCPFragment extends BaseFragment {
    @BindView(R.id.tv_destination)
    TextView destination;
    @BindView(R.id.ivSwitch)
    ImageView ivSwitch;
    @BindView(R.id.tvDepart)
    TextView tvDepart;
    @BindView(R.id.tvDestination)
    TextView tvDestination;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tvDepartTime)
    TextView tvDepartTime;
    private Unbinder unbinder;
    /**
     * Chosen travel date, sent as trainDate on query; starts as tomorrow and is replaced by the
     * date picker's result.
     */
    String selectDate;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rg_root)
    RadioGroup rg_root;
    @BindView(R.id.ck_all)
    RadioButton ck_all;
    @BindView(R.id.ck_common)
    RadioButton ck_studeng;
    @BindView(R.id.tv_wait)
    TextView tv_wait;
    /**
     * Set once in onCreateView and used as the base for the today/tomorrow labels in
     * onActivityResult.
     */
    private String today;//当前日期
    @BindView(R.id.tv_departure)
    TextView tvDeparture;
    @BindView(R.id.tv_seat_name)
    TextView tvSeatName;
    @BindView(R.id.layout_wait_start)
    ConstraintLayout mConstraintLayout;
    @BindView(R.id.tvShowTrainOrderStatus)
    TextView tvShowOrderStatus;
    private List<HomePageBottomBean>homePageBottomBeans;
    @BindView(R.id.img_hour)
    TextView imgHour;
    private HomepageListAdapter homepageListAdapter;
    private ArrayList<String> bannerList;
    private LocationUtil locationUtil;
    /**
     * Order number from the response's train section; when non-empty it makes tvShowOrderStatus
     * visible and lets that view open the order details.
     */
    private String orderNo;
    /**
     * Replaced on each successful response; a banner click reads this list at the clicked
     * position, so bannerList must hold its URLs in the same order.
     */
    private List<TrainActionBean.DataBean.BannerBean> bannerDate;
    /**
     * Raw activity entries from the last successful response, copied into homePageBottomBeans for
     * the list adapter.
     */
    private List<TrainActionBean.DataBean.ActivityBean> activityDate;
    @BindView(R.id.lv_list)
    ListView lv_list;
    /**
     * Ticket filter sent as ticketType: 0 for ck_all, 1 for ck_common, 2 for ck_speedtrain; the
     * default 0 matches ck_all being checked in onViewCreated.
     */
    int type;
    private SimpleDateFormat dateFormat;
    private String stvDepart;
    private String stvDepartTime;
    private String stvDestination;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.homepage_hcp_layout, null);
        // Views are bound here already because tvDepartTime is written below and the location
        // callback started by getLocation writes tvDepart.
        ButterKnife.bind(this, view);
        today = DateUtil.getDate(new Date());
        locationUtil = LocationUtil.getInstance(getActivity());
        // The default date is one day after today, shown with the "明天" label the same way
        // onActivityResult labels an interval of one day.
        selectDate = DateUtil.addDay(today, 1);
        tvDepartTime.setText(selectDate+"  明天");
        getLocation();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        //获取火车订单
        initDate();
    }

    /**
     * Requests the train order, banners and activities with the stored token; Retrofit delivers
     * the callback on the main thread, so views are updated directly in it.
     */
    private void initDate(){
        RetrofitUtil.createRetrofit(ServiceApi.class)
                .getTrainOrder(SPUtils.getToken(getActivity().getApplication()))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // The response can arrive after the fragment is detached or its views are
                        // unbound; a null activity or banner means there is nothing to update.
                        if (getActivity() == null || banner == null) return;
                        System.out.println("========火车票========="+response.body());
                        if (response.isSuccessful()) {
                            String result = response.body();
                            Gson gson = new Gson();
                            TrainActionBean trainActionBean = gson.fromJson(result, TrainActionBean.class);
                            // Only a code of 2000 changes the screen; any other code is ignored
                            // without a message.
                            if (trainActionBean.getCode() == 2000) {
                                orderNo = trainActionBean.getData().getTrain().getOrderNo();
                                bannerDate = trainActionBean.getData().getBanner();
                                activityDate = trainActionBean.getData().getActivity();
                                // Both lists are cleared before refilling because this runs on
                                // every onResume, and appending would repeat banners and activity
                                // rows.
                                bannerList.clear();
                                homePageBottomBeans.clear();
                                TrainActionBean.DataBean.TrainInfoBean trainInfo = trainActionBean.getData().getTrainInfo();
                                // With no trainInfo the card keeps whatever visibility it had from
                                // an earlier response.
                                if (trainInfo != null) {
                                    if(!TextUtils.isEmpty(trainInfo.getOrderNo())){
                                        if(mConstraintLayout!=null)
                                            mConstraintLayout.setVisibility(View.VISIBLE);
                                        destination.setText(trainInfo.getToStation());
                                        tvDeparture.setText(trainInfo.getFromStation());
                                        String s = getFotmatTime(trainInfo.getTrainDate(), trainInfo.getFromTime());
                                        tvTime.setText(s);
                                        imgHour.setText(trainInfo.getFromTime()+"-"+trainInfo.getToTime());
                                        tvSeatName.setText(trainInfo.getSeatNo());
                                        // The listener captures this response's trainInfo and is
                                        // replaced on the next response, so a click always opens
                                        // the most recently loaded order.
                                        mConstraintLayout.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent = new Intent(getContext(), TrainTicketOrderInfromationAcitivty.class);
                                                intent.putExtra("orderNo", trainInfo.getOrderNo());
                                                getContext().startActivity(intent);
                                            }
                                        });
                                    }else{
                                        if(mConstraintLayout!=null)
                                            mConstraintLayout.setVisibility(View.GONE);
                                    }
                                }
                                // Converts each activity into a list row; the adapter shares
                                // homePageBottomBeans, so notifyDataSetChanged is enough to show
                                // them.
                                for (int i = 0; i < activityDate.size(); i++) {
                                    HomePageBottomBean homePageBottomBean = new HomePageBottomBean();
                                    homePageBottomBean.setTitle(activityDate.get(i).getTitle());
                                    homePageBottomBean.setImageUrl(activityDate.get(i).getImageUrl());
                                    homePageBottomBean.setLinkUrl(activityDate.get(i).getLinkUrl());
                                    homePageBottomBeans.add(homePageBottomBean);
                                }
                                homepageListAdapter.notifyDataSetChanged();
                                // Banner URLs are appended in bannerDate order so a banner
                                // position maps to the same index in bannerDate.
                                for (int i = 0; i < bannerDate.size(); i++) {
                                    bannerList.add(bannerDate.get(i).getImageUrl());
                                }
                                banner.update(bannerList);
                                banner.start();
                                // -100 matches neither GONE nor VISIBLE, so when the view is
                                // unbound neither branch below touches it.
                                int visibility = -100;
                                if(tvShowOrderStatus==null){
                                    visibility=-100;
                                }else{
                                    visibility = tvShowOrderStatus.getVisibility();
                                }
                                // Only switches between GONE and VISIBLE; a view that is INVISIBLE
                                // is left unchanged.
                                if (!TextUtils.isEmpty(orderNo)) {
                                    if (visibility == View.GONE) {
                                        tvShowOrderStatus.setVisibility(View.VISIBLE);

                                    }
                                } else {
                                    if (visibility == View.VISIBLE) {
                                        tvShowOrderStatus.setVisibility(View.GONE);
                                    }
                                }
                            }
                        } else {
                            showToast("获取数据失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // Same detach guard as onResponse, so no toast is shown once the fragment
                        // has no activity.
                        if (getActivity() == null) return;
                        showToast("获取数据失败");
                    }
                });
    }

    /**
     * Expects trainDate as eight digits yyyyMMdd; "yyyyMMdd" with fromTime gives
     * "yyyy-MM-dd(week)", where the week label comes from CommonUtils.formatStartTime on the
     * dashed date plus time. A string shorter than eight characters throws from substring.
     */
    private String getFotmatTime(String trainDate, String fromTime) {
        String newDate = trainDate.substring(0, 4) + "-" + trainDate.substring(4, 6) + "-" + trainDate.substring(6, 8)
                + " " + fromTime;
        String week = CommonUtils.formatStartTime(newDate, newDate);
        newDate=trainDate.substring(0, 4) + "-" + trainDate.substring(4, 6) + "-" + trainDate.substring(6, 8)
                +"("+week+")";
        Logger.i("截取的时间==" + newDate);
        return newDate;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binder from this second bind is the one kept and released in onDestroy.
        unbinder = ButterKnife.bind(this, view);
        // initBanner must run first: the initDate callback clears and fills bannerList and
        // homePageBottomBeans and calls the adapter, all created there. With onResume following,
        // the data is requested twice on first display.
        initBanner();
        initDate();
        // The initial check is set before the listener is attached, so it does not pass through
        // the listener; type keeps its default 0, which matches ck_all.
        rg_root.check(R.id.ck_all);
        rg_root.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any other id leaves type as it was.
                switch (i) {
                    case R.id.ck_all:
                        type = 0;
                        break;
                    case R.id.ck_common:
                        type = 1;
                        break;
                    case R.id.ck_speedtrain:
                        type = 2;
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * Swaps the shown names and the full station strings together, so the text views and the
     * values sent on query stay paired.
     */
    private void switchDepartOrDestination() {
        String text = tvDepart.getText().toString();
        tvDepart.setText(tvDestination.getText().toString());
        tvDestination.setText(text);
        String departStation=fromStation;
        fromStation=toStation;
        toStation=departStation;

    }

    @OnClick({R.id.btnQuery, R.id.tvDestination, R.id.tvDepartTime, R.id.tvDepart, R.id.ivSwitch,
            R.id.llSendTicket, R.id.llScrambleTicket, R.id.tvShowTrainOrderStatus, R.id.llTrainService, R.id.llLogin12306,
            2131296417})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvDepart:
                Intent fromSelect = new Intent(getContext(), HCPSelectTrainStationActivity.class);
                fromSelect.putExtra("type", "start");
                // Request codes 100, 101 and 102 are the ones onActivityResult uses to tell
                // departure, destination and date results apart.
                startActivityForResult(fromSelect, 100);
                getActivity().overridePendingTransition(R.anim.slide_in_up,0);
                break;
            case R.id.tvDestination:
                Intent toSelect = new Intent(getContext(), HCPSelectTrainStationActivity.class);
                toSelect.putExtra("type", "end");
                startActivityForResult(toSelect, 101);
                getActivity().overridePendingTransition(R.anim.slide_in_up,0);
                break;
            case R.id.tvDepartTime:
                Intent intentDate = new Intent(getContext(), HCPSelectDateActivity.class);
                intentDate.putExtra("date", selectDate);
                startActivityForResult(intentDate, 102);
                getActivity().overridePendingTransition(R.anim.slide_in_up,0);
                break;
            case R.id.tvShowTrainOrderStatus:
                if (!TextUtils.isEmpty(orderNo)) {
                    Intent intent = new Intent(getActivity(), TrainTicketOrderInfromationAcitivty.class);
                    intent.putExtra("orderNo", orderNo);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.ivSwitch:
                CommonUtils.rotateAnimation(ivSwitch);
                switchDepartOrDestination();
                break;
            case R.id.llLogin12306:
                // The stored "isLoginTrain" flag, false when absent, chooses between the login
                // screen and the account manager.
                boolean isLoginTrain=(boolean)SPUtils.get(getActivity().getApplicationContext(),"isLoginTrain",false);
                if(!isLoginTrain){
                    Intent intent2=new Intent(getContext(), LoginTrainActivity.class);
                    startActivity(intent2);
                }else {
                    Intent intent2=new Intent(getContext(), HCPTrainAccountManagerActivity.class);
                    startActivity(intent2);
                }
                break;
            case R.id.llTrainService:
                Intent intent2=new Intent(getContext(), TrainServicerManger.class);
                startActivity(intent2);
                break;
            case R.id.btnQuery:
                // The query itself uses fromStation and toStation; these text copies are not put
                // into the intent.
                stvDepart = tvDepart.getText().toString();
                stvDestination = tvDestination.getText().toString();

                Intent intent1 = new Intent(getContext(), HCPMatchTravelModeActivity.class);
                // The departure station, the destination and the date are all checked here.
                if(TextUtils.isEmpty(fromStation)){
                    showToast("请选择出发地");
                }else if(!TextUtils.isEmpty(toStation)){
                    // The date text is set in onCreateView, so normally it passes; it blocks only
                    // when empty or showing the "出发时间" placeholder.
                    if(!"".equals(tvDepartTime.getText().toString())&&!"出发时间".equals(tvDepartTime.getText().toString())){
                        intent1.putExtra("fromStation",fromStation);
                        intent1.putExtra("toStation",toStation);
                        intent1.putExtra("trainDate",selectDate);
                        intent1.putExtra("ticketType",type);
                        // pageType 1 and action "train" are fixed values sent along with the
                        // user's choices.
                        intent1.putExtra("pageType",1);
                        intent1.putExtra("action", "train");
                        startActivity(intent1);
                    }else{
                        showToast("请选择时间");
                    }
                }else{
                    showToast("请选择目的地");
                }
                break;
            case R.id.llSendTicket:
                showToast("正在努力开发中！");
                break;
            case R.id.llScrambleTicket:
                showToast("正在努力开发中！");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a missing result Intent leaves every field unchanged.
        if (data !=null && resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                String stationName = data.getStringExtra("stationName");
                fromStation=stationName;
                System.out.println("当前选择位置"+stationName);
                // The full "name#…" string is kept for the query, while only the part before the
                // first '#' is shown.
                tvDepart.setText(stationName.split("#")[0]);
            }
            if (requestCode == 101) {
                String stationName = data.getStringExtra("stationName");
                tvDestination.setText(stationName.split("#")[0]);
                toStation=stationName;
            }
            if (requestCode == 102) {
                this.selectDate = data.getStringExtra("date");
                //判断今日 为当日
                int days = DateUtil.getIntervalDays(today, selectDate);
                if (days == 1) {
                    tvDepartTime.setText(selectDate + "  明天");
                } else if (days == 0) {
                    tvDepartTime.setText(selectDate + "  今天");
                } else {
                    Week week = DateUtil.getWeek(DateUtil.StringToDate(selectDate, DateStyle.YYYY_MM_DD));
                    tvDepartTime.setText(selectDate + "  " + week);
                }
            }
        }
    }
    /**
     * Hold full station strings in the "name#…" form that the pickers return and that getLocation
     * builds, not the text shown in the views.
     */
    private String fromStation;
    private String toStation;
    //开始定位
    private void getLocation() {
        // The listener must be set before startLocation so the first fix is not missed.
        locationUtil.setmLocationListener(new LocationUtil.LocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        //定位成功 回调信息，设置相关消息
                        String str = aMapLocation.getCity().replace("市", "");
                        List<AddressStationBean> stations = MyApplication.get(getActivity()).getTrainStationListBean().getStations();
                        // fromStation is set only when a station's city equals the located city,
                        // written as "X#X" and saved through SPUtils.putCity. tvDepart shows the
                        // city either way, so a city with no station shows text while fromStation
                        // stays empty and the query asks for a departure.
                        for (AddressStationBean station : stations) {
                            if (station.getCityName().equals(str)) {
                                fromStation=str+"#"+str;
                                SPUtils.putCity(getContext(), fromStation);
                                Logger.i("AmapError location"+fromStation);
                            }
                        }
                        tvDepart.setText(str);

                    } else {
                        Log.i("info", "AmapError location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                        showToast("定位失败");
                    }
                } else showToast("定位失败");
            }
        });
        locationUtil.startLocation();
    }

    private void initBanner() {
        //数据
        homePageBottomBeans = new ArrayList<>();
        //适配器
        homepageListAdapter = new HomepageListAdapter(getContext(), homePageBottomBeans);
        lv_list.setAdapter(homepageListAdapter);

        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                // position indexes homePageBottomBeans directly because it is the adapter's own
                // list.
                intent.putExtra("URL", homePageBottomBeans.get(position).getLinkUrl());
                startActivity(intent);
            }
        });

        bannerList = new ArrayList<>();
        banner.setBannerStyle(0);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object
                    path, ImageView
                                             imageView) {
                // Paths are URL strings taken from bannerList, so the cast to String holds;
                // Picasso fits each image to its ImageView.
                Picasso.with(getContext()).load((String) path).fit().into(imageView);
            }
        });

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // bannerDate stays null until the first successful response, and the banner starts
                // before then with an empty list.
                if(bannerDate!=null)
                    Functions.openH5(getContext(),bannerDate.get(position).getLinkUrl());
            }
        });
        // The banner starts empty; initDate fills bannerList and calls update and start again once
        // data arrives.
        banner.update(bannerList);
        banner.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
