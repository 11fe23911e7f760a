/*
 * Feeds a list of EvaluationBean items to a list or grid, one tag label per item, coloured by the
 * item's select flag. The list is kept as passed, not copied. A caller changes a bean's flag and
 * then calls notifyDataSetChanged to recolour the tag.
 */
package com.dalraro.chuxing.passenger.widgets;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalraro.chuxing.passenger.Bean.EvaluationBean;
import com.dalraro.chuxing.passenger.R;

import java.util.List;

/**
 * Grid of evaluation tags for the rating sheets. A selected tag is filled with the theme colour
 * and white text, an unselected one is gray with dark text.
 */
public class EvaluationAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<EvaluationBean> mList;

    public EvaluationAdapter(Context context, List<EvaluationBean> list) {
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
        // Position doubles as id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is reused when one is offered, so the layout is inflated only for rows not yet
        // created.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.evaluation_adapter_item, parent, false);
        }
        TextView tvTag = convertView.findViewById(R.id.tv_evaluation_tag);
        EvaluationBean bean = mList.get(position);
        tvTag.setText(bean.getEvaluation());
        boolean selected = bean.getSelect();
        // Both colours are set on each call because a recycled row still carries the colours of
        // the item it showed before.
        tvTag.setBackgroundColor(ContextCompat.getColor(mContext, selected ? R.color.color_theme : R.color.color_background));
        tvTag.setTextColor(ContextCompat.getColor(mContext, selected ? R.color.color_white : R.color.color_text_dark_gray));
        return convertView;
    }
}
