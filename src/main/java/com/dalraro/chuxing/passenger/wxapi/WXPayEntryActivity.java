/*
 * Handles the WeChat payment result and closes the screens tied to the paid order. Callers store
 * the order kind with getWxPayType, and for kind 1 the two trade numbers with setPcNumber, in
 * static fields before payment starts; onResp reads them when the SDK reports back. A successful
 * payment picks its cleanup by that kind, while failure, cancel or a non-payment response just
 * finishes this activity.
 */
package com.dalraro.chuxing.passenger.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.base.MyApplication;
import com.dalraro.chuxing.passenger.homepage.activity.NetCarPayActivity;
import com.dalraro.chuxing.passenger.homepage.activity.PCDriverTravelDetailActivity;
import com.dalraro.chuxing.passenger.homepage.activity.PayActivity;
import com.dalraro.chuxing.passenger.utils.PayUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXPayEntryActivity extends WXCallbackActivity {
    /**
     * Static, so the value outlives this activity and is shared by every instance; if it is never
     * set it stays 0, and a success takes the final else branch.
     */
    private static int mPayType;
    private static String mPassengenerNo;
    private static String mDriverNo;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    public static void getWxPayType(int type) {
        mPayType = type;
    }
    /**
     * Both values are read only in the kind-1 success path, where they are passed to the travel
     * detail screen as extras.
     */
    public static void setPcNumber(String mPNumber,String mDNumber){
        mPassengenerNo =mPNumber;
        mDriverNo=mDNumber;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == 5) { //支付响应
            if (resp.errCode == 0) { //支付成功
                if (mPayType == 3) {
                    PayUtils.payDbusFinish();
                    finish();
                } else if (mPayType == 1) {
                    MyApplication.destoryActivity(PayActivity.class.getSimpleName());
                    finish();
                    BaseActivity.destroyActivity(BaseActivity.class.getSimpleName());
                    // Starting the detail screen after finish() still works because this activity
                    // remains a valid Context until it is destroyed; the screen opens with enType
                    // 2 plus both trade numbers.
                    Intent intent = new Intent(this, PCDriverTravelDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("enType",2);
                    intent.putExtras(bundle);
                    intent.putExtra("passengerTradeNo", mPassengenerNo);
                    intent.putExtra("driverTradeNo", mDriverNo);
                    startActivity(intent);
                } else if (mPayType == 2) {
                    BaseActivity.destroyActivity("TrainTicketPayActivity");
                    finish();
                } else {
                    BaseActivity.destroyActivity(NetCarPayActivity.class.getSimpleName());
                    finish();
                }
            } else if (resp.errCode == -1){ //支付失败

                finish();
            }else if (resp.errCode == -2) { //取消

                finish();
            }
        } else {
            finish();
        }
    }
}
