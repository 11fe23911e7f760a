/*
 * Shows the passenger's order history in one RecyclerView that switches among five list kinds,
 * chosen by postionId: all orders, intercity carpool, ride-hailing, train tickets and bus tickets.
 * initView or selectOrder builds the adapter for the current kind through setRecyView.
 * getOrderList then sends the request for that kind, and its Retrofit callback parses the JSON
 * reply. On code 2000 the callback clears or appends to that kind's backing list and notifies the
 * adapter. The page and page1 counters are shared by every kind: resume, unhide, pull-to-refresh
 * and switching reset them, and load-more advances them. Taps on a row route by order type and
 * status to a detail activity.
 */
package com.dalraro.chuxing.passenger.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.dalraro.chuxing.passenger.Bean.AllItem;
import com.dalraro.chuxing.passenger.Bean.AllOrderListBean;
import com.dalraro.chuxing.passenger.Bean.NetCarOrderListBean;
import com.dalraro.chuxing.passenger.Bean.OrderPCListBean;
import com.dalraro.chuxing.passenger.Bean.TrainAllOrderBean;
import com.dalraro.chuxing.passenger.Bean.UNDbusOrderBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseFragment;
import com.dalraro.chuxing.passenger.base.MyApplication;
import com.dalraro.chuxing.passenger.homepage.activity.NetCarPassengerFinishOrderDetailActivity;
import com.dalraro.chuxing.passenger.homepage.activity.NextActivity;
import com.dalraro.chuxing.passenger.homepage.activity.PCDriverTravelDetailActivity;
import com.dalraro.chuxing.passenger.homepage.activity.PCJourneyListActivity;
import com.dalraro.chuxing.passenger.homepage.activity.PCPassengerFinishOrderDetailActivity;
import com.dalraro.chuxing.passenger.homepage.activity.TrainTicketOrderInfromationAcitivty;
import com.dalraro.chuxing.passenger.homepage.activity.WaitOerderActivity;
import com.dalraro.chuxing.passenger.homepage.adapter.AllOrderListAdpter;
import com.dalraro.chuxing.passenger.homepage.adapter.BusOrderNewListAdpter;
import com.dalraro.chuxing.passenger.homepage.adapter.NetCarOrderListAdpter;
import com.dalraro.chuxing.passenger.homepage.adapter.OrderTrainListAdapter;
import com.dalraro.chuxing.passenger.request.RetrofitError;
import com.dalraro.chuxing.passenger.utils.Constant;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderPageFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Titles shown in tvTitle, indexed by postionId. The index order must match the branches in
     * setRecyView and getOrderList: 0 all, 1 intercity carpool, 2 ride-hailing, 3 train tickets, 4
     * bus tickets.
     */
    private static final String[] orderTile = {"全部", "城际快车", "约车", "火车票", "汽车票"};


    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_none)
    RelativeLayout rl_none;
    @BindView(R.id.order_menu)
    ConstraintLayout orderMenu;
    @BindView(R.id.all_order_menu)
    ImageView allOrderMenu;
    @BindView(R.id.car_order_menu)
    ImageView carOrderMenu;
    @BindView(R.id.train_order_menu)
    ImageView trainOrderMenu;
    @BindView(R.id.bus_order_menu)
    ImageView busOrderMenu;
    @BindView(R.id.netcar_order_menu)
    ImageView netcarOrderMenu;

    @BindView(R.id.tv_money_detail)
    TextView tv_money_detail;

    /**
     * Each adapter is rebuilt every time setRecyView picks its kind. The fetch callbacks read
     * whichever instance the field holds when the reply arrives.
     */
    private NetCarOrderListAdpter netCarOrderListAdpter;
    private OrderPageFragmentPCAdapter pcOrderAdapter;
    /**
     * Set in onCreateView and released in onDestroy, so onDestroy relies on onCreateView having
     * run.
     */
    Unbinder unbinder;
    /**
     * Zero-based page index sent by the all-orders, carpool, ride-hailing and train fetches. When
     * it is 0, the reply replaces the list instead of being appended to it.
     */
    private int page = 0;
    /**
     * One-based page counter read only by the bus fetch. A value of 1 there takes the replace
     * path. Every reset sets it back to 1 together with page.
     */
    private int page1 = 1;
    private OrderTrainListAdapter trainOrderAdapter;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * The backing lists are built once in initView, and each adapter is created over the same list
     * object. Fetches change these lists in place with clear and addAll and then call
     * notifyDataSetChanged, so assigning a new list to a field would leave the adapter showing the
     * old one.
     */
    List<OrderPCListBean> pcOrderList;
    List<TrainAllOrderBean.DataBean> trainOrderList;
    private BusOrderNewListAdpter mBusOrderNewListAdpter;
    private ArrayList<NetCarOrderListBean.DataBean> netCarOrderList;
    private List<UNDbusOrderBean.DataBean> mBusOrderList;
    private ArrayList<AllItem> allOrderList;
    private AllOrderListAdpter allOrderListAdpter;
    /**
     * Index of the list kind now shown. getOrderList reads it to choose the request, and the title
     * reads it through orderTile.
     */
    private int postionId = 0;
    /**
     * Selects the parsing branch in getPCDate. Only "carpool" fills pcOrderList, and initView sets
     * that value again.
     */
    private String action = "carpool";

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the container does not apply the root's layout_*
        // attributes.
        View view = inflater.inflate(R.layout.orderpage_layout, null);
        // Fills the @BindView fields. initView runs afterwards in onViewCreated and dereferences
        // them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * Wires the click listeners, sets the title for postionId (0 on first creation), creates the
     * empty backing lists and installs the all-orders adapter. No request is sent here; the first
     * load comes from onResume, which runs after the view is created.
     */
    private void initView() {


        // The null check keeps the rest of initView running even when this view is null.
        if (tv_money_detail != null) {
            tv_money_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Functions.openH5(getActivity(), Constant.H5_WALLET_TRANS);

                }
            });
        }

        // All five menu icons and the title share this fragment's onClick, which tells them apart
        // by view id.
        trainOrderMenu.setOnClickListener(this);
        allOrderMenu.setOnClickListener(this);
        busOrderMenu.setOnClickListener(this);
        netcarOrderMenu.setOnClickListener(this);
        carOrderMenu.setOnClickListener(this);

        tvTitle.setOnClickListener(this);
        iv_back.setOnClickListener(this);

        tvTitle.setText(orderTile[postionId]);

        action = "carpool";


        // The lists must exist before setRecyView builds an adapter over them and before any
        // callback calls clear or addAll on them.
        pcOrderList = new ArrayList<>();
        trainOrderList = new ArrayList<>();
        netCarOrderList = new ArrayList<>();
        mBusOrderList = new ArrayList<>();
        allOrderList = new ArrayList<>();


        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.color_theme));
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts both counters. The fetch then sees isRefreshing() as
                // true, clears the list before adding, and stops the spinner.
                page = 0;
                page1 = 1;
                getOrderList();
            }
        });

        // One vertical, non-reversed layout manager is set once. Only the adapter is swapped when
        // the kind changes.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Position 0 matches the starting postionId, so the first load from onResume fills the
        // all-orders adapter.
        setRecyView(0);

    }

    /**
     * Creates a new adapter for the given kind over its backing list, attaches it to recyclerView,
     * and registers the item-click and load-more listeners. Every load-more handler calls
     * getOrderList, which branches on postionId rather than on position, so callers must pass the
     * same value as postionId. A position outside 0–4 leaves the previous adapter attached.
     */
    private void setRecyView(int position) {

        if (position == 2) {
            //网约车
            netCarOrderListAdpter = new NetCarOrderListAdpter(R.layout.order_list_all_item, netCarOrderList, getContext());
            recyclerView.setAdapter(netCarOrderListAdpter);
            netCarOrderListAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The adapter position indexes netCarOrderList directly because the adapter
                    // was built over that same list. The status string then picks the destination.
                    NetCarOrderListBean.DataBean item = netCarOrderList.get(position);
                    gotoNetDetailActivity(item.getOrderStatus(), item.getOrderId());

                }
            });
            netCarOrderListAdpter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Advances the zero-based page; the callback appends because page is no longer
                    // 0 and no refresh is running.
                    page++;
                    showLoadingDialog();
                    getOrderList();
                }
            }, recyclerView);
        } else if (position == 1) {
            //城际快车
            pcOrderAdapter = new OrderPageFragmentPCAdapter(R.layout.order_list_all_item, pcOrderList);
            recyclerView.setAdapter(pcOrderAdapter);
            pcOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // type holds the isDriver flag copied in getPCDate. gotoDetailActivity treats
                    // 0 as the passenger role and any other value as the driver role.
                    OrderPCListBean orderPCListBean = pcOrderList.get(position);
                    int type = orderPCListBean.getType();
                    int orderStatus = orderPCListBean.getOrderStatus();
                    String passengerTradeNo = orderPCListBean.getPassengerTradeNo();
                    String driverTradeNo = orderPCListBean.getDriverTradeNo();
                    gotoDetailActivity(type, orderStatus, passengerTradeNo, driverTradeNo);
                }
            });


            pcOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    page++;
                    showLoadingDialog();
                    getOrderList();
                }
            });
        } else if (position == 3) {
            //火车票
            trainOrderAdapter = new OrderTrainListAdapter(R.layout.item_all_train_order_list, trainOrderList, getContext());
            recyclerView.setAdapter(trainOrderAdapter);


            trainOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    TrainAllOrderBean.DataBean dataBean = trainOrderList.get(position);
                    // Only the first passenger's ticket number, gate and creation time are passed
                    // on, so the order must contain at least one passenger.
                    String orderNo = dataBean.getTrainInfo().getOrderNo();
                    String pTicketNo = dataBean.getPassengers().get(0).getPTicketNo();
                    String ticketGate = dataBean.getPassengers().get(0).getTicketGate();
                    long create_time = dataBean.getPassengers().get(0).getCreate_time();
                    Intent intent = new Intent(getContext(), TrainTicketOrderInfromationAcitivty.class);
                    intent.putExtra("orderNo", orderNo);
                    intent.putExtra("pTicketNo", pTicketNo);
                    intent.putExtra("ticketGate", ticketGate);
                    intent.putExtra("create_time", create_time);
                    // Starts the activity through the fragment's context, so the fragment must
                    // still be attached when the row is tapped.
                    getContext().startActivity(intent);

                }
            });

            trainOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    page++;
                    showLoadingDialog();
                    getOrderList();
                }
            });
        } else if (position == 4) {
            //汽车票
            mBusOrderNewListAdpter = new BusOrderNewListAdpter(R.layout.order_list_all_item, mBusOrderList, getContext());
            recyclerView.setAdapter(mBusOrderNewListAdpter);
            mBusOrderNewListAdpter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {

                    // Both counters move forward: page1 is what getBusOrderList sends, and page is
                    // advanced alongside it.
                    page++;
                    page1++;
                    showLoadingDialog();
                    getOrderList();
                }
            });

        } else if (position == 0) {
            // The mixed list uses the same row layout as the ride-hailing, carpool and bus lists,
            // order_list_all_item.
            allOrderListAdpter = new AllOrderListAdpter(R.layout.order_list_all_item, allOrderList, getContext());
            recyclerView.setAdapter(allOrderListAdpter);
            allOrderListAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    // Each mixed item carries its own type string, and gotoMuiltTpye routes on
                    // that string.
                    AllItem allItem = allOrderList.get(position);
                    String type = allItem.getType();
                    gotoMuiltTpye(type, allItem);
                }
            });
            allOrderListAdpter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    page++;
                    showLoadingDialog();
                    getOrderList();
                }
            });
        }


    }


    /**
     * Routes a mixed-list item by its type string; a type with no matching case does nothing.
     * "netCar" reuses the ride-hailing router, and "train" opens the train detail with only
     * orderNo. "netPoolCar" converts string fields to ints for the carpool router, and "bus"
     * fetches the order detail before navigating. type must not be null, because a switch on a
     * null String throws NullPointerException.
     */
    private void gotoMuiltTpye(String type, AllItem allItem) {


        switch (type) {
            //网约车
            case "netCar":
                gotoNetDetailActivity(allItem.getOrderStatus(), allItem.getOrderId());
                break;
            //火车票
            case "train":
                String order_id = allItem.getOrderId();
                Intent intent = new Intent(getContext(), TrainTicketOrderInfromationAcitivty.class);
                intent.putExtra("orderNo", order_id);
                getContext().startActivity(intent);

                break;
            //城际快车
            case "netPoolCar":
                // Integer.parseInt throws NumberFormatException when ifFlag or orderStatus is not
                // a decimal integer, and nothing here catches it.
                int ifFlag = Integer.parseInt(allItem.getIfFlag());
                int orderStatus = Integer.parseInt(allItem.getOrderStatus());

                String orderId = allItem.getOrderId();
                String driverTradeNo = allItem.getDriverTradeNo();
                // ifFlag 0 goes to the driver branch (type 1) with orderId in both trade-number
                // slots. Any other flag goes to the passenger branch (type 0) with the item's own
                // driverTradeNo. Example: ifFlag "0" with status "110" opens NextActivity with
                // enType 8 and travelNo set to orderId.
                if (ifFlag == 0) {
                    gotoDetailActivity(1, orderStatus, orderId, orderId);
                } else {
                    gotoDetailActivity(0, orderStatus, orderId, driverTradeNo);
                }
                break;
            //汽车票
            case "bus":
                // The bus detail screen needs the full order object, so it is fetched with the
                // stored token before navigating.
                String token = SPUtils.getToken(getContext());
                String orderId1 = allItem.getOrderId();
                selectOrderDetail(token, orderId1);
                break;
        }
    }


    /**
     * Fetches one bus order by id and opens NextActivity with enType 1, outSide true, and the
     * first element of the returned data as unBusOrderInfo. If the fragment is detached when the
     * reply arrives, nothing happens. An unsuccessful HTTP status also produces no message.
     */
    private void selectOrderDetail(String token, String orderId) {

        serviceStringApi.selectOrderDetail(token, orderId).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful() && getActivity() != null) {

                    Gson gson = MyApplication.get(getActivity()).getGson();
                    UNDbusOrderBean orderBean = gson.fromJson(response.body(), UNDbusOrderBean.class);

                    Intent intentDetail = new Intent(getActivity(), NextActivity.class);
                    Bundle bundleDetail = new Bundle();
                    bundleDetail.putInt("enType", 1);
                    bundleDetail.putBoolean("outSide", true);
                    // The reply must contain at least one order. The cast needs that element to be
                    // Serializable at runtime, or putSerializable fails with ClassCastException.
                    bundleDetail.putSerializable("unBusOrderInfo", (Serializable) orderBean.getData().get(0));
                    intentDetail.putExtras(bundleDetail);
                    startActivity(intentDetail);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // The toast needs a live context, so failures after detaching are dropped. Code 0
                // is passed along with the throwable's text.
                if (getContext() != null) {
                    RetrofitError.showErrorToast(getContext(), 0, t.toString());
                }
            }
        });


    }

    /**
     * Every resume reloads the current kind from the first page with the loading dialog, so
     * returning from a detail screen shows fresh statuses.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 0;
        page1 = 1;
        showLoadingDialog();
        getOrderList();
    }

    /**
     * Hide and show through fragment transactions do not trigger onResume, so becoming visible
     * again repeats the same reload here. Hiding does nothing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.i("info", "订单hidden==" + hidden);
        if (!hidden) {
            page = 0;
            page1 = 1;
            showLoadingDialog();
            getOrderList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }


    /**
     * Maps a ride-hailing status string to a screen. "6" and "7" open
     * NetCarPassengerFinishOrderDetailActivity with the extra OrderId and statetp 0 or 1. "1" to
     * "5" open WaitOerderActivity with the extra orderId, whose key starts with a lowercase
     * letter. Any other string, including an empty one, does nothing, and a null status throws
     * from the string switch.
     */
    private void gotoNetDetailActivity(String orderStatus, String orderId) {
        Intent intent = new Intent();
        switch (orderStatus) {
            case "6":
                intent.putExtra("OrderId", orderId);
                intent.setClass(getContext(), NetCarPassengerFinishOrderDetailActivity.class);
                intent.putExtra("statetp", 0);
                startActivity(intent);
                break;
            case "7":
                intent.putExtra("OrderId", orderId);
                intent.putExtra("statetp", 1);
                intent.setClass(getContext(), NetCarPassengerFinishOrderDetailActivity.class);
                startActivity(intent);

                break;

            case "4":
                intent.putExtra("orderId", orderId);
                intent.setClass(getContext(), WaitOerderActivity.class);
                startActivity(intent);
                break;
            case "5":
                intent.putExtra("orderId", orderId);
                intent.setClass(getContext(), WaitOerderActivity.class);
                startActivity(intent);
                break;
            case "1":
                intent.putExtra("orderId", orderId);
                intent.setClass(getContext(), WaitOerderActivity.class);
                startActivity(intent);
                break;
            case "2":
                intent.putExtra("orderId", orderId);
                intent.setClass(getContext(), WaitOerderActivity.class);
                startActivity(intent);
                break;
            case "3":
                intent.putExtra("orderId", orderId);
                intent.setClass(getContext(), WaitOerderActivity.class);
                startActivity(intent);
                break;

        }

    }

    /**
     * Routes a carpool order by role and integer status. type 0 takes the passenger branch, which
     * uses passengerTradeNo as the travel number and sends both trade numbers to the detail
     * screens. Any other type takes the driver branch, where every status except 100 ends in
     * NextActivity with enType 8 and driverTradeNo. Example: type 0 with status 125 opens
     * PCDriverTravelDetailActivity with enType 2.
     */
    private void gotoDetailActivity(int type, int orderStatus, String passengerTradeNo, String driverTradeNo) {


        // Both objects are created up front. Some cases replace intent with a new one, and others
        // give bundle to a new NextActivity intent instead.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        Logger.i(orderStatus + "乘客已经邀请" + type);
        if (type == 0) {//乘客
            switch (orderStatus) {
                // Status 100 opens the journey list; its type extra is 1 in the passenger branch
                // and 2 in the driver branch.
                case 100:
                    intent = new Intent(getContext(), PCJourneyListActivity.class);
                    intent.putExtra("travelNo", passengerTradeNo);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    break;
                // 110 and 111 behave the same, opening NextActivity with enType 7 and the
                // passenger travel number.
                case 110:
                    bundle.putString("travelNo", passengerTradeNo);
                    bundle.putInt("enType", 7);
                    startActivity(new Intent(getActivity(), NextActivity.class).putExtras(bundle));

                    break;
                case 111:
                    bundle.putString("travelNo", passengerTradeNo);
                    bundle.putInt("enType", 7);
                    startActivity(new Intent(getActivity(), NextActivity.class).putExtras(bundle));
                    break;
                case 120:
                case 125:
                case 130:
                case 140:
                case 145:
                    intent.setClass(getContext(), PCDriverTravelDetailActivity.class);
                    bundle.putInt("enType", 2);
                    // putExtras(bundle) and the later putExtra calls write into the same extras,
                    // so the target sees enType, passengerTradeNo and driverTradeNo together.
                    intent.putExtras(bundle);
                    intent.putExtra("passengerTradeNo", passengerTradeNo);
                    intent.putExtra("driverTradeNo", driverTradeNo);
                    startActivity(intent);
                    break;
                // 150 and 160 open the same finished-order screen and differ only in statetp, 0 or
                // 1.
                case 150:
                    intent.setClass(getContext(), PCPassengerFinishOrderDetailActivity.class);
                    intent.putExtra("passengerTradeNo", passengerTradeNo);
                    intent.putExtra("driverTradeNo", driverTradeNo);
                    intent.putExtra("statetp", 0);
                    startActivity(intent);
                    break;
                case 160:
                    intent.setClass(getContext(), PCPassengerFinishOrderDetailActivity.class);
                    intent.putExtra("passengerTradeNo", passengerTradeNo);
                    intent.putExtra("driverTradeNo", driverTradeNo);
                    intent.putExtra("statetp", 1);
                    startActivity(intent);
                    break;
                // 165 is handled the same way as the 120–145 group.
                case 165:
                    intent.setClass(getContext(), PCDriverTravelDetailActivity.class);
                    bundle.putInt("enType", 2);
                    intent.putExtras(bundle);
                    intent.putExtra("passengerTradeNo", passengerTradeNo);
                    intent.putExtra("driverTradeNo", driverTradeNo);
                    startActivity(intent);
                    break;
                // Passenger statuses not listed above open nothing.
                default:
                    break;

            }


        } else {//司机
            switch (orderStatus) {
                case 100:
                    intent = new Intent(getContext(), PCJourneyListActivity.class);
                    intent.putExtra("travelNo", driverTradeNo);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                    break;
                case 110:
                    bundle.putString("travelNo", driverTradeNo);
                    bundle.putInt("enType", 8);
                    startActivity(new Intent(getContext(), NextActivity.class).putExtras(bundle));
                    break;
                case 120:
                case 130:
                case 140:
                case 150:
                case 160:
                    bundle.putString("travelNo", driverTradeNo);
                    bundle.putInt("enType", 8);
                    startActivity(new Intent(getContext(), NextActivity.class).putExtras(bundle));
                    break;
                // The default branch matches the listed cases, so any driver status other than 100
                // reaches the same NextActivity screen.
                default:
                    bundle.putString("travelNo", driverTradeNo);
                    bundle.putInt("enType", 8);
                    startActivity(new Intent(getContext(), NextActivity.class).putExtras(bundle));
            }
        }
    }

    /**
     * Picks the request for postionId; a value outside 0–4 sends nothing. Each request assumes
     * setRecyView has already created that kind's adapter, because its callback calls the adapter
     * directly.
     */
    private void getOrderList() {
        if (postionId == 2) {
            gteNetCarDate();
        } else if (postionId == 1) {
            getPCDate();
        } else if (postionId == 3) {
            getTrainOrderDate();
        } else if (postionId == 4) {
            getBusOrderList();
        } else if (postionId == 0) {
            getAllOrderList();
        }
    }

    /**
     * Requests one page of Constant.SIZE items of the mixed list, passing the trailing argument 1
     * unchanged. On code 2000 the page is merged into allOrderList, and the empty view and the
     * load-more state are updated. Other codes and parse exceptions both end in stopLoading
     * without a toast.
     */
    private void getAllOrderList() {
        String token = SPUtils.getToken(getContext());
        serviceStringApi.getOrderList(token, page, Constant.SIZE, 1).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    // The dialog is hidden before parsing, so it closes even when parsing throws.
                    hiddenLoadingDialog();
                    if (response.isSuccessful()) {
                        Gson gson = new Gson();
                        AllOrderListBean body = gson.fromJson(response.body(), AllOrderListBean.class);
                        if (body.getCode() == 2000) {
                            List<AllItem> data = body.getData();
                            // The list is cleared on a refresh or on page 0, and appended to
                            // otherwise. Example: page 0 with 10 items gives 10 rows; load-more
                            // then sends page 1, and 10 more give 20.
                            if (swipeLayout.isRefreshing() || page == 0) {
                                swipeLayout.setRefreshing(false);
                                allOrderList.clear();
                            }
                            allOrderList.addAll(data);

                            // An empty list after the merge swaps the list area for rl_none; any
                            // rows bring the list back.
                            if (allOrderList == null || allOrderList.size() == 0) {
                                rl_none.setVisibility(View.VISIBLE);
                                swipeLayout.setVisibility(View.GONE);
                            } else {
                                rl_none.setVisibility(View.GONE);
                                swipeLayout.setVisibility(View.VISIBLE);
                            }
                            allOrderListAdpter.notifyDataSetChanged();
                            // A short page, one with fewer than Constant.SIZE items, means there
                            // are no more pages, so loadMoreEnd stops further requests. A full
                            // page calls loadMoreComplete, so the next scroll to the end asks for
                            // page + 1.
                            if (data.size() < Constant.SIZE) {
                                allOrderListAdpter.loadMoreEnd();
                            } else {
                                allOrderListAdpter.loadMoreComplete();
                            }

                        } else {
                            stopLoading(allOrderListAdpter, null);
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception here, such as a null body or JSON that does not match
                    // AllOrderListBean, stops the spinner and marks load-more as failed. No toast
                    // is shown because t is null.
                    stopLoading(allOrderListAdpter, null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                hiddenLoadingDialog();
                stopLoading(allOrderListAdpter, t);
            }
        });
    }

    /**
     * Uses page1, which starts at 1, with a fixed page size of 10, and replaces the list on a
     * refresh or when page1 is 1. The reply is parsed only while the fragment is attached.
     */
    private void getBusOrderList() {
        // getActivity() must be non-null when the request is built, because the token lookup goes
        // through its application context.
        String token = SPUtils.getToken(getActivity().getApplicationContext());
        serviceStringApi.selectBusOrderList(token, page1, 10).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                hiddenLoadingDialog();

                if (response.isSuccessful() && getActivity() != null) {
                    Gson gson = MyApplication.get(getActivity()).getGson();
                    UNDbusOrderBean body = gson.fromJson(response.body(), UNDbusOrderBean.class);


                    if (body.getCode() == 2000) {
                        List<UNDbusOrderBean.DataBean> data = body.getData();
                        if (swipeLayout.isRefreshing() || page1 == 1) {
                            swipeLayout.setRefreshing(false);
                            mBusOrderList.clear();
                        }
                        mBusOrderList.addAll(data);

                        if (mBusOrderList == null || mBusOrderList.size() == 0) {
                            rl_none.setVisibility(View.VISIBLE);
                            swipeLayout.setVisibility(View.GONE);
                        } else {
                            rl_none.setVisibility(View.GONE);
                            swipeLayout.setVisibility(View.VISIBLE);
                        }
                        mBusOrderNewListAdpter.notifyDataSetChanged();
                        // A page shorter than Constant.SIZE ends paging for the bus list;
                        // otherwise load-more stays enabled.
                        if (data.size() < Constant.SIZE) {
                            mBusOrderNewListAdpter.loadMoreEnd();
                        } else {
                            mBusOrderNewListAdpter.loadMoreComplete();
                        }
                    }

                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                hiddenLoadingDialog();
                stopLoading(mBusOrderNewListAdpter, t);
            }
        });
    }

    /**
     * Shows the loading dialog itself, then requests one page with the size given as the string
     * "10". The reply uses the same code 2000, clear-or-append and end-of-data pattern as the
     * other lists, parsed with a fresh Gson.
     */
    private void gteNetCarDate() {
        showLoadingDialog();
        String token = SPUtils.getToken(getContext());
        serviceStringApi.netCarOrder(token, page, "10").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                hiddenLoadingDialog();

                if (response.isSuccessful()) {

                    Gson gson = new Gson();
                    NetCarOrderListBean body = gson.fromJson(response.body(), NetCarOrderListBean.class);
                    if (body.getCode() == 2000) {

                        List<NetCarOrderListBean.DataBean> data = body.getData();
                        // The replace test uses the zero-based page, the same as the mixed and
                        // train lists.
                        if (swipeLayout.isRefreshing() || page == 0) {
                            swipeLayout.setRefreshing(false);
                            netCarOrderList.clear();
                        }
                        netCarOrderList.addAll(data);

                        if (netCarOrderList == null || netCarOrderList.size() == 0) {
                            rl_none.setVisibility(View.VISIBLE);
                            swipeLayout.setVisibility(View.GONE);
                        } else {
                            rl_none.setVisibility(View.GONE);
                            swipeLayout.setVisibility(View.VISIBLE);
                        }
                        netCarOrderListAdpter.notifyDataSetChanged();
                        if (data.size() < Constant.SIZE) {
                            netCarOrderListAdpter.loadMoreEnd();
                        } else {
                            netCarOrderListAdpter.loadMoreComplete();
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                hiddenLoadingDialog();
                // On failure the spinner stops, ride-hailing load-more is marked failed, and a
                // toast is shown if the fragment is attached.
                stopLoading(netCarOrderListAdpter, t);
            }
        });
    }

    /**
     * Requests train-ticket orders with the zero-based page and the size given as the string "10".
     * The reply goes through the same clear-or-append and end-of-data steps into trainOrderList.
     */
    private void getTrainOrderDate() {
        String token = SPUtils.getToken(getContext());

        serviceStringApi.getTicketOrderList(token, page, "10").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                hiddenLoadingDialog();

                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    TrainAllOrderBean body = gson.fromJson(response.body(), TrainAllOrderBean.class);
                    if (body.getCode() == 2000) {
                        List<TrainAllOrderBean.DataBean> data = body.getData();
                        if (swipeLayout.isRefreshing() || page == 0) {
                            swipeLayout.setRefreshing(false);
                            trainOrderList.clear();
                        }
                        trainOrderList.addAll(data);


                        if (trainOrderList == null || trainOrderList.size() == 0) {
                            rl_none.setVisibility(View.VISIBLE);
                            swipeLayout.setVisibility(View.GONE);
                        } else {
                            rl_none.setVisibility(View.GONE);
                            swipeLayout.setVisibility(View.VISIBLE);
                        }
                        trainOrderAdapter.notifyDataSetChanged();
                        if (data.size() < Constant.SIZE) {
                            trainOrderAdapter.loadMoreEnd();
                        } else {
                            trainOrderAdapter.loadMoreComplete();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                hiddenLoadingDialog();
                stopLoading(trainOrderAdapter, t);
            }
        });
    }

    /**
     * Parses the carpool reply by hand with org.json rather than Gson, building one
     * OrderPCListBean per array element. Only the "carpool" branch of action touches the list; the
     * other branches accept the reply and change nothing. A code other than 2000 shows the server
     * message in a toast, and a JSONException only stops the refresh spinner.
     */
    private void getPCDate() {
        String token = SPUtils.getToken(getContext());

        serviceStringApi.getPcOrderList(token, page, Constant.SIZE, 1).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                hiddenLoadingDialog();

                if (response.isSuccessful()) {

                    try {
                        JSONObject object = new JSONObject(response.body());
                        int code = object.getInt("code");

                        if (code == 2000) {
                            JSONArray data = object.getJSONArray("data");
                            switch (action) {
                                case "carpool":
                                    List<OrderPCListBean> list = new ArrayList<>();
                                    for (int i = 0; i < data.length(); i++) {

                                        // The cast requires every element of data to be a JSON
                                        // object.
                                        JSONObject jsonObject = (JSONObject) data.get(i);

                                        OrderPCListBean bean = new OrderPCListBean();
                                        // isDriver becomes the bean's type. 0 reads the passenger
                                        // fields: passengerOrderStatus, passengerTradeNo and a
                                        // driverTradeNo that may be empty. Any other value reads
                                        // driverOrderStatus and driverTradeNo only, leaving
                                        // passengerTradeNo unset.
                                        int isDriver = jsonObject.getInt("isDriver");
                                        bean.setType(isDriver);
                                        if (isDriver == 0) {
                                            bean.setDepartTime(jsonObject.getString("departureTime"));
                                            bean.setStartAddress(jsonObject.getString("startAddress"));
                                            bean.setEndAddress(jsonObject.getString("endAddress"));
                                            bean.setOrderStatus(jsonObject.getInt("passengerOrderStatus"));
                                            bean.setPassengerTradeNo(jsonObject.getString("passengerTradeNo"));

                                            // getString throws JSONException when the key is
                                            // absent. An empty value is stored as null, so the
                                            // detail screens get a null extra instead of an empty
                                            // string.
                                            String driverTradeNo = jsonObject.getString("driverTradeNo");
                                            if (TextUtils.isEmpty(driverTradeNo)) {
                                                driverTradeNo = null;
                                            }
                                            bean.setDriverTradeNo(driverTradeNo);
                                            bean.setPrice(jsonObject.getDouble("price"));
                                        } else {

                                            bean.setDepartTime(jsonObject.getString("departureTime"));
                                            bean.setStartAddress(jsonObject.getString("startAddress"));
                                            bean.setEndAddress(jsonObject.getString("endAddress"));
                                            bean.setOrderStatus(jsonObject.getInt("driverOrderStatus"));
                                            bean.setDriverTradeNo(jsonObject.getString("driverTradeNo"));
                                            bean.setPrice(jsonObject.getDouble("price"));

                                        }


                                        list.add(bean);
                                    }

                                    // && binds tighter than ||, so this reads (swipeLayout != null
                                    // && refreshing) || page == 0. On page 0 the next line runs
                                    // even when swipeLayout is null.
                                    if (swipeLayout != null && swipeLayout.isRefreshing() || page == 0) {
                                        swipeLayout.setRefreshing(false);

                                        pcOrderList.clear();
                                    }
                                    pcOrderList.addAll(list);

                                    if (pcOrderList == null || pcOrderList.size() == 0) {
                                        rl_none.setVisibility(View.VISIBLE);
                                        if (swipeLayout != null) {
                                            swipeLayout.setVisibility(View.GONE);
                                        }
                                    } else {
                                        rl_none.setVisibility(View.GONE);
                                        if (swipeLayout != null) {
                                            swipeLayout.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    pcOrderAdapter.notifyDataSetChanged();
                                    // The end test uses the size of the newly parsed page, not the
                                    // accumulated pcOrderList.
                                    if ((list.size() < Constant.SIZE)) {
                                        pcOrderAdapter.loadMoreEnd();
                                    } else {
                                        pcOrderAdapter.loadMoreComplete();

                                    }

                                    break;
                                case "train":
                                    //火车票
                                    break;
                                case "aircraft":
                                    //飞机票
                                    break;
                                case "bus":
                                    break;
                            }
                        } else {
                            // The server's message text is shown together with its code.
                            RetrofitError.showErrorToast(getContext(), code, object.getString("message"));
                            swipeLayout.setRefreshing(false);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        swipeLayout.setRefreshing(false);
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                hiddenLoadingDialog();
                if (swipeLayout != null) {
                    swipeLayout.setRefreshing(false);
                }
                RetrofitError.showErrorToast(getContext(), 0, t.toString());
            }
        });
    }

    /**
     * Maps the menu icons to list kinds: car to 1, netcar to 2, train to 3, bus to 4 and all to 0.
     * The title toggles the menu, and back finishes the host activity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.train_order_menu:
                selectOrder(3);
                break;
            case R.id.netcar_order_menu:
                selectOrder(2);
                break;
            case R.id.car_order_menu:
                selectOrder(1);
                break;
            case R.id.bus_order_menu:
                selectOrder(4);
                break;
            case R.id.tvTitle:
                gotoSelectOrder();
                break;
            case R.id.all_order_menu:
                //全部订单
                selectOrder(0);
                break;
            case R.id.iv_back:
                getActivity().finish();
                break;
        }
    }

    /**
     * Flips the order menu between GONE and VISIBLE; a menu in the INVISIBLE state is left
     * unchanged.
     */
    private void gotoSelectOrder() {
        int visibility = orderMenu.getVisibility();
        if (visibility == View.GONE) {
            orderMenu.setVisibility(View.VISIBLE);
        } else if (visibility == View.VISIBLE) {
            orderMenu.setVisibility(View.GONE);
        }

    }


    /**
     * Shared failure cleanup. It stops the refresh spinner and marks load-more as failed on the
     * given adapter when one is passed. A toast appears only when a throwable is given and the
     * fragment still has a context.
     */
    private void stopLoading(BaseQuickAdapter adapter, Throwable t) {
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
        if (adapter != null) {
            adapter.loadMoreFail();
        }
        if (t != null && getContext() != null) {
            RetrofitError.showErrorToast(getContext(), 0, t.toString());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Switches to another order type. Both page and page1 are reset here. The title,
     * menu toggle and new adapter are set before the fetch.
     */
    public void selectOrder(int position) {
        // Resetting both counters first makes the new kind's first request take the replace path:
        // page 0, or page1 equal to 1 for the bus list.
        page = 0;
        page1 = 1;
        postionId = position;
        tvTitle.setText(orderTile[postionId]);
        gotoSelectOrder();
        setRecyView(position);
        Logger.i("当前列表" + position);
        getOrderList();
        // getOrderList has only queued the request at this point. These clears empty every kind's
        // list, so the new adapter starts empty and a later switch back to any kind also begins
        // from nothing.
        allOrderList.clear();
        netCarOrderList.clear();
        trainOrderList.clear();
        pcOrderList.clear();
        mBusOrderList.clear();
    }
}
