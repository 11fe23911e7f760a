/*
 * Binds each invitation row on the driver side: the name with a placeholder fallback, the
 * evaluation score and the avatar. The cancel view forwards the tap to an OnListItemClickListner
 * set from outside, passing the stored passenger trade number and the row's driver trade number
 * joined by '#'. The call icon dials the driver's mobile. A row tap opens
 * PCDriverTravelDetailActivity with pageType 1. The passenger trade number comes in at
 * construction and is shared by every row.
 */
package com.dalraro.chuxing.passenger.homepage.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalraro.chuxing.passenger.Bean.PcNewinviteListBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.OnListItemClickListner;
import com.dalraro.chuxing.passenger.homepage.activity.PCDriverTravelDetailActivity;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.widgets.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class InvitePassnerListAdadaper extends BaseQuickAdapter<PcNewinviteListBean.DataBean.PassengerInviteBean, BaseViewHolder> {

    private OnListItemClickListner mOnListItemCancleClickListner;
    private OnListItemClickListner mOnListItemConfirmClickListner;
    /**
     * Passenger trade number placed first in the cancel payload and sent as passengerTradeNo when
     * a row is tapped.
     */
    private String mPassnegerNo;

    public InvitePassnerListAdadaper(int layoutResId, @Nullable List<PcNewinviteListBean.DataBean.PassengerInviteBean> data, String passnegerNo) {
        super(layoutResId, data);
        this.mPassnegerNo = passnegerNo;
    }


    @Override
    protected void convert(final BaseViewHolder helper, final PcNewinviteListBean.DataBean.PassengerInviteBean item) {

        if (!TextUtils.isEmpty(item.getDriverName())){
            helper.setText(R.id.driverName, item.getDriverName());
        }else{
            helper.setText(R.id.driverName, "来回用户");
        }


        CircleImageView civHeadImg = helper.getView(R.id.civHeadImg);
        helper.setText(R.id.tvStar, item.getEvaluateScore());
        TextView tvCancel = helper.getView(R.id.tvCancel);
        if (item.getDriverAvatar()!=null&&!"".equals(item.getDriverAvatar())){
            Picasso.with(helper.itemView.getContext()).load(item.getDriverAvatar()).into(civHeadImg);
        } else {
            Picasso.with(helper.itemView.getContext()).cancelRequest(civHeadImg);
            // Cancelling stops an older pending load for this recycled view from landing after the
            // image is cleared.
            civHeadImg.setImageDrawable(null);
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnListItemCancleClickListner != null) {
                    // The order is passenger then driver, the reverse of
                    // InviteDriverToPassengerListAdadaper's payload, e.g. 2002 and 1001 give
                    // "2002#1001"; the position is -1 if the row was removed before the tap.
                    mOnListItemCancleClickListner.itemClick(null, v,
                            helper.getAdapterPosition(),
                            mPassnegerNo+"#"+item.getDriverTradeNo());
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
                // The driver's mobile number and the row's context go to Functions.callPhone.
                Functions.callPhone(item.getDriverMobile(), helper.itemView.getContext());
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(helper.itemView.getContext(), PCDriverTravelDetailActivity.class);
                intent.putExtra("passengerTradeNo", mPassnegerNo);
                intent.putExtra("driverTradeNo", item.getDriverTradeNo());
                // Unlike the row tap in InviteDriverListAdadaper, this launch carries pageType 1.
                intent.putExtra("pageType",1); //乘客页面过来的
                helper.itemView.getContext().startActivity(intent);

            }
        });

    }

    /**
     * Replaces any earlier listener; passing null turns cancel taps into no-ops.
     */
    public void setOnListItemCancleClickListner(OnListItemClickListner onListItemCancleClickListner) {
        mOnListItemCancleClickListner = onListItemCancleClickListner;
    }

}
