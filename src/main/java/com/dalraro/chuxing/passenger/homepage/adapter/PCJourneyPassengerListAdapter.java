/*
 * Binds passenger search results into the same card layout the driver list uses, driven by
 * BaseQuickAdapter calling convert for each row. The car line is hidden and the seat line shows
 * how many seats were booked. A positive thank-you fee appears in red in place of the searching
 * text. The invite button sends the row's position and the passenger trade number to a listener
 * set through setOnListItemInvitationClickListner. Until that listener is set, the button does
 * nothing.
 */
package com.dalraro.chuxing.passenger.homepage.adapter;

import android.graphics.BitmapFactory;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalraro.chuxing.passenger.Bean.PassengerTravelListBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.OnListItemClickListner;
import com.dalraro.chuxing.passenger.widgets.CircleImageView;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 出行列表（乘客）
 */

public class PCJourneyPassengerListAdapter extends BaseQuickAdapter<PassengerTravelListBean.DataBean.SearchPassengerBean, BaseViewHolder> {
    /**
     * Null until the setter runs; the invite button checks it before every call.
     */
    private OnListItemClickListner mOnListItemInvitationClickListner;

    /**
     * Parses the departure time from the bean; simpleDateFormat2 rewrites it as month, day, hour
     * and minute.
     */
    SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("MM月dd日 HH:mm");

    public PCJourneyPassengerListAdapter(int layoutResId, @Nullable List<PassengerTravelListBean.DataBean.SearchPassengerBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PassengerTravelListBean.DataBean.SearchPassengerBean item) {
        CircleImageView circleImageView = helper.getView(R.id.civHeadImg);
        if (!TextUtils.isEmpty(item.getPassengerAvatar())) {
            Picasso.with(mContext).load(item.getPassengerAvatar()).
                    into(circleImageView);
        } else {
            circleImageView.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_moren_man));
        }
        helper.setText(R.id.tvDriverName, item.getPassengerName());
        // GONE takes the car line out of the layout, so the rows below it move up in this shared
        // layout.
        helper.getView(R.id.tvCarInfo).setVisibility(View.GONE);
        helper.setText(R.id.tvRemainSeats, item.getBookSeats() + "人乘坐");
        // A time that fails to parse is only logged, and the view keeps its earlier text.
        try {
            String time = item.getDepartureTime();
            Date date = simpleDateFormat1.parse(time);
            helper.setText(R.id.tvDDepartTime, simpleDateFormat2.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        helper.setText(R.id.tvMatchDegree, "匹配度" + item.getSuitaBility());
        helper.setText(R.id.tvDDepart, item.getStartCity() + "·" + item.getStartAddress());
        // Null distances clear the text, so a recycled row shows no earlier values.
        if (item.getStartDistance() != null) {
            helper.setText(R.id.tvMatchDepart, getDistence(item.getStartDistance()));
        } else {
            helper.setText(R.id.tvMatchDepart, "");
        }
        helper.setText(R.id.tvDDestination, item.getEndCity() + "·" + item.getEndAddress());
        if (item.getEndDistance() != null) {
            helper.setText(R.id.tvMatchDestination, getDistence(item.getEndDistance()));
        } else {
            helper.setText(R.id.tvMatchDestination, "");
        }
        // The price is cleared, so a row reused from elsewhere shows no leftover price.
        helper.setText(R.id.tvDPrice, "");
        // A fee of 5.0 renders as the thank-you text followed by " ￥5.0" in red through the font
        // tag. A fee of zero or below shows the searching-for-driver text instead.
        if (item.getAdditional() > 0.0) {
            helper.setText(R.id.tvLeftContent, Html.fromHtml("愿支付感谢费<font color=red> ￥" + item.getAdditional()+"</font>"));
        } else {
            helper.setText(R.id.tvLeftContent, "正在寻找车主");
        }

        helper.setText(R.id.tvRightContent, "邀ta同行");
        helper.getView(R.id.tvRightContent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnListItemInvitationClickListner != null) {
                    // The payload is the passenger trade number, not the bean, and the position is
                    // read when the click happens.
                    mOnListItemInvitationClickListner.itemClick(null, v, helper.getAdapterPosition(), item.getPassengerTradeNo());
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
     * Converts metres to kilometres with two decimals; 1500 gives "< 1.50km". A null argument
     * fails on unboxing, so callers check for null first.
     */
    public String getDistence(Double distence) {
        DecimalFormat df = new DecimalFormat("0.00");
        return "< " + df.format(distence / 1000) + "km";
    }

    /**
     * Passing null turns the invite-button clicks off again.
     */
    public void setOnListItemInvitationClickListner(OnListItemClickListner onListItemInvitationClickListner) {
        this.mOnListItemInvitationClickListner = onListItemInvitationClickListner;
    }
}
