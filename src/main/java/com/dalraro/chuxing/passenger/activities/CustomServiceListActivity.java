/*
 * Loads the customer service phone list once, from onCreate, through a service that answers with
 * raw text, and parses the body itself with Gson into CustomerPhoneBean. The reply's data is a
 * list of groups, which onResponse flattens into mList. The adapter draws from mList and the click
 * handler reads it by position. A loading dialog covers the request and is hidden first on both
 * the answer path and the failure path.
 */
package com.dalraro.chuxing.passenger.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dalraro.chuxing.passenger.Bean.CustomerPhoneBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.request.RetrofitError;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.request.ServiceApi;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the customer service numbers of every city the server names; a tap opens the dialler with
 * that number.
 */
public class CustomServiceListActivity extends BaseActivity {
    /**
     * Final: it is cleared and refilled in place and never replaced, so the adapter always reads
     * the same list object.
     */
    private final List<CustomerPhoneBean.DataBean> mList = new ArrayList<>();
    private ServiceAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_service_list);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView lvCustomService = findViewById(R.id.lvCustomService);
        adapter = new ServiceAdapter();
        lvCustomService.setAdapter(adapter);
        lvCustomService.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mList directly, which holds because the adapter shows exactly
                // mList's entries in their order.
                Functions.callPhone(mList.get(position).phone, CustomServiceListActivity.this);
            }
        });
        getCustomerPhone();
    }

    private void getCustomerPhone() {
        showLoadingDialog();
        // createRetrofit gives a service whose calls answer with String bodies, unlike the
        // inherited serviceApi, so the JSON is parsed below.
        RetrofitUtil.createRetrofit(ServiceApi.class).customerPhone(SPUtils.getToken(this)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Hidden before any early return, so no path through onResponse leaves the dialog
                // showing.
                hiddenLoadingDialog();
                // An unsuccessful HTTP status yields null and ends with no toast. A body that Gson
                // reads as null, such as null or empty text, also returns here.
                CustomerPhoneBean bean = response.isSuccessful()
                        ? new Gson().fromJson(response.body(), CustomerPhoneBean.class) : null;
                if (bean == null) {
                    return;
                }
                // Any code other than 2000 shows the server's message and leaves the current list
                // untouched.
                if (bean.code != 2000) {
                    RetrofitError.showErrorToast(CustomServiceListActivity.this, bean.code, bean.message);
                    return;
                }
                mList.clear();
                // The groups are flattened; entries without a number are left out.
                if (bean.data != null) {
                    // For example, groups [[A, B with no phone], null, [C]] become mList [A, C].
                    for (List<CustomerPhoneBean.DataBean> group : bean.data) {
                        if (group == null) {
                            continue;
                        }
                        for (CustomerPhoneBean.DataBean entry : group) {
                            if (!TextUtils.isEmpty(entry.phone)) {
                                mList.add(entry);
                            }
                        }
                    }
                }
                // The toast is the only sign of an empty result, and notifyDataSetChanged still
                // runs so that old rows disappear.
                if (mList.isEmpty()) {
                    showToast(getString(R.string.screens_no_data));
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                hiddenLoadingDialog();
                // Code 0 marks a transport failure, where no HTTP answer arrived, and the
                // exception text stands in as the message.
                RetrofitError.showErrorToast(CustomServiceListActivity.this, 0, t.toString());
            }
        });
    }

    private class ServiceAdapter extends BaseAdapter {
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(CustomServiceListActivity.this)
                        .inflate(R.layout.item_custom_service, parent, false);
            }
            CustomerPhoneBean.DataBean entry = mList.get(position);
            ((TextView) convertView.findViewById(R.id.tvServiceName)).setText(entry.city);
            ((TextView) convertView.findViewById(R.id.tvServicePhone)).setText(entry.phone);
            return convertView;
        }
    }
}
