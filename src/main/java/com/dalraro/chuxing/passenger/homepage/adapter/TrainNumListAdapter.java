/*
 * Shows the stops of one train in a RecyclerView, one row per station bean in the supplied list:
 * station number, name, arrival and departure times, and stay time. Rows are inflated from
 * item_train_num. Each new holder fills its view fields through ButterKnife.bind before
 * onBindViewHolder writes the texts.
 */
package com.dalraro.chuxing.passenger.homepage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalraro.chuxing.passenger.Bean.TrainServiceNumberSelBean;
import com.dalraro.chuxing.passenger.R;

import java.util.List;

public class TrainNumListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<TrainServiceNumberSelBean.DataBean.StationsBean> mList;

    public TrainNumListAdapter(Context context, List<TrainServiceNumberSelBean.DataBean.StationsBean> list) {
        this.mContext = context;
        // Only the reference is stored, so later changes the caller makes to the list appear once
        // the adapter is notified.
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the RecyclerView attaches the row itself while parent still
        // supplies the layout params.
        return new TrainNumListViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_train_num, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TrainServiceNumberSelBean.DataBean.StationsBean bean = mList.get(position);
        // The cast holds because onCreateViewHolder returns only this holder type, whatever the
        // viewType.
        TrainNumListViewHolder tvHolder = (TrainNumListViewHolder) holder;
        tvHolder.tvStationNum.setText(bean.getSerialNumber());
        tvHolder.tvStation.setText(bean.getFromStation());
        tvHolder.tvArriveTime.setText(bean.getArrivalTime());
        tvHolder.tvStartTime.setText(bean.getDepartureTime());
        // The stay time gets 分钟 appended; for example, a span of 5 shows as "5分钟".
        tvHolder.tvUseTime.setText(bean.getStayTimeSpan() + "分钟");
    }

    @Override
    public int getItemCount() {
        // The list must not be null, and its size sets how many rows the RecyclerView asks for.
        return mList.size();
    }

    class TrainNumListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvStationNum)
        TextView tvStationNum;
        @BindView(R.id.tvStation)
        TextView tvStation;
        @BindView(R.id.tvArriveTime)
        TextView tvArriveTime;
        @BindView(R.id.tvStartTime)
        TextView tvStartTime;
        @BindView(R.id.tvUseTime)
        TextView tvUseTime;

        public TrainNumListViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor sets the view fields once per inflated row, and they are
            // reused on every rebind.
            ButterKnife.bind(this, itemView);
        }
    }
}
