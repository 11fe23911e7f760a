package com.dalraro.chuxing.passenger.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares a trip link to WeChat friends or moments through Umeng U-Share, or copies it.
 */
public class SharedUtils {
    private final Activity activity;

    private SharedUtils(Activity activity) {
        this.activity = activity;
    }

    public static SharedUtils getInstance(Activity activity) {
        return new SharedUtils(activity);
    }

    /** Shares a web link with its title and description; tells the user when WeChat is missing. */
    public void share(SHARE_MEDIA platform, String title, String content, String url) {
        if (!UMShareAPI.get(activity).isInstall(activity, platform)) {
            Toast.makeText(activity, "请先安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(content);
        new ShareAction(activity).setPlatform(platform).withMedia(web).share();
    }

    /** Hands a share result coming back to the activity on to U-Share. */
    public void shareToTencentonActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }

    /** Copies the text to the clipboard. */
    public void paste(String text) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", text));
        Toast.makeText(activity, "链接已复制", Toast.LENGTH_SHORT).show();
    }
}
