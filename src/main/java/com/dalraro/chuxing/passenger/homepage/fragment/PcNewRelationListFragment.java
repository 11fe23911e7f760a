/*
 * Shows a passenger's ride order together with the drivers invited to it, and lets the passenger
 * withdraw an invitation, look for more drivers, share the trip or cancel the whole order. The
 * order number comes from the host activity's intent extras in onViewCreated. getInviteList
 * fetches the order and its invitations as a JSON string and parses it with Gson into
 * mPcNewinviteListBean, which fills the header views and is handed to the adapter. Pull-to-refresh
 * and a withdrawn invitation both re-run getInviteList, so the list is always rebuilt from the
 * server. The host must be a NextActivity, because the title and the right menu icon are set
 * through casts to it.
 */
package com.dalraro.chuxing.passenger.homepage.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalraro.chuxing.passenger.Bean.NoDataBean;
import com.dalraro.chuxing.passenger.Bean.PcNewinviteListBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.activities.MainActivity1;
import com.dalraro.chuxing.passenger.base.BaseFragment;
import com.dalraro.chuxing.passenger.base.MyApplication;
import com.dalraro.chuxing.passenger.base.OnListItemClickListner;
import com.dalraro.chuxing.passenger.homepage.activity.NextActivity;
import com.dalraro.chuxing.passenger.homepage.activity.PCJourneyListActivity;
import com.dalraro.chuxing.passenger.homepage.adapter.PcNewinviteListAdapter;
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

public class PcNewRelationListFragment extends BaseFragment{
    @BindView(R.id.swipeLayoutRefresh)
    SwipeRefreshLayout swipeLayoutRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvEndAddress)
    TextView tvEndAddress;
    @BindView(R.id.tvStartAddress)
    TextView tvStartAddress;
    @BindView(R.id.tvFindMore)
    TextView tvFindMore;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvShare)
    TextView tvShare;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvCountPassenger)
    TextView tvCountPassenger;
    private Bundle mBundle;
    /**
     * Order number read from the "travelNo" extra; it is sent with every request and passed on to
     * the adapter and to PCJourneyListActivity.
     */
    private String mTravelNo;
    /**
     * Start and end address joined with "->" after a load; it stays null until a reply containing
     * an order arrives, and the share handler turns null into an empty string.
     */
    private String mShareContent;
    /**
     * Latest parsed server reply; it is null until the first load succeeds, and the adapter is
     * first created with that null value.
     */
    private PcNewinviteListBean mPcNewinviteListBean;
    private PcNewinviteListAdapter mPcNewinviteListAdapter;
    private CustomPopupPrompts mCustomPopupPrompts;
    private AlertDialog.Builder builder;
    private View mRightMenuIcon;
    //分享
    private SharedUtils sharedUtils;
    /**
     * shareLinkUrl is rebuilt from the order number on every share click.
     */
    private String shareTitle="",shareContent = "",shareLinkUrl="";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_newpc_relation,null);
        ButterKnife.bind(this,view);
        tvFindMore.setText("寻找更多车主");
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires the host to be a NextActivity; the returned toolbar icon opens the
        // order cancellation dialog.
        mRightMenuIcon = ((NextActivity) getActivity()).setRightMenuIcon(R.mipmap.cancel2x);
        mRightMenuIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消订单
                shoeDialogforCancle();
            }
        });
        // Extras are read from the activity's intent, not from fragment arguments, so this
        // fragment depends on how NextActivity was started.
        mBundle = getActivity().getIntent().getExtras();
        mTravelNo = mBundle.getString("travelNo");
        sharedUtils = SharedUtils.getInstance(getActivity());
        System.out.println("当前乘客订单号码B"+mTravelNo);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter starts with the still-null bean; getInviteList later supplies data through
        // setData once the reply arrives.
        mPcNewinviteListAdapter = new PcNewinviteListAdapter(mPcNewinviteListBean,getActivity());
        recyclerView.setAdapter(mPcNewinviteListAdapter);

        //下拉刷新
        swipeLayoutRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getInviteList();
                swipeLayoutRefresh.setRefreshing(false);
            }
        });
        //网络请求
        getInviteList();
        // The adapter passes the item's payload as o, which must be a String; its '#'-separated
        // parts become the second and third arguments of passengerCancleInvite.
        mPcNewinviteListAdapter.setOnListItemCancleClickListner(new OnListItemClickListner() {
            @Override
            public void itemClick(ViewGroup parent, View view, int position, final Object o) {
                mCustomPopupPrompts = CustomPopupPrompts.getInstance();
                mCustomPopupPrompts.setEventType(6);
                // The labels are crossed: the cancel slot reads 确定 and performs the withdrawal,
                // while the confirm slot reads 取消 and only dismisses.
                mCustomPopupPrompts.setCancel("确定");
                mCustomPopupPrompts.setTitle("提示");
                mCustomPopupPrompts.setContent("您确定要取消邀请吗?");
                mCustomPopupPrompts.setConfirm("取消");
                mCustomPopupPrompts.setClinkListener(new CustomPopupPrompts.PopupPromptsOnClinkListener() {
                    @Override
                    public void popupPromptsConfirmOnClink() {
                        mCustomPopupPrompts.dismiss();
                    }

                    @Override
                    public void popuCancleOnClick() {
                        // split("#") must yield at least two parts; for example "X#Y" sends X and
                        // then Y.
                        String str = (String) o;
                        serviceStringApi.passengerCancleInvite(SPUtils.getToken(getActivity().getApplicationContext()),
                                str.split("#")[0], str.split("#")[1], Functions.getVersionName()).enqueue(new Callback<String>() {
                            @Override
                            public void onResponse(Call<String> call, Response<String> response) {
                                // Any HTTP response, error status included, triggers a reload;
                                // only a network failure shows the toast.
                                getInviteList();
                            }

                            @Override
                            public void onFailure(Call<String> call, Throwable t) {
                                ToastHelper.getInstance()._toast("请求失败");
                            }
                        });
                        // The popup is dismissed right after the request is queued, without
                        // waiting for the reply.
                        mCustomPopupPrompts.dismiss();
                    }
                });
                mCustomPopupPrompts.show(getActivity().getSupportFragmentManager(),"exitPayPage");
            }
        });
    }

    //邀请好友列表
    private void getInviteList() {
        // The loading dialog is hidden in both callbacks, including the early return for an empty
        // body.
        showLoadingDialog();
        serviceStringApi.invitePassenger(SPUtils.getToken(getActivity().getApplicationContext()), mTravelNo,
                Functions.getVersionName()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                hiddenLoadingDialog();
                // An empty body leaves the previous bean, views and list unchanged.
                if (response.body() == null) {
                    return;
                }
                mPcNewinviteListBean = MyApplication.get(getActivity()).getGson().fromJson(response.body(), PcNewinviteListBean.class);
                // Header views and share text are filled only when both data and myOrder are
                // present; the adapter is updated either way.
                if (mPcNewinviteListBean.getData() != null) {
                    if (mPcNewinviteListBean.getData().getMyOrder() != null) {
                        ((NextActivity) getActivity()).setTitle(mPcNewinviteListBean.getData().getMyOrder().getStartCity() + "—>" + mPcNewinviteListBean.getData().getMyOrder().getEndCity());
                        tvStartAddress.setText(mPcNewinviteListBean.getData().getMyOrder().getStartAddress());
                        mShareContent = mPcNewinviteListBean.getData().getMyOrder().getStartAddress()+"->"+mPcNewinviteListBean.getData().getMyOrder().getEndAddress();
                        tvEndAddress.setText(mPcNewinviteListBean.getData().getMyOrder().getEndAddress());
                        // For example, price 25 and bookSeats 2 display as "￥25" and "2人同行".
                        tvPrice.setText("￥" + mPcNewinviteListBean.getData().getMyOrder().getPrice());
                        tvStartTime.setText(mPcNewinviteListBean.getData().getMyOrder().getDepartureTime());
                        tvCountPassenger.setText(mPcNewinviteListBean.getData().getMyOrder().getBookSeats() + "人同行");
                    }
                }
                // The adapter receives the whole bean plus the order number, and then every row is
                // redrawn.
                mPcNewinviteListAdapter.setData(mPcNewinviteListBean, mTravelNo);
                mPcNewinviteListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A failed request only closes the dialog; no message is shown and the old content
                // stays.
                hiddenLoadingDialog();
            }
        });
    }

    /**
     * Bound to both views by the binding class through debounced listeners; the view id picks the
     * action.
     */
    @OnClick({R.id.tvFindMore, R.id.tvShare})
    public void viewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvFindMore:
                Intent intent = new Intent(getActivity(), PCJourneyListActivity.class);
                System.out.println("当前乘客订单号码C" + mTravelNo);
                intent.putExtra("travelNo", mTravelNo);
                // Opens the journey list for this order, with type set to 1.
                intent.putExtra("type",1);
                startActivity(intent);
                break;
            case R.id.tvShare:
                //分享
                final ShareBottomSheet shareBottomSheet = ShareBottomSheet.getInstance();
                // For order T1 the link is Constant.H5_SHARETRAVEL followed by
                // "passengerTradeNo=T1".
                shareLinkUrl = Constant.H5_SHARETRAVEL+"passengerTradeNo="+mTravelNo;
                // Before any order has loaded, the share description would be null; an empty
                // string is used instead.
                if (mShareContent == null) {
                    mShareContent = "";
                }
                System.out.println("输出"+mShareContent);
                shareBottomSheet.setOnItemClickListener(new ShareBottomSheet.OnItemClickListener() {
                    @Override
                    public void onItemClicked(int index) {
                        // Only indexes 0, 1 and 4 act; any other index reaches only the
                        // setShowsDialog call after the switch.
                        switch (index) {
                            case 0:
                                //微信好友
                                sharedUtils.share(SHARE_MEDIA.WEIXIN,  "顺风乘客发布了一个行程,顺路车主快来接单吧!", mShareContent, shareLinkUrl);
                                break;
                            case 1:
                                //朋友圈
                                sharedUtils.share(SHARE_MEDIA.WEIXIN_CIRCLE,  "顺风乘客发布了一个行程,顺路车主快来接单吧!", mShareContent, shareLinkUrl);
                                break;
                            case 4:
                                //复制链接
                                sharedUtils.paste(shareLinkUrl);
                                break;
                        }
                        shareBottomSheet.setShowsDialog(true);
                    }
                });
                shareBottomSheet.show(getActivity().getSupportFragmentManager(),null);
                break;
        }
    }

    /**
     * 取消订单
     */
    private void shoeDialogforCancle() {
        // The dialog uses the same crossed labels as the invite popup: tvCancel, showing 确定,
        // performs the cancellation, and tvEnter, showing 取消, only closes.
        builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.yes_or_no_layout, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        TextView tvContent = (TextView) view.findViewById(R.id.tvContent);
        TextView tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        TextView tvEnter = (TextView) view.findViewById(R.id.tvEnter);
        tvTitle.setText("提示");
        tvContent.setText("您确定要取消订单，不再考虑一下？");
        tvCancel.setText("确定");
        tvCancel.setTextColor(getResources().getColor(R.color.color_theme));
        tvEnter.setText("取消");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is queued before the dialog closes; its outcome is handled in the
                // callbacks of passengerCancleOrder.
                passengerCancleOrder();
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

    private void passengerCancleOrder() {
        showLoadingDialog();
        serviceBeanApi.passengerCancleOrder(SPUtils.getToken(getActivity()), mTravelNo, 1 , Functions.getVersionName()).enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                hiddenLoadingDialog();
                // Only an HTTP success is examined; any other status just hides the dialog with no
                // message.
                if (response.isSuccessful()) {
                    NoDataBean body = response.body();
                    int code = body.getCode();
                    // Code 2000 is treated as success: the user is sent to MainActivity1 and the
                    // host activity is finished. Any other code is shown through RetrofitError
                    // with the server's message.
                    if (code == 2000) {
                        showToast("取消成功");
                        Intent i = new Intent(getActivity(),MainActivity1.class);
                        startActivity(i);
                        getActivity().finish();
                    } else {
                        RetrofitError.showErrorToast(getActivity(), code, body.getMessage());
                    }
                }
            }
            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {
                hiddenLoadingDialog();
                // Network failures pass code 0 and the throwable's text.
                RetrofitError.showErrorToast(getActivity(), 0, t.toString());
            }
        });
    }
}
