package com.dalraro.chuxing.passenger.homepage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalraro.chuxing.passenger.Bean.HomePageBottomBean;
import com.dalraro.chuxing.passenger.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Activity list at the bottom of the home tabs: each row shows the activity's picture and title.
 * The list is the caller's own, refilled in place before notifyDataSetChanged.
 */
public class HomepageListAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<HomePageBottomBean> mList;

    public HomepageListAdapter(Context context, List<HomePageBottomBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.homepage_list_adapter_item, parent, false);
            holder = new ViewHolder();
            holder.ivImage = convertView.findViewById(R.id.iv_homepage_list_image);
            holder.tvTitle = convertView.findViewById(R.id.tv_homepage_list_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HomePageBottomBean bean = mList.get(position);
        holder.tvTitle.setText(bean.getTitle());
        // Picasso rejects an empty path, so a row without a picture cancels any pending load and clears the image.
        if (TextUtils.isEmpty(bean.getImageUrl())) {
            Picasso.with(mContext).cancelRequest(holder.ivImage);
            holder.ivImage.setImageDrawable(null);
        } else {
            Picasso.with(mContext).load(bean.getImageUrl()).fit().centerCrop().into(holder.ivImage);
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView ivImage;
        TextView tvTitle;
    }
}
