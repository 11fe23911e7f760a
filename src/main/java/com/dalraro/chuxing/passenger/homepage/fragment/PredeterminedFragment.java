/*
 * Shows the bottom bar for a bus order that has not yet departed: the boarding station and, when
 * refunds are allowed, how many minutes before departure an online refund can still be requested.
 * Both values come from the host activity's intent extras and are set once in onCreateView.
 */
package com.dalraro.chuxing.passenger.homepage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseFragment;
import com.dalraro.chuxing.passenger.utils.Functions;

public class PredeterminedFragment extends BaseFragment {
    /**
     * 未发车详情底栏
     */
    //获取上车站点
    @BindView(R.id.tvTicketStation)
    TextView tvTicketStation;
    @BindView(R.id.tvRefundDesc)
    TextView tvRefundDesc;
    private String dptStation;
    private Bundle mBundle;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_predetermined,null);
        ButterKnife.bind(this, view);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        mBundle = getActivity().getIntent().getExtras();
        // The "unBusOrderInfo" extra must hold a String even though it is read as Serializable;
        // any other type throws ClassCastException.
        dptStation = (String)mBundle.getSerializable("unBusOrderInfo");
        String refundType = mBundle.getString("refundType");
        // refundType must parse as an integer number of minutes; zero or less leaves tvRefundDesc
        // with its layout text. For example, "30" gives 发车前, then a highlighted "30分钟" in #FF5B45
        // at size 12, then 可在线申请退票.
        if (Integer.parseInt(refundType) > 0) {
            builder.clear();
            builder.append("发车前")
                    .append(Functions.getSpanTextAny(refundType + "分钟", "#FF5B45", 12))
                    .append("可在线申请退票");
            tvRefundDesc.setText(builder);
        }
        tvTicketStation.setText(dptStation);
        return view;
    }
}
