package com.dalraro.chuxing.passenger.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalraro.chuxing.passenger.homepage.activity.NextActivity;

import cn.jpush.android.api.JPushInterface;

/**
 * Receives what JPush delivers. A notification opens PushDilogActivity with the broadcast's extras
 * (JPush's ALERT text and EXTRA JSON) as its "jPushBean" bundle; a custom message opens the push
 * dialog of NextActivity (enType 9).
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        Intent next = null;
        if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            next = new Intent(context, PushDilogActivity.class);
            next.putExtra("jPushBean", bundle);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            next = new Intent(context, NextActivity.class);
            next.putExtras(bundle);
            next.putExtra("enType", 9);
        }
        if (next != null) {
            next.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(next);
        }
    }
}
