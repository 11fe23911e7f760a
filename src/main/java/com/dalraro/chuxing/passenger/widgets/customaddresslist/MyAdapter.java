/*
 * Fills a RecyclerView with train stations to choose from and returns the chosen one to the
 * calling Activity. Positions 0 to 2 are header rows, each a grid of choices: the stored located
 * city, the saved history and the stored common stations. Every later position is one station row,
 * with a letter heading shown only when its prefix differs from the row above. Tapping a station
 * records it with putHistory and then ends the screen with setResult, while tapping a grid entry
 * ends it directly. History and common stations are read from SPUtils as comma-separated strings.
 */
package com.dalraro.chuxing.passenger.widgets.customaddresslist;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.homepage.fragment.HCPFragment;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.dalraro.chuxing.passenger.widgets.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity context;
    /**
     * Holds one entry per row, including the three header positions: getItemCount returns its size
     * and onBindViewHolder reads the entry at every position.
     */
    private List<AddressStationBean> list;
    private LayoutInflater mLayoutInflater;


    public MyAdapter(Activity context, List<AddressStationBean> list) {
        this.context = context;
        this.list = list;
        mLayoutInflater = LayoutInflater.from(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StationNameViewHolder(mLayoutInflater.inflate(R.layout.place_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        StationNameViewHolder stationHolder = (StationNameViewHolder) holder;

        final AddressStationBean addressStationBean = list.get(position);

        if (getItemViewType(position) == 0) {

            // Header rows reuse the station row layout as a grid block, so the station name and
            // divider are hidden.
            stationHolder.line.setVisibility(View.GONE);
            stationHolder.name.setVisibility(View.GONE);
            if (position == 0) {// 定位
                stationHolder.first_word.setVisibility(View.VISIBLE);
                stationHolder.gv.setVisibility(View.VISIBLE);
                stationHolder.first_word.setText("定位");

                String[] strings;
                if (!TextUtils.isEmpty(SPUtils.getCity(context))) {
                    strings = new String[]{SPUtils.getCity(context)};
                } else {
                    // With no stored city the grid still gets one entry, written with a '#'
                    // separator like the other grid entries.
                    strings = new String[]{"DW#定位失败"};
                }

                // Passing true makes the image visible beside the entries of this location grid
                // only.
                stationHolder.gv.setAdapter(new HistroyAdapter(strings, true));

            } else if (position == 1) {// 历史
                String histroy = (String) SPUtils.get(context, "train_station_history", "");

                // An empty stored string hides the whole history block; otherwise each
                // comma-separated entry becomes one grid cell.
                if (!"".equals(histroy) && histroy != null) {
                    stationHolder.first_word.setVisibility(View.VISIBLE);
                    stationHolder.gv.setVisibility(View.VISIBLE);
                    stationHolder.first_word.setText("历史");
                    String[] strings = histroy.split(",");
                    stationHolder.gv.setAdapter(new HistroyAdapter(strings, false));

                } else {
                    stationHolder.first_word.setVisibility(View.GONE);
                    stationHolder.gv.setVisibility(View.GONE);
                }


            } else if (position == 2) {// 热门
                stationHolder.first_word.setVisibility(View.VISIBLE);
                stationHolder.gv.setVisibility(View.VISIBLE);

                stationHolder.first_word.setText("热门");
                String string = (String) SPUtils.get(context, "train_station_common", "");

                String[] strings = string.split(",");
                stationHolder.gv.setAdapter(new HistroyAdapter(strings, false));
            }


        } else {
            stationHolder.name.setText(addressStationBean.getStationName());
            // Concatenating with "" turns a null prefix into the text "null", so the equals check
            // below never meets a null.
            String pre = "" + addressStationBean.getPre();
            if (position > 0) {
                // Rows are expected in prefix order, since a heading appears only where the prefix
                // changes: prefixes A, A, B show headings on the first A and on B. Position 3 is
                // compared with the header entry at position 2.
                if (pre.equals("" + list.get(position - 1).getPre())) {
                    stationHolder.first_word.setVisibility(View.GONE);

                } else {
                    stationHolder.first_word.setVisibility(View.VISIBLE);
                    stationHolder.first_word.setText(pre);
                }
            } else {
                stationHolder.first_word.setVisibility(View.VISIBLE);
                stationHolder.first_word.setText(pre);
            }


        }


        // The listener is also attached on header rows, where the name view is hidden. Both
        // history and the result receive "station#city", the form that HistroyAdapter splits on
        // '#'.
        stationHolder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View viewOne) {
                putHistory(addressStationBean.getStationName() + "#" + addressStationBean.getCityName());
                setResult(addressStationBean.getStationName() + "#" + addressStationBean.getCityName());
            }
        });

    }

    /**
     * Replaces the list reference and rebinds every row; the new list must keep the three header
     * entries in front.
     */
    public void setData(List<AddressStationBean> lists) {

        this.list = lists;
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    static class StationNameViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.first_word)
        TextView first_word;

        @BindView(R.id.name)
        TextView name;

        @BindView(R.id.gv)
        MyGridView gv;

        @BindView(R.id.line)
        View line;

        public StationNameViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Grid adapter for a header row. Each cell shows the entry's text before the first '#', and a
     * tap returns the whole entry through setResult without touching history.
     */
    class HistroyAdapter extends BaseAdapter {
        String[] data;
        boolean isShowImg;

        public HistroyAdapter(String[] data, boolean isShowImg) {
            this.data = data;
            this.isShowImg = isShowImg;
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
            String param = "";
            // If the entry is null, the caught exception leaves param empty and the cell shows no
            // text.
            try {
                String[] strings = data[position].split("#");
                param = strings[0];
            } catch (Exception e) {

            }
            HistoryGridViewHolder gridViewHolder = null;


            // A recycled cell carries its holder in its tag, so findViewById runs only when a cell
            // is first inflated.
            if (convertView == null) {
                convertView = mLayoutInflater
                        .inflate(
                                R.layout.select_train_station_history_item_view,
                                null);
                gridViewHolder = new HistoryGridViewHolder(convertView);

                convertView.setTag(gridViewHolder);
            } else {
                gridViewHolder = (HistoryGridViewHolder) convertView
                        .getTag();
            }

            gridViewHolder.tvShowName.setText(param);
            gridViewHolder.tvShowName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View viewOne) {
                    setResult(data[position]);
                }
            });
            // Only the location grid passes true, which shows the image beside its entry.
            if (isShowImg) {
                gridViewHolder.ivImage.setVisibility(View.VISIBLE);
            }

            return convertView;
        }

        class HistoryGridViewHolder {

            TextView tvShowName;
            ImageView ivImage;

            public HistoryGridViewHolder(View root) {
                tvShowName = (TextView) root.findViewById(R.id.tvShowName);
                ivImage = (ImageView) root.findViewById(R.id.ivImage);

            }
        }

    }


    /**
     * Adds an entry to the comma-separated history stored under train_station_history, newest
     * first. An entry whose text already occurs in the stored string is not added again. With six
     * or more stored, the new one goes in front and the list is cut to six: "a,b,c,d,e,f" plus "g"
     * becomes "g,a,b,c,d,e". With fewer, it is simply prefixed: "a,b" plus "g" becomes "g,a,b".
     */
    public void putHistory(String station) {

        String histroy = (String) SPUtils.get(context, "train_station_history", "");
        String history = station;
        if (TextUtils.isEmpty(histroy)) {
            SPUtils.put(context, "train_station_history", history);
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
                        // The first five kept entries get a trailing comma and the sixth gets
                        // none, so no trailing separator is saved. Empty pieces are skipped, and
                        // indexes past 5 are dropped.
                        if (i < 5 && !TextUtils.isEmpty(trainStationsHistory.get(i))) {
                            history += trainStationsHistory.get(i) + ",";
                        } else if (i == 5 && !TextUtils.isEmpty(trainStationsHistory.get(i))) {
                            history += trainStationsHistory.get(i);
                        }
                    }
                    SPUtils.put(context, "train_station_history", history);
                } else {
                    history = histroy;
                }

            } else {
                System.out.println("历史记录" + histroy);
                if (history != null && histroy != null && !histroy.contains(history)) {
                    history = history + "," + histroy;
                    SPUtils.put(context, "train_station_history", history);
                } else {
                    history = histroy;
                }
            }
        }

        // history holds the newly stored value, or the old string when nothing was added; here it
        // is only logged.
        Log.i("info", "history==" + history);

    }

    /**
     * Puts the chosen value in the stationName extra, returns it with RESULT_OK, finishes the
     * Activity and then hides the soft keyboard.
     */
    public void setResult(String param) {
        Intent intent = new Intent(context, HCPFragment.class);
        intent.putExtra("stationName", param);
        context.setResult(Activity.RESULT_OK, intent);
        context.finish();
        Functions.closeInputSoft(context);
    }


    @Override
    public int getItemViewType(int position) {
        // Positions 0, 1 and 2 are the header rows (type 0) and all others are station rows (type
        // 1); onCreateViewHolder inflates the same layout for both types.
        if (position == 0 || position == 1 || position == 2) {

            return 0;

        }
        return 1;
    }


}
