/*
 * Shows one driver trip, identified by the "driverTradeNo" extra, with its passenger list, and
 * lets the driver depart, arrive, cancel or share the trip. Data comes from the presenter on every
 * onResume and on each swipe refresh. The presenter answers through showDriverDepartBena, which
 * stores the bean and sets the views for isDeparture 0 (not departed), 1 (departed) or 2 (ended).
 * The depart and arrive callbacks reload the data, and a successful cancel goes back to
 * MainActivity1. Sharing builds its text from the last bean that was loaded.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalraro.chuxing.passenger.Bean.DriverDepartBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.activities.MainActivity1;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.homepage.adapter.PCDepartPassengerAdapter;
import com.dalraro.chuxing.passenger.utils.Constant;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.SharedUtils;
import com.dalraro.chuxing.passenger.widgets.ShareBottomSheet;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * 车主发车界面
 */
public class PCDriverDepartActivity extends BaseActivity implements PCDriverDepartConstract.PCDriverDepartIView {

    @BindView(R.id.btFindMore)
    Button btFindMore;
    @BindView(R.id.lvShowPassenger)
    ListView lvShowPassenger;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvShowSeats)
    TextView tvShowSeats;
    @BindView(R.id.tvDepart)
    TextView tvDepart;
    @BindView(R.id.tvDestinationt)
    TextView tvDestinationt;
    @BindView(R.id.tvShowPrice)
    TextView tvShowPrice;
    @BindView(R.id.tvShowDescribe)
    TextView tvShowDescribe;
    @BindView(R.id.tvStartAndEnd)
    TextView tvStartAndEnd;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    private Intent it;
    private PCDriverDepartConstract.PCDriverDepartPrestener prestener;
    private int type;
    /**
     * Read from the "driverTradeNo" extra. It is the key for every presenter call and is passed on
     * to the detail, journey-list and share screens.
     */
    private String driverTravelNo;
    /**
     * Created once and handed to the adapter; later loads refill this same instance, so the
     * adapter and the item-click positions always index one list.
     */
    private List<DriverDepartBean.DataBean.PassengerOrderBean> listData;
    private PCDepartPassengerAdapter adapter;
    /**
     * Null until the first non-null load. tvStartAndEnd clicks check it, and sharing relies on it
     * being set.
     */
    private DriverDepartBean driverDepartBean;
    //分享
    private SharedUtils sharedUtils;
    String shareTitle; //分享的标题
    String shareContent; //分享的内容
    String shareLinkUrl; //分享的Link
    /**
     * One builder is reused for every cancel dialog; each call gives it a freshly inflated view.
     */
    private AlertDialog.Builder builder;

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_driver_depart);
        ButterKnife.bind(this);
        initView();
        // Hidden until a load arrives; showDriverDepartBena makes it visible for states 0 and 1.
        tvMore.setVisibility(View.GONE);
        sharedUtils = SharedUtils.getInstance(this);
    }

    private void initView() {
        tvTitle.setText("车主发车");
        ivMore.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_dian));
        ivMore.setVisibility(View.VISIBLE);
        builder = new AlertDialog.Builder(this);
        it = getIntent();
        driverTravelNo = it.getStringExtra("driverTradeNo");
        listData = new ArrayList<>();

        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.color_theme));
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads the trip. The refresh spinner is stopped only inside
                // showDriverDepartBena, and only when a non-null bean arrives.
                prestener.getDriverData(driverTravelNo);
            }
        });

        lvShowPassenger.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // listData is always non-null after initView; position indexes the same list the
                // adapter shows.
                if (listData != null) {
                    Intent it = new Intent(PCDriverDepartActivity.this, PCPassengerTravelDetailActivity.class);
                    it.putExtra("passengerTradeNo",listData.get(position).getPassengerTradeNo());
                    it.putExtra("driverTradeNo",driverTravelNo);
                    startActivity(it);
                }
            }
        });

        // Created last, but the listeners above only touch prestener when they fire, which is
        // after this line.
        prestener = new PCDriverDepartPrestener(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen comes to the front, the first start included, so a return
        // from the detail or journey screens shows fresh data.
        showLoadingDialog();
        prestener.getDriverData(driverTravelNo);
    }

    @OnClick({R.id.ivBack,R.id.ivMore,R.id.tvStartAndEnd,R.id.btFindMore,R.id.tvMore})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.ivMore:
                showDialogForCancleOrder();
                break;
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvStartAndEnd://Button的状态有待确定
                // Before the first load there is nothing to act on. In state 2, or any other
                // value, the click does nothing.
                if (driverDepartBean == null) break;
                if (driverDepartBean.getData().getDriverOrder().getIsDeparture() == 0){
                    prestener.driverDepart(driverTravelNo);
                }else if (driverDepartBean.getData().getDriverOrder().getIsDeparture() == 1){
                    prestener.driverArrive(driverTravelNo);
                }
                break;
            case R.id.btFindMore:
                Intent intent = new Intent(this,PCJourneyListActivity.class);
                intent.putExtra("travelNo",driverTravelNo);
                // The journey list is opened with type 2 together with this trip's number.
                intent.putExtra("type",2);
                startActivity(intent);
                break;
            case R.id.tvMore:
                showDialogForShare();
                break;
        }
    }

    /**
     * showLoading and hideLoading let the presenter drive BaseActivity's loading dialog.
     */
    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hiddenLoadingDialog();
    }

    @Override
    public void showDriverDepartBena(DriverDepartBean driverDepartBean) {
        // A null bean leaves every view unchanged, the refresh spinner included.
        if (driverDepartBean != null) {
            if (driverDepartBean.getData().getDriverOrder().getIsDeparture() == 1) {
                tvMore.setText("分享行程");
                tvMore.setVisibility(View.VISIBLE);
                btFindMore.setVisibility(View.GONE);
            }
            this.driverDepartBean = driverDepartBean;
            // Turns a "yyyy-MM-dd HH:mm:ss" departure time into "MM月dd日 HH:mm", dropping the year
            // and seconds.
            String time = Functions.simpleDateTime(driverDepartBean.getData().getDriverOrder().getDepartureTime(),"yyyy-MM-dd HH:mm:ss","MM月dd日 HH:mm");
            tvTime.setText(time);
            tvShowSeats.setText("剩余" + driverDepartBean.getData().getDriverOrder().getCurrentSeats() + "个座位");
            tvDepart.setText(driverDepartBean.getData().getDriverOrder().getStartAddress());
            tvDestinationt.setText(driverDepartBean.getData().getDriverOrder().getEndAddress());

            //车主订单报价
            tvShowPrice.setText("￥" + driverDepartBean.getData().getDriverOrder().getPrice());
            //swiplayout设置不刷新
            swipeLayout.setRefreshing(false);

            // The list is refilled in place and the adapter is created only on the first load;
            // later loads pass the same list to setList.
            listData.clear();
            listData.addAll(driverDepartBean.getData().getPassengerOrder());
            if (adapter == null) {
                adapter = new PCDepartPassengerAdapter(this, listData);
                lvShowPassenger.setAdapter(adapter);
            } else {
                adapter.setList(listData);
            }

            //判断行程的当前的状态
            if (driverDepartBean.getData().getDriverOrder().getIsDeparture() == 0) {
                ivMore.setVisibility(View.VISIBLE);
                tvStartAndEnd.setText("确认发车");
                tvStartAndEnd.setClickable(true);
                tvMore.setVisibility(View.VISIBLE);
                tvShowDescribe.setText("温馨提示：请确保所有乘客安全上车后再确认发车，谢谢");
            } else if (driverDepartBean.getData().getDriverOrder().getIsDeparture() == 1) {

                ivMore.setVisibility(View.GONE);
                btFindMore.setVisibility(View.GONE);
                tvMore.setText("分享行程");
                tvStartAndEnd.setText("确认到达");
                tvShowDescribe.setText("温馨提示：您已发车,请注意安全驾驶,务必确保每位乘客的安全...");
                tvStartAndEnd.setClickable(true);
            } else if (driverDepartBean.getData().getDriverOrder().getIsDeparture() == 2) {
                ivMore.setVisibility(View.GONE);
                btFindMore.setVisibility(View.GONE);
                tvStartAndEnd.setText("已结束");
                tvShowDescribe.setText("温馨提示：您的行程已结束,感谢您对来回的支持,谢谢.");
                tvStartAndEnd.setClickable(false);
                lvShowPassenger.setOnItemClickListener(null);
            }
        }
    }

    @Override
    public void driverDepartSuccess() {
        showToast("车主已发车");
        tvStartAndEnd.setText("确认到达");
        tvStartAndEnd.setClickable(true);
        // Marks the local bean as departed at once, so a tap before the reload finishes calls
        // driverArrive, not driverDepart again.
        driverDepartBean.getData().getDriverOrder().setIsDeparture(1);
        prestener.getDriverData(driverTravelNo);
    }

    @Override
    public void driverArrive() {
        showToast("已到达目的地");
        tvStartAndEnd.setText("已结束");
        tvStartAndEnd.setClickable(false);
        // Reloads so that the ended state (2) is applied from the server data.
        prestener.getDriverData(driverTravelNo);

    }

    @Override
    public void showDialogForCancleOrder() {
        // The view is inflated with no parent and replaces the builder's previous view, so each
        // dialog gets its own widgets.
        View view = LayoutInflater.from(this).inflate(R.layout.yes_or_no_layout, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();

        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        TextView tvContent = (TextView) view.findViewById(R.id.tvContent);
        TextView tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        TextView tvEnter = (TextView) view.findViewById(R.id.tvEnter);

        tvTitle.setText("提示");
        tvContent.setText("您确定要取消订单，不再考虑一下？");
        // The labels are swapped: tvCancel reads "确定" and sends the cancel request, while tvEnter
        // reads "取消" and only closes the dialog.
        tvCancel.setText("确定");
        tvEnter.setText("取消");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prestener.driverCancleOrder(driverTravelNo);
                dialog.dismiss();
            }
        });
        tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void cancleOrderSuccess() {
        showToast("取消成功");
        // After a cancel the trip is gone, so the app opens MainActivity1 and this screen
        // finishes.
        startActivity(new Intent(this, MainActivity1.class));
        finish();
    }

    private void showDialogForShare() {
        final ShareBottomSheet shareBottomSheet = ShareBottomSheet.getInstance();
        shareTitle = "城际车主发布了一个行程，顺路乘客快来同行吧！";
        // tvMore becomes visible only inside showDriverDepartBena for a non-null bean, so
        // driverDepartBean is set here. The departure time goes in as the raw server string,
        // unlike the formatted tvTime.
        shareContent = "从" + driverDepartBean.getData().getDriverOrder().getStartAddress() + "  到  " +
                driverDepartBean.getData().getDriverOrder().getEndAddress()
                + "出发时间：" + driverDepartBean.getData().getDriverOrder().getDepartureTime();
        shareLinkUrl = Constant.H5_SHARETRAVEL + "driverTradeNo=" + driverTravelNo;
        shareBottomSheet.setOnItemClickListener(new ShareBottomSheet.OnItemClickListener() {
            @Override
            public void onItemClicked(int position) {
                // Position 0 shares to WeChat, 1 to WeChat Moments, and 4 copies the link. Any
                // other position just closes the sheet.
                switch (position) {
                    case 0:
                        sharedUtils.share(SHARE_MEDIA.WEIXIN, shareTitle, shareContent, shareLinkUrl);
                        break;
                    case 1:
                        sharedUtils.share(SHARE_MEDIA.WEIXIN_CIRCLE, shareTitle, shareContent, shareLinkUrl);
                        break;
                    case 4:
                        sharedUtils.paste(shareLinkUrl);
                        break;
                }
                shareBottomSheet.dismiss();
            }
        });
        // The sheet is shown as a DialogFragment with no tag.
        shareBottomSheet.show(getSupportFragmentManager(), null);
    }

}
