/*
 * Read-only list of the passengers on a coach order, each row showing the name and the masked ID
 * card number. There is one row per list entry. The list is held by reference, so getCount follows
 * later changes to it once the AdapterView is refreshed.
 */
package com.dalraro.chuxing.passenger.homepage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalraro.chuxing.passenger.Bean.UNDbusOrderBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.utils.Functions;

import java.util.List;

/**
 * 旅客信息列表
 */
public class DbusUnContactListAdapter extends BaseAdapter {
    private Context mContext;
    private  List<UNDbusOrderBean.DataBean.PassengerinfoBean> mPassengerinfoBeanList;

    public DbusUnContactListAdapter(Context context, List<UNDbusOrderBean.DataBean.PassengerinfoBean> passengerinfoBeanList){
        mContext=context;
        mPassengerinfoBeanList=passengerinfoBeanList;
    }

    @Override
    public int getCount() {
        return mPassengerinfoBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        // No item lookup: returns null for every position, and getItemId returns 0.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on every call and the recycled view is ignored. The null parent
        // means the root layout params are not resolved against the list.
        View view1 = LayoutInflater.from(mContext).inflate(R.layout.item_dbus_contact, null);
        TextView name= (TextView) view1.findViewById(R.id.tvName);
        TextView idCard= (TextView) view1.findViewById(R.id.tvIdCard);
        name.setText(mPassengerinfoBeanList.get(i).getName());
//      设置显示身份证号
        String code ="";
        // The ID card is shown only after Functions.encryptString, with no label in front of it.
        code= Functions.encryptString(mPassengerinfoBeanList.get(i).getIdCard());
        idCard.setText(code);


        return view1;
    }
}
