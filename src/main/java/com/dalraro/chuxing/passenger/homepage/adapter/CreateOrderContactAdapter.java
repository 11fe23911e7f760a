/*
 * Lists the passengers of an order being created and lets one be marked as ticket collector
 * through a radio button on each row. The chosen row index lives in the public field temp; while
 * temp is -1, the first row is shown as chosen. Ticking a row stores its position in temp and
 * refreshes the whole list so the other rows are redrawn unchecked, then the optional listener
 * gets the position and the checked state. A delete button reports its row position to the
 * optional delete listener.
 */
package com.dalraro.chuxing.passenger.homepage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalraro.chuxing.passenger.Bean.ContactBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.OnListItemClickListner;
import com.dalraro.chuxing.passenger.utils.Functions;

import java.util.ArrayList;

public class CreateOrderContactAdapter extends BaseAdapter {
    /**
     * 设置默认被选中的那个
     */
    public int temp = -1;
    private Context mContext;
    /**
     * Held by reference: getCount and getView read it directly. After a delete callback, a caller
     * that removes the entry has to refresh the adapter for the row to disappear.
     */
    private ArrayList<ContactBean.DataBean> list;
    private OnDeleteClickListener mOnDeleteClickListener;
    private OnListItemClickListner mOnListItemClickListner;

    public CreateOrderContactAdapter(Context mContext, ArrayList<ContactBean.DataBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the recycled view is ignored, so no listener or
        // checked state carries over between rows.
        View view1 = View.inflate(mContext, R.layout.contact_create_item, null);
        TextView name = (TextView) view1.findViewById(R.id.tvName1);
        final RadioButton rb = (RadioButton) view1.findViewById(R.id.set_check_ticket);
        TextView idCard = (TextView) view1.findViewById(R.id.tvIdCard);
        name.setText(list.get(position).getName());
        TextView delete = (TextView) view1.findViewById(R.id.tvDelete);

//      设置显示身份证
        String code ="";
        code = Functions.encryptString(  list.get(position).getIdCard());
        idCard.setText("身份证"+":"+" "+code);
        //默认选中第一个,判断第一个是否选中  如果选中  将他设置为取票人选中
        if (temp != -1) {
            if (position == temp) {
                rb.setChecked(true);
                rb.setText("取票人");
            } else {
                rb.setChecked(false);
                rb.setText("设置为取票人");
            }
        } else if (position == 0) {
            rb.setText("取票人");
            rb.setChecked(true);
        }

        // The listener is attached after the initial setChecked, so restoring the state above does
        // not fire it.
        rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //设置默认状态，并刷新adapter，否则默认位置会有多个项目被选中
                if (isChecked) {
                    // Only a tick changes temp; unchecking leaves it as it was.
                    // notifyDataSetChanged rebuilds every row from temp, which is how the row
                    // chosen before becomes unchecked.
                    temp = position;
                    notifyDataSetChanged();
                }
                if (mOnListItemClickListner != null) {
                    // The listener receives null for the parent, the radio button, the row
                    // position, and the checked flag as the item.
                    mOnListItemClickListner.itemClick(null, buttonView, position, isChecked);
                }
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnDeleteClickListener != null) {
                    // Only the position is reported; the adapter neither removes the entry nor
                    // changes temp.
                    mOnDeleteClickListener.delete(position);
                }
            }
        });
        return view1;
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position, so callers read rows through the list they passed in.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * 回调点击了删除键，返回要删除的数据的位置
     *
     * @param onDeleteClickListener
     */
    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        mOnDeleteClickListener = onDeleteClickListener;
    }

    /**
     * 回调点击了是否选中取票人，返回要选中的数据的位置
     *
     * @param onCheckTicketListner
     */
    public void setOnCheckTicketListner(OnListItemClickListner onCheckTicketListner) {
        mOnListItemClickListner = onCheckTicketListner;
    }


    ///////////////////////   接口  /////////////////////////////////////

    public interface OnDeleteClickListener {
        void delete(int position);
    }

}
