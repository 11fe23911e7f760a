/*
 * Binds one saved traveller contact per row: name, passenger type, a masked ID number and a
 * verification status label translated from the status code.
 */
package com.dalraro.chuxing.passenger.homepage.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalraro.chuxing.passenger.Bean.TravelerBean;
import com.dalraro.chuxing.passenger.R;

import java.util.List;

public class TravelerContantsAdapter extends BaseQuickAdapter<TravelerBean.DataBean.MemberLinkersBean, BaseViewHolder> {

    public TravelerContantsAdapter(Context mContext, int layoutResId, @Nullable List<TravelerBean.DataBean.MemberLinkersBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TravelerBean.DataBean.MemberLinkersBean item) {
        helper.setText(R.id.user_name,item.getPassengerName());
        helper.setText(R.id.user_property,item.getPassengerTypename());
        // Masking keeps up to the first three and last four characters around seven stars, so a
        // 10-character ABCDEFGHIJ shows ABC*******GHIJ. A 2-character AB shows AB*******AB because
        // both ends are clamped to the string length. certNo must not be null.
        String certNo = item.getCertNo();
        //证件号码
        helper.setText(R.id.shenfenzheng,"身份证   "+certNo.substring(0,Math.min(3,certNo.length()))+"*******"+certNo.substring(Math.max(certNo.length()-4,0)));
        //前三列和后四列
        String checkStatus = item.getCheckStatus();
        // Codes -1, 1, 2, 3 and 0 map to the five labels. checkStatus must not be null, and any
        // other code sets no text.
        if (checkStatus.equals("-1")){
            helper.setText(R.id.status,"未通过");
        }else if (checkStatus.equals("1")){
            helper.setText(R.id.status,"通过");
        }else if (checkStatus.equals("2")){
            helper.setText(R.id.status,"预通过");
        }else if (checkStatus.equals("3")){
            helper.setText(R.id.status,"请报验");
        }else if (checkStatus.equals("0")){
            helper.setText(R.id.status,"待校验");
        }
    }
}
