/*
 * Binds each train into a list row showing departure and arrival times and stations, train number,
 * run time, one availability cell per seat class, and the lowest price. The ticket map's entries
 * are copied into a list, sorted by descending whole-number price, and drawn as equal-width
 * TextViews into llHaveTicket. While drawing, the shared sortPrice list collects one price per
 * class, and its smallest value becomes the row's price. Both the buy button and the row tap start
 * EndorseTrainTicketActivity when openSyle is 1, or TrainTicketOrderActivity otherwise, and pass
 * the train and startTime in a "bundle" extra. The listeners read openSyle, orderNo, passengerId
 * and startTime at click time, so the setters also affect rows that are already bound.
 */
package com.dalraro.chuxing.passenger.homepage.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalraro.chuxing.passenger.Bean.SeatEntity;
import com.dalraro.chuxing.passenger.Bean.TrainsEntity;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.homepage.activity.EndorseTrainTicketActivity;
import com.dalraro.chuxing.passenger.homepage.activity.TrainTicketOrderActivity;
import com.dalraro.chuxing.passenger.utils.CommonUtils;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HCPMatchTMAdapter extends BaseQuickAdapter<TrainsEntity, BaseViewHolder> {

    private String orderNo;
    private String passengerId;
    private String startTime;
    /**
     * Shared by every row and cleared at the start of each row's seat loop, so after a bind it
     * holds only the prices of the row bound last.
     */
    public List<Double> sortPrice = new ArrayList<>();
    /**
     * Adds up the seat counts of every row bound so far; nothing in this class resets it.
     */
    int count;
    private Context context;

    private static long lastClickTime = 0;

    public void setOpenSyle(int openSyle) {
        this.openSyle = openSyle;
    }

    /**
     * A value of 1 selects the endorse flow; any other value, including the default 0, selects the
     * new-order flow.
     */
    private int openSyle;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPassengerId(String passengerId) {
        this.passengerId = passengerId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public HCPMatchTMAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<TrainsEntity> data, String startTime) {
        super(layoutResId, data);
        this.context = context;
        this.startTime = startTime;
    }


    @Override
    protected void convert(BaseViewHolder helper, TrainsEntity item) {
        helper.setText(R.id.tvTDepartTime, item.getFromTime());
        helper.setText(R.id.tvTDepart, item.getFromStation());
        helper.setText(R.id.tvTDestinationTime, item.getToTime());
        helper.setText(R.id.tvTDestination, item.getToStation());
        helper.setText(R.id.tvTrainSchedule, item.getTrainNo());
        // The run time is given as whole minutes in a string, for example "135", which becomes
        // "2时15分". Text that is not a number throws NumberFormatException here.
        int minute = Integer.valueOf(item.getRunTimeSpan());
        String runDuration=minute/60+"时"+minute%60+"分";
        helper.setText(R.id.tvTRunTime, runDuration);

        TextView tvNoTicket = helper.getView(R.id.tvNoTicket);
        Map<String, SeatEntity> tickets = item.getTickets();
        // Sorting this copy leaves the order of the item's own ticket map unchanged.
        ArrayList<Map.Entry<String, SeatEntity>> list = new ArrayList<Map.Entry<String, SeatEntity>>(tickets.entrySet());
        Collections.sort(list, new Comparator<Map.Entry<String, SeatEntity>>() {
            @Override
            public int compare(Map.Entry<String, SeatEntity> o1, Map.Entry<String, SeatEntity> o2) {

                // Puts the higher price first. Both prices are cut to int before subtracting, so
                // 553.5 against 553.0 gives 0. A result of 0 is then returned as -1, so two
                // entries are never reported as equal.
                int result = (int) o2.getValue().getPrice() - (int) o1.getValue().getPrice();
                if (result == 0) {
                    return -1;
                } else {
                    return result;
                }
            }
        });
        System.out.println("=========火车票排序===="+list);
        Iterator<Map.Entry<String, SeatEntity>> iterator = tickets.entrySet().iterator();
        TextView tvScrambleTickets = helper.getView(R.id.tvScrambleTickets);

        helper.getView(R.id.tvScrambleTickets).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a tap that falls inside CommonUtils' fast-repeat window, so a double tap
                // cannot start the screen twice.
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }
                /**
                 * 友盟加入抢购
                 */
                Map<String, String> m = new HashMap();
                m.put("type","购买火车票");
                m.put("quantity","3");
                MobclickAgent.onEvent(mContext,"purchase",m);
                // Only a saleFlag of "0" lets the purchase go on; any other value only shows the
                // not-running toast. Calling equals on a null flag would throw.
                if (item.getSaleFlag().equals("0")) {

                    if (openSyle == 1) {
                        Intent intent = new Intent(mContext, EndorseTrainTicketActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("TrainsEntity", item);
                        bundle.putString("startTime", startTime);
                        // orderNo and passengerId are added only when non-empty, so the endorse
                        // screen may receive neither key.
                        if (!TextUtils.isEmpty(orderNo)){
                            bundle.putString("orderNo", orderNo);
                        }
                        if (!TextUtils.isEmpty(passengerId)){
                            bundle.putString("passengerId", passengerId);
                        }


                        intent.putExtra("bundle", bundle);
                        mContext.startActivity(intent);
                    } else {


                        Intent intent = new Intent(mContext, TrainTicketOrderActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("TrainsEntity", item);
                        bundle.putString("startTime", startTime);

                        intent.putExtra("bundle", bundle);
                        mContext.startActivity(intent);
                    }

                } else {
                    Toast.makeText(mContext, "火车停运不能购买!", Toast.LENGTH_SHORT).show();
                }

            }
        });
        LinearLayout llHaveTicket = helper.getView(R.id.llHaveTicket);
        // Rows are recycled, so the seat cells of the previous item are removed before this item's
        // cells are added.
        if (llHaveTicket.getChildCount() > 0){
            llHaveTicket.removeAllViews();
        }
        if (sortPrice.size()>0){
            sortPrice.clear();
        }
        for (Map.Entry<String ,SeatEntity> entry:list) {
            TextView tv = new TextView(context);
            // A non-zero upPrice takes the place of price when finding the lowest price. For
            // example, price 100 with upPrice 120 adds 120, while upPrice 0 adds 100.
            double upPrice = entry.getValue().getUpPrice();
            if (upPrice == 0) {
                sortPrice.add(entry.getValue().getPrice());
            } else {
                sortPrice.add(upPrice);
            }
            // Remaining seats of 21 or more show "有", exactly 0 shows "无" in gray, and 1 to 20
            // show the number, for example "5张". Non-numeric seat text throws
            // NumberFormatException.
            int i1 = Integer.parseInt(entry.getValue().getSeats());
            if (i1 >=21) {
                tv.setTextColor(Color.BLACK);
                tv.setText(Html.fromHtml(entry.getValue().getSeatName() +  ": <font color=red>有</font>"));
            } else if (i1 == 0) {
                tv.setText(Html.fromHtml(entry.getValue().getSeatName()  + ": <font color=red>无</font>"));
                tv.setTextColor(Color.GRAY);
            } else {
                tv.setTextColor(Color.BLACK);
                String seats = entry.getValue().getSeats();
                tv.setText(Html.fromHtml(entry.getValue().getSeatName() + ": <font color=red>" + seats + "张" +"</font>"));
            }
            count += (Integer.parseInt(entry.getValue().getSeats()));
            // A width of 0 with weight 1 gives every seat class an equal share of the strip,
            // whatever its text length.
            tv.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,1f));
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(10);
            llHaveTicket.addView(tv);
        }
        // After the ascending sort, index 0 holds the cheapest price, which is shown after "¥".
        // With no seat classes the price text is cleared.
        Collections.sort(sortPrice);
        if (sortPrice != null && sortPrice.size() > 0) {
            helper.setText(R.id.tvTPrice,Functions.getSpanText("¥",11,""+String.valueOf(sortPrice.get(0))));
        } else {
            helper.setText(R.id.tvTPrice, "");
        }
        // The row tap chooses the same screens as the buy button but skips the fast-tap filter,
        // the analytics event and the saleFlag check.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    if (openSyle == 1) {
                        Intent intent = new Intent(mContext, EndorseTrainTicketActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("TrainsEntity", item);
                        bundle.putString("startTime", startTime);
                        if (!TextUtils.isEmpty(orderNo)){

                            bundle.putString("orderNo", orderNo);
                        }
                        if (!TextUtils.isEmpty(passengerId)){
                            bundle.putString("passengerId", passengerId);

                        }
                        intent.putExtra("bundle", bundle);
                        mContext.startActivity(intent);
                    } else {


                        Intent intent = new Intent(mContext, TrainTicketOrderActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("TrainsEntity", item);
                        bundle.putString("startTime", startTime);

                        intent.putExtra("bundle", bundle);
                        mContext.startActivity(intent);
                    }
                }
        });
    }
}
