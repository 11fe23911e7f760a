// Stand-in for the Baidu OCR Android SDK: the outcome of a recognition.
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.ResponseResult;

public interface OnResultListener<T extends ResponseResult> {
    void onResult(T result);

    void onError(OCRError error);
}
