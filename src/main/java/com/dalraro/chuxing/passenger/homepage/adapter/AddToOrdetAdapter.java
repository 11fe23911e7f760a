/*
 * Shows each traveler in a row with name, masked certificate number and a divider that is hidden
 * on the last row. onBindViewHolder stores the bound position in pos before the base class calls
 * convert, so convert reads the position of the row it fills.
 */
package com.dalraro.chuxing.passenger.homepage.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalraro.chuxing.passenger.Bean.TravelerBean;
import com.dalraro.chuxing.passenger.R;

import java.util.List;

public class AddToOrdetAdapter extends BaseQuickAdapter<TravelerBean.DataBean.MemberLinkersBean, BaseViewHolder> {
    private int pos;

    public AddToOrdetAdapter(int layoutResId, @Nullable  List data) {
        super(layoutResId, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        pos=position;
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(BaseViewHolder helper, TravelerBean.DataBean.MemberLinkersBean item) {
        helper.setText(R.id.tv_name, item.getPassengerName());
        String certNo = item.getCertNo();
        // Keeps characters 0–2 and 14–17 of the certificate number, so ABCDEFGHIJKLMNOPQR becomes
        // ABC**************OPQR. Needs at least 18 characters or substring throws.
        helper.setText(R.id.tv_cert,certNo.substring(0,3)+"**************"+certNo.substring(14,18));
        //避免最后一个线显示
        if (getData().size()-1==pos){
            helper.getView(R.id.bg_line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.bg_line).setVisibility(View.VISIBLE);
        }
    }

}
