/*
 * Shows the avatar of one passenger on the same trip, one circular image per
 * PassengerOrderlistBean; nothing else of the item is bound.
 */
package com.dalraro.chuxing.passenger.homepage.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalraro.chuxing.passenger.Bean.DriverTravelDetailBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.widgets.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SameWayPassengerAdapter extends BaseQuickAdapter<DriverTravelDetailBean.DataBean.PassengerOrderlistBean, BaseViewHolder> {
    public SameWayPassengerAdapter(@LayoutRes int layoutResId, @Nullable List<DriverTravelDetailBean.DataBean.PassengerOrderlistBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DriverTravelDetailBean.DataBean.PassengerOrderlistBean item) {

        CircleImageView imagePhoto = (CircleImageView) helper.getView(R.id.image_photo);
        // TextUtils.isEmpty covers both null and empty URLs, so Picasso is asked to load only
        // non-empty ones.
        if (!TextUtils.isEmpty(item.getPassengerAvatar())){
            Picasso.with(mContext).load(item.getPassengerAvatar()).into(imagePhoto);
        }else {
            // The default picture is set explicitly so a recycled view does not keep the previous
            // passenger's avatar.
            imagePhoto.setImageResource(R.drawable.ic_moren_man);
        }

    }
}
