/*
 * Shows the app version and a fixed title, and routes taps on the back button, the agreement link
 * and one other row through onViewClicked. The last row toggles a dialog showing a bitmap decoded
 * from a drawable resource. A long press on that image writes the bitmap to external storage on a
 * background thread, then posts a message with what 1 to the handler. The handler shows the saved
 * path and closes the dialog. The dialog field is the state shared by showDialogForZXing and the
 * handler; both dismiss it and reset it to null.
 */
package com.dalraro.chuxing.passenger.minepage.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.activities.WebViewActivity;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.utils.Constant;
import com.dalraro.chuxing.passenger.utils.Functions;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * app 相关信息
 */

public class DalraRoAboutActivity extends BaseActivity{
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Null when no dialog is open; a non-null, showing value makes the next showDialogForZXing
     * call close it instead of building another.
     */
    private AlertDialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        tvTitle.setText("关于来回");
        tvVersion.setText("V " + Functions.getVersionName(this));
    }


    @OnClick({R.id.ivBack,  R.id.tv_xieyi,R.id.rlGongZhongHao})
    public void onViewClicked(View view) {
        // A click is acted on only when Functions.isFastClick() returns true; otherwise it is
        // ignored.
        if(Functions.isFastClick()){
            switch (view.getId()) {
                case R.id.ivBack:
                    finish();
                    break;
                case R.id.tv_xieyi:
                    Intent intent2 = new Intent(this, WebViewActivity.class);
                    // The agreement page address goes to WebViewActivity under the extra key
                    // "URL".
                    intent2.putExtra("URL", Constant.H5_USER_SERVICE_AGREEMENT);
                    startActivity(intent2);
                    break;
                case R.id.rlGongZhongHao:
                    showDialogForZXing();
                    break;
            }

        }
    }
    public void showDialogForZXing(){
        // Tapping the row while the dialog is showing closes it; otherwise a new dialog is
        // inflated and shown.
        if(dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
            dialog=null;
        }else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View viewDialog= LayoutInflater.from(this).inflate(R.layout.dialog_wechat_gongzhonghao,null);
            ImageView ivTwoCode=(ImageView) viewDialog.findViewById(R.id.iv_two_code);
            // View padding is in pixels, so this adds 20 px above and below the image.
            ivTwoCode.setPadding(0, 20, 0, 20);
            // decodeResource can return null; the long-press thread checks for that and then sends
            // no message.
            final Bitmap qrBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_mine_moren_man);
            ivTwoCode.setImageBitmap(qrBitmap);
            ivTwoCode.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The file is written off the main thread, and the result travels back through
                    // the handler so the toast and dialog are handled on the UI thread.
                    new Thread(){
                        @Override
                        public void run() {
                            super.run();
                            if (qrBitmap != null) {
                                File dirFile = saveImage(qrBitmap);
                                Message message = handler.obtainMessage();
                                message.what = 1;
                                // The path is null when saveImage failed; string concatenation
                                // then shows it after the prefix as "null".
                                message.obj = dirFile!=null?dirFile.getAbsolutePath():null;
                                handler.sendMessage(message);
                            }
                        }
                    }.start();
                    // Returning true consumes the long press so it is not also treated as a click.
                    return true;
                }
            });
            builder.setView(viewDialog);
            dialog=builder.create();
            dialog.show();
        }
    }

    /**
     * The handler is created while the activity is constructed, so its messages run on that
     * thread's looper; only what 1 is handled.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    String dir = (String) msg.obj;
                    showToast("已存储到：" + dir);
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                        dialog = null;
                    }
                    break;
            }
        }
    };
    /**
     * Writes to dalraro/laihuipc.jpg under external storage, replacing the previous file each time.
     * Returns null on any I/O error.
     */
    public static File saveImage(Bitmap bitmap){
        try {
            File filePath = new File(Environment.getExternalStorageDirectory(),"/dalraro/");
            if (!filePath.exists()){
                // mkdir creates only the last directory level, so the parent storage directory
                // must already exist.
                filePath.mkdir();
            }
            File datFile = new File(filePath,"laihuipc.jpg");
            // Opening the stream truncates any existing file, which is why each save replaces the
            // previous image.
            FileOutputStream fos = new FileOutputStream(datFile);
            try {
                // Quality 100 is the top of JPEG's 0–100 scale.
                bitmap.compress(Bitmap.CompressFormat.JPEG,100,fos);
                fos.flush();
            } finally {
                // The stream is closed in finally, so it is released even when compress or flush
                // throws; an IOException from close still reaches the outer catch.
                fos.close();
            }
            return datFile;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
