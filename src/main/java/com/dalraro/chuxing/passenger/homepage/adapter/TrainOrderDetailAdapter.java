/*
 * Binds each passenger of a train-ticket order into one list row: name, price, seat number, a
 * seat-class label, a window-or-aisle tag, a status text and, depending on the order and passenger
 * states, refund, endorse (ticket change) and refund-detail controls. onBindViewHolder records the
 * row index in pos before handing over to the base adapter, so convert can tell whether it is
 * drawing the last row. The order state, order number and train info are fixed at construction and
 * shared by every row, and the two string arrays are loaded once from resources and indexed by
 * setSeatState. Taps start the refund, refund-detail or journey-list screens through the stored
 * context.
 */
package com.dalraro.chuxing.passenger.homepage.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalraro.chuxing.passenger.Bean.TrainOrderInformationBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.homepage.activity.HCPJourneyListActivity;
import com.dalraro.chuxing.passenger.homepage.activity.RefundTrainOderDetailActivity;
import com.dalraro.chuxing.passenger.homepage.activity.RefundTrainTicketOrderActivity;

import java.util.List;

/**
 * 火车票 订单详情 乘客列表adapter
 */

public class TrainOrderDetailAdapter extends BaseQuickAdapter<TrainOrderInformationBean.DataBean.PassengersBean, BaseViewHolder> {

    /**
     * Order-level state set by the caller; convert handles the per-passenger action area only when
     * it is 4, 6, 12, 13, 14 or 15.
     */
    private int state;
    /**
     * Sent as the "orderNo" extra when opening the refund screen; the refund-detail screen instead
     * gets each passenger's own order number.
     */
    private String orderNo;//订单号
    private Context mContext;
    /**
     * Train of the order; its stations, date and order number become the extras for the journey
     * list opened by the endorse button.
     */
    private TrainOrderInformationBean.DataBean.TraininfoBean traininfo;
    /**
     * Same list given to the base adapter; it is read here only for its size, to find the last
     * row.
     */
    private List<TrainOrderInformationBean.DataBean.PassengersBean> data;
    //座位名称、乘客状态 数组
    private final String[] seat_name;
    /**
     * Indexed by passenger state minus one for states 1 to 20, so the resource array needs at
     * least 20 entries.
     */
    private final String[] passenger_state;
    /**
     * Reassigned to the current row's views on each bind; the click listeners capture the
     * passenger bean, not these fields.
     */
    private TextView tv_refund_ticket;
    private TextView tv_endorse_ticket;
    /**
     * Index of the row being bound, written by onBindViewHolder just before convert runs for that
     * row.
     */
    public int pos;

    /**
     * Loads both string arrays through the given context, so the context must be non-null when the
     * adapter is built.
     */
    public TrainOrderDetailAdapter(int layoutResId, @Nullable List<TrainOrderInformationBean.DataBean.PassengersBean> data, int state, String orderNo, Context mContext, TrainOrderInformationBean.DataBean.TraininfoBean traininfo) {
        super(layoutResId, data);
        this.state = state;
        this.orderNo = orderNo;
        this.mContext = mContext;
        this.data = data;
        this.traininfo = traininfo;
        passenger_state = this.mContext.getResources().getStringArray(R.array.str_passenger_state);
        seat_name = this.mContext.getResources().getStringArray(R.array.str_seat_name);
    }


    /**
     * The position is stored before calling super, because super is what calls convert, and
     * convert receives no position; calling super first would make convert see the previous row's
     * index.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int pos) {
        //列表的下标
        this.pos = pos;
        super.onBindViewHolder(holder, pos);
    }

    /**
     * Fills one passenger row. setSeatState runs after the raw seat class has been written, so its
     * mapped label replaces that text.
     */
    @Override
    protected void convert(BaseViewHolder helper, TrainOrderInformationBean.DataBean.PassengersBean items) {
        helper.setText(R.id.tv_name, items.getPassengerName());
        helper.setText(R.id.tv_price, "￥" + items.getTicketPrice());
        helper.setText(R.id.tv_seat_no, items.getSeatNo());
        // Kept for setSeatState, which maps it to a display label; it must be non-null, because
        // the window/aisle check below calls equals on it.
        String seateng = items.getSeatClass();
        //设置 种类
        helper.setText(R.id.tv_seat_name, items.getSeatClass());

        // The tag is shown only for first- and second-class seats whose number is non-empty and
        // contains no "B": a number containing "C" or "D" reads aisle and anything else reads
        // window, so "05A" gives window, "05C" gives aisle and "05B" hides the tag.
        final TextView tv_seat_type = (TextView) helper.getView(R.id.tv_seat_type);//过道或靠窗
        //只有一二等座才能分 靠窗和过道
        if ((items.getSeatClass().equals("firstseat") || items.getSeatClass().equals("secondseat"))
                && !TextUtils.isEmpty(items.getSeatNo()) && !items.getSeatNo().contains("B")) {
            tv_seat_type.setVisibility(View.VISIBLE);
            if (items.getSeatNo().contains("C") || items.getSeatNo().contains("D")) {
                tv_seat_type.setText("过道");
            } else {
                tv_seat_type.setText("靠窗");
            }
        } else {
            tv_seat_type.setVisibility(View.GONE);
        }

        //控制 最后一条 虚线 不展示
        if (data.size() - 1 == pos && items.getState() != 17) {
            // The divider is hidden only on the last row, and only when that passenger's state is
            // not 17; with three passengers, row 2 in state 19 hides it, while row 2 in state 17
            // keeps it.
            helper.getView(R.id.img_line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.img_line).setVisibility(View.VISIBLE);
        }
        // Also writes the status text; it must come after the raw seat class above so that the
        // mapped label wins.
        setSeatState(helper, seateng, items.getState());
        // Only these order states enter the action block; for any other order state it is skipped,
        // and the refund, endorse and refund-detail views keep whatever visibility they already
        // had.
        if (this.state == 6 || this.state == 4 || this.state == 12 || this.state == 13 || this.state == 14 || this.state == 15) {
            // The refund-detail row starts hidden; of the branches below, only passenger states
            // 20, 10, 17 and 18 show it again.
            helper.getView(R.id.rl_refund_detail).setVisibility(View.GONE);
            if (items.getState() == 19) {
                // Passenger state 19 allows refund only: the endorse button is INVISIBLE rather
                // than GONE, so it keeps its space in the layout, and its listener does nothing.
                tv_refund_ticket = (TextView) helper.getView(R.id.tv_refund_ticket);
                tv_endorse_ticket = (TextView) helper.getView(R.id.tv_endorse_ticket);
                tv_refund_ticket.setVisibility(View.VISIBLE);
                tv_endorse_ticket.setVisibility(View.INVISIBLE);
                tv_refund_ticket.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The state is read again from the same bean at tap time, so the refund
                        // screen opens only if the passenger is then in none of these states.
                        if (items.getState() == 17 || items.getState() == 10 || items.getState() == 14 || items.getState() == 15 || items.getState() == 16 || items.getState() == 18) {
                            Toast.makeText(mContext, "您现在的状态不可以退票", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Passes the whole passenger bean under "refund" together with the
                        // adapter's order number.
                        Intent intent = new Intent(mContext, RefundTrainTicketOrderActivity.class);
                        intent.putExtra("refund", items);
                        intent.putExtra("orderNo", orderNo);
                        mContext.startActivity(intent);
                    }
                });
                tv_endorse_ticket.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            } else if (items.getState() == 6) {
                // Passenger state 6 hides both buttons and leaves the refund-detail row hidden.
                tv_refund_ticket = (TextView) helper.getView(R.id.tv_refund_ticket);
                tv_endorse_ticket = (TextView) helper.getView(R.id.tv_endorse_ticket);
                tv_refund_ticket.setVisibility(View.GONE);
                tv_endorse_ticket.setVisibility(View.GONE);
            } else if (items.getState() == 20) {
                // Passenger state 20 shows only the refund-detail row; the refund and endorse
                // buttons are not touched in this branch.
                RelativeLayout reaund_detail = (RelativeLayout) helper.getView(R.id.rl_refund_detail);
                reaund_detail.setVisibility(View.VISIBLE);
                TextView btnRefundDetail = (TextView) helper.getView(R.id.tv_refund_detail);
                btnRefundDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the passenger's own order number, not the adapter's orderNo field.
                        Intent intent = new Intent(mContext, RefundTrainOderDetailActivity.class);
                        intent.putExtra("orderNo", items.getOrderNo());
                        mContext.startActivity(intent);
                    }
                });
            } else if (items.getState() != 10 && items.getState() != 18 && items.getState() != 17 && items.getState() != 14 && items.getState() != 15 && items.getState() != 16) {
                // Passenger states outside 6, 19, 20 and 10, 14 to 18 (for example 1 to 5) get
                // both the refund and endorse buttons.
                tv_refund_ticket = (TextView) helper.getView(R.id.tv_refund_ticket);
                tv_endorse_ticket = (TextView) helper.getView(R.id.tv_endorse_ticket);
                tv_refund_ticket.setVisibility(View.VISIBLE);
                tv_endorse_ticket.setVisibility(View.VISIBLE);
                tv_refund_ticket.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tap-time check that refuses states 14 to 16 if the bean has changed
                        // since binding.
                        if (items.getState() == 14 || items.getState() == 15 || items.getState() == 16) {
                            Toast.makeText(mContext, "您现在的状态不可以退票", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Intent intent = new Intent(mContext, RefundTrainTicketOrderActivity.class);
                        intent.putExtra("refund", items);
                        intent.putExtra("orderNo", orderNo);
                        mContext.startActivity(intent);
                    }
                });
                tv_endorse_ticket.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Endorsing is also refused for state 19, which the refund button does not
                        // block.
                        if (items.getState() == 14 || items.getState() == 15 || items.getState() == 16 || items.getState() == 19) {
                            Toast.makeText(mContext, "您现在的状态不可以改签", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Opens the journey list with the train's stations, date and order number
                        // plus this passenger's id; ticketType "0" and openSyle 1 are passed as
                        // fixed values.
                        Intent intent = new Intent(mContext, HCPJourneyListActivity.class);
                        intent.putExtra("fromStation", traininfo.getFromStation());
                        intent.putExtra("toStation", traininfo.getToStation());
                        intent.putExtra("trainDate", traininfo.getTrainDate());
                        intent.putExtra("ticketType", "0");
                        intent.putExtra("openSyle", 1);
                        intent.putExtra("orderNo", traininfo.getOrderNo());
                        intent.putExtra("passengerId", items.getPassengerId());
                        mContext.startActivity(intent);
                    }
                });
                if (items.getState() == 17 || items.getState() == 18 || items.getState() == 10) {
                    RelativeLayout reaund_detail = (RelativeLayout) helper.getView(R.id.rl_refund_detail);
                    reaund_detail.setVisibility(View.VISIBLE);
                    TextView btnRefundDetail = (TextView) helper.getView(R.id.tv_refund_detail);
                    btnRefundDetail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, RefundTrainOderDetailActivity.class);
                            intent.putExtra("orderNo", items.getOrderNo());
                            mContext.startActivity(intent);
                        }
                    });
                }
            } else {
                // Reached for passenger states 10, 14, 15, 16, 17 and 18; both buttons are hidden.
                tv_refund_ticket = (TextView) helper.getView(R.id.tv_refund_ticket);
                tv_endorse_ticket = (TextView) helper.getView(R.id.tv_endorse_ticket);
                tv_refund_ticket.setVisibility(View.GONE);
                tv_endorse_ticket.setVisibility(View.GONE);
                // Of those states, 10, 17 and 18 show the refund-detail row, which opens the
                // detail screen with the passenger's order number; 14, 15 and 16 end up with no
                // controls.
                if (items.getState() == 17 || items.getState() == 18 || items.getState() == 10) {
                    RelativeLayout reaund_detail = (RelativeLayout) helper.getView(R.id.rl_refund_detail);
                    reaund_detail.setVisibility(View.VISIBLE);
                    TextView btnRefundDetail = (TextView) helper.getView(R.id.tv_refund_detail);
                    btnRefundDetail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, RefundTrainOderDetailActivity.class);
                            intent.putExtra("orderNo", items.getOrderNo());
                            mContext.startActivity(intent);
                        }
                    });
                }
            }
        }
    }

    /**
     * Sets the status text and the seat-class label for one row. A state from 1 to 20 picks
     * passenger_state[state - 1], so state 1 reads entry 0 and state 20 reads entry 19; any other
     * state leaves the status text as it was.
     */
    private void setSeatState(BaseViewHolder helper, String type, int buy_state) {
        switch (buy_state) {
            case 1:
                helper.setText(R.id.tv_buy_state, passenger_state[buy_state - 1]);
                break;
            case 2:
                helper.setText(R.id.tv_buy_state, passenger_state[buy_state - 1]);
                break;
            case 3:
                helper.setText(R.id.tv_buy_state, passenger_state[buy_state - 1]);
                break;
            case 4:
                helper.setText(R.id.tv_buy_state, passenger_state[buy_state - 1]);
                break;
            case 5:
                helper.setText(R.id.tv_buy_state, passenger_state[buy_state - 1]);
                break;
            case 6:
                helper.setText(R.id.tv_buy_state, passenger_state[buy_state - 1]);
                break;
            case 7:
                helper.setText(R.id.tv_buy_state, passenger_state[buy_state - 1]);
                break;
            case 8:
                helper.setText(R.id.tv_buy_state, passenger_state[buy_state - 1]);
                break;
            case 9:
                helper.setText(R.id.tv_buy_state, passenger_state[buy_state - 1]);
                break;
            case 10:
                helper.setText(R.id.tv_buy_state, passenger_state[buy_state - 1]);
                break;
            case 11:
                helper.setText(R.id.tv_buy_state, passenger_state[buy_state - 1]);
                break;
            case 12:
                helper.setText(R.id.tv_buy_state, passenger_state[buy_state - 1]);
                break;
            case 13:
                helper.setText(R.id.tv_buy_state, passenger_state[buy_state - 1]);
                break;
            case 14:
                helper.setText(R.id.tv_buy_state, passenger_state[buy_state - 1]);
                break;
            case 15:
                helper.setText(R.id.tv_buy_state, passenger_state[buy_state - 1]);
                break;
            case 16:
                helper.setText(R.id.tv_buy_state, passenger_state[buy_state - 1]);
                break;
            case 17:
                helper.setText(R.id.tv_buy_state, passenger_state[buy_state - 1]);
                break;
            case 18:
                helper.setText(R.id.tv_buy_state, passenger_state[buy_state - 1]);
                break;
            case 19:
                helper.setText(R.id.tv_buy_state, passenger_state[buy_state - 1]);
                break;
            case 20:
                helper.setText(R.id.tv_buy_state, passenger_state[buy_state - 1]);
                break;
            default:
                break;
        }
        // Named seat codes map to seat_name positions 0 to 11, numeric codes "1" to "20" map to
        // literal labels, and any other string falls back to seat_name[12].
        switch (type) {
            case "hardseat":
                helper.setText(R.id.tv_seat_name, seat_name[0]);
                break;
            case "softseat":
                helper.setText(R.id.tv_seat_name, seat_name[1]);
                break;
            case "firstseat":
                helper.setText(R.id.tv_seat_name, seat_name[2]);
                break;
            case "secondseat":
                helper.setText(R.id.tv_seat_name, seat_name[3]);
                break;
            case "hardsleepermid":
                helper.setText(R.id.tv_seat_name, seat_name[4]);
                break;
            case "softsleeperdown":
                helper.setText(R.id.tv_seat_name, seat_name[5]);
                break;
            case "noseat":
                helper.setText(R.id.tv_seat_name, seat_name[6]);
                break;
            case "businessseat":
                helper.setText(R.id.tv_seat_name, seat_name[7]);
                break;
            case "specialseat":
                helper.setText(R.id.tv_seat_name, seat_name[8]);
                break;
            case "advancedsoftsleeperup":
                helper.setText(R.id.tv_seat_name, seat_name[9]);
                break;
            case "dsleeperdown":
                helper.setText(R.id.tv_seat_name, seat_name[10]);
                break;
            case "adsleeperup":
                helper.setText(R.id.tv_seat_name, seat_name[11]);
                break;

            // 数字编码的座位类型
            case "1":
                helper.setText(R.id.tv_seat_name, "硬座");
                break;
            case "2":
                helper.setText(R.id.tv_seat_name, "软座");
                break;
            case "3":
                helper.setText(R.id.tv_seat_name, "一等座");
                break;
            case "4":
                helper.setText(R.id.tv_seat_name, "二等座");
                break;
            case "5":
                helper.setText(R.id.tv_seat_name, "硬卧上铺");
                break;
            case "6":
                helper.setText(R.id.tv_seat_name, "硬卧");
                break;
            case "7":
                helper.setText(R.id.tv_seat_name, "硬卧下铺");
                break;
            case "8":
                helper.setText(R.id.tv_seat_name, "软卧上铺");
                break;
            case "9":
                helper.setText(R.id.tv_seat_name, "软卧");
                break;
            case "10":
                helper.setText(R.id.tv_seat_name, "无座");
                break;
            case "11":
                helper.setText(R.id.tv_seat_name, "商务座");
                break;
            case "12":
                helper.setText(R.id.tv_seat_name, "特等座");
                break;
            case "13":
                helper.setText(R.id.tv_seat_name, "其它");
                break;
            case "14":
                helper.setText(R.id.tv_seat_name, "高级软卧");
                break;
            case "15":
                helper.setText(R.id.tv_seat_name, "动卧上铺");
                break;
            case "16":
                helper.setText(R.id.tv_seat_name, "动卧下铺");
                break;
            case "17":
                helper.setText(R.id.tv_seat_name, "高级动卧上铺");
                break;
            case "18":
                helper.setText(R.id.tv_seat_name, "高级动卧下铺");
                break;
            case "19":
                helper.setText(R.id.tv_seat_name, "高级软卧上铺");
                break;
            case "20":
                helper.setText(R.id.tv_seat_name, "高级软卧下铺");
                break;
            default:
                // Fallback for every unmatched code, including an empty string.
                helper.setText(R.id.tv_seat_name, seat_name[12]);
                break;
        }
    }
}
