/*
 * Binds one train option per list row: departure and arrival times and stations, train number, run
 * time, a price taken from the train's ticket map, and one equal-width cell per seat type showing
 * its remaining count. While the cells are built, the seat counts are summed into the count field.
 * When that sum is zero, the cells are replaced by a single red placeholder line. A click on
 * tvScrambleTickets only shows a short toast.
 */
package com.dalraro.chuxing.passenger.homepage.adapter;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalraro.chuxing.passenger.Bean.SeatEntity;
import com.dalraro.chuxing.passenger.Bean.TrainsEntity;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.utils.Functions;

import java.util.Iterator;
import java.util.Map;

public class TrainListAdapter extends BaseQuickAdapter<TrainsEntity, BaseViewHolder> {
    private Context context;

    /**
     * Passes the row layout to the base adapter and turns on its item load animation. The context
     * is kept for building TextViews and toasts during binds.
     */
    public TrainListAdapter(Context context) {
        super(R.layout.item_train_journey_list);
        openLoadAnimation();
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, TrainsEntity item) {
        holder.setText(R.id.tvTDepartTime, item.getFromTime());
        holder.setText(R.id.tvTDepart, item.getFromStation());
        holder.setText(R.id.tvTDestinationTime, item.getToTime());
        holder.setText(R.id.tvTDestination, item.getToStation());
        holder.setText(R.id.tvTrainSchedule, item.getTrainNo());
        holder.setText(R.id.tvTRunTime, item.getRunTimeSpan());
        TextView tvNoTicket = holder.getView(R.id.tvNoTicket);
        // The ticket map is walked twice: here only its first entry supplies the price, and below
        // every entry becomes a seat cell. Which entry comes first depends on the map's iteration
        // order. With an empty map, tvTPrice is not set on this bind.
        Iterator iterator = item.getTickets().entrySet().iterator();
        if (iterator.hasNext()) {
            // The price is turned into text by string concatenation before getSpanText combines it
            // with the "¥" prefix and the size value 11.
            holder.setText(R.id.tvTPrice, Functions.getSpanText("¥", 11, ((SeatEntity) ((Map.Entry) iterator.next()).getValue()).getPrice() + ""));
        }

        TextView tvScrambleTickets = holder.getView(R.id.tvScrambleTickets);
        tvScrambleTickets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "正在开发中", Toast.LENGTH_SHORT).show();
            }
        });
        LinearLayout llHaveTicket = holder.getView(R.id.llHaveTicket);
        // Seat views are built only while the container is empty. Views left from an earlier bind
        // of this recycled row are cleared first, so count is reset for every train.
        llHaveTicket.removeAllViews();
        if (llHaveTicket.getChildCount() == 0) {
            count = 0;
            // list every seat type, including the one used for the price
            iterator = item.getTickets().entrySet().iterator();
            while (iterator.hasNext()) {
                TextView textView = new TextView(context);
                Map.Entry entry = (Map.Entry) iterator.next();
                // getSeats is a string parsed as an int, so a non-numeric value throws
                // NumberFormatException and ends the bind. For seat counts "3" and "0", count ends
                // at 3.
                count += Integer.parseInt(((SeatEntity) entry.getValue()).getSeats());
                // Each cell shows the seat name followed by its count and 张 in red, rendered
                // through Html.fromHtml.
                textView.setText(Html.fromHtml(((SeatEntity) entry.getValue()).getSeatName() + "<font color=red>" + ((SeatEntity) entry.getValue()).getSeats() + "张</font>"));
                // Zero width with weight 1 gives every seat cell an equal share of the row's
                // width.
                textView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
                textView.setGravity(Gravity.CENTER);
                llHaveTicket.addView(textView);
            }
        }
        System.out.println("总票数" + count);
        // A total of zero, for example every seat type at "0" or an empty map, clears the seat
        // cells and puts one left-padded red line in their place.
        if (count == 0) {
            System.out.println("票数为a" + count);
            llHaveTicket.removeAllViews();
            tvNoTicket.setVisibility(View.VISIBLE);
            TextView textView = new TextView(context);
            textView.setText(Html.fromHtml("<font color=red>暂无余票,建议抢票</font>"));
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            textView.setPadding(50, 0, 0, 0);
            textView.setGravity(Gravity.CENTER);
            llHaveTicket.addView(textView);
            System.out.println("票数为b" + count);
            tvNoTicket.setText("卡机会是肯德基");
            System.out.println("票数为c" + count);
        }

        tvScrambleTickets.setVisibility(View.VISIBLE);
        llHaveTicket.setVisibility(View.VISIBLE);
        tvNoTicket.setVisibility(View.GONE);
    }
    /**
     * Running seat total for the row being bound. It is one field shared by all rows, so it only
     * has meaning within a single convert call and is reset before summing.
     */
    int count;
}
