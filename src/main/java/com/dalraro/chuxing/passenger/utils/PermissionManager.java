package com.dalraro.chuxing.passenger.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: checks that request what is missing, the turn of a request's result into
 * granted or refused, and the dialog that sends the user to the app's settings.
 */
public class PermissionManager {
    private static final PermissionManager INSTANCE = new PermissionManager();

    /** The outcome of a permission request, with the request code it was made with. */
    public interface RequestPermissionCallBack {
        void isGranted(int requestCode);

        void isRefuse(int requestCode);
    }

    private PermissionManager() {
    }

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    /**
     * True when the permission is held. Otherwise it is requested with requestCode, the answer
     * comes to the activity's onRequestPermissionsResult, and false is returned.
     */
    public boolean checkSinglePermission(Activity activity, String permission, int requestCode) {
        return checkMultiplePermissions(activity, new String[]{permission}, requestCode);
    }

    /** As checkSinglePermission, for several permissions; only the missing ones are requested. */
    public boolean checkMultiplePermissions(Activity activity, String[] permissions, int requestCode) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        return false;
    }

    /** Granted when every permission of the request was granted; an empty answer counts as refused. */
    public void onRequestPermissionsResult(int requestCode, int[] grantResults, RequestPermissionCallBack callBack) {
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            callBack.isGranted(requestCode);
        } else {
            callBack.isRefuse(requestCode);
        }
    }

    /** Tells the user a permission is missing and offers to open the app's settings page. */
    public void showMissingPermissionDialog(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("当前应用缺少必要权限，请点击\"设置\"-\"权限\"打开所需权限。")
                .setNegativeButton("取消", null)
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + context.getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                })
                .show();
    }
}
