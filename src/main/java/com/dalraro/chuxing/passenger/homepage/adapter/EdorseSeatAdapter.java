/*
 * Lists seat classes offered for changing a ticket, with price and availability. The confirm
 * button is registered as a child click, so BaseQuickAdapter routes its taps to the item-child
 * click listener set on the adapter rather than handling them here.
 */
package com.dalraro.chuxing.passenger.homepage.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalraro.chuxing.passenger.Bean.SeatEntity;
import com.dalraro.chuxing.passenger.R;

import java.util.List;

public class EdorseSeatAdapter extends BaseQuickAdapter<SeatEntity,BaseViewHolder> {
    public EdorseSeatAdapter(@LayoutRes int layoutResId, @Nullable List<SeatEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SeatEntity item) {
        helper.setText(R.id.tv_seat_rank,item.getSeatName());
        helper.setText(R.id.tv_ticket_price,"￥"+item.getPrice());
        // The seat count string is parsed as an int, and 21 or more shows "有票" instead of a
        // number. For example, "25" gives "有票" and "3" gives "3张". A non-numeric string throws
        // NumberFormatException.
        if (Integer.parseInt(item.getSeats())>=21){
            helper.setText(R.id.tv_ticket_sum,"有票");
        }else {
            helper.setText(R.id.tv_ticket_sum,item.getSeats()+"张");
        }

        helper.addOnClickListener(R.id.tv_confirm_endorse);
    }
}
