package com.dalraro.chuxing.passenger.utils;

import android.app.Activity;
import android.content.Intent;

import com.dalraro.chuxing.passenger.activities.Login2Activity;

/**
 * Sends the user to the login screen.
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    /**
     * Opens Login2Activity in a new task, which closes every screen of the old one; type tells
     * where the call comes from (0 start, 3 settings, 4 profile, 5 expired token). With finish the
     * calling screen is finished as well.
     */
    public void toLogin(int type, Activity activity, boolean finish) {
        Intent intent = new Intent(activity, Login2Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        if (finish) {
            activity.finish();
        }
    }
}
