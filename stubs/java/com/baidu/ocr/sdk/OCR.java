// Stand-in for the Baidu OCR Android SDK (a remote recognition service, not rebuilt here): no
// service can read the image in this build, so every recognition answers onError on the main
// thread.
package com.baidu.ocr.sdk;

import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.baidu.ocr.sdk.model.ResponseResult;

/**
 * A single shared instance hands each recognition request to fail. fail ignores the params and
 * posts an OCRError naming the document kind to the listener on the main thread.
 */
public class OCR {
    private static OCR sInstance;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private OCR() {
    }

    public static synchronized OCR getInstance() {
        if (sInstance == null) {
            sInstance = new OCR();
        }
        return sInstance;
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        fail("ID card", listener);
    }

    public void recognizeBankCard(BankCardParams params, OnResultListener<BankCardResult> listener) {
        fail("bank card", listener);
    }

    public void recognizeDrivingLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        fail("driving licence", listener);
    }

    public void recognizeVehicleLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        fail("vehicle licence", listener);
    }

    private void fail(final String kind, final OnResultListener<? extends ResponseResult> listener) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new OCRError("OCR service unavailable: " + kind + " not recognized"));
            }
        });
    }
}
