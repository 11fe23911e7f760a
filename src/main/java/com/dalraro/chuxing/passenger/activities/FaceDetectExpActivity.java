/*
 * Stand-in for the face liveness screen: the camera capture and liveness check of the Baidu face
 * SDK (a device and remote service) are not rebuilt. This screen captures nothing; it sends a
 * placeholder image in place of the face photo.
 */
package com.dalraro.chuxing.passenger.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.view.View;

import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.request.RetrofitError;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.request.ServiceApi;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.SPUtils;

import java.io.ByteArrayOutputStream;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Face check started by PCFragment1 for result: "faceType" "1" registers the face (request 1014),
 * "2" logs in with it (request 1015). On success face login sets the "baiduislogin" preference
 * that driver publishing checks, and the screen returns RESULT_OK with an intent, which is all
 * PCFragment1 reads. Leaving without success returns no intent.
 */
public class FaceDetectExpActivity extends BaseActivity {
    private String faceType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_detect_exp);
        faceType = getIntent().getStringExtra("faceType");
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tvFaceStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Functions.isFastClick()) {
                    submitFace();
                }
            }
        });
    }

    /** A small grey JPEG in Base64, sent where the captured face would go. */
    private static String placeholderImage() {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        bitmap.recycle();
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    private void submitFace() {
        showLoadingDialog();
        ServiceApi api = RetrofitUtil.createRetrofit(ServiceApi.class);
        String token = SPUtils.getToken(this);
        Call<String> call = "1".equals(faceType)
                ? api.faceRegist(token, placeholderImage(), faceType)
                : api.faceLogin(token, placeholderImage(), faceType);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                hiddenLoadingDialog();
                if (!response.isSuccessful()) {
                    return;
                }
                int code = Functions.getCodeFromJSon(response.body(), "code");
                if (code == 2000) {
                    if ("2".equals(faceType)) {
                        SPUtils.put(FaceDetectExpActivity.this, "baiduislogin", true);
                    }
                    setResult(RESULT_OK, new Intent().putExtra("faceType", faceType));
                    finish();
                } else {
                    RetrofitError.showErrorToast(FaceDetectExpActivity.this, code,
                            Functions.getStringFromJSon(response.body(), "message"));
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                hiddenLoadingDialog();
                RetrofitError.showErrorToast(FaceDetectExpActivity.this, 0, t.toString());
            }
        });
    }
}
