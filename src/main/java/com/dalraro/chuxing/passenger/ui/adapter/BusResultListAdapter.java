/*
 * Adapts the paths of an AMap BusRouteResult into list rows, either from the constructor or from
 * setData. Each row builds a title by joining the first bus line of each riding step, and a
 * summary of duration, distance and walking distance. Tapping a row parcels that BusPath into the
 * "bus_path" extra for BusRouteDetailActivity.
 */
package com.dalraro.chuxing.passenger.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.BusStep;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.ui.activities.BusRouteDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Transit search results: one row per BusPath, with its lines and its time, distance and walking
 * distance. Tapping a row opens BusRouteDetailActivity with the path ("bus_path").
 */
public class BusResultListAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * The empty list is overwritten by the constructor, so it never shows.
     */
    private List<BusPath> mBusPathList = new ArrayList<>();

    public BusResultListAdapter(Context context, BusRouteResult busRouteResult) {
        mContext = context;
        mBusPathList = busRouteResult.getPaths();
    }

    /**
     * Replaces the rows with the paths of a new search result.
     */
    public void setData(BusRouteResult busRouteResult) {
        mBusPathList = busRouteResult.getPaths();
        // Without this call the list would keep showing the old paths.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mBusPathList.size();
    }

    @Override
    public Object getItem(int position) {
        return mBusPathList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row is rebound in full below, including its click listener.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.bus_result_list_adapter_item, parent, false);
        }
        TextView tvTitle = convertView.findViewById(R.id.tv_bus_path_title);
        TextView tvDes = convertView.findViewById(R.id.tv_bus_path_des);
        final BusPath path = mBusPathList.get(position);
        tvTitle.setText(getPathTitle(path));
        tvDes.setText(getPathDes(path));
        // The listener is replaced on each bind so a reused row opens its current path, not the
        // one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BusRouteDetailActivity.class);
                intent.putExtra("bus_path", path);
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Lines in riding order, e.g. "1路 > 地铁2号线". Each name is cut at its "(", which starts the
     * terminus part.
     */
    private String getPathTitle(BusPath path) {
        StringBuilder title = new StringBuilder();
        for (BusStep step : path.getSteps()) {
            // Steps with no bus line, such as pure walking, add nothing to the title.
            if (step.getBusLines() == null || step.getBusLines().isEmpty()) {
                continue;
            }
            // The separator goes only between names, so a one-line path has none.
            if (title.length() > 0) {
                title.append(" > ");
            }
            // Only the first line of a step is named. For example, "1路(火车站--机场)" becomes "1路".
            title.append(step.getBusLines().get(0).getBusLineName().split("\\(")[0]);
        }
        return title.toString();
    }

    /**
     * For example "45分钟 | 12.3公里 | 步行800米".
     */
    private String getPathDes(BusPath path) {
        // Duration is in seconds and is cut to whole minutes, so 2730 gives 45.
        long minutes = path.getDuration() / 60;
        // Metres to kilometres with one decimal: 12345 gives "12.3公里".
        String distance = String.format("%.1f公里", path.getDistance() / 1000f);
        // The walking distance is truncated, so 800.7 shows as 800米.
        return minutes + "分钟 | " + distance + " | 步行" + (int) path.getWalkDistance() + "米";
    }
}
