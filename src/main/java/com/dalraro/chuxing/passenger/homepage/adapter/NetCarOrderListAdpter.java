/*
 * Binds each ride-hailing order row with a fixed 约车 label, departure, destination, formatted
 * departure time, price and a fixed icon, then maps the string order status to a status label.
 */
package com.dalraro.chuxing.passenger.homepage.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalraro.chuxing.passenger.Bean.NetCarOrderListBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.utils.CommonUtils;

import java.util.List;

public class NetCarOrderListAdpter extends BaseQuickAdapter<NetCarOrderListBean.DataBean, BaseViewHolder> {

    /**
     * Context given at construction, used only to load the row icon drawable.
     */
    private Context context;

    public NetCarOrderListAdpter(int layoutResId, @Nullable List<NetCarOrderListBean.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, NetCarOrderListBean.DataBean item) {

        holder.setText(R.id.tv_type,"约车");
        holder.setText(R.id.tv_departure,item.getDeparture());
        holder.setText(R.id.tv_destination,item.getDestination());
        // The raw departure time goes through CommonUtils.getOrderListFormatTime, and its display
        // format is decided there.
        holder.setText(R.id.tv_time, CommonUtils.getOrderListFormatTime(item.getDepartTime()));
        // The price view is made visible on every bind, so a recycled row never keeps it hidden.
        holder.getView(R.id.tvShowPrice).setVisibility(View.VISIBLE);
        holder.setText(R.id.tvShowPrice,"￥"+item.getPrice());
        holder.setImageDrawable(R.id.img_icon,context.getResources().getDrawable(R.drawable.net_car_order_list_icon));

        String state=item.getOrderStatus();
        // Status is matched as a string from "1" to "8", and a null status throws
        // NullPointerException in a string switch. Any other value sets no label, so the view
        // keeps its previous text. "6" and "7" both show 订单完成, with a trailing space for "6".
        switch (state){
            case "1":
                holder.setText(R.id.tv_order_status,"派单中");
                break;
            case "2":
                holder.setText(R.id.tv_order_status,"司机接单");
                break;
            case "3":
                holder.setText(R.id.tv_order_status,"司机发车");
                break;
            case "4":
                holder.setText(R.id.tv_order_status,"乘客上车");
                break;
            case "5":
                holder.setText(R.id.tv_order_status,"待支付");
                break;
            case "6":
                holder.setText(R.id.tv_order_status,"订单完成 ");
                break;
            case "7":
                holder.setText(R.id.tv_order_status,"订单完成");
                break;
            //乘客取消
            case "8":
                holder.setText(R.id.tv_order_status,"乘客取消行程");
                break;

        }

    }
}
