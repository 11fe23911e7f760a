package com.dalraro.chuxing.passenger.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Registered by LocationService: on each minute tick it hands a start command to the service,
 * which checks again whether the order's position is still to be uploaded and locates again, or
 * stops itself.
 */
public class TimeChangeReceiver extends BroadcastReceiver {

    public static BroadcastReceiver registerReceiver(Context context) {
        TimeChangeReceiver receiver = new TimeChangeReceiver();
        context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_TIME_TICK));
        return receiver;
    }

    public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        context.unregisterReceiver(receiver);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LocationService.startService(context);
    }
}
