/*
 * Binds each invitation row on the passenger side: the name with a placeholder fallback, the party
 * size and the avatar. The cancel view reports the tap to an OnListItemClickListner set from
 * outside, passing a '#'-joined pair of trade numbers. The call icon dials the passenger's mobile,
 * and a row tap opens PCPassengerTravelDetailActivity. One trade number, passed at construction,
 * is shared by every row.
 */
package com.dalraro.chuxing.passenger.homepage.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalraro.chuxing.passenger.Bean.PcNewDriverInviteListBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.OnListItemClickListner;
import com.dalraro.chuxing.passenger.homepage.activity.PCPassengerTravelDetailActivity;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.widgets.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class InviteDriverToPassengerListAdadaper extends BaseQuickAdapter<PcNewDriverInviteListBean.DataBean.InvitListBean, BaseViewHolder> {

    /**
     * Optional, set through setOnListItemCancleClickListner and null-checked on every cancel tap,
     * so cancel does nothing until one is set.
     */
    private OnListItemClickListner mOnListItemCancleClickListner;
    private OnListItemClickListner mOnListItemConfirmClickListner;
    /**
     * Trade number given at construction; cancel taps append it after the row's passenger trade
     * number, and row taps send it as driverTradeNo.
     */
    private String mPassnegerNo;

    public InviteDriverToPassengerListAdadaper(int layoutResId, @Nullable List<PcNewDriverInviteListBean.DataBean.InvitListBean> data, String passnegerNo) {
        super(layoutResId, data);
        this.mPassnegerNo = passnegerNo;
    }


    @Override
    protected void convert(final BaseViewHolder helper, final PcNewDriverInviteListBean.DataBean.InvitListBean item) {

        if (!TextUtils.isEmpty(item.getPassengerName())){
            helper.setText(R.id.tvPassengerName, item.getPassengerName());
        }else{
            helper.setText(R.id.tvPassengerName, "来回用户");
        }

        CircleImageView civHeadImg = helper.getView(R.id.civHeadImg);
        // The book-seat count gets a fixed suffix, e.g. 2 shows as 2人同行.
        helper.setText(R.id.travel_together, item.getBookSeats() + "人同行");
        if (item.getPassengerAvatar()!=null&&!"".equals(item.getPassengerAvatar())){
            Picasso.with(helper.itemView.getContext()).load(item.getPassengerAvatar()).into(civHeadImg);
        } else {
            // Cancelling first stops a pending load started for this recycled view's earlier row
            // from filling the image after it is cleared.
            Picasso.with(helper.itemView.getContext()).cancelRequest(civHeadImg);
            civHeadImg.setImageDrawable(null);
        }

        helper.getView(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnListItemCancleClickListner != null) {
                    // The position comes from getAdapterPosition at tap time, which is
                    // RecyclerView.NO_POSITION (-1) if the row has been removed. The last argument
                    // is the passenger trade number, '#', then the stored number, e.g. 1001 and
                    // 2002 give "1001#2002".
                    mOnListItemCancleClickListner.itemClick(null, v,
                            helper.getAdapterPosition(),
                            item.getPassengerTradeNo() + "#" + mPassnegerNo);
                }
            }
        });
        helper.getView(R.id.ivChat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        helper.getView(R.id.ivCall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Functions.callPhone(item.getPassengerMobile(), helper.itemView.getContext());
            }
        });

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Uses the row view's context rather than the adapter's, so the activity is
                // started from whatever hosts the list.
                intent.setClass(helper.itemView.getContext(), PCPassengerTravelDetailActivity.class);
                intent.putExtra("passengerTradeNo", item.getPassengerTradeNo());
                intent.putExtra("driverTradeNo", mPassnegerNo);
                helper.itemView.getContext().startActivity(intent);

            }
        });


    }

    public void setOnListItemCancleClickListner(OnListItemClickListner onListItemCancleClickListner) {
        mOnListItemCancleClickListner = onListItemCancleClickListner;
    }

}
