/*
 * Fills one refund progress row for a ticket: passenger name, price, the time the refund was
 * accepted, and an expected arrival time five days later. States 10 and 20 switch the row to its
 * finished look.
 */
package com.dalraro.chuxing.passenger.homepage.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalraro.chuxing.passenger.Bean.RefundTicketOrderDetailBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.utils.CommonUtils;

import java.util.Date;
import java.util.List;

/**
 * 退票订单详情
 */

public class RefundTicketOrderDetailAdapter extends BaseQuickAdapter<RefundTicketOrderDetailBean.DataBean, BaseViewHolder> {
    public RefundTicketOrderDetailAdapter(int layoutResId, @Nullable List<RefundTicketOrderDetailBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundTicketOrderDetailBean.DataBean item) {
        helper.setText(R.id.tv_step_one, "【"+item.getPassengerName()+"】(成人)退款受理中");
        helper.setText(R.id.tv_ticket_price, "￥"+item.getPrice());
        helper.setText(R.id.tv_time_one,  item.getAcceptTime());
        // The estimate is the acceptance time plus 5 × 24 × 60 × 60 × 1000 = 432,000,000 ms,
        // exactly five days, a product that still fits in an int before it is added to the long; a
        // refund accepted at time T reads "预计在 (T plus five days) 之前到账".
        Date strartTime = CommonUtils.getDate(item.getAcceptTime(), "yyyy-MM-dd HH:mm:ss");
        //预计到账的时间
        String toTime = CommonUtils.longToString(strartTime.getTime() + 5 * 24 * 60 * 60 * 1000,
                "yyyy-MM-dd HH:mm:ss");
        helper.setText(R.id.tv_time_two, "预计在" + toTime + "之前到账");
        // States 10 and 20 take the same path: the estimate is replaced with "已经到达账户", step three
        // turns black and the last dot gets bule_piont. Any other state keeps the estimate.
        if (item.getState() == 10) {
            final TextView textView = (TextView) helper.getView(R.id.tv_step_three);
            textView.setTextColor(Color.parseColor("#000000"));
            ImageView img_stept_last = (ImageView) helper.getView(R.id.img_stept_last);
            helper.setText(R.id.tv_time_two, "已经到达账户");
            img_stept_last.setImageResource(R.drawable.bule_piont);
        } else if (item.getState() == 20) {
            final TextView textView = (TextView) helper.getView(R.id.tv_step_three);
            textView.setTextColor(Color.parseColor("#000000"));
            helper.setText(R.id.tv_time_two, "已经到达账户");
            ImageView img_stept_last = (ImageView) helper.getView(R.id.img_stept_last);
            img_stept_last.setImageResource(R.drawable.bule_piont);
        }
    }
}
