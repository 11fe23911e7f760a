package com.dalraro.chuxing.passenger.base;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Started and bound by MainActivity1, which keeps the DownloadBinder it hands out.
 */
public class DownloadService extends Service {
    private final DownloadBinder binder = new DownloadBinder();

    public class DownloadBinder extends Binder {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
