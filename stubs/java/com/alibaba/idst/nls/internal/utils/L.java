// Stand-in for the Alibaba NLS speech SDK's log helper: writes error lines to the Android log.
package com.alibaba.idst.nls.internal.utils;

import android.util.Log;

public class L {
    private static final String TAG = "NLS";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
