/*
 * Shows a driver's invitations as a fixed list of three titled sections, each row holding its own
 * nested, non-scrolling list. setData swaps in the bean and passenger number for later binds.
 * onBindViewHolder picks the section only by position and builds a matching nested adapter for the
 * section's list. Cancel, confirm and call clicks raised by those nested adapters are forwarded to
 * the listeners registered here, with the parent argument replaced by null.
 */
package com.dalraro.chuxing.passenger.homepage.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalraro.chuxing.passenger.Bean.PcNewDriverInviteListBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.OnListItemClickListner;

public class PcNewDriverinviteListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null after construction or setData; onBindViewHolder then returns early and the three
     * rows keep whatever state they already had.
     */
    private PcNewDriverInviteListBean mPcNewDriverInviteListBean;
    private Context mContext;
    /**
     * Set only by setData, so it is null if only the constructor has run; it is passed unchanged
     * to each nested adapter.
     */
    private String mPassnegerNo;
    /**
     * These three listeners may stay null; each forwarding callback checks before calling, so an
     * unset listener just drops the click.
     */
    private OnListItemClickListner mOnListItemCancleClickListner;
    private OnListItemClickListner mOnListItemConfirmClickListner;
    private OnListItemClickListner mOnListItemCCallClickListner;

    public PcNewDriverinviteListAdapter(PcNewDriverInviteListBean pcNewDriverInviteListBean, Context context) {
        mPcNewDriverInviteListBean = pcNewDriverInviteListBean;
        mContext = context;
    }
     //设置数据
    public void setData(PcNewDriverInviteListBean pcNewDriverInviteListBean,String passengerNo){
        // Stores the data without notifying the RecyclerView, so the caller must trigger a refresh
        // for the rows to rebind with it.
        mPcNewDriverInviteListBean = pcNewDriverInviteListBean;
        mPassnegerNo = passengerNo;
    }
    public void setOnListItemCancleClickListner(OnListItemClickListner onListItemCancleClickListner){
        this.mOnListItemCancleClickListner = onListItemCancleClickListner;
    }
    public void setOnListItemConfirmClickListner(OnListItemClickListner onListItemConfirmClickListner){
        this.mOnListItemConfirmClickListner = onListItemConfirmClickListner;
    }
    public void setOnListItemCallPhoneClickListner(OnListItemClickListner onListItemCallPhoneClickListner){
        this.mOnListItemCCallClickListner = onListItemCallPhoneClickListner;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PCInviteViewHolder(LayoutInflater.from(mContext).inflate(R.layout.invite_list_with_title, parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (null == mPcNewDriverInviteListBean){
            return;
        }
        PCInviteViewHolder viewHolder = (PCInviteViewHolder) holder;
        // Position alone decides the section: 0 is the passengers this driver invited, 1 the
        // passengers who invited the driver, 2 the passengers confirmed to ride; all three rows
        // share one layout and view type.
        if (position == 0) {
            // Only the list is tested for null or emptiness, so getData() must be non-null
            // whenever the bean is set.
            if (mPcNewDriverInviteListBean.getData().getInvitList()!=null&&mPcNewDriverInviteListBean.getData().getInvitList().size()>0) {
                // Visibility is set back to VISIBLE because a recycled holder may have been hidden
                // by an earlier bind of an empty section.
                viewHolder.tvTitle.setVisibility(View.VISIBLE);
                viewHolder.rcInviteList.setVisibility(View.VISIBLE);
                viewHolder.tvTitle.setText("我邀请的乘客");
                // A new nested adapter is built on every bind, so the row always shows the current
                // list and the current passenger number.
                InviteDriverToPassengerListAdadaper inviteDriverToPassengerListAdadaper = new InviteDriverToPassengerListAdadaper(R.layout.item_driver_to_passenger_invite, mPcNewDriverInviteListBean.getData().getInvitList(), mPassnegerNo);
                viewHolder.rcInviteList.setAdapter(inviteDriverToPassengerListAdadaper);
                // This section forwards only cancel clicks.
                inviteDriverToPassengerListAdadaper.setOnListItemCancleClickListner(new OnListItemClickListner() {
                    @Override
                    public void itemClick(ViewGroup parent, View view, int position, Object data) {
                        if (null != mOnListItemCancleClickListner){
                            mOnListItemCancleClickListner.itemClick(null,view,position,data);
                        }
                    }
                });
            } else {
                viewHolder.tvTitle.setVisibility(View.GONE);
                viewHolder.rcInviteList.setVisibility(View.GONE);
                // Only this branch touches the divider line; positions 1 and 2 leave it as the
                // layout or an earlier bind set it.
                viewHolder.line.setVisibility(View.VISIBLE);
            }
    }else if (position == 1){
            if (mPcNewDriverInviteListBean.getData().getPassengerList()!=null&&mPcNewDriverInviteListBean.getData().getPassengerList().size()>0) {
                viewHolder.tvTitle.setVisibility(View.VISIBLE);
                viewHolder.rcInviteList.setVisibility(View.VISIBLE);
                viewHolder.tvTitle.setText("邀请我的乘客");
                InviteDriverForPassengerListAdadaper inviteDriverToPassengerListAdadaper = new InviteDriverForPassengerListAdadaper(R.layout.item_driver_for_passenger_invite, mPcNewDriverInviteListBean.getData().getPassengerList(), mPassnegerNo);
                viewHolder.rcInviteList.setAdapter(inviteDriverToPassengerListAdadaper);
                // The received section forwards confirm clicks instead, again with a null parent.
                inviteDriverToPassengerListAdadaper.setOnListItemConfirmClickListner(new OnListItemClickListner() {
                    @Override
                    public void itemClick(ViewGroup parent, View view, int position, Object data) {
                        if (null != mOnListItemConfirmClickListner){
                            mOnListItemConfirmClickListner.itemClick(null,view,position,data);
                        }
                    }
                });
            } else {
                viewHolder.tvTitle.setVisibility(View.GONE);
                viewHolder.rcInviteList.setVisibility(View.GONE);
            }
    } else if(position == 2){
            if (mPcNewDriverInviteListBean.getData().getCompletedList()!=null&&mPcNewDriverInviteListBean.getData().getCompletedList().size()>0) {
                viewHolder.rcInviteList.setVisibility(View.VISIBLE);
                viewHolder.tvTitle.setVisibility(View.VISIBLE);
                viewHolder.tvTitle.setText("确认坐车的乘客");
                InviteDriverAndPassengerListAdadaper inviteDriverToPassengerListAdadaper = new InviteDriverAndPassengerListAdadaper(R.layout.item_invite_driver_and_passenger, mPcNewDriverInviteListBean.getData().getCompletedList(), mPassnegerNo);
                // The confirmed section forwards call clicks to the listener set through
                // setOnListItemCallPhoneClickListner.
                inviteDriverToPassengerListAdadaper.setOnListItemCallClickListner(new OnListItemClickListner() {
                    @Override
                    public void itemClick(ViewGroup parent, View view, int position, Object data) {
                        if (null != mOnListItemCCallClickListner){
                            mOnListItemCCallClickListner.itemClick(null,view,position,data);
                        }
                    }
                });
                viewHolder.rcInviteList.setAdapter(inviteDriverToPassengerListAdadaper);
            } else {
                viewHolder.tvTitle.setVisibility(View.GONE);
                viewHolder.rcInviteList.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count is fixed at three whatever the bean holds; an empty section is hidden rather
        // than removed, so its row still exists.
        return 3;
    }

    /**
     * Not static, so initRecyclerView can read the outer adapter's mContext.
     */
    public class PCInviteViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.rc_invite_list)
        RecyclerView rcInviteList;
        @BindView(R.id.line)
        View line;
        public PCInviteViewHolder(View itemView) {
            super(itemView);
            // Binding must come first: rcInviteList is null until ButterKnife fills it, and
            // initRecyclerView uses it.
            ButterKnife.bind(this,itemView);
            initRecyclerView();
        }
        private void initRecyclerView() {
            // Vertical scrolling is turned off so drag gestures go to the outer list instead of
            // scrolling inside one section.
            rcInviteList.setLayoutManager(new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
        }
    }

}
