/*
 * Feeds a grid of interest tags from a caller-supplied HobbyBean list. Each cell shows the tag's
 * image and name. Its colour and opacity come from the bean's selected flag, so changing that flag
 * followed by notifyDataSetChanged redraws the tag. Cells are recycled through a ViewHolder kept
 * in the view's tag.
 */
package com.dalraro.chuxing.passenger.minepage.activity;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalraro.chuxing.passenger.Bean.HobbyBean;
import com.dalraro.chuxing.passenger.R;

import java.util.List;

/**
 * Grid of interest tags: each cell shows the tag's picture and name. A selected tag is drawn in
 * the theme colour and fully opaque, an unselected one in gray and faded.
 */
public class HobbyAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * The caller's list is kept as is, so edits to it show after notifyDataSetChanged.
     */
    private final List<HobbyBean> mList;

    public HobbyAdapter(Context context, List<HobbyBean> list) {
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
        // Ids are just positions; they are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The parent is passed for layout params only (false), since the grid adds the view
            // itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.hobby_adapter_item, parent, false);
            holder = new ViewHolder();
            holder.ivHobby = convertView.findViewById(R.id.iv_hobby_image);
            holder.tvHobby = convertView.findViewById(R.id.tv_hobby_name);
            // Caching the holder in the tag avoids repeated findViewById calls when the cell is
            // reused.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HobbyBean bean = mList.get(position);
        holder.ivHobby.setImageResource(bean.getHobbyImage());
        holder.tvHobby.setText(bean.getBobbyName());
        // Alpha and colour are set for both states, because a reused cell still carries the
        // previous tag's look.
        boolean selected = bean.getIsSelect();
        holder.ivHobby.setAlpha(selected ? 1f : 0.4f);
        holder.tvHobby.setTextColor(ContextCompat.getColor(mContext, selected ? R.color.color_theme : R.color.color_text_gray));
        return convertView;
    }

    static class ViewHolder {
        ImageView ivHobby;
        TextView tvHobby;
    }
}
