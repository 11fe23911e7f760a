/*
 * Receives WeChat callbacks through the inherited WXCallbackActivity handling; each override calls
 * the superclass first and then only prints a console trace.
 */
package com.dalraro.chuxing.passenger.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println("微信支付回掉onCreate");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        System.out.println("微信支付回掉onNewIntent");
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // The superclass still handles the request before the trace is printed.
        super.onReq(baseReq);
        System.out.println("微信支付回掉");

    }
}
