/*
 * Lists passengers with a name, falling back to "来回用户" when empty, plus an avatar, "N人同行" from the
 * booked seats, and a status text. Tapping the call icon passes the row position and the
 * passenger's mobile number to an optional listener. Tapping the row opens
 * PCPassengerTravelDetailActivity with the passenger trade number and the adapter's own number as
 * "driverTradeNo", except when the stroke status is 4.
 */
package com.dalraro.chuxing.passenger.homepage.adapter;

import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalraro.chuxing.passenger.Bean.PcNewDriverInviteListBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.OnListItemClickListner;
import com.dalraro.chuxing.passenger.homepage.activity.PCPassengerTravelDetailActivity;
import com.dalraro.chuxing.passenger.widgets.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class InviteDriverAndPassengerListAdadaper extends BaseQuickAdapter<PcNewDriverInviteListBean.DataBean.CompletedListBean, BaseViewHolder> {
    /**
     * Set once in the constructor and sent as the "driverTradeNo" extra on every row tap.
     */
    private String mPassnegerNo;
    private OnListItemClickListner mOnListItemCallClickListner;
    public InviteDriverAndPassengerListAdadaper(@LayoutRes int layoutResId, @Nullable List<PcNewDriverInviteListBean.DataBean.CompletedListBean> data,String passnegerNo) {
        super(layoutResId, data);
        mPassnegerNo = passnegerNo;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PcNewDriverInviteListBean.DataBean.CompletedListBean item) {
        // A null or empty name falls back to the fixed label "来回用户".
        if (!TextUtils.isEmpty(item.getPassengerName())&&!"".equals(item.getPassengerName())) {
            helper.setText(R.id.tvPassengerName, item.getPassengerName());
        }else  {
            helper.setText(R.id.tvPassengerName,"来回用户");
        }
        CircleImageView civHeadImg = (CircleImageView) helper.getView(R.id.civHeadImg);
        // With no avatar URL any pending load is cancelled and the image view is cleared.
        if(item.getPassengerAvatar()!=null&&!"".equals(item.getPassengerAvatar())) {
            Picasso.with(helper.itemView.getContext()).load(item.getPassengerAvatar()).into(civHeadImg);
        } else {
            Picasso.with(helper.itemView.getContext()).cancelRequest(civHeadImg);
            civHeadImg.setImageDrawable(null);
        }
        // The booked seat count is always written, so a count of 0 shows "0人同行".
        helper.setText(R.id.travel_together,item.getBookSeats()+"人同行");
        helper.setText(R.id.tvState,item.getgetPassengerOrderStatusDesc());
        helper.getView(R.id.ivCall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnListItemCallClickListner!=null) {
                    // The listener receives null in place of the adapter, the position at click
                    // time, and the passenger's mobile number as its last argument.
                    mOnListItemCallClickListner.itemClick(null, v, helper.getAdapterPosition(), item.getPassengerMobile());
                }
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows with stroke status 4 do nothing when tapped.
                if (item.getStrokeStatus()!= 4){
                    Intent intent = new Intent(helper.itemView.getContext(), PCPassengerTravelDetailActivity.class);
                    intent.putExtra("passengerTradeNo",item.getPassengerTradeNo());
                    intent.putExtra("driverTradeNo",mPassnegerNo);
                    helper.itemView.getContext().startActivity(intent);

                }

            }
        });
    }
    /**
     * Can be set after binding, because the click handler checks the field at click time; with no
     * listener set, the call icon does nothing.
     */
    public void setOnListItemCallClickListner(OnListItemClickListner onListItemCallClickListner) {
        mOnListItemCallClickListner = onListItemCallClickListner;
    }
}
