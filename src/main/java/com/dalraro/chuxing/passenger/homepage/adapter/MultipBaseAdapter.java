/*
 * Shows four recommendation sections in one list: intercity express drivers, trains, buses and
 * flights. Each section is an item holding an inner RecyclerView with its own child adapter. The
 * constructor splits the incoming "type#json" string. It keeps the type as pageType and, for
 * response code 2000, keeps the data.order array and the text of the data object. onBindViewHolder
 * uses pageType to choose which kind each of positions 0 to 3 shows, and always reads order
 * element N for position N. Taps either start screens directly or go to the two listeners from the
 * setters, which are read when the tap happens.
 */
package com.dalraro.chuxing.passenger.homepage.adapter;

import android.content.Context;
import android.content.Intent;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.dalraro.chuxing.passenger.Bean.DBusLineBean;
import com.dalraro.chuxing.passenger.Bean.DriverTravelBean;
import com.dalraro.chuxing.passenger.Bean.MutipParamBean;
import com.dalraro.chuxing.passenger.Bean.PlaneTicketBean;
import com.dalraro.chuxing.passenger.Bean.TicketListBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.MyApplication;
import com.dalraro.chuxing.passenger.base.OnListItemClickListner;
import com.dalraro.chuxing.passenger.homepage.activity.DbDeparturedateActivity;
import com.dalraro.chuxing.passenger.homepage.activity.FJPSelectAirportsActivity;
import com.dalraro.chuxing.passenger.homepage.activity.HCPJourneyListActivity;
import com.dalraro.chuxing.passenger.homepage.activity.HCPMatchTravelModeActivity;
import com.dalraro.chuxing.passenger.homepage.activity.PCDriverTravelDetailActivity;
import com.dalraro.chuxing.passenger.homepage.activity.PCJourneyListActivity;
import com.dalraro.chuxing.passenger.utils.Constant;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.dalraro.chuxing.passenger.utils.SharedUtils;
import com.dalraro.chuxing.passenger.widgets.ShareBottomSheet;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：多程通用适配器
 */

public class MultipBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The response's data.order array; element i holds the JSON for the section at position i. It
     * stays null when code is not 2000 or parsing fails before it is assigned.
     */
    private JSONArray jsonArray;
    /**
     * The latest bus adapter built by a bus branch; each bus bind replaces it and attaches the
     * forwarding listener to it.
     */
    private DbusLineAdapter mDbusLineAdapter;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Taken from the text before the first '#'; value 4 is bound exactly like 0, and any value
     * without a case leaves every item as inflated.
     */
    private int pageType; //多城请求标志 0 城际快车 1 火车 2 大巴 3飞机
    /**
     * Raw constructor input of the form "type#json"; only the constructor parses it.
     */
    private String jsonString;
    /**
     * The response's "code" field; several branches fill their section only when it equals 2000.
     * It stays 0 if the JSON cannot be parsed.
     */
    private int code;
    /**
     * Text of the response's data object. It is parsed again into MutipParamBean on every bind and
     * is null unless code is 2000.
     */
    private String multipParames;
    /**
     * Used only by the train "more" button on page type 1, which parses it into an int ticketType
     * extra.
     */
    private String mGetMore;
    /**
     * The application's shared Gson, used for every bean parse except inside parseData.
     */
    private final Gson gson;

    /**
     * One holder type serves all four sections: a title row with a "more" button, a share row with
     * a hint, and an inner list whose adapter each bind replaces. It is an inner class because
     * initRecyclerView uses the adapter's mContext.
     */
    public class TrainViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rc_train_list)
        RecyclerView rcTrainList;
        @BindView(R.id.iv_type)
        ImageView ivType;
        @BindView(R.id.remind_title)
        TextView remindTitle;
        @BindView(R.id.select_more)
        TextView select_more;
        @BindView(R.id.tvHint)
        TextView tvHint;
        @BindView(R.id.tvShareJourney)
        TextView tvShareJourney;
        @BindView(R.id.ll_title)
        LinearLayout ll_title;  //标题
        @BindView(R.id.ll_pcshare)
        LinearLayout ll_pcshare;  //分享布局


        public TrainViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through MultipBaseAdapter$TrainViewHolder_ViewBinding. It
            // must run before initRecyclerView, which dereferences rcTrainList.
            ButterKnife.bind(this, itemView);
            initRecyclerView();
        }

        private void initRecyclerView() {
            // The layout manager refuses vertical scrolling, so the nested list does not scroll on
            // its own and vertical drags are left to the outer list.
            rcTrainList.setLayoutManager(new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
        }
    }

    /**
     * Parses everything once. jsonStr must contain a '#' with an integer before it, otherwise
     * parseInt or split[1] throws out of the constructor. For example,
     * "2#{"code":2000,"data":{"order":[...]}}" gives pageType 2, code 2000, jsonArray set to the
     * order array, and multipParames set to the data object's text via getString.
     */
    public MultipBaseAdapter(Context context, String jsonStr, String getMore) {
        this.mContext = context;
        this.jsonString = jsonStr;
        this.mGetMore = getMore;
        this.mLayoutInflater = LayoutInflater.from(context);
        gson = MyApplication.get(mContext).getGson();
        String[] split = jsonString.split("#");
        pageType = Integer.parseInt(split[0]);
        // A JSONException (malformed text, or a missing code, data or order) is only printed.
        // Fields not yet assigned keep their defaults, so later binds see code 0 or a null
        // jsonArray.
        try {
            JSONObject jsonObject = new JSONObject(split[1]);
            code = jsonObject.getInt("code");
            if (2000 == code) {
                jsonArray = jsonObject.getJSONObject("data").getJSONArray("order");
                multipParames = jsonObject.getString("data");
            }
            Logger.i("当前页面请求构造方法"+ jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives bus item taps with the tapped DBusLineBean.DataBean as data; set through
     * setOnDbusListItemClickListner.
     */
    private OnListItemClickListner mOnDbusListItemClickListner;
    /**
     * Receives intercity express driver taps with a "passengerTradeNo#driverTradeNo" string as
     * data; set through setOnPcListItemClickListner.
     */
    private OnListItemClickListner mOnPcListItemClickListner;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // All four positions share this layout and holder because getItemViewType is not
        // overridden. attachToRoot is false because RecyclerView attaches item views itself.
        TrainViewHolder viewHolder = new TrainViewHolder(mLayoutInflater.inflate(R.layout.template_recyleview_with_title, parent, false));
        return viewHolder;
    }

    /**
     * Both addresses are reread from SPUtils on every bind and go into the share text of the
     * intercity express section.
     */
    private String mStartAddress;//缓存的出发地
    private String mEndAddress;//缓存的目的地
    /**
     * Fetched when the share button is tapped and then used by that tap's bottom-sheet item
     * callback.
     */
    private SharedUtils sharedUtils;
    /**
     * Rebuilt on every share tap before the sheet opens, so the sheet callbacks send the link from
     * the latest tap.
     */
    private String shareLinkUrl = "";  //默认空

    /**
     * Fills the section at position. pageType puts the requested transport first. For 0 and 4 the
     * order is intercity express, train, bus, flight; for 1 it is train, intercity express, bus,
     * flight; for 2 it is bus, intercity express, train, flight; for 3 it is flight, intercity
     * express, train, bus. Whatever the kind, position N parses jsonArray element N, so the
     * server's order array must follow the same layout. Each branch sets the title and icon, hides
     * ll_title when the list is empty, installs a child adapter and wires select_more.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Logger.i("当前页面请求onBindViewHolder");
        final TrainViewHolder trainHolder = (TrainViewHolder) holder;
        // Gson returns null for a null string, so this bean is null when code was not 2000. The
        // click handlers below take their train, bus, air and carpool request parameters from it.
        final MutipParamBean mutipParamBean = gson.fromJson(multipParames, MutipParamBean.class);
        Logger.i("当前请求火车参数" + mutipParamBean);
        System.out.println("当前请求火车参数" + mutipParamBean);
        // These are fields that the share handler reads when tapped, so it uses the values stored
        // by the most recent bind of any position.
        mStartAddress = (String) SPUtils.get(mContext, "startAddress", "");
        mEndAddress = (String) SPUtils.get(mContext, "endAddress", "");
        switch (pageType) {
            case 0:
            case 4:
                Logger.i("城际快车数据列表开始");
                // Intercity express section, built only when code is 2000; otherwise nothing is
                // set on this holder.
                if (0 == position) {
                    if (2000 == code) {
                        String driverTravelStr = null;
                        try {
                            driverTravelStr = jsonArray.getString(0);
                            Logger.i("城际快车数据列表" + driverTravelStr);
                            trainHolder.remindTitle.setText("以下为你推荐合适城际快车");
                            trainHolder.ivType.setImageResource(R.drawable.ic_car_pool);
                            // Order element 0, read back as JSON text by getString, is a
                            // driver-trip object whose own order list holds the drivers shown
                            // below.
                            final DriverTravelBean.DataBean driverTravelBean = gson.fromJson(driverTravelStr, DriverTravelBean.DataBean.class);
                            Logger.i("城际快车列表数据" + driverTravelBean.getOrder());
                            // Both branches show ll_pcshare and the same waiting hint. They differ
                            // only in hiding ll_title when no driver is listed.
                            if (driverTravelBean.getOrder().size() == 0) {  //没有数据的情况
                                trainHolder.ll_title.setVisibility(View.GONE);
                                trainHolder.ll_pcshare.setVisibility(View.VISIBLE);
                                trainHolder.tvHint.setText(Functions.getSpanText("正在通知顺路车主 ", 12, "耐心等待5-20分钟哟"));
                            } else {
                                trainHolder.ll_title.setVisibility(View.VISIBLE);
                                trainHolder.ll_pcshare.setVisibility(View.VISIBLE);
                                trainHolder.tvHint.setText(Functions.getSpanText("正在通知顺路车主 ", 12, "耐心等待5-20分钟哟"));
                            }
                            //分享行程
                            trainHolder.tvShareJourney.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Logger.i("分享测试点击");
                                    // A new item listener is set on the sheet for every tap before
                                    // it is shown, so the callback captures this tap's share text.
                                    final ShareBottomSheet shareBottomSheet = ShareBottomSheet.getInstance();
                                    // The cast requires mContext to be an
                                    // HCPMatchTravelModeActivity; with any other context the tap
                                    // throws ClassCastException, as does the show call below.
                                    sharedUtils = SharedUtils.getInstance((HCPMatchTravelModeActivity) mContext);
                                    final String time = (String) SPUtils.get(mContext, "mDepartTime", "");
                                    final String pcNo = (String) SPUtils.get(mContext, "pcNo", "");
                                    System.out.println("==============分享测试点击=1111========StartAddress==" + driverTravelBean);
                                    System.out.println("==============分享测试点击=1111========StartAddress==" + mStartAddress + "===EndAddress==" + mEndAddress);
                                    shareLinkUrl = Constant.H5_SHARETRAVEL + "passengerTradeNo=" + mutipParamBean.getCarpoolOrder().getPassengerTradeNo();
                                    // Share text joins the cached departure, destination and
                                    // stored mDepartTime, e.g. departure A, destination B and time
                                    // 08:00 give "从A  到  B出发时间：08:00".
                                    final String shareContent = "从" + mStartAddress + "  到  " + mEndAddress + "出发时间：" + time;
                                    // This assignment sets the link the sheet callbacks send:
                                    // H5_SHARETRAVEL followed by "passengerTradeNo=" and the
                                    // stored pcNo.
                                    shareLinkUrl = Constant.H5_SHARETRAVEL + "passengerTradeNo=" + pcNo;
                                    Logger.i("===========分享出来的数据======" + shareContent + "===shareLinkUrl=====" + shareLinkUrl);
                                    shareBottomSheet.setOnItemClickListener(new ShareBottomSheet.OnItemClickListener() {
                                        @Override
                                        public void onItemClicked(int index) {
                                            // Indexes 0 and 1 share the title, text and link to
                                            // SHARE_MEDIA.WEIXIN and WEIXIN_CIRCLE. Index 4 passes
                                            // only the link to paste. Indexes 2, 3 and any other
                                            // index share nothing.
                                            switch (index) {
                                                case 0:  //微信
                                                    sharedUtils.share(SHARE_MEDIA.WEIXIN, "顺风乘客发布了一个行程,顺路车主快来接单吧!", shareContent, shareLinkUrl);
                                                    break;
                                                case 1:  //朋友圈
                                                    sharedUtils.share(SHARE_MEDIA.WEIXIN_CIRCLE, "顺风乘客发布了一个行程,顺路车主快来接单吧!", shareContent, shareLinkUrl);
                                                    break;
                                                case 2:
                                                    break;
                                                case 3:
                                                    break;
                                                case 4:
                                                    sharedUtils.paste(shareLinkUrl);
                                                    break;
                                            }
                                            shareBottomSheet.setShowsDialog(true);
                                        }
                                    });
                                    shareBottomSheet.show(((HCPMatchTravelModeActivity)mContext).getSupportFragmentManager(), null);
                                }
                            });
                            // The raw ArrayList cast hands the bean's driver list to the child
                            // adapter. The handlers below index that same list with the tapped
                            // position.
                            PCJourneyDriverListAdapter journeyDriverListAdapter = new PCJourneyDriverListAdapter(R.layout.layout_travel_item,
                                    (ArrayList) driverTravelBean.getOrder());
                            trainHolder.rcTrainList.setAdapter(journeyDriverListAdapter);
                             /*子项点击的监听事件*/
                            journeyDriverListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    if (SPUtils.get(mContext.getApplicationContext(), "pcNo", "") != null && !"".equals(SPUtils.get(mContext.getApplicationContext(), "pcNo", ""))) {
                                        Intent intent = new Intent();
                                        intent.setClass(mContext, PCDriverTravelDetailActivity.class);
                                        intent.putExtra("passengerTradeNo", mutipParamBean.getCarpoolOrder().getPassengerTradeNo());
                                        intent.putExtra("driverTradeNo", driverTravelBean.getOrder().get(position).getDriverTradeNo());
                                        mContext.startActivity(intent);
                                    } else {
                                        Toast.makeText(mContext, "您还没有创建城际快车车单", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                            // Forwards to mOnPcListItemClickListner with both trade numbers joined
                            // by '#'. For example, passenger P1 and driver D9 give "P1#D9". The
                            // parent argument is passed as null. With no listener set, the tap is
                            // ignored.
                            journeyDriverListAdapter.setOnListItemClickListner(new OnListItemClickListner() {
                                @Override
                                public void itemClick(ViewGroup parent, View view, int position, Object data) {
                                    if (mOnPcListItemClickListner != null) {
                                        /*乘客的行程单号与司机的行程单号一块返回*/
                                        String driverNoKye = mutipParamBean.getCarpoolOrder().getPassengerTradeNo() + "#" + driverTravelBean.getOrder().get(position).getDriverTradeNo();
                                        mOnPcListItemClickListner.itemClick(null, view, position, driverNoKye);
                                    }
                                }
                            });
                    /*查看更多*/
                            trainHolder.select_more.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Opens the passenger's journey list for the response's
                                    // carpool order number, with type 1 as an int extra. Unlike
                                    // the other page types, no stored pcNo is required.
                                    Intent intent = new Intent(mContext, PCJourneyListActivity.class);
                                    intent.putExtra("travelNo", mutipParamBean.getCarpoolOrder().getPassengerTradeNo());
                                    Logger.i("订单感谢费问题---服务器返回的订单" + mutipParamBean.getCarpoolOrder().getPassengerTradeNo());
                                    intent.putExtra("type", 1);
                                    mContext.startActivity(intent);
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                } else if (1 == position) {
                    // Train section. When jsonArray is null or empty, ticketListStr stays null,
                    // Gson yields a null ticketBean, and only the title and icon are set.
                    Logger.i("当前页面请求火车票");
                    String ticketListStr = null;
                    // This only rules out an empty array; a shorter array makes getString(1)
                    // throw, which is printed and leaves ticketListStr null.
                    if (jsonArray != null && jsonArray.length() > 0) {
                        try {
                            ticketListStr = jsonArray.getString(1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    Logger.i("获取到的参数信息" + mutipParamBean);
                    // mutipParamBean is null when code was not 2000; trainParam is then null and
                    // the "more" button does nothing.
                    final MutipParamBean.TrainParam trainParam = mutipParamBean == null ? null : mutipParamBean.getTrainParam();
                    TicketListBean.DataEntity ticketBean = gson.fromJson(ticketListStr, TicketListBean.DataEntity.class);

                    trainHolder.remindTitle.setText("以下为你推荐合适列车");
                    trainHolder.ivType.setImageResource(R.mipmap.ivtrain);
                    if (ticketBean != null) {
                        // The child adapter also receives the request's train date alongside the
                        // ticket rows.
                        HCPMatchTMAdapter matchTMAdapter = new HCPMatchTMAdapter(mContext, R.layout.item_train_journey_list, ticketBean.getOrder(), trainParam.getTrainDate());
                        if (ticketBean.getOrder().size() == 0) { //没有数据的情况
                            trainHolder.ll_title.setVisibility(View.GONE);
                        }
                        trainHolder.rcTrainList.setAdapter(matchTMAdapter);
                    }
                    // Set even when no tickets were parsed. It starts the journey list only when
                    // request parameters exist, passing ticketType as the string "0".
                    trainHolder.select_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (trainParam != null) {
                                Intent intent = new Intent(mContext, HCPJourneyListActivity.class);
                                intent.putExtra("fromStation", trainParam.getFromStation());
                                intent.putExtra("toStation", trainParam.getToStation());
                                intent.putExtra("trainDate", trainParam.getTrainDate());
                                intent.putExtra("ticketType", "0");
                                mContext.startActivity(intent);
                            }
                        }
                    });
                } else if (2 == position) {
                    // Bus section: order element 2 parsed as DBusLineBean. The branch is skipped
                    // when jsonArray is null or empty, but the "more" button below is still wired.
                    String dbusStr = null;
                    try { //大巴
                        if (jsonArray != null && jsonArray.length() > 0) {
                            dbusStr = jsonArray.getString(2);
                            trainHolder.remindTitle.setText("以下为你推荐合适大巴");
                            trainHolder.ivType.setImageResource(R.mipmap.dbus);
                            final DBusLineBean dbusLineBean = gson.fromJson(dbusStr, DBusLineBean.class);
                            if (dbusLineBean.getOrder().size() == 0) {  //没有数据的情况
                                trainHolder.ll_title.setVisibility(View.GONE);
                            }
                            Logger.i("大巴数据列表" + dbusLineBean);
                            DbusLineAdapter dbusLineAdapter = new DbusLineAdapter(mContext, R.layout.item_dbusline, (ArrayList) dbusLineBean.getOrder());
                            trainHolder.rcTrainList.setAdapter(dbusLineAdapter);
                            System.out.println("大巴数据列表" + dbusLineBean);
                            // The adapter left on rcTrainList is this field's, the one that
                            // receives the forwarding listener below.
                            mDbusLineAdapter = new DbusLineAdapter(mContext, R.layout.item_dbusline, (ArrayList) dbusLineBean.getOrder());
                            trainHolder.rcTrainList.setAdapter(mDbusLineAdapter);
                        }
                        // Opens the departure-date screen with the bus request's departure,
                        // destination and date under the keys orgCity, dstCity and flightDate.
                        trainHolder.select_more.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(mContext, DbDeparturedateActivity.class);
                                MutipParamBean.BusParam busParam = mutipParamBean.getBusParam();
                                intent.putExtra("orgCity", busParam.getDeparture());
                                intent.putExtra("dstCity", busParam.getDestination());
                                intent.putExtra("flightDate", busParam.getDepartureDate());
                                mContext.startActivity(intent);
                            }
                        });
                        // When jsonArray had data, the field holds the adapter just set on the
                        // list. Otherwise it holds the adapter from an earlier bus bind, or null.
                        if (mDbusLineAdapter != null) {
                            mDbusLineAdapter.setOnListItemClickListner(new OnListItemClickListner() {
                               /*推荐列表*/
                                @Override
                                public void itemClick(ViewGroup parent, View view, int position, Object data) {
                                    if (mOnDbusListItemClickListner != null) {
                                        // The cast assumes the bus adapter passes the tapped
                                        // DBusLineBean.DataBean as data.
                                        DBusLineBean.DataBean dataBean = (DBusLineBean.DataBean) data;
                                        mOnDbusListItemClickListner.itemClick(null, view, position, dataBean);
                                    }
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (3 == position) {
                    // Flight section. parseData flattens the nested order groups into one list
                    // before it reaches FJPMatchTMAdapter.
                    String flightStr = null;
                    try {
                        if (jsonArray != null && jsonArray.length() > 0) {
                            flightStr = jsonArray.getString(3);
                            trainHolder.remindTitle.setText("以下为你推荐合适航班");
                            trainHolder.ivType.setImageResource(R.mipmap.ivplan);
                            PlaneTicketBean.PlaneData planeData = parseData(flightStr);
                            if (planeData.getOrder().size() == 0) {  //没有数据的情况
                                trainHolder.ll_title.setVisibility(View.GONE);
                            }
                            FJPMatchTMAdapter fjpMatchTMAdapter = new FJPMatchTMAdapter(mContext, R.layout.item_planeticket, planeData.getOrder(), null,null);
                            trainHolder.rcTrainList.setAdapter(fjpMatchTMAdapter);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // When the air request parameters are missing, the tap shows a toast asking to
                    // refresh instead of opening the airport screen.
                    trainHolder.select_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            MutipParamBean.AirParam airParam = mutipParamBean.getAirParam();
                            if (airParam != null) {
                                Intent intent = new Intent(mContext, FJPSelectAirportsActivity.class);
                                intent.putExtra("orgCity", airParam.getOrgCity());
                                intent.putExtra("dstCity", airParam.getDstCity());
                                intent.putExtra("flightDate", airParam.getFlightDate());
                                mContext.startActivity(intent);
                            } else {
                                Toast.makeText(mContext, "请刷新重试", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                }
                break;
            // Train page: train first, then intercity express, bus and flight.
            case 1: //火车
                Logger.i("当前页面请求火车票页面");
                if (0 == position) {
                    // The train section is filled only for code 2000; a failed getString leaves
                    // ticketListStr null for the Gson call.
                    if (2000 == code) {
                        Logger.i("当前页面请求火车票");
                        String ticketListStr = null;
                        try {
                            ticketListStr = jsonArray.getString(0);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        TicketListBean.DataEntity ticketBean = gson.fromJson(ticketListStr, TicketListBean.DataEntity.class);
                        trainHolder.remindTitle.setText("以下为你推荐合适列车");
                        final MutipParamBean.TrainParam trainParam = mutipParamBean.getTrainParam();
                        trainHolder.ivType.setImageResource(R.mipmap.ivtrain);
                        HCPMatchTMAdapter matchTMAdapter = new HCPMatchTMAdapter(mContext, R.layout.item_train_journey_list, ticketBean.getOrder(), trainParam.getTrainDate());
                        if (ticketBean.getOrder().size() == 0) { //没有数据的情况
                            trainHolder.ll_title.setVisibility(View.GONE);
                        }
                        trainHolder.rcTrainList.setAdapter(matchTMAdapter);
                        trainHolder.select_more.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(mContext, HCPJourneyListActivity.class);
                                intent.putExtra("fromStation", trainParam.getFromStation());
                                intent.putExtra("toStation", trainParam.getToStation());
                                intent.putExtra("trainDate", trainParam.getTrainDate());
                                // ticketType is sent as an int parsed from mGetMore, so mGetMore
                                // must be a decimal integer string or the tap throws
                                // NumberFormatException. The other page types send a String.
                                intent.putExtra("ticketType", Integer.parseInt(mGetMore));
                                mContext.startActivity(intent);
                            }
                        });
                    }
                }
                //城际快车数据获取
                else if (1 == position && jsonArray != null) {
                    try {
                        final String driverTravel = jsonArray.getString(1);
                        Logger.i("城际快车数据列表" + driverTravel);
                        trainHolder.remindTitle.setText("以下为你推荐合适城际快车");
                        trainHolder.ivType.setImageResource(R.drawable.ic_car_pool);
                        final DriverTravelBean.DataBean driverTravelBean = gson.fromJson(driverTravel, DriverTravelBean.DataBean.class);
                        Logger.i("城际快车列表数据" + driverTravelBean.getOrder());
                        if (driverTravelBean.getOrder().size() == 0) {  //没有数据的情况
                            trainHolder.ll_title.setVisibility(View.GONE);
                        }
                        PCJourneyDriverListAdapter journeyDriverListAdapter = new PCJourneyDriverListAdapter(R.layout.layout_travel_item,
                                (ArrayList) driverTravelBean.getOrder());
                        trainHolder.rcTrainList.setAdapter(journeyDriverListAdapter);
                             /*子项点击的监听事件*/
                        journeyDriverListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Logger.i("当前乘客订单号码" + SPUtils.get(mContext.getApplicationContext(), "pcNo", ""));
                                if (SPUtils.get(mContext.getApplicationContext(), "pcNo", "") != null && !"".equals(SPUtils.get(mContext.getApplicationContext(), "pcNo", ""))) {
                                    Intent intent = new Intent();
                                    intent.setClass(mContext, PCDriverTravelDetailActivity.class);
                                    // Prefixing "" turns the stored value into a String extra,
                                    // whatever type SPUtils returns.
                                    intent.putExtra("passengerTradeNo", "" + SPUtils.get(mContext.getApplicationContext(), "pcNo", ""));
                                    intent.putExtra("driverTradeNo", driverTravelBean.getOrder().get(position).getDriverTradeNo());
                                    mContext.startActivity(intent);
                                } else {
                                    Toast.makeText(mContext, "您还没有创建车单", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                        // Same forwarding as on page type 0: the response's carpool passenger
                        // number and the tapped driver's number joined by '#'.
                        journeyDriverListAdapter.setOnListItemClickListner(new OnListItemClickListner() {
                            @Override
                            public void itemClick(ViewGroup parent, View view, int position, Object data) {
                                if (mOnPcListItemClickListner != null) {
                                    /*乘客的行程单号与司机的行程单号一块返回*/
                                    String driverNoKye = mutipParamBean.getCarpoolOrder().getPassengerTradeNo() + "#" + driverTravelBean.getOrder().get(position).getDriverTradeNo();
                                    mOnPcListItemClickListner.itemClick(null, view, position, driverNoKye);
                                }
                            }
                        });
                    /*查看更多*/
                        trainHolder.select_more.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(mContext, PCJourneyListActivity.class);
                                // Requires a non-empty stored pcNo; without it a toast asks the
                                // user to create an intercity express order first.
                                String pcNo = (String) SPUtils.get(mContext, "pcNo", "");
                                Logger.i("当前乘客的城际快车订单号" + mutipParamBean.getCarpoolOrder());
                                if (pcNo != null && !"".equals(pcNo)) {
                                    intent.putExtra("travelNo", pcNo);
                                    intent.putExtra("type", 1);
                                    mContext.startActivity(intent);
                                } else {
                                    Toast.makeText(mContext, "您还没有创建城际快车订单！", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (2 == position && jsonArray != null) {
                    try { //大巴
                        String dbusStr = jsonArray.getString(2);
                        trainHolder.remindTitle.setText("以下为你推荐合适航班");
                        // This second setText is the title that stays visible.
                        trainHolder.remindTitle.setText("以下为你推荐合适大巴");
                        trainHolder.ivType.setImageResource(R.mipmap.dbus);
                        final DBusLineBean dbusLineBean = gson.fromJson(dbusStr, DBusLineBean.class);
                        if (dbusLineBean.getOrder().size() == 0) {  //没有数据的情况
                            trainHolder.ll_title.setVisibility(View.GONE);
                        }
                        Logger.i("大巴数据列表" + dbusLineBean);
                        DbusLineAdapter dbusLineAdapter = new DbusLineAdapter(mContext, R.layout.item_dbusline, (ArrayList) dbusLineBean.getOrder());
                        trainHolder.rcTrainList.setAdapter(dbusLineAdapter);
                        System.out.println("大巴数据列表" + dbusLineBean);
                        mDbusLineAdapter = new DbusLineAdapter(mContext, R.layout.item_dbusline, (ArrayList) dbusLineBean.getOrder());
                        trainHolder.rcTrainList.setAdapter(mDbusLineAdapter);
                        // The bus request parameters go to the departure-date screen under the
                        // same keys as on page type 0.
                        trainHolder.select_more.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(mContext, DbDeparturedateActivity.class);
                                MutipParamBean.BusParam busParam = mutipParamBean.getBusParam();
                                intent.putExtra("orgCity", busParam.getDeparture());
                                intent.putExtra("dstCity", busParam.getDestination());
                                intent.putExtra("flightDate", busParam.getDepartureDate());
                                mContext.startActivity(intent);
                            }
                        });
                        if (mDbusLineAdapter != null) {
                            mDbusLineAdapter.setOnListItemClickListner(new OnListItemClickListner() {
                                @Override
                                public void itemClick(ViewGroup parent, View view, int position, Object data) {
                                    if (mOnDbusListItemClickListner != null) {
                                        DBusLineBean.DataBean dataBean = (DBusLineBean.DataBean) data;
                                        mOnDbusListItemClickListner.itemClick(null, view, position, dataBean);
                                    }
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (3 == position && jsonArray != null) {
                    try {
                        String flightStr = jsonArray.getString(3);
                        trainHolder.remindTitle.setText("以下为你推荐合适飞机票");
                        trainHolder.ivType.setImageResource(R.mipmap.ivplan);
                        PlaneTicketBean.PlaneData planeData = parseData(flightStr);
                        if (planeData.getOrder().size() == 0) {  //没有数据的情况
                            trainHolder.ll_title.setVisibility(View.GONE);
                        }
                        FJPMatchTMAdapter fjpMatchTMAdapter = new FJPMatchTMAdapter(mContext, R.layout.item_planeticket, planeData.getOrder(), null,null);
                        trainHolder.rcTrainList.setAdapter(fjpMatchTMAdapter);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    trainHolder.select_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Null-safe on both levels, so with no parameters the tap is silently
                            // ignored.
                            MutipParamBean.AirParam airParam = mutipParamBean == null ? null : mutipParamBean.getAirParam();
                            if (airParam == null) return;
                            Intent intent = new Intent(mContext, FJPSelectAirportsActivity.class);
                            intent.putExtra("orgCity", airParam.getOrgCity());
                            intent.putExtra("dstCity", airParam.getDstCity());
                            intent.putExtra("flightDate", airParam.getFlightDate());
                            mContext.startActivity(intent);
                        }
                    });
                }
                break;
            // Bus page: bus first, then intercity express, train and flight.
            case 2:  //大巴页面
                // This bus branch checks only that jsonArray is non-null; the code value is not
                // checked here.
                if (0 == position && jsonArray != null) {
                    try {
                        String dbusStr = jsonArray.getString(0);
                        trainHolder.remindTitle.setText("以下为你推荐合适大巴");
                        trainHolder.ivType.setImageResource(R.mipmap.dbus);
                        final DBusLineBean dbusLineBean = gson.fromJson(dbusStr, DBusLineBean.class);
                        if (dbusLineBean.getOrder().size() == 0) {  //没有数据的情况
                            trainHolder.ll_title.setVisibility(View.GONE);
                        }
                        Logger.i("大巴数据列表" + dbusLineBean);
                        DbusLineAdapter dbusLineAdapter = new DbusLineAdapter(mContext, R.layout.item_dbusline, (ArrayList) dbusLineBean.getOrder());
                        trainHolder.rcTrainList.setAdapter(dbusLineAdapter);
                        System.out.println("大巴数据列表" + dbusLineBean);
                        mDbusLineAdapter = new DbusLineAdapter(mContext, R.layout.item_dbusline, (ArrayList) dbusLineBean.getOrder());
                        trainHolder.rcTrainList.setAdapter(mDbusLineAdapter);
                        // Wired inside the try, so the button gets no new listener when getString
                        // or parsing fails.
                        trainHolder.select_more.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(mContext, DbDeparturedateActivity.class);
                                MutipParamBean.BusParam busParam = mutipParamBean.getBusParam();
                                intent.putExtra("orgCity", busParam.getDeparture());
                                intent.putExtra("dstCity", busParam.getDestination());
                                intent.putExtra("flightDate", busParam.getDepartureDate());
                                mContext.startActivity(intent);
                            }
                        });
                        if (mDbusLineAdapter != null) {
                            mDbusLineAdapter.setOnListItemClickListner(new OnListItemClickListner() {
                                @Override
                                public void itemClick(ViewGroup parent, View view, int position, Object data) {
                                    if (mOnDbusListItemClickListner != null) {
                                        DBusLineBean.DataBean dataBean = (DBusLineBean.DataBean) data;
                                        mOnDbusListItemClickListner.itemClick(null, view, position, dataBean);
                                    }
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                //城际快车数据获取
                else if (1 == position && jsonArray != null) {
                    try {
                        final String driverTravel = jsonArray.getString(1);
                        Logger.i("城际快车数据列表" + driverTravel);
                        trainHolder.remindTitle.setText("以下为你推荐合适城际快车");
                        trainHolder.ivType.setImageResource(R.drawable.ic_car_pool);
                        final DriverTravelBean.DataBean driverTravelBean = gson.fromJson(driverTravel, DriverTravelBean.DataBean.class);
                        if (driverTravelBean.getOrder().size() == 0) {  //没有数据的情况
                            trainHolder.ll_title.setVisibility(View.GONE);
                        }
                        PCJourneyDriverListAdapter journeyDriverListAdapter = new PCJourneyDriverListAdapter(R.layout.layout_travel_item,
                                (ArrayList) driverTravelBean.getOrder());
                        trainHolder.rcTrainList.setAdapter(journeyDriverListAdapter);
                             /*子项点击的监听事件*/
                        journeyDriverListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                if (SPUtils.get(mContext.getApplicationContext(), "pcNo", "") != null && !"".equals(SPUtils.get(mContext.getApplicationContext(), "pcNo", ""))) {
                                    Intent intent = new Intent();
                                    intent.setClass(mContext, PCDriverTravelDetailActivity.class);
                                    intent.putExtra("passengerTradeNo", "" + SPUtils.get(mContext.getApplicationContext(), "pcNo", ""));
                                    intent.putExtra("driverTradeNo", driverTravelBean.getOrder().get(position).getDriverTradeNo());
                                    mContext.startActivity(intent);
                                } else {
                                    Toast.makeText(mContext, "您还没有创建城际快车车单", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                        journeyDriverListAdapter.setOnListItemClickListner(new OnListItemClickListner() {
                            @Override
                            public void itemClick(ViewGroup parent, View view, int position, Object data) {
                                if (mOnPcListItemClickListner != null) {
                                    /*乘客的行程单号与司机的行程单号一块返回*/
                                    String driverNoKye = mutipParamBean.getCarpoolOrder().getPassengerTradeNo() + "#" + driverTravelBean.getOrder().get(position).getDriverTradeNo();
                                    mOnPcListItemClickListner.itemClick(null, view, position, driverNoKye);
                                }
                            }
                        });
                    /*查看更多*/
                        trainHolder.select_more.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Same stored-pcNo requirement as the item tap above; the travelNo
                                // extra gets the same String prefix.
                                if (SPUtils.get(mContext.getApplicationContext(), "pcNo", "") != null && !"".equals(SPUtils.get(mContext.getApplicationContext(), "pcNo", ""))) {
                                    Intent intent = new Intent(mContext, PCJourneyListActivity.class);
                                    intent.putExtra("travelNo", "" + SPUtils.get(mContext.getApplicationContext(), "pcNo", ""));

                                    intent.putExtra("type", 1);
                                    mContext.startActivity(intent);
                                } else {
                                    Toast.makeText(mContext, "您还没有创建城际快车车单!", Toast.LENGTH_SHORT).show();
                                }

                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (2 == position) {
                    if (2000 == code) {
                        String ticketListStr = null;
                        try {
                            ticketListStr = jsonArray.getString(2);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // trainParam is final so the "more" listener below can capture it.
                        final MutipParamBean.TrainParam trainParam = mutipParamBean.getTrainParam();
                        TicketListBean.DataEntity ticketBean = gson.fromJson(ticketListStr, TicketListBean.DataEntity.class);
                        trainHolder.ivType.setImageResource(R.mipmap.ivtrain);
                        HCPMatchTMAdapter matchTMAdapter = new HCPMatchTMAdapter(mContext, R.layout.item_train_journey_list, ticketBean.getOrder(), trainParam.getTrainDate());
                        if (ticketBean.getOrder().size() == 0) { //没有数据的情况
                            trainHolder.ll_title.setVisibility(View.GONE);
                        }
                        trainHolder.rcTrainList.setAdapter(matchTMAdapter);
                        trainHolder.select_more.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(mContext, HCPJourneyListActivity.class);
                                Logger.i("获取车票请求参数" + "=====" + trainParam.getFromStation() + "----" + trainParam.getToStation() + "---" + trainParam.getTrainDate());
                                intent.putExtra("fromStation", trainParam.getFromStation());
                                intent.putExtra("toStation", trainParam.getToStation());
                                intent.putExtra("trainDate", trainParam.getTrainDate());
                                // On this page ticketType is sent as an empty string.
                                intent.putExtra("ticketType", "");
                                mContext.startActivity(intent);
                            }
                        });
                    }
                } else if (3 == position && jsonArray != null) {
                    try {
                        String flightStr = jsonArray.getString(3);
                        trainHolder.remindTitle.setText("以下为你推荐合适飞机票");
                        trainHolder.ivType.setImageResource(R.mipmap.ivplan);
                        PlaneTicketBean.PlaneData planeData = parseData(flightStr);
                        if (planeData.getOrder().size() == 0) {  //没有数据的情况
                            trainHolder.ll_title.setVisibility(View.GONE);
                        }
                        FJPMatchTMAdapter fjpMatchTMAdapter = new FJPMatchTMAdapter(mContext, R.layout.item_planeticket, planeData.getOrder(), null,null);
                        trainHolder.rcTrainList.setAdapter(fjpMatchTMAdapter);
                        trainHolder.select_more.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Reads the air request parameters when tapped and passes both
                                // cities and the flight date to the airport selection screen.
                                MutipParamBean.AirParam airParam = mutipParamBean.getAirParam();
                                Intent intent = new Intent(mContext, FJPSelectAirportsActivity.class);
                                intent.putExtra("orgCity", airParam.getOrgCity());
                                intent.putExtra("dstCity", airParam.getDstCity());
                                Logger.i("当前传递城市" + airParam.getOrgCity() + "----" + airParam.getDstCity());
                                intent.putExtra("flightDate", airParam.getFlightDate());
                                mContext.startActivity(intent);
                            }
                        });

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Flight page: flight first, then intercity express, train and bus.
            case 3: //飞机页
                Logger.i("飞机请求");
                if (0 == position && jsonArray != null) {
                    try {
                        String flightStr = jsonArray.getString(0);
                        trainHolder.remindTitle.setText("以下为你推荐合适飞机票");
                        trainHolder.ivType.setImageResource(R.mipmap.ivplan);
                        // parseData returns an empty bean rather than throwing when the groups are
                        // empty or malformed.
                        PlaneTicketBean.PlaneData planeData = parseData(flightStr);
                        Logger.i("飞机票列表数据" + flightStr);
                        if (planeData.getOrder().size() == 0) {  //没有数据的情况
                            trainHolder.ll_title.setVisibility(View.GONE);
                        }
                        FJPMatchTMAdapter fjpMatchTMAdapter = new FJPMatchTMAdapter(mContext, R.layout.item_planeticket, planeData.getOrder(), null,null);
                        trainHolder.rcTrainList.setAdapter(fjpMatchTMAdapter);
                        // Wired only after parsing succeeds; the airport screen gets the
                        // response's air request cities and date.
                        trainHolder.select_more.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                MutipParamBean.AirParam airParam = mutipParamBean.getAirParam();
                                Intent intent = new Intent(mContext, FJPSelectAirportsActivity.class);
                                intent.putExtra("orgCity", airParam.getOrgCity());
                                intent.putExtra("dstCity", airParam.getDstCity());
                                Logger.i("当前传递城市" + airParam.getOrgCity() + "----" + airParam.getDstCity());
                                intent.putExtra("flightDate", airParam.getFlightDate());
                                mContext.startActivity(intent);
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    //城际快车数据获取
                } else if (1 == position && jsonArray != null) {
                    try {
                        final String driverTravel = jsonArray.getString(1);
                        Logger.i("城际快车数据列表" + driverTravel);
                        trainHolder.remindTitle.setText("以下为你推荐合适城际快车");
                        trainHolder.ivType.setImageResource(R.drawable.ic_car_pool);
                        final DriverTravelBean.DataBean driverTravelBean = gson.fromJson(driverTravel, DriverTravelBean.DataBean.class);
                        if (driverTravelBean.getOrder().size() == 0) {  //没有数据的情况
                            trainHolder.ll_title.setVisibility(View.GONE);
                        }
                        PCJourneyDriverListAdapter journeyDriverListAdapter = new PCJourneyDriverListAdapter(R.layout.layout_travel_item, (ArrayList) driverTravelBean.getOrder());
                        trainHolder.rcTrainList.setAdapter(journeyDriverListAdapter);
                             /*子项点击的监听事件*/
                        journeyDriverListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                if (SPUtils.get(mContext.getApplicationContext(), "pcNo", "") != null && !"".equals(SPUtils.get(mContext.getApplicationContext(), "pcNo", ""))) {
                                    Intent intent = new Intent();
                                    intent.setClass(mContext, PCDriverTravelDetailActivity.class);
                                    intent.putExtra("passengerTradeNo", "" + SPUtils.get(mContext.getApplicationContext(), "pcNo", ""));
                                    intent.putExtra("driverTradeNo", driverTravelBean.getOrder().get(position).getDriverTradeNo());
                                    mContext.startActivity(intent);
                                } else {
                                    Toast.makeText(mContext, "您还没有创建城际快车单", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                        journeyDriverListAdapter.setOnListItemClickListner(new OnListItemClickListner() {
                            @Override
                            public void itemClick(ViewGroup parent, View view, int position, Object data) {
                                if (mOnPcListItemClickListner != null) {
                                    /*乘客的行程单号与司机的行程单号一块返回*/
                                    String driverNoKye = mutipParamBean.getCarpoolOrder().getPassengerTradeNo() + "#" + driverTravelBean.getOrder().get(position).getDriverTradeNo();
                                    mOnPcListItemClickListner.itemClick(null, view, position, driverNoKye);
                                }
                            }
                        });
                        trainHolder.select_more.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                // Without a stored pcNo, a toast replaces the journey list.
                                if (SPUtils.get(mContext.getApplicationContext(), "pcNo", "") != null && !"".equals(SPUtils.get(mContext.getApplicationContext(), "pcNo", ""))) {
                                    Intent intent = new Intent(mContext, PCJourneyListActivity.class);
                                    intent.putExtra("travelNo", "" + SPUtils.get(mContext.getApplicationContext(), "pcNo", ""));
                                    intent.putExtra("type", 1);
                                    mContext.startActivity(intent);
                                } else {
                                    Toast.makeText(mContext, "您还没有创建城际快车订单！", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (2 == position) {
                    if (2000 == code) {
                        String ticketListStr = null;
                        try {
                            ticketListStr = jsonArray.getString(2);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        TicketListBean.DataEntity ticketBean = gson.fromJson(ticketListStr, TicketListBean.DataEntity.class);
                        trainHolder.ivType.setImageResource(R.mipmap.ivtrain);
                        final MutipParamBean.TrainParam trainParam = mutipParamBean.getTrainParam();
                        HCPMatchTMAdapter matchTMAdapter = new HCPMatchTMAdapter(mContext, R.layout.item_train_journey_list, ticketBean.getOrder(), trainParam.getTrainDate());
                        if (ticketBean.getOrder().size() == 0) { //没有数据的情况
                            trainHolder.ll_title.setVisibility(View.GONE);
                        }
                        trainHolder.rcTrainList.setAdapter(matchTMAdapter);
                        trainHolder.select_more.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(mContext, HCPJourneyListActivity.class);
                                intent.putExtra("fromStation", trainParam.getFromStation());
                                intent.putExtra("toStation", trainParam.getToStation());
                                intent.putExtra("trainDate", trainParam.getTrainDate());
                                intent.putExtra("ticketType", "");
                                mContext.startActivity(intent);
                            }
                        });
                    }
                } else if (3 == position && jsonArray != null) {
                    // Bus section taken from order element 3, the last slot on the flight page;
                    // the last setText is the title shown.
                    try { //大巴
                        String dbusStr = jsonArray.getString(3);
                        trainHolder.remindTitle.setText("以下为你推荐合适航班");
                        trainHolder.remindTitle.setText("以下为你推荐合适大巴");
                        trainHolder.ivType.setImageResource(R.mipmap.dbus);
                        final DBusLineBean dbusLineBean = gson.fromJson(dbusStr, DBusLineBean.class);
                        if (dbusLineBean.getOrder().size() == 0) {  //没有数据的情况
                            trainHolder.ll_title.setVisibility(View.GONE);
                        }
                        Logger.i("大巴数据列表" + dbusLineBean);
                        DbusLineAdapter dbusLineAdapter = new DbusLineAdapter(mContext, R.layout.item_dbusline, (ArrayList) dbusLineBean.getOrder());
                        trainHolder.rcTrainList.setAdapter(dbusLineAdapter);
                        System.out.println("大巴数据列表" + dbusLineBean);
                        mDbusLineAdapter = new DbusLineAdapter(mContext, R.layout.item_dbusline, (ArrayList) dbusLineBean.getOrder());
                        trainHolder.rcTrainList.setAdapter(mDbusLineAdapter);
                        // Same departure-date launch as the other bus branches, taking its
                        // parameters from the response's bus request.
                        trainHolder.select_more.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(mContext, DbDeparturedateActivity.class);
                                MutipParamBean.BusParam busParam = mutipParamBean.getBusParam();
                                intent.putExtra("orgCity", busParam.getDeparture());
                                intent.putExtra("dstCity", busParam.getDestination());
                                intent.putExtra("flightDate", busParam.getDepartureDate());
                                mContext.startActivity(intent);
                            }
                        });
                        if (mDbusLineAdapter != null) {
                            mDbusLineAdapter.setOnListItemClickListner(new OnListItemClickListner() {
                                @Override
                                public void itemClick(ViewGroup parent, View view, int position, Object data) {
                                    if (mOnDbusListItemClickListner != null) {
                                        DBusLineBean.DataBean dataBean = (DBusLineBean.DataBean) data;
                                        mOnDbusListItemClickListner.itemClick(null, view, position, dataBean);
                                    }
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }

    }

    /**
     * 去除空的数据
     */
    private PlaneTicketBean.PlaneData parseData(String flightStr) {
        // Flattens an order array of arrays: the objects of every non-empty inner array are
        // appended in order to one array, which Gson then maps. For example, [[a,b],[],[c]]
        // becomes [a,b,c]. When order is missing or empty, every group is empty, or the JSON is
        // malformed, the freshly constructed empty PlaneData is returned. The local Gson and local
        // jsonArray shadow the adapter fields of the same names.
        Gson gson = new Gson();
        PlaneTicketBean.PlaneData planeData = new PlaneTicketBean.PlaneData();
        try {
            JSONObject planeParseJsonObject = new JSONObject(flightStr);
            JSONArray optJSONArray = planeParseJsonObject.optJSONArray("order");
            if (null != optJSONArray && optJSONArray.length() > 0) {
                JSONArray jsonArray = new JSONArray();
                int length = optJSONArray.length();
                for (int i = 0; i < length; i++) {
                    // getJSONArray throws if a group is not an array; the catch below then returns
                    // the empty bean, because planeData is assigned only after the loop.
                    JSONArray itemJsonArray = optJSONArray.getJSONArray(i);
                    if (null != itemJsonArray && itemJsonArray.length() > 0) {
                        int l = itemJsonArray.length();
                        for (int j = 0; j < l; j++) {
                            JSONObject jsonObject = itemJsonArray.optJSONObject(j);
                            jsonArray.put(jsonObject);
                        }
                    }
                }
                // Only a non-empty flattened array replaces the empty default bean.
                if (jsonArray.length() > 0) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("order", jsonArray);
                    String json = jsonObject.toString();
                    planeData = gson.fromJson(json, PlaneTicketBean.PlaneData.class);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return planeData;
    }

    @Override
    public int getItemCount() {
        Logger.i("当前页面请求getItemCount");
        // Fixed at four because positions 0 to 3 each map to one element of the order array,
        // whether or not the response held data.
        return 4;
    }

    public void setData(String data) {
        // Only replaces jsonString. pageType, code, jsonArray and multipParames keep the values
        // parsed in the constructor, and no notify call is made.
        this.jsonString = data;
    }

    public void setOnDbusListItemClickListner(OnListItemClickListner onDbusListItemClickListner) {
        // Bus item taps read this field when they happen, so it may be set before or after
        // binding; while it is null, such taps are ignored.
        mOnDbusListItemClickListner = onDbusListItemClickListner;
    }

    public void setOnPcListItemClickListner(OnListItemClickListner onPcListItemClickListner) {
        // Driver taps read this field when they happen, so it may be set at any time; while it is
        // null, the '#'-joined key is not built or sent.
        mOnPcListItemClickListner = onPcListItemClickListner;
    }

}
