// Stand-in for the Baidu OCR Android SDK: the result type of one recognizer.
package com.baidu.ocr.sdk.model;

public class IDCardResult extends ResponseResult {
}
