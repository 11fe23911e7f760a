/*
 * Callers pass a colour resource id, not a colour value; ContextCompat resolves it against the
 * activity.
 */
package com.dalraro.chuxing.passenger.utils;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.WindowManager;

/**
 * Colours the status bar (Android 5.0 and later; older systems keep theirs).
 */
public class SetStatusBarUtils {

    public static void setStatusBarColor(Activity activity, int colorResId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Without this flag the window does not draw the bar's background, and the colour set
            // next would not show.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorResId));
        }
    }
}
