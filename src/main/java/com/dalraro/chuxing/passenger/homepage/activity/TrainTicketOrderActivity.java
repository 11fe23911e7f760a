/*
 * Shows the booking screen for one train run passed in through the intent bundle. The user picks a
 * seat class, adds passengers and, for some classes, chooses seat positions; the screen then
 * submits a train ticket order, sends a seat hold and shows a timed progress dialog. onCreate
 * turns the departure date into two forms: a dashed one for display and a digits-only one for the
 * order call. It also derives the arrival date from the run time, and initView then fills the
 * header and the seat list. The fields selectedSeatEntities, addContanctsBean and seatdata carry
 * the user's choices between click handlers, onActivityResult and submitOrder. Each onResume
 * reloads the profile, which supplies the contact name, phone and real-name flag that submitOrder
 * checks first.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.dalraro.chuxing.passenger.Bean.ContactBean;
import com.dalraro.chuxing.passenger.Bean.PersionInfoBean;
import com.dalraro.chuxing.passenger.Bean.SeatEntity;
import com.dalraro.chuxing.passenger.Bean.TrainOrderResutBean;
import com.dalraro.chuxing.passenger.Bean.TrainTicketOrderBean;
import com.dalraro.chuxing.passenger.Bean.TrainsEntity;
import com.dalraro.chuxing.passenger.Bean.TravelerBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.homepage.adapter.AddToOrdetAdapter;
import com.dalraro.chuxing.passenger.homepage.adapter.SeatAdapter;
import com.dalraro.chuxing.passenger.minepage.activity.NameAuthenticationActivity;
import com.dalraro.chuxing.passenger.request.RetrofitError;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.request.ServiceApi;
import com.dalraro.chuxing.passenger.utils.CommonUtils;
import com.dalraro.chuxing.passenger.utils.Constant;
import com.dalraro.chuxing.passenger.utils.ContentComparator;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.dalraro.chuxing.passenger.widgets.ChocieSeatDialog;
import com.dalraro.chuxing.passenger.widgets.TrainOrderInformationDialog;
import com.orhanobut.logger.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class TrainTicketOrderActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView back;
    @BindView(R.id.fromStation)
    TextView fromStation;
    @BindView(R.id.toStation)
    TextView toStation;
    @BindView(R.id.train_number)
    TextView trainNumber;
    @BindView(R.id.from_time)
    TextView fromTime;
    @BindView(R.id.to_time)
    TextView toTime;
    @BindView(R.id.start_date)
    TextView startDate;
    @BindView(R.id.strat_time)
    TextView stratTime;
    @BindView(R.id.arrive_time)
    TextView arriveTime;
    @BindView(R.id.arrive_data)
    TextView arriveData;
    @BindView(R.id.img_exchange)
    ImageView img_exchange;
    @BindView(R.id.train_name)
    TextView train_name;
    @BindView(R.id.list_seats)
    RecyclerView listSeats;
    @BindView(R.id.train_incon)
    ImageView trainIncon;
    @BindView(R.id.add_traveler)
    LinearLayout addTraveler;
    @BindView(R.id.list_add_traveler)
    RecyclerView listAddTraveler;
    @BindView(R.id.submit_order)
    TextView submitOrder;
    /**
     * Contact phone for the order; prefilled with the profile mobile when the profile call returns
     * and validated with Functions.isPhone in submitOrder.
     */
    @BindView(R.id.edt_phone_number)
    EditText edtPhoneNum;
    /**
     * Panel shown when the stored train login flag is set, holding the account phone;
     * train_to_longin is shown instead when the flag is not set.
     */
    @BindView(R.id.train_have_logined)
    RelativeLayout train_have_logined;

    @BindView(R.id.train_to_longin)
    RelativeLayout train_to_longin;
    @BindView(R.id.tv_buy_know)
    TextView tv_buy_know;

    @BindView(R.id.login_train)
    TextView loginTrain;
    @BindView(R.id.tv_ueser_phone)
    TextView tv_ueser_phone;
    @BindView(R.id.tv_runTime)
    TextView tv_runTime;
    /**
     * Total price label, recomputed whenever the seat class or the passenger list changes.
     */
    @BindView(R.id.tv_menoy_sum)
    TextView tv_menoy_sum;
    /**
     * Shows the seat positions picked in ChocieSeatDialog joined together; it is cleared together
     * with seatdata.
     */
    @BindView(R.id.tv_seat_names)
    TextView tv_seat_names;
    @BindView(R.id.to_select_seat)
    RelativeLayout toSelectSeat;
    @BindView(R.id.seat_img)
    ImageView seatImg;
    /**
     * Train run read from the "TrainsEntity" bundle extra; its tickets map feeds the seat list,
     * and its stations, train number, times and query key go into the order.
     */
    private TrainsEntity trainsEntity;
    /**
     * Seat classes taken from the train's tickets map, sorted and reversed in initView; positions
     * in the seat adapter index into this list.
     */
    private ArrayList<SeatEntity> seatEntities;
    /**
     * Holds at most one view, the seat item layout currently highlighted, so the next click can
     * restore its background.
     */
    private ArrayList<View> views;
    private ArrayList<Integer> selectId;
    private Intent intent;
    /**
     * Stored train account phone, read in onResume only when the train login flag is set.
     */
    private String mobileNo;
    /**
     * Departure date in yyyyMMdd form (the dashed date with its dashes removed), sent as a
     * parameter of the order request.
     */
    private String orderTime;
    /**
     * Departure date exactly as received, either dashed or eight digits; passed on unchanged to
     * the order information screen.
     */
    private String startTime;
    /**
     * Dashed yyyy-MM-dd departure date, shown on screen, passed to the timetable screen and parsed
     * for the weekday in holdSeat.
     */
    private String startTime1;
    /**
     * Arrival date in yyyy-MM-dd, worked out in onCreate from the departure moment plus the run
     * time.
     */
    private String startTime2;
    /**
     * Train login flag, read when the add-passenger button is tapped; submitOrder uses it to
     * decide whether account credentials and ticket model 1 go into the order.
     */
    private boolean mIsLoginTrain;
    /**
     * Ten-second timer started by holdSeat; cancelled in onDestroy so its callbacks do not run
     * after the activity is gone.
     */
    private CountDownTimer countDownTimer;
    /**
     * Profile from the last successful getPersionInfo response; supplies the name and ID number
     * passed to the real-name screen.
     */
    private PersionInfoBean.DataBean.UserInfoBean mUserInfoBean;
    private String mobile;
    /**
     * Profile name, used as the order's contact person and shown in the progress dialog; null
     * until the profile call returns.
     */
    private String name;
    @BindView(R.id.tain_time_clock)
    ImageView tain_time_clock;
    private AddToOrdetAdapter addToOrdetAdapter;
    /**
     * Passengers for the order. A 1002 result replaces the whole list, while a 10001 result
     * appends to it; its size multiplies the seat price for the total.
     */
    private ArrayList<TravelerBean.DataBean.MemberLinkersBean> addContanctsBean = new ArrayList<>();
    private String contantsName;
    private int day;
    /**
     * Holds zero or one seat class, the one last tapped; element 0 is treated as the chosen class
     * everywhere.
     */
    private ArrayList<SeatEntity> selectedSeatEntities;
    /**
     * Working copy of the chosen seat class, reassigned on a seat click and when the seat picker
     * is opened.
     */
    private SeatEntity seatEntity;
    private String seatName;

    /**
     * Parts of the stored "userinfo" text split on '#'; index 0 and 1 become the account number
     * and password in the order.
     */
    private String[] split;
    /**
     * Real-name flag from the profile; submitOrder requires it to equal 1, and it stays 0 until
     * the profile call returns.
     */
    private int realNameAuth;
    /**
     * Seat positions chosen in ChocieSeatDialog, joined into chooseSeats; reset whenever the seat
     * class or passenger list changes, because the picks were made for the previous class and
     * passenger count.
     */
    private ArrayList<String> seatdata = new ArrayList<>();

    /**
     * Reads the train and date, derives orderTime, startTime1 and startTime2, and shows the run
     * time before calling initView, which needs these values already set.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_order);
        ButterKnife.bind(this);
        intent = getIntent();
        // The launching screen must supply a "bundle" extra holding "TrainsEntity" and
        // "startTime"; without them the following lines throw.
        Bundle bundle = intent.getBundleExtra("bundle");
        //获取传过来的车次数据
        trainsEntity =  (TrainsEntity) bundle.getSerializable("TrainsEntity");
        //起点车站出发日期
       startTime = bundle.getString("startTime");
        // The date arrives either dashed (yyyy-MM-dd) or as eight digits (yyyyMMdd); both branches
        // end with the dashed startTime1 and the digits-only orderTime.
        if (startTime.contains("-")) {
            startTime1 = startTime;
            // Splitting on '-' and joining the pieces drops the dashes, so yyyy-MM-dd becomes
            // yyyyMMdd.
            String[] split = startTime1.split("-");
            StringBuffer sb= new StringBuffer();
            for (int i=0;i<split.length;i++){
                sb.append(split[i]);
                Logger.i("========上传订单的时间====="+split[i]);
            }
            orderTime = sb.toString();

        } else {
            orderTime = startTime;
            startTime.substring(0,4);
            StringBuffer sb = new StringBuffer();
            // Characters 0–4, 4–6 and 6–8 are year, month and day, rebuilt with dashes; a string
            // shorter than eight characters throws here.
            startTime1 = sb.append(startTime.substring(0,4)).append("-").append( startTime.substring(4,6)).append("-").append(startTime.substring(6,8)).toString();
        }
        //运行的总时差
        String runTimeSpan = trainsEntity.getRunTimeSpan();
        //上车的时间
        String fromTime1 = trainsEntity.getFromTime();
        // fromTime is HH:mm, so ":00" is appended to match the yyyy-MM-dd HH:mm:ss pattern parsed
        // below.
        fromTime1 = fromTime1 + ":00";
        String timeData = startTime1 + " " + fromTime1;
        Date date = CommonUtils.getDate(timeData,"yyyy-MM-dd HH:mm:ss");
        // runTimeSpan is a count of minutes and must be an integer string, or valueOf throws.
        int timeSpan = Integer.valueOf(runTimeSpan);
        // Arrival moment is departure plus minutes × 60 000 ms: a 14:30 departure with 600 minutes
        // of run time lands at 00:30, so startTime2 becomes the following day.
        long toTime1 = date.getTime() + (long) (timeSpan * 60 * 1000);
        startTime2 = CommonUtils.longToString(toTime1,"yyyy-MM-dd");
        Logger.i("========上传订单的时间startTime1====="+startTime1+" " +fromTime1);
        Logger.i("========上传订单的时间====="+startTime2);
        // Splits the minutes into hours and remainder: 135 minutes gives 2 and 15, shown as 2时15分.
        int t = timeSpan / 60;
        int v = timeSpan % 60;

        String s = t + "时" + v + "分";

        tv_runTime.setText(s);

        //初始化控件
        initView();
    }

    /**
     * Runs again after returning from the login or real-name screens, so the login panel and the
     * profile (phone, name, real-name flag) are refreshed each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Read from SPUtils on every resume, so a login made on LoginTrainActivity takes effect
        // when the user comes back.
        boolean isLoginTrain = (boolean)SPUtils.get(TrainTicketOrderActivity.this, "isLoginTrain",false);

        if (isLoginTrain) {
            mobileNo = (String) SPUtils.get(this, "mobileNo", "");
            Logger.i("==========输出mobileNo==" + mobileNo);
            train_have_logined.setVisibility(View.VISIBLE);
            train_to_longin.setVisibility(View.GONE);
            tv_ueser_phone.setText(mobileNo);
        } else {
            train_have_logined.setVisibility(View.GONE);
            train_to_longin.setVisibility(View.VISIBLE);
        }
        // Asynchronous; name, realNameAuth and the phone field only change when the response
        // arrives.
        getUserInformation();       //获取用户信息
    }

    /**
     * Sets up both lists, fills the header from trainsEntity and the dates from onCreate, and
     * builds the seat class list with its click handler.
     */
    private void initView() {
        selectedSeatEntities = new ArrayList<>();
        boolean isLoginTrain = (boolean) SPUtils.get(TrainTicketOrderActivity.this, "isLoginTrain", false);
        if (isLoginTrain) {
            train_have_logined.setVisibility(View.VISIBLE);
            train_to_longin.setVisibility(View.GONE);
        } else {
            train_have_logined.setVisibility(View.GONE);
            train_to_longin.setVisibility(View.VISIBLE);
        }
        //座位列表横向显示
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        listSeats.setLayoutManager(manager);
        LinearLayoutManager travelerManager = new LinearLayoutManager(this);
        listAddTraveler.setLayoutManager(travelerManager);
        selectId = new ArrayList<>();
        seatEntities = new ArrayList<>();
        fromStation.setText(trainsEntity.getFromStation());
        toStation.setText(trainsEntity.getToStation());
        trainNumber.setText(trainsEntity.getTrainNo());
        fromTime.setText(trainsEntity.getFromTime());
        toTime.setText(trainsEntity.getToTime());
        stratTime.setText(startTime1);
        arriveTime.setText(startTime2);
        if (!TextUtils.isEmpty(mobileNo)) {
            train_name.setText(mobileNo);
        }
        //取出所有座位类型
        Map tickets = trainsEntity.getTickets();
        for (Object key : tickets.keySet()) {
            seatEntities.add((SeatEntity) tickets.get(key));
        }
        views = new ArrayList<>();
        // Sorted with ContentComparator and then reversed, so the list shows the comparator's
        // order backwards; adapter positions refer to this final order.
        Collections.sort(seatEntities, new ContentComparator());
        Collections.reverse(seatEntities);
        SeatAdapter seatAdapter = new SeatAdapter(R.layout.item_seat, seatEntities);
        listSeats.setAdapter(seatAdapter);
        // A tap on a class with seat count "0" only shows a toast. Any other tap undoes the old
        // highlight and makes that class the single entry of selectedSeatEntities.
        seatAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (seatEntities.get(position).getSeats().equals("0")) {
                    showToast("亲，没票了");
                    return;
                }
                // views holds only the previously highlighted layout, so clearing it and
                // selectedSeatEntities keeps a single selection.
                if (views.size() > 0) {
                    //恢复上次选中座位的背景
                    views.get(0).setBackgroundColor(getResources().getColor(R.color.color_fuzhuline));
                    views.clear();
                    selectedSeatEntities.clear();
                }
                LinearLayout layout = (LinearLayout) view.findViewById(R.id.LL_seat);
                layout.setBackgroundColor(getResources().getColor(R.color.color_theme));
                views.add(layout);
                selectedSeatEntities.add(seatEntities.get(position));
                // A new class invalidates any seat positions picked for the old one, so the picks
                // and their label are cleared.
                seatdata = new ArrayList<>();
                tv_seat_names.setText("");
                //已有旅客时重新计算总价
                if (addContanctsBean.size() > 0) {
                    seatEntity = selectedSeatEntities.get(0);
                    if (seatEntity.getUpPrice() != 0) {
                        tv_menoy_sum.setText("￥" + seatEntity.getUpPrice() * addContanctsBean.size());
                    } else {
                        tv_menoy_sum.setText("￥" + seatEntity.getPrice() * addContanctsBean.size());
                    }
                }
            }
        });
    }


    /**
     * One handler for all bound buttons, dispatched on the view id.
     */
    @OnClick({R.id.img_back, R.id.img_exchange, R.id.submit_order, R.id.add_traveler,
            R.id.login_train, R.id.tain_time_clock, R.id.to_select_seat,R.id.tv_buy_know})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // Confirming opens LoginTrainActivity with the "trainTicketOrder" marker extra;
            // onResume picks up the new login state on return.
            case R.id.img_exchange:
                //切换账号
                AlertDialog dialog = new AlertDialog.Builder(this)
                        .setTitle("切换账号")
                        .setMessage("您确定要切换账号吗?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Intent intent = new Intent();
                                intent.putExtra("trainTicketOrder", "trainTicketOrder");
                                intent.setClass(TrainTicketOrderActivity.this, LoginTrainActivity.class);
                                startActivity(intent);

                            }
                        })
                        .setNegativeButton("取消",
                                null)
                        .create();
                dialog.show();
                // Dialog buttons exist only once the dialog is shown, so the negative button
                // colour is set after show().
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
                CommonUtils.setAlterDialog(dialog, 14, 14);
                break;
            case R.id.submit_order:
                //提交订单，上传数据

                submitOrder();

                break;
            // When logged in, saved travellers are picked through request 1002, passing the chosen
            // class's seat count as "passegerCount", so a class must be chosen first. Otherwise
            // contacts are picked through request 10001 with a count of 5 and a slide-up
            // animation.
            case R.id.add_traveler:
                //添加旅客
                mIsLoginTrain = (boolean)SPUtils.get(TrainTicketOrderActivity.this, "isLoginTrain",false);
                if (mIsLoginTrain) {
                    //添加联系人
                    if(selectedSeatEntities.size()>0) {
                        intent = new Intent(this, AddTravelerContantsActivity.class);
                        intent.putExtra("passegerCount",selectedSeatEntities.get(0).getSeats());
                        startActivityForResult(intent, 1002);
                    }else{
                        Toast.makeText(this, "还没选座呢", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    intent = new Intent(this,SelectAddDbusUser.class).putExtra("count",5);
                    startActivityForResult(intent,10001);
                    overridePendingTransition(R.anim.slide_in_up, 0);
                }
                break;
            case R.id.login_train:
                //登录界面
                intent = new Intent();
                intent.putExtra("trainTicketOrder", "trainTicketOrder");
                intent.setClass(this, LoginTrainActivity.class);
                startActivity(intent);
                break;
            // Seat positions can be chosen only when a class and at least one passenger are set,
            // because the dialog is told how many seats to pick.
            case R.id.to_select_seat:
                if (selectedSeatEntities.size() <= 0 ) {
                    Toast.makeText(this, "还没有选票呢", Toast.LENGTH_SHORT).show();
                  return;
                }

                if (addContanctsBean.size() <= 0) {
                    Toast.makeText(this, "还没有旅客呢", Toast.LENGTH_SHORT).show();
                   return;
                }

                        //选定的用户数
                 int count = addContanctsBean.size();
                            //取出座位
                  seatEntity = selectedSeatEntities.get(0);
                  seatName = seatEntity.getSeatName();
                  // Only 二等座, 一等座 and 硬座 offer position choice; any other class gets a toast
                  // instead.
                  if (seatName.equals("二等座") || seatName.equals("一等座") || seatName.equals("硬座")) {
                            //点击选座后弹出自选的对话框
                           ChocieSeatDialog seatDialog =  new ChocieSeatDialog(TrainTicketOrderActivity.this, R.style.simpleDialogStyle);
                            seatDialog.setCount(count);
                            seatDialog.setSeatName(seatName);
                            seatDialog.show();
                            //对选座位的情况
							seatDialog.setLickLisenner(new ChocieSeatDialog.OnseatOnclickLisenne() {
								@Override
								public void seatAOnclick(ArrayList<String> list_seat) {
									seatdata = list_seat;
									System.out.println("选择的座位============="+list_seat);
									StringBuffer sb = new StringBuffer();
                                    System.out.println("==========座位=="+String.valueOf(seatdata));
                                    if (seatdata.size() > 0) {
                                        for(int i = 0; i <seatdata.size(); i++ ) {
                                            sb.append(seatdata.get(i));
                                        }
                                    }
                                    tv_seat_names.setText(sb.toString());
								}
							});
                } else {
                            Toast.makeText(TrainTicketOrderActivity.this, "不支持在线选座", Toast.LENGTH_SHORT).show();
                }
                break;

            // Passes the train and the dashed date under the same bundle keys this activity reads
            // in onCreate.
            case R.id.tain_time_clock:
                //查看车次的时刻表
                intent = new Intent(this, TrainTimeColockActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("TrainsEntity", trainsEntity);
                bundle.putString("startTime", startTime1);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                break;
            case R.id.tv_buy_know:
                //购票须知

                Functions.openH5(TrainTicketOrderActivity.this, Constant.H5_BUYTIKETMUSTKONW);
                break;
            default:
                break;
        }
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        //判断是否实名认证
        if (realNameAuth != 1) {
            // realNameAuth stays 0 until getUserInformation's response arrives, so this dialog
            // also shows before then. Confirming opens NameAuthenticationActivity, prefilled with
            // the profile name and ID number when the profile is loaded.
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle("去实名认证")
                    .setMessage("只有实名认证后才能买票奥！")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent mIntent = new Intent(TrainTicketOrderActivity.this, NameAuthenticationActivity.class);
                            if (mUserInfoBean != null) {
                                System.out.println("实名认证参数"+mUserInfoBean.getName());
                                mIntent.putExtra("name", mUserInfoBean.getName());
                                mIntent.putExtra("idsn", mUserInfoBean.getIdsn());
                            }
                            startActivity(mIntent);
                        }
                    })
                    .setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                }
                            })
                    .create();
            dialog.show();
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
            CommonUtils.setAlterDialog(dialog, 14, 14);
            return;
        }
        // The remaining checks run in order (seat class chosen, at least one passenger, valid
        // contact phone), and each failure shows a toast and returns before any request is built.
        if (selectedSeatEntities.size() <= 0 ) {
            Toast.makeText(this, "还没有选票呢", Toast.LENGTH_SHORT).show();
            return;
        }

        String phone = edtPhoneNum.getText().toString().trim();
        if (selectedSeatEntities.size() <= 0 ) {
            Toast.makeText(this, "还没有选票呢", Toast.LENGTH_SHORT).show();
            return;
        }
        if (addContanctsBean.size() <= 0) {
            Toast.makeText(this, "还没有添加旅客呢", Toast.LENGTH_SHORT).show();
            return;
        }
        // Builds one PassengersBean per passenger; every one gets the chosen class's base price
        // (not upPrice), ID type 1, passenger type 1 and no insurance.
        if (!(TextUtils.isEmpty(phone)) && Functions.isPhone(phone)) {
            TrainTicketOrderBean trainTicketOrderBean = new TrainTicketOrderBean();

            TrainTicketOrderBean.ContactInfoBean contactInfoBean = new TrainTicketOrderBean.ContactInfoBean();

            ArrayList<TrainTicketOrderBean.PassengersBean> passeger = new ArrayList<>();
            for (int i =0; i<addContanctsBean.size();i++) {
                TrainTicketOrderBean.PassengersBean passengersBean = new TrainTicketOrderBean.PassengersBean();
                TravelerBean.DataBean.MemberLinkersBean memberLinkersBean = addContanctsBean.get(i);
                passengersBean.setBirthday(memberLinkersBean.getBornDate()); // 生日
                passengersBean.setIdCard(memberLinkersBean.getCertNo());     //乘车人证件号
                passengersBean.setIdType("1");     //证件类型，1.二代身份证
                passengersBean.setInsureCount(0);  //保险份数
                passengersBean.setInsurePrice(0);  //保险费
                passengersBean.setSex(memberLinkersBean.getSexCode());          //性别码
                passengersBean.setTicketPrice(selectedSeatEntities.get(0).getPrice()+"");
                passengersBean.setInsurNo("");            //保险编号
                //设置座位类型
                setSeatName(passengersBean);
                passengersBean.setPassengerType("1");       //旅客类型，1.成人票
                passengersBean.setPassengerName(memberLinkersBean.getPassengerName());     //乘车人姓名
                passeger.add(passengersBean);
            }
            //乘车人信息
            trainTicketOrderBean.setPassengers(passeger);
            contantsName = (String) SPUtils.get(TrainTicketOrderActivity.this, "trainname","");
            //联系人姓名
            contactInfoBean.setPerson(name);
            //联系人电话
            if (TextUtils.isEmpty(phone)) {
                Toast.makeText(this, "没有填写联系人电话呢", Toast.LENGTH_SHORT).show();
                return;
            }
            contactInfoBean.setCellphone(phone);
            // Stored train account credentials, kept as '#'-separated text; split is reassigned
            // only when the stored text is non-empty.
            String userInfo = (String) SPUtils.get(TrainTicketOrderActivity.this,"userinfo","");
            if (!TextUtils.isEmpty(userInfo)) {
             split = userInfo.split("#");
            }
            //选的座位
            StringBuffer sb = new StringBuffer();
            System.out.println("==========座位=="+String.valueOf(seatdata));
            if (seatdata.size() > 0) {
                for(int i = 0; i <seatdata.size(); i++ ) {
                    sb.append(seatdata.get(i));
                }
                trainTicketOrderBean.setChooseSeats(sb.toString());
            } else {
                trainTicketOrderBean.setChooseSeats("");
            }
            String s = sb.toString();
            System.out.println("=============座位=="+s);
            trainTicketOrderBean.setAcceptNoSeat("1");   //是否接受无座
            // With the login flag set, the order carries the stored account number, the password
            // and ticket model "1"; otherwise both are null and the ticket model is "0".
            if (mIsLoginTrain) {
                //登录的账号
                trainTicketOrderBean.setAccountNo(split[0]);
                trainTicketOrderBean.setAccountPwd(split[1]);
                trainTicketOrderBean.setTicketModel("1");  //出票类型
            } else {
                trainTicketOrderBean.setAccountNo(null);
                trainTicketOrderBean.setAccountPwd(null);
                trainTicketOrderBean.setTicketModel("0");
            }

            trainTicketOrderBean.setFromStation(trainsEntity.getFromStation());      //出发车站
            trainTicketOrderBean.setIsOnLine("1");        //在线下单出票
            trainTicketOrderBean.setIsPost("0");          //是否需要快递配送
            trainTicketOrderBean.setIsProduction(RetrofitUtil.IsProduction);       //是否正式环境

            trainTicketOrderBean.setNoticeType(0);      //出票通知方式

            trainTicketOrderBean.setTrainNo(trainsEntity.getTrainNo());         //车次号
            trainTicketOrderBean.setJourneyType("1"); //行程类型
            trainTicketOrderBean.setToStation(trainsEntity.getToStation());    // 到达车站
            trainTicketOrderBean.setQueryKey(trainsEntity.getQueryKey());    //查询key
            trainTicketOrderBean.setContactInfo(contactInfoBean);
            //转化成json字符串上传
            String orderJson = new Gson().toJson(trainTicketOrderBean);
            String token = SPUtils.getToken(TrainTicketOrderActivity.this);

            Logger.i("========上传订单的时间000000000====="+orderTime);
            Logger.i("=======startTime===="+"订单参数"
                    +startTime
                    +"trainsEntity.getRunTimeSpan()"
                    +"===getToTime==="
                    +trainsEntity.getToTime()
                    +"=="
                    +"getFromTime=="
                    +trainsEntity.getFromTime()
                    +trainsEntity.getRunTimeSpan());

            // Asynchronous; Retrofit delivers Android callbacks on the main thread, so toasts and
            // holdSeat are called directly from them.
            RetrofitUtil.createRetrofit(ServiceApi.class)
                    .creatTrainTicketOrder(token,trainsEntity.getRunTimeSpan(),trainsEntity.getFromTime(),trainsEntity.getToTime(),orderTime,orderJson)
                    .enqueue(new retrofit2.Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            Logger.i("==============shuchu"+response.body());
                            if (response.isSuccessful()) {
                                // The body is parsed into TrainOrderResutBean. Code 2000 continues
                                // to holdSeat with the returned order number, codes 4013, 4011 and
                                // 4001 show the server message, and any other code shows nothing.
                                TrainOrderResutBean mTrainOrderResutBean = new Gson().fromJson(response.body(),TrainOrderResutBean.class);
                                if (mTrainOrderResutBean.getCode() == 2000 ) {
                                    //成功生成订单，调用holdSeat占座
                                    String orderNo = mTrainOrderResutBean.getData().getOrderNo();
                                    mTrainOrderResutBean.getData().getTrainTradeNo();
                                    holdSeat(orderNo);
                                }
                                if (mTrainOrderResutBean.getCode() == 4013) {
                                    Toast.makeText(TrainTicketOrderActivity.this, mTrainOrderResutBean.getMessage(),Toast.LENGTH_SHORT).show();
                                }
                                if (mTrainOrderResutBean.getCode() == 4011) {
                                    Toast.makeText(TrainTicketOrderActivity.this, mTrainOrderResutBean.getMessage(),Toast.LENGTH_SHORT).show();
                                } else if (mTrainOrderResutBean.getCode() == 4001) {
                                    Toast.makeText(TrainTicketOrderActivity.this, mTrainOrderResutBean.getMessage(),Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            // Network or conversion failure; shows an error toast with the
                            // exception text.
                            RetrofitError.showErrorToast(TrainTicketOrderActivity.this,0,t.toString());
                        }
                    });
        } else {
            Toast.makeText(this, "填写正确的手机号码", Toast.LENGTH_SHORT).show();
        }


    }


    /**
     * 根据选择的座位设置 传进的bean的乘坐的座位
     * @param passengersBean
     */
    private void setSeatName(TrainTicketOrderBean.PassengersBean passengersBean) {
        //取出座位
        String seatName = selectedSeatEntities.get(0).getSeatName();
        // Uses the class name of the single selected seat entry; each known class name maps to a
        // fixed code, and any other name falls back to "otherseat". Sleeper codes include a berth
        // level, e.g. 硬卧 becomes hardsleepermid.
        switch (seatName) {
            case "硬卧":
                passengersBean.setSeatClass("hardsleepermid");
                break;
            case "软卧":
                passengersBean.setSeatClass("softsleeperdown");
                break;
            case "软座":
                passengersBean.setSeatClass("softseat");
                break;
            case "硬座":
                passengersBean.setSeatClass("hardseat");
                break;
            case "一等座":
                passengersBean.setSeatClass("firstseat");
                break;
            case "二等座":
                passengersBean.setSeatClass("secondseat");
                break;
            case "商务座":
                passengersBean.setSeatClass("businessseat");
                break;
            case "无座":
                passengersBean.setSeatClass("noseat");
                break;
            case "特等座":
                passengersBean.setSeatClass("specialseat");
                break;
            case "高级动卧":
                passengersBean.setSeatClass("adsleeperup");
                break;
            case "动卧":
                passengersBean.setSeatClass("dsleeperdown");
                break;
            case "高级软卧":
                passengersBean.setSeatClass("advancedsoftsleeperup");
                break;
            default:
                passengersBean.setSeatClass("otherseat");
                break;
        }
    }


    /**
     * Sends the hold request for the new order without reading its result, then runs a ten-second
     * progress dialog. When the dialog ends, it opens the order information screen with the train,
     * the original date string and the order number, and finishes this screen.
     */
    private void holdSeat(String orderNo) {
        RetrofitUtil.createRetrofit(ServiceApi.class)
                .holdSeat(orderNo)
                .enqueue(new retrofit2.Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                    }
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                    }
                });
        // The dialog is filled with the stations, contact name, train number, dashed date and
        // departure time.
        final TrainOrderInformationDialog mDialog = new TrainOrderInformationDialog(TrainTicketOrderActivity.this, R.style.oderDialogStyle);

        mDialog.show();
        mDialog.setStrat_tation(trainsEntity.getFromStation());
        mDialog.setArrvied_tation(trainsEntity.getToStation());
        mDialog.setOrder_name(name);
        mDialog.setTrain_no(trainsEntity.getTrainNo());
        mDialog.setStrat_time(startTime1);
        mDialog.setSure_time(trainsEntity.getFromTime());
        mDialog.show();
        // The weekday label comes from parsing the dashed date; a parse failure only leaves the
        // weekday unset.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = sdf.parse(startTime1);

            String week = getWeek(date);
            mDialog.setSure_week(week);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // 10 000 ms in total with a tick every 1 000 ms.
        countDownTimer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // （millisUntilFinished / 1000）这个可以获取到总秒数
                int i = (int) (10000 - millisUntilFinished)/1000 * 10;
                mDialog.setOrder_progress(i);
                mDialog.setTvprogress(i +"%");
            }

            @Override
            public void onFinish() {
                // The next screen gets startTime in its original form, not the dashed startTime1.
                mDialog.dismiss();
                Intent intent = new Intent(TrainTicketOrderActivity.this, TrainTicketOrderInfromationAcitivty.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("TrainsEntity", trainsEntity);
                bundle.putString("startTime",startTime);
                intent.putExtra("bundle",bundle);
                intent.putExtra("orderNo",orderNo);
                startActivity(intent);
                finish();
            }
        };
        countDownTimer.start();
    }


    //获取用户信息
    private void getUserInformation() {
        //获取用户信息
        serviceApi.getPersionInfo(SPUtils.getToken(TrainTicketOrderActivity.this),1)
                .enqueue(new retrofit2.Callback<PersionInfoBean>() {
                    // Loads the profile with the stored token. When the code is 2000 and user info
                    // is present, it fills the contact phone field and sets name and realNameAuth,
                    // which submitOrder and holdSeat read later; a failure shows an error toast.
                    @Override
                    public void onResponse(Call<PersionInfoBean> call, Response<PersionInfoBean> response) {
                        if (response.isSuccessful()) {
                            PersionInfoBean body = response.body();
                            if (body.getCode() == 2000) {
                                if (body.getData() != null) {
                                    mUserInfoBean = body.getData().getUserInfo();
                                    if (mUserInfoBean != null ) {
                                        edtPhoneNum.setText(mUserInfoBean.getMobile());
                                        name = mUserInfoBean.getName();
                                        realNameAuth = mUserInfoBean.getRealNameAuth();
                                    }

                                }

                                Logger.i( "===============shuchu"+body);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<PersionInfoBean> call, Throwable t) {
                        RetrofitError.showErrorToast(TrainTicketOrderActivity.this,0,t.toString());
                    }
                });
    }

    /**
     * Handles two passenger sources: request 1002 replaces the passenger list and request 10001
     * converts picked contacts and appends them. Both rebuild the adapter, recompute the total and
     * install a long-press handler that removes a passenger.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result from AddTravelerContantsActivity, accepted only with RESULT_OK and data present.
        if (data!=null && resultCode == RESULT_OK && requestCode == 1002) {
            //添加旅客返回的数据
            Logger.i("传过来的数据==============102");
            addContanctsBean = (ArrayList<TravelerBean.DataBean.MemberLinkersBean>) data.getSerializableExtra("contants");
            System.out.println("传过来的数据==============" + addContanctsBean);

            addToOrdetAdapter = new AddToOrdetAdapter(R.layout.item_added_contants, addContanctsBean);
            listAddTraveler.setAdapter(addToOrdetAdapter);
            if (addToOrdetAdapter != null) {
                if (addContanctsBean != null && addContanctsBean.size() > 0) {
                    // Request 1002 is only started after a class is chosen, so element 0 is read
                    // here without a size check.
                    SeatEntity seatEntity = selectedSeatEntities.get(0);
                    if (seatEntity.getUpPrice() != 0) {
                        tv_menoy_sum.setText("￥" + seatEntity.getUpPrice() * addContanctsBean.size());
                    } else {
                        tv_menoy_sum.setText("￥" + seatEntity.getPrice() * addContanctsBean.size());
                    }
                    addToOrdetAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                        @Override
                        public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                            // Long press removes the passenger at that position. Seat picks are
                            // cleared because they no longer match the passenger count, and the
                            // total drops to ￥0 when nobody is left; returning false leaves the
                            // event unconsumed.
                            addContanctsBean.remove(position);
                            seatdata = new ArrayList<>();
                            tv_seat_names.setText("");

                            if (addContanctsBean != null && addContanctsBean.size() > 0) {
                                SeatEntity seatEntity = selectedSeatEntities.get(0);
                                if (seatEntity.getUpPrice() != 0) {
                                    tv_menoy_sum.setText("￥" + seatEntity.getUpPrice() * addContanctsBean.size());
                                } else {
                                    tv_menoy_sum.setText("￥" + seatEntity.getPrice() * addContanctsBean.size());
                                }

                            } else {
                                tv_menoy_sum.setText("￥" + 0);
                            }
                            addToOrdetAdapter.notifyDataSetChanged();
                            return false;
                        }
                    });
                }
            }
        }
        // Contact picker result; it is used whenever data comes back, whatever the result code.
        if (requestCode == 10001 && data != null) {
            ArrayList<ContactBean.DataBean> contact = (ArrayList<ContactBean.DataBean>) data.getSerializableExtra("contactList");
            // Each contact becomes a MemberLinkersBean with a fixed adult ticket type and the
            // 二代身份证 certificate name, copying birthday, ID, ID type, name and phone; getSex() of 1
            // gives 男 and anything else 女.
            for (ContactBean.DataBean dataBean : contact) {
                TravelerBean.DataBean.MemberLinkersBean memberLinkersBean = new TravelerBean.DataBean.MemberLinkersBean();
                memberLinkersBean.setAddress("");
                memberLinkersBean.setBornDate(dataBean.getBirthday());
                memberLinkersBean.setCanBuyNow("Y");
                memberLinkersBean.setCertNo(dataBean.getIdCard());
                memberLinkersBean.setCertType(dataBean.getIdType());
                memberLinkersBean.setCertTypeName("二代身份证");
                memberLinkersBean.setCheckStatus("1");
                memberLinkersBean.setEmail("");
                memberLinkersBean.setIsUserSelf("N");
                memberLinkersBean.setMobileNo(dataBean.getMobileNo());
                memberLinkersBean.setPassengerName(dataBean.getName());
                memberLinkersBean.setPassengerType("1");
                memberLinkersBean.setPassengerTypename("成人票");
                memberLinkersBean.setPhoneNo(dataBean.getMobileNo());
                memberLinkersBean.setPostalCode("");
                memberLinkersBean.setSexCode("1");
                memberLinkersBean.setSexName(dataBean.getSex()==1?"男":"女");
                addContanctsBean.add(memberLinkersBean);

            }
            addToOrdetAdapter = new AddToOrdetAdapter(R.layout.item_added_contants, addContanctsBean);
            listAddTraveler.setAdapter(addToOrdetAdapter);
            if (addToOrdetAdapter != null) {
                if (addContanctsBean != null && addContanctsBean.size() > 0) {
                    // This request can be started before any class is chosen, so the total and the
                    // long-press handler are only set up once a class exists.
                    if (selectedSeatEntities != null && selectedSeatEntities.size() > 0) {
                        SeatEntity seatEntity = selectedSeatEntities.get(0);
                        if (seatEntity.getUpPrice() != 0) {
                            tv_menoy_sum.setText("￥" + seatEntity.getUpPrice() * addContanctsBean.size());
                        } else {
                            tv_menoy_sum.setText("￥" + seatEntity.getPrice() * addContanctsBean.size());
                        }
                        addToOrdetAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                            @Override
                            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                                addContanctsBean.remove(position);
                                seatdata = new ArrayList<>();
                                tv_seat_names.setText("");

                                if (addContanctsBean != null && addContanctsBean.size() > 0) {
                                    SeatEntity seatEntity = selectedSeatEntities.get(0);
                                    if (seatEntity.getUpPrice() != 0) {
                                        tv_menoy_sum.setText("￥" + seatEntity.getUpPrice() * addContanctsBean.size());
                                    } else {
                                        tv_menoy_sum.setText("￥" + seatEntity.getPrice() * addContanctsBean.size());
                                    }

                                } else {
                                    tv_menoy_sum.setText("￥" + 0);
                                }
                                addToOrdetAdapter.notifyDataSetChanged();
                                return false;
                            }
                        });
                    }
                }
            }
        }

    }


    /**
     * Stops the countdown so onFinish cannot start the next screen after this one is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Calendar's DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes weeks
     * directly: a Wednesday gives 4 − 1 = 3, which is 星期三. The clamp keeps the index from going
     * negative.
     */
    public static String getWeek(Date date) {

        String[] weeks = {"星期日","星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        int week_index = cal.get(Calendar.DAY_OF_WEEK) - 1;

        if (week_index < 0) {
            week_index = 0;
        }

        return weeks[week_index];

    }
}
