/*
 * Backs a RecyclerView list for picking an airport and returns the choice to the calling Activity
 * as a result. Each AirportBean's getBeanType decides its row: a "current" row matched from the
 * located city, a history row read from SPUtils, a letter header, or a selectable content row.
 * Tapping a content row saves it with putHistory and then calls setResult, which finishes the
 * Activity. The current and history rows each fill a grid through the inner HistroyAdapter. The
 * stored history is one comma-joined string whose entries have the form city#code#name.
 */
package com.dalraro.chuxing.passenger.widgets.stationlist;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalraro.chuxing.passenger.Bean.AirportBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.homepage.fragment.HCPFragment;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.LocationUtil;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.dalraro.chuxing.passenger.widgets.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class AirportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These three values are matched against each bean's getBeanType; any other value is treated
     * as a selectable content row.
     */
    private final int DangQianType = -2;//当前类型
    private final int HistoryType = -1;//历史类型
    private final int LetterType = 0;//字母类型
    private Activity mContext;
    private List<AirportBean> data;
    private LayoutInflater mInflate;

    public AirportAdapter(Activity context, List<AirportBean> data1) {
        mContext = context;
        data = data1;
        mInflate = LayoutInflater.from(context);
    }


    /**
     * Only the list reference is swapped; notifyDataSetChanged then rebinds every row, so the new
     * list must already hold its header beans.
     */
    public void setData(List<AirportBean> mdata) {
        data = mdata;
        notifyDataSetChanged();
    }

    public List<AirportBean> getResultList() {
        return data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Current and history rows share one layout; onBindViewHolder tells them apart by the
        // title text it sets.
        if (viewType == DangQianType || viewType == HistoryType) {

            HistoryViewHolder viewHolder = new HistoryViewHolder(mInflate.inflate(R.layout.select_train_station_dangqianorhistory_view, parent, false));
            return viewHolder;
        } else if (viewType == LetterType) {
            CharLetterViewHolder charLetterViewHolder = new CharLetterViewHolder(mInflate.inflate(R.layout.layout_item_address_chartitle, parent, false));
            return charLetterViewHolder;
        }else {
            ContentViewHolder viewHolder = new ContentViewHolder(mInflate.inflate(R.layout.layout_item_adress_stationcontent, parent, false));
            return viewHolder;
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type comes from the same bean being bound, so the holder cast below matches the
        // holder that onCreateViewHolder built for that type.
        final int itemViewType = getItemViewType(position);
        final AirportBean airportBean = data.get(position);
        if (itemViewType == DangQianType) {
            HistoryViewHolder havHolder = (HistoryViewHolder) holder;
            havHolder.tvTitle.setText("当前");
            // A one-element array lets the click listener read a value that the loop below
            // assigns; it stays null when no bean matches.
            final String[] strings = new String[1];
            String cityName = LocationUtil.getInstance(mContext).getmAMapLocation().getCity();//定位城市名称
            // Everything from the first 市 onward is cut off so the located name can equal the city
            // values held in the beans.
            if (cityName.contains("市")) {
                cityName = cityName.substring(0, cityName.indexOf("市"));
            }

            // There is no break, so when several beans share the city, the last match in the list
            // wins. The entry uses the same city#code#name form as a content-row click.
            for (int i = 0; i < data.size(); i++) {
                if (cityName.equals(data.get(i).getCity())) {
                    strings[0] = cityName+"#"+data.get(i).getCode()+"#"+data.get(i).getName();
                }

            }

            // With no match, an empty array gives the grid no cells, so the listener below can
            // never run with a null string.
            HistroyAdapter adapter = new HistroyAdapter(strings[0] == null ? new String[0] : strings, true);
            havHolder.gridViewShowHistory.setAdapter(adapter);
            havHolder.gridViewShowHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The history is written first, because setResult finishes the Activity.
                    putHistory(strings[0]);
                    setResult(strings[0]);

                }
            });


        } else if (itemViewType == HistoryType) {
            // The stored value is the comma-joined list that putHistory writes, newest first.
            String history = (String) SPUtils.get(mContext, "airport_history", "");//航站历史
            if (TextUtils.isEmpty(history)) {
                // When there is no history, the whole row is hidden instead of showing an empty
                // grid.
                holder.itemView.setVisibility(View.GONE);
            } else {
                final String[] stringHistorys = history.split(",");
                HistoryViewHolder havHolder = (HistoryViewHolder) holder;
                havHolder.tvTitle.setText("历史");
                HistroyAdapter adapter = new HistroyAdapter(stringHistorys, false);
                havHolder.gridViewShowHistory.setAdapter(adapter);
                havHolder.gridViewShowHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The stored entry goes back as is, and the history order is left
                        // unchanged.
                        setResult(stringHistorys[position]);
                    }
                });
            }

        }else if(itemViewType==LetterType){
            CharLetterViewHolder contentViewHolder  = (CharLetterViewHolder) holder;
            // Header rows show the bean's city field as their label and do not react to taps.
            contentViewHolder.textView.setText(airportBean.getCity());
            contentViewHolder.textView.setClickable(false);

        } else {

            ContentViewHolder contentViewHolder  = (ContentViewHolder) holder;
            contentViewHolder.textView.setText(airportBean.getCity());

            int nextposition;//下一个bean

            if (position == data.size() - 1) {
                nextposition = position;
            } else {
                nextposition = position + 1;
            }
            if (position < data.size()) {
                String nextStation = data.get(nextposition).getCity();//下一个bean
                String currtentStation = airportBean.getCity();//当前bean
                if (nextStation.equals(currtentStation)) {

                }

            }
            contentViewHolder.textView.setClickable(true);
            contentViewHolder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both calls build the same city#code#name string, so history entries and
                    // results share one format.
                    putHistory(airportBean.getCity()+"#"+airportBean.getCode()+"#"+airportBean.getName());
                    setResult(airportBean.getCity()+"#"+airportBean.getCode()+"#"+airportBean.getName());
                }
            });

            // The separator is hidden only under the last row of the list.
            if (position == data.size() - 1) {
                contentViewHolder.fgxView.setVisibility(View.GONE);

            } else {
                contentViewHolder.fgxView.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing.
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This throws if position is past the end of data, so data and the item count must stay in
        // step.
        return data.get(position).getBeanType();
    }


    //保存到历史文件
    public void putHistory(String station) {
        // Puts the station at the front of the comma-joined history. Once six entries exist, the
        // oldest one is dropped.
        String stationNow = station;//当前传入的
        System.out.println("当前选择的城市"+stationNow);
        String history = (String) SPUtils.get(mContext, "airport_history", "");//航站历史

        // The first entry is stored alone, with no comma.
        if (TextUtils.isEmpty(history)) {
            SPUtils.put(mContext, "airport_history", stationNow);//如果为空则添加
        } else {
            String[] historyArray = history.split(",");
            List<String> historyList = new ArrayList<>();//历史记录存放到list
            for (int j = 0; j < historyArray.length; j++) {
                historyList.add(historyArray[j]);
            }
            //如果大于5就将5个往后移动一位
            if (historyArray.length >= 6) {
                // contains is a substring test on the whole stored string. Any station whose text
                // appears anywhere in it counts as already present, and nothing is written.
                if (!history.contains(stationNow)) {
                    historyList.add(0, stationNow);
                    stationNow = "";
                    // This keeps list indices 0 to 5, six entries, and skips empty ones. For
                    // example, "A,B,C,D,E,F" plus "G" gives "G,A,B,C,D,E".
                    for (int i = 0; i < historyList.size(); i++) {
                        if (i < 5 && !TextUtils.isEmpty(historyList.get(i)) ) {//当前历史位置小于5并且历史不为空
                            stationNow = stationNow+ historyList.get(i) + ",";

                        }else if(i==5&&!TextUtils.isEmpty(historyList.get(i))) {
                            stationNow = stationNow+ historyList.get(i) ;
                        }
                    }

                    SPUtils.put(mContext, "airport_history", stationNow);
                } else {
                    // The stored history is left as it is; this assignment only changes what gets
                    // logged.
                    stationNow = history;
                }

            } else {
                System.out.println("历史记录"+history);
                // Below six entries the new one is simply prepended with no trimming. For example,
                // "A,B" plus "C" gives "C,A,B". The branch above caps the list once it reaches
                // six.
                if (stationNow != null && history != null && !history.contains(stationNow)) {
                    stationNow = stationNow + "," + history;
                    SPUtils.put(mContext, "airport_history", stationNow);
                } else {
                    stationNow = history;
                }


            }

        }
        Log.i("info", "history==" + stationNow);
    }

    /**
     * Sends the selection back in the "stationName" extra with RESULT_OK, then finishes the host
     * Activity and closes the soft keyboard.
     */
    public void setResult(String _selectedStation) {
        Intent data = new Intent(mContext, HCPFragment.class);
        data.putExtra("stationName", _selectedStation);
        mContext.setResult(Activity.RESULT_OK, data);
        mContext.finish();
        Functions.closeInputSoft(mContext);
    }


    /**
     * Holder for a selectable content row. fgxView is the part the bind hides on the last row.
     */
    class ContentViewHolder extends RecyclerView.ViewHolder {

        TextView textView;
        View fgxView;


        public ContentViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tvTitle);
            fgxView = itemView.findViewById(R.id.fgxView);
        }
    }

    class CharLetterViewHolder extends RecyclerView.ViewHolder {

        TextView textView;
        public CharLetterViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tvTitle);
        }
    }

    /**
     * Holder shared by the current and history rows, which use the same layout.
     */
    class HistoryViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        MyGridView gridViewShowHistory;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            gridViewShowHistory = (MyGridView) itemView.findViewById(R.id.gridViewShowHistory);
        }
    }

    /**
     * Fills the grid inside the current and history rows from a string array. isShowImage is true
     * only for the current row.
     */
    class HistroyAdapter extends BaseAdapter {
        String[] data;
        Boolean isShowImage;

        public HistroyAdapter(String[] data, Boolean showImage) {
            this.data = data;
            this.isShowImage = showImage;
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
        public View getView(int position, View convertView, ViewGroup parent) {
            String data1 = data[position];
            // Only the text before the first "#" is shown, which is the city part of a
            // city#code#name entry. A string without "#" is shown whole.
            String[] arry = data1.split("#");
            data1 = arry[0];
            HistoryGridViewHolder taHolder;
            // A recycled cell reuses the holder stored in its tag, so findViewById runs only once
            // for each inflated cell.
            if (convertView == null) {
                convertView = mInflate.inflate(R.layout.select_train_station_history_item_view, null);
                taHolder = new HistoryGridViewHolder(convertView);
                convertView.setTag(taHolder);
            } else {
                taHolder = (HistoryGridViewHolder) convertView.getTag();
            }
            taHolder.tvShowName.setText(data1);
            if (isShowImage) {
                taHolder.ivImage.setVisibility(View.VISIBLE);
            } else {
                taHolder.ivImage.setVisibility(View.GONE);
            }

            return convertView;
        }

    }

    /**
     * Caches the name text and icon views of one grid cell.
     */
    class HistoryGridViewHolder {
        TextView tvShowName;
        ImageView ivImage;

        public HistoryGridViewHolder(View itemView) {
            tvShowName = (TextView) itemView.findViewById(R.id.tvShowName);
            ivImage = (ImageView) itemView.findViewById(R.id.ivImage);
        }
    }

}
