/*
 * Drives the carpool home screen for both roles. A radio group switches between passenger (type 1)
 * and driver (type 2), asks the presenter for that role's home data and resets the form. The user
 * fills start, destination, time and seats: the start is prefilled from AMap location, and places
 * come back through onActivityResult. After each place, time or seat choice, a price request runs
 * if all four are set. A successful price shows the money box and moves the publish button to a
 * second stage, whose next tap publishes the trip through Retrofit and then clears the form.
 * Presenter callbacks fill the banner, the bottom activity list and the unfinished-order label,
 * and popups set the passenger thank-you fee or the driver's own price.
 */
package com.dalraro.chuxing.passenger.homepage.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.dalraro.chuxing.passenger.Bean.DriverHomePageBean;
import com.dalraro.chuxing.passenger.Bean.DriverPublishBean;
import com.dalraro.chuxing.passenger.Bean.DriverPublishPriceBean;
import com.dalraro.chuxing.passenger.Bean.HomePageBottomBean;
import com.dalraro.chuxing.passenger.Bean.LocationInfoBean;
import com.dalraro.chuxing.passenger.Bean.PassengerHomePageBean;
import com.dalraro.chuxing.passenger.Bean.PassengerPublishBean;
import com.dalraro.chuxing.passenger.Bean.PassengerPublishPriceBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.activities.WebViewActivity;
import com.dalraro.chuxing.passenger.base.BaseFragment;
import com.dalraro.chuxing.passenger.homepage.activity.HCPMatchTravelModeActivity;
import com.dalraro.chuxing.passenger.homepage.activity.NextActivity;
import com.dalraro.chuxing.passenger.homepage.activity.PCDriverDepartActivity;
import com.dalraro.chuxing.passenger.homepage.activity.PCDriverTravelDetailActivity;
import com.dalraro.chuxing.passenger.homepage.activity.PCJourneyListActivity;
import com.dalraro.chuxing.passenger.homepage.activity.SelectPlaceActivity;
import com.dalraro.chuxing.passenger.homepage.adapter.HomepageListAdapter;
import com.dalraro.chuxing.passenger.request.RetrofitError;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.request.ServiceApi;
import com.dalraro.chuxing.passenger.utils.CommonUtils;
import com.dalraro.chuxing.passenger.utils.Constant;
import com.dalraro.chuxing.passenger.utils.DateUtil;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.LocationUtil;
import com.dalraro.chuxing.passenger.utils.MyHistoryUtils;
import com.dalraro.chuxing.passenger.utils.PermissionManager;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.dalraro.chuxing.passenger.widgets.MyListView;
import com.dalraro.chuxing.passenger.widgets.SelectorSeats;
import com.dalraro.chuxing.passenger.widgets.SelectorTime;
import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * details: 首页乘客界面的布局
 */
public class PCFragment extends BaseFragment implements PCFragmentConstract.PCFragmentIView {
    /**
     * The views below are injected by ButterKnife.bind in onCreateView, so they are null until
     * then and must not be touched from setArguments or any earlier callback.
     */
    @BindView(R.id.tvDepart)
    TextView tvDepart;              //出发地
    @BindView(R.id.tvDestination)
    TextView tvDestination;         //出行目的地
    @BindView(R.id.tvDepartTime)
    TextView tvDepartTime;          //出发时间
    @BindView(R.id.tvPersonNum)
    TextView tvPersonNum;           //出发人数
    @BindView(R.id.etJourneyRemark)
    EditText etJourneyRemark;       //行程备注
    /**
     * Serves as the passenger thank-you fee button and as the driver self-pricing button. onClick
     * picks the dialog by type, and each price callback rewrites its label and visibility.
     */
    @BindView(R.id.tvAddThankMonsy)
    TextView tvAddThankMonsy;       //添加感谢费
    @BindView(R.id.tvShowMoney)
    TextView tvShowMoney;           //显示的金额
    /**
     * Visible only after a successful price request. Its visibility and the btPush label together
     * mark the publish stage, and onBackKeyPress hides it again.
     */
    @BindView(R.id.ll_money)
    LinearLayout ll_money;       //显示价钱的框框
    @BindView(R.id.radioGroupPC)
    RadioGroup radioGroupPC;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.llSelectPlace)
    LinearLayout llSelectPlace;
    /**
     * Its text selects the action in onClick: the 发布行程 label requests a price, and any other label
     * publishes.
     */
    @BindView(R.id.btPush)
    Button btPush;
    /**
     * Static handle to the newest instance, assigned in onCreateView, so the fragment can be
     * reached through the class itself.
     */
    public static PCFragment pcFragment;
    @BindView(R.id.myListView)
    MyListView myListView;
    @BindView(R.id.tvShowOrderStatus)
    TextView tvShowOrderStatus;
    @BindView(R.id.iv_insurancemark)
    ImageView insurancemark;
    @BindView(R.id.tv_insurance)
    TextView tv_insurance;
    /**
     * Kept so a banner click can map its position back to a link. It is set by the matching
     * showXHomePageData and stays null before the first load, while bannerList holds only the
     * image URLs handed to the Banner.
     */
    private List<PassengerHomePageBean.DataBean.BannerBean> passengerBannerList;
    private List<DriverHomePageBean.DataBean.BannerBean> driverBannerList;
    private List<String> bannerList;
    /**
     * Overwritten on every banner click; only a non-empty link opens the web view.
     */
    private String bannerLinurl, bannerTitle;
    /**
     * Created in init before the radio listener is installed, because that listener calls it
     * straight away.
     */
    private PCFragmentConstract.PCFragmentIPrestener prestener;         //主页乘客界面的P层
    /**
     * Filled by AMap location or by the place picker. An empty latitude is what every price check
     * reads as a place not yet chosen.
     */
    private LocationInfoBean mStartPlace = new LocationInfoBean();   //开始位置
    private LocationInfoBean mEndPlace = new LocationInfoBean();     //结束位置
    /**
     * Seat or person count, where 0 means unset and blocks pricing. clearSelectData sets it to 0,
     * and each passenger home load sets it back to 1.
     */
    private int mSelectSeats = 1;                   //选择的位置数
    /**
     * Price string sent with publish. It comes from the price response or, for drivers, from the
     * self-pricing dialog.
     */
    private String mPrice;                           //选择的价钱
    private String mTopprice;//最高金额
    private String mLowPrice;//最低金额
    /**
     * After a time is picked this holds a yyyy-MM-dd HH:mm:ss string for the server, while the
     * label shows a display form. An empty value means unset.
     */
    private String mDepartTime;                     //出行时间
    /**
     * Read by onResume, onClick, the banner click and onHiddenChanged. The radio listener keeps it
     * in step with isPassenger by setting both.
     */
    private int type = 1;                         //1--乘客 2--车主
    private LocationUtil locationUtil;              //高德定位
    /**
     * Whole yuan sent as additional with the passenger publish. The fee popup sets it, and
     * onResume resets it to 0.
     */
    private int thankMoney = 0;
    private String orderStatusTip;
    /**
     * Sent as ownPrice. It becomes 1 only when a driver confirms a valid price in the self-pricing
     * dialog.
     */
    private int isOwenPrice = 0;
    private boolean isPassenger = true;//true--乘客   false--车主
    /**
     * Result of the last completeness check, run after each place, time or seat choice.
     */
    private boolean isGetPrice;
    /**
     * 首页底下活动
     */
    private HomepageListAdapter homepageListAdapter;
    /**
     * Backing list shared with homepageListAdapter. It is cleared and refilled in place, so the
     * adapter's reference stays valid.
     */
    private List<HomePageBottomBean> homePageBottomBeans;

    /**
     * Replaced on every passenger home load; the tvShowOrderStatus click routes on its status.
     */
    private PassengerHomePageBean.DataBean.OrderBean passengerUnFinishOrder;    //乘客未完成的订单
    private DriverHomePageBean.DataBean.OrderBean driverUnFinishOrder;          //司机未完成的订单

    private DriverHomePageBean.DataBean.ActivityBean driveractivityBean0;
    private DriverHomePageBean.DataBean.ActivityBean driveractivityBean1;

    /**
     * Passes the bundle to the base implementation unchanged.
     */
    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so no container applies layout params to the root of
        // homepage_pc_layout.
        View view = inflater.inflate(R.layout.homepage_pc_layout, null);
        ButterKnife.bind(this, view);
        pcFragment = this;
        // Html.fromHtml renders the bold and red spans of the insurance text.
        tv_insurance.setText(Html.fromHtml("<b size=30px>来回保险</b>    下单即免费获赠<font color=red font-size=30px>来回出行</font>为您准备的<font color=red fontSize=30px>30万</font>平安意外险"));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init runs here, after the ButterKnife binding in onCreateView, because it wires
        // listeners on the bound views.
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen drops any thank-you fee left from a previous visit, then
        // refreshes the home data for the current role.
        thankMoney = 0;
        if (type == 1) {
            prestener.getPassengerHomePageData();//乘客首页
        } else {
            prestener.getDriverHomePageData();//司机首页
        }
    }

    //当activity的fragment发生变化的时候，是隐藏还是不隐藏
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.i("info", "我的hidden==" + hidden);
        // Acts only when the host activity shows the fragment again; hiding does nothing beyond
        // the log line.
        if (!hidden) {
            // Only the labels are reset here. tvDepartTime shows the current time, but mDepartTime
            // is not touched, so after clearSelectData the price check still treats the time as
            // unselected until the user picks one.
            tvPersonNum.setText("1人");
            Date curDate = new Date();
            int month = DateUtil.getMonth(curDate);
            String format = "yyyy-MM-dd HH:mm";
            String dateTString = CommonUtils.formatDateTString(format, curDate);
            String departTime = CommonUtils.formatStartTime(dateTString);
            tvDepartTime.setText(departTime + "");

            // Hides the soft keyboard that the remark field may have left open.
            Functions.closeInputSoft(getActivity());
            if (type == 1) {
                prestener.getPassengerHomePageData();//乘客首页
            } else {
                prestener.getDriverHomePageData();//司机首页
            }
        }
    }

    private void init() {
        prestener = new PCFragmentPrestener(this, getContext());
        bannerList = new ArrayList<>();

        // Assigned before the radio listener is set, because that listener calls clearSelectData,
        // which restarts location through locationUtil.
        locationUtil = LocationUtil.getInstance(getContext());
        //顶部切换乘客/车主
        radioGroupPC.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Both roles hide the money box, and the form is reset by clearSelectData after
                // the switch. The home data is requested asynchronously, so in passenger mode
                // seats go to 0 first and become 1 when initDefaultData runs on arrival.
                switch (checkedId) {
                    case R.id.radioPassenger:
                        ll_money.setVisibility(View.GONE);
                        type = 1;
                        prestener.getPassengerHomePageData();   //乘客首页
                        tvPersonNum.setHint("1人");
                        isPassenger = true;
                        btPush.setText("发布行程");
                        break;
                    case R.id.radioDriver:
                        ll_money.setVisibility(View.GONE);
                        type = 2;

                        prestener.getDriverHomePageData();   //司机首页
                        // In driver mode the count means seats offered. It stays 0 after
                        // clearSelectData until the user picks it, because only the passenger load
                        // calls initDefaultData.
                        tvPersonNum.setHint("剩余座位数");
                        isPassenger = false;
                        btPush.setText("发布行程");
                        break;
                }
                clearSelectData();
            }
        });
        // When this changes the selection, the listener above runs: it sets type 1, loads
        // passenger data and clears the form.
        radioGroupPC.check(R.id.radioPassenger);
        etJourneyRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The cursor shows only while the remark field has text.
                if (s.toString().length() == 0) {
                    etJourneyRemark.setCursorVisible(false);
                } else {
                    etJourneyRemark.setCursorVisible(true);
                }

            }
        });

        //设置图片加载器
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Each banner entry is an image URL string, as added from the bean lists, so the
                // cast to String holds for data set in this class.
                Picasso.with(getContext()).load((String) path).fit().into(imageView);
            }
        });
        //设置banner样式
        banner.setBannerStyle(0);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes the list of the current role. It lines up with the banner
                // because both showXHomePageData methods rebuild bannerList from that same list,
                // in the same order.
                if (type == 1) {
                    PassengerHomePageBean.DataBean.BannerBean bannerBean = passengerBannerList.get(position);
                    bannerLinurl = bannerBean.getLinkUrl();
                    bannerTitle = bannerBean.getTitle();
                } else {
                    DriverHomePageBean.DataBean.BannerBean bannerBean = driverBannerList.get(position);
                    bannerLinurl = bannerBean.getLinkUrl();
                    bannerTitle = bannerBean.getTitle();
                }
                // Entries with no link do nothing when tapped. bannerTitle is stored but not
                // passed to the web view.
                if (!TextUtils.isEmpty(bannerLinurl)) {
                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    intent.putExtra("URL", bannerLinurl);
                    startActivity(intent);
                }
            }
        });
        /**
         * 首页底下listview逻辑
         */
        homePageBottomBeans = new ArrayList<>();
        homepageListAdapter = new HomepageListAdapter(getContext(), homePageBottomBeans);
        myListView.setAdapter(homepageListAdapter);
        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                // position indexes homePageBottomBeans directly, since the adapter is built on
                // that same list.
                intent.putExtra("URL", homePageBottomBeans.get(position).getLinkUrl());
                startActivity(intent);
            }
        });

        // If location permission is already held, locating starts now. Otherwise the request made
        // with code 10 ends in onRequestPermissionsResult, which starts locating if the permission
        // is granted.
        if (PermissionManager.getInstance().checkSinglePermission(getActivity(),
                Constant.PERMISSION_LOCATION, 10)) {
            locationCity();
        }

        llSelectPlace.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionManager decides grant or refusal from grantResults. A refusal shows its
        // missing-permission dialog and leaves the start place as it was.
        PermissionManager.getInstance().onRequestPermissionsResult(requestCode, grantResults, new PermissionManager.RequestPermissionCallBack() {
            @Override
            public void isGranted(int requestCode) {
                locationCity();
            }

            @Override
            public void isRefuse(int requestCode) {
                PermissionManager.getInstance().showMissingPermissionDialog(getActivity());
            }
        });

    }

    private void locationCity() {
        // Installs a new listener on the LocationUtil instance each time this runs; that listener
        // fills mStartPlace and the start label.
        locationUtil.setmLocationListener(new LocationUtil.LocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (amapLocation != null) {
                    // An error code of 0 is handled as a fix. Any other code only logs and shows a
                    // toast, leaving mStartPlace unchanged.
                    if (amapLocation.getErrorCode() == 0) {
                        //定位成功回调信息，设置相关消息
                        mStartPlace.setAdCode(amapLocation.getAdCode());//地区编码
                        // The address is the city followed directly by the trimmed POI name, with
                        // no separator. The label below adds " • " between the city and the
                        // untrimmed POI name.
                        mStartPlace.setAddress(amapLocation.getCity() + amapLocation.getPoiName().trim());//拼接具体地址
                        mStartPlace.setCity(amapLocation.getCity());//城市
                        mStartPlace.setCityCode(amapLocation.getCityCode());//城市编码
                        mStartPlace.setName(amapLocation.getPoiName().trim());//地点名称
                        mStartPlace.setLongitude(String.valueOf(amapLocation.getLongitude()));//经度
                        mStartPlace.setLatitude(String.valueOf(amapLocation.getLatitude()));//纬度
                        mStartPlace.setProvince(amapLocation.getProvince());//省份信息

                        tvDepart.setText(amapLocation.getCity() + " • " + amapLocation.getPoiName());
                    } else {
                        //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                        Log.i("info", "AmapError location Error, ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());
                        Toast.makeText(getActivity(), "定位失败", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "定位失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Results arrive later through the listener above. clearSelectData calls startLocation
        // again to refresh the start place.
        locationUtil.startLocation();
    }

    @OnClick({R.id.ivCustomerService, R.id.ivSwitch, R.id.tvDepart, R.id.tvDestination,
            R.id.tvDepartTime, R.id.tvPersonNum, R.id.tvAddThankMonsy, R.id.btPush,
            R.id.tvShowOrderStatus, R.id.iv_insurancemark})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivCustomerService://在线客服
                // The cast requires the host activity to be an AppCompatActivity.
                Functions.ContactCustomerService(((AppCompatActivity) getActivity()));

                break;
            case R.id.iv_insurancemark:

                // Opens the same valuation-rule page that the self-pricing dialog links to.
                startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("URL", Constant.H5_VALUATION_RULE));
                break;
            case R.id.ivSwitch://出发地和目的地切换
                switchDepartOrDestination();
                break;
            case R.id.tvDepart://选择出发地
                // The request codes 1012 and 1013 must match the cases handled in
                // onActivityResult.
                selectPlace("depart", 1012);//选择出发地方法
                break;
            case R.id.tvDestination://选择目的地
                selectPlace("destination", 1013); //选择目的地
                break;
            case R.id.tvDepartTime://选择出发时间
                selectDepartTime();
                break;
            case R.id.tvPersonNum://选择出发人数
                selectPersonNam();
                break;
            //添加感谢费
            case R.id.tvAddThankMonsy:
                // Passengers get the fee popup. Drivers get the self-pricing dialog, which parses
                // mLowPrice and mTopprice from a driver price response.
                if (type == 1) {
                    showDialogForAddThanksMoney();
                } else {
                    showDialogForIndependentPrice();//车主自主定价
                }
                break;
            case R.id.btPush://发布
                // Two-stage button. With the 发布行程 label, a tap validates the inputs and requests a
                // price; a successful price sets the label to R.string.push, so the next tap
                // publishes. onBackKeyPress and clearSelectData restore the first stage.
                if ("发布行程".equals(btPush.getText())) {
                    //获取价格
                    if (type == 1) {
                        passengerGetPrioce();
                    } else {
                        driverGetPrice();
                    }
                } else {
                    //乘客发布
                    if (type == 1) {
                        passengerPublish();
                    } else {
                        //车主发布
                        driverPublish();
                    }
                }
                break;
            case R.id.tvShowOrderStatus:
                // Status 100 opens the journey list with the trade number and the role (1 or 2);
                // any other status opens the passenger trip detail or the driver departure screen.
                // Nothing happens while no order has been loaded.
                if (type == 1) {
                    //如果有未完成的订单
                    if (passengerUnFinishOrder != null) {
                        //处于待接单状态--跳转至行程列表
                        if (passengerUnFinishOrder.getOrderStatus() == 100) {
                            Intent intent = new Intent(getActivity(), PCJourneyListActivity.class);
                            intent.putExtra("travelNo", passengerUnFinishOrder.getPassengerTradeNo());
                            intent.putExtra("type", 1);         //PC首页
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getContext(), PCDriverTravelDetailActivity.class);
                            Bundle newPageBundle = new Bundle();
                            newPageBundle.putInt("enType", 2);
                            intent.putExtras(newPageBundle);
                            intent.putExtra("passengerTradeNo", passengerUnFinishOrder.getPassengerTradeNo());
                            intent.putExtra("driverTradeNo", passengerUnFinishOrder.getDriverTradeNo());
                            startActivity(intent);
                        }
                    }
                } else {
                    if (driverUnFinishOrder != null) {
                        if (driverUnFinishOrder.getOrder_status() == 100) {
                            Intent intent = new Intent(getContext(), PCJourneyListActivity.class);
                            intent.putExtra("travelNo", driverUnFinishOrder.getDriverTradeNo());
                            intent.putExtra("type", 2);         //PC首页
                            startActivity(intent);
                        } else {
                            // Only the driver trade number is passed to the departure screen.
                            Intent intent = new Intent(getContext(), PCDriverDepartActivity.class);

                            intent.putExtra("driverTradeNo", driverUnFinishOrder.getDriverTradeNo());
                            startActivity(intent);
                        }
                    }
                }
                break;
        }
    }

    //出发地目的地切换
    private void switchDepartOrDestination() {
        // Swaps both the labels and the LocationInfoBean references, so each bean stays matched to
        // its label. No new price is requested after a swap.
        String tempStr = tvDepart.getText().toString();
        tvDepart.setText(tvDestination.getText().toString());
        tvDestination.setText(tempStr);
        LocationInfoBean tempLocation = mStartPlace;
        mStartPlace = mEndPlace;
        mEndPlace = tempLocation;
    }

    //选择出发时间
    private void selectDepartTime() {
        SelectorTime selectorTime = new SelectorTime();


        selectorTime.setOnTimeConfirmedListener(new SelectorTime.OnTimeConfirmedListener() {
            @SuppressLint("SimpleDateFormat")
            @Override
            public void onTimeConfirmed(Date date) {


                // The label gets a display form built at minute precision, then mDepartTime is
                // overwritten with a full timestamp for the server. Reversing these steps would
                // send the display text in the request.
                mDepartTime = CommonUtils.formatStartTime(CommonUtils.formatDateTString("yyyy-MM-dd HH:mm",date));
                tvDepartTime.setText(mDepartTime);
                System.out.println("当前转换日期输出" + date);
                SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                mDepartTime = s.format(date);
                // The new time triggers a price request only if start, destination, seats and time
                // are all set; isPassenger picks passenger or driver pricing.
                if (isPassenger) {
                    isGetPrice = isPassengerGetPrioce();
                    if (isGetPrice) {
                        getPrice();
                    }
                } else {
                    isGetPrice = driverIsGetPrice();
                    if (isGetPrice) {
                        driverSetPrice();
                    }
                }

            }
        });
        selectorTime.show(getFragmentManager(), null);
    }

    //选择出发人数
    private void selectPersonNam() {
        SelectorSeats selectSeats = new SelectorSeats();
        // The listener is attached after show, but it is called only when a seat is tapped, so it
        // is in place by then.
        selectSeats.show(getFragmentManager(), null);
        selectSeats.setOnSeatsClickedListener(new SelectorSeats.OnSeatsClickedListener() {
            @Override
            public void onSeatsClicked(int position) {
                // position is used as the count itself: position 3 gives mSelectSeats 3 and the
                // label 3人.
                mSelectSeats = position;
                tvPersonNum.setText(String.format("%s人", String.valueOf(position)));

                if (isPassenger) {
                    isGetPrice = isPassengerGetPrioce();
                    if (isGetPrice) {
                        getPrice();
                    }
                } else {
                    isGetPrice = driverIsGetPrice();
                    if (isGetPrice) {
                        driverSetPrice();
                    }
                }
            }
        });

    }

    //出发地和目的地选择方法
    private void selectPlace(String flag, int type) {
        // flag tells SelectPlaceActivity which end is being chosen. The result comes back as a
        // Serializable extra named place.
        Intent intent = new Intent(getContext(), SelectPlaceActivity.class);
        intent.putExtra("flag", flag);
        startActivityForResult(intent, type);
        // Slides the picker in from the bottom, with no exit animation for this screen.
        getActivity().overridePendingTransition(R.anim.slide_in_up, 0);
    }

    //按物理退出键后，隐藏现实金额的框框
    public void onBackKeyPress() {
        // Public so the host can call it on back press. It acts only while the money box is shown,
        // and it returns the button to the price stage without clearing the form.
        if (ll_money.isShown()) {
            ll_money.setVisibility(View.GONE);
            btPush.setText("发布行程");
        }
    }

    //获取显示价钱的框框
    public LinearLayout getLlShowMoney() {
        return ll_money;
    }

    //清除选择
    public void clearSelectData() {
        // Also hides the money box and restores the price-stage label. Destination, seats, time
        // and remark are wiped, while the start place is kept and then refreshed by the location
        // restart at the end.
        onBackKeyPress();
        mEndPlace = new LocationInfoBean();
        mSelectSeats = 0;
        mDepartTime = "";
        tvDestination.setText("");
        tvPersonNum.setText("");
        tvDepartTime.setText("");
        etJourneyRemark.setText("");
        //重新定位
        locationUtil.startLocation();

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, as from a cancelled picker, is ignored and the previous place stays.
        if (data != null) {
            switch (requestCode) {
                case 1012:     //选择出发地回调
                    // The picked place replaces mStartPlace. Its Gson JSON, with every semicolon
                    // removed, is stored under the newHistoryKey history.
                    mStartPlace = (LocationInfoBean) data.getSerializableExtra("place");
                    System.out.println("起始位置" + mStartPlace + "=====" + new Gson().toJson(mStartPlace));
                    MyHistoryUtils.insertHistory(getContext(), "newHistoryKey",
                            new Gson().toJson(mStartPlace).toString().replace(";", ""));
                    tvDepart.setText(mStartPlace.getCity() + " • " + mStartPlace.getName());
                    // Same automatic pricing as after a time or seat choice: it runs only when all
                    // four inputs are set.
                    if (isPassenger) {
                        isGetPrice = isPassengerGetPrioce();
                        if (isGetPrice) {
                            getPrice();
                        }
                    } else {
                        isGetPrice = driverIsGetPrice();
                        if (isGetPrice) {
                            driverSetPrice();
                        }
                    }
                    break;
                case 1013://选择目的地回调
                    // The destination result follows the same steps as the start: replace the
                    // bean, save it to history, update the label, then price if complete.
                    mEndPlace = (LocationInfoBean) data.getSerializableExtra("place");
                    //添加首页选择目的地的历史记录功能
                    MyHistoryUtils.insertHistory(getContext(), "newHistoryKey",
                            new Gson().toJson(mEndPlace).toString().replace(";", ""));
                    tvDestination.setText(mEndPlace.getCity() + " • " + mEndPlace.getName());
                    if (isPassenger) {
                        isGetPrice = isPassengerGetPrioce();
                        if (isGetPrice) {
                            getPrice();
                        }
                    } else {
                        isGetPrice = driverIsGetPrice();
                        if (isGetPrice) {
                            driverSetPrice();
                        }
                    }
                    break;
            }
        }
    }

    //车主获取价格
    private void driverSetPrice() {
        showLoadingDialog();
        // Each coordinate is sent as "longitude,latitude", so 116.4 and 39.9 give "116.4,39.9".
        // The ad codes of both ends are sent as well.
        Call<DriverPublishPriceBean> call = RetrofitUtil.createBeanService(ServiceApi.class)
                .drivGetPrice(SPUtils.getToken(getContext()),
                        mStartPlace.getLongitude() + "," + mStartPlace.getLatitude(),
                        mEndPlace.getLongitude() + "," + mEndPlace.getLatitude(), 1, Functions.getVersionName(), mStartPlace.getAdCode(),
                        mEndPlace.getAdCode());
        call.enqueue(new Callback<DriverPublishPriceBean>() {
            @Override
            public void onResponse(Call<DriverPublishPriceBean> call, Response<DriverPublishPriceBean> response) {
                hiddenLoadingDialog();
                // A non-successful HTTP response only hides the loader, with no toast. Within the
                // body, code 2000 shows the price and any other code goes to RetrofitError with
                // the server message.
                if (response.isSuccessful()) {
                    DriverPublishPriceBean publishPriceBean = response.body();
                    int errorCode = publishPriceBean.getCode();
                    if (errorCode == 2000) {
                        ll_money.setVisibility(View.VISIBLE);
                        mPrice = publishPriceBean.getData().getPrice();
                        mLowPrice = publishPriceBean.getData().getLowPrice();//最低金额
                        mTopprice = publishPriceBean.getData().getTopPrice();//最高金额




                        tvShowMoney.setText("￥" + publishPriceBean.getData().getPrice() + "/人");
                        tvAddThankMonsy.setText("自主定价");
                        btPush.setText(R.string.push);

                        // Self-pricing is hidden when the range is a single value. Comparing as
                        // doubles treats "30" and "30.0" as equal.
                        if (Double.parseDouble(mLowPrice) == Double.parseDouble(mTopprice)) {//相等时不显示自主定价
                            tvAddThankMonsy.setVisibility(View.GONE);
                        } else {
                            tvAddThankMonsy.setVisibility(View.VISIBLE);
                        }
                    } else {
                        RetrofitError.showErrorToast(getContext(), errorCode, publishPriceBean.getMessage());
                    }
                }

            }

            @Override
            public void onFailure(Call<DriverPublishPriceBean> call, Throwable t) {
                hiddenLoadingDialog();
                // A network failure passes code 0 and the throwable's text to the error toast.
                RetrofitError.showErrorToast(getContext(), 0, t.toString());
            }
        });
    }

    //车主获取判断
    private boolean driverIsGetPrice() {
        // Checks start, destination, seats and time in that order; the first one missing gives
        // false. It serves silent auto-pricing, unlike driverGetPrice, which prompts the user.
        boolean isPrice = true;
        if (TextUtils.isEmpty(mStartPlace.getLatitude())) {
            isPrice = false;
        } else if (TextUtils.isEmpty(mEndPlace.getLatitude())) {
            isPrice = false;
        } else if (mSelectSeats == 0) {
            isPrice = false;
        } else if (TextUtils.isEmpty(mDepartTime)) {
            isPrice = false;
        }
        return isPrice;
    }

    //车主获取价格
    private void driverGetPrice() {
        //检测出发地/目的地/出发时间/出发人数
        if (TextUtils.isEmpty(mStartPlace.getLatitude())) {
            // A missing place only shows a toast. A missing seat count or time opens its picker,
            // whose confirm callback requests the price itself once all four inputs are set.
            showToast("请选择出发地");
        } else if (TextUtils.isEmpty(mEndPlace.getLatitude())) {
            showToast("请选择目的地");
        } else if (mSelectSeats == 0) {
            selectPersonNam();
        } else if (TextUtils.isEmpty(mDepartTime)) {
            selectDepartTime();
        } else {
            driverSetPrice();
        }
    }

    //车主发布
    private void driverPublish() {
        // The field names follow the driver publish request. The start sends its full address, but
        // the end sends only its place name as endAddress.
        Map<String, Object> map = new HashMap<>();
        map.put("token", SPUtils.getToken(getContext()));
        map.put("startProvince", mStartPlace.getProvince());
        map.put("startCity", mStartPlace.getCity());
        map.put("startAddress", mStartPlace.getAddress());
        map.put("startLongitude", mStartPlace.getLongitude());
        map.put("startLatitude", mStartPlace.getLatitude());
        map.put("startCode", mStartPlace.getAdCode());
        map.put("endProvince", mEndPlace.getProvince());
        map.put("endCity", mEndPlace.getCity());
        map.put("endAddress", mEndPlace.getName());
        map.put("endLongitude", mEndPlace.getLongitude());
        map.put("endLatitude", mEndPlace.getLatitude());
        map.put("endCode", mEndPlace.getAdCode());
        // Drivers send the seat count as initSeats; the passenger publish sends it as bookSeats.
        map.put("initSeats", mSelectSeats);
        map.put("departureTime", mDepartTime);
        map.put("remark", TextUtils.isEmpty(etJourneyRemark.getText().toString().trim()) ? "" : etJourneyRemark.getText().toString().trim());//空传空串给后端
        System.out.println("当前价钱" + mPrice);
        map.put("price", mPrice);
        // 1 once a self-price has been confirmed in the dialog, otherwise 0.
        map.put("ownPrice", isOwenPrice);
        map.put("source", 1);
        showLoadingDialog();
        Call<DriverPublishBean> call = RetrofitUtil.createBeanService(ServiceApi.class)
                .driverPublish(map, Functions.getVersionName());
        call.enqueue(new Callback<DriverPublishBean>() {
            @Override
            public void onResponse(Call<DriverPublishBean> call, Response<DriverPublishBean> response) {
                hiddenLoadingDialog();
                if (response.isSuccessful()) {
                    DriverPublishBean driverPublishBean = response.body();
                    int errorCode = driverPublishBean.getCode();
                    // On code 2000 the new driver trade number opens NextActivity with type 2, and
                    // then the form is cleared for a fresh trip.
                    if (errorCode == 2000) {

                        String travelNo = driverPublishBean.getData().getDriverTradeNo();
                        Intent intent = new Intent(getContext(), NextActivity.class);
                        Bundle newPageBundle = new Bundle();
                        newPageBundle.putInt("enType", 2);
                        intent.putExtras(newPageBundle);
                        intent.putExtra("travelNo", travelNo);
                        intent.putExtra("type", 2);       //PC首页
                        startActivity(intent);
                        //清空数据
                        clearSelectData();
                    } else {
                        RetrofitError.showErrorToast(getContext(), errorCode, driverPublishBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<DriverPublishBean> call, Throwable t) {
                hiddenLoadingDialog();
                RetrofitError.showErrorToast(getContext(), 0, t.toString());
            }
        });
    }

    /**
     * Same checks, in the same order, as driverIsGetPrice, used on the passenger path.
     */
    private boolean isPassengerGetPrioce() {
        boolean isPrice = true;
        if (TextUtils.isEmpty(mStartPlace.getLatitude())) {
            isPrice = false;
        } else if (TextUtils.isEmpty(mEndPlace.getLatitude())) {
            isPrice = false;
        } else if (mSelectSeats == 0) {
            isPrice = false;
        } else if (TextUtils.isEmpty(mDepartTime)) {
            isPrice = false;
        }
        return isPrice;
    }

    //乘客获取价格
    private void passengerGetPrioce() {
        //检测出发地/目的地/出发时间/出发人数
        if (TextUtils.isEmpty(mStartPlace.getLatitude())) {
            // Same prompting as driverGetPrice, but it ends in passenger pricing.
            showToast("请选择出发地");
        } else if (TextUtils.isEmpty(mEndPlace.getLatitude())) {
            showToast("请选择目的地");
        } else if (mSelectSeats == 0) {
            selectPersonNam();
        } else if (TextUtils.isEmpty(mDepartTime)) {
            selectDepartTime();
        } else {
            getPrice();
        }
    }

    //获取价格
    private void getPrice() {
        showLoadingDialog();
        // Passenger pricing sends the start city code, both "longitude,latitude" pairs and the
        // seat count as a string. Unlike the driver request, it sends no ad codes.
        Call<PassengerPublishPriceBean> call = RetrofitUtil.createBeanService(ServiceApi.class)
                .passengerGetPrice(SPUtils.getToken(getContext()),
                        mStartPlace.getCityCode(),
                        mStartPlace.getLongitude() + "," + mStartPlace.getLatitude(),
                        mEndPlace.getLongitude() + "," + mEndPlace.getLatitude(), mSelectSeats + "", 1, Functions.getVersionName());
        System.out.println("当前出发地坐标" + mStartPlace.getName() + mStartPlace.getLatitude() + "--" + mStartPlace.getLongitude() + "当前目的地坐标" + mEndPlace.getName() + mEndPlace.getLatitude() + "---" + mEndPlace.getLongitude());
        call.enqueue(new Callback<PassengerPublishPriceBean>() {
            @Override
            public void onResponse(Call<PassengerPublishPriceBean> call, Response<PassengerPublishPriceBean> response) {
                hiddenLoadingDialog();
                if (response.isSuccessful()) {
                    PassengerPublishPriceBean publishPriceBean = response.body();
                    int errorCode = publishPriceBean.getCode();
                    // Success shows the money box, makes the thank-you fee button visible with its
                    // label reset, and moves btPush to the publish stage.
                    if (errorCode == 2000) {
                        ll_money.setVisibility(View.VISIBLE);
                        //更换发布按钮文字与价格文字
                        tvAddThankMonsy.setText("感谢费");
                        tvAddThankMonsy.setVisibility(View.VISIBLE);
                        mPrice = publishPriceBean.getData().getPrice();
                        tvShowMoney.setText("￥" + mPrice);
                        btPush.setText(R.string.push);
                    } else {
                        RetrofitError.showErrorToast(getContext(), errorCode, publishPriceBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<PassengerPublishPriceBean> call, Throwable t) {
                hiddenLoadingDialog();
                RetrofitError.showErrorToast(getContext(), 0, t.toString());
            }
        });
    }

    //乘客发布
    private void passengerPublish() {
        // Built from the same place fields as the driver publish, plus bookSeats and the chosen
        // thank-you fee as additional.
        Map<String, Object> map = new HashMap<>();
        map.put("token", SPUtils.getToken(getContext()));
        map.put("startProvince", mStartPlace.getProvince());
        map.put("startCity", mStartPlace.getCity());
        map.put("startAddress", mStartPlace.getAddress());
        map.put("startLongitude", mStartPlace.getLongitude());
        map.put("startLatitude", mStartPlace.getLatitude());
        map.put("startCode", mStartPlace.getAdCode());
        map.put("endProvince", mEndPlace.getProvince());
        map.put("endCity", mEndPlace.getCity());
        map.put("endAddress", mEndPlace.getName());
        map.put("endLongitude", mEndPlace.getLongitude());
        map.put("endLatitude", mEndPlace.getLatitude());
        map.put("endCode", mEndPlace.getAdCode());
        map.put("bookSeats", mSelectSeats);
        map.put("departureTime", mDepartTime);
        map.put("remark", TextUtils.isEmpty(etJourneyRemark.getText().toString().trim()) ? "" : etJourneyRemark.getText().toString().trim());
        map.put("price", mPrice);
        map.put("additional", thankMoney);
        map.put("source", 1);
        showLoadingDialog();
        Call<PassengerPublishBean> call = RetrofitUtil.createBeanService(ServiceApi.class)
                .passengerPublish(map, Functions.getVersionName());
        call.enqueue(new Callback<PassengerPublishBean>() {
            @Override
            public void onResponse(Call<PassengerPublishBean> call, Response<PassengerPublishBean> response) {
                hiddenLoadingDialog();

                if (response.isSuccessful()) {
                    PassengerPublishBean passengerPublishBean = response.body();
                    int errorCode = passengerPublishBean.getCode();
                    if (errorCode == 2000) {
                        // On success the start and end names, the departure time and the trade
                        // number (as pcNo) are saved in SPUtils before HCPMatchTravelModeActivity
                        // opens. clearSelectData then resets the form.
                        String travelNo = passengerPublishBean.getData().getPassengerTradeNo();
                        //存储数据
                        SPUtils.put(getActivity().getApplicationContext(), "startAddress", mStartPlace.getName());
                        SPUtils.put(getActivity().getApplicationContext(), "endAddress", mEndPlace.getName());
                        SPUtils.put(getActivity().getApplicationContext(), "mDepartTime", mDepartTime);//出发时间
                        //跳转至查看状态页面
                        Intent intent = new Intent(getContext(), HCPMatchTravelModeActivity.class);
                        Bundle newPageBundle = new Bundle();
                        newPageBundle.putInt("enType", 2);
                        intent.putExtras(newPageBundle);
                        intent.putExtra("token", SPUtils.getToken(getActivity().getApplicationContext()));
                        intent.putExtra("travelNo", travelNo);
                        String mStartPlacename = mStartPlace.getName();
                        String mEndPlacename = mEndPlace.getName();
                        System.out.println("======订单感谢费问题-----发布============" + mStartPlacename + "==mEndPlacename===" + mEndPlacename);
                        //存储数据
                        SPUtils.put(getActivity().getApplicationContext(), "pcNo", travelNo);
                        intent.putExtra("startCity", mStartPlace.getCity());
                        intent.putExtra("endCity", mEndPlace.getCity());
                        intent.putExtra("pageType", 0);
                        intent.putExtra("action", "carpool");
                        startActivity(intent);
                        //清空数据
                        clearSelectData();
                    } else {
                        RetrofitError.showErrorToast(getContext(), errorCode, passengerPublishBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<PassengerPublishBean> call, Throwable t) {
                hiddenLoadingDialog();
                RetrofitError.showErrorToast(getContext(), 0, t.toString());
            }
        });
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hiddenLoadingDialog();
    }

    /**
     * 乘客首页
     *
     * @param passengerHomePageBean
     */
    @Override
    public void showPassengerHomePageData(PassengerHomePageBean passengerHomePageBean) {
        // Rebuilds the bottom list in place from the activity entries, keeping only title, image
        // URL and link, then notifies the adapter.
        List<PassengerHomePageBean.DataBean.ActivityBean> activityBeans = passengerHomePageBean.getData().getActivity();

        homePageBottomBeans.clear();
        for (int i = 0; i < activityBeans.size(); i++) {
            HomePageBottomBean homePageBottomBean = new HomePageBottomBean();
            homePageBottomBean.setTitle(activityBeans.get(i).getTitle());
            homePageBottomBean.setImageUrl(activityBeans.get(i).getImageUrl());
            homePageBottomBean.setLinkUrl(activityBeans.get(i).getLinkUrl());
            homePageBottomBeans.add(homePageBottomBean);
        }
        homepageListAdapter.notifyDataSetChanged();

        // bannerList is cleared and refilled with image URLs in list order, so a banner position
        // maps back to passengerBannerList in the click listener.
        passengerBannerList = passengerHomePageBean.getData().getBanner();
        bannerList.clear();
        for (int i = 0; i < passengerBannerList.size(); i++) {
            bannerList.add(passengerBannerList.get(i).getImageUrl());
        }
        banner.update(bannerList);
        banner.start();

        passengerUnFinishOrder = passengerHomePageBean.getData().getOrder();
        System.out.println("当前订单状态" + passengerUnFinishOrder.getOrderStatus());
        // The order label shows only when the order carries a non-empty passenger trade number.
        if (!TextUtils.isEmpty(passengerUnFinishOrder.getPassengerTradeNo())) {
            tvShowOrderStatus.setVisibility(View.VISIBLE);
            int status = passengerUnFinishOrder.getOrderStatus();
            // Statuses 100 and 110 share the waiting text. Each tip is HTML with a colored span,
            // rendered by Html.fromHtml below.
            switch (status) {
                case 100:
                case 110:
                    orderStatusTip = "您有订单<font color='#FF5B45'>等待接单</font>";
                    break;
                case 120:
                    orderStatusTip = "您有订单<font color='#FF5B45'>待支付</font>";

                    break;
                case 130:
                    orderStatusTip = "您有行程<font color='#FF5B45'>等待发车</font>";
                    break;
                case 140:
                    orderStatusTip = "您有行程<font color='#FF5B45'>已发车</font>";
                    break;

            }
            tvShowOrderStatus.setText(Html.fromHtml(orderStatusTip));
        } else {
            tvShowOrderStatus.setVisibility(View.GONE);
        }

        // Sets seats to 1 on every passenger load, replacing the 0 left by clearSelectData.
        initDefaultData(1);
    }


    /**
     * 初始化默认数据
     */
    private void initDefaultData(int type) {
        // The parameter shadows the field of the same name; only the value 1 has any effect.
        if (type == 1) {
            tvPersonNum.setText("1人");
            mSelectSeats = 1;
        }
    }


    /**
     * 司机首页
     *
     * @param driverHomePageBean
     */
    @Override
    public void showDriverHomePageData(DriverHomePageBean driverHomePageBean) {
        List<DriverHomePageBean.DataBean.ActivityBean> activeBeans = driverHomePageBean.getData().getActivity();

        homePageBottomBeans.clear();
        for (int i = 0; i < activeBeans.size(); i++) {
            HomePageBottomBean homePageBottomBean = new HomePageBottomBean();
            homePageBottomBean.setTitle(activeBeans.get(i).getTitle());
            homePageBottomBean.setImageUrl(activeBeans.get(i).getImageUrl());
            homePageBottomBean.setLinkUrl(activeBeans.get(i).getLinkUrl());
            homePageBottomBeans.add(homePageBottomBean);
        }
        homepageListAdapter.notifyDataSetChanged();
        //driver Banner
        driverBannerList = driverHomePageBean.getData().getBanner();
        bannerList.clear();
        for (int i = 0; i < driverBannerList.size(); i++) {
            bannerList.add(driverBannerList.get(i).getImageUrl());
        }
        banner.update(bannerList);
        banner.start();


        driverUnFinishOrder = driverHomePageBean.getData().getOrder();
        // For drivers the label is a fixed prompt, and its click routes on order_status.
        if (!TextUtils.isEmpty(driverUnFinishOrder.getDriverTradeNo())) {
            tvShowOrderStatus.setVisibility(View.VISIBLE);
            tvShowOrderStatus.setText("点击查看已发布行程");
        } else {
            tvShowOrderStatus.setVisibility(View.GONE);
        }
    }

    //显示dialog选择感谢费
    @Override
    public void showDialogForAddThanksMoney() {
        // Banner autoplay stops while the popup is open and restarts from the dismiss listener
        // below.
        banner.stopAutoPlay();
        final View contentView = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_thanks_money, null);
        // The popup height is 200 dp converted to pixels and rounded: at density 3.0, 200 * 3 +
        // 0.5 = 600.5, which the cast makes 600.
        final float scale = getActivity().getResources().getDisplayMetrics().density;
        final PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (200 * scale + 0.5f));
        final TextView tvOne = (TextView) contentView.findViewById(R.id.tvOne);
        final TextView tvThree = (TextView) contentView.findViewById(R.id.tvThree);
        final TextView tvFive = (TextView) contentView.findViewById(R.id.tvFive);
        final TextView tvSeven = (TextView) contentView.findViewById(R.id.tvSeven);
        final TextView tvNine = (TextView) contentView.findViewById(R.id.tvNine);
        final TextView tvOther = (TextView) contentView.findViewById(R.id.tvOther);
        final Button btEnter = (Button) contentView.findViewById(R.id.btEnter);
        View.OnClickListener onClickListener;
        //1元
        tvOne.setOnClickListener(onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thankMoney = 1;
                tvOne.setTextColor(getResources().getColor(R.color.color_theme));
                tvOne.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_circle_orange));
                tvThree.setTextColor(getResources().getColor(R.color.color_text_dark_gray));
                tvThree.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_cirlce_gray));
                tvFive.setTextColor(getResources().getColor(R.color.color_text_dark_gray));
                tvFive.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_cirlce_gray));
                tvSeven.setTextColor(getResources().getColor(R.color.color_text_dark_gray));
                tvSeven.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_cirlce_gray));
                tvNine.setTextColor(getResources().getColor(R.color.color_text_dark_gray));
                tvNine.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_cirlce_gray));
                tvOther.setTextColor(getResources().getColor(R.color.color_text_dark_gray));
                tvOther.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_cirlce_gray));
            }
        });
        //3元
        tvThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thankMoney = 3;
                tvOne.setTextColor(getResources().getColor(R.color.color_text_dark_gray));
                tvOne.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_cirlce_gray));
                tvThree.setTextColor(getResources().getColor(R.color.color_theme));
                tvThree.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_circle_orange));
                tvFive.setTextColor(getResources().getColor(R.color.color_text_dark_gray));
                tvFive.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_cirlce_gray));
                tvSeven.setTextColor(getResources().getColor(R.color.color_text_dark_gray));
                tvSeven.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_cirlce_gray));
                tvNine.setTextColor(getResources().getColor(R.color.color_text_dark_gray));
                tvNine.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_cirlce_gray));
                tvOther.setTextColor(getResources().getColor(R.color.color_text_dark_gray));
                tvOther.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_cirlce_gray));
            }
        });
        //5元
        tvFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thankMoney = 5;
                tvOne.setTextColor(getResources().getColor(R.color.color_text_dark_gray));
                tvOne.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_cirlce_gray));
                tvThree.setTextColor(getResources().getColor(R.color.color_text_dark_gray));
                tvThree.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_cirlce_gray));
                tvFive.setTextColor(getResources().getColor(R.color.color_theme));
                tvFive.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_circle_orange));
                tvSeven.setTextColor(getResources().getColor(R.color.color_text_dark_gray));
                tvSeven.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_cirlce_gray));
                tvNine.setTextColor(getResources().getColor(R.color.color_text_dark_gray));
                tvNine.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_cirlce_gray));
                tvOther.setTextColor(getResources().getColor(R.color.color_text_dark_gray));
                tvOther.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_cirlce_gray));
            }
        });
        //7元
        tvSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thankMoney = 7;
                tvOne.setTextColor(getResources().getColor(R.color.color_text_dark_gray));
                tvOne.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_cirlce_gray));
                tvThree.setTextColor(getResources().getColor(R.color.color_text_dark_gray));
                tvThree.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_cirlce_gray));
                tvFive.setTextColor(getResources().getColor(R.color.color_text_dark_gray));
                tvFive.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_cirlce_gray));
                tvSeven.setTextColor(getResources().getColor(R.color.color_theme));
                tvSeven.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_circle_orange));
                tvNine.setTextColor(getResources().getColor(R.color.color_text_dark_gray));
                tvNine.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_cirlce_gray));
                tvOther.setTextColor(getResources().getColor(R.color.color_text_dark_gray));
                tvOther.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_cirlce_gray));
            }
        });
        //9元
        tvNine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thankMoney = 9;
                tvOne.setTextColor(getResources().getColor(R.color.color_text_dark_gray));
                tvOne.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_cirlce_gray));
                tvThree.setTextColor(getResources().getColor(R.color.color_text_dark_gray));
                tvThree.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_cirlce_gray));
                tvFive.setTextColor(getResources().getColor(R.color.color_text_dark_gray));
                tvFive.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_cirlce_gray));
                tvSeven.setTextColor(getResources().getColor(R.color.color_text_dark_gray));
                tvSeven.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_cirlce_gray));
                tvNine.setTextColor(getResources().getColor(R.color.color_theme));
                tvNine.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_circle_orange));
                tvOther.setTextColor(getResources().getColor(R.color.color_text_dark_gray));
                tvOther.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_cirlce_gray));
            }
        });
        //其他
        tvOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Other grays every option, itself included, and leaves the amount to the input
                // dialog, which highlights tvOther only after a valid entry.
                tvOne.setTextColor(getResources().getColor(R.color.color_text_dark_gray));
                tvOne.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_cirlce_gray));
                tvThree.setTextColor(getResources().getColor(R.color.color_text_dark_gray));
                tvThree.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_cirlce_gray));
                tvFive.setTextColor(getResources().getColor(R.color.color_text_dark_gray));
                tvFive.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_cirlce_gray));
                tvSeven.setTextColor(getResources().getColor(R.color.color_text_dark_gray));
                tvSeven.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_cirlce_gray));
                tvNine.setTextColor(getResources().getColor(R.color.color_text_dark_gray));
                tvNine.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_cirlce_gray));
                tvOther.setTextColor(getResources().getColor(R.color.color_text_dark_gray));
                tvOther.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_cirlce_gray));
                showDialogForOtherMoney(tvOther);//选择其他
            }
        });
        //确认
        btEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this button writes the fee to tvAddThankMonsy. Closing the popup with an
                // outside tap keeps the chosen thankMoney but leaves the label unchanged.
                window.dismiss();
                tvAddThankMonsy.setText("感谢费 " + thankMoney + "元");
            }
        });
        // Focusable and outside-touchable, together with a background drawable, let a tap outside
        // the popup dismiss it.
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setTouchable(true);
        window.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        //dismiss后，banner开始轮播
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                banner.startAutoPlay();
            }
        });
    }

    //自主定价的最低/最高金额
    int numSmall = 0;
    int numBig = 0;

    //显示其他金额dialog
    @Override
    public void showDialogForOtherMoney(final TextView textView) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_other_money, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        final EditText etThankMoney = (EditText) view.findViewById(R.id.etThankMoney);
        //当我其他的位置点击dialog的时候
        dialog.setCanceledOnTouchOutside(true);
        TextView tvCancle = (TextView) view.findViewById(R.id.tvCancle);
        TextView tvEnter = (TextView) view.findViewById(R.id.tvEnter);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input only shows a toast and keeps the dialog open. Otherwise the whole
                // number becomes thankMoney, and the passed view shows it as N元 in the highlight
                // style.
                if (etThankMoney.getText().toString() != null && !"".equals(etThankMoney.getText().toString())) {
                    thankMoney = Integer.parseInt(etThankMoney.getText().toString());
                    textView.setText(etThankMoney.getText().toString() + "元");
                    textView.setTextColor(getResources().getColor(R.color.color_theme));
                    textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_circle_orange));
                    Functions.closeInputSoft(getActivity());
                    dialog.dismiss();
                } else {
                    Toast.makeText(getActivity(), "请正确填写!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.show();
    }

    //车主自主定价
    @Override
    public void showDialogForIndependentPrice() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_owen_money, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        final EditText etThankMoney = (EditText) view.findViewById(R.id.etThankMoney);
        // The hint shows the raw price strings from the driver price response.
        etThankMoney.setHint("请输入在" + mLowPrice + "~" + mTopprice + "之间的价格");
        // The bounds are truncated to int, so a low price of "25.8" and a top price of "50.5" give
        // numSmall 25 and numBig 50.
        numSmall = (int) Float.parseFloat(mLowPrice);
        numBig = (int) Float.parseFloat(mTopprice);
        etThankMoney.addTextChangedListener(new TextWatcher() {
            String nums = null;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (start > 1 && numSmall != -1 && numBig != -1) {
                    if (Integer.parseInt(s.toString()) < numSmall) {
                        String lowPrice = mLowPrice;
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text that parses above numBig is cleared at once: with numBig 50, typing 51
                // empties the field. Text that does not parse counts as 0 and stays.
                if (s != null && !s.equals("") && numSmall != -1 && numBig != -1) {
                    int i = 0;
                    try {
                        i = Integer.parseInt(s.toString());
                    } catch (NumberFormatException e) {

                    }
                    if (i > numBig) {
                        etThankMoney.setText("");
                    }
                }
            }
        });
        TextView tvRule = (TextView) view.findViewById(R.id.tvRule);
        TextView tvCancle = (TextView) view.findViewById(R.id.tvCancle);
        TextView tvEnter = (TextView) view.findViewById(R.id.tvEnter);
        // Opens the same valuation-rule page as the insurance icon on the home screen.
        tvRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("URL", Constant.H5_VALUATION_RULE);
                startActivity(intent);
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPrice = etThankMoney.getText().toString();
                // Empty input, or input at or below numSmall, is rejected. mPrice falls back to
                // the number in the shown price ("￥30/人" strips to "30"), the field is cleared and
                // the dialog stays open.
                if ("".equals(mPrice) || Integer.parseInt(mPrice) <= numSmall) {
                    //输入无效时恢复为当前显示的价格
                    mPrice = tvShowMoney.getText().toString();
                    mPrice = mPrice.replaceAll("[^0-9.]", "");
                    etThankMoney.setText("");
                } else {
                    // A price above numSmall is accepted: isOwenPrice becomes 1 for the publish
                    // request, and the label shows the new per-person price.
                    isOwenPrice = 1;
                    tvShowMoney.setText("￥" + mPrice + "/人");
                    Functions.closeInputSoft(getActivity());
                    dialog.dismiss();
                }

            }
        });
        dialog.show();
    }
}
