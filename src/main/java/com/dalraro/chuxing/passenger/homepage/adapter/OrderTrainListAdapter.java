/*
 * Binds each train order row from its trainInfo and passenger list: the route and train number,
 * departure and arrival lines, the first seat, the price, and a status label looked up in the
 * str_train_order string array. The array is read once in the constructor, so convert and
 * setSeatState only index it. The train date is reformatted by character position from its first
 * eight characters.
 */
package com.dalraro.chuxing.passenger.homepage.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalraro.chuxing.passenger.Bean.TrainAllOrderBean;
import com.dalraro.chuxing.passenger.R;

import java.util.List;

public class OrderTrainListAdapter extends BaseQuickAdapter<TrainAllOrderBean.DataBean, BaseViewHolder> {

    private Context context;
    /**
     * Status labels indexed directly by the trainInfo state value; entry i is the label for state
     * i.
     */
    private String[] passenger_state;



    public OrderTrainListAdapter(int layoutResId, @Nullable List<TrainAllOrderBean.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        // Reading the array here needs a non-null Context at construction; a state with no entry
        // at its index throws ArrayIndexOutOfBoundsException in setSeatState.
        passenger_state = context.getResources().getStringArray(R.array.str_train_order);

    }

    @Override
    protected void convert(BaseViewHolder holder, TrainAllOrderBean.DataBean item) {

        // The date is taken as year, month and day packed into eight characters; characters 0-3,
        // 4-5 and 6-7 are joined with hyphens. A string shorter than eight characters throws
        // StringIndexOutOfBoundsException, and anything after the eighth character is dropped.
        String timeStr=item.getTrainInfo().getTrainDate();
        StringBuffer sf=new StringBuffer();
        sf.append(timeStr.substring(0,4)).append("-");
        sf.append(timeStr.substring(4,6)).append("-");
        sf.append(timeStr.substring(6,8));

        // The first line is the from-station, a dash, the to-station, two spaces, then the train
        // number.
        holder.setText(R.id.tv_time, item.getTrainInfo().getFromStation() + "—" + item.getTrainInfo().getToStation()+"  "+item.getTrainInfo().getTrainNo());
        // The departure and arrival lines share the same reformatted date; only the times differ.
        holder.setText(R.id.tv_departure,"出行时间 :  "+sf.toString()+ "  " +item.getTrainInfo().getFromTime());
        holder.setText(R.id.tv_destination,"到达时间 :  "+sf.toString()+ "  " +item.getTrainInfo().getToTime());
        // Only the first passenger's seat is shown. With no passengers, the seat view is cleared.
        if(item.getPassengers().size()>0){
            // Concatenating with an empty string makes the argument a String whatever type the
            // seat number has, so the text overload of setText is used.
            holder.setText(R.id.tv_train_seat,item.getPassengers().get(0).getSeatNo()+"");
        } else {
            holder.setText(R.id.tv_train_seat,"");
        }

        holder.setText(R.id.tvShowPrice,"￥"+item.getTrainInfo().getPrice());

        setSeatState(holder,item.getTrainInfo().getState());
    }

    private void setSeatState(BaseViewHolder holder, int status) {
        // Each case from 0 to 20 sets passenger_state[status]; a value below 0 or above 20 matches
        // no case and leaves the status view's previous text in place.
        switch (status){
            case 0:
                holder.setText(R.id.tv_order_status, passenger_state[status]);
                break;
            case 1:
                holder.setText(R.id.tv_order_status, passenger_state[status]);
                break;
            case 2:
                holder.setText(R.id.tv_order_status, passenger_state[status]);
                break;
            case 3:
                holder.setText(R.id.tv_order_status, passenger_state[status]);
                break;
            case 4:
                holder.setText(R.id.tv_order_status, passenger_state[status]);
                break;
            case 5:
                holder.setText(R.id.tv_order_status, passenger_state[status]);
                break;
            case 6:
                holder.setText(R.id.tv_order_status, passenger_state[status]);
                break;
            case 7:
                holder.setText(R.id.tv_order_status, passenger_state[status]);
                break;
            case 8:
                holder.setText(R.id.tv_order_status, passenger_state[status]);
                break;
            case 9:
                holder.setText(R.id.tv_order_status, passenger_state[status]);
                break;
            case 10:
                holder.setText(R.id.tv_order_status, passenger_state[status]);
                break;
            case 11:
                holder.setText(R.id.tv_order_status, passenger_state[status]);
                break;
            case 12:
                holder.setText(R.id.tv_order_status, passenger_state[status]);
                break;
            case 13:
                holder.setText(R.id.tv_order_status, passenger_state[status]);
                break;
            case 14:
                holder.setText(R.id.tv_order_status, passenger_state[status]);
                break;
            case 15:
                holder.setText(R.id.tv_order_status, passenger_state[status]);
                break;
            case 16:
                holder.setText(R.id.tv_order_status, passenger_state[status]);
                break;
            case 17:
                holder.setText(R.id.tv_order_status, passenger_state[status]);
                break;
            case 18:
                holder.setText(R.id.tv_order_status, passenger_state[status]);
                break;
            case 19:
                holder.setText(R.id.tv_order_status, passenger_state[status]);
                break;
            case 20:
                holder.setText(R.id.tv_order_status, passenger_state[status]);
                break;
        }

    }
}
