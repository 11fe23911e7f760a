/*
 * Binds one train stop per row of a timetable list and marks the passenger's segment by text
 * colour. The boarding and alighting stop numbers given at construction are compared with each
 * row's serial number. The two end stops get the theme colour, and stops strictly between them get
 * black. Every row then gets its number, station, arrival, departure and stop length in minutes.
 */
package com.dalraro.chuxing.passenger.homepage.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalraro.chuxing.passenger.Bean.TrainTimeColockBean;
import com.dalraro.chuxing.passenger.R;

import java.util.List;

public class TrainTimeColockAdpter extends BaseQuickAdapter<TrainTimeColockBean.DataBean.StationsBean, BaseViewHolder> {
    /**
     * Serial number of the boarding stop, compared as an integer with each row; with 3 and 7, rows
     * 3 and 7 are the ends and rows 4 to 6 lie between.
     */
    private int formStation;
    private int toStation;
    private Context mContext;
    public TrainTimeColockAdpter(int layoutResId, @Nullable List<TrainTimeColockBean.DataBean.StationsBean> data,int formStation,int toStation,Context mContext) {
        super(layoutResId, data);
        this.formStation=formStation;
        this.toStation=toStation;
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainTimeColockBean.DataBean.StationsBean item) {
        // The serial number arrives as a string and must parse as a decimal int, or parseInt
        // throws NumberFormatException and the row is not bound.
        int number=Integer.parseInt(item.getSerialNumber());
        if (number==formStation||number==toStation){
            TextView station_name = (TextView) helper.getView(R.id.station_name);
            station_name.setTextColor(mContext.getResources().getColor(R.color.color_theme));
            TextView start_time = (TextView) helper.getView(R.id.start_time);
            start_time.setTextColor(mContext.getResources().getColor(R.color.color_theme));
            TextView station_number = (TextView) helper.getView(R.id.station_number);
            TextView arrived_time = (TextView) helper.getView(R.id.arrived_time);
            TextView stop_time = (TextView) helper.getView(R.id.stop_time);
            station_number.setTextColor(mContext.getResources().getColor(R.color.color_theme));
            arrived_time.setTextColor(mContext.getResources().getColor(R.color.color_theme));
            stop_time.setTextColor(mContext.getResources().getColor(R.color.color_theme));
        }
        // The bounds are strict: with formStation 3 and toStation 7, rows 4, 5 and 6 match here,
        // while 3 and 7 were coloured above. The range is empty unless formStation is smaller than
        // toStation.
        if (number<toStation&&number>formStation){
            TextView station_number = (TextView) helper.getView(R.id.station_number);
            TextView station_name = (TextView) helper.getView(R.id.station_name);
            TextView arrived_time = (TextView) helper.getView(R.id.arrived_time);
            TextView start_time = (TextView) helper.getView(R.id.start_time);
            TextView stop_time = (TextView) helper.getView(R.id.stop_time);
            station_number.setTextColor(mContext.getResources().getColor(R.color.color_black));
            station_name.setTextColor(mContext.getResources().getColor(R.color.color_black));
            arrived_time.setTextColor(mContext.getResources().getColor(R.color.color_black));
            start_time.setTextColor(mContext.getResources().getColor(R.color.color_black));
            stop_time.setTextColor(mContext.getResources().getColor(R.color.color_black));
        }
        helper.setText(R.id.station_number,item.getSerialNumber());
        helper.setText(R.id.station_name,item.getFromStation());
        helper.setText(R.id.arrived_time,item.getArrivalTime());
        helper.setText(R.id.start_time,item.getDepartureTime());
        // The stay length is shown with the minute unit appended, so 2 becomes 2分钟.
        helper.setText(R.id.stop_time,item.getStayTimeSpan()+"分钟");
    }
}
