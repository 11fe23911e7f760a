/*
 * Shows a passenger's invitations as a fixed list of two titled sections, each row holding a
 * nested, non-scrolling list. setData swaps in the bean and passenger number for later binds
 * without notifying the RecyclerView. Position 0 shows the car owners this passenger invited,
 * backed by InvitePassnerListAdadaper, whose cancel clicks are forwarded here with a null parent.
 * Position 1 shows the car owners who invited this passenger, backed by InviteDriverListAdadaper.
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

import com.dalraro.chuxing.passenger.Bean.PcNewinviteListBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.OnListItemClickListner;

public class PcNewinviteListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext;
    private PcNewinviteListBean mPcNewinviteListBean;
    /**
     * Set only by setData and handed unchanged to both nested adapters; null if setData was never
     * called.
     */
    private String mPassnegerNo;
    /**
     * Optional: the forwarding callback checks it for null, so without it cancel clicks from
     * section 0 are dropped.
     */
    private OnListItemClickListner mOnListItemCancleClickListner;

    public PcNewinviteListAdapter(PcNewinviteListBean pcNewinviteListBean, Context context) {
        mPcNewinviteListBean = pcNewinviteListBean;
        mContext = context;
    }
     //设置数据
    public void setData(PcNewinviteListBean pcNewinviteListBean,String passengerNo){
        mPcNewinviteListBean = pcNewinviteListBean;
        mPassnegerNo = passengerNo;
    }
    public void setOnListItemCancleClickListner(OnListItemClickListner onListItemCancleClickListner){
        this.mOnListItemCancleClickListner = onListItemCancleClickListner;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PCInviteViewHolder(LayoutInflater.from(mContext).inflate(R.layout.invite_list_with_title, parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With no bean the row is left as inflated or as a previous bind left it.
        if (null == mPcNewinviteListBean){
            return;
        }
        PCInviteViewHolder viewHolder = (PCInviteViewHolder) holder;
        if (position == 0) {
                // getData() must be non-null here; only the list itself is tested for null or
                // emptiness.
                if (mPcNewinviteListBean.getData().getPassengerInvite()!=null&&mPcNewinviteListBean.getData().getPassengerInvite().size()>0) {
                    // Reset to VISIBLE because a recycled holder may have been hidden by an
                    // earlier empty bind.
                    viewHolder.tvTitle.setVisibility(View.VISIBLE);
                    viewHolder.rcInviteList.setVisibility(View.VISIBLE);
                    viewHolder.tvTitle.setText("我邀请的车主");
                    // A fresh nested adapter on each bind keeps the row in step with the current
                    // bean.
                    InvitePassnerListAdadaper invitePassnerListAdadaper = new InvitePassnerListAdadaper(R.layout.item_invite_passneger, mPcNewinviteListBean.getData().getPassengerInvite(), mPassnegerNo);
                    viewHolder.rcInviteList.setAdapter(invitePassnerListAdadaper);
                    invitePassnerListAdadaper.setOnListItemCancleClickListner(new OnListItemClickListner() {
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
                    // Only the empty case of section 0 sets the divider line; section 1 never
                    // changes it.
                    viewHolder.line.setVisibility(View.VISIBLE);
                }
    }else if (position == 1){
                if (mPcNewinviteListBean.getData().getDriverInvite()!=null&&mPcNewinviteListBean.getData().getDriverInvite().size()>0) {
                    viewHolder.tvTitle.setVisibility(View.VISIBLE);
                    viewHolder.rcInviteList.setVisibility(View.VISIBLE);
                    viewHolder.tvTitle.setText("邀请我的车主");
                    // No click listener is attached to this nested adapter, so nothing from
                    // section 1 reaches this adapter's listener.
                    InviteDriverListAdadaper inviteDriverListAdadaper = new InviteDriverListAdadaper(R.layout.item_invite_driver, mPcNewinviteListBean.getData().getDriverInvite(), mPassnegerNo);
                    viewHolder.rcInviteList.setAdapter(inviteDriverListAdadaper);
                } else {
                    viewHolder.tvTitle.setVisibility(View.GONE);
                    viewHolder.rcInviteList.setVisibility(View.GONE);
                }
        }
    }

    @Override
    public int getItemCount() {
        // Always two rows regardless of data; an empty section keeps its row but hides its views.
        return 2;
    }

    public class PCInviteViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.rc_invite_list)
        RecyclerView rcInviteList;
        @BindView(R.id.line)
        View line;
        public PCInviteViewHolder(View itemView) {
            super(itemView);
            // Must run before initRecyclerView, which needs rcInviteList already bound.
            ButterKnife.bind(this,itemView);
            initRecyclerView();
        }
        private void initRecyclerView() {
            // Vertical scrolling is disabled so the outer list handles drags instead of the nested
            // one.
            rcInviteList.setLayoutManager(new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
        }
    }

}
