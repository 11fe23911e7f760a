/*
 * Shows the coupons of the user whose token and phone are stored in SPUtils, loaded once from the
 * server in onCreate, and can also serve as a coupon picker for a payment screen. A caller starts
 * it with payStart; tapping a row then sends that coupon back as JSON under result code 101, and
 * the caller turns its onActivityResult arguments into a bean with payResult. The fetch callback
 * and CouponAdapter share listDatas, so the list shows whatever the last successful response put
 * there.
 */
package com.dalraro.chuxing.passenger.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalraro.chuxing.passenger.Bean.RedInfoBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.request.ServiceApi;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.dalraro.chuxing.passenger.widgets.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的优惠券
 */

public class MyCouponActivity extends BaseActivity {
    /**
     * Views filled in by ButterKnife.bind in onCreate; they are null until that call.
     */
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_my_coupon)
    TextView tvMyCoupon;
    @BindView(R.id.tv_red_help)
    TextView tvHelp;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Set from the pay extra in initView; rows are clickable, and toPay returns a result, only
     * when it is true.
     */
    private boolean isPay = false;

    private CouponAdapter mAdapter;
    /**
     * Backing list for CouponAdapter; the fetch callback clears and refills it, so any change to
     * it must be followed by notifyDataSetChanged.
     */
    private List<RedInfoBean.DataBean> listDatas = new ArrayList<>();

    /**
     * Starts the screen in pay mode for a result under request code 100, the same code payResult
     * checks.
     */
    public static void payStart(Activity activity) {
        Intent intent = new Intent(activity, MyCouponActivity.class);
        intent.putExtra("pay", true);
        activity.startActivityForResult(intent, 100);
    }

    /**
     * Returns the chosen coupon only for request 100 with result 101 and a non-null result extra;
     * every other case yields null, including a null data Intent or malformed JSON, whose
     * exceptions are caught here.
     */
    public static RedInfoBean.DataBean payResult(int requestCode, int resultCode, Intent data) {
        RedInfoBean.DataBean dataBean = null;
        if (requestCode == 100 && resultCode == 101) {
            try {
                String result = data.getStringExtra("result");
                if (result != null) {
                    Gson gson = new Gson();
                    dataBean = gson.fromJson(result,
                            RedInfoBean.DataBean.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return dataBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon);
        ButterKnife.bind(this);
        // initView must run before initData, because the fetch callback calls
        // mAdapter.notifyDataSetChanged and mAdapter is created in initView.
        initView();
        initData();
    }

    private void initData() {
        // Requests the coupon list with the stored token and phone; the loading dialog shown next
        // is hidden in both callback paths.
        Call<String> qrcode = RetrofitUtil.createRetrofit(ServiceApi.class).getRedCountAndAmount(SPUtils.getToken(getApplicationContext()), SPUtils.getPhone(getApplicationContext()));
        showLoadingDialog();
        qrcode.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                hiddenLoadingDialog();
                if (response.isSuccessful()) {
                    RedInfoBean redInfoBean = new Gson().fromJson(response.body(), RedInfoBean.class);
                    // Only code 2000 with a non-empty data list fills the list and returns early;
                    // a 2000 with no data, or any other code, falls through to the empty view
                    // without a toast.
                    if (redInfoBean.code == 2000) {
                        if (redInfoBean.data != null && redInfoBean.data.size() > 0) {
                            listDatas.clear();
                            listDatas.addAll(redInfoBean.data);
                            mAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                } else {
                    // Only a non-2xx HTTP status shows this toast before the empty view.
                    ToastHelper.getInstance()._toast("查询异常");
                }
                emptyData();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                emptyData();
                hiddenLoadingDialog();
            }
        });
    }

    private void emptyData() {
        // Only makes the empty layout visible; the list view is left as it is.
        llEmpty.setVisibility(View.VISIBLE);
    }

    private void initView() {
        tvTitle.setText("我的优惠");
        mAdapter = new CouponAdapter();
        lv.setAdapter(mAdapter);
        isPay = getIntent().getBooleanExtra("pay", false);
        // In normal mode no item listener is set, so the list is display-only.
        if (isPay) {
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    toPay(position);
                }
            });
        }
        tvHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Functions.openH5(MyCouponActivity.this, "https://api.coupon-app.example/resource/coupon-share-adv");
            }
        });
    }

    /**
     * Serialises the tapped coupon to JSON and finishes with result code 101, which payResult
     * parses back; position indexes listDatas, the same list the adapter draws its rows from.
     */
    private void toPay(int position) {
        if (isPay) {
            RedInfoBean.DataBean bean = listDatas.get(position);
            Intent intent = new Intent();
            intent.putExtra("result", new Gson().toJson(bean));
            setResult(101, intent);
            finish();
        }
    }

    /**
     * Reads listDatas directly, so its count and rows follow the activity's current list.
     */
    class CouponAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return listDatas.size();
        }

        @Override
        public Object getItem(int position) {
            return listDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as its id, so ids are not stable across refreshes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // A row is inflated and its four text views cached in a ViewHolder tag only when no
            // convertView is passed; otherwise the cached holder is reused.
            if (convertView == null) {
                viewHolder = new ViewHolder();

                convertView = View.inflate(MyCouponActivity.this, R.layout.item_coupon, null);
                viewHolder.price = convertView.findViewById(R.id.tv_price);
                viewHolder.couponprice = convertView.findViewById(R.id.tv_counpon_price);
                viewHolder.status = convertView.findViewById(R.id.tv_status);
                viewHolder.date = convertView.findViewById(R.id.tv_date);
                convertView.setTag(viewHolder);
            } else viewHolder = (ViewHolder) convertView.getTag();
            RedInfoBean.DataBean dataBean = listDatas.get(position);
            // For a redAmount of 5 the price shows 5 and the caption 5元红包; the status text is the
            // same fixed label for every row.
            viewHolder.price.setText("" + dataBean.redAmount);
            viewHolder.couponprice.setText(dataBean.redAmount + "元红包");
            viewHolder.status.setText("未使用");
            viewHolder.date.setText("有效期至  " + dataBean.invalidTime);
            return convertView;
        }
    }

    /**
     * Caches a row's text views so getView skips findViewById on recycled rows.
     */
    class ViewHolder {
        TextView price;
        TextView couponprice;
        TextView status;
        TextView date;
    }

    /**
     * Bound to the back icon; closes without setting a result, so a pay-mode caller gets null from
     * payResult.
     */
    @OnClick(R.id.ivBack)
    public void onClick() {
        finish();
    }
}
