/*
 * Lists passengers with a name, falling back to "来回用户" when empty, plus an avatar and a "N人同行"
 * count. A confirm button sends the passenger trade number and the adapter's own number to an
 * optional listener. Tapping the row always opens PCPassengerTravelDetailActivity with the
 * passenger trade number and the adapter's own number as "driverTradeNo".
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

public class InviteDriverForPassengerListAdadaper extends BaseQuickAdapter<PcNewDriverInviteListBean.DataBean.PassengerListBean, BaseViewHolder>{
    private OnListItemClickListner mOnListItemConfirmClickListner;
    /**
     * Given in the constructor; it is joined into the confirm payload and sent as the
     * "driverTradeNo" extra.
     */
    private String mPassnegerNo;
    public InviteDriverForPassengerListAdadaper(@LayoutRes int layoutResId, @Nullable List<PcNewDriverInviteListBean.DataBean.PassengerListBean> data,String passnegerNo) {
        super(layoutResId, data);
        mPassnegerNo = passnegerNo;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PcNewDriverInviteListBean.DataBean.PassengerListBean item) {
        if (!TextUtils.isEmpty(item.getPassengerName())) {
            helper.setText(R.id.tvPassengerName, item.getPassengerName());
        }else  {
            helper.setText(R.id.tvPassengerName,"来回用户");
        }
        CircleImageView civHeadImg = (CircleImageView) helper.getView(R.id.civHeadImg);
        // With no avatar URL, any pending load is cancelled and the image is cleared, so a
        // recycled row does not keep the previous passenger's picture.
        if(item.getPassengerAvatar()!=null&&!"".equals(item.getPassengerAvatar())) {
            Picasso.with(helper.itemView.getContext()).load(item.getPassengerAvatar()).into(civHeadImg);
        } else {
            Picasso.with(helper.itemView.getContext()).cancelRequest(civHeadImg);
            civHeadImg.setImageDrawable(null);
        }
         // The count is written only when it is positive. Otherwise tvCountPassenger keeps
         // whatever it held before, which on a recycled row is the previous item's text.
         if (item.getBookSeats()>0){
             helper.setText(R.id.tvCountPassenger,item.getBookSeats()+"人同行");
         }
        helper.getView(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnListItemConfirmClickListner!=null)
                    mOnListItemConfirmClickListner.itemClick(null, v, helper.getAdapterPosition(),item.getPassengerTradeNo()+"#"+mPassnegerNo);
            }
        });
        // Unlike the completed-list adapter, this row tap has no status check and always opens the
        // detail screen.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(helper.itemView.getContext(),PCPassengerTravelDetailActivity.class);
                intent.putExtra("passengerTradeNo",item.getPassengerTradeNo());
                intent.putExtra("driverTradeNo",mPassnegerNo);
                helper.itemView.getContext().startActivity(intent);
            }
        });

    }
    /**
     * Can be set after binding, because the confirm handler checks the field at click time; with
     * no listener set, confirm does nothing.
     */
    public void setOnListItemConfirmClickListner(OnListItemClickListner onListItemConfirmClickListner) {
        mOnListItemConfirmClickListner = onListItemConfirmClickListner;
    }
}
