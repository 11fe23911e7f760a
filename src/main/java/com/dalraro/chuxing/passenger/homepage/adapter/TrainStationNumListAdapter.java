/*
 * Shows a list of trains, one row per entry: train number, departure station and time, stop
 * station and its time, and arrival station and time. The list given to the constructor is used
 * directly as the data source; getCount reads its size and getView reads its entries by position.
 */
package com.dalraro.chuxing.passenger.homepage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalraro.chuxing.passenger.Bean.TrainStationNumBean;
import com.dalraro.chuxing.passenger.R;

import java.util.List;

public class TrainStationNumListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Must be non-null, since getCount calls size on it.
     */
    List<TrainStationNumBean.DataBean.TrainsBean> mList;

    public TrainStationNumListAdapter(Context context, List<TrainStationNumBean.DataBean.TrainsBean> list) {
        this.mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated with no parent on every call; convertView is not used, so each
        // row gets its own view.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_train_station_num, null);

        TrainStationNumBean.DataBean.TrainsBean trainsBean = mList.get(position);

        TextView tvTrainNum = (TextView) inflate.findViewById(R.id.tvTrainNum);//车次号
        TextView tvStartStation = (TextView) inflate.findViewById(R.id.tvStartStation);//出发站
        TextView tvStartTime = (TextView) inflate.findViewById(R.id.tvStartTime);//出发时间
        TextView tvStayStation = (TextView) inflate.findViewById(R.id.tvStayStation);//经停站
        TextView tvStartTimeStay = (TextView) inflate.findViewById(R.id.tvStartTimeStay);//经停时间
        TextView tvToStation = (TextView) inflate.findViewById(R.id.tvToStation);//到达站
        TextView tvToTime = (TextView) inflate.findViewById(R.id.tvToTime);//到达时间

        tvTrainNum.setText(trainsBean.getTrainNo());

        tvStartStation.setText(trainsBean.getFromStation());
        // The time is followed by a fixed suffix, and the arrival time below gets one too; a null
        // time is shown as the text null followed by the suffix.
        tvStartTime.setText(trainsBean.getDepartureTime() + "出发");

        // The stop station and its departure time are set as they are, without a suffix.
        tvStayStation.setText(trainsBean.getStayStation());
        tvStartTimeStay.setText(trainsBean.getStayDepartureTime());

        tvToStation.setText(trainsBean.getToStation());
        tvToTime.setText(trainsBean.getArrivalTime() + "到达");

        return inflate;
    }
}
