/*
 * Shows a web page, whose address comes from the launching Intent's "URL" extra, in a
 * bridge-enabled WebView, and answers named JavaScript bridge calls with stored user data or by
 * opening native screens. The uploadFile call is the multi-step path. Its handler picks a
 * timestamped .jpg path in filePath, starts the camera screen with request code 106, and stores a
 * ResultSetListner that wraps the page's callback. onActivityResult then passes that file to
 * UpdatePhotoSuccess, which uploads it and returns the server URL through the listener. filePath
 * and resultSetListner are shared state, so each new uploadFile call replaces the pending path and
 * callback of the one before.
 */
package com.dalraro.chuxing.passenger.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.dalraro.chuxing.passenger.Bean.UploadFileBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.request.RetrofitError;
import com.dalraro.chuxing.passenger.utils.FileUtil;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.dalraro.chuxing.passenger.utils.TakePhotoUtils;
import com.dalraro.chuxing.passenger.widgets.ToastHelper;

import java.io.File;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also serves as the TakePhotoListener of its TakePhotoUtils, so takePhotoSuccess runs the same
 * upload-and-callback flow as the camera-screen path.
 */
public class WebViewActivity extends BaseActivity implements TakePhotoUtils.TakePhotoListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.webView)
    BridgeWebView webView;
    /**
     * Created in onCreate with this activity as its listener; here it is otherwise used only to
     * receive forwarded permission results.
     */
    private TakePhotoUtils selectCameraUtils;
    Intent intent;
    private String URL;
    /**
     * Set by each uploadFile call and read back in onActivityResult, so the camera result is
     * uploaded from the path chosen by the latest call.
     */
    private File filePath;
    /**
     * Holds the page callback of the most recent uploadFile call; while it is null, a successful
     * upload only shows a toast.
     */
    ResultSetListner resultSetListner;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        // Created before the page loads so that later permission results have a helper to forward
        // to.
        selectCameraUtils = new TakePhotoUtils();
        selectCameraUtils.setTakePhotoListener(this);
        initView();
    }

    @OnClick(R.id.ivBack)
    public void onClick(View view){

        switch (view.getId()) {
            case R.id.ivBack:
                // The on-screen back arrow steps back through WebView history first and closes the
                // activity only when there is no earlier page.
                if (webView.canGoBack())
                    webView.goBack();
                else
                    finish();
                break;
            default:break;
        }
    }



    private void initView(){


        intent = getIntent();
        URL = intent.getStringExtra("URL");

        loadUrl();

    }

    private void loadUrl(){
        // All settings are applied before loadUrl so the first page already runs with JavaScript
        // and DOM storage enabled.
        WebSettings webSettings = webView.getSettings();
        //让webView支持dom
        webSettings.setDomStorageEnabled(true);
        //最大缓存
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        //允许文件访问
        webSettings.setAllowFileAccess(true);
        //开启js支持
        webSettings.setJavaScriptEnabled(true);
        //允许通过js打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //启用数据库
        webSettings.setDatabaseEnabled(true);
        //提高渲染优先级
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        Log.i("abc", "webURL===" + URL);
        // Together with overview mode, this honours the page's viewport width and then zooms out
        // so the content fits the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // On the page-load path this dialog is dismissed only in onReceivedTitle, once the page
        // reports a title.
        showLoadingDialog();
        webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {

            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                hiddenLoadingDialog();
                tvTitle.setText(title);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                openFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                openFileChooser(uploadMsg);
            }

        });

        // Loaded after the chrome client is set, so the first page's title reaches tvTitle.
        webView.loadUrl(URL);

        webView.setOnKeyListener(new View.OnKeyListener() {  //webview can go back
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Consumes the hardware back key only when there is WebView history; returning
                // false lets the activity's normal back handling run.
                if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }
                return false;
            }

        });
        // Each handler name must match the name the page uses in its bridge call; handlers reply
        // through their CallBackFunction or open another screen.
        webView.registerHandler("toAppIndex", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i("TAG","toAppIndex-回传结果："+data);
                Intent intent = new Intent(WebViewActivity.this,MainActivity1.class);
                startActivity(intent);
                // Finishing removes this screen, so going back from MainActivity1 does not return
                // to the web page.
                finish();
            }
        });

        webView.registerHandler("getToken", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                function.onCallBack(SPUtils.getToken(getApplicationContext()));
            }
        });

        webView.registerHandler("isDriver", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                    // Answers "0" whatever data the page sends.
                    function.onCallBack("0");
            }
        });

        webView.registerHandler("getTel", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                function.onCallBack(SPUtils.getPhone(getApplicationContext()));
            }
        });

        webView.registerHandler("gotocoupon", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                    Intent intent = new Intent(WebViewActivity.this,MyCouponActivity.class);
                    // This screen is not finished here, so backing out of the coupon screen
                    // returns to the web page.
                    startActivity(intent);
            }
        });

        webView.registerHandler("uploadFile", new BridgeHandler() {
            @Override
            public void handler(String data, final CallBackFunction function) {
                // The file name is the current time in milliseconds plus ".jpg"; for example, a
                // time of 123456 ms gives 123456.jpg in the FileUtil.initPath() folder.
                filePath = new File(FileUtil.initPath(), System.currentTimeMillis() + ".jpg");

                System.out.println("输出图片的路径吧"+filePath.getAbsolutePath());
                // This local String shadows the field: the field keeps the File for
                // onActivityResult, while the extra receives only its absolute path.
                String filePath = WebViewActivity.this.filePath.getAbsolutePath();
                Intent intent = new Intent(WebViewActivity.this, CameraActivity.class);
                intent.putExtra("outputFilePath", filePath);
                // onActivityResult acts only when the returned Intent carries contentType
                // "general".
                intent.putExtra("contentType", "general");
                // 106 is the request code that onActivityResult matches to recognise this camera
                // result.
                startActivityForResult(intent, 106);

                // Captures this call's function, so the URL from the later upload goes back to the
                // page request that started it.
                resultSetListner = new ResultSetListner() {
                    @Override
                    public void setResult(String results) {
                        System.out.println("当前图片地址"+results);
                        function.onCallBack(results);

                    }
                };
            }
        });


        webView.registerHandler("tokenInvalid", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Echoes the page's data back, prefixed with a fixed message.
                function.onCallBack("调用js返回" + data);
            }
        });
        // Sends "hello" to the page over the bridge once every handler is registered.
        webView.send("hello");
    }


    @Override
    public void takePhotoSuccess(File filePath, Uri imageUri) {
        showLoadingDialog();
        MultipartBody.Part part = Functions.fileChangePart(filePath);
        // Uploads with the stored token; the reply is handled exactly as in UpdatePhotoSuccess.
        serviceApi.uploadFile(SPUtils.getToken(this), part, 1).enqueue(new Callback<UploadFileBean>() {

            @Override
            public void onResponse(Call<UploadFileBean> call, Response<UploadFileBean> response) {
                hiddenLoadingDialog();
                // A non-2xx HTTP response only hides the dialog; inside a 2xx response, only a
                // body code of 2000 counts as success and returns the URL to the page.
                if (response.isSuccessful()) {
                    UploadFileBean cityListBean = response.body();
                    int code = cityListBean.getCode();
                    if (code == 2000) {
                        if (resultSetListner != null) {
                            resultSetListner.setResult(cityListBean.getData().getUrl());
                            System.out.println("上传图片地址"+cityListBean.getData().getUrl());
                        }
                        ToastHelper.getInstance()._toast("上传成功");


                    } else {
                        RetrofitError.showErrorToast(WebViewActivity.this, code, cityListBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<UploadFileBean> call, Throwable t) {
                hiddenLoadingDialog();
                ToastHelper.getInstance()._toast("上传失败，请重试");
            }
        });
    }

    @Override
    public void takePhotoFailed(String msg) {

    }

    @Override
    public void getPhoto() {

    }

    interface  ResultSetListner{
        void setResult(String results);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent, or one that is not RESULT_OK, causes no upload.
        if (requestCode == 106 && data != null) {
            String method = data.getStringExtra("contentType");
            if (resultCode == RESULT_OK) {
                switch (method) {
                    case "general":
                        // Uploads the path remembered by the uploadFile handler, not anything read
                        // from data.
                        UpdatePhotoSuccess(filePath);
                        break;
                }
            }

        }
    }

    public void UpdatePhotoSuccess(File file) {
        showLoadingDialog();
        // Returns before any request is made if the file is null, missing or not a regular file.
        if (file == null || !file.exists() || !file.isFile()) return;
        MultipartBody.Part part = Functions.fileChangePart(file);
        serviceApi.uploadFile(SPUtils.getToken(this), part, 1).enqueue(new Callback<UploadFileBean>() {

            @Override
            public void onResponse(Call<UploadFileBean> call, Response<UploadFileBean> response) {
                hiddenLoadingDialog();
                if (response.isSuccessful()) {
                    UploadFileBean cityListBean = response.body();
                    int code = cityListBean.getCode();
                    // Code 2000 in the body is success; any other code is shown through
                    // RetrofitError with the server message.
                    if (code == 2000) {
                        if (resultSetListner != null) {
                            resultSetListner.setResult(cityListBean.getData().getUrl());
                            System.out.println("上传图片地址"+cityListBean.getData().getUrl());
                        }
                        ToastHelper.getInstance()._toast("上传成功");


                    } else {
                        RetrofitError.showErrorToast(WebViewActivity.this, code, cityListBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<UploadFileBean> call, Throwable t) {
                hiddenLoadingDialog();
                ToastHelper.getInstance()._toast("上传失败，请重试");
            }
        });
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the grant results to the photo helper before the base class handles them.
        selectCameraUtils.onRequestPermissionsResult(this, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


}
