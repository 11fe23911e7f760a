/*
 * Binds each driver invitation row to the driver name, car, seats left, price and avatar, and
 * wires two actions. Tapping the row opens PCDriverTravelDetailActivity with the adapter's
 * passenger trade number and the row's driver trade number. Tapping the confirm view shows a
 * CustomPopupPrompts dialog. Its cancel-side callback calls passengerAgreeInvite, which posts the
 * agreement with the stored token. On a 2000 code it opens the same detail screen with pageType 2.
 * The passenger trade number is fixed at construction and shared by every row.
 */
package com.dalraro.chuxing.passenger.homepage.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalraro.chuxing.passenger.Bean.PcNewinviteListBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.homepage.activity.NextActivity;
import com.dalraro.chuxing.passenger.homepage.activity.PCDriverTravelDetailActivity;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.request.ServiceApi;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.dalraro.chuxing.passenger.widgets.CircleImageView;
import com.dalraro.chuxing.passenger.widgets.CustomPopupPrompts;
import com.dalraro.chuxing.passenger.widgets.ToastHelper;
import com.squareup.picasso.Picasso;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InviteDriverListAdadaper  extends BaseQuickAdapter<PcNewinviteListBean.DataBean.DriverInviteBean, BaseViewHolder> {
    /**
     * Holds the most recently shown dialog so the callbacks can dismiss it; each confirm tap
     * overwrites it.
     */
    private CustomPopupPrompts mCustomPopupPrompts;
    /**
     * Passenger trade number sent with every agreement request and every detail-screen launch from
     * this list.
     */
    private String mPassnegerNo;

    public InviteDriverListAdadaper(int layoutResId, @Nullable List<PcNewinviteListBean.DataBean.DriverInviteBean> data, String passnegerNo) {
        super(layoutResId, data);
        this.mPassnegerNo = passnegerNo;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PcNewinviteListBean.DataBean.DriverInviteBean item) {


        // A null or empty driver name falls back to a fixed placeholder label.
        if (!TextUtils.isEmpty(item.getDriverName())){
            helper.setText(R.id.driverName,item.getDriverName());
        }else{
            helper.setText(R.id.driverName,"来回用户");
        }
        // Color and type are joined with a dot, e.g. color 白 and type SUV show as 白.SUV.
        helper.setText(R.id.tvCarType,item.getCarColor()+"."+item.getCarType());
        helper.setText(R.id.tvSurplusSeat,"剩余座位"+item.getCurrentSeats());
        helper.setText(R.id.tvPrice,"￥"+item.getPrice());

        CircleImageView civHeadImg = helper.getView(R.id.civHeadImg);
        // The avatar is loaded only for a non-null, non-empty URL. Otherwise the image view is
        // cleared.
        if (item.getDriverAvatar()!=null&&!"".equals(item.getDriverAvatar())){
            Picasso.with(helper.itemView.getContext()).load(item.getDriverAvatar()).into(civHeadImg);
        }else{
            Picasso.with(helper.itemView.getContext()).cancelRequest(civHeadImg);
            civHeadImg.setImageDrawable(null);
        }


        helper.getView(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopupPrompts = CustomPopupPrompts.getInstance();
                mCustomPopupPrompts.setEventType(6);
                // The text set through setCancel is 确定, and popuCancleOnClick below is the
                // callback that sends the agreement; popupPromptsConfirmOnClink, whose text is 取消,
                // only dismisses.
                mCustomPopupPrompts.setCancel("确定");
                mCustomPopupPrompts.setTitle("提示");
                mCustomPopupPrompts.setContent("如果当前司机行程信息与您一致,您可以点击确认坐车");
                mCustomPopupPrompts.setConfirm("取消");
                mCustomPopupPrompts.setClinkListener(new CustomPopupPrompts.PopupPromptsOnClinkListener() {
                    @Override
                    public void popupPromptsConfirmOnClink() {
                        mCustomPopupPrompts.dismiss();
                    }

                    @Override
                    public void popuCancleOnClick() {
                        passengerAgreeInvite(item.getDriverTradeNo());
                    }
                });
                // The row's context is cast to NextActivity for its fragment manager, so this
                // adapter must be shown inside NextActivity or the tap throws ClassCastException.
                mCustomPopupPrompts.show(((NextActivity) helper.itemView.getContext()).getSupportFragmentManager(), "exitPayPage");
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row tap opens the detail screen without any pageType extra, unlike the launch
                // after a successful agreement.
                Intent intent = new Intent();
                intent.setClass(mContext, PCDriverTravelDetailActivity.class);
                intent.putExtra("passengerTradeNo", mPassnegerNo);
                intent.putExtra("driverTradeNo", item.getDriverTradeNo());
                mContext.startActivity(intent);

            }
        });
    }

    /**
     * 乘客同意司机邀请，确认坐车
     *
     * @param driverNo
     */
    private void passengerAgreeInvite(final String driverNo) {
        // Sends the token, the passenger trade number, the driver trade number and the app version
        // name; enqueue returns at once, so the detail screen opens only after the server answers.
        RetrofitUtil.createRetrofit(ServiceApi.class).
                passengerAgreeInvite(SPUtils.getToken(mContext.getApplicationContext()), mPassnegerNo, driverNo, Functions.getVersionName()).
                enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // Success needs the body's code field to equal 2000; any other code gets
                        // the full-seat toast and no navigation.
                        if (2000 == Functions.getCodeFromJSon(response.body(), "code")) {
                            ToastHelper.getInstance()._toast("确认坐车成功");
                            Intent intent = new Intent();
                            intent.setClass(mContext, PCDriverTravelDetailActivity.class);
                            intent.putExtra("passengerTradeNo", mPassnegerNo);
                            intent.putExtra("driverTradeNo", driverNo);
                            // pageType 2 is sent only from this success path;
                            // InvitePassnerListAdadaper sends 1 and the row tap here sends none.
                            intent.putExtra("pageType", 2);
                            mContext.startActivity(intent);
                        } else {
                            ToastHelper.getInstance()._toast("这辆车目前是满座状态，请稍后重试");
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // A request that gets no response lands here rather than in onResponse, so
                        // these failures never show the full-seat text.
                        ToastHelper.getInstance()._toast("网络请求失败，请稍后重试");
                    }
                });
    }
}
