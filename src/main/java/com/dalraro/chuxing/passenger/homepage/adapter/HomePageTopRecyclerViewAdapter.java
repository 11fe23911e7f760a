/*
 * Shows a row of titled tabs, each as wide as the screen width divided by the item count. A
 * selected item's title uses the theme color and any other uses dark gray.
 */
package com.dalraro.chuxing.passenger.homepage.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalraro.chuxing.passenger.Bean.HomePageBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.utils.Functions;

import java.util.List;

public class HomePageTopRecyclerViewAdapter extends BaseQuickAdapter<HomePageBean, BaseViewHolder> {
    public HomePageTopRecyclerViewAdapter(@LayoutRes int layoutResId, @Nullable List<HomePageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageBean item) {
        int windowWidth = Functions.getWindowWidth(mContext);
        // Integer division drops the remainder, so 1080 px over 4 items gives 270 each, while 1080
        // over 7 gives 154 each with 2 px left over.
        int i = windowWidth / getItemCount();
        TextView tvShowContent = helper.getView(R.id.tvShowContent);
        tvShowContent.setWidth(i);
        tvShowContent.setText(item.getTitle());
        if (item.getSelect()){
            tvShowContent.setTextColor(mContext.getResources().getColor(R.color.color_theme));
        }else {
            tvShowContent.setTextColor(mContext.getResources().getColor(R.color.color_dark_gray));
        }
    }
}
