/*
 * Lists places by name and address, with a delete button on each row whose visibility depends on
 * the type fixed at construction. Tapping delete turns the row's LocationInfoBean into JSON with
 * Gson and hands that string to the registered DelClickListener.
 */
package com.dalraro.chuxing.passenger.homepage.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.dalraro.chuxing.passenger.Bean.LocationInfoBean;
import com.dalraro.chuxing.passenger.R;

import java.util.List;

public class SelectPlaceAdapter extends BaseQuickAdapter<LocationInfoBean, BaseViewHolder> {

    /**
     * Set once in the constructor: 0 shows the delete button, 1 hides it, and any other value
     * leaves it as the layout defines.
     */
    private int type;

    public interface DelClickListener{
        void OnDelClickedListener(String json);
    }

    private Context context;

    public SelectPlaceAdapter(int layoutResId, @Nullable List<LocationInfoBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }


    public void setDelClickListener(SelectPlaceAdapter.DelClickListener delClickListener) {
        this.mDelClickListener = delClickListener;
    }

    /**
     * Called without a null check, so setDelClickListener must run before any delete button can be
     * tapped.
     */
    private SelectPlaceAdapter.DelClickListener mDelClickListener;

    @Override
    protected void convert(BaseViewHolder helper, final LocationInfoBean item) {
        helper.setText(R.id.tvPoiName, item.getName());
        helper.setText(R.id.tvPoiAddress, item.getAddress());

        // 0: history entries can be deleted, 1: the delete button is hidden
        if (type==0){
            helper.getView(R.id.delete_history).setVisibility(View.VISIBLE);
        }
        else if (type==1){
            helper.getView(R.id.delete_history).setVisibility(View.GONE);
        }


        // The click handler is attached even when type 1 hides the button.
        helper.getView(R.id.delete_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String json = new Gson().toJson(item);
                // Every semicolon is removed from the JSON, including any inside the place's own
                // name or address.
                String s = json.toString().replace(";", "");
                mDelClickListener.OnDelClickedListener(s);
            }
        });
    }
}
