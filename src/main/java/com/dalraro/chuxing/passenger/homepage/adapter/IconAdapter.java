/*
 * Shows each avatar in a CircleImageView, loading it with Picasso when a URL is present and
 * showing the bundled default image otherwise.
 */
package com.dalraro.chuxing.passenger.homepage.adapter;

import android.graphics.BitmapFactory;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalraro.chuxing.passenger.Bean.IconBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.widgets.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class IconAdapter extends BaseQuickAdapter<IconBean.DataBean.AvatarInfoBean,BaseViewHolder>{


    public IconAdapter(@LayoutRes int layoutResId, @Nullable List<IconBean.DataBean.AvatarInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IconBean.DataBean.AvatarInfoBean item) {

        CircleImageView imgIcon = helper.getView(R.id.img_icon);
        if (!TextUtils.isEmpty(item.getAvatar())){
            Picasso.with(mContext).load(item.getAvatar()).into(imgIcon);
        }else {
            // Cancelling the pending load first stops a slow download started for an earlier item
            // in this recycled view from replacing the default image.
            Picasso.with(mContext).cancelRequest(imgIcon);
            imgIcon.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_moren_man));
        }
    }
}
