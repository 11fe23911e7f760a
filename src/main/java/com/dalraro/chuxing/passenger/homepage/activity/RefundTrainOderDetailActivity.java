/*
 * Shows the refund records of one order. The order number comes from the "orderNo" intent extra
 * and is sent with the saved token as an asynchronous request. When the JSON reply has code 2000
 * and a non-empty data list, the list is shown in the RecyclerView through
 * RefundTicketOrderDetailAdapter. A loading dialog covers the request, and a network failure shows
 * a toast. The back button only finishes the activity.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalraro.chuxing.passenger.Bean.RefundTicketOrderDetailBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.homepage.adapter.RefundTicketOrderDetailAdapter;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.request.ServiceApi;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.orhanobut.logger.Logger;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RefundTrainOderDetailActivity extends BaseActivity {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.rc_refund_list)
    RecyclerView rcRefundList;
    private String orderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_train_oder_detail);
        ButterKnife.bind(this);
        // initDate must run after ButterKnife.bind, because it uses rcRefundList, which bind fills
        // in.
        initDate();
    }

    /**
     * 获取请求参数，请求接口
     */
    private void initDate() {

        // If the extra is absent, orderNo stays null and is passed to the request unchanged.
        orderNo = getIntent().getStringExtra("orderNo");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // The layout manager is set before any adapter, since a RecyclerView lays out no items
        // without one.
        rcRefundList.setLayoutManager(manager);
        showLoadingDialog();
        RetrofitUtil.createRetrofit(ServiceApi.class)
                .getRefundTicketOrderInfor(SPUtils.getToken(this),orderNo)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // The dialog is hidden before the status check, so it closes for failing
                        // HTTP statuses too.
                        hiddenLoadingDialog();
                        if (response.isSuccessful()) {
                            Gson gson = new Gson();
                            Logger.i("===============输出退款详情"+response.body());
                            RefundTicketOrderDetailBean refundTicketOrderDetailBean = gson.fromJson(response.body(), RefundTicketOrderDetailBean.class);
                            // Only code 2000 counts as success; any other code leaves the list
                            // empty and shows no message.
                            if (refundTicketOrderDetailBean.getCode()==2000){
                                List<RefundTicketOrderDetailBean.DataBean> data = refundTicketOrderDetailBean.getData();
                                    // An empty data list shows the toast instead of attaching an
                                    // adapter, so the previous list state stays as it was.
                                    if (data.size()>0){
                                        RefundTicketOrderDetailAdapter refundTicketOrderDetailAdapter = new RefundTicketOrderDetailAdapter(R.layout.item_refund_train_order_detial,data);
                                        rcRefundList.setAdapter(refundTicketOrderDetailAdapter);
                                    }else  showToast("暂无订单信息");

                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        showToast("获取数据失败");
                        hiddenLoadingDialog();
                    }
                });

    }


    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }
}
