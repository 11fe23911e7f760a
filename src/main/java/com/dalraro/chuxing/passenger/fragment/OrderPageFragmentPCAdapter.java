/*
 * Binds each OrderPCListBean to one recycled list row. convert fills in a fixed type label, a role
 * label with its icon, the two addresses, the formatted departure time, a status label and a
 * price. The item's type splits every row: type 0 uses the full table of status codes and a plain
 * price, and any other type uses a coarse finished or in-progress status and a per-person price.
 * Both branches set every view they touch, including the visibility of tvShowPrice, so no value is
 * left over from a recycled row.
 */
package com.dalraro.chuxing.passenger.fragment;

import android.graphics.BitmapFactory;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalraro.chuxing.passenger.Bean.OrderPCListBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.utils.CommonUtils;
import com.orhanobut.logger.Logger;

import java.util.List;

public class OrderPageFragmentPCAdapter extends BaseQuickAdapter<OrderPCListBean, BaseViewHolder> {


    /**
     * Passes the layout and list to BaseQuickAdapter unchanged; the log counts a null list as 0
     * items.
     */
    public OrderPageFragmentPCAdapter(int layoutResId, @Nullable List<OrderPCListBean> data) {
        super(layoutResId, data);
        Log.i("info","data=="+(data == null ? 0 : data.size()));

    }


    /**
     * Implement this method and use the helper to adapt the view to the given item.
     *
     * @param helper A fully initialized helper.
     * @param item   The item that needs to be displayed.
     */
    @Override
    protected void convert(BaseViewHolder helper, OrderPCListBean item) {
        // The same type label is written for every row, whatever the item.
        helper.setText(R.id.tv_type, "城际快车");
        ImageView img_icon = helper.getView(R.id.img_icon);

        TextView tv_type_passager = helper.getView(R.id.tv_type_passager);
        // Forced visible on every bind, so a recycled row cannot keep an earlier visibility.
        tv_type_passager.setVisibility(View.VISIBLE);

        // Type 0 selects the passenger label, icon and hidden price view; every other value, not
        // only 1, falls into the else branch.
        if (item.getType() == 0) {
            tv_type_passager.setText("乘客");
            helper.getView(R.id.tvShowPrice).setVisibility(View.GONE);
            // The drawable is decoded into a new bitmap on each bind rather than reused.
            img_icon.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.car_order_list_pasager_iocn));
        } else {
            helper.getView(R.id.tvShowPrice).setVisibility(View.VISIBLE);
            tv_type_passager.setText("车主");
            img_icon.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.car_order_list_own_icon));
        }

        helper.setText(R.id.tv_departure, item.getStartAddress());
        helper.setText(R.id.tv_destination, item.getEndAddress());

        // The raw departure value is formatted by CommonUtils.getOrderListFormatTime.
        helper.setText(R.id.tv_time, CommonUtils.getOrderListFormatTime(item.getDepartTime()));


        // The same type test as above, so the status table and price format always agree with the
        // label and icon chosen earlier.
        if (item.getType() == 0){
            Logger.i("显示订单状态"+item.getOrderStatus());
            // A status code outside these cases clears tv_order_status, so a recycled row does not
            // keep the previous text. 100 and 110 share one label, as do 145 and 111.
            switch (item.getOrderStatus()) {
                case 100:

                    helper.setText(R.id.tv_order_status, "待接单");
                    break;
                case 110:

                    helper.setText(R.id.tv_order_status, "待接单");
                    break;
                case 120:

                    helper.setText(R.id.tv_order_status, "待支付");
                    break;
                case 125:

                    helper.setText(R.id.tv_order_status, "待接驾");
                    break;
                case 130:

                    helper.setText(R.id.tv_order_status, "待发车");
                    break;
                case 140:
                    helper.setText(R.id.tv_order_status, "已发车");
                    break;
                case 145:

                    helper.setText(R.id.tv_order_status, "待确认");
                    break;
                case 111:

                    helper.setText(R.id.tv_order_status, "待确认");
                    break;

                case 150:
                    helper.setText(R.id.tv_order_status, "待评价");
                    break;
                case 160:
                    helper.setText(R.id.tv_order_status, "已完成");
                    break;
                case 165:
                    helper.setText(R.id.tv_order_status, "已退款");
                    break;
                default:
                    helper.setText(R.id.tv_order_status, "");
                    break;
            }

            // 显示乘客订单的价钱
            helper.setText(R.id.tvShowPrice,"￥"+item.getPrice());

        }else {
            // For non-zero types, codes 145, 150 and 160 show the finished label; any other code,
            // including ones unknown to the passenger table, shows the in-progress label, so this
            // branch never leaves the status empty.
            switch (item.getOrderStatus()){

                case 145:
                    helper.setText(R.id.tv_order_status,"已完成");
                    break;

                case 150:
                    helper.setText(R.id.tv_order_status,"已完成");
                    break;

                case 160:
                    helper.setText(R.id.tv_order_status,"已完成");
                    break;
                default:
                    helper.setText(R.id.tv_order_status,"进行中");
                    break;
            }

            // The price's string form is framed by the currency sign and the per-person suffix,
            // while the passenger branch shows only the currency sign.
            helper.setText(R.id.tvShowPrice,"￥"+item.getPrice()+"/人");
        }
    }
}
