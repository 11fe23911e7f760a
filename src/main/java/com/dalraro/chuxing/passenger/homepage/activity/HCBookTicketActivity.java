/*
 * Shows a booking form whose grid lists three fixed seat classes with a price and a count, and
 * lets one be selected at a time. onCreate sets the layout, binds the annotated views, tints the
 * status bar and then calls initView. initView fills the seat list through setPriceData before
 * wrapping it in the adapter. The list and the adapter are kept in fields so the grid listener can
 * change selection flags and refresh. The back button closes the screen; the other buttons handled
 * in onClick only show a toast.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalraro.chuxing.passenger.Bean.HCPSeatPriceBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.homepage.adapter.HCPSeatPriceAdapter;
import com.dalraro.chuxing.passenger.utils.SetStatusBarUtils;
import com.dalraro.chuxing.passenger.widgets.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class HCBookTicketActivity extends BaseActivity {
    @BindView(R.id.constainTitle)
    ConstraintLayout constainTitle;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.gvShowTicketType)
    MyGridView gvShowTicketType;

    /**
     * Backing data for the grid. The adapter is built over this same list, so changing its flags
     * and calling notifyDataSetChanged redraws the selection.
     */
    private List<HCPSeatPriceBean> hcpSeatPriceBeanList;
    private HCPSeatPriceAdapter seatPriceAdapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hc_bookticket_layout);
        // Must follow setContentView so the annotated fields can be found in the inflated layout,
        // and must come before initView, which uses them.
        ButterKnife.bind(this);
        SetStatusBarUtils.setStatusBarColor(this,R.color.color_yellow);
        initView();
    }

    private void initView(){
        constainTitle.setBackgroundColor(getResources().getColor(R.color.color_yellow));
        tvTitle.setText("订单填写");
        tvMore.setText("预定须知");
        ivMore.setVisibility(View.GONE);
        // Fills the list before the adapter is created, because the adapter receives this list
        // reference.
        setPriceData();
        seatPriceAdapter = new HCPSeatPriceAdapter(hcpSeatPriceBeanList,this);
        gvShowTicketType.setAdapter(seatPriceAdapter);
        gvShowTicketType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears every flag before setting the tapped one, which keeps a single selection.
                // For example, tapping position 2 leaves only the third entry (price 230.0)
                // selected.
                for (int i = 0;i<hcpSeatPriceBeanList.size();i++){
                    hcpSeatPriceBeanList.get(i).setSelect(false);
                }
                hcpSeatPriceBeanList.get(position).setSelect(true);
                seatPriceAdapter.notifyDataSetChanged();
            }
        });
    }

    private void setPriceData(){
        // Builds a new list on each call. The first entry starts selected, so the grid opens with
        // one choice already marked.
        hcpSeatPriceBeanList= new ArrayList<>();
        HCPSeatPriceBean hcpSeatPriceBean1 = new HCPSeatPriceBean();
        hcpSeatPriceBean1.setSelect(true);
        hcpSeatPriceBean1.setLevel("一等座");
        hcpSeatPriceBean1.setCount(20);
        hcpSeatPriceBean1.setPrice(198.0);
        HCPSeatPriceBean hcpSeatPriceBean2 = new HCPSeatPriceBean();
        hcpSeatPriceBean2.setSelect(false);
        hcpSeatPriceBean2.setLevel("二等座");
        hcpSeatPriceBean2.setCount(50);
        hcpSeatPriceBean2.setPrice(150.0);
        HCPSeatPriceBean hcpSeatPriceBean3 = new HCPSeatPriceBean();
        hcpSeatPriceBean3.setSelect(false);
        hcpSeatPriceBean3.setLevel("商务座");
        hcpSeatPriceBean3.setCount(30);
        hcpSeatPriceBean3.setPrice(230.0);
        hcpSeatPriceBeanList.add(hcpSeatPriceBean1);
        hcpSeatPriceBeanList.add(hcpSeatPriceBean2);
        hcpSeatPriceBeanList.add(hcpSeatPriceBean3);
    }

    @OnClick({R.id.ivBack, R.id.tvMore, R.id.llAddPassengerInfo, R.id.tvLogin, R.id.tvSubmitOrder})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvMore:
                showToast("预定须知");
                break;
            case R.id.llAddPassengerInfo:
                showToast("添加乘车人信息");
                break;
            case R.id.tvLogin:
                showToast("登录12306账号");
                break;
            case R.id.tvSubmitOrder:
                showToast("提交订单");
                break;
        }
    }
}
