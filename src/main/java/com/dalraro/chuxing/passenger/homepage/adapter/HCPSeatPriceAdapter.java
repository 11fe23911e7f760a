/*
 * Backs a ListView with a list of HCPSeatPriceBean, showing each entry's level, price with "￥",
 * and count with "张". The selected entry gets the theme background and white text, and every other
 * entry gets light gray with black text. TextViews are looked up once per inflated view and kept
 * in its tag.
 */
package com.dalraro.chuxing.passenger.homepage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalraro.chuxing.passenger.Bean.HCPSeatPriceBean;
import com.dalraro.chuxing.passenger.R;

import java.util.List;

public class HCPSeatPriceAdapter extends BaseAdapter {
    private List<HCPSeatPriceBean> list;
    private Context context;
    public HCPSeatPriceAdapter(List<HCPSeatPriceBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow list order rather than the entry.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HCPSeatPriceBean hcpSeatPriceBean = list.get(position);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means the layout params of the item's root element are
            // not applied.
            convertView = layoutInflater.inflate(R.layout.item_hcpbookseat_price_layout,null);
            holder = new ViewHolder();
            holder.tvShowLevel = (TextView) convertView.findViewById(R.id.tvShowLeval);
            holder.tvShowPrice = (TextView) convertView.findViewById(R.id.tvShowPrice);
            holder.tvShowCount = (TextView) convertView.findViewById(R.id.tvShowCount);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvShowLevel.setText(hcpSeatPriceBean.getLevel());
        holder.tvShowPrice.setText("￥"+hcpSeatPriceBean.getPrice());
        holder.tvShowCount.setText(hcpSeatPriceBean.getCount()+"张");

        // Both branches set the background and all three text colors, because a recycled view may
        // still carry the other state.
        if (Boolean.valueOf(hcpSeatPriceBean.isSelect())) {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.color_theme));
            holder.tvShowLevel.setTextColor(Color.WHITE);
            holder.tvShowPrice.setTextColor(Color.WHITE);
            holder.tvShowCount.setTextColor(Color.WHITE);
        } else {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.color_light_gray));
            holder.tvShowLevel.setTextColor(Color.BLACK);
            holder.tvShowPrice.setTextColor(Color.BLACK);
            holder.tvShowCount.setTextColor(Color.BLACK);
        }

        return convertView;
    }

    /**
     * Holds the three TextViews found for one inflated row, so a recycled view needs no further
     * findViewById calls.
     */
    class ViewHolder {
        TextView tvShowLevel,tvShowPrice,tvShowCount;
    }
}
