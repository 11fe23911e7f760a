/*
 * Turns a request's error code into user feedback: a generic toast for 0, nothing for 2000, a
 * forced logout and jump to login for 3001, and the server message as a toast for any other code.
 * logout clears the stored token and the JPush alias flag, then broadcasts a logout action.
 */
package com.dalraro.chuxing.passenger.request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.dalraro.chuxing.passenger.utils.AppManager;
import com.dalraro.chuxing.passenger.utils.SPUtils;

public class RetrofitError {
    public static void showErrorToast(Context context, int code, String message) {
        switch (code) {
            case 0:
                Toast.makeText(context, "获取数据失败，请重试", Toast.LENGTH_SHORT).show();
                Log.i("info", "请求数据失败：" + message);
                break;
            case 2000:
                break;
            case 3001:
                //清除用户登录信息
                logout(context);
                Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();
                //跳转到登录
                AppManager.getInstance().toLogin(5, (Activity) context, false);
                break;
            default:
                Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    public static void logout(Context context) {
        //清空登录信息
        SPUtils.remove(context, "token");
        //JPush设置别名未成功标识
        SPUtils.putJPushIsSetAlias(context, false);
        //发送退出登录广播
        Intent intent =new Intent();
        intent.setAction("com.package.ACTION_LOGOUT");
        context.sendBroadcast(intent);
    }
}
