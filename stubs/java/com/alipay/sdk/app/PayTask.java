// Stand-in for the Alipay SDK's PayTask (a payment service, not rebuilt here): no order is paid.
// Every payment answers resultStatus "6001", Alipay's code for a payer who left without paying.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** What every payment answers; "9000" would be Alipay's "paid". */
    public static volatile String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /** Pays the server-signed order string; called off the main thread, as Alipay's SDK asks. */
    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
