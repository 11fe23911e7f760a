/*
 * Turns a camera capture result into a Baidu OCR recognition call and reports the outcome through
 * a DiscernListener. onActivityResult is the single entry point: it filters by request code,
 * intent and result code, shows the activity's loading dialog, then uses the intent's contentType
 * extra to pick one of four recognisers (ID card front, bank card, driving licence, vehicle
 * licence). Each recogniser wraps the given image file in SDK parameters and starts an
 * asynchronous request on the shared OCR instance. The SDK callbacks hand the result or OCRError
 * back together with the original request code and file.
 */
package com.dalraro.chuxing.passenger.utils;

import android.app.Activity;
import android.content.Intent;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.baidu.ocr.sdk.model.ResponseResult;
import com.dalraro.chuxing.passenger.base.BaseActivity;

import java.io.File;

public class BaiduYunDiscernUtil {


    /**
     * Shared by both the ID card and the bank card scans; onActivityResult separates them by the
     * contentType extra, so a listener cannot tell them apart by this code alone.
     */
    public static final int IDSN_SCAN = 101;//拍照的request和respqones code

    public static final int CAMERA_RIVINGLICENCE = 21;//拍照的request和respqones code  驾驶证

    public static final int CAMERA_VehicleLICNENE = 22;//拍照的request和respqones code  行驶证

    public static final int CAMERA_VehicleLBRANK = 23;//拍照的request和respqones code

    public static final int PHOTOALBUM = 3;//相册的requset和respones code

    /**
     * Success passes the SDK result typed as its common ResponseResult supertype; the receiver
     * casts it to IDCardResult, BankCardResult or OcrResponseResult according to the scan it
     * started.
     */
    public interface DiscernListener {

        void discernSuccess(int requestCode, ResponseResult result, File file);


        void discernFailed(int requestCode, OCRError result, File file);
    }

    public static void onActivityResult(final BaseActivity activity, final int requestCode,
                                        int resultCode, final File file, Intent data,
                                        final DiscernListener discernListener) {
        // Only the ID card and bank card scans (IDSN_SCAN) and the two licence scans that carry
        // data go on. Any other request code, or a null intent, returns without any listener call.
        if ((requestCode == IDSN_SCAN || requestCode == CAMERA_RIVINGLICENCE || requestCode == CAMERA_VehicleLICNENE)
                && data != null) {
            // The contentType extra, not the request code, decides which recogniser runs.
            String contentType = data.getStringExtra("contentType");

            // Any result code other than RESULT_OK ends here, before the dialog is shown.
            if (resultCode == Activity.RESULT_OK) {
                activity.showLoadingDialog();
                switch (contentType) {
                    case "general":
                        // Only code 21 takes the driving-licence branch; any other code that
                        // reaches "general", such as 22 or 101, goes to vehicle-licence
                        // recognition.
                        if (requestCode == CAMERA_RIVINGLICENCE) {//驾驶证识别
                            System.out.println("百度返回识别数据" + "驾驶证识别认证discernSuccess");
                            rivingLicenceDiscern(requestCode, file, discernListener);

                        } else {//行驶证
                            System.out.println("百度返回识别数据" + "行驶证识别认证discernSuccess");
                            vehicleLicence(requestCode, file, discernListener);
                        }
                        break;

                    case "bankCard":

                        authenticationBrank(requestCode, file, discernListener);
                        break;

                    case "IDCardFront":/**身份证扫描识别接口*/

                        authenticationDiscern(requestCode, file, discernListener);
                        break;
                }
            }
        }
    }


    /**
     * 身份证识别
     */

    public static void authenticationDiscern(final int requestCode, final File file, final DiscernListener discernListener) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(file);
        // The side is fixed to "front"; this class never requests the back of the card.
        param.setIdCardSide("front");
        // The request is asynchronous: this method returns at once, and each callback echoes
        // requestCode and file so the receiver can match the outcome to its capture.
        OCR.getInstance().recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                discernListener.discernSuccess(requestCode, result, file);
            }

            @Override
            public void onError(OCRError error) {
                discernListener.discernFailed(requestCode, error, file);
            }

        });

    }


    /**
     * 银行卡识别
     */

    public static void authenticationBrank(final int requestCode, final File file, final DiscernListener discernListener) {
        // 银行卡识别参数设置
        BankCardParams param = new BankCardParams();
        param.setImageFile(file);
        // 调用银行卡识别服务
        OCR.getInstance().recognizeBankCard(param, new OnResultListener<BankCardResult>() {
            @Override
            public void onResult(BankCardResult result) {
                discernListener.discernSuccess(requestCode, result, file);
            }

            public void onError(OCRError error) {
                discernListener.discernFailed(requestCode, error, file);
            }
        });

    }


    /**
     * 驾驶证识别信息
     */
    private static void rivingLicenceDiscern(final int requestCode, final File file, final DiscernListener discernListener) {
        OcrRequestParams params = new OcrRequestParams();
        params.setImageFile(file);
        // 设置外部参数
        // 是否检测图像朝向
        params.putParam("detect_direction", true);
        // In both callbacks the listener is notified before the log line, so logging runs after
        // any work the listener does synchronously.
        OCR.getInstance().recognizeDrivingLicense(params, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {
                discernListener.discernSuccess(requestCode, result, file);
                System.out.println("百度返回识别数据" + "discernSuccess");
            }

            public void onError(OCRError error) {
                discernListener.discernFailed(requestCode, error, file);
                System.out.println("百度返回识别数据" + "discernFailed");
            }
        });
    }


    /**
     * 行驶证识别信息
     */
    private static void vehicleLicence(final int requestCode, final File file, final DiscernListener discernListener) {
        OcrRequestParams params = new OcrRequestParams();
        params.setImageFile(file);
        // 设置外部参数
        // 是否检测图像朝向
        params.putParam("detect_direction", true);
        // Same request as the driving-licence path, sent to the vehicle-licence recogniser instead
        // and without logging.
        OCR.getInstance().recognizeVehicleLicense(params, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {
                discernListener.discernSuccess(requestCode, result, file);
            }

            public void onError(OCRError error) {
                discernListener.discernFailed(requestCode, error, file);
            }
        });
    }

}
