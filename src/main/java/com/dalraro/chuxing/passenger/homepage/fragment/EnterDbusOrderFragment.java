/*
 * Drives a bus-ticket order confirmation screen: it reads the chosen route from the fragment
 * arguments, fills the route header, and asks the backend to verify the ticket, which returns the
 * refund terms and a per-passenger service fee. Passengers come back from a picker activity into
 * mContactList, and each change to that list recomputes the total through initPrice. Confirming
 * the order builds a request from the route, the verified refund data, the chosen contact and the
 * passenger list, then opens payment on success. Order creation is refused until the verify call
 * has filled mCanRefund.
 */
package com.dalraro.chuxing.passenger.homepage.fragment;

import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.dalraro.chuxing.passenger.Bean.ContactBean;
import com.dalraro.chuxing.passenger.Bean.DBusLineBean;
import com.dalraro.chuxing.passenger.Bean.DbusRequestBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseFragment;
import com.dalraro.chuxing.passenger.base.MyApplication;
import com.dalraro.chuxing.passenger.base.OnListItemClickListner;
import com.dalraro.chuxing.passenger.homepage.activity.DbDeparturedateActivity;
import com.dalraro.chuxing.passenger.homepage.activity.HCPMatchTravelModeActivity;
import com.dalraro.chuxing.passenger.homepage.activity.NextActivity;
import com.dalraro.chuxing.passenger.homepage.activity.PayActivity;
import com.dalraro.chuxing.passenger.homepage.activity.SelectAddDbusUser;
import com.dalraro.chuxing.passenger.homepage.adapter.CreateOrderContactAdapter;
import com.dalraro.chuxing.passenger.utils.DateStyle;
import com.dalraro.chuxing.passenger.utils.DateUtil;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.dalraro.chuxing.passenger.widgets.MPopWindow;
import com.dalraro.chuxing.passenger.widgets.MyListView;
import com.dalraro.chuxing.passenger.widgets.ToastHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnterDbusOrderFragment extends BaseFragment {
    /**
     * Request code for the passenger picker; onActivityResult compares against the same value
     * written as the literal 10001.
     */
    public static final int SELECT_CONTACT_RESULT_CODE = 10001;
    private LinearLayout mRootLayout;
    @BindView(R.id.llTicketPerson)
    LinearLayout llTicketPerson;
    @BindView(R.id.my_coantact_list)
    MyListView myCoantactList;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvDbus_type)
    TextView tvDbus_type;
    @BindView(R.id.tvDepartTime)
    TextView tvDepartTime;
    @BindView(R.id.tvDescOne)
    TextView tvDesscOne;
    @BindView(R.id.tvDescTwo)
    TextView tvDescTwo;
    @BindView(R.id.tvDescThree)
    TextView tvDescThree;
    @BindView(R.id.tvDescFour)
    TextView tvDescFour;
    @BindView(R.id.tvRefundDesc)
    TextView tvRefundDesc;
    @BindView(R.id.tvTicketPerson)
    TextView tvTicketPerson;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.llCountTicket)
    LinearLayout llCountTicket;
    @BindView(R.id.llTicketPhone)
    LinearLayout llTicketPhone;
    @BindView(R.id.tvCountTicket)
    TextView tvCountTicket;

    @BindView(R.id.tvStartCity)
    TextView tvStartCity;
    @BindView(R.id.tvEndCity)
    TextView tvEndCity;
    @BindView(R.id.tvStartStation)
    TextView tvStartStation;
    @BindView(R.id.tvEndStation)
    TextView tvEndStation;
    @BindView(R.id.startTime)
    TextView startTime;
    @BindView(R.id.llReserveClause)
    LinearLayout llReserveClause;
    Unbinder unbinder;
    /**
     * Per-passenger service fee from the verify response; it stays 0 until that response arrives
     * and is multiplied by the passenger count in initPrice.
     */
    private double mServicePrice = 0;
    /**
     * Null until the picker first returns; afterwards the same list object is shared with the
     * adapter, so deleting a row there also shrinks this list.
     */
    private ArrayList<ContactBean.DataBean> mContactList;
    /**
     * Total shown in tvPrice, in the tariff popup and passed on to PayActivity; set only by
     * initPrice.
     */
    private Double mFinalPrice;
    private Bundle mBundle;
    private DBusLineBean.DataBean mDBusBean;
    /**
     * Passenger whose name, phone and ID card go into the order as contact; set to the first
     * passenger on the first pick and replaced when a row is checked.
     */
    private ContactBean.DataBean contactPerson;

    /**
     * Refund and extra fields copied as strings from the verify response; mCanRefund stays null
     * until that response is parsed, which creteDbusOrder uses as its guard.
     */
    private String mCanRefund;

    private String mRefundBeforeDepart;
    private String mRefundType;

    private String mExData;
    /**
     * One builder reused for every styled text; it is cleared before each new text is built.
     */
    private SpannableStringBuilder mShowPrice;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.fragment_dbus_order_enter, null);
        mRootLayout = (LinearLayout) view.findViewById(R.id.rootLayout);
        // Binding must happen before any bound view is touched below and in onViewCreated.
        unbinder = ButterKnife.bind(this, view);
        // Created here because checkoutTicket, called from onViewCreated, clears this builder
        // right away.
        mShowPrice = new SpannableStringBuilder();
        mShowPrice.append(Functions.getSpanTextAny("* ", "#FF5B45", 12))
                .append("节假日客运高峰期,建议").append(Functions.getSpanTextAny("提前1小时", "#FF5B45", 12))
                .append("到达车站取票,若取票出现异常,请至车站服务台咨询工作人员协助取票。");
        tvDesscOne.setText(mShowPrice);
        // Cleared so the next notice starts empty instead of being appended to the first one.
        mShowPrice.clear();
        mShowPrice.append(Functions.getSpanTextAny("* ", "#FF5B45", 12)).append("如您在")
                .append(Functions.getSpanTextAny("发车前30分钟", "#FF5B45", 12))
                .append("还未收到车票相关信息,请及时咨询在线客服进行核实。");
        tvDescTwo.setText(mShowPrice);

        mShowPrice.clear();
        mShowPrice.append(Functions.getSpanTextAny("* 服务费", "#FF5B45", 12))
                .append("包含支付手续费,短信费,技术接入费;如产生退票,服务费不退。");
        tvDescThree.setText(mShowPrice);

        mShowPrice.clear();
        mShowPrice.append(Functions.getSpanTextAny("* ", "#FF5B45", 12))
                .append("部分线路已加收服务费，如支付金额与票价不符，则为服务费金额，若有疑问请与客服联系。");
        tvDescFour.setText(mShowPrice);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must hold "dBusLineBean"; it is read before checkoutTicket because the verify
        // request is built from it.
        mBundle = getArguments();
        String startCity = mBundle.getString("startCity");
        String endCity = mBundle.getString("endCity");
        //线路详情
        mDBusBean = (DBusLineBean.DataBean) mBundle.getSerializable("dBusLineBean");
        tvDbus_type.setText("参考车型:" + mDBusBean.getCoachType());
        // The verify call is asynchronous, so initPrice runs at once with the still-null list and
        // shows one ticket price, e.g. ticket "45" gives "￥45.0"; the response recomputes it with
        // the service fee.
        checkoutTicket();
        initPrice(mContactList);

        tvStartCity.setText(startCity);
        tvEndCity.setText(endCity);
        tvStartStation.setText(mDBusBean.getDptStation());
        tvEndStation.setText(mDBusBean.getDestination());
        System.out.println("当前日期" + mDBusBean.getDepartureDate());
        // Shows month and day in Chinese style followed by the weekday in parentheses, both
        // derived from the same departure date string.
        tvDepartTime.setText(DateUtil.StringToString(mDBusBean.getDepartureDate(), DateStyle.MM_DD_CN)
                + " (" + DateUtil.getWeek(DateUtil.StringToDate(mDBusBean.getDepartureDate())) + ")");
        startTime.setText(mDBusBean.getDepartureTime() + "  分出发");

    }

    @OnClick({R.id.tvAddPerson, R.id.tvConfimOrder, R.id.llReserveClause, R.id.tvPrice})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.llReserveClause:
                Intent intent = new Intent(getActivity(), NextActivity.class);
                Bundle bundle = new Bundle();
                // The next screen receives type 3, the departure station name and the refund
                // minutes taken from the verify response.
                bundle.putInt("enType", 3);
                bundle.putSerializable("unBusOrderInfo", mDBusBean.getDptStation());
                bundle.putString("refundType", mRefundBeforeDepart);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tvAddPerson:
                // The picker is told the maximum ticket count; its result arrives in
                // onActivityResult under SELECT_CONTACT_RESULT_CODE.
                startActivityForResult(new Intent(getActivity(), SelectAddDbusUser.class).putExtra("count", mDBusBean.getOrderTicketCount()), SELECT_CONTACT_RESULT_CODE);
                getActivity().overridePendingTransition(R.anim.slide_in_up, 0);
                break;
            case R.id.tvConfimOrder:      //订单生成
                // An order needs at least one passenger; otherwise only a toast is shown.
                if (mContactList != null && mContactList.size() > 0) {
                    creteDbusOrder();

                } else {
                  ToastHelper.getInstance()._toast("请选择购票乘客！");
                }
                break;
            case R.id.tvPrice:
                // The tariff popup breaks the total into unit ticket price and service fee per
                // passenger. Example: ticket "45", fee 3.0 and 2 passengers show "￥45.0X2",
                // "￥3.0X2" and a total of "￥96.0".
                if (mContactList != null && mContactList.size()>0){
                    MPopWindow mPopWindow = new MPopWindow(getActivity());
                    mPopWindow.setBackgroundDrawable(new BitmapDrawable());
                    mPopWindow.setOutsideTouchable(true);
                    mPopWindow.setLayoutId(R.layout.tariff_dbus_dialog);
                    Point point = new Point();
                    getActivity().getWindowManager().getDefaultDisplay().getSize(point);
                    mPopWindow.setWindow(point.x, point.y);
                    mPopWindow.setContentAnimationStyleId(R.anim.slide_in_up);
                    mPopWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER,
                            0, 0);
                    View contentView = mPopWindow.getContentView();
                    ((TextView) contentView.findViewById(R.id.tvCountPrice)).setText("￥" + mFinalPrice);
                    ((TextView) contentView.findViewById(R.id.tvTicketPrice)).setText("￥"
                            + new DecimalFormat("######0.0").format(Double.valueOf(mDBusBean.getTicketPrice())) + "X" + mContactList.size());
                    ((TextView) contentView.findViewById(R.id.tvServicePrice)).setText("￥" + mServicePrice + "X" + mContactList.size());
                    // Tapping anywhere on the popup's root layout closes it.
                    contentView.findViewById(R.id.rootLayout).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mPopWindow.dismiss();
                        }
                    });
                }else {
                    ToastHelper.getInstance()._toast("请选择购票乘客！");
                }

                break;
        }
    }

    /**
     * 接口: 校验大巴订票定义
     */
    private void checkoutTicket() {

        // Clears the text left from onCreateView so the refund notice starts empty.
        mShowPrice.clear();
        showLoadingDialog();
        // Sends the route, stations, price, date, time, schedule number and maximum ticket count
        // (as a string) for verification.
        serviceStringApi.verifyBusTicket(SPUtils.getToken(getActivity().getApplicationContext()),
                mDBusBean.getDeparture(), mDBusBean.getDestination(), mDBusBean.getArrStation(),
                mDBusBean.getDptStation(),
                mDBusBean.getTicketPrice(),
                mDBusBean.getDepartureDate(), mDBusBean.getDepartureTime(),
                mDBusBean.getScheduleNo(), mDBusBean.getOrderTicketCount() + "").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                JSONObject obj1 = null;
                try {
                    obj1 = new JSONObject(response.body()).getJSONObject("data");
                    mCanRefund = obj1.optString("canRefund");
                    mRefundBeforeDepart = obj1.optString("refundBeforeDepart");
                    mRefundType = obj1.optString("refundType");
                    mExData = obj1.optString("exData");

                    // optInt yields 0 when the field is missing or not numeric, so the refund
                    // notice appears only for a positive minute count, e.g. "30" becomes
                    // "发车前30分钟可在线申请退票".
                    if (obj1.optInt("refundBeforeDepart") > 0) {
                        mShowPrice.clear();
                        mShowPrice.append("发车前").append(Functions.getSpanTextAny(mRefundBeforeDepart + "分钟", "#FF5B45", 12))
                                .append("可在线申请退票");
                        tvRefundDesc.setText(mShowPrice);
                    }

                    // The fee arrives as a string and is parsed before the total is recomputed for
                    // any passengers already picked.
                    mServicePrice = Double.parseDouble(obj1.optString("servicePrice"));

                    initPrice(mContactList);

                    hiddenLoadingDialog();

                } catch (JSONException e) {
                    e.printStackTrace();
                    hiddenLoadingDialog();
                    ToastHelper.getInstance()._toast("网络错误");
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                hiddenLoadingDialog();
                ToastHelper.getInstance()._toast("网络错误");
            }
        });
    }

    /**
     * 接口: 生成大巴订单
     */

    private void creteDbusOrder() {
        // mCanRefund is set only after a parsed verify response, so without it the order is
        // refused with a network error toast.
        if (mCanRefund == null) {
            ToastHelper.getInstance()._toast("网络错误");
            return;
        }

        Gson gson = MyApplication.get(getActivity()).getGson();
        DbusRequestBean dbusRequestBean = new DbusRequestBean();
        dbusRequestBean.setDeparture(mDBusBean.getDeparture());
        dbusRequestBean.setDestination(mDBusBean.getDestination());
        dbusRequestBean.setDptStation(mDBusBean.getDptStation());
        dbusRequestBean.setArrStation(mDBusBean.getArrStation());
        // Date and time are joined with one space into a single departure value.
        dbusRequestBean.setDptDateTime(mDBusBean.getDepartureDate() + " " + mDBusBean.getDepartureTime());
        dbusRequestBean.setTicketPrice(Double.parseDouble(mDBusBean.getTicketPrice()));
        // The fee is cast to int, which truncates, e.g. 2.5 is sent as 2.
        dbusRequestBean.setServicePrice((int) mServicePrice);
        dbusRequestBean.setScheduleNo(mDBusBean.getScheduleNo());
        dbusRequestBean.setContactName(contactPerson.getName());
        dbusRequestBean.setContactMobileNo(contactPerson.getMobileNo());
        dbusRequestBean.setContactIdCard(contactPerson.getIdCard());
        dbusRequestBean.setCoachType(mDBusBean.getCoachType());
        // SMS sending is always requested and self insurance is always off with amount 0.
        dbusRequestBean.setSendSms(1);
        dbusRequestBean.setCanRefund(mCanRefund);
        dbusRequestBean.setRefundType(mRefundType);
        dbusRequestBean.setRefundBeforeDepart(mRefundBeforeDepart);
        dbusRequestBean.setHasSelfInsurance(0);
        dbusRequestBean.setSelfInsuranceAmount(0);
        dbusRequestBean.setExData(mExData);

        // Every passenger currently in the list is sent, including the contact person.
        dbusRequestBean.setPassengerInfo(mContactList);

        serviceStringApi.createBusOrder(SPUtils.getToken(getActivity().getApplicationContext()),
                gson.toJson(dbusRequestBean)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    // The result code is read from the response body. Code 2000 opens payment with
                    // the total, the order number from the body and the route bean, then closes
                    // the two earlier booking activities by their simple names and finally the
                    // host activity.
                    int rtn = Functions.getCodeFromJSon(response.body(), "code");
                    switch (rtn) {
                        case 2000:
                            Intent intent = new Intent(getActivity(), PayActivity.class);
                            intent.putExtra("detailType", 3);
                            intent.putExtra("finalPrice", mFinalPrice);
                            intent.putExtra("orderNumber", Functions.getStringFromJSon(response.body(), "orderNumber"));
                            intent.putExtra("mDBusBean", mDBusBean);
                            startActivity(intent);
                            MyApplication.destoryActivity(HCPMatchTravelModeActivity.class.getSimpleName());
                            MyApplication.destoryActivity(DbDeparturedateActivity.class.getSimpleName());

                            getActivity().finish();
                            break;
                        // Other codes and unsuccessful HTTP responses fall through with no
                        // feedback.
                        case 4107:
                            ToastHelper.getInstance()._toast("请先支付当前未支付大巴订单！");
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastHelper.getInstance()._toast("网络错误");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is compared, so any return carrying data replaces the passenger
        // list.
        if (requestCode == 10001) {
            if (data == null) {
                return;
            }
            // The returned list replaces the whole previous selection rather than merging with it.
            mContactList = (ArrayList<ContactBean.DataBean>) data.getSerializableExtra("contactList");

            if (mContactList.size() > 0) {
                // The contact is chosen only once; later picks keep the earlier contact and phone
                // number.
                if (contactPerson == null) {
                    contactPerson = mContactList.get(0);

                    etPhone.setText(mContactList.get(0).getMobileNo());
                }

                // Updates the ticket-holder header and the total, then shows the passenger
                // sections.
                initTickContact(mContactList);
                myCoantactList.setVisibility(View.VISIBLE);
                llCountTicket.setVisibility(View.VISIBLE);
                llTicketPhone.setVisibility(View.VISIBLE);

                tvCountTicket.setText("本次订单最多购买" + mDBusBean.getOrderTicketCount() + "张票");
                // A fresh adapter wraps the same list object on each return, so removals below act
                // on mContactList itself.
                final CreateOrderContactAdapter createOrderContactAdapter = new CreateOrderContactAdapter(getActivity(), mContactList);
                myCoantactList.setAdapter(createOrderContactAdapter);
                createOrderContactAdapter.setOnDeleteClickListener(new CreateOrderContactAdapter.OnDeleteClickListener() {
                    @Override
                    public void delete(int position) {
                        // Contacts are matched by ID card; removing the current contact resets the
                        // adapter's temp to -1.
                        if (mContactList.get(position).getIdCard().equals(contactPerson.getIdCard())) {
                            createOrderContactAdapter.temp = -1;
                        }
                        mContactList.remove(position);
                        // When the last passenger is removed, the ticket count, phone and holder
                        // sections are hidden.
                        if (mContactList.size() == 0) {
                            llCountTicket.setVisibility(View.GONE);
                            llTicketPhone.setVisibility(View.GONE);
                            llTicketPerson.setVisibility(View.GONE);
                        }
                        createOrderContactAdapter.notifyDataSetChanged();

                        // The header and total are refreshed through the handler after a delete.
                        // With an empty list, initTickContact only recomputes the total.
                        Message message = mHandler.obtainMessage();
                        message.obj = mContactList;
                        message.what = 0;
                        mHandler.sendMessage(message);
                    }

                });
                createOrderContactAdapter.setOnCheckTicketListner(new OnListItemClickListner() {
                    @Override
                    public void itemClick(ViewGroup parent, View view, int position, Object data) {
                        // The item data is a boolean; only true (a checked row) makes that
                        // passenger the contact and copies their phone and name.
                        if ((boolean) data) {
                            contactPerson = mContactList.get(position);
                            etPhone.setText(mContactList.get(position).getMobileNo());
                            tvTicketPerson.setText(mContactList.get(position).getName());
                        }
                    }
                });
            }
        }
    }

    /**
     * Created with the no-argument constructor, so messages run on the thread that built the
     * fragment; only what == 0, which carries the passenger list, is handled.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                ArrayList<ContactBean.DataBean> list = (ArrayList<ContactBean.DataBean>) msg.obj;
                initTickContact(list);
            }
        }
    };

    /**
     * For a non-empty list it shows the first passenger as ticket holder. In every case it
     * recomputes the total.
     */
    private void initTickContact(ArrayList<ContactBean.DataBean> list) {
        if (list != null && list.size() > 0) {
            llTicketPerson.setVisibility(View.VISIBLE);
            tvTicketPerson.setText(list.get(0).getName());
        }
        initPrice(list);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Total equals ticket price times count plus service fee times count. Example: ticket "45",
     * fee 3.0, 2 passengers gives 90 + 6 = 96.0. With a null or empty list it is a single ticket
     * price without any fee, e.g. 45.0.
     */
    private void initPrice(ArrayList list) {
        if (list != null && list.size() > 0) {

            mFinalPrice = Double.parseDouble(mDBusBean.getTicketPrice()) * list.size() + mServicePrice * list.size();
        } else {
            mFinalPrice = Double.parseDouble(mDBusBean.getTicketPrice());
        }
        // The Double is concatenated directly, so the total shows with Java's default formatting,
        // e.g. "￥96.0".
        tvPrice.setText("￥" + mFinalPrice);
    }

}
