/*
 * Shows short toasts with a custom centered layout and long toasts with the platform's default
 * look, all through one shared instance. Callers get the instance from getInstance, call init once
 * with a Context, and then call _toast or a display method. The stored context is used to look up
 * strings, inflate the layout and create each toast.
 */
package com.dalraro.chuxing.passenger.widgets;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dalraro.chuxing.passenger.R;

/**
 * 自带定义view的toast方法
 */

public class ToastHelper {

    private static Toast toast1;
    private static Object synObj = new Object();

    private Context context;

    private static ToastHelper toast;

    /**
     * 获取一个实例
     */
    public static ToastHelper getInstance() {
        // The instance is created on the first call and reused afterwards, so the context passed
        // to init is shared by every caller.
        if (toast == null) {
            toast = new ToastHelper();
        }
        return toast;
    }


    public void init(Context context) {
        this.context = context;
    }

    public Toast _toast(int stringId) {
        // init must have run first, because context is null until then and this lookup would fail.
        String strMsg = context.getString(stringId);
        return _toast(strMsg);
    }

    // _toast提示
    public Toast _toast(String msg) {
        return displayToastShort(msg);
    }


    /**
     * 定义一个自带view的toast
     */
    public Toast displayToastShort(String msg) {

        LayoutInflater inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Toast toast1 = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        View view1 = inflater.inflate(R.layout.general_toast, null);
        TextView voice_toast_TextView = (TextView) view1
                .findViewById(R.id.general_toast_TextView);
        voice_toast_TextView.setText(msg);
        toast1.setGravity(Gravity.CENTER, 0, 0);
        toast1.setView(view1);
        toast1.show();

        return toast1;
    }

    public void displayToastLong(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
