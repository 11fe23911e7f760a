/*
 * Shows one driver trip to its driver: route, price, seats left and a list of invited or booked
 * passengers, with a bottom button that moves the trip through its stages. The trip number comes
 * from the host activity's intent. getDriverInviteList fetches the trip and rebuilds every view
 * from the reply, and each driver action (accept, refuse, meet, depart, arrive, cancel) sends its
 * request and then loads the list again. The field mIsDeparture holds the stage from the last
 * load, and the bottom button's click handler uses it to pick which request to send.
 */
package com.dalraro.chuxing.passenger.homepage.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalraro.chuxing.passenger.Bean.NoDataBean;
import com.dalraro.chuxing.passenger.Bean.PcNewDriverInviteListBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.activities.LocationService;
import com.dalraro.chuxing.passenger.activities.MainActivity1;
import com.dalraro.chuxing.passenger.base.BaseFragment;
import com.dalraro.chuxing.passenger.base.MyApplication;
import com.dalraro.chuxing.passenger.base.OnListItemClickListner;
import com.dalraro.chuxing.passenger.homepage.activity.NextActivity;
import com.dalraro.chuxing.passenger.homepage.activity.PCJourneyListActivity;
import com.dalraro.chuxing.passenger.homepage.adapter.PcNewDriverinviteListAdapter;
import com.dalraro.chuxing.passenger.request.RetrofitError;
import com.dalraro.chuxing.passenger.utils.Constant;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.dalraro.chuxing.passenger.utils.SharedUtils;
import com.dalraro.chuxing.passenger.widgets.CustomPopupPrompts;
import com.dalraro.chuxing.passenger.widgets.ShareBottomSheet;
import com.dalraro.chuxing.passenger.widgets.ToastHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment must be hosted by NextActivity, because onViewCreated and the load callback cast
 * getActivity() to it for the right menu icon and the title.
 */
public class PcNewRelationListDriverForPassengerFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndAddress)
    TextView tvEndAddress;
    @BindView(R.id.tvStartAddress)
    TextView tvStartAddress;
    @BindView(R.id.tvFindMore)
    TextView tvFindMore;
    @BindView(R.id.tvDriverAction)
    TextView tvDriverAction;
    @BindView(R.id.llDriverAction)
    LinearLayout llDriverAction;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    /**
     * The host intent's extras. Only "travelNo" is read from them.
     */
    private Bundle mBundle;
    /**
     * Trip number read once in onViewCreated. Every request and the share link use it.
     */
    private String mTravelNo;
    private PcNewDriverinviteListAdapter mPcNewinviteListAdapter;
    /**
     * Latest parsed reply. It is null until the first successful load and is replaced on each
     * reload.
     */
    private PcNewDriverInviteListBean mPcNewDriverInviteListBean;
    /**
     * Trip stage copied from the driver order on each good load. It stays 0 before the first load,
     * so a tap on the bottom button matches no case and does nothing.
     */
    private int mIsDeparture;
    /**
     * Cancel icon placed in the host's title bar. initBottomStatus hides it from stage 2 on, so
     * onViewCreated must set it before any load reply arrives.
     */
    private View mRightMenuIcon;
    @BindView(R.id.swipeLayoutRefresh)
    SwipeRefreshLayout swipeLayoutRefresh;
    @BindView(R.id.tvCountPassenger)
    TextView tvCountPassenger;
    /**
     * Holds whichever prompt was built last. All four dialogs reuse this field, and each callback
     * dismisses through it.
     */
    private CustomPopupPrompts mCustomPopupPrompts;
    @BindView(R.id.tvShare)
    TextView tvShare;
    /**
     * Text body for shares, built from the route and departure time in the load reply. The share
     * click turns null into "" when no load has succeeded yet.
     */
    private String mShareContent;
    private SharedUtils sharedUtils;

    private String shareLinkUrl = "";
    private AlertDialog.Builder builder;
    @BindView(R.id.tvTips)
    TextView tvTips;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent. ButterKnife binding must run before tvFindMore
        // is touched, or the bound fields would still be null.
        View view = inflater.inflate(R.layout.fragment_newpc_relation, null);
        ButterKnife.bind(this, view);
        tvFindMore.setText("寻找更多乘客");
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The icon is taken from the host activity's title bar. Tapping it opens the order-cancel
        // dialog.
        mRightMenuIcon = ((NextActivity) getActivity()).setRightMenuIcon(R.mipmap.cancel2x);
        mRightMenuIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastHelper.getInstance()._toast("取消订单");
                shoeDialogforCancle();
            }
        });
        sharedUtils = SharedUtils.getInstance(getActivity());
        mBundle = getActivity().getIntent().getExtras();
        // The activity must be started with extras holding "travelNo". Without any extras, mBundle
        // is null and this line throws.
        mTravelNo = mBundle.getString("travelNo");
        tvFindMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到查看更多乘客 界面
                Intent intent = new Intent(getActivity(), PCJourneyListActivity.class);
                intent.putExtra("travelNo", mTravelNo);
                // The type 2 extra goes to the journey list screen together with this trip number.
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });
        tvDriverAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Maps the stage from the last load to one request: 1 sends meet, 2 sends depart
                // and 3 sends arrive. Stage 0, stage 4 or any other value does nothing.
                switch (mIsDeparture) {
                    case 1:
                        driverMeet();
                        break;
                    case 2:
                        driverDepart();
                        break;
                    case 3:
                        driverArrive();
                        break;
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false));
        // The bean is still null here. The adapter gets its rows later through setData in
        // getDriverInviteList.
        mPcNewinviteListAdapter = new PcNewDriverinviteListAdapter(mPcNewDriverInviteListBean, getActivity());
        recyclerView.setAdapter(mPcNewinviteListAdapter);
        swipeLayoutRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                getDriverInviteList();
                // The swipe spinner is cleared at once, before the request returns. While the
                // request runs, progress shows only through the loading dialog.
                swipeLayoutRefresh.setRefreshing(false);
            }
        });
        // First load of the trip. It fills the views, sets mIsDeparture and wires the phone
        // listener.
        getDriverInviteList();
        // Row cancel tap. The adapter hands over the row's object, which must be a String id
        // because it is cast without a check.
        mPcNewinviteListAdapter.setOnListItemCancleClickListner(new OnListItemClickListner() {
            @Override
            public void itemClick(ViewGroup parent, View view, int position, Object object) {
                mCustomPopupPrompts = CustomPopupPrompts.getInstance();
                mCustomPopupPrompts.setEventType(6);
                mCustomPopupPrompts.setCancel("确定");
                mCustomPopupPrompts.setTitle("提示");
                mCustomPopupPrompts.setContent("您确定要取消邀请吗?");
                mCustomPopupPrompts.setConfirm("取消");
                // In this prompt the cancel callback (button labelled 确定) performs the refusal,
                // and the confirm callback (labelled 取消) only dismisses.
                mCustomPopupPrompts.setClinkListener(new CustomPopupPrompts.PopupPromptsOnClinkListener() {
                    @Override
                    public void popupPromptsConfirmOnClink() {
                        mCustomPopupPrompts.dismiss();

                    }

                    @Override
                    public void popuCancleOnClick() {
                        String id = (String) object;
                        driverRefusePassenger(id);
                    }
                });
                mCustomPopupPrompts.show(getActivity().getSupportFragmentManager(), "exitPayPage");
            }

        });
        // Row accept tap. The labels are wired the same way as the refuse prompt, so the cancel
        // callback sends the accept request.
        mPcNewinviteListAdapter.setOnListItemConfirmClickListner(new OnListItemClickListner() {
            @Override
            public void itemClick(ViewGroup parent, View view, int position, Object object) {
                mCustomPopupPrompts = CustomPopupPrompts.getInstance();
                mCustomPopupPrompts.setEventType(6);
                mCustomPopupPrompts.setCancel("确定");
                mCustomPopupPrompts.setTitle("提示");
                mCustomPopupPrompts.setContent("您确定搭载此乘客吗?");
                mCustomPopupPrompts.setConfirm("取消");
                mCustomPopupPrompts.setClinkListener(new CustomPopupPrompts.PopupPromptsOnClinkListener() {
                    @Override
                    public void popupPromptsConfirmOnClink() {
                        mCustomPopupPrompts.dismiss();
                    }

                    @Override
                    public void popuCancleOnClick() {
                        String id = (String) object;
                        driverAgreePassenger(id);
                    }
                });
                mCustomPopupPrompts.show(getActivity().getSupportFragmentManager(), "exitPayPage");
            }

        });
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final ShareBottomSheet shareBottomSheet = ShareBottomSheet.getInstance();
                //跳转指定的H5 分享
                if (mShareContent == null) {
                    mShareContent = "";
                }
                // Rebuilt on each tap from the trip number. With travelNo "T1" the link is
                // H5_SHARETRAVEL followed by "driverTradeNo=T1".
                shareLinkUrl = Constant.H5_SHARETRAVEL + "driverTradeNo=" + mTravelNo;
                shareBottomSheet.setOnItemClickListener(new ShareBottomSheet.OnItemClickListener() {
                    @Override
                    public void onItemClicked(int which) {
                        // Index 0 shares to WeChat, 1 to WeChat Moments and 4 copies the link. Any
                        // other index only closes the sheet.
                        switch (which) {
                            case 0:
                                sharedUtils.share(SHARE_MEDIA.WEIXIN, "顺风乘客发布了一个行程,顺路车主快来接单吧!", mShareContent,
                                        shareLinkUrl);
                                break;
                            case 1:
                                sharedUtils.share(SHARE_MEDIA.WEIXIN_CIRCLE, "顺风乘客发布了一个行程,顺路车主快来接单吧!",
                                        mShareContent, shareLinkUrl);
                                break;
                            case 4:
                                sharedUtils.paste(shareLinkUrl);
                                break;
                        }
                        shareBottomSheet.setShowsDialog(true);
                        shareBottomSheet.dismiss();
                    }

                });
                shareBottomSheet.show(getActivity().getSupportFragmentManager(), null);
            }
        });
    }

    //同意乘客坐车
    private void driverAgreePassenger(String id) {
        // The id must hold a '#'. The part before it is sent as the first argument and the part
        // after it as the second, so "A#B" sends "A" and "B". An id without '#' splits into one
        // element and index 1 throws.
        serviceBeanApi.driverAgreePassenger(SPUtils.getToken(getActivity().getApplicationContext()), id.split("#")[0], id.split("#")[1], 1, Functions.getVersionName()).
                enqueue(new Callback<NoDataBean>() {
                    @Override
                    public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                        System.out.println("车主同意乘客坐车返回" + response.body());
                        // Only code 2000 counts as accepted and triggers a reload. A null body or
                        // any other code shows the "no seats left" toast, whatever the real reason
                        // was.
                        if (response.body() != null && response.body().getCode() == 2000) {
                            ToastHelper.getInstance()._toast("同意此乘客搭载");
                            getDriverInviteList();
                        } else {
                            ToastHelper.getInstance()._toast("余座不足");
                        }

                    }

                    @Override
                    public void onFailure(Call<NoDataBean> call, Throwable t) {
                        ToastHelper.getInstance()._toast("网络错误");
                    }
                });

    }

    /**
     * Loads the trip and applies it to the screen. Every driver action here calls it again, so the
     * screen always reflects the server's latest state.
     */
    private void getDriverInviteList() {
        showLoadingDialog();
        serviceStringApi.getDriverDepartDataOne(SPUtils.getToken(getContext().getApplicationContext()), mTravelNo, 1, Functions.getVersionName()).
                enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        try {
                            // The dialog is hidden before the lifecycle check, so it closes even
                            // when the fragment's activity is already gone.
                            hiddenLoadingDialog();
                            System.out.println("当前返回数据" + response.body());
                            if (getActivity() == null || getActivity().isDestroyed()) {
                                return;
                            }
                            // The raw string reply is parsed with the app-wide Gson. A null or
                            // empty body parses to null and takes the "data error" toast path
                            // below.
                            mPcNewDriverInviteListBean = MyApplication.context().getGson().fromJson(response.body(), PcNewDriverInviteListBean.class);
                            if (mPcNewDriverInviteListBean == null) {
                                showToast("获取收据异常");
                                return;
                            }
                            if (mPcNewDriverInviteListBean.getCode() != 2000) {
                                showToast(mPcNewDriverInviteListBean.getMessage());
                                // Every step below runs inside the try. An exception such as a
                                // missing data or driverOrder object is printed and swallowed, so
                                // views set before that point keep their new values and later ones
                                // stay old.
                                return;
                            }
                            ((NextActivity) getActivity()).setTitle("车单详情");
                            // Stage value read on the button's next tap. It is stored even when
                            // driverState is 0 and the bottom bar is left untouched.
                            mIsDeparture = mPcNewDriverInviteListBean.getData().getDriverOrder().getIsDeparture();
                            System.out.println("当前状态" + mIsDeparture);
                            tvPrice.setText("￥" + mPcNewDriverInviteListBean.getData().getDriverOrder().getPrice() + "/人");
                            //设置底部状态
                            if (mPcNewDriverInviteListBean.getData().getDriverState() != 0) {
                                // A driverState of 0 skips the bottom bar setup entirely, so the
                                // action button keeps its layout defaults.
                                initBottomStatus(mIsDeparture);
                            }
                            // In driverState 4 the call button does not dial the passenger. It
                            // opens a prompt whose cancel callback dials the customer service
                            // line.
                            if (mPcNewDriverInviteListBean.getData().getDriverState() == 4) {
                                mPcNewinviteListAdapter.setOnListItemCallPhoneClickListner(new OnListItemClickListner() {
                                    @Override
                                    public void itemClick(ViewGroup parent, View view, int position, Object object) {
                                        mCustomPopupPrompts = CustomPopupPrompts.getInstance();
                                        mCustomPopupPrompts.setEventType(6);
                                        mCustomPopupPrompts.setCancel("联系客服");
                                        mCustomPopupPrompts.setTitle("提示");
                                        mCustomPopupPrompts.setContent("订单已结束多时,如需联系乘客，可联系客服帮忙");
                                        mCustomPopupPrompts.setConfirm("关闭");
                                        mCustomPopupPrompts.setClinkListener(new CustomPopupPrompts.PopupPromptsOnClinkListener() {
                                            @Override
                                            public void popupPromptsConfirmOnClink() {
                                                mCustomPopupPrompts.dismiss();

                                            }

                                            @Override
                                            public void popuCancleOnClick() {
                                                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-000-0000")));
                                            }
                                        });
                                        mCustomPopupPrompts.show(getActivity().getSupportFragmentManager(), "exitPayPage");
                                    }
                                });
                            } else {
                                mPcNewinviteListAdapter.setOnListItemCallPhoneClickListner(new OnListItemClickListner() {
                                    @Override
                                    public void itemClick(ViewGroup parent, View view, int position, Object object) {
                                        // In any other state the row's object is taken as the
                                        // passenger's phone number and dialled directly.
                                        Functions.callPhone((String) object, getActivity());
                                    }
                                });
                            }
                            // Share text takes the form "从<start>  到  <end>出发时间：<time>", using the
                            // same order fields as the address and time views.
                            mShareContent = "从" + mPcNewDriverInviteListBean.getData().getDriverOrder().getStartAddress()
                                    + "  到  " + mPcNewDriverInviteListBean.getData().getDriverOrder().getEndAddress() + "出发时间：" + mPcNewDriverInviteListBean.getData().getDriverOrder().getDepartureTime();
                            tvStartAddress.setText(mPcNewDriverInviteListBean.getData().getDriverOrder().getStartAddress());
                            tvEndAddress.setText(mPcNewDriverInviteListBean.getData().getDriverOrder().getEndAddress());
                            // The adapter gets the whole reply plus the trip number.
                            // notifyDataSetChanged below redraws it only after all header views
                            // are set.
                            mPcNewinviteListAdapter.setData(mPcNewDriverInviteListBean, mTravelNo);
                            mPcNewDriverInviteListBean.getData().getDriverOrder().getStrokeStatus();
                            tvStartTime.setText(mPcNewDriverInviteListBean.getData().getDriverOrder().getDepartureTime());
                            tvCountPassenger.setText("剩余" + mPcNewDriverInviteListBean.getData().getDriverOrder().getCurrentSeats() + "座");
                            mPcNewinviteListAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        hiddenLoadingDialog();
                        ToastHelper.getInstance()._toast("网络错误");
                    }
                });
    }

    //设置底部状态
    private void initBottomStatus(int isDeparture) {
        // Stage 2 and above hide "find more passengers". The switch below then sets the tip and
        // button label for stages 0 to 4, and values outside that range change nothing else.
        if (isDeparture >= 2) {
            tvFindMore.setVisibility(View.GONE);
        }
        switch (isDeparture) {
            case 0:
                llDriverAction.setVisibility(View.GONE);
                break;
            case 1:
                llDriverAction.setVisibility(View.VISIBLE);
                tvTips.setText("温馨提示:一旦发车,将自动解除未支付的乘客,请谨慎操作,谢谢～");
                tvDriverAction.setText("去接驾");
                break;
            case 2:
                llDriverAction.setVisibility(View.VISIBLE);
                tvTips.setText("温馨提示:请确保所有乘客安全上车后再确认发车，谢谢");
                tvDriverAction.setText("确认发车");
                // From stage 2 on, the cancel icon is hidden, so the order can be cancelled only
                // at stages 0 and 1.
                mRightMenuIcon.setVisibility(View.GONE);
                break;
            case 3:
                llDriverAction.setVisibility(View.VISIBLE);
                tvTips.setText("温馨提示:如果您已经到达目的地，请点击'确认到达'按钮～");
                tvDriverAction.setText("确认到达");
                mRightMenuIcon.setVisibility(View.GONE);
                break;
            case 4:
                llDriverAction.setVisibility(View.VISIBLE);
                tvTips.setText("温馨提示:当前行程已经结束，感谢您对来回出行的支持，谢谢！");
                tvDriverAction.setText("行程完成");
                // Stage 4 disables the button and greys it. The click switch has no stage 4 case
                // either.
                tvDriverAction.setClickable(false);
                tvDriverAction.setBackgroundColor(getResources().getColor(R.color.color_background));
                mRightMenuIcon.setVisibility(View.GONE);
                break;
        }
    }

    //取消订单
    private void passengerCancleOrder() {
        showLoadingDialog();
        serviceBeanApi.driverCancleOrder(SPUtils.getToken(getActivity()), mTravelNo, 1, Functions.getVersionName()).
                enqueue(new Callback<NoDataBean>() {
                    @Override
                    public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                        hiddenLoadingDialog();
                        // An HTTP error status only hides the dialog. A success status with
                        // another code shows the server's message through RetrofitError.
                        if (response.isSuccessful()) {
                            NoDataBean noDataBean = response.body();
                            int code = noDataBean.getCode();
                            if (code == 2000) {
                                showToast("取消成功");
                                Intent intent = new Intent(getActivity(), MainActivity1.class);
                                startActivity(intent);
                                getActivity().finish();
                            } else {
                                RetrofitError.showErrorToast(getActivity(), code, noDataBean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<NoDataBean> call, Throwable t) {
                        hiddenLoadingDialog();
                        // Network failures go through the same error toast with code 0 and the
                        // throwable's text.
                        RetrofitError.showErrorToast(getActivity(), 0, t.toString());
                    }
                });

    }

    /**
     * Builds the order-cancel dialog from a custom layout. The left button, labelled 确定, runs the
     * cancel request and closes the dialog, and the right button, labelled 取消, only closes it.
     */
    private void shoeDialogforCancle() {
        builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.yes_or_no_layout, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        TextView title = (TextView) view.findViewById(R.id.tvTitle);
        TextView content = (TextView) view.findViewById(R.id.tvContent);
        TextView cancel = (TextView) view.findViewById(R.id.tvCancel);
        TextView enter = (TextView) view.findViewById(R.id.tvEnter);
        title.setText("提示");
        content.setText("您确定要取消订单，不再考虑一下？");
        cancel.setText("确定");
        cancel.setTextColor(getResources().getColor(R.color.color_theme));
        enter.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request starts before the dialog closes. Its callback works on the activity,
                // not on this dialog.
                passengerCancleOrder();
                dialog.dismiss();
            }
        });
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    //取消乘客邀请
    private void driverRefusePassenger(String id) {
        System.out.println("当前订单号码" + id);
        // Same "A#B" id format as the accept request: the part before '#' and the part after it go
        // out as the two arguments.
        serviceBeanApi.driverRefusePassenger(SPUtils.getToken(getContext().getApplicationContext()), id.split("#")[0], id.split("#")[1], 1, Functions.getVersionName()).
                enqueue(new Callback<NoDataBean>() {
                    @Override
                    public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                        System.out.println("车主取消邀请乘客返回" + response.body());
                        // Code 2000 reloads the list so the refused row disappears. Any other
                        // reply, including a null body, shows a failure toast and leaves the list
                        // as it is.
                        if (response.body() != null && response.body().getCode() == 2000) {
                            ToastHelper.getInstance()._toast("取消邀请成功");
                            getDriverInviteList();
                        } else {
                            ToastHelper.getInstance()._toast("取消邀请失败");
                        }

                    }

                    @Override
                    public void onFailure(Call<NoDataBean> call, Throwable t) {
                        ToastHelper.getInstance()._toast("网络错误");
                    }
                });

    }

    //车主接驾
    private void driverMeet() {
        // Sends only the token and trip number, with none of the extra arguments the other trip
        // actions pass.
        serviceStringApi.driverMeet(SPUtils.getToken(getActivity().getApplicationContext()), mTravelNo).
                enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // The reload starts before the reply is checked, so the screen refreshes
                        // whether or not the meet succeeded.
                        getDriverInviteList();
                        System.out.println("车主接驾返回" + response.body());
                        // Success is read from the "code" field of the raw JSON string, since this
                        // call returns a String and not a bean.
                        if (Functions.getCodeFromJSon(response.body(), "code") == 2000) {
                            tvFindMore.setVisibility(View.GONE);
                            //开启位置上传
                            SPUtils.setUpdateLocation(getContext(), true);
                            SPUtils.setUpdateLocationOrderId(getContext(), mTravelNo);
                            //更新位置上传 服务
                            LocationService.startService(getContext());
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ToastHelper.getInstance()._toast("网络错误");
                    }
                });
    }

    //车主发车
    private void driverDepart() {
        // Sends a fixed "3.0.0" version string, whereas the invite load and the accept and refuse
        // calls pass Functions.getVersionName().
        serviceBeanApi.driverDepart(SPUtils.getToken(getContext().getApplicationContext()), mTravelNo, 1, "3.0.0").
                enqueue(new Callback<NoDataBean>() {
                    @Override
                    public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                        System.out.println("当前页面数据" + response.body());
                        // Only code 2000 triggers a reload. Any other reply leaves the screen at
                        // the departure stage with no message.
                        if (response.body() != null && response.body().getCode() == 2000) {
                            getDriverInviteList();
                        }
                    }

                    @Override
                    public void onFailure(Call<NoDataBean> call, Throwable t) {
                        ToastHelper.getInstance()._toast("网络错误");
                    }
                });
    }

    //车主到达
    private void driverArrive() {
        // Also sends the fixed "3.0.0" version string.
        serviceBeanApi.driverArrive(SPUtils.getToken(getActivity().getApplicationContext()), mTravelNo, 1, "3.0.0").
                enqueue(new Callback<NoDataBean>() {
                    @Override
                    public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                        System.out.println("返回数据" + response.body());
                        // Reloads after any HTTP reply without checking its code, so the shown
                        // stage is whatever the server now reports.
                        getDriverInviteList();
                    }

                    @Override
                    public void onFailure(Call<NoDataBean> call, Throwable t) {
                        ToastHelper.getInstance()._toast("网络错误");
                    }
                });
    }
}
