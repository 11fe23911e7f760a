/*
 * Shows saved contacts with name, masked ID card number and an optional phone line, and tracks
 * which contacts are ticked in a set owned by the adapter. Tick state is restored from that set on
 * every bind. Each change updates the set before the optional checkbox listener is told. Tapping
 * the delete icon forwards the row's current adapter position and its contact to the optional
 * item-click listener.
 */
package com.dalraro.chuxing.passenger.homepage.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalraro.chuxing.passenger.Bean.ContactBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.OnListItemClickListner;
import com.dalraro.chuxing.passenger.utils.Functions;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ContactListAdapter extends BaseQuickAdapter<ContactBean.DataBean, BaseViewHolder> {
    private OnCheckBoxSelectListener mOnCheckBoxSelectListener;

    private OnListItemClickListner mOnListItemClickListner;

    /**
     * Ticked contacts, matched by DataBean equals and hashCode, so two beans that compare equal
     * share one tick. Ticks survive scrolling and recycling because they live here rather than in
     * the row views.
     */
    private final Set<ContactBean.DataBean> mCheckedItems = new HashSet<>();

    public ContactListAdapter(@LayoutRes int layoutId, @Nullable List<ContactBean.DataBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ContactBean.DataBean item) {
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvIdCard, Functions.encryptString(item.getIdCard()));
        // The phone line is shown whenever the number is non-null, even if it is empty. When it is
        // hidden, the text is also cleared so a recycled row cannot show another contact's number.
        if (item.getMobileNo() != null) {
            helper.getView(R.id.ll_phone).setVisibility(View.VISIBLE);
            helper.setText(R.id.tvPhone, item.getMobileNo());
        } else {
            helper.getView(R.id.ll_phone).setVisibility(View.GONE);
            helper.setText(R.id.tvPhone, "");
        }

        final CheckBox checkBox = helper.getView(R.id.checked_contant);
        // The old listener must be detached before setChecked. A recycled checkbox still holds the
        // listener of the contact it showed before, and setChecked would fire it, adding that
        // earlier contact to the set or removing it.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(mCheckedItems.contains(item));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    mCheckedItems.add(item);
                } else {
                    mCheckedItems.remove(item);
                }
                if (mOnCheckBoxSelectListener != null) {
                    mOnCheckBoxSelectListener.checked(isChecked, item);
                }
            }
        });
        helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnListItemClickListner != null) {
                    // getAdapterPosition is read at click time, so it reflects moves since the row
                    // was bound. The parent argument is passed as null.
                    mOnListItemClickListner.itemClick(null, v, helper.getAdapterPosition(), item);
                }
            }
        });
    }

    public void setOnCheckBoxSelectListener(OnCheckBoxSelectListener onCheckBoxSelectListener) {
        mOnCheckBoxSelectListener = onCheckBoxSelectListener;
    }

    public void setOnListItemClickListner(OnListItemClickListner onListItemClickListner) {
        mOnListItemClickListner = onListItemClickListner;
    }

    public interface OnCheckBoxSelectListener {
        void checked(boolean isChecked, ContactBean.DataBean dataBean);
    }
}
