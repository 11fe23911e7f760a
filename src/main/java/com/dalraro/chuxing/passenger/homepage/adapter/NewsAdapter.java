/*
 * Binds each message row's title and content text, and shows its image only when the item has an
 * image URL.
 */
package com.dalraro.chuxing.passenger.homepage.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalraro.chuxing.passenger.Bean.MessageBean;
import com.dalraro.chuxing.passenger.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class NewsAdapter extends BaseQuickAdapter<MessageBean.DataBean, BaseViewHolder> {

    public NewsAdapter(int layoutResId, @Nullable List<MessageBean.DataBean> data) {
        super(layoutResId, data);
    }

    Context context;
     List<MessageBean.DataBean> list;
    @Override
    protected void convert(BaseViewHolder holder, MessageBean.DataBean item) {

        String title=item.getTitle();
        String conten=item.getContent();
        String iamgeUrl=item.getImageUrl();
        String linkUrl=item.getLinkUrl();
        holder.setText(R.id.tvTitle,title);
        holder.setText(R.id.tvDestination,conten);
        ImageView imageView=holder.getView(R.id.ivImage);
        TextView tvTitle= holder.getView(R.id.tvTitle);

        // A null or empty URL hides the image with GONE, which also frees its layout space.
        // Otherwise Picasso loads into it and the view is made visible again, since a recycled row
        // may have been hidden.
        if(!TextUtils.isEmpty(iamgeUrl)){
            Picasso.with(mContext).load(iamgeUrl).into(imageView);
            imageView.setVisibility(View.VISIBLE);
        }else {
            imageView.setVisibility(View.GONE);
        }
    }

}
