/*
 * Fills a RecyclerView of airports. The first three rows are header rows whose grids show the
 * current location, the saved history and a saved common list, and every later row shows one
 * AirportBean city under an index letter. Tapping a city or a grid entry passes a "code#city"
 * string to setResult, which returns it to the calling activity and closes it. Tapping a city also
 * records that string in the comma-separated history kept in SPUtils through putHistory.
 * HistroyAdapter builds each grid from a string array and shares the outer inflater and setResult.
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

import com.dalraro.chuxing.passenger.Bean.AirportBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.homepage.fragment.HCPFragment;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.dalraro.chuxing.passenger.widgets.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class SelPlaneAirportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity context;
    private List<AirportBean> list;
    private LayoutInflater mLayoutInflater;

    public SelPlaneAirportAdapter(Activity context, List<AirportBean> list) {
        this.context = context;
        this.list = list;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list reference rather than a copy, then redraws every row.
     */
    public void setData(List<AirportBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StationNameViewHolder(mLayoutInflater.inflate(R.layout.place_item, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        StationNameViewHolder stationHolder = (StationNameViewHolder) holder;
        // Rows 0 to 2 still take a bean from the list, so the first three list entries sit behind
        // the header rows and their city is never shown.
        final AirportBean airportBean = list.get(position);
        if (getItemViewType(position) == 0) {
            stationHolder.line.setVisibility(View.GONE);
            stationHolder.name.setVisibility(View.GONE);
            if (position == 0) {
                stationHolder.first_word.setVisibility(View.VISIBLE);
                stationHolder.gv.setVisibility(View.VISIBLE);
                stationHolder.first_word.setText("定位");
                String[] dw;
                // Uses the city cached by SPUtils; when it is empty, the grid shows one fallback
                // entry.
                if (!TextUtils.isEmpty(SPUtils.getCity(context))) {
                    dw = new String[]{SPUtils.getCity(context)};
                } else {
                    dw = new String[]{"DW#定位失败"};
                }
                stationHolder.gv.setAdapter(new HistroyAdapter(dw, true));
            } else if (position == 1) {
                // History is one comma-separated string of "code#city" entries written by
                // putHistory; when nothing is stored, the history header and grid are both hidden.
                String s = (String) SPUtils.get(context, "airport_station_history", "");
                if(!"".equals(s)&&null!=s){
                    stationHolder.first_word.setVisibility(View.VISIBLE);
                    stationHolder.gv.setVisibility(View.VISIBLE);
                    stationHolder.first_word.setText("历史");
                    String[] history = s.split(",");
                    stationHolder.gv.setAdapter(new HistroyAdapter(history, false));
                }else{
                    stationHolder.first_word.setVisibility(View.GONE);
                    stationHolder.gv.setVisibility(View.GONE);
                }

            } else if (position == 2) {
                String s = (String) SPUtils.get(context, "airport_station_common", "");
                stationHolder.first_word.setVisibility(View.VISIBLE);
                stationHolder.gv.setVisibility(View.VISIBLE);
                stationHolder.first_word.setText("热门");
                String[] common = s.split(",");
                stationHolder.gv.setAdapter(new HistroyAdapter(common, false));
            }
        } else {
            stationHolder.name.setVisibility(View.VISIBLE);
            stationHolder.name.setText(airportBean.getCity());
            String lastPre = "" + airportBean.getPre();
            // Each city row compares itself with the row above. An index letter appears only where
            // getPre() changes, e.g. pres B, B, C show a letter on the first and third rows only,
            // and a city equal to the one above has its name hidden.
            if(position>0){
                String currentPre = "" + list.get(position - 1).getPre();
                String city = "" + list.get(position - 1).getCity();

                // Same city as the previous row: hide the repeated name
                if(airportBean.getCity().equals(city)){
                    stationHolder.name.setVisibility(View.GONE);
                }
                if (lastPre.equals(currentPre)) {
                    stationHolder.first_word.setVisibility(View.GONE);
                } else {
                    stationHolder.first_word.setVisibility(View.VISIBLE);
                    stationHolder.first_word.setText(lastPre);
                }
            }else{
                stationHolder.first_word.setVisibility(View.VISIBLE);
                stationHolder.first_word.setText(lastPre);
            }
        }
        // The listener is attached on every bind, but the name view is GONE in header rows, so
        // only city rows respond to taps.
        stationHolder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    putHistory(airportBean.getCode() + "#" + airportBean.getCity());
                    setResult(airportBean.getCode() + "#" + airportBean.getCity());

            }
        });
    }

    /**
     * Adds an entry to the front of the stored history unless the stored string already contains
     * it as a substring.
     */
    public void putHistory(String city) {
        String s = (String) SPUtils.get(context, "airport_station_history", "");
        if(TextUtils.isEmpty(s)){
            SPUtils.put(context, "airport_station_history", city);
        }else{
            String[] history = s.split(",");
            List<String> his = new ArrayList<>();
            for(int i = 0; i < history.length; i++){
                his.add(history[i]);
            }
            // With six or more stored entries, the new entry goes first and only the first six
            // non-empty entries are rejoined, the sixth without a trailing comma; e.g. A,B,C,D,E,F
            // plus new G becomes G,A,B,C,D,E.
            if(history.length>=6){
                if(!s.contains(city)){
                    // Prepend the new entry and keep at most six entries
                    his.add(0, city);
                    String temp = "";
                    for(int i = 0; i < his.size(); i++){
                        if(i < 5&&!TextUtils.isEmpty(his.get(i)))
                            temp += his.get(i)+",";
                        else if(i==5&&!TextUtils.isEmpty(his.get(i)))
                            temp += his.get(i);
                    }
                    SPUtils.put(context, "airport_station_history", temp);
                    city = temp;
                }else
                    city = s;
            }else{
                System.out.println("历史记录"+s);
                // With fewer than six entries, the new entry is simply prepended: s "A#X,B#Y" and
                // city "C#Z" store "C#Z,A#X,B#Y".
                if(null!=city&&null!=s&&!s.contains(city)){
                    String temp = city + "," + s;
                    city = temp;
                    SPUtils.put(context, "airport_station_history", city);
                } else
                    city = s;
            }

        }

        // By this point city has been overwritten with the resulting history string, and this log
        // line is its only reader.
        Log.i("info","history=="+city);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setResult(String stationName) {
        // Returns the picked string under the "stationName" extra with RESULT_OK, finishes the
        // hosting activity, then hides the soft keyboard.
        Intent intent = new Intent(context, HCPFragment.class);
        intent.putExtra("stationName", stationName);
        context.setResult(Activity.RESULT_OK, intent);
        context.finish();
        Functions.closeInputSoft(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0, 1 and 2 are the location, history and common headers (type 0); all other
        // positions are city rows (type 1).
        return position == 0 || position == 1 || position == 2 ? 0 : 1;
    }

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
        public View getView(final int position, View view, ViewGroup parent) {
            HistoryGridViewHolder holder = null;
            String name = "";
            try {
                // Entries are "code#city", and only the second '#'-separated part is shown. An
                // entry without '#' throws inside the try and is shown as an empty string.
                name = data[position].split("#")[1];
            } catch (Exception e) {
            }
            if (view == null) {
                // A cell is inflated only when the grid offers no recycled view; its holder is
                // stored as the tag and read back on reuse.
                view = mLayoutInflater.inflate(R.layout.select_train_station_history_item_view, null);
                holder = new HistoryGridViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (HistoryGridViewHolder) view.getTag();
            }
            holder.tvShowName.setText(name);
            holder.tvShowName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click returns the full entry, code included, not only the displayed
                    // name.
                    setResult(data[position]);
                }
            });
            // Only the location grid is built with isShowImg set to true.
            if (isShowImg) {
                holder.ivImage.setVisibility(View.VISIBLE);
            }
            return view;
        }

        class HistoryGridViewHolder {
            TextView tvShowName;
            ImageView ivImage;

            public HistoryGridViewHolder(View view) {
                tvShowName = (TextView) view.findViewById(R.id.tvShowName);
                ivImage = (ImageView) view.findViewById(R.id.ivImage);
            }
        }
    }


    /**
     * Its fields are filled by the _ViewBinding class through ButterKnife.bind, which requires all
     * four views to exist in the row.
     */
    static class StationNameViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.first_word)
        TextView first_word;
        @BindView(R.id.gv)
        MyGridView gv;
        @BindView(R.id.line)
        View line;

        public StationNameViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
