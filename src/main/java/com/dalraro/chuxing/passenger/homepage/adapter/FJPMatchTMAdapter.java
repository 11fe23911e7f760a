/*
 * Binds flight search results: airport names looked up from codes, times formatted with a colon,
 * flight number, duration, fare and punctuality rate. The airport list is fetched once in the
 * constructor from the application object and scanned for every row. The orgCity and dstCity
 * constructor values are stored but not read in this class. The ticket button only shows a fixed
 * toast.
 */
package com.dalraro.chuxing.passenger.homepage.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalraro.chuxing.passenger.Bean.AirportBean;
import com.dalraro.chuxing.passenger.Bean.PlaneTicketBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class FJPMatchTMAdapter extends BaseQuickAdapter<PlaneTicketBean.PlaneTicket,BaseViewHolder> {
    private String orgCity;
    private String dstCity;

    private Context context;
    /**
     * Read once when the adapter is built; convert scans it in full for every bound row.
     */
    private final ArrayList<AirportBean> airportList;// 机场列表

    public FJPMatchTMAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<PlaneTicketBean.PlaneTicket> data, String orgCity, String dstCity) {
        super(layoutResId, data);
        this.context = context;
        this.orgCity = orgCity;
        this.dstCity = dstCity;
        airportList = MyApplication.get(context).getAirportList().getAirportList();
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, final PlaneTicketBean.PlaneTicket item) {
        // 出发机场 到达机场
        System.out.println("飞机场列表"+airportList);
        // Each airport is checked against both the origin and the destination code, so one pass
        // over the list fills both names.
        for (int i = 0; i < airportList.size(); i++) {
            AirportBean airportBean = airportList.get(i);
            if (item.getOrgCity().equals(airportBean.getCode())){
                baseViewHolder.setText(R.id.tvTDepart, airportBean.getName());
            }
            if (item.getDstcity().equals(airportBean.getCode())){
                baseViewHolder.setText(R.id.tvDestination, airportBean.getName());
            }
        }
        // 出发时间 到达时间
        StringBuffer arrtime = new StringBuffer(item.getArrtime());
        // Inserts a colon after the first two characters, so "0835" becomes "08:35". A string
        // shorter than two characters throws StringIndexOutOfBoundsException.
        arrtime.insert(2, ":");
        baseViewHolder.setText(R.id.tvTDestinationTime, arrtime.toString());
        StringBuffer deptime = new StringBuffer(item.getDepTime());
        deptime.insert(2, ":");
        baseViewHolder.setText(R.id.tvTDepartTime,deptime.toString());

        // 航班 航班时间
        baseViewHolder.setText(R.id.tvTrainSchedule, "航班："+item.getFlightNO());
        baseViewHolder.setText(R.id.tvTRunTime, item.getFlightTime());

        // 准点率 机票价格
        baseViewHolder.setText(R.id.tvTPrice, "¥"+item.getPriceFare());
        // 设置准点率
        baseViewHolder.setText(R.id.tvpunctualityRate, "准点率："+item.getPunctualityRate() + "%");
        baseViewHolder.getView(R.id.tvScrambleTickets).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "正在开发中", Toast.LENGTH_SHORT).show();
            }
        });


    }
}
