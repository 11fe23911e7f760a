/*
 * Drives the coach-booking home tab: the user picks a start station, a destination and a date, and
 * the query button hands them to the ticket search screen. Station and date pickers are started
 * for a result and report back through onActivityResult under request codes 100, 101 and 102,
 * while a location fix fills in the start city. Each onResume fetches the home status, which fills
 * the pending-trip card, the order shortcut, the activity list and the banner images. The lists
 * those use are created in onViewCreated, so that method must run before the first response
 * arrives. Tapping the trip card or the shortcut loads the order detail and opens it in
 * NextActivity.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.dalraro.chuxing.passenger.Bean.DbActionBean;
import com.dalraro.chuxing.passenger.Bean.HomePageBottomBean;
import com.dalraro.chuxing.passenger.Bean.UNDbusOrderBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.activities.WebViewActivity;
import com.dalraro.chuxing.passenger.base.BaseFragment;
import com.dalraro.chuxing.passenger.base.MyApplication;
import com.dalraro.chuxing.passenger.homepage.activity.DbSelectStationActivity;
import com.dalraro.chuxing.passenger.homepage.activity.HCPMatchTravelModeActivity;
import com.dalraro.chuxing.passenger.homepage.activity.HCPSelectDateActivity;
import com.dalraro.chuxing.passenger.homepage.activity.NextActivity;
import com.dalraro.chuxing.passenger.homepage.adapter.HomepageListAdapter;
import com.dalraro.chuxing.passenger.utils.CommonUtils;
import com.dalraro.chuxing.passenger.utils.DateStyle;
import com.dalraro.chuxing.passenger.utils.DateUtil;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.LocationUtil;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.dalraro.chuxing.passenger.utils.Week;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/***
 * 大巴 fragment
 */
public class DBFragment extends BaseFragment {


    /**
     * Activity entries from the latest status response, copied into homePageBottomBeans for the
     * list.
     */
    private List<DbActionBean.DataBean.ActivityBean> activityBean;
    /**
     * Backing list handed to the adapter in initBanner. It is cleared and refilled in place, so
     * the adapter sees the new rows after notifyDataSetChanged.
     */
    private List<HomePageBottomBean> homePageBottomBeans;
    private HomepageListAdapter homepageListAdapter;
    @BindView(R.id.ivSwitch)
    ImageView ivSwitch;

    @BindView(R.id.tvDepart)
    TextView tvDepart;
    @BindView(R.id.tvDepartTime)
    TextView tvDepartTime;
    @BindView(R.id.tvDestination)
    TextView tvDestination;
    @BindView(R.id.tvShowDbusOrderStatus)
    TextView tvShowDbusOrderStatus;
    @BindView(R.id.tv_departure)
    TextView tvDeparture;
    @BindView(R.id.tv_wait)
    TextView tv_wait;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.img_hour)
    TextView imgHour;
    /**
     * Chosen departure date, in the form DateUtil parses with YYYY_MM_DD. It starts as tomorrow
     * and is replaced by the date picker result.
     */
    String selectDate;
    /**
     * Today's date string, read once when the view is created. It is the base for the tomorrow
     * default and for the today/tomorrow label.
     */
    private String today;
    /**
     * Start value as sent on. It is either a picker result whose text before the first # is the
     * shown name, or the bare city name from the location fix.
     */
    private String airpFormCode;
    private String stvDepart;
    private String stvDepartTime;
    private String stvDestination;
    /**
     * Destination picker result in the same name#rest form; the query is refused while this is
     * empty.
     */
    private String airpToCode;
    /**
     * Banner entries from the latest response. Banner click positions index into this list because
     * bannerList is built from it in the same order.
     */
    private List<DbActionBean.DataBean.BannerBean> bannerBean;
    private SimpleDateFormat dateFormat;
    private LocationUtil locationUtil;
    /**
     * Order number from the bus block of the latest response; null or empty hides the order
     * shortcut.
     */
    private String mOrderNumber;
    @BindView(R.id.btnQuery)
    Button btnQuery;
    @BindView(R.id.tv_destination)
    TextView destination;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Image URLs shown by the banner, rebuilt from bannerBean on each successful response.
     */
    private ArrayList<String> bannerList;
    @BindView(R.id.lv_list)
    ListView lv_list;
    @BindView(R.id.layout_wait_start)
    ConstraintLayout mConstraintLayout;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.homepage_db_layout, null);
        ButterKnife.bind(this, view);
        // Because today is read only here, it stays fixed for the life of the view; both the
        // default date and the picker labels count from it.
        today = DateUtil.getDate(new Date());
        locationUtil = LocationUtil.getInstance(getActivity());
        // The default departure is the day after today. It is shown with the tomorrow label and
        // stored in selectDate, so a query works without opening the date picker.
        tvDepartTime.setText(DateUtil.addDay(today, 1) + "  明天");
        selectDate=DateUtil.addDay(today, 1);
        // Starts a location request whose result can overwrite the start city.
        getLocation();
        return view;
    }
    /**
     * 大巴首页状态
     */
    private void getDbusIndex() {
        // The token is read from storage on every call. The body is a raw JSON string that is
        // parsed here with Gson.
        serviceStringApi.getDbusOrderStatus(SPUtils.getToken(getActivity().getApplicationContext())).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                System.out.println("====大巴数据"+response.body());
                if (response.isSuccessful()) {
                    DbActionBean dbActionBean = new Gson().fromJson(response.body(), DbActionBean.class);
                    // 2000 is the success code. Any other code leaves the card, list and banner as
                    // they were, and so does a network failure, since onFailure does nothing.
                    if (dbActionBean.getCode() == 2000) {
                        final  DbActionBean.DataBean.BusInfoBean busInfo;
                        if (dbActionBean != null&&(busInfo=dbActionBean.getData().getBusInfo())!=null) {
                            // An empty order number means there is no pending trip, so the card is
                            // hidden.
                            if (!TextUtils.isEmpty(busInfo.getOrderNumber())){
                                mConstraintLayout.setVisibility(View.VISIBLE);
                                destination.setText(busInfo.getDestination());
                                tvDeparture.setText(busInfo.getDeparture());
                                String time = getFotmatTime(busInfo.getDptDateTime());
                                // dptDateTime is split by position. Characters 0 to 9 form the
                                // date, shown with the formatted time in brackets, and everything
                                // from index 11 goes to the hour view, so the string needs at
                                // least 11 characters.
                                tvTime.setText(busInfo.getDptDateTime().substring(0, 10)+"("+time+")");
                                imgHour.setText(busInfo.getDptDateTime().substring(11));
                                // The listener captures this busInfo, so the card opens this order
                                // until the next refresh sets a new listener.
                                mConstraintLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        selectOrderDetail(SPUtils.getToken(getContext()), busInfo.getOrderNumber());
                                    }
                                });
                            }else {
                                mConstraintLayout.setVisibility(View.GONE);
                            }
                        }
                        DbActionBean.DataBean.BusBean activeBean = dbActionBean.getData().getBus();
                        // This order number comes from the bus block, separate from busInfo, and
                        // drives the shortcut's visibility and its click below.
                        mOrderNumber=activeBean.getOrderNumber();
                        /**
                         * banner活动
                         */
                        activityBean = dbActionBean.getData().getActivity();
                        bannerBean = dbActionBean.getData().getBanner();
                        // Clearing before copying keeps each resume from appending duplicate rows.
                        homePageBottomBeans.clear();
                        for (int i = 0; i < activityBean.size(); i++) {
                            HomePageBottomBean homePageBottomBean=new HomePageBottomBean();
                            homePageBottomBean.setTitle(activityBean.get(i).getTitle());
                            homePageBottomBean.setImageUrl(activityBean.get(i).getImageUrl());
                            homePageBottomBean.setLinkUrl(activityBean.get(i).getLinkUrl());

                            homePageBottomBeans.add(homePageBottomBean);
                        }
                        homepageListAdapter.notifyDataSetChanged();
                        // The banner URLs get the same clear-and-refill, followed by update and
                        // start so the banner redraws with the new images.
                        bannerList.clear();
                        for (int i = 0; i < bannerBean.size(); i++) {
                            bannerList.add(bannerBean.get(i).getImageUrl());
                        }

                        Logger.i("banner长度"+bannerList.size());
                        banner.update(bannerList);
                        banner.start();
                        if (mOrderNumber==null||"".equals(mOrderNumber)){
                            tvShowDbusOrderStatus.setVisibility(View.GONE);
                        }else {
                            tvShowDbusOrderStatus.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    @OnClick({R.id.ivSwitch, R.id.tvDepart, R.id.tvDepartTime, R.id.tvDestination,R.id.btnQuery
            ,R.id.tv_destination})
    public void onClick(View view) {
        // One station-picker intent is built up front; only the start and destination cases use
        // it.
        Intent intent = new Intent(getContext(), DbSelectStationActivity.class);
        switch (view.getId()) {
            // The swap animates the icon and exchanges start and destination, labels and codes
            // together.
            case R.id.ivSwitch:
                CommonUtils.rotateAnimation(ivSwitch);
                switchDepartOrDestination();
                break;
            case R.id.tvDepart:
                intent.putExtra("type", "start");
                // The picked station comes back in onActivityResult under request code 100.
                startActivityForResult(intent, 100);
                getActivity().overridePendingTransition(R.anim.slide_in_up, 0);
                break;
            case R.id.tvDepartTime:
                Intent toSelectDate = new Intent(getContext(), HCPSelectDateActivity.class);
                // The current choice is passed in so the date picker opens on it; its answer
                // returns as request 102.
                toSelectDate.putExtra("date",selectDate);
                System.out.println("当前选择日期"+selectDate);
                startActivityForResult(toSelectDate, 102);
                getActivity().overridePendingTransition(R.anim.slide_in_up, 0);
                break;
            case R.id.tvDestination:
                intent.putExtra("type", "end");
                // The destination picker receives the start value as startCity and opens only when
                // one is set. Otherwise a toast is shown, and the inner break also skips the slide
                // transition.
                intent.putExtra("startCity", airpFormCode);
                if (airpFormCode != null && !"".equals(airpFormCode)) {
                    startActivityForResult(intent, 101);
                } else {
                    showToast("请选择出发站点");
                    break;
                }
                getActivity().overridePendingTransition(R.anim.slide_in_up, 0);
                break;
            case R.id.btnQuery:
                //跳转查询车票
                Intent intent1 = new Intent(getContext(), HCPMatchTravelModeActivity.class);
                // Destination and date are checked in that order, and only the first missing one
                // is reported. The start value is not checked and falls back to an empty string.
                if (TextUtils.isEmpty(airpToCode)) {
                    showToast("请选择目的地");
                } else if (TextUtils.isEmpty(selectDate)) {
                    showToast("请选择出发日期");
                } else {
                    System.out.println("当前传递的出发地址和目的地"+airpFormCode+"----"+airpToCode);
                    // Only the part before the first # is sent, so a picked value A#B goes out as
                    // A; a bare city name from location goes out unchanged.
                    intent1.putExtra("orgCity", airpFormCode != null ? airpFormCode.split("#")[0] : "");
                    intent1.putExtra("dstCity", airpToCode != null ? airpToCode.split("#")[0] : "");
                    intent1.putExtra("flightDate", selectDate);
                    intent1.putExtra("pageType", 2);
                    //用于区分不同的页面跳转
                    intent1.putExtra("action", "bus");
                    startActivity(intent1);
                }
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initBanner creates the lists and adapter that getDbusIndex refills, so it must run
        // before onResume triggers the first request.
        initBanner();
        tvShowDbusOrderStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mOrderNumber is null until the first successful response, so an early tap does
                // nothing.
                if (null != mOrderNumber) {
                        selectOrderDetail(SPUtils.getToken(getActivity().getApplicationContext()),mOrderNumber);
                }
            }
        });
    }

    /**
     * 初始化广告数据
     */
    private void initBanner() {
        homePageBottomBeans = new ArrayList<>();
        homepageListAdapter = new HomepageListAdapter(getContext(), homePageBottomBeans);
        lv_list.setAdapter(homepageListAdapter);
        // Each row opens its link in WebViewActivity, looked up by position in the same list the
        // adapter shows.
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("URL",homePageBottomBeans.get(position).getLinkUrl());
                startActivity(intent);
            }
        });

        bannerList = new ArrayList<>();
        //设置banner样式
        banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        // Each banner path is an image URL string from bannerList, which Picasso loads and scales
        // to fit the view.
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Picasso.with(getContext()).load((String) path).fit().into(imageView);

            }
        });
        //设置点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // bannerBean is null until the first successful response, so earlier taps are
                // ignored.
                if (bannerBean != null) {
                    Functions.openH5(getContext(), bannerBean.get(position).getLinkUrl());
                }
            }
        });
        // The banner starts empty and is filled once getDbusIndex gets a response.
        banner.update(bannerList);
        banner.start();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume keeps the trip card, shortcut, list and banner current after
        // the user returns from another screen.
        getDbusIndex();
    }
    private void selectOrderDetail(String token, String orderNumber) {
        //查询行程详情
        serviceStringApi.selectOrderDetail(token, orderNumber).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The response can arrive after the fragment is detached. With no activity there
                // is nothing to start, so the method returns early.
                if (getActivity() == null) {
                    return;
                }
                if(response.isSuccessful()){
                    // Parsing uses the application's shared Gson. A null body, missing data or an
                    // empty data list ends here without navigating.
                    UNDbusOrderBean travelModeBean = MyApplication.get(getActivity()).getGson().fromJson(response.body(), UNDbusOrderBean.class);
                    if (travelModeBean == null || travelModeBean.getData() == null || travelModeBean.getData().isEmpty()) {
                        return;
                    }
                    Intent intent = new Intent(getActivity(), NextActivity.class);
                    Bundle bundle = new Bundle();
                    // Only the first order in the list is passed on, as a Serializable extra,
                    // together with enType 1 and the outSide flag.
                    bundle.putInt("enType", 1);
                    bundle.putBoolean("outSide", true);
                    bundle.putSerializable("unBusOrderInfo", (Serializable) travelModeBean.getData().get(0));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // The same detach check guards the toast, because the failure can also arrive
                // after the fragment has left its activity.
                if (getActivity() != null) {
                    showToast("网络异常");
                }
            }
        });
    }

    /**
     * 出发地与目的地互换
     */
    private void switchDepartOrDestination() {
        // The labels, stvDepart/stvDestination and the codes are all swapped, so the shown names
        // and the values sent stay paired. If one side is empty, the empty value moves to the
        // other side.
        String conventStrString = tvDepart.getText().toString();
        tvDepart.setText(tvDestination.getText().toString());
        tvDestination.setText(conventStrString);
        String start = stvDepart;
        stvDepart = stvDestination;
        stvDestination = start;
        String startCode = airpFormCode;
        airpFormCode = airpToCode;
        airpToCode = startCode;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are used only when data is present and the result is RESULT_OK, so a cancelled
        // picker keeps the previous choice.
        if (data != null) {
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == 100) {
                    String stationName = data.getStringExtra("stationName");
                    // The picker returns name#rest: the name before the first # is shown and the
                    // whole string is kept as the code. A missing stationName would throw on
                    // split.
                    String[] split = stationName.split("#");
                    tvDepart.setText(split[0]);
                    airpFormCode = stationName;
                }
                if (requestCode == 101) {
                    String stationName = data.getStringExtra("stationName");
                    String[] split = stationName.split("#");
                    tvDestination.setText(split[0]);
                    airpToCode = stationName;
                }
                if (requestCode == 102) {
                    selectDate = data.getStringExtra("date");
                    // The day count from today picks the label: 1 gives tomorrow, 0 gives today,
                    // and any other count shows the weekday from DateUtil.getWeek.
                    int intervalDays = DateUtil.getIntervalDays(today, selectDate);
                    if (intervalDays == 1) {
                        tvDepartTime.setText(selectDate + "  明天");
                    } else if (intervalDays == 0) {
                        tvDepartTime.setText(selectDate + "  今天");
                    } else {
                        Week week = DateUtil.getWeek(DateUtil.StringToDate(selectDate, DateStyle.YYYY_MM_DD));
                        tvDepartTime.setText(selectDate + "  " + week);
                    }
                }
            }
        }
    }
    private void getLocation() {
        // The listener is registered before startLocation is called.
        locationUtil.setmLocationListener(new LocationUtil.LocationListener() {
            @Override
            public void onLocationChanged(AMapLocation mapLocation) {
                if (mapLocation != null) {
                    // Error code 0 means success. The city name has every 市 removed and becomes
                    // both the start value and its label.
                    if (mapLocation.getErrorCode() == 0) {
                        String city = mapLocation.getCity().replace("市", "");
                        airpFormCode = city ;
                        tvDepart.setText(airpFormCode);
                    } else {
                        // A failure is logged with its code and message and reported with a toast;
                        // the start value is left unchanged.
                        Log.i("info", "AmapError location Error, ErrCode:"
                                + mapLocation.getErrorCode() + ", errInfo:"
                                + mapLocation.getErrorInfo());
                        showToast("定位失败");
                    }
                } else {
                    showToast("定位失败");
                }

            }
        });
        locationUtil.startLocation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The same string is passed as both arguments to CommonUtils.formatStartTime. The result is
     * logged and then shown in brackets after the date.
     */
    private String getFotmatTime(String time) {
        String format = CommonUtils.formatStartTime(time, time);
        Logger.i("截取的时间=="+format);
        return format;
    }
}
