/*
 * Binds coach-line timetable entries: departure time, trip duration, stations, coach type, price
 * and remaining tickets. The whole row and its ticket button report to the same optional listener
 * with identical arguments: the ticket button view, position 0 and the line bean. The Context
 * constructor argument is not kept.
 */
package com.dalraro.chuxing.passenger.homepage.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalraro.chuxing.passenger.Bean.DBusLineBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.OnListItemClickListner;
import com.dalraro.chuxing.passenger.utils.DateUtil;

import java.util.ArrayList;

public class DbusLineAdapter extends BaseQuickAdapter<DBusLineBean.DataBean,BaseViewHolder>{


    private OnListItemClickListner mOnListItemClickListner;


    public DbusLineAdapter(Context context,@LayoutRes int layoutResId, @Nullable ArrayList<DBusLineBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final DBusLineBean.DataBean item) {

        helper.setText(R.id.tv_time,item.getDepartureTime());

        if (item.getPeriodTime()!=null){
            // The period string is parsed with Double.valueOf and divided by 60 before
            // DateUtil.minuteToHourse; for example, "150" becomes 2.5. A non-numeric string throws
            // NumberFormatException, and null shows empty text.
            helper.setText(R.id.tv_departTime,DateUtil.minuteToHourse(Double.valueOf(item.getPeriodTime())/60)+"");
        } else {
            helper.setText(R.id.tv_departTime,"");
        }
        helper.setText(R.id.tvFrom,item.getDptStation());
        helper.setText(R.id.tvTo,item.getDestination());
        helper.setText(R.id.busType,item.getCoachType());//班车类型
        helper.setText(R.id.tvPrice,"¥"+item.getTicketPrice());
        // Shown as "余票:" plus the value plus "张", for example "余票:12张".
        helper.setText(R.id.tvCount,"余票"+":"+item.getTicketLeft()+"张");

        helper.getView(R.id.tvScrambleTickets).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发消息给渲染试图
                if (mOnListItemClickListner!=null){
                    // The position argument is always 0 rather than the row index, so receivers
                    // identify the line by the bean argument.
                    mOnListItemClickListner.itemClick(null, helper.getView(R.id.tvScrambleTickets),0,item);
                }
            }
        });

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发消息给渲染试图
                if (mOnListItemClickListner!=null){
                    mOnListItemClickListner.itemClick(null, helper.getView(R.id.tvScrambleTickets),0,item);
                }
            }
        });
    }

    public void setOnListItemClickListner(OnListItemClickListner onListItemClickListner) {
        mOnListItemClickListner = onListItemClickListner;
    }
}
