/*
 * Shows a RecyclerView of cities to pick from and hands the chosen name back to the calling
 * Activity. Positions 0 to 2 are header blocks for the stored located city, the saved search
 * history and a hot-city array from resources. Every later position is one initial letter, with
 * its cities listed through an inner CityAdapter. Tapping a city in an inner list stores it with
 * putHistory and then ends the screen with setResult, while tapping a history or hot-city cell
 * ends it without storing. History is kept in SPUtils under province_city_history as
 * comma-separated names.
 */
package com.dalraro.chuxing.passenger.widgets.customaddresslist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.idst.nls.internal.utils.L;
import com.dalraro.chuxing.passenger.Bean.ProvinceCityBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.homepage.activity.SelectPlaceActivity;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.dalraro.chuxing.passenger.widgets.MyGridView;
import com.dalraro.chuxing.passenger.widgets.MyListView;

import java.util.ArrayList;
import java.util.List;

public class ProvinceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity context;
    /**
     * Holds one CityBean per row, with three entries in front for the header positions, since
     * getItemCount is its size.
     */
    private List<ProvinceCityBean.CityBean> list;
    private LayoutInflater mLayoutInflater;

    public ProvinceAdapter(Activity context, List<ProvinceCityBean.CityBean> list) {
        this.context = context;
        this.list = list;
        mLayoutInflater = LayoutInflater.from(context);
    }


    public void setData(List<ProvinceCityBean.CityBean> lists) {
        this.list = lists;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StationViewHolder(mLayoutInflater.inflate(R.layout.item_select_sort_place, parent, false));
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        // Every row layout holds every block, so each branch sets the visibility of the blocks it
        // does not use; otherwise a recycled holder could keep a block from its previous position.
        StationViewHolder holder = (StationViewHolder) viewHolder;
        final TextView tvSection = holder.firstWord;
        if (getItemViewType(position) == 0) {

            tvSection.setVisibility(View.GONE);
            holder.lvCity.setVisibility(View.GONE);
            if (position == 0) {// 定位

                // The location row hides the grid block, and with no stored city its own block.
                holder.lyHistory.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(SPUtils.getCity(context))) {
                    holder.lyLocation.setVisibility(View.VISIBLE);
                    holder.currentCity.setText(SPUtils.getCity(context));
                } else {
                    holder.lyLocation.setVisibility(View.GONE);
                }
            } else if (position == 1) {// 历史
                holder.lyLocation.setVisibility(View.GONE);
                String histroy = (String) SPUtils.get(context, "province_city_history", "");

                // The block shows only when stored history is non-empty, and each comma-separated
                // name becomes one grid cell.
                if (!"".equals(histroy) && histroy != null) {
                    holder.tvTip.setText(context.getResources().getString(R.string.common_search_history));
                    holder.lyHistory.setVisibility(View.VISIBLE);
                    holder.gv.setVisibility(View.VISIBLE);

                    String[] strings = histroy.split(",");
                    holder.gv.setAdapter(new HistroyCityAdapter(strings));

                } else {
                    holder.lyHistory.setVisibility(View.GONE);
                    holder.gv.setVisibility(View.GONE);
                }


            } else if (position == 2) {// 热门
                holder.lyLocation.setVisibility(View.GONE);
                holder.tvTip.setText(context.getResources().getString(R.string.common_hot_cities));
                holder.lyHistory.setVisibility(View.VISIBLE);
                holder.gv.setVisibility(View.VISIBLE);
                // Hot cities come from a fixed string array in resources, not from stored data.
                holder.gv.setAdapter(new HistroyCityAdapter(context.getResources().getStringArray(R.array.province_hot_city)));
            }


        } else {
            holder.lyLocation.setVisibility(View.GONE);
            holder.lyHistory.setVisibility(View.GONE);
            holder.gv.setVisibility(View.GONE);
            // Only rows with a non-empty initial get their heading text and a new CityAdapter over
            // that letter's cities.
            if (!TextUtils.isEmpty(list.get(position).initial)) {
                tvSection.setText(list.get(position).initial);
                //设置bean
                holder.lvCity.setAdapter(new CityAdapter(list.get(position).list));
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class StationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.first_letter)
        TextView firstWord;
        @BindView(R.id.tv_history)
        TextView tvTip;
        @BindView(R.id.current_city)
        TextView currentCity;
        @BindView(R.id.lv_city)
        MyListView lvCity;
        @BindView(R.id.gv_history)
        MyGridView gv;
        @BindView(R.id.ly_history)
        LinearLayout lyHistory;
        @BindView(R.id.ly_location)
        LinearLayout lyLocation;

        public StationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Grid adapter for history and hot-city cells. Each cell shows its full string with the image
     * hidden, and a tap returns that string through setResult without adding it to history.
     */
    class HistroyCityAdapter extends BaseAdapter {
        String[] data;

        public HistroyCityAdapter(String[] data) {
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.length;
        }

        @Override
        public Object getItem(int position) {
            return data[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            String param = data[position];
            L.e("__搜索城市-历史or热门" + param);
            HistoryGVHolder gridVidewHolder = null;
            // The holder is kept in the view tag, so a recycled cell skips the findViewById
            // lookups.
            if (convertView == null) {
                convertView = mLayoutInflater
                        .inflate(
                                R.layout.select_train_station_history_item_view,
                                null);
                gridVidewHolder = new HistoryGVHolder(convertView);
                convertView.setTag(gridVidewHolder);
            } else {
                gridVidewHolder = (HistoryGVHolder) convertView
                        .getTag();
            }
            // The image is hidden on every bind, because this grid never shows it.
            gridVidewHolder.ivImage.setVisibility(View.GONE);
            gridVidewHolder.tvShowName.setText(param);
            gridVidewHolder.tvShowName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View viewOne) {
                    setResult(data[position]);
                }
            });

            return convertView;
        }

        class HistoryGVHolder {

            TextView tvShowName;
            ImageView ivImage;

            public HistoryGVHolder(View root) {
                tvShowName = (TextView) root.findViewById(R.id.tvShowName);
                ivImage = (ImageView) root.findViewById(R.id.ivImage);

            }
        }

    }

    /**
     * Puts a city name in front of the comma-separated list stored under province_city_history,
     * newest first. A name that already occurs in the stored text is not added again. Once six are
     * stored, the list is capped at six: "a,b,c,d,e,f" plus "g" gives "g,a,b,c,d,e".
     */
    public void putHistory(String station) {

        String histroy = (String) SPUtils.get(context, "province_city_history", "");
        String history = station;
        if (TextUtils.isEmpty(histroy)) {
            SPUtils.put(context, "province_city_history", history);
        } else {
            String[] histroys = histroy.split(",");
            List<String> trainStationsHistory = new ArrayList<String>();
            for (int i = 0; i < histroys.length; i++) {
                trainStationsHistory.add(histroys[i]);
            }
            if (histroys.length >= 6) {
                if (!histroy.contains(history)) {
                    trainStationsHistory.add(0, history);
                    history = "";
                    for (int i = 0; i < trainStationsHistory.size(); i++) {
                        // Keeps list indexes 0 to 5 only, with a comma after each of the first
                        // five, none after the sixth, and empty pieces skipped.
                        if (i < 5 && !TextUtils.isEmpty(trainStationsHistory.get(i))) {
                            history += trainStationsHistory.get(i) + ",";
                        } else if (i == 5 && !TextUtils.isEmpty(trainStationsHistory.get(i))) {
                            history += trainStationsHistory.get(i);
                        }
                    }
                    SPUtils.put(context, "province_city_history", history);
                } else {
                    history = histroy;
                }

            } else {
                System.out.println("历史记录" + histroy);
                // With fewer than six stored, the name is just put in front: "a,b" plus "g"
                // becomes "g,a,b".
                if (history != null && histroy != null && !histroy.contains(history)) {
                    history = history + "," + histroy;
                    SPUtils.put(context, "province_city_history", history);
                } else {
                    history = histroy;
                }
            }
        }

        // Logs the newly stored value, or the old string when nothing changed.
        Log.i("info", "history==" + history);

    }

    /**
     * Returns the picked name in the provinceName extra with RESULT_OK, finishes the Activity and
     * closes the soft keyboard.
     */
    public void setResult(String param) {
        Intent intent = new Intent(context, SelectPlaceActivity.class);
        intent.putExtra("provinceName", param);
        context.setResult(Activity.RESULT_OK, intent);
        context.finish();
        Functions.closeInputSoft(context);
    }


    @Override
    public int getItemViewType(int position) {
        // Both types share one layout; the type only steers onBindViewHolder between header blocks
        // and letter rows.
        if (position == 0 || position == 1 || position == 2) {
            return 0;
        }
        return 1;
    }

    //内部类
    class CityAdapter extends BaseAdapter {
        /**
         * Holds the cities of one initial, one list row each; taps go through the outer adapter's
         * putHistory and setResult.
         */
        private List<ProvinceCityBean.CityBean.ListBean> cityList;

        public CityAdapter(List<ProvinceCityBean.CityBean.ListBean> list) {
            this.cityList = list;
        }

        @Override
        public int getCount() {
            return cityList.size();
        }

        @Override
        public Object getItem(int i) {
            return cityList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // 缓存ViewHolder
            CityViewHolder holder;
            if (convertView == null) {
                convertView = mLayoutInflater
                        .inflate(
                                R.layout.item_select_city,
                                null);
                holder = new CityViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                // A recycled row reuses the holder from its tag, so the tv_name lookup runs only
                // on first inflation.
                holder = (CityViewHolder) convertView.getTag();
            }
            //给Item布局的子控件赋值
            holder.name.setText(cityList.get(position).name);
            holder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View viewOne) {
                    // The city name is recorded in history before setResult returns it and
                    // finishes the Activity.
                    putHistory(cityList.get(position).name);
                    setResult(cityList.get(position).name);
                }
            });

            return convertView;
        }

        //ViewHolder:为了重复使用那些可以避免再次查找的View
        class CityViewHolder {
            TextView name;

            public CityViewHolder(View v) {
                name = (TextView) v.findViewById(R.id.tv_name);
            }
        }

    }
}
