/*
 * Lists two parallel string arrays, area names and phone numbers, in one ListView, where row i
 * shows areas[i] with numbers[i]. A tap dials numbers[i] through Functions.callPhone.
 */
package com.dalraro.chuxing.passenger.fragment.trainfragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseFragment;
import com.dalraro.chuxing.passenger.utils.Functions;

/**
 * 铁路客服电话查询: the railway service numbers by area (arrays train_service_phone_areas and
 * train_service_phone_numbers); a tap opens the dialler.
 */
public class TrainServicePhoneFragment extends BaseFragment {
    /**
     * Loaded in onViewCreated before the adapter is set; the row count comes from this array.
     */
    private String[] areas;
    /**
     * Must hold at least as many entries as areas, or getView and the click handler index past its
     * end.
     */
    private String[] numbers;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_train_service_phone, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        areas = getResources().getStringArray(R.array.train_service_phone_areas);
        numbers = getResources().getStringArray(R.array.train_service_phone_numbers);
        ListView lvServicePhone = view.findViewById(R.id.lvServicePhone);
        lvServicePhone.setAdapter(new PhoneAdapter());
        lvServicePhone.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dashes are stripped before dialling, so a listed number with dashes is dialled
                // as digits only.
                Functions.callPhone(numbers[position].replace("-", ""), getContext());
            }
        });
    }

    private class PhoneAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Counting by areas ties the list length to the area array; numbers is read at the
            // same index.
            return areas.length;
        }

        @Override
        public Object getItem(int position) {
            // The row's item is its phone number, not the area name.
            return numbers[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row keeps its inflated layout; both texts are set again below for the new
            // position.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_service, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.tvServiceName)).setText(areas[position]);
            ((TextView) convertView.findViewById(R.id.tvServicePhone)).setText(numbers[position]);
            return convertView;
        }
    }
}
