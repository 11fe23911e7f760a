/*
 * Fills one seat-class row with its name, price and a ticket-availability label.
 */
package com.dalraro.chuxing.passenger.homepage.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalraro.chuxing.passenger.Bean.SeatEntity;
import com.dalraro.chuxing.passenger.R;

import java.util.List;

public class SeatAdapter extends BaseQuickAdapter<SeatEntity, BaseViewHolder> {


    public SeatAdapter(int layoutResId, @Nullable List<SeatEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SeatEntity item) {
        helper.setText(R.id.seat_rank, item.getSeatName());
        double upPrice = item.getUpPrice();

        // A nonzero upPrice replaces the base price; exactly 0 means fall back to getPrice().
        if (upPrice != 0) {
            helper.setText(R.id.seat_price, upPrice+"");
        } else {
            helper.setText(R.id.seat_price, item.getPrice() + "");
        }


        // getSeats() must hold a whole number, or parseInt throws NumberFormatException.
        int seat = Integer.parseInt(item.getSeats());

        // 21 or more shows "有票" without a count and 0 shows "无票". Anything else, for example 5,
        // shows the raw string as "5张"; negative numbers also land in that last branch.
        if (seat >= 21) {// 有票
            helper.setText(R.id.ticket_sum, "有票");
        } else if (seat == 0) {//无票
            helper.setText(R.id.ticket_sum, "无票");

        } else {

            helper.setText(R.id.ticket_sum, item.getSeats()+"张");
        }


    }

}
