/*
 * Lists travel options matched to a route and lets the passenger open a ticket order, invite a
 * driver or cancel a carpool order. init reads the Intent extras, picks the header city names and
 * calls selectTrainTickets. That method builds one getMultipleData request whose filled arguments
 * depend on pageType, then hands the raw JSON reply to MultipBaseAdapter and wires its item
 * listeners for that mode. The shared isEmpty field carries the outcome to the Handler, which
 * swaps between the list and the ll_empty retry view. ButterKnife must bind views before init
 * runs, and initView must run before initListener.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalraro.chuxing.passenger.Bean.DBusLineBean;
import com.dalraro.chuxing.passenger.Bean.NoDataBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.base.MyApplication;
import com.dalraro.chuxing.passenger.base.OnListItemClickListner;
import com.dalraro.chuxing.passenger.homepage.adapter.HCPMatchTMAdapter;
import com.dalraro.chuxing.passenger.homepage.adapter.MultipBaseAdapter;
import com.dalraro.chuxing.passenger.request.RetrofitError;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.request.ServiceApi;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.dalraro.chuxing.passenger.widgets.CircleImageView;
import com.dalraro.chuxing.passenger.widgets.CustomPopupPrompts;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * showLoadingDialog, hiddenLoadingDialog, showToast and the serviceApi field are not declared
 * here, so they come from BaseActivity; the cancel and invite calls use that inherited serviceApi.
 */
public class HCPMatchTravelModeActivity extends BaseActivity {

    /**
     * Shown only in order mode with pageType 4 (see selectTrainTickets); a click opens the
     * cancel-order dialog.
     */
    @BindView(R.id.ivMore)
    TextView ivMore;
    /**
     * The request most recently built by selectTrainTickets; it is replaced on every query, but
     * only pageType values 0 to 4 assign it.
     */
    private Call<String> trainTicketsFnet;
    /**
     * The ticketType extra, defaulting to 0; it is passed to the adapter as a string only in train
     * mode, and it is forwarded to the journey list page.
     */
    private int type;
    /**
     * The trainDate extra; selectTrainTickets strips its dashes and parses the result into
     * responsedate.
     */
    private String mDepartTime;

    /**
     * These header and footer views are not bound by ButterKnife; initView looks them up in
     * separately inflated layouts, so they stay null until it has run.
     */
    TextView tvMoreTrain;
    TextView tvADepartTime;
    TextView tvARunTime;
    TextView tvADepart;
    TextView tvADestinationTime;
    TextView tvADestination;
    TextView tvAPrice;
    TextView tvBDepartTime;
    TextView tvBRuntime;
    TextView tvBDepart;
    TextView tvBDestination;
    TextView tvBPrice;
    TextView tvAirplaneInfo;
    TextView tvAirplaneSchedule;
    TextView tvCarInfo;
    TextView tvRemainSeats;
    TextView tvBusRemainSeats;
    TextView tvDDepartTime;
    TextView tvDDepart;
    TextView tvMatchDepart;
    TextView tvDDestination;
    TextView tvMatchDestination;
    TextView tvDPrice;
    TextView tvDriverName;
    TextView tvMatchDegree;
    TextView tvMatchDriverNum;
    TextView tvBusType;
    TextView tvInHisCar;
    private String action;
    /**
     * Station values in "a#b" form; index 0 and index 1 are sent as separate request fields in
     * train mode and used for the header and order extras.
     */
    private String fromStation;
    private String toStation;
    /**
     * The trip date as a number, for example "1-2-3" becomes 123; if mDepartTime is null it keeps
     * its earlier value, which starts at 0.
     */
    private int responsedate;
    @BindView(R.id.tvDepartCity)
    TextView tvDepartCity;
    @BindView(R.id.tvDestinationCity)
    TextView tvDestinationCity;
    TextView tvMoreAirplane;
    TextView tvAddedServices;
    TextView tvMoreBus;
    TextView tvMoreDriver;
    CircleImageView civHeadImg;
    ImageView ivChat;
    TextView tvFindPassengerHint;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    /**
     * A new adapter instance is built from each successful reply, so the list shows only the
     * latest result.
     */
    MultipBaseAdapter multipBaseAdapter;

    /**
     * "#"-joined city values; pageType 3 reads index 1 for display and index 0 for the request,
     * while pageType 2 sends the whole value.
     */
    private String orgCity;
    private String dstCity;
    private String flightDate;
    /**
     * Read from the "travelNo" extra; it identifies the order both for the order-mode query and
     * for cancellation.
     */
    private String passengerTradeNo;
    private AlertDialog.Builder builder;
    private String startCity;
    private String endCity;
    private CustomPopupPrompts mCustomPopupPrompts;
    @BindView(R.id.rvTrainJourneyList)
    RecyclerView rvTrainJourneyList;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Reset to 0 on pull-to-refresh and after a successful invite.
     */
    private int page = 0;
    private HCPMatchTMAdapter hcpMatchTMAdapter = null;
    /**
     * Chooses the request layout, the header source and the item-click extras; 1 is set by toPage
     * for train mode.
     */
    private int pageType;
    /**
     * Defaults to empty strings so the header shows blank text when none of the init branches
     * match.
     */
    private String fromCity = "";
    private String toCity = "";


    /**
     * Opens this page in train mode. Station values without '#' are passed on as "name#name".
     */
    public static void toPage(Activity activity, String FromStation, String ToStation, String trainDate, int
            ticketType) {
        Intent intent = new Intent(activity, HCPMatchTravelModeActivity.class);
        // Doubling a plain station name, for example "X" to "X#X", ensures split("#")[1] in
        // selectTrainTickets and init always has an element.
        if (!FromStation.contains("#")) FromStation = FromStation + "#" + FromStation;
        intent.putExtra("fromStation", FromStation);
        if (!ToStation.contains("#")) ToStation = ToStation + "#" + ToStation;
        intent.putExtra("toStation", ToStation);
        intent.putExtra("trainDate", trainDate);
        intent.putExtra("ticketType", ticketType);
        intent.putExtra("pageType", 1);
        intent.putExtra("action", "train");
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the bound views live in it;
        // binding must happen before init, which writes to tvDepartCity and the list.
        setContentView(R.layout.activity_hcp_match_travel_mode);

        ButterKnife.bind(this);
        init();
        MyApplication.addDestoryActivity(this, HCPMatchTravelModeActivity.class.getSimpleName());
    }

    @OnClick({R.id.ivBack, R.id.ivMore, R.id.ll_empty})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivMore:
                shoeDialogforCancle();
                break;
            case R.id.ll_empty:
                // Retry path from the empty view: the dialog shown here is closed by
                // hiddenLoadingDialog in either request callback.
                showLoadingDialog();
                ll_empty.setVisibility(View.GONE);
                selectTrainTickets();
                break;
        }
    }

    private void init() {
        fromStation = getIntent().getStringExtra("fromStation");//出发地 带#
        toStation = getIntent().getStringExtra("toStation");//目的地 带#
        mDepartTime = getIntent().getStringExtra("trainDate");//时间
        action = getIntent().getStringExtra("action");//模式
        type = getIntent().getIntExtra("ticketType", 0);//类型
        orgCity = getIntent().getStringExtra("orgCity");//飞机 出发地 #
        dstCity = getIntent().getStringExtra("dstCity");//飞机 到达地 #
        startCity = getIntent().getStringExtra("startCity");//拼车 出发地
        endCity = getIntent().getStringExtra("endCity");//拼车 到达地
        // Stores the carpool route as "start#end" only when a non-empty startCity extra arrived;
        // otherwise the saved value is left as it was.
        if (startCity != null && !"".equals(startCity)) {
            SPUtils.put(getApplicationContext(), "carpoolStation", startCity + "#" + endCity);
        }
        flightDate = getIntent().getStringExtra("flightDate");//日期
        passengerTradeNo = getIntent().getStringExtra("travelNo");//拼车 订单号
        pageType = getIntent().getIntExtra("pageType", 0);//之前跳转页面类型,0 默认订单页,1 火车,2 大巴,3飞机
        System.out.println("大巴请求参数输出-----" + "类型====" + action
                + "出发城市===" + orgCity + "到达城市===" + dstCity + "日期===" + flightDate);

        //设置头部默认名
        if (fromStation != null && !"".equals(fromStation)) {
            // Header text comes from the first source present: train stations, then the orgCity
            // pair, then the carpool cities.
            fromCity = fromStation.split("#")[0];
            toCity = toStation.split("#")[0];
        } else if (orgCity != null && !"".equals(orgCity)) {
            // For orgCity "p#q", pageType 3 shows "q" and pageType 2 shows "p"; any other pageType
            // leaves both headers empty.
            if (pageType == 3) {
                fromCity = orgCity.split("#")[1];
                toCity = dstCity.split("#")[1];
            } else if (pageType == 2) {
                fromCity = orgCity.split("#")[0];
                toCity = dstCity.split("#")[0];
            }
        } else if (startCity != null && !"".equals(startCity)) {
            fromCity = startCity;
            toCity = endCity;
        }
        tvDepartCity.setText(fromCity);
        tvDestinationCity.setText(toCity);

        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh hides the spinner at once and shows no loading dialog; the list is
                // replaced when the new reply arrives.
                page = 0;
                swipeLayout.setRefreshing(false);
                selectTrainTickets();

            }
        });
        rvTrainJourneyList.setLayoutManager(new LinearLayoutManager(this));
        // The first request is sent before initView and initListener, and initView must precede
        // initListener because the listeners are attached to views that initView finds.
        showLoadingDialog();
        selectTrainTickets();
        initView();
        initListener();

    }


    /**
     * Builds a two-button confirmation from yes_or_no_layout; each click closes the dialog it
     * created.
     */
    private void shoeDialogforCancle() {
        builder = new AlertDialog.Builder(this);
        View inflate = LayoutInflater.from(this).inflate(R.layout.yes_or_no_layout, null);
        builder.setView(inflate);
        final AlertDialog alertDialog = builder.create();

        TextView tvTitle = (TextView) inflate.findViewById(R.id.tvTitle);
        TextView tvContent = (TextView) inflate.findViewById(R.id.tvContent);
        TextView tvCancel = (TextView) inflate.findViewById(R.id.tvCancel);
        TextView tvEnter = (TextView) inflate.findViewById(R.id.tvEnter);

        tvTitle.setText("提示");
        tvContent.setText("您确定要取消订单，不再考虑一下？");
        // The labels are swapped relative to the view ids: tvCancel carries the confirming label
        // in the theme colour and runs the cancellation, while tvEnter only dismisses.
        tvCancel.setText("确定");
        tvCancel.setTextColor(getResources().getColor(R.color.color_theme));
        tvEnter.setText("取消");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passengerCancleOrder();
                alertDialog.dismiss();
            }
        });
        tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }


    //取消订单请求接口
    private void passengerCancleOrder() {
        showLoadingDialog();
        System.out.println("当前订单号码" + passengerTradeNo);
        // Sends the token, the order number from the travelNo extra, a fixed 1 and the app version
        // name.
        serviceApi.passengerCancleOrder(SPUtils.getToken(this), passengerTradeNo, 1, Functions.getVersionName())
                .enqueue(new Callback<NoDataBean>() {
                    @Override
                    public void onResponse(Call<NoDataBean> call,
                                           Response<NoDataBean> response) {

                        hiddenLoadingDialog();
                        if (response.isSuccessful()) {
                            NoDataBean body = response.body();
                            int code = body.getCode();
                            // Code 2000 counts as success: the saved "pcNo" preference is removed
                            // and the page closes; other codes show the server code and message.
                            if (code == 2000) {
                                SPUtils.remove(HCPMatchTravelModeActivity.this, "pcNo");
                                showToast("取消成功");
                                finish();
                            } else {
                                RetrofitError.showErrorToast(HCPMatchTravelModeActivity.this, code,
                                        body.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<NoDataBean> call, Throwable t) {
                        hiddenLoadingDialog();
                        // Transport failures are reported with code 0 and the throwable's text.
                        RetrofitError.showErrorToast(HCPMatchTravelModeActivity.this, 0, t.toString());

                    }
                });
    }

    /**
     * Inflates the header and footer layouts without a parent and keeps references to their child
     * views for initListener.
     */
    private void initView() {
        View headView = LayoutInflater.from(this).inflate(R.layout.layout_hcp_match_tm_header,
                null);
        tvMoreTrain = (TextView) headView.findViewById(R.id.tvMoreTrain);

        View footView = LayoutInflater.from(this).inflate(R.layout.layou_hcp_match_tm_footer, null);
        tvMoreAirplane = (TextView) footView.findViewById(R.id.tvMoreAirplane);
        tvADepartTime = (TextView) footView.findViewById(R.id.tvADepartTime);
        tvADepart = (TextView) footView.findViewById(R.id.tvADepart);
        tvAirplaneSchedule = (TextView) footView.findViewById(R.id.tvAirplaneSchedule);
        tvARunTime = (TextView) footView.findViewById(R.id.tvARunTime);
        tvADestinationTime = (TextView) footView.findViewById(R.id.tvADestinationTime);
        tvADestination = (TextView) footView.findViewById(R.id.tvADestination);
        tvAPrice = (TextView) footView.findViewById(R.id.tvAPrice);
        tvAirplaneInfo = (TextView) footView.findViewById(R.id.tvAirplaneInfo);
        tvAddedServices = (TextView) footView.findViewById(R.id.tvAddedServices);
        tvMoreBus = (TextView) footView.findViewById(R.id.tvMoreBus);
        tvBDepartTime = (TextView) footView.findViewById(R.id.tvBDepartTime);
        tvBRuntime = (TextView) footView.findViewById(R.id.tvBRuntime);
        tvBDepart = (TextView) footView.findViewById(R.id.tvBDepart);
        tvBDestination = (TextView) footView.findViewById(R.id.tvBDestination);
        tvBusType = (TextView) footView.findViewById(R.id.tvBusType);
        tvBPrice = (TextView) footView.findViewById(R.id.tvBPrice);
        tvBusRemainSeats = (TextView) footView.findViewById(R.id.tvBusRemainSeats);
        tvMatchDriverNum = (TextView) footView.findViewById(R.id.tvMatchDriverNum);
        tvMoreDriver = (TextView) footView.findViewById(R.id.tvMoreDriver);
        civHeadImg = (CircleImageView) footView.findViewById(R.id.civHeadImg);
        tvDriverName = (TextView) footView.findViewById(R.id.tvDriverName);
        tvCarInfo = (TextView) footView.findViewById(R.id.tvCarInfo);
        tvRemainSeats = (TextView) footView.findViewById(R.id.tvRemainSeats);
        ivChat = (ImageView) footView.findViewById(R.id.ivChat);
        tvDDepartTime = (TextView) footView.findViewById(R.id.tvDDepartTime);
        tvMatchDegree = (TextView) footView.findViewById(R.id.tvMatchDegree);
        tvDDepart = (TextView) footView.findViewById(R.id.tvDDepart);
        tvMatchDepart = (TextView) footView.findViewById(R.id.tvMatchDepart);
        tvDDestination = (TextView) footView.findViewById(R.id.tvDDestination);
        tvMatchDestination = (TextView) footView.findViewById(R.id.tvMatchDestination);
        tvDPrice = (TextView) footView.findViewById(R.id.tvDPrice);
        tvFindPassengerHint = (TextView) footView.findViewById(R.id.tvFindPassengerHint);
        tvInHisCar = (TextView) footView.findViewById(R.id.tvInHisCar);
    }

    /**
     * Runs on the thread that created the activity; selectTrainTickets posts isEmpty here so the
     * visibility switch happens in one place.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Hiding swipeLayout as well removes the pull-to-refresh gesture, so in the empty
            // state a tap on ll_empty is the only way to retry.
            if (msg.what == -1) {
                rvTrainJourneyList.setVisibility(View.GONE);
                swipeLayout.setVisibility(View.GONE);
                ll_empty.setVisibility(View.VISIBLE);
                // 空数据，加载网络试一试
            } else {
                ll_empty.setVisibility(View.GONE);
                swipeLayout.setVisibility(View.VISIBLE);
                rvTrainJourneyList.setVisibility(View.VISIBLE);
            }
        }
    };

    //-1 时显示空页面，其他值显示列表
    int isEmpty = 0;

    /**
     * Builds and sends the list query for the current pageType and turns the reply into an adapter
     * plus an isEmpty value; it is called from init, refresh, the empty-view retry and after an
     * invite.
     */
    private void selectTrainTickets() {
        if (mDepartTime != null) {

            // Only dashes are removed, so a value such as "1-2-3" parses to 123; any other
            // non-digit character would make parseInt throw.
            String s = mDepartTime.replaceAll("-", "");
            responsedate = Integer.parseInt(s);
        }
        // This local instance, made by RetrofitUtil, shadows the inherited serviceApi used by the
        // cancel and invite calls.
        ServiceApi serviceApi = RetrofitUtil.createRetrofit(ServiceApi.class);
        if (pageType == 1) {
            // Train mode sends both halves of each station pair and the numeric date; it also
            // passes orgCity, dstCity and flightDate, which toPage does not set.
            trainTicketsFnet = serviceApi.getMultipleData(
                    SPUtils.getToken(this), "", action, fromStation.split("#")[0], toStation.split("#")[0],
                    responsedate + "", "", orgCity, dstCity, flightDate, fromStation.split("#")[1], toStation
                            .split("#")
                            [1], "", "", "");
        } else if (pageType == 2) {


            System.out.println("大巴请求参数输出" + "类型====" + action + "出发城市===" + orgCity + "到达城市===" + dstCity + "日期===" + flightDate);

            // Bus mode fills only the orgCity, dstCity and flightDate fields and sends the "#"
            // pairs unchanged.
            trainTicketsFnet = serviceApi.getMultipleData(
                    SPUtils.getToken(this), "", action, "", "", "",
                    "", orgCity, dstCity, flightDate, "", "", "", "",
                    "");

        } else if (pageType == 3) {
            //飞机覆盖城市需要切割#获取name
            System.out.println("飞机请求参数输出" + orgCity + "---" + dstCity);
            // Flight mode sends the part before "#" of each city pair in the last argument
            // positions, together with flightDate.
            trainTicketsFnet = serviceApi.getMultipleData(
                    SPUtils.getToken(this), "", action, "",
                    "", "", "", "", "", "", "", "", orgCity
                            .split("#")[0],
                    dstCity.split("#")[0],
                    flightDate);
        } else if (pageType == 0 || pageType == 4) {
            // Order mode queries only by order number, with every route field empty.
            trainTicketsFnet = serviceApi.getMultipleData(
                    SPUtils.getToken(this), passengerTradeNo, action, "", "", "",
                    "", "", "", "", "", "", "", "",
                    "");
            // Only pageType 4 exposes the cancel action; pageType 0 uses the same query without
            // it.
            if (pageType == 4) ivMore.setVisibility(View.VISIBLE);
        }

        trainTicketsFnet.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                hiddenLoadingDialog();
                if (response.isSuccessful()) {
                    try {
                        // The reply is treated as a JSON string; a parse error or missing key is
                        // caught below and ends in the empty view, except in order mode.
                        JSONObject jsonObject = new JSONObject(response.body());
                        if (2000 == jsonObject.getInt("code")) {
                            System.out.println("当前请求结果---成功数据aaaa" + response.body());
                            JSONObject jsonOb = jsonObject.getJSONObject("data");
                            // data.order is a list of groups, each holding its own "order" array;
                            // the emptiness test below counts items per group.
                            JSONArray order = jsonOb.getJSONArray("order");
                            isEmpty = 0;
                            //每个空分组使 isEmpty 减一，最小为 -1；有数据的分组置为 5 并显示列表
                            for (int i = 0; i < order.length(); i++) {
                                // Trace: groups of sizes 0,0 give -1 then -1, so the empty view
                                // appears; sizes 0,3,0 give -1, then 5 (posted at once), then 4,
                                // which still shows the list.
                                JSONArray orderOb = order.getJSONObject(i).getJSONArray("order");
                                if (orderOb.length() == 0) {
                                    // isEmpty is reset to 0 before the loop, so a value from an
                                    // earlier reply does not carry over into this one.
                                    isEmpty--;
                                    if (isEmpty < 0) {
                                        isEmpty = -1;
                                    }
                                } else {
                                    isEmpty = 5;
                                    // Posted as soon as a non-empty group is found, so the list
                                    // becomes visible before the adapter is attached a few lines
                                    // later.
                                    handler.sendEmptyMessage(isEmpty);
                                }
                            }
                            if (pageType == 0 || pageType == 4) {

                                // The adapter receives pageType and the raw reply joined by "#";
                                // only train mode passes the ticket type as the third argument.
                                multipBaseAdapter = new MultipBaseAdapter(HCPMatchTravelModeActivity.this,
                                        pageType + "#" + response.body(), "");
                                rvTrainJourneyList.setAdapter(multipBaseAdapter);
                                multipBaseAdapter.setOnDbusListItemClickListner(new OnListItemClickListner() {
                                    @Override
                                    public void itemClick(ViewGroup parent, View view, int position, Object itemData) {

                                        DBusLineBean.DataBean dataBean = (DBusLineBean.DataBean) itemData;
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("dBusLineBean", dataBean);
                                        // Order mode takes the cities from the startCity and
                                        // endCity extras with every "市" removed.
                                        bundle.putString("startCity", startCity.replaceAll("市", ""));
                                        bundle.putString("endCity", endCity.replaceAll("市", ""));
                                        bundle.putInt("enType", 1);
                                        startActivity(new Intent(HCPMatchTravelModeActivity.this, EnterTicketOrderActivity
                                                .class).putExtras
                                                (bundle));
                                    }
                                });
                            } else if (pageType == 1) {
                                multipBaseAdapter = new MultipBaseAdapter(HCPMatchTravelModeActivity.this,
                                        pageType + "#" + response.body(), type + "");
                                rvTrainJourneyList.setAdapter(multipBaseAdapter);
                                multipBaseAdapter.setOnDbusListItemClickListner(new OnListItemClickListner() {
                                    @Override
                                    public void itemClick(ViewGroup parent, View view, int position, Object itemData) {

                                        DBusLineBean.DataBean dataBean = (DBusLineBean.DataBean) itemData;
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("dBusLineBean", dataBean);
                                        // Train mode passes the first half of each station pair as
                                        // the order's cities.
                                        bundle.putString("startCity", fromStation.split("#")[0]);
                                        bundle.putString("endCity", toStation.split("#")[0]);
                                        bundle.putInt("enType", 1);
                                        startActivity(new Intent(HCPMatchTravelModeActivity.this, EnterTicketOrderActivity
                                                .class).putExtras
                                                (bundle));
                                    }
                                });
                            } else if (pageType == 2) {
                                multipBaseAdapter = new MultipBaseAdapter(HCPMatchTravelModeActivity.this,
                                        pageType + "#" + response.body(), "");
                                rvTrainJourneyList.setAdapter(multipBaseAdapter);
                                multipBaseAdapter.setOnDbusListItemClickListner(new OnListItemClickListner() {
                                    @Override
                                    public void itemClick(ViewGroup parent, View view, int position, Object itemData) {

                                        DBusLineBean.DataBean dataBean = (DBusLineBean.DataBean) itemData;
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("dBusLineBean", dataBean);
                                        // Bus mode passes the full orgCity and dstCity values, "#"
                                        // included.
                                        bundle.putString("startCity", orgCity);
                                        bundle.putString("endCity", dstCity);
                                        bundle.putInt("enType", 1);
                                        startActivity(new Intent(HCPMatchTravelModeActivity.this, EnterTicketOrderActivity
                                                .class).putExtras
                                                (bundle));
                                    }
                                });
                            } else if (pageType == 3) {
                                multipBaseAdapter = new MultipBaseAdapter(HCPMatchTravelModeActivity.this,
                                        pageType + "#" + response.body(), "");
                                rvTrainJourneyList.setAdapter(multipBaseAdapter);
                                multipBaseAdapter.setOnDbusListItemClickListner(new OnListItemClickListner() {
                                    @Override
                                    public void itemClick(ViewGroup parent, View view, int position, Object itemData) {

                                        DBusLineBean.DataBean dataBean = (DBusLineBean.DataBean) itemData;
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("dBusLineBean", dataBean);
                                        // Flight mode passes the second half of each pair, the
                                        // same part shown in the header.
                                        bundle.putString("startCity", orgCity.split("#")[1]);
                                        System.out.println("当前请求地址" + orgCity);
                                        bundle.putString("endCity", dstCity.split("#")[1]);
                                        bundle.putInt("enType", 1);
                                        startActivity(new Intent(HCPMatchTravelModeActivity.this, EnterTicketOrderActivity
                                                .class).putExtras
                                                (bundle));
                                    }
                                });
                            }

                            // Attached after the mode branch, so every successful reply gets the
                            // driver-invite handler whichever mode is active.
                            multipBaseAdapter.setOnPcListItemClickListner(new OnListItemClickListner() {
                                @Override
                                public void itemClick(ViewGroup parent, View view, int position, Object itemData) {
                                    // The item is a travel-number string in "a#b" form;
                                    // passengerInviteDriver sends its two halves as separate
                                    // fields.
                                    final String travelNo = (String) itemData;
                                    mCustomPopupPrompts = CustomPopupPrompts.getInstance();
                                    mCustomPopupPrompts.setEventType(6);
                                    // As in the cancel dialog, the labels are swapped: the cancel
                                    // slot shows the confirming text and its callback sends the
                                    // invite, while the confirm callback only dismisses.
                                    mCustomPopupPrompts.setCancel("确定");
                                    mCustomPopupPrompts.setTitle("提示");
                                    mCustomPopupPrompts.setContent("您确定要邀请该车主吗?");
                                    mCustomPopupPrompts.setConfirm("取消");
                                    mCustomPopupPrompts.setClinkListener(new CustomPopupPrompts.PopupPromptsOnClinkListener() {
                                        @Override
                                        public void popupPromptsConfirmOnClink() {
                                            mCustomPopupPrompts.dismiss();
                                        }

                                        @Override
                                        public void popuCancleOnClick() {
                                            passengerInviteDriver(travelNo);
                                        }
                                    });
                                    mCustomPopupPrompts.show(getSupportFragmentManager(), "exitPayPage");

                                }
                            });
                        } else {
                            // A non-2000 code sets the empty-view text; the view itself is shown
                            // by the message sent after the try block.
                            isEmpty = -1;
                            tvEmpty.setText("没有数据");
                        }
                    } catch (JSONException e) {
                        isEmpty = -1;
                        e.printStackTrace();
                    }
                } else {
                    isEmpty = -1;
                }
                // Order mode always shows the list, even after an error or an empty reply, so its
                // empty view is never reached from here.
                if (pageType == 0 || pageType == 4) isEmpty = 1;
                handler.sendEmptyMessage(isEmpty);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                hiddenLoadingDialog();
                tvEmpty.setText("网络错误");
                // On a transport failure the empty view is shown in every mode, order mode
                // included, with the network-error text.
                isEmpty = -1;
                handler.sendEmptyMessage(isEmpty);
            }
        });
    }

    /**
     * Sends an invite for one listed driver trip; pair must contain "#", or split("#")[1] throws.
     */
    private void passengerInviteDriver(String pair) {
        // Arguments are the token, both halves of the pair, a fixed 1 and the app version name.
        serviceApi.passengerInviteDriver(SPUtils.getToken(this), pair.split("#")[0],
                pair.split("#")[1], 1, Functions.getVersionName()).enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                if (response.isSuccessful()) {
                    NoDataBean noDataBean = response.body();
                    int code = noDataBean.getCode();
                    if (code == 2000) {
                        // Success re-runs the list query so the invited entry is refreshed; no
                        // loading dialog is shown for this reload.
                        page = 0;
                        selectTrainTickets();
                        Toast.makeText(HCPMatchTravelModeActivity.this, "邀请成功", Toast.LENGTH_SHORT).show();
                    } else {
                        RetrofitError.showErrorToast(HCPMatchTravelModeActivity.this, code, noDataBean
                                .getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {
                RetrofitError.showErrorToast(HCPMatchTravelModeActivity.this, 0, t.toString());
            }
        });
    }

    /**
     * Every listener here is set on a view found by initView, so calling this earlier would throw.
     */
    private void initListener() {
        tvMoreTrain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full train list with the same station, date and ticket-type extras
                // this page received.
                Intent intent = new Intent(HCPMatchTravelModeActivity.this,
                        HCPJourneyListActivity.class);
                intent.putExtra("fromStation", fromStation);
                intent.putExtra("toStation", toStation);
                intent.putExtra("trainDate", mDepartTime);
                intent.putExtra("ticketType", type);
                startActivity(intent);
            }
        });

        tvMoreAirplane.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast("更多航班");
            }
        });

        tvAddedServices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast("赠送的附加服务");
            }
        });

        tvMoreBus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast("更多bus");
            }
        });

        tvMoreDriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the carpool journey list without any route extras.
                startActivity(new Intent(HCPMatchTravelModeActivity.this, PCJourneyListActivity.class));
            }
        });

        ivChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
