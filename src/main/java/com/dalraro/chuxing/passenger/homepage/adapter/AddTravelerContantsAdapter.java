/*
 * Fills a contact row for each traveler with name, passenger type, a masked ID-card number and a
 * text label for the verification status code.
 */
package com.dalraro.chuxing.passenger.homepage.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalraro.chuxing.passenger.Bean.TravelerBean;
import com.dalraro.chuxing.passenger.R;

import java.util.List;

public class AddTravelerContantsAdapter extends BaseQuickAdapter<TravelerBean.DataBean.MemberLinkersBean, BaseViewHolder> {
    public AddTravelerContantsAdapter(Context context, int layoutResId, @Nullable List<TravelerBean.DataBean.MemberLinkersBean> list) {
        super(layoutResId, list);

    }
    @Override
    protected void convert(BaseViewHolder helper, TravelerBean.DataBean.MemberLinkersBean item) {
        helper.setText(R.id.user_name,item.getPassengerName());
        helper.setText(R.id.user_property,item.getPassengerTypename());
        String certNo = item.getCertNo();
        // Shows characters 0–2 and 14–17 with seven asterisks between them, so the certificate
        // number needs at least 18 characters or substring throws.
        helper.setText(R.id.shenfenzheng,"身份证"+"   "+certNo.substring(0,3)+"*******"+certNo.substring(14,18));
        // Codes -1, 0, 1, 2 and 3 each get a label; any other code leaves the status text as it
        // was set earlier.
        String status = item.getCheckStatus();
        if (status.equals("-1")){
            helper.setText(R.id.status, "未通过");
        }else if (status.equals("1")){
            helper.setText(R.id.status, "通过");
        }else if (status.equals("2")){
            helper.setText(R.id.status, "预通过");
        }else if (status.equals("3")){
            helper.setText(R.id.status, "请报验");
        }else if (status.equals("0")){
            helper.setText(R.id.status, "待校验");
        }
    }

}
