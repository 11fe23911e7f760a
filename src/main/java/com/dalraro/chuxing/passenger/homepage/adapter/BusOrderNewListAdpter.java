/*
 * Binds each coach-ticket order to a list row showing a fixed type label, the formatted departure
 * time, the route, a total price, and a status text coloured by its numeric status type. Tapping a
 * row opens NextActivity with the order attached as a Serializable extra and two fixed flags. The
 * Context given to the constructor only supplies the row icon. Colours come from the row view's
 * own context, and the click uses the base adapter's mContext.
 */
package com.dalraro.chuxing.passenger.homepage.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalraro.chuxing.passenger.Bean.UNDbusOrderBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.OnListItemClickListner;
import com.dalraro.chuxing.passenger.homepage.activity.NextActivity;
import com.dalraro.chuxing.passenger.utils.CommonUtils;

import java.util.List;

public class BusOrderNewListAdpter extends BaseQuickAdapter<UNDbusOrderBean.DataBean,BaseViewHolder> {
    /**
     * Kept only to resolve the row icon drawable in convert.
     */
    private Context context;
    private OnListItemClickListner mOnListItemClickListner;
    public BusOrderNewListAdpter(@LayoutRes int layoutResId, @Nullable List<UNDbusOrderBean.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final UNDbusOrderBean.DataBean item) {
        baseViewHolder.setText(R.id.tv_type,"汽车票");
        baseViewHolder.setText(R.id.tv_time, CommonUtils.getOrderListFormatTime(item.getDptDateTime()));
        baseViewHolder.getView(R.id.tvShowPrice).setVisibility(View.VISIBLE);
        baseViewHolder.setImageDrawable(R.id.img_icon,context.getResources().getDrawable(R.drawable.bus_oder_list_icon));
        baseViewHolder.setText(R.id.tv_departure, item.getDptStation());
        baseViewHolder.setText(R.id.tv_destination, item.getDestination());

        // The total is passenger count times ticket price plus passenger count times service
        // price. For example, 2 passengers with ticket "45.5" and service "2" gives 2*45.5 + 2*2 =
        // 95.0. Both prices are strings read by Double.parseDouble, so a null or non-numeric value
        // throws while binding. The text shows the raw double, so that total appears as "￥95.0".
        double price = item.getPassengerinfo().size()* Double.parseDouble(item.getTicketPrice())+item.getPassengerinfo().size()* Double.parseDouble(item.getServicePrice());
        baseViewHolder.setText(R.id.tvShowPrice,"￥"+price);



        TextView textView = baseViewHolder.getView(R.id.tv_order_status);
        textView.setText(item.getStatus());
        // Status types 1 and 6 are drawn red, and 4 and 7 use the theme colour. Every other value,
        // including unknown ones, falls through to blue.
        if (item.getStatusType()==1||item.getStatusType()==6){
            textView.setTextColor(baseViewHolder.itemView.getContext().getResources().getColor(R.color.color_red));
        }else if (item.getStatusType()==4||item.getStatusType()==7){
            textView.setTextColor(baseViewHolder.itemView.getContext().getResources().getColor(R.color.color_theme));
        }else {
            textView.setTextColor(baseViewHolder.itemView.getContext().getResources().getColor(R.color.color_blue));
        }



        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bundle carries enType 1, isItem true and the whole order under the key
                // "unBusOrderInfo". The item is captured as final, so each row's listener sends
                // the order it was bound with.
                Intent mIntent = new Intent(mContext, NextActivity.class);
                Bundle mBundle3 = new Bundle();
                mBundle3.putInt("enType", 1);
                mBundle3.putBoolean("isItem", true);
                mBundle3.putSerializable("unBusOrderInfo", item);
                mIntent.putExtras(mBundle3);
                mContext.startActivity(mIntent);
            }
        });

    }

}
