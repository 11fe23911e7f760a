/*
 * Binds driver search results to cards through BaseQuickAdapter, which calls convert once for each
 * row it binds. A card shows the avatar, name, car, free seats, the departure time rewritten into
 * a month-day form, the match degree, the start and end points with their distances in kilometres,
 * and the price per person. The ride button reports the row's position and bean to a listener that
 * is set through setOnListItemClickListner. Clicks are ignored until that listener is set.
 */
package com.dalraro.chuxing.passenger.homepage.adapter;

import android.graphics.BitmapFactory;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalraro.chuxing.passenger.Bean.DriverTravelBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.OnListItemClickListner;
import com.dalraro.chuxing.passenger.widgets.CircleImageView;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PCJourneyDriverListAdapter extends BaseQuickAdapter<DriverTravelBean.DataBean.SearchDriverBean, BaseViewHolder> {

    /**
     * Null until the setter runs; the ride button checks it before every call.
     */
    private OnListItemClickListner mOnListItemClickListner;
    /**
     * Parses the server's departure time; simpleDateFormat2 then rewrites it as month, day, hour
     * and minute for the card.
     */
    SimpleDateFormat simpleDateFormat1=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat simpleDateFormat2=new SimpleDateFormat("MM月dd日 HH:mm");

    public PCJourneyDriverListAdapter(int layoutResId, @Nullable List<DriverTravelBean.DataBean.SearchDriverBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final DriverTravelBean.DataBean.SearchDriverBean item) {
        CircleImageView circleImageView=helper.getView(R.id.civHeadImg);
        if (!TextUtils.isEmpty(item.getDriverAvatar())) {
            Picasso.with(mContext).load(item.getDriverAvatar()).
                    into(circleImageView);
        }else {
            circleImageView.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(),R.drawable.ic_moren_man));
        }

        helper.setText(R.id.tvDriverName,item.getDriverName());
        helper.setText(R.id.tvCarInfo,item.getCarColor()+" · "+item.getCarType());
        helper.setText(R.id.tvRemainSeats,"剩余座位"+item.getCurrentSeats());
        // A time that fails to parse is only logged, so tvDDepartTime keeps whatever text the view
        // held before.
        try {
            String time= item.getDepartureTime();
            Date date=simpleDateFormat1.parse(time);
           helper.setText(R.id.tvDDepartTime,simpleDateFormat2.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Null suitability or distances clear the view, so a recycled row shows no earlier values.
        if (item.getSuitaBility()!=null) {
            helper.setText(R.id.tvMatchDegree, "匹配度" + item.getSuitaBility());
        } else {
            helper.setText(R.id.tvMatchDegree, "");
        }
        helper.setText(R.id.tvDDepart,item.getStartCity()+"·"+item.getStartAddress());
        if (item.getStartDistance()!=null) {
            // getDistence unboxes its argument, so these null checks must stay in front of each
            // call.
            helper.setText(R.id.tvMatchDepart, getDistence(item.getStartDistance()));
        } else {
            helper.setText(R.id.tvMatchDepart, "");
        }
        helper.setText(R.id.tvDDestination,item.getEndCity()+"·"+item.getEndAddress());
        if (item.getEndDistance()!=null) {
            helper.setText(R.id.tvMatchDestination, getDistence(item.getEndDistance()));
        } else {
            helper.setText(R.id.tvMatchDestination, "");
        }
        helper.setText(R.id.tvDPrice,"￥"+item.getPrice()+"/人");
        helper.setText(R.id.tvLeftContent,"正在寻找乘客");
        helper.setText(R.id.tvRightContent,"坐ta的车");
        // getAdapterPosition is read when the click happens, not at bind time, so the reported
        // position stays current after rows move; item is the bean captured at bind.
        helper.getView(R.id.tvRightContent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnListItemClickListner!=null){
                    mOnListItemClickListner.itemClick(null,v,helper.getAdapterPosition(),item);
                }
            }
        });
        helper.getView(R.id.ivChat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Converts metres to kilometres with two decimals. For example, 850 gives 0.85, which becomes
     * "< 0.85km".
     */
    public String getDistence(Double distence){
        DecimalFormat df = new DecimalFormat("0.00");
        return "< "+df.format(distence/1000)+"km";
    }
    /**
     * Passing null turns the ride-button clicks off again.
     */
    public void setOnListItemClickListner(OnListItemClickListner mOnListItemClickListner) {
        this.mOnListItemClickListner = mOnListItemClickListner;
    }
}
