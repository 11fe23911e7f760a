/*
 * Binds a station picker list whose rows are typed by each bean's getBeanType: a current-city row,
 * a recent-history row, letter headers and selectable station rows. Choosing the current city, a
 * history entry or a station ends the host Activity and returns the choice as a "name#city" string
 * in the "stationName" extra. Current-city and station picks are also pushed into a
 * comma-separated history kept through SPUtils under "train_station_history". The history row
 * reads that history back each time it binds.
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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.homepage.fragment.HCPFragment;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.LocationUtil;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.dalraro.chuxing.passenger.widgets.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 站点地址适配器
 */

public class AddressStationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Activity mContext;
    private List<AddressStationBean> data;
    /**
     * View type codes compared against getBeanType: -2 is the current city, -1 is history and 0 is
     * a letter header; any other value is a station row.
     */
    private final int DangQianType = -2;
    private final int HistoryType = -1;
    private final int LetterType = 0;
    private LayoutInflater mInflate;



    public AddressStationAdapter(Activity context, List<AddressStationBean> data) {
        this.mContext = context;
        this.data = data;
        mInflate = LayoutInflater.from(context);

    }

    public void setData(List<AddressStationBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public List<AddressStationBean> getResultList() {
        return data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The current and history rows share one layout that holds a title and a grid; they differ
        // only in how onBindViewHolder fills it.
        if (viewType == DangQianType || viewType == HistoryType) {
            return new HistoryViewHolder(mInflate.inflate(R.layout.select_train_station_dangqianorhistory_view, parent, false));
        } else if (viewType == LetterType) {
            return new CharLetterViewHolder(mInflate.inflate(R.layout.layout_item_address_chartitle, parent, false));
        } else {
            return new ContentViewHolder(mInflate.inflate(R.layout.layout_item_adress_stationcontent, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int itemType = getItemViewType(position);
        final AddressStationBean bean = data.get(position);
        if (itemType == DangQianType) {

            final HistoryViewHolder dangQianViewHolder = (HistoryViewHolder) holder;
            dangQianViewHolder.tvTitle.setText("当前");
            String strings[] = new String[1];
            // The city comes from the location LocationUtil currently holds. It is cut before its
            // first "市", e.g. "北京市" shows as "北京", and names without that character are kept
            // whole.
            String cityName = LocationUtil.getInstance(mContext).getmAMapLocation().getCity();
            if(cityName.contains("市")){
                strings[0] = cityName.substring(0, cityName.indexOf("市"));
            }else{
                strings[0] = cityName;
            }
            HistroyAdapter histroyAdapter = new HistroyAdapter(strings, true);
            dangQianViewHolder.gridViewShowHistory.setAdapter(histroyAdapter);
            dangQianViewHolder.gridViewShowHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The city fills both halves of the name#city pair, e.g. "北京#北京", and is saved
                    // to history before setResult finishes the Activity.
                    putHistory(strings[0]+"#"+strings[0]);
                    setResult(strings[0]+"#"+strings[0]);
                }
            });

        } else if (itemType == HistoryType) {
            // The history is reread on every bind, so entries added by putHistory appear the next
            // time this row binds.
            String stationHistory = (String) SPUtils.get(mContext, "train_station_history", "");
            if (TextUtils.isEmpty(stationHistory)) {
                // When no history exists the row keeps its position but is hidden.
                holder.itemView.setVisibility(View.GONE);
            } else {
                final String stringHistorys[] = stationHistory.split(",");
                HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
                historyViewHolder.tvTitle.setText("历史");
                HistroyAdapter histroyAdapter = new HistroyAdapter(stringHistorys, false);
                historyViewHolder.gridViewShowHistory.setAdapter(histroyAdapter);
                historyViewHolder.gridViewShowHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // History entries are already in name#city form, so they are returned as
                        // stored and are not moved to the front of the history.
                        setResult(stringHistorys[i]);
                    }
                });
            }

        } else if (itemType == LetterType) {
            CharLetterViewHolder charLetterViewHolder = (CharLetterViewHolder) holder;
            charLetterViewHolder.textView.setText(bean.getStationName());
            // Letter headers display the bean's station name and cannot be clicked.
            charLetterViewHolder.textView.setClickable(false);

        } else {
            ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
            contentViewHolder.textView.setText(bean.getStationName());
            contentViewHolder.textView.setClickable(true);
            contentViewHolder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    putHistory(bean.getStationName()+"#"+bean.getCityName());
                    setResult(bean.getStationName()+"#"+bean.getCityName());
                }
            });

            // The divider under a station is hidden only for the very last item of the whole list.
            if (position == data.size() - 1) {
                contentViewHolder.fgxView.setVisibility(View.GONE);
            } else {
                contentViewHolder.fgxView.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The bean itself decides the row type, so the order of the data decides where headers and
        // special rows appear.
        return data.get(position).getBeanType();
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return data == null ? 0 : data.size();
    }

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
     * Grid adapter for the current-city and history rows. Each cell shows the part of an entry
     * before "#". The image is shown only when isShowImage is true, which is the case for the
     * current-city row.
     */
    class HistroyAdapter extends BaseAdapter {
        Boolean isShowImage = false;
        String data[];

        public HistroyAdapter(String data[], Boolean isShowImage) {
            this.data = data;
            this.isShowImage = isShowImage;
        }

        @Override
        public int getCount() {
            return data.length;
        }

        @Override
        public Object getItem(int i) {
            return data[i];
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            String titleName = data[i].split("#")[0];
            HistoryGridViewHolder holder;
            // Standard convertView reuse: a holder is created and tagged on the first inflation
            // and read back from the tag afterwards.
            if (view == null) {
                view = mInflate.inflate(R.layout.select_train_station_history_item_view, null);
                holder = new HistoryGridViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (HistoryGridViewHolder) view.getTag();
            }
            holder.tvShowName.setText(titleName);
            if (isShowImage) {
                holder.ivImage.setVisibility(View.VISIBLE);
            } else {
                holder.ivImage.setVisibility(View.GONE);
            }
            return view;
        }
    }

    class HistoryGridViewHolder {
        TextView tvShowName;
        ImageView ivImage;

        public HistoryGridViewHolder(View view) {
            tvShowName = (TextView) view.findViewById(R.id.tvShowName);
            ivImage = (ImageView) view.findViewById(R.id.ivImage);
        }
    }


    /**
     * Keeps at most six comma-separated entries, newest first. An entry already found anywhere in
     * the stored string (by substring match) is not added again and keeps its place. With fewer
     * than six entries a new one is simply prepended. With six or more it is prepended and only
     * the first six non-empty entries are kept, e.g. A,B,C,D,E,F plus X becomes X,A,B,C,D,E.
     */
    public void putHistory(String stationName) {
        String stringHistory = (String) SPUtils.get(mContext, "train_station_history", "");
        if (TextUtils.isEmpty(stringHistory)) {
            SPUtils.put(mContext, "train_station_history", stationName);
        } else {
            String[] stringHistorys = stringHistory.split(",");
            List<String> stringLists = new ArrayList<>();
            for (int i = 0; i < stringHistorys.length; i++) {
                stringLists.add(stringHistorys[i]);
            }
            // Rebuilds the string so that the first five non-empty entries end with a comma and
            // the sixth closes it; anything past index five is dropped.
            if (stringHistorys.length >= 6) {
                if (!stringHistory.contains(stationName)) {
                    stringLists.add(0, stationName);
                    stationName = "";
                    for (int i = 0; i < stringLists.size(); i++) {
                        if (i < 5 && !TextUtils.isEmpty(stringLists.get(i))) {
                            stationName += stringLists.get(i) + ",";
                        } else if (i == 5 && !TextUtils.isEmpty(stringLists.get(i))) {
                            stationName += stringLists.get(i);
                        }
                    }
                    SPUtils.put(mContext, "train_station_history", stationName);
                } else {
                    stationName = stringHistory;
                }

            } else {
                System.out.println("历史记录" + stringHistory);
                // Below six entries the list only grows, so the entry that makes six sends the
                // next new pick through the trimming branch above.
                if (stationName != null && stringHistory != null && !stringHistory.contains(stationName)) {
                    stationName = stationName + "," + stringHistory;
                    SPUtils.put(mContext, "train_station_history", stationName);
                } else {
                    stationName = stringHistory;
                }
            }
        }
        // At this point stationName holds the resulting history string, and it is only logged.
        Log.i("info","history=="+stationName);

    }

    public void setResult(String stationName){
        // -1 equals Activity.RESULT_OK. The caller of startActivityForResult receives the choice
        // in the "stationName" extra, then this Activity finishes and the soft keyboard is closed
        // through Functions.
        Intent intent = new Intent(mContext, HCPFragment.class);
        intent.putExtra("stationName", stationName);
        mContext.setResult(-1, intent);
        mContext.finish();
        Functions.closeInputSoft(mContext);

    }



}
