// Stand-in for the Baidu OCR Android SDK: a recognition result as the service's JSON text.
package com.baidu.ocr.sdk.model;

public class ResponseResult {
    private String jsonRes;

    public String getJsonRes() {
        return jsonRes;
    }
}
