/*
 * Lists bus orders with route, total price, departure and creation times, and per-status actions.
 * Rows whose statusType is 1 offer pay and cancel; other rows offer delete and a More popup with
 * customer service and, for statusType 4, refund. Cancel confirmation and refund are passed out
 * through one shared listener, while payment and row taps open activities directly. The host
 * context must be a FragmentActivity, and an AppCompatActivity for the call option, because the
 * click handlers cast mContext.
 */
package com.dalraro.chuxing.passenger.homepage.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalraro.chuxing.passenger.Bean.DBusLineBean;
import com.dalraro.chuxing.passenger.Bean.UNDbusOrderBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.OnListItemClickListner;
import com.dalraro.chuxing.passenger.homepage.activity.NextActivity;
import com.dalraro.chuxing.passenger.homepage.activity.PayActivity;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.widgets.CustomPopupPrompts;
import com.dalraro.chuxing.passenger.widgets.MPopWindow;
import com.dalraro.chuxing.passenger.widgets.ToastHelper;

import java.util.List;
import java.util.Locale;

/**
 * 汽车订单列表适配器
 */
public class BusOrderListAdpter extends BaseQuickAdapter<UNDbusOrderBean.DataBean, BaseViewHolder> {

    /**
     * Single listener used for both cancel and refund; setOnListItemClickListner and
     * setOnListrefundOrderListner write this same field, so the last one set receives both events.
     * Cancel passes the item as the last argument, refund passes only the order number.
     */
    private OnListItemClickListner mOnListItemClickListner;

    public BusOrderListAdpter(int layoutResId, @Nullable List<UNDbusOrderBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UNDbusOrderBean.DataBean item) {
        helper.setText(R.id.tv_station,item.getDptStation()+"  →  "+item.getArrStation());

        // Total is passengers × ticket price + passengers × service price. For example, 2 × 50 + 2
        // × 5 shows "￥110.00". Both prices must parse as doubles.
        helper.setText(R.id.ticketPrice,"￥"+String.format(Locale.US,"%.2f",item.getPassengerinfo().size()*Double.parseDouble(item.getTicketPrice())+item.getPassengerinfo().size()*Double.parseDouble(item.getServicePrice())));

        helper.setText(R.id.tvStartTime,item.getDptDateTime()+"出发");
        helper.setText(R.id.tvTicketStatus, item.getStatus());
        helper.setText(R.id.tvOrderCreateTime, item.getCreateTime());
        TextView tvCancle = helper.getView(R.id.tvCancle);
        TextView tvPay = helper.getView(R.id.tvPay);
        TextView tvMore = helper.getView(R.id.tvMore);
        // The cancel button's original label is saved in its tag the first time the view is bound,
        // so a reused row switched back to statusType 1 can restore it after it was set to 删除.
        if (tvCancle.getTag()==null){
            tvCancle.setTag(tvCancle.getText());
        }
        // statusType 1 shows pay and the saved cancel label; every other type hides pay, relabels
        // the button 删除 and shows More.
        if (item.getStatusType()!=1){
            tvPay.setVisibility(View.GONE);
            tvCancle.setText("删除");
            tvMore.setVisibility(View.VISIBLE);
        }else {
            tvPay.setVisibility(View.VISIBLE);
            tvCancle.setText((CharSequence) tvCancle.getTag());
            tvMore.setVisibility(View.GONE);
        }
        tvCancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                // For statusType 1 a confirmation dialog is shown and the listener fires only on
                // confirm; type 9 only shows a toast, and other types do nothing on this tap.
                if (item.getStatusType() == 1) {
                    CustomPopupPrompts customPopupPrompts = CustomPopupPrompts.getInstance();
                    customPopupPrompts.setEventType(6);
                    customPopupPrompts.setCancel("点错了");
                    customPopupPrompts.setTitle("提示");
                    customPopupPrompts.setContent("您真的");
                    customPopupPrompts.setConfirm("取消订单");
                    customPopupPrompts.show(((FragmentActivity)mContext).getSupportFragmentManager(),"exitPayPage");
                    customPopupPrompts.setClinkListener(new CustomPopupPrompts.PopupPromptsOnClinkListener() {
                        @Override
                        public void popupPromptsConfirmOnClink() {
                            customPopupPrompts.dismiss();
                            if (mOnListItemClickListner!=null){
                                // The adapter position is read when confirm is tapped, not when
                                // the row was bound, so it reflects list changes since then; the
                                // view passed is the cancel button.
                                mOnListItemClickListner.itemClick(null,v,helper.getAdapterPosition(),item);
                            }
                        }

                        @Override
                        public void popuCancleOnClick() {
                            customPopupPrompts.dismiss();
                        }
                    });

                }else if (item.getStatusType()==9){
                    ToastHelper.getInstance()._toast("删除订单");
                }
            }
        });
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only departure, destination and the combined date-time are copied from the order
                // into the route bean; the separate time is set to an empty string.
                DBusLineBean.DataBean temp = new DBusLineBean.DataBean();

                temp.setDeparture(item.getDeparture());
                temp.setDestination(item.getDestination());
                temp.setDepartureDate(item.getDptDateTime());
                temp.setDepartureTime("");
                Intent intent = new Intent(mContext, PayActivity.class);
                intent.putExtra("detailType",3);
                // Same total as the price shown on the row, passed as an unrounded double; e.g. 2
                // passengers at 50 plus 5 service gives 110.0.
                intent.putExtra("finalPrice", item.getPassengerinfo().size()*Double.parseDouble(item.getTicketPrice())+item.getPassengerinfo().size()*Double.parseDouble(item.getServicePrice()));
                intent.putExtra("orderNumber", item.getOrderNumber());
                intent.putExtra("mDBusBean",temp);
                mContext.startActivity(intent);
            }
        });
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 更多菜单：联系客服、退款
                MPopWindow mPopWindow = new MPopWindow(mContext);
                mPopWindow.setLayoutId(R.layout.my_popuwindow_more);

                // The popup is three times as wide as the More button, e.g. 240 px for an 80 px
                // button, and wraps its content vertically.
                mPopWindow.setWindow(v.getMeasuredWidth()*3, ViewGroup.LayoutParams.WRAP_CONTENT);
                mPopWindow.showPopupWindow(v);
                View invoke = mPopWindow.getContentView();
                // Refund appears only for statusType 4; it is hidden for every other type, though
                // its click listener is still set below.
                if (item.getStatusType()!=4){
                    View viewById = invoke.findViewById(R.id.tvRefund);
                    viewById.setVisibility(View.GONE);
                }
                invoke.findViewById(R.id.tv_call_phone).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Functions.ContactCustomerService(((AppCompatActivity) mContext));
                    }
                });

                invoke.findViewById(R.id.tvRefund).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnListItemClickListner!=null){
                            // Unlike cancel, refund hands the order number string to the listener,
                            // with the position read at tap time.
                            mOnListItemClickListner.itemClick(null,v,helper.getAdapterPosition(),item.getOrderNumber());
                        }
                    }
                });

            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, NextActivity.class);
                Bundle bundle = new Bundle();
                // Type 2 and the whole serialized order are handed to NextActivity as extras.
                bundle.putInt("enType",2);
                bundle.putSerializable("unBusOrderInfo",item);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

    }
    public void setOnListItemClickListner(OnListItemClickListner onListItemClickListner) {
        mOnListItemClickListner = onListItemClickListner;
    }
    public void setOnListrefundOrderListner(OnListItemClickListner onListItemClickListner) {
        mOnListItemClickListner = onListItemClickListner;
    }
}
