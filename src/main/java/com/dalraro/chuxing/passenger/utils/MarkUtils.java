package com.dalraro.chuxing.passenger.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Sends the user to the app's page in an app store to rate it.
 */
public class MarkUtils {

    /** Opens this app's page in whichever app store is installed. */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /** True, with a message, when no installed app can open the intent. */
    public static boolean judge(Context context, Intent intent) {
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            Toast.makeText(context, "未找到应用市场", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }
}
