/*
 * Shows the alternatives recommended for one passenger trip and offers actions on that trip. init
 * reads the trip number and trip type from the starting intent, turning a missing value into an
 * empty string. It then asks the presenter for recommendations and requests runtime permissions.
 * The presenter answers through showRecommendData, which stores the result bean and appends one
 * section per travel mode to llShowRecommendTravel, in an order chosen by the trip type. That
 * stored bean is shared with the trip popup, the popup child-view callback and the share sheet,
 * and each of these returns early or depends on it being set. Header clicks arrive at
 * onViewClicked, which dispatches to the popup, the cancel dialog, the share sheet or finish.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalraro.chuxing.passenger.Bean.TravelRecommendBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.homepage.adapter.PCMatchModelPCAdapter;
import com.dalraro.chuxing.passenger.utils.Constant;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.PermissionManager;
import com.dalraro.chuxing.passenger.utils.SharedUtils;
import com.dalraro.chuxing.passenger.widgets.MyListView;
import com.dalraro.chuxing.passenger.widgets.ShareBottomSheet;
import com.dalraro.chuxing.passenger.widgets.popup_window.CommonPopupWindow;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Implements the popup's ViewInterface so CommonPopupWindow can call getChildView, and the
 * presenter's view contract so the presenter can drive loading and content.
 */
public class PCMatchTravelModeActivity extends BaseActivity implements CommonPopupWindow.ViewInterface, PCMatchTravelModeActivityConstract.PCMatchTravelModeIView {

    @BindView(R.id.tvDepartCity)
    TextView tvDepartCity;
    @BindView(R.id.tvDestinationCity)
    TextView tvDestinationCity;
    @BindView(R.id.ivArrowDown)
    ImageView ivArrowDown;

    @BindView(R.id.cardViewShowTip)
    CardView cardViewShowTip;//显示“只显示顺路车主”的提示布局

    @BindView(R.id.llShowRecommendTravel)
    LinearLayout llShowRecommendTravel;
    private Intent it;
    private String travelNo;//当前行程的流水号
    private String action;//行程类型
    private CommonPopupWindow popupWindow;
    /**
     * Built in init with this activity passed as both arguments, and used to load recommendations
     * and to cancel the order.
     */
    private PCMatchTravelModeActivityConstract.PCMatchTravelModePrestener prestener;
    /**
     * Stays null until showRecommendData runs. The popup and share paths check it before reading.
     */
    private TravelRecommendBean travelRecommendBean;
    private AlertDialog.Builder builder;
    /**
     * Built on first use and then reused. It is reset to null only after the user confirms the
     * cancellation.
     */
    private AlertDialog dialog;

    private SharedUtils sharedUtils;
    /**
     * The three share values start as placeholders and are overwritten in showDialogForShare
     * before the sheet can send them.
     */
    private String shareTitle = "";
    private String shareContent = "";
    private String shareLinkUrl = "http://www.baidu.com";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pc_match_travel_mode);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Needed by onActivityResult and the share actions, so it is set before anything else.
        sharedUtils=SharedUtils.getInstance(this);

        it=getIntent();
        travelNo=it.getStringExtra("travelNo");
        action=it.getStringExtra("action");

        // Normalizing null to an empty string keeps the switch in showRecommendData from throwing
        // NullPointerException on a missing extra.
        if(travelNo==null){
            travelNo="";
        }

        if(action==null){
            action="";
        }

        // Only the carpool trip type shows the hint card. Every other value, including an empty
        // one, hides it.
        if("carpool".equals(action)){
            cardViewShowTip.setVisibility(View.VISIBLE);
        }else{
            cardViewShowTip.setVisibility(View.GONE);
        }

        builder = new AlertDialog.Builder(this);
        prestener=new PCMatchTravelModePrestener(this,this);
        // Uses the normalized values, so the presenter never receives null for either argument.
        prestener.getRecommendData(travelNo,action);

        // Runs after the data request, so the permission prompt appears regardless of how loading
        // goes.
        checkPermission();
    }

    /**
     * ivArrowDown is also a bound field, because its visibility changes while the trip popup is
     * open.
     */
    @OnClick({R.id.ivBack, R.id.ivArrowDown, R.id.ivMore,R.id.tvShareJourney})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivArrowDown:
                showOwnOrder(tvDestinationCity);
                break;
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivMore:
                showDialoForCancleOrder();
                break;
            case R.id.tvShareJourney:
                showDialogForShare();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to the sharing helper, so returns from external share
        // screens reach it.
        sharedUtils.shareToTencentonActivityResult(this,requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Grants do nothing here. A refusal opens the missing-permission dialog only for request
        // code 100, and other codes are ignored.
        PermissionManager.getInstance().onRequestPermissionsResult(requestCode, grantResults, new PermissionManager.RequestPermissionCallBack() {
            @Override
            public void isGranted(int requestCode) {

            }

            @Override
            public void isRefuse(int requestCode) {
                /* 以下是当用户拒绝了当前权限所产生的结果 */
                switch (requestCode) {
                    case 100:
                        PermissionManager.getInstance().showMissingPermissionDialog(PCMatchTravelModeActivity.this);
                        break;
                }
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

    @Override
    public void showRecommendData(TravelRecommendBean travelRecommendBean) {
        // Stored before the views are filled, so the popup and share actions work as soon as data
        // has arrived.
        this.travelRecommendBean=travelRecommendBean;
        tvDepartCity.setText(travelRecommendBean.getData().getMyOrder().getStartCity());
        tvDestinationCity.setText(travelRecommendBean.getData().getMyOrder().getEndCity());

        // The trip's own mode comes first, then the others in a fixed order. For example, "train"
        // appends train, then carpool, bus and flight. An action outside these four values, such
        // as the empty default, appends nothing.
        switch (action){
            case "carpool":
                addPCView(llShowRecommendTravel,travelRecommendBean.getData().getSearchDriver());
                addTrainView(llShowRecommendTravel, travelRecommendBean.getData().getTrainMap());
                addBusView(llShowRecommendTravel);
                addFlyView(llShowRecommendTravel);
                break;
            case "bus":
                addBusView(llShowRecommendTravel);
                addPCView(llShowRecommendTravel,travelRecommendBean.getData().getSearchDriver());
                addTrainView(llShowRecommendTravel, travelRecommendBean.getData().getTrainMap());
                addFlyView(llShowRecommendTravel);
                break;
            case "train":
                addTrainView(llShowRecommendTravel, travelRecommendBean.getData().getTrainMap());
                addPCView(llShowRecommendTravel,travelRecommendBean.getData().getSearchDriver());
                addBusView(llShowRecommendTravel);
                addFlyView(llShowRecommendTravel);
                break;
            case "aircraft":
                addFlyView(llShowRecommendTravel);
                addPCView(llShowRecommendTravel,travelRecommendBean.getData().getSearchDriver());
                addTrainView(llShowRecommendTravel, travelRecommendBean.getData().getTrainMap());
                addBusView(llShowRecommendTravel);
                break;
        }
    }

    @Override
    public void showOwnOrder(View view) {
        // Ignores taps while a popup is already open or before the recommendation data has
        // arrived.
        if (popupWindow != null && popupWindow.isShowing()) return;
        if (travelRecommendBean == null) return;

        // getChildView fills this same layout id with differently formatted values.
        View inflate = LayoutInflater.from(this).inflate(R.layout.popup_down_passenger_journey, null);
        TextView tvDepartTime = inflate.findViewById(R.id.tvDepartTime);
        TextView tvMatchDegree = inflate.findViewById(R.id.tvMatchDegree);
        TextView tvDepart = inflate.findViewById(R.id.tvDepart);
        TextView tvDestination = inflate.findViewById(R.id.tvDestination);
        TextView tvPrice = inflate.findViewById(R.id.tvPrice);
        ImageView ivArrowUp = inflate.findViewById(R.id.ivArrowUp);

        tvDepartTime.setText(travelRecommendBean.getData().getMyOrder().getDepartureTime());
        // For example, 2 booked seats gives "2人同行".
        tvMatchDegree.setText(travelRecommendBean.getData().getMyOrder().getBookSeats() + "人同行");
        tvDepart.setText(travelRecommendBean.getData().getMyOrder().getStartAddress());
        tvDestination.setText(travelRecommendBean.getData().getMyOrder().getEndAddress());
        // For example, a price of 30 gives "￥30元".
        tvPrice.setText("￥" + travelRecommendBean.getData().getMyOrder().getPrice() + "元");

        ivArrowUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nulling the field makes the next tap build a fresh popup rather than reuse this
                // one.
                ivArrowDown.setVisibility(View.VISIBLE);
                popupWindow.dismiss();
                popupWindow = null;
            }
        });

        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(inflate)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimDown)
                .setViewOnclickListener(this)
                .setOutsideTouchable(true)
                .create();

        popupWindow.showAsDropDown(view);
        // The down arrow is hidden while the popup is open. The dismiss listener restores it,
        // which also covers a dismissal by an outside touch.
        ivArrowDown.setVisibility(View.INVISIBLE);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivArrowDown.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void showDialoForCancleOrder() {
        // Only the first call inflates and wires the dialog. Later calls show the cached instance.
        if (dialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.yes_or_no_layout, null);
            TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            TextView tvContent = (TextView) view.findViewById(R.id.tvContent);
            TextView tvCancel = (TextView) view.findViewById(R.id.tvCancel);
            TextView tvEnter = (TextView) view.findViewById(R.id.tvEnter);

            tvTitle.setText("取消订单");
            tvContent.setText("确定要取消订单，不再考虑一下？");
            // The left button (tvCancel) carries the confirm label and performs the cancellation.
            // The right button (tvEnter) only closes the dialog.
            tvCancel.setText("确定");
            tvCancel.setTextColor(getResources().getColor(R.color.color_theme));
            tvEnter.setText("取消");

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After requesting cancellation, the dialog is dropped so a later open builds
                    // a new one.
                    prestener.cancleOrder(1,travelNo);
                    dialog.dismiss();
                    dialog=null;
                }
            });
            tvEnter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is kept, so reopening it reuses the same instance.
                    dialog.dismiss();
                }
            });

            builder.setView(view);
            dialog = builder.create();
            dialog.show();
        } else {
            dialog.show();
        }
    }

    @Override
    public void addBusView(LinearLayout llShowRecommendTravel) {

    }

    @Override
    public void addFlyView(LinearLayout llShowRecommendTravel) {

    }

    public void checkPermission() {
        // Runtime permission requests exist only from API 23. Below that level, nothing is
        // requested here.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE
                    , Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE
                    , Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS
                    , Manifest.permission.WRITE_APN_SETTINGS};
            // Results arrive in onRequestPermissionsResult with request code 123.
            ActivityCompat.requestPermissions(this, mPermissionList, 123);
        }
    }

    @Override
    public void getChildView(View view, int layoutResId) {
        // Callback from CommonPopupWindow for the inflated layout. Only the trip popup layout is
        // handled.
        switch (layoutResId) {
            case R.layout.popup_down_passenger_journey:
                TextView tvDepartTime = view.findViewById(R.id.tvDepartTime);
                TextView tvMatchDegree = view.findViewById(R.id.tvMatchDegree);
                TextView tvDepart = view.findViewById(R.id.tvDepart);
                TextView tvDestination = view.findViewById(R.id.tvDestination);
                TextView tvPrice = view.findViewById(R.id.tvPrice);
                ImageView ivArrowUp = view.findViewById(R.id.ivArrowUp);

                // Converts the departure time from the "yyyy-MM-dd HH:mm:ss" pattern to the
                // shorter "MM月dd日 HH:mm" pattern.
                tvDepartTime.setText(Functions.simpleDateTime(travelRecommendBean.getData().getMyOrder().getDepartureTime(),"yyyy-MM-dd HH:mm:ss","MM月dd日 HH:mm"));
                tvMatchDegree.setText(travelRecommendBean.getData().getMyOrder().getBookSeats() + "人同行");
                tvDepart.setText(travelRecommendBean.getData().getMyOrder().getStartCity());
                tvDestination.setText(travelRecommendBean.getData().getMyOrder().getEndCity());
                tvPrice.setText("55.55/人");

                ivArrowUp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checked first because the popup may already have been dismissed by an
                        // outside touch.
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void showDialogForShare() {
        // Without recommendation data there is nothing to build the share text or link from.
        if (travelRecommendBean == null) return;

        System.out.println("==============PCMatchTravelModeActivity========="
                +"StartAddress=="+travelRecommendBean.getData().getMyOrder().getStartAddress()+
                "===EndAddress=="+travelRecommendBean.getData().getMyOrder().getEndAddress());

        shareTitle="顺路乘客发布了一个行程，城际车主快来抢单吧！";
        shareContent="从"+travelRecommendBean.getData().getMyOrder().getStartAddress()+
                "  到  "+travelRecommendBean.getData().getMyOrder().getEndAddress()+
                "出发时间："+travelRecommendBean.getData().getMyOrder().getDepartureTime();

        String passengerTradeNo=travelRecommendBean.getData().getMyOrder().getTradeNo();
        // The link is the shared constant with the passenger's trade number appended as a query
        // parameter.
        shareLinkUrl= Constant.H5_SHARETRAVEL+"passengerTradeNo="+passengerTradeNo;

        final ShareBottomSheet shareBottomSheet = ShareBottomSheet.getInstance();
        shareBottomSheet.setOnItemClickListener(new ShareBottomSheet.OnItemClickListener() {
            @Override
            public void onItemClicked(int position) {
                // Positions 0, 1 and 4 trigger an action. Any other position only closes the
                // sheet.
                switch (position) {
                    case 0:
                        sharedUtils.share(SHARE_MEDIA.WEIXIN,shareTitle,shareContent,shareLinkUrl);
                        break;
                    case 1:
                        sharedUtils.share(SHARE_MEDIA.WEIXIN_CIRCLE, shareTitle,shareContent,shareLinkUrl);
                        break;
                    case 4:
                        sharedUtils.paste(shareLinkUrl);
                        break;
                }
                // The sheet closes after every item click, whether or not an action ran.
                shareBottomSheet.dismiss();
            }
        });
        shareBottomSheet.show(getSupportFragmentManager(), null);
    }

    /**
     * Each call appends a new section, so calling again for the same data would add a duplicate.
     */
    @Override
    public void addPCView(LinearLayout llShowRecommendTravel, final TravelRecommendBean.DataBean.SearchDriverBean searchDriver) {
        // No carpool section is added when the driver search result is absent.
        if (searchDriver == null) return;
        View llPCView = LayoutInflater.from(this).inflate(R.layout.layout_recommend_pc, null);
        TextView tvMatchDriverNum = llPCView.findViewById(R.id.tvMatchDriverNum);
        TextView tvMoreDriver = llPCView.findViewById(R.id.tvMoreDriver);
        MyListView myListView = llPCView.findViewById(R.id.myListView);

        // Combines the driver count with a waiting hint into one styled text.
        tvMatchDriverNum.setText(Functions.getSpanText(searchDriver.getCount()+"位顺路车主",16,"耐心等待15-20分钟呦"));
        tvMoreDriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PCMatchTravelModeActivity.this, PCJourneyListActivity.class);
                intent.putExtra("travelNo",travelNo);
                intent.putExtra("type",1);
                startActivity(intent);
            }
        });

        // The same info list backs the adapter and the item click below, so a list position maps
        // to the matching driver row.
        PCMatchModelPCAdapter adapter = new PCMatchModelPCAdapter(searchDriver.getInfo(),this);
        myListView.setAdapter(adapter);
        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent it=new Intent(PCMatchTravelModeActivity.this,PCDriverTravelDetailActivity.class);
                it.putExtra("passengerTradeNo",travelNo);
                // Passes the passenger trip number together with the tapped driver's trade number
                // to the detail screen.
                it.putExtra("driverTradeNo",searchDriver.getInfo().get(position).getDriverTradeNo());
                startActivity(it);
            }
        });

        // Sections are appended in call order, which is how showRecommendData sets their order on
        // screen.
        llShowRecommendTravel.addView(llPCView);
    }

    @Override
    public void addTrainView(LinearLayout llShowRecommendTravel, TravelRecommendBean.DataBean.TrainMapBean trainMap) {
        // No train section is added when the train result is absent.
        if (trainMap == null) return;
        View llTrainView = LayoutInflater.from(this).inflate(R.layout.layout_recommend_train, null);
        TextView tvMoreTrain = llTrainView.findViewById(R.id.tvMoreTrain);
        TextView tvTDepartTime = llTrainView.findViewById(R.id.tvTDepartTime);
        TextView tvTDepart = llTrainView.findViewById(R.id.tvTDepart);
        TextView tvTrainSchedule = llTrainView.findViewById(R.id.tvTrainSchedule);
        TextView tvTRunTime = llTrainView.findViewById(R.id.tvTRunTime);
        TextView tvTDestinationTime = llTrainView.findViewById(R.id.tvTDestinationTime);
        TextView tvTDestination = llTrainView.findViewById(R.id.tvTDestination);
        TextView tvTPrice = llTrainView.findViewById(R.id.tvTPrice);

        tvMoreTrain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(PCMatchTravelModeActivity.this, "查看更多火车票", Toast.LENGTH_SHORT).show();
            }
        });
        tvTDepartTime.setText(trainMap.getTrain().getFromTime());
        tvTDepart.setText(trainMap.getTrain().getFromStation());
        tvTrainSchedule.setText(trainMap.getTrain().getTrainNo());
        // The run time is parsed as whole minutes before conversion. A value that is not an
        // integer throws NumberFormatException and aborts the whole section.
        tvTRunTime.setText(Functions.minuteChangehour(Integer.parseInt(trainMap.getTrain().getRunTimeSpan())));
        tvTDestinationTime.setText(trainMap.getTrain().getToTime());
        tvTDestination.setText(trainMap.getTrain().getToStation());
        tvTPrice.setText("价格未处理");

        // Appended last, after all of its text has been filled.
        llShowRecommendTravel.addView(llTrainView);
    }


}
