package com.dalraro.chuxing.passenger.utils;

import android.content.Context;
import android.os.Environment;

import com.dalraro.chuxing.passenger.base.MyApplication;

import java.io.File;

/**
 * Where the app keeps the photos it takes and uploads.
 */
public class FileUtil {

    /**
     * The app's picture folder on external storage (no storage permission needed), or one in its
     * private files when there is no external storage; created when missing.
     */
    public static String initPath() {
        Context context = MyApplication.context();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
